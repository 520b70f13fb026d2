/*
 * RxCache provider that keeps getDictList replies for one day, one entry per DynamicKey. On a miss
 * or an eviction it subscribes to the passed Observable, and the Reply reports where the data came
 * from.
 */
package com.obreno.belbeto.openshop.data.net;

import com.obreno.belbeto.openshop.data.net.response.DictListResponse;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

public interface ShopCacheProvider {
    //获取字典表
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<Reply<DictListResponse>> getDictList(Observable<DictListResponse> dictList, DynamicKey id, EvictDynamicKey evictProvider);

}
