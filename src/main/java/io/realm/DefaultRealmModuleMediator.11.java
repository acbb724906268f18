/*
 * Routes a bulk insert-or-update of Realm model objects to the generated proxy class that writes
 * each model type. The method finds the model class of the collection's first element, stripping a
 * managed proxy subclass if there is one. It then runs two parallel if-else chains over the same
 * 92 model classes. The first chain writes that first element through the proxy's single-object
 * overload. The second chain hands the partly consumed iterator to the same proxy's iterator
 * overload. One HashMap is shared by both calls, and a class with no branch ends in the exception
 * built by the inherited getMissingProxyClassException.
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Every model type this mediator can write needs a branch in both chains of insertOrUpdate,
 * because the two chains are separate lookups. A class added to only the first chain would have
 * its first element written and then fail at the second lookup.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Only the first element is checked against the known classes; every later element is passed
     * on to that one class's proxy. For example, a list of Banner objects is written entirely
     * through BannerRealmProxy. A null collection fails at objects.iterator(), while an empty one
     * returns before any class lookup.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both dispatch steps, and the second step depends on it having
        // already yielded the first element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The initial capacity equals the element count, for example 40 for a 40-element list. The
        // same map instance is passed to both proxy calls below, so whatever the single-object
        // call records is visible to the iterator call. The map is allocated even for an empty
        // collection and is simply dropped when the method returns early.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns here, before any class comparison, so an empty collection
        // never throws the missing-proxy exception.
        if (!iterator.hasNext()) {
            return;
        }
        // Consumes the first element, so from here on the iterator points at the second element if
        // there is one.
        RealmModel object = iterator.next();
        // A managed object is an instance of a generated subclass implementing RealmObjectProxy,
        // so its superclass gives the model class that the branches compare against. An unmanaged
        // object is already of its model class. Only one level is stripped, so an instance of a
        // plain subclass of a model class matches no branch. A null first element fails in
        // getClass(), because instanceof is false for null.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
        // Class.equals on Class objects is identity, so each branch matches exactly one type. The
        // cast inside each branch therefore cannot fail, since the object is either that type or
        // its proxy subclass. The branches are tried in order: SubProduct resolves on the first
        // comparison, and Photo only after 92.
        if (clazz.equals(SubProduct.class)) {
            // The single-object overload gets only the first element, cast to its model type,
            // together with the shared cache. The rest reach the iterator overload after this
            // chain, so each element is written exactly once.
            io.realm.SubProductRealmProxy.insertOrUpdate(realm, (SubProduct) object, cache);
        } else if (clazz.equals(RealmUser.class)) {
            io.realm.RealmUserRealmProxy.insertOrUpdate(realm, (RealmUser) object, cache);
        } else if (clazz.equals(Setting.class)) {
            io.realm.SettingRealmProxy.insertOrUpdate(realm, (Setting) object, cache);
        } else if (clazz.equals(Info.class)) {
            io.realm.InfoRealmProxy.insertOrUpdate(realm, (Info) object, cache);
        } else if (clazz.equals(RealmStampLocation.class)) {
            io.realm.RealmStampLocationRealmProxy.insertOrUpdate(realm, (RealmStampLocation) object, cache);
        } else if (clazz.equals(PromoGadget.class)) {
            io.realm.PromoGadgetRealmProxy.insertOrUpdate(realm, (PromoGadget) object, cache);
        } else if (clazz.equals(RealmCart.class)) {
            io.realm.RealmCartRealmProxy.insertOrUpdate(realm, (RealmCart) object, cache);
        } else if (clazz.equals(RealmLong.class)) {
            io.realm.RealmLongRealmProxy.insertOrUpdate(realm, (RealmLong) object, cache);
        } else if (clazz.equals(InfoRating.class)) {
            io.realm.InfoRatingRealmProxy.insertOrUpdate(realm, (InfoRating) object, cache);
        } else if (clazz.equals(RealmNewsItem.class)) {
            io.realm.RealmNewsItemRealmProxy.insertOrUpdate(realm, (RealmNewsItem) object, cache);
        } else if (clazz.equals(RealmGotowebItem.class)) {
            io.realm.RealmGotowebItemRealmProxy.insertOrUpdate(realm, (RealmGotowebItem) object, cache);
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            io.realm.RealmAboutUsItemRealmProxy.insertOrUpdate(realm, (RealmAboutUsItem) object, cache);
        } else if (clazz.equals(RealmStampHistory.class)) {
            io.realm.RealmStampHistoryRealmProxy.insertOrUpdate(realm, (RealmStampHistory) object, cache);
        } else if (clazz.equals(RealmYoutubeItem.class)) {
            io.realm.RealmYoutubeItemRealmProxy.insertOrUpdate(realm, (RealmYoutubeItem) object, cache);
        } else if (clazz.equals(TakeAwayPrice.class)) {
            io.realm.TakeAwayPriceRealmProxy.insertOrUpdate(realm, (TakeAwayPrice) object, cache);
        } else if (clazz.equals(FormEditorLocation.class)) {
            io.realm.FormEditorLocationRealmProxy.insertOrUpdate(realm, (FormEditorLocation) object, cache);
        } else if (clazz.equals(ServerCorrelation.class)) {
            io.realm.ServerCorrelationRealmProxy.insertOrUpdate(realm, (ServerCorrelation) object, cache);
        } else if (clazz.equals(AboutUsLocation.class)) {
            io.realm.AboutUsLocationRealmProxy.insertOrUpdate(realm, (AboutUsLocation) object, cache);
        } else if (clazz.equals(RealmAdmobItem.class)) {
            io.realm.RealmAdmobItemRealmProxy.insertOrUpdate(realm, (RealmAdmobItem) object, cache);
        } else if (clazz.equals(Banner.class)) {
            io.realm.BannerRealmProxy.insertOrUpdate(realm, (Banner) object, cache);
        } else if (clazz.equals(Country.class)) {
            io.realm.CountryRealmProxy.insertOrUpdate(realm, (Country) object, cache);
        } else if (clazz.equals(RealmFlickrItem.class)) {
            io.realm.RealmFlickrItemRealmProxy.insertOrUpdate(realm, (RealmFlickrItem) object, cache);
        } else if (clazz.equals(EndUserCustomField.class)) {
            io.realm.EndUserCustomFieldRealmProxy.insertOrUpdate(realm, (EndUserCustomField) object, cache);
        } else if (clazz.equals(EndUserField.class)) {
            io.realm.EndUserFieldRealmProxy.insertOrUpdate(realm, (EndUserField) object, cache);
        } else if (clazz.equals(RealmContact.class)) {
            io.realm.RealmContactRealmProxy.insertOrUpdate(realm, (RealmContact) object, cache);
        } else if (clazz.equals(RealmBlogItem.class)) {
            io.realm.RealmBlogItemRealmProxy.insertOrUpdate(realm, (RealmBlogItem) object, cache);
        } else if (clazz.equals(RealmTelegramItem.class)) {
            io.realm.RealmTelegramItemRealmProxy.insertOrUpdate(realm, (RealmTelegramItem) object, cache);
        } else if (clazz.equals(PoweredByInfo.class)) {
            io.realm.PoweredByInfoRealmProxy.insertOrUpdate(realm, (PoweredByInfo) object, cache);
        } else if (clazz.equals(RssItem.class)) {
            io.realm.RssItemRealmProxy.insertOrUpdate(realm, (RssItem) object, cache);
        } else if (clazz.equals(RatedInfoItem.class)) {
            io.realm.RatedInfoItemRealmProxy.insertOrUpdate(realm, (RatedInfoItem) object, cache);
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            io.realm.RealmEmployeesItemRealmProxy.insertOrUpdate(realm, (RealmEmployeesItem) object, cache);
        } else if (clazz.equals(RealmGadgetItem.class)) {
            io.realm.RealmGadgetItemRealmProxy.insertOrUpdate(realm, (RealmGadgetItem) object, cache);
        } else if (clazz.equals(RealmIssuance.class)) {
            io.realm.RealmIssuanceRealmProxy.insertOrUpdate(realm, (RealmIssuance) object, cache);
        } else if (clazz.equals(Rules.class)) {
            io.realm.RulesRealmProxy.insertOrUpdate(realm, (Rules) object, cache);
        } else if (clazz.equals(AppPublishData.class)) {
            io.realm.AppPublishDataRealmProxy.insertOrUpdate(realm, (AppPublishData) object, cache);
        } else if (clazz.equals(Discount.class)) {
            io.realm.DiscountRealmProxy.insertOrUpdate(realm, (Discount) object, cache);
        } else if (clazz.equals(RealmAppContent.class)) {
            io.realm.RealmAppContentRealmProxy.insertOrUpdate(realm, (RealmAppContent) object, cache);
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            io.realm.ConditionalLogicContainerRealmProxy.insertOrUpdate(realm, (ConditionalLogicContainer) object, cache);
        } else if (clazz.equals(RealmGadget.class)) {
            io.realm.RealmGadgetRealmProxy.insertOrUpdate(realm, (RealmGadget) object, cache);
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            io.realm.SettingsObligatoryFieldsRealmProxy.insertOrUpdate(realm, (SettingsObligatoryFields) object, cache);
        } else if (clazz.equals(RealmAppStatus.class)) {
            io.realm.RealmAppStatusRealmProxy.insertOrUpdate(realm, (RealmAppStatus) object, cache);
        } else if (clazz.equals(RealmInformationItem.class)) {
            io.realm.RealmInformationItemRealmProxy.insertOrUpdate(realm, (RealmInformationItem) object, cache);
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            io.realm.PoiStoredGeofenceRealmProxy.insertOrUpdate(realm, (PoiStoredGeofence) object, cache);
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            io.realm.FormEditorSelectOptionRealmProxy.insertOrUpdate(realm, (FormEditorSelectOption) object, cache);
        } else if (clazz.equals(TADropDownOption.class)) {
            io.realm.TADropDownOptionRealmProxy.insertOrUpdate(realm, (TADropDownOption) object, cache);
        } else if (clazz.equals(Status.class)) {
            io.realm.StatusRealmProxy.insertOrUpdate(realm, (Status) object, cache);
        } else if (clazz.equals(DeliveryCustomField.class)) {
            io.realm.DeliveryCustomFieldRealmProxy.insertOrUpdate(realm, (DeliveryCustomField) object, cache);
        } else if (clazz.equals(RealmFacebookItem.class)) {
            io.realm.RealmFacebookItemRealmProxy.insertOrUpdate(realm, (RealmFacebookItem) object, cache);
        } else if (clazz.equals(RealmTwitterItem.class)) {
            io.realm.RealmTwitterItemRealmProxy.insertOrUpdate(realm, (RealmTwitterItem) object, cache);
        } else if (clazz.equals(ForecastSettings.class)) {
            io.realm.ForecastSettingsRealmProxy.insertOrUpdate(realm, (ForecastSettings) object, cache);
        } else if (clazz.equals(BookingService.class)) {
            io.realm.BookingServiceRealmProxy.insertOrUpdate(realm, (BookingService) object, cache);
        } else if (clazz.equals(RealmForecastItem.class)) {
            io.realm.RealmForecastItemRealmProxy.insertOrUpdate(realm, (RealmForecastItem) object, cache);
        } else if (clazz.equals(TADropDown.class)) {
            io.realm.TADropDownRealmProxy.insertOrUpdate(realm, (TADropDown) object, cache);
        } else if (clazz.equals(RealmBookingItem.class)) {
            io.realm.RealmBookingItemRealmProxy.insertOrUpdate(realm, (RealmBookingItem) object, cache);
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            io.realm.RealmFormEditorItemRealmProxy.insertOrUpdate(realm, (RealmFormEditorItem) object, cache);
        } else if (clazz.equals(BannerImage.class)) {
            io.realm.BannerImageRealmProxy.insertOrUpdate(realm, (BannerImage) object, cache);
        } else if (clazz.equals(RetweetedStatus.class)) {
            io.realm.RetweetedStatusRealmProxy.insertOrUpdate(realm, (RetweetedStatus) object, cache);
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            io.realm.ViewModeControllerSettingsRealmProxy.insertOrUpdate(realm, (ViewModeControllerSettings) object, cache);
        } else if (clazz.equals(EventStatus.class)) {
            io.realm.EventStatusRealmProxy.insertOrUpdate(realm, (EventStatus) object, cache);
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            io.realm.RealmQrcodeItemRealmProxy.insertOrUpdate(realm, (RealmQrcodeItem) object, cache);
        } else if (clazz.equals(RealmPromoContent.class)) {
            io.realm.RealmPromoContentRealmProxy.insertOrUpdate(realm, (RealmPromoContent) object, cache);
        } else if (clazz.equals(RealmLinksItem.class)) {
            io.realm.RealmLinksItemRealmProxy.insertOrUpdate(realm, (RealmLinksItem) object, cache);
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            io.realm.TakeAwayTabsGadgetItemsRealmProxy.insertOrUpdate(realm, (TakeAwayTabsGadgetItems) object, cache);
        } else if (clazz.equals(RealmStampItem.class)) {
            io.realm.RealmStampItemRealmProxy.insertOrUpdate(realm, (RealmStampItem) object, cache);
        } else if (clazz.equals(RealmGoodsItem.class)) {
            io.realm.RealmGoodsItemRealmProxy.insertOrUpdate(realm, (RealmGoodsItem) object, cache);
        } else if (clazz.equals(TwitterResponse.class)) {
            io.realm.TwitterResponseRealmProxy.insertOrUpdate(realm, (TwitterResponse) object, cache);
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            io.realm.RealmPodcastsItemRealmProxy.insertOrUpdate(realm, (RealmPodcastsItem) object, cache);
        } else if (clazz.equals(GroupStatus.class)) {
            io.realm.GroupStatusRealmProxy.insertOrUpdate(realm, (GroupStatus) object, cache);
        } else if (clazz.equals(RealmInstagramItem.class)) {
            io.realm.RealmInstagramItemRealmProxy.insertOrUpdate(realm, (RealmInstagramItem) object, cache);
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            io.realm.ConditionalLogicFormEditorRealmProxy.insertOrUpdate(realm, (ConditionalLogicFormEditor) object, cache);
        } else if (clazz.equals(TakeAwayStatus.class)) {
            io.realm.TakeAwayStatusRealmProxy.insertOrUpdate(realm, (TakeAwayStatus) object, cache);
        } else if (clazz.equals(RealmPhotoItem.class)) {
            io.realm.RealmPhotoItemRealmProxy.insertOrUpdate(realm, (RealmPhotoItem) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            io.realm.RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
        } else if (clazz.equals(WidgetUpdates.class)) {
            io.realm.WidgetUpdatesRealmProxy.insertOrUpdate(realm, (WidgetUpdates) object, cache);
        } else if (clazz.equals(DeliveryOption.class)) {
            io.realm.DeliveryOptionRealmProxy.insertOrUpdate(realm, (DeliveryOption) object, cache);
        } else if (clazz.equals(TwitterUser.class)) {
            io.realm.TwitterUserRealmProxy.insertOrUpdate(realm, (TwitterUser) object, cache);
        } else if (clazz.equals(RealmPromoItem.class)) {
            io.realm.RealmPromoItemRealmProxy.insertOrUpdate(realm, (RealmPromoItem) object, cache);
        } else if (clazz.equals(RealmRadioItem.class)) {
            io.realm.RealmRadioItemRealmProxy.insertOrUpdate(realm, (RealmRadioItem) object, cache);
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            io.realm.YouTubeChannelVideoRealmProxy.insertOrUpdate(realm, (YouTubeChannelVideo) object, cache);
        } else if (clazz.equals(GadgetSettings.class)) {
            io.realm.GadgetSettingsRealmProxy.insertOrUpdate(realm, (GadgetSettings) object, cache);
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            io.realm.RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, (RealmTakeAwayItem) object, cache);
        } else if (clazz.equals(Points.class)) {
            io.realm.PointsRealmProxy.insertOrUpdate(realm, (Points) object, cache);
        } else if (clazz.equals(Currency.class)) {
            io.realm.CurrencyRealmProxy.insertOrUpdate(realm, (Currency) object, cache);
        } else if (clazz.equals(RealmPoiItem.class)) {
            io.realm.RealmPoiItemRealmProxy.insertOrUpdate(realm, (RealmPoiItem) object, cache);
        } else if (clazz.equals(CustomOrderField.class)) {
            io.realm.CustomOrderFieldRealmProxy.insertOrUpdate(realm, (CustomOrderField) object, cache);
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            io.realm.FormEditorItemKeepRealmProxy.insertOrUpdate(realm, (FormEditorItemKeep) object, cache);
        } else if (clazz.equals(RealmEventsItem.class)) {
            io.realm.RealmEventsItemRealmProxy.insertOrUpdate(realm, (RealmEventsItem) object, cache);
        } else if (clazz.equals(FlickrItem.class)) {
            io.realm.FlickrItemRealmProxy.insertOrUpdate(realm, (FlickrItem) object, cache);
        } else if (clazz.equals(PointDetails.class)) {
            io.realm.PointDetailsRealmProxy.insertOrUpdate(realm, (PointDetails) object, cache);
        } else if (clazz.equals(YouTubeChannel.class)) {
            io.realm.YouTubeChannelRealmProxy.insertOrUpdate(realm, (YouTubeChannel) object, cache);
        } else if (clazz.equals(SettingsTexts.class)) {
            io.realm.SettingsTextsRealmProxy.insertOrUpdate(realm, (SettingsTexts) object, cache);
        } else if (clazz.equals(Photo.class)) {
            io.realm.PhotoRealmProxy.insertOrUpdate(realm, (Photo) object, cache);
        } else {
            // Reached when the first element's model class has no branch. No proxy has been called
            // yet, so nothing from this collection has been written, and the iterator has given up
            // only that one element.
            throw getMissingProxyClassException(clazz);
        }
        // A one-element collection stops here: its only object was written above, and no second
        // lookup is made.
        if (!iterator.hasNext()) {
            return;
        }
        // The remaining objects are handled by the proxy of the first object's class.
        if (clazz.equals(SubProduct.class)) {
            // The iterator overload receives the iterator positioned after the first element, so
            // it starts from the second. Passing a fresh objects.iterator() would make the first
            // element be written a second time.
            io.realm.SubProductRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmUser.class)) {
            // This chain lists the first chain's classes in the same order, so a class found at
            // position k there is also found at position k here. RealmUser, second in both chains,
            // costs two comparisons each time.
            io.realm.RealmUserRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(Setting.class)) {
            io.realm.SettingRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(Info.class)) {
            // No cast happens here: the proxy gets the raw iterator, so the remaining elements are
            // not checked against Info in this method.
            io.realm.InfoRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmStampLocation.class)) {
            io.realm.RealmStampLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(PromoGadget.class)) {
            io.realm.PromoGadgetRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmCart.class)) {
            io.realm.RealmCartRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmLong.class)) {
            io.realm.RealmLongRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(InfoRating.class)) {
            io.realm.InfoRatingRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmNewsItem.class)) {
            io.realm.RealmNewsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmGotowebItem.class)) {
            io.realm.RealmGotowebItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            io.realm.RealmAboutUsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmStampHistory.class)) {
            io.realm.RealmStampHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmYoutubeItem.class)) {
            io.realm.RealmYoutubeItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TakeAwayPrice.class)) {
            io.realm.TakeAwayPriceRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FormEditorLocation.class)) {
            io.realm.FormEditorLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ServerCorrelation.class)) {
            io.realm.ServerCorrelationRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(AboutUsLocation.class)) {
            io.realm.AboutUsLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmAdmobItem.class)) {
            io.realm.RealmAdmobItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(Banner.class)) {
            io.realm.BannerRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(Country.class)) {
            io.realm.CountryRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmFlickrItem.class)) {
            // RealmFlickrItem here pairs with FlickrItem further down. Each goes to its own proxy
            // because the class comparison is exact.
            io.realm.RealmFlickrItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(EndUserCustomField.class)) {
            io.realm.EndUserCustomFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(EndUserField.class)) {
            io.realm.EndUserFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmContact.class)) {
            io.realm.RealmContactRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmBlogItem.class)) {
            io.realm.RealmBlogItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmTelegramItem.class)) {
            io.realm.RealmTelegramItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(PoweredByInfo.class)) {
            io.realm.PoweredByInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RssItem.class)) {
            io.realm.RssItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RatedInfoItem.class)) {
            io.realm.RatedInfoItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            io.realm.RealmEmployeesItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmGadgetItem.class)) {
            io.realm.RealmGadgetItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmIssuance.class)) {
            io.realm.RealmIssuanceRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(Rules.class)) {
            // When RulesRealmProxy's single-object overload wrote the first element above, the
            // rest arrive at its iterator overload here, so one proxy class handles the whole
            // collection.
            io.realm.RulesRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(AppPublishData.class)) {
            io.realm.AppPublishDataRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(Discount.class)) {
            io.realm.DiscountRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmAppContent.class)) {
            io.realm.RealmAppContentRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            io.realm.ConditionalLogicContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmGadget.class)) {
            io.realm.RealmGadgetRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            io.realm.SettingsObligatoryFieldsRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmAppStatus.class)) {
            io.realm.RealmAppStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmInformationItem.class)) {
            io.realm.RealmInformationItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            io.realm.PoiStoredGeofenceRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            io.realm.FormEditorSelectOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TADropDownOption.class)) {
            io.realm.TADropDownOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(Status.class)) {
            // Status is matched exactly, so EventStatus (position 59), GroupStatus (68) and
            // TakeAwayStatus (71) never fall into this branch despite their related names.
            io.realm.StatusRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(DeliveryCustomField.class)) {
            io.realm.DeliveryCustomFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmFacebookItem.class)) {
            io.realm.RealmFacebookItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmTwitterItem.class)) {
            io.realm.RealmTwitterItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ForecastSettings.class)) {
            io.realm.ForecastSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(BookingService.class)) {
            io.realm.BookingServiceRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmForecastItem.class)) {
            io.realm.RealmForecastItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TADropDown.class)) {
            io.realm.TADropDownRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmBookingItem.class)) {
            io.realm.RealmBookingItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            io.realm.RealmFormEditorItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(BannerImage.class)) {
            io.realm.BannerImageRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RetweetedStatus.class)) {
            io.realm.RetweetedStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            io.realm.ViewModeControllerSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(EventStatus.class)) {
            io.realm.EventStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            io.realm.RealmQrcodeItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmPromoContent.class)) {
            io.realm.RealmPromoContentRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmLinksItem.class)) {
            io.realm.RealmLinksItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            io.realm.TakeAwayTabsGadgetItemsRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmStampItem.class)) {
            io.realm.RealmStampItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmGoodsItem.class)) {
            io.realm.RealmGoodsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TwitterResponse.class)) {
            io.realm.TwitterResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            io.realm.RealmPodcastsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(GroupStatus.class)) {
            io.realm.GroupStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmInstagramItem.class)) {
            io.realm.RealmInstagramItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            io.realm.ConditionalLogicFormEditorRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TakeAwayStatus.class)) {
            io.realm.TakeAwayStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmPhotoItem.class)) {
            io.realm.RealmPhotoItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmString.class)) {
            io.realm.RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(WidgetUpdates.class)) {
            io.realm.WidgetUpdatesRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(DeliveryOption.class)) {
            io.realm.DeliveryOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TwitterUser.class)) {
            io.realm.TwitterUserRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmPromoItem.class)) {
            io.realm.RealmPromoItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmRadioItem.class)) {
            io.realm.RealmRadioItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            io.realm.YouTubeChannelVideoRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(GadgetSettings.class)) {
            io.realm.GadgetSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            io.realm.RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(Points.class)) {
            io.realm.PointsRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(Currency.class)) {
            // For a list [Currency a, Currency b, Country c], a is written in the first chain. The
            // iterator still holding b and c then goes to CurrencyRealmProxy here, and this method
            // makes no class check on b or c.
            io.realm.CurrencyRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmPoiItem.class)) {
            io.realm.RealmPoiItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CustomOrderField.class)) {
            io.realm.CustomOrderFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            io.realm.FormEditorItemKeepRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmEventsItem.class)) {
            io.realm.RealmEventsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FlickrItem.class)) {
            // FlickrItem is position 88 here, matching its position in the first chain. It is
            // distinct from RealmFlickrItem at position 22.
            io.realm.FlickrItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(PointDetails.class)) {
            io.realm.PointDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(YouTubeChannel.class)) {
            io.realm.YouTubeChannelRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(SettingsTexts.class)) {
            io.realm.SettingsTextsRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(Photo.class)) {
            // Photo is last here as well, so this branch is reached only after the 91 earlier
            // comparisons fail.
            io.realm.PhotoRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else {
            // Reached only when a class has a branch in the first chain but none here, because a
            // class missing from the first chain has already thrown. Unlike the earlier throw, the
            // first element has already been written by the time this fires.
            throw getMissingProxyClassException(clazz);
        }
    }

}
