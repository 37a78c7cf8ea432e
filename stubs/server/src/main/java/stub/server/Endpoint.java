package stub.server;

/**
 * One api of the replacement backend. What it returns goes out as the data of
 * {"code":0,"message":"","data":...}; throw {@link ApiError} to answer with an error code.
 */
@FunctionalInterface
public interface Endpoint {
    Object handle(StubRequest request) throws Exception;
}
