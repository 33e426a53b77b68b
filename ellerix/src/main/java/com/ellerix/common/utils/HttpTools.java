/*
 * Blocking HTTP GET helper over HttpURLConnection. It reads the whole response body into memory
 * and decodes it as UTF-8. Any exception is logged at warn level and turned into a null result.
 * This covers connection errors, timeouts and error statuses that make getInputStream throw.
 */
package com.ellerix.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HttpTools {

    private static final Logger log = LoggerFactory.getLogger(HttpTools.class);

    private HttpTools() {
    }

    /**
     * HTTP GET answering the body as UTF-8 text, or null when the call fails.
     */
    public static String get(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            // The limits are at most 5 s to connect and at most 10 s between reads. A slow but
            // steady body can still take longer than that in total.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            log.warn("GET failed: {}", e.toString());
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
