/*
 * Starts a certification through the data source's initAlipayCertify and emits the String it
 * returns. Five strings are passed: a biz code, a name, an id number, a store number and a return
 * URL. They are packed in a RequestValues object built with of().
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

public class InitAlipayVerify extends RxUseCase<InitAlipayVerify.RequestValues, String> {
    private final OpenShopDataSource dataSource;

    public InitAlipayVerify(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }

    @Override
    protected Observable<String> buildUseCaseObservable(RequestValues requestValues) {
        // The arguments go in the order bizCode, name, idNum, storeNumber, returnUrl, the same
        // order of() takes them. A swapped pair in either place would compile without error, since
        // all five are Strings.
        return dataSource.initAlipayCertify(requestValues.getBizCode(), requestValues.getName(),
                requestValues.getIdNum(), requestValues.getStoreNumber(), requestValues.getReturnUrl());
    }

    /**
     * RequestValues is created only through of() because its constructor is private. Each field
     * can still be replaced by its setter before use.
     */
    public static class RequestValues implements RxUseCase.RequestValues {
        private String bizCode;
        private String name;
        private String idNum;
        private String storeNumber;
        private String returnUrl;

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        public void setStoreNumber(String storeNumber) {
            this.storeNumber = storeNumber;
        }

        private RequestValues(String bizCode, String name, String idNum, String storeNumber, String returnUrl) {
            this.bizCode = bizCode;
            this.name = name;
            this.idNum = idNum;
            this.storeNumber = storeNumber;
            this.returnUrl = returnUrl;
        }

        /**
         * For example, of("b", "n", "i", "s", "r") stores bizCode "b", name "n", idNum "i",
         * storeNumber "s" and returnUrl "r".
         */
        public static RequestValues of(String bizCode, String name, String idNum, String storeNumber, String returnUrl) {
            return new RequestValues(bizCode, name, idNum, storeNumber, returnUrl);
        }

        public String getBizCode() {
            return bizCode;
        }

        public String getName() {
            return name;
        }

        public String getIdNum() {
            return idNum;
        }

        public String getStoreNumber() {
            return storeNumber;
        }

        public String getReturnUrl() {
            return returnUrl;
        }
    }
}
