/*
 * Builds the app's main screen: a RecyclerView of top-level, finished gadgets read from Realm,
 * with a header (logo, photo, rotating free banner) and a footer (powered-by block, like button),
 * plus a booking popup, share and profile menu items and an optional action-bar search view.
 * onCreate starts the geofence and stamp location work, which lasts for the fragment's lifetime.
 * onCreateView picks a layout from the mobile theme, fills the header and footer, then starts an
 * async Realm query whose change listener refreshes an adapter chosen from the same theme. Gadget
 * taps go to the host activity, which must implement OnGadgetFragmentInteractionListener. Logout
 * clears tokens, the stored login row and stamp data, then either shows the login screen or hides
 * the profile item.
 */
package com.lannoren.appmakerstorenative.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.SearchActivity;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterHongKong;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterLondon;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterMonteCarlo;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterNewYork;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterSydney;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListBaseAdapter;
import com.lannoren.appmakerstorenative.adapters.gadget_list.OnGadgetItemClickListener;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.request.EndUserExistsRequest;
import com.lannoren.appmakerstorenative.data.realm.Banner;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmAdmobItem;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.lannoren.appmakerstorenative.data.realm.RealmStampHistory;
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiGeofencesRetainFragment;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampGeo;
import com.lannoren.appmakerstorenative.glide_transformations.FreeBannerBitmapTransformation;
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation;
import com.lannoren.appmakerstorenative.managers.CredentialsManager;
import com.lannoren.appmakerstorenative.managers.FacebookManager;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.lannoren.appmakerstorenative.view.BookingPopupView;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.share.widget.LikeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Serves as the adapter's click listener and as the change listener of its own gadget query, so
 * `this` is registered in loadGadgets and removed in onDestroyView.
 */
