/*
 * Declares the realmGet$/realmSet$ accessor pairs for a feed entry: title, description, content,
 * link, author and image URL strings, a publication date kept as text, and long gadgetId and
 * parentId values.
 */
package io.realm;

public interface RssItemRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$pubDate();
    public void realmSet$pubDate(String value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public long realmGet$parentId();
    public void realmSet$parentId(long value);
    public String realmGet$urlImage();
    public void realmSet$urlImage(String value);
}
