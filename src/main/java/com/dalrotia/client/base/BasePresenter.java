/*
 * Screens attach as the view and hand each started call to addDisposable; detachView clears the
 * CompositeDisposable, disposing every call added so far while leaving it open for new ones, then
 * drops the view.
 */
package com.dalrotia.client.base;

import com.dalrotia.client.http.exception.ApiException;
import com.dalrotia.client.net.ApiService;
import com.dalrotia.client.net.IView;
import com.dalrotia.client.net.RetrofitClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the screen while it lives and the calls started for it; detaching disposes of the calls,
 * so no answer reaches a closed screen.
 */
public class BasePresenter<V extends IView> {

    protected V mView;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        compositeDisposable.clear();
        mView = null;
    }

    public ApiService getApiService() {
        return RetrofitClient.getApiService();
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * These forwards check mView, so callbacks arriving after detachView are dropped instead of
     * reaching a closed screen.
     */
    public void showContent() {
        if (mView != null) {
            mView.showContent();
        }
    }

    public void showError(ApiException e) {
        if (mView != null) {
            mView.showError(e);
        }
    }

    /**
     * Unlike showError, e must not be null here, since getMessage is called on it.
     */
    public void toast(ApiException e) {
        if (mView != null) {
            mView.toastMessage(e.getMessage());
        }
    }
}
