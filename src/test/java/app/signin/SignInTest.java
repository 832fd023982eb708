/*
 * Builds Parcels by hand in the length-prefixed layout that the sign-in creators read. It then
 * checks how GoogleSignInAccount, GoogleSignInOptions and SignInAccount decode them: any field
 * order, unknown ids skipped, the last duplicate winning, nesting, and rejection of short or
 * overrunning data. Each object is an outer header with id 0x4F45 wrapping its fields. Each field
 * is a header int, a byte count and the payload. Two more tests pin GoogleSignInClient's static
 * availability cache and how scopes are ordered by their string.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import b2.b_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Writes the header and a zero size placeholder, then the body. It seeks back to patch the
     * size with the bytes actually written, then returns to the end so the next field appends. For
     * integer(3) the patched size is 4.
     */
    static void field(Parcel parcel, int id, Consumer<Parcel> body) {
        // With the high half all ones, the reader takes the size from the next int; the id must
        // fit in the low 16 bits.
        parcel.writeInt(0xFFFF0000 | id);
        int sizePos = parcel.dataPosition();
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        body.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizePos);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    static Consumer<Parcel> string(String value) {
        return parcel -> parcel.writeString(value);
    }

    static Consumer<Parcel> integer(int value) {
        return parcel -> parcel.writeInt(value);
    }

    static <T> T read(Parcelable.Creator<T> creator, Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        field(parcel, 0x4F45, fields);
        // Rewinds to 0 so the creator starts at the outer header rather than at the end of the
        // written data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void accountFromParcel() {
        // Fields that are not written, such as the id token and the given name, must come back
        // null.
        GoogleSignInAccount account = read(GoogleSignInAccount.CREATOR, parcel -> {
            field(parcel, 1, integer(3));
            field(parcel, 2, string("id"));
            field(parcel, 4, string("e@x"));
            field(parcel, 6, inner -> Uri.writeToParcel(inner, Uri.parse("http://x/p")));
            field(parcel, 8, inner -> inner.writeLong(1L << 40));
            field(parcel, 10, inner -> inner.writeTypedList(List.of(new Scope("email"))));
            field(parcel, 12, string("Fam"));
        });
        assertEquals(3, account.versionCode);
        assertEquals("id", account.id);
        assertEquals("e@x", account.email);
        assertEquals("http://x/p", account.photoUrl.toString());
        assertEquals(1L << 40, account.expirationTimeSecs);
        assertEquals("email", account.grantedScopes.get(0).b);
        assertEquals("Fam", account.familyName);
        assertNull(account.idToken);
        assertNull(account.givenName);
    }

    @Test
    public void anyOrderUnknownSkippedLastWins() {
        // Fields arrive out of order. Unknown id 99 must be skipped by its size, and the second id
        // 4 must overwrite the first.
        GoogleSignInAccount account = read(GoogleSignInAccount.CREATOR, parcel -> {
            field(parcel, 12, string("Fam"));
            field(parcel, 99, string("junk"));
            field(parcel, 4, string("a"));
            field(parcel, 4, string("b"));
            field(parcel, 1, integer(2));
        });
        assertEquals("Fam", account.familyName);
        assertEquals("b", account.email);
        assertEquals(2, account.versionCode);
    }

    @Test
    public void optionsWithScopesAndExtensions() {
        // Fields arrive in reverse order, with unknown id 77 mixed in. The ints at ids 5 and 6 are
        // read as booleans (1 true, 0 false), and the two entries under id 9 become extension keys
        // 1 and 3.
        GoogleSignInOptions options = read(GoogleSignInOptions.CREATOR, parcel -> {
            field(parcel, 10, string("log"));
            field(parcel, 77, integer(5));
            field(parcel, 9, inner -> inner.writeTypedList(List.of(new Y1.a_2(1), new Y1.a_2(3))));
            field(parcel, 2, inner -> inner.writeTypedList(List.of(new Scope("a"), new Scope("b"))));
            field(parcel, 3, inner -> new Account("u@x", "com.google").writeToParcel(inner, 0));
            field(parcel, 5, integer(1));
            field(parcel, 6, integer(0));
            field(parcel, 7, string("cid"));
            field(parcel, 8, string("dom"));
            field(parcel, 1, integer(3));
        });
        assertEquals(3, options.versionCode);
        assertEquals("b", options.scopes.get(1).b);
        assertEquals("u@x", options.account.name);
        assertFalse(options.forceCodeForRefreshToken);
        assertTrue(options.serverAuthRequested);
        assertFalse(options.includeEmail);
        assertEquals("cid", options.serverClientId);
        assertEquals("dom", options.hostedDomain);
        assertEquals("log", options.logSessionId);
        assertEquals(Set.of(1, 3), options.extensions.keySet());
    }

    @Test
    public void signInAccountHoldsAccount() {
        SignInAccount signIn = read(SignInAccount.CREATOR, parcel -> {
            field(parcel, 1, integer(9));
            // Field 7 holds a complete nested object, with its own 0x4F45 header and size, whose
            // only field is the email.
            field(parcel, 7, nested -> field(nested, 0x4F45, account -> field(account, 4, string("e@x"))));
            field(parcel, 4, string("tok"));
        });
        assertEquals("tok", signIn.idToken);
        assertEquals("e@x", signIn.googleSignInAccount.email);
        // An absent password comes back as an empty string, not null.
        assertEquals("", signIn.password);
    }

    @Test
    public void truncatedParcelsFail() {
        Parcel truncated = Parcel.obtain();
        // The header promises 40 bytes but only 4 follow, so the creator must throw ParseException
        // rather than read past the data.
        truncated.writeInt(0xFFFF4F45);
        truncated.writeInt(40);
        truncated.writeInt(0);
        truncated.setDataPosition(0);
        assertThrows(b_2.ParseException.class, () -> SignInAccount.CREATOR.createFromParcel(truncated));
        Parcel overflowing = Parcel.obtain();
        // Without 0xFFFF in the high half, the size is the high 16 bits themselves, here 8 bytes.
        // The string field written next is longer, runs past that end, and must be rejected.
        overflowing.writeInt(0x00084F45);
        field(overflowing, 2, string("longer than eight bytes"));
        overflowing.setDataPosition(0);
        assertThrows(b_2.ParseException.class, () -> GoogleSignInAccount.CREATOR.createFromParcel(overflowing));
    }

    @Test
    public void availabilityComputedOnceThenKept() {
        Application app = RuntimeEnvironment.getApplication();
        // availabilityState is static and shared across tests; setting it to 1 makes the next
        // getAvailability recompute and store its result.
        GoogleSignInClient.availabilityState = 1;
        GoogleSignInClient client = new GoogleSignInClient(app, null, null, null);
        // No Play services package is installed yet, which gives 2.
        assertEquals(2, client.getAvailability());
        PackageInfo gmsPackage = new PackageInfo();
        gmsPackage.packageName = "com.google.android.gms";
        gmsPackage.versionCode = 12451000;
        shadowOf(app.getPackageManager()).installPackage(gmsPackage);
        // The stored 2 is kept even though the package is now installed.
        assertEquals(2, client.getAvailability());
        GoogleSignInClient.availabilityState = 1;
        // After a reset, version 12451000 gives 4 and 12450999 gives 2, so 12451000 is the lowest
        // version that changes the result.
        assertEquals(4, client.getAvailability());
        gmsPackage.versionCode = 12450999;
        shadowOf(app.getPackageManager()).installPackage(gmsPackage);
        GoogleSignInClient.availabilityState = 1;
        assertEquals(2, client.getAvailability());
    }

    @Test
    public void comparatorsSortByScopeString() {
        // The raw Comparator type lets both comparators sort a List of Scope. Each must order
        // scopes by their string, which toString prints.
        for (Comparator comparator : new Comparator[] {ScopeComparator.instance, new ScopeNameComparator()}) {
            List<Scope> scopes = new ArrayList<>(List.of(new Scope("b"), new Scope("c"), new Scope("a")));
            scopes.sort(comparator);
            assertEquals("[a, b, c]", scopes.toString());
        }
    }
}
