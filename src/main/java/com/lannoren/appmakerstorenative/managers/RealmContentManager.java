/*
 * Applies a downloaded app status and content header to Realm, works out which gadgets need
 * fetching, and stores or removes single gadgets with their item rows. initAppContent swaps the
 * stored status and header, compares each widget's server update time with the stored gadget,
 * deletes gadgets the server no longer lists and returns the ones to refresh. addGadgetToRealm
 * replaces one gadget, carrying over event read states. Deletion goes through deleteGadget, which
 * maps a gadget key to its item class with getRealmItemClassForGadgetKey and leaves the take-away
 * gadget alone. Each public write runs in a transaction on the realm passed in.
 */
package com.lannoren.appmakerstorenative.managers;

import android.support.v4.util.LongSparseArray;

import com.lannoren.appmakerstorenative.data.realm.EventStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmAboutUsItem;
import com.lannoren.appmakerstorenative.data.realm.RealmAdmobItem;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmBlogItem;
import com.lannoren.appmakerstorenative.data.realm.RealmBookingItem;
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
import com.lannoren.appmakerstorenative.data.realm.RealmItem;
import com.lannoren.appmakerstorenative.data.realm.RealmLinksItem;
import com.lannoren.appmakerstorenative.data.realm.RealmNewsItem;
import com.lannoren.appmakerstorenative.data.realm.RealmPhotoItem;
import com.lannoren.appmakerstorenative.data.realm.RealmPodcastsItem;
import com.lannoren.appmakerstorenative.data.realm.RealmPoiItem;
import com.lannoren.appmakerstorenative.data.realm.RealmPromoItem;
import com.lannoren.appmakerstorenative.data.realm.RealmQrcodeItem;
import com.lannoren.appmakerstorenative.data.realm.RealmRadioItem;
import com.lannoren.appmakerstorenative.data.realm.RealmStampItem;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.RealmTelegramItem;
import com.lannoren.appmakerstorenative.data.realm.RealmTwitterItem;
import com.lannoren.appmakerstorenative.data.realm.RealmYoutubeItem;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.ListUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealmContentManager {

    /**
     * Created lazily on first use; the manager keeps no state of its own.
     */
    private static RealmContentManager sInstance;

    public static RealmContentManager getInstance() {
        if (sInstance == null) {
            sInstance = new RealmContentManager();
        }

        return sInstance;
    }

    /**
     * Returns gadgets whose server time is newer than the stored one, plus listed gadgets not
     * stored yet.
     */
    public Set<WidgetUpdates> initAppContent(Realm realm, final RealmAppContent appContent,
                                      final RealmAppStatus appStatusSettings) {

        // задается новый статус приложения (настройки, новые чего там есть и сколько, тут задаются даты обновления
        // гаджетов и заголовки
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // удаляем старый статус загрузки
                RealmAppStatus oldStatus = realm.where(RealmAppStatus.class).findFirst();
                // The old status goes, with everything it cascades to, before the new one is
                // inserted in the same transaction.
                if (oldStatus != null) {
                    oldStatus.cascadeDelete();
                }

                // записываем новый
                realm.insertOrUpdate(appStatusSettings);

                // записываем новый app contegt (заголовок)
                RealmAppContent oldContent = realm.where(RealmAppContent.class).findFirst();
                if (oldContent != null) {
                    oldContent.deleteCascade();
                }
                // The static caches in RealmAppStatus and AppContentSettings are refreshed inside
                // the same transaction, after the new rows are written.
                realm.insertOrUpdate(appContent);

                // апдейтим "статус"
                RealmAppStatus.update(appStatusSettings);

                // апдейтим заголовок
                AppContentSettings.getInstance().update(appContent);
            }
        });

        // Gadget id to its latest server update; a repeated id keeps the last entry.
        LongSparseArray<WidgetUpdates> updates = new LongSparseArray<>();
        Set<Long> gadgetsToRemove = new HashSet<>();
        Set<WidgetUpdates> gadgetsToUpdate = new HashSet<>();
        // Ids of every stored gadget, used afterwards to spot listed gadgets with no local row.
        Set<Long> addedGadgets = new HashSet<>();

        List<WidgetUpdates> widgetUpdates = appStatusSettings.getWidgetUpdates(); // получаем даты обновления гаджетов
        // With an empty update list nothing is compared or deleted and an empty set is returned.
        if (!ListUtils.isEmpty(widgetUpdates)) {
            for (WidgetUpdates widgetUpdate : widgetUpdates) {
                updates.put(widgetUpdate.getId(), widgetUpdate);
            }

            // получаем все гаджеты
            List<RealmGadget> allGadgets = realm.where(RealmGadget.class).findAll();
            // Stored gadget 1 at time 100 and gadget 2; server lists 1 at 150 and 3 at 50. Gadget
            // 1 is newer, so its update is returned; gadget 2 is unlisted and deleted; 3 is
            // returned below as new. Equal times count as up to date.
            for (RealmGadget gadget : allGadgets) {
                addedGadgets.add(gadget.getId());
                WidgetUpdates lastUpdate = updates.get(gadget.getId());
                if (lastUpdate == null) { // если общий статус не содержит этого гаджета в списке
                    gadgetsToRemove.add(gadget.getId());
                } else if (lastUpdate.getUpdatedAt() > gadget.getUpdatedAt()) { // если его пора обновить
                    gadgetsToUpdate.add(lastUpdate);
                }
            }

            // подходящих не нашли, надо добавить
            for (WidgetUpdates widgetUpdate : widgetUpdates) {
                // Stored ids were all handled above, so this adds only gadgets with no local row;
                // the two loops never add the same id.
                if (!addedGadgets.contains(widgetUpdate.getId())) {
                    gadgetsToUpdate.add(widgetUpdate);
                }
            }

            // Runs in a second transaction, after the status swap has committed.
            deleteGadgets(realm, gadgetsToRemove); // удаляем все гаджеты, которых нет в стате
        }

        return gadgetsToUpdate;
    }

    private void deleteGadgets(Realm realm, final Set<Long> gadgetsToRemove) {
        // All removals share one transaction.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Long gadgetId : gadgetsToRemove) {
                    deleteGadget(realm, gadgetId);
                }
            }
        });
    }


    /**
     * Deletes rows directly, so it may only be called inside a transaction.
     */
    private void deleteGadget(Realm realm, long gadgetId) {
        RealmGadget gadget = realm.where(RealmGadget.class).equalTo("id", gadgetId).findFirst();
        // The take_away gadget is skipped whole: its row and items stay, and addGadgetToRealm
        // upserts over them. A key without an item class still loses its gadget row.
        if (gadget != null && !gadget.getKey().equals("take_away")) {
            Class<? extends RealmObject> realmClazz = getRealmItemClassForGadgetKey(gadget.getKey());
            if (realmClazz != null) {
                deleteRealmItems(realm, gadget.getId(), realmClazz);
            }
            gadget.deleteCascade();
        } // take away тут не трогаем
    }

    /**
     * The class must have a gadgetId field, or Realm rejects the query.
     */
    private <T extends RealmObject> void deleteRealmItems(Realm realm, long gadgetId, Class<T> clazz) {
        // Items are matched on their gadget id.
        RealmResults<T> results = realm.where(clazz).equalTo("gadgetId", gadgetId).findAll();
        // Each RealmItem runs its own deleteCascade before the result set is cleared; other
        // classes are removed only by deleteAllFromRealm below.
        for (T realmObject : results) {
            if (realmObject instanceof RealmItem) {
                ((RealmItem) realmObject).deleteCascade();
            }
        }
        results.deleteAllFromRealm();
    }

    private void saveEventsStatus(Realm realm, RealmGadget realmGadget) {
        // Only the events gadget keeps statuses; other keys leave the gadget untouched.
        if ("events".equals(realmGadget.getKey())) {
            for (RealmGadgetItem gadgetItem : realmGadget.getItems()) {
                long eventId = gadgetItem.getId();
                // Looked up by event id across all gadgets, so an existing status keeps its isNew
                // flag.
                long count = realm.where(EventStatus.class).equalTo("id", eventId).count();
                if (count == 0) {
                    EventStatus status = new EventStatus(eventId, realmGadget.getId());
                    realm.insert(status); // добавляем только если статуса для этого ивента ещё нет
                }
            }

            // Counts new statuses for this gadget id, including those of events no longer in the
            // incoming items; three stored statuses with two still new give 2.
            long newCount = realm.where(EventStatus.class).equalTo("gadgetId", realmGadget.getId())
                    .equalTo("isNew", true).count();
            // Set on the incoming object before it is inserted, so the stored gadget carries the
            // count.
            realmGadget.setEventsCount(newCount);
        }
    }

    public void addGadgetToRealm(Realm realm, final RealmGadget gadget) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                saveEventsStatus(realm, gadget); // загоняем статус до удаления старого гаджета
                // Removes the old row and its items so content dropped by the server disappears;
                // for take_away nothing is deleted and the inserts below upsert over the old rows.
                deleteGadget(realm, gadget.getId());

                // A blocked gadget is deleted but not stored again, so it vanishes locally.
                if (!gadget.isBlocked()) {
                    realm.insertOrUpdate(gadget);
                    // Content items are written separately from the gadget row.
                    if (!ListUtils.isEmpty(gadget.getContentItems())) {
                        realm.insertOrUpdate(gadget.getContentItems());
                    }
                }

            }
        });
    }

    /**
     * Returns null for an unlisted key; the key must be non-null, since switching on a null String
     * throws NullPointerException.
     */
    public static Class<? extends RealmObject> getRealmItemClassForGadgetKey(String gadgetKey) {
        Class<? extends RealmObject> clazz = null;

        switch (gadgetKey) {
            case "you_tube":
                clazz = RealmYoutubeItem.class;
                break;
            case "qrcode":
                clazz = RealmQrcodeItem.class;
                break;
            case "blog":
                clazz = RealmBlogItem.class;
                break;
            case "admob":
                clazz = RealmAdmobItem.class;
                break;
            case "promo":
                clazz = RealmPromoItem.class;
                break;
            case "flickr":
                clazz = RealmFlickrItem.class;
                break;
            case "information":
                clazz = RealmInformationItem.class;
                break;
            // take_away has an item class too, but deleteGadget never reaches this lookup for it.
            case "take_away":
                clazz = RealmTakeAwayItem.class;
                break;
            case "stamp":
                clazz = RealmStampItem.class;
                break;
            case "instagram":
                clazz = RealmInstagramItem.class;
                break;
            case "telegram":
                clazz = RealmTelegramItem.class;
                break;
            case "news":
                clazz = RealmNewsItem.class;
                break;
            case "links":
                clazz = RealmLinksItem.class;
                break;
            case "photo":
                clazz = RealmPhotoItem.class;
                break;
            case "radio":
                clazz = RealmRadioItem.class;
                break;
            case "about_us":
                clazz = RealmAboutUsItem.class;
                break;
            case "gotoweb":
                clazz = RealmGotowebItem.class;
                break;
            case "employees":
                clazz = RealmEmployeesItem.class;
                break;
            case "facebook":
                clazz = RealmFacebookItem.class;
                break;
            case "podcasts":
                clazz = RealmPodcastsItem.class;
                break;
            case "twitter":
                clazz = RealmTwitterItem.class;
                break;
            case "forecast":
                clazz = RealmForecastItem.class;
                break;
            case "goods":
                clazz = RealmGoodsItem.class;
                break;
            case "events":
                clazz = RealmEventsItem.class;
                break;
            case "form_editor":
                clazz = RealmFormEditorItem.class;
                break;
            case "poi":
                clazz = RealmPoiItem.class;
                break;
            case "booking":
                clazz = RealmBookingItem.class;
                break;
        }

        // A null result makes deleteGadget remove only the gadget row, leaving any item rows.
        return clazz;
    }
}
