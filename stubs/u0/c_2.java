// Stand-in for the minified AndroidX SavedStateRegistryOwner.
package u0;

/** An owner of saved state. */
public interface c_2 {
}
