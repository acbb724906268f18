package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.request.StampItemsRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.lannoren.appmakerstorenative.data.realm.RealmStampHistory;
import com.lannoren.appmakerstorenative.data.realm.RealmStampItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.google.android.gms.maps.model.LatLng;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The stamp card of a gadget. It shows the stored card at once, then loads it from the server: one
 * row per card, the newest first, with its dates, its count and a slot for each stamp.
 */
public class StampMainFragment extends BaseRealmGadgetFragment {

    private ListView mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gadget_stamp_main, container, false);
        mListView = (ListView) rootView.findViewById(R.id.list);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showStamp();
        loadStamp();
    }

    private void loadStamp() {
        startProgress();
        // Without a login the stamps belong to the device, as for the location checks.
        StampItemsRequest request = new StampItemsRequest(getActivity(),
                AndroidIdDeviceParameter.generateAndroidId(getActivity()), getGadgetId());
        getSpiceManager().execute(request, new RequestListener<StampResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                if (getView() != null) {
                    Toaster.showError(getActivity(), R.string.stamp_load_failed);
                    showStamp();
                }
            }

            @Override
            public void onRequestSuccess(StampResponse stampResponse) {
                if (getView() != null) {
                    showStamp();
                }
            }
        });
    }

    private void showStamp() {
        ArrayList<StampHistoryAdapter.StampHistory> cards = new ArrayList<>();
        RealmStampItem stamp = getRealm().where(RealmStampItem.class).equalTo("gadgetId", getGadgetId()).findFirst();
        if (stamp != null) {
            // A copy, because the next load or collected stamp replaces the stored one.
            stamp = getRealm().copyFromRealm(stamp);
            RealmStampHistory card = null;
            List<LatLng> coordinates = null;
            // The issuances of one card follow each other and each carries the card's history.
            for (RealmIssuance issuance : stamp.getIssuances()) {
                RealmStampHistory history = issuance.getStampHistory();
                if (history == null) {
                    continue;
                }
                if (card == null || card.getStartTime() != history.getStartTime()) {
                    card = history;
                    coordinates = new ArrayList<>();
                    cards.add(0, new StampHistoryAdapter.StampHistory(stamp.getGadgetId(), card, coordinates));
                }
                coordinates.add(issuance.getLatitude() != null && issuance.getLongitude() != null
                        ? new LatLng(issuance.getLatitude(), issuance.getLongitude()) : null);
            }
        }
        // Gadget titles are shown only in the history of all gadgets, not here.
        mListView.setAdapter(new StampHistoryAdapter(getActivity(), new HashMap<Long, String>(), false, cards));
        stopProgress(cards.isEmpty());
    }
}
