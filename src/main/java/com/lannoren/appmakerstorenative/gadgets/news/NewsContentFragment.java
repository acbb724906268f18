/*
 * Shows one feed item's title, date and HTML text on a detail screen. newInstance copies the three
 * strings into the fragment arguments, and onCreateView reads them back, so the screen can be
 * rebuilt from the arguments alone after the fragment is recreated.
 */
package com.lannoren.appmakerstorenative.gadgets.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RssItem;

/**
 * One feed item: title, date and text (the full content when the feed has it, else the
 * description).
 */
public class NewsContentFragment extends Fragment {

    /**
     * Argument keys shared by newInstance and onCreateView; renaming a key on one side only would
     * leave that view empty.
     */
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_DATE = "arg_date";
    private static final String ARG_TEXT = "arg_text";

    /**
     * Copies the item's texts, so a managed item may be passed.
     */
    public static Fragment newInstance(RssItem item) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, item.getTitle());
        args.putString(ARG_DATE, item.getPubDate());
        // Null or empty content falls back to the description, so a feed without full content
        // still shows its summary.
        args.putString(ARG_TEXT, TextUtils.isEmpty(item.getContent()) ? item.getDescription() : item.getContent());
        NewsContentFragment fragment = new NewsContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gadget_news_content, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tvTitle)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.tvDate)).setText(args.getString(ARG_DATE));
        String text = args.getString(ARG_TEXT);
        TextView tvText = (TextView) view.findViewById(R.id.tvText);
        // A null text (neither content nor description) shows nothing; otherwise the HTML is
        // rendered as styled text, and the next line makes its links tappable.
        tvText.setText(text == null ? "" : Html.fromHtml(text));
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }
}
