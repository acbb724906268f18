/*
 * Shows a popup with the details of one information item, which it looks up by id in Realm and
 * keeps as a detached copy. onCreateView binds the views, loads the item, fills in the title,
 * address, photo, phone button and rating summary, and then attaches the click listeners. The
 * route button hands the item's coordinates to a hosting RouteActivity. The phone button opens a
 * tel: URI. The root container dismisses the popup, and the details area opens the item in
 * InformationMainFragment.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.view.RatingView;
import com.bumptech.glide.Glide;

import java.util.List;

public class MapPopupFragment extends BaseAppFragment implements View.OnClickListener {
    /**
     * Key for the item id, stored as a long by newInstance and read by extractArgs.
     */
    public static final String ARG_ITEM = "arg_item";

    private TextView tvTitle;
    private TextView tvAddress;
    private TextView tvDescription;
    private TextView tvRatingsCount;
    private FrameLayout flRootContainer;
    private RelativeLayout rlDetailsContainer;
    private ImageView ivIcon;
    private RatingView ratingView;
    private LinearLayout llRating;

    private Button btnRoute;
    private Button btnPhone;

    /**
     * Set by setViews to the first contact of type "phone" and read by makeCall, so it stays null
     * until setViews runs or when the item has no such contact.
     */
    private String phone;

    /**
     * Either a detached copy of the item or null when no item has the requested id; every use
     * outside getPhone checks it for null first.
     */
    private RealmInformationItem mItem;

    public static MapPopupFragment newInstance(long itemId) {
        Bundle args = new Bundle();
        args.putLong(ARG_ITEM, itemId);
        MapPopupFragment fragment = new MapPopupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_popup, container, false);

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvRatingsCount = (TextView) view.findViewById(R.id.tvRatingsCount);
        tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        tvDescription = (TextView) view.findViewById(R.id.tvDescription);
        btnRoute = (Button) view.findViewById(R.id.btnRoute);
        btnPhone = (Button) view.findViewById(R.id.btnPhone);
        flRootContainer = (FrameLayout) view.findViewById(R.id.flRootContainer);
        rlDetailsContainer = (RelativeLayout) view.findViewById(R.id.rlDetailsContainer);
        ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
        ratingView = (RatingView) view.findViewById(R.id.ratingView);
        llRating = (LinearLayout) view.findViewById(R.id.llRating);

        // Must run before setViews, which reads mItem, and before the listeners are attached, so
        // any click already sees the loaded item.
        extractArgs();

        setViews();

        btnRoute.setOnClickListener(this);
        btnPhone.setOnClickListener(this);
        flRootContainer.setOnClickListener(this);
        rlDetailsContainer.setOnClickListener(this);

        return view;
    }

    private void setViews() {
        if (mItem != null) {
            tvTitle.setText(mItem.getTitle());
            tvAddress.setText(mItem.getAddress());

            String image = mItem.getOriginalPhoto();

            // The photo is loaded and the icon made visible only for a non-empty URL; otherwise
            // the icon keeps whatever visibility the layout gives it.
            if (!TextUtils.isEmpty(image)) {
                Glide.with(this).load(image).into(ivIcon);
                ivIcon.setVisibility(View.VISIBLE);
            }

            // The button is shown only for a non-empty number, so makeCall never builds "tel:null"
            // from a missing contact.
            phone = getPhone();
            if (!TextUtils.isEmpty(phone)) {
                btnPhone.setVisibility(View.VISIBLE);
            }

            // The rating block appears only when there is at least one rating. For example, three
            // ratings show the average on the rating view and "(3)" as the count.
            if (mItem.getRatings() != null && !mItem.getRatings().isEmpty()) {
                llRating.setVisibility(View.VISIBLE);
                ratingView.setHeight(getResources().getDimensionPixelSize(R.dimen.info_gadget_small_rating_img_size));
                ratingView.setRating(InformationMainFragment.getAverageRating(mItem.getRatings()));
                String imageUrl = InformationMainFragment.getImageUrl(getRealm(), mItem.getGadgetId());
                ratingView.loadImage(imageUrl);
                tvRatingsCount.setText("(" + mItem.getRatings().size() + ")");
            }
        }
    }

    /**
     * Only called from setViews after the null check, so mItem is non-null here.
     */
    @Nullable
    private String getPhone() {
        List<RealmContact> contacts = mItem.getContacts();

        if (contacts != null) {
            for (RealmContact contact : contacts) {
                // The literal comes first so that a contact with a null type is skipped instead of
                // throwing. The first match wins, even if its value is empty.
                if ("phone".equals(contact.getItemType())) {
                    return contact.getValue();
                }
            }
        }
        return null;
    }

    private void extractArgs() {
        // getLong returns 0 when the key is missing, which happens if the fragment was not created
        // through newInstance.
        long itemId = getArguments().getLong(ARG_ITEM);

        // findFirst gives null when no item has this id, and mItem stays null. The detached copy
        // is kept so the popup does not depend on the Realm instance staying open.
        mItem = getRealm().where(RealmInformationItem.class).equalTo("id", itemId).findFirst();
        if (mItem != null) {
            mItem = getRealm().copyFromRealm(mItem);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRoute: {
                // Routing happens only when hosted by RouteActivity and the item still exists. The
                // popup is popped off the back stack in every case.
                if (getActivity() instanceof RouteActivity && mItem != null) {
                    ((RouteActivity)getActivity()).route(mItem.getLatitude(), mItem.getLongitude());
                }
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            }
            case R.id.btnPhone: {
                makeCall();
                break;
            }
            // RouteActivity adds this popup with addToBackStack, so popping the back stack removes
            // it and undoes its enter animation.
            case R.id.flRootContainer: {
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            }
            case R.id.rlDetailsContainer: {
                openItemDetails();
            }
        }
    }

    /**
     * The bundle uses the same "gadget_id" and "param_id" keys that RouteActivity.start passes, so
     * the details screen gets the item's gadget and its id as parent.
     */
    private void openItemDetails() {
        if (mItem != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("gadget_id", mItem.getGadgetId());
            bundle.putLong("param_id", mItem.getId());
            GadgetActivity.start(getActivity(), InformationMainFragment.class.getName(), bundle);
        }
    }

    /**
     * Asks the system to view the tel: URI built from the stored phone number instead of placing
     * the call itself.
     */
    private void makeCall() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("tel:" + phone));
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
    }
}
