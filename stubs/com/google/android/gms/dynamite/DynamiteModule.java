// Stand-in for Play services' DynamiteModule (version lookup of dynamically loaded modules).
package com.google.android.gms.dynamite;

import android.content.Context;

/** Dynamically loaded Play services modules; this stand-in device holds none. */
public final class DynamiteModule {

    private DynamiteModule() {
    }

    /** The version of the named module bundled locally: none here, so 0. */
    public static int a(Context context, String moduleId) {
        return 0;
    }
}
