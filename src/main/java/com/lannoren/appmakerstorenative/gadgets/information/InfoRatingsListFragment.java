/*
 * Lists all ratings of one information item under a header that shows their rounded average, their
 * count and a button for rating. onCreateView reads the gadget and item ids, loads the item from
 * Realm, copies its ratings out and gives them to InfoRatingsAdapter together with the header
 * view. The button depends on InformationMainFragment.isItemRated. An item the user has not rated
 * gets a button that opens InfoCreateRatingFragment through the host activity. A rated item whose
 * list is still empty shows a waiting-for-moderation text instead.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.InfoRatingsAdapter;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener;
import com.lannoren.appmakerstorenative.view.RatingView;

import java.util.List;

public class InfoRatingsListFragment extends BaseAppFragment {

    /**
     * Stores the ids under the keys that extractArgs reads.
     */
    public static InfoRatingsListFragment newInstance(long gadgetId, long parentId) {
        Bundle args = new Bundle();
        args.putLong("gadget_id", gadgetId);
        args.putLong("current_item_id", parentId);
        InfoRatingsListFragment fragment = new InfoRatingsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private long mGadgetId;
    private long mItemId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentContent = inflater.inflate(R.layout.fragment_gadget_information_ratings_list, container, false);

        // Must run before the Realm lookups below, which use mGadgetId and mItemId.
        extractArgs();

        RecyclerView rvRatings = (RecyclerView) fragmentContent.findViewById(R.id.rvRatings);
        rvRatings.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRatings.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // init ratings adapter
        String imageUrl = InformationMainFragment.getImageUrl(getRealm(), mGadgetId);

        InfoRatingsAdapter infoRatingsAdapter = new InfoRatingsAdapter(getActivity(), imageUrl);

        // add rating header
        View header = inflater.inflate(R.layout.fragment_gadget_information_ratings_header, rvRatings, false);

        LinearLayout llRating = (LinearLayout) header.findViewById(R.id.llRating);
        infoRatingsAdapter.setHeaderView(header);

        // load data
        RealmInformationItem infoItem = getRealm().where(RealmInformationItem.class).equalTo("id", mItemId).findFirst();

        // copyFromRealm gives a detached snapshot for the average, the count and the adapter. It
        // needs the item with mItemId to be stored in Realm, since infoItem is used without a null
        // check.
        List<InfoRating> ratings = getRealm().copyFromRealm(infoItem.getRatings());
        // Average score as an int, which is the number of images the header RatingView shows.
        int roundedRating = InformationMainFragment.getAverageRating(ratings);

        int imageSize = getResources().getDimensionPixelSize(R.dimen.info_gadget_rating_img_size);
        // Built in code and appended to llRating, followed by the count text.
        RatingView ratingView = new RatingView(getActivity(), imageSize, roundedRating);
        ratingView.loadImage(imageUrl);
        llRating.addView(ratingView);

        // init ratings count text view
        TextView tvCount = new TextView(getActivity());
        // For example, 12 ratings show " (12)"; the leading space separates the count from the
        // images.
        tvCount.setText(" (" + ratings.size() + ")");
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        llRating.addView(tvCount);

        infoRatingsAdapter.setData(ratings);

        rvRatings.setAdapter(infoRatingsAdapter);

        boolean isItemRated = InformationMainFragment.isItemRated(getActivity().getContentResolver(), getRealm(), mItemId);
        final Button btnRateIt = (Button) header.findViewById(R.id.btnRateIt);
        // There are three cases. If the item is not rated, the button is shown and opens the form.
        // If it is rated and the list is empty, the button is shown with the moderation text and
        // no click listener. If it is rated and ratings exist, the button keeps the layout's
        // visibility.
        if (isItemRated) {
            if (ratings.isEmpty()) {
                btnRateIt.setVisibility(View.VISIBLE);
                btnRateIt.setText(R.string.your_feedback_is_waiting_for_moderation);
            }
        } else {
            btnRateIt.setVisibility(View.VISIBLE);
            btnRateIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCreateRatingFragment();
                }
            });
        }

        return fragmentContent;
    }

    private void extractArgs() {
        mGadgetId = getArguments().getLong("gadget_id");
        mItemId = getArguments().getLong("current_item_id");
    }

    /**
     * Hands the class and arguments of a new InfoCreateRatingFragment to the host activity, which
     * does the navigation. If the activity does not implement
     * OnGadgetChildFragmentInteractionListener, the click does nothing.
     */
    private void openCreateRatingFragment() {
        Activity activity = getActivity();

        if (activity instanceof OnGadgetChildFragmentInteractionListener) {
            InfoCreateRatingFragment fragment = InfoCreateRatingFragment.newInstance(mGadgetId, mItemId);
            ((OnGadgetChildFragmentInteractionListener) activity).onGadgetChildSelected(fragment.getClass(), fragment.getArguments(), true);
        }
    }
}
