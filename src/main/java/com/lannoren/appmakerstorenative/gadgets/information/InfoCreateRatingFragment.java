/*
 * Shows a form where the user picks a score from 1 to 5, can type a name and a comment, and posts
 * it as a rating for one information item of a gadget. onViewCreated reads the gadget and item ids
 * from the arguments, sets the score to 5 and loads the gadget's rating image. For a logged-in
 * user it also fills the name from the login_user content provider row and keeps that row's _id.
 * Tapping the rating area opens a single-choice dialog whose rows come from RatingAdapter, and
 * tapping send builds a JSON body and runs InfoRatingCreateRequest. On success the item is
 * recorded locally as rated by the user, a confirmed rating is appended to the item's Realm
 * ratings, and the screen closes.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.InfoRatingCreateRequest;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.RatedInfoItem;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.utils.CursorUtils;
import com.lannoren.appmakerstorenative.view.RatingView;
import com.google.gson.JsonObject;

import io.realm.Realm;

public class InfoCreateRatingFragment extends BaseAppFragment implements View.OnClickListener {
    /**
     * Score preselected when the form opens; it still passes through setCurrentRating, which
     * clamps to 1..5.
     */
    public static final int DEFAULT_RATING = 5;

    private EditText etName;
    private EditText etComment;

    private RatingView ratingView;

    /**
     * Score sent as "rate"; it is only assigned through setCurrentRating, so it stays within 1..5.
     */
    private int mCurrentRating;
    /**
     * Rating image URL of the gadget, shared by the form's RatingView and every row of the chooser
     * dialog.
     */
    private String mImagePath;

    private long mItemId;
    private long mGadgetId;

    /**
     * Pixel height used for every RatingView on this screen, both the form's own and the chooser
     * rows.
     */
    private int mRatingSize;

    /**
     * _id of the logged-in user, read in initUserName; it stays 0 when no user is authorized or no
     * row is found, and then nothing is recorded as rated after sending.
     */
    private long userId;

    /**
     * The ids are stored under "gadget_id" and "current_item_id", the keys onViewCreated reads
     * back.
     */
    public static InfoCreateRatingFragment newInstance(long gadgetId, long itemId) {
        Bundle args = new Bundle();
        args.putLong("gadget_id", gadgetId);
        args.putLong("current_item_id", itemId);
        InfoCreateRatingFragment fragment = new InfoCreateRatingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gadget_information_rate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //init view
        etName = (EditText) view.findViewById(R.id.etName);
        etComment = (EditText) view.findViewById(R.id.etComment);

        //init global variables
        mItemId = getArguments().getLong("current_item_id");

        mGadgetId = getArguments().getLong("gadget_id");

        // The name field is only made visible for anonymous users; for a logged-in user it keeps
        // the layout's visibility and is filled by initUserName, and its text is still sent as
        // "name".
        if (!DataStore.LoginUser.isAuthorized()) {
            etName.setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.findViewById(R.id.btnSend).setOnClickListener(this);
        view.findViewById(R.id.flRating).setOnClickListener(this);

        // Has to run before ratingView.setRating below, which reads mCurrentRating.
        setCurrentRating(DEFAULT_RATING);

        // init rating image size and source
        mRatingSize = getResources().getDimensionPixelSize(R.dimen.info_gadget_rating_img_size);

        // Looked up once here so the form and all chooser rows show the same image.
        mImagePath = InformationMainFragment.getImageUrl(getRealm(), mGadgetId);

        ratingView = (RatingView) view.findViewById(R.id.ratingView);

        ratingView.setRating(mCurrentRating);
        ratingView.setHeight(mRatingSize);
        ratingView.loadImage(mImagePath);

        // Runs last because it writes into etName, which is found above.
        initUserName();
    }

    /**
     * The dialog opens with no row checked (-1). Rows sit at positions 0..4, so which + 1 turns
     * the tapped row into a score, e.g. the third row gives 3.
     */
    private void openRatingChooser() {
        RatingAdapter adapter = new RatingAdapter();
        new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setCurrentRating(which + 1);

                        // Choosing a row only changes the field, so the form's RatingView is
                        // refreshed by hand.
                        ratingView.setRating(mCurrentRating);

                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Reads the first row of the login_user URI and joins first and last name with one space, then
     * trims. For example "Ann" with an empty last name gives "Ann", and both empty gives "". The
     * cursor is closed whether or not a row was found.
     */
    private void initUserName() {
        if (DataStore.LoginUser.isAuthorized()) {
            ContentResolver contentResolver = getActivity().getContentResolver();
            Cursor userCursor = contentResolver.query(AppProvider.contentUri("login_user"), new String[]{"name", "last_name", "_id"}, null, null, null);
            if (userCursor.moveToFirst()) {
                userId = CursorUtils.getLong(userCursor, "_id");
                String name = userCursor.getString(userCursor.getColumnIndex("name"));
                String lastName = userCursor.getString(userCursor.getColumnIndex("last_name"));

                String fullName = "";
                if (!TextUtils.isEmpty(name)) {
                    fullName = name + " ";
                }
                if (!TextUtils.isEmpty(lastName)) {
                    fullName += lastName;
                }

                etName.setText(fullName.trim());
            }

            userCursor.close();
        }
    }

    /**
     * Clamps any input into 1..5: 0 becomes 1, 7 becomes 5, 3 stays 3.
     */
    private void setCurrentRating(int rating) {
        mCurrentRating = rating;

        // fix rating range
        if (mCurrentRating < 1) {
            mCurrentRating = 1;
        } else if (mCurrentRating > 5) {
            mCurrentRating = 5;
        }
    }

    /**
     * Sends name, comment and rate as one JSON object. The loading state is switched on here and
     * off again in each of the three callbacks. Only success leaves the screen; on failure or with
     * no network the form stays open with its input.
     */
    private void createRating() {
        JsonObject infoJson = new JsonObject();
        infoJson.addProperty("name", etName.getText().toString());
        infoJson.addProperty("comment", etComment.getText().toString());
        infoJson.addProperty("rate", mCurrentRating);

        setLoadingEnabled(true);

        getSpiceManager().execute(new InfoRatingCreateRequest(getActivity(), mGadgetId, mItemId, infoJson), new AppSpiceManager.ErrorRequestListener<InfoRating>() {
            @Override
            public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                setLoadingEnabled(false);
            }

            @Override
            public void onRequestSuccess(InfoRating infoRating) {
                setLoadingEnabled(false);
                // userId > 0 means a login_user row was read; anonymous ratings are not recorded
                // locally.
                if (DataStore.LoginUser.isAuthorized() && userId > 0) {
                    // for all status need set checked item as rated
                    checkRatingAsAdded();
                }

                // add rating to realm if not need confirm by moderation
                if (infoRating.isConfirmed()) {
                    addRatingToRealm(infoRating);
                }

                // Leaves the form and returns to the previous screen.
                getActivity().onBackPressed();
            }

            @Override
            public void onNoNetwork() {
                setLoadingEnabled(false);
            }
        });
    }

    /**
     * Save information item which rated by current user.
     */
    private void checkRatingAsAdded() {
        // Keeps one RatedInfoItem per userId that collects the ids of items this user has rated.
        // The record is created on the first rating, and later ratings add mItemId to the existing
        // record.
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RatedInfoItem ratedInfo = getRealm().where(RatedInfoItem.class).equalTo("userId", userId).findFirst();
                if (ratedInfo == null) {
                    RatedInfoItem infoItem = new RatedInfoItem(userId);
                    // copyToRealmOrUpdate returns the stored copy, so the item id is added to the
                    // record held in Realm.
                    realm.copyToRealmOrUpdate(infoItem).addRatedItem(mItemId);
                } else {
                    ratedInfo.addRatedItem(mItemId);
                }
            }
        });
    }

    /**
     * Appends the returned rating to the stored item's ratings inside a transaction; if no item
     * with mItemId is in Realm, nothing is written.
     */
    private void addRatingToRealm(final InfoRating infoRating) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmInformationItem item = realm.where(RealmInformationItem.class).equalTo("id", mItemId).findFirst();
                if (item != null) {
                    item.getRatings().add(infoRating);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three views wired up in onViewCreated.
        switch (v.getId()) {
            case R.id.btnCancel:
                getActivity().onBackPressed();
                break;
            case R.id.btnSend:
                createRating();
                break;
            case R.id.flRating:
                openRatingChooser();
                break;
        }
    }

    /**
     * Supplies the chooser's five rows, where the row at position n shows n + 1 rating images at
     * mRatingSize. getItem returns null because the dialog's click handler only uses the position.
     */
    private class RatingAdapter extends BaseAdapter {
        static final int MAX_RATE = 5;

        @Override
        public int getCount() {
            return MAX_RATE;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, without reusing convertView.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_gadget_information_rate_spinner_item, parent, false);

            RatingView ratingView = (RatingView) view.findViewById(R.id.ratingView);
            ratingView.setRating(position + 1);
            ratingView.setHeight(mRatingSize);
            ratingView.loadImage(mImagePath);

            return view;
        }
    }
}
