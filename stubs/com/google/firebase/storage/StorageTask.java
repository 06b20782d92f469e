// Stand-in for Firebase Storage's StorageTask (firebase-storage is not served on Maven Central): a Task
// of the served play-services-tasks whose work the local store has already done; listeners run on the
// main looper like the real SDK's.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * StorageReference completes every task before returning it, so isInProgress is false from the
 * start and added listeners are called at once. Unlike Firebase Storage's StorageTask, there is no
 * pause, resume, getSnapshot or progress listener.
 */
public abstract class StorageTask<ResultT> extends Task<ResultT> {

    private final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>();
    private final Task<ResultT> task = source.getTask();

    void complete(ResultT result, Exception e) {
        if (e == null) source.setResult(result);
        else source.setException(e);
    }

    public boolean isInProgress() {
        return !task.isComplete();
    }

    /** The local work is done when the task is handed out, so there is nothing left to cancel. */
    public boolean cancel() {
        return false;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> l) {
        task.addOnSuccessListener(l);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Activity a, OnSuccessListener<? super ResultT> l) {
        task.addOnSuccessListener(a, l);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Executor e, OnSuccessListener<? super ResultT> l) {
        task.addOnSuccessListener(e, l);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(OnFailureListener l) {
        task.addOnFailureListener(l);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Activity a, OnFailureListener l) {
        task.addOnFailureListener(a, l);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Executor e, OnFailureListener l) {
        task.addOnFailureListener(e, l);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> l) {
        task.addOnCompleteListener(l);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(Activity a, OnCompleteListener<ResultT> l) {
        task.addOnCompleteListener(a, l);
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<ResultT, R> c) {
        return task.continueWith(c);
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<ResultT, Task<R>> c) {
        return task.continueWithTask(c);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public ResultT getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(Class<X> type) throws X {
        return task.getResult(type);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
