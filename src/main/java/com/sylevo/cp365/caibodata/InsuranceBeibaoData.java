/*
 * Holds one person's values for a quote or order request. The class declares setters only, so
 * outside code fills it but reads nothing back through it. The flags are booleans here, while the
 * order detail reply gives the same facts as Strings.
 */
package com.sylevo.cp365.caibodata;

/**
 * A person sent with a quote or an order: the policyholder (is_insured false) or an insured person.
 * relation is "1" to "4" (self, parent, spouse, child), sex "1" male and "0" female, card_type "1"
 * an identity card.
 */
public class InsuranceBeibaoData {
    /**
     * No field has a default: an unset String stays null and an unset flag stays false. That
     * includes is_insured, so a person built without setIs_insured(true) counts as the
     * policyholder.
     */
    private String age;
    private String relation;
    private String name;
    private String sex;
    private String email;
    private String phone;
    private String card_type;
    private String card_no;
    private String birthday;
    private String profession_type;
    /**
     * Kept as text like the other values, with no check that it holds a number.
     */
    private String gestational_weeks;
    private boolean has_social_insurance;
    private boolean healthy_notify;
    private boolean is_insured;

    public void setAge(String age) {
        this.age = age;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setProfession_type(String profession_type) {
        this.profession_type = profession_type;
    }

    public void setGestational_weeks(String gestational_weeks) {
        this.gestational_weeks = gestational_weeks;
    }

    public void setHas_social_insurance(boolean has_social_insurance) {
        this.has_social_insurance = has_social_insurance;
    }

    public void setHealthy_notify(boolean healthy_notify) {
        this.healthy_notify = healthy_notify;
    }

    public void setIs_insured(boolean is_insured) {
        this.is_insured = is_insured;
    }
}
