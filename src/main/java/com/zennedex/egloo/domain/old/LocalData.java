/*
 * Holds a single static AppData shared by all callers, loaded from the default SharedPreferences
 * under AppData.KEY and written back as one JSON string. init loads and then logs the data.
 * getAppData loads lazily on first use, and commitAppData rewrites the whole object. Changes made
 * to the shared AppData reach storage only when commitAppData is called.
 */
package com.zennedex.egloo.domain.old;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import timber.log.Timber;

public class LocalData {
    private static AppData sAppData;

    public static void init(Context context) {
        initAppData(context);
        loggingAllData();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences pref;
        SharedPreferences.Editor editor;

        pref = getSharedPreferences(context);
        editor = pref.edit();

        return editor;
    }

    /**
     * Dereferences sAppData, so it may run only after initAppData has assigned it. The commit call
     * writes synchronously before returning.
     */
    private static void commit(Context context) {
        SharedPreferences.Editor editor;

        editor = getEditor(context);

        //app data
        editor.putString(AppData.KEY, sAppData.toJsonString());

        editor.commit();
    }

    /**
     * With no stored string, an empty AppData is used. It is written back at once, so the stored
     * JSON always reflects what this class parsed, with null fields dropped.
     */
    private static void initAppData(Context context) {
        String appJSonStr;
        SharedPreferences pref;

        pref = getSharedPreferences(context);

        //app data
        appJSonStr = pref.getString(AppData.KEY, null);
        if (appJSonStr == null) {
            sAppData = new AppData();
        } else {
            sAppData = new AppData(appJSonStr);
        }
        commitAppData(context);
    }

    public static AppData getAppData(Context context) {
        if (sAppData == null) {
            initAppData(context);
        }
        return sAppData;
    }

    public static void commitAppData(Context context) {
        commit(context);
    }

    /**
     * Dereferences sAppData, which is why init calls it only after initAppData.
     */
    private static void loggingAllData() {
        String jsonStr = "[LOGGING_ALL_DATA]" +
                " \n{\n" +
                "\t\t\"app_data\":" + sAppData.toJsonString() + "\n" +
                "}";
        Timber.i(jsonStr);
    }
}
