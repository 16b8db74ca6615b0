package com.sylevo.cp365.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Paths of the start and main screen area, over start.json: the start ad and ad taps, device
 * registration, the version check, the interstitial ads, the operating switches, the home feed
 * (ranked and recommended hospitals of medical.json), the service cards, registration by phone
 * after a third-party login, the IM token, and the app's own push
 * channel (messages waiting for a user, their receipt and read reports).
 */
class StartRoutes {
    static void register(final BackendServer s) {
        s.on("/getStartADPic", r -> {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            for (JsonObject ad : s.store.where("startAds", "positionCode", r.param("positionCode"))) {
                if (Store.text(ad, "beginTime").compareTo(now) <= 0 && Store.text(ad, "endTime").compareTo(now) >= 0) {
                    Map<String, Object> m = pick(ad, "advertisementPageId", "advertisementPageType", "state", "endTime", "adpositionPageJumpUrl");
                    String pic = Store.text(ad, "adpositionPagePictureUrl");
                    m.put("adpositionPagePictureUrl", pic.startsWith("/") ? "http://" + r.headers.get("host") + pic : pic);
                    return BackendServer.ok(m);
                }
            }
            return BackendServer.ok(null);
        });

        s.on("/countStartADPic", r -> {
            JsonObject count = null;
            for (JsonObject c : s.store.where("adClicks", "adId", r.param("adId"))) {
                count = Store.text(c, "adType").equals(r.param("adType")) ? c : count;
            }
            if (count == null) {
                count = new JsonObject();
                count.addProperty("adId", r.param("adId"));
                count.addProperty("adType", r.param("adType"));
                count.addProperty("count", 0);
                s.store.all("adClicks").add(count);
            }
            count.addProperty("count", count.get("count").getAsInt() + 1);
            return BackendServer.ok(null);
        });

        s.on("/getInsertUcMacCode", r -> {
            JsonObject device = s.store.find("devices", "macCode", r.param("macCode"));
            if (device == null) {
                device = new JsonObject();
                device.addProperty("macCode", r.param("macCode"));
                s.store.all("devices").add(device);
            }
            device.addProperty("version", r.param("version"));
            device.addProperty("sid", r.param("sid"));
            return BackendServer.ok(null);
        });

        s.on("/getUpdate", r -> {
            List<JsonObject> versions = new ArrayList<>(s.store.all("appVersions"));
            if (versions.isEmpty()) {
                return BackendServer.fail("没有版本信息");
            }
            versions.sort(Comparator.comparing((JsonObject v) -> Store.text(v, "version"), StartRoutes::compareVersions).reversed());
            JsonObject latest = versions.get(0);
            String mine = r.param("version");
            Map<String, Object> reply = BackendServer.ok(null);
            reply.remove("data");
            reply.put("verifyFlag", Store.text(config(s), "verifyFlag"));
            reply.put("version", Store.text(latest, "version"));
            reply.put("title", Store.text(latest, "title"));
            reply.put("add", Store.text(latest, "add"));
            List<Object> info = new ArrayList<>();
            for (JsonElement line : latest.getAsJsonArray("info")) {
                info.add(Collections.singletonMap("line", line.getAsString()));
            }
            reply.put("info", info);
            if (compareVersions(mine, Store.text(latest, "version")) >= 0) {
                reply.put("isUpdate", "0");
            } else {
                reply.put("isUpdate", compareVersions(mine, Store.text(latest, "minVersion")) < 0 ? "2" : "1");
            }
            return reply;
        });

        s.on("/getADSInterstitial", r -> {
            List<Object> ads = new ArrayList<>();
            for (JsonObject ad : s.store.where("interstitialAds", "adType", r.param("adType"))) {
                if (Store.text(ad, "status").equals(r.param("status")) && Store.text(ad, "position").equals(r.param("position"))) {
                    ads.add(pick(ad, "CP_ID", "CP_NAME", "PIC_URL", "JUMP_TYPE", "H5_URL"));
                }
            }
            return BackendServer.ok(ads);
        });

        s.on("/getUpdateMessageForNotify", r -> {
            JsonObject m = s.store.find("pushMessages", "msgId", r.param("msgId"));
            if (m == null) {
                return BackendServer.fail("消息不存在");
            }
            m.addProperty("notified", "1");
            return BackendServer.ok(null);
        });

        s.on("/checkOperateData", r -> BackendServer.ok(pick(config(s), "checkCitySwitch")));

        s.on("/getGhHospitalRankList", r -> {
            List<JsonObject> found = hospitals(s, r.param("cityCode"), false);
            found.sort(Comparator.comparing((JsonObject h) -> h.get("subscribeSize").getAsInt()).reversed());
            return BackendServer.ok(hospitalBeans(BackendServer.page(found, r.intParam("pageNo", 1), r.intParam("pageSize", 20))));
        });

        s.on("/getGhHospitalRecommend", r -> {
            List<JsonObject> found = hospitals(s, r.param("cityCode"), true);
            found.sort(Comparator.comparing((JsonObject h) -> h.get("weight").getAsInt()).reversed());
            return BackendServer.ok(hospitalBeans(BackendServer.page(found, r.intParam("pageNo", 1), r.intParam("pageSize", 5))));
        });

        s.on("/getServicesLinkData", r -> {
            List<Object> cards = new ArrayList<>();
            for (JsonObject c : s.store.all("services")) {
                if ("1".equals(Store.text(c, "online"))) {
                    cards.add(pick(c, "recordId", "servicePic", "serviceLink", "loginStatus", "type"));
                }
            }
            return BackendServer.ok(cards);
        });

        s.on("/doBoundPhone", r -> {
            String mobile = r.param("mobile");
            JsonObject code = s.store.find("authCodes", "codeid", r.param("codeId"));
            if (code == null || !Store.text(code, "mobile").equals(mobile) || !Store.text(code, "auth_code").equals(r.param("authCode"))) {
                return BackendServer.fail("验证码错误");
            }
            JsonObject user = s.store.find("users", "userMobile", mobile);
            if (user != null && r.param("thirdLoginId").isEmpty()) {
                return BackendServer.fail("该手机号已注册");
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userId", s.store.newId());
                user.addProperty("userMobile", mobile);
                user.addProperty("userName", mobile);
                user.addProperty("nickName", "");
                user.addProperty("userType", r.param("userType"));
                user.addProperty("userStatus", "0");
                user.addProperty("userAccountStatus", "1");
                user.addProperty("passwordStatus", "1");
                user.addProperty("reference", r.param("reference"));
                s.store.all("users").add(user);
            }
            user.addProperty("password", r.param("password"));
            if (!r.param("thirdLoginId").isEmpty()) {
                user.addProperty("loginSource", r.param("loginSource"));
                user.addProperty("thirdLoginId", r.param("thirdLoginId"));
            }
            return BackendServer.ok(null);
        });

        s.on("/getRongToken", r -> {
            if (s.store.find("users", "userId", r.param("userId")) == null) {
                return BackendServer.fail("用户不存在");
            }
            JsonObject token = new JsonObject();
            token.addProperty("userId", r.param("userId"));
            token.addProperty("token", "im-" + r.param("userId") + "-" + s.store.newId());
            s.store.all("imTokens").add(token);
            Map<String, Object> reply = BackendServer.ok(null);
            reply.remove("data");
            reply.put("token", Store.text(token, "token"));
            return reply;
        });

        s.on("/getPushMessages", r -> {
            List<Object> waiting = new ArrayList<>();
            for (JsonObject m : s.store.where("pushMessages", "userId", r.param("userId"))) {
                if (!"1".equals(Store.text(m, "delivered"))) {
                    m.addProperty("delivered", "1");
                    waiting.add(pick(m, "packetId", "from", "title", "message", "createTime", "uri"));
                }
            }
            return BackendServer.ok(waiting);
        });

        s.on("/pushFeedBack", r -> {
            JsonObject m = s.store.find("pushMessages", "packetId", r.param("packetId"));
            if (m == null) {
                return BackendServer.fail("消息不存在");
            }
            m.addProperty("acked", "1");
            return BackendServer.ok(null);
        });
    }

    private static JsonObject config(BackendServer s) {
        List<JsonObject> configs = s.store.all("operateConfig");
        return configs.isEmpty() ? new JsonObject() : configs.get(0);
    }

    /** The hospitals of a city (all cities when cityCode is empty), only recommended ones if asked. */
    private static List<JsonObject> hospitals(BackendServer s, String cityCode, boolean recommended) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : s.store.all("hospitals")) {
            if ((cityCode.isEmpty() || cityCode.equals(Store.text(h, "cityCode")))
                    && (!recommended || "1".equals(Store.text(h, "recommend")))) {
                found.add(h);
            }
        }
        return found;
    }

    private static List<Object> hospitalBeans(List<JsonObject> hospitals) {
        List<Object> beans = new ArrayList<>();
        for (JsonObject h : hospitals) {
            Map<String, Object> m = pick(h, "hospitalId", "grade", "subscribeSize", "pic", "enableSubscribe", "weight");
            m.put("hospitalName", Store.text(h, "name"));
            beans.add(m);
        }
        return beans;
    }

    /** Compares versions such as "2.03" and "2.10" part by part, as numbers. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static Map<String, Object> pick(JsonObject record, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) {
            m.put(f, Store.text(record, f));
        }
        return m;
    }
}
