package ch.dorbero.mobilelite;

/**
 * What Gradle would generate for the "swi" flavour of a debug build. The code reads only FLAVOR.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "ch.dorbero.mobilelite";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "swi";
}
