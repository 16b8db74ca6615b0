package com.sylevo.cp365.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sylevo.cp365.backend.Store.text;

/**
 * Paths of the hospital, doctor and booking area: hospitals by city and department or disease,
 * a hospital's page, doctors, reviews, home-care messages, departments, diseases, patients and
 * the booking order. Hospitals, departments, doctors and diseases come from medical.json; the
 * rest from booking.json and from what the app posted.
 */
class BookingRoutes {
    static void register(final BackendServer s) {
        final Store st = s.store;

        s.on("/getGhHospitalRecommendNew", r -> {
            List<JsonObject> found = new ArrayList<>();
            String cityCode = r.param("cityCode");
            List<String> deptIds = deptFilter(st, r.param("firstDeptId"), r.param("secondDeptId"), r.param("diseaseId"));
            for (JsonObject h : st.all("hospitals")) {
                if (!cityCode.isEmpty() && !cityCode.equals(text(h, "cityCode"))) {
                    continue;
                }
                if (deptIds == null ? !"1".equals(text(h, "recommend")) : !anyIn(h.getAsJsonArray("deptIds"), deptIds)) {
                    continue;
                }
                found.add(h);
            }
            found.sort((a, b) -> Integer.compare(num(b, "weight"), num(a, "weight")));
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonObject h : BackendServer.page(found, r.intParam("pageNo", 1), r.intParam("pageSize", 20))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("hospitalId", text(h, "hospitalId"));
                m.put("hospitalName", text(h, "name"));
                m.put("grade", text(h, "grade"));
                m.put("subscribeSize", text(h, "subscribeSize"));
                m.put("pic", text(h, "pic"));
                m.put("enableSubscribe", text(h, "enableSubscribe"));
                m.put("weight", text(h, "weight"));
                data.add(m);
            }
            return BackendServer.ok(data);
        });

        s.on("/getGhHospitalInfo", r -> {
            JsonObject h = st.find("hospitals", "hospitalId", r.param("hospitalId"));
            if (h == null) {
                return BackendServer.fail("医院不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            for (String f : new String[]{"hospitalId", "name", "pic", "grade", "subscribeSize", "introduction"}) {
                info.put(f, text(h, f));
            }
            JsonObject fees = st.find("hospitalFees", "hospitalId", text(h, "hospitalId"));
            for (String f : new String[]{"normalFee", "expertFee", "specialFee"}) {
                info.put(f, fees == null ? "" : text(fees, f));
            }
            List<JsonObject> specials = new ArrayList<>();
            for (JsonElement id : h.getAsJsonArray("deptIds")) {
                JsonObject d = st.find("departments", "secondDeptId", id.getAsString());
                if (d != null) {
                    specials.add(d);
                }
            }
            // A department or disease that led here narrows the doctors to its departments.
            List<String> deptIds = deptFilter(st, r.param("firstDeptId"), r.param("secondDeptId"), r.param("diseaseId"));
            List<Map<String, Object>> doctors = new ArrayList<>();
            for (JsonObject d : st.where("doctors", "hospitalId", text(h, "hospitalId"))) {
                if (deptIds == null || deptIds.contains(text(d, "secondDeptId"))) {
                    doctors.add(doctorBean(st, d));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hospitalInfo", info);
            data.put("specialList", specials);
            data.put("doctorList", doctors);
            return BackendServer.ok(data);
        });

        s.on("/getGhDoctorsRecommend", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject d : st.all("doctors")) {
                JsonObject h = st.find("hospitals", "hospitalId", text(d, "hospitalId"));
                if (r.param("cityCode").isEmpty() || (h != null && r.param("cityCode").equals(text(h, "cityCode")))) {
                    found.add(d);
                }
            }
            found.sort((a, b) -> Integer.compare(num(b, "weight"), num(a, "weight")));
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonObject d : BackendServer.page(found, r.intParam("pageNo", 1), r.intParam("pageSize", 20))) {
                data.add(doctorBean(st, d));
            }
            return BackendServer.ok(data);
        });

        s.on("/getGhDoctorsDetailData", r -> {
            JsonObject d = st.find("doctors", "doctorId", r.param("doctorId"));
            if (d == null) {
                return BackendServer.fail("医生不存在");
            }
            Map<String, Object> data = doctorBean(st, d);
            data.put("intro", text(d, "intro"));
            return BackendServer.ok(data);
        });
    }

    /** The second-level department ids a filter names, or null when it names none. */
    static List<String> deptFilter(Store st, String firstDeptId, String secondDeptId, String diseaseId) {
        List<String> ids = new ArrayList<>();
        if (!diseaseId.isEmpty()) {
            JsonObject disease = st.find("diseases", "diseaseId", diseaseId);
            ids.add(disease == null ? "" : text(disease, "secondDeptId"));
        } else if (!secondDeptId.isEmpty()) {
            ids.add(secondDeptId);
        } else if (!firstDeptId.isEmpty()) {
            for (JsonObject d : st.where("departments", "firstDeptId", firstDeptId)) {
                ids.add(text(d, "secondDeptId"));
            }
        } else {
            return null;
        }
        return ids;
    }

    static boolean anyIn(JsonArray values, List<String> wanted) {
        for (JsonElement v : values) {
            if (wanted.contains(v.getAsString())) {
                return true;
            }
        }
        return false;
    }

    static int num(JsonObject record, String field) {
        try {
            return Integer.parseInt(text(record, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A doctor as the app's DocLsBean, with hospital and department names. */
    static Map<String, Object> doctorBean(Store st, JsonObject d) {
        JsonObject h = st.find("hospitals", "hospitalId", text(d, "hospitalId"));
        JsonObject dept = st.find("departments", "secondDeptId", text(d, "secondDeptId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("doctorId", text(d, "doctorId"));
        m.put("doctor", text(d, "doctor"));
        m.put("title", text(d, "title"));
        m.put("hospitalId", text(d, "hospitalId"));
        m.put("hospitalName", h == null ? "" : text(h, "name"));
        m.put("subDepartId", text(d, "secondDeptId"));
        m.put("subDepartName", dept == null ? "" : text(dept, "secondName"));
        m.put("specialty", text(d, "specialty"));
        m.put("headPic", text(d, "headPic"));
        m.put("enableSubscribe", text(d, "enableSubscribe"));
        m.put("weight", text(d, "weight"));
        return m;
    }
}
