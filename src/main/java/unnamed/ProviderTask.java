/*
 * Supplier whose kind chooses what get() builds from the two stored arguments. Kind 0 asks a
 * Repository's factory for an object built from a Loader over that repository and an Options. Kind
 * 1 creates a PrefsStore for a context and name. Any other kind works out whether FirebaseApp data
 * collection is enabled by default. Arguments are cast only inside get(), so a mismatched argument
 * fails only when the supplier is called.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

public final class ProviderTask implements Supplier {
    public final Object arg1;
    public final Object arg0;
    public final int kind;

    public ProviderTask(int kind, Object arg0, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object get() {
        Object result;
        switch (kind) {
            case 0:
                result =
                        ((Repository) this.arg1)
                                .factory
                                .create(
                                        new Loader(
                                                (Repository) this.arg1,
                                                (Options) this.arg0));
                break;
            case 1:
                result = new PrefsStore((Context) this.arg0, (String) this.arg1);
                break;
            default: {
                FirebaseApp app = (FirebaseApp) this.arg0;
                Context context = (Context) this.arg1;
                String storageKey = app.getStorageKey();
                Settings settings
                        = (Settings)
                        app.components.get(
                                Settings.class);
                Result marker = new Result();
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 24 on, the preferences are read through the context returned by
                // ContextHelper.deviceProtectedContext.
                if (sdkInt >= 24) {
                    if (sdkInt >= 24) {
                        context = ContextHelper.deviceProtectedContext(context);
                    } else {
                        context = null;
                    }
                }

                // The preferences file name is the fixed prefix followed by the app's storage key;
                // mode 0 is MODE_PRIVATE.
                SharedPreferences preferences
                        = context.getSharedPreferences(
                                "com.google.firebase.common.prefs:"
                                        .concat(storageKey), 0);
                // Lookup order: a stored preference wins, then the manifest meta-data entry, and
                // otherwise the value stays true.
                boolean enabled = true;
                if (preferences.contains(
                        "firebase_data_collection_default_enabled")) {
                    enabled = preferences.getBoolean(
                            "firebase_data_collection_default_enabled", true);
                } else {
                    try {
                        PackageManager packageManager
                                = context.getPackageManager();
                        // A missing package manager, application info, meta-data bundle or key, or
                        // a NameNotFoundException, all leave enabled at true.
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo
                                    = packageManager.getApplicationInfo(
                                    context.getPackageName(),
                                    PackageManager
                                            .GET_META_DATA);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null && metaData.containsKey(
                                        "firebase_data_collection_default_enabled")) {
                                    enabled
                                            = applicationInfo.metaData.getBoolean(
                                            "firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }

                // The returned result carries only the computed flag.
                marker.enabled = enabled;
                result = marker;
            }
        }

        return result;
    }
}
