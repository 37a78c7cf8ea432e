/*
 * Encodes text as a QR code with ZXing into an ARGB bitmap, optionally pastes a scaled logo at its
 * centre, and writes it as a PNG to a file path. createQRImage returns false when encoding or
 * writing fails; saveImageToGallery registers an image file with the gallery.
 */
package com.tormenix.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片（可在中间叠加 logo）并存为 PNG 文件
 */
public class QRCodeUtil {

    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII content encode; MARGIN 1 keeps a one-module quiet zone around
            // the code.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // A row-major buffer indexed y * widthPix + x: dark modules are opaque black, all
            // others opaque white.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    pixels[y * widthPix + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                Canvas canvas = new Canvas(bitmap);
                // The logo is one fifth of the width, with its height kept in proportion, and it
                // is centred. For a 500x500 code and a 200x100 logo, logoW is 100 and logoH is 50,
                // drawn at (200, 225).
                int logoW = widthPix / 5;
                int logoH = logoW * logoBm.getHeight() / logoBm.getWidth();
                canvas.drawBitmap(Bitmap.createScaledBitmap(logoBm, logoW, logoH, true), (widthPix - logoW) / 2f, (heightPix - logoH) / 2f, null);
            }
            // try-with-resources closes the stream on success and on exception; compress returns
            // whether the PNG was written.
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Puts a saved image file into the system gallery (MediaStore) under fileName and tells the media
     * scanner about the file.
     */
    public static void saveImageToGallery(Context context, File file, String fileName) {
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Also asks the media scanner to index the file; this is sent even when insertImage threw.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
