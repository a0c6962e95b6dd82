/*
 * Applies one fixed set of WebView settings, and turns cookie acceptance on or off, with API-level
 * checks around options that exist only from Lollipop on.
 */
package com.zennedex.egloo.util;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtils {

    public static void setDefaultSetting(WebView wb) {
        wb.getSettings().setJavaScriptEnabled(true);
        wb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wb.getSettings().setUseWideViewPort(true);
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Lets HTTPS pages load HTTP subresources; the check is needed because the method
            // doesn't exist below Lollipop.
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    public static void enableCookies(WebView wb, boolean isEnabled) {
        CookieManager cm = CookieManager.getInstance();
        // CookieManager is a process-wide singleton, so this affects every WebView, while the
        // third-party setting below applies only to the given WebView.
        cm.setAcceptCookie(isEnabled);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            cm.setAcceptThirdPartyCookies(wb, isEnabled);
        }
    }

    public static void setDebuggingEnabled() {
    }
}
