/*
 * Works out once, at construction, whether data collection is on by default for the named app. A
 * value stored in the per-app preferences file in device-protected storage wins first. Failing
 * that, the manifest meta-data flag of the same name is used. Failing both, it stays true.
 */
package firebase.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

public final class DataCollectionPreference {
    public final boolean dataCollectionEnabled;

    public DataCollectionPreference(Context context, String appName) {
        boolean enabled = true;
        // Device-protected storage can be read before the user first unlocks the device, so the
        // preference is available early.
        final Context deviceContext = ContextCompat.createDeviceProtectedStorageContext(context);
        final SharedPreferences sharedPreferences = deviceContext.getSharedPreferences("com.google.firebase.common.prefs:" + appName, Context.MODE_PRIVATE);
        // A stored key wins even when its value is false; the manifest is then never consulted.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                final PackageManager packageManager = deviceContext.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA; without it metaData is not filled
                    // in.
                    ApplicationInfo packageInfo = packageManager.getApplicationInfo(deviceContext.getPackageName(), 128);
                    if (packageInfo != null) {
                        BaseBundle bundle = packageInfo.metaData;
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = packageInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
