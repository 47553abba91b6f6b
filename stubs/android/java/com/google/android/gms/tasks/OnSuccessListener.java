// Stand-in for Google Play services' OnSuccessListener (com.google.android.gms.tasks), called by the
// Task stand-in with the task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
