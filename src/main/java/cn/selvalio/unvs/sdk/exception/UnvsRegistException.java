package cn.selvalio.unvs.sdk.exception;

/**
 * the app could not be registered (no unvs.id meta-data, or its id unknown).
 */
public class UnvsRegistException extends Exception {
    public UnvsRegistException() {
        super();
    }

    public UnvsRegistException(String message) {
        super(message);
    }

    public UnvsRegistException(Throwable cause) {
        super(cause);
    }

    public UnvsRegistException(String message, Throwable cause) {
        super(message, cause);
    }
}
