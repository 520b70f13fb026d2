package com.obreno.network.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that leaves only onNext and onError to implement.
 */
public abstract class SimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
