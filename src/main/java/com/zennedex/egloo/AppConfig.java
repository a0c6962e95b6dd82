/*
 * Holds app-wide constants: fixed feature and logging flags, a fragment argument key, and a prefix
 * set filled by the static initializer when the class first loads.
 */
package com.zennedex.egloo;

import com.zennedex.egloo.core.util.CompileChecker;

import java.util.HashSet;
import java.util.Set;

public class AppConfig {

    public static final boolean IS_USE_LIVE_STREAMING_CHANGE = false;
    public static final boolean IS_USE_WEB_VIEW_IGNORED_SSL = false;

    /* Logger */
    public static final boolean ENABLE_LOG_DEVICE_CHECKER;

    public static final String ARG_LAYOUT = "fragment_arg_layout";

    /**
     * Only the reference is final; the HashSet itself stays mutable.
     */
    public static final Set<String> BLE_SEARCH_PREFIX;

    static {
        CompileChecker.isBuildTypeRelease();
        ENABLE_LOG_DEVICE_CHECKER = false;
        BLE_SEARCH_PREFIX = new HashSet<>();
        BLE_SEARCH_PREFIX.add("EGLOO");
        BLE_SEARCH_PREFIX.add("DB141");
    }
}
