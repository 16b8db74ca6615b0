package com.sylevo.cp365.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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

        s.on("/getDoctorCommentInfo", r -> {
            List<JsonObject> all = st.where("evaluations", "doctorId", r.param("doctorId"));
            all.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
            String type = r.param("type");
            int[] counts = new int[4];
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject e : all) {
                counts[num(e, "level")]++;
                if ("4".equals(type) || type.equals(text(e, "level"))) {
                    chosen.add(e);
                }
            }
            int start = Math.max(1, r.intParam("start", 1));
            int size = r.intParam("pageSize", 10);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("es", chosen.subList(Math.min(start - 1, chosen.size()), Math.min(start - 1 + size, chosen.size())));
            data.put("allEvaluations", String.valueOf(all.size()));
            data.put("goodEvaluations", String.valueOf(counts[3]));
            data.put("normEvaluations", String.valueOf(counts[2]));
            data.put("badEvaluations", String.valueOf(counts[1]));
            return BackendServer.ok(data);
        });

        s.on("/getHomeCareMessage", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : st.where("homeCareMessages", "patientInfoId", r.param("patientInfoId"))) {
                if (r.param("monitorId").equals(text(m, "monitorId"))) {
                    found.add(m);
                }
            }
            found.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
            return BackendServer.ok(BackendServer.page(found, r.intParam("pageNo", 1), r.intParam("pageSize", 20)));
        });

        s.on("/getHospitalAllDept", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> first : byFirstDept(st).entrySet()) {
                List<Map<String, Object>> children = new ArrayList<>();
                for (JsonObject d : first.getValue()) {
                    children.add(idName("recordId", text(d, "secondDeptId"), "name", text(d, "secondName")));
                }
                Map<String, Object> m = idName("recordId", first.getKey(), "name", text(first.getValue().get(0), "firstName"));
                m.put("childrenList", children);
                data.add(m);
            }
            return BackendServer.ok(data);
        });

        s.on("/getAllDepartmentData", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> first : byFirstDept(st).entrySet()) {
                List<Map<String, Object>> children = new ArrayList<>();
                for (JsonObject d : first.getValue()) {
                    children.add(idName("subDepartId", text(d, "secondDeptId"), "subDepartName", text(d, "secondName")));
                }
                Map<String, Object> m = idName("firstDepartId", first.getKey(), "firstDepartName", text(first.getValue().get(0), "firstName"));
                m.put("secondDeparts", children);
                data.add(m);
            }
            return BackendServer.ok(data);
        });

        s.on("/getTypeDisease", r -> {
            List<Map<String, Object>> common = new ArrayList<>();
            for (JsonObject d : st.where("diseases", "common", "1")) {
                common.add(idName("recordId", text(d, "diseaseId"), "name", text(d, "diseaseName")));
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            if (!common.isEmpty()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("diseaseName", "常见疾病");
                group.put("diseases", common);
                groups.add(group);
            }
            List<Map<String, Object>> firsts = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> first : byFirstDept(st).entrySet()) {
                List<Map<String, Object>> seconds = new ArrayList<>();
                for (JsonObject d : first.getValue()) {
                    List<Map<String, Object>> diseases = new ArrayList<>();
                    for (JsonObject x : st.where("diseases", "secondDeptId", text(d, "secondDeptId"))) {
                        diseases.add(idName("recordId", text(x, "diseaseId"), "name", text(x, "diseaseName")));
                    }
                    Map<String, Object> second = idName("recordId", text(d, "secondDeptId"), "name", text(d, "secondName"));
                    second.put("diseaseList", diseases);
                    seconds.add(second);
                }
                Map<String, Object> m = idName("recordId", first.getKey(), "name", text(first.getValue().get(0), "firstName"));
                m.put("type", 0);
                m.put("secondDeptList", seconds);
                firsts.add(m);
            }
            List<Map<String, Object>> crowds = new ArrayList<>();
            for (JsonObject c : st.all("typicalCrowds")) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement id : c.getAsJsonArray("diseaseIds")) {
                    JsonObject x = st.find("diseases", "diseaseId", id.getAsString());
                    if (x != null) {
                        list.add(idName("recordId", text(x, "diseaseId"), "name", text(x, "diseaseName")));
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", text(c, "type"));
                m.put("crowdList", list);
                crowds.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("diseaseList", groups);
            data.put("firstDeptList", firsts);
            data.put("typicalCrowdList", crowds);
            return BackendServer.ok(data);
        });

        s.on("/getHospitalHotDept", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonObject hot : st.all("hotDepartments")) {
                JsonObject d = st.find("departments", "secondDeptId", text(hot, "secondDeptId"));
                if (d != null) {
                    Map<String, Object> m = idName("recordId", text(d, "secondDeptId"), "name", text(d, "secondName"));
                    m.put("firstDeptId", text(d, "firstDeptId"));
                    data.add(m);
                }
            }
            return BackendServer.ok(data);
        });

        s.on("/getCommonDisease", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonObject x : st.where("diseases", "common", "1")) {
                JsonObject d = st.find("departments", "secondDeptId", text(x, "secondDeptId"));
                Map<String, Object> m = idName("recordId", text(x, "diseaseId"), "name", text(x, "diseaseName"));
                m.put("image", "");
                m.put("departId1", d == null ? 0 : num(d, "firstDeptId"));
                m.put("subdepartId1", num(x, "secondDeptId"));
                data.add(m);
            }
            return BackendServer.ok(data);
        });

        s.on("/getPatientList", r -> BackendServer.ok(st.where("patients", "USER_ID", r.param("userId"))));

        s.on("/savePatientInfo", r -> {
            String userId = r.param("userId");
            if (userId.isEmpty()) {
                return BackendServer.fail("请先登录");
            }
            if (r.param("realName").trim().isEmpty()) {
                return BackendServer.fail("请填写就诊人姓名");
            }
            JsonObject p;
            if (r.param("patientId").isEmpty()) {
                p = new JsonObject();
                p.addProperty("ID", st.newId());
                p.addProperty("USER_ID", userId);
                p.addProperty("CREATE_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                st.all("patients").add(p);
            } else {
                p = patientOf(st, userId, r.param("patientId"));
                if (p == null) {
                    return BackendServer.fail("就诊人不存在");
                }
            }
            p.addProperty("REAL_NAME", r.param("realName").trim());
            p.addProperty("SEX", r.param("sex"));
            p.addProperty("BIRTH_DATE", r.param("birthDate"));
            p.addProperty("AGE", age(r.param("birthDate")));
            p.addProperty("RELATIONSHIP", r.param("relationship"));
            p.addProperty("IDCARD_NO", r.param("idcardNo"));
            p.addProperty("MOBILE", r.param("mobile"));
            p.addProperty("DISTRICT", r.param("district"));
            if (!p.has("ISDEFAULT")) {
                // A user's first patient, or the first after the default one went, becomes the default.
                boolean hasDefault = false;
                for (JsonObject other : st.where("patients", "USER_ID", userId)) {
                    hasDefault |= "1".equals(text(other, "ISDEFAULT"));
                }
                p.addProperty("ISDEFAULT", hasDefault ? "0" : "1");
            }
            return BackendServer.ok(p);
        });

        s.on("/deletePatientInfo", r -> {
            JsonObject p = patientOf(st, r.param("userId"), r.param("patientId"));
            if (p == null) {
                return BackendServer.fail("就诊人不存在");
            }
            st.all("patients").remove(p);
            return BackendServer.ok(null);
        });

        s.on("/makeAppointmentOrder", r -> {
            JsonObject user = st.find("users", "userId", r.param("userId"));
            JsonObject h = st.find("hospitals", "hospitalId", r.param("hospitalId"));
            if (user == null) {
                return BackendServer.fail("请先登录");
            }
            if (h == null || "1".equals(text(h, "enableSubscribe"))) {
                return BackendServer.fail("该医院暂不支持预约");
            }
            for (String f : new String[]{"secondDeptId", "serviceDate", "patientName", "mobile"}) {
                if (r.param(f).trim().isEmpty()) {
                    return BackendServer.fail("预约信息不完整");
                }
            }
            JsonObject patient = patientOf(st, r.param("userId"), r.param("patientId"));
            JsonObject fees = st.find("hospitalFees", "hospitalId", r.param("hospitalId"));
            JsonObject service = st.find("bookingServices", "roleType", "003");
            String[] types = {"普通号", "专家号", "特需号"};
            String[] feeFields = {"normalFee", "expertFee", "specialFee"};
            int type = Math.max(0, Math.min(2, r.intParam("numberType", 1) - 1));
            int fee = "1".equals(r.param("addService")) && fees != null ? num(fees, feeFields[type]) : 0;
            String price = String.format(Locale.ROOT, "%.2f", (double) (service == null ? 0 : num(service, "price")) + fee);
            String[] time = r.param("serviceTime").split("-");
            JsonObject o = new JsonObject();
            o.addProperty("orderId", st.newId());
            o.addProperty("userId", r.param("userId"));
            o.addProperty("roleType", "003");
            o.addProperty("orderType", "1");
            o.addProperty("serviceCode", "001");
            o.addProperty("service", service == null ? "" : text(service, "service"));
            o.addProperty("subService", "1".equals(r.param("addService")) ? "代挂号" : "");
            o.addProperty("orderStatus", "4");
            o.addProperty("prizeStatus", "0");
            o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            o.addProperty("userName", text(user, "nickName"));
            o.addProperty("userSex", text(user, "userSex"));
            o.addProperty("userAge", text(user, "userAge"));
            o.addProperty("userHeadPicUrl", text(user, "userHeadPicUrl"));
            o.addProperty("hospitalId", r.param("hospitalId"));
            o.addProperty("pzGhHospital", text(h, "name"));
            o.addProperty("firstDeptId", r.param("firstDeptId"));
            o.addProperty("secondDeptId", r.param("secondDeptId"));
            o.addProperty("departName", r.param("departName"));
            o.addProperty("doctorId", r.param("doctorId"));
            o.addProperty("pzDoctorName", r.param("doctorName"));
            o.addProperty("diseaseName", r.param("diseaseName"));
            o.addProperty("pzGhType", types[type]);
            o.addProperty("scrambleDate", r.param("serviceDate"));
            o.addProperty("serviceTimeStart", r.param("serviceDate") + " " + time[0] + ":00");
            o.addProperty("serviceTimeEnd", r.param("serviceDate") + " " + (time.length > 1 ? time[1] : time[0]) + ":00");
            o.addProperty("patientId", r.param("patientId"));
            o.addProperty("patientName", r.param("patientName"));
            o.addProperty("pzGhUserName", r.param("patientName"));
            o.addProperty("pzUserIdcard", r.param("idcardNo"));
            o.addProperty("mobile", r.param("mobile"));
            o.addProperty("patientSex", patient == null ? "" : text(patient, "SEX"));
            o.addProperty("patientAge", patient == null ? "" : text(patient, "AGE"));
            o.addProperty("relationship", patient == null ? "" : text(patient, "RELATIONSHIP"));
            o.addProperty("address", r.param("address"));
            o.addProperty("remark", r.param("remark"));
            o.addProperty("addService", "1".equals(r.param("addService")) ? "1" : "0");
            o.addProperty("registrationFee", String.valueOf(fee));
            o.addProperty("scope", price);
            o.addProperty("onlyPrice", price);
            o.addProperty("aPrice", price);
            o.addProperty("resourceClickType", r.param("resourceClickType"));
            st.all("orders").add(o);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderId", text(o, "orderId"));
            return BackendServer.ok(data);
        });
    }

    /** The departments, grouped by first-level department in their seed order. */
    static Map<String, List<JsonObject>> byFirstDept(Store st) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject d : st.all("departments")) {
            groups.computeIfAbsent(text(d, "firstDeptId"), k -> new ArrayList<>()).add(d);
        }
        return groups;
    }

    static Map<String, Object> idName(String idField, String id, String nameField, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(idField, id);
        m.put(nameField, name);
        return m;
    }

    /** The user's patient of that id, or null. */
    static JsonObject patientOf(Store st, String userId, String patientId) {
        JsonObject p = st.find("patients", "ID", patientId);
        return p != null && userId.equals(text(p, "USER_ID")) ? p : null;
    }

    /** Whole years from a yyyy-MM-dd birth date to today, or "" without one. */
    static String age(String birthDate) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(birthDate), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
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
