// Stand-in for the minified AndroidX accessibility view command.
package viewactions;

import android.view.View;

/** An action performed on a view. */
public interface ViewCommand {

    /** Performs the action on the view; true when it was handled. */
    boolean perform(View view);
}
