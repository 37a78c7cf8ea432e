/*
 * Groups file and network-error helpers. getType reads the first 28 bytes of a file, turns them
 * into hex through bytesToHex and matches the result against the FileType constants. getMimeType
 * and openFile derive a MIME type from the file extension and launch a viewer for it.
 * getNetErrorCode maps network exceptions to XSBNetErrorCode values, and scaleBitmap resizes a
 * bitmap and recycles the source. The methods share no state.
 */
package com.pribevan.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.pribevan.xsb_core_net.XSBNetErrorCode;
import com.pribevan.xsb_news.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class NewsFileUtils {

    /**
     * 将字节数组转换为16进制形式字符串
     */

    private static String bytesToHex(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF turns negative bytes into 0 to 255, and the zero padding keeps two
            // lowercase digits per byte. For example, -1 becomes "ff" and 10 becomes "0a".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 获取异常对应的错误码，没有对应的值，返回0
     */
    public static int getNetErrorCode(Exception e) {
        int errorCode = 0;

        // Order matters here. ConnectException is a SocketException and SocketTimeoutException is
        // an InterruptedIOException, so each subclass is tested before its parent. Any other
        // exception, including null, yields 0.
        if (e instanceof ConnectException)
            errorCode = XSBNetErrorCode.NET_connection;
        else if (e instanceof SocketException)
            errorCode = XSBNetErrorCode.NET_socket;
        else if (e instanceof UnknownHostException)
            errorCode = XSBNetErrorCode.NET_Unknown;
        else if (e instanceof SocketTimeoutException)
            errorCode = XSBNetErrorCode.NET_timeOut;
        else if (e instanceof InterruptedIOException)
            errorCode = XSBNetErrorCode.NET_intercept;

        return errorCode;
    }

    /**
     * 读取文件头数据
     */

    private static String readFileHeaderHex(String filepath) throws IOException {

        byte[] b = new byte[28];
        InputStream inputStream = null;

        try {
            inputStream = new FileInputStream(filepath);
            // A single read call fills at most 28 bytes, giving up to a 56-character hex string.
            // Errors from opening, reading or closing the file are printed and then rethrown to
            // getType.
            inputStream.read(b, 0, b.length);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        }
        return bytesToHex(b);
    }

    /**
     * 获取文件 MimeType
     */

    public static String getMimeType(File file) {
        String mime = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        if (!TextUtils.isEmpty(extension)) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            mime = mimeTypeMap.getMimeTypeFromExtension(extension.toLowerCase());
        }
        return mime;
    }

    /**
     * 根据Intent打开文件
     *
     * @param file    要打开的文件
     * @return 是否成功打开文件
     */

    public static boolean openFile(Context context, File file) {
        String type = getMimeType(file);

        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets a non-Activity context start the viewer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + context.getResources().getString(R.string.provider_providerName), file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uriForFile, type);
                } else {
                    intent.setDataAndType(Uri.fromFile(file), type);
                }
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public static Bitmap scaleBitmap(Bitmap origin, float zoomRate) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(zoomRate, zoomRate);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // createBitmap may return the source itself when scaling changes nothing (zoomRate 1), and
        // that instance must not be recycled. In every other case the source is recycled, so
        // callers must stop using origin. Example: 200x100 at 0.5 gives 100x50.
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();
        return newBM;
    }

    public static FileType getType(String filePath) throws IOException {
        String fileHead = readFileHeaderHex(filePath);

        if (fileHead == null || fileHead.length() == 0) {
            return null;
        }

        String fileHeadUpper = fileHead.toUpperCase();

        FileType[] fileTypes = FileType.values();

        for (FileType type : fileTypes) {

            // Signatures are compared as upper-case prefixes in FileType declaration order, so the
            // first constant whose value begins the header wins.
            if (fileHeadUpper.startsWith(type.getValue())) {

                return type;
            }
        }

        return null;
    }

}
