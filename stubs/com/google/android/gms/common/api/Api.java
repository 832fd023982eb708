// Stand-in for Play services' Api (the descriptor of a client API).
package com.google.android.gms.common.api;

/** Names a client API; the stand-in carries nothing. */
public class Api {

    /** Options a client of an API is created with. */
    public interface ApiOptions {
    }
}
