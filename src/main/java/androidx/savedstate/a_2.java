/*
 * Keeps string-keyed saved-state providers in a linked map, plus a restored Bundle whose
 * sub-bundles are handed out one key at a time. Flag d must be set before a(key) is called. Each
 * key's restored bundle can be taken only once, and the whole Bundle is dropped after its last key
 * is taken. b(key, provider) appends a new key to the end of the map and rejects a key whose
 * stored provider is non-null.
 */
package androidx.savedstate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import u0.c_2;

@SuppressLint({"RestrictedApi"})
public final class a_2 {
    // Providers in registration order; b() appends new keys at the tail.
    public final m.b_2<String, b_2> a = new m.b_2<>();
    public boolean b;
    // Restored state, or null once every key in it has been taken.
    public Bundle c;
    public boolean d;

    public interface a_3 {
        void a(c_2 owner);
    }

    public interface b_2 {
        Bundle a();
    }

    public final Bundle a(String key) {
        // Calling a(key) before d is set throws, so the restored state is never read early.
        if (!this.d) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        Bundle bundle = this.c;
        if (bundle != null) {
            Bundle bundle2 = bundle.getBundle(key);
            // The key is removed after it is read, so a second call for the same key returns null.
            bundle.remove(key);
            if (bundle.isEmpty()) {
                this.c = null;
            }
            return bundle2;
        }
        return null;
    }

    public final void b(String key, b_2 provider) {
        m.b_2<String, b_2> providers = this.a;
        m.b_2.c_2<String, b_2> existing = providers.a(key);
        b_2 previous = null;
        if (existing != null) {
            previous = existing.b;
        } else {
            // Append a new entry at the end of the linked map
            m.b_2.c_2<String, b_2> entry = new m.b_2.c_2<>(key, provider);
            providers.d++;
            m.b_2.c_2<String, b_2> last = providers.b;
            if (last == null) {
                providers.a = entry;
                providers.b = entry;
            } else {
                // Fields a and b of the map are its first and last entries here; the new entry is
                // linked after the old tail and then becomes the tail.
                last.c = entry;
                entry.d = last;
                providers.b = entry;
            }
        }
        if (previous != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
    }
}
