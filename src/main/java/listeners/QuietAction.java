/*
 * A no-op Action: perform returns without any effect.
 */
package listeners;

import actions.Action;

public final class QuietAction implements Action {
    @Override
    public final void perform() {
        // Intentionally empty.
    }
}
