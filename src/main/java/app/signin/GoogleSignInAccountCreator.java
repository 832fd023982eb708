/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as a series of tagged fields.
 * createFromParcel first takes objectEnd from b_2.v, then reads one int header per field until
 * dataPosition reaches objectEnd. Each header's id selects a b_2 reader, and the value is kept in
 * a local. After the loop it calls b_2.k with objectEnd and passes all twelve locals to the
 * account constructor, while newArray supplies typed arrays for the Parcelable.Creator contract.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import b2.b_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int objectEnd = b_2.v(parcel);
        // A local keeps its default of 0 or null when the parcel carries no field with its id, so
        // a parcel lacking some ids still constructs an account.
        int versionCode = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        long expirationTimeSecs = 0;
        String obfuscatedIdentifier = null;
        ArrayList<Scope> grantedScopes = null;
        String givenName = null;
        String familyName = null;

        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, and those pick the case;
            // for example a header of 0x00080004 has low bits 4 and selects the email field.
            switch ((char) header) {
                case 1:
                    versionCode = b_2.p(header, parcel);
                    break;
                case 2:
                    id = b_2.f(header, parcel);
                    break;
                case 3:
                    idToken = b_2.f(header, parcel);
                    break;
                case 4:
                    email = b_2.f(header, parcel);
                    break;
                case 5:
                    displayName = b_2.f(header, parcel);
                    break;
                case 6:
                    photoUrl = b_2.e(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = b_2.f(header, parcel);
                    break;
                case 8:
                    expirationTimeSecs = b_2.r(header, parcel);
                    break;
                case 9:
                    obfuscatedIdentifier = b_2.f(header, parcel);
                    break;
                case 10:
                    grantedScopes = b_2.j(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    givenName = b_2.f(header, parcel);
                    break;
                case 12:
                    familyName = b_2.f(header, parcel);
                    break;
                default:
                    // Ids outside 1 to 12 go to b_2.u with the header instead of into a field.
                    b_2.u(header, parcel);
                    break;
            }
        }
        b_2.k(objectEnd, parcel);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl,
                                serverAuthCode, expirationTimeSecs,
                                obfuscatedIdentifier, grantedScopes,
                                givenName, familyName);
    }

    @Override
    public final Object[] newArray(int size) {
        // The returned array has the requested size and every slot is null.
        return new GoogleSignInAccount[size];
    }
}
