package prinetro.photogrid.photocollage.unzip;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a zip archive into a directory. Any IOException is only printed, so the caller gets no
 * signal and some files may already be written.
 */
public class ZipUtils {
    public static void unzip(String zipFilePath, String destDirPath) {
        // Entry names are joined by plain concatenation, so the directory needs a trailing slash.
        if (!destDirPath.endsWith("/")) {
            destDirPath = destDirPath + "/";
        }
        int readedBytes;
        byte[] buf = new byte[4096];

        try {
            ZipInputStream zipIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFilePath)));
            // The appended separator stops a sibling such as "out2" from passing the prefix check
            // meant for "out".
            String destCanonicalPath = new File(destDirPath).getCanonicalPath() + File.separator;
            ZipEntry entry;

            while ((entry = zipIn.getNextEntry()) != null) {
                File entryDestination = new File(destDirPath + entry.getName());
                // Skip entries whose path would leave the target directory
                if (!entryDestination.getCanonicalPath().startsWith(destCanonicalPath)) {
                    zipIn.closeEntry();
                    continue;
                }
                if (!entry.isDirectory()) {
                    File dirFile = entryDestination.getParentFile();
                    // An archive may list a file before its directory entry, so parent folders are
                    // created here.
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }

                    FileOutputStream os = new FileOutputStream(entryDestination);
                    // read returns -1 at the end of the current entry, and that stops the copy.
                    while ((readedBytes = zipIn.read(buf)) > 0) {
                        os.write(buf, 0, readedBytes);
                    }
                    os.close();
                } else {
                    entryDestination.mkdirs();
                }
                zipIn.closeEntry();
            }
            zipIn.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
