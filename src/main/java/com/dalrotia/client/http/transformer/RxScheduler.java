package com.dalrotia.client.http.transformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxScheduler {

    /**
     * The call runs on an io thread and its result is delivered on the main thread.
     */
    public static <T> ObservableTransformer<T, T> sync() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
