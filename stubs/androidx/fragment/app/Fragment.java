// Stand-in for AndroidX's Fragment: the public name of k_2.
package androidx.fragment.app;

public class Fragment extends k_2 {
}
