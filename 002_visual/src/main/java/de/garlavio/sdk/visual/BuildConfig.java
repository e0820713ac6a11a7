package de.garlavio.sdk.visual;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "de.garlavio.sdk.visual";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
}
