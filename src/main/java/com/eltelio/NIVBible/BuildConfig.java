package com.eltelio.NIVBible;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.quotes.new.statuses.latest";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "releas";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.7";
  public static final boolean DEBUG = false;
}
