// Stand-in for Play services' tasks OnCompleteListener: told once when a task completes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
