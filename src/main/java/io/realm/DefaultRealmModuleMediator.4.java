/*
 * Answers, for a given Realm model class, which field names its generated proxy reports. It walks
 * a fixed chain of exact class comparisons and hands the call to the matching proxy's static
 * getFieldNames. The mediator keeps no state of its own: every call starts from the class
 * argument, runs checkClass first, then tests the model types one by one until one matches. The
 * chain spans models from the data.entity, data.realm and several gadget packages, and each one
 * needs both an import here and a proxy class in io.realm for this file to compile. Any class
 * outside the chain ends in the exception built by getMissingProxyClassException, so a model with
 * no branch here fails at run time instead of getting a list.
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
import java.util.List;

/**
 * Mediator that maps each Realm model class to its proxy and returns that proxy's field names.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Overrides the base mediator's lookup. The list is handed back exactly as the proxy returns
     * it, with no copying, filtering or merging. Only the proxy decides its contents. The method
     * has no fallback value: it either returns one proxy's list or throws.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // Runs before any comparison, so whatever checkClass rejects never reaches the chain
        // below. The equals calls that follow dereference clazz, so the chain itself assumes a
        // non-null argument.
        checkClass(clazz);

        // Comparisons use Class.equals, which for Class objects is identity, so only the exact
        // model class matches. A subclass of SubProduct is a different Class object, so it would
        // fall through all 92 checks to the throw at the end.
        if (clazz.equals(SubProduct.class)) {
            return SubProductRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmUser.class)) {
            return RealmUserRealmProxy.getFieldNames();
        } else if (clazz.equals(Setting.class)) {
            return SettingRealmProxy.getFieldNames();
        } else if (clazz.equals(Info.class)) {
            return InfoRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmStampLocation.class)) {
            return RealmStampLocationRealmProxy.getFieldNames();
        } else if (clazz.equals(PromoGadget.class)) {
            return PromoGadgetRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmCart.class)) {
            return RealmCartRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmLong.class)) {
            return RealmLongRealmProxy.getFieldNames();
        } else if (clazz.equals(InfoRating.class)) {
            return InfoRatingRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmNewsItem.class)) {
            return RealmNewsItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGotowebItem.class)) {
            return RealmGotowebItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            return RealmAboutUsItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmStampHistory.class)) {
            return RealmStampHistoryRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmYoutubeItem.class)) {
            return RealmYoutubeItemRealmProxy.getFieldNames();
        } else if (clazz.equals(TakeAwayPrice.class)) {
            return TakeAwayPriceRealmProxy.getFieldNames();
        } else if (clazz.equals(FormEditorLocation.class)) {
            return FormEditorLocationRealmProxy.getFieldNames();
        } else if (clazz.equals(ServerCorrelation.class)) {
            return ServerCorrelationRealmProxy.getFieldNames();
        } else if (clazz.equals(AboutUsLocation.class)) {
            return AboutUsLocationRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmAdmobItem.class)) {
            return RealmAdmobItemRealmProxy.getFieldNames();
        } else if (clazz.equals(Banner.class)) {
            return BannerRealmProxy.getFieldNames();
        } else if (clazz.equals(Country.class)) {
            return CountryRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmFlickrItem.class)) {
            return RealmFlickrItemRealmProxy.getFieldNames();
        } else if (clazz.equals(EndUserCustomField.class)) {
            return EndUserCustomFieldRealmProxy.getFieldNames();
        } else if (clazz.equals(EndUserField.class)) {
            return EndUserFieldRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmContact.class)) {
            return RealmContactRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmBlogItem.class)) {
            return RealmBlogItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmTelegramItem.class)) {
            return RealmTelegramItemRealmProxy.getFieldNames();
        } else if (clazz.equals(PoweredByInfo.class)) {
            return PoweredByInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(RssItem.class)) {
            return RssItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RatedInfoItem.class)) {
            return RatedInfoItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            return RealmEmployeesItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGadgetItem.class)) {
            return RealmGadgetItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmIssuance.class)) {
            return RealmIssuanceRealmProxy.getFieldNames();
        } else if (clazz.equals(Rules.class)) {
            return RulesRealmProxy.getFieldNames();
        } else if (clazz.equals(AppPublishData.class)) {
            return AppPublishDataRealmProxy.getFieldNames();
        } else if (clazz.equals(Discount.class)) {
            return DiscountRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmAppContent.class)) {
            return RealmAppContentRealmProxy.getFieldNames();
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            return ConditionalLogicContainerRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGadget.class)) {
            return RealmGadgetRealmProxy.getFieldNames();
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            return SettingsObligatoryFieldsRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmAppStatus.class)) {
            return RealmAppStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmInformationItem.class)) {
            return RealmInformationItemRealmProxy.getFieldNames();
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            return PoiStoredGeofenceRealmProxy.getFieldNames();
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            return FormEditorSelectOptionRealmProxy.getFieldNames();
        } else if (clazz.equals(TADropDownOption.class)) {
            return TADropDownOptionRealmProxy.getFieldNames();
        } else if (clazz.equals(Status.class)) {
            return StatusRealmProxy.getFieldNames();
        } else if (clazz.equals(DeliveryCustomField.class)) {
            return DeliveryCustomFieldRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmFacebookItem.class)) {
            return RealmFacebookItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmTwitterItem.class)) {
            return RealmTwitterItemRealmProxy.getFieldNames();
        } else if (clazz.equals(ForecastSettings.class)) {
            return ForecastSettingsRealmProxy.getFieldNames();
        } else if (clazz.equals(BookingService.class)) {
            return BookingServiceRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmForecastItem.class)) {
            return RealmForecastItemRealmProxy.getFieldNames();
        } else if (clazz.equals(TADropDown.class)) {
            return TADropDownRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmBookingItem.class)) {
            return RealmBookingItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            return RealmFormEditorItemRealmProxy.getFieldNames();
        } else if (clazz.equals(BannerImage.class)) {
            return BannerImageRealmProxy.getFieldNames();
        } else if (clazz.equals(RetweetedStatus.class)) {
            return RetweetedStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            return ViewModeControllerSettingsRealmProxy.getFieldNames();
        } else if (clazz.equals(EventStatus.class)) {
            return EventStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            return RealmQrcodeItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmPromoContent.class)) {
            return RealmPromoContentRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmLinksItem.class)) {
            return RealmLinksItemRealmProxy.getFieldNames();
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            return TakeAwayTabsGadgetItemsRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmStampItem.class)) {
            return RealmStampItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGoodsItem.class)) {
            return RealmGoodsItemRealmProxy.getFieldNames();
        } else if (clazz.equals(TwitterResponse.class)) {
            return TwitterResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            return RealmPodcastsItemRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupStatus.class)) {
            return GroupStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmInstagramItem.class)) {
            return RealmInstagramItemRealmProxy.getFieldNames();
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            return ConditionalLogicFormEditorRealmProxy.getFieldNames();
        } else if (clazz.equals(TakeAwayStatus.class)) {
            return TakeAwayStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmPhotoItem.class)) {
            return RealmPhotoItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getFieldNames();
        } else if (clazz.equals(WidgetUpdates.class)) {
            return WidgetUpdatesRealmProxy.getFieldNames();
        } else if (clazz.equals(DeliveryOption.class)) {
            return DeliveryOptionRealmProxy.getFieldNames();
        } else if (clazz.equals(TwitterUser.class)) {
            return TwitterUserRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmPromoItem.class)) {
            return RealmPromoItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmRadioItem.class)) {
            return RealmRadioItemRealmProxy.getFieldNames();
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            return YouTubeChannelVideoRealmProxy.getFieldNames();
        } else if (clazz.equals(GadgetSettings.class)) {
            return GadgetSettingsRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            return RealmTakeAwayItemRealmProxy.getFieldNames();
        } else if (clazz.equals(Points.class)) {
            return PointsRealmProxy.getFieldNames();
        } else if (clazz.equals(Currency.class)) {
            return CurrencyRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmPoiItem.class)) {
            return RealmPoiItemRealmProxy.getFieldNames();
        } else if (clazz.equals(CustomOrderField.class)) {
            return CustomOrderFieldRealmProxy.getFieldNames();
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            return FormEditorItemKeepRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmEventsItem.class)) {
            return RealmEventsItemRealmProxy.getFieldNames();
        } else if (clazz.equals(FlickrItem.class)) {
            return FlickrItemRealmProxy.getFieldNames();
        } else if (clazz.equals(PointDetails.class)) {
            return PointDetailsRealmProxy.getFieldNames();
        } else if (clazz.equals(YouTubeChannel.class)) {
            return YouTubeChannelRealmProxy.getFieldNames();
        } else if (clazz.equals(SettingsTexts.class)) {
            return SettingsTextsRealmProxy.getFieldNames();
        } else if (clazz.equals(Photo.class)) {
            return PhotoRealmProxy.getFieldNames();
        }

        // Reached only when none of the 92 exact matches hit, for example with a model class left
        // out of this chain or a subclass of a listed model. The base class builds the exception
        // and this method throws it, so an unknown class never gets an empty or default list.
        throw getMissingProxyClassException(clazz);
    }
}
