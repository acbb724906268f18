/*
 * Backs a ListView with guest status rows and reuses each inflated list_item_events_status view.
 * getView binds the guest's name, a status text and a Leave button. The button appears only on
 * rows the caller owns that are not yet refused. Tapping it sends an EventsRefuseAttendRequest,
 * with the gadget id and the row's event id and row id, through the shared spice manager. The
 * adapter never changes its own list: a successful refusal only calls the listener, and errors
 * only show a toast on the activity given at construction.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.EventsRefuseAttendRequest;
import com.lannoren.appmakerstorenative.utils.Toaster;

/**
 * Attendance rows of an event: the guest's name and status. A row the caller may leave (their own,
 * not refused yet) has a button that sends the refusal; once the server has it, the listener is
 * told.
 */
public class EventsStatusAdapter extends BaseAdapter {

    public interface EventsRefusedListener {
        void refusedAttend();
    }

    private final Activity mActivity;
    private final EventsRefusedListener mListener;
    private final AppSpiceManager mSpiceManager;
    /**
     * When false, every row is taken to be the caller's own; when true, a row's isOwner flag
     * decides.
     */
    private final boolean mShowAllUsers;
    private final long mGadgetId;
    private final EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList mList;

    /**
     * @param showAllUsers the list holds every guest of the event, not only the caller's rows
     */
    public EventsStatusAdapter(Activity activity, EventsRefusedListener listener, AppSpiceManager spiceManager,
                               boolean showAllUsers, long gadgetId,
                               EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList list) {
        mActivity = activity;
        mListener = listener;
        mSpiceManager = spiceManager;
        mShowAllUsers = showAllUsers;
        mGadgetId = gadgetId;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem does no such check, which is enough because the
        // list view asks only for positions below getCount.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public EventsCheckGuestStatusResponse getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's server id is used as the item id, not its position.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_events_status, parent, false);
        }
        final EventsCheckGuestStatusResponse row = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(row.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(getStatusText(row.getStatus()));

        Button leave = (Button) view.findViewById(R.id.button_leave);
        // The caller's status request returns only the caller's rows; the full list marks them.
        boolean mine = !mShowAllUsers || row.isOwner();
        // For example, with showAllUsers true, an owned row that is accepted or pending gets the
        // button, while a refused row or another guest's row does not.
        if (mine && !EventsCheckGuestStatusResponse.STATUS_REFUSED.equals(row.getStatus())) {
            leave.setVisibility(View.VISIBLE);
            leave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refuse(row);
                }
            });
        } else {
            leave.setVisibility(View.GONE);
            // Views are recycled, so the handler is cleared here. Otherwise the view would keep
            // the click handler of the row it showed before.
            leave.setOnClickListener(null);
        }
        return view;
    }

    /**
     * Any status other than accepted or refused, including null, is shown as pending.
     */
    private int getStatusText(String status) {
        if (EventsCheckGuestStatusResponse.STATUS_ACCEPTED.equals(status)) {
            return R.string.events_status_accepted;
        } else if (EventsCheckGuestStatusResponse.STATUS_REFUSED.equals(status)) {
            return R.string.events_status_refused;
        }
        return R.string.events_status_pending;
    }

    private void refuse(EventsCheckGuestStatusResponse row) {
        mSpiceManager.execute(new EventsRefuseAttendRequest(mActivity, mGadgetId, row.getEventId(), row.getId()),
                new AppSpiceManager.ErrorRequestListener<Void>() {
                    @Override
                    public void onRequestSuccess(Void result) {
                        // This call has no null check, so the adapter must be built with a
                        // listener.
                        mListener.refusedAttend();
                    }

                    @Override
                    public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                        // A failed refusal changes nothing in the list; only the server's message
                        // is shown.
                        Toaster.showError(mActivity, errorResponse.error.message);
                    }

                    @Override
                    public void onNoNetwork() {
                        Toaster.showError(mActivity, R.string.no_network);
                    }
                });
    }
}
