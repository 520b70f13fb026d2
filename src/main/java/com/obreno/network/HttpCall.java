/*
 * Runs a Retrofit Observable off the main thread and reports its outcome to a listener on the
 * Android main thread, passing the caller's flag back unchanged so one listener can tell several
 * requests apart. doCall and doCall1 unwrap a ResponseModel and treat a result code of 200 as
 * success; doCallWithoutIntercept hands over the raw emitted value. In every variant a network or
 * conversion error reaches onFailure with a fixed message. An exception thrown while handling a
 * value, including one from the listener's own onSuccess, is also turned into onFailure.
 */
package com.obreno.network;

import com.obreno.network.listener.CallBackLis;
import com.obreno.network.listener.CallBackList;
import com.obreno.network.util.SimpleObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HttpCall {

    /**
     * 简单调用
     *
     * @param observable
     * @param callBackLis
     * @param flag
     * @param <T>
     */
    public static <T> void doCall(Observable<ResponseModel<T>> observable,
                                     final CallBackLis<T> callBackLis, final String flag) {
        // Checked before subscribing, so a null argument throws on the calling thread and no
        // request starts.
        if (null == observable || null == callBackLis) {
            throw new IllegalArgumentException("observable或callBackLis为空");
        }
        SimpleObserver<ResponseModel<T>> o = new SimpleObserver<ResponseModel<T>>() {
            @Override
            public void onNext(ResponseModel<T> responseModel) {
                try {
                    if (responseModel == null){
                        callBackLis.onFailure(flag, "请求数据异常！");
                    } else {
                        // Only the exact code 200 counts as success; for example 201 and 500 both
                        // go to onFailure with the server's errorMsg.
                        if (responseModel.getResult() == 200) {
                            callBackLis.onSuccess(flag, responseModel.getData());
                        } else {
                            callBackLis.onFailure(flag, responseModel.getErrorMsg());
                        }
                    }
                } catch (Exception e) {
                    // If onSuccess itself throws, the listener receives onFailure after onSuccess
                    // for the same response.
                    e.printStackTrace();
                    callBackLis.onFailure(flag, "解析错误！");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not passed on, so timeouts, HTTP errors and conversion errors
                // all look alike to the listener.
                callBackLis.onFailure(flag, "服务器无响应或网络异常！");
            }
        };
        // Subscription and disposal run on new threads and delivery runs on the main thread, so
        // listener code may touch views; no Disposable is kept, so the call cannot be cancelled
        // from here.
        observable.subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * 简单调用
     *
     * @param observable
     * @param callBackLis
     * @param flag
     * @param <T>
     */
    public static <T> void doCall1(Observable<ResponseModel<T>> observable,
                                     final CallBackList<T> callBackLis, final String flag) {
        if (null == observable || null == callBackLis) {
            throw new IllegalArgumentException("observable或callBackLis为空");
        }
        SimpleObserver<ResponseModel<T>> o = new SimpleObserver<ResponseModel<T>>() {
            @Override
            public void onNext(ResponseModel<T> responseModel) {
                try {
                    if (responseModel == null){
                        callBackLis.onFailure(flag, "请求数据异常！");
                    } else {
                        if (responseModel.getResult() == 200) {
                            callBackLis.onSuccess(flag, responseModel.getData());
                        } else {
                            // Unlike doCall, the failure callback gets the response data object
                            // rather than errorMsg.
                            callBackLis.onFailure(flag, responseModel.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBackLis.onFailure(flag, "解析错误！");
                }
            }

            @Override
            public void onError(Throwable e) {
                callBackLis.onFailure(flag, "服务器无响应或网络异常！");
            }
        };
        observable.subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * 异步不统一拦截，用于返回数据格式不一致时
     *
     * @param observable
     * @param callBackLis
     * @param flag
     * @param <T>
     */
    public static <T> void doCallWithoutIntercept(Observable<T> observable,
                                                  final CallBackLis<T> callBackLis, final String flag) {
        if (null == observable || null == callBackLis) {
            throw new IllegalArgumentException("observable或callBackLis为空");
        }
        SimpleObserver<T> o = new SimpleObserver<T>() {
            @Override
            public void onNext(T result) {
                try {
                    // No result code is checked here; any non-null value counts as success.
                    if (result != null) {
                        callBackLis.onSuccess(flag, result);
                    } else {
                        callBackLis.onFailure(flag, "请求数据异常！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBackLis.onFailure(flag, "解析错误！");
                }
            }

            @Override
            public void onError(Throwable e) {
                callBackLis.onFailure(flag, "服务器无响应或网络异常！");
            }
        };
        observable.subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

}
