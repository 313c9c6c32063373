package com.cydetec.foreman;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.cydetec.foreman";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "1.7.2";
  public static final String CONFIG_BASE_URL = "https://www.service.example/";
  public static final String QR_CODE_URL = "https://www.service.example/elandlordsvr/sweepstakes/html/index.html";
}
