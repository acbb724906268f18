/*
 * BaseAdapter that shows one row per stamp history entry, with its date range, a collected/limit
 * count, an optional gadget title and a row of stamp icons. Each row gets one icon per limit slot:
 * filled slots are full icons, or clickable full icons when a coordinate is stored for that slot,
 * and the rest are free icons. Tapping a clickable icon opens a map dialog for that coordinate.
 * Rows are recycled through a ViewHolder, so every field of a row is set again on each bind.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmStampHistory;
import com.google.android.gms.maps.model.LatLng;
import com.wefika.flowlayout.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class StampHistoryAdapter extends BaseAdapter {
    /**
     * One formatter in the default locale serves all rows.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    private Context context;
    private final FlowLayout.LayoutParams layoutParams;
    private ArrayList<StampHistory> data;
    private LayoutInflater layoutInflater;
    /**
     * Maps gadget id to gadget title; it is read only when showAllHistory is true.
     */
    private HashMap<Long, String> nameGadgetMap;
    private boolean showAllHistory;

    public StampHistoryAdapter(Context context, HashMap<Long, String> nameGadgetMap, boolean showAllHistory,
                               ArrayList<StampHistory> data) {
        this.context = context;
        this.nameGadgetMap = nameGadgetMap;
        this.showAllHistory = showAllHistory;
        this.data = data;
        this.layoutInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both sizes are passed straight to LayoutParams and setMargins, so they are raw pixels;
        // this one params object is shared by all icons.
        int iconSize = 60;
        layoutParams = new FlowLayout.LayoutParams(iconSize, iconSize);
        int margins = 4;
        layoutParams.setMargins(margins, margins, margins, margins);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay with an entry when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.fragment_gadget_stamp_history_list_item, parent, false);
            holder = new ViewHolder();
            holder.textViewDate = (TextView) convertView.findViewById(R.id.textViewDate);
            holder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
            holder.textViewTitle = (TextView) convertView.findViewById(R.id.textViewTitle);
            holder.linearLayoutRating = (FlowLayout) convertView.findViewById(R.id.linear_layout_rating);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StampHistory stampHistory = data.get(position);
        RealmStampHistory history = stampHistory.getHistory();
        // Start and update times are multiplied by SECOND_IN_MILLIS, so they are stored in
        // seconds.
        holder.textViewDate.setText(simpleDateFormat.format(new Date(history.getStartTime() * DateUtils.SECOND_IN_MILLIS))
                + " - " + simpleDateFormat.format(new Date(history.getUpdatedAt() * DateUtils.SECOND_IN_MILLIS)));
        holder.textViewAmount.setText(history.getCollectedAmount() + "/" + history.getLimitAmount());
        // All rows share this flag, so a recycled row never needs the title hidden again.
        if (showAllHistory) {
            holder.textViewTitle.setVisibility(View.VISIBLE);
            String gadgetName = nameGadgetMap.get(stampHistory.getGadgetId());
            holder.textViewTitle.setText(gadgetName);
        }
        // A recycled row still holds the icons of its previous entry, so they are cleared before
        // new ones are added.
        holder.linearLayoutRating.removeAllViews();

        List<LatLng> coordinates = stampHistory.getCoordinates();
        int sizeCoordinatesList = coordinates.size();
        try {
            // Example: limit 5, collected 3 and coordinates [A, null] give a clickable icon for
            // slot 0, full icons for slots 1 and 2, and free icons for slots 3 and 4.
            for (int i = 0; i < history.getLimitAmount(); i++) {
                int image;
                LatLng currentLatLng = null;
                if (i < history.getCollectedAmount()) {
                    if (i < sizeCoordinatesList) {
                        currentLatLng = coordinates.get(i);
                        if (currentLatLng != null) {
                            image = R.drawable.stamp_history_item_full_with_coordinates;
                        } else {
                            image = R.drawable.stamp_history_item_full;
                        }
                    } else {
                        image = R.drawable.stamp_history_item_full;
                    }
                } else {
                    image = R.drawable.stamp_history_item_free;
                }
                setImage(holder.linearLayoutRating, image, currentLatLng);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    private void setImage(FlowLayout linearLayoutRating, int image, final LatLng latLng) {
        ImageView imageViewItem = new ImageView(context);
        imageViewItem.setLayoutParams(layoutParams);
        imageViewItem.setImageResource(image);
        if (latLng != null) {
            imageViewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    StampHistoryMapDialogFragment stampHistoryMapDialogFragment =
                            StampHistoryMapDialogFragment.newInstance(latLng);
                    // The adapter's context must be an Activity, because it is cast to one when an
                    // icon is tapped.
                    stampHistoryMapDialogFragment.show(((Activity) context).getFragmentManager(),
                            "stamp");
                }
            });
        }
        linearLayoutRating.addView(imageViewItem);
    }

    private class ViewHolder {
        private FlowLayout linearLayoutRating;
        private TextView textViewAmount;
        private TextView textViewDate;
        private TextView textViewTitle;
    }

    /**
     * Row data, where the coordinate list is indexed by collected slot and may contain nulls for
     * slots without a position.
     */
    public static class StampHistory {
        private long gadgetId;
        private RealmStampHistory history;
        private List<LatLng> coordinates;

        public StampHistory(long gadgetId, RealmStampHistory history, List<LatLng> coordinates) {
            this.gadgetId = gadgetId;
            this.history = history;
            this.coordinates = coordinates;
        }

        public List<LatLng> getCoordinates() {
            return coordinates;
        }

        public long getGadgetId() {
            return gadgetId;
        }

        public RealmStampHistory getHistory() {
            return history;
        }
    }
}
