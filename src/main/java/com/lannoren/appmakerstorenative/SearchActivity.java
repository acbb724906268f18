package com.lannoren.appmakerstorenative;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers the home screen's search: lists the gadgets this build can open whose title contains
 * the query, and their items whose searchable field contains it (case ignored). A tap opens the
 * item's detail screen, or the gadget.
 */
public class SearchActivity extends BaseAppActivity {

    private final List<SearchResult> mResults = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        showUpButton();

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = (ListView) findViewById(R.id.lvSearchResults);
        listView.setEmptyView(findViewById(R.id.tvSearchEmpty));
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchResult result = mResults.get(position);
                Bundle args = new Bundle();
                args.putLong(BaseRealmGadgetFragment.ARG_GADGET_ID, result.gadgetId);
                args.putLong(BaseRealmGadgetFragment.ARG_PARAM_ID, result.paramId);
                GadgetActivity.start(SearchActivity.this, result.fragmentClass.getName(), args);
            }
        });

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (!Intent.ACTION_SEARCH.equals(intent.getAction())) {
            return;
        }
        String query = intent.getStringExtra(SearchManager.QUERY);
        setTitle(query);
        search(query.trim().toLowerCase(Locale.getDefault()));
    }

    private void search(String query) {
        mResults.clear();
        Realm realm = Realm.getDefaultInstance();
        try {
            for (RealmGadget gadget : realm.where(RealmGadget.class).equalTo("isFinished", true).findAll()) {
                Class<? extends Fragment> fragmentClass = MainActivity.getGadgetFragmentClass(gadget.getKey());
                if (fragmentClass == null) {
                    continue;
                }
                if (matches(gadget.getTitle(), query)) {
                    mResults.add(new SearchResult(gadget.getTitle(), fragmentClass, gadget.getId(), gadget.getId()));
                }
                searchItems(realm, gadget, fragmentClass, query);
            }
        } finally {
            realm.close();
        }

        mAdapter.clear();
        for (SearchResult result : mResults) {
            mAdapter.add(result.label);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The gadget's main screen tells which item class it lists and which field is searched.
     */
    private void searchItems(Realm realm, RealmGadget gadget, Class<? extends Fragment> fragmentClass, String query) {
        Fragment mainFragment = Fragment.instantiate(this, fragmentClass.getName());
        if (!(mainFragment instanceof BaseRealmGadgetListFragment)) {
            return;
        }
        BaseRealmGadgetListFragment<?> listFragment = (BaseRealmGadgetListFragment<?>) mainFragment;
        String field = listFragment.getSearchableField();
        if (field == null) {
            return;
        }
        boolean opensItem = mainFragment instanceof GadgetParentFragment;
        Class<? extends Fragment> target = opensItem
                ? ((GadgetParentFragment) mainFragment).getChildFragmentClass()
                : fragmentClass;

        for (Object item : realm.where(listFragment.getRealmClass()).equalTo("gadgetId", gadget.getId()).findAll()) {
            Object value = BaseRealmGadgetListFragment.getProperty(item, field);
            if (value != null && matches(value.toString(), query)) {
                long paramId = opensItem
                        ? ((Number) BaseRealmGadgetListFragment.getProperty(item, "id")).longValue()
                        : gadget.getId();
                String label = getString(R.string.search_result_item, value.toString(), gadget.getTitle());
                mResults.add(new SearchResult(label, target, gadget.getId(), paramId));
            }
        }
    }

    private static boolean matches(String text, String query) {
        return text != null && text.toLowerCase(Locale.getDefault()).contains(query);
    }

    private static class SearchResult {
        final String label;
        final Class<? extends Fragment> fragmentClass;
        final long gadgetId;
        final long paramId;

        SearchResult(String label, Class<? extends Fragment> fragmentClass, long gadgetId, long paramId) {
            this.label = label;
            this.fragmentClass = fragmentClass;
            this.gadgetId = gadgetId;
            this.paramId = paramId;
        }
    }
}
