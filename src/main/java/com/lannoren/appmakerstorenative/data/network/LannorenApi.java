/*
 * Declares the back end's endpoints for Retrofit's synchronous style: each method returns the
 * parsed reply itself instead of taking a callback, so a call blocks its thread. The request
 * classes make these calls from loadDataFromNetwork through getService(), passing getApiVersion()
 * and, for app routes, getAppUid(). Methods that return Void expect no reply body the caller
 * needs. Requests that create or change something on the server turn retries off before calling,
 * so a failed write is never sent twice.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.AppCredentials;
import com.lannoren.appmakerstorenative.data.entity.EventsAllAttendsResponse;
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse;
import com.lannoren.appmakerstorenative.data.entity.LoginUserTokenResponse;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.realm.AppPublishData;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse;
import com.google.gson.JsonObject;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.MultipartTypedOutput;

/**
 * The app's back-end API. Every path carries the whole prefix, because the server URL has none;
 * app routes sit under /native/api/v{api_version}/apps/{app_key}. Ids that may be null are query
 * parameters, which Retrofit leaves out when null. POST and PUT calls always send a body.
 */
public interface LannorenApi {

    String APP = "/native/api/v{api_version}/apps/{app_key}";

    // App content

    @GET(APP + "/status.json")
    RealmAppStatus getAppStatusRequest(@Path("api_version") String apiVersion, @Path("app_key") String appUid);

    @GET(APP + "/publish_data.json")
    AppPublishData getAppPublishData(@Path("api_version") String apiVersion, @Path("app_key") String appUid);

    /**
     * The device id goes out as the udid query parameter, and a null id drops the parameter
     * entirely.
     */
    @GET(APP + "/content.json")
    RealmAppContent getAppContent(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                  @Query("udid") String androidId);

    /**
     * The long id is written into the path, so gadget 42 reads /widgets/42.json under the app
     * prefix.
     */
    @GET(APP + "/widgets/{id}.json")
    RealmGadget getGadget(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                          @Path("id") long gadgetId);

    /**
     * This path is built without APP, so it takes no app key and gives the same list for every
     * app.
     */
    @GET("/native/api/v{api_version}/countries.json")
    Country.CountryList getCountryItems(@Path("api_version") String apiVersion);

    // Credentials and end users

    @GET(APP + "/credentials.json")
    AppCredentials getAppCredentials(@Path("api_version") String apiVersion, @Path("app_key") String appUid);

    /**
     * The reply stays a raw JsonObject, so callers read its fields by name rather than through an
     * entity class.
     */
    @GET(APP + "/end_users/me/exist.json")
    JsonObject isUserExists(@Path("api_version") String apiVersion, @Path("app_key") String appUid);

    /**
     * Void means the reply body is not mapped; only success or failure reaches the caller.
     */
    @POST(APP + "/end_users/restore_password.json")
    Void restorePassword(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                         @Body JsonObject body);

    /**
     * The body is {"end_user": {"email"}}: a request for access to a protected app.
     */
    @POST(APP + "/end_users/request_access.json")
    Void requestAccess(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                       @Body JsonObject body);

    /**
     * The LoginModel is serialized whole as the request body.
     */
    @POST(APP + "/end_users/login.json")
    LoginUserTokenResponse endUserLogin(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                        @Body LoginModel loginModel);

    /**
     * The route names no user ("me"), so these parameters alone do not say which user is returned.
     */
    @GET(APP + "/end_users/me.json")
    DataStore.LoginUser getEndUserProfile(@Path("api_version") String apiVersion, @Path("app_key") String appUid);

    /**
     * The body is {"authentication": {"provider", "uid", "token"}}.
     */
    @POST(APP + "/end_users/me/authentications.json")
    SocialModel linkAuthentication(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                   @Body JsonObject body);

    /**
     * Unlinking sends no body; the provider string becomes a path segment.
     */
    @DELETE(APP + "/end_users/me/authentications/{provider}.json")
    SocialModel unlinkAuthentication(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                     @Path("provider") String provider);

    // Stamps

