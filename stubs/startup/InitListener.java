// Stand-in for the Mobile Ads SDK's initialization listener.
package startup;

public interface InitListener {
    void onInitialized();
}
