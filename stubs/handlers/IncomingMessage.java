// Stand-in for Firebase Cloud Messaging's RemoteMessage: the message bundle, its data keys and its
// notification part.
package handlers;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import payload.BundleParser;

public final class IncomingMessage {
    public final Bundle bundle;
    public NotificationPayload notification;

    public IncomingMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The data keys: every key but the reserved "gcm." and "google." ones and "from". */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.")
                    && !key.equals("from")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public static final class NotificationPayload {
        public final String title;
        public final String body;

        public NotificationPayload(BundleParser parser) {
            this.title = parser.getString("title");
            this.body = parser.getString("body");
        }
    }
}