    @GET(APP + "/widgets/{wid}/stamps.json")
    StampResponse getStampItems(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                @Path("wid") long addedWidgetId, @Query("session_id") String sessionId);

    /**
     * Issuing a stamp needs both the widget id and the stamp id in the path, plus the session id
     * as a query parameter.
     */
    @POST(APP + "/widgets/{wid}/stamps/{id}/issuances.json")
    StampResponse.StampCreate createStamp(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                          @Path("wid") long addedWidgetId, @Path("id") long stampId,
                                          @Query("session_id") String sessionId, @Body JsonObject body);

    /**
     * Same parameters as createStamp; only the final path segment differs.
     */
    @POST(APP + "/widgets/{wid}/stamps/{id}/clear.json")
    StampResponse.StampCreate clearStamp(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                         @Path("wid") long addedWidgetId, @Path("id") long stampId,
                                         @Query("session_id") String sessionId, @Body JsonObject body);

    // Information gadget

    @POST(APP + "/widgets/{wid}/information_items.json")
    RealmInformationItem createInformationItem(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                               @Path("wid") long addedGadgetId, @Body JsonObject body);

    /**
     * The item id is in the path, so the JSON body carries only the fields being changed.
     */
    @PUT(APP + "/widgets/{wid}/information_items/{id}.json")
    RealmInformationItem updateInformationItem(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                               @Path("wid") long addedGadgetId, @Path("id") long itemId,
                                               @Body JsonObject body);

    /**
     * The multipart body is sent as it is, with its own multipart/form-data content type.
     */
    @PUT(APP + "/widgets/{wid}/information_items/{id}/photo.json")
    RealmInformationItem updateInformationItemImage(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                                    @Path("wid") long addedGadgetId, @Path("id") long itemId,
                                                    @Body MultipartTypedOutput body);

    /**
     * The rating is filed under both the widget and the information item.
     */
    @POST(APP + "/widgets/{wid}/information_items/{id}/ratings.json")
    InfoRating createInfoRating(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                @Path("wid") long gadgetId, @Path("id") long itemId, @Body JsonObject body);

    // Take-away

    @GET(APP + "/take_away/items.json")
    RealmTakeAwayItem.TakeAwayGadgetItemWrapper getTakeAwayGadgetItems(@Path("api_version") String apiVersion,
                                                                       @Path("app_key") String appUid,
                                                                       @Query("page") int page,
                                                                       @Query("per_page") int perPage,
                                                                       @Query("search") String searchQuery);

    /**
     * An overload of the app-wide item list; Retrofit goes by the method, not the name. The boxed
     * categoryId and itemsCount can be null and are then left out, while the int page is always
     * sent.
     */
    @GET(APP + "/widgets/{wid}/take_away/items.json")
    RealmTakeAwayItem.TakeAwayGadgetItemWrapper getTakeAwayGadgetItems(@Path("api_version") String apiVersion,
                                                                       @Path("app_key") String appUid,
                                                                       @Path("wid") long widgetId,
                                                                       @Query("category_id") Long categoryId,
                                                                       @Query("page") int page,
                                                                       @Query("per_page") Integer itemsCount,
                                                                       @Query("search") String searchQuery,
                                                                       @Query("search_param") String searchParam,
                                                                       @Query("show_only") String elementType);

    /**
     * Fetches one item by its id inside a take-away widget.
     */
    @GET(APP + "/widgets/{wid}/take_away/items/{id}.json")
    RealmTakeAwayItem getTakeAwayGadgetItem(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                            @Path("wid") long widgetId, @Path("id") long itemId);

    /**
     * The sequence_type string is sent as given; the server uses it to pick which category's items
     * come back.
     */
    @GET(APP + "/widgets/{wid}/take_away/categories/{cid}/sequence.json")
    RealmTakeAwayItem getTakeAwayNextCategoryItems(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                                   @Path("wid") long widgetId, @Path("cid") long categoryId,
                                                   @Query("sequence_type") String sequenceType);

    /**
     * Like the category sequence, but the route starts from an item id.
     */
    @GET(APP + "/widgets/{wid}/take_away/items/{id}/sequence.json")
    RealmTakeAwayItem getTakeAwayNextItem(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                          @Path("wid") long widgetId, @Path("id") long itemId,
                                          @Query("sequence_type") String sequenceType);

