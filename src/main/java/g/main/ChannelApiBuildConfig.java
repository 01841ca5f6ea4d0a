/*
 * Build constants for the channel api module, giving its application id, release build type, i18n
 * flavor, version code and name.
 */
package g.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class ChannelApiBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bytedance.ttgame.channel.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "i18n";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.6.0-alpha23";
}
