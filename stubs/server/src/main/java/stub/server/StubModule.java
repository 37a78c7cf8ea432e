package stub.server;

/**
 * A part's endpoints. Put the class in package stub.server.modules (with a public no-argument
 * constructor): the server finds it there and calls {@link #register} when it starts.
 */
public interface StubModule {
    void register(StubServer server);
}
