// Stand-in for Firebase Remote Config's realtime update (minified name S3.a_2): the changed keys.
package S3;

import java.util.Set;

public final class a_2 {
    public final Set<String> a;

    public a_2(Set<String> updatedKeys) {
        this.a = updatedKeys;
    }
}
