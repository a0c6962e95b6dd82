package com.zennedex.egloo.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * View가 붙어 있는 Activity 찾기
 */
public class ActivityUtils {

    /** view의 context를 ContextWrapper를 따라 풀어 Activity를 찾는다. 없으면 null. */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
