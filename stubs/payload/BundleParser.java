// Stand-in for Firebase Cloud Messaging's NotificationParams: reads the "gcm.n." notification
// keys of a message bundle.
package payload;

import android.os.Bundle;

public final class BundleParser {
    public static final String PREFIX = "gcm.n.";
    public final Bundle bundle;

    public BundleParser(Bundle bundle) {
        this.bundle = bundle;
    }

    /** A bundle is a notification when it carries "gcm.n.e" = "1" or a "gcm.n." key. */
    public static boolean isNotification(Bundle bundle) {
        if ("1".equals(bundle.getString(PREFIX + "e"))) {
            return true;
        }
        for (String key : bundle.keySet()) {
            if (key.startsWith(PREFIX)) {
                return true;
            }
        }
        return false;
    }

    public String getString(String key) {
        return bundle.getString(PREFIX + key);
    }
}
