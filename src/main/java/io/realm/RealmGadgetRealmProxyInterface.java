/*
 * Declares the realmGet$/realmSet$ accessor pairs for every persisted field of a gadget record.
 * Besides scalar ids, title, position, timestamps and flags, it links to single objects: an icon
 * photo, settings, conditional logic, and form info and photo. It also links to lists of
 * sub-gadget ids, discounts, booking services and gadget items. Two settings links exist side by
 * side, typed Setting and GadgetSettings, and each has its own accessor pair.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.entity.BookingService;
import com.lannoren.appmakerstorenative.data.entity.ConditionalLogicContainer;
import com.lannoren.appmakerstorenative.data.entity.Discount;
import com.lannoren.appmakerstorenative.data.entity.Info;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.Setting;

public interface RealmGadgetRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public Photo realmGet$icon();
    public void realmSet$icon(Photo value);
    public boolean realmGet$isIconDynamicSVG();
    public void realmSet$isIconDynamicSVG(boolean value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public Setting realmGet$setting();
    public void realmSet$setting(Setting value);
    /**
     * Sub-gadget ids are held as a RealmList of RealmLong objects, not as a list of long, so each
     * id is reached through an element object.
     */
    public RealmList<RealmLong> realmGet$subGadgetIds();
    public void realmSet$subGadgetIds(RealmList<RealmLong> value);
    public boolean realmGet$isSub();
    public void realmSet$isSub(boolean value);
    public boolean realmGet$blocked();
    public void realmSet$blocked(boolean value);
    public boolean realmGet$isFinished();
    public void realmSet$isFinished(boolean value);
    /**
     * showBottomBar is a boxed Boolean, unlike the other flags, so it can hold null as a third
     * state besides true and false. Callers that unbox it must handle null.
     */
    public Boolean realmGet$showBottomBar();
    public void realmSet$showBottomBar(Boolean value);
    public RealmList<Discount> realmGet$discounts();
    public void realmSet$discounts(RealmList<Discount> value);
    public String realmGet$ratingImage();
    public void realmSet$ratingImage(String value);
    public ConditionalLogicContainer realmGet$conditionalLogicContainer();
    public void realmSet$conditionalLogicContainer(ConditionalLogicContainer value);
    public RealmList<BookingService> realmGet$bookingServices();
    public void realmSet$bookingServices(RealmList<BookingService> value);
    public long realmGet$eventsCount();
    public void realmSet$eventsCount(long value);
    public Info realmGet$formEditorInfo();
    public void realmSet$formEditorInfo(Info value);
    public Photo realmGet$formEditorPhoto();
    public void realmSet$formEditorPhoto(Photo value);
    public GadgetSettings realmGet$settings();
    public void realmSet$settings(GadgetSettings value);
    public RealmList<RealmGadgetItem> realmGet$items();
    public void realmSet$items(RealmList<RealmGadgetItem> value);
}
