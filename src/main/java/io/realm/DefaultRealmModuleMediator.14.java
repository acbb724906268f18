/*
 * Produces detached, in-memory copies of managed Realm objects for every model class this module
 * covers. createDetachedCopy takes a managed proxy, recovers its model class from the proxy's
 * superclass, and walks an if-else chain that compares that class against 92 model classes. The
 * matching branch hands the object to the generated proxy class's static copy routine, along with
 * the caller's depth limit and cache. A class outside the chain ends in the exception built by the
 * inherited getMissingProxyClassException. No state is kept between calls, and the cache map
 * supplied by the caller is the only thing shared with the proxy routines.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Adding a model means adding a branch below that names its generated proxy class. A branch naming
 * a proxy class that does not exist fails to compile, and a model with no branch falls through to
 * the exception at the end. The class is package-private, so only code in io.realm can refer to it
 * directly.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns a copy typed as the argument's model class, and passes maxDepth and cache through
     * untouched; this method neither reads nor changes them. A null realmObject fails with
     * NullPointerException at getClass() before any branch runs. For an instance whose class is
     * the model itself rather than a proxy, the lookup uses the model's superclass instead, so
     * that model's own branch is not the one taken.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The first matching branch wins, and each test is exact equality rather than
        // isAssignableFrom, so only a class identical to the listed model matches. All 92 listed
        // classes are distinct, so reordering changes only cost, not results: a SubProduct proxy
        // is resolved with one comparison, and a Photo proxy needs all 92.
        if (clazz.equals(SubProduct.class)) {
            // Depth 0 marks realmObject as the root of the copy, so maxDepth counts levels from
            // this object. The downcast to SubProduct cannot fail, because realmObject's runtime
            // class extends the class just matched. clazz.cast then checks the result against the
            // model class at runtime, which the earlier unchecked cast to Class<E> could not do
            // because of erasure, and it gives the value the method's E return type.
            return clazz.cast(SubProductRealmProxy.createDetachedCopy((SubProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmUser.class)) {
            // Every later branch repeats the pattern of the first: exact class test, downcast,
            // copy from depth 0 with the caller's maxDepth and map, then clazz.cast. The
            // condition, the downcast and the proxy class must all name the same model for a
            // branch to work.
            return clazz.cast(RealmUserRealmProxy.createDetachedCopy((RealmUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Setting.class)) {
            return clazz.cast(SettingRealmProxy.createDetachedCopy((Setting) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Info.class)) {
            // Info, InfoRating, RatedInfoItem and RealmInformationItem are separate classes, each
            // with its own proxy. Because matching is by equality, an Info proxy is settled here
            // at the fourth comparison and never reaches the later branches for the similarly
            // named types.
            return clazz.cast(InfoRealmProxy.createDetachedCopy((Info) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmStampLocation.class)) {
            // RealmStampLocation, RealmStampHistory and RealmStampItem each get their own branch,
            // at positions five, thirteen and sixty-four in the chain. Which one runs depends only
            // on the proxy's superclass.
            return clazz.cast(RealmStampLocationRealmProxy.createDetachedCopy((RealmStampLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PromoGadget.class)) {
            // PromoGadget is sixth in the chain, while RealmPromoContent and RealmPromoItem sit at
            // positions 61 and 77. Each is copied only through its own proxy routine.
            return clazz.cast(PromoGadgetRealmProxy.createDetachedCopy((PromoGadget) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmCart.class)) {
            // A RealmCart proxy is resolved after seven comparisons: the six failed tests above
            // plus this one.
            return clazz.cast(RealmCartRealmProxy.createDetachedCopy((RealmCart) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmLong.class)) {
            // RealmLong resolves at the eighth comparison, while RealmString near the end takes
            // seventy-three. Only the branch order causes this gap, since the work done after a
            // match is the same.
            return clazz.cast(RealmLongRealmProxy.createDetachedCopy((RealmLong) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InfoRating.class)) {
            return clazz.cast(InfoRatingRealmProxy.createDetachedCopy((InfoRating) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmNewsItem.class)) {
            return clazz.cast(RealmNewsItemRealmProxy.createDetachedCopy((RealmNewsItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmGotowebItem.class)) {
            return clazz.cast(RealmGotowebItemRealmProxy.createDetachedCopy((RealmGotowebItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            return clazz.cast(RealmAboutUsItemRealmProxy.createDetachedCopy((RealmAboutUsItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmStampHistory.class)) {
            return clazz.cast(RealmStampHistoryRealmProxy.createDetachedCopy((RealmStampHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmYoutubeItem.class)) {
            // RealmYoutubeItem, YouTubeChannelVideo and YouTubeChannel are unrelated classes for
            // this lookup, tested at positions 14, 79 and 90. Equality keeps a YouTubeChannel
            // proxy from ever landing in this branch.
            return clazz.cast(RealmYoutubeItemRealmProxy.createDetachedCopy((RealmYoutubeItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TakeAwayPrice.class)) {
            return clazz.cast(TakeAwayPriceRealmProxy.createDetachedCopy((TakeAwayPrice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FormEditorLocation.class)) {
            // FormEditorLocation is imported from the entity package, while most models come from
            // the realm package and a few from gadgets subpackages. Dispatch ignores packages, but
            // each proxy here is named from the simple class name alone in io.realm. Two models
            // sharing a simple name could therefore not each have their own proxy class.
            return clazz.cast(FormEditorLocationRealmProxy.createDetachedCopy((FormEditorLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServerCorrelation.class)) {
            return clazz.cast(ServerCorrelationRealmProxy.createDetachedCopy((ServerCorrelation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AboutUsLocation.class)) {
            // AboutUsLocation, at position 18, and RealmAboutUsItem, at position 12, are matched
            // independently. The earlier branch for RealmAboutUsItem cannot capture an
            // AboutUsLocation proxy.
            return clazz.cast(AboutUsLocationRealmProxy.createDetachedCopy((AboutUsLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmAdmobItem.class)) {
            return clazz.cast(RealmAdmobItemRealmProxy.createDetachedCopy((RealmAdmobItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Banner.class)) {
            return clazz.cast(BannerRealmProxy.createDetachedCopy((Banner) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Country.class)) {
            return clazz.cast(CountryRealmProxy.createDetachedCopy((Country) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmFlickrItem.class)) {
            // RealmFlickrItem, at position 22, and FlickrItem, at position 88, live in different
            // packages and have different proxies. A FlickrItem proxy passes this test without
            // matching and is handled much further down.
            return clazz.cast(RealmFlickrItemRealmProxy.createDetachedCopy((RealmFlickrItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EndUserCustomField.class)) {
            return clazz.cast(EndUserCustomFieldRealmProxy.createDetachedCopy((EndUserCustomField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EndUserField.class)) {
            // EndUserCustomField and EndUserField sit next to each other at positions 23 and 24.
            // Their relative order has no effect, because neither class equals the other.
            return clazz.cast(EndUserFieldRealmProxy.createDetachedCopy((EndUserField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmContact.class)) {
            return clazz.cast(RealmContactRealmProxy.createDetachedCopy((RealmContact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmBlogItem.class)) {
            return clazz.cast(RealmBlogItemRealmProxy.createDetachedCopy((RealmBlogItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmTelegramItem.class)) {
            return clazz.cast(RealmTelegramItemRealmProxy.createDetachedCopy((RealmTelegramItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PoweredByInfo.class)) {
            return clazz.cast(PoweredByInfoRealmProxy.createDetachedCopy((PoweredByInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RssItem.class)) {
            return clazz.cast(RssItemRealmProxy.createDetachedCopy((RssItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RatedInfoItem.class)) {
            return clazz.cast(RatedInfoItemRealmProxy.createDetachedCopy((RatedInfoItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            return clazz.cast(RealmEmployeesItemRealmProxy.createDetachedCopy((RealmEmployeesItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmGadgetItem.class)) {
            return clazz.cast(RealmGadgetItemRealmProxy.createDetachedCopy((RealmGadgetItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmIssuance.class)) {
            return clazz.cast(RealmIssuanceRealmProxy.createDetachedCopy((RealmIssuance) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Rules.class)) {
            return clazz.cast(RulesRealmProxy.createDetachedCopy((Rules) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppPublishData.class)) {
            return clazz.cast(AppPublishDataRealmProxy.createDetachedCopy((AppPublishData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Discount.class)) {
            return clazz.cast(DiscountRealmProxy.createDetachedCopy((Discount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmAppContent.class)) {
            return clazz.cast(RealmAppContentRealmProxy.createDetachedCopy((RealmAppContent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            // ConditionalLogicContainer, at position 38, and ConditionalLogicFormEditor, at
            // position 70, are both imported from the entity package and dispatched separately.
            return clazz.cast(ConditionalLogicContainerRealmProxy.createDetachedCopy((ConditionalLogicContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmGadget.class)) {
            // RealmGadget is tested at position 39, after RealmGadgetItem at 32 and before
            // GadgetSettings at 80. A RealmGadgetItem proxy has already returned by this point.
            return clazz.cast(RealmGadgetRealmProxy.createDetachedCopy((RealmGadget) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            return clazz.cast(SettingsObligatoryFieldsRealmProxy.createDetachedCopy((SettingsObligatoryFields) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmAppStatus.class)) {
            return clazz.cast(RealmAppStatusRealmProxy.createDetachedCopy((RealmAppStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmInformationItem.class)) {
            return clazz.cast(RealmInformationItemRealmProxy.createDetachedCopy((RealmInformationItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            return clazz.cast(PoiStoredGeofenceRealmProxy.createDetachedCopy((PoiStoredGeofence) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            return clazz.cast(FormEditorSelectOptionRealmProxy.createDetachedCopy((FormEditorSelectOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TADropDownOption.class)) {
            return clazz.cast(TADropDownOptionRealmProxy.createDetachedCopy((TADropDownOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Status.class)) {
            // Status, at position 46, is distinct from RealmAppStatus, RetweetedStatus,
            // EventStatus, GroupStatus and TakeAwayStatus, which are tested at 41, 57, 59, 68 and
            // 71. Only a proxy whose superclass is exactly Status takes this branch.
            return clazz.cast(StatusRealmProxy.createDetachedCopy((Status) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeliveryCustomField.class)) {
            return clazz.cast(DeliveryCustomFieldRealmProxy.createDetachedCopy((DeliveryCustomField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmFacebookItem.class)) {
            return clazz.cast(RealmFacebookItemRealmProxy.createDetachedCopy((RealmFacebookItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmTwitterItem.class)) {
            // RealmTwitterItem, TwitterResponse and TwitterUser resolve at comparisons 49, 66 and
            // 76. The last two are imported from the twitter gadget package rather than the data
            // package.
            return clazz.cast(RealmTwitterItemRealmProxy.createDetachedCopy((RealmTwitterItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForecastSettings.class)) {
            return clazz.cast(ForecastSettingsRealmProxy.createDetachedCopy((ForecastSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookingService.class)) {
            // BookingService at position 51 and RealmBookingItem at position 54 are separate
            // models, each routed through its own proxy.
            return clazz.cast(BookingServiceRealmProxy.createDetachedCopy((BookingService) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmForecastItem.class)) {
            return clazz.cast(RealmForecastItemRealmProxy.createDetachedCopy((RealmForecastItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TADropDown.class)) {
            // TADropDownOption is tested earlier, at position 45, than TADropDown at 53. The order
            // matters only for cost, since equality never lets one match the other.
            return clazz.cast(TADropDownRealmProxy.createDetachedCopy((TADropDown) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmBookingItem.class)) {
            return clazz.cast(RealmBookingItemRealmProxy.createDetachedCopy((RealmBookingItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            // RealmFormEditorItem resolves at comparison 55. FormEditorLocation,
            // FormEditorSelectOption and FormEditorItemKeep are tested at 16, 44 and 86 and never
            // match here.
            return clazz.cast(RealmFormEditorItemRealmProxy.createDetachedCopy((RealmFormEditorItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BannerImage.class)) {
            return clazz.cast(BannerImageRealmProxy.createDetachedCopy((BannerImage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RetweetedStatus.class)) {
            return clazz.cast(RetweetedStatusRealmProxy.createDetachedCopy((RetweetedStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            return clazz.cast(ViewModeControllerSettingsRealmProxy.createDetachedCopy((ViewModeControllerSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventStatus.class)) {
            return clazz.cast(EventStatusRealmProxy.createDetachedCopy((EventStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            return clazz.cast(RealmQrcodeItemRealmProxy.createDetachedCopy((RealmQrcodeItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmPromoContent.class)) {
            return clazz.cast(RealmPromoContentRealmProxy.createDetachedCopy((RealmPromoContent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmLinksItem.class)) {
            return clazz.cast(RealmLinksItemRealmProxy.createDetachedCopy((RealmLinksItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            return clazz.cast(TakeAwayTabsGadgetItemsRealmProxy.createDetachedCopy((TakeAwayTabsGadgetItems) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmStampItem.class)) {
            return clazz.cast(RealmStampItemRealmProxy.createDetachedCopy((RealmStampItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmGoodsItem.class)) {
            return clazz.cast(RealmGoodsItemRealmProxy.createDetachedCopy((RealmGoodsItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TwitterResponse.class)) {
            return clazz.cast(TwitterResponseRealmProxy.createDetachedCopy((TwitterResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            return clazz.cast(RealmPodcastsItemRealmProxy.createDetachedCopy((RealmPodcastsItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupStatus.class)) {
            return clazz.cast(GroupStatusRealmProxy.createDetachedCopy((GroupStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmInstagramItem.class)) {
            return clazz.cast(RealmInstagramItemRealmProxy.createDetachedCopy((RealmInstagramItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            return clazz.cast(ConditionalLogicFormEditorRealmProxy.createDetachedCopy((ConditionalLogicFormEditor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TakeAwayStatus.class)) {
            return clazz.cast(TakeAwayStatusRealmProxy.createDetachedCopy((TakeAwayStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmPhotoItem.class)) {
            // RealmPhotoItem resolves at comparison 72, twenty tests before Photo, which is last
            // in the chain.
            return clazz.cast(RealmPhotoItemRealmProxy.createDetachedCopy((RealmPhotoItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WidgetUpdates.class)) {
            return clazz.cast(WidgetUpdatesRealmProxy.createDetachedCopy((WidgetUpdates) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeliveryOption.class)) {
            return clazz.cast(DeliveryOptionRealmProxy.createDetachedCopy((DeliveryOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TwitterUser.class)) {
            return clazz.cast(TwitterUserRealmProxy.createDetachedCopy((TwitterUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmPromoItem.class)) {
            return clazz.cast(RealmPromoItemRealmProxy.createDetachedCopy((RealmPromoItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmRadioItem.class)) {
            return clazz.cast(RealmRadioItemRealmProxy.createDetachedCopy((RealmRadioItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            return clazz.cast(YouTubeChannelVideoRealmProxy.createDetachedCopy((YouTubeChannelVideo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GadgetSettings.class)) {
            return clazz.cast(GadgetSettingsRealmProxy.createDetachedCopy((GadgetSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            // RealmTakeAwayItem is at position 81, while TakeAwayPrice and TakeAwayTabsGadgetItems
            // are at 15 and 63. ViewModeControllerSettings comes from the take_away gadget package
            // at position 58.
            return clazz.cast(RealmTakeAwayItemRealmProxy.createDetachedCopy((RealmTakeAwayItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Points.class)) {
            return clazz.cast(PointsRealmProxy.createDetachedCopy((Points) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Currency.class)) {
            // Currency, at position 83, and Country, at position 21, are unrelated for this
            // lookup. Each is copied through its own proxy.
            return clazz.cast(CurrencyRealmProxy.createDetachedCopy((Currency) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmPoiItem.class)) {
            return clazz.cast(RealmPoiItemRealmProxy.createDetachedCopy((RealmPoiItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomOrderField.class)) {
            return clazz.cast(CustomOrderFieldRealmProxy.createDetachedCopy((CustomOrderField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            return clazz.cast(FormEditorItemKeepRealmProxy.createDetachedCopy((FormEditorItemKeep) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmEventsItem.class)) {
            return clazz.cast(RealmEventsItemRealmProxy.createDetachedCopy((RealmEventsItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FlickrItem.class)) {
            return clazz.cast(FlickrItemRealmProxy.createDetachedCopy((FlickrItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PointDetails.class)) {
            return clazz.cast(PointDetailsRealmProxy.createDetachedCopy((PointDetails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(YouTubeChannel.class)) {
            return clazz.cast(YouTubeChannelRealmProxy.createDetachedCopy((YouTubeChannel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SettingsTexts.class)) {
            return clazz.cast(SettingsTextsRealmProxy.createDetachedCopy((SettingsTexts) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Photo.class)) {
            // Photo is the 92nd and final test, so a Photo proxy costs the longest walk through
            // the chain. It is still matched before the fallback below.
            return clazz.cast(PhotoRealmProxy.createDetachedCopy((Photo) realmObject, 0, maxDepth, cache));
        }
        // Reached only when clazz equals none of the 92 classes above, for example a model listed
        // in the schema with no branch here, or an argument whose superclass is not a listed
        // model. The inherited helper builds the exception and this line throws it, so an
        // unmatched class never produces a result.
        throw getMissingProxyClassException(clazz);
    }

}
