package cn.ixvoza.letmumsmile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.ixvoza.letmumsmile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "umeng";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.5.1";
  public static final String ENVIRONMENT = "online";
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
}
