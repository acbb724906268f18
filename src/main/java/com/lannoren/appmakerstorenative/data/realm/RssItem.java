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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * May hold HTML.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The full article as HTML, or null when the feed gives only the description.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The date as the feed writes it.
     */
    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
