// Stands in for Firebase's task continuation: the next task, made from the finished one.
package com.google.android.gms.tasks;

public interface Continuation {
    Task then(Task task) throws Exception;
}