public class GadgetListFragment extends BaseAppFragment
        implements OnGadgetItemClickListener, RealmChangeListener<RealmResults<RealmGadget>> {

    public static final String TAG = "GadgetList";

    /**
     * Used both as the gap between banner rotations and as the wait before the first rotation in
     * initBanners.
     */
    public static final int FREE_BANNER_DELAY_MILLIS = 2000;
    /**
     * Default prefix of the share message; it ends in a space so the store address that follows
     * does not run into the words, and checkAppStatus may replace it.
     */
    public static final String SHARE_TEXT = "Check out this cool app! ";
    public static final String SHARE_ADDRESS = "https://play.google.com/store/apps/details?id=";

    private RecyclerView rvGadgets;
    private ImageView ivFreeBanner;
    private View headerView;
    private View footerView;

    private BookingPopupView bookingPopup;

    private OnGadgetFragmentInteractionListener mGadgetInteractionListener;
    /**
     * Exists only when there is more than one banner; a previous instance is killed before a new
     * one is made.
     */
    private IteratorImageBannerRunnable mBannerRunnable;
    private Handler mBannerHandler;
    /**
     * Kept so onDestroyView can remove the change listener from the same results object it was
     * added to.
     */
    private RealmResults<RealmGadget> mGadgetResults;
    /**
     * Null until setListData first runs for a view; onDestroyView sets it back to null so the next
     * view builds a new adapter.
     */
    private GadgetListBaseAdapter mGadgetsAdapter;
    /**
     * Assigned in onCreateOptionsMenu, so it is null until the menu exists; setUserMenuEnabled
     * checks for that.
     */
    private MenuItem mProfileMenuItem;
    private StampGeo mStampGeo;

    private String mSharingText = SHARE_TEXT;
    /**
     * Set in onCreateView, with "hong_kong" used when settings return null; it chooses the layout
     * there and the layout manager and adapter in setListData.
     */
    private String mMobileTheme;

    public static GadgetListFragment newInstance() {
        return new GadgetListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        // Initialized here so adjustFacebookLike can set the application ID and use LikeView later
        // in onCreateView.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        enableLegacyOverflowMenu();
        addPoiFragment();
        // mStampGeo must exist before onCreateView, which asks it for the location settings
        // resolver.
        initStampGeo();
    }

    private void initStampGeo() {
        mStampGeo = new StampGeo(getActivity());
        mStampGeo.start();
    }

    private void addPoiFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        Fragment poiFragment = new PoiGeofencesRetainFragment();
        // The retained geofence fragment has no view and is added under a tag, once: after a
        // rotation the retained one is still there. Committing with state loss allowed avoids an
        // exception if the state was already saved.
        if (fragmentManager.findFragmentByTag("GeofencesInstance") == null) {
            fragmentManager.beginTransaction().add(poiFragment, "GeofencesInstance").commitAllowingStateLoss();
        }
    }

    /**
     * On API levels below 19, sets ViewConfiguration's private field sHasPermanentMenuKey to false
     * through reflection, so the action bar shows an overflow button even on devices with a
     * hardware menu key; any reflection failure is swallowed and the menu keeps its default form.
     */
    private void enableLegacyOverflowMenu() {
        if (Build.VERSION.SDK_INT < 19) {
            try {
                ViewConfiguration config = ViewConfiguration.get(getActivity());
                Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
                if (menuKeyField != null) {
                    menuKeyField.setAccessible(true);
                    menuKeyField.setBoolean(config, false);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Steps run in order: the header and footer must be found or inflated before the loaders look
     * up their children, and mMobileTheme must be set before loadGadgets reaches setListData.
     */
    @SuppressLint("CutPasteId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ActionBarUtils.show(getActivity(), true);

        View rootView;

        AppContentSettings appContentSettings = AppContentSettings.getInstance();

        mMobileTheme = appContentSettings.getMobileTheme();
        if (mMobileTheme == null) {
            mMobileTheme = "hong_kong";
        }


        // The "theme3" layout holds its header and footer containers inside the root view; the
        // other themes inflate them as separate views that setListData hands to the adapter.
        if (mMobileTheme.equals("theme3")) {
            rootView = inflater.inflate(R.layout.fragment_gadget_list_new_york, container, false);
            rootView.findViewById(R.id.horizont_layout).setBackgroundColor(appContentSettings.getMainBackgroundColor());

            headerView = rootView.findViewById(R.id.headerContainer);
            footerView = rootView.findViewById(R.id.footerContainer);

        } else {
            rootView = inflater.inflate(R.layout.fragment_gadget_list, container, false);
            headerView = inflater.inflate(R.layout.fragment_gadget_list_header, container, false);
            footerView = inflater.inflate(R.layout.fragment_gadget_list_footer, container, false);
        }

        rvGadgets = (RecyclerView) rootView.findViewById(R.id.rvGadgets);

        ImageView ivLogo = (ImageView) headerView.findViewById(R.id.logo);
        ImageView ivPhoto = (ImageView) headerView.findViewById(R.id.photo);
        // The banner view may be absent from a header layout; initBanners and setImageAndUrl both
        // return early when it is null.
        ivFreeBanner = (ImageView) headerView.findViewById(R.id.free_banner);


        List<Banner> banners = appContentSettings.getBanners();

        glideLoad(appContentSettings.getLogo(), ivLogo, true);
        glideLoad(appContentSettings.getPhoto(), ivPhoto, false);

        bookingPopup = (BookingPopupView) rootView.findViewById(R.id.bookingPopup);
        SlidingUpPanelLayout panelLayout = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout);
        // The popup is attached to the sliding panel layout of this screen.
        bookingPopup.init(panelLayout, true);
        bookingPopup.setBackgroundColor(AppContentSettings.getInstance().getBackgroundColor());


        // The listener was set in onAttach, and StampGeo was created in onCreate, so both are in
        // place here; the host receives the resolver so it can act on location settings.
        mGadgetInteractionListener.onLocationSettingsResolverSet(mStampGeo.getLocationSettingsApiResolver());

        checkWhetherUserExists();
        adjustPoweredByAms();
        initBanners(banners);

        adjustFacebookLike();
        adjustAdmob();
        loadGadgets();

        return rootView;
    }

    private void adjustAdmob() {
        // Only the first stored ad item is read; no ad is requested when none exists or its main
        // unit ID is empty.
        final RealmAdmobItem realmAdmobItem = getRealm().where(RealmAdmobItem.class).findFirst();

        if (realmAdmobItem != null && !TextUtils.isEmpty(realmAdmobItem.getMainAdUnitId())) {
            String mainUnitId = realmAdmobItem.getMainAdUnitId();
            final InterstitialAd interstitialAd = new InterstitialAd(getActivity());
            interstitialAd.setAdUnitId(mainUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // The interstitial is shown as soon as it has loaded, so each onCreateView call can
            // show one ad.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    interstitialAd.show();
                }
            });
        }
    }

    private void adjustFacebookLike() {
        // The like button is set up only when at least one gadget has the key "fblike".
        long countFacebookLike = getRealm().where(RealmGadget.class).equalTo("key", "fblike").count();
        if (countFacebookLike != 0) {
            String facebookAppId = CredentialsManager.getFacebookAppId(getActivity());
            // Falls back from the app's own ID to the domain-level ID; if both are empty the
            // button keeps its layout visibility.
            if (TextUtils.isEmpty(facebookAppId)) {
                facebookAppId = CredentialsManager.getDomainFacebookAppId(getActivity());
            }
            if (! TextUtils.isEmpty(facebookAppId)) {
                FacebookSdk.setApplicationId(facebookAppId);
                LikeView likeButton = (LikeView) footerView.findViewById(R.id.likeView);
                likeButton.setFragment(this);
                int padding = (int) getResources().getDimension(R.dimen.facebook_like_button_padding);
                likeButton.setPadding(padding, padding, padding, padding);
                // The liked object is a fixed site path ending in the api_key string resource.
                String uriLike = "http://app.site.example/sites/app/" + getString(R.string.api_key);
                likeButton.setObjectIdAndType(uriLike, LikeView.ObjectType.DEFAULT);
                likeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void adjustPoweredByAms() {
        RealmAppStatus appSettings = RealmAppStatus.getInstance();
        // When the flag is false, the whole powered-by block keeps its layout state.
        boolean poweredByAms = appSettings.isPoweredByAms();



        if (poweredByAms) {
            TextView tvPoweredBy = (TextView) footerView.findViewById(R.id.tvPoweredBy);
            final TextView tvPoweredByAms = (TextView) footerView.findViewById(R.id.tvPoweredByLannoren);
            ImageView ivPoweredByLogo = (ImageView) footerView.findViewById(R.id.ivPoweredByLogo);

            // Text colors are chosen for contrast: black with a white shadow on a light main
            // color, white with a black shadow otherwise.
            if (AppContentSettings.getInstance().isMainLight()) {
                tvPoweredBy.setTextColor(Color.BLACK);
                tvPoweredBy.setShadowLayer(2, 1, 1, Color.WHITE);
                tvPoweredByAms.setTextColor(Color.BLACK);
                tvPoweredByAms.setShadowLayer(2, 1, 1, Color.WHITE);
            } else {
                tvPoweredBy.setTextColor(Color.WHITE);
                tvPoweredBy.setShadowLayer(2, 1, 1, Color.BLACK);
                tvPoweredByAms.setTextColor(Color.WHITE);
                tvPoweredByAms.setShadowLayer(2, 1, 1, Color.BLACK);
            }

            // The same URI gives the host shown as the label and the target opened on click.
            final Uri apiUri = Uri.parse("http://app.site.example");
            // show the site host unless the app runs on the platform's own domain
            if (!"http://app.site.example".contains("builder.example")) {
                tvPoweredByAms.setText(" " + apiUri.getHost());
            }

            LinearLayout llContainerPoweredByAms = (LinearLayout) footerView.findViewById(R.id.llContainerPoweredByAms);
            llContainerPoweredByAms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, apiUri);
                        startActivity(myIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            String poweredByLogoUrl = RealmAppStatus.getInstance().getPoweredByUrl();
            // When a logo URL is set, the logo image replaces the text label.
            if (!TextUtils.isEmpty(poweredByLogoUrl)) {
                Glide.with(this).load(poweredByLogoUrl).into(ivPoweredByLogo);
                tvPoweredByAms.setVisibility(View.GONE);
                ivPoweredByLogo.setVisibility(View.VISIBLE);
            }
            llContainerPoweredByAms.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the first banner at once and rotates only when there are two or more. For example,
     * with banners A, B and C, A shows now, then B after 2000 ms, then C, then A again.
     */
    private void initBanners(List<Banner> banners) {
        if (ivFreeBanner == null) {
            return;
        }
        if (banners == null || banners.isEmpty()) {
            ivFreeBanner.setVisibility(View.GONE);
            return;
        }
        ivFreeBanner.setVisibility(View.VISIBLE);
        Banner banner = banners.get(0);
        setImageAndUrl(banner);
        // Killing the old runnable keeps two rotations from taking turns on the same image view.
        if (mBannerRunnable != null) {
            mBannerRunnable.kill();
        }

        if (banners.size() > 1) {
            mBannerHandler = new Handler();
            // The runnable starts at index 1 because banner 0 is already on screen.
            mBannerRunnable = new IteratorImageBannerRunnable(banners);
            mBannerHandler.postDelayed(mBannerRunnable, FREE_BANNER_DELAY_MILLIS);
        }
    }

    /**
     * Called from onCreateOptionsMenu and only when in-app search is enabled. The new search view
     * becomes the action bar's custom view, and its searchable info sends queries to
     * SearchActivity.
     */
    private void initSearchView() {
        RealmAppStatus appStatusSettings = RealmAppStatus.getInstance();
        if (appStatusSettings.isSearchInAppAvailable()) {
            AppContentSettings appContentSettings = AppContentSettings.getInstance();
            SearchView searchView = new SearchView(getActivity());
            ActionBar actionBar = getSupportActivity().getSupportActionBar();
            actionBar.setCustomView(searchView);
            actionBar.setDisplayShowCustomEnabled(true);
            searchView.setGravity(Gravity.LEFT);

            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(getActivity(), SearchActivity.class)));
            searchView.setVisibility(View.VISIBLE);

            // The search view's inner text field and icon are restyled: black text on a drawable
            // background, and a dark icon on a light main color or a light icon otherwise.
            EditText textView = (EditText) searchView.findViewById(R.id.search_src_text);
            textView.setTextColor(Color.BLACK);
            textView.setHintTextColor(Color.GRAY);
            textView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.background_searchview));
            searchView.setBackgroundColor(Color.TRANSPARENT);

            ImageView imgIcon = (ImageView) searchView.findViewById(R.id.search_button);
            imgIcon.setImageResource(
                    appContentSettings.isMainLight()
                            ? R.drawable.ic_search_dark
                            : R.drawable.ic_search_light
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the profile item again when returning, for example after logging in; this path
        // only turns the item on and never hides it.
        checkUserMenuStatus();
    }

    private void loadGadgets() {
        // Selects top-level (isSub false), finished gadgets in ascending position. The async query
        // starts empty and calls onChange once it has loaded and again on each later change.
        mGadgetResults = getRealm().where(RealmGadget.class)
                .equalTo("isSub", false)
                .equalTo("isFinished", true)
                .findAllSortedAsync("position");
        // Called right away with the still-empty results so the adapter, header and footer appear
        // at once.
        setListData(mGadgetResults);
        mGadgetResults.addChangeListener(this);
        checkAppStatus();
        initBookingPopup();
    }

    private void initBookingPopup() {
        // Uses the first settings object marked bannerIsOnMain; when there is none, the popup
        // keeps its state from init.
        GadgetSettings gadgetSettings = getRealm().where(GadgetSettings.class).equalTo("bannerIsOnMain", true).findFirst();
        if (gadgetSettings != null) {
            bookingPopup.setFromSettings(gadgetSettings);
        }
    }

    @Override
    public void onChange(RealmResults<RealmGadget> gadgets) {
        setListData(gadgets);
    }

    /**
     * The adapter is built only on the first call for a view and is given the live results. Later
     * calls, such as a Realm change after the async query loads, only call notifyDataSetChanged and
     * never pass the new list in. The layout manager and adapter type are chosen once per view from
     * mMobileTheme.
     */
    private void setListData(List<RealmGadget> gadgets) {

        if (mGadgetsAdapter != null) {
            mGadgetsAdapter.notifyDataSetChanged();
        } else {
            rvGadgets.setItemAnimator(new DefaultItemAnimator());
            rvGadgets.setNestedScrollingEnabled(false);

            // "hong_kong" and "theme1" get vertical lists, "theme2" a two-column grid, "theme3" a
            // horizontal list, and any other value a vertical list with the London adapter.
            switch ( mMobileTheme ) {
                case "hong_kong":
                    rvGadgets.setLayoutManager(new LinearLayoutManager(getActivity()));

                    mGadgetsAdapter = new GadgetListAdapterHongKong(getActivity());
                    break;
                case "theme1":
                    rvGadgets.setLayoutManager(new LinearLayoutManager(getActivity()));

                    mGadgetsAdapter = new GadgetListAdapterSydney(getActivity());
                    break;
                case "theme2":
                    mGadgetsAdapter = new GadgetListAdapterMonteCarlo(getActivity());

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            int itemCount = mGadgetsAdapter.getItemCount();
                            // The first and last rows span both columns. For example, with an
                            // adapter count of 6, positions 0 and 5 are full width and positions 1
                            // to 4 form two rows of two.
                            if (position == 0 || position == itemCount - 1) {
                                return 2;
                            }
                            return 1;
                        }
                    });
                    rvGadgets.setLayoutManager(gridLayoutManager);
                    break;
                case "theme3":
                    rvGadgets.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

                    mGadgetsAdapter = new GadgetListAdapterNewYork(getActivity());
                    break;
                default:
                    rvGadgets.setLayoutManager(new LinearLayoutManager(getActivity()));

                    mGadgetsAdapter = new GadgetListAdapterLondon(getActivity());
                    break;
            }

            mGadgetsAdapter.setOnGadgetItemClickListener(this);

            // For "theme3" the header and footer already sit in the root layout, so only the other
            // themes hand them to the adapter.
            if ( ! mMobileTheme.equals("theme3")) {
                mGadgetsAdapter.setHeaderView(headerView);
                mGadgetsAdapter.setFooterView(footerView);
            }

            rvGadgets.setAdapter(mGadgetsAdapter);
            // The adapter receives the live results object here; because the results update
            // themselves, later calls only need notifyDataSetChanged.
            mGadgetsAdapter.setData(gadgets);
        }
    }


    /**
     * A non-empty server sharing text replaces the default and gets a trailing space so the store
     * address does not run into it.
     */
    private void checkAppStatus() {
        RealmAppStatus appStatus = RealmAppStatus.getInstance();
        if (appStatus != null) {
            String sharingText = appStatus.getSharingText();
            if (!TextUtils.isEmpty(sharingText)) {
                mSharingText = sharingText + " ";
            }
        }
    }

    /**
     * Returns false and leaves the view's visibility alone when the photo or its original URL is
     * null. The logo is loaded as a bitmap and passed through LogoTransformation, while the photo
     * loads as is.
     */
    private boolean glideLoad(Photo image, ImageView view, boolean islogo) {
        if (image == null) return false;
        final String imageUrl = image.getOriginal();
        if (imageUrl == null) return false;

        view.setVisibility(View.VISIBLE);
        if (islogo) {
            Glide.with(getActivity())
                    .load(imageUrl)
                    .asBitmap()
                    .transform(new LogoTransformation(getActivity()))
                    .into(view);
        } else {
            Glide.with(getActivity())
                    .load(imageUrl)
                    .into(view);
        }
        return true;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_gadget_list, menu);
        // The profile item must be found before checkUserMenuStatus can change it.
        mProfileMenuItem = menu.findItem(R.id.menu_item_profile);
        checkUserMenuStatus();

        initSearchView();
    }

    private void checkUserMenuStatus() {
        // Only turns the item on; the only place it is hidden is the non-protected branch of
        // logout.
        boolean loggedIn = DataStore.LoginUser.isAuthorized();
        if (loggedIn) {
            setUserMenuEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_profile:
                // Without a token the user goes to login, otherwise to the profile; both start
                // from this fragment so the result comes back to onActivityResult.
                if (DataStore.LoginUser.getToken() == null) {
                    ShowUserActivity.startWithLogin(this);
                } else {
                    ShowUserActivity.startShowProfile(this);
                }
                break;
            case R.id.menu_item_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The message is the sharing text, then the store address, then this app's package
                // name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, mSharingText + SHARE_ADDRESS + getActivity().getPackageName());
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
                break;
        }
        // Returns true for every item, including ids that no case handles.
        return true;
    }

    /**
     * Only runs for an authorized user: if the server reports that the user no longer exists,
     * logout runs, and a failed request is ignored so the user stays logged in.
     */
    private void checkWhetherUserExists() {
        if (DataStore.LoginUser.isAuthorized()) {
            EndUserExistsRequest endUserExistsRequest = new EndUserExistsRequest(getActivity());
            getSpiceManager().execute(endUserExistsRequest, new RequestListener<Boolean>() {
                @Override
                public void onRequestFailure(SpiceException spiceException) {
                }

                @Override
                public void onRequestSuccess(Boolean exists) {
                    if (!exists) {
                        logout();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile screen asks for logout by returning RESULT_LOGOUT for its request code.
        if (requestCode == ShowUserActivity.REQUEST_CODE && resultCode == ShowUserActivity.RESULT_LOGOUT) {
            logout();
        }
    }

    /**
     * Turns off the action bar custom view (the search view), clears the token in memory and the
     * session, logs out of Facebook, blanks the stored login row and deletes all issuance and
     * stamp history. Then it either replaces the screen with login or just hides the profile item.
     */
    private void logout() {
        ActionBar actionBar = getSupportActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
        }

        DataStore.LoginUser.setToken(null);
        DataStore.LoginUser.clearSessionToken(getActivity());
        FacebookManager.logout(getActivity().getApplicationContext());

        Cursor cur = getActivity().getContentResolver().query(AppProvider.contentUriNoNotify("login_user"), null, null, null, null);

        ContentValues values = new ContentValues();
        values.put("token", (byte[]) null);

        // Sets the token to null in the first row found, matched by its _id; when the table is
        // empty, a new row with a null token is inserted instead.
        if (cur.moveToFirst()) {
            String id = cur.getString(cur.getColumnIndex("_id"));
            getActivity().getContentResolver().update(AppProvider.contentUriNoNotify("login_user"), values, "_id = ?", new String[]{id});
        } else {
            getActivity().getContentResolver().insert(AppProvider.contentUriNoNotify("login_user"), values);
        }

        cur.close();

        // Deletes every RealmIssuance and RealmStampHistory object in one transaction.
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(RealmIssuance.class);
                realm.delete(RealmStampHistory.class);
            }
        });

        RealmAppStatus appInfo = RealmAppStatus.getInstance();
        boolean isProtection = false;
        if (appInfo != null) {
            isProtection = appInfo.isProtection();
        }
        // Protection counts as off when no app status is stored.
        if (isProtection) {
            // LoginFragment is given this class's canonical name as its first argument.
            Fragment loginFragment =
                    LoginFragment.newInstance(GadgetListFragment.class.getCanonicalName(), null);

            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.container, loginFragment)
                    .commit();
        } else {
            setUserMenuEnabled(false);
        }
    }

    private void setUserMenuEnabled(boolean enabled) {
        if (mProfileMenuItem != null) {
            mProfileMenuItem.setVisible(enabled);
        }
    }

    @Override
    public void onGadgetClicked(RealmGadget gadget) {
        // A null gadget is ignored, and after onDetach the listener is null, so the click is
        // dropped.
        if (gadget == null) {
            return;
        }
        String key = gadget.getKey();
        if (mGadgetInteractionListener != null) {
            mGadgetInteractionListener.onNewGadgetSelected(key, gadget.getId());
        }
    }

    private void setImageAndUrl(Banner banner) {
        if (ivFreeBanner == null) {
            return;
        }
        String urlImage;
        // The isTablet bool resource picks the regular URL from the banner's tablet images or from
        // its mobile images.
        if ( getResources().getBoolean(R.bool.isTablet) ) {
            urlImage = banner.getImages().getRegular();
        } else {
            urlImage = banner.getMobileImages().getRegular();
        }

        Glide.with(getActivity())
                .load(urlImage)
                .asBitmap()
                .transform(new FreeBannerBitmapTransformation(getActivity()))
                .into(ivFreeBanner);

        // Clickable is reset first so that, during rotation, only banners with a URL react to
        // taps.
        ivFreeBanner.setClickable(false);
        final String url = banner.getUrl();
        if (!TextUtils.isEmpty(url)) {
            ivFreeBanner.setClickable(true);
            ivFreeBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement the interaction interface; otherwise the cast fails
            // and is rethrown with a clearer message.
            mGadgetInteractionListener = (OnGadgetFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks arriving after detach, such as onGadgetClicked, skip the host.
        mGadgetInteractionListener = null;
    }

    @Override
    public void onDestroyView() {
        if (bookingPopup != null) {
            // Lets the popup do its own cleanup before the view goes away.
            bookingPopup.onDestroyView();
        }
        // Each view loads its own results and builds its own adapter (a view made again from the
        // back stack gets new ones), so this view's listener and adapter go with it.
        if (mGadgetResults != null) {
            mGadgetResults.removeChangeListener(this);
        }
        mGadgetsAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // StampGeo is created for the fragment's lifetime, so its updates are released here rather
        // than in onDestroyView.
        if (mStampGeo != null) {
            mStampGeo.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Cycles through the banners: count is the index of the next banner and size is fixed when the
     * runnable is built. For example, with size 3 it shows index 1, then 2, then resets to 0, then
     * 1 again, reposting itself each time.
     */
    private class IteratorImageBannerRunnable implements Runnable {
        private int count;
        private int size;
        private List<Banner> bannerList;

        private boolean shutdown;

        private IteratorImageBannerRunnable(List<Banner> bannerList) {
            count = 1;
            shutdown = false;
            this.bannerList = bannerList;
            size = this.bannerList.size();
        }

        @Override
        public void run() {
            // Returning without reposting ends the chain, so after kill or once the activity is
            // gone the rotation stops for good.
            if (shutdown) return;
            Activity activity = getActivity();
            if (activity == null) return;
            // Wrapping happens before the read, so count never goes past the last index.
            if (count == size) {
                count = 0;
            }

            Banner banner = bannerList.get(count++);
            setImageAndUrl(banner);
            mBannerHandler.postDelayed(this, FREE_BANNER_DELAY_MILLIS);
        }

        public void kill() {
            shutdown = true;
        }
    }
}
