package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as an endpoint sees it: its parameters (query, form, multipart fields or the fields
 * of a JSON body, all in {@link #body()}), uploaded files, headers and path variables.
 */
public class StubRequest {
    /**
     * an uploaded file of a multipart request
     */
    public static final class UploadedFile {
        public final String fileName;
        public final byte[] content;

        UploadedFile(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }

    public final String method;
    public final String path;
    public final DataStore store;
    private final Map<String, String> pathVars;
    private final Map<String, List<String>> headers;
    private final JSONObject body = new JSONObject(true);
    private final Map<String, UploadedFile> files = new LinkedHashMap<>();
    private String rawBody = "";

    StubRequest(HttpExchange exchange, String path, Map<String, String> pathVars, DataStore store) throws IOException {
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.pathVars = pathVars;
        this.store = store;
        this.headers = exchange.getRequestHeaders();
        parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] bytes = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (bytes.length > 0) {
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(bytes, contentType);
            } else {
                rawBody = new String(bytes, StandardCharsets.UTF_8);
                if (contentType != null && contentType.contains("json")) {
                    Object json = JSON.parse(rawBody);
                    if (json instanceof JSONObject) {
                        body.putAll((JSONObject) json);
                    } else if (json != null) {
                        body.put("_body", json);
                    }
                } else {
                    parseQuery(rawBody);
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void parseQuery(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            body.put(key, value);
        }
    }

    private void parseMultipart(byte[] bytes, String contentType) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                boundary = part.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the bytes
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            start += 2; // CRLF
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = text.indexOf("\r\n\r\n", start);
            String partHeaders = text.substring(start, headerEnd);
            String name = headerValue(partHeaders, "name");
            String fileName = headerValue(partHeaders, "filename");
            byte[] content = new byte[next - (headerEnd + 4)];
            System.arraycopy(bytes, headerEnd + 4, content, 0, content.length);
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new UploadedFile(fileName, content));
                } else {
                    body.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = key + "=\"";
        int i = headers.indexOf("; " + marker);
        if (i < 0) {
            return null;
        }
        i += 2 + marker.length();
        int end = headers.indexOf('"', i);
        return end < 0 ? null : new String(headers.substring(i, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /**
     * all parameters of the request as one object
     */
    public JSONObject body() {
        return body;
    }

    public String rawBody() {
        return rawBody;
    }

    public String param(String name) {
        Object value = body.get(name);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * the parameter as an int, or def when it is missing or not a number
     */
    public int intParam(String name, int def) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * the parameter, or ApiError(code 400) when it is missing
     */
    public String requireParam(String name) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(400, "缺少参数 " + name);
        }
        return value;
    }

    public String pathVar(String name) {
        return pathVars.get(name);
    }

    public String header(String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public UploadedFile file(String name) {
        return files.get(name);
    }

    public Map<String, UploadedFile> files() {
        return files;
    }

    /**
     * the session the request carries (X-SESSION-ID), when the server issued it
     */
    public JSONObject session() {
        return store.find("sessions", header("X-SESSION-ID"));
    }

    /**
     * the account of the request's session, or null for an anonymous session
     */
    public JSONObject account() {
        JSONObject session = session();
        return session == null ? null : store.find("accounts", session.getString("account_id"));
    }
}
