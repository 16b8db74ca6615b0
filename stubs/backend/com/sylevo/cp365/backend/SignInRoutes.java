package com.sylevo.cp365.backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Paths of the sign-in and web area: login by phone and password against the users held,
 * the profile update, and the mall products' share data.
 */
class SignInRoutes {
    static void register(final BackendServer s) {
        s.on("/getLogin", r -> {
            JsonObject user = s.store.find("users", "userMobile", r.param("mobile"));
            if (user == null) {
                return BackendServer.fail("该手机号尚未注册");
            }
            if (!Store.text(user, "password").equals(r.param("password"))) {
                return BackendServer.fail("密码错误，请重新输入");
            }
            JsonObject session = new JsonObject();
            session.addProperty("userId", Store.text(user, "userId"));
            session.addProperty("sessionId", UUID.randomUUID().toString());
            session.addProperty("token", UUID.randomUUID().toString());
            s.store.all("sessions").add(session);
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", "0000");
            reply.put("message", "登录成功");
            reply.put("user", shown);
            reply.put("sessionId", Store.text(session, "sessionId"));
            reply.put("token", Store.text(session, "token"));
            return reply;
        });
        s.on("/updateUserInfo", r -> {
            JsonObject user = s.store.find("users", "userId", r.param("userId"));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            for (String field : new String[]{"nickName", "userRealName", "userSex", "userAge",
                    "userHeadPicUrl", "userIdCardNo", "userMobile", "height", "weight", "userName", "userType"}) {
                if (!r.param(field).isEmpty()) {
                    user.addProperty(field, r.param(field));
                }
            }
            Map<String, Object> reply = BackendServer.ok(null);
            reply.put("message", "修改成功");
            return reply;
        });
        s.on("/mallGoodDetail", r -> {
            JsonObject good = s.store.find("mallGoods", "goodId", r.param("goodId"));
            if (good == null) {
                return BackendServer.fail("商品不存在");
            }
            JsonObject detail = good.deepCopy();
            detail.remove("shareTitle");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goodsDetail", detail);
            data.put("shareTitle", Store.text(good, "shareTitle"));
            return BackendServer.ok(data);
        });
    }
}
