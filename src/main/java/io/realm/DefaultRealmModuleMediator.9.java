/*
 * Routes a bulk insert of Realm model objects to the per-model proxy class that writes them. The
 * single method, insert, reads the class of the first object, unwrapping a managed proxy to its
 * model superclass. It passes that object to the matching proxy's single-object insert. It then
 * passes the same iterator, now past the first object, to that proxy's iterator insert for the
 * rest. Both calls share one RealmModel-to-Long cache map created per invocation, and a class with
 * no branch ends in the exception built by getMissingProxyClassException.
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
import java.util.Collection;
import java.util.Iterator;

// Dispatches batch inserts of Realm model objects to their matching proxy classes, either for the
// first object alone or for the rest of the iterator.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Only the first element's class is examined, so every later element is handed to the same
     * proxy and this method never checks their classes. An empty collection returns without
     * calling any proxy, and nothing is returned to the caller; all effects come from the proxy
     * inserts on the given realm.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. Taking the first element from it is what keeps that
        // element out of the later iterator-based insert, so it is not written twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // This is left unassigned here. Both branches of the instanceof test below set it before
        // either dispatch chain reads it, and the compiler's definite-assignment check enforces
        // that.
        Class<? extends RealmModel> clazz;
        // The same map goes to the first-object insert and to the remaining-objects insert, so
        // whatever the proxy records for the first object is still there for the rest. The
        // capacity hint is the collection size: for 100 objects HashMap rounds the table to 128
        // buckets and resizes after 96 entries. The map is created per call and is not kept after
        // return.
        java.util.Map<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // With an empty collection this test fails and the method returns. No proxy runs, and no
        // missing-proxy exception can occur, because there is no class to check.
        if (iterator.hasNext()) {
            //  the first element determines which proxy handles the whole batch
            RealmModel first = iterator.next();
            // A null first element fails this test and then throws NullPointerException at
            // getClass in the else branch, before any proxy runs. The cast of getSuperclass to a
            // RealmModel class is the unchecked conversion covered by the method's
            // SuppressWarnings annotation.
            if (first instanceof RealmObjectProxy) {
                // a managed proxy extends the model class
                clazz = (Class<? extends RealmModel>) first.getClass().getSuperclass();
            } else {
                // An unmanaged object's runtime class is used as it stands. A subclass of a model
                // class therefore carries its own class here and matches no branch below, because
                // every test uses equals rather than isAssignableFrom.
                clazz = first.getClass();
            }
            // Each test compares exact Class objects, so the order of the chain affects only how
            // many comparisons run, not which proxy is chosen. A Photo batch, for example, fails
            // every earlier test before reaching its branch at the end. The cast in each branch
            // cannot fail, because first is either of that class or a proxy subclass of it.
            if (clazz.equals(SubProduct.class)) {
                // Only the first element is written here. The remaining elements are written by
                // the SubProduct branch of the second chain, which receives the same cache map.
                SubProductRealmProxy.insert(realm, (SubProduct) first, cache);
            } else if (clazz.equals(RealmUser.class)) {
                // A RealmUser batch of one element ends with this call, because the later hasNext
                // check finds the iterator exhausted.
                RealmUserRealmProxy.insert(realm, (RealmUser) first, cache);
            } else if (clazz.equals(Setting.class)) {
                SettingRealmProxy.insert(realm, (Setting) first, cache);
            } else if (clazz.equals(Info.class)) {
                // Info, Discount, BookingService and the conditional-logic types are imported from
                // the data.entity package rather than data.realm. Package makes no difference
                // here, since dispatch goes only by Class equality.
                InfoRealmProxy.insert(realm, (Info) first, cache);
            } else if (clazz.equals(RealmStampLocation.class)) {
                RealmStampLocationRealmProxy.insert(realm, (RealmStampLocation) first, cache);
            } else if (clazz.equals(PromoGadget.class)) {
                PromoGadgetRealmProxy.insert(realm, (PromoGadget) first, cache);
            } else if (clazz.equals(RealmCart.class)) {
                RealmCartRealmProxy.insert(realm, (RealmCart) first, cache);
            } else if (clazz.equals(RealmLong.class)) {
                // RealmLong gets no special handling. A list of them takes the same two-step path
                // of one single-object insert followed by one iterator insert.
                RealmLongRealmProxy.insert(realm, (RealmLong) first, cache);
            } else if (clazz.equals(InfoRating.class)) {
                InfoRatingRealmProxy.insert(realm, (InfoRating) first, cache);
            } else if (clazz.equals(RealmNewsItem.class)) {
                RealmNewsItemRealmProxy.insert(realm, (RealmNewsItem) first, cache);
            } else if (clazz.equals(RealmGotowebItem.class)) {
                RealmGotowebItemRealmProxy.insert(realm, (RealmGotowebItem) first, cache);
            } else if (clazz.equals(RealmAboutUsItem.class)) {
                RealmAboutUsItemRealmProxy.insert(realm, (RealmAboutUsItem) first, cache);
            } else if (clazz.equals(RealmStampHistory.class)) {
                RealmStampHistoryRealmProxy.insert(realm, (RealmStampHistory) first, cache);
            } else if (clazz.equals(RealmYoutubeItem.class)) {
                RealmYoutubeItemRealmProxy.insert(realm, (RealmYoutubeItem) first, cache);
            } else if (clazz.equals(TakeAwayPrice.class)) {
                TakeAwayPriceRealmProxy.insert(realm, (TakeAwayPrice) first, cache);
            } else if (clazz.equals(FormEditorLocation.class)) {
                FormEditorLocationRealmProxy.insert(realm, (FormEditorLocation) first, cache);
            } else if (clazz.equals(ServerCorrelation.class)) {
                ServerCorrelationRealmProxy.insert(realm, (ServerCorrelation) first, cache);
            } else if (clazz.equals(AboutUsLocation.class)) {
                AboutUsLocationRealmProxy.insert(realm, (AboutUsLocation) first, cache);
            } else if (clazz.equals(RealmAdmobItem.class)) {
                RealmAdmobItemRealmProxy.insert(realm, (RealmAdmobItem) first, cache);
            } else if (clazz.equals(Banner.class)) {
                // Traced example: for a list of three unmanaged Banner objects, clazz is
                // Banner.class, this call writes the first, and BannerRealmProxy's iterator insert
                // later consumes elements two and three.
                BannerRealmProxy.insert(realm, (Banner) first, cache);
            } else if (clazz.equals(Country.class)) {
                // If first is managed, its runtime class is a proxy subclass of Country, and
                // getSuperclass yields Country.class. That makes this branch match, and the cast
                // to Country still succeeds.
                CountryRealmProxy.insert(realm, (Country) first, cache);
            } else if (clazz.equals(RealmFlickrItem.class)) {
                // RealmFlickrItem and FlickrItem, further down, are separate classes with separate
                // proxies. The equality test keeps a batch of one from reaching the other's proxy.
                RealmFlickrItemRealmProxy.insert(realm, (RealmFlickrItem) first, cache);
            } else if (clazz.equals(EndUserCustomField.class)) {
                EndUserCustomFieldRealmProxy.insert(realm, (EndUserCustomField) first, cache);
            } else if (clazz.equals(EndUserField.class)) {
                EndUserFieldRealmProxy.insert(realm, (EndUserField) first, cache);
            } else if (clazz.equals(RealmContact.class)) {
                RealmContactRealmProxy.insert(realm, (RealmContact) first, cache);
            } else if (clazz.equals(RealmBlogItem.class)) {
                RealmBlogItemRealmProxy.insert(realm, (RealmBlogItem) first, cache);
            } else if (clazz.equals(RealmTelegramItem.class)) {
                RealmTelegramItemRealmProxy.insert(realm, (RealmTelegramItem) first, cache);
            } else if (clazz.equals(PoweredByInfo.class)) {
                PoweredByInfoRealmProxy.insert(realm, (PoweredByInfo) first, cache);
            } else if (clazz.equals(RssItem.class)) {
                RssItemRealmProxy.insert(realm, (RssItem) first, cache);
            } else if (clazz.equals(RatedInfoItem.class)) {
                RatedInfoItemRealmProxy.insert(realm, (RatedInfoItem) first, cache);
            } else if (clazz.equals(RealmEmployeesItem.class)) {
                RealmEmployeesItemRealmProxy.insert(realm, (RealmEmployeesItem) first, cache);
            } else if (clazz.equals(RealmGadgetItem.class)) {
                RealmGadgetItemRealmProxy.insert(realm, (RealmGadgetItem) first, cache);
            } else if (clazz.equals(RealmIssuance.class)) {
                RealmIssuanceRealmProxy.insert(realm, (RealmIssuance) first, cache);
            } else if (clazz.equals(Rules.class)) {
                RulesRealmProxy.insert(realm, (Rules) first, cache);
            } else if (clazz.equals(AppPublishData.class)) {
                AppPublishDataRealmProxy.insert(realm, (AppPublishData) first, cache);
            } else if (clazz.equals(Discount.class)) {
                DiscountRealmProxy.insert(realm, (Discount) first, cache);
            } else if (clazz.equals(RealmAppContent.class)) {
                RealmAppContentRealmProxy.insert(realm, (RealmAppContent) first, cache);
            } else if (clazz.equals(ConditionalLogicContainer.class)) {
                ConditionalLogicContainerRealmProxy.insert(realm, (ConditionalLogicContainer) first, cache);
            } else if (clazz.equals(RealmGadget.class)) {
                // The first object goes to RealmGadgetRealmProxy with the cache map. The same map
                // is later handed to that proxy's iterator insert.
                RealmGadgetRealmProxy.insert(realm, (RealmGadget) first, cache);
            } else if (clazz.equals(SettingsObligatoryFields.class)) {
                SettingsObligatoryFieldsRealmProxy.insert(realm, (SettingsObligatoryFields) first, cache);
            } else if (clazz.equals(RealmAppStatus.class)) {
                RealmAppStatusRealmProxy.insert(realm, (RealmAppStatus) first, cache);
            } else if (clazz.equals(RealmInformationItem.class)) {
                RealmInformationItemRealmProxy.insert(realm, (RealmInformationItem) first, cache);
            } else if (clazz.equals(PoiStoredGeofence.class)) {
                PoiStoredGeofenceRealmProxy.insert(realm, (PoiStoredGeofence) first, cache);
            } else if (clazz.equals(FormEditorSelectOption.class)) {
                FormEditorSelectOptionRealmProxy.insert(realm, (FormEditorSelectOption) first, cache);
            } else if (clazz.equals(TADropDownOption.class)) {
                TADropDownOptionRealmProxy.insert(realm, (TADropDownOption) first, cache);
            } else if (clazz.equals(Status.class)) {
                StatusRealmProxy.insert(realm, (Status) first, cache);
            } else if (clazz.equals(DeliveryCustomField.class)) {
                DeliveryCustomFieldRealmProxy.insert(realm, (DeliveryCustomField) first, cache);
            } else if (clazz.equals(RealmFacebookItem.class)) {
                RealmFacebookItemRealmProxy.insert(realm, (RealmFacebookItem) first, cache);
            } else if (clazz.equals(RealmTwitterItem.class)) {
                RealmTwitterItemRealmProxy.insert(realm, (RealmTwitterItem) first, cache);
            } else if (clazz.equals(ForecastSettings.class)) {
                ForecastSettingsRealmProxy.insert(realm, (ForecastSettings) first, cache);
            } else if (clazz.equals(BookingService.class)) {
                BookingServiceRealmProxy.insert(realm, (BookingService) first, cache);
            } else if (clazz.equals(RealmForecastItem.class)) {
                RealmForecastItemRealmProxy.insert(realm, (RealmForecastItem) first, cache);
            } else if (clazz.equals(TADropDown.class)) {
                TADropDownRealmProxy.insert(realm, (TADropDown) first, cache);
            } else if (clazz.equals(RealmBookingItem.class)) {
                RealmBookingItemRealmProxy.insert(realm, (RealmBookingItem) first, cache);
            } else if (clazz.equals(RealmFormEditorItem.class)) {
                RealmFormEditorItemRealmProxy.insert(realm, (RealmFormEditorItem) first, cache);
            } else if (clazz.equals(BannerImage.class)) {
                BannerImageRealmProxy.insert(realm, (BannerImage) first, cache);
            } else if (clazz.equals(RetweetedStatus.class)) {
                RetweetedStatusRealmProxy.insert(realm, (RetweetedStatus) first, cache);
            } else if (clazz.equals(ViewModeControllerSettings.class)) {
                ViewModeControllerSettingsRealmProxy.insert(realm, (ViewModeControllerSettings) first, cache);
            } else if (clazz.equals(EventStatus.class)) {
                EventStatusRealmProxy.insert(realm, (EventStatus) first, cache);
            } else if (clazz.equals(RealmQrcodeItem.class)) {
                RealmQrcodeItemRealmProxy.insert(realm, (RealmQrcodeItem) first, cache);
            } else if (clazz.equals(RealmPromoContent.class)) {
                RealmPromoContentRealmProxy.insert(realm, (RealmPromoContent) first, cache);
            } else if (clazz.equals(RealmLinksItem.class)) {
                RealmLinksItemRealmProxy.insert(realm, (RealmLinksItem) first, cache);
            } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
                TakeAwayTabsGadgetItemsRealmProxy.insert(realm, (TakeAwayTabsGadgetItems) first, cache);
            } else if (clazz.equals(RealmStampItem.class)) {
                RealmStampItemRealmProxy.insert(realm, (RealmStampItem) first, cache);
            } else if (clazz.equals(RealmGoodsItem.class)) {
                RealmGoodsItemRealmProxy.insert(realm, (RealmGoodsItem) first, cache);
            } else if (clazz.equals(TwitterResponse.class)) {
                TwitterResponseRealmProxy.insert(realm, (TwitterResponse) first, cache);
            } else if (clazz.equals(RealmPodcastsItem.class)) {
                RealmPodcastsItemRealmProxy.insert(realm, (RealmPodcastsItem) first, cache);
            } else if (clazz.equals(GroupStatus.class)) {
                GroupStatusRealmProxy.insert(realm, (GroupStatus) first, cache);
            } else if (clazz.equals(RealmInstagramItem.class)) {
                RealmInstagramItemRealmProxy.insert(realm, (RealmInstagramItem) first, cache);
            } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
                ConditionalLogicFormEditorRealmProxy.insert(realm, (ConditionalLogicFormEditor) first, cache);
            } else if (clazz.equals(TakeAwayStatus.class)) {
                TakeAwayStatusRealmProxy.insert(realm, (TakeAwayStatus) first, cache);
            } else if (clazz.equals(RealmPhotoItem.class)) {
                RealmPhotoItemRealmProxy.insert(realm, (RealmPhotoItem) first, cache);
            } else if (clazz.equals(RealmString.class)) {
                RealmStringRealmProxy.insert(realm, (RealmString) first, cache);
            } else if (clazz.equals(WidgetUpdates.class)) {
                WidgetUpdatesRealmProxy.insert(realm, (WidgetUpdates) first, cache);
            } else if (clazz.equals(DeliveryOption.class)) {
                DeliveryOptionRealmProxy.insert(realm, (DeliveryOption) first, cache);
            } else if (clazz.equals(TwitterUser.class)) {
                TwitterUserRealmProxy.insert(realm, (TwitterUser) first, cache);
            } else if (clazz.equals(RealmPromoItem.class)) {
                RealmPromoItemRealmProxy.insert(realm, (RealmPromoItem) first, cache);
            } else if (clazz.equals(RealmRadioItem.class)) {
                RealmRadioItemRealmProxy.insert(realm, (RealmRadioItem) first, cache);
            } else if (clazz.equals(YouTubeChannelVideo.class)) {
                YouTubeChannelVideoRealmProxy.insert(realm, (YouTubeChannelVideo) first, cache);
            } else if (clazz.equals(GadgetSettings.class)) {
                GadgetSettingsRealmProxy.insert(realm, (GadgetSettings) first, cache);
            } else if (clazz.equals(RealmTakeAwayItem.class)) {
                RealmTakeAwayItemRealmProxy.insert(realm, (RealmTakeAwayItem) first, cache);
            } else if (clazz.equals(Points.class)) {
                PointsRealmProxy.insert(realm, (Points) first, cache);
            } else if (clazz.equals(Currency.class)) {
                CurrencyRealmProxy.insert(realm, (Currency) first, cache);
            } else if (clazz.equals(RealmPoiItem.class)) {
                RealmPoiItemRealmProxy.insert(realm, (RealmPoiItem) first, cache);
            } else if (clazz.equals(CustomOrderField.class)) {
                CustomOrderFieldRealmProxy.insert(realm, (CustomOrderField) first, cache);
            } else if (clazz.equals(FormEditorItemKeep.class)) {
                FormEditorItemKeepRealmProxy.insert(realm, (FormEditorItemKeep) first, cache);
            } else if (clazz.equals(RealmEventsItem.class)) {
                RealmEventsItemRealmProxy.insert(realm, (RealmEventsItem) first, cache);
            } else if (clazz.equals(FlickrItem.class)) {
                FlickrItemRealmProxy.insert(realm, (FlickrItem) first, cache);
            } else if (clazz.equals(PointDetails.class)) {
                PointDetailsRealmProxy.insert(realm, (PointDetails) first, cache);
            } else if (clazz.equals(YouTubeChannel.class)) {
                YouTubeChannelRealmProxy.insert(realm, (YouTubeChannel) first, cache);
            } else if (clazz.equals(SettingsTexts.class)) {
                SettingsTextsRealmProxy.insert(realm, (SettingsTexts) first, cache);
            } else if (clazz.equals(Photo.class)) {
                // Photo is the last listed model. Any class that fails this test as well falls
                // through to the exception below.
                PhotoRealmProxy.insert(realm, (Photo) first, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection leaves the iterator exhausted, so the proxy's iterator
            // insert is skipped entirely.
            if(iterator.hasNext()) {
                // insert remaining items
                if (clazz.equals(SubProduct.class)) {
                    // This chain must list the same classes as the first one. If a model were in
                    // only the first chain, a batch of two or more would pass its first element to
                    // the proxy and then reach this chain's final else and throw. Each proxy here
                    // receives the iterator positioned at the second element together with the
                    // shared cache, and that proxy, not this method, walks the rest.
                    SubProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmUser.class)) {
                    RealmUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Setting.class)) {
                    SettingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Info.class)) {
                    // Info is matched here by the same clazz computed from the first element, so a
                    // list starting with an Info sends all later elements to
                    // InfoRatingRealmProxy's neighbour InfoRealmProxy only, not to InfoRating.
                    InfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmStampLocation.class)) {
                    RealmStampLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PromoGadget.class)) {
                    PromoGadgetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmCart.class)) {
                    RealmCartRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmLong.class)) {
                    RealmLongRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InfoRating.class)) {
                    InfoRatingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmNewsItem.class)) {
                    RealmNewsItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmGotowebItem.class)) {
                    RealmGotowebItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmAboutUsItem.class)) {
                    RealmAboutUsItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmStampHistory.class)) {
                    RealmStampHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmYoutubeItem.class)) {
                    RealmYoutubeItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TakeAwayPrice.class)) {
                    TakeAwayPriceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormEditorLocation.class)) {
                    FormEditorLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ServerCorrelation.class)) {
                    ServerCorrelationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AboutUsLocation.class)) {
                    AboutUsLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmAdmobItem.class)) {
                    RealmAdmobItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Banner.class)) {
                    // Continuing the three-Banner example, this call receives an iterator at
                    // element two and consumes elements two and three with the same cache map.
                    BannerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Country.class)) {
                    CountryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmFlickrItem.class)) {
                    // The RealmFlickrItem remainder goes here, while FlickrItem lists reach their
                    // own branch near the end of this chain.
                    RealmFlickrItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EndUserCustomField.class)) {
                    EndUserCustomFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EndUserField.class)) {
                    EndUserFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmContact.class)) {
                    RealmContactRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmBlogItem.class)) {
                    RealmBlogItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmTelegramItem.class)) {
                    RealmTelegramItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PoweredByInfo.class)) {
                    PoweredByInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RssItem.class)) {
                    RssItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RatedInfoItem.class)) {
                    RatedInfoItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmEmployeesItem.class)) {
                    RealmEmployeesItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmGadgetItem.class)) {
                    RealmGadgetItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmIssuance.class)) {
                    RealmIssuanceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Rules.class)) {
                    RulesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AppPublishData.class)) {
                    AppPublishDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Discount.class)) {
                    DiscountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmAppContent.class)) {
                    RealmAppContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConditionalLogicContainer.class)) {
                    ConditionalLogicContainerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmGadget.class)) {
                    // The clazz value is fixed by the first element. If a RealmGadget list also
                    // held RealmGadgetItem objects after its first element, they would still be
                    // handed to RealmGadgetRealmProxy's iterator insert, because this method never
                    // re-checks later elements.
                    RealmGadgetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SettingsObligatoryFields.class)) {
                    SettingsObligatoryFieldsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmAppStatus.class)) {
                    RealmAppStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmInformationItem.class)) {
                    RealmInformationItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PoiStoredGeofence.class)) {
                    PoiStoredGeofenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormEditorSelectOption.class)) {
                    FormEditorSelectOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TADropDownOption.class)) {
                    TADropDownOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Status.class)) {
                    StatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeliveryCustomField.class)) {
                    DeliveryCustomFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmFacebookItem.class)) {
                    RealmFacebookItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmTwitterItem.class)) {
                    RealmTwitterItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ForecastSettings.class)) {
                    ForecastSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BookingService.class)) {
                    BookingServiceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmForecastItem.class)) {
                    RealmForecastItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TADropDown.class)) {
                    // TADropDown remainders go only to TADropDownRealmProxy, mirroring the
                    // separate TADropDownOption branch above.
                    TADropDownRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmBookingItem.class)) {
                    RealmBookingItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmFormEditorItem.class)) {
                    RealmFormEditorItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BannerImage.class)) {
                    BannerImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RetweetedStatus.class)) {
                    RetweetedStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ViewModeControllerSettings.class)) {
                    ViewModeControllerSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventStatus.class)) {
                    EventStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmQrcodeItem.class)) {
                    RealmQrcodeItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmPromoContent.class)) {
                    RealmPromoContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmLinksItem.class)) {
                    RealmLinksItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
                    TakeAwayTabsGadgetItemsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmStampItem.class)) {
                    RealmStampItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmGoodsItem.class)) {
                    RealmGoodsItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TwitterResponse.class)) {
                    // The twitter-package models continue to dispatch one-to-one to their own
                    // proxies in this second phase.
                    TwitterResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmPodcastsItem.class)) {
                    RealmPodcastsItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupStatus.class)) {
                    GroupStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmInstagramItem.class)) {
                    RealmInstagramItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
                    ConditionalLogicFormEditorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TakeAwayStatus.class)) {
                    TakeAwayStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmPhotoItem.class)) {
                    RealmPhotoItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WidgetUpdates.class)) {
                    WidgetUpdatesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeliveryOption.class)) {
                    DeliveryOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TwitterUser.class)) {
                    TwitterUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmPromoItem.class)) {
                    RealmPromoItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmRadioItem.class)) {
                    RealmRadioItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(YouTubeChannelVideo.class)) {
                    YouTubeChannelVideoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GadgetSettings.class)) {
                    GadgetSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmTakeAwayItem.class)) {
                    RealmTakeAwayItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Points.class)) {
                    // Example: for the list [Points, Currency], clazz is Points.class, so the
                    // Currency element is handed to PointsRealmProxy here along with the rest. The
                    // Currency branch below is never tested for it.
                    PointsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Currency.class)) {
                    CurrencyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmPoiItem.class)) {
                    RealmPoiItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CustomOrderField.class)) {
                    CustomOrderFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormEditorItemKeep.class)) {
                    FormEditorItemKeepRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmEventsItem.class)) {
                    RealmEventsItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FlickrItem.class)) {
                    // FlickrItem remainders stay separate from RealmFlickrItem ones, just as in
                    // the first chain.
                    FlickrItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PointDetails.class)) {
                    PointDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(YouTubeChannel.class)) {
                    // YouTubeChannel remainders go here, and YouTubeChannelVideo lists use their
                    // own branch above.
                    YouTubeChannelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SettingsTexts.class)) {
                    SettingsTextsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Photo.class)) {
                    // This is the last listed model for the remaining elements, and it matches the
                    // Photo branch of the first chain.
                    PhotoRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This can only be reached when this chain lacks a class that the first chain
                    // has. By then the first element has already been passed to its proxy's
                    // single-object insert, while the remaining elements are not written before
                    // the exception leaves the method.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
