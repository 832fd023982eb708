// Stand-in for Firebase Remote Config's get handler (minified name T3.f_2): the activated and
// defaults caches the values are read from, and the words that read as booleans.
package T3;

import com.google.firebase.remoteconfig.internal.ConfigCache;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.regex.Pattern;

public final class f_2 {
    public static final Pattern e = Pattern.compile("1|true|t|yes|y|on", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("0|false|f|no|n|off", Pattern.CASE_INSENSITIVE);

    /** Activated and defaults containers (the same caches as the config's d and f). */
    public final ConfigCache c;
    public final ConfigCache d;
    /** The activated container a value was last read from. */
    public b_2 lastUsed;

    public f_2(ConfigCache activated, ConfigCache defaults) {
        this.c = activated;
        this.d = defaults;
    }

    /** Notes that a value of this activated container was used. */
    public synchronized void a(b_2 container) {
        lastUsed = container;
    }
}
