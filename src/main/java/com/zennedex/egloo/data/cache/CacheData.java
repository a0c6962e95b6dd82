/*
 * Holds process-wide cached state in three static holder objects, one per nested class, each
 * reached through its static getter. Calling init() resets all three through clear(). The getters
 * hand out the same mutable instances to every caller, so a value set by one caller is seen by all
 * others until the next reset.
 */
package com.zennedex.egloo.data.cache;

import android.net.Uri;

import com.zennedex.egloo.model.AppStartData;

public class CacheData {
    private CacheData() {
    }

    /**
     * Public way to reset the cache; callers outside this package can reset App only through this
     * method, because App.clear() is package-private.
     */
    public static void init() {
        clear();
    }

    /**
     * Each holder is created once when the class loads and is never reassigned; clear() resets
     * contents in place, so references already obtained from the getters stay valid and see the
     * reset values.
     */
    private final static App APP = new App();
    private final static Accp ACCP = new Accp();
    private final static Svcp SVCP = new Svcp();

    private static void clear() {
        APP.clear();
        SVCP.clear();
        ACCP.clear();
    }

    public static App getApp() {
        return APP;
    }

    public static Accp getAccp() {
        return ACCP;
    }

    public static Svcp getSvcp(){return SVCP;}

    public static class App {
        private AppStartData appStartData = null;
        /**
         * Boxed Boolean, so the getter maps a null value to false, although the setter only stores
         * a primitive.
         */
        private Boolean catchNoTouchTimeout = false;
        private String catchNoTouchTimeoutCamName = "";
        void clear() {
            appStartData = null;
            catchNoTouchTimeout = false;
            catchNoTouchTimeoutCamName = "";
        }

        public boolean isCatchNoTouchTimeout() {
            return catchNoTouchTimeout == null ? false : catchNoTouchTimeout;
        }

        /**
         * Sets the flag and the camera name together; a null camName is stored as is and read back
         * as an empty string by the getter.
         */
        public void setCatchNoTouchTimeout(final boolean is, final String camName) {
            this.catchNoTouchTimeout = is;
            this.catchNoTouchTimeoutCamName = camName;
        }

        public String getCatchNoTouchTimeoutCamName(){
            return  catchNoTouchTimeoutCamName == null? "" : catchNoTouchTimeoutCamName;
        }

        public boolean isExistAppStartData(){
            return appStartData != null;
        }

        public AppStartData getAppStartData() {
            return appStartData;
        }

        public void setAppStartData(AppStartData appStartData){
            this.appStartData = appStartData;
        }
    }

    public static class Svcp{
        private boolean catchNotEqualsCamList = false;
        public void clear(){
            catchNotEqualsCamList = false;
        }

        public boolean isCatchNotEqualsCamList() {
            return catchNotEqualsCamList;
        }

        public void setCatchNotEqualsCamList(boolean catchNotEqualsCamList) {
            this.catchNotEqualsCamList = catchNotEqualsCamList;
        }
    }

    public static class Accp {
        /**
         * The getter turns a null stored through setLastNoticeTime into an empty string, so
         * callers never get null from it.
         */
        private String lastNoticeTime = "";
        private boolean kcpType = false;
        private Uri kcpUri = null;

        public void clear() {
            lastNoticeTime = "";
            kcpType = false;
            kcpUri = null;
        }

        public String getLastNoticeTime() {
            return lastNoticeTime == null ? "" : lastNoticeTime;
        }

        public void setLastNoticeTime(final String time) {
            this.lastNoticeTime = time;
        }

        public boolean isKcpType() {
            return kcpType;
        }

        public void setKcpType(final boolean is) {
            this.kcpType = is;
        }

        public Uri getKcpUri() {
            return kcpUri;
        }

        public void setKcpUri(final Uri kcpUri) {
            this.kcpUri = kcpUri;
        }
    }
}
