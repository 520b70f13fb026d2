/*
 * Validates mainland phone numbers by pattern and 18-character ID numbers by a weighted checksum
 * over the first 17 digits.
 */
package com.belbeto.util;

public class StringUtils {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 中国大陆手机号: 1 开头, 第二位 3-9, 共 11 位
     */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 18 位身份证号: 17 位数字加校验码 (GB 11643), 校验码 X 不区分大小写
     */
    public static boolean isIdCardNum(String idNum) {
        // The regex guarantees 18 characters with digits in the first 17, so the charAt calls and
        // the digit arithmetic below stay in range.
        if (idNum == null || !idNum.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNum.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum modulo 11 indexes ID_CHECK_CODES; remainder 0 selects '1' and remainder
        // 2 selects 'X'.
        return Character.toUpperCase(idNum.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
