/*
 * Shows a list of strings as checkboxes where at most one can be checked. The checked row is kept
 * as an index, with -1 meaning none. Tapping any box makes it the selection and redraws the list,
 * which unchecks the box that was checked before. Callers read the choice through
 * getSelectedPosition.
 */
package com.zennedex.egloo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zennedex.egloo.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SelectCheckBoxAdapter extends BaseAdapter {
    private static final String LOG_TAG = "SelectCheckBoxAdapter";

    private Context mContext;
    private List<String> mItems = new ArrayList<>();
    private int selectedPosition = -1;

    public SelectCheckBoxAdapter(Context con, List<String> item) {
        mContext = con;
        // The caller's list is kept by reference, not copied, so changes the caller makes to it
        // show up at the next redraw.
        mItems = item;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public String getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Timber.d(LOG_TAG + "::getView position: " + position);
        final Context context = parent.getContext();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_select_checkbox_item, parent, false);
        }

        CheckBox box = (CheckBox) convertView.findViewById(R.id.checkbox);

        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d(LOG_TAG + "::getView::setOnClickListener position: " + position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        box.setText(mItems.get(position));
        // The checked state comes only from selectedPosition, so a recycled box never keeps its
        // old check mark.
        box.setChecked( (position == selectedPosition) ? true : false );

        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Neither reset method calls notifyDataSetChanged, so the boxes on screen keep their state
     * until the next redraw.
     */
    public void resetSelectedPosition() {
        selectedPosition = -1;
    }

    public void resetSelectedPosition(int position) {
        selectedPosition = position;
    }
}
