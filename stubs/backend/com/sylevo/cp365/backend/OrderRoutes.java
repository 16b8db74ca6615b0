package com.sylevo.cp365.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths of the orders area. Orders live in the collection "orders" (seeded, and made by the
 * booking form), one record each with the fields of MakeAppointmentDetailData's detail plus
 * orderId and userId. orderStatus: 0 waiting for review, 1 waiting for service, 2 served,
 * 3 cancelled, 4 waiting for payment, -1 expired, 7 refused; prizeStatus "1" once evaluated.
 * Also "carers" (the service people), "follows", "orderMessages" (chat messages of an order),
 * "serviceItems", "orderRemarks", "vouchers" and "reviews".
 */
class OrderRoutes {
    static void register(final BackendServer s) {
        s.on("/getMakeAppointmentDetailData", r -> {
            JsonObject order = s.store.find("orders", "orderId", r.param("orderId"));
            return order == null ? BackendServer.fail("订单不存在") : BackendServer.ok(order);
        });
        s.on("/getMyOrderList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject order : ordersOf(s, r.param("userId"))) {
                if (inTab(order, r.param("queryStatus"))) {
                    rows.add(listRow(order));
                }
            }
            Map<String, Object> reply = BackendServer.ok(null);
            reply.remove("data");
            reply.put("List", BackendServer.page(rows, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
            return reply;
        });
        // The billing service's stand-in: no payment ever goes through, so the order is answered
        // as it stands, still waiting for payment.
        s.on("/payOrder", r -> {
            JsonObject order = s.store.find("orders", "orderId", r.param("orderId"));
            if (order == null || !Store.text(order, "userId").equals(r.param("userId"))) {
                return BackendServer.fail("订单不存在");
            }
            return BackendServer.ok(order);
        });
        s.on("/getOrderRemarks", r -> {
            JsonObject remarks = s.store.find("orderRemarks", "roleType", r.param("roleType"));
            return remarks == null ? BackendServer.fail("暂无提示") : BackendServer.ok(remarks);
        });
        s.on("/selectOrderResource", r -> {
            int unread = 0;
            for (JsonObject message : s.store.where("orderMessages", "orderId", r.param("orderId"))) {
                if (Store.text(message, "fromUserId").equals(r.param("serverUserId"))
                        && Store.text(message, "toUserId").equals(r.param("userId"))
                        && !"1".equals(Store.text(message, "read"))) {
                    unread++;
                }
            }
            return BackendServer.ok(String.valueOf(unread));
        });
        // One voucher for each user, source and share; asking again is refused.
        s.on("/getCreateVoucher", r -> {
            for (JsonObject voucher : s.store.where("vouchers", "userId", r.param("userId"))) {
                if (Store.text(voucher, "source").equals(r.param("source"))
                        && Store.text(voucher, "shareId").equals(r.param("shareId"))) {
                    return BackendServer.fail("该分享已领过红包");
                }
            }
            JsonObject type = s.store.find("voucherTypes", "source", r.param("source"));
            if (type == null) {
                return BackendServer.fail("没有这种红包");
            }
            JsonObject voucher = new JsonObject();
            voucher.addProperty("voucherId", s.store.newId());
            voucher.addProperty("userId", r.param("userId"));
            voucher.addProperty("source", r.param("source"));
            voucher.addProperty("shareId", r.param("shareId"));
            voucher.addProperty("orderId", r.param("orderId"));
            voucher.addProperty("money", Store.text(type, "money"));
            s.store.all("vouchers").add(voucher);
            return BackendServer.ok(Store.text(voucher, "voucherId"));
        });
        s.on("/evaluateOrder", r -> {
            JsonObject order = s.store.find("orders", "orderId", r.param("orderId"));
            if (order == null || !Store.text(order, "userId").equals(r.param("userId"))) {
                return BackendServer.fail("订单不存在");
            }
            if (!"2".equals(Store.text(order, "orderStatus")) || "1".equals(Store.text(order, "prizeStatus"))) {
                return BackendServer.fail("该订单不能评价");
            }
            int score = r.intParam("score", 0);
            if (score < 1 || score > 5) {
                return BackendServer.fail("请为本次服务打分");
            }
            JsonObject review = new JsonObject();
            review.addProperty("reviewId", s.store.newId());
            review.addProperty("orderId", r.param("orderId"));
            review.addProperty("userId", r.param("userId"));
            review.addProperty("serverUserId", r.param("serverUserId"));
            review.addProperty("type", r.param("type"));
            review.addProperty("score", String.valueOf(score));
            review.addProperty("content", r.param("content"));
            s.store.all("reviews").add(review);
            order.addProperty("prizeStatus", "1");
            return BackendServer.ok(null);
        });
        s.on("/getMyDoctorList", r -> {
            String userId = r.param("userId");
            List<String> served = new ArrayList<>();
            for (JsonObject order : ordersOf(s, userId)) {
                String carer = Store.text(order, "serverUserId");
                if (!carer.isEmpty() && !served.contains(carer)) {
                    served.add(carer);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String carerId : served) {
                JsonObject carer = s.store.find("carers", "userId", carerId);
                if (carer != null) {
                    rows.add(doctorRow(s, carer, userId));
                }
            }
            Map<String, Object> reply = BackendServer.ok(null);
            reply.remove("data");
            reply.put("list", BackendServer.page(rows, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
            return reply;
        });
        s.on("/getPatientWithInfo", r -> carerProfile(s, r.param("serverUserId")));
        s.on("/getNurseInfo", r -> carerProfile(s, r.param("nurseId")));
        s.on("/getDoctorInfo", r -> carerProfile(s, r.param("doctorId")));
        s.on("/getItemData", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : s.store.where("serviceItems", "roleCode", r.param("roleCode"))) {
                if (Store.text(item, "serviceCode").equals(r.param("serviceCode"))
                        && (r.param("cityCode").isEmpty() || Store.text(item, "cityCode").equals(r.param("cityCode")))) {
                    items.add(item);
                }
            }
            return BackendServer.ok(items);
        });
    }

    /** The user's orders, the newest first. */
    private static List<JsonObject> ordersOf(BackendServer s, String userId) {
        List<JsonObject> orders = new ArrayList<>(s.store.where("orders", "userId", userId));
        orders.sort((a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
        return orders;
    }

    /** The tabs of "my orders": "" all, "4" to pay, "1" to be served, "2" served and not evaluated. */
    private static boolean inTab(JsonObject order, String queryStatus) {
        String status = Store.text(order, "orderStatus");
        if (queryStatus.isEmpty()) {
            return true;
        }
        if (queryStatus.equals("2")) {
            return status.equals("2") && !"1".equals(Store.text(order, "prizeStatus"));
        }
        return status.equals(queryStatus);
    }

    /** An order as a row of AskListData. */
    private static Map<String, Object> listRow(JsonObject order) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("orderId", Store.text(order, "orderId"));
        row.put("status", Store.text(order, "orderStatus"));
        row.put("prizeStatus", Store.text(order, "prizeStatus"));
        row.put("payStatus", "4".equals(Store.text(order, "orderStatus")) ? "0" : "1");
        row.put("roleType", Store.text(order, "roleType"));
        row.put("serviceCode", Store.text(order, "serviceCode"));
        row.put("fuwu", Store.text(order, "service"));
        row.put("title", Store.text(order, "subService"));
        row.put("hospitalName", Store.text(order, "pzGhHospital"));
        row.put("departmentName1", Store.text(order, "departName"));
        row.put("doctorName", Store.text(order, "pzDoctorName"));
        row.put("serviceTimeStart", Store.text(order, "serviceTimeStart"));
        row.put("serviceTimeEnd", Store.text(order, "serviceTimeEnd"));
        row.put("amount", Store.text(order, "onlyPrice"));
        return row;
    }

    /** A service person as a row of MyDoctorListData, with the user's follow and booking flags. */
    private static Map<String, Object> doctorRow(BackendServer s, JsonObject carer, String userId) {
        String carerId = Store.text(carer, "userId");
        boolean follows = false;
        for (JsonObject follow : s.store.where("follows", "userId", userId)) {
            follows |= Store.text(follow, "serverUserId").equals(carerId);
        }
        boolean booked = false;
        for (JsonObject order : s.store.where("orders", "serverUserId", carerId)) {
            booked |= Store.text(order, "userId").equals(userId) && "1".equals(Store.text(order, "orderStatus"));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (String field : new String[]{"userId", "userRealName", "experienced", "roleType", "nativeplace", "goodat", "angelValue", "headpic"}) {
            row.put(field, Store.text(carer, field));
        }
        row.put("gzFlag", follows ? "1" : "0");
        row.put("yyFlag", booked ? "1" : "0");
        return row;
    }

    /** A service person's profile as DoctorHomePageData's Nurse. */
    private static Object carerProfile(BackendServer s, String carerId) {
        JsonObject carer = s.store.find("carers", "userId", carerId);
        if (carer == null) {
            return BackendServer.fail("没有这位服务人员");
        }
        Map<String, Object> nurse = new LinkedHashMap<>();
        nurse.put("userId", carerId);
        nurse.put("userRealName", Store.text(carer, "userRealName"));
        nurse.put("headPicUrl", Store.text(carer, "headpic"));
        nurse.put("userHeadPicUrl", Store.text(carer, "headpic"));
        return BackendServer.ok(nurse);
    }
}
