/*
 * Sends one HttpRequest over HttpURLConnection and returns its status code and body text as an
 * HttpResponse. execute configures the connection, copies the headers and writes any body, then
 * reads the status. getResponseStream falls back to the error stream, and readStream turns that
 * stream into a string. The connection is disconnected in every case.
 */
package com.talbemex;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Map;

public class HttpClient {
    /**
     * Reads the stream line by line and appends "\n" after each line, so "\r\n" endings become
     * "\n" and any non-empty result ends with a newline. A null stream gives null. A read failure
     * is wrapped in a RuntimeException, which execute unwraps back into the IOException.
     */
    private String readStream(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = rd.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * getInputStream throws for error statuses, so the error body is read instead. getErrorStream
     * can return null, in which case the response body becomes null.
     */
    private InputStream getResponseStream(HttpURLConnection httpConnection) {
        InputStream inputStream;
        try {
            inputStream = httpConnection.getInputStream();
        } catch (IOException e) {
            inputStream = httpConnection.getErrorStream();
        }
        return inputStream;
    }

    /**
     * Package-private so that a subclass can supply its own connection.
     */
    HttpURLConnection openConnection(URL url) throws IOException {
        return (HttpURLConnection)url.openConnection();
    }

    public HttpResponse execute(HttpRequest request) throws IOException {
        HttpURLConnection httpConnection = null;
        try {
            httpConnection = openConnection(new URL(request.getUrl()));
            httpConnection.setRequestMethod(request.getMethod());
            httpConnection.setDoInput(true);
            httpConnection.setUseCaches(false);
            // Connecting and each read are limited to 30 seconds, in milliseconds.
            httpConnection.setConnectTimeout(30000);
            httpConnection.setReadTimeout(30000);

            Map<String, String> httpHeaders = request.getHeaders();
            for (String headerKey : httpHeaders.keySet()) {
                httpConnection.setRequestProperty(headerKey, httpHeaders.get(headerKey));
            }

            ByteBuffer requestByteBuffer = request.getBody();
            if (requestByteBuffer != null) {
                httpConnection.setDoOutput(true);
                HttpRequest.ContentType contentType = request.getContentType();
                // Set the content type only if one is specified
                if(contentType != null) {
                    httpConnection.setRequestProperty("Content-Type", contentType.getValue());
                }

                // The body must be array-backed. Bytes from array index 0 up to limit are sent,
                // and the buffer's position is ignored.
                int lengthOfBody = requestByteBuffer.limit();
                // Fixed-length mode must be set before getOutputStream, and the byte count written
                // must equal lengthOfBody.
                httpConnection.setFixedLengthStreamingMode(lengthOfBody);
                //Writes request in binary format
                BufferedOutputStream ostream = new BufferedOutputStream(httpConnection.getOutputStream());
                ostream.write(requestByteBuffer.array(), 0, lengthOfBody);
                ostream.close();
            }

            // HttpURLConnection returns -1 when the reply is not a valid HTTP response.
            int responseCode = httpConnection.getResponseCode();
            if (responseCode == -1) {
                throw new IOException("Did not receive valid status code from HttpUrlConnection.");
            }
            InputStream inputStream = getResponseStream(httpConnection);
            String response;
            try {
                response = readStream(inputStream);
            } catch (RuntimeException e) {
                // Turns a read failure that readStream wrapped back into a checked IOException.
                // Any other runtime error is rethrown unchanged.
                if (e.getCause() instanceof IOException) {
                    throw (IOException) e.getCause();
                }
                throw e;
            }
            return new HttpResponse(responseCode, response);
        } finally {
            if(httpConnection != null) {
                httpConnection.disconnect();
            }
        }
    }
}
