package com.selronor.facebookdownloder;

public final class BuildConfig {
   public static final String APPLICATION_ID = "com.selronor.facebookdownloder";
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = false;
   public static final int VERSION_CODE = 5;
   public static final String VERSION_NAME = "1.4";
}
