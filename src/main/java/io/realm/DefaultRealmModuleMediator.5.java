/*
 * Maps each persisted model class to the table name its matching proxy class reports, which is how
 * the RealmProxyMediator contract is met here. The single override, getTableName, first passes the
 * argument to the inherited checkClass. It then walks a chain of exact Class.equals comparisons
 * and delegates to the static getTableName of the proxy paired with the matched model. A class
 * outside the chain ends in the exception built by getMissingProxyClassException, so the branches
 * are the complete list of model types this mediator can name. No state is kept between calls, so
 * each lookup is a pure dispatch on the Class object.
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

/**
 * The RealmModule annotation marks this mediator as a Realm module. The class has no fields, and
 * its declaration has no access modifier, so it can be reached only from within the io.realm
 * package.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Resolves a model class, not an instance, to its table name, so a name can be asked for
     * before any object of that type exists. Each call either returns the name from exactly one
     * proxy or throws. There is no fallback name and no caching, so the cost of a call grows with
     * how far down the chain the class sits.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // Validation runs before any comparison, so an argument the base class rejects never
        // reaches the branches. What it does with a bad argument is decided in RealmProxyMediator,
        // not here.
        checkClass(clazz);

        // This is left unassigned on purpose. Java's definite-assignment rule is satisfied because
        // every branch below either assigns it or throws, so the return at the end can never see
        // an unset value.
        String tableName;
        // Class.equals is identity on Class objects, so a subclass of SubProduct, or of any other
        // listed model, does not match its parent's branch and falls through to the exception.
        // Every branch names a different class, so at most one can match. The order therefore
        // changes only how many checks run, never the result.
        if (clazz.equals(SubProduct.class)) {
            // Each proxy exposes a static getTableName, so no proxy instance is created to answer
            // the lookup. The name comes straight from the class paired with the matched model.
            tableName = SubProductRealmProxy.getTableName();
        } else if (clazz.equals(RealmUser.class)) {
            tableName = RealmUserRealmProxy.getTableName();
        } else if (clazz.equals(Setting.class)) {
            tableName = SettingRealmProxy.getTableName();
        } else if (clazz.equals(Info.class)) {
            // Info is imported from the entity package rather than the realm package. Dispatch
            // keys on the Class object itself, so the package a model lives in makes no difference
            // to which branch it takes.
            tableName = InfoRealmProxy.getTableName();
        } else if (clazz.equals(RealmStampLocation.class)) {
            tableName = RealmStampLocationRealmProxy.getTableName();
        } else if (clazz.equals(PromoGadget.class)) {
            tableName = PromoGadgetRealmProxy.getTableName();
        } else if (clazz.equals(RealmCart.class)) {
            tableName = RealmCartRealmProxy.getTableName();
        } else if (clazz.equals(RealmLong.class)) {
            tableName = RealmLongRealmProxy.getTableName();
        } else if (clazz.equals(InfoRating.class)) {
            tableName = InfoRatingRealmProxy.getTableName();
        } else if (clazz.equals(RealmNewsItem.class)) {
            tableName = RealmNewsItemRealmProxy.getTableName();
        } else if (clazz.equals(RealmGotowebItem.class)) {
            tableName = RealmGotowebItemRealmProxy.getTableName();
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            tableName = RealmAboutUsItemRealmProxy.getTableName();
        } else if (clazz.equals(RealmStampHistory.class)) {
            tableName = RealmStampHistoryRealmProxy.getTableName();
        } else if (clazz.equals(RealmYoutubeItem.class)) {
            tableName = RealmYoutubeItemRealmProxy.getTableName();
        } else if (clazz.equals(TakeAwayPrice.class)) {
            tableName = TakeAwayPriceRealmProxy.getTableName();
        } else if (clazz.equals(FormEditorLocation.class)) {
            tableName = FormEditorLocationRealmProxy.getTableName();
        } else if (clazz.equals(ServerCorrelation.class)) {
            tableName = ServerCorrelationRealmProxy.getTableName();
        } else if (clazz.equals(AboutUsLocation.class)) {
            tableName = AboutUsLocationRealmProxy.getTableName();
        } else if (clazz.equals(RealmAdmobItem.class)) {
            tableName = RealmAdmobItemRealmProxy.getTableName();
        } else if (clazz.equals(Banner.class)) {
            tableName = BannerRealmProxy.getTableName();
        } else if (clazz.equals(Country.class)) {
            tableName = CountryRealmProxy.getTableName();
        } else if (clazz.equals(RealmFlickrItem.class)) {
            // RealmFlickrItem and the FlickrItem matched further down are separate classes with
            // separate proxies. A call with one of them never returns the table of the other.
            tableName = RealmFlickrItemRealmProxy.getTableName();
        } else if (clazz.equals(EndUserCustomField.class)) {
            tableName = EndUserCustomFieldRealmProxy.getTableName();
        } else if (clazz.equals(EndUserField.class)) {
            tableName = EndUserFieldRealmProxy.getTableName();
        } else if (clazz.equals(RealmContact.class)) {
            tableName = RealmContactRealmProxy.getTableName();
        } else if (clazz.equals(RealmBlogItem.class)) {
            tableName = RealmBlogItemRealmProxy.getTableName();
        } else if (clazz.equals(RealmTelegramItem.class)) {
            tableName = RealmTelegramItemRealmProxy.getTableName();
        } else if (clazz.equals(PoweredByInfo.class)) {
            tableName = PoweredByInfoRealmProxy.getTableName();
        } else if (clazz.equals(RssItem.class)) {
            tableName = RssItemRealmProxy.getTableName();
        } else if (clazz.equals(RatedInfoItem.class)) {
            tableName = RatedInfoItemRealmProxy.getTableName();
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            tableName = RealmEmployeesItemRealmProxy.getTableName();
        } else if (clazz.equals(RealmGadgetItem.class)) {
            // RealmGadgetItem and RealmGadget are distinct keys as well. Their shared prefix has
            // no effect, because matching compares whole classes, not names.
            tableName = RealmGadgetItemRealmProxy.getTableName();
        } else if (clazz.equals(RealmIssuance.class)) {
            tableName = RealmIssuanceRealmProxy.getTableName();
        } else if (clazz.equals(Rules.class)) {
            tableName = RulesRealmProxy.getTableName();
        } else if (clazz.equals(AppPublishData.class)) {
            tableName = AppPublishDataRealmProxy.getTableName();
        } else if (clazz.equals(Discount.class)) {
            tableName = DiscountRealmProxy.getTableName();
        } else if (clazz.equals(RealmAppContent.class)) {
            tableName = RealmAppContentRealmProxy.getTableName();
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            tableName = ConditionalLogicContainerRealmProxy.getTableName();
        } else if (clazz.equals(RealmGadget.class)) {
            tableName = RealmGadgetRealmProxy.getTableName();
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            tableName = SettingsObligatoryFieldsRealmProxy.getTableName();
        } else if (clazz.equals(RealmAppStatus.class)) {
            tableName = RealmAppStatusRealmProxy.getTableName();
        } else if (clazz.equals(RealmInformationItem.class)) {
            tableName = RealmInformationItemRealmProxy.getTableName();
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            // PoiStoredGeofence, like the other types imported from the gadgets packages, is
            // handled exactly like the data-layer models, through its own proxy and its own table
            // name.
            tableName = PoiStoredGeofenceRealmProxy.getTableName();
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            tableName = FormEditorSelectOptionRealmProxy.getTableName();
        } else if (clazz.equals(TADropDownOption.class)) {
            tableName = TADropDownOptionRealmProxy.getTableName();
        } else if (clazz.equals(Status.class)) {
            tableName = StatusRealmProxy.getTableName();
        } else if (clazz.equals(DeliveryCustomField.class)) {
            tableName = DeliveryCustomFieldRealmProxy.getTableName();
        } else if (clazz.equals(RealmFacebookItem.class)) {
            tableName = RealmFacebookItemRealmProxy.getTableName();
        } else if (clazz.equals(RealmTwitterItem.class)) {
            tableName = RealmTwitterItemRealmProxy.getTableName();
        } else if (clazz.equals(ForecastSettings.class)) {
            tableName = ForecastSettingsRealmProxy.getTableName();
        } else if (clazz.equals(BookingService.class)) {
            tableName = BookingServiceRealmProxy.getTableName();
        } else if (clazz.equals(RealmForecastItem.class)) {
            tableName = RealmForecastItemRealmProxy.getTableName();
        } else if (clazz.equals(TADropDown.class)) {
            tableName = TADropDownRealmProxy.getTableName();
        } else if (clazz.equals(RealmBookingItem.class)) {
            tableName = RealmBookingItemRealmProxy.getTableName();
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            tableName = RealmFormEditorItemRealmProxy.getTableName();
        } else if (clazz.equals(BannerImage.class)) {
            tableName = BannerImageRealmProxy.getTableName();
        } else if (clazz.equals(RetweetedStatus.class)) {
            // RetweetedStatus, TwitterResponse and TwitterUser come from one package but are
            // scattered through the chain rather than grouped. Because matches are exclusive,
            // their position affects only how many comparisons a lookup costs.
            tableName = RetweetedStatusRealmProxy.getTableName();
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            // ViewModeControllerSettings is imported from the take_away gadget package, not the
            // data layer. It still resolves only through its own proxy, so moving it between
            // packages would not change this branch as long as the imported class stays the same.
            tableName = ViewModeControllerSettingsRealmProxy.getTableName();
        } else if (clazz.equals(EventStatus.class)) {
            tableName = EventStatusRealmProxy.getTableName();
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            tableName = RealmQrcodeItemRealmProxy.getTableName();
        } else if (clazz.equals(RealmPromoContent.class)) {
            tableName = RealmPromoContentRealmProxy.getTableName();
        } else if (clazz.equals(RealmLinksItem.class)) {
            tableName = RealmLinksItemRealmProxy.getTableName();
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            tableName = TakeAwayTabsGadgetItemsRealmProxy.getTableName();
        } else if (clazz.equals(RealmStampItem.class)) {
            tableName = RealmStampItemRealmProxy.getTableName();
        } else if (clazz.equals(RealmGoodsItem.class)) {
            tableName = RealmGoodsItemRealmProxy.getTableName();
        } else if (clazz.equals(TwitterResponse.class)) {
            tableName = TwitterResponseRealmProxy.getTableName();
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            tableName = RealmPodcastsItemRealmProxy.getTableName();
        } else if (clazz.equals(GroupStatus.class)) {
            tableName = GroupStatusRealmProxy.getTableName();
        } else if (clazz.equals(RealmInstagramItem.class)) {
            tableName = RealmInstagramItemRealmProxy.getTableName();
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            tableName = ConditionalLogicFormEditorRealmProxy.getTableName();
        } else if (clazz.equals(TakeAwayStatus.class)) {
            tableName = TakeAwayStatusRealmProxy.getTableName();
        } else if (clazz.equals(RealmPhotoItem.class)) {
            tableName = RealmPhotoItemRealmProxy.getTableName();
        } else if (clazz.equals(RealmString.class)) {
            // RealmString, like RealmLong near the top of the chain, gets a table of its own from
            // its own proxy and is dispatched no differently from the larger models.
            tableName = RealmStringRealmProxy.getTableName();
        } else if (clazz.equals(WidgetUpdates.class)) {
            tableName = WidgetUpdatesRealmProxy.getTableName();
        } else if (clazz.equals(DeliveryOption.class)) {
            tableName = DeliveryOptionRealmProxy.getTableName();
        } else if (clazz.equals(TwitterUser.class)) {
            tableName = TwitterUserRealmProxy.getTableName();
        } else if (clazz.equals(RealmPromoItem.class)) {
            tableName = RealmPromoItemRealmProxy.getTableName();
        } else if (clazz.equals(RealmRadioItem.class)) {
            tableName = RealmRadioItemRealmProxy.getTableName();
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            tableName = YouTubeChannelVideoRealmProxy.getTableName();
        } else if (clazz.equals(GadgetSettings.class)) {
            tableName = GadgetSettingsRealmProxy.getTableName();
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            tableName = RealmTakeAwayItemRealmProxy.getTableName();
        } else if (clazz.equals(Points.class)) {
            tableName = PointsRealmProxy.getTableName();
        } else if (clazz.equals(Currency.class)) {
            tableName = CurrencyRealmProxy.getTableName();
        } else if (clazz.equals(RealmPoiItem.class)) {
            tableName = RealmPoiItemRealmProxy.getTableName();
        } else if (clazz.equals(CustomOrderField.class)) {
            tableName = CustomOrderFieldRealmProxy.getTableName();
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            tableName = FormEditorItemKeepRealmProxy.getTableName();
        } else if (clazz.equals(RealmEventsItem.class)) {
            tableName = RealmEventsItemRealmProxy.getTableName();
        } else if (clazz.equals(FlickrItem.class)) {
            tableName = FlickrItemRealmProxy.getTableName();
        } else if (clazz.equals(PointDetails.class)) {
            tableName = PointDetailsRealmProxy.getTableName();
        } else if (clazz.equals(YouTubeChannel.class)) {
            tableName = YouTubeChannelRealmProxy.getTableName();
        } else if (clazz.equals(SettingsTexts.class)) {
            // A model added to the module needs its own equals branch calling its proxy's
            // getTableName. Without one, any lookup for it ends in the exception below instead of
            // returning a name.
            tableName = SettingsTextsRealmProxy.getTableName();
        } else if (clazz.equals(Photo.class)) {
            // Photo is the last comparison, so resolving it costs all 92 equals checks, while
            // SubProduct at the head costs one. A class placed earlier in the chain is answered
            // with fewer checks.
            tableName = PhotoRealmProxy.getTableName();
        } else {
            // This is reached only when no branch matched, for example a RealmModel type that is
            // not listed, or a subclass of a listed type. The base class builds the exception from
            // clazz and it is thrown here, so an unknown class never produces a return value.
            throw getMissingProxyClassException(clazz);
        }
        // Holds the name from the single proxy whose model matched. Whatever that proxy's
        // getTableName returned is passed through unchanged.
        return tableName;
    }
}
