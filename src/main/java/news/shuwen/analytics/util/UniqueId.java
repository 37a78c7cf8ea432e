/*
 * Keeps a persistent 24-character alphanumeric identifier in a file named news_zy_unique_id.bin.
 * getUniqueId reads the internal-storage copy first and then the app-specific external copy. Only
 * when neither yields non-empty text does it call createUniqueId, which writes to internal storage
 * and falls back to external storage only if that write fails.
 */
package news.shuwen.analytics.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.shuwen.analytics.util.Logs;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.FileUtils;

public class UniqueId {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static SecureRandom random = new SecureRandom();

    static File getExternalFile(Context context) {
        File file = new File(context.getExternalFilesDir(null), "news_zy_unique_id.bin");
        return file;
    }

    /**
     * Builds a string of length characters, each picked independently from the 62 ALPHABET
     * characters through the shared SecureRandom; a length of 0 gives an empty string.
     */
    public static String generateRandomString(int length) {
        return IntStream.range(0, length)
                .map((int i) -> randomIndex(i))
                .mapToObj(ALPHABET::charAt)
                .map(Object::toString)
                .collect(Collectors.joining());
    }

    @Nullable
    public static String getUniqueId(Context context) {
        String str;
        File iFile = getInternalFile(context);
        if (iFile.exists() && iFile.isFile()) {
            try {
                str = FileUtils.readFileToString(iFile, Charsets.UTF_8);
                // Empty content counts as absent, so the search goes on to the external copy and
                // then to creating a new id.
                if (str != null && str.length() > 0) {
                    return str;
                }
            } catch (IOException e) {
                Logs.warn("UniqueId", "reading uniqueId from internal cache failed, " + iFile.getPath(), e);
            }
        }

        File eFile = getExternalFile(context);
        if (eFile.exists() && eFile.isFile()) {
            try {
                str = FileUtils.readFileToString(eFile, Charsets.UTF_8);
                if (str != null && str.length() > 0) {
                    return str;
                }
            } catch (IOException e) {
                Logs.warn("UniqueId", "reading uniqueId from external cache failed, " + eFile.getPath(), e);
            }
        }

        // Reached when both files are missing, empty or unreadable.
        return createUniqueId(context);
    }

    static File getInternalFile(Context context) {
        File file = new File(context.getFilesDir(), "news_zy_unique_id.bin");
        return file;
    }

    private static int randomIndex(int index) {
        // Returns a uniformly chosen index from 0 to 61, one for each ALPHABET character.
        return random.nextInt(ALPHABET.length());
    }

    public static String createUniqueId(Context context) {
        String uuid = generateRandomString(24);
        if (uuid == null || uuid.length() <= 0) {
            return null;
        }

        File iFile = getInternalFile(context);
        try {
            // A successful internal write leaves the external file untouched; the external copy is
            // written only when this write throws.
            FileUtils.write(iFile, uuid, Charsets.UTF_8);
        } catch (IOException e) {
            Logs.error("UniqueId", "writing uniqueId to internal cache failed, " + iFile.getPath(), e);
            File eFile = getExternalFile(context);
            if (eFile != null) {
                try {
                    FileUtils.write(eFile, uuid, Charsets.UTF_8);
                } catch (IOException ex) {
                    Logs.error("UniqueId", "writing uniqueId to external cache failed, " + eFile.getPath(), ex);
                }
            }
        }
        // The id is returned even if both writes failed; in that case the next getUniqueId call
        // finds no file and generates another id.
        return uuid;
    }

}
