// Stand-in for Firebase's direct executor (minified name x3.k_2): runs each command on the caller.
package x3;

import java.util.concurrent.Executor;

public enum k_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
