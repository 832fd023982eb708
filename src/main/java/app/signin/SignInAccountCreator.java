/*
 * Rebuilds a SignInAccount from a tagged-field Parcel, reading only ids 4, 7 and 8 until
 * dataPosition reaches objectEnd and sending every other id to b_2.u.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import b2.b_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

public final class SignInAccountCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int objectEnd = b_2.v(parcel);
        // Unlike the nested account, the two strings start non-null, so a parcel without id 4 or 8
        // still passes strings rather than null to the constructor.
        String idToken = "";
        GoogleSignInAccount googleSignInAccount = null;
        String password = "";

        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 4:
                    idToken = b_2.f(header, parcel);
                    break;
                case 7:
                    // Id 7 holds a nested account read through GoogleSignInAccount.CREATOR, and it
                    // stays null when that id is absent.
                    googleSignInAccount = b_2.e(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                case 8:
                    password = b_2.f(header, parcel);
                    break;
                default:
                    b_2.u(header, parcel);
                    break;
            }
        }
        b_2.k(objectEnd, parcel);
        return new SignInAccount(idToken, googleSignInAccount, password);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
