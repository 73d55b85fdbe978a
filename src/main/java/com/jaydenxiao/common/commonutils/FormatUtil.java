package com.jaydenxiao.common.commonutils;

import android.text.TextUtils;

/**
 * Input format checks.
 */
public class FormatUtil {
    /** A mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9. */
    public static boolean isMobileNO(String mobiles) {
        return !TextUtils.isEmpty(mobiles) && mobiles.matches("1[3-9]\\d{9}");
    }
}
