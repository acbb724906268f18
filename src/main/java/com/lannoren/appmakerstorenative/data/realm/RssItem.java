package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * One article of an RSS feed, cached per news gadget and feed. It has no primary key: a feed's old
 * articles are deleted before the new ones are written.
 */
public class RssItem extends RealmObject {

    private String title;
    private String description;
    private String content;
    private String link;
    private String pubDate;
    private long gadgetId;
    private String author;
    /**
     * The id of the news item (feed) the article belongs to.
     */
    private long parentId;
    private String urlImage;

    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
