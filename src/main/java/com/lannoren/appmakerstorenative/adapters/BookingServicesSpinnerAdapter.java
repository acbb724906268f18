package com.lannoren.appmakerstorenative.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.entity.BookingService;

import java.util.ArrayList;
import java.util.List;

/**
 * Booking service names for a spinner; the item id of a position is its service's id.
 */
public class BookingServicesSpinnerAdapter extends BaseAdapter {

    private List<BookingService> mServices = new ArrayList<>();

    public void setData(List<BookingService> services) {
        mServices = services;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mServices.size();
    }

    @Override
    public BookingService getItem(int position) {
        return mServices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withName(convertView, parent, android.R.layout.simple_spinner_item, position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withName(convertView, parent, android.R.layout.simple_spinner_dropdown_item, position);
    }

    private View withName(View convertView, ViewGroup parent, int layout, int position) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        view.setText(getItem(position).getName());
        return view;
    }
}
