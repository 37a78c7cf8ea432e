package cn.selvalio.unvs.sdk;

/**
 * The carrier of the SIM the carrier SDK reports (operatortype 1 mobile, 2 unicom, 3 telecom).
 */
public enum OperatorType {
    UNKNOWN(0), CHINA_MOBILE(1), CHINA_UNICOM(2), CHINA_TELECOM(3);

    private final int value;

    OperatorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static OperatorType indexOf(int value) {
        for (OperatorType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
