/*
 * Builds, once, the fixed set of model classes that this Realm mediator registers, and keeps it as
 * a static, read-only constant. The classes come from several application packages: data.entity,
 * data.realm, and gadget packages such as twitter, you_tube, poi, flickr, form_editor, take_away
 * and events. The static initializer fills a local HashSet and then publishes only an unmodifiable
 * view of it. The set holds no per-instance state, so every instance and every caller sees the
 * same set. The JVM runs the class's static initialization, including this block, before any code
 * can use that set.
 *
 * Gives the Realm runtime the set of persisted model classes and the schema each one is expected
 * to have. It does this by pairing every model class with the schema description returned by its
 * companion proxy class in this package. The single method builds a new map on each call, with one
 * entry per model class drawn from several of the app's packages, and returns it through the
 * RealmProxyMediator contract. No state is kept between calls, and the order of entries has no
 * meaning because the result is a HashMap.
 *
 * Routes a schema check for one persisted model class to the proxy that knows that class's table
 * layout. The caller passes a model class, an open shared Realm and a flag saying whether extra
 * table columns are tolerated. validateTable tests the class against every registered model in
 * turn, then hands the shared Realm and the flag to the matching proxy's static validateTable. The
 * ColumnInfo that proxy returns comes back unchanged, so the mediator keeps no state of its own
 * and every call stands alone. A class with no branch ends in the base mediator's missing-proxy
 * exception, never in a null result.
 *
 * Answers, for a given Realm model class, which field names its generated proxy reports. It walks
 * a fixed chain of exact class comparisons and hands the call to the matching proxy's static
 * getFieldNames. The mediator keeps no state of its own: every call starts from the class
 * argument, runs checkClass first, then tests the model types one by one until one matches. The
 * chain spans models from the data.entity, data.realm and several gadget packages, and each one
 * needs both an import here and a proxy class in io.realm for this file to compile. Any class
 * outside the chain ends in the exception built by getMissingProxyClassException, so a model with
 * no branch here fails at run time instead of getting a list.
 *
 * Maps each persisted model class to the table name its matching proxy class reports, which is how
 * the RealmProxyMediator contract is met here. The single override, getTableName, first passes the
 * argument to the inherited checkClass. It then walks a chain of exact Class.equals comparisons
 * and delegates to the static getTableName of the proxy paired with the matched model. A class
 * outside the chain ends in the exception built by getMissingProxyClassException, so the branches
 * are the complete list of model types this mediator can name. No state is kept between calls, so
 * each lookup is a pure dispatch on the Class object.
 *
 * Builds Realm proxy objects for the app's model classes. newInstance takes a requested model
 * class plus the realm, row and column info to bind, stores those in the shared object context,
 * and picks the matching generated proxy by exact class comparison. It returns that proxy cast to
 * the requested type. The context is cleared on every exit, so values placed there by one call
 * never reach the next one. getModelClasses returns the fixed set held in MODEL_CLASSES. The model
 * classes come from several packages (data entities, realm data and gadget-specific types), and
 * one chain of comparisons resolves them all.
 *
 * Sends a request to copy a model object into a Realm, or to update the stored copy, to the
 * generated proxy class that knows that model's fields. copyOrUpdate first works out the model
 * class behind the object, turning a generated proxy subclass back into its model parent. It then
 * tests that class against each model in turn and hands realm, obj, the update flag and the cache
 * unchanged to the matching proxy's static copyOrUpdate. The proxy classes are named by simple
 * name with no import, so they must live in this same io.realm package. A class that matches no
 * branch ends in the exception built by getMissingProxyClassException.
 *
 * Sends one model object to the static insert routine of the proxy type paired with its class, so
 * a caller holding only a RealmModel reference can write any model listed here. The single method
 * first reduces the object to its model class, removing a proxy subclass if there is one. It then
 * walks an if/else chain of exact class comparisons and calls the matching proxy's insert with the
 * same realm and cache. The mediator keeps no state of its own: the realm and the cache come from
 * the caller and are passed on untouched. A class with no branch ends in an exception rather than
 * being skipped silently.
 *
 * Routes a bulk insert of Realm model objects to the per-model proxy class that writes them. The
 * single method, insert, reads the class of the first object, unwrapping a managed proxy to its
 * model superclass. It passes that object to the matching proxy's single-object insert. It then
 * passes the same iterator, now past the first object, to that proxy's iterator insert for the
 * rest. Both calls share one RealmModel-to-Long cache map created per invocation, and a class with
 * no branch ends in the exception built by getMissingProxyClassException.
 *
 * Writes one model object into a Realm by finding the generated proxy for the object's exact model
 * class and calling that proxy's static insertOrUpdate with the same realm and cache. The single
 * method first reduces the argument to a model class, stepping past a proxy subclass when needed.
 * It then walks a fixed chain of 92 class-equality tests in a set order. The first match casts the
 * object and delegates to its proxy. No match ends in an exception built by the inherited
 * base-class helper. The mediator has no fields, so each call depends only on its three arguments.
 *
 * Routes a bulk insert-or-update of Realm model objects to the generated proxy class that writes
 * each model type. The method finds the model class of the collection's first element, stripping a
 * managed proxy subclass if there is one. It then runs two parallel if-else chains over the same
 * 92 model classes. The first chain writes that first element through the proxy's single-object
 * overload. The second chain hands the partly consumed iterator to the same proxy's iterator
 * overload. One HashMap is shared by both calls, and a class with no branch ends in the exception
 * built by the inherited getMissingProxyClassException.
 *
 * Routes a request to build or refresh a stored Realm object from a JSONObject to the proxy class
 * that knows that model's fields. The single method first validates the requested model class,
 * then walks a fixed chain of exact class comparisons. It passes the realm, the JSON and the
 * update flag unchanged to the matching proxy's static createOrUpdateUsingJsonObject and casts the
 * result back to the caller's generic type. A class with no branch ends in the exception built by
 * getMissingProxyClassException. No state is kept between calls, because everything the proxies
 * need arrives as arguments.
 *
 * Routes a request to build one model object from JSON to the proxy class generated for that
 * model. A caller passes a model class, a Realm and a JsonReader to createUsingJsonStream. The
 * method runs the base mediator's class check, then walks a chain of exact class comparisons and
 * hands the same realm and reader to the first proxy whose model matches. The proxy's result is
 * cast back to the caller's type parameter. Any class outside the chain ends in an exception built
 * by the base mediator. The mediator keeps no fields and no state between calls, so everything a
 * call needs travels in its arguments.
 *
 * Produces detached, in-memory copies of managed Realm objects for every model class this module
 * covers. createDetachedCopy takes a managed proxy, recovers its model class from the proxy's
 * superclass, and walks an if-else chain that compares that class against 92 model classes. The
 * matching branch hands the object to the generated proxy class's static copy routine, along with
 * the caller's depth limit and cache. A class outside the chain ends in the exception built by the
 * inherited getMissingProxyClassException. No state is kept between calls, and the cache map
 * supplied by the caller is the only thing shared with the proxy routines.
 */
package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

