/*
 * Shows a dialog that lists tag holders with check boxes and an OR/AND choice, then reports the
 * choice to a target fragment. The tag list and the preselected condition come from the arguments.
 * Ticking a box writes straight into the matching TagInfoHolder, so mTagsStateList itself carries
 * the new checked states. Pressing show puts the condition flag and that list into an Intent and
 * calls the target fragment's onActivityResult with InformationMainFragment.RESULT_TAGS; cancel
 * only dismisses. The caller has to set a target fragment before showing the dialog, since
 * showResults calls it without a check.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This class use to open dialog which contains tags to filter items.
 */
public class InformationDialogTagsFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Extra key under which the tag list is returned in the result Intent.
     */
    public static final String ARRAY_LIST_TAGS = "array_list_tags";
    /**
     * Serves as both the argument key and the result extra key for the OR flag.
     */
    public static final String SELECTED_OR_CONDITION = "or_and";
    /**
     * Argument key only; the result uses ARRAY_LIST_TAGS instead.
     */
    private static final String TAGS_LIST = "TAGS_LIST";

    /**
     * Holders shown as rows; the adapter changes their checked flags in place, and this same list
     * is returned in the result.
     */
    private ArrayList<InformationMainFragment.TagInfoHolder> mTagsStateList;

    private RadioGroup radioGroup;

    /**
     * true preselects the OR button and false the AND button.
     */
    private boolean selectedOrCondition;

    /**
     * @param tagsList     Contains list all tags.
     * @param orConditions It used like pre-selected radio button. If is true than Or condition will be checked
     * @return Instance of {@link InformationDialogTagsFragment}
     */
    public static InformationDialogTagsFragment newInstance(ArrayList<InformationMainFragment.TagInfoHolder> tagsList, boolean orConditions) {
        InformationDialogTagsFragment fragment = new InformationDialogTagsFragment();
        Bundle args = new Bundle(2);
        args.putParcelableArrayList(TAGS_LIST, tagsList);
        args.putBoolean(SELECTED_OR_CONDITION, orConditions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mTagsStateList = getArguments().getParcelableArrayList(TAGS_LIST);
            // Falls back to OR when the key is missing.
            selectedOrCondition = getArguments().getBoolean(SELECTED_OR_CONDITION, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_information_dialog_tags, container, false);
        // requestFeature must be called before the window's content is set, which is why the title
        // bar is removed here while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ListView listView = (ListView) rootView.findViewById(R.id.listView);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.radio_group);
        rootView.findViewById(R.id.button_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.button_show).setOnClickListener(this);
        TagsCheckAdapter adapter = new TagsCheckAdapter(getActivity(), mTagsStateList);
        listView.setAdapter(adapter);

        if(selectedOrCondition) {
            radioGroup.check(R.id.radio_button_or);
        } else {
            radioGroup.check(R.id.radio_button_and);
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_cancel:
                dismiss();
                break;
            case R.id.button_show:
                showResults();
                break;
        }
    }

    private void showResults() {
        Intent resultIntent = new Intent();
        // Both branches return the same list and differ only in the flag. If no button were
        // checked, the Intent would go out without extras.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radio_button_or:
                resultIntent.putExtra(SELECTED_OR_CONDITION, true);
                resultIntent.putExtra(ARRAY_LIST_TAGS, mTagsStateList);
                break;
            case R.id.radio_button_and:
                resultIntent.putExtra(SELECTED_OR_CONDITION, false);
                resultIntent.putExtra(ARRAY_LIST_TAGS, mTagsStateList);
                break;
        }

        // The result is delivered by calling the target fragment directly with its request code,
        // not through the activity.
        getTargetFragment().onActivityResult(getTargetRequestCode(), InformationMainFragment.RESULT_TAGS, resultIntent);
        dismiss();
    }

    /**
     * Adapter over the holder list; its rows are recycled through ViewHolder tags.
     */
    private class TagsCheckAdapter extends BaseAdapter {
        private Context context;

        private List<InformationMainFragment.TagInfoHolder> mTagsStateList;

        private LayoutInflater layoutInflater;

        private TagsCheckAdapter(Context context, List<InformationMainFragment.TagInfoHolder> tagsStateList) {
            this.context = context;
            mTagsStateList = tagsStateList;

            this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mTagsStateList.size();
        }

        @Override
        public Object getItem(int position) {
            return mTagsStateList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder clickHolder;
            // On first use the row is inflated and its title and check box are cached in the tag;
            // recycled rows reuse the cached views.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.fragment_information_dialog_tags_item, parent, false);
                clickHolder = new ViewHolder();

                clickHolder.title = (TextView) convertView.findViewById(R.id.text_view_title);
                clickHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);

                convertView.setTag(clickHolder);
            } else {
                clickHolder = (ViewHolder) convertView.getTag();
            }

            final InformationMainFragment.TagInfoHolder info = mTagsStateList.get(position);

            clickHolder.title.setText(info.getName());
            // Always reset from the holder, because a recycled row may still show the previous
            // tag's state.
            clickHolder.checkBox.setChecked(info.isChecked());

            final ViewHolder finalClickHolder = clickHolder;
            // A new listener replaces the old one on every bind, so a recycled box writes to the
            // holder of its current position. A click listener is used because setChecked above
            // does not fire it, so binding never writes back.
            clickHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    info.setChecked(finalClickHolder.checkBox.isChecked());
                }
            });

            return convertView;
        }

        private class ViewHolder {
            private TextView title;

            private CheckBox checkBox;
        }
    }

}
