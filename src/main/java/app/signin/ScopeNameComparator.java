/*
 * Uses the same comparison as ScopeComparator but offers no shared instance, so callers create
 * their own, and non-Scope arguments throw ClassCastException.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

// Orders scopes by their scope string.
public final class ScopeNameComparator implements Comparator {

    @Override
    public final int compare(Object object1, Object object2) {
        Scope scope1 = (Scope)object1;
        Scope scope2 = (Scope)object2;

        return scope1.b.compareTo(scope2.b);
    }
}