// Maps each model class to its generated proxy.
// Dispatches batch inserts of Realm model objects to their matching proxy classes, either for the
// first object alone or for the rest of the iterator.
/**
 * Maps each Realm model class to its generated proxy.
 *
 * The annotation marks this mediator as a Realm module. The class has no access modifier, so only
 * code inside io.realm can refer to it directly.
 *
 * Mediator that maps each Realm model class to its proxy and returns that proxy's field names.
 *
 * The RealmModule annotation marks this mediator as a Realm module. The class has no fields, and
 * its declaration has no access modifier, so it can be reached only from within the io.realm
 * package.
 *
 * Maps Realm model classes to their proxy classes.
 *
 * The annotation marks the mediator as a Realm module. Extending RealmProxyMediator supplies
 * getMissingProxyClassException for classes the chain does not know. A new model class needs both
 * an import and its own branch below, or its objects reach the final else and throw.
 *
 * Every model type this mediator can write needs a branch in both chains of insertOrUpdate,
 * because the two chains are separate lookups. A class added to only the first chain would have
 * its first element written and then fail at the second lookup.
 *
 * Package-private and placed in io.realm, because the proxy classes it calls are named without
 * imports and must sit in this same package for the code to compile. It declares no fields, so one
 * instance can serve any number of calls and each result depends only on the arguments. The
 * RealmModule annotation is the library's marker for a module of model classes.
 *
 * The set of classes this mediator can build from JSON is exactly the set tested in the branch
 * chain below. A model class with no branch of its own passes every test and reaches the
 * missing-proxy exception at the end of the method.
 *
 * Adding a model means adding a branch below that names its generated proxy class. A branch naming
 * a proxy class that does not exist fails to compile, and a model with no branch falls through to
 * the exception at the end. The class is package-private, so only code in io.realm can refer to it
 * directly.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Model classes registered with Realm through this mediator.
    /**
     * Set returned unchanged by getModelClasses on every call. Because it is static and final,
     * every mediator instance shares the same object. newInstance never reads it and relies only
     * on its own branch chain, so adding a class here alone does not make newInstance able to
     * build it.
     */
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

    /**
     * Creates the proxy for clazz in three steps: fill the object context, find the branch whose
     * class equals clazz, and construct that proxy with no arguments. The realm, row, column info,
     * defaults flag and excluded field list are not used here beyond being stored in the context.
     * acceptDefaultValue and excludeFields pass through untouched, so whatever the caller supplies
     * is exactly what the context holds while the proxy is built. Any failure along the way still
     * reaches the finally block.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and reused for both set and clear. The clear in the
        // finally block therefore acts on the same instance that was filled here.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try starts before set is called, so even a failing cast of baseRealm or an exception
        // inside set leads to the clear below.
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. An argument of any other
            // type throws ClassCastException before checkClass runs. The context is filled before
            // any proxy constructor runs, so each proxy is constructed while these five values are
            // in place.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set. If it throws, the finally block still
            // clears the values stored on the line above.
            checkClass(clazz);

            // Matching uses Class.equals, which is exact identity of the Class object, so a
            // subclass of a listed model never matches its parent's branch and ends at the
            // exception below. The branches are tested top to bottom. For example,
            // newInstance(RealmUser.class, ...) fails the SubProduct test, matches the second
            // test, and returns a new RealmUserRealmProxy. The clear in finally runs before the
            // caller receives it.
            if (clazz.equals(SubProduct.class)) {
                // clazz.cast turns the proxy into E without an unchecked conversion. It would
                // throw ClassCastException if the created object were not an instance of clazz, so
                // a mismatched class and proxy pair fails here instead of later at the caller.
                return clazz.cast(new io.realm.SubProductRealmProxy());
            } else if (clazz.equals(RealmUser.class)) {
                return clazz.cast(new io.realm.RealmUserRealmProxy());
            } else if (clazz.equals(Setting.class)) {
                return clazz.cast(new io.realm.SettingRealmProxy());
            } else if (clazz.equals(Info.class)) {
                // Info is imported from the entity package, not the realm package. Because
                // matching is by Class object, only that exact Info type is served by this branch.
                return clazz.cast(new io.realm.InfoRealmProxy());
            } else if (clazz.equals(RealmStampLocation.class)) {
                return clazz.cast(new io.realm.RealmStampLocationRealmProxy());
            } else if (clazz.equals(PromoGadget.class)) {
                return clazz.cast(new io.realm.PromoGadgetRealmProxy());
            } else if (clazz.equals(RealmCart.class)) {
                return clazz.cast(new io.realm.RealmCartRealmProxy());
            } else if (clazz.equals(RealmLong.class)) {
                // RealmLong and RealmString further down are separate branches, each with its own
                // proxy. A request for one never yields the other.
                return clazz.cast(new io.realm.RealmLongRealmProxy());
            } else if (clazz.equals(InfoRating.class)) {
                return clazz.cast(new io.realm.InfoRatingRealmProxy());
            } else if (clazz.equals(RealmNewsItem.class)) {
                return clazz.cast(new io.realm.RealmNewsItemRealmProxy());
            } else if (clazz.equals(RealmGotowebItem.class)) {
                return clazz.cast(new io.realm.RealmGotowebItemRealmProxy());
            } else if (clazz.equals(RealmAboutUsItem.class)) {
                return clazz.cast(new io.realm.RealmAboutUsItemRealmProxy());
            } else if (clazz.equals(RealmStampHistory.class)) {
                return clazz.cast(new io.realm.RealmStampHistoryRealmProxy());
            } else if (clazz.equals(RealmYoutubeItem.class)) {
                return clazz.cast(new io.realm.RealmYoutubeItemRealmProxy());
            } else if (clazz.equals(TakeAwayPrice.class)) {
                return clazz.cast(new io.realm.TakeAwayPriceRealmProxy());
            } else if (clazz.equals(FormEditorLocation.class)) {
                return clazz.cast(new io.realm.FormEditorLocationRealmProxy());
            } else if (clazz.equals(ServerCorrelation.class)) {
                return clazz.cast(new io.realm.ServerCorrelationRealmProxy());
            } else if (clazz.equals(AboutUsLocation.class)) {
                return clazz.cast(new io.realm.AboutUsLocationRealmProxy());
            } else if (clazz.equals(RealmAdmobItem.class)) {
                return clazz.cast(new io.realm.RealmAdmobItemRealmProxy());
            } else if (clazz.equals(Banner.class)) {
                return clazz.cast(new io.realm.BannerRealmProxy());
            } else if (clazz.equals(Country.class)) {
                return clazz.cast(new io.realm.CountryRealmProxy());
            } else if (clazz.equals(RealmFlickrItem.class)) {
                return clazz.cast(new io.realm.RealmFlickrItemRealmProxy());
            } else if (clazz.equals(EndUserCustomField.class)) {
                return clazz.cast(new io.realm.EndUserCustomFieldRealmProxy());
            } else if (clazz.equals(EndUserField.class)) {
                return clazz.cast(new io.realm.EndUserFieldRealmProxy());
            } else if (clazz.equals(RealmContact.class)) {
                return clazz.cast(new io.realm.RealmContactRealmProxy());
            } else if (clazz.equals(RealmBlogItem.class)) {
                return clazz.cast(new io.realm.RealmBlogItemRealmProxy());
            } else if (clazz.equals(RealmTelegramItem.class)) {
                return clazz.cast(new io.realm.RealmTelegramItemRealmProxy());
            } else if (clazz.equals(PoweredByInfo.class)) {
                return clazz.cast(new io.realm.PoweredByInfoRealmProxy());
            } else if (clazz.equals(RssItem.class)) {
                return clazz.cast(new io.realm.RssItemRealmProxy());
            } else if (clazz.equals(RatedInfoItem.class)) {
                return clazz.cast(new io.realm.RatedInfoItemRealmProxy());
            } else if (clazz.equals(RealmEmployeesItem.class)) {
                return clazz.cast(new io.realm.RealmEmployeesItemRealmProxy());
            } else if (clazz.equals(RealmGadgetItem.class)) {
                return clazz.cast(new io.realm.RealmGadgetItemRealmProxy());
            } else if (clazz.equals(RealmIssuance.class)) {
                return clazz.cast(new io.realm.RealmIssuanceRealmProxy());
            } else if (clazz.equals(Rules.class)) {
                return clazz.cast(new io.realm.RulesRealmProxy());
            } else if (clazz.equals(AppPublishData.class)) {
                return clazz.cast(new io.realm.AppPublishDataRealmProxy());
            } else if (clazz.equals(Discount.class)) {
                return clazz.cast(new io.realm.DiscountRealmProxy());
            } else if (clazz.equals(RealmAppContent.class)) {
                return clazz.cast(new io.realm.RealmAppContentRealmProxy());
            } else if (clazz.equals(ConditionalLogicContainer.class)) {
                return clazz.cast(new io.realm.ConditionalLogicContainerRealmProxy());
            } else if (clazz.equals(RealmGadget.class)) {
                return clazz.cast(new io.realm.RealmGadgetRealmProxy());
            } else if (clazz.equals(SettingsObligatoryFields.class)) {
                return clazz.cast(new io.realm.SettingsObligatoryFieldsRealmProxy());
            } else if (clazz.equals(RealmAppStatus.class)) {
                return clazz.cast(new io.realm.RealmAppStatusRealmProxy());
            } else if (clazz.equals(RealmInformationItem.class)) {
                return clazz.cast(new io.realm.RealmInformationItemRealmProxy());
            } else if (clazz.equals(PoiStoredGeofence.class)) {
                return clazz.cast(new io.realm.PoiStoredGeofenceRealmProxy());
            } else if (clazz.equals(FormEditorSelectOption.class)) {
                return clazz.cast(new io.realm.FormEditorSelectOptionRealmProxy());
            } else if (clazz.equals(TADropDownOption.class)) {
                return clazz.cast(new io.realm.TADropDownOptionRealmProxy());
            } else if (clazz.equals(Status.class)) {
                return clazz.cast(new io.realm.StatusRealmProxy());
            } else if (clazz.equals(DeliveryCustomField.class)) {
                return clazz.cast(new io.realm.DeliveryCustomFieldRealmProxy());
            } else if (clazz.equals(RealmFacebookItem.class)) {
                return clazz.cast(new io.realm.RealmFacebookItemRealmProxy());
            } else if (clazz.equals(RealmTwitterItem.class)) {
                return clazz.cast(new io.realm.RealmTwitterItemRealmProxy());
            } else if (clazz.equals(ForecastSettings.class)) {
                return clazz.cast(new io.realm.ForecastSettingsRealmProxy());
            } else if (clazz.equals(BookingService.class)) {
                return clazz.cast(new io.realm.BookingServiceRealmProxy());
            } else if (clazz.equals(RealmForecastItem.class)) {
                return clazz.cast(new io.realm.RealmForecastItemRealmProxy());
            } else if (clazz.equals(TADropDown.class)) {
                return clazz.cast(new io.realm.TADropDownRealmProxy());
            } else if (clazz.equals(RealmBookingItem.class)) {
                return clazz.cast(new io.realm.RealmBookingItemRealmProxy());
            } else if (clazz.equals(RealmFormEditorItem.class)) {
                return clazz.cast(new io.realm.RealmFormEditorItemRealmProxy());
            } else if (clazz.equals(BannerImage.class)) {
                return clazz.cast(new io.realm.BannerImageRealmProxy());
            } else if (clazz.equals(RetweetedStatus.class)) {
                return clazz.cast(new io.realm.RetweetedStatusRealmProxy());
            } else if (clazz.equals(ViewModeControllerSettings.class)) {
                return clazz.cast(new io.realm.ViewModeControllerSettingsRealmProxy());
            } else if (clazz.equals(EventStatus.class)) {
                return clazz.cast(new io.realm.EventStatusRealmProxy());
            } else if (clazz.equals(RealmQrcodeItem.class)) {
                return clazz.cast(new io.realm.RealmQrcodeItemRealmProxy());
            } else if (clazz.equals(RealmPromoContent.class)) {
                return clazz.cast(new io.realm.RealmPromoContentRealmProxy());
            } else if (clazz.equals(RealmLinksItem.class)) {
                return clazz.cast(new io.realm.RealmLinksItemRealmProxy());
            } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
                return clazz.cast(new io.realm.TakeAwayTabsGadgetItemsRealmProxy());
            } else if (clazz.equals(RealmStampItem.class)) {
                return clazz.cast(new io.realm.RealmStampItemRealmProxy());
            } else if (clazz.equals(RealmGoodsItem.class)) {
                return clazz.cast(new io.realm.RealmGoodsItemRealmProxy());
            } else if (clazz.equals(TwitterResponse.class)) {
                return clazz.cast(new io.realm.TwitterResponseRealmProxy());
            } else if (clazz.equals(RealmPodcastsItem.class)) {
                return clazz.cast(new io.realm.RealmPodcastsItemRealmProxy());
            } else if (clazz.equals(GroupStatus.class)) {
                return clazz.cast(new io.realm.GroupStatusRealmProxy());
            } else if (clazz.equals(RealmInstagramItem.class)) {
                return clazz.cast(new io.realm.RealmInstagramItemRealmProxy());
            } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
                return clazz.cast(new io.realm.ConditionalLogicFormEditorRealmProxy());
            } else if (clazz.equals(TakeAwayStatus.class)) {
                return clazz.cast(new io.realm.TakeAwayStatusRealmProxy());
            } else if (clazz.equals(RealmPhotoItem.class)) {
                return clazz.cast(new io.realm.RealmPhotoItemRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new io.realm.RealmStringRealmProxy());
            } else if (clazz.equals(WidgetUpdates.class)) {
                return clazz.cast(new io.realm.WidgetUpdatesRealmProxy());
            } else if (clazz.equals(DeliveryOption.class)) {
                return clazz.cast(new io.realm.DeliveryOptionRealmProxy());
            } else if (clazz.equals(TwitterUser.class)) {
                return clazz.cast(new io.realm.TwitterUserRealmProxy());
            } else if (clazz.equals(RealmPromoItem.class)) {
                return clazz.cast(new io.realm.RealmPromoItemRealmProxy());
            } else if (clazz.equals(RealmRadioItem.class)) {
                return clazz.cast(new io.realm.RealmRadioItemRealmProxy());
            } else if (clazz.equals(YouTubeChannelVideo.class)) {
                return clazz.cast(new io.realm.YouTubeChannelVideoRealmProxy());
            } else if (clazz.equals(GadgetSettings.class)) {
                return clazz.cast(new io.realm.GadgetSettingsRealmProxy());
            } else if (clazz.equals(RealmTakeAwayItem.class)) {
                return clazz.cast(new io.realm.RealmTakeAwayItemRealmProxy());
            } else if (clazz.equals(Points.class)) {
                return clazz.cast(new io.realm.PointsRealmProxy());
            } else if (clazz.equals(Currency.class)) {
                return clazz.cast(new io.realm.CurrencyRealmProxy());
            } else if (clazz.equals(RealmPoiItem.class)) {
                return clazz.cast(new io.realm.RealmPoiItemRealmProxy());
            } else if (clazz.equals(CustomOrderField.class)) {
                return clazz.cast(new io.realm.CustomOrderFieldRealmProxy());
            } else if (clazz.equals(FormEditorItemKeep.class)) {
                return clazz.cast(new io.realm.FormEditorItemKeepRealmProxy());
            } else if (clazz.equals(RealmEventsItem.class)) {
                return clazz.cast(new io.realm.RealmEventsItemRealmProxy());
            } else if (clazz.equals(FlickrItem.class)) {
                return clazz.cast(new io.realm.FlickrItemRealmProxy());
            } else if (clazz.equals(PointDetails.class)) {
                return clazz.cast(new io.realm.PointDetailsRealmProxy());
            } else if (clazz.equals(YouTubeChannel.class)) {
                return clazz.cast(new io.realm.YouTubeChannelRealmProxy());
            } else if (clazz.equals(SettingsTexts.class)) {
                return clazz.cast(new io.realm.SettingsTextsRealmProxy());
            } else if (clazz.equals(Photo.class)) {
                return clazz.cast(new io.realm.PhotoRealmProxy());
            } else {
                // The exception is obtained from the inherited helper and thrown from inside the
                // try, so the context is still cleared before it propagates to the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path: a normal return, a cast failure, a checkClass failure and
            // the missing proxy exception. Without it, the realm, row and column info of this call
            // would stay in the context and be visible to whatever next reads it.
            objectContext.clear();
        }
    }

    /**
     * Does no work beyond returning the shared static set. Each call gets the same instance, not a
     * new collection.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the field itself rather than a copy built here, so every caller receives the
        // same set object.
        return MODEL_CLASSES;
    }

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

    // Routes each model object to its matching proxy class.
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // For an object that implements RealmObjectProxy, the runtime class is a subclass of the
        // model class, so the code takes the direct superclass to get back to the model type.
        // Other objects use their own class. Only one step up is taken, so this works only while a
        // proxy extends its model class directly. A null obj fails here with NullPointerException:
        // instanceof is false for null, and getClass is then called on it. The cast to Class<?
        // extends RealmModel> is unchecked and only states what the branches below assume.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Matching uses Class.equals, which compares identity, not isAssignableFrom. A plain
        // subclass of SubProduct that is not a proxy therefore skips this branch and every other
        // one. Tests run top to bottom, so a SubProduct costs one comparison and a class near the
        // end costs up to 92.
        if (clazz.equals(SubProduct.class)) {
            // The cast cannot fail. The object's class either is SubProduct or, for a proxy, has
            // SubProduct as its direct superclass. The cache map is passed through untouched, so
            // every proxy receives the caller's own map instance.
            SubProductRealmProxy.insertOrUpdate(realm, (SubProduct) obj, cache);
        } else if (clazz.equals(RealmUser.class)) {
            // Exactly one proxy call happens per invocation. Once a branch matches, the rest of
            // the chain is skipped and the method returns after that call.
            RealmUserRealmProxy.insertOrUpdate(realm, (RealmUser) obj, cache);
        } else if (clazz.equals(Setting.class)) {
            SettingRealmProxy.insertOrUpdate(realm, (Setting) obj, cache);
        } else if (clazz.equals(Info.class)) {
            // Info comes from the data.entity package, unlike most of its neighbours. The package
            // makes no difference, because the test compares Class objects. Classes from
            // data.entity, data.realm and the gadget packages share one chain.
            InfoRealmProxy.insertOrUpdate(realm, (Info) obj, cache);
        } else if (clazz.equals(RealmStampLocation.class)) {
            RealmStampLocationRealmProxy.insertOrUpdate(realm, (RealmStampLocation) obj, cache);
        } else if (clazz.equals(PromoGadget.class)) {
            PromoGadgetRealmProxy.insertOrUpdate(realm, (PromoGadget) obj, cache);
        } else if (clazz.equals(RealmCart.class)) {
            RealmCartRealmProxy.insertOrUpdate(realm, (RealmCart) obj, cache);
        } else if (clazz.equals(RealmLong.class)) {
            // RealmLong is matched eighth, after seven failed comparisons. No class appears in two
            // branches, so reordering the chain changes only lookup cost, never which proxy runs.
            RealmLongRealmProxy.insertOrUpdate(realm, (RealmLong) obj, cache);
        } else if (clazz.equals(InfoRating.class)) {
            InfoRatingRealmProxy.insertOrUpdate(realm, (InfoRating) obj, cache);
        } else if (clazz.equals(RealmNewsItem.class)) {
            RealmNewsItemRealmProxy.insertOrUpdate(realm, (RealmNewsItem) obj, cache);
        } else if (clazz.equals(RealmGotowebItem.class)) {
            RealmGotowebItemRealmProxy.insertOrUpdate(realm, (RealmGotowebItem) obj, cache);
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            RealmAboutUsItemRealmProxy.insertOrUpdate(realm, (RealmAboutUsItem) obj, cache);
        } else if (clazz.equals(RealmStampHistory.class)) {
            RealmStampHistoryRealmProxy.insertOrUpdate(realm, (RealmStampHistory) obj, cache);
        } else if (clazz.equals(RealmYoutubeItem.class)) {
            // RealmYoutubeItem is distinct from YouTubeChannel and YouTubeChannelVideo further
            // down. Each has its own proxy, and an object of one never satisfies another's test.
            RealmYoutubeItemRealmProxy.insertOrUpdate(realm, (RealmYoutubeItem) obj, cache);
        } else if (clazz.equals(TakeAwayPrice.class)) {
            TakeAwayPriceRealmProxy.insertOrUpdate(realm, (TakeAwayPrice) obj, cache);
        } else if (clazz.equals(FormEditorLocation.class)) {
            // FormEditorLocation belongs to the data.entity package, yet it is dispatched exactly
            // like the data.realm classes around it.
            FormEditorLocationRealmProxy.insertOrUpdate(realm, (FormEditorLocation) obj, cache);
        } else if (clazz.equals(ServerCorrelation.class)) {
            ServerCorrelationRealmProxy.insertOrUpdate(realm, (ServerCorrelation) obj, cache);
        } else if (clazz.equals(AboutUsLocation.class)) {
            AboutUsLocationRealmProxy.insertOrUpdate(realm, (AboutUsLocation) obj, cache);
        } else if (clazz.equals(RealmAdmobItem.class)) {
            RealmAdmobItemRealmProxy.insertOrUpdate(realm, (RealmAdmobItem) obj, cache);
        } else if (clazz.equals(Banner.class)) {
            BannerRealmProxy.insertOrUpdate(realm, (Banner) obj, cache);
        } else if (clazz.equals(Country.class)) {
            CountryRealmProxy.insertOrUpdate(realm, (Country) obj, cache);
        } else if (clazz.equals(RealmFlickrItem.class)) {
            // RealmFlickrItem here and FlickrItem at the 88th test are separate classes with
            // separate proxies. Adding a subclass relation between them would not merge the
            // branches, because equality is exact.
            RealmFlickrItemRealmProxy.insertOrUpdate(realm, (RealmFlickrItem) obj, cache);
        } else if (clazz.equals(EndUserCustomField.class)) {
            EndUserCustomFieldRealmProxy.insertOrUpdate(realm, (EndUserCustomField) obj, cache);
        } else if (clazz.equals(EndUserField.class)) {
            EndUserFieldRealmProxy.insertOrUpdate(realm, (EndUserField) obj, cache);
        } else if (clazz.equals(RealmContact.class)) {
            RealmContactRealmProxy.insertOrUpdate(realm, (RealmContact) obj, cache);
        } else if (clazz.equals(RealmBlogItem.class)) {
            RealmBlogItemRealmProxy.insertOrUpdate(realm, (RealmBlogItem) obj, cache);
        } else if (clazz.equals(RealmTelegramItem.class)) {
            RealmTelegramItemRealmProxy.insertOrUpdate(realm, (RealmTelegramItem) obj, cache);
        } else if (clazz.equals(PoweredByInfo.class)) {
            PoweredByInfoRealmProxy.insertOrUpdate(realm, (PoweredByInfo) obj, cache);
        } else if (clazz.equals(RssItem.class)) {
            RssItemRealmProxy.insertOrUpdate(realm, (RssItem) obj, cache);
        } else if (clazz.equals(RatedInfoItem.class)) {
            RatedInfoItemRealmProxy.insertOrUpdate(realm, (RatedInfoItem) obj, cache);
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            RealmEmployeesItemRealmProxy.insertOrUpdate(realm, (RealmEmployeesItem) obj, cache);
        } else if (clazz.equals(RealmGadgetItem.class)) {
            RealmGadgetItemRealmProxy.insertOrUpdate(realm, (RealmGadgetItem) obj, cache);
        } else if (clazz.equals(RealmIssuance.class)) {
            RealmIssuanceRealmProxy.insertOrUpdate(realm, (RealmIssuance) obj, cache);
        } else if (clazz.equals(Rules.class)) {
            RulesRealmProxy.insertOrUpdate(realm, (Rules) obj, cache);
        } else if (clazz.equals(AppPublishData.class)) {
            AppPublishDataRealmProxy.insertOrUpdate(realm, (AppPublishData) obj, cache);
        } else if (clazz.equals(Discount.class)) {
            DiscountRealmProxy.insertOrUpdate(realm, (Discount) obj, cache);
        } else if (clazz.equals(RealmAppContent.class)) {
            RealmAppContentRealmProxy.insertOrUpdate(realm, (RealmAppContent) obj, cache);
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            ConditionalLogicContainerRealmProxy.insertOrUpdate(realm, (ConditionalLogicContainer) obj, cache);
        } else if (clazz.equals(RealmGadget.class)) {
            RealmGadgetRealmProxy.insertOrUpdate(realm, (RealmGadget) obj, cache);
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            SettingsObligatoryFieldsRealmProxy.insertOrUpdate(realm, (SettingsObligatoryFields) obj, cache);
        } else if (clazz.equals(RealmAppStatus.class)) {
            RealmAppStatusRealmProxy.insertOrUpdate(realm, (RealmAppStatus) obj, cache);
        } else if (clazz.equals(RealmInformationItem.class)) {
            RealmInformationItemRealmProxy.insertOrUpdate(realm, (RealmInformationItem) obj, cache);
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            PoiStoredGeofenceRealmProxy.insertOrUpdate(realm, (PoiStoredGeofence) obj, cache);
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            FormEditorSelectOptionRealmProxy.insertOrUpdate(realm, (FormEditorSelectOption) obj, cache);
        } else if (clazz.equals(TADropDownOption.class)) {
            TADropDownOptionRealmProxy.insertOrUpdate(realm, (TADropDownOption) obj, cache);
        } else if (clazz.equals(Status.class)) {
            StatusRealmProxy.insertOrUpdate(realm, (Status) obj, cache);
        } else if (clazz.equals(DeliveryCustomField.class)) {
            DeliveryCustomFieldRealmProxy.insertOrUpdate(realm, (DeliveryCustomField) obj, cache);
        } else if (clazz.equals(RealmFacebookItem.class)) {
            RealmFacebookItemRealmProxy.insertOrUpdate(realm, (RealmFacebookItem) obj, cache);
        } else if (clazz.equals(RealmTwitterItem.class)) {
            RealmTwitterItemRealmProxy.insertOrUpdate(realm, (RealmTwitterItem) obj, cache);
        } else if (clazz.equals(ForecastSettings.class)) {
            ForecastSettingsRealmProxy.insertOrUpdate(realm, (ForecastSettings) obj, cache);
        } else if (clazz.equals(BookingService.class)) {
            BookingServiceRealmProxy.insertOrUpdate(realm, (BookingService) obj, cache);
        } else if (clazz.equals(RealmForecastItem.class)) {
            RealmForecastItemRealmProxy.insertOrUpdate(realm, (RealmForecastItem) obj, cache);
        } else if (clazz.equals(TADropDown.class)) {
            TADropDownRealmProxy.insertOrUpdate(realm, (TADropDown) obj, cache);
        } else if (clazz.equals(RealmBookingItem.class)) {
            RealmBookingItemRealmProxy.insertOrUpdate(realm, (RealmBookingItem) obj, cache);
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            RealmFormEditorItemRealmProxy.insertOrUpdate(realm, (RealmFormEditorItem) obj, cache);
        } else if (clazz.equals(BannerImage.class)) {
            BannerImageRealmProxy.insertOrUpdate(realm, (BannerImage) obj, cache);
        } else if (clazz.equals(RetweetedStatus.class)) {
            RetweetedStatusRealmProxy.insertOrUpdate(realm, (RetweetedStatus) obj, cache);
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            ViewModeControllerSettingsRealmProxy.insertOrUpdate(realm, (ViewModeControllerSettings) obj, cache);
        } else if (clazz.equals(EventStatus.class)) {
            EventStatusRealmProxy.insertOrUpdate(realm, (EventStatus) obj, cache);
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            RealmQrcodeItemRealmProxy.insertOrUpdate(realm, (RealmQrcodeItem) obj, cache);
        } else if (clazz.equals(RealmPromoContent.class)) {
            RealmPromoContentRealmProxy.insertOrUpdate(realm, (RealmPromoContent) obj, cache);
        } else if (clazz.equals(RealmLinksItem.class)) {
            RealmLinksItemRealmProxy.insertOrUpdate(realm, (RealmLinksItem) obj, cache);
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            TakeAwayTabsGadgetItemsRealmProxy.insertOrUpdate(realm, (TakeAwayTabsGadgetItems) obj, cache);
        } else if (clazz.equals(RealmStampItem.class)) {
            RealmStampItemRealmProxy.insertOrUpdate(realm, (RealmStampItem) obj, cache);
        } else if (clazz.equals(RealmGoodsItem.class)) {
            RealmGoodsItemRealmProxy.insertOrUpdate(realm, (RealmGoodsItem) obj, cache);
        } else if (clazz.equals(TwitterResponse.class)) {
            TwitterResponseRealmProxy.insertOrUpdate(realm, (TwitterResponse) obj, cache);
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            RealmPodcastsItemRealmProxy.insertOrUpdate(realm, (RealmPodcastsItem) obj, cache);
        } else if (clazz.equals(GroupStatus.class)) {
            GroupStatusRealmProxy.insertOrUpdate(realm, (GroupStatus) obj, cache);
        } else if (clazz.equals(RealmInstagramItem.class)) {
            RealmInstagramItemRealmProxy.insertOrUpdate(realm, (RealmInstagramItem) obj, cache);
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            ConditionalLogicFormEditorRealmProxy.insertOrUpdate(realm, (ConditionalLogicFormEditor) obj, cache);
        } else if (clazz.equals(TakeAwayStatus.class)) {
            TakeAwayStatusRealmProxy.insertOrUpdate(realm, (TakeAwayStatus) obj, cache);
        } else if (clazz.equals(RealmPhotoItem.class)) {
            RealmPhotoItemRealmProxy.insertOrUpdate(realm, (RealmPhotoItem) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else if (clazz.equals(WidgetUpdates.class)) {
            WidgetUpdatesRealmProxy.insertOrUpdate(realm, (WidgetUpdates) obj, cache);
        } else if (clazz.equals(DeliveryOption.class)) {
            DeliveryOptionRealmProxy.insertOrUpdate(realm, (DeliveryOption) obj, cache);
        } else if (clazz.equals(TwitterUser.class)) {
            TwitterUserRealmProxy.insertOrUpdate(realm, (TwitterUser) obj, cache);
        } else if (clazz.equals(RealmPromoItem.class)) {
            RealmPromoItemRealmProxy.insertOrUpdate(realm, (RealmPromoItem) obj, cache);
        } else if (clazz.equals(RealmRadioItem.class)) {
            RealmRadioItemRealmProxy.insertOrUpdate(realm, (RealmRadioItem) obj, cache);
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            YouTubeChannelVideoRealmProxy.insertOrUpdate(realm, (YouTubeChannelVideo) obj, cache);
        } else if (clazz.equals(GadgetSettings.class)) {
            GadgetSettingsRealmProxy.insertOrUpdate(realm, (GadgetSettings) obj, cache);
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, (RealmTakeAwayItem) obj, cache);
        } else if (clazz.equals(Points.class)) {
            PointsRealmProxy.insertOrUpdate(realm, (Points) obj, cache);
        } else if (clazz.equals(Currency.class)) {
            CurrencyRealmProxy.insertOrUpdate(realm, (Currency) obj, cache);
        } else if (clazz.equals(RealmPoiItem.class)) {
            RealmPoiItemRealmProxy.insertOrUpdate(realm, (RealmPoiItem) obj, cache);
        } else if (clazz.equals(CustomOrderField.class)) {
            CustomOrderFieldRealmProxy.insertOrUpdate(realm, (CustomOrderField) obj, cache);
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            FormEditorItemKeepRealmProxy.insertOrUpdate(realm, (FormEditorItemKeep) obj, cache);
        } else if (clazz.equals(RealmEventsItem.class)) {
            RealmEventsItemRealmProxy.insertOrUpdate(realm, (RealmEventsItem) obj, cache);
        } else if (clazz.equals(FlickrItem.class)) {
            FlickrItemRealmProxy.insertOrUpdate(realm, (FlickrItem) obj, cache);
        } else if (clazz.equals(PointDetails.class)) {
            PointDetailsRealmProxy.insertOrUpdate(realm, (PointDetails) obj, cache);
        } else if (clazz.equals(YouTubeChannel.class)) {
            YouTubeChannelRealmProxy.insertOrUpdate(realm, (YouTubeChannel) obj, cache);
        } else if (clazz.equals(SettingsTexts.class)) {
            SettingsTextsRealmProxy.insertOrUpdate(realm, (SettingsTexts) obj, cache);
        } else if (clazz.equals(Photo.class)) {
            // Photo is the last known class. Storing a Photo takes all 92 comparisons, the worst
            // case for a successful lookup.
            PhotoRealmProxy.insertOrUpdate(realm, (Photo) obj, cache);
        } else {
            // This line is reached only after all 92 tests fail. That happens for a model class
            // with no branch, or for a non-proxy subclass of a listed class. No delegate has run
            // by then, so this method has written nothing to the realm. The helper returns the
            // exception and this line throws it.
            throw getMissingProxyClassException(clazz);
        }
    }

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

    /**
     * Generic over E so callers get back the exact model type they asked for: passing
     * RealmUser.class yields a RealmUser with no cast at the call site. The update flag is never
     * read here; it is forwarded as is to the chosen proxy, which alone decides what it means.
     * JSONException is only declared and nothing is caught, so a parse failure inside a proxy
     * reaches the caller unchanged. The realm is also only forwarded: this method neither begins
     * nor ends a transaction, so the caller must have the realm in whatever state the proxy's
     * write needs.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // The inherited check runs before any comparison, so clazz gets the base mediator's
        // validation first instead of walking all ninety-two branches and only then reaching the
        // missing-proxy exception at the end.
        checkClass(clazz);

        // Each branch compares Class objects with equals, which for Class means the very same
        // class, so only the exact model class matches. A subclass, or a proxy class such as
        // SubProductRealmProxy.class, finds no branch and falls through to the throw. The chain is
        // searched top to bottom, so its order affects only speed and not the result, as long as
        // no class appears twice; a duplicate would make the later branch unreachable.
        if (clazz.equals(SubProduct.class)) {
            // clazz.cast converts to E with a runtime check instead of an unchecked generic cast.
            // Because clazz has just been matched to SubProduct.class, any SubProduct the proxy
            // returns passes the check, and a null result passes through as null.
            return clazz.cast(SubProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmUser.class)) {
            // Same shape as the branch above: exact match, all three arguments forwarded
            // untouched, result cast back. A RealmUser request costs two comparisons because it is
            // second in the chain.
            return clazz.cast(RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Setting.class)) {
            return clazz.cast(SettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Info.class)) {
            return clazz.cast(InfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmStampLocation.class)) {
            return clazz.cast(RealmStampLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PromoGadget.class)) {
            return clazz.cast(PromoGadgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmCart.class)) {
            return clazz.cast(RealmCartRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLong.class)) {
            return clazz.cast(RealmLongRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InfoRating.class)) {
            return clazz.cast(InfoRatingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmNewsItem.class)) {
            return clazz.cast(RealmNewsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGotowebItem.class)) {
            return clazz.cast(RealmGotowebItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            return clazz.cast(RealmAboutUsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmStampHistory.class)) {
            return clazz.cast(RealmStampHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmYoutubeItem.class)) {
            return clazz.cast(RealmYoutubeItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TakeAwayPrice.class)) {
            return clazz.cast(TakeAwayPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormEditorLocation.class)) {
            return clazz.cast(FormEditorLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServerCorrelation.class)) {
            return clazz.cast(ServerCorrelationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AboutUsLocation.class)) {
            return clazz.cast(AboutUsLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmAdmobItem.class)) {
            return clazz.cast(RealmAdmobItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Banner.class)) {
            return clazz.cast(BannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Country.class)) {
            return clazz.cast(CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmFlickrItem.class)) {
            return clazz.cast(RealmFlickrItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EndUserCustomField.class)) {
            return clazz.cast(EndUserCustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EndUserField.class)) {
            return clazz.cast(EndUserFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmContact.class)) {
            return clazz.cast(RealmContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmBlogItem.class)) {
            return clazz.cast(RealmBlogItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmTelegramItem.class)) {
            return clazz.cast(RealmTelegramItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PoweredByInfo.class)) {
            return clazz.cast(PoweredByInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RssItem.class)) {
            return clazz.cast(RssItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RatedInfoItem.class)) {
            return clazz.cast(RatedInfoItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            return clazz.cast(RealmEmployeesItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGadgetItem.class)) {
            return clazz.cast(RealmGadgetItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmIssuance.class)) {
            return clazz.cast(RealmIssuanceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Rules.class)) {
            return clazz.cast(RulesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppPublishData.class)) {
            return clazz.cast(AppPublishDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Discount.class)) {
            return clazz.cast(DiscountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmAppContent.class)) {
            return clazz.cast(RealmAppContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            return clazz.cast(ConditionalLogicContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGadget.class)) {
            return clazz.cast(RealmGadgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            return clazz.cast(SettingsObligatoryFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmAppStatus.class)) {
            return clazz.cast(RealmAppStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmInformationItem.class)) {
            return clazz.cast(RealmInformationItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            return clazz.cast(PoiStoredGeofenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            return clazz.cast(FormEditorSelectOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TADropDownOption.class)) {
            return clazz.cast(TADropDownOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Status.class)) {
            return clazz.cast(StatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeliveryCustomField.class)) {
            return clazz.cast(DeliveryCustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmFacebookItem.class)) {
            return clazz.cast(RealmFacebookItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmTwitterItem.class)) {
            return clazz.cast(RealmTwitterItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastSettings.class)) {
            return clazz.cast(ForecastSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookingService.class)) {
            return clazz.cast(BookingServiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmForecastItem.class)) {
            return clazz.cast(RealmForecastItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TADropDown.class)) {
            return clazz.cast(TADropDownRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmBookingItem.class)) {
            return clazz.cast(RealmBookingItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            return clazz.cast(RealmFormEditorItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BannerImage.class)) {
            return clazz.cast(BannerImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RetweetedStatus.class)) {
            return clazz.cast(RetweetedStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            // The call is wrapped over two lines only for length. The arguments and their order
            // are the same as in every other branch: realm, then json, then update.
            return clazz.cast(ViewModeControllerSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json,
                update));
        } else if (clazz.equals(EventStatus.class)) {
            return clazz.cast(EventStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            return clazz.cast(RealmQrcodeItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPromoContent.class)) {
            return clazz.cast(RealmPromoContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLinksItem.class)) {
            return clazz.cast(RealmLinksItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            return clazz.cast(TakeAwayTabsGadgetItemsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmStampItem.class)) {
            return clazz.cast(RealmStampItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmGoodsItem.class)) {
            return clazz.cast(RealmGoodsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TwitterResponse.class)) {
            return clazz.cast(TwitterResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            return clazz.cast(RealmPodcastsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupStatus.class)) {
            return clazz.cast(GroupStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmInstagramItem.class)) {
            return clazz.cast(RealmInstagramItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            return clazz.cast(ConditionalLogicFormEditorRealmProxy.createOrUpdateUsingJsonObject(realm, json,
                update));
        } else if (clazz.equals(TakeAwayStatus.class)) {
            return clazz.cast(TakeAwayStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPhotoItem.class)) {
            return clazz.cast(RealmPhotoItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WidgetUpdates.class)) {
            return clazz.cast(WidgetUpdatesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeliveryOption.class)) {
            return clazz.cast(DeliveryOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TwitterUser.class)) {
            return clazz.cast(TwitterUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPromoItem.class)) {
            return clazz.cast(RealmPromoItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmRadioItem.class)) {
            return clazz.cast(RealmRadioItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            return clazz.cast(YouTubeChannelVideoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GadgetSettings.class)) {
            return clazz.cast(GadgetSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            return clazz.cast(RealmTakeAwayItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Points.class)) {
            return clazz.cast(PointsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Currency.class)) {
            return clazz.cast(CurrencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPoiItem.class)) {
            return clazz.cast(RealmPoiItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomOrderField.class)) {
            return clazz.cast(CustomOrderFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            return clazz.cast(FormEditorItemKeepRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmEventsItem.class)) {
            return clazz.cast(RealmEventsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FlickrItem.class)) {
            return clazz.cast(FlickrItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PointDetails.class)) {
            return clazz.cast(PointDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(YouTubeChannel.class)) {
            return clazz.cast(YouTubeChannelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SettingsTexts.class)) {
            return clazz.cast(SettingsTextsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Photo.class)) {
            // Photo is the last of ninety-two branches, so a Photo request performs ninety-two
            // equals checks before reaching its proxy, while SubProduct at the top costs one. A
            // class appended here pays the most.
            return clazz.cast(PhotoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached only after every comparison fails, that is, for a class outside the chain. The
        // helper returns the exception rather than throwing it, so the throw here is what ends the
        // call, and it also lets the compiler see that every path returns or throws. A newly added
        // model class needs its own branch above, calling a proxy named like the others (the model
        // name followed by RealmProxy); otherwise every JSON request for it ends here.
        throw getMissingProxyClassException(clazz);
    }

    // Builds a Realm model object from a JSON stream by routing the requested class to its matching proxy.
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs before any comparison, so whatever the base mediator's check rejects is rejected
        // before any proxy touches the reader.
        checkClass(clazz);

        if (clazz.equals(SubProduct.class)) {
            // Matching uses equals on Class objects, so only the exact model class is accepted. A
            // subclass of a listed model, or a proxy class itself, matches no branch and falls
            // through to the exception at the end. SubProduct is tested first, so a request for it
            // costs a single comparison.
            return clazz.cast(SubProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmUser.class)) {
            // clazz.cast is a checked cast to E at run time. Each branch calls the proxy for the
            // very class it just compared against, so the cast succeeds whenever the proxy returns
            // that model type. If a proxy returned anything else, the cast would throw
            // ClassCastException instead of passing back an object of the wrong type.
            return clazz.cast(RealmUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Setting.class)) {
            // Every branch returns at once. At most one proxy is called per request, and the
            // reader is read by that proxy alone.
            return clazz.cast(SettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Info.class)) {
            // Info is imported from the data.entity package, not data.realm. The chain treats both
            // packages the same way, because only the class object takes part in the match.
            return clazz.cast(InfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmStampLocation.class)) {
            // An IOException raised while the proxy reads the stream is not caught here. It passes
            // straight to the caller through the method's throws clause, and no other branch is
            // tried.
            return clazz.cast(RealmStampLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PromoGadget.class)) {
            return clazz.cast(PromoGadgetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmCart.class)) {
            return clazz.cast(RealmCartRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmLong.class)) {
            // The realm and the reader are forwarded unchanged, and the mediator does no reading
            // of its own. After this returns, the reader is at whatever position
            // RealmLongRealmProxy leaves it.
            return clazz.cast(RealmLongRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InfoRating.class)) {
            return clazz.cast(InfoRatingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmNewsItem.class)) {
            return clazz.cast(RealmNewsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmGotowebItem.class)) {
            return clazz.cast(RealmGotowebItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            return clazz.cast(RealmAboutUsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmStampHistory.class)) {
            return clazz.cast(RealmStampHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmYoutubeItem.class)) {
            return clazz.cast(RealmYoutubeItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TakeAwayPrice.class)) {
            // Branch order has no effect on which proxy is chosen, because each class appears in
            // exactly one test. Order only sets how many equals calls run before a match:
            // TakeAwayPrice is the fifteenth test, so fourteen comparisons fail before this line
            // runs.
            return clazz.cast(TakeAwayPriceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormEditorLocation.class)) {
            return clazz.cast(FormEditorLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServerCorrelation.class)) {
            return clazz.cast(ServerCorrelationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AboutUsLocation.class)) {
            return clazz.cast(AboutUsLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmAdmobItem.class)) {
            return clazz.cast(RealmAdmobItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Banner.class)) {
            return clazz.cast(BannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Country.class)) {
            return clazz.cast(CountryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmFlickrItem.class)) {
            // RealmFlickrItem and the FlickrItem class tested further down are distinct classes
            // with distinct proxies. Because equals compares the exact class, a request for one
            // never reaches the other's proxy.
            return clazz.cast(RealmFlickrItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EndUserCustomField.class)) {
            return clazz.cast(EndUserCustomFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EndUserField.class)) {
            return clazz.cast(EndUserFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmContact.class)) {
            return clazz.cast(RealmContactRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmBlogItem.class)) {
            return clazz.cast(RealmBlogItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmTelegramItem.class)) {
            return clazz.cast(RealmTelegramItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PoweredByInfo.class)) {
            return clazz.cast(PoweredByInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RssItem.class)) {
            return clazz.cast(RssItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RatedInfoItem.class)) {
            return clazz.cast(RatedInfoItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            return clazz.cast(RealmEmployeesItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmGadgetItem.class)) {
            return clazz.cast(RealmGadgetItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmIssuance.class)) {
            return clazz.cast(RealmIssuanceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Rules.class)) {
            return clazz.cast(RulesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AppPublishData.class)) {
            return clazz.cast(AppPublishDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Discount.class)) {
            // Discount, like Info and BookingService, comes from the data.entity package. It is
            // routed exactly like the data.realm models.
            return clazz.cast(DiscountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmAppContent.class)) {
            return clazz.cast(RealmAppContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            return clazz.cast(ConditionalLogicContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmGadget.class)) {
            return clazz.cast(RealmGadgetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            return clazz.cast(SettingsObligatoryFieldsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmAppStatus.class)) {
            return clazz.cast(RealmAppStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmInformationItem.class)) {
            return clazz.cast(RealmInformationItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            // Classes from the gadgets sub-packages, such as PoiStoredGeofence, go through the
            // same comparison as the data classes. The package a class lives in plays no part in
            // choosing its proxy.
            return clazz.cast(PoiStoredGeofenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            return clazz.cast(FormEditorSelectOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TADropDownOption.class)) {
            return clazz.cast(TADropDownOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Status.class)) {
            return clazz.cast(StatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeliveryCustomField.class)) {
            return clazz.cast(DeliveryCustomFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmFacebookItem.class)) {
            return clazz.cast(RealmFacebookItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmTwitterItem.class)) {
            // RealmTwitterItem is imported from data.realm, while the other Twitter-related models
            // come from gadgets.twitter.realm. Each of these classes has its own branch, and a
            // request for one is never redirected to another's proxy.
            return clazz.cast(RealmTwitterItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForecastSettings.class)) {
            return clazz.cast(ForecastSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookingService.class)) {
            return clazz.cast(BookingServiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmForecastItem.class)) {
            return clazz.cast(RealmForecastItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TADropDown.class)) {
            return clazz.cast(TADropDownRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmBookingItem.class)) {
            return clazz.cast(RealmBookingItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            return clazz.cast(RealmFormEditorItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BannerImage.class)) {
            return clazz.cast(BannerImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RetweetedStatus.class)) {
            // RetweetedStatus can be requested on its own. Its branch calls only
            // RetweetedStatusRealmProxy, whatever other models the same JSON might be related to.
            return clazz.cast(RetweetedStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            // ViewModeControllerSettings is imported from gadgets.take_away, yet it is matched and
            // built in the same way as the take-away models from data.realm.
            return clazz.cast(ViewModeControllerSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EventStatus.class)) {
            return clazz.cast(EventStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            return clazz.cast(RealmQrcodeItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmPromoContent.class)) {
            return clazz.cast(RealmPromoContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmLinksItem.class)) {
            return clazz.cast(RealmLinksItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            return clazz.cast(TakeAwayTabsGadgetItemsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmStampItem.class)) {
            return clazz.cast(RealmStampItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmGoodsItem.class)) {
            return clazz.cast(RealmGoodsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TwitterResponse.class)) {
            // A TwitterResponse request is handled only by its own proxy. The TwitterUser and
            // RetweetedStatus classes have separate branches in the chain, so each can be built
            // from JSON directly.
            return clazz.cast(TwitterResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            return clazz.cast(RealmPodcastsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupStatus.class)) {
            return clazz.cast(GroupStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmInstagramItem.class)) {
            return clazz.cast(RealmInstagramItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            return clazz.cast(ConditionalLogicFormEditorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TakeAwayStatus.class)) {
            return clazz.cast(TakeAwayStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmPhotoItem.class)) {
            return clazz.cast(RealmPhotoItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            // RealmString gets its own branch in the same way as RealmLong further up. The
            // mediator gives it no handling that differs from the larger model classes.
            return clazz.cast(RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WidgetUpdates.class)) {
            return clazz.cast(WidgetUpdatesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeliveryOption.class)) {
            return clazz.cast(DeliveryOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TwitterUser.class)) {
            return clazz.cast(TwitterUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmPromoItem.class)) {
            return clazz.cast(RealmPromoItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmRadioItem.class)) {
            return clazz.cast(RealmRadioItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            // YouTubeChannelVideo and the YouTubeChannel class tested near the end of the chain
            // are separate exact-class matches, each with its own proxy.
            return clazz.cast(YouTubeChannelVideoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GadgetSettings.class)) {
            return clazz.cast(GadgetSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            return clazz.cast(RealmTakeAwayItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Points.class)) {
            return clazz.cast(PointsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Currency.class)) {
            return clazz.cast(CurrencyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmPoiItem.class)) {
            return clazz.cast(RealmPoiItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomOrderField.class)) {
            return clazz.cast(CustomOrderFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            return clazz.cast(FormEditorItemKeepRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmEventsItem.class)) {
            return clazz.cast(RealmEventsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FlickrItem.class)) {
            // FlickrItem is imported from gadgets.flickr. This is the branch that serves it, not
            // the earlier RealmFlickrItem branch.
            return clazz.cast(FlickrItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PointDetails.class)) {
            return clazz.cast(PointDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(YouTubeChannel.class)) {
            return clazz.cast(YouTubeChannelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SettingsTexts.class)) {
            return clazz.cast(SettingsTextsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Photo.class)) {
            // Photo is the last class tested and the ninety-second branch. A request for it runs
            // ninety-one failed equals calls before this line. A class that matches nothing costs
            // all ninety-two comparisons before the exception.
            return clazz.cast(PhotoRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached only when no test matched, which includes a subclass of a listed model. The
            // exception is built by the base mediator from clazz and thrown here, so the method
            // never returns without either a proxy result or an exception.
            throw getMissingProxyClassException(clazz);
        }
    }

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
