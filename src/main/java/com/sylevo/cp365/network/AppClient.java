/*
 * Gives the app one Retrofit-backed client for its backend: an inner Api interface maps each path
 * to an RxJava Observable, and the public methods mostly forward their arguments to it unchanged.
 * A few methods reshape data first: they serialize a persons list to JSON, wrap a file path as a
 * JPEG upload, read the signed-in account or device fields from CaiboApp, or read a raw reply body
 * into a string. getInstance keeps a single client and rebuilds it whenever the base URL property
 * no longer matches. Every request passes through an interceptor that adds sessionId and token
 * headers when they are set. Callers hand a returned Observable to bindObservable, which works on
 * the io scheduler and delivers on the main thread; getServerConfig does this itself and stores
 * the reply in CaiboSetting.
 */
package com.sylevo.cp365.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AllDepartmentData;
import com.sylevo.cp365.caibodata.AppointmentOrderData;
import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.CheckOperateData;
import com.sylevo.cp365.caibodata.CommonDiseaseData;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.caibodata.CreateVoucherData;
import com.sylevo.cp365.caibodata.DoctorDetailData;
import com.sylevo.cp365.caibodata.DoctorHomePageData;
import com.sylevo.cp365.caibodata.DoctorWordData;
import com.sylevo.cp365.caibodata.EvaluationsData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.HomeScreenAdData;
import com.sylevo.cp365.caibodata.HospitalAllDept;
import com.sylevo.cp365.caibodata.HospitalDetailData;
import com.sylevo.cp365.caibodata.HospitalHotDept;
import com.sylevo.cp365.caibodata.HospitalRankListData;
import com.sylevo.cp365.caibodata.InsuranceBeibaoData;
import com.sylevo.cp365.caibodata.InsuranceListData;
import com.sylevo.cp365.caibodata.InsuranceMoneyData;
import com.sylevo.cp365.caibodata.InsuranceOrderStateData;
import com.sylevo.cp365.caibodata.InsuranceOrderdetailData;
import com.sylevo.cp365.caibodata.InsurancePayData;
import com.sylevo.cp365.caibodata.InsuranceWorkData;
import com.sylevo.cp365.caibodata.InsuranceWriteInfoData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.MGServerConfig;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.MakeInsuranceOrderData;
import com.sylevo.cp365.caibodata.MallGoodDetailData;
import com.sylevo.cp365.caibodata.MessageNoticeNo;
import com.sylevo.cp365.caibodata.MyDoctorListData;
import com.sylevo.cp365.caibodata.OrderRecommendationData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.PushMessageData;
import com.sylevo.cp365.caibodata.RecommendDoctorResponseData;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.caibodata.SearchData;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.caibodata.StartADPicData;
import com.sylevo.cp365.caibodata.TipsContentData;
import com.sylevo.cp365.caibodata.TypeDiseaseData;
import com.sylevo.cp365.caibodata.TzInsuranceData;
import com.sylevo.cp365.caibodata.TzServiceData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.util.CaiboSetting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The app's client of its backend. Each call is a GET (an upload a multipart POST) on the path
 * named after the method, its arguments as query parameters, and gives an Observable of the
 * reply. The base URL is the setting "cp365.baseUrl" (a system property), by default the
 * backend that the app names.
 */
public class AppClient {
    /**
     * getInstance falls back to this only when the system property is absent; every relative path
     * in Api is appended to whichever base URL is chosen.
     */
    public static final String DEFAULT_BASE_URL = "http://app.example";
    /**
     * Read and replaced only inside the synchronized getInstance, so two threads cannot each build
     * their own client at the same moment.
     */
    private static AppClient instance;

    /**
     * Kept so getInstance can tell whether this cached client was built for the URL now in the
     * system property.
     */
    private final String baseUrl;
    /**
     * The Retrofit-generated implementation of Api, built once per instance in the constructor;
     * every public call below goes through it.
     */
    private final Api api;
    /**
     * Read by the interceptor each time a request is built, so a value set through setSessionId
     * applies to every later request of this instance. A client rebuilt by getInstance starts
     * again with null.
     */
    private String sessionId;

    /** Runs each call on the thread that subscribes to it: bindObservable subscribes on io. */
    private static final Executor SUBSCRIBING_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Running the command inline makes Retrofit do the HTTP exchange, and deliver its
            // result, on whatever thread subscribed. A subscription made directly on the Android
            // main thread would therefore do network work there, so subscribe through
            // bindObservable or with an explicit subscribeOn.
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

