/*
 * Checks StringUtils' mobile-number and ID-number validators, including null input, which both
 * reject.
 */
package com.belbeto.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void mainlandMobileNumbers() {
        // Accepted: 11 digits starting with 13 or 19. Rejected: a second digit of 2, 10 or 12
        // digits, or a letter.
        assertTrue(StringUtils.checkPhone("13800138000"));
        assertTrue(StringUtils.checkPhone("19912345678"));
        assertFalse(StringUtils.checkPhone("12800138000"));
        assertFalse(StringUtils.checkPhone("1380013800"));
        assertFalse(StringUtils.checkPhone("138001380001"));
        assertFalse(StringUtils.checkPhone("1380013800a"));
        assertFalse(StringUtils.checkPhone(null));
    }

    @Test
    public void idNumbersNeedTheirCheckDigit() {
        assertTrue(StringUtils.isIdCardNum("440524188001010014"));
        assertTrue(StringUtils.isIdCardNum("11010519491231002X"));
        assertTrue(StringUtils.isIdCardNum("11010519491231002x"));
        // Only the last digit differs from a valid number, so the check digit alone decides.
        assertFalse(StringUtils.isIdCardNum("440524188001010015"));
        assertFalse(StringUtils.isIdCardNum("110105194912310020"));
        // 17 or 19 characters, or an X anywhere but last, is rejected.
        assertFalse(StringUtils.isIdCardNum("44052418800101001"));
        assertFalse(StringUtils.isIdCardNum("44052418800101001X4"));
        assertFalse(StringUtils.isIdCardNum("4405241880010100X4"));
        assertFalse(StringUtils.isIdCardNum(null));
    }
}
