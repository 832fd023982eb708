// Stand-in for the ads start-up callback the code hands to MobileAds.b: it performs on start-up.
package actions;

import startup.InitListener;

public interface Action extends InitListener {
    void perform();

    @Override
    default void onInitialized() {
        perform();
    }
}
