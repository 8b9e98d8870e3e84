package com.dalrotia.client.net;

import com.dalrotia.client.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one server call. Every failure (an error code from the server, an HTTP error, no
 * connection) arrives as an ApiException in onError; finished tells whether the call completed.
 */
public abstract class ApiCallBack<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(ApiException e);

    public abstract void finished(boolean isFinished);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiException.handle(e));
        finished(false);
    }

    @Override
    public void onComplete() {
        finished(true);
    }
}
