/*
 * Routes a schema check for one persisted model class to the proxy that knows that class's table
 * layout. The caller passes a model class, an open shared Realm and a flag saying whether extra
 * table columns are tolerated. validateTable tests the class against every registered model in
 * turn, then hands the shared Realm and the flag to the matching proxy's static validateTable. The
 * ColumnInfo that proxy returns comes back unchanged, so the mediator keeps no state of its own
 * and every call stands alone. A class with no branch ends in the base mediator's missing-proxy
 * exception, never in a null result.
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
import io.realm.internal.SharedRealm;

// Maps each model class to its generated proxy.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The result must be the ColumnInfo built by the proxy for exactly the class passed in,
     * because the caller uses it to find that model's columns. allowExtraColumns is passed on
     * untouched, so how lenient a check is toward columns the model lacks is decided by each
     * proxy, never by this method.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Runs before any comparison, so a class the base mediator rejects never reaches the chain
        // below. Only classes it accepts are matched against the registered models.
        checkClass(clazz);

        // Matching uses Class.equals, which for Class objects is identity. A subclass of
        // SubProduct, or a same-named class from another package, does not match here. It falls
        // through to the exception at the end instead of borrowing this proxy.
        if (clazz.equals(SubProduct.class)) {
            return SubProductRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmUser.class)) {
            // Worked case: RealmUser.class fails the SubProduct test, matches on the second
            // comparison, and RealmUserRealmProxy checks the user table with the caller's own
            // allowExtraColumns flag.
            return RealmUserRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Setting.class)) {
            // Setting, SettingsObligatoryFields and SettingsTexts are three unrelated matches
            // despite the shared prefix. Passing Setting.class stops here on the third comparison
            // and never touches the other two proxies.
            return SettingRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Info.class)) {
            // Info is imported from the entity package rather than the realm package. The chain
            // treats classes from every package alike, so where a model lives has no effect on
            // dispatch.
            return InfoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmStampLocation.class)) {
            // RealmStampLocation, RealmStampHistory and RealmStampItem each have their own table
            // and proxy. Validating one of them never validates the others.
            return RealmStampLocationRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PromoGadget.class)) {
            // PromoGadget, RealmPromoContent and RealmPromoItem are matched independently. Each
            // returns the ColumnInfo of its own proxy only.
            return PromoGadgetRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmCart.class)) {
            return RealmCartRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmLong.class)) {
            // A small model such as RealmLong still needs its own branch. Without it, persisting
            // the class would end in the missing-proxy exception.
            return RealmLongRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(InfoRating.class)) {
            return InfoRatingRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmNewsItem.class)) {
            return RealmNewsItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmGotowebItem.class)) {
            return RealmGotowebItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            return RealmAboutUsItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmStampHistory.class)) {
            return RealmStampHistoryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmYoutubeItem.class)) {
            return RealmYoutubeItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TakeAwayPrice.class)) {
            // TakeAwayPrice is matched on the fifteenth comparison. Its sibling take-away models
            // further down are reached only after this test fails.
            return TakeAwayPriceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(FormEditorLocation.class)) {
            return FormEditorLocationRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ServerCorrelation.class)) {
            return ServerCorrelationRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AboutUsLocation.class)) {
            return AboutUsLocationRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmAdmobItem.class)) {
            return RealmAdmobItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Banner.class)) {
            // Banner and BannerImage are checked separately. Validating Banner does not reach
            // BannerImage's proxy, so each table is verified only when its own class is passed.
            return BannerRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Country.class)) {
            return CountryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmFlickrItem.class)) {
            // RealmFlickrItem is a different class from FlickrItem, which is matched much later.
            // Exact equality keeps the two proxies apart even though the names overlap.
            return RealmFlickrItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(EndUserCustomField.class)) {
            // EndUserCustomField must come through its own branch. Because equality is exact, its
            // proxy is never used for EndUserField on the next test, nor the reverse.
            return EndUserCustomFieldRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(EndUserField.class)) {
            return EndUserFieldRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmContact.class)) {
            return RealmContactRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmBlogItem.class)) {
            return RealmBlogItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmTelegramItem.class)) {
            return RealmTelegramItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PoweredByInfo.class)) {
            return PoweredByInfoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RssItem.class)) {
            return RssItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RatedInfoItem.class)) {
            return RatedInfoItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            return RealmEmployeesItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmGadgetItem.class)) {
            // RealmGadgetItem and RealmGadget are separate matches. Passing RealmGadget.class
            // fails this test and is answered seven comparisons later by RealmGadgetRealmProxy.
            return RealmGadgetItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmIssuance.class)) {
            return RealmIssuanceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Rules.class)) {
            return RulesRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AppPublishData.class)) {
            return AppPublishDataRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Discount.class)) {
            // Discount is one of the entity-package models. It returns DiscountRealmProxy's
            // ColumnInfo like any realm-package model.
            return DiscountRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmAppContent.class)) {
            return RealmAppContentRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            // ConditionalLogicContainer and ConditionalLogicFormEditor each have their own proxy.
            // Matching one never validates the other's table.
            return ConditionalLogicContainerRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmGadget.class)) {
            return RealmGadgetRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            return SettingsObligatoryFieldsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmAppStatus.class)) {
            return RealmAppStatusRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        }  else if (clazz.equals(RealmInformationItem.class)) {
            return RealmInformationItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            // PoiStoredGeofence is defined under the gadgets package, yet it is persisted through
            // the same mediator. Removing this branch would make its schema check throw.
            return PoiStoredGeofenceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            return FormEditorSelectOptionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TADropDownOption.class)) {
            // TADropDownOption is tested before TADropDown. No class appears twice in the chain,
            // so moving a branch changes only how many comparisons a lookup costs, never which
            // proxy answers.
            return TADropDownOptionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Status.class)) {
            // Status, EventStatus, GroupStatus and TakeAwayStatus are four distinct matches.
            // Passing EventStatus.class skips this branch and resolves on the fifty-ninth
            // comparison.
            return StatusRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DeliveryCustomField.class)) {
            // DeliveryCustomField and CustomOrderField are different tables with different
            // proxies. A check for one never covers the other.
            return DeliveryCustomFieldRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmFacebookItem.class)) {
            return RealmFacebookItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmTwitterItem.class)) {
            // RealmTwitterItem, RetweetedStatus, TwitterResponse and TwitterUser are matched
            // independently. Each Twitter-related table is checked only when its own class is
            // requested.
            return RealmTwitterItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ForecastSettings.class)) {
            // ForecastSettings and RealmForecastItem resolve to separate proxies, two comparisons
            // apart.
            return ForecastSettingsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(BookingService.class)) {
            // BookingService is an entity-package model. It is distinct from RealmBookingItem
            // three tests below and returns its own ColumnInfo.
            return BookingServiceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmForecastItem.class)) {
            return RealmForecastItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TADropDown.class)) {
            return TADropDownRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmBookingItem.class)) {
            return RealmBookingItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            // RealmFormEditorItem, FormEditorLocation, FormEditorSelectOption and
            // FormEditorItemKeep each have a branch. A form-editor model missing from this chain
            // would fail validation even if the others pass.
            return RealmFormEditorItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(BannerImage.class)) {
            return BannerImageRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RetweetedStatus.class)) {
            return RetweetedStatusRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            // ViewModeControllerSettings lives under the take_away gadgets package. It still
            // dispatches here by exact class like every realm-package model.
            return ViewModeControllerSettingsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(EventStatus.class)) {
            return EventStatusRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            return RealmQrcodeItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmPromoContent.class)) {
            return RealmPromoContentRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmLinksItem.class)) {
            return RealmLinksItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            // TakeAwayTabsGadgetItems is matched on the sixty-third comparison, well before
            // RealmTakeAwayItem.
            return TakeAwayTabsGadgetItemsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmStampItem.class)) {
            return RealmStampItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmGoodsItem.class)) {
            return RealmGoodsItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TwitterResponse.class)) {
            return TwitterResponseRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            return RealmPodcastsItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(GroupStatus.class)) {
            return GroupStatusRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmInstagramItem.class)) {
            return RealmInstagramItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            return ConditionalLogicFormEditorRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TakeAwayStatus.class)) {
            return TakeAwayStatusRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmPhotoItem.class)) {
            // RealmPhotoItem and Photo are separate classes. Passing Photo.class fails this test
            // and goes on to the very last branch.
            return RealmPhotoItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmString.class)) {
            // RealmString has its own branch just as RealmLong does. Both are validated only when
            // requested directly.
            return RealmStringRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(WidgetUpdates.class)) {
            return WidgetUpdatesRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DeliveryOption.class)) {
            return DeliveryOptionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TwitterUser.class)) {
            return TwitterUserRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmPromoItem.class)) {
            // RealmPromoItem is checked long after PromoGadget and RealmPromoContent. Order does
            // not matter for correctness, since each class can satisfy exactly one test.
            return RealmPromoItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmRadioItem.class)) {
            return RealmRadioItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            // YouTubeChannelVideo and YouTubeChannel are both distinct from RealmYoutubeItem. The
            // names differ only in case and prefix, but Class identity sends each to its own
            // proxy.
            return YouTubeChannelVideoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(GadgetSettings.class)) {
            // GadgetSettings is matched here, separately from RealmGadget and RealmGadgetItem
            // earlier in the chain.
            return GadgetSettingsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            return RealmTakeAwayItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Points.class)) {
            // Points and PointDetails resolve to different proxies. Validating Points does not
            // confirm that the PointDetails table matches its model.
            return PointsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Currency.class)) {
            return CurrencyRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmPoiItem.class)) {
            // RealmPoiItem and PoiStoredGeofence share no proxy. Each POI-related table needs its
            // own successful check.
            return RealmPoiItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CustomOrderField.class)) {
            return CustomOrderFieldRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            return FormEditorItemKeepRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmEventsItem.class)) {
            // RealmEventsItem is the eighty-seventh comparison. Event models near the end of the
            // chain pay for every earlier failed test before matching.
            return RealmEventsItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(FlickrItem.class)) {
            // FlickrItem reaches its own proxy only after RealmFlickrItem and every other earlier
            // test have failed.
            return FlickrItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PointDetails.class)) {
            return PointDetailsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(YouTubeChannel.class)) {
            return YouTubeChannelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SettingsTexts.class)) {
            // SettingsTexts is matched on the ninety-first comparison, well apart from Setting and
            // SettingsObligatoryFields.
            return SettingsTextsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Photo.class)) {
            // Photo is the ninety-second and last test, so validating it walks the whole chain.
            // Lookup cost grows linearly with the number of registered models.
            return PhotoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // Reached for any class that passed the first check but has no branch, such as a
            // subclass of a registered model. The base mediator's exception is thrown instead of
            // returning null, so a caller never receives a missing ColumnInfo. A model class can
            // be validated only if it also has a branch here.
            throw getMissingProxyClassException(clazz);
        }
    }

}
