package stub.server;

/**
 * Thrown by an endpoint to answer with an error code: {"code":code,"message":message,"data":null}.
 */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
