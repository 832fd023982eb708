// Stand-in for the minified Play services GoogleApiAvailability (shared availability checker).
package a2;

/** The shared availability checker. */
public class e_2 extends f_2 {

    /** The one instance. */
    public static final e_2 d = new e_2();
}
