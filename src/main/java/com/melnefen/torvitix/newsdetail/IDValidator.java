package com.melnefen.torvitix.newsdetail;

import com.pribevan.xsb_mine.utils.IdentityUtils;

/**
 * Checks a resident ID number (GB 11643) with the Mine verification's check.
 */
public class IDValidator {

    /** True when id is a well-formed 18-character ID number. */
    public static boolean verify(String id) {
        return IdentityUtils.isIDNumber(id);
    }
}
