// Stand-in for Play services' Task: a result or an exception that arrives once; work added before
// that waits for it, work added after runs at once (on the executor given, else on the caller).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException("Task failed", exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }

    /** The task the continuation returns, once this task completes either way. */
    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenDone(() -> executor.execute(() -> {
            Task<R> produced;
            try {
                produced = continuation.then(this);
            } catch (Exception e) {
                next.fail(e);
                return;
            }
            next.follow(produced);
        }));
        return next;
    }

    /** The task the continuation returns for this task's result; a failure skips it and is passed on. */
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(() -> {
            Exception failure = getException();
            if (failure != null) {
                next.fail(failure);
                return;
            }
            executor.execute(() -> {
                Task<R> produced;
                try {
                    produced = continuation.then(getResult());
                } catch (Exception e) {
                    next.fail(e);
                    return;
                }
                next.follow(produced);
            });
        });
        return next;
    }

    void succeed(TResult value) {
        complete(value, null);
    }

    void fail(Exception e) {
        complete(null, e);
    }

    /** Runs the action when this task completes (now, if it already has). */
    void whenDone(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    private void follow(Task<TResult> source) {
        if (source == null) {
            fail(new NullPointerException("Continuation returned null"));
            return;
        }
        source.whenDone(() -> {
            Exception failure = source.getException();
            if (failure != null) {
                fail(failure);
            } else {
                succeed(source.getResult());
            }
        });
    }

    private void complete(TResult value, Exception e) {
        List<Runnable> actions;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            actions = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
