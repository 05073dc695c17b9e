/*
 * The pattern needs a 1, then a digit from 3 to 9, then nine more digits: 13812345678 passes and
 * 12812345678 fails.
 */
package com.cyberia.common.commonutils;

public class FormatUtil {

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }
}
