/*
 * Declares the realmGet$/realmSet$ accessor pairs for an information entry. It has ids for itself,
 * its parent, category and gadget, plus a type and title, place data, contacts, tags, ratings and
 * team permission flags. The items accessor returns a RealmList of the same RealmInformationItem
 * type, so entries can nest inside one another alongside the numeric parentId.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.realm.RealmString;

public interface RealmInformationItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$parentId();
    public void realmSet$parentId(long value);
    public long realmGet$categoryId();
    public void realmSet$categoryId(long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$distance();
    public void realmSet$distance(int value);
    public Photo realmGet$photo();
    public void realmSet$photo(Photo value);
    /**
     * Latitude and longitude are boxed Double, so an entry may have no coordinates at all (null).
     * Distance is a primitive int and always holds a number.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public RealmList<RealmContact> realmGet$contacts();
    public void realmSet$contacts(RealmList<RealmContact> value);
    public RealmList<RealmInformationItem> realmGet$items();
    public void realmSet$items(RealmList<RealmInformationItem> value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public boolean realmGet$isTeamAdding();
    public void realmSet$isTeamAdding(boolean value);
    public boolean realmGet$isTeamEditing();
    public void realmSet$isTeamEditing(boolean value);
    /**
     * Tags are stored as a RealmList of RealmString objects, not as a list of String.
     */
    public RealmList<RealmString> realmGet$tags();
    public void realmSet$tags(RealmList<RealmString> value);
    public RealmList<InfoRating> realmGet$ratings();
    public void realmSet$ratings(RealmList<InfoRating> value);
}
