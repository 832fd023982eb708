// Stand-in for the minified Play services reader of field-tagged ("safe") parcels.
package b2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the field-tagged parcel format. Every field starts with a header int: the low 16 bits are
 * the field id, the high 16 bits the body size in bytes, or 0xFFFF there and then an int holding
 * the size. An object is a field with id 0x4F45 whose body holds its fields.
 */
public final class b_2 {

    /** The field id of an object header. */
    private static final int OBJECT_HEADER = 0x4F45;

    private b_2() {
    }

    /** Thrown when a parcel does not hold what its headers say. */
    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /** The body size of the field whose header was just read (reading the long form's int). */
    private static int size(int header, Parcel parcel) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >>> 16) & 0xFFFF;
        }
        if (parcel.dataAvail() < 4) {
            throw new ParseException("Missing size of field " + (header & 0xFFFF) + ".", parcel);
        }
        return parcel.readInt();
    }

    /** Reads the size of a field and returns where its body ends, checking it lies in the data. */
    private static int end(int header, Parcel parcel) {
        int size = size(header, parcel);
        int start = parcel.dataPosition();
        if (size < 0 || size > parcel.dataSize() - start) {
            throw new ParseException("Size " + size + " of field " + (header & 0xFFFF)
                    + " runs past the data.", parcel);
        }
        return start + size;
    }

    /** Reads a field's size and checks it is exactly the expected one. */
    private static void expect(int header, Parcel parcel, int expected) {
        int end = end(header, parcel);
        int size = end - parcel.dataPosition();
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " of field " + (header & 0xFFFF)
                    + ", got " + size + ".", parcel);
        }
    }

    /** Moves past a body that was read, checking the read stayed inside it. */
    private static void finish(int header, Parcel parcel, int end) {
        if (parcel.dataPosition() > end) {
            throw new ParseException("Field " + (header & 0xFFFF) + " was read past its size.", parcel);
        }
        parcel.setDataPosition(end);
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int v(Parcel parcel) {
        if (parcel.dataAvail() < 4) {
            throw new ParseException("Missing object header.", parcel);
        }
        int header = parcel.readInt();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new ParseException("Expected object header, got 0x"
                    + Integer.toHexString(header & 0xFFFF) + ".", parcel);
        }
        return end(header, parcel);
    }

    /** Checks that reading the object stopped exactly at its end. */
    public static void k(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end + ".", parcel);
        }
    }

    /** Skips the body of a field. */
    public static void u(int header, Parcel parcel) {
        parcel.setDataPosition(end(header, parcel));
    }

    /** An int field. */
    public static int p(int header, Parcel parcel) {
        expect(header, parcel, 4);
        return parcel.readInt();
    }

    /** A long field. */
    public static long r(int header, Parcel parcel) {
        expect(header, parcel, 8);
        return parcel.readLong();
    }

    /** A boolean field, held as an int. */
    public static boolean l(int header, Parcel parcel) {
        expect(header, parcel, 4);
        return parcel.readInt() != 0;
    }

    /** A String field; an empty body is null. */
    public static String f(int header, Parcel parcel) {
        int end = end(header, parcel);
        if (end == parcel.dataPosition()) {
            return null;
        }
        String value = parcel.readString();
        finish(header, parcel, end);
        return value;
    }

    /** A Parcelable field whose body the creator reads; an empty body is null. */
    public static <T> T e(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = end(header, parcel);
        if (end == parcel.dataPosition()) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        finish(header, parcel, end);
        return value;
    }

    /**
     * A typed list field as Parcel.writeTypedList writes it: a count (-1 for null), then per item
     * 0 for null or 1 and the item's body. An empty body is null.
     */
    public static <T> ArrayList<T> j(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = end(header, parcel);
        if (end == parcel.dataPosition()) {
            return null;
        }
        if (end - parcel.dataPosition() < 4) {
            throw new ParseException("Missing list length in field " + (header & 0xFFFF) + ".", parcel);
        }
        int count = parcel.readInt();
        if (count < -1 || count > (end - parcel.dataPosition()) / 4) {
            throw new ParseException("Bad list length " + count + " in field " + (header & 0xFFFF) + ".",
                    parcel);
        }
        ArrayList<T> value = null;
        if (count >= 0) {
            value = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                value.add(parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
            }
        }
        finish(header, parcel, end);
        return value;
    }
}
