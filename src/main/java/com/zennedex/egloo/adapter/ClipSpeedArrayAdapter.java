/*
 * Spinner adapter for clip playback speeds; each given string is shown in textView_item of its own
 * dropdown item layout.
 */
package com.zennedex.egloo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zennedex.egloo.R;

import java.util.List;

/**
 * 클립 재생 속도 선택 spinner adapter
 */
public class ClipSpeedArrayAdapter extends ArrayAdapter<String> {

    public ClipSpeedArrayAdapter(Context context, List<String> items) {
        super(context, R.layout.item_spinner_dropdown_clip_speed_adapter, R.id.textView_item, items);
    }
}
