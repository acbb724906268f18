/*
 * Sends one model object to the static insert routine of the proxy type paired with its class, so
 * a caller holding only a RealmModel reference can write any model listed here. The single method
 * first reduces the object to its model class, removing a proxy subclass if there is one. It then
 * walks an if/else chain of exact class comparisons and calls the matching proxy's insert with the
 * same realm and cache. The mediator keeps no state of its own: the realm and the cache come from
 * the caller and are passed on untouched. A class with no branch ends in an exception rather than
 * being skipped silently.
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
 * Maps Realm model classes to their proxy classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes a single object by delegation and returns nothing. The caller supplies the target
     * realm and a map from model objects to Long values; this method never reads or changes that
     * map but hands it to whichever proxy insert runs. A null object fails at object.getClass()
     * with a NullPointerException before any branch is reached, because instanceof is false for
     * null. Exactly one proxy insert runs per call, or none if the exception is thrown.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original model type
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>)
                ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Classes are compared for exact equality, not with instanceof. For example, a managed
        // object whose class extends SubProduct and implements RealmObjectProxy yields
        // SubProduct.class and lands here, and an unmanaged new SubProduct() yields
        // SubProduct.class directly. A plain subclass of SubProduct that is not a proxy keeps its
        // own class, matches nothing and falls through to the exception at the end.
        if (clazz.equals(SubProduct.class)) {
            // This cast cannot fail, because the branch runs only when the object's class, or its
            // proxy's superclass, is exactly SubProduct. Every later branch repeats the same
            // pattern with its own model and proxy pair, and all of them pass realm and cache
            // through unchanged.
            SubProductRealmProxy.insert(realm, (SubProduct) object, cache);
        } else if (clazz.equals(RealmUser.class)) {
            // The order of the chain never changes which branch runs, since a class object equals
            // only itself. It does set how many comparisons come first: RealmUser matches on the
            // second test, while Photo, the last of the ninety-two branches, matches only after
            // ninety-one failed comparisons.
            RealmUserRealmProxy.insert(realm, (RealmUser) object, cache);
        } else if (clazz.equals(Setting.class)) {
            SettingRealmProxy.insert(realm, (Setting) object, cache);
        } else if (clazz.equals(Info.class)) {
            // Info and a few other models in this chain, such as Discount, BookingService and
            // FormEditorLocation, are imported from a different package than most of the others.
            // Dispatch depends only on the class object, not its package, so they sit in the same
            // chain with no special handling.
            InfoRealmProxy.insert(realm, (Info) object, cache);
        } else if (clazz.equals(RealmStampLocation.class)) {
            RealmStampLocationRealmProxy.insert(realm, (RealmStampLocation) object, cache);
        } else if (clazz.equals(PromoGadget.class)) {
            PromoGadgetRealmProxy.insert(realm, (PromoGadget) object, cache);
        } else if (clazz.equals(RealmCart.class)) {
            RealmCartRealmProxy.insert(realm, (RealmCart) object, cache);
        } else if (clazz.equals(RealmLong.class)) {
            RealmLongRealmProxy.insert(realm, (RealmLong) object, cache);
        } else if (clazz.equals(InfoRating.class)) {
            InfoRatingRealmProxy.insert(realm, (InfoRating) object, cache);
        } else if (clazz.equals(RealmNewsItem.class)) {
            RealmNewsItemRealmProxy.insert(realm, (RealmNewsItem) object, cache);
        } else if (clazz.equals(RealmGotowebItem.class)) {
            RealmGotowebItemRealmProxy.insert(realm, (RealmGotowebItem) object, cache);
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            RealmAboutUsItemRealmProxy.insert(realm, (RealmAboutUsItem) object, cache);
        } else if (clazz.equals(RealmStampHistory.class)) {
            RealmStampHistoryRealmProxy.insert(realm, (RealmStampHistory) object, cache);
        } else if (clazz.equals(RealmYoutubeItem.class)) {
            RealmYoutubeItemRealmProxy.insert(realm, (RealmYoutubeItem) object, cache);
        } else if (clazz.equals(TakeAwayPrice.class)) {
            TakeAwayPriceRealmProxy.insert(realm, (TakeAwayPrice) object, cache);
        } else if (clazz.equals(FormEditorLocation.class)) {
            FormEditorLocationRealmProxy.insert(realm, (FormEditorLocation) object, cache);
        } else if (clazz.equals(ServerCorrelation.class)) {
            ServerCorrelationRealmProxy.insert(realm, (ServerCorrelation) object, cache);
        } else if (clazz.equals(AboutUsLocation.class)) {
            AboutUsLocationRealmProxy.insert(realm, (AboutUsLocation) object, cache);
        } else if (clazz.equals(RealmAdmobItem.class)) {
            RealmAdmobItemRealmProxy.insert(realm, (RealmAdmobItem) object, cache);
        } else if (clazz.equals(Banner.class)) {
            // Banner and BannerImage (further down) are separate classes. Because equality is
            // exact, a BannerImage never enters this branch even though Banner is tested first;
            // the same holds for every other pair of models whose names share a prefix.
            BannerRealmProxy.insert(realm, (Banner) object, cache);
        } else if (clazz.equals(Country.class)) {
            CountryRealmProxy.insert(realm, (Country) object, cache);
        } else if (clazz.equals(RealmFlickrItem.class)) {
            // RealmFlickrItem and FlickrItem, which is checked near the end of the chain, each
            // have their own proxy. A FlickrItem object fails this test and continues down to its
            // own branch, so the two never share an insert routine.
            RealmFlickrItemRealmProxy.insert(realm, (RealmFlickrItem) object, cache);
        } else if (clazz.equals(EndUserCustomField.class)) {
            EndUserCustomFieldRealmProxy.insert(realm, (EndUserCustomField) object, cache);
        } else if (clazz.equals(EndUserField.class)) {
            EndUserFieldRealmProxy.insert(realm, (EndUserField) object, cache);
        } else if (clazz.equals(RealmContact.class)) {
            RealmContactRealmProxy.insert(realm, (RealmContact) object, cache);
        } else if (clazz.equals(RealmBlogItem.class)) {
            RealmBlogItemRealmProxy.insert(realm, (RealmBlogItem) object, cache);
        } else if (clazz.equals(RealmTelegramItem.class)) {
            RealmTelegramItemRealmProxy.insert(realm, (RealmTelegramItem) object, cache);
        } else if (clazz.equals(PoweredByInfo.class)) {
            PoweredByInfoRealmProxy.insert(realm, (PoweredByInfo) object, cache);
        } else if (clazz.equals(RssItem.class)) {
            RssItemRealmProxy.insert(realm, (RssItem) object, cache);
        } else if (clazz.equals(RatedInfoItem.class)) {
            RatedInfoItemRealmProxy.insert(realm, (RatedInfoItem) object, cache);
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            RealmEmployeesItemRealmProxy.insert(realm, (RealmEmployeesItem) object, cache);
        } else if (clazz.equals(RealmGadgetItem.class)) {
            // RealmGadgetItem is tested here, as the thirty-second branch, before RealmGadget at
            // the thirty-ninth. With exact equality, that ordering cannot let one of them capture
            // the other's objects the way an instanceof test placed earlier in the chain could.
            RealmGadgetItemRealmProxy.insert(realm, (RealmGadgetItem) object, cache);
        } else if (clazz.equals(RealmIssuance.class)) {
            RealmIssuanceRealmProxy.insert(realm, (RealmIssuance) object, cache);
        } else if (clazz.equals(Rules.class)) {
            RulesRealmProxy.insert(realm, (Rules) object, cache);
        } else if (clazz.equals(AppPublishData.class)) {
            AppPublishDataRealmProxy.insert(realm, (AppPublishData) object, cache);
        } else if (clazz.equals(Discount.class)) {
            DiscountRealmProxy.insert(realm, (Discount) object, cache);
        } else if (clazz.equals(RealmAppContent.class)) {
            RealmAppContentRealmProxy.insert(realm, (RealmAppContent) object, cache);
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            ConditionalLogicContainerRealmProxy.insert(realm, (ConditionalLogicContainer) object, cache);
        } else if (clazz.equals(RealmGadget.class)) {
            // RealmGadget objects reach this call after thirty-eight failed comparisons. Inserting
            // gadget data in bulk therefore pays a linear scan per object, and the cost depends on
            // where each class sits in the chain.
            RealmGadgetRealmProxy.insert(realm, (RealmGadget) object, cache);
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            SettingsObligatoryFieldsRealmProxy.insert(realm, (SettingsObligatoryFields) object, cache);
        } else if (clazz.equals(RealmAppStatus.class)) {
            RealmAppStatusRealmProxy.insert(realm, (RealmAppStatus) object, cache);
        } else if (clazz.equals(RealmInformationItem.class)) {
            RealmInformationItemRealmProxy.insert(realm, (RealmInformationItem) object, cache);
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            PoiStoredGeofenceRealmProxy.insert(realm, (PoiStoredGeofence) object, cache);
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            FormEditorSelectOptionRealmProxy.insert(realm, (FormEditorSelectOption) object, cache);
        } else if (clazz.equals(TADropDownOption.class)) {
            // TADropDownOption is checked before TADropDown, which comes a few branches later.
            // Either order gives the same result, because the two class objects are distinct and
            // each object's derived class can equal only one of them.
            TADropDownOptionRealmProxy.insert(realm, (TADropDownOption) object, cache);
        } else if (clazz.equals(Status.class)) {
            // Status is a distinct class from EventStatus, TakeAwayStatus, GroupStatus and
            // RealmAppStatus, which appear elsewhere in the chain. Only an object whose derived
            // class is exactly Status arrives here.
            StatusRealmProxy.insert(realm, (Status) object, cache);
        } else if (clazz.equals(DeliveryCustomField.class)) {
            DeliveryCustomFieldRealmProxy.insert(realm, (DeliveryCustomField) object, cache);
        } else if (clazz.equals(RealmFacebookItem.class)) {
            RealmFacebookItemRealmProxy.insert(realm, (RealmFacebookItem) object, cache);
        } else if (clazz.equals(RealmTwitterItem.class)) {
            RealmTwitterItemRealmProxy.insert(realm, (RealmTwitterItem) object, cache);
        } else if (clazz.equals(ForecastSettings.class)) {
            ForecastSettingsRealmProxy.insert(realm, (ForecastSettings) object, cache);
        } else if (clazz.equals(BookingService.class)) {
            // BookingService belongs to the entity package, yet its proxy is named and called the
            // same way as the data-package models. Proxy classes are referenced without an import,
            // which implies they share this file's package.
            BookingServiceRealmProxy.insert(realm, (BookingService) object, cache);
        } else if (clazz.equals(RealmForecastItem.class)) {
            RealmForecastItemRealmProxy.insert(realm, (RealmForecastItem) object, cache);
        } else if (clazz.equals(TADropDown.class)) {
            // TADropDown reaches its proxy only after the option type above it has been ruled out
            // by equality. Nothing in this method connects the two, so storing a drop-down and its
            // options takes a separate call for each object the caller passes.
            TADropDownRealmProxy.insert(realm, (TADropDown) object, cache);
        } else if (clazz.equals(RealmBookingItem.class)) {
            RealmBookingItemRealmProxy.insert(realm, (RealmBookingItem) object, cache);
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            RealmFormEditorItemRealmProxy.insert(realm, (RealmFormEditorItem) object, cache);
        } else if (clazz.equals(BannerImage.class)) {
            // BannerImage is dispatched independently of Banner. If a caller inserts a Banner,
            // this method does not visit any BannerImage itself; only BannerRealmProxy.insert runs
            // for that call.
            BannerImageRealmProxy.insert(realm, (BannerImage) object, cache);
        } else if (clazz.equals(RetweetedStatus.class)) {
            // RetweetedStatus, TwitterResponse and TwitterUser each get their own branch. One call
            // here runs exactly one proxy insert, so this method never dispatches related Twitter
            // objects on its own.
            RetweetedStatusRealmProxy.insert(realm, (RetweetedStatus) object, cache);
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            ViewModeControllerSettingsRealmProxy.insert(realm, (ViewModeControllerSettings) object, cache);
        } else if (clazz.equals(EventStatus.class)) {
            EventStatusRealmProxy.insert(realm, (EventStatus) object, cache);
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            RealmQrcodeItemRealmProxy.insert(realm, (RealmQrcodeItem) object, cache);
        } else if (clazz.equals(RealmPromoContent.class)) {
            RealmPromoContentRealmProxy.insert(realm, (RealmPromoContent) object, cache);
        } else if (clazz.equals(RealmLinksItem.class)) {
            RealmLinksItemRealmProxy.insert(realm, (RealmLinksItem) object, cache);
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            TakeAwayTabsGadgetItemsRealmProxy.insert(realm, (TakeAwayTabsGadgetItems) object, cache);
        } else if (clazz.equals(RealmStampItem.class)) {
            RealmStampItemRealmProxy.insert(realm, (RealmStampItem) object, cache);
        } else if (clazz.equals(RealmGoodsItem.class)) {
            RealmGoodsItemRealmProxy.insert(realm, (RealmGoodsItem) object, cache);
        } else if (clazz.equals(TwitterResponse.class)) {
            TwitterResponseRealmProxy.insert(realm, (TwitterResponse) object, cache);
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            RealmPodcastsItemRealmProxy.insert(realm, (RealmPodcastsItem) object, cache);
        } else if (clazz.equals(GroupStatus.class)) {
            GroupStatusRealmProxy.insert(realm, (GroupStatus) object, cache);
        } else if (clazz.equals(RealmInstagramItem.class)) {
            RealmInstagramItemRealmProxy.insert(realm, (RealmInstagramItem) object, cache);
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            ConditionalLogicFormEditorRealmProxy.insert(realm, (ConditionalLogicFormEditor) object, cache);
        } else if (clazz.equals(TakeAwayStatus.class)) {
            TakeAwayStatusRealmProxy.insert(realm, (TakeAwayStatus) object, cache);
        } else if (clazz.equals(RealmPhotoItem.class)) {
            RealmPhotoItemRealmProxy.insert(realm, (RealmPhotoItem) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            // RealmString, like RealmLong earlier in the chain, is dispatched the same way as the
            // larger models. Its branch differs only in the class literal, the cast and the proxy
            // it calls.
            RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(WidgetUpdates.class)) {
            WidgetUpdatesRealmProxy.insert(realm, (WidgetUpdates) object, cache);
        } else if (clazz.equals(DeliveryOption.class)) {
            DeliveryOptionRealmProxy.insert(realm, (DeliveryOption) object, cache);
        } else if (clazz.equals(TwitterUser.class)) {
            TwitterUserRealmProxy.insert(realm, (TwitterUser) object, cache);
        } else if (clazz.equals(RealmPromoItem.class)) {
            RealmPromoItemRealmProxy.insert(realm, (RealmPromoItem) object, cache);
        } else if (clazz.equals(RealmRadioItem.class)) {
            RealmRadioItemRealmProxy.insert(realm, (RealmRadioItem) object, cache);
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            YouTubeChannelVideoRealmProxy.insert(realm, (YouTubeChannelVideo) object, cache);
        } else if (clazz.equals(GadgetSettings.class)) {
            GadgetSettingsRealmProxy.insert(realm, (GadgetSettings) object, cache);
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            RealmTakeAwayItemRealmProxy.insert(realm, (RealmTakeAwayItem) object, cache);
        } else if (clazz.equals(Points.class)) {
            // Points and PointDetails, which comes a few branches later, are separate classes. A
            // PointDetails object fails this test and goes on to its own proxy.
            PointsRealmProxy.insert(realm, (Points) object, cache);
        } else if (clazz.equals(Currency.class)) {
            CurrencyRealmProxy.insert(realm, (Currency) object, cache);
        } else if (clazz.equals(RealmPoiItem.class)) {
            RealmPoiItemRealmProxy.insert(realm, (RealmPoiItem) object, cache);
        } else if (clazz.equals(CustomOrderField.class)) {
            CustomOrderFieldRealmProxy.insert(realm, (CustomOrderField) object, cache);
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            FormEditorItemKeepRealmProxy.insert(realm, (FormEditorItemKeep) object, cache);
        } else if (clazz.equals(RealmEventsItem.class)) {
            RealmEventsItemRealmProxy.insert(realm, (RealmEventsItem) object, cache);
        } else if (clazz.equals(FlickrItem.class)) {
            // FlickrItem is handled here, separately from RealmFlickrItem earlier in the chain.
            // The cast holds for the same reason as in every branch: the class equality has just
            // been confirmed.
            FlickrItemRealmProxy.insert(realm, (FlickrItem) object, cache);
        } else if (clazz.equals(PointDetails.class)) {
            PointDetailsRealmProxy.insert(realm, (PointDetails) object, cache);
        } else if (clazz.equals(YouTubeChannel.class)) {
            // YouTubeChannel is checked after YouTubeChannelVideo, which appears earlier. Exact
            // equality keeps each of them with its own proxy whatever order the branches are in.
            YouTubeChannelRealmProxy.insert(realm, (YouTubeChannel) object, cache);
        } else if (clazz.equals(SettingsTexts.class)) {
            SettingsTextsRealmProxy.insert(realm, (SettingsTexts) object, cache);
        } else if (clazz.equals(Photo.class)) {
            // Photo is the last listed model, so it is compared only after every other class has
            // failed. Adding a new model to this module needs both an import and a branch pairing
            // it with its proxy; without the branch, inserting that model reaches the exception
            // below.
            PhotoRealmProxy.insert(realm, (Photo) object, cache);
        } else {
            // Reached when the derived class equals none of the ninety-two listed models, for
            // example a non-proxy subclass of a listed model or any class not listed here. The
            // exception is built by the inherited getMissingProxyClassException from that class
            // and then thrown, so no proxy insert runs and nothing is written for the object.
            throw getMissingProxyClassException(clazz);
        }
    }

}
