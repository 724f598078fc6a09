// Stand-in for Play Core's Task (not served here): a task that has already completed successfully.
package com.google.android.play.core.tasks;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        //complete already: the listener is called at once
        listener.onComplete(this);
        return this;
    }
}
