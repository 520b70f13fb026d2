/*
 * Wraps each Api endpoint in a static method that callers use instead of Retrofit directly. Every
 * method fetches the Retrofit instance for GlobalConstants.BASE_URL from RetrofitHelper, creates
 * an Api proxy, builds the request Observable and passes it to HttpCall with a null flag, so
 * callbacks always receive null as their flag. Results reach the callback on the Android main
 * thread through HttpCall; none of these methods returns a value or blocks.
 */
package com.obreno.http;

import com.obreno.baselib.entity.CommonBody;
import com.obreno.baselib.entity.LegalShopSaveEntity;
import com.obreno.baselib.entity.LoginResBean;
import com.obreno.baselib.entity.PersonShopsaveEntity;
import com.obreno.belbeto.openshop.data.net.request.ShopCertificationRequest;
import com.obreno.baselib.entity.UserInfoBean;
import com.obreno.baselib.handler.RetrofitHelper;
import com.obreno.entity.CodeEntity;
import com.obreno.entity.MessEntity;
import com.obreno.belbeto.openshop.data.net.response.OSSToken;
import com.obreno.network.HttpCall;
import com.obreno.network.listener.CallBackLis;
import com.obreno.network.listener.CallBackList;
import com.obreno.network.util.HttpUtil;
import com.belbeto.GlobalConstants;

import io.reactivex.Observable;

import retrofit2.Retrofit;

import java.util.Map;

public class HttpRequest {
    /**
     * The only wrapper that uses doCall1 and a CallBackList, so on a non-200 result its callback
     * receives the response data instead of the server's error message.
     */
    public static void sendVerificationCode(Map<String, Object> map, CallBackList<CodeEntity> callBackList){
        Retrofit retrofit = RetrofitHelper.getInstance().getRetrofit(GlobalConstants.BASE_URL);
        Api api = retrofit.create(Api.class);
        // HttpUtil turns the map into a request body; the Observable is held as a raw type, which
        // lets it be passed to HttpCall's generic parameter without a cast.
        Observable observable = api.sendVerificationCode(HttpUtil.getRequestBody(map));
        HttpCall.doCall1(observable,callBackList,null);
    }

    public static void oneAppLogin(Map<String, Object> map, CallBackLis<LoginResBean.DataBean> callBackLis){
        Retrofit retrofit = RetrofitHelper.getInstance().getRetrofit(GlobalConstants.BASE_URL);
        Api api = retrofit.create(Api.class);
        Observable observable = api.oneAppLogin(HttpUtil.getRequestBody(map));
        // doCall throws IllegalArgumentException for a null callback; Retrofit only sends the
        // request when the Observable is subscribed, so in that case nothing is sent.
        HttpCall.doCall(observable,callBackLis,null);
    }

    public static void verifyLogin(Map<String,Object> map, CallBackLis<LoginResBean.DataBean> callBackLis){
        Retrofit retrofit = RetrofitHelper.getInstance().getRetrofit(GlobalConstants.BASE_URL);
        Api api = retrofit.create(Api.class);
        Observable observable = api.verifyLogin(HttpUtil.getRequestBody(map));
        HttpCall.doCall(observable,callBackLis,null);

    }
    public static void getPersonal(CallBackLis<UserInfoBean> callBackLis){
        Retrofit retrofit = RetrofitHelper.getInstance().getRetrofit(GlobalConstants.BASE_URL);
        Api api = retrofit.create(Api.class);
        // The request body is a new CommonBody with no fields set here.
        Observable observable = api.getPersonal(new CommonBody());
        HttpCall.doCall(observable,callBackLis,null);

    }
    public static void getOSSToken(CallBackLis<OSSToken> callBackLis){
        Retrofit retrofit = RetrofitHelper.getInstance().getRetrofit(GlobalConstants.BASE_URL);
        Api api = retrofit.create(Api.class);
        // No request body or arguments are sent; the token arrives as the OSSToken payload.
        Observable observable = api.getOSSToken();
        HttpCall.doCall(observable,callBackLis,null);
    }
    public static void savePersonMess(PersonShopsaveEntity personShopsaveEntity, CallBackLis<Object>
            callBackLis){
        Retrofit retrofit = RetrofitHelper.getInstance().getRetrofit(GlobalConstants.BASE_URL);
        Api api = retrofit.create(Api.class);
        Observable observable = api.savePersonMess(personShopsaveEntity);
        HttpCall.doCall(observable,callBackLis,null);
    }
    public static void saveShopCertification(ShopCertificationRequest shopCertificationRequest,
                                             CallBackLis<Object> callback){
        Retrofit retrofit = RetrofitHelper.getInstance().getRetrofit(GlobalConstants.BASE_URL);
        Api api = retrofit.create(Api.class);
        // Entity-based wrappers pass the object straight through and leave its serialization to
        // the Retrofit converter.
        Observable observable = api.saveShopCertification(shopCertificationRequest);
        HttpCall.doCall(observable,callback,null);
    }
    public static void saveCompanyMess(LegalShopSaveEntity legalShopSaveEntity, CallBackLis<Object>
            callback){
        Retrofit retrofit = RetrofitHelper.getInstance().getRetrofit(GlobalConstants.BASE_URL);
        Api api = retrofit.create(Api.class);
        Observable observable = api.saveCompanyMess(legalShopSaveEntity);
        HttpCall.doCall(observable,callback,null);
    }
    public static void getSingleShopCertification(MessEntity messEntity, CallBackLis<Object>
            callback){
        Retrofit retrofit = RetrofitHelper.getInstance().getRetrofit(GlobalConstants.BASE_URL);
        Api api = retrofit.create(Api.class);
        Observable observable = api.getSingleShopCertification(messEntity);
        HttpCall.doCall(observable,callback,null);
    }

}
