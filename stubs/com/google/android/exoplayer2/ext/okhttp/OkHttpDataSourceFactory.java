/*
 * Stand-in for ExoPlayer's OkHttp extension, com.google.android.exoplayer2.ext.okhttp.
 * OkHttpDataSourceFactory (extension-okhttp is not served here): a DataSource.Factory of the
 * served ExoPlayer whose data sources fetch over the given OkHttp Call.Factory. Each data source
 * opens with a GET carrying the user agent and a Range header for the DataSpec's position and
 * length, reads the response body and closes it.
 */
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpDataSourceFactory implements DataSource.Factory {
    private final Call.Factory callFactory;
    private final String userAgent;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpSource(callFactory, userAgent);
    }

    private static final class OkHttpSource extends BaseDataSource {
        private final Call.Factory callFactory;
        private final String userAgent;
        private DataSpec dataSpec;
        private Response response;
        private InputStream stream;
        // bytes still to read, or C.LENGTH_UNSET when the length is not known
        private long bytesLeft;

        OkHttpSource(Call.Factory callFactory, String userAgent) {
            super(true);
            this.callFactory = callFactory;
            this.userAgent = userAgent;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            this.dataSpec = dataSpec;
            transferInitializing(dataSpec);

            Request.Builder request = new Request.Builder().url(dataSpec.uri.toString()).get();
            if (userAgent != null) request.header("User-Agent", userAgent);
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String range = "bytes=" + dataSpec.position + "-";
                if (dataSpec.length != C.LENGTH_UNSET) range += (dataSpec.position + dataSpec.length - 1);
                request.header("Range", range);
            }

            try {
                response = callFactory.newCall(request.build()).execute();
            } catch (IOException e) {
                throw new HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSourceException.TYPE_OPEN);
            }
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                int code = response.code();
                closeResponse();
                // A failing status ends in a plain HttpDataSourceException that carries the code
                // only in its message. ExoPlayer's OkHttp source throws an
                // InvalidResponseCodeException, which holds the code and the response headers.
                throw new HttpDataSourceException("Response code " + code, dataSpec, HttpDataSourceException.TYPE_OPEN);
            }
            stream = body.byteStream();

            // a 200 answer to a ranged request starts at byte 0: skip to the position
            if (response.code() == 200 && dataSpec.position > 0) {
                long toSkip = dataSpec.position;
                byte[] skipBuffer = new byte[4096];
                while (toSkip > 0) {
                    int read = stream.read(skipBuffer, 0, (int) Math.min(toSkip, skipBuffer.length));
                    if (read < 0) {
                        closeResponse();
                        throw new HttpDataSourceException("Position past the end", dataSpec, HttpDataSourceException.TYPE_OPEN);
                    }
                    toSkip -= read;
                }
            }

            if (dataSpec.length != C.LENGTH_UNSET) {
                bytesLeft = dataSpec.length;
            } else {
                long contentLength = body.contentLength();
                bytesLeft = contentLength < 0 ? C.LENGTH_UNSET
                        : response.code() == 200 ? contentLength - dataSpec.position : contentLength;
            }
            transferStarted(dataSpec);
            return bytesLeft;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) return 0;
            if (bytesLeft == 0) return C.RESULT_END_OF_INPUT;
            int toRead = bytesLeft == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesLeft);
            int read;
            try {
                read = stream.read(buffer, offset, toRead);
            } catch (IOException e) {
                throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_READ);
            }
            if (read < 0) return C.RESULT_END_OF_INPUT;
            if (bytesLeft != C.LENGTH_UNSET) bytesLeft -= read;
            bytesTransferred(read);
            return read;
        }

        @Override
        public Uri getUri() {
            return response == null ? null : Uri.parse(response.request().url().toString());
        }

        @Override
        public void close() {
            if (response != null) {
                closeResponse();
                transferEnded();
            }
        }

        private void closeResponse() {
            if (response != null) response.close();
            response = null;
            stream = null;
        }
    }
}
