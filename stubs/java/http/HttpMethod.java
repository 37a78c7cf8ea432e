// Stand-in for http.HttpMethod (an HTTP-method enum the carrier "unvs" SDK bundles; no registry
// serves it): the request methods, each with its name on the wire.
package http;

public enum HttpMethod {
    GET, POST, PUT, DELETE;

    public String method() {
        return name();
    }
}
