package com.zennedex.egloo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zennedex.egloo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "egloo";
  public static final int VERSION_CODE = 30101003;
  public static final String VERSION_NAME = "3.0.1";
}
