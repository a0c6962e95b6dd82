/*
 * Defines upper length limits for text fields such as camera names, shared and security nicknames,
 * emergency contacts and user profile data.
 */
package com.zennedex.egloo;

public class ServerConfig {

    public static final int MAX_LEN_CAMERA_NAME = 50;

    public static final int MAX_LEN_SHARED_NICKNAME = 50;
    public static final int MAX_LEN_SHARED_EMAIL = 50;

    public static final int MAX_LEN_SECURITY_NICKNAME = 50;
    /**
     * The request message allows 255, far above the 50 used for most name and email fields.
     */
    public static final int MAX_LEN_SECURITY_REQ_MSG = 255;

    public static final int MAX_LEN_EMERGENCY_PHONE_NUMBER = 35;
    public static final int MAX_LEN_EMERGENCY_NAME = 30;

    public static final int MAX_LEN_USER_INFO_PHONE_NUMBER = 35;
    public static final int MAX_LEN_USER_INFO_EMAIL = 50;
    public static final int MAX_LEN_USER_INFO_ADDRESS_1 = 150;
    public static final int MAX_LEN_USER_INFO_ADDRESS_2 = 150;
    public static final int MAX_LEN_USER_INFO_CITY = 50;
    public static final int MAX_LEN_USER_INFO_ZIP_CODE = 15;
    public static final int MAX_LEN_USER_INFO_COUNTRY = 20;
}
