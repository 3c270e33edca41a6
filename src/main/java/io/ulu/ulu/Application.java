package io.ulu.ulu;

import android.provider.Settings;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import io.paperdb.Paper;
import io.ulu.ulu.util.Utils;

import java.util.Locale;

import okhttp3.OkHttpClient;
import timber.log.Timber;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Process-wide state: the values every request sends (Utils.getStandardQuery), the shared HTTP
 * client, and the libraries the code uses without starting them.
 */
public class Application extends android.app.Application {

    /**
     * Sent as company_id only when no company is stored; 0 is also the stored company's default.
     */
    public static String companyId = "0";
    public static String appName;
    public static String appVersion;
    /**
     * A language tag, read back with Locale.forLanguageTag.
     */
    public static String locale;
    public static String cloud_id;
    public static OkHttpClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        if (BuildConfig.DEBUG && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        Paper.init(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/AvenirNextLTPro-Regular.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        try {
            // No provider starts WorkManager here, so it is started with the app.
            WorkManager.initialize(this, new Configuration.Builder().build());
        } catch (IllegalStateException e) {
            // Already started in this process (a host that creates the Application again).
            Timber.w(e);
        }

        appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        appVersion = BuildConfig.VERSION_NAME;
        locale = Locale.getDefault().toLanguageTag();
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        cloud_id = androidId != null ? androidId : "";
        client = new OkHttpClient.Builder()
                .cache(Utils.initNetworkCache(this))
                .build();
    }
}