    /**
     * Private so that clients are only made through getInstance, which pairs each one with the URL
     * it caches.
     */
    private AppClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // Both executors passed to setExecutors are the inline one above, for the HTTP call and
        // for the callback, so no Retrofit thread pool is used at all.
        api = new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setExecutors(SUBSCRIBING_THREAD, SUBSCRIBING_THREAD)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // TextUtils.isEmpty is true for both null and "", so in neither case is a
                        // sessionId header sent, rather than an empty one.
                        if (!TextUtils.isEmpty(sessionId)) {
                            request.addHeader("sessionId", sessionId);
                        }
                        // The token is fetched on each request rather than stored, so a token
                        // changed in CaiboApp applies to the next call without rebuilding the
                        // client. If CaiboApp has no instance yet, the header is left out.
                        String token = CaiboApp.getInstance() == null ? null : CaiboApp.getInstance().getAccesstoken();
                        if (!TextUtils.isEmpty(token)) {
                            request.addHeader("token", token);
                        }
                    }
                })
                .build()
                .create(Api.class);
    }

    /**
     * Takes effect for requests built after this call; passing null or "" stops the header from
     * being sent.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** Runs the call off the main thread and hands its reply, or its failure, to the main thread. */
    public <T> void bindObservable(Observable<T> observable, Context context, Action1<T> onNext, Action1<Throwable> onError) {
        // subscribeOn moves the subscription, and with the inline executor the whole HTTP call,
        // onto the io scheduler; observeOn then posts onNext and onError to the main thread so the
        // actions may touch views. Each call subscribes anew, so binding the same Observable twice
        // sends the request twice.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /** Fetches the server configuration and keeps the values that the screens read as settings. */
    public void getServerConfig() {
        // The application context is captured before the request so the reply handler can still
        // write settings after the calling screen has gone.
        final Context context = CaiboApp.getContext();
        bindObservable(api.getServerConfig(), context, new Action1<MGServerConfig>() {
            @Override
            public void call(MGServerConfig config) {
                // Only a reply whose code is exactly "0000" and which carries data is stored.
                // Example: code "1001", or "0000" with null data, returns here and the values
                // saved by an earlier call stay as they were.
                if (!"0000".equals(config.getCode()) || config.getData() == null) {
                    return;
                }
                MGServerConfig.DataEntity data = config.getData();
                // Each value is written under a fixed key string; those keys are what readers of
                // CaiboSetting look up, so renaming one here breaks them. A null field is handed
                // to setStringAttr as it is.
                CaiboSetting.setStringAttr(context, "onlineKfUrl", data.onlineKfUrl);
                CaiboSetting.setStringAttr(context, "onlineConsultation", data.getOnlineConsultation());
                CaiboSetting.setStringAttr(context, "ghHomeService", data.getGhHomeService());
                CaiboSetting.setStringAttr(context, "ghHomeZxwz", data.getGhHomeZxwz());
                CaiboSetting.setStringAttr(context, "ghHomeJxbx", data.getGhHomeJxbx());
                CaiboSetting.setStringAttr(context, "ghHomeHwsz", data.getGhHomeHwsz());
                CaiboSetting.setStringAttr(context, "registerMoble", data.getRegisterMoble());
                // The "_status" keys pair a contact value with a flag from the reply:
                // registerMoble with flagComplain400, guahaotousu with flagComplainPhone and
                // guahaoemail with flagComplainEmail.
                CaiboSetting.setStringAttr(context, "registerMoble_status", data.getFlagComplain400());
                CaiboSetting.setStringAttr(context, "guahaotousu", data.ComplainPhone);
                CaiboSetting.setStringAttr(context, "guahaotousu_status", data.getFlagComplainPhone());
                CaiboSetting.setStringAttr(context, "guahaoemail", data.ComplainEmail);
                CaiboSetting.setStringAttr(context, "guahaoemail_status", data.getFlagComplainEmail());
            }
        }, new ErrorAction(null));
    }

    /**
     * Like every forwarding method here, returns an Observable that sends nothing until
     * subscribed, and sends one request per subscription.
     */
    public Observable<BannarData> getBannar() {
        return api.getBannar();
    }

    public Observable<LoginData> getLogin(String mobile, String password,
                                          String cityCode) {
        return api.getLogin(mobile, password, cityCode);
    }

    /** Changes the user's profile; an empty value leaves its field as it is. */
    public Observable<BaseData> updateUserInfo(String userId, String nickName, String userRealName,
                                               String userSex, String userAge, String userHeadPicUrl,
                                               String userIdCardNo, String userMobile, String height,
                                               String weight, String userName, String userType) {
        // Twelve String parameters are forwarded in declared order; since all share one type,
        // swapping two at a call site still compiles. A null value is omitted from the query,
        // while "" is sent as an empty parameter.
        return api.updateUserInfo(userId, nickName, userRealName, userSex, userAge, userHeadPicUrl,
                userIdCardNo, userMobile, height, weight, userName, userType);
    }

    public Observable<MallGoodDetailData> mallGoodDetail(String goodId) {
        // goodId goes out as the single "goodId" query parameter.
        return api.mallGoodDetail(goodId);
    }

    /** The unified search of every type: hospitals, doctors, departments and diseases. */
    public Observable<SearchNewHosAndDocData> getCCGhSjHospitalsDataNew(String keyword, String cityCode, String areaCode, String pageNo, String pageSize) {
        // Same path as the six-argument overload, but sends no "type" parameter at all.
        return api.getCCGhSjHospitalsDataNew(keyword, cityCode, areaCode, pageNo, pageSize);
    }

    /** The unified search of one type: "1" hospitals, "2" doctors, "3" departments, "4" diseases. */
    public Observable<SearchNewHosAndDocData> getCCGhSjHospitalsDataNew(String keyword, String cityCode, String areaCode, String pageNo, String pageSize, String type) {
        // Differs from the overload above only by the extra "type" query parameter.
        return api.getCCGhSjHospitalsDataNew(keyword, cityCode, areaCode, pageNo, pageSize, type);
    }

    /** Carers of one role (and profession) by keyword; location is "longitude_latitude". */
    public Observable<SearchData> getSearchMedicalByKeyWord(String userId, String keyword, String roleId, String professionId, String location, int pageSize, int pageNo) {
        // Takes pageSize before pageNo, the reverse of most calls here; the two ints are sent as
        // decimal strings, so swapping them at a call site still compiles.
        return api.getSearchMedicalByKeyWord(userId, keyword, roleId, professionId, location, pageSize, pageNo);
    }

    public Observable<RoleData> getRoleList() {
        return api.getRoleList();
    }

    public Observable<HospitalRankListData> getGhHospitalRecommendNew(String cityCode, String pageNo, String pageSize,
            String searchType, String firstDeptId, String secondDeptId, String diseaseId) {
        // Page numbers and sizes are Strings here, not ints as in getMyDoctorList, and are sent
        // exactly as given.
        return api.getGhHospitalRecommendNew(cityCode, pageNo, pageSize, searchType, firstDeptId, secondDeptId, diseaseId);
    }

    public Observable<HospitalDetailData> getGhHospitalInfo(String hospitalId, String searchType, String firstDeptId,
            String secondDeptId, String diseaseId) {
        // Shares the searchType, firstDeptId, secondDeptId and diseaseId parameters with
        // getGhHospitalRecommendNew, so the same selection can be passed on from the list to a
        // hospital's detail.
        return api.getGhHospitalInfo(hospitalId, searchType, firstDeptId, secondDeptId, diseaseId);
    }

    public Observable<RecommendDoctorResponseData> getGhDoctorsRecommend(String cityCode, String pageNo, String pageSize) {
        return api.getGhDoctorsRecommend(cityCode, pageNo, pageSize);
    }

    public Observable<DoctorDetailData> getGhDoctorsDetailData(String doctorId, String doctorType) {
        return api.getGhDoctorsDetailData(doctorId, doctorType);
    }

    /** Reviews of a doctor from the start-th (1-based), of type "4" all, "3" good, "2" middle, "1" bad. */
    public Observable<EvaluationsData> getDoctorCommentInfo(String doctorId, int start, int pageSize, String type,
            String resourceType) {
        // start and pageSize are ints, sent in decimal.
        return api.getDoctorCommentInfo(doctorId, start, pageSize, type, resourceType);
    }

    public Observable<DoctorWordData> getHomeCareMessage(String patientInfoId, String monitorId, String pageNo,
            String pageSize) {
        return api.getHomeCareMessage(patientInfoId, monitorId, pageNo, pageSize);
    }

    public Observable<HospitalAllDept> getHospitalAllDept() {
        return api.getHospitalAllDept();
    }

    public Observable<AllDepartmentData> getAllDepartmentData() {
        return api.getAllDepartmentData();
    }

    public Observable<TypeDiseaseData> getTypeDisease() {
        return api.getTypeDisease();
    }

    public Observable<HospitalHotDept> getHospitalHotDept(String type) {
        return api.getHospitalHotDept(type);
    }

    public Observable<CommonDiseaseData> getCommonDisease() {
        return api.getCommonDisease();
    }

    public Observable<PatientListData> getPatientList(String userId, String roleCode, String serviceCode,
                                                      String serviceAcode, String queryFlag) {
        // Five String filters forwarded in order; whichever are null are left out of the query.
        return api.getPatientList(userId, roleCode, serviceCode, serviceAcode, queryFlag);
    }

    /** Adds a patient of the user, or changes the one patientId names. */
    public Observable<BaseData> savePatientInfo(String userId, String patientId, String realName, String sex,
            String birthDate, String relationship, String idcardNo, String mobile, String district) {
        // Nine String fields forwarded in declared order; patientId is the only one that picks
        // which record the backend changes.
        return api.savePatientInfo(userId, patientId, realName, sex, birthDate, relationship, idcardNo, mobile, district);
    }

    public Observable<BaseData> deletePatientInfo(String userId, String patientId) {
        // Both ids are sent; userId goes with patientId on the request.
        return api.deletePatientInfo(userId, patientId);
    }

    /** Makes a registration escort order (role "003") that waits for payment. */
    public Observable<AppointmentOrderData> makeAppointmentOrder(String userId, String hospitalId, String hospitalName,
            String firstDeptId, String secondDeptId, String departName, String doctorId, String doctorName,
            String diseaseName, String numberType, String serviceDate, String serviceTime, String patientId,
            String patientName, String idcardNo, String mobile, String addService, String address, String remark,
            String resourceClickType) {
        // Twenty String parameters forwarded positionally to the Api method of the same shape.
        // Keep call sites in this order: a swapped pair, such as doctorId and doctorName, still
        // compiles and reaches the backend under the wrong name.
        return api.makeAppointmentOrder(userId, hospitalId, hospitalName, firstDeptId, secondDeptId, departName, doctorId,
                doctorName, diseaseName, numberType, serviceDate, serviceTime, patientId, patientName, idcardNo, mobile,
                addService, address, remark, resourceClickType);
    }

    public Observable<MakeAppointmentDetailData> getMakeAppointmentDetailData(String orderId, String type) {
        return api.getMakeAppointmentDetailData(orderId, type);
    }

    public Observable<CreateVoucherData> getCreateVoucher(String userId, String activityId, String couponId, String money, String limitMoney, String endDate, String source, String shareId, String orderId) {
        // Nine Strings forwarded in order; money and limitMoney are sent as the caller formats
        // them, with no parsing here.
        return api.getCreateVoucher(userId, activityId, couponId, money, limitMoney, endDate, source, shareId, orderId);
    }

    public Observable<UnReadMsgNumData> selectOrderResource(String userId, String serverUserId, String orderId) {
        // Returns UnReadMsgNumData, the same type the reply is parsed into whatever this path
        // returns.
        return api.selectOrderResource(userId, serverUserId, orderId);
    }

    public Observable<TipsContentData> getOrderRemarks(String roleType) {
        return api.getOrderRemarks(roleType);
    }

    public Observable<MyDoctorListData> getMyDoctorList(String userId, int pageNo, int pageSize) {
        // ints sent as decimal query values.
        return api.getMyDoctorList(userId, pageNo, pageSize);
    }

    public Observable<DoctorHomePageData> getPatientWithInfo(String serverUserId, String userId, String macCode) {
        // getPatientWithInfo, getNurseInfo and getDoctorInfo all parse into DoctorHomePageData,
        // but each hits its own path with its own parameters.
        return api.getPatientWithInfo(serverUserId, userId, macCode);
    }

    public Observable<DoctorHomePageData> getNurseInfo(String nurseId, String userId, String macCode) {
        return api.getNurseInfo(nurseId, userId, macCode);
    }

    public Observable<DoctorHomePageData> getDoctorInfo(String userId, String doctorId) {
        return api.getDoctorInfo(userId, doctorId);
    }

    public Observable<ServiceItemData> getItemData(String roleCode, String serviceCode, String cityCode) {
        return api.getItemData(roleCode, serviceCode, cityCode);
    }

    public Observable<AskListData> getMyOrderList(String userId, String queryStatus, int pageNo, int pageSize) {
        // queryStatus picks the order list; pageNo and pageSize are ints.
        return api.getMyOrderList(userId, queryStatus, pageNo, pageSize);
    }

    public Observable<MakeAppointmentDetailData> payOrder(String orderId, String userId, String payType) {
        // Parses the reply as MakeAppointmentDetailData, the same type
        // getMakeAppointmentDetailData returns.
        return api.payOrder(orderId, userId, payType);
    }

    public Observable<BaseData> evaluateOrder(String userId, String orderId, String serverUserId, String type, String score, String content) {
        // score is a String, sent exactly as given.
        return api.evaluateOrder(userId, orderId, serverUserId, type, score, content);
    }

    public Observable<TzInsuranceData> getInsuranceProductList() {
        return api.getInsuranceProductList();
    }

    public Observable<InsuranceListData> getInsuranceList(String userId, int pageNo, int pageSize) {
        // ints sent as decimal query values.
        return api.getInsuranceList(userId, pageNo, pageSize);
    }

    public Observable<InsuranceWriteInfoData> getDistributeRouteGate(String code, String gamyKey) {
        return api.getDistributeRouteGate(code, gamyKey);
    }

    public Observable<AuthCodeData> getAuthCodeSend(String mobile, String registerType, String sendType) {
        return api.getAuthCodeSend(mobile, registerType, sendType);
    }

    public Observable<InsuranceWorkData> getWorkData(String deep, String preId) {
        return api.getWorkData(deep, preId);
    }

    public Observable<InsuranceMoneyData> getInsuranceMoney(String code, String gamyKey, String yxbKey1, String yxbKey2,
                                                            String yxbKey3, ArrayList<InsuranceBeibaoData> persons) {
        // A new Gson turns the list into one JSON array string, which Retrofit URL-encodes into
        // the "persons" parameter. Example: two entries become "[{...},{...}]"; a null list
        // becomes the text "null", which is still sent.
        return api.getInsuranceMoney(code, gamyKey, yxbKey1, yxbKey2, yxbKey3, new Gson().toJson(persons));
    }

    public Observable<MakeInsuranceOrderData> makeInsuranceOrder(String userId, String code, String effectTime,
                                                                 ArrayList<InsuranceBeibaoData> persons, String gamyKey,
                                                                 String yxbKey1, String yxbKey2, String yxbKey3,
                                                                 String authCode, String codeId, String mobile) {
        // persons is serialized the same way as in getInsuranceMoney, here placed fourth in the
        // Api call.
        return api.makeInsuranceOrder(userId, code, effectTime, new Gson().toJson(persons), gamyKey, yxbKey1, yxbKey2, yxbKey3,
                authCode, codeId, mobile);
    }

    public Observable<InsuranceOrderdetailData> getInsuranceOrderDetail(String orderId) {
        return api.getInsuranceOrderDetail(orderId);
    }

    public Observable<InsurancePayData> getInsurancePayContent(String orderId, String payType) {
        return api.getInsurancePayContent(orderId, payType);
    }

    public Observable<InsuranceOrderStateData> refreshOrderState(String orderId) {
        return api.refreshOrderState(orderId);
    }

    public Observable<UserData> getUserInfo(String userId) {
        return api.getUserInfo(userId);
    }

    /** The signed-in user's order counts. */
    public Observable<OrderRecommendationData> getOrderRecommendation() {
        // The account is read when this method runs, not when the Observable is subscribed. With
        // no signed-in account, userId is sent as "" rather than being omitted.
        Account account = CaiboApp.getInstance().getCurrentAccount();
        return api.getOrderRecommendation(account == null ? "" : account.userId);
    }

    public Observable<MessageNoticeNo> getMessageNoticeNo(String userId) {
        return api.getMessageNoticeNo(userId);
    }

    /** Uploads the picture at path for the service named; the reply gives its URL. */
    public Observable<UploadPicData> uploadPicNew(String path, String serviceName, String serviceId) {
        // The content type is always "image/jpeg", whatever the file holds. The file is read only
        // when the request body is written, on subscription, so a bad path fails through the
        // Observable's error rather than here.
        return api.uploadPicNew(new TypedFile("image/jpeg", new File(path)), serviceName, serviceId);
    }

    public Observable<StartADPicData> getStartADPic(String advertisementPageId, String positionCode) {
        return api.getStartADPic(advertisementPageId, positionCode);
    }

    public Observable<CountADPicData> countStartADPic(String adId, String adType) {
        return api.countStartADPic(adId, adType);
    }

    /** Registers this device (its id, the app's version and channel) with the backend. */
    public Observable<BaseData> getInsertUcMacCode() {
        CaiboApp app = CaiboApp.getInstance();
        // A null macCode becomes "" so the parameter is still sent; versionName and sid are passed
        // as they are, and a null one is left out.
        String macCode = app.getMacCode();
        return api.getInsertUcMacCode(macCode == null ? "" : macCode, app.getVersionName(), app.getSid());
    }

    public Observable<UpdateData> getUpdate(String version) {
        return api.getUpdate(version);
    }

    public Observable<HomeScreenAdData> getADSInterstitial(String adType, String status, String position) {
        return api.getADSInterstitial(adType, status, position);
    }

    public Observable<FeedBackData> getUpdateMessageForNotify(String msgId) {
        return api.getUpdateMessageForNotify(msgId);
    }

    public Observable<CheckOperateData> checkOperateData() {
        return api.checkOperateData();
    }

    public Observable<HospitalRankListData> getGhHospitalRankList(String provinceCode, String cityCode, String pageNo, String pageSize) {
        return api.getGhHospitalRankList(provinceCode, cityCode, pageNo, pageSize);
    }

    public Observable<HospitalRankListData> getGhHospitalRecommend(String cityCode, String pageNo, String pageSize) {
        return api.getGhHospitalRecommend(cityCode, pageNo, pageSize);
    }

    public Observable<TzServiceData> getServicesLinkData(String screenHeight) {
        return api.getServicesLinkData(screenHeight);
    }

    public Observable<RegisterData> doBoundPhone(String mobile, String password, String authCode, String codeId,
                                                 String reference, String userType, String loginSource, String thirdLoginId) {
        return api.doBoundPhone(mobile, password, authCode, codeId, reference, userType, loginSource, thirdLoginId);
    }

    /** The IM token of a user, as the backend's raw reply text. */
    public Observable<TypedString> getRongToken(String userId, String name, String portraitUri) {
        // Api returns the raw Response for this path, so no converter runs on the body; map turns
        // it into text.
        return api.getRongToken(userId, name, portraitUri).map(new Func1<Response, TypedString>() {
            @Override
            public TypedString call(Response response) {
                try {
                    // The stream comes from the reply body.
                    InputStream in = response.getBody().in();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Copies in chunks of up to 4096 bytes until read returns -1 at end of stream.
                    // Example: a 10000-byte body arrives as reads of 4096, 4096 and 1808 bytes.
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    // Decodes the bytes as UTF-8.
                    return new TypedString(out.toString("UTF-8"));
                } catch (IOException e) {
                    // map cannot throw a checked exception, so the IOException is wrapped; RxJava
                    // then delivers it to the subscriber's onError.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** The push messages waiting for userId (the app's own push client). */
    public Observable<PushMessageData> getPushMessages(String userId) {
        // userId is the only parameter sent.
        return api.getPushMessages(userId);
    }

    /** Acknowledges the push message packetId sent by from. */
    public Observable<BaseData> pushFeedBack(String packetId, String from) {
        // packetId and from go out as query parameters of the same names.
        return api.pushFeedBack(packetId, from);
    }

    /** The backend's paths, one for each call above. */
    interface Api {
        @GET("/getServerConfig")
        Observable<MGServerConfig> getServerConfig();

        @GET("/getBannar")
        Observable<BannarData> getBannar();

        /**
         * A null argument is omitted from the query string.
         */
        @GET("/getLogin")
        Observable<LoginData> getLogin(
                @Query("mobile") String mobile, @Query("password") String password,
                @Query("cityCode") String cityCode);

        @GET("/updateUserInfo")
        Observable<BaseData> updateUserInfo(@Query("userId") String userId,
                                            @Query("nickName") String nickName,
                                            @Query("userRealName") String userRealName,
                                            @Query("userSex") String userSex,
                                            @Query("userAge") String userAge,
                                            @Query("userHeadPicUrl") String userHeadPicUrl,
                                            @Query("userIdCardNo") String userIdCardNo,
                                            @Query("userMobile") String userMobile,
                                            @Query("height") String height,
                                            @Query("weight") String weight,
                                            @Query("userName") String userName,
                                            @Query("userType") String userType);

        @GET("/mallGoodDetail")
        Observable<MallGoodDetailData> mallGoodDetail(
                @Query("goodId") String goodId);

        /**
         * This method and the next one map to the same path; only the "type" query parameter
         * differs.
         */
        @GET("/getCCGhSjHospitalsDataNew")
        Observable<SearchNewHosAndDocData> getCCGhSjHospitalsDataNew(@Query("keyword") String keyword, @Query("cityCode") String cityCode, @Query("areaCode") String areaCode, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

        @GET("/getCCGhSjHospitalsDataNew")
        Observable<SearchNewHosAndDocData> getCCGhSjHospitalsDataNew(@Query("keyword") String keyword, @Query("cityCode") String cityCode, @Query("areaCode") String areaCode, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("type") String type);

        /**
         * ints are written into the URL as decimal text.
         */
        @GET("/getSearchMedicalByKeyWord")
        Observable<SearchData> getSearchMedicalByKeyWord(@Query("userId") String userId, @Query("keyword") String keyword, @Query("roleId") String roleId, @Query("professionId") String professionId, @Query("location") String location, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

        @GET("/getRoleList")
        Observable<RoleData> getRoleList();

        @GET("/getGhHospitalRecommendNew")
        Observable<HospitalRankListData> getGhHospitalRecommendNew(@Query("cityCode") String cityCode,
                @Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("searchType") String searchType,
                @Query("firstDeptId") String firstDeptId, @Query("secondDeptId") String secondDeptId,
                @Query("diseaseId") String diseaseId);

        @GET("/getGhHospitalInfo")
        Observable<HospitalDetailData> getGhHospitalInfo(@Query("hospitalId") String hospitalId,
                @Query("searchType") String searchType, @Query("firstDeptId") String firstDeptId,
                @Query("secondDeptId") String secondDeptId, @Query("diseaseId") String diseaseId);

        @GET("/getGhDoctorsRecommend")
        Observable<RecommendDoctorResponseData> getGhDoctorsRecommend(@Query("cityCode") String cityCode,
                @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

        @GET("/getGhDoctorsDetailData")
        Observable<DoctorDetailData> getGhDoctorsDetailData(@Query("doctorId") String doctorId,
                @Query("doctorType") String doctorType);

        @GET("/getDoctorCommentInfo")
        Observable<EvaluationsData> getDoctorCommentInfo(@Query("doctorId") String doctorId, @Query("start") int start,
                @Query("pageSize") int pageSize, @Query("type") String type, @Query("resourceType") String resourceType);

        @GET("/getHomeCareMessage")
        Observable<DoctorWordData> getHomeCareMessage(@Query("patientInfoId") String patientInfoId,
                @Query("monitorId") String monitorId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

        @GET("/getHospitalAllDept")
        Observable<HospitalAllDept> getHospitalAllDept();

        @GET("/getAllDepartmentData")
        Observable<AllDepartmentData> getAllDepartmentData();

        @GET("/getTypeDisease")
        Observable<TypeDiseaseData> getTypeDisease();

        @GET("/getHospitalHotDept")
        Observable<HospitalHotDept> getHospitalHotDept(@Query("type") String type);

        @GET("/getCommonDisease")
        Observable<CommonDiseaseData> getCommonDisease();

        @GET("/getPatientList")
        Observable<PatientListData> getPatientList(@Query("userId") String userId, @Query("roleCode") String roleCode,
                                                   @Query("serviceCode") String serviceCode,
                                                   @Query("serviceAcode") String serviceAcode,
                                                   @Query("queryFlag") String queryFlag);

        /**
         * All nine fields go in the query string of a GET.
         */
        @GET("/savePatientInfo")
        Observable<BaseData> savePatientInfo(@Query("userId") String userId, @Query("patientId") String patientId,
                @Query("realName") String realName, @Query("sex") String sex, @Query("birthDate") String birthDate,
                @Query("relationship") String relationship, @Query("idcardNo") String idcardNo,
                @Query("mobile") String mobile, @Query("district") String district);

        @GET("/deletePatientInfo")
        Observable<BaseData> deletePatientInfo(@Query("userId") String userId, @Query("patientId") String patientId);

        /**
         * Declares its twenty parameters in the same order as the public makeAppointmentOrder that
         * calls it.
         */
        @GET("/makeAppointmentOrder")
        Observable<AppointmentOrderData> makeAppointmentOrder(@Query("userId") String userId,
                @Query("hospitalId") String hospitalId, @Query("hospitalName") String hospitalName,
                @Query("firstDeptId") String firstDeptId, @Query("secondDeptId") String secondDeptId,
                @Query("departName") String departName, @Query("doctorId") String doctorId,
                @Query("doctorName") String doctorName, @Query("diseaseName") String diseaseName,
                @Query("numberType") String numberType, @Query("serviceDate") String serviceDate,
                @Query("serviceTime") String serviceTime, @Query("patientId") String patientId,
                @Query("patientName") String patientName, @Query("idcardNo") String idcardNo,
                @Query("mobile") String mobile, @Query("addService") String addService, @Query("address") String address,
                @Query("remark") String remark, @Query("resourceClickType") String resourceClickType);

        @GET("/getMakeAppointmentDetailData")
        Observable<MakeAppointmentDetailData> getMakeAppointmentDetailData(@Query("orderId") String orderId, @Query("type") String type);

        @GET("/getCreateVoucher")
        Observable<CreateVoucherData> getCreateVoucher(@Query("userId") String userId, @Query("activityId") String activityId, @Query("couponId") String couponId, @Query("money") String money, @Query("limitMoney") String limitMoney, @Query("endDate") String endDate, @Query("source") String source, @Query("shareId") String shareId, @Query("orderId") String orderId);

        @GET("/selectOrderResource")
        Observable<UnReadMsgNumData> selectOrderResource(@Query("userId") String userId, @Query("serverUserId") String serverUserId, @Query("orderId") String orderId);

        @GET("/getOrderRemarks")
        Observable<TipsContentData> getOrderRemarks(@Query("roleType") String roleType);

        @GET("/getMyDoctorList")
        Observable<MyDoctorListData> getMyDoctorList(@Query("userId") String userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        @GET("/getPatientWithInfo")
        Observable<DoctorHomePageData> getPatientWithInfo(@Query("serverUserId") String serverUserId, @Query("userId") String userId, @Query("macCode") String macCode);

        @GET("/getNurseInfo")
        Observable<DoctorHomePageData> getNurseInfo(@Query("nurseId") String nurseId, @Query("userId") String userId, @Query("macCode") String macCode);

        @GET("/getDoctorInfo")
        Observable<DoctorHomePageData> getDoctorInfo(@Query("userId") String userId, @Query("doctorId") String doctorId);

        @GET("/getItemData")
        Observable<ServiceItemData> getItemData(@Query("roleCode") String roleCode, @Query("serviceCode") String serviceCode, @Query("cityCode") String cityCode);

        @GET("/getMyOrderList")
        Observable<AskListData> getMyOrderList(@Query("userId") String userId, @Query("queryStatus") String queryStatus, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        @GET("/payOrder")
        Observable<MakeAppointmentDetailData> payOrder(@Query("orderId") String orderId, @Query("userId") String userId, @Query("payType") String payType);

        @GET("/evaluateOrder")
        Observable<BaseData> evaluateOrder(@Query("userId") String userId, @Query("orderId") String orderId, @Query("serverUserId") String serverUserId, @Query("type") String type, @Query("score") String score, @Query("content") String content);

        @GET("/getInsuranceProductList")
        Observable<TzInsuranceData> getInsuranceProductList();

        @GET("/getInsuranceList")
        Observable<InsuranceListData> getInsuranceList(@Query("userId") String userId, @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

        @GET("/getDistributeRouteGate")
        Observable<InsuranceWriteInfoData> getDistributeRouteGate(@Query("code") String code, @Query("gamyKey") String gamyKey);

        @GET("/getAuthCodeSend")
        Observable<AuthCodeData> getAuthCodeSend(@Query("mobile") String mobile, @Query("registerType") String registerType,
                                                 @Query("sendType") String sendType);

        @GET("/getWorkData")
        Observable<InsuranceWorkData> getWorkData(@Query("deep") String deep, @Query("preId") String preId);

        /**
         * persons arrives here already as JSON text.
         */
        @GET("/getInsuranceMoney")
        Observable<InsuranceMoneyData> getInsuranceMoney(@Query("code") String code, @Query("gamyKey") String gamyKey,
                                                         @Query("yxbKey1") String yxbKey1, @Query("yxbKey2") String yxbKey2,
                                                         @Query("yxbKey3") String yxbKey3, @Query("persons") String persons);

        /**
         * persons is JSON text built by the public method.
         */
        @GET("/makeInsuranceOrder")
        Observable<MakeInsuranceOrderData> makeInsuranceOrder(@Query("userId") String userId, @Query("code") String code,
                                                              @Query("effectTime") String effectTime,
                                                              @Query("persons") String persons,
                                                              @Query("gamyKey") String gamyKey,
                                                              @Query("yxbKey1") String yxbKey1,
                                                              @Query("yxbKey2") String yxbKey2,
                                                              @Query("yxbKey3") String yxbKey3,
                                                              @Query("authCode") String authCode,
                                                              @Query("codeId") String codeId,
                                                              @Query("mobile") String mobile);

        @GET("/getInsuranceOrderDetail")
        Observable<InsuranceOrderdetailData> getInsuranceOrderDetail(@Query("orderId") String orderId);

        @GET("/getInsurancePayContent")
        Observable<InsurancePayData> getInsurancePayContent(@Query("orderId") String orderId, @Query("payType") String payType);

        @GET("/refreshOrderState")
        Observable<InsuranceOrderStateData> refreshOrderState(@Query("orderId") String orderId);

        @GET("/getUserInfo")
        Observable<UserData> getUserInfo(@Query("userId") String userId);

        @GET("/getOrderRecommendation")
        Observable<OrderRecommendationData> getOrderRecommendation(@Query("userId") String userId);

        @GET("/getMessageNoticeNo")
        Observable<MessageNoticeNo> getMessageNoticeNo(@Query("userId") String userId);

        @Multipart
        @POST("/uploadPicNew")
        Observable<UploadPicData> uploadPicNew(@Part("file") TypedFile file,
                                               @Query("serviceName") String serviceName,
                                               @Query("serviceId") String serviceId);

        @GET("/getStartADPic")
        Observable<StartADPicData> getStartADPic(@Query("advertisementPageId") String advertisementPageId, @Query("positionCode") String positionCode);

        @GET("/countStartADPic")
        Observable<CountADPicData> countStartADPic(@Query("adId") String adId, @Query("adType") String adType);

        @GET("/getInsertUcMacCode")
        Observable<BaseData> getInsertUcMacCode(@Query("macCode") String macCode, @Query("version") String version, @Query("sid") String sid);

        @GET("/getUpdate")
        Observable<UpdateData> getUpdate(@Query("version") String version);

        @GET("/getADSInterstitial")
        Observable<HomeScreenAdData> getADSInterstitial(@Query("adType") String adType, @Query("status") String status, @Query("position") String position);

        @GET("/getUpdateMessageForNotify")
        Observable<FeedBackData> getUpdateMessageForNotify(@Query("msgId") String msgId);

        @GET("/checkOperateData")
        Observable<CheckOperateData> checkOperateData();

        @GET("/getGhHospitalRankList")
        Observable<HospitalRankListData> getGhHospitalRankList(@Query("provinceCode") String provinceCode, @Query("cityCode") String cityCode,
                                                               @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

        @GET("/getGhHospitalRecommend")
        Observable<HospitalRankListData> getGhHospitalRecommend(@Query("cityCode") String cityCode, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

        @GET("/getServicesLinkData")
        Observable<TzServiceData> getServicesLinkData(@Query("screenHeight") String screenHeight);

        @GET("/doBoundPhone")
        Observable<RegisterData> doBoundPhone(@Query("mobile") String mobile, @Query("password") String password, @Query("authCode") String authCode,
                                              @Query("codeId") String codeId, @Query("reference") String reference, @Query("userType") String userType,
                                              @Query("loginSource") String loginSource, @Query("thirdLoginId") String thirdLoginId);

        /**
         * Declaring Response as the element type makes Retrofit skip conversion and hand over the
         * raw reply, which getRongToken reads itself.
         */
        @GET("/getRongToken")
        Observable<Response> getRongToken(@Query("userId") String userId, @Query("name") String name, @Query("portraitUri") String portraitUri);

        @GET("/getPushMessages")
        Observable<PushMessageData> getPushMessages(@Query("userId") String userId);

        /**
         * Both values are sent as query parameters.
         */
        @GET("/pushFeedBack")
        Observable<BaseData> pushFeedBack(@Query("packetId") String packetId, @Query("from") String from);
    }
}
