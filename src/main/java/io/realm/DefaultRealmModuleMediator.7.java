/*
 * Sends a request to copy a model object into a Realm, or to update the stored copy, to the
 * generated proxy class that knows that model's fields. copyOrUpdate first works out the model
 * class behind the object, turning a generated proxy subclass back into its model parent. It then
 * tests that class against each model in turn and hands realm, obj, the update flag and the cache
 * unchanged to the matching proxy's static copyOrUpdate. The proxy classes are named by simple
 * name with no import, so they must live in this same io.realm package. A class that matches no
 * branch ends in the exception built by getMissingProxyClassException.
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

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns whatever the selected proxy returns, cast to E. The same cache map reaches whichever
     * proxy is picked, so state the proxy stores there outlives this call and stays with the
     * caller's map. A null obj fails at obj.getClass() with a NullPointerException before any
     * branch runs. This happens because instanceof is false for null, which sends the ternary to
     * its second arm.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy)
                ? obj.getClass().getSuperclass()
                : obj.getClass());

        // Each test uses Class.equals, which for Class objects is identity, so only an exact class
        // match counts. A user subclass of a model that is not a generated proxy matches nothing
        // and falls to the throw. The lookup is a linear scan: SubProduct here costs one
        // comparison, while Photo at the end costs ninety-two.
        if (clazz.equals(SubProduct.class)) {
            // The cast (SubProduct) obj cannot fail, because clazz equals SubProduct.class and obj
            // is either that class or a proxy whose superclass it is. clazz.cast then checks the
            // proxy's return value against E at run time.
            return clazz.cast(SubProductRealmProxy.copyOrUpdate(realm, (SubProduct) obj, update, cache));
        } else if (clazz.equals(RealmUser.class)) {
            // Worked trace: an unmanaged RealmUser has getClass() equal to RealmUser.class, so it
            // fails the SubProduct test and lands here on the second comparison. A
            // RealmObjectProxy instance for RealmUser gives the same class through getSuperclass()
            // and lands here too.
            return clazz.cast(RealmUserRealmProxy.copyOrUpdate(realm, (RealmUser) obj, update, cache));
        } else if (clazz.equals(Setting.class)) {
            return clazz.cast(SettingRealmProxy.copyOrUpdate(realm, (Setting) obj, update, cache));
        } else if (clazz.equals(Info.class)) {
            // Info is imported from data.entity rather than data.realm, yet it is sent on the same
            // way. Package plays no part in the choice; the exact Class object decides it.
            return clazz.cast(InfoRealmProxy.copyOrUpdate(realm, (Info) obj, update, cache));
        } else if (clazz.equals(RealmStampLocation.class)) {
            // RealmStampLocation here, RealmStampHistory at branch 13 and RealmStampItem at branch
            // 64 share a name prefix but are separate classes. Each one goes to its own proxy.
            return clazz.cast(RealmStampLocationRealmProxy.copyOrUpdate(realm, (RealmStampLocation) obj, update, cache));
        } else if (clazz.equals(PromoGadget.class)) {
            return clazz.cast(PromoGadgetRealmProxy.copyOrUpdate(realm, (PromoGadget) obj, update, cache));
        } else if (clazz.equals(RealmCart.class)) {
            return clazz.cast(RealmCartRealmProxy.copyOrUpdate(realm, (RealmCart) obj, update, cache));
        } else if (clazz.equals(RealmLong.class)) {
            // RealmLong, and RealmString at branch 73, are not grouped under any shared supertype
            // test. Every model class has to appear here by its own name to be copied.
            return clazz.cast(RealmLongRealmProxy.copyOrUpdate(realm, (RealmLong) obj, update, cache));
        } else if (clazz.equals(InfoRating.class)) {
            return clazz.cast(InfoRatingRealmProxy.copyOrUpdate(realm, (InfoRating) obj, update, cache));
        } else if (clazz.equals(RealmNewsItem.class)) {
            return clazz.cast(RealmNewsItemRealmProxy.copyOrUpdate(realm, (RealmNewsItem) obj, update, cache));
        } else if (clazz.equals(RealmGotowebItem.class)) {
            return clazz.cast(RealmGotowebItemRealmProxy.copyOrUpdate(realm, (RealmGotowebItem) obj, update, cache));
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            return clazz.cast(RealmAboutUsItemRealmProxy.copyOrUpdate(realm, (RealmAboutUsItem) obj, update, cache));
        } else if (clazz.equals(RealmStampHistory.class)) {
            return clazz.cast(RealmStampHistoryRealmProxy.copyOrUpdate(realm, (RealmStampHistory) obj, update, cache));
        } else if (clazz.equals(RealmYoutubeItem.class)) {
            return clazz.cast(RealmYoutubeItemRealmProxy.copyOrUpdate(realm, (RealmYoutubeItem) obj, update, cache));
        } else if (clazz.equals(TakeAwayPrice.class)) {
            return clazz.cast(TakeAwayPriceRealmProxy.copyOrUpdate(realm, (TakeAwayPrice) obj, update, cache));
        } else if (clazz.equals(FormEditorLocation.class)) {
            return clazz.cast(FormEditorLocationRealmProxy.copyOrUpdate(realm, (FormEditorLocation) obj, update, cache));
        } else if (clazz.equals(ServerCorrelation.class)) {
            return clazz.cast(ServerCorrelationRealmProxy.copyOrUpdate(realm, (ServerCorrelation) obj, update, cache));
        } else if (clazz.equals(AboutUsLocation.class)) {
            return clazz.cast(AboutUsLocationRealmProxy.copyOrUpdate(realm, (AboutUsLocation) obj, update, cache));
        } else if (clazz.equals(RealmAdmobItem.class)) {
            return clazz.cast(RealmAdmobItemRealmProxy.copyOrUpdate(realm, (RealmAdmobItem) obj, update, cache));
        } else if (clazz.equals(Banner.class)) {
            return clazz.cast(BannerRealmProxy.copyOrUpdate(realm, (Banner) obj, update, cache));
        } else if (clazz.equals(Country.class)) {
            return clazz.cast(CountryRealmProxy.copyOrUpdate(realm, (Country) obj, update, cache));
        } else if (clazz.equals(RealmFlickrItem.class)) {
            // RealmFlickrItem here and FlickrItem from gadgets.flickr at branch 88 are distinct
            // classes. equals never sends one to the other's proxy.
            return clazz.cast(RealmFlickrItemRealmProxy.copyOrUpdate(realm, (RealmFlickrItem) obj, update, cache));
        } else if (clazz.equals(EndUserCustomField.class)) {
            return clazz.cast(EndUserCustomFieldRealmProxy.copyOrUpdate(realm, (EndUserCustomField) obj, update, cache));
        } else if (clazz.equals(EndUserField.class)) {
            return clazz.cast(EndUserFieldRealmProxy.copyOrUpdate(realm, (EndUserField) obj, update, cache));
        } else if (clazz.equals(RealmContact.class)) {
            return clazz.cast(RealmContactRealmProxy.copyOrUpdate(realm, (RealmContact) obj, update, cache));
        } else if (clazz.equals(RealmBlogItem.class)) {
            return clazz.cast(RealmBlogItemRealmProxy.copyOrUpdate(realm, (RealmBlogItem) obj, update, cache));
        } else if (clazz.equals(RealmTelegramItem.class)) {
            return clazz.cast(RealmTelegramItemRealmProxy.copyOrUpdate(realm, (RealmTelegramItem) obj, update, cache));
        } else if (clazz.equals(PoweredByInfo.class)) {
            return clazz.cast(PoweredByInfoRealmProxy.copyOrUpdate(realm, (PoweredByInfo) obj, update, cache));
        } else if (clazz.equals(RssItem.class)) {
            return clazz.cast(RssItemRealmProxy.copyOrUpdate(realm, (RssItem) obj, update, cache));
        } else if (clazz.equals(RatedInfoItem.class)) {
            return clazz.cast(RatedInfoItemRealmProxy.copyOrUpdate(realm, (RatedInfoItem) obj, update, cache));
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            return clazz.cast(RealmEmployeesItemRealmProxy.copyOrUpdate(realm, (RealmEmployeesItem) obj, update, cache));
        } else if (clazz.equals(RealmGadgetItem.class)) {
            // RealmGadgetItem and RealmGadget, seven branches later, are tested separately. Even
            // if one extended the other, exact matching would send each object only to the proxy
            // for its own class.
            return clazz.cast(RealmGadgetItemRealmProxy.copyOrUpdate(realm, (RealmGadgetItem) obj, update, cache));
        } else if (clazz.equals(RealmIssuance.class)) {
            return clazz.cast(RealmIssuanceRealmProxy.copyOrUpdate(realm, (RealmIssuance) obj, update, cache));
        } else if (clazz.equals(Rules.class)) {
            return clazz.cast(RulesRealmProxy.copyOrUpdate(realm, (Rules) obj, update, cache));
        } else if (clazz.equals(AppPublishData.class)) {
            return clazz.cast(AppPublishDataRealmProxy.copyOrUpdate(realm, (AppPublishData) obj, update, cache));
        } else if (clazz.equals(Discount.class)) {
            // Reordering these branches never changes which proxy is chosen, because every test is
            // an exact match on a different class. Order only decides how many failed comparisons
            // come before a given model.
            return clazz.cast(DiscountRealmProxy.copyOrUpdate(realm, (Discount) obj, update, cache));
        } else if (clazz.equals(RealmAppContent.class)) {
            return clazz.cast(RealmAppContentRealmProxy.copyOrUpdate(realm, (RealmAppContent) obj, update, cache));
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            // ConditionalLogicContainer here and ConditionalLogicFormEditor at branch 70 both come
            // from data.entity. A ConditionalLogicFormEditor object walks past this test, since
            // equals compares whole classes, not names or packages.
            return clazz.cast(ConditionalLogicContainerRealmProxy.copyOrUpdate(realm, (ConditionalLogicContainer) obj, update, cache));
        } else if (clazz.equals(RealmGadget.class)) {
            return clazz.cast(RealmGadgetRealmProxy.copyOrUpdate(realm, (RealmGadget) obj, update, cache));
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            return clazz.cast(SettingsObligatoryFieldsRealmProxy.copyOrUpdate(realm, (SettingsObligatoryFields) obj, update, cache));
        } else if (clazz.equals(RealmAppStatus.class)) {
            return clazz.cast(RealmAppStatusRealmProxy.copyOrUpdate(realm, (RealmAppStatus) obj, update, cache));
        } else if (clazz.equals(RealmInformationItem.class)) {
            return clazz.cast(RealmInformationItemRealmProxy.copyOrUpdate(realm, (RealmInformationItem) obj, update, cache));
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            // The update flag is passed on untouched. Whether a stored object is overwritten or a
            // new copy is made is therefore decided inside PoiStoredGeofenceRealmProxy, not by
            // this dispatcher.
            return clazz.cast(PoiStoredGeofenceRealmProxy.copyOrUpdate(realm, (PoiStoredGeofence) obj, update, cache));
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            return clazz.cast(FormEditorSelectOptionRealmProxy.copyOrUpdate(realm, (FormEditorSelectOption) obj, update, cache));
        } else if (clazz.equals(TADropDownOption.class)) {
            return clazz.cast(TADropDownOptionRealmProxy.copyOrUpdate(realm, (TADropDownOption) obj, update, cache));
        } else if (clazz.equals(Status.class)) {
            return clazz.cast(StatusRealmProxy.copyOrUpdate(realm, (Status) obj, update, cache));
        } else if (clazz.equals(DeliveryCustomField.class)) {
            return clazz.cast(DeliveryCustomFieldRealmProxy.copyOrUpdate(realm, (DeliveryCustomField) obj, update, cache));
        } else if (clazz.equals(RealmFacebookItem.class)) {
            return clazz.cast(RealmFacebookItemRealmProxy.copyOrUpdate(realm, (RealmFacebookItem) obj, update, cache));
        } else if (clazz.equals(RealmTwitterItem.class)) {
            return clazz.cast(RealmTwitterItemRealmProxy.copyOrUpdate(realm, (RealmTwitterItem) obj, update, cache));
        } else if (clazz.equals(ForecastSettings.class)) {
            return clazz.cast(ForecastSettingsRealmProxy.copyOrUpdate(realm, (ForecastSettings) obj, update, cache));
        } else if (clazz.equals(BookingService.class)) {
            // A BookingService goes through fifty failing equals checks before it matches here at
            // position 51. Each check is a single reference comparison, so the cost grows with
            // position but stays small.
            return clazz.cast(BookingServiceRealmProxy.copyOrUpdate(realm, (BookingService) obj, update, cache));
        } else if (clazz.equals(RealmForecastItem.class)) {
            return clazz.cast(RealmForecastItemRealmProxy.copyOrUpdate(realm, (RealmForecastItem) obj, update, cache));
        } else if (clazz.equals(TADropDown.class)) {
            return clazz.cast(TADropDownRealmProxy.copyOrUpdate(realm, (TADropDown) obj, update, cache));
        } else if (clazz.equals(RealmBookingItem.class)) {
            return clazz.cast(RealmBookingItemRealmProxy.copyOrUpdate(realm, (RealmBookingItem) obj, update, cache));
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            return clazz.cast(RealmFormEditorItemRealmProxy.copyOrUpdate(realm, (RealmFormEditorItem) obj, update, cache));
        } else if (clazz.equals(BannerImage.class)) {
            return clazz.cast(BannerImageRealmProxy.copyOrUpdate(realm, (BannerImage) obj, update, cache));
        } else if (clazz.equals(RetweetedStatus.class)) {
            // RetweetedStatus, TwitterResponse at branch 66 and TwitterUser at branch 76 all come
            // from gadgets.twitter.realm. Each is matched on its own, and the shared cache map
            // goes to whichever one is chosen.
            return clazz.cast(RetweetedStatusRealmProxy.copyOrUpdate(realm, (RetweetedStatus) obj, update, cache));
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            return clazz.cast(ViewModeControllerSettingsRealmProxy.copyOrUpdate(realm, (ViewModeControllerSettings) obj, update, cache));
        } else if (clazz.equals(EventStatus.class)) {
            return clazz.cast(EventStatusRealmProxy.copyOrUpdate(realm, (EventStatus) obj, update, cache));
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            return clazz.cast(RealmQrcodeItemRealmProxy.copyOrUpdate(realm, (RealmQrcodeItem) obj, update, cache));
        } else if (clazz.equals(RealmPromoContent.class)) {
            return clazz.cast(RealmPromoContentRealmProxy.copyOrUpdate(realm, (RealmPromoContent) obj, update, cache));
        } else if (clazz.equals(RealmLinksItem.class)) {
            return clazz.cast(RealmLinksItemRealmProxy.copyOrUpdate(realm, (RealmLinksItem) obj, update, cache));
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            return clazz.cast(TakeAwayTabsGadgetItemsRealmProxy.copyOrUpdate(realm, (TakeAwayTabsGadgetItems) obj, update, cache));
        } else if (clazz.equals(RealmStampItem.class)) {
            return clazz.cast(RealmStampItemRealmProxy.copyOrUpdate(realm, (RealmStampItem) obj, update, cache));
        } else if (clazz.equals(RealmGoodsItem.class)) {
            return clazz.cast(RealmGoodsItemRealmProxy.copyOrUpdate(realm, (RealmGoodsItem) obj, update, cache));
        } else if (clazz.equals(TwitterResponse.class)) {
            return clazz.cast(TwitterResponseRealmProxy.copyOrUpdate(realm, (TwitterResponse) obj, update, cache));
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            return clazz.cast(RealmPodcastsItemRealmProxy.copyOrUpdate(realm, (RealmPodcastsItem) obj, update, cache));
        } else if (clazz.equals(GroupStatus.class)) {
            // GroupStatus comes from gadgets.events, while EventStatus comes from data.realm at
            // branch 59. Their similar names do not matter, because the choice compares Class
            // objects.
            return clazz.cast(GroupStatusRealmProxy.copyOrUpdate(realm, (GroupStatus) obj, update, cache));
        } else if (clazz.equals(RealmInstagramItem.class)) {
            return clazz.cast(RealmInstagramItemRealmProxy.copyOrUpdate(realm, (RealmInstagramItem) obj, update, cache));
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            return clazz.cast(ConditionalLogicFormEditorRealmProxy.copyOrUpdate(realm, (ConditionalLogicFormEditor) obj, update, cache));
        } else if (clazz.equals(TakeAwayStatus.class)) {
            return clazz.cast(TakeAwayStatusRealmProxy.copyOrUpdate(realm, (TakeAwayStatus) obj, update, cache));
        } else if (clazz.equals(RealmPhotoItem.class)) {
            return clazz.cast(RealmPhotoItemRealmProxy.copyOrUpdate(realm, (RealmPhotoItem) obj, update, cache));
        } else if (clazz.equals(RealmString.class)) {
            // clazz.cast here checks that the object returned by RealmStringRealmProxy is a
            // RealmString. If it is not, the result is a ClassCastException rather than a value of
            // the wrong type reaching the caller.
            return clazz.cast(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) obj, update, cache));
        } else if (clazz.equals(WidgetUpdates.class)) {
            return clazz.cast(WidgetUpdatesRealmProxy.copyOrUpdate(realm, (WidgetUpdates) obj, update, cache));
        } else if (clazz.equals(DeliveryOption.class)) {
            return clazz.cast(DeliveryOptionRealmProxy.copyOrUpdate(realm, (DeliveryOption) obj, update, cache));
        } else if (clazz.equals(TwitterUser.class)) {
            return clazz.cast(TwitterUserRealmProxy.copyOrUpdate(realm, (TwitterUser) obj, update, cache));
        } else if (clazz.equals(RealmPromoItem.class)) {
            return clazz.cast(RealmPromoItemRealmProxy.copyOrUpdate(realm, (RealmPromoItem) obj, update, cache));
        } else if (clazz.equals(RealmRadioItem.class)) {
            return clazz.cast(RealmRadioItemRealmProxy.copyOrUpdate(realm, (RealmRadioItem) obj, update, cache));
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            // YouTubeChannelVideo is tested at position 79 and YouTubeChannel at 90. A
            // YouTubeChannel object misses this line and goes on eleven more comparisons to its
            // own branch.
            return clazz.cast(YouTubeChannelVideoRealmProxy.copyOrUpdate(realm, (YouTubeChannelVideo) obj, update, cache));
        } else if (clazz.equals(GadgetSettings.class)) {
            return clazz.cast(GadgetSettingsRealmProxy.copyOrUpdate(realm, (GadgetSettings) obj, update, cache));
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            return clazz.cast(RealmTakeAwayItemRealmProxy.copyOrUpdate(realm, (RealmTakeAwayItem) obj, update, cache));
        } else if (clazz.equals(Points.class)) {
            return clazz.cast(PointsRealmProxy.copyOrUpdate(realm, (Points) obj, update, cache));
        } else if (clazz.equals(Currency.class)) {
            return clazz.cast(CurrencyRealmProxy.copyOrUpdate(realm, (Currency) obj, update, cache));
        } else if (clazz.equals(RealmPoiItem.class)) {
            return clazz.cast(RealmPoiItemRealmProxy.copyOrUpdate(realm, (RealmPoiItem) obj, update, cache));
        } else if (clazz.equals(CustomOrderField.class)) {
            return clazz.cast(CustomOrderFieldRealmProxy.copyOrUpdate(realm, (CustomOrderField) obj, update, cache));
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            // FormEditorItemKeep, from gadgets.form_editor, is a separate model from
            // RealmFormEditorItem at branch 55. A FormEditorItemKeep object is copied only through
            // FormEditorItemKeepRealmProxy.
            return clazz.cast(FormEditorItemKeepRealmProxy.copyOrUpdate(realm, (FormEditorItemKeep) obj, update, cache));
        } else if (clazz.equals(RealmEventsItem.class)) {
            return clazz.cast(RealmEventsItemRealmProxy.copyOrUpdate(realm, (RealmEventsItem) obj, update, cache));
        } else if (clazz.equals(FlickrItem.class)) {
            return clazz.cast(FlickrItemRealmProxy.copyOrUpdate(realm, (FlickrItem) obj, update, cache));
        } else if (clazz.equals(PointDetails.class)) {
            return clazz.cast(PointDetailsRealmProxy.copyOrUpdate(realm, (PointDetails) obj, update, cache));
        } else if (clazz.equals(YouTubeChannel.class)) {
            return clazz.cast(YouTubeChannelRealmProxy.copyOrUpdate(realm, (YouTubeChannel) obj, update, cache));
        } else if (clazz.equals(SettingsTexts.class)) {
            return clazz.cast(SettingsTextsRealmProxy.copyOrUpdate(realm, (SettingsTexts) obj, update, cache));
        } else if (clazz.equals(Photo.class)) {
            // Photo is the last test, reached after ninety-one misses. A model class with no
            // branch of its own goes past here to the throw instead of being copied.
            return clazz.cast(PhotoRealmProxy.copyOrUpdate(realm, (Photo) obj, update, cache));
        } else {
            // This is reached when clazz equals none of the ninety-two models above. For example,
            // a plain subclass of RealmUser that does not implement RealmObjectProxy keeps its own
            // getClass(), every equals fails, and the exception built from that class is thrown,
            // so nothing is returned.
            throw getMissingProxyClassException(clazz);
        }
    }

}
