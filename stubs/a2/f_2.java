// Stand-in for the minified Play services availability checker (GoogleApiAvailabilityLight).
package a2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** Tells whether Play services is installed at a required version, and how a user fixes it. */
public class f_2 {

    /** The Play services package. */
    private static final String PACKAGE = "com.google.android.gms";

    /** Result codes of {@link #d}. */
    private static final int SUCCESS = 0;
    private static final int SERVICE_MISSING = 1;
    private static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    private static final int SERVICE_DISABLED = 3;

    /**
     * 0 when the package manager holds Play services at minVersion or newer, 2 when it holds an
     * older one, 1 when it holds none.
     */
    @SuppressWarnings("deprecation")
    public int d(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
        long version = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        return version >= minVersion ? SUCCESS : SERVICE_VERSION_UPDATE_REQUIRED;
    }

    /**
     * The intent a user follows to resolve the code: the store page for a missing or old
     * Play services, its app settings for a disabled one; null for other codes.
     */
    public Intent b(Context context, String trackingId, int code) {
        switch (code) {
            case SERVICE_MISSING:
            case SERVICE_VERSION_UPDATE_REQUIRED:
                return new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + PACKAGE));
            case SERVICE_DISABLED:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", PACKAGE, null));
            default:
                return null;
        }
    }
}
