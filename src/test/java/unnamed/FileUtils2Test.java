package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtils2Test {
    // The batch Done and the rename dialog refuse a name that a file system can't hold.
    @Test
    public void fileNameRules() {
        assertTrue(FileUtils2.isValidFileName("holiday 2024"));
        assertFalse(FileUtils2.isValidFileName("a/b"));
        assertFalse(FileUtils2.isValidFileName("what?"));
        assertFalse(FileUtils2.isValidFileName("   "));
        assertFalse(FileUtils2.isValidFileName(".hidden"));
        assertFalse(FileUtils2.isValidFileName("x".repeat(256)));
    }

    // Saving and sharing name each output's type by its extension; an unknown one is sent as JPEG.
    @Test
    public void mimeTypeFollowsExtension() {
        assertEquals("application/pdf", FileUtils2.mimeTypeOf("out.pdf"));
        assertEquals("image/webp", FileUtils2.mimeTypeOf("out.webp"));
        assertEquals("image/jpeg", FileUtils2.mimeTypeOf("out.PNG"));
    }
}
