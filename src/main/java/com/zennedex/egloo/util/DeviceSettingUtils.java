package com.zennedex.egloo.util;

import android.view.Window;
import android.view.WindowManager;

public class DeviceSettingUtils {
    /**
     * -1 hands brightness back to the device setting.
     */
    public static float BRIGHTNESS_SYSTEM = -1f;
    public static float BRIGHTNESS_MAX = 1f;

    /**
     * @Method Name : setBrightness
     * @Description : 화면 밝기를 설정한다.
     * @param window		: 윈도우 객체
     * @param brightness 	: -1(디바이스 설정값), 1(최대밝기), 0(불), 0~1까지
     *  ( 1 > 0~1 > 0 > -1(default) )
     */
    public static void setBrightness(Window window, float brightness) {

        // A null window or attributes is a no-op. The new value takes effect only once the
        // attributes are set back on the window.
        if(window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.screenBrightness = brightness;
                window.setAttributes(params);
            }
        }
    }

}
