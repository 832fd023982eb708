/*
 * Tracks a table's ByteBuffer and vtable bounds and reads 16-bit vtable slots; constructing any
 * instance lazily creates the shared DefaultInstance.
 */
package flatbuffers;

import java.nio.ByteBuffer;

import support.DefaultInstance;

public class FlatTable {
    public int tableOffset;
    public ByteBuffer buffer;
    public int vtableStart;
    public int vtableLength;

    public FlatTable() {
        // Create the shared default instance on first use.
        if (DefaultInstance.current == null) {
            DefaultInstance.current = new DefaultInstance(7);
        }
    }

    public final int getSlot(int index) {
        // index is added as a byte offset, and offsets past the vtable read as 0.
        if (index < vtableLength) {
            return buffer.getShort(vtableStart + index);
        }
        return 0;
    }
    
}
