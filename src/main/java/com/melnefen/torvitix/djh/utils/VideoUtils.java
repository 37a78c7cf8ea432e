package com.melnefen.torvitix.djh.utils;

/**
 * Helpers of the channel module's lists and players.
 */
public class VideoUtils {

    /**
     * The remark (alias) the logged-in user gave the user with this id, or null when there is
     * none. The remarks live in the module's LiteOrm database (table user_remarks, opened by
     * DjhApplication.openLiteOrm), which this build does not open yet, so no remark is found.
     */
    public static String getAliasName(int id) {
        return null;
    }
}
