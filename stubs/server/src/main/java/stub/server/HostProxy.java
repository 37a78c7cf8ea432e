package stub.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * An HTTP(S) proxy on 127.0.0.1 in front of the stub server, for apps that call fixed hosts
 * (the TV-station app names its servers in full URLs). A client that uses it (the JVM proxy
 * settings http.proxyHost/https.proxyHost, see {@link #useAsJvmProxy()}) has every request
 * answered by the stub server under the path prefix given (e.g. "/tv"): a request for
 * http://host/api/x?q goes to /tv/api/x?q, with the original host in X-Forwarded-Host.
 * HTTPS requests (CONNECT) are answered with a certificate made for the listed hosts, which the
 * client trusts through the trust store this proxy writes.
 */
public class HostProxy {
    private static final String PASS = "stubstub";

    private final int stubPort;
    private final String prefix;
    private final List<String> hosts;
    private final Map<String, String> hostPrefixes = new HashMap<>();
    private ServerSocket serverSocket;
    private SSLContext serverTls;
    private File keyStoreFile;

    public HostProxy(int stubPort, String prefix, List<String> hosts) {
        this.stubPort = stubPort;
        this.prefix = prefix;
        this.hosts = new ArrayList<>(hosts);
    }

    /**
     * Serves host under its own path prefix ("" for a host whose paths the stub server answers as
     * they are, or a whole "http://127.0.0.1:port" of another server), instead of the proxy's;
     * call before {@link #start(File)}.
     */
    public HostProxy route(String host, String hostPrefix) {
        hosts.add(host);
        hostPrefixes.put(host, hostPrefix);
        return this;
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public File trustStore() {
        return keyStoreFile;
    }

    /** Makes the certificate (once per host list) and starts listening on a free port. */
    public synchronized HostProxy start(File workDir) throws Exception {
        keyStoreFile = makeKeyStore(workDir);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        serverTls = SSLContext.getInstance("TLS");
        serverTls.init(kmf.getKeyManagers(), null, null);
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket s = serverSocket.accept();
                    Thread t = new Thread(() -> serve(s), "stub-proxy-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub-proxy");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public synchronized void stop() throws IOException {
        if (serverSocket != null) serverSocket.close();
    }

    /**
     * Points this JVM's HTTP and HTTPS traffic at this proxy (127.0.0.1 itself excepted) and
     * trusts its certificate.
     */
    public void useAsJvmProxy() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "localhost|127.0.0.1");
        System.setProperty("javax.net.ssl.trustStore", keyStoreFile.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            ks.load(in, PASS.toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
    }

    private File makeKeyStore(File dir) throws Exception {
        dir.mkdirs();
        File f = new File(dir, "stub-proxy-" + Integer.toHexString(hosts.hashCode()) + ".p12");
        if (f.isFile()) return f;
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String h : hosts) san.append(",dns:").append(h);
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        File tmp = new File(dir, f.getName() + ".tmp");
        tmp.delete();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=stub-proxy", "-ext", san.toString(), "-keystore", tmp.getPath(),
                "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS).redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IOException("keytool: " + new String(out, StandardCharsets.UTF_8));
        if (!tmp.renameTo(f) && !f.isFile()) throw new IOException("cannot write " + f);
        return f;
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String requestLine = readLine(in);
            if (requestLine == null) return;
            Map<String, String> headers = readHeaders(in);
            String[] parts = requestLine.split(" ");
            if (parts.length < 3) return;
            if ("CONNECT".equalsIgnoreCase(parts[0])) {
                String host = parts[1].split(":")[0];
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket tls = (SSLSocket) serverTls.getSocketFactory().createSocket(s, host, s.getPort(), true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                InputStream tin = new BufferedInputStream(tls.getInputStream());
                String line = readLine(tin);
                if (line == null) return;
                Map<String, String> h = readHeaders(tin);
                forward(line.split(" ")[0], host, target(line), h, tin, tls.getOutputStream());
                tls.close();
            } else {
                URL url = new URL(target(requestLine));
                String target = url.getFile().isEmpty() ? "/" : url.getFile();
                forward(parts[0], url.getHost(), target, headers, in, out);
            }
        } catch (Exception e) {
            // the client went away or spoke something else; nothing to answer
        }
    }

    private void forward(String method, String host, String target, Map<String, String> headers, InputStream body,
                         OutputStream out) throws IOException {
        byte[] requestBody = new byte[0];
        String len = headers.get("content-length");
        if (len != null) {
            requestBody = body.readNBytes(Integer.parseInt(len.trim()));
        }
        String base = hostPrefixes.getOrDefault(host, prefix);
        URL stub = new URL((base.startsWith("http:") ? base : "http://127.0.0.1:" + stubPort + base) + target);
        HttpURLConnection c = (HttpURLConnection) stub.openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        c.setRequestProperty("X-Forwarded-Host", host);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            String k = e.getKey();
            if (k.equals("host") || k.equals("connection") || k.equals("proxy-connection") || k.equals("content-length")
                    || k.equals("accept-encoding")) continue;
            c.setRequestProperty(k, e.getValue());
        }
        if (requestBody.length > 0) {
            c.setDoOutput(true);
            c.getOutputStream().write(requestBody);
        }
        int status = c.getResponseCode();
        InputStream rin = status >= 400 ? c.getErrorStream() : c.getInputStream();
        byte[] answer = rin == null ? new byte[0] : rin.readAllBytes();
        String type = c.getContentType();
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(status).append(' ').append(status == 200 ? "OK" : "Status").append("\r\n");
        if (type != null) head.append("Content-Type: ").append(type).append("\r\n");
        head.append("Content-Length: ").append(answer.length).append("\r\n");
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(answer);
        out.flush();
    }

    /**
     * The request target of a request line, read as the apps' web servers read it: everything between
     * the method and the protocol version, so a raw space in a query value (the JVM's HttpURLConnection
     * sends the URL as the app wrote it, where Android's would encode it) stays part of the value.
     */
    static String target(String requestLine) {
        String target = requestLine.substring(requestLine.indexOf(' ') + 1, requestLine.lastIndexOf(' '));
        StringBuilder out = new StringBuilder();
        for (byte b : target.getBytes(StandardCharsets.UTF_8)) {
            out.append(b == ' ' || b < 0 ? String.format("%%%02X", b & 0xff) : String.valueOf((char) b));
        }
        return out.toString();
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') break;
            if (b != '\r') buf.write(b);
        }
        if (b == -1 && buf.size() == 0) return null;
        return buf.toString(StandardCharsets.UTF_8);
    }
}
