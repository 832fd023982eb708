/*
 * Provides a stateless Scope comparator through the shared instance field, and arguments that are
 * not Scope objects throw ClassCastException at the casts.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

// Orders scopes by their scope string.
public final class ScopeComparator implements Comparator {

    public static final ScopeComparator instance = new ScopeComparator();

    @Override
    public final int compare(Object object1, Object object2) {
        Scope scope1 = (Scope)object1;
        Scope scope2 = (Scope)object2;

        return scope1.b.compareTo(scope2.b);
    }
}
