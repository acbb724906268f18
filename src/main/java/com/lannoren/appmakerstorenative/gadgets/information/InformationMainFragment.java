/*
 * Shows one level of an information gadget. The Realm query picks items whose categoryId, and
 * categories whose parentId, equals that level. When the level is an item, a header with its
 * details and rating sits above the list. The results feed initTags, which rebuilds the tag list,
 * and then showData, which filters the entries by the checked tags into the adapter; a change
 * listener reruns both. Tag choices go out to InformationDialogTagsFragment and come back through
 * onActivityResult. A tapped entry opens a new instance of this fragment for its id. The public
 * static helpers use no fragment state.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.RatedInfoItem;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.CursorUtils;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.view.RatingView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The entries of an information gadget under param_id: the gadget's top level (param_id is the
 * gadget), a category, or an item, which is shown with its details above its own entries. The
 * entries can be filtered by tags, shown on the map, and an item's ratings opened.
 */
public class InformationMainFragment extends BaseRealmGadgetFragment implements InformationFragmentAdapter.OnItemClickListener {

    /**
     * This is the request code given to the tag dialog as its target. onActivityResult acts only
     * when both this code and RESULT_TAGS match.
     */
    private static final int REQUEST_TAGS = 1;
    /**
     * The result code InformationDialogTagsFragment answers with.
     */
    static final int RESULT_TAGS = 101;

    /**
     * The opened category or item; 0 for the gadget's top level.
     */
    private long mParentId;
    /**
     * The entry whose id is mParentId. It is null when no entry has that id, and then the screen
     * has no header.
     */
    private RealmInformationItem mItem;
    private RealmResults<RealmInformationItem> mData;
    private InformationFragmentAdapter mAdapter;

    /**
     * Holds every tag of the listed entries with its checked state. initTags replaces the list on
     * each data change, and a dialog result replaces it as a whole.
     */
    private ArrayList<TagInfoHolder> mTags = new ArrayList<>();
    /**
     * true lists entries having any checked tag, false only those having all of them; the screen
     * starts with OR.
     */
    private boolean mOrCondition = true;

