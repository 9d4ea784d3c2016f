/*
 * Checks SingularFilesBridge in the two states set by the safedk.disabled system property. When it
 * is unset, each call acts on the real file. When the property names net.singular.sdk, the calls
 * return false or an empty string, the RandomAccessFile constructor throws FileNotFoundException
 * and the files stay as they were.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingularFilesBridgeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void enableAll() {
        // Clears the property after each test, so a disabled bridge does not carry over into later
        // tests in the same JVM.
        System.clearProperty("safedk.disabled");
    }

    @Test
    public void enabledBridgeWorksOnTheFile() throws Exception {
        File file = folder.newFile("data.bin");
        File renamed = new File(folder.getRoot(), "moved.bin");

        assertTrue(SingularFilesBridge.fileExists(file));
        assertEquals("data.bin", SingularFilesBridge.fileGetName(file));
        assertEquals(file.getPath(), SingularFilesBridge.fileGetPath(file));
        assertTrue(SingularFilesBridge.fileRenameTo(file, renamed));
        assertFalse(SingularFilesBridge.fileExists(file));
        try (RandomAccessFile randomAccessFile = SingularFilesBridge.randomAccessFileCtor(renamed, "rw")) {
            randomAccessFile.writeInt(42);
        }
        // writeInt writes 4 bytes, so a length of 4 shows that the write reached the renamed file.
        assertEquals(4, renamed.length());
        assertTrue(SingularFilesBridge.fileDelete(renamed));
        assertFalse(renamed.exists());
    }

    @Test
    public void disabledBridgeAnswersNeutrallyAndTouchesNothing() throws Exception {
        // Another entry comes before net.singular.sdk, so the test covers a value with more than
        // one entry.
        System.setProperty("safedk.disabled", "com.other,net.singular.sdk");
        File file = folder.newFile("data.bin");
        File renamed = new File(folder.getRoot(), "moved.bin");

        assertFalse(SingularFilesBridge.fileExists(file));
        assertEquals("", SingularFilesBridge.fileGetName(file));
        assertEquals("", SingularFilesBridge.fileGetPath(file));
        assertFalse(SingularFilesBridge.fileRenameTo(file, renamed));
        assertFalse(SingularFilesBridge.fileDelete(file));
        assertThrows(FileNotFoundException.class, () -> SingularFilesBridge.randomAccessFileCtor(file, "rw"));
        assertTrue(file.exists());
        assertFalse(renamed.exists());
    }
}
