package io.ulu.ulu.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Loads typefaces from the app's assets once and reuses them.
 */
public class FontCache {

    private static final Map<String, Typeface> cache = new HashMap<>();

    /**
     * The typeface at assetPath (e.g. "fonts/ulu.ttf"), or null when it cannot be loaded.
     */
    public static synchronized Typeface get(String assetPath, Context context) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
            } catch (Exception e) {
                Timber.w(e, "Could not load font %s", assetPath);
                return null;
            }
            cache.put(assetPath, typeface);
        }
        return typeface;
    }
}
