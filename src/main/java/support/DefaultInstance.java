package support;

/**
 * The default instance shared by flat tables, created once with a fixed value.
 */
public final class DefaultInstance {

    /** The shared instance; null until the first table creates it. */
    public static DefaultInstance current;

    /** The value the instance was created with. */
    public final int value;

    public DefaultInstance(int value) {
        this.value = value;
    }
}
