/*
 * Downloads an RSS 2.0 feed over HTTP and turns its item elements into new RssItem objects.
 * getObservable wraps read in a deferred call that runs on an IO thread. read opens the
 * connection, rejects any status but 200 and hands the stream to parse. parse walks the XML events
 * and fills one item at a time. Results and errors reach subscribers on the main thread.
 */
package com.lannoren.appmakerstorenative.gadgets.news;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import com.lannoren.appmakerstorenative.data.realm.RssItem;

import org.xmlpull.v1.XmlPullParser;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Fetches an RSS 2.0 feed and parses its items into unmanaged RssItems.
 */
public class RssReader {

    /**
     * Namespaces of the content module (full item HTML) and Dublin Core (creator). They are
     * matched against the parser's namespace, so the prefix a feed uses does not matter.
     */
    private static final String CONTENT_NS = "http://purl.org/rss/1.0/modules/content/";
    private static final String DC_NS = "http://purl.org/dc/elements/1.1/";

    /**
     * Fetches and parses on an IO thread and delivers the items (or the error) on the main thread.
     */
    public Observable<List<RssItem>> getObservable(final String url) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        // fromCallable defers the work: nothing is fetched until subscription, and each
        // subscription fetches again.
        return Observable.fromCallable(new Callable<List<RssItem>>() {
            @Override
            public List<RssItem> call() throws Exception {
                return read(url);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainThread.post(command);
                    }
                }));
    }

    private List<RssItem> read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            // Any status but 200 fails the observable with an IOException naming the code and URL.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                return parse(in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private List<RssItem> parse(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        List<RssItem> items = new ArrayList<>();
        RssItem item = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Checked before the START_TAG filter below, which would otherwise skip it: an item is
            // added to the list only when its closing tag is reached.
            if (event == XmlPullParser.END_TAG && item != null && isRss(parser, "item")) {
                items.add(item);
                item = null;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            // A new item start replaces any unclosed item without adding it. Until the first item
            // starts, elements such as the channel title are ignored.
            if (isRss(parser, "item")) {
                item = new RssItem();
            } else if (item == null) {
                continue;
            } else if (isRss(parser, "title")) {
                // nextText leaves the parser on the field's end tag, so the loop's next()
                // continues after the field.
                item.setTitle(parser.nextText());
            } else if (isRss(parser, "link")) {
                item.setLink(parser.nextText());
            } else if (isRss(parser, "description")) {
                item.setDescription(parser.nextText());
            } else if (isRss(parser, "pubDate")) {
                item.setPubDate(parser.nextText());
            } else if (isRss(parser, "author") || (DC_NS.equals(parser.getNamespace()) && "creator".equals(parser.getName()))) {
                item.setAuthor(parser.nextText());
            } else if (CONTENT_NS.equals(parser.getNamespace()) && "encoded".equals(parser.getName())) {
                item.setContent(parser.nextText());
            } else if (isRss(parser, "enclosure")) {
                String type = parser.getAttributeValue(null, "type");
                // An enclosure without a type is taken as an image; when an item has several image
                // enclosures, the last one wins.
                if (type == null || type.startsWith("image/")) {
                    item.setUrlImage(parser.getAttributeValue(null, "url"));
                }
            }
        }
        return items;
    }

    /**
     * True for an RSS element of that name (RSS 2.0 elements have no namespace).
     */
    private static boolean isRss(XmlPullParser parser, String name) {
        return parser.getNamespace().isEmpty() && name.equals(parser.getName());
    }
}
