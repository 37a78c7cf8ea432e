// Stand-in for SiliCompressor (not served): no video codec here, so "compressing" copies the file
// unchanged into the destination folder and returns the new path.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SiliCompressor {
    private SiliCompressor() { }
    public static SiliCompressor with(Context context) { return new SiliCompressor(); }

    public String compressVideo(String videoPath, String destinationDir) throws java.net.URISyntaxException {
        try {
            File src = new File(videoPath);
            File dir = new File(destinationDir);
            dir.mkdirs();
            File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
            Files.copy(src.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return out.getAbsolutePath();
        } catch (java.io.IOException e) {
            throw new java.net.URISyntaxException(videoPath, e.toString());
        }
    }
}
