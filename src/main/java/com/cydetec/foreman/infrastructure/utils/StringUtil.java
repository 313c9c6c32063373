/*
 * Static string helpers for login and identity input checks, fixed-pattern formatting of
 * millisecond timestamps, and reading an input stream into text. Null input yields false or an
 * empty string rather than an exception in every method except carToStr and the timestamp
 * formatters, which take no object to check. Each format call builds its own SimpleDateFormat, so
 * no formatter is shared between threads.
 */
package com.cydetec.foreman.infrastructure.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串与输入校验。
 */
public class StringUtil {

    /** 身份证前 17 位的加权因子 */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和模 11 对应的校验位 */
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 任意值转成显示用的文字，null 为 ""。
     */
    public static String getString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 长度至少 length 位（手机号 11、验证码 6、密码 8）。
     */
    public static boolean checkPassLenth(String s, int length) {
        // Counts characters only, so a 12-character phone string passes a minimum of 11; the
        // format itself is checked by the methods below.
        return s != null && s.length() >= length;
    }

    /** 11 位、1 开头的手机号 */
    public static boolean checkPhoneNumber(String phone) {
        // matches requires the whole string to fit the pattern, so a 12-digit number starting with
        // 1 fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    /** 6 位数字验证码 */
    public static boolean checkVerifyCode(String code) {
        return code != null && code.matches("\\d{6}");
    }

    /** 密码：8-16 位，字母和数字都要有 */
    public static boolean checkPassword(String password) {
        // The two lookaheads require at least one letter and one digit somewhere, and the final
        // class allows no other characters; "abc12345" passes, "abcdefgh" and "abc 1234" fail.
        return password != null && password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,16}");
    }

    public static boolean isValidPassword(String password) {
        return checkPassword(password);
    }

    /**
     * 18 位居民身份证号：前 17 位数字，生日可解析，最后一位是校验码（X 大小写均可）。
     */
    public static boolean isValidIDNumber(String id) {
        // The shape check comes first so that the substring and digit arithmetic below never go
        // out of range or meet a non-digit before position 17.
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects a month of 13 or the 30th of February instead of rolling
        // them into a later date.
        format.setLenient(false);
        try {
            // Characters 6 to 13 hold the birth date as yyyyMMdd.
            format.parse(id.substring(6, 14));
        } catch (java.text.ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Subtracting '0' turns each character into its digit value; only the first 17 are
            // weighted, so an X in the last place never enters the sum.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The remainder indexes the check-code string, so a remainder of 2 requires 'X';
        // toUpperCase lets a lowercase x match too.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 取出 "HH:mm"；没有时间部分时原样返回，null 为 ""。
     */
    public static String getTimeFromDateTime(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        int space = dateTime.indexOf(' ');
        if (space < 0) {
            return dateTime;
        }
        String time = dateTime.substring(space + 1).trim();
        // Anything past five characters is cut, so "08:30:15" becomes "08:30" while a shorter
        // "8:30" is kept whole.
        return time.length() > 5 ? time.substring(0, 5) : time;
    }

    /** 读完输入流（UTF-8）成字符串，并关闭流 */
    public static String carToStr(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try {
            int n;
            // Reads until read returns -1 at end of stream; on an IOException the partial data is
            // dropped and "" is returned, while the finally block still closes the stream.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Decoding only after all bytes are collected keeps a multi-byte UTF-8 character that is
        // split across two 4096-byte reads intact.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** 毫秒时间戳 -> "yyyy-MM-dd" */
    public static String getDateTime(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /** 毫秒时间戳 -> "HH:mm" */
    public static String getHourTime(long time) {
        return format(time, "HH:mm");
    }

    /** 毫秒时间戳 -> "yyyy-MM-dd HH:mm" */
    public static String getyearTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    private static String format(long time, String pattern) {
        // Uses the device's default time zone, so the same timestamp can print a different day or
        // hour on devices set to other zones.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
