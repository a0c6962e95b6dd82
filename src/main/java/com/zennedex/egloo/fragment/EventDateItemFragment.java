/*
 * Shows one date in an event list item: the factory stores the raw string in the arguments, and
 * onCreateView reads it back and reformats it for the text view. Keeping the value in the
 * arguments means it survives the fragment being recreated.
 */
package com.zennedex.egloo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseFragment;
import com.zennedex.egloo.util.Converter;

public class EventDateItemFragment extends BaseFragment {
    @BindView(R.id.textView_item)
    TextView mTVDateItem;

    public static EventDateItemFragment createInstance(String strDate) {
        EventDateItemFragment fragment = new EventDateItemFragment();
        Bundle args = new Bundle();
        args.putString("com.zennedex.egloo.ARG_DATE", strDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_eventlist_time, container, false);

        bindButterKnife(ButterKnife.bind(this, view));

        String strDate = getArguments().getString("com.zennedex.egloo.ARG_DATE");
        // The input is expected in the yyyyMMdd'T'HHmmss pattern and is shown as yyyy.MM.dd, so
        // the time part is dropped; other input is handled however Converter handles it.
        mTVDateItem.setText(Converter.StringFormat(strDate, "yyyyMMdd'T'HHmmss","yyyy.MM.dd"));

        return view;
    }


}
