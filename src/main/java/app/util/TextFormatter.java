package app.util;

public final class TextFormatter {

    /** The two texts joined. */
    public static String combine(String first, String second) {
        return first + second;
    }
}
