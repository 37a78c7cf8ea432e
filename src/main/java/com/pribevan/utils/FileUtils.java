/*
 * Reads app assets as a stream or as text, picks a disk cache directory, and detects a file's type
 * from its first bytes. getType calls readFileHeaderHex, which hex-encodes a 28-byte header
 * through bytesToHex, then matches that string against the prefixes of FileType. The asset and
 * cache helpers do not depend on each other and return null instead of throwing.
 */
package com.pribevan.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 文件相关utils方法
 */
public class FileUtils {

    /**
     * Byte[]转化为16进制
     * */
    private static String bytesToHex(byte[] bytes){
        StringBuilder stringBuilder = new StringBuilder();
        if(bytes == null || bytes.length <= 0) {
            return null;
        }
        for(int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps a signed byte into 0..255, so byte -1 becomes 255 and encodes
            // as "ff" rather than the sign-extended "ffffffff".
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Single-digit values are left-padded: 0x0A gives "a" from toHexString and is written
            // as "0a", so each byte takes exactly two lowercase characters.
            if(hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 读取Assets文件流
     */
    public static InputStream openAssetStream(String filePath, Context context) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            // On IOException the method returns null; on success the caller owns the stream and
            // must close it.
            inputStream = assetManager.open(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    /**
     * 读取Asset文件的方法
     *
     * @return 读取到的内容
     */
    public static String readAssetText(String file, Context context) {
        AssetManager assetManager = context.getAssets();
        try {
            StringBuilder stringBuilder = new StringBuilder();
            InputStream inputStream = assetManager.open(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    inputStream));
            String line = null;
            // readLine drops line terminators, so lines are joined with no separator: "a\nb" comes
            // back as "ab".
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
            br.close();
            inputStream.close();
            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取磁盘缓存地址
     */
    public static String getDiskCachePath(Context context) {
        if(context == null)
            return null;
        String cachePath = null;
        // External cache is used when external storage is mounted or built in; getExternalCacheDir
        // can still return null, and then the internal cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            cachePath = externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null;
        }
        return cachePath == null ? context.getCacheDir().getAbsolutePath() : cachePath;
    }

    /**
     * 读取文件头28个字节，转为16进制字符串
     */
    private static String readFileHeaderHex(String filePath) throws IOException {
        InputStream is = null;
        byte[] b = new byte[28];
        String value;
        try {
            is = new FileInputStream(filePath);
            // The byte count from read is not checked. For a file shorter than 28 bytes the rest
            // of b stays zero and encodes as "00" pairs, so the result is always 56 characters.
            is.read(b, 0, b.length);
            value = bytesToHex(b);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if(is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
        return value;
    }

    /**
     * 从头部读取文件字节流判断文件类型
     * */
    public static FileType getType(String file) throws IOException{
        String fileHead = readFileHeaderHex(file);
        if(fileHead == null || fileHead.length() == 0)
            return null;
        // bytesToHex emits lowercase, so the header is uppercased before the prefix test. The
        // first FileType in declaration order whose value prefixes the header wins, and no match
        // gives null.
        fileHead = fileHead.toUpperCase();
        FileType[] fileTypes = FileType.values();
        for(FileType type : fileTypes){
            if(fileHead.startsWith(type.getValue()))
                return type;
        }
        return null;
    }
}
