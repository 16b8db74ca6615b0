/*
 * Keeps the editable state of one insured person's row. The row holds identity, contact, relation,
 * job type and the social insurance and health flags, many codes set next to the text shown for
 * them, plus the quoted premium as an int. Every String field starts as an empty string rather
 * than null, so getters return text even for an untouched row.
 */
package com.sylevo.cp365.caibodata;

/**
 * One insured person of the family plan as its row on the form holds it, with the texts the row
 * shows and the premium quoted for it. A new row is an insured person (is_insured) with an identity
 * card, social insurance and a passed health notice, and no relation chosen yet.
 */
public class InsuranceBeibaoAllData {
    private String name = "";
    private String age = "";
    private String sex = "";
    private String card_no = "";
    /**
     * Starts as "1", the same code InsuranceBeibaoData uses for an identity card, so an untouched
     * row counts as carrying one.
     */
    private String card_type = "1";
    private String birthday = "";
    private String email = "";
    private String phone = "";
    /**
     * relation holds the code and relation_str the text shown for it. They are set by separate
     * calls and nothing here keeps them in step, so both must be updated when the choice changes.
     */
    private String relation = "";
    private String relation_str = "";
    /**
     * The default "有" text matches has_social_insurance starting true. Each setter changes only
     * its own field, so the text and the flag must be set together.
     */
    private String she_bao_str = "有";
    private String health_str = "";
    /**
     * profession_type holds the job code and profession_type_text its label, set independently
     * like relation and relation_str.
     */
    private String profession_type = "";
    private String profession_type_text = "";
    private boolean has_social_insurance = true;
    private boolean healthy_notify = true;
    /**
     * There is a getter but no setter, so code outside this class cannot change it from true.
     */
    private boolean is_insured = true;
    /**
     * Premium for the row as a whole int, 0 until setMoney stores a quote; a fractional amount
     * can't be kept here.
     */
    private int money = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelation_str() {
        return relation_str;
    }

    public void setRelation_str(String relation_str) {
        this.relation_str = relation_str;
    }

    public String getShe_bao_str() {
        return she_bao_str;
    }

    public void setShe_bao_str(String she_bao_str) {
        this.she_bao_str = she_bao_str;
    }

    public String getHealth_str() {
        return health_str;
    }

    public void setHealth_str(String health_str) {
        this.health_str = health_str;
    }

    public String getProfession_type() {
        return profession_type;
    }

    public void setProfession_type(String profession_type) {
        this.profession_type = profession_type;
    }

    public String getProfession_type_text() {
        return profession_type_text;
    }

    public void setProfession_type_text(String profession_type_text) {
        this.profession_type_text = profession_type_text;
    }

    public boolean isHas_social_insurance() {
        return has_social_insurance;
    }

    public void setHas_social_insurance(boolean has_social_insurance) {
        this.has_social_insurance = has_social_insurance;
    }

    public boolean isHealthy_notify() {
        return healthy_notify;
    }

    public void setHealthy_notify(boolean healthy_notify) {
        this.healthy_notify = healthy_notify;
    }

    public boolean isIs_insured() {
        return is_insured;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
