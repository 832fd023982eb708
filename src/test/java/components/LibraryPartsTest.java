package components;

import static org.junit.Assert.*;

import android.os.Bundle;
import androidx.savedstate.a_2;
import factories.NamedComponentFactory;
import flatbuffers.FlatTable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Set;
import model.ComponentSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.DefaultInstance;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
  @Test public void restoredStateGivenOnceThenDropped() {
    a_2 r = new a_2();
    assertThrows(IllegalStateException.class, () -> r.a("k"));
    Bundle k = new Bundle(), saved = new Bundle();
    saved.putBundle("k", k); saved.putBundle("j", new Bundle());
    r.c = saved; r.d = true;
    assertSame(k, r.a("k")); assertNull(r.a("k")); assertSame(saved, r.c);
    assertNotNull(r.a("j")); assertNull(r.c); assertNull(r.a("j"));
  }

  @Test public void providersKeyedOnceInOrder() {
    a_2 r = new a_2();
    a_2.b_2 p1 = Bundle::new, p2 = Bundle::new;
    r.b("x", p1); r.b("y", p2);
    assertThrows(IllegalArgumentException.class, () -> r.b("x", p2));
    assertEquals(2, r.a.d); assertSame(p1, r.a.a.b); assertSame(p2, r.a.a.c.b);
    assertSame(r.a.a.c, r.a.b); assertSame(r.a.a, r.a.b.d); assertNull(r.a.b.c);
  }

  @Test public void namedComponentsWrappedInOrder() {
    Object made = new Object();
    ComponentSpec<Object> named = new ComponentSpec<>("n", Set.of(String.class), Set.of(), 1, 2, () -> made, Set.of());
    ComponentSpec<Object> plain = new ComponentSpec<>(null, Set.of(), Set.of(), 0, 0, Object::new, Set.of());
    List<ComponentSpec<?>> out = new ComponentProcessor().processComponents(() -> List.of(plain, named, plain));
    assertEquals(3, out.size()); assertSame(plain, out.get(0)); assertSame(plain, out.get(2));
    ComponentSpec<?> w = out.get(1);
    assertTrue(w.factory instanceof NamedComponentFactory); assertSame(made, w.factory.get());
    assertEquals("n", w.name); assertSame(named.providedInterfaces, w.providedInterfaces);
    assertEquals(1, w.instantiation); assertEquals(2, w.type);
  }

  @Test public void slotsReadFromVtable() {
    DefaultInstance.current = null;
    FlatTable t = new FlatTable();
    DefaultInstance d = DefaultInstance.current;
    assertNotNull(d); new FlatTable(); assertSame(d, DefaultInstance.current);
    t.buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putShort(2, (short) 12).putShort(4, (short) 20).putShort(6, (short) 9);
    t.vtableStart = 2; t.vtableLength = 4;
    assertEquals(12, t.getSlot(0)); assertEquals(20, t.getSlot(2));
    assertEquals(0, t.getSlot(4)); assertEquals(0, t.getSlot(100));
  }
}
