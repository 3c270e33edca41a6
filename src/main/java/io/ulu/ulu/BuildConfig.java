package io.ulu.ulu;

/**
 * Build constants of the app (the Android build would generate this class).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "io.ulu.ulu";
    public static final String VERSION_NAME = "1.0";
}
