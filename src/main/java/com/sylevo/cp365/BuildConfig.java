package com.sylevo.cp365;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sylevo.o2o.guahaowang.demander";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "80001100054";
    public static final int VERSION_CODE = 103;
    public static final String VERSION_NAME = "2.03";
}
