/*
 * Routes a request to build or refresh a stored Realm object from a JSONObject to the proxy class
 * that knows that model's fields. The single method first validates the requested model class,
 * then walks a fixed chain of exact class comparisons. It passes the realm, the JSON and the
 * update flag unchanged to the matching proxy's static createOrUpdateUsingJsonObject and casts the
 * result back to the caller's generic type. A class with no branch ends in the exception built by
 * getMissingProxyClassException. No state is kept between calls, because everything the proxies
 * need arrives as arguments.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.entity.BookingService;
import com.lannoren.appmakerstorenative.data.entity.ConditionalLogicContainer;
import com.lannoren.appmakerstorenative.data.entity.ConditionalLogicFormEditor;
import com.lannoren.appmakerstorenative.data.entity.Discount;
import com.lannoren.appmakerstorenative.data.entity.FormEditorLocation;
import com.lannoren.appmakerstorenative.data.entity.Info;
import com.lannoren.appmakerstorenative.data.realm.AboutUsLocation;
import com.lannoren.appmakerstorenative.data.realm.AppPublishData;
import com.lannoren.appmakerstorenative.data.realm.Banner;
import com.lannoren.appmakerstorenative.data.realm.BannerImage;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.Currency;
import com.lannoren.appmakerstorenative.data.realm.CustomOrderField;
import com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField;
import com.lannoren.appmakerstorenative.data.realm.DeliveryOption;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.EndUserField;
import com.lannoren.appmakerstorenative.data.realm.EventStatus;
import com.lannoren.appmakerstorenative.data.realm.ForecastSettings;
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.PointDetails;
import com.lannoren.appmakerstorenative.data.realm.Points;
import com.lannoren.appmakerstorenative.data.realm.PoweredByInfo;
import com.lannoren.appmakerstorenative.data.realm.PromoGadget;
import com.lannoren.appmakerstorenative.data.realm.RatedInfoItem;
import com.lannoren.appmakerstorenative.data.realm.RealmAboutUsItem;
import com.lannoren.appmakerstorenative.data.realm.RealmAdmobItem;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmBlogItem;
import com.lannoren.appmakerstorenative.data.realm.RealmBookingItem;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.data.realm.RealmEmployeesItem;
import com.lannoren.appmakerstorenative.data.realm.RealmEventsItem;
import com.lannoren.appmakerstorenative.data.realm.RealmFacebookItem;
import com.lannoren.appmakerstorenative.data.realm.RealmFlickrItem;
import com.lannoren.appmakerstorenative.data.realm.RealmForecastItem;
import com.lannoren.appmakerstorenative.data.realm.RealmFormEditorItem;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.data.realm.RealmGoodsItem;
import com.lannoren.appmakerstorenative.data.realm.RealmGotowebItem;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.realm.RealmInstagramItem;
import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.lannoren.appmakerstorenative.data.realm.RealmLinksItem;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.RealmNewsItem;
import com.lannoren.appmakerstorenative.data.realm.RealmPhotoItem;
import com.lannoren.appmakerstorenative.data.realm.RealmPodcastsItem;
import com.lannoren.appmakerstorenative.data.realm.RealmPoiItem;
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent;
import com.lannoren.appmakerstorenative.data.realm.RealmPromoItem;
import com.lannoren.appmakerstorenative.data.realm.RealmQrcodeItem;
import com.lannoren.appmakerstorenative.data.realm.RealmRadioItem;
import com.lannoren.appmakerstorenative.data.realm.RealmStampHistory;
import com.lannoren.appmakerstorenative.data.realm.RealmStampItem;
import com.lannoren.appmakerstorenative.data.realm.RealmStampLocation;
import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.RealmTelegramItem;
import com.lannoren.appmakerstorenative.data.realm.RealmTwitterItem;
import com.lannoren.appmakerstorenative.data.realm.RealmUser;
import com.lannoren.appmakerstorenative.data.realm.RealmYoutubeItem;
import com.lannoren.appmakerstorenative.data.realm.RssItem;
import com.lannoren.appmakerstorenative.data.realm.Rules;
import com.lannoren.appmakerstorenative.data.realm.ServerCorrelation;
import com.lannoren.appmakerstorenative.data.realm.Setting;
import com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields;
import com.lannoren.appmakerstorenative.data.realm.SettingsTexts;
import com.lannoren.appmakerstorenative.data.realm.Status;
import com.lannoren.appmakerstorenative.data.realm.SubProduct;
import com.lannoren.appmakerstorenative.data.realm.TADropDown;
import com.lannoren.appmakerstorenative.data.realm.TADropDownOption;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;
import com.lannoren.appmakerstorenative.gadgets.events.GroupStatus;
import com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem;
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorItemKeep;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence;
import com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeControllerSettings;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser;
import com.lannoren.appmakerstorenative.gadgets.you_tube.YouTubeChannel;
import com.lannoren.appmakerstorenative.gadgets.you_tube.YouTubeChannelVideo;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private and placed in io.realm, because the proxy classes it calls are named without
 * imports and must sit in this same package for the code to compile. It declares no fields, so one
 * instance can serve any number of calls and each result depends only on the arguments. The
 * RealmModule annotation is the library's marker for a module of model classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Generic over E so callers get back the exact model type they asked for: passing
     * RealmUser.class yields a RealmUser with no cast at the call site. The update flag is never
     * read here; it is forwarded as is to the chosen proxy, which alone decides what it means.
     * JSONException is only declared and nothing is caught, so a parse failure inside a proxy
     * reaches the caller unchanged. The realm is also only forwarded: this method neither begins
     * nor ends a transaction, so the caller must have the realm in whatever state the proxy's
     * write needs.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // The inherited check runs before any comparison, so clazz gets the base mediator's
        // validation first instead of walking all ninety-two branches and only then reaching the
        // missing-proxy exception at the end.
        checkClass(clazz);

        // Each branch compares Class objects with equals, which for Class means the very same
        // class, so only the exact model class matches. A subclass, or a proxy class such as
        // SubProductRealmProxy.class, finds no branch and falls through to the throw. The chain is
        // searched top to bottom, so its order affects only speed and not the result, as long as
        // no class appears twice; a duplicate would make the later branch unreachable.
        if (clazz.equals(SubProduct.class)) {
            // clazz.cast converts to E with a runtime check instead of an unchecked generic cast.
            // Because clazz has just been matched to SubProduct.class, any SubProduct the proxy
            // returns passes the check, and a null result passes through as null.
            return clazz.cast(SubProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmUser.class)) {
            // Same shape as the branch above: exact match, all three arguments forwarded
            // untouched, result cast back. A RealmUser request costs two comparisons because it is
            // second in the chain.
            return clazz.cast(RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Setting.class)) {
            return clazz.cast(SettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Info.class)) {
            return clazz.cast(InfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmStampLocation.class)) {
            return clazz.cast(RealmStampLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PromoGadget.class)) {
            return clazz.cast(PromoGadgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmCart.class)) {
            return clazz.cast(RealmCartRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLong.class)) {
            return clazz.cast(RealmLongRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InfoRating.class)) {
            return clazz.cast(InfoRatingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmNewsItem.class)) {
            return clazz.cast(RealmNewsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGotowebItem.class)) {
            return clazz.cast(RealmGotowebItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            return clazz.cast(RealmAboutUsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmStampHistory.class)) {
            return clazz.cast(RealmStampHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmYoutubeItem.class)) {
            return clazz.cast(RealmYoutubeItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TakeAwayPrice.class)) {
            return clazz.cast(TakeAwayPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormEditorLocation.class)) {
            return clazz.cast(FormEditorLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServerCorrelation.class)) {
            return clazz.cast(ServerCorrelationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AboutUsLocation.class)) {
            return clazz.cast(AboutUsLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmAdmobItem.class)) {
            return clazz.cast(RealmAdmobItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Banner.class)) {
            return clazz.cast(BannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Country.class)) {
            return clazz.cast(CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmFlickrItem.class)) {
            return clazz.cast(RealmFlickrItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EndUserCustomField.class)) {
            return clazz.cast(EndUserCustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EndUserField.class)) {
            return clazz.cast(EndUserFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmContact.class)) {
            return clazz.cast(RealmContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmBlogItem.class)) {
            return clazz.cast(RealmBlogItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmTelegramItem.class)) {
            return clazz.cast(RealmTelegramItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PoweredByInfo.class)) {
            return clazz.cast(PoweredByInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RssItem.class)) {
            return clazz.cast(RssItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RatedInfoItem.class)) {
            return clazz.cast(RatedInfoItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            return clazz.cast(RealmEmployeesItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGadgetItem.class)) {
            return clazz.cast(RealmGadgetItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmIssuance.class)) {
            return clazz.cast(RealmIssuanceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Rules.class)) {
            return clazz.cast(RulesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppPublishData.class)) {
            return clazz.cast(AppPublishDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Discount.class)) {
            return clazz.cast(DiscountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmAppContent.class)) {
            return clazz.cast(RealmAppContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            return clazz.cast(ConditionalLogicContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGadget.class)) {
            return clazz.cast(RealmGadgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            return clazz.cast(SettingsObligatoryFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmAppStatus.class)) {
            return clazz.cast(RealmAppStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmInformationItem.class)) {
            return clazz.cast(RealmInformationItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            return clazz.cast(PoiStoredGeofenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            return clazz.cast(FormEditorSelectOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TADropDownOption.class)) {
            return clazz.cast(TADropDownOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Status.class)) {
            return clazz.cast(StatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeliveryCustomField.class)) {
            return clazz.cast(DeliveryCustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmFacebookItem.class)) {
            return clazz.cast(RealmFacebookItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmTwitterItem.class)) {
            return clazz.cast(RealmTwitterItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastSettings.class)) {
            return clazz.cast(ForecastSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookingService.class)) {
            return clazz.cast(BookingServiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmForecastItem.class)) {
            return clazz.cast(RealmForecastItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TADropDown.class)) {
            return clazz.cast(TADropDownRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmBookingItem.class)) {
            return clazz.cast(RealmBookingItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            return clazz.cast(RealmFormEditorItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BannerImage.class)) {
            return clazz.cast(BannerImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RetweetedStatus.class)) {
            return clazz.cast(RetweetedStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            // The call is wrapped over two lines only for length. The arguments and their order
            // are the same as in every other branch: realm, then json, then update.
            return clazz.cast(ViewModeControllerSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json,
                update));
        } else if (clazz.equals(EventStatus.class)) {
            return clazz.cast(EventStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            return clazz.cast(RealmQrcodeItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPromoContent.class)) {
            return clazz.cast(RealmPromoContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLinksItem.class)) {
            return clazz.cast(RealmLinksItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            return clazz.cast(TakeAwayTabsGadgetItemsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmStampItem.class)) {
            return clazz.cast(RealmStampItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGoodsItem.class)) {
            return clazz.cast(RealmGoodsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TwitterResponse.class)) {
            return clazz.cast(TwitterResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            return clazz.cast(RealmPodcastsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupStatus.class)) {
            return clazz.cast(GroupStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmInstagramItem.class)) {
            return clazz.cast(RealmInstagramItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            return clazz.cast(ConditionalLogicFormEditorRealmProxy.createOrUpdateUsingJsonObject(realm, json,
                update));
        } else if (clazz.equals(TakeAwayStatus.class)) {
            return clazz.cast(TakeAwayStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPhotoItem.class)) {
            return clazz.cast(RealmPhotoItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WidgetUpdates.class)) {
            return clazz.cast(WidgetUpdatesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeliveryOption.class)) {
            return clazz.cast(DeliveryOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TwitterUser.class)) {
            return clazz.cast(TwitterUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPromoItem.class)) {
            return clazz.cast(RealmPromoItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmRadioItem.class)) {
            return clazz.cast(RealmRadioItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            return clazz.cast(YouTubeChannelVideoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GadgetSettings.class)) {
            return clazz.cast(GadgetSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            return clazz.cast(RealmTakeAwayItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Points.class)) {
            return clazz.cast(PointsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Currency.class)) {
            return clazz.cast(CurrencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPoiItem.class)) {
            return clazz.cast(RealmPoiItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomOrderField.class)) {
            return clazz.cast(CustomOrderFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            return clazz.cast(FormEditorItemKeepRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmEventsItem.class)) {
            return clazz.cast(RealmEventsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FlickrItem.class)) {
            return clazz.cast(FlickrItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PointDetails.class)) {
            return clazz.cast(PointDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(YouTubeChannel.class)) {
            return clazz.cast(YouTubeChannelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SettingsTexts.class)) {
            return clazz.cast(SettingsTextsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Photo.class)) {
            // Photo is the last of ninety-two branches, so a Photo request performs ninety-two
            // equals checks before reaching its proxy, while SubProduct at the top costs one. A
            // class appended here pays the most.
            return clazz.cast(PhotoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached only after every comparison fails, that is, for a class outside the chain. The
        // helper returns the exception rather than throwing it, so the throw here is what ends the
        // call, and it also lets the compiler see that every path returns or throws. A newly added
        // model class needs its own branch above, calling a proxy named like the others (the model
        // name followed by RealmProxy); otherwise every JSON request for it ends here.
        throw getMissingProxyClassException(clazz);
    }

}
