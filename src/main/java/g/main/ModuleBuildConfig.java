/*
 * Compile-time constants for the module build. Besides the usual application id, build type,
 * flavor and version fields, it holds an app id string, a placeholder string, a base URL and the
 * git branch and commit strings.
 */
package g.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class ModuleBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bytedance.ttgame.module";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "i18n";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.6.0-alpha23";
  /**
   * A string, where GameSdkConfig.OVERSEA_AID holds the same digits as an int.
   */
  public static final String APP_ID = "1782";
  public static final String PLACEHOLDER = "XXXX";
  public static final String BASE_URL = "https://sdk-gateway.example/";
  public static final String GIT_BRANCH = "HEAD";
  public static final String GIT_COMMIT = "fb9870c22";
}
