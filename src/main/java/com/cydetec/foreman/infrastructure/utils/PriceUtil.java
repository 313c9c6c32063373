/*
 * Turns amounts into display strings with DecimalFormat and HALF_UP rounding: up to two decimals,
 * one decimal, whole numbers, signed with ¥, comma-grouped with two decimals, or scaled to units
 * of 万 (ten thousand). String inputs are parsed with Double.valueOf or Float.valueOf, so
 * non-numeric text throws NumberFormatException. Only some overloads check for empty input first.
 */
package com.cydetec.foreman.infrastructure.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * @Description 功能:Android四舍五入取两位小数。
 */
public class PriceUtil {

    /**
     * The "0.##" pattern drops trailing zeros: 3.456 gives "3.46", 3.10 gives "3.1", and 3.0 gives
     * "3".
     */
    public static String formatPrice(double price) {
        DecimalFormat df = new DecimalFormat("0.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(price);
    }

    public static String formatPrice(String price) {
        String formatedPrice;
        if (StringUtil.isEmpty(price)) {
            // Empty input yields "0.00", while a non-empty "0" formats as "0".
            formatedPrice = "0.00";
        } else {
            double floatPrice = Double.valueOf(price);
            DecimalFormat df = new DecimalFormat("0.##");
            df.setRoundingMode(RoundingMode.HALF_UP);
            formatedPrice = df.format(floatPrice);
        }
        return formatedPrice;
    }

    public static String formatSingleDecimal(String price) {
        String f = "0.0";
        if (StringUtil.isEmpty(price)) {
            return f;
        }
        double double1 = Double.valueOf(price);
        // This pattern always shows exactly one decimal: "2.36" gives "2.4" and "2" gives "2.0".
        DecimalFormat df = new DecimalFormat("0.0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        f = df.format(double1);
        return f;
    }

    public static String formatNoneDecimal(double price) {
        DecimalFormat df = new DecimalFormat("0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(price);
    }

    public static String formatPriceWithSigns(float price) {
        DecimalFormat df = new DecimalFormat("0.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        // The sign is picked by comparison: 12.5 gives "+¥12.5", -3 gives "-¥3", and 0 gives "¥0".
        return price > 0 ? "+¥" + df.format(price) : price < 0 ? "-¥" + df.format(Math.abs(price)) : "¥" + df.format(price);
    }

    public static String formatPriceWithComma(String price) {
        String formatedPrice;
        if (StringUtil.isEmpty(price)) {
            formatedPrice = "0.00";
        } else {
            double floatPrice = Double.valueOf(price);
            // Groups thousands and always shows two decimals: "1234567.5" gives "1,234,567.50".
            // The separator characters follow the default locale.
            DecimalFormat df = new DecimalFormat("#,##0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            formatedPrice = df.format(floatPrice);
        }
        return formatedPrice;
    }

    public static String getWan(String price) {
        float p = Float.valueOf(price);
        String amount;
        // At 10000 or more the value is scaled: "123456" gives "12.35万", while "9999.5" below the
        // threshold stays "9999.5".
        if (p >= 10000) {
            DecimalFormat df = new DecimalFormat("0.##");
            df.setRoundingMode(RoundingMode.HALF_UP);
            amount = df.format(p / 10000) + "万";
        } else {
            DecimalFormat df = new DecimalFormat("0.##");
            df.setRoundingMode(RoundingMode.HALF_UP);
            amount = df.format(p);
        }
        return amount;
    }

    /**
     * 将price 按照万圆显示，最多两位小数。如：100000显示为10万
     * @param price
     * @return
     */
    public static String getWanDefinite(String price) {
        float p = Float.valueOf(price);
        DecimalFormat df = new DecimalFormat("0.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        // Divides regardless of size, so "5000" gives "0.5万".
        return df.format(p / 10000) + "万";
    }
}