    private final RealmChangeListener<RealmResults<RealmInformationItem>> mDataListener = new RealmChangeListener<RealmResults<RealmInformationItem>>() {
        @Override
        public void onChange(RealmResults<RealmInformationItem> results) {
            // Tags are rebuilt before filtering. A checked tag that no listed entry carries any
            // longer is dropped, so it stops filtering.
            initTags();
            showData();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the tags and map actions would not be added to the menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view_with_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A parent equal to the gadget means the top level, which is stored with parent or
        // category 0.
        mParentId = getParentId() == getGadgetId() ? 0 : getParentId();
        mItem = getRealm().where(RealmInformationItem.class).equalTo("id", mParentId).findFirst();

        String imageUrl = getImageUrl(getRealm(), getGadgetId());
        mAdapter = new InformationFragmentAdapter(getActivity());
        // A gadget without a rating image shows ratings neither in the rows nor in the header; the
        // URL goes along to draw the stars.
        mAdapter.setHasRatings(!TextUtils.isEmpty(imageUrl), imageUrl);
        mAdapter.setOnItemClickListener(this);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only an item gets a header; a category shows its entries alone.
        if (mItem != null && "item".equals(mItem.getType())) {
            mAdapter.setHeaderView(createItemHeader(recyclerView, imageUrl));
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);

        // Finds the gadget's entries directly under mParentId. For example, at the top level
        // mParentId is 0, so this picks items with categoryId 0 and categories with parentId 0.
        mData = getRealm().where(RealmInformationItem.class)
                .equalTo("gadgetId", getGadgetId())
                .beginGroup()
                .equalTo("type", "item")
                .equalTo("categoryId", mParentId)
                .or()
                .equalTo("type", "category")
                .equalTo("parentId", mParentId)
                .endGroup()
                .findAll();
        // The listener is removed in onDestroyView so that results left behind do not update a
        // destroyed view.
        mData.addChangeListener(mDataListener);
        // The first run is done here because the listener reacts only to later changes.
        initTags();
        showData();
    }

    /**
     * The item's photo, title, address and description, and, when the gadget has ratings, its
     * average rating, which opens the ratings list.
     */
    private View createItemHeader(RecyclerView parent, String imageUrl) {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_gadget_information_header, parent, false);

        ImageView ivPhoto = (ImageView) header.findViewById(R.id.ivPhoto);
        String photo = mItem.getOriginalPhoto();
        if (!TextUtils.isEmpty(photo)) {
            ivPhoto.setVisibility(View.VISIBLE);
            Glider.show(getActivity(), photo, ivPhoto);
        }
        ((TextView) header.findViewById(R.id.tvTitle)).setText(mItem.getTitle());
        ((TextView) header.findViewById(R.id.tvAddress)).setText(mItem.getAddress());
        ((TextView) header.findViewById(R.id.tvDescription)).setText(mItem.getDescription());

        if (!TextUtils.isEmpty(imageUrl)) {
            View llRating = header.findViewById(R.id.llRating);
            llRating.setVisibility(View.VISIBLE);
            RatingView ratingView = (RatingView) header.findViewById(R.id.ratingView);
            ratingView.setHeight(getResources().getDimensionPixelSize(R.dimen.info_gadget_small_rating_img_size));
            ratingView.setRating(getAverageRating(mItem.getRatings()));
            ratingView.loadImage(imageUrl);
            ((TextView) header.findViewById(R.id.tvRatingsCount)).setText(" (" + mItem.getRatings().size() + ")");
            llRating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRatings();
                }
            });
        }
        return header;
    }

    /**
     * The tags of the listed entries, each once and sorted; a tag keeps its checked state when the
     * entries change.
     */
    private void initTags() {
        // Checked names are read before mTags is replaced, so each tag keeps its checked state by
        // name.
        Set<String> checked = getCheckedTags();
        // The TreeSet drops duplicates and sorts case-sensitively, so "B" comes before "a".
        Set<String> names = new TreeSet<>();
        for (RealmInformationItem entry : mData) {
            for (RealmString tag : entry.getTags()) {
                names.add(tag.getValue());
            }
        }
        mTags = new ArrayList<>();
        for (String name : names) {
            mTags.add(new TagInfoHolder(name, checked.contains(name)));
        }
        // This rebuilds the menu so that onPrepareOptionsMenu can show or hide the tags action for
        // the new list.
        getActivity().invalidateOptionsMenu();
    }

    private Set<String> getCheckedTags() {
        Set<String> checked = new HashSet<>();
        for (TagInfoHolder tag : mTags) {
            if (tag.isChecked()) {
                checked.add(tag.getName());
            }
        }
        return checked;
    }

    /**
     * With tags checked, only the entries having any of them (OR) or all of them (AND) are listed.
     */
    private void showData() {
        Set<String> checked = getCheckedTags();
        List<RealmInformationItem> shown = new ArrayList<>();
        for (RealmInformationItem entry : mData) {
            Set<String> tags = new HashSet<>();
            for (RealmString tag : entry.getTags()) {
                tags.add(tag.getValue());
            }
            int matched = 0;
            for (String name : checked) {
                if (tags.contains(name)) {
                    matched++;
                }
            }
            // For example, with {a, b} checked, an entry tagged only a passes under OR (1 > 0) but
            // not under AND (1 ≠ 2). With nothing checked, every entry passes.
            if (checked.isEmpty() || (mOrCondition ? matched > 0 : matched == checked.size())) {
                shown.add(entry);
            }
        }
        mAdapter.setData(shown);
        // The flag passed to stopProgress is true only when no entry is shown and there is no item
        // header, so an item with no entries still shows its details.
        stopProgress(shown.isEmpty() && mItem == null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_information, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The tags action is hidden when none of the listed entries has a tag.
        menu.findItem(R.id.action_tags).setVisible(!mTags.isEmpty());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_tags:
                // The dialog ticks a copy, so Cancel leaves the filter's tags as they were.
                ArrayList<TagInfoHolder> tags = new ArrayList<>();
                for (TagInfoHolder tag : mTags) {
                    tags.add(new TagInfoHolder(tag.getName(), tag.isChecked()));
                }
                InformationDialogTagsFragment dialog = InformationDialogTagsFragment.newInstance(tags, mOrCondition);
                dialog.setTargetFragment(this, REQUEST_TAGS);
                dialog.show(getFragmentManager(), null);
                return true;
            case R.id.action_map:
                // On an item screen the map shows that item, else every entry under the parent.
                boolean isItem = mItem != null && "item".equals(mItem.getType());
                // The parent is passed raw, so it is the gadget id at the top level. The last
                // argument is the item's id, or 0 for the whole level.
                RouteActivity.start(getActivity(), getGadgetId(), getParentId(), isItem ? mParentId : 0);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All conditions must hold before the tags are applied. A missing OR flag falls back to
        // OR.
        if (requestCode == REQUEST_TAGS && resultCode == RESULT_TAGS && data != null
                && data.hasExtra(InformationDialogTagsFragment.ARRAY_LIST_TAGS)) {
            // The dialog's list replaces mTags as a whole. Only showData runs here; the tag names
            // are rebuilt from the entries at the next data change.
            mTags = (ArrayList<TagInfoHolder>) data.getSerializableExtra(InformationDialogTagsFragment.ARRAY_LIST_TAGS);
            mOrCondition = data.getBooleanExtra(InformationDialogTagsFragment.SELECTED_OR_CONDITION, true);
            showData();
        }
    }

    @Override
    public void onItemClick(long itemId) {
        // replaceFragment adds this gadget_id to the new fragment and keeps the tapped id as its
        // param_id. It also adds the change to the back stack, so Back returns to this level.
        InformationMainFragment fragment = new InformationMainFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PARAM_ID, itemId);
        fragment.setArguments(args);
        replaceFragment(fragment, true);
    }

    private void openRatings() {
        Activity activity = getActivity();
        // The ratings list opens only through an activity that implements the child interface;
        // with any other activity the tap does nothing.
        if (activity instanceof OnGadgetChildFragmentInteractionListener) {
            InfoRatingsListFragment fragment = InfoRatingsListFragment.newInstance(getGadgetId(), mParentId);
            ((OnGadgetChildFragmentInteractionListener) activity).onGadgetChildSelected(fragment.getClass(), fragment.getArguments(), true);
        }
    }

    @Override
    public void onDestroyView() {
        // mData is null if the view is destroyed before onViewCreated has assigned it.
        if (mData != null) {
            mData.removeChangeListener(mDataListener);
        }
        super.onDestroyView();
    }

    /**
     * The image the gadget draws its rating stars with, or null when the gadget has none (it then
     * shows no ratings).
     */
    public static String getImageUrl(Realm realm, long gadgetId) {
        RealmGadget gadget = realm.where(RealmGadget.class).equalTo("id", gadgetId).findFirst();
        return gadget == null ? null : gadget.getRatingImage();
    }

    /**
     * The average rate rounded to a whole number; 0 without ratings.
     */
    public static int getAverageRating(List<InfoRating> ratings) {
        // Null or empty ratings return 0, which also avoids dividing by zero.
        if (ratings == null || ratings.isEmpty()) {
            return 0;
        }
        int sum = 0;
        for (InfoRating rating : ratings) {
            sum += rating.getRate();
        }
        // The sum is divided as a float and then rounded. For example, rates 4, 5 and 5 give 14 /
        // 3 ≈ 4.67, shown as 5, and rates 3 and 4 give 3.5, which rounds up to 4.
        return Math.round((float) sum / ratings.size());
    }

    /**
     * Whether the logged-in user has rated the item on this device; false for anonymous users.
     */
    public static boolean isItemRated(ContentResolver contentResolver, Realm realm, long itemId) {
        // Anonymous users get false at once, without any query.
        if (!DataStore.LoginUser.isAuthorized()) {
            return false;
        }
        long userId = 0;
        // The user id comes from the first login_user row. With no row it stays 0, which counts as
        // not rated.
        Cursor cursor = contentResolver.query(AppProvider.contentUri(DataStore.LoginUser.TABLE_NAME),
                new String[]{DataStore.LoginUser.ID}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                userId = CursorUtils.getLong(cursor, DataStore.LoginUser.ID);
            }
            cursor.close();
        }
        // The item is rated when this user's RatedInfoItem holds itemId among its ratedItems
        // values.
        return userId > 0 && realm.where(RatedInfoItem.class).equalTo("userId", userId)
                .equalTo("ratedItems.value", itemId).findFirst() != null;
    }

    /**
     * The tags joined with commas; empty without tags.
     */
    public static CharSequence getTagsFromList(List<RealmString> tags) {
        List<String> names = new ArrayList<>();
        if (tags != null) {
            for (RealmString tag : tags) {
                names.add(tag.getValue());
            }
        }
        // For example, tags a and b give "a, b".
        return TextUtils.join(", ", names);
    }

    /**
     * A tag and whether it is checked in the tag filter.
     */
    public static class TagInfoHolder implements Parcelable {
        private final String name;
        /**
         * Only checked can change after construction; the name is fixed.
         */
        private boolean checked;

        public TagInfoHolder(String name, boolean checked) {
            this.name = name;
            this.checked = checked;
        }

        /**
         * Fields are read in the order writeToParcel writes them: the name, then checked as 1 or
         * 0.
         */
        private TagInfoHolder(Parcel in) {
            name = in.readString();
            checked = in.readInt() != 0;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(checked ? 1 : 0);
        }

        /**
         * Parcelable needs this static CREATOR field to rebuild holders from a parcel.
         */
        public static final Creator<TagInfoHolder> CREATOR = new Creator<TagInfoHolder>() {
            @Override
            public TagInfoHolder createFromParcel(Parcel in) {
                return new TagInfoHolder(in);
            }

            @Override
            public TagInfoHolder[] newArray(int size) {
                return new TagInfoHolder[size];
            }
        };
    }
}
