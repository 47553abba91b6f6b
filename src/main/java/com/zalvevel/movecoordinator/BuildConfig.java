package com.zalvevel.movecoordinator;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.zalvevel.movecoordinator";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 87;
    public static final String VERSION_NAME = "1.87";
}
