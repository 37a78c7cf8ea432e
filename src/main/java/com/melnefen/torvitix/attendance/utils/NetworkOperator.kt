package com.melnefen.torvitix.attendance.utils

/**
 * The carrier of the SIM, worked out from its MCC+MNC (TelephonyManager.simOperator). The ordinal is
 * what the stats report sends as its "carrier" header: 0 unknown, 1 mobile, 2 unicom, 3 telecom.
 */
enum class NetworkOperator(private vararg val codes: String) {
    UNKNOWN,
    CHINA_MOBILE("46000", "46002", "46004", "46007", "46008"),
    CHINA_UNICOM("46001", "46006", "46009"),
    CHINA_TELECOM("46003", "46005", "46011");

    companion object {
        fun from(simOperator: String?): NetworkOperator =
            values().firstOrNull { simOperator != null && simOperator in it.codes } ?: UNKNOWN
    }
}
