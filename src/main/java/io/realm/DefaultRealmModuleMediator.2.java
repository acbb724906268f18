/*
 * Gives the Realm runtime the set of persisted model classes and the schema each one is expected
 * to have. It does this by pairing every model class with the schema description returned by its
 * companion proxy class in this package. The single method builds a new map on each call, with one
 * entry per model class drawn from several of the app's packages, and returns it through the
 * RealmProxyMediator contract. No state is kept between calls, and the order of entries has no
 * meaning because the result is a HashMap.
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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

/**
 * The annotation marks this mediator as a Realm module. The class has no access modifier, so only
 * code inside io.realm can refer to it directly.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Nothing is cached. Every call creates a new HashMap and asks each proxy again for its schema
     * info, so callers that need the map more than once should keep the result instead of calling
     * again.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The map uses HashMap's defaults of capacity 16 and load factor 0.75. It therefore
        // resizes while being filled: after the 13th put it grows from 16 to 32, after the 25th to
        // 64, and after the 49th to 128, where 92 entries stay under the threshold of 96.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        // Each entry uses a model class as the key and, as the value, the static schema
        // description of the proxy named after that class with RealmProxy appended. For example,
        // SubProduct.class maps to whatever SubProductRealmProxy.getExpectedObjectSchemaInfo
        // returns. If the same key were put twice, the later value would silently replace the
        // earlier one, so each model class must appear exactly once.
        infoMap.put(SubProduct.class, io.realm.SubProductRealmProxy.getExpectedObjectSchemaInfo());
        // RealmUser is written fully qualified here even though it is also imported. Both forms
        // name the same class and so give an identical key. The same holds for RealmStampLocation,
        // ServerCorrelation, Banner, RealmFlickrItem, EndUserField, RealmContact and
        // RealmTelegramItem below.
        infoMap.put(com.lannoren.appmakerstorenative.data.realm.RealmUser.class, io.realm.RealmUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Setting.class, io.realm.SettingRealmProxy.getExpectedObjectSchemaInfo());
        // Info comes from the data.entity package, not data.realm, as do FormEditorLocation,
        // Discount, ConditionalLogicContainer, BookingService and ConditionalLogicFormEditor. The
        // import list decides which class each simple name refers to, so moving a model to another
        // package means changing its import here as well.
        infoMap.put(Info.class, io.realm.InfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannoren.appmakerstorenative.data.realm.RealmStampLocation.class, io.realm.RealmStampLocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PromoGadget.class, io.realm.PromoGadgetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmCart.class, io.realm.RealmCartRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmLong.class, io.realm.RealmLongRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InfoRating.class, io.realm.InfoRatingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmNewsItem.class, io.realm.RealmNewsItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmGotowebItem.class, io.realm.RealmGotowebItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmAboutUsItem.class, io.realm.RealmAboutUsItemRealmProxy.getExpectedObjectSchemaInfo());
        // This is the 13th put, which pushes the size past the first threshold of 12 and makes the
        // table double from 16 to 32 buckets.
        infoMap.put(RealmStampHistory.class, io.realm.RealmStampHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmYoutubeItem.class, io.realm.RealmYoutubeItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TakeAwayPrice.class, io.realm.TakeAwayPriceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FormEditorLocation.class, io.realm.FormEditorLocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannoren.appmakerstorenative.data.realm.ServerCorrelation.class, io.realm.ServerCorrelationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AboutUsLocation.class, io.realm.AboutUsLocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmAdmobItem.class, io.realm.RealmAdmobItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannoren.appmakerstorenative.data.realm.Banner.class, io.realm.BannerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Country.class, io.realm.CountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannoren.appmakerstorenative.data.realm.RealmFlickrItem.class, io.realm.RealmFlickrItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EndUserCustomField.class, io.realm.EndUserCustomFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannoren.appmakerstorenative.data.realm.EndUserField.class, io.realm.EndUserFieldRealmProxy.getExpectedObjectSchemaInfo());
        // This is the 25th put, which passes the threshold of 24 and makes the table double again,
        // to 64 buckets.
        infoMap.put(com.lannoren.appmakerstorenative.data.realm.RealmContact.class, io.realm.RealmContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmBlogItem.class, io.realm.RealmBlogItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannoren.appmakerstorenative.data.realm.RealmTelegramItem.class, io.realm.RealmTelegramItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PoweredByInfo.class, io.realm.PoweredByInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RssItem.class, io.realm.RssItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RatedInfoItem.class, io.realm.RatedInfoItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmEmployeesItem.class, io.realm.RealmEmployeesItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmGadgetItem.class, io.realm.RealmGadgetItemRealmProxy.getExpectedObjectSchemaInfo());
        // From here on the proxy names are written without the io.realm prefix. They resolve to
        // the same proxy types because this class is declared in io.realm, so the change of style
        // does not change any value.
        infoMap.put(RealmIssuance.class, RealmIssuanceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Rules.class, io.realm.RulesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AppPublishData.class, io.realm.AppPublishDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Discount.class, DiscountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmAppContent.class, RealmAppContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ConditionalLogicContainer.class, ConditionalLogicContainerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmGadget.class, RealmGadgetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SettingsObligatoryFields.class, SettingsObligatoryFieldsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmAppStatus.class, RealmAppStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmInformationItem.class, RealmInformationItemRealmProxy.getExpectedObjectSchemaInfo());
        // Keys are not limited to the data packages. PoiStoredGeofence,
        // ViewModeControllerSettings, GroupStatus, FormEditorItemKeep and the YouTube and Twitter
        // types come from gadget packages. Each model class still needs its own line here,
        // whatever package it lives in.
        infoMap.put(PoiStoredGeofence.class, PoiStoredGeofenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FormEditorSelectOption.class, FormEditorSelectOptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TADropDownOption.class, TADropDownOptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Status.class, StatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeliveryCustomField.class, DeliveryCustomFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmFacebookItem.class, RealmFacebookItemRealmProxy.getExpectedObjectSchemaInfo());
        // This is the 49th put, which passes the threshold of 48 and makes the table double to its
        // final size of 128 buckets.
        infoMap.put(RealmTwitterItem.class, RealmTwitterItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ForecastSettings.class, ForecastSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BookingService.class, BookingServiceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmForecastItem.class, RealmForecastItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TADropDown.class, TADropDownRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmBookingItem.class, RealmBookingItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmFormEditorItem.class, RealmFormEditorItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BannerImage.class, BannerImageRealmProxy.getExpectedObjectSchemaInfo());
        // RetweetedStatus, TwitterResponse and TwitterUser each get their own entry. In Realm, a
        // model class that another stored model links to must also be part of the schema. Leaving
        // one of them out would leave a link pointing at a class with no expected schema in this
        // map.
        infoMap.put(RetweetedStatus.class, RetweetedStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ViewModeControllerSettings.class, ViewModeControllerSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EventStatus.class, EventStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmQrcodeItem.class, RealmQrcodeItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmPromoContent.class, RealmPromoContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmLinksItem.class, RealmLinksItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TakeAwayTabsGadgetItems.class, TakeAwayTabsGadgetItemsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmStampItem.class, RealmStampItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmGoodsItem.class, RealmGoodsItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TwitterResponse.class, TwitterResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmPodcastsItem.class, RealmPodcastsItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GroupStatus.class, GroupStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmInstagramItem.class, RealmInstagramItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ConditionalLogicFormEditor.class, ConditionalLogicFormEditorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TakeAwayStatus.class, TakeAwayStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmPhotoItem.class, RealmPhotoItemRealmProxy.getExpectedObjectSchemaInfo());
        // RealmString and RealmLong are registered the same way as the larger models. To the
        // mediator a small model class is no different from any other: it needs its own proxy
        // schema and its own key.
        infoMap.put(RealmString.class, RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WidgetUpdates.class, WidgetUpdatesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeliveryOption.class, DeliveryOptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TwitterUser.class, TwitterUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmPromoItem.class, RealmPromoItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmRadioItem.class, RealmRadioItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(YouTubeChannelVideo.class, YouTubeChannelVideoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GadgetSettings.class, GadgetSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmTakeAwayItem.class, RealmTakeAwayItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Points.class, PointsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Currency.class, CurrencyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmPoiItem.class, RealmPoiItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CustomOrderField.class, CustomOrderFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FormEditorItemKeep.class, FormEditorItemKeepRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmEventsItem.class, RealmEventsItemRealmProxy.getExpectedObjectSchemaInfo());
        // FlickrItem from the flickr gadget package and RealmFlickrItem from data.realm are
        // distinct classes. They have separate proxies and separate entries, so neither one
        // replaces the other in the map.
        infoMap.put(FlickrItem.class, FlickrItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PointDetails.class, PointDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(YouTubeChannel.class, YouTubeChannelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SettingsTexts.class, SettingsTextsRealmProxy.getExpectedObjectSchemaInfo());
        // This is the last of the 92 puts. The map ends at 128 buckets with a resize threshold of
        // 96, so up to four more model classes could be added without triggering another resize
        // during this method.
        infoMap.put(Photo.class, PhotoRealmProxy.getExpectedObjectSchemaInfo());
        // The caller receives the map itself, not a wrapped view, so the caller can change it. Any
        // change affects only the map from this call, because the next call builds a fresh one
        // from the proxies.
        return infoMap;
    }

}
