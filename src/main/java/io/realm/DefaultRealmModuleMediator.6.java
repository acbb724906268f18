/*
 * Builds Realm proxy objects for the app's model classes. newInstance takes a requested model
 * class plus the realm, row and column info to bind, stores those in the shared object context,
 * and picks the matching generated proxy by exact class comparison. It returns that proxy cast to
 * the requested type. The context is cleared on every exit, so values placed there by one call
 * never reach the next one. getModelClasses returns the fixed set held in MODEL_CLASSES. The model
 * classes come from several packages (data entities, realm data and gadget-specific types), and
 * one chain of comparisons resolves them all.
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Maps each Realm model class to its generated proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Set returned unchanged by getModelClasses on every call. Because it is static and final,
     * every mediator instance shares the same object. newInstance never reads it and relies only
     * on its own branch chain, so adding a class here alone does not make newInstance able to
     * build it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Creates the proxy for clazz in three steps: fill the object context, find the branch whose
     * class equals clazz, and construct that proxy with no arguments. The realm, row, column info,
     * defaults flag and excluded field list are not used here beyond being stored in the context.
     * acceptDefaultValue and excludeFields pass through untouched, so whatever the caller supplies
     * is exactly what the context holds while the proxy is built. Any failure along the way still
     * reaches the finally block.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and reused for both set and clear. The clear in the
        // finally block therefore acts on the same instance that was filled here.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try starts before set is called, so even a failing cast of baseRealm or an exception
        // inside set leads to the clear below.
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. An argument of any other
            // type throws ClassCastException before checkClass runs. The context is filled before
            // any proxy constructor runs, so each proxy is constructed while these five values are
            // in place.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set. If it throws, the finally block still
            // clears the values stored on the line above.
            checkClass(clazz);

            // Matching uses Class.equals, which is exact identity of the Class object, so a
            // subclass of a listed model never matches its parent's branch and ends at the
            // exception below. The branches are tested top to bottom. For example,
            // newInstance(RealmUser.class, ...) fails the SubProduct test, matches the second
            // test, and returns a new RealmUserRealmProxy. The clear in finally runs before the
            // caller receives it.
            if (clazz.equals(SubProduct.class)) {
                // clazz.cast turns the proxy into E without an unchecked conversion. It would
                // throw ClassCastException if the created object were not an instance of clazz, so
                // a mismatched class and proxy pair fails here instead of later at the caller.
                return clazz.cast(new io.realm.SubProductRealmProxy());
            } else if (clazz.equals(RealmUser.class)) {
                return clazz.cast(new io.realm.RealmUserRealmProxy());
            } else if (clazz.equals(Setting.class)) {
                return clazz.cast(new io.realm.SettingRealmProxy());
            } else if (clazz.equals(Info.class)) {
                // Info is imported from the entity package, not the realm package. Because
                // matching is by Class object, only that exact Info type is served by this branch.
                return clazz.cast(new io.realm.InfoRealmProxy());
            } else if (clazz.equals(RealmStampLocation.class)) {
                return clazz.cast(new io.realm.RealmStampLocationRealmProxy());
            } else if (clazz.equals(PromoGadget.class)) {
                return clazz.cast(new io.realm.PromoGadgetRealmProxy());
            } else if (clazz.equals(RealmCart.class)) {
                return clazz.cast(new io.realm.RealmCartRealmProxy());
            } else if (clazz.equals(RealmLong.class)) {
                // RealmLong and RealmString further down are separate branches, each with its own
                // proxy. A request for one never yields the other.
                return clazz.cast(new io.realm.RealmLongRealmProxy());
            } else if (clazz.equals(InfoRating.class)) {
                return clazz.cast(new io.realm.InfoRatingRealmProxy());
            } else if (clazz.equals(RealmNewsItem.class)) {
                return clazz.cast(new io.realm.RealmNewsItemRealmProxy());
            } else if (clazz.equals(RealmGotowebItem.class)) {
                return clazz.cast(new io.realm.RealmGotowebItemRealmProxy());
            } else if (clazz.equals(RealmAboutUsItem.class)) {
                return clazz.cast(new io.realm.RealmAboutUsItemRealmProxy());
            } else if (clazz.equals(RealmStampHistory.class)) {
                return clazz.cast(new io.realm.RealmStampHistoryRealmProxy());
            } else if (clazz.equals(RealmYoutubeItem.class)) {
                return clazz.cast(new io.realm.RealmYoutubeItemRealmProxy());
            } else if (clazz.equals(TakeAwayPrice.class)) {
                return clazz.cast(new io.realm.TakeAwayPriceRealmProxy());
            } else if (clazz.equals(FormEditorLocation.class)) {
                return clazz.cast(new io.realm.FormEditorLocationRealmProxy());
            } else if (clazz.equals(ServerCorrelation.class)) {
                return clazz.cast(new io.realm.ServerCorrelationRealmProxy());
            } else if (clazz.equals(AboutUsLocation.class)) {
                return clazz.cast(new io.realm.AboutUsLocationRealmProxy());
            } else if (clazz.equals(RealmAdmobItem.class)) {
                return clazz.cast(new io.realm.RealmAdmobItemRealmProxy());
            } else if (clazz.equals(Banner.class)) {
                return clazz.cast(new io.realm.BannerRealmProxy());
            } else if (clazz.equals(Country.class)) {
                return clazz.cast(new io.realm.CountryRealmProxy());
            } else if (clazz.equals(RealmFlickrItem.class)) {
                return clazz.cast(new io.realm.RealmFlickrItemRealmProxy());
            } else if (clazz.equals(EndUserCustomField.class)) {
                return clazz.cast(new io.realm.EndUserCustomFieldRealmProxy());
            } else if (clazz.equals(EndUserField.class)) {
                return clazz.cast(new io.realm.EndUserFieldRealmProxy());
            } else if (clazz.equals(RealmContact.class)) {
                return clazz.cast(new io.realm.RealmContactRealmProxy());
            } else if (clazz.equals(RealmBlogItem.class)) {
                return clazz.cast(new io.realm.RealmBlogItemRealmProxy());
            } else if (clazz.equals(RealmTelegramItem.class)) {
                return clazz.cast(new io.realm.RealmTelegramItemRealmProxy());
            } else if (clazz.equals(PoweredByInfo.class)) {
                return clazz.cast(new io.realm.PoweredByInfoRealmProxy());
            } else if (clazz.equals(RssItem.class)) {
                return clazz.cast(new io.realm.RssItemRealmProxy());
            } else if (clazz.equals(RatedInfoItem.class)) {
                return clazz.cast(new io.realm.RatedInfoItemRealmProxy());
            } else if (clazz.equals(RealmEmployeesItem.class)) {
                return clazz.cast(new io.realm.RealmEmployeesItemRealmProxy());
            } else if (clazz.equals(RealmGadgetItem.class)) {
                return clazz.cast(new io.realm.RealmGadgetItemRealmProxy());
            } else if (clazz.equals(RealmIssuance.class)) {
                return clazz.cast(new io.realm.RealmIssuanceRealmProxy());
            } else if (clazz.equals(Rules.class)) {
                return clazz.cast(new io.realm.RulesRealmProxy());
            } else if (clazz.equals(AppPublishData.class)) {
                return clazz.cast(new io.realm.AppPublishDataRealmProxy());
            } else if (clazz.equals(Discount.class)) {
                return clazz.cast(new io.realm.DiscountRealmProxy());
            } else if (clazz.equals(RealmAppContent.class)) {
                return clazz.cast(new io.realm.RealmAppContentRealmProxy());
            } else if (clazz.equals(ConditionalLogicContainer.class)) {
                return clazz.cast(new io.realm.ConditionalLogicContainerRealmProxy());
            } else if (clazz.equals(RealmGadget.class)) {
                return clazz.cast(new io.realm.RealmGadgetRealmProxy());
            } else if (clazz.equals(SettingsObligatoryFields.class)) {
                return clazz.cast(new io.realm.SettingsObligatoryFieldsRealmProxy());
            } else if (clazz.equals(RealmAppStatus.class)) {
                return clazz.cast(new io.realm.RealmAppStatusRealmProxy());
            } else if (clazz.equals(RealmInformationItem.class)) {
                return clazz.cast(new io.realm.RealmInformationItemRealmProxy());
            } else if (clazz.equals(PoiStoredGeofence.class)) {
                return clazz.cast(new io.realm.PoiStoredGeofenceRealmProxy());
            } else if (clazz.equals(FormEditorSelectOption.class)) {
                return clazz.cast(new io.realm.FormEditorSelectOptionRealmProxy());
            } else if (clazz.equals(TADropDownOption.class)) {
                return clazz.cast(new io.realm.TADropDownOptionRealmProxy());
            } else if (clazz.equals(Status.class)) {
                return clazz.cast(new io.realm.StatusRealmProxy());
            } else if (clazz.equals(DeliveryCustomField.class)) {
                return clazz.cast(new io.realm.DeliveryCustomFieldRealmProxy());
            } else if (clazz.equals(RealmFacebookItem.class)) {
                return clazz.cast(new io.realm.RealmFacebookItemRealmProxy());
            } else if (clazz.equals(RealmTwitterItem.class)) {
                return clazz.cast(new io.realm.RealmTwitterItemRealmProxy());
            } else if (clazz.equals(ForecastSettings.class)) {
                return clazz.cast(new io.realm.ForecastSettingsRealmProxy());
            } else if (clazz.equals(BookingService.class)) {
                return clazz.cast(new io.realm.BookingServiceRealmProxy());
            } else if (clazz.equals(RealmForecastItem.class)) {
                return clazz.cast(new io.realm.RealmForecastItemRealmProxy());
            } else if (clazz.equals(TADropDown.class)) {
                return clazz.cast(new io.realm.TADropDownRealmProxy());
            } else if (clazz.equals(RealmBookingItem.class)) {
                return clazz.cast(new io.realm.RealmBookingItemRealmProxy());
            } else if (clazz.equals(RealmFormEditorItem.class)) {
                return clazz.cast(new io.realm.RealmFormEditorItemRealmProxy());
            } else if (clazz.equals(BannerImage.class)) {
                return clazz.cast(new io.realm.BannerImageRealmProxy());
            } else if (clazz.equals(RetweetedStatus.class)) {
                return clazz.cast(new io.realm.RetweetedStatusRealmProxy());
            } else if (clazz.equals(ViewModeControllerSettings.class)) {
                return clazz.cast(new io.realm.ViewModeControllerSettingsRealmProxy());
            } else if (clazz.equals(EventStatus.class)) {
                return clazz.cast(new io.realm.EventStatusRealmProxy());
            } else if (clazz.equals(RealmQrcodeItem.class)) {
                return clazz.cast(new io.realm.RealmQrcodeItemRealmProxy());
            } else if (clazz.equals(RealmPromoContent.class)) {
                return clazz.cast(new io.realm.RealmPromoContentRealmProxy());
            } else if (clazz.equals(RealmLinksItem.class)) {
                return clazz.cast(new io.realm.RealmLinksItemRealmProxy());
            } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
                return clazz.cast(new io.realm.TakeAwayTabsGadgetItemsRealmProxy());
            } else if (clazz.equals(RealmStampItem.class)) {
                return clazz.cast(new io.realm.RealmStampItemRealmProxy());
            } else if (clazz.equals(RealmGoodsItem.class)) {
                return clazz.cast(new io.realm.RealmGoodsItemRealmProxy());
            } else if (clazz.equals(TwitterResponse.class)) {
                return clazz.cast(new io.realm.TwitterResponseRealmProxy());
            } else if (clazz.equals(RealmPodcastsItem.class)) {
                return clazz.cast(new io.realm.RealmPodcastsItemRealmProxy());
            } else if (clazz.equals(GroupStatus.class)) {
                return clazz.cast(new io.realm.GroupStatusRealmProxy());
            } else if (clazz.equals(RealmInstagramItem.class)) {
                return clazz.cast(new io.realm.RealmInstagramItemRealmProxy());
            } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
                return clazz.cast(new io.realm.ConditionalLogicFormEditorRealmProxy());
            } else if (clazz.equals(TakeAwayStatus.class)) {
                return clazz.cast(new io.realm.TakeAwayStatusRealmProxy());
            } else if (clazz.equals(RealmPhotoItem.class)) {
                return clazz.cast(new io.realm.RealmPhotoItemRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new io.realm.RealmStringRealmProxy());
            } else if (clazz.equals(WidgetUpdates.class)) {
                return clazz.cast(new io.realm.WidgetUpdatesRealmProxy());
            } else if (clazz.equals(DeliveryOption.class)) {
                return clazz.cast(new io.realm.DeliveryOptionRealmProxy());
            } else if (clazz.equals(TwitterUser.class)) {
                return clazz.cast(new io.realm.TwitterUserRealmProxy());
            } else if (clazz.equals(RealmPromoItem.class)) {
                return clazz.cast(new io.realm.RealmPromoItemRealmProxy());
            } else if (clazz.equals(RealmRadioItem.class)) {
                return clazz.cast(new io.realm.RealmRadioItemRealmProxy());
            } else if (clazz.equals(YouTubeChannelVideo.class)) {
                return clazz.cast(new io.realm.YouTubeChannelVideoRealmProxy());
            } else if (clazz.equals(GadgetSettings.class)) {
                return clazz.cast(new io.realm.GadgetSettingsRealmProxy());
            } else if (clazz.equals(RealmTakeAwayItem.class)) {
                return clazz.cast(new io.realm.RealmTakeAwayItemRealmProxy());
            } else if (clazz.equals(Points.class)) {
                return clazz.cast(new io.realm.PointsRealmProxy());
            } else if (clazz.equals(Currency.class)) {
                return clazz.cast(new io.realm.CurrencyRealmProxy());
            } else if (clazz.equals(RealmPoiItem.class)) {
                return clazz.cast(new io.realm.RealmPoiItemRealmProxy());
            } else if (clazz.equals(CustomOrderField.class)) {
                return clazz.cast(new io.realm.CustomOrderFieldRealmProxy());
            } else if (clazz.equals(FormEditorItemKeep.class)) {
                return clazz.cast(new io.realm.FormEditorItemKeepRealmProxy());
            } else if (clazz.equals(RealmEventsItem.class)) {
                return clazz.cast(new io.realm.RealmEventsItemRealmProxy());
            } else if (clazz.equals(FlickrItem.class)) {
                return clazz.cast(new io.realm.FlickrItemRealmProxy());
            } else if (clazz.equals(PointDetails.class)) {
                return clazz.cast(new io.realm.PointDetailsRealmProxy());
            } else if (clazz.equals(YouTubeChannel.class)) {
                return clazz.cast(new io.realm.YouTubeChannelRealmProxy());
            } else if (clazz.equals(SettingsTexts.class)) {
                return clazz.cast(new io.realm.SettingsTextsRealmProxy());
            } else if (clazz.equals(Photo.class)) {
                return clazz.cast(new io.realm.PhotoRealmProxy());
            } else {
                // The exception is obtained from the inherited helper and thrown from inside the
                // try, so the context is still cleared before it propagates to the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path: a normal return, a cast failure, a checkClass failure and
            // the missing proxy exception. Without it, the realm, row and column info of this call
            // would stay in the context and be visible to whatever next reads it.
            objectContext.clear();
        }
    }

    /**
     * Does no work beyond returning the shared static set. Each call gets the same instance, not a
     * new collection.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the field itself rather than a copy built here, so every caller receives the
        // same set object.
        return MODEL_CLASSES;
    }

}
