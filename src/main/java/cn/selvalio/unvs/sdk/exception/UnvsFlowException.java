package cn.selvalio.unvs.sdk.exception;

/**
 * a step of the one-click flow that can't go on (not registered, unreadable answer).
 */
public class UnvsFlowException extends Exception {
    public UnvsFlowException() {
        super();
    }

    public UnvsFlowException(String message) {
        super(message);
    }

    public UnvsFlowException(Throwable cause) {
        super(cause);
    }

    public UnvsFlowException(String message, Throwable cause) {
        super(message, cause);
    }
}
