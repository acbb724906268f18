/*
 * Loads one page of take-away items or categories for a widget, optionally narrowed to a category
 * and a search term. Absent filters are kept as null and passed to the service as null. The first
 * constructor uses 30 items per page. The second sets its own page size and never searches.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem.TakeAwayGadgetItemWrapper;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayGadgetItemsRequest extends RetrofitSpiceRequest<TakeAwayGadgetItemWrapper, LannorenApi> {
    /**
     * Default page size of the first constructor; TakeAwayNextCategoryRequest also divides by it
     * to count pages.
     */
    public static final int ITEMS_PER_PAGE = 30;
    /**
     * Constant values a caller can pass as elementType.
     */
    public static final String SHOW_ONLY_ITEMS = "items";
    public static final String SHOW_ONLY_CATEGORIES = "categories";
    private String apiVersion;
    private String appUid;
    private long widgetId;
    private Long categoryId;
    private int page;
    private String searchQuery;
    private String elementType;
    private Integer itemsCount;

    public TakeAwayGadgetItemsRequest(Context context, long widgetId, Long categoryId, int page, String searchQuery, String elementType) {
        super(TakeAwayGadgetItemWrapper.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.widgetId = widgetId;
        this.page = page;
        // An empty query is kept as null, so "" is never sent as a search term.
        if (!TextUtils.isEmpty(searchQuery)) {
            this.searchQuery = searchQuery;
        }
        this.elementType = elementType;
        // A category id of 0 is treated like null and leaves the category filter off.
        if (categoryId != null && categoryId != 0) {
            this.categoryId = categoryId;
        }
        this.itemsCount = ITEMS_PER_PAGE;
    }

    public TakeAwayGadgetItemsRequest(Context context, long widgetId, Long categoryId, int itemsCount, int page, String elementType) {
        this(context, widgetId, categoryId, page, null, elementType);
        // Replaces the default page size set by the delegated constructor; the search query passed
        // there is null.
        this.itemsCount = itemsCount;
    }

    @Override
    public TakeAwayGadgetItemWrapper loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        String searchParam = null;
        if (!TextUtils.isEmpty(searchQuery)) {
            // Whenever a query is present the search scope is "all_levels"; without a query both
            // the term and the scope are null.
            searchParam = "all_levels";
        }
        return getService().getTakeAwayGadgetItems(apiVersion, appUid, widgetId, categoryId, page, itemsCount, searchQuery, searchParam, elementType);
    }
}
