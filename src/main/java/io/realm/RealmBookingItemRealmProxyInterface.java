/*
 * Declares read and write accessor pairs, named realmGet$ or realmSet$ plus the field name, for
 * each persisted field of a booking record. The fields are ids, client text fields, a numeric
 * status, three long timestamps, an urgency flag and an order number. Every value is a primitive
 * or a String, so no accessor here links to another Realm object.
 */
package io.realm;

public interface RealmBookingItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$clientName();
    public void realmSet$clientName(String value);
    public String realmGet$clientPhone();
    public void realmSet$clientPhone(String value);
    public String realmGet$clientEmail();
    public void realmSet$clientEmail(String value);
    public String realmGet$clientBorn();
    public void realmSet$clientBorn(String value);
    public String realmGet$clientText();
    public void realmSet$clientText(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public long realmGet$startAt();
    public void realmSet$startAt(long value);
    public long realmGet$endAt();
    public void realmSet$endAt(long value);
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public boolean realmGet$isUrgent();
    public void realmSet$isUrgent(boolean value);
    public int realmGet$orderNum();
    public void realmSet$orderNum(int value);
}
