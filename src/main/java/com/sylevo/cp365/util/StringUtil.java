package com.sylevo.cp365.util;

import java.util.regex.Pattern;

/**
 * Small text checks: empty values, phone numbers, e-mail addresses, ID card birthdays and masking.
 */
public class StringUtil {
    /** Mainland mobile numbers: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /** True for null and for a value whose text is empty or only spaces. */
    public static boolean checkNull(Object value) {
        return value == null || value.toString().trim().length() == 0;
    }

    public static boolean verifyPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean verifyEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * The birthday held in an ID card number as "yyyy-MM-dd": digits 7-14 of an 18-digit number,
     * or 7-12 of an old 15-digit one (a 19xx year). Any other text gives "".
     */
    public static String getBirthdayByIDCard(String idCard) {
        if (idCard == null) {
            return "";
        }
        String id = idCard.trim();
        String date;
        if (id.length() == 18) {
            date = id.substring(6, 14);
        } else if (id.length() == 15) {
            date = "19" + id.substring(6, 12);
        } else {
            return "";
        }
        if (!date.matches("\\d{8}")) {
            return "";
        }
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
    }

    /**
     * Keeps the first {@code front} and the last {@code back} characters and puts a '*' in place
     * of each one between, e.g. ("13812345678", 2, 4) gives "13*****5678". Text too short to hide
     * anything comes back as it is.
     */
    public static String getReplaceString(String text, int front, int back) {
        if (text == null || text.length() <= front + back) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, front));
        for (int i = front; i < text.length() - back; i++) {
            sb.append('*');
        }
        return sb.append(text.substring(text.length() - back)).toString();
    }
}
