/*
 * Turns a String into Java object-serialization bytes, a stream header plus the object rather than
 * the raw characters. A null input yields null, not an empty array.
 */
package com.telnoren.shuttle.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class SerializeUtil {
    public static byte[] stringToByteArray(String obj) throws IOException {
        byte[] bytes = null;
        if (obj != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
                oos.writeObject(obj);
            }
            // Read only after try-with-resources has closed oos, since closing flushes its
            // buffered bytes into baos.
            bytes = baos.toByteArray();
        }
        return bytes;
    }
}
