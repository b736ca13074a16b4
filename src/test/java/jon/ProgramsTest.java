/*
 * Each test runs one program the way its user would and checks what it prints or writes. Three
 * programs run in a child JVM whose working directory is the temporary directory. One main runs in
 * this JVM with System.out captured. One Swing frame is built here, its button is clicked, and the
 * file it wrote is read back.
 */
package jon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import test.NumToWordTester;

/**
 * The console and window programs, run as their users run them. Mains that call System.exit, or
 * that read from the working directory, run in a child JVM.
 */
class ProgramsTest {

    /**
     * JUnit gives each test a new directory and deletes it afterwards.
     */
    @TempDir
    Path dir;

    @Test
    void testdriverDumpsThePcAndReadsFtpJson() throws Exception {
        // A directory named "G:" under the working directory, holding one file and one
        // subdirectory that the listing is expected to show.
        Files.createDirectories(dir.resolve("G:").resolve("sub"));
        Files.writeString(dir.resolve("G:").resolve("a.txt"), "a");
        Files.writeString(dir.resolve("ftp.json"), "[{\"host\":\"127.0.0.1\"},{\"host\":\"localhost\"}]\n");
        String out = TestHelp.java(dir.toFile(), "jon.testdriver");
        // Each assertion passes the whole output as its failure message, so a mismatch shows what
        // the program printed.
        assertTrue(out.contains("host bean : Dell Inc. 17072504832"), out);
        assertTrue(out.contains("serial no : 5CG7281JXQ : hostname : "), out);
        assertTrue(out.contains("a.txt") && out.contains("file : sub"), out);
        assertTrue(out.contains("\"host\":\"10.101.141.210\""), out);
        assertTrue(out.contains("host : 127.0.0.1") && out.contains("host : localhost"), out);
    }

    @Test
    void testJavaDBConnPrintsDirectoryAndSeparators() throws Exception {
        String out = TestHelp.java(dir.toFile(), "jon.TestJavaDBConn");
        // The expected text uses the directory's resolved form because dir may reach it through a
        // symbolic link. Both separators are expected to be "/".
        assertEquals(dir.toRealPath() + "\n: / : /\n", out);
    }

    @Test
    void javaEscapeTestEscapesInputAndPrintsCheckDigit() throws Exception {
        Files.writeString(dir.resolve("input.txt"), "Say \"hi\"\tnow");
        String out = TestHelp.java(dir.toFile(), "test.JavaEscapeTest");
        assertTrue(out.contains("email user.two@mail.example"), out);
        assertTrue(out.contains("Say \\\"hi\\\"\\tnow H"), out);
        assertTrue(out.contains("last Digit : 8"), out);
        assertTrue(out.contains("OS IS null\n[]"), out);
    }

    @Test
    void numToWordTesterPrintsWordsAndDate() {
        // Output also still reaches the console, and the finally block restores System.out even if
        // main throws.
        var out = TestHelp.captureOut();
        try {
            NumToWordTester.main(new String[0]);
        } finally {
            TestHelp.restoreOut();
        }
        assertTrue(out.toString().startsWith("minus two million one hundred five thousand five hundred forty two\n"
                + "two thousand ten and 25/100\n"), out.toString());
        assertTrue(out.toString().contains(" Apr 30, 2020"), out.toString());
    }

    @Test
    void secondFrameButtonWritesTheFile() throws Exception {
        String userDir = System.getProperty("user.dir");
        // The frame is expected to resolve its output file against user.dir, so the original value
        // is put back afterwards.
        System.setProperty("user.dir", dir.toString());
        // Started before the frame is built, so any message dialog that the click opens gets
        // closed instead of blocking the test.
        TestHelp.dismissDialogs();
        try {
            new secondFrame();
            // get(0) is the first button in depth-first order.
            TestHelp.all(TestHelp.window("GridBagLayoutDemo"), JButton.class).get(0).doClick();
        } finally {
            System.setProperty("user.dir", userDir);
            TestHelp.disposeWindows();
        }
        File f = dir.resolve("appletsamplefile.txt").toFile();
        assertEquals("this is an output file : " + f + "\n", Files.readString(f.toPath()));
    }
}
