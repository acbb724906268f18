/*
 * Binds stored events to a RecyclerView list, one row per event with its name, start time,
 * optional large photo and a new badge. The constructor picks the date pattern and time zone from
 * the app settings once and snapshots the ids of all statuses flagged new, so badge states are
 * fixed for the adapter's life. Row clicks pass the current adapter position and item to the base
 * adapter's click listener.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.realm.EventStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmEventsItem;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.TagLog;
import com.bumptech.glide.Glide;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class EventsMainAdapter extends BaseRealmAdapter<RealmEventsItem> {
    private SimpleDateFormat mTimeFormat;
    private List<Long> mNewStatuses;

    public EventsMainAdapter(Context context) {
        super(context);
        // European format puts the day first, e.g. day 4 of month 3 shows as 04.03 instead of
        // 03.04, followed by the time.
        boolean isEuropean = AppContentSettings.getInstance().isEuropeanFormat();
        if (isEuropean){
            mTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        }else {
            mTimeFormat = new SimpleDateFormat("MM.dd.yyyy HH:mm");
        }
        String timezone = AppContentSettings.getInstance().getTimezone();
        if (!TextUtils.isEmpty(timezone)) {
            try {
                // TimeZone.getTimeZone falls back to GMT for an unknown id, and the catch only
                // logs.
                mTimeFormat.setTimeZone(TimeZone.getTimeZone(timezone));
            } catch (Exception e) {
                TagLog.e(this, "Timezone " + timezone + " not correct " + e.getMessage());
            }
        }
        initNewStatuses();
    }

    private void initNewStatuses() {
        // The ids are copied into a plain list because Realm objects cannot be read after the
        // instance is closed below.
        Realm realm = Realm.getDefaultInstance();
        // Not filtered by gadget, so the snapshot holds new statuses of every gadget; it is not
        // refreshed when a status is later cleared.
        RealmResults<EventStatus> eventStatuses = realm.where(EventStatus.class).equalTo("isNew", true).findAll();
        mNewStatuses = new ArrayList<>();
        for (EventStatus status : eventStatuses) {
            mNewStatuses.add(status.getId());
        }
        realm.close();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.fragment_gadget_events_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, int position) {
        final ViewHolder holder = (ViewHolder) genericHolder;
        final RealmEventsItem item = getItem(position);
        long id = item.getId();
        holder.header.setText(item.getName());
        // Stored in seconds; format accepts the millisecond value as a Number.
        long date = item.getStartAt() * 1000L;
        holder.date.setText(mTimeFormat.format(date));
        // Matches the event id against status ids, so an event is flagged while a status with its
        // id is new.
        boolean isNew = mNewStatuses.contains(id);
        String photoUrl = item.getPhoto() == null ? null : item.getPhoto().getLarge();
        if (!TextUtils.isEmpty(photoUrl)) {
            holder.photo.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(photoUrl).into(holder.photo);
        }else {
            holder.photo.setVisibility(View.GONE);
        }
        holder.isNew.setVisibility(isNew ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    // The position is read at click time, so it stays correct after items move
                    // without a rebind.
                    getOnItemClickListener().onItemClick(genericHolder.getAdapterPosition(), item);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView header;
        private TextView date;
        private ImageView photo;
        private TextView isNew;

        public ViewHolder(View view) {
            super(view);
            // The row layout uses the platform's text1 and text2 ids for name and date.
            header = (TextView) view.findViewById(android.R.id.text1);
            date = (TextView) view.findViewById(android.R.id.text2);
            photo = (ImageView) view.findViewById(R.id.image);
            isNew = (TextView) view.findViewById(R.id.buble);
        }
    }
}