    /**
     * Returns the widget's tab structure in a single object.
     */
    @GET(APP + "/widgets/{wid}/take_away/tabs.json")
    TakeAwayTabsGadgetItems getTakeAwayTabsItems(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                                 @Path("wid") long widgetId);

    /**
     * The entity is serialized as the body, and the reply is mapped to TakeAwayAddToCartResponse.
     */
    @POST(APP + "/widgets/{wid}/take_away/cart/items.json")
    TakeAwayAddToCartResponse takeAwayAddToCart(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                                @Path("wid") long widgetId, @Body TakeAwayAddToCartEntity entity);

    /**
     * Replaces the cart contents with the entity's data; the reply body is not mapped.
     */
    @PUT(APP + "/widgets/{wid}/take_away/cart.json")
    Void takeAwayUpdateCartItems(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                 @Path("wid") long widgetId, @Body TakeAwayUpdateCartEntity entity);

    /**
     * Only reading and removing cart items send api_session_token; adding and updating the cart do
     * not take it.
     */
    @GET(APP + "/widgets/{wid}/take_away/cart.json")
    TakeAwayOrder takeAwayShowCart(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                   @Path("wid") long widgetId, @Query("api_session_token") String apiSessionToken);

    /**
     * The path needs both the item type and the item id, so removing type "x" with id 7 ends in
     * /items/x/7.json.
     */
    @DELETE(APP + "/widgets/{wid}/take_away/cart/items/{item_type}/{item_id}.json")
    Void takeAwayRemoveCartItem(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                @Path("wid") long widgetId, @Path("item_type") String itemType,
                                @Path("item_id") long itemId, @Query("api_session_token") String apiSessionToken);

    // Booking, events, promo, forecast

    /**
     * The booking is the booking form's JSON object; it is written with its runtime class, so this
     * interface does not depend on the form screen.
     */
    @POST(APP + "/widgets/{wid}/bookings.json")
    Void createBooking(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                       @Path("wid") long widgetId, @Body Object booking);

    /**
     * Attendees are listed per widget and event, with the device id as udid.
     */
    @GET(APP + "/widgets/{wid}/events/{event_id}/attends.json")
    EventsAllAttendsResponse getEventAllAttends(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                                @Path("wid") long widgetId, @Path("event_id") long eventId,
                                                @Query("udid") String udid);

    /**
     * This route has no widget segment, so the event id alone picks the event.
     */
    @GET(APP + "/events/{event_id}/check_status.json")
    EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList checkEventGuestStatus(
            @Path("api_version") String apiVersion, @Path("app_key") String appUid,
            @Path("event_id") long eventId, @Query("udid") String udid);

    /**
     * The body is {"attend": {"name"}}; the answer is the new attendance row.
     */
    @POST(APP + "/widgets/{wid}/events/{event_id}/attends.json")
    EventsCheckGuestStatusResponse attendEvent(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                               @Path("wid") long widgetId, @Path("event_id") long eventId,
                                               @Query("udid") String udid, @Body JsonObject body);

    /**
     * Deletes one attendance row by its own id, which differs from the event id.
     */
    @DELETE(APP + "/widgets/{wid}/events/{event_id}/attends/{id}.json")
    Void refuseEventAttend(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                           @Path("wid") long widgetId, @Path("event_id") long eventId,
                           @Path("id") long attendId, @Query("udid") String udid);

    /**
     * Promo content is fetched per widget under the app prefix.
     */
    @GET(APP + "/widgets/{wid}/promo.json")
    RealmPromoContent getPromoContent(@Path("api_version") String apiVersion, @Path("app_key") String appUid,
                                      @Path("wid") long widgetId);

    /**
     * Built without APP, so no app key is sent; latitude and longitude go out as strings exactly
     * as passed.
     */
    @GET("/native/api/v{api_version}/forecast.json")
    ForecastItem getForecastItem(@Path("api_version") String apiVersion, @Query("latitude") String latitude,
                                 @Query("longitude") String longitude, @Query("locale") String locale);
}
