/*
 * Collects string constants used across the app: notification channel and group ids, plan keys,
 * intent extra names, build type names, fragment tags, filename-filter regex patterns and clip
 * download status values. In the filter array the backslash is escaped twice, once for Java and
 * once for the regex, and *, ? and | sit inside brackets so each matches as a literal character.
 */
package com.zennedex.egloo;

public class Params {

    public static final String APP_NOTI_CHANNEL_GROUP_ID_SERVICE = "APP_NOTI_CHANNEL_GROUP_ID_SERVICE";
    public static final String APP_NOTI_CHANNEL_GROUP_ID_PUSH = "APP_NOTI_CHANNEL_GROUP_ID_PUSH";
    public static final String APP_NOTI_CHANNEL_ID_FILE_DOWNLOAD = "APP_NOTI_CHANNEL_ID_FILE_DOWNLOAD";

    public static final String APP_NOTI_CHANNEL_ID_PUSH_ACCP = "APP_NOTI_CHANNEL_ID_PUSH_ACCP";
    public static final String APP_NOTI_CHANNEL_ID_PUSH_RS = "APP_NOTI_CHANNEL_ID_PUSH_RS";

    //SDCard 지원기기로 작동되는 플랜 키값
    public static final String PLAN_KEY_SD = "PLAN_KEY_SD";
    //SDCard 미지원기기로 작동되는 플랜 키값(== Trial
    public static final String PLAN_KEY_LIVE_ONLY = "PLAN_KEY_LIVE_ONLY";
    public static final String PLAN_KEY_TRIAL = "PLAN_KEY_TRIAL";

    /**
     * Extra names carry the package prefix so they do not clash with keys from other apps or
     * libraries placed in the same Intent.
     */
    public static final String ARG_START_BY_SHORTCUT = "com.zennedex.egloo.ARG_START_BY_SHORTCUT";
    public static final String ARG_SIGNAL_STOP = "com.zennedex.egloo.ARG_SIGNAL_STOP";
    public static final String ARG_SIGNAL_4CH_AUTO_DISCONNECTED = "com.zennedex.egloo.ARG_SIGNAL_4CH_AUTO_DISCONNECTED";

    public static final String ARG_CAM_ID = "com.zennedex.egloo.ARG_CAM_ID";
    public static final String ARG_CAM_ID_SET = "com.zennedex.egloo.ARG_CAM_ID_SET";
    /**
     * The stored value reads ARG_DEVICE_VENDOR, not ARG_CAM_DEVICE_VENDOR, so senders and readers
     * must both go through the constant rather than a typed string.
     */
    public static final String ARG_CAM_DEVICE_VENDOR = "com.zennedex.egloo.ARG_DEVICE_VENDOR";
    public static final String ARG_CAM_DEVICE_MODEL = "com.zennedex.egloo.ARG_DEVICE_MODEL";

    public static final String ARG_DATE = "com.zennedex.egloo.ARG_DATE";
    public static final String ARG_DOWNLOAD_CLIP_STATUS = "com.zennedex.egloo.ARG_DOWNLOAD_CLIP_STATUS";
    public static final String ARG_DOWNLOAD_CLIP_INFO = "com.zennedex.egloo.ARG_DOWNLOAD_CLIP_INFO";

    public static final String ARG_IS_CHECK_AUTO_LOGIN = "com.zennedex.egloo.ARG_IS_CHECK_AUTO_LOGIN";

    /**
     * Lowercase values; the release one matches the BUILD_TYPE string in BuildConfig.
     */
    public static final String APP_BUILD_TYPE_DEVELOP = "develop";
    public static final String APP_BUILD_TYPE_RELEASE = "release";

    public static final String TAG_FRG_CLIP_LIST_PAGE = "TAG_FRG_CLIP_LIST_PAGE";
    public static final String TAG_FRG_CLIP_MAKE_PAGE = "TAG_FRG_CLIP_MAKE_PAGE";


    /* filename filter chars (regex patterns) */
    public static final String[] FILE_INVALID_CHARACTERS = {
            "\\\\", "/", ":", "[*]", "[?]", "\"", "<", ">", "[|]", // Blacklisted on Linux, Windows
    };

    /**
     * Each status value equals its own constant name, so comparisons must use equals on these
     * strings.
     */
    public static final String CLIP_DOWNLOAD_STATUS_NONE = "CLIP_DOWNLOAD_STATUS_NONE";
    public static final String CLIP_DOWNLOAD_STATUS_READY = "CLIP_DOWNLOAD_STATUS_READY";
    public static final String CLIP_DOWNLOAD_STATUS_DOWNLOADING = "CLIP_DOWNLOAD_STATUS_DOWNLOADING";
    public static final String CLIP_DOWNLOAD_STATUS_COMPLETE = "CLIP_DOWNLOAD_STATUS_COMPLETE";
    public static final String CLIP_DOWNLOAD_STATUS_ERROR = "CLIP_DOWNLOAD_STATUS_ERROR";

}
