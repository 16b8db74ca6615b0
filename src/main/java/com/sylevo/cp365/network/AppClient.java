package com.sylevo.cp365.network;

import android.content.Context;
import android.text.TextUtils;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.MGServerConfig;
import com.sylevo.cp365.util.CaiboSetting;

import java.util.concurrent.Executor;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The app's client of its backend. Each call is a GET (an upload a multipart POST) on the path
 * named after the method, its arguments as query parameters, and gives an Observable of the
 * reply. The base URL is the setting "cp365.baseUrl" (a system property), by default the
 * backend that the app names.
 */
public class AppClient {
    public static final String DEFAULT_BASE_URL = "http://app.example";
    private static AppClient instance;

    private final String baseUrl;
    private final Api api;
    private String sessionId;

    /** Runs each call on the thread that subscribes to it: bindObservable subscribes on io. */
    private static final Executor SUBSCRIBING_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    public static synchronized AppClient getInstance() {
        String url = System.getProperty("cp365.baseUrl", DEFAULT_BASE_URL);
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new AppClient(url);
        }
        return instance;
    }

    private AppClient(String baseUrl) {
        this.baseUrl = baseUrl;
        api = new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setExecutors(SUBSCRIBING_THREAD, SUBSCRIBING_THREAD)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        if (!TextUtils.isEmpty(sessionId)) {
                            request.addHeader("sessionId", sessionId);
                        }
                        String token = CaiboApp.getInstance() == null ? null : CaiboApp.getInstance().getAccesstoken();
                        if (!TextUtils.isEmpty(token)) {
                            request.addHeader("token", token);
                        }
                    }
                })
                .build()
                .create(Api.class);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** Runs the call off the main thread and hands its reply, or its failure, to the main thread. */
    public <T> void bindObservable(Observable<T> observable, Context context, Action1<T> onNext, Action1<Throwable> onError) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /** Fetches the server configuration and keeps the values that the screens read as settings. */
    public void getServerConfig() {
        final Context context = CaiboApp.getContext();
        bindObservable(api.getServerConfig(), context, new Action1<MGServerConfig>() {
            @Override
            public void call(MGServerConfig config) {
                if (!"0000".equals(config.getCode()) || config.getData() == null) {
                    return;
                }
                MGServerConfig.DataEntity data = config.getData();
                CaiboSetting.setStringAttr(context, "onlineKfUrl", data.onlineKfUrl);
                CaiboSetting.setStringAttr(context, "onlineConsultation", data.getOnlineConsultation());
                CaiboSetting.setStringAttr(context, "ghHomeService", data.getGhHomeService());
                CaiboSetting.setStringAttr(context, "ghHomeZxwz", data.getGhHomeZxwz());
                CaiboSetting.setStringAttr(context, "ghHomeJxbx", data.getGhHomeJxbx());
                CaiboSetting.setStringAttr(context, "ghHomeHwsz", data.getGhHomeHwsz());
                CaiboSetting.setStringAttr(context, "registerMoble", data.getRegisterMoble());
                CaiboSetting.setStringAttr(context, "registerMoble_status", data.getFlagComplain400());
                CaiboSetting.setStringAttr(context, "guahaotousu", data.ComplainPhone);
                CaiboSetting.setStringAttr(context, "guahaotousu_status", data.getFlagComplainPhone());
                CaiboSetting.setStringAttr(context, "guahaoemail", data.ComplainEmail);
                CaiboSetting.setStringAttr(context, "guahaoemail_status", data.getFlagComplainEmail());
            }
        }, new ErrorAction(null));
    }

    public Observable<BannarData> getBannar() {
        return api.getBannar();
    }

    // --- calls of the sign-in and web area ---

    // --- end of the sign-in and web area ---

    // --- calls of the search area ---

    // --- end of the search area ---

    // --- calls of the booking area ---

    // --- end of the booking area ---

    // --- calls of the orders area ---

    // --- end of the orders area ---

    // --- calls of the insurance area ---

    // --- end of the insurance area ---

    // --- calls of the personal centre area ---

    // --- end of the personal centre area ---

    // --- calls of the start and main area ---
    public Observable<com.sylevo.cp365.caibodata.StartADPicData> getStartADPic(String advertisementPageId, String positionCode) {
        return api.getStartADPic(advertisementPageId, positionCode);
    }

    public Observable<com.sylevo.cp365.caibodata.CountADPicData> countStartADPic(String adId, String adType) {
        return api.countStartADPic(adId, adType);
    }

    /** Registers this device (its id, the app's version and channel) with the backend. */
    public Observable<com.sylevo.cp365.caibodata.BaseData> getInsertUcMacCode() {
        CaiboApp app = CaiboApp.getInstance();
        String macCode = app.getMacCode();
        return api.getInsertUcMacCode(macCode == null ? "" : macCode, app.getVersionName(), app.getSid());
    }

    public Observable<com.sylevo.cp365.caibodata.UserData> getUserInfo(String userId) {
        return api.getUserInfo(userId);
    }

    /** The signed-in user's order counts. */
    public Observable<com.sylevo.cp365.caibodata.OrderRecommendationData> getOrderRecommendation() {
        com.sylevo.cp365.caibodata.Account account = CaiboApp.getInstance().getCurrentAccount();
        return api.getOrderRecommendation(account == null ? "" : account.userId);
    }

    public Observable<com.sylevo.cp365.caibodata.MessageNoticeNo> getMessageNoticeNo(String userId) {
        return api.getMessageNoticeNo(userId);
    }

    public Observable<com.sylevo.cp365.caibodata.UpdateData> getUpdate(String version) {
        return api.getUpdate(version);
    }

    public Observable<com.sylevo.cp365.caibodata.HomeScreenAdData> getADSInterstitial(String adType, String status, String position) {
        return api.getADSInterstitial(adType, status, position);
    }

    public Observable<com.sylevo.cp365.caibodata.FeedBackData> getUpdateMessageForNotify(String msgId) {
        return api.getUpdateMessageForNotify(msgId);
    }

    public Observable<com.sylevo.cp365.caibodata.CheckOperateData> checkOperateData() {
        return api.checkOperateData();
    }

    public Observable<com.sylevo.cp365.caibodata.HospitalRankListData> getGhHospitalRankList(String provinceCode, String cityCode, String pageNo, String pageSize) {
        return api.getGhHospitalRankList(provinceCode, cityCode, pageNo, pageSize);
    }

    public Observable<com.sylevo.cp365.caibodata.HospitalRankListData> getGhHospitalRecommend(String cityCode, String pageNo, String pageSize) {
        return api.getGhHospitalRecommend(cityCode, pageNo, pageSize);
    }

    public Observable<com.sylevo.cp365.caibodata.TzServiceData> getServicesLinkData(String screenHeight) {
        return api.getServicesLinkData(screenHeight);
    }

    public Observable<com.sylevo.cp365.caibodata.RegisterData> doBoundPhone(String mobile, String password, String authCode, String codeId,
                                                 String reference, String userType, String loginSource, String thirdLoginId) {
        return api.doBoundPhone(mobile, password, authCode, codeId, reference, userType, loginSource, thirdLoginId);
    }

    /** The IM token of a user, as the backend's raw reply text. */
    public Observable<retrofit.mime.TypedString> getRongToken(String userId, String name, String portraitUri) {
        return api.getRongToken(userId, name, portraitUri).map(new rx.functions.Func1<retrofit.client.Response, retrofit.mime.TypedString>() {
            @Override
            public retrofit.mime.TypedString call(retrofit.client.Response response) {
                try {
                    java.io.InputStream in = response.getBody().in();
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    return new retrofit.mime.TypedString(out.toString("UTF-8"));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** The push messages waiting for userId (the app's own push client). */
    public Observable<com.sylevo.cp365.caibodata.PushMessageData> getPushMessages(String userId) {
        return api.getPushMessages(userId);
    }

    /** Acknowledges the push message packetId sent by from. */
    public Observable<com.sylevo.cp365.caibodata.BaseData> pushFeedBack(String packetId, String from) {
        return api.pushFeedBack(packetId, from);
    }

    // --- end of the start and main area ---

    /** The backend's paths, one for each call above. */
    interface Api {
        @GET("/getServerConfig")
        Observable<MGServerConfig> getServerConfig();

        @GET("/getBannar")
        Observable<BannarData> getBannar();

        // --- paths of the sign-in and web area ---

        // --- end of the sign-in and web area ---

        // --- paths of the search area ---

        // --- end of the search area ---

        // --- paths of the booking area ---

        // --- end of the booking area ---

        // --- paths of the orders area ---

        // --- end of the orders area ---

        // --- paths of the insurance area ---

        // --- end of the insurance area ---

        // --- paths of the personal centre area ---

        // --- end of the personal centre area ---

        // --- paths of the start and main area ---
        @GET("/getStartADPic")
        Observable<com.sylevo.cp365.caibodata.StartADPicData> getStartADPic(@Query("advertisementPageId") String advertisementPageId, @Query("positionCode") String positionCode);

        @GET("/countStartADPic")
        Observable<com.sylevo.cp365.caibodata.CountADPicData> countStartADPic(@Query("adId") String adId, @Query("adType") String adType);

        @GET("/getInsertUcMacCode")
        Observable<com.sylevo.cp365.caibodata.BaseData> getInsertUcMacCode(@Query("macCode") String macCode, @Query("version") String version, @Query("sid") String sid);

        @GET("/getUserInfo")
        Observable<com.sylevo.cp365.caibodata.UserData> getUserInfo(@Query("userId") String userId);

        @GET("/getOrderRecommendation")
        Observable<com.sylevo.cp365.caibodata.OrderRecommendationData> getOrderRecommendation(@Query("userId") String userId);

        @GET("/getMessageNoticeNo")
        Observable<com.sylevo.cp365.caibodata.MessageNoticeNo> getMessageNoticeNo(@Query("userId") String userId);

        @GET("/getUpdate")
        Observable<com.sylevo.cp365.caibodata.UpdateData> getUpdate(@Query("version") String version);

        @GET("/getADSInterstitial")
        Observable<com.sylevo.cp365.caibodata.HomeScreenAdData> getADSInterstitial(@Query("adType") String adType, @Query("status") String status, @Query("position") String position);

        @GET("/getUpdateMessageForNotify")
        Observable<com.sylevo.cp365.caibodata.FeedBackData> getUpdateMessageForNotify(@Query("msgId") String msgId);

        @GET("/checkOperateData")
        Observable<com.sylevo.cp365.caibodata.CheckOperateData> checkOperateData();

        @GET("/getGhHospitalRankList")
        Observable<com.sylevo.cp365.caibodata.HospitalRankListData> getGhHospitalRankList(@Query("provinceCode") String provinceCode, @Query("cityCode") String cityCode,
                                                               @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

        @GET("/getGhHospitalRecommend")
        Observable<com.sylevo.cp365.caibodata.HospitalRankListData> getGhHospitalRecommend(@Query("cityCode") String cityCode, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

        @GET("/getServicesLinkData")
        Observable<com.sylevo.cp365.caibodata.TzServiceData> getServicesLinkData(@Query("screenHeight") String screenHeight);

        @GET("/doBoundPhone")
        Observable<com.sylevo.cp365.caibodata.RegisterData> doBoundPhone(@Query("mobile") String mobile, @Query("password") String password, @Query("authCode") String authCode,
                                              @Query("codeId") String codeId, @Query("reference") String reference, @Query("userType") String userType,
                                              @Query("loginSource") String loginSource, @Query("thirdLoginId") String thirdLoginId);

        @GET("/getRongToken")
        Observable<retrofit.client.Response> getRongToken(@Query("userId") String userId, @Query("name") String name, @Query("portraitUri") String portraitUri);

        @GET("/getPushMessages")
        Observable<com.sylevo.cp365.caibodata.PushMessageData> getPushMessages(@Query("userId") String userId);

        @GET("/pushFeedBack")
        Observable<com.sylevo.cp365.caibodata.BaseData> pushFeedBack(@Query("packetId") String packetId, @Query("from") String from);

        // --- end of the start and main area ---
    }
}
