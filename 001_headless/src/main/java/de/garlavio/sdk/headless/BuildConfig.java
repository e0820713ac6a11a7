package de.garlavio.sdk.headless;

/**
 * Build configuration constants for the SDK library.
 */
public final class BuildConfig {
    /** Library package name */
    public static final String LIBRARY_PACKAGE_NAME = "de.garlavio.sdk.headless";

    /** Build type */
    public static final String BUILD_TYPE = "release";

    /** Product flavor */
    public static final String FLAVOR = "prod";

    /** Backend API base URL */
    public static final String BASE_URL = "https://backend.rel.vendor.example";

    /** SDK version */
    public static final String SDK_VERSION = "3.1.0";

    /** Whether this is a debug build */
    public static final boolean DEBUG = false;
}
