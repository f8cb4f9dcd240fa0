package ch.dorbero.mobilelite.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers, named after their commons-io counterparts (commons-io is not on the class path).
 */
public class FileUtils {

    /**
     * Writes the whole stream to the file, replacing it, and closes the stream in any case.
     */
    public static void copyInputStreamToFile(InputStream in, File destination) throws IOException {
        try (InputStream source = in; OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = source.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
