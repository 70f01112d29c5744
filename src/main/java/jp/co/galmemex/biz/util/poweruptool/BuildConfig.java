package jp.co.galmemex.biz.util.poweruptool;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "densoBHTM80Bhtv2";
  public static final int VERSION_CODE = 25101601;
  public static final String VERSION_NAME = "1.2.0_r25101601_bhtv2";
  // Fields from product flavor: densoBHTM80
  public static final String FLAVOR_vendor = "densoBHTM80";
  // Fields from product flavor: bhtv2
  public static final String FLAVOR_variation = "bhtv2";
}
