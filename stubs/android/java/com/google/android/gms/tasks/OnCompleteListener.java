// Stand-in for Google Play services' OnCompleteListener (com.google.android.gms.tasks), called by
// the Task stand-in with the finished task.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
