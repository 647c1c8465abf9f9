package unnamed;

import android.os.Build;

/**
 * Which storage permission reads the device's images on the running Android version.
 */
public final class PermissionUtils {
    // Android 13 and later read images with READ_MEDIA_IMAGES.
    public static final boolean hasMediaPermission = Build.VERSION.SDK_INT >= 33;

    // Android 14 and later: the system pickers need no permission, so only a caller that reads the
    // device's images itself asks for READ_MEDIA_IMAGES.
    public static final boolean hasScopedStorage = Build.VERSION.SDK_INT >= 34;

    public static final String[] mediaPermissions = {"android.permission.READ_MEDIA_IMAGES"};

    public static String[] storagePermissions() {
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    }
}
