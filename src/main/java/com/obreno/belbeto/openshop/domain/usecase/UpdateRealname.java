/*
 * Use case that sends a store's real-name state to the data source's updateRealName and emits its
 * Boolean result. Callers fill a RequestValues through setters. buildUseCaseObservable then reads
 * the four int fields and passes them in the order store id, real name, audit status, bind status.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

public class UpdateRealname extends RxUseCase<UpdateRealname.RequestValues, Boolean> {

    private final OpenShopDataSource dataSource;

    public UpdateRealname(OpenShopDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(UpdateRealname.RequestValues requestValues) {
        return dataSource.updateRealName(requestValues.getStoreId(), requestValues.getRealName(), requestValues.getAuditStatus(), requestValues.getBindStatus());
    }

    /**
     * Has only the implicit no-argument constructor, so every field starts at 0. Any setter the
     * caller skips sends 0 to the data source for that value.
     */
    public static class RequestValues implements RxUseCase.RequestValues {
        private int storeId;
        private int realName;
        private int auditStatus;
        private int bindStatus;

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setBindStatus(int bindStatus) {
            this.bindStatus = bindStatus;
        }

        public void setRealName(int realName) {
            this.realName = realName;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getRealName() {
            return realName;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public int getBindStatus() {
            return bindStatus;
        }
    }
}
