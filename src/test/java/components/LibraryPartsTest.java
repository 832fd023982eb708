/*
 * Robolectric tests that pin the behaviour of a saved-state registry, of ComponentProcessor's
 * wrapping of named component specs, and of FlatTable's vtable slot lookup. The registry and table
 * tests set internal fields directly to build the state they need, so they depend on the layout of
 * those fields.
 */
package components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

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
    @Test
    public void restoredStateGivenOnceThenDropped() {
        a_2 registry = new a_2();
        // Asking for a key before any restored state is set must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> registry.a("k"));
        Bundle restored = new Bundle();
        Bundle saved = new Bundle();
        saved.putBundle("k", restored);
        saved.putBundle("j", new Bundle());
        registry.c = saved;
        registry.d = true;
        // Each key's bundle is handed out once, and after that the key gives null. The saved
        // bundle stays until its last key is taken, then becomes null.
        assertSame(restored, registry.a("k"));
        assertNull(registry.a("k"));
        assertSame(saved, registry.c);
        assertNotNull(registry.a("j"));
        assertNull(registry.c);
        assertNull(registry.a("j"));
    }

    @Test
    public void providersKeyedOnceInOrder() {
        a_2 registry = new a_2();
        a_2.b_2 firstProvider = Bundle::new;
        a_2.b_2 secondProvider = Bundle::new;
        registry.b("x", firstProvider);
        registry.b("y", secondProvider);
        // A key that is already registered must be refused, which leaves two entries.
        assertThrows(IllegalArgumentException.class, () -> registry.b("x", secondProvider));
        assertEquals(2, registry.a.d);
        // The asserts walk the internal linked entries. The head holds the first provider, and its
        // successor holds the second and is also the tail. The tail links back to the head and has
        // no next entry.
        assertSame(firstProvider, registry.a.a.b);
        assertSame(secondProvider, registry.a.a.c.b);
        assertSame(registry.a.a.c, registry.a.b);
        assertSame(registry.a.a, registry.a.b.d);
        assertNull(registry.a.b.c);
    }

    @Test
    public void namedComponentsWrappedInOrder() {
        Object made = new Object();
        ComponentSpec<Object> named = new ComponentSpec<>("n", Set.of(String.class), Set.of(), 1, 2, () -> made, Set.of());
        ComponentSpec<Object> plain = new ComponentSpec<>(null, Set.of(), Set.of(), 0, 0, Object::new, Set.of());
        // Unnamed specs (null name) come back as the same objects in their places, with duplicates
        // kept; only the named spec is replaced.
        List<ComponentSpec<?>> processed = new ComponentProcessor().processComponents(() -> List.of(plain, named, plain));
        assertEquals(3, processed.size());
        assertSame(plain, processed.get(0));
        assertSame(plain, processed.get(2));
        ComponentSpec<?> wrapped = processed.get(1);
        assertTrue(wrapped.factory instanceof NamedComponentFactory);
        // The wrapper factory still produces the original object and keeps the name, interfaces,
        // instantiation and type.
        assertSame(made, wrapped.factory.get());
        assertEquals("n", wrapped.name);
        assertSame(named.providedInterfaces, wrapped.providedInterfaces);
        assertEquals(1, wrapped.instantiation);
        assertEquals(2, wrapped.type);
    }

    @Test
    public void slotsReadFromVtable() {
        // Cleared first so the test can see the first FlatTable create the shared default instance
        // and the second one reuse it.
        DefaultInstance.current = null;
        FlatTable table = new FlatTable();
        DefaultInstance instance = DefaultInstance.current;
        assertNotNull(instance);
        new FlatTable();
        assertSame(instance, DefaultInstance.current);
        // Little-endian shorts at bytes 2, 4 and 6 hold 12, 20 and 9. With the vtable starting at
        // 2 and 4 bytes long, slot 0 reads byte 2 (12) and slot 2 reads byte 4 (20).
        table.buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putShort(2, (short) 12).putShort(4, (short) 20).putShort(6, (short) 9);
        table.vtableStart = 2;
        table.vtableLength = 4;
        assertEquals(12, table.getSlot(0));
        assertEquals(20, table.getSlot(2));
        // Slot 4 lies at or past the vtable length, so it gives 0 even though byte 6 holds 9, and
        // slot 100 gives 0 without reading out of range.
        assertEquals(0, table.getSlot(4));
        assertEquals(0, table.getSlot(100));
    }
}
