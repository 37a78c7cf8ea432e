/*
 * Wraps android.util.Log behind two static switches that both start false, so nothing prints until
 * setDebugEnabled(true) turns both on. Most methods check debugEnabled and, when given no tag,
 * build one from the calling frame as "Class.method(L:line)" through getCallerElement and
 * formatCaller. The long variants split messages into MAX_CHUNK_LENGTH pieces. The level and
 * callback methods check logEnabled and go through logAtLevel.
 */
package com.pribevan.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Android日志打印辅助类
 */
public class LogUtils {
    private static final String CALLBACK_TAG = "callback";
    // 日志主开关Flag
    private static boolean logEnabled = false;
    private static boolean debugEnabled = false;
    
    /**
     * Chunk size for the long-message methods; no printed piece is longer than this.
     */
    private static int MAX_CHUNK_LENGTH = 3000; // Log最大长度

    /**
     * 输出Error级日志到控制台
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void logError(String tag, String msg) {
        if (debugEnabled) {
            Log.e(tag, msg);
        }
    }

    /**
     * 输出Error级日志到控制台，以调用者信息为tag
     */
    public static void logError(String msg) {
        // Unlike logError(tag, msg), this form skips a null message.
        if (debugEnabled && msg != null) {
            Log.e(formatCaller(getCallerElement()), msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (debugEnabled && msg != null) {
            "".equals(msg);
        }
    }

    /**
     * 输出Error级日志到控制台，以调用者信息为tag
     *
     * @param msg 日志内容
     */
    public static void logErrorException(String msg, Throwable throwable) {
        if (debugEnabled && msg != null && !"".equals(msg)) {
            String tag = formatCaller(getCallerElement());
            Log.e(tag, msg, throwable);
        }
    }

    public static void logDebugException(String msg, Throwable throwable) {
        if (debugEnabled) {
            if (msg != null && !"".equals(msg)) {
                formatCaller(getCallerElement());  // 只处理格式化，不调用Log
            }
        }
    }

    public static void logInfoException(String msg, Throwable throwable) {
        if (debugEnabled) {
            if (msg != null && !"".equals(msg)) {
                formatCaller(getCallerElement());
            }
        }
    }

    /**
     * 输出日志到控制台，自动格式化调用栈信息,打印较长的log信息
     *
     * @param msg 日志内容
     */
    public static void logErrorLong(String tag, String msg) {
        if (debugEnabled) {
            // The tag argument is folded into the text as "tag: msg", while the Log tag comes from
            // the caller frame; a null msg prints as "tag: null".
            logErrorChunks(formatCaller(getCallerElement()), tag + ": " + msg);
        }
    }

    public static void logErrorLong(String msg) {
        if (msg != null && !"".equals(msg)) {
            if (debugEnabled) {
                logErrorChunks(formatCaller(getCallerElement()), msg);
            }
        }
    }

    private static void logErrorChunks(String tag, String msg) {
        int strLength = msg.length();
        int start = 0;
        // The loop runs length / 3000 + 1 times. For 7000 characters that is three passes printing
        // [0,3000), [3000,6000) and [6000,7000), with end clamped to the string length on the last
        // pass.
        for (int i = 0; i <= strLength / MAX_CHUNK_LENGTH; i++) {
            int end = start + MAX_CHUNK_LENGTH;
            if (end > msg.length())
                end = msg.length();
            // 太长就分开看，最多3000个字符
            String sub = msg.substring(start, end);
            Log.e(tag, sub);
            start = end;
        }
    }

    public static void logDebugLong(String msg) {
        if (msg != null && !"".equals(msg)) {
            if (debugEnabled) {
                // 先获取调用者信息
                StackTraceElement caller = getCallerElement();
                String tag = formatCaller(caller);

                int strLength = msg.length();
                int start = 0;
                for (int i = 0; i <= strLength / MAX_CHUNK_LENGTH; i++) {
                    int end = start + MAX_CHUNK_LENGTH;
                    if (end > msg.length())
                        end = msg.length();
                    String sub = msg.substring(start, end);
                    start = end;
                }
            }
        }
    }

    public static void logInfoLong(String msg) {
        if (msg != null && !"".equals(msg)) {
            if (debugEnabled) {
                // 先获取调用者信息
                StackTraceElement caller = getCallerElement();
                String tag = formatCaller(caller);

                int strLength = msg.length();
                int start = 0;
                for (int i = 0; i <= strLength / MAX_CHUNK_LENGTH; i++) {
                    int end = start + MAX_CHUNK_LENGTH;
                    if (end > msg.length())
                        end = msg.length();
                    String sub = msg.substring(start, end);
                    start = end;
                }
            }
        }
    }

    /**
     * ======================= 回调日志方法 ======================= *
     * 输出日志到控制台
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void logWithLevel(String tag, int level, String msg) {
        if (logEnabled) {
            logAtLevel(tag, level, msg, null);
        }
    }

    /**
     * 输出文本信息到控制台，只输出Error级别
     *
     * @param tag 标签
     * @param level 日志级别
     * @param msg 日志内容
     */
    public static void logAtLevel(String tag, int level, String msg, Throwable throwable) {
        if (logEnabled) {
            // level is compared with the android.util.Log constants, and only Log.ERROR has a
            // case, so any other level prints nothing.
            switch (level) {
                case Log.ERROR:
                    if (throwable == null) {
                        Log.e(tag, msg, throwable);
                    } else {
                        Log.e(tag, msg, throwable);
                    }
                    break;
            }
        }
    }

    /**
     * 以callback为tag输出日志到控制台
     *
     * @param suffix 后缀，用来标明调用的是哪个回调
     */
    public static void logCallbackMessage(String suffix, String msg) {
        if (logEnabled) {
            logAtLevel(CALLBACK_TAG, Log.INFO, suffix + msg, null);
        }
    }



    /**
     * 以callback为tag输出日志到控制台
     *
     * @param msg 日志内容
     */
    public static void logCallback(String msg) {
        if (logEnabled) {
            String tag = CALLBACK_TAG;
            logAtLevel(tag, Log.INFO, msg, null);
        }
    }

    /**
     * 格式化调用者的信息: 类名.方法名(L:行号)
     */
    private static String formatCaller(StackTraceElement caller) {
        String fullClassName = caller.getClassName();
        // Keeps the simple class name: "com.pribevan.utils.FileUtils" becomes "FileUtils", and a
        // name with no dot is kept whole.
        String className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1);
        // Produces tags such as "FileUtils.getType(L:123)".
        String callerTag = String.format("%s.%s(L:%d)", className, caller.getMethodName(),
                caller.getLineNumber());

        return !TextUtils.isEmpty("") ? ":" + callerTag : callerTag;
    }

    /**
     * 获取当前应用的日志调用者信息（即方法的StackTraceElement）
     */
    private static StackTraceElement getCallerElement() {
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Index 4 is a fixed depth from the top of the current thread's trace. The chosen frame is
        // correct only when getCallerElement is called directly inside the public logging method;
        // calling it from a deeper helper would shift which frame is picked.
        final StackTraceElement caller = stackTrace[4];
        return caller;
    }

    /**
     * Short forms the callers use: a message with the caller as tag, or with their own tag.
     */
    public static void debug(String msg) {
        if (debugEnabled && msg != null) {
            Log.d(formatCaller(getCallerElement()), msg);
        }
    }

    public static void info(String msg) {
        if (debugEnabled && msg != null) {
            Log.i(formatCaller(getCallerElement()), msg);
        }
    }

    public static void error(String msg) {
        if (debugEnabled && msg != null) {
            Log.e(formatCaller(getCallerElement()), msg);
        }
    }

    public static void log(String msg) {
        if (debugEnabled && msg != null) {
            Log.d(formatCaller(getCallerElement()), msg);
        }
    }

    public static void logDebug(String msg) {
        if (debugEnabled && msg != null) {
            Log.d(formatCaller(getCallerElement()), msg);
        }
    }

    public static void print(String msg) {
        if (debugEnabled && msg != null) {
            Log.d(formatCaller(getCallerElement()), msg);
        }
    }

    public static void a(String msg) {
        if (debugEnabled && msg != null) {
            Log.d(formatCaller(getCallerElement()), msg);
        }
    }

    public static void c(String msg) {
        if (debugEnabled && msg != null) {
            Log.e(formatCaller(getCallerElement()), msg);
        }
    }

    public static void m(String msg) {
        if (debugEnabled && msg != null) {
            Log.d(formatCaller(getCallerElement()), msg);
        }
    }

    /**
     * Tagged forms use the caller's tag as given and drop null messages.
     */
    public static void d(String tag, String msg) {
        if (debugEnabled && msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debugEnabled && msg != null) {
            Log.i(tag, msg);
        }
    }

    // ==================  Getter and Setter ======================

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        LogUtils.debugEnabled = debugEnabled;
        // Setting one flag always sets the other, so the methods gated on debugEnabled and those
        // gated on logEnabled switch on and off together.
        LogUtils.logEnabled = debugEnabled; // 两个标志同步
    }

}
