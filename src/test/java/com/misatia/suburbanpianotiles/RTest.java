/*
 * Checks that each R field holds the id aapt assigns its resource, by having aapt write its id
 * list to a temporary file and searching it.
 */
package com.misatia.suburbanpianotiles;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesEachResourceRsId() throws Exception {
        File ids = File.createTempFile("ids", ".xml");
        Process aapt = new ProcessBuilder("aapt", "p", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-P", ids.getPath()).inheritIO().start();
        // A nonzero exit fails the test before the id file is read.
        assertEquals(0, aapt.waitFor());
        // R field names use underscores where resource names have dots, so the dump is rewritten
        // to match.
        String out = Files.readString(ids.toPath()).replace('.', '_');
        for (Class<?> type : new Class<?>[] {R.attr.class, R.drawable.class, R.integer.class, R.mipmap.class, R.string.class, R.style.class}) {
            for (Field f : type.getFields()) {
                // Ids are printed as eight hex digits, e.g. 2130837504 becomes 0x7f020000.
                String line = String.format("type=\"%s\" name=\"%s\" id=\"0x%08x\"", type.getSimpleName(), f.getName(), f.getInt(null));
                assertTrue(line, out.contains(line));
            }
        }
    }
}
