package app.signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import b2.b_2;
import com.google.android.gms.auth.api.signin.*;
import com.google.android.gms.common.api.Scope;
import java.util.*;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
  static void field(Parcel p, int id, Consumer<Parcel> body) {
    p.writeInt(0xFFFF0000 | id); int sizePos = p.dataPosition(); p.writeInt(0); int start = p.dataPosition();
    body.accept(p); int end = p.dataPosition();
    p.setDataPosition(sizePos); p.writeInt(end - start); p.setDataPosition(end);
  }
  static Consumer<Parcel> s(String v) { return q -> q.writeString(v); }
  static Consumer<Parcel> i(int v) { return q -> q.writeInt(v); }
  static <T> T read(Parcelable.Creator<T> c, Consumer<Parcel> fields) {
    Parcel p = Parcel.obtain(); field(p, 0x4F45, fields); p.setDataPosition(0); return c.createFromParcel(p);
  }

  @Test public void accountFromParcel() {
    GoogleSignInAccount a = read(GoogleSignInAccount.CREATOR, p -> {
      field(p, 1, i(3)); field(p, 2, s("id")); field(p, 4, s("e@x"));
      field(p, 6, q -> Uri.writeToParcel(q, Uri.parse("http://x/p")));
      field(p, 8, q -> q.writeLong(1L << 40));
      field(p, 10, q -> q.writeTypedList(List.of(new Scope("email"))));
      field(p, 12, s("Fam"));
    });
    assertEquals(3, a.versionCode); assertEquals("id", a.id); assertEquals("e@x", a.email);
    assertEquals("http://x/p", a.photoUrl.toString()); assertEquals(1L << 40, a.expirationTimeSecs);
    assertEquals("email", a.grantedScopes.get(0).b); assertEquals("Fam", a.familyName);
    assertNull(a.idToken); assertNull(a.givenName);
  }

  @Test public void anyOrderUnknownSkippedLastWins() {
    GoogleSignInAccount a = read(GoogleSignInAccount.CREATOR, p -> {
      field(p, 12, s("Fam")); field(p, 99, s("junk")); field(p, 4, s("a")); field(p, 4, s("b")); field(p, 1, i(2));
    });
    assertEquals("Fam", a.familyName); assertEquals("b", a.email); assertEquals(2, a.versionCode);
  }

  @Test public void optionsWithScopesAndExtensions() {
    GoogleSignInOptions o = read(GoogleSignInOptions.CREATOR, p -> {
      field(p, 10, s("log")); field(p, 77, i(5));
      field(p, 9, q -> q.writeTypedList(List.of(new Y1.a_2(1), new Y1.a_2(3))));
      field(p, 2, q -> q.writeTypedList(List.of(new Scope("a"), new Scope("b"))));
      field(p, 3, q -> new Account("u@x", "com.google").writeToParcel(q, 0));
      field(p, 5, i(1)); field(p, 6, i(0)); field(p, 7, s("cid")); field(p, 8, s("dom")); field(p, 1, i(3));
    });
    assertEquals(3, o.versionCode); assertEquals("b", o.scopes.get(1).b); assertEquals("u@x", o.account.name);
    assertFalse(o.forceCodeForRefreshToken); assertTrue(o.serverAuthRequested); assertFalse(o.includeEmail);
    assertEquals("cid", o.serverClientId); assertEquals("dom", o.hostedDomain); assertEquals("log", o.logSessionId);
    assertEquals(Set.of(1, 3), o.extensions.keySet());
  }

  @Test public void signInAccountHoldsAccount() {
    SignInAccount s = read(SignInAccount.CREATOR, p -> {
      field(p, 1, i(9)); field(p, 7, q -> field(q, 0x4F45, r -> field(r, 4, s("e@x")))); field(p, 4, s("tok"));
    });
    assertEquals("tok", s.idToken); assertEquals("e@x", s.googleSignInAccount.email); assertEquals("", s.password);
  }

  @Test public void truncatedParcelsFail() {
    Parcel p = Parcel.obtain(); p.writeInt(0xFFFF4F45); p.writeInt(40); p.writeInt(0); p.setDataPosition(0);
    assertThrows(b_2.ParseException.class, () -> SignInAccount.CREATOR.createFromParcel(p));
    Parcel q = Parcel.obtain(); q.writeInt(0x00084F45); field(q, 2, s("longer than eight bytes")); q.setDataPosition(0);
    assertThrows(b_2.ParseException.class, () -> GoogleSignInAccount.CREATOR.createFromParcel(q));
  }

  @Test public void availabilityComputedOnceThenKept() {
    Application app = RuntimeEnvironment.getApplication();
    GoogleSignInClient.availabilityState = 1;
    GoogleSignInClient c = new GoogleSignInClient(app, null, null, null);
    assertEquals(2, c.getAvailability());
    PackageInfo gms = new PackageInfo(); gms.packageName = "com.google.android.gms"; gms.versionCode = 12451000;
    shadowOf(app.getPackageManager()).installPackage(gms);
    assertEquals(2, c.getAvailability());
    GoogleSignInClient.availabilityState = 1;
    assertEquals(4, c.getAvailability());
    gms.versionCode = 12450999; shadowOf(app.getPackageManager()).installPackage(gms);
    GoogleSignInClient.availabilityState = 1;
    assertEquals(2, c.getAvailability());
  }

  @Test public void comparatorsSortByScopeString() {
    for (Comparator cmp : new Comparator[] {ScopeComparator.instance, new ScopeNameComparator()}) {
      List<Scope> l = new ArrayList<>(List.of(new Scope("b"), new Scope("c"), new Scope("a")));
      l.sort(cmp); assertEquals("[a, b, c]", l.toString());
    }
  }
}
