/*
 * Stand-in for the maker's framework class ResourceCloseUtil (com.lorrevo.sdk): closes streams,
 * null-safe and quietly.
 */
package com.lorrevo.sdk.beans.core.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ResourceCloseUtil {

    public static void closeInputStream(InputStream in) {
        close(in);
    }

    public static void closeOutputStream(OutputStream out) {
        close(out);
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do with a stream that will not close
            }
        }
    }
}
