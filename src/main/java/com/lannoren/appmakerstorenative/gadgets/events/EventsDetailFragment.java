/*
 * Shows one event of a gadget: its header, an optional description footer and a list of guest
 * statuses, with menu actions to attend or add the event to the calendar. An async Realm query for
 * the event feeds setViews, which copies the event fields into member state. The status request
 * waits for two things: the first loaded event, which sets defaultLoader, and the options menu,
 * which sets settingsLoader. Whichever arrives second fires the request. A successful response
 * goes to setData and setList, which rebuild the header, footer and adapter from the stored
 * fields. Attend and refuse callbacks reload the same request.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.EventsAllAttendsResponse;
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.EventsAllAttendsRequest;
import com.lannoren.appmakerstorenative.data.network.request.EventsCheckStatusRequest;
import com.lannoren.appmakerstorenative.data.realm.EventStatus;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.RealmEventsItem;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.TagLog;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.lannoren.appmakerstorenative.view.CustomWebView;
import com.bumptech.glide.Glide;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class EventsDetailFragment extends BaseRealmGadgetFragment
        implements EventsAttendDialogFragment.AttendeeActionsListener, EventsStatusAdapter.EventsRefusedListener {
    /**
     * Only visible while the async event query has no match.
     */
    private View progressBarContainer;
    private ListView list;
    private View header;
    private TextView participantsCount;
    private View footer;
    /**
     * Id of the loaded event; every status request and the attend dialog depend on it, so it must
     * be set before defaultLoader.
     */
    private long mItemId;
    /**
     * Copied from the event; onAttendeeCreated uses it to decide whether the new attendee can be
     * counted before the server answers.
     */
    private boolean mAutoApprove;
    /**
     * Header views are replaced on every setList, so these references stay null until the first
     * successful response.
     */
    private TextView textViewParticipantsCountLabel;
    /**
     * Copied from the gadget settings; it selects the all-attendees request instead of the
     * guest-status request and is passed to the adapter.
     */
    private boolean showAllUsers;
    /**
     * Gate flags for loadCheckStatusRequest: defaultLoader is set once the event is known,
     * settingsLoader once the settings are read.
     */
    private boolean defaultLoader;
    private boolean settingsLoader;
    /**
     * Hides the attend action and the participant count, and shows the calendar action instead.
     */
    private boolean hideAttendButton;

    //Data
    private String mName;
    private String mAddress;
    private int mPeopleCount;
    /**
     * Start time in milliseconds, already converted from the event's seconds.
     */
    private long mStartAt;
    private String mDescription;
    private MenuItem menuItemAddToCalendar;
    private String mImageUrl;
    private RealmResults<RealmEventsItem> mEventsResults;
    private List<GroupStatus> mGroupStatuses;
    /**
     * Ensures the first-load request fires only once even though the Realm listener runs on every
     * change to the event.
     */
    private boolean mAlreadyLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu also brings the gadget settings that the status request waits for.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_gadget_events_detail, container, false);
        list = (ListView)rootView.findViewById(R.id.list);
        progressBarContainer = rootView.findViewById(R.id.progressBarContainer);
        mAlreadyLoaded = false;
        // Clears the new flag of this event before the list is queried, so the badge count stored
        // on the gadget drops at once.
        removeNewStatus();
        // Matches the event by gadget and by the parent id of this fragment, so at most the first
        // match is used.
        mEventsResults = getRealm().where(RealmEventsItem.class).equalTo("gadgetId", getGadgetId()).equalTo("id", getParentId()).findAllAsync();
        mEventsResults.addChangeListener(new RealmChangeListener<RealmResults<RealmEventsItem>>() {
            @Override
            public void onChange(RealmResults<RealmEventsItem> element) {
                setViews();
            }
        });
        return rootView;
    }

    private void setViews() {
        // The async query is empty on its first delivery or when the event is not stored yet; the
        // spinner stays until a matching row arrives.
        if (mEventsResults.size() > 0) {
            RealmEventsItem realmEvent = mEventsResults.first();
            progressBarContainer.setVisibility(View.GONE);

            //data
            mGroupStatuses = realmEvent.getGroupStatuses();
            mItemId = realmEvent.getId();
            // Later Realm changes only refresh the stored fields; the header is not rebuilt until
            // the next successful request.
            if (!mAlreadyLoaded) {
                defaultLoader = true;
                mAlreadyLoaded = true;
                loadCheckStatusRequest();
            }
            mName = realmEvent.getName();
            mAddress = realmEvent.getAddress();
            mPeopleCount = realmEvent.getParticipantsCount();
            // Seconds to milliseconds, e.g. 1,700,000 becomes 1,700,000,000 for Date and the
            // calendar intent.
            mStartAt = realmEvent.getStartAt() * 1000L;
            mImageUrl = realmEvent.getPhoto() == null ? null : realmEvent.getPhoto().getOriginal();
            mDescription = realmEvent.getDescription();
            mAutoApprove = realmEvent.isAutoApprove();
        } else {
            progressBarContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.events_menu, menu);
        MenuItem menuItemAttend = menu.findItem(R.id.events_attend);
        menuItemAddToCalendar = menu.findItem(R.id.events_add_to_calendar);
        RealmGadget realmGadget = getRealmGadget();
        // Without a gadget, settingsLoader stays false and no status request is ever sent.
        if (realmGadget != null) {
            GadgetSettings settings = realmGadget.getSettings();
            hideAttendButton = settings.isHideAttendButton();
            if (hideAttendButton) {
                // Only one of the two actions is made visible here; the calendar action can also
                // appear later through setData or onAttendeeCreated.
                if (menuItemAddToCalendar != null) menuItemAddToCalendar.setVisible(true);
            }else {
                if (menuItemAttend != null)menuItemAttend.setVisible(true);
            }
            showAllUsers = settings.isShowAllUsers();
            settingsLoader = true;
            loadCheckStatusRequest();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.events_attend:
                EventsAttendDialogFragment.newInstance(getGadgetId(), mItemId, this).show(getFragmentManager(), EventsAttendDialogFragment.TAG);
                break;
            case R.id.events_add_to_calendar:
                addToCalendar();
                break;
        }
        // Every item is reported as handled, including ones this switch does not match.
        return true;
    }

    private void addToCalendar() {
        // Hands the event to the system calendar's insert screen; the user confirms it there, so
        // nothing is written from this code.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, mStartAt)
                .putExtra(CalendarContract.Events.TITLE, mName)
                .putExtra(CalendarContract.Events.DESCRIPTION, mDescription)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, mAddress)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

        startActivity(intent);
    }

    private void removeNewStatus() {
        // Runs on a Realm background thread, so the badge count is recomputed from the same
        // transaction that clears the flag.
        getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                EventStatus event = realm.where(EventStatus.class).equalTo("id", getParentId()).findFirst();
                if (event != null) event.setNew(false);
                // Counts the new statuses that remain for this gadget after this event was cleared
                // and stores that as the gadget's badge count.
                long count = realm.where(EventStatus.class).equalTo("gadgetId", getGadgetId()).equalTo("isNew", true).count();
                RealmGadget realmGadget = realm.where(RealmGadget.class).equalTo("id", getGadgetId()).findFirst();
                if (realmGadget != null) realmGadget.setEventsCount(count);
            }
        });
    }

    private void loadCheckStatusRequest() {
        // Both gates must be true; the earlier of setViews and onCreateOptionsMenu calls in vain
        // and the later one sends the request.
        if (defaultLoader && settingsLoader) {
            AppSpiceManager spiceManager = getSpiceManager();
            if (spiceManager != null) {
                if (showAllUsers) {
                    // The all-attendees variant is keyed by gadget id and event id, while the
                    // guest-status variant below is keyed by parent id and event id.
                    spiceManager.execute(new EventsAllAttendsRequest(getActivity(), getGadgetId(), mItemId), new RequestListener<EventsAllAttendsResponse>() {
                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                        }
                        @Override
                        public void onRequestSuccess(EventsAllAttendsResponse allAttendsResponse) {
                            // Set before the header is rebuilt, so the header shows the server's count.
                            mPeopleCount = allAttendsResponse.getParticipants();
                            setData(allAttendsResponse.getEventsCheckGuestStatusResponseList());
                        }
                    });
                } else {
                    spiceManager.execute(new EventsCheckStatusRequest(getActivity(), getParentId(), mItemId), new RequestListener<EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList>() {
                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                        }
                        @Override
                        public void onRequestSuccess(EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList list) {
                            setData(list);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onAttendeeCreated() {
        // With auto-approval, the new attendee is counted locally at once; the reload that follows
        // replaces the list.
        if (mAutoApprove) {
            if (menuItemAddToCalendar != null) menuItemAddToCalendar.setVisible(true);
            mPeopleCount++;
            setParticipantsCount();
        }
        loadCheckStatusRequest();
    }

    @Override
    public void refusedAttend() {
        loadCheckStatusRequest();
        // The reload runs asynchronously, so the calendar action is hidden now and setData can
        // show it again if an invited entry comes back.
        if (menuItemAddToCalendar != null) menuItemAddToCalendar.setVisible(false);
    }

    private void setData(EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList list) {
        // One invited entry is enough to reveal the calendar action; this method never hides it.
        for (EventsCheckGuestStatusResponse statusResponse : list) {
            if (statusResponse.isInvited()) {
                if (menuItemAddToCalendar != null) menuItemAddToCalendar.setVisible(true);
                break;
            }
        }
        setList(list);
    }

    private void setList(EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList list) {
        // Responses can arrive after the fragment is detached, when there is no activity to
        // inflate views with.
        if (getActivity() != null){
            if (this.list != null) {
                // The old header and footer are removed first; without this each response would
                // stack another copy on the list.
                if (header != null) this.list.removeHeaderView(header);
                if (footer != null) this.list.removeFooterView(footer);
            }
            header = View.inflate(getActivity(), R.layout.fragment_gadget_events_detail_list_header, null);
            ImageView image = (ImageView) header.findViewById(R.id.image);
            final TextView title = (TextView) header.findViewById(R.id.header);
            title.setText(mName);
            ActionBarUtils.setTitle(getActivity(), mName);
            TextView address = (TextView) header.findViewById(R.id.address);
            participantsCount = (TextView) header.findViewById(R.id.participants_count);
            TextView date = (TextView) header.findViewById(R.id.date);
            textViewParticipantsCountLabel = (TextView) header.findViewById(R.id.participants_count_label);

            if (mGroupStatuses != null && mGroupStatuses.size() > 0) {
                LinearLayout llGroupStatuses = (LinearLayout) header.findViewById(R.id.llGroupStatuses);
                TextView tvGroupStatusBody = (TextView) header.findViewById(R.id.tvStatusBody);
                llGroupStatuses.setVisibility(View.VISIBLE);

                StringBuilder builder = new StringBuilder();
                // Null entries are skipped; each message ends with a newline, e.g. two messages
                // give "a\nb\n".
                for (GroupStatus status : mGroupStatuses) {
                    if (status != null) {
                        builder.append(status.getMessage());
                        builder.append("\n");
                    }
                }
                tvGroupStatusBody.setText(builder);
            }

            if (TextUtils.isEmpty(mAddress)) {
                address.setVisibility(View.GONE);
            } else {
                address.setVisibility(View.VISIBLE);
                address.setText(mAddress);
            }

            setParticipantsCount();

            // Date on the first line and time on the second, in the device locale.
            SimpleDateFormat timeFormat = new SimpleDateFormat("E, d MMMM yyy\nHH:mm", Locale.getDefault());
            String timezone = AppContentSettings.getInstance().getTimezone();
            if (!TextUtils.isEmpty(timezone)) {
                try {
                    // TimeZone.getTimeZone falls back to GMT for an unknown id, and the catch only
                    // logs.
                    timeFormat.setTimeZone(TimeZone.getTimeZone(timezone));
                } catch (Exception e) {
                    TagLog.e(this, "Timezone " + timezone + " not correct " + e.getMessage());
                }
            }
            date.setText(timeFormat.format(new Date(mStartAt)));
            Glide.with(getActivity()).load(mImageUrl).asBitmap().transform(new LogoTransformation(getActivity())).into(image);

            // Header and footer are attached before the adapter is set on the list.
            this.list.addHeaderView(header);
            // A null description adds no footer; an empty one adds a footer with the web view
            // hidden.
            if (mDescription != null) {
                footer = View.inflate(getActivity(), R.layout.fragment_gadget_events_detail_list_footer, null);
                CustomWebView webView = (CustomWebView) footer.findViewById(R.id.description);
                if (mDescription != null && !TextUtils.isEmpty(mDescription)) {
                    webView.setVisibility(View.VISIBLE);
                    webView.loadData(mDescription);
                } else {
                    webView.setVisibility(View.GONE);
                }
                this.list.addFooterView(footer);
            }
            // A new adapter per response, holding this fragment as its refusal listener.
            EventsStatusAdapter statusAdapter = new EventsStatusAdapter(getActivity(), this, getSpiceManager(), showAllUsers, getGadgetId(), list);
            this.list.setAdapter(statusAdapter);
        }
    }

    private void setParticipantsCount() {
        // Called from onAttendeeCreated as well, which can run before any header exists; then it
        // does nothing.
        if (participantsCount != null && textViewParticipantsCountLabel != null) {
            if (hideAttendButton) {
                participantsCount.setVisibility(View.GONE);
                textViewParticipantsCountLabel.setVisibility(View.GONE);
            }else {
                participantsCount.setVisibility(View.VISIBLE);
                textViewParticipantsCountLabel.setVisibility(View.VISIBLE);
                participantsCount.setText(String.valueOf(mPeopleCount));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops setViews from running against views that are being destroyed.
        if (mEventsResults != null) mEventsResults.removeAllChangeListeners();
        super.onDestroyView();
    }
}
