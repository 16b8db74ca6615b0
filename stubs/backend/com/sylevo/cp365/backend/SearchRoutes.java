package com.sylevo.cp365.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths of the search area: the unified search over medical.json (hospitals, doctors,
 * departments, diseases), the carer search by role, profession and keyword over the "carers" of
 * search.json and orders.json, the roles with their professions, and a carer's profile.
 */
class SearchRoutes {
    static void register(final BackendServer s) {
        s.on("/getCCGhSjHospitalsDataNew", r -> {
            String kw = r.param("keyword").trim();
            String type = r.param("type");
            String city = r.param("cityCode");
            int pageNo = r.intParam("pageNo", 1);
            int pageSize = r.intParam("pageSize", 20);
            List<Object> hos = new ArrayList<>(), doc = new ArrayList<>(), dept = new ArrayList<>(), dis = new ArrayList<>();
            for (JsonObject h : s.store.all("hospitals")) {
                if (has(h, kw, "name") && (city.isEmpty() || city.equals(Store.text(h, "cityCode")))) {
                    hos.add(pick(h, "hospitalId", "name", "pic", "grade", "subscribeSize", "enableSubscribe"));
                }
            }
            for (JsonObject d : s.store.all("doctors")) {
                JsonObject h = s.store.find("hospitals", "hospitalId", Store.text(d, "hospitalId"));
                JsonObject dp = s.store.find("departments", "secondDeptId", Store.text(d, "secondDeptId"));
                Map<String, Object> m = pick(d, "doctorId", "doctor", "title", "hospitalId", "specialty", "headPic", "enableSubscribe", "weight");
                m.put("hospitalName", h == null ? "" : Store.text(h, "name"));
                m.put("subDepartId", Store.text(d, "secondDeptId"));
                m.put("subDepartName", dp == null ? "" : Store.text(dp, "secondName"));
                boolean inCity = city.isEmpty() || h != null && city.equals(Store.text(h, "cityCode"));
                if (inCity && (has(d, kw, "doctor", "specialty") || m.get("subDepartName").toString().contains(kw))) {
                    doc.add(m);
                }
            }
            for (JsonObject d : s.store.all("departments")) {
                if (has(d, kw, "firstName", "secondName")) {
                    dept.add(pick(d, "firstDeptId", "firstName", "secondDeptId", "secondName"));
                }
            }
            for (JsonObject d : s.store.all("diseases")) {
                if (has(d, kw, "diseaseName")) {
                    dis.add(pick(d, "diseaseId", "diseaseName"));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hos_ls", type.isEmpty() || type.equals("1") ? BackendServer.page(hos, pageNo, pageSize) : new ArrayList<>());
            data.put("doc_ls", type.isEmpty() || type.equals("2") ? BackendServer.page(doc, pageNo, pageSize) : new ArrayList<>());
            data.put("dept_ls", type.isEmpty() || type.equals("3") ? BackendServer.page(dept, pageNo, pageSize) : new ArrayList<>());
            data.put("disease_ls", type.isEmpty() || type.equals("4") ? BackendServer.page(dis, pageNo, pageSize) : new ArrayList<>());
            return BackendServer.ok(data);
        });

        s.on("/getSearchMedicalByKeyWord", r -> {
            String kw = r.param("keyword").trim();
            String role = r.param("roleId");
            String profession = r.param("professionId");
            String userId = r.param("userId");
            String[] at = r.param("location").split("_");
            List<Object> found = new ArrayList<>();
            for (JsonObject c : s.store.where("carers", "roleType", role)) {
                if (!profession.isEmpty() && !profession.equals(Store.text(c, "professionId"))
                        || !has(c, kw, "userRealName", "hospital", "department", "goodat", "nativeplace")) {
                    continue;
                }
                Map<String, Object> m = pick(c, "userId", "sex");
                for (String f : new String[]{"age", "hospital", "department", "nativeplace", "angelValue"}) {
                    m.put(f, Store.text(c, f));
                }
                m.put("nurserName", Store.text(c, "userRealName"));
                m.put("roleId", role);
                m.put("experience", Store.text(c, "experienced"));
                m.put("skilledSymptom", Store.text(c, "goodat"));
                m.put("userhead_img", Store.text(c, "headpic"));
                m.put("distance", "1".equals(Store.text(c, "online")) && at.length == 2
                        ? metres(Double.parseDouble(at[0]), Double.parseDouble(at[1]), c.get("lng").getAsDouble(), c.get("lat").getAsDouble()) : -1);
                boolean follows = false, booked = false;
                for (JsonObject f : s.store.where("follows", "userId", userId)) {
                    follows |= Store.text(f, "serverUserId").equals(Store.text(c, "userId"));
                }
                for (JsonObject o : s.store.where("orders", "serverUserId", Store.text(c, "userId"))) {
                    booked |= Store.text(o, "userId").equals(userId) && "1".equals(Store.text(o, "orderStatus"));
                }
                m.put("gzFlag", follows ? "1" : "0");
                m.put("yyFlag", booked ? "1" : "0");
                found.add(m);
            }
            List<Object> page = BackendServer.page(found, r.intParam("pageNo", 1), r.intParam("pageSize", 20));
            Map<String, Object> reply = BackendServer.ok(null);
            reply.remove("data");
            reply.put("message", page.isEmpty() ? "没有更多了" : "成功");
            reply.put("size", found.size());
            reply.put("retList", page);
            return reply;
        });

        s.on("/getRoleList", r -> {
            List<Object> roles = new ArrayList<>();
            for (JsonObject role : s.store.all("roles")) {
                Map<String, Object> m = pick(role, "roleId", "roleName");
                List<Object> pros = new ArrayList<>();
                for (JsonObject p : s.store.where("professions", "roleId", Store.text(role, "roleId"))) {
                    pros.add(pick(p, "professionId", "professionName"));
                }
                m.put("proList", pros);
                roles.add(m);
            }
            Map<String, Object> reply = BackendServer.ok(null);
            reply.remove("data");
            reply.put("roleList", roles);
            return reply;
        });
    }

    /** Whether one of the fields contains the keyword ("" matches every record). */
    private static boolean has(JsonObject record, String kw, String... fields) {
        for (String f : fields) {
            if (Store.text(record, f).contains(kw)) {
                return true;
            }
        }
        return false;
    }

    /** The named fields of a record, as they are. */
    private static Map<String, Object> pick(JsonObject record, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) {
            m.put(f, record.has(f) ? record.get(f) : null);
        }
        return m;
    }

    /** Great-circle distance in whole metres between two longitude/latitude points. */
    private static int metres(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return (int) (6371000 * 2 * Math.asin(Math.sqrt(a)));
    }
}
