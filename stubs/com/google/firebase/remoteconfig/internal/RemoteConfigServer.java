// Stand-in for the Firebase Remote Config server: one parameter template per JVM (key -> value);
// a test publishes changes, which running realtime handlers fetch and announce to their listeners.
package com.google.firebase.remoteconfig.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class RemoteConfigServer {
    private static final Map<String, String> template = new LinkedHashMap<>();
    private static final List<T3.g> realtime = new ArrayList<>();

    private RemoteConfigServer() {
    }

    /** Sets a parameter's value (null removes it) and tells the realtime handlers when it changed. */
    public static void publish(String key, String value) {
        List<T3.g> listening;
        synchronized (RemoteConfigServer.class) {
            String old = value == null ? template.remove(key) : template.put(key, value);
            if (Objects.equals(old, value)) {
                return;
            }
            listening = new ArrayList<>(realtime);
        }
        for (T3.g handler : listening) {
            handler.templateChanged();
        }
    }

    /** Empties the template and drops the realtime handlers (between tests). */
    public static synchronized void reset() {
        template.clear();
        realtime.clear();
    }

    /** The current template. */
    public static synchronized Map<String, String> fetch() {
        return new LinkedHashMap<>(template);
    }

    /**
     * Keeps the handler told of changes. One process runs one application, so handlers of an
     * earlier application (an earlier Robolectric test) are dropped.
     */
    public static synchronized void listen(T3.g handler) {
        realtime.removeIf(other -> other.application != handler.application);
        if (!realtime.contains(handler)) {
            realtime.add(handler);
        }
    }
}
