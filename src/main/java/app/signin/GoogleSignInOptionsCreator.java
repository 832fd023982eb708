/*
 * Rebuilds GoogleSignInOptions from a tagged-field Parcel in the same way as
 * GoogleSignInAccountCreator. Headers are read until dataPosition reaches objectEnd, and the low
 * 16 bits of each header choose a b_2 reader. After b_2.k is called with objectEnd, the collected
 * values go to the options constructor.
 */
package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import b2.b_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int objectEnd = b_2.v(parcel);
        int versionCode = 0;
        ArrayList<Scope> scopes = null;
        Account account = null;
        // The three flags stay false unless ids 4, 5 or 6 appear, and the lists and strings stay
        // null when their ids are absent.
        boolean forceCodeForRefreshToken = false;
        boolean serverAuthRequested = false;
        boolean includeEmail = false;
        String serverClientId = null;
        String hostedDomain = null;
        ArrayList<Y1.a_2> extensions = null;
        String logSessionId = null;

        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            // Only the low half of the header selects the case, so a header whose low 16 bits
            // equal 9 reads the extension list through Y1.a_2.CREATOR whatever its upper bits
            // hold.
            switch ((char) header) {
                case 1:
                    versionCode = b_2.p(header, parcel);
                    break;
                case 2:
                    scopes = b_2.j(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = b_2.e(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    forceCodeForRefreshToken = b_2.l(header, parcel);
                    break;
                case 5:
                    serverAuthRequested = b_2.l(header, parcel);
                    break;
                case 6:
                    includeEmail = b_2.l(header, parcel);
                    break;
                case 7:
                    serverClientId = b_2.f(header, parcel);
                    break;
                case 8:
                    hostedDomain = b_2.f(header, parcel);
                    break;
                case 9:
                    extensions = b_2.j(parcel, header, Y1.a_2.CREATOR);
                    break;
                case 10:
                    logSessionId = b_2.f(header, parcel);
                    break;
                default:
                    // Any id other than 1 to 10 goes to b_2.u rather than into a field.
                    b_2.u(header, parcel);
                    break;
            }
        }
        b_2.k(objectEnd, parcel);
        // The extension list passes through GoogleSignInOptions.o before it reaches the
        // constructor, while the scopes list is passed exactly as it was read.
        return new GoogleSignInOptions(versionCode, scopes, account,
                                forceCodeForRefreshToken, serverAuthRequested, includeEmail,
                                serverClientId, hostedDomain,
                                GoogleSignInOptions.o(extensions), logSessionId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
