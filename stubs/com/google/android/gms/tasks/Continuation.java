// Stand-in for Play services' tasks Continuation: work run when a task completes, successful or not.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
