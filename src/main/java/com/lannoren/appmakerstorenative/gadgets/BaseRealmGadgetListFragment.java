package com.lannoren.appmakerstorenative.gadgets;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.lang.reflect.Method;

/**
 * A gadget screen listing the gadget's items of one Realm class. A tap opens the item's child
 * fragment; when the gadget has exactly one item and isReplaceOneItem() is true, the child is
 * shown at once instead of the list.
 */
public abstract class BaseRealmGadgetListFragment<T extends RealmModel> extends BaseRealmGadgetFragment
        implements BaseRealmAdapter.OnItemClickListener<T> {

    private RealmResults<T> mData;
    private BaseRealmAdapter<T> mAdapter;

    private final RealmChangeListener<RealmResults<T>> mDataListener = new RealmChangeListener<RealmResults<T>>() {
        @Override
        public void onChange(RealmResults<T> results) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            stopProgress(results.isEmpty());
        }
    };

    public abstract Class<T> getRealmClass();

    /**
     * The screen that shows the item, or null when it has none.
     */
    public abstract Fragment getChildFragment(T item);

    /**
     * The item field that in-app search matches, or null when the items are not searched.
     */
    public String getSearchableField() {
        return null;
    }

    /**
     * One title row per item.
     */
    public BaseRealmAdapter<T> getNewAdapter() {
        return new TitleAdapter<>(getActivity());
    }

    public RealmResults<T> getAdapterData() {
        return getRealm().where(getRealmClass()).equalTo("gadgetId", getGadgetId()).findAll();
    }

    protected boolean isReplaceOneItem() {
        return true;
    }

    /**
     * Called when the gadget's list is shown; sub-gadgets are reached from their parent.
     */
    public void initRootSubgadgets() {
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view_with_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mData = getAdapterData();
        initRootSubgadgets();

        if (isReplaceOneItem() && mData.size() == 1) {
            // No back stack entry: Back would show this list again, which would open the item again.
            if (openChild(mData.get(0), false)) {
                return;
            }
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(getLayoutManager());
        mAdapter = getNewAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setData(mData);
        recyclerView.setAdapter(mAdapter);
        mData.addChangeListener(mDataListener);
        stopProgress(mData.isEmpty());
    }

    @Override
    public void onItemClick(int position, T item) {
        openChild(item, true);
    }

    private boolean openChild(T item, boolean addToBackStack) {
        Fragment fragment = getChildFragment(item);
        if (fragment == null) {
            return false;
        }
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putLong(ARG_PARAM_ID, ((Number) getProperty(item, "id")).longValue());
        replaceFragment(fragment, addToBackStack);
        return true;
    }

    @Override
    public void onDestroyView() {
        if (mData != null) {
            mData.removeChangeListener(mDataListener);
        }
        mAdapter = null;
        super.onDestroyView();
    }

    /**
     * Reads a model property through its getter (getX, or isX for booleans); null when the model
     * has no such getter.
     */
    public static Object getProperty(Object item, String field) {
        String suffix = Character.toUpperCase(field.charAt(0)) + field.substring(1);
        for (String prefix : new String[]{"get", "is"}) {
            try {
                Method getter = item.getClass().getMethod(prefix + suffix);
                return getter.invoke(item);
            } catch (NoSuchMethodException e) {
                // try the next prefix
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private static class TitleAdapter<T> extends BaseRealmAdapter<T> {

        TitleAdapter(android.content.Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getInflater().inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final T item = getItem(position);
            Object title = getProperty(item, "title");
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(title == null ? "" : title.toString());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(holder.getAdapterPosition(), item);
                    }
                }
            });
        }
    }
}
