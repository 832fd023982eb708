/*
 * InitListener whose onInitialized does nothing, for callers needing no follow-up.
 */
package app.ixneria.es.catecismo.vision.view;

import startup.InitListener;

public final class EmptyAdCallback implements InitListener {
    @Override
    public final void onInitialized() { }
}
