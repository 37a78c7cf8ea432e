package cn.selvalio.unvs.sdk.exception;

/**
 * the unvs server answered with an error or could not be reached.
 */
public class UnvsServerException extends Exception {
    public UnvsServerException() {
        super();
    }

    public UnvsServerException(String message) {
        super(message);
    }

    public UnvsServerException(Throwable cause) {
        super(cause);
    }

    public UnvsServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
