/*
 * Declares the realmGet$/realmSet$ accessor pairs for a video entry tied to a gadget by gadgetId:
 * a long id plus channel, url, url type, title and movie key strings, with no links to other
 * objects.
 */
package io.realm;

public interface RealmYoutubeItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$channel();
    public void realmSet$channel(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$urlType();
    public void realmSet$urlType(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$movieKey();
    public void realmSet$movieKey(String value);
}
