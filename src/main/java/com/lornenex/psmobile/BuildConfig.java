package com.lornenex.psmobile;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.publicstuff.philadelphia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "philadelphia_pa";
  public static final int VERSION_CODE = 4650;
  public static final String VERSION_NAME = "4.6.5";
  public static final String MOBILE_URL = "https://mobile.civicapi.example/api/";
  public static final String PUBLICSTUFF_URL = "https://vc0.civicapi.example/api/2.1/";
}
