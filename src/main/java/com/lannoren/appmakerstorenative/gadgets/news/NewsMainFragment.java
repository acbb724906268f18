/*
 * Lists the gadget's news feeds from Realm and opens each one as an item list whose fetch address
 * is the configured proxy prefix followed by the feed URL.
 */
package com.lannoren.appmakerstorenative.gadgets.news;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmNewsItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;

import org.jetbrains.annotations.NotNull;

public class NewsMainFragment extends BaseRealmGadgetListFragment<RealmNewsItem> {
    @Override
    public String getSearchableField() {
        return "title";
    }

    @NotNull
    @Override
    public Class<RealmNewsItem> getRealmClass() {
        return RealmNewsItem.class;
    }

    @NotNull
    @Override
    public Fragment getChildFragment(RealmNewsItem item) {
        // Stays null when the item has no URL, so the opened list fetches nothing. Example: a feed
        // URL a+b.xml becomes the proxy prefix followed by a%2Bb.xml.
        String uri = null;

        if (!TextUtils.isEmpty(item.getUrl())) {
            // Feed is fetched through a proxy; '+' must be escaped in the query parameter
            uri = getString(R.string.rss_proxy_url) + item.getUrl().replace("+", "%2B");
        }

        return NewsListItemFragment.newInstance(item.getTitle(), uri);
    }
}
