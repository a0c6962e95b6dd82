/*
 * Shows one time string in an event list item. It uses the same layout and the same argument key
 * as the date item but puts the stored string on screen unchanged. The value is kept in the
 * arguments so it survives the fragment being recreated.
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

public class EventTimeItemFragment extends BaseFragment {
    @BindView(R.id.textView_item)
    TextView mTVDateItem;

    public static EventTimeItemFragment createInstance(String strDate) {
        EventTimeItemFragment fragment = new EventTimeItemFragment();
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
        // Unlike the date item, no format conversion is applied, so the caller must pass the text
        // ready for display.
        mTVDateItem.setText(strDate);

        return view;
    }


}
