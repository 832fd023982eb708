// Stand-in for the minified Gson JsonToken.
package g4;

/** The kinds of token a JSON reader meets. */
public enum b_2 {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
