package cn.selvalio.unvs.sdk;

/**
 * The data network the carrier SDK reports (networktype 1 mobile data, 2 wifi, 3 both).
 */
public enum NetworkType {
    UNKNOWN(0), MOBILE_DATA(1), WIFI(2), MOBILE_DATA_AND_WIFI(3);

    private final int value;

    NetworkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NetworkType indexOf(int value) {
        for (NetworkType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
