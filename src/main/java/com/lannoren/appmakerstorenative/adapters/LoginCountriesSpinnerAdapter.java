/*
 * Supplies country names to a spinner. ArrayAdapter inflates the platform's simple spinner layouts
 * for the closed view and the drop-down rows, and both paths pass through withName, which sets the
 * row text to the country's name.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.realm.Country;

import java.util.List;

/**
 * Country names for a spinner; position i is the list's country i, and each row is a TextView.
 */
public class LoginCountriesSpinnerAdapter extends ArrayAdapter<Country> {

    public LoginCountriesSpinnerAdapter(Context context, List<Country> countries) {
        super(context, android.R.layout.simple_spinner_item, countries);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withName(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Relies on the root of the platform layouts being a TextView, and overwrites the toString
     * text that ArrayAdapter set with getName.
     */
    private View withName(View view, int position) {
        ((TextView) view).setText(getItem(position).getName());
        return view;
    }
}
