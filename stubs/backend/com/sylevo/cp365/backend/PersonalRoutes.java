package com.sylevo.cp365.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Paths of the personal centre area: the profile (with the user's bonus page and the number of
 * users who named the user's mobile as their reference), the order counts of the mine tab (order
 * status 4 to pay, 1 to serve, 2 served and not yet evaluated), the unread messages and the
 * head-picture upload, whose picture the backend then serves under /pic/.
 */
class PersonalRoutes {
    static void register(final BackendServer s) {
        s.on("/getUserInfo", r -> {
            JsonObject user = s.store.find("users", "userId", r.param("userId"));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            JsonObject bonus = s.store.find("bonuses", "userId", r.param("userId"));
            Map<String, Object> reply = BackendServer.ok(null);
            reply.remove("data");
            reply.put("user", shown);
            reply.put("bonusUrl", bonus == null ? "" : Store.text(bonus, "bonusUrl"));
            reply.put("recommedCount", String.valueOf(s.store.where("users", "reference", Store.text(user, "userMobile")).size()));
            reply.put("myBonus", bonus == null ? "0" : Store.text(bonus, "myBonus"));
            return reply;
        });
        s.on("/getOrderRecommendation", r -> {
            if (s.store.find("users", "userId", r.param("userId")) == null) {
                return BackendServer.fail("请先登录");
            }
            int toPay = 0, toServe = 0, toEvaluate = 0;
            for (JsonObject order : s.store.where("orders", "userId", r.param("userId"))) {
                String status = Store.text(order, "orderStatus");
                String prize = Store.text(order, "prizeStatus");
                if ("4".equals(status)) {
                    toPay++;
                } else if ("1".equals(status)) {
                    toServe++;
                } else if ("2".equals(status) && !"1".equals(prize)) {
                    toEvaluate++;
                }
            }
            Map<String, String> counts = new LinkedHashMap<>();
            counts.put("paymentNum", String.valueOf(toPay));
            counts.put("serviceNum", String.valueOf(toServe));
            counts.put("evaluateNum", String.valueOf(toEvaluate));
            return BackendServer.ok(counts);
        });
        s.on("/getMessageNoticeNo", r -> {
            int unread = 0;
            for (JsonObject message : s.store.where("messages", "userId", r.param("userId"))) {
                if (!"1".equals(Store.text(message, "readStatus"))) {
                    unread++;
                }
            }
            return BackendServer.ok(String.valueOf(unread));
        });

        s.on("/uploadPicNew", r -> {
            Part file = Part.find(r, "file");
            if (file == null || file.data.length == 0) {
                return BackendServer.fail("请选择图片");
            }
            String picId = s.store.newId();
            s.pictures.put(picId, new BackendServer.Picture(file.contentType, file.data));
            JsonObject picture = new JsonObject();
            picture.addProperty("picId", picId);
            picture.addProperty("fileName", file.fileName);
            picture.addProperty("contentType", file.contentType);
            picture.addProperty("serviceName", r.param("serviceName"));
            picture.addProperty("serviceId", r.param("serviceId"));
            s.store.all("pictures").add(picture);
            Map<String, Object> reply = BackendServer.ok(null);
            reply.put("url", "http://" + r.headers.get("host") + "/pic/" + picId);
            return reply;
        });
    }

    /** One part of a multipart/form-data body. */
    static class Part {
        String fileName = "";
        String contentType = "application/octet-stream";
        byte[] data;

        /** The part of the request's body sent under name, or null. */
        static Part find(BackendServer.Request r, String name) {
            String type = r.headers.get("content-type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                return null;
            }
            byte[] delimiter = ("\r\n--" + type.substring(at + "boundary=".length()).replace("\"", ""))
                    .getBytes(StandardCharsets.ISO_8859_1);
            // The body opens with the delimiter less its CRLF; each part runs to the next one.
            byte[] body = new byte[r.body.length + 2];
            body[0] = '\r';
            body[1] = '\n';
            System.arraycopy(r.body, 0, body, 2, r.body.length);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd);
                if (next < 0) {
                    return null;
                }
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                if (headers.contains("name=\"" + name + "\"")) {
                    Part part = new Part();
                    for (String line : headers.split("\r\n")) {
                        int f = line.indexOf("filename=\"");
                        if (f >= 0) {
                            part.fileName = line.substring(f + 10, line.indexOf('"', f + 10));
                        }
                        if (line.toLowerCase().startsWith("content-type:")) {
                            part.contentType = line.substring("content-type:".length()).trim();
                        }
                    }
                    part.data = Arrays.copyOfRange(body, headersEnd + 4, next);
                    return part;
                }
                start = next;
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
