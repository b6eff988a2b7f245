// Stands in for Firebase's task complete listener.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
