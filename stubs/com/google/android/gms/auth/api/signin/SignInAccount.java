// Stand-in for Play services' SignInAccount (an account with its tokens, read from a parcel).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/** A sign-in result as the project's SignInAccountCreator rebuilds it. */
public class SignInAccount implements Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SignInAccount> CREATOR =
            new app.signin.SignInAccountCreator();

    public final String idToken;
    public final GoogleSignInAccount googleSignInAccount;
    public final String password;

    public SignInAccount(String idToken, GoogleSignInAccount googleSignInAccount,
            String password) {
        this.idToken = idToken;
        this.googleSignInAccount = googleSignInAccount;
        this.password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The project only reads these parcels; this stand-in has no writer. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        throw new UnsupportedOperationException("stand-in: SignInAccount is only read");
    }
}
