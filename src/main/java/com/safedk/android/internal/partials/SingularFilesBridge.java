/*
 * Static wrappers that pass File and RandomAccessFile operations for the "net.singular.sdk"
 * library through FilesBridge.isFilesEnabled. Each wrapper logs the call and then either does the
 * real operation or returns a neutral result. A disabled library gets false for exists, delete and
 * rename, and a new empty String for path and name. When opening a file, a disabled library gets a
 * FileNotFoundException. To a caller, the disabled case looks like a missing or inaccessible file,
 * not a separate error.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class SingularFilesBridge {

    /**
     * This is the library key checked by every wrapper, so all of them are switched on or off
     * together.
     */
    private static final String FILES_LIB_NAME = "net.singular.sdk";
    private static final String TAG = "SingularFiles";
    
    public static boolean fileExists(File targetInstance) {
        Logger.d(TAG + "|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SingularFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(FILES_LIB_NAME)) {
            return targetInstance.exists();
        }
        // Here false cannot be told apart from a file that does not exist.
        return false;
    }

    public static boolean fileDelete(File targetInstance) {
        Logger.d(TAG + "|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SingularFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(FILES_LIB_NAME)) {
            return targetInstance.delete();
        }
        return false;
    }

    public static String fileGetPath(File targetInstance) {
        Logger.d(TAG + "|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SingularFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled(FILES_LIB_NAME)) {
            return targetInstance.getPath();
        }
        // The result is a new empty String, not null, so callers that use the path right away do
        // not hit a NullPointerException.
        return new String();
    }

    public static String fileGetName(File targetInstance) {
        Logger.d(TAG + "|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SingularFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled(FILES_LIB_NAME)) {
            return targetInstance.getName();
        }
        return new String();
    }

    public static boolean fileRenameTo(File targetInstance, File newPath) {
        Logger.d(TAG + "|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SingularFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled(FILES_LIB_NAME)) {
            return targetInstance.renameTo(newPath);
        }
        // A rename while the library is disabled looks the same as a rename that failed: false,
        // with nothing moved.
        return false;
    }

    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d(TAG + "|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SingularFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        if (FilesBridge.isFilesEnabled(FILES_LIB_NAME)) {
            return new RandomAccessFile(file, mode);
        }
        // This is the same checked exception that a missing file would cause, so a caller's
        // existing catch block also handles the disabled case.
        throw new FileNotFoundException();
    }
}
