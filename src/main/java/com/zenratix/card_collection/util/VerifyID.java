/*
 * Validates an ID number in stages and returns the first failing message, or "0" when every check
 * passes. The stages are length, a digit pattern, a strict birth date that is not in the future
 * and not before the fixed lower bound, a region code from a fixed list, and a weighted checksum.
 */
package com.zenratix.card_collection.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18位居民身份证号校验.
 */
public class VerifyID {
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * @return 合法时返回 "0", 否则返回错误说明
     */
    public static String IDCardValidate(String idCard) throws ParseException {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应该为18位。";
        }
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            return "身份证号码除最后一位外都应为数字。";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        // Lenient parsing is off, so an impossible date such as month 13 gives null instead of
        // rolling over. Parsing with a ParsePosition returns null rather than throwing.
        Date birth = format.parse(idCard.substring(6, 14), new ParsePosition(0));
        // format.parse(String) can throw ParseException, which is why the method declares it.
        if (birth == null || birth.after(new Date()) || birth.before(format.parse("19000101"))) {
            return "身份证生日不在有效范围。";
        }
        // Surrounding the two digits with commas means only a whole entry of the list can match.
        if (!PROVINCES.contains("," + idCard.substring(0, 2) + ",")) {
            return "身份证地区编码错误。";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The sum modulo 11 indexes CHECK_CODES. For example, a sum of 189 gives 189 % 11 = 2, so
        // the last character must be X; a lowercase x is also accepted because of toUpperCase.
        if (Character.toUpperCase(idCard.charAt(17)) != CHECK_CODES.charAt(sum % 11)) {
            return "身份证无效，不是合法的身份证号码。";
        }
        return "0";
    }
}
