// Stand-in for the consent SDK's form error.
package consent;

public class DialogError {
    public final String message;

    public DialogError(String message) {
        this.message = message;
    }
}
