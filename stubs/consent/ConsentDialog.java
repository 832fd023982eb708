// Stand-in for the consent SDK's consent form and its dismiss listener.
package consent;

public final class ConsentDialog {
    public interface DismissListener {
        void onDismissed(DialogError formError);
    }
}
