// Stand-in for Play services' Tasks: makes tasks from a value, a Callable, or a group of tasks.
package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.succeed(result);
        return task;
    }

    /** Runs the callable on the executor; what it throws fails the task. */
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        Task<TResult> task = new Task<>();
        executor.execute(() -> {
            TResult value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.fail(e);
                return;
            }
            task.succeed(value);
        });
        return task;
    }

    /** Succeeds with the tasks themselves once every one has completed, whether it failed or not. */
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        List<Task<?>> all = Collections.unmodifiableList(Arrays.asList(tasks.clone()));
        Task<List<Task<?>>> done = new Task<>();
        if (all.isEmpty()) {
            done.succeed(all);
            return done;
        }
        AtomicInteger remaining = new AtomicInteger(all.size());
        for (Task<?> task : all) {
            task.whenDone(() -> {
                if (remaining.decrementAndGet() == 0) {
                    done.succeed(all);
                }
            });
        }
        return done;
    }
}
