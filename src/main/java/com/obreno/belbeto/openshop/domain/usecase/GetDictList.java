/*
 * Fetches a dictionary list for one int type from the data source and emits it as a SparseArray of
 * Dict entries. The four int constants, tied together by the Dict_Type annotation, are the
 * intended type values.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import android.util.SparseArray;

import androidx.annotation.IntDef;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.obreno.belbeto.openshop.data.net.response.DictListResponse;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GetDictList extends RxUseCase<GetDictList.RequestValues, SparseArray<DictListResponse.Dict>> {
    private final OpenShopDataSource dataSource;

    public GetDictList(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }
    public static final int GE_REN_REN_ZHENG = 1;
    public static final int QI_YE_REN_ZHENG = 2;
    public static final int DIAN_PU_XIN_XI = 3;
    public static final int GE_REN_ZI_LIAO = 4;

    /**
     * SOURCE retention means this check exists only in source-level tooling and is gone at run
     * time. setType is not annotated with it, so any int passes there.
     */
    @IntDef({GE_REN_REN_ZHENG, QI_YE_REN_ZHENG, DIAN_PU_XIN_XI, GE_REN_ZI_LIAO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Dict_Type {
    }

    @Override
    protected Observable<SparseArray<DictListResponse.Dict>> buildUseCaseObservable(RequestValues requestValues) {
        return dataSource.getDictList(requestValues.getType());
    }

    /**
     * RequestValues has no constructor taking arguments, so type is 0 until setType is called. 0
     * is none of the four constants.
     */
    public static class RequestValues implements RxUseCase.RequestValues {
        private int type;


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
