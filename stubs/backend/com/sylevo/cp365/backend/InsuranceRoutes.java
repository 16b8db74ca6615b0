package com.sylevo.cp365.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Paths of the insurance area: the products and what their application form shows, the three
 * levels of jobs, quotes computed from the insured persons, the orders and their states, and the
 * pay content. Payment itself is a billing service that this replacement does not run: an order
 * stays unpaid ("3") unless a test sets it paid ("5"). Also the SMS code that the form uses.
 */
class InsuranceRoutes {
    private static final String[] RELATIONS = {"", "本人", "父母", "配偶", "子女"};
    private static final Map<String, String> STATES = new LinkedHashMap<>();

    static {
        STATES.put("0", "核保中");
        STATES.put("1", "已承保");
        STATES.put("2", "已取消");
        STATES.put("3", "待支付");
        STATES.put("4", "已退保");
        STATES.put("5", "支付成功");
        STATES.put("9", "支付确认中");
    }

    static void register(final BackendServer s) {
        final Store st = s.store;
        s.on("/getInsuranceProductList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject p : st.all("insuranceProducts")) {
                list.add(pick(p, "code", "name", "desc", "gamy_key", "yxb_key1", "yxb_key2", "yxb_key3"));
            }
            return BackendServer.ok(list);
        });
        s.on("/getDistributeRouteGate", r -> {
            JsonObject p = product(st, r);
            if (p == null) {
                return BackendServer.fail("产品不存在");
            }
            Map<String, Object> data = pick(p, "name", "provider_desc", "insurance_amount_desc", "insurance_duration",
                    "insurance_beneficiary");
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, p.get("start_days").getAsInt());
            data.put("effective_date_default", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime()));
            data.put("insurance_amount_detail", p.get("insurance_amount_detail"));
            return BackendServer.ok(data);
        });
        s.on("/getWorkData", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject job : st.where("insuranceJobs", "level", r.param("deep"))) {
                if (r.param("deep").equals("1") || Store.text(job, "parentId").equals(r.param("preId"))) {
                    list.add(pick(job, "typeId", "typeName"));
                }
            }
            return BackendServer.ok(list);
        });
        s.on("/getAuthCodeSend", r -> {
            if (!r.param("mobile").matches("1\\d{10}")) {
                return BackendServer.fail("请输入正确的手机号");
            }
            JsonObject code = new JsonObject();
            code.addProperty("codeid", st.newId());
            code.addProperty("mobile", r.param("mobile"));
            code.addProperty("auth_code", String.format(Locale.ROOT, "%06d", new Random().nextInt(1000000)));
            code.addProperty("type", r.param("registerType"));
            st.all("authCodes").add(code);
            Map<String, Object> reply = BackendServer.ok(null);
            reply.remove("data");
            reply.put("message", "验证码已发送");
            reply.put("auth_code", Store.text(code, "auth_code"));
            reply.put("codeid", Store.text(code, "codeid"));
            return reply;
        });
        s.on("/getInsuranceMoney", r -> {
            JsonObject p = product(st, r);
            if (p == null) {
                return BackendServer.fail("产品不存在");
            }
            Object premium = premium(p, JsonParser.parseString(r.param("persons")).getAsJsonArray());
            return premium instanceof Integer ? BackendServer.ok(String.valueOf(premium)) : BackendServer.fail((String) premium);
        });
        s.on("/makeInsuranceOrder", r -> {
            JsonObject p = product(st, r);
            if (r.param("userId").isEmpty()) {
                return BackendServer.fail("请先登录");
            }
            if (p == null) {
                return BackendServer.fail("产品不存在");
            }
            JsonObject code = st.find("authCodes", "codeid", r.param("codeId"));
            if (code == null || !Store.text(code, "mobile").equals(r.param("mobile"))
                    || !Store.text(code, "auth_code").equals(r.param("authCode"))) {
                return BackendServer.fail("验证码错误");
            }
            JsonArray persons = JsonParser.parseString(r.param("persons")).getAsJsonArray();
            if (holder(persons) == null) {
                return BackendServer.fail("请填写投保人信息");
            }
            Object premium = premium(p, persons);
            if (!(premium instanceof Integer)) {
                return BackendServer.fail((String) premium);
            }
            Date start;
            try {
                start = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(r.param("effectTime"));
            } catch (ParseException e) {
                return BackendServer.fail("请选择生效日期");
            }
            Calendar end = Calendar.getInstance();
            end.setTime(start);
            end.add(Calendar.YEAR, 1);
            end.add(Calendar.DAY_OF_MONTH, -1);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            JsonObject order = new JsonObject();
            String id = st.newId();
            order.addProperty("order_id", id);
            order.addProperty("user_id", r.param("userId"));
            order.addProperty("insure_code", Store.text(p, "code"));
            order.addProperty("order_status", "3");
            order.addProperty("order_time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).format(new Date()));
            order.addProperty("cpic_order_no", "TP" + id);
            order.addProperty("cpic_policy_no", "");
            order.addProperty("insurance_date_start", day.format(start) + "T00:00:00");
            order.addProperty("insurance_date_end", day.format(end.getTime()) + "T23:59:59");
            order.addProperty("insurance_premium", String.valueOf(premium));
            order.add("persons", persons);
            for (String key : new String[]{"gamyKey", "yxbKey1", "yxbKey2", "yxbKey3", "mobile"}) {
                order.addProperty(key, r.param(key));
            }
            st.all("insuranceOrders").add(0, order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_id", id);
            return BackendServer.ok(data);
        });
        s.on("/getInsuranceList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject o : st.where("insuranceOrders", "user_id", r.param("userId"))) {
                JsonObject p = st.find("insuranceProducts", "code", Store.text(o, "insure_code"));
                Map<String, Object> row = pick(o, "order_time", "cpic_order_no", "insurance_premium", "order_status", "order_id");
                row.put("insure_name", Store.text(p, "name"));
                row.put("logo", "");
                row.put("applicant", Store.text(holder(o.getAsJsonArray("persons")), "name"));
                row.put("order_status_desc", STATES.get(Store.text(o, "order_status")));
                list.add(row);
            }
            return BackendServer.ok(BackendServer.page(list, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
        });
        s.on("/getInsuranceOrderDetail", r -> {
            JsonObject o = st.find("insuranceOrders", "order_id", r.param("orderId"));
            if (o == null) {
                return BackendServer.fail("订单不存在");
            }
            JsonObject p = st.find("insuranceProducts", "code", Store.text(o, "insure_code"));
            String state = Store.text(o, "order_status");
            Map<String, Object> data = pick(o, "insure_code", "order_status", "cpic_order_no", "order_time", "cpic_policy_no",
                    "insurance_date_start", "insurance_date_end", "insurance_premium");
            data.putAll(pick(p, "accountability", "insurance_amount_desc", "insurance_duration", "waiting_period",
                    "hesitate_period"));
            data.put("insure_name", Store.text(p, "name"));
            data.put("person_profits", Store.text(p, "insurance_beneficiary"));
            data.put("order_status_desc", STATES.get(state));
            data.put("hint", "3".equals(state) ? "订单待支付，请尽快完成支付" : "");
            data.put("insurance_amount_detail", p.get("insurance_amount_detail"));
            List<Map<String, Object>> people = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("persons")) {
                JsonObject person = e.getAsJsonObject();
                Map<String, Object> row = pick(person, "is_insured", "name", "card_no", "birthday", "phone", "email",
                        "gestational_weeks");
                row.put("sex", "1".equals(Store.text(person, "sex")) ? "男" : "女");
                row.put("card_type", "1".equals(Store.text(person, "card_type")) ? "身份证" : "其他");
                row.put("relation", RELATIONS[index(Store.text(person, "relation"))]);
                row.put("has_social_insurance", person.get("has_social_insurance").getAsBoolean() ? "有" : "无");
                row.put("healthy_notify", person.get("healthy_notify").getAsBoolean() ? "符合" : "不符合");
                JsonObject job = st.find("insuranceJobs", "typeId", Store.text(person, "profession_type"));
                row.put("profession_type", job == null ? "" : Store.text(job, "typeName"));
                people.add(row);
            }
            data.put("person_info_list", people);
            return BackendServer.ok(data);
        });
        s.on("/getInsurancePayContent", r -> {
            JsonObject o = st.find("insuranceOrders", "order_id", r.param("orderId"));
            if (o == null || !"3".equals(Store.text(o, "order_status"))) {
                return BackendServer.fail("订单不是待支付状态");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_fee", Store.text(o, "insurance_premium"));
            data.put("hint", "请在订单生成后24小时内完成支付");
            data.put("pay_url", "http://" + r.headers.get("host") + "/insurancePayPage?orderId=" + r.param("orderId")
                    + "&payType=" + r.param("payType"));
            return BackendServer.ok(data);
        });
        // The billing service is not run here: its page never takes a payment.
        s.on("/insurancePayPage", r -> BackendServer.fail("支付服务不可用，订单未支付"));
        s.on("/refreshOrderState", r -> {
            JsonObject o = st.find("insuranceOrders", "order_id", r.param("orderId"));
            if (o == null) {
                return BackendServer.fail("订单不存在");
            }
            return BackendServer.ok(pick(o, "order_status"));
        });
    }

    /** The product of the code sent, when the plan keys sent are the product's own. */
    private static JsonObject product(Store st, BackendServer.Request r) {
        JsonObject p = st.find("insuranceProducts", "code", r.param("code"));
        String[][] keys = {{"gamyKey", "gamy_key"}, {"yxbKey1", "yxb_key1"}, {"yxbKey2", "yxb_key2"}, {"yxbKey3", "yxb_key3"}};
        for (String[] key : keys) {
            if (p != null && r.params.containsKey(key[0]) && !r.param(key[0]).equals(Store.text(p, key[1]))) {
                return null;
            }
        }
        return p;
    }

    /** The first person who is not insured: the policyholder. */
    private static JsonObject holder(JsonArray persons) {
        for (JsonElement e : persons) {
            if (!e.getAsJsonObject().get("is_insured").getAsBoolean()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The premium of the insured persons: each one's rate by age, plus the extra for one without
     * social insurance; or, as a String, why they cannot be insured.
     */
    private static Object premium(JsonObject p, JsonArray persons) {
        int sum = 0;
        int insured = 0;
        for (JsonElement e : persons) {
            JsonObject person = e.getAsJsonObject();
            if (!person.get("is_insured").getAsBoolean()) {
                continue;
            }
            insured++;
            int age;
            try {
                age = Integer.parseInt(Store.text(person, "age"));
            } catch (NumberFormatException ex) {
                return "请填写被保人信息";
            }
            if (age < p.get("min_age").getAsInt() || age > p.get("max_age").getAsInt()) {
                return "被保人" + Store.text(person, "name") + "的年龄不在投保范围内";
            }
            if ("004".equals(Store.text(p, "code")) && (!"0".equals(Store.text(person, "sex"))
                    || !Store.text(person, "gestational_weeks").matches("2[89]|[34]\\d"))) {
                return "被保人需为孕28周及以上的孕妇";
            }
            if (!person.get("healthy_notify").getAsBoolean()) {
                return "被保人" + Store.text(person, "name") + "不符合健康告知";
            }
            for (JsonElement rate : p.getAsJsonArray("rates")) {
                if (age <= rate.getAsJsonObject().get("max_age").getAsInt()) {
                    sum += rate.getAsJsonObject().get("premium").getAsInt();
                    break;
                }
            }
            if (!person.get("has_social_insurance").getAsBoolean()) {
                sum += p.get("no_social_extra").getAsInt();
            }
        }
        return insured == 0 ? "请选择被保人" : (Object) sum;
    }

    private static int index(String relation) {
        try {
            int i = Integer.parseInt(relation);
            return i > 0 && i < RELATIONS.length ? i : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The fields named, as text (null when absent). */
    private static Map<String, Object> pick(JsonObject record, String... fields) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String f : fields) {
            map.put(f, record == null || !record.has(f) || record.get(f).isJsonNull() ? null : record.get(f).getAsString());
        }
        return map;
    }
}
