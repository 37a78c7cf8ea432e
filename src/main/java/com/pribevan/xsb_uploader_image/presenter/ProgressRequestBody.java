package com.pribevan.xsb_uploader_image.presenter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps another request body so every chunk written to the network also reports cumulative
 * progress to the listener.
 */
public class ProgressRequestBody extends RequestBody {
    private RequestBody requestBody; //实际的待包装请求体
    private BufferedSink bufferedSink;//包装完成的BufferedSink
    private ProgressListener mListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        this.requestBody = requestBody;
        mListener = listener;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     * @throws IOException 异常
     */
    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    /**
     * 重写进行写入
     *
     * @param sink BufferedSink
     * @throws IOException 异常
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapping sink is built for each write, over the sink given: a retried write, or one
        // after a logging interceptor's, reaches the request and counts from 0 again.
        //包装完成的BufferedSink
        bufferedSink = Okio.buffer(sink(sink));
        //写入
        requestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * 写入，回调进度接口
     *
     * @param sink Sink
     * @return Sink
     */
    private Sink sink(BufferedSink sink) {
        // Counting happens after super.write, so progress reports only bytes the underlying sink
        // accepted.
        return new ForwardingSink(sink) {
            //当前写入字节数
            long bytesWritten = 0L;
            //总字节长度，避免多次调用contentLength()方法
            long totalLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // If contentLength is 0 or -1 (unknown), this check lets it be fetched again on
                // every write, and done is only true when the count matches exactly.
                if (totalLength == 0) {
                    //获得contentLength的值，后续不再调用
                    totalLength = contentLength();
                }
                //增加当前写入的字节数
                bytesWritten += byteCount;
                //回调

                if (mListener != null) {
                    // Example: 3 writes of 4096, 4096 and 1808 bytes against a 10000-byte body
                    // report done only on the last call.
                    mListener.onProgress(bytesWritten, totalLength, bytesWritten == totalLength);
                }
            }
        };
    }

    public interface ProgressListener {
        /**
         * 进度更新回调
         *
         * @param bytesWritten 字节数
         * @param totalLength  总长度
         * @param done         完成
         */
        void onProgress(long bytesWritten, long totalLength, boolean done);
    }
}
