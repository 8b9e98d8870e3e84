package com.dalrotia.client.net;

import com.brineno.guanhuaiclient.entity.AdvEjectResp;
import com.brineno.guanhuaiclient.entity.AppVersion;
import com.brineno.guanhuaiclient.entity.BaseWidgetData;
import com.brineno.guanhuaiclient.entity.ChannelListEntity;
import com.brineno.guanhuaiclient.entity.HomeNavIconEntity;
import com.brineno.guanhuaiclient.entity.StoreDetailShopEntity;
import com.brineno.guanhuaiclient.entity.StoreLoginEntity;
import com.brineno.guanhuaiclient.entity.StorePageEntity;
import com.brineno.guanhuaiclient.entity.StorePayMethod;
import com.brineno.guanhuaiclient.entity.StoreRecordPageEntity;
import com.brineno.guanhuaiclient.entity.StoreStateEntity;
import com.brineno.guanhuaiclient.entity.StoreUserEntity;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server. App calls answer {"code":0,"msg":..,"data":..} and carry the user's token
 * header; store calls answer {"code":0,"msg":..,...} and carry the store token. Lists are paged
 * by page number (from 1) and size (10 unless sent).
 */
public interface ApiService {

    //首页板块配置
    @GET("api/app/plate/getHomeNavIconConfig")
    Observable<ArrayList<HomeNavIconEntity>> getHomeNavIconConfig();

    //弹窗广告
    @POST("api/app/adv/advEject")
    Observable<AdvEjectResp> advEject(@Body Map<String, String> body);

    //版本更新
    @GET("api/app/appVersion/checkAppVersion")
    Observable<AppVersion> checkAppVersion();

    //设备关联用户
    @POST("api/app/device/updateRelId")
    Observable<String> updateRelId(@Query("deviceId") String deviceId);

    //板块频道配置
    @GET("api/app/plate/appPlateList")
    Observable<ChannelListEntity> appPlateList(@Query("plateId") Integer plateId);

    //保存频道顺序
    @POST("api/app/plate/addPlateSort")
    Observable<String> addPlateSort(@Body Map<String, Object> body);

    //点赞
    @POST("api/app/ContentOperate/ThumbsUp")
    Observable<Object> articleLike(@Body Map<String, String> body);

    //商户登录
    @POST("api/store/storeLoginByToken")
    Observable<StoreLoginEntity> storeLoginByToken(@Query("token") String token);

    //商户页组件 type: banner / store_class
    @GET("api/store/widget")
    Observable<BaseWidgetData> getStoreWidget(@Header("storeToken") String storeToken, @Query("type") String type);

    //折扣排行
    @GET("api/store/shop/listByDiscount")
    Observable<StorePageEntity> getListByDiscount(@Header("storeToken") String storeToken, @Query("page") int page);

    //最近上线
    @GET("api/store/shop/listByTime")
    Observable<StorePageEntity> getListByTime(@Header("storeToken") String storeToken, @Query("page") int page);

    //分类商家
    @GET("api/store/shop/listByClassId")
    Observable<StorePageEntity> getListByClassId(@Header("storeToken") String storeToken,
                                                 @Query("classId") String classId, @Query("page") int page);

    //商家详情
    @GET("api/store/shop/detail")
    Observable<StoreDetailShopEntity> getStoreDetail(@Header("storeToken") String storeToken, @Query("id") String id);

    //用户信息 body: shopId, phone
    @POST("api/store/user/getUserInfo")
    Observable<StoreUserEntity> getUserInfo(@Header("storeToken") String storeToken, @Body Map<String, String> body);

    //支付方式
    @GET("api/store/pay/selectIsWithoutCodePay")
    Observable<StorePayMethod> selectIsWithoutCodePay(@Header("storeToken") String storeToken);

    //发送支付验证码 body: phone
    @POST("api/store/sms/smsCodeByCode")
    Observable<StoreStateEntity> smsCodeByCode(@Header("storeToken") String storeToken, @Body Map<String, Object> body);

    //皖豆支付 body: phone, shopId, pay, payPassword, code
    @POST("api/store/pay/wandouPayByShop")
    Observable<StoreStateEntity> wandouPayByShop(@Header("storeToken") String storeToken, @Body Map<String, Object> body);

    //交易记录 body: keyword, page, size
    @POST("api/store/record/listByTransactionDetailUser")
    Observable<StoreRecordPageEntity> listByTransactionDetailUser(@Header("storeToken") String storeToken,
                                                                 @Body Map<String, Object> body);
}
