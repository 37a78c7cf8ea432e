/*
 * Appends timestamped lines to per-type log files under the app's external cache folder, each
 * tagged with the calling class, method and line, and can read or empty those files. Every file
 * operation runs on one background thread, so writes, clears and reads happen in the order they
 * were submitted. The caller is looked up on the calling thread before the hand-off, and read
 * results are posted back to the main thread.
 */
package com.lorvivan.base.log

import android.os.Handler
import android.os.Looper
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.regex.Pattern

object LogFileSaveUtils {

    private const val LOG_FILE = "user_log"
    /**
     * A single thread is what serializes all file access, so appends and truncations never
     * interleave.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun getLogFile(type: Int): File {
        val parentPath = XSBCoreApplication.getInstance().externalCacheDir?.path + "/$LOG_FILE"
        if (!File(parentPath).exists()) {
            File(parentPath).mkdirs()
        }
        // Any type other than the two known ones falls through to the folder path itself, so the
        // returned File is the directory.
        val logPath = when (type) {
            LogType.LISTEN_NEWS -> "$parentPath/app_listen_log.log"
            LogType.SWITCH -> "$parentPath/app_switch_log.log"
            else -> {
                parentPath
            }
        }
        val file = File(logPath)
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    private fun clearLogInternal(logFile: File) {
        try {
            // Opening the file without append truncates it to zero length.
            FileWriter(logFile).use { writer ->
                writer.write("")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun findCaller(): StackTraceElement? {
        val elements = Thread.currentThread().stackTrace
        val myClassName = LogFileSaveUtils::class.java.name
        // 跳过：0=getStackTrace, 1=findCaller, 2=saveToLocalStr, 3+=调用方
        for (i in 2 until elements.size) {
            val element = elements[i]
            val cls = element.className
            // Skips frames from this object and its nested classes, thread and framework frames,
            // and lambda classes, then returns the first frame left, or null if there is none.
            if (!cls.contains(myClassName)
                && !cls.startsWith("java.lang.Thread")
                && !cls.startsWith("android.os.")
                && !cls.startsWith("androidx.")
                && !cls.contains("lambda")
            ) {
                if (element.methodName.isNotEmpty()) {
                    return element
                }
            }
        }
        return null
    }

    private fun formatCallerInfo(caller: StackTraceElement?): String {
        if (caller == null) return ""
        val fullClassName = caller.className
        val dotIndex = fullClassName.lastIndexOf('.')
        var className = fullClassName.substring(dotIndex + 1)

        var methodName = caller.methodName
        if (className.contains("\$")) {
            className = className.replace('\$', '.')
        }
        var ownerName = className

        // 处理 lambda$Name$Number 或 lambda$Name$number 格式
        if (methodName.contains("lambda\$")) {
            val regex1 = Pattern.compile("lambda\\\$(.+?)\\\$(\\d+).*$")
            val matcher1 = regex1.matcher(methodName)
            if (matcher1.matches()) {
                val lambdaType = matcher1.group(1)
                methodName = "lambda($lambdaType).$className"
                ownerName = ""
            }
        }

        return if (ownerName.isEmpty()) {
            "$methodName(${caller.lineNumber})"
        } else {
            "$ownerName.$methodName(${caller.lineNumber})"
        }
    }

    fun clearLog(type: Int) {
        executor.execute {
            clearLogInternal(getLogFile(type))
        }
    }

    fun readLog(type: Int, callback: (String) -> Unit) {
        executor.execute {
            val logFile = getLogFile(type)
            val builder = StringBuilder()
            try {
                BufferedReader(FileReader(logFile)).use { reader ->
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        // A newline follows every line read, so non-empty output always ends in
                        // one; on an IOException the text read so far is still delivered.
                        builder.append(line).append("\n")
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val result = builder.toString()
            mainHandler.post {
                callback(result)
            }
        }
    }

    fun saveToLocalStr(type: Int, content: String) {
        // The caller and the timestamp are taken here, before the hand-off, because the background
        // thread's stack no longer holds the caller.
        val caller = findCaller()
        val callerInfo = formatCallerInfo(caller)
        val timestamp =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val logEntry = "[$timestamp] $callerInfo - $content\n"

        executor.execute {
            val logFile = getLogFile(type)
            // 5 * 1024 * 1024 is 5,242,880 bytes. Once the file is larger than this, it is emptied
            // whole and the new entry starts it afresh, so the file can end slightly above this
            // size.
            val maxSize = 5 * 1024 * 1024L
            if (logFile.length() > maxSize) {
                clearLogInternal(logFile)
            }
            try {
                FileWriter(logFile, true).use { writer ->
                    writer.write(logEntry)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
