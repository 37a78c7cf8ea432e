package cn.selvalio.unvs.sdk.util;

import java.io.Closeable;
import java.io.IOException;

public class CommonUtil {
    /** Closes each stream that is open; a failure to close one does not stop the others. */
    public static void close(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c == null) continue;
            try {
                c.close();
            } catch (IOException ignored) {
                // already closed or broken: nothing more to release
            }
        }
    }
}
