package org.zalrofen.tse;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.zalrofen.tse.web";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "web";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.5.0-web";
  public static final String GIT_SHA = "5b5ea4a";
}
