// Stand-in for Firebase Remote Config's config container (minified name b_2): the parameters of one
// fetch (or of the defaults) and when they were fetched.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {
    /** Parameter key to string value. */
    public final JSONObject b;
    /** When the parameters were fetched, in milliseconds; 0 for the defaults. */
    public final long fetchTime;

    private b_2(JSONObject parameters, long fetchTime) {
        this.b = parameters;
        this.fetchTime = fetchTime;
    }

    public static a_2 c() {
        return new a_2();
    }

    /** Builder of a container. */
    public static final class a_2 {
        public JSONObject a = new JSONObject();
        public long fetchTime;

        /** The container, with its own copy of the parameters. */
        public b_2 a() throws JSONException {
            return new b_2(new JSONObject(a.toString()), fetchTime);
        }
    }
}
