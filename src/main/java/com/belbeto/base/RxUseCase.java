/*
 * Wraps one unit of work as an Observable that subclasses build in buildUseCaseObservable. The
 * execute methods hand it back either as built, or with work subscribed on the io scheduler and
 * results observed on the Android main thread.
 */
package com.belbeto.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 将要执行的工作进行~封装,最后返回结果....
 * 此类只封装一个用例了~然后把这个抽象类看成是一个 将要执行的工作
 */
public abstract class RxUseCase<Q, P> {


    protected abstract Observable<P> buildUseCaseObservable(Q requestValues);

    public interface RequestValues {

    }

    public interface ResponseValue {

    }


    public Observable<P> executeUseCase() {
        // Passes null as the request, so subclasses must accept a null input.
        return executeUseCase(null);
    }

    public Observable<P> executeUseCase(Q requestValues) {
        return buildUseCaseObservable(requestValues);
    }


    /**
     * 默认子线程执行 主线程观察
     * 执行任务
     */
    public Observable<P> executeUseCaseDefault() {
        return executeUseCase(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<P> executeUseCaseDefault(Q requestValues) {
        return buildUseCaseObservable(requestValues).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


}
