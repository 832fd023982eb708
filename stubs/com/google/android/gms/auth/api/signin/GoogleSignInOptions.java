// Stand-in for Play services' GoogleSignInOptions (sign-in request options, read from a parcel).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;

/** Sign-in options as the project's GoogleSignInOptionsCreator rebuilds them. */
public class GoogleSignInOptions implements Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR =
            new app.signin.GoogleSignInOptionsCreator();

    public final int versionCode;
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean forceCodeForRefreshToken;
    public final boolean serverAuthRequested;
    public final boolean includeEmail;
    public final String serverClientId;
    public final String hostedDomain;
    /** The extensions by their type. */
    public final HashMap<Integer, Y1.a_2> extensions;
    public final String logSessionId;

    public GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account,
            boolean forceCodeForRefreshToken, boolean serverAuthRequested, boolean includeEmail,
            String serverClientId, String hostedDomain, HashMap<Integer, Y1.a_2> extensions,
            String logSessionId) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverAuthRequested = serverAuthRequested;
        this.includeEmail = includeEmail;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    /** The extensions keyed by their type (a later one of the same type wins); null gives none. */
    public static HashMap<Integer, Y1.a_2> o(ArrayList<Y1.a_2> list) {
        HashMap<Integer, Y1.a_2> byType = new HashMap<>();
        if (list != null) {
            for (Y1.a_2 extension : list) {
                byType.put(extension.type, extension);
            }
        }
        return byType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The project only reads these parcels; this stand-in has no writer. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        throw new UnsupportedOperationException("stand-in: GoogleSignInOptions is only read");
    }
}
