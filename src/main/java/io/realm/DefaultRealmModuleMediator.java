/*
 * Builds, once, the fixed set of model classes that this Realm mediator registers, and keeps it as
 * a static, read-only constant. The classes come from several application packages: data.entity,
 * data.realm, and gadget packages such as twitter, you_tube, poi, flickr, form_editor, take_away
 * and events. The static initializer fills a local HashSet and then publishes only an unmodifiable
 * view of it. The set holds no per-instance state, so every instance and every caller sees the
 * same set. The JVM runs the class's static initialization, including this block, before any code
 * can use that set.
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
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Model classes registered with Realm through this mediator.
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A HashSet is used because only membership matters. Iteration order follows hashing, not
        // the order of the add calls below, so reordering these lines changes nothing. With the
        // default capacity of 16 and load factor of 0.75, the 92 adds below resize the table at
        // 12, 24 and 48 entries, ending at capacity 128, since 92 stays under the next threshold
        // of 96.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        // Every entry must be a Class whose type extends RealmModel. The generic bound on the set
        // enforces this at compile time, so a class that is not a Realm model cannot be added
        // here. Adding the same class twice would not fail; the set would keep a single entry.
        modelClasses.add(SubProduct.class);
        modelClasses.add(RealmUser.class);
        modelClasses.add(Setting.class);
        // Info is imported from data.entity rather than data.realm. The set treats classes from
        // any package alike, so registration depends only on this add call, not on where the class
        // lives.
        modelClasses.add(Info.class);
        modelClasses.add(RealmStampLocation.class);
        modelClasses.add(PromoGadget.class);
        modelClasses.add(RealmCart.class);
        // RealmLong is registered like any other model class. Its name alone gives it no special
        // handling in this block.
        modelClasses.add(RealmLong.class);
        modelClasses.add(InfoRating.class);
        modelClasses.add(RealmNewsItem.class);
        modelClasses.add(RealmGotowebItem.class);
        modelClasses.add(RealmAboutUsItem.class);
        modelClasses.add(RealmStampHistory.class);
        modelClasses.add(RealmYoutubeItem.class);
        modelClasses.add(TakeAwayPrice.class);
        modelClasses.add(FormEditorLocation.class);
        modelClasses.add(ServerCorrelation.class);
        modelClasses.add(AboutUsLocation.class);
        modelClasses.add(RealmAdmobItem.class);
        modelClasses.add(Banner.class);
        modelClasses.add(Country.class);
        modelClasses.add(RealmFlickrItem.class);
        modelClasses.add(EndUserCustomField.class);
        modelClasses.add(EndUserField.class);
        modelClasses.add(RealmContact.class);
        modelClasses.add(RealmBlogItem.class);
        modelClasses.add(RealmTelegramItem.class);
        modelClasses.add(PoweredByInfo.class);
        modelClasses.add(RssItem.class);
        modelClasses.add(RatedInfoItem.class);
        modelClasses.add(RealmEmployeesItem.class);
        modelClasses.add(RealmGadgetItem.class);
        modelClasses.add(RealmIssuance.class);
        modelClasses.add(Rules.class);
        modelClasses.add(AppPublishData.class);
        // Discount is the second class here from data.entity. ConditionalLogicContainer and
        // BookingService below are also added from that package.
        modelClasses.add(Discount.class);
        modelClasses.add(RealmAppContent.class);
        modelClasses.add(ConditionalLogicContainer.class);
        modelClasses.add(RealmGadget.class);
        modelClasses.add(SettingsObligatoryFields.class);
        modelClasses.add(RealmAppStatus.class);
        modelClasses.add(RealmInformationItem.class);
        // PoiStoredGeofence comes from the gadgets.poi package, not a data package.
        // Gadget-specific model classes must be listed here explicitly just like the shared data
        // ones.
        modelClasses.add(PoiStoredGeofence.class);
        modelClasses.add(FormEditorSelectOption.class);
        modelClasses.add(TADropDownOption.class);
        modelClasses.add(Status.class);
        modelClasses.add(DeliveryCustomField.class);
        modelClasses.add(RealmFacebookItem.class);
        modelClasses.add(RealmTwitterItem.class);
        modelClasses.add(ForecastSettings.class);
        modelClasses.add(BookingService.class);
        modelClasses.add(RealmForecastItem.class);
        modelClasses.add(TADropDown.class);
        modelClasses.add(RealmBookingItem.class);
        modelClasses.add(RealmFormEditorItem.class);
        modelClasses.add(BannerImage.class);
        // RetweetedStatus, TwitterResponse and TwitterUser all come from gadgets.twitter.realm.
        // Each needs its own line; adding one of them does not bring in the others.
        modelClasses.add(RetweetedStatus.class);
        modelClasses.add(ViewModeControllerSettings.class);
        modelClasses.add(EventStatus.class);
        modelClasses.add(RealmQrcodeItem.class);
        modelClasses.add(RealmPromoContent.class);
        modelClasses.add(RealmLinksItem.class);
        modelClasses.add(TakeAwayTabsGadgetItems.class);
        modelClasses.add(RealmStampItem.class);
        modelClasses.add(RealmGoodsItem.class);
        modelClasses.add(TwitterResponse.class);
        modelClasses.add(RealmPodcastsItem.class);
        modelClasses.add(GroupStatus.class);
        modelClasses.add(RealmInstagramItem.class);
        modelClasses.add(ConditionalLogicFormEditor.class);
        modelClasses.add(TakeAwayStatus.class);
        modelClasses.add(RealmPhotoItem.class);
        // RealmString, like RealmLong above, goes in as an ordinary entry with no special case in
        // this code.
        modelClasses.add(RealmString.class);
        modelClasses.add(WidgetUpdates.class);
        modelClasses.add(DeliveryOption.class);
        modelClasses.add(TwitterUser.class);
        modelClasses.add(RealmPromoItem.class);
        modelClasses.add(RealmRadioItem.class);
        modelClasses.add(YouTubeChannelVideo.class);
        modelClasses.add(GadgetSettings.class);
        modelClasses.add(RealmTakeAwayItem.class);
        modelClasses.add(Points.class);
        modelClasses.add(Currency.class);
        modelClasses.add(RealmPoiItem.class);
        modelClasses.add(CustomOrderField.class);
        // FormEditorItemKeep comes from gadgets.form_editor, while RealmFormEditorItem,
        // FormEditorLocation and FormEditorSelectOption are added from data packages. All four are
        // listed separately.
        modelClasses.add(FormEditorItemKeep.class);
        modelClasses.add(RealmEventsItem.class);
        modelClasses.add(FlickrItem.class);
        modelClasses.add(PointDetails.class);
        modelClasses.add(YouTubeChannel.class);
        modelClasses.add(SettingsTexts.class);
        // Photo is the last of 92 entries. To register a new model class, import it above and add
        // one more add call before the set is wrapped. A class left out of this block is simply
        // absent from MODEL_CLASSES.
        modelClasses.add(Photo.class);
        // Only the unmodifiable view is stored. The local modelClasses reference goes out of scope
        // at the end of the block, so nothing else can change the backing set, and any add, remove
        // or clear called on MODEL_CLASSES throws UnsupportedOperationException. Because the field
        // is static final and assigned exactly once inside the static initializer, the JVM's
        // class-initialization rules ensure that every thread reading it afterwards sees the fully
        // populated set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

}
