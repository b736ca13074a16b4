/*
 * Exercises the library classes through their public methods, roughly one test per class. The
 * tests use files in a temporary folder, an H2 employer database and the command output available
 * on PATH. Several tests pin edge cases: empty files, missing files and folders, unknown keys, and
 * which exception each bad input raises. Some steps depend on the machine. isOpen reads Linux's
 * /proc, the ping tests expect the loopback address to answer, and the properties test writes
 * under target/ relative to the working folder.
 */
package jon;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ph.gov.valrarix.isd1.jon.utils.MagicData;
import ph.gov.valrarix.isd1.jon.utils.R3Util;

/**
 * The library classes as a caller uses them, grouped by class.
 */
class LibraryTest {

    @TempDir
    Path dir;

    /**
     * Writes the text into the temporary folder and returns the file's path as a string.
     */
    private String file(String name, String text) throws IOException {
        return Files.writeString(dir.resolve(name), text).toString();
    }

    @Test
    void fileSystemUtilitiesDeletesAndLists() throws Exception {
        FileSystemUtilities fsu = new FileSystemUtilities();
        file("a.txt", "a");
        file("b.log", "b");
        Files.createDirectory(dir.resolve("sub"));
        // listFiles also returns subfolder names and gives no order, hence the sort.
        String[] names = fsu.listFiles(dir.toString());
        Arrays.sort(names);
        assertArrayEquals(new String[] {"a.txt", "b.log", "sub"}, names);
        assertArrayEquals(new String[] {"b.log"}, fsu.listFiles(dir.toString(), ".log"));
        assertEquals(List.of("sub"), fsu.listDirs(fsu.listFilesAsFile(dir.toString())));
        // deleteSomeFiles removes only the .log file. deleteAllFiles then leaves the folder empty,
        // including the empty subfolder "sub".
        fsu.deleteSomeFiles(dir.toString(), ".log");
        assertFalse(new File(dir.toFile(), "b.log").exists());
        assertTrue(new File(dir.toFile(), "a.txt").exists());
        fsu.deleteAllFiles(dir.toString());
        assertArrayEquals(new String[0], fsu.listFiles(dir.toString()));
    }

    /** Whether this JVM holds f open, as Linux lists it in /proc/self/fd. */
    private static boolean isOpen(File f) throws IOException {
        // Each entry in /proc/self/fd is a link to an open file, so its canonical path is the file
        // held open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            if (fd.getCanonicalPath().equals(f.getCanonicalPath())) {
                return true;
            }
        }
        return false;
    }

    @Test
    void fileSystemUtilitiesReadsFiles() throws Exception {
        FileSystemUtilities fsu = new FileSystemUtilities();
        File c = new File(file("c.txt", "one\ntwo\nthree"));
        // Three lines without a final line break count as 3, and an empty file counts 0.
        assertEquals(3, fsu.countLinesFile(c));
        assertFalse(isOpen(c), "counting closes the file");
        assertEquals(0, fsu.countLinesFile(new File(file("e.txt", ""))));

        // With the writer overload, records are read up to and including the line carrying "la".
        // They are returned joined by "<br />", and the reader is left on the line after.
        BufferedReader br = new BufferedReader(new StringReader("R1first\nR2body\nR3last\nR1next\n"));
        StringWriter echo = new StringWriter();
        assertEquals("R1first<br />R2body<br />R3last<br />", fsu.innerFileRead(br, new BufferedWriter(echo), "la"));
        // Without the writer, and with a marker that never appears, the rest of the reader comes
        // back with "\n" endings.
        assertEquals("R1next\n", fsu.innerFileRead(br, "no"), "the reader stays after the end record");
        br = new BufferedReader(new StringReader("AB12x\nAB99y\nAB12z\n"));
        // Reading stops after "AB99y", so the third line is not returned.
        assertEquals("AB12x\nAB99y\n", fsu.innerFileRead(br, "99"));

        String f = file("d.txt", "first\nsecond\n");
        // The result is a JSON array. filesize is 13, the byte length of "first\nsecond\n".
        assertTrue(fsu.listFileProperties(dir.toString(), "d.t").startsWith(
                "[{\"fname\":\"d.txt\",\"destpath\":\"" + dir + "\",\"filesize\":13,\"moddate\":\"20"));
        // The blob holds the text without its final line break: 12 bytes from the 13-byte file.
        byte[] bytes = fsu.convertFNameToBlob(f);
        assertEquals("first\nsecond", new String(bytes));
        fsu.writeToFile(dir + "/copy.txt", bytes);
        assertEquals("first\nsecond", Files.readString(dir.resolve("copy.txt")));
        assertThrows(IOException.class, () -> fsu.convertFNameToBlob(dir + "/missing.txt"));

        String sub = dir + "/new";
        assertEquals(sub + " has been created.", fsu.createDir(sub));
        assertEquals("Already exists.", fsu.createDir(sub));
        // dirExist is also true for a regular file, here d.txt.
        assertTrue(fsu.dirExist(sub) && fsu.dirExist(f));
        assertFalse(fsu.dirExist(dir + "/none"));
        assertEquals("[]", fsu.validLocalDrivesStr(), "no environment name holds '=' here");
        assertNull(fsu.checkOS());
    }

    @Test
    void sampleUtilsLoadsConvertsAndPings() throws Exception {
        SampleUtils su = new SampleUtils();
        // The relative path resolves against the working folder, so the test must run from the
        // project folder.
        Files.writeString(Path.of("target/sample-test.properties"), "a=1\n");
        assertEquals("1", su.loadConfigProp("target/sample-test.properties").getProperty("a"));
        // The two loaders differ on a missing file: loadConfigProp gives an empty Properties, and
        // getEmailProperties gives null.
        assertTrue(su.loadConfigProp("target/missing.properties").isEmpty());
        assertEquals("1", su.getEmailProperties("target/sample-test.properties").getProperty("a"));
        assertNull(su.getEmailProperties("target/missing.properties"));

        boolean[] closed = {false};
        // close is overridden to record the call, proving convertFileToByte closes the stream it
        // is given.
        InputStream in = new ByteArrayInputStream(new byte[] {1, 2, 3}) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        assertArrayEquals(new byte[] {1, 2, 3}, su.convertFileToByte(in));
        assertTrue(closed[0]);

        // 25 × 86,400,000 gives 2,160,000,000, above the int maximum 2,147,483,647, so the result
        // is a long.
        assertEquals(2160000000L, su.computeAge(25));
        assertEquals(0, su.pingHost("127.0.0.1").getRetCode());
        // retCode 0 means reachable; a name under .invalid never resolves and yields 10.
        assertEquals(10, su.pingHost("no-such-host.invalid").getRetCode());
    }

    @Test
    void r3UtilEncryptsWithItsKeyText() {
        R3Util r3 = new R3Util("key text");
        String enc = r3.encryptText("Employer 0312345678");
        assertFalse(enc.contains("Employer"));
        assertEquals("Employer 0312345678", r3.decryptText(enc));
        // An R3Util built with no key text cannot decrypt what the "key text" instance encrypted,
        // and throws a RuntimeException.
        assertThrows(RuntimeException.class, () -> new R3Util().decryptText(enc));
        // R3Util's ping returns the outcome as JSON with retCode and retDesc.
        assertEquals("{\"retCode\":0,\"retDesc\":\"127.0.0.1 is reachable.\"}", r3.pingHost("127.0.0.1"));
    }

    @Test
    void tempBranchHubMapsBranchToHub() {
        assertEquals("H0", new TempBranchHub("H8").getHubcode());
        assertNull(new TempBranchHub("ZZ").getHubcode());
    }

    @Test
    void wmicUtilsReadsCommandOutput() throws Exception {
        WMICUtils wm = new WMICUtils();
        assertFalse(wm.getHostname().isBlank());
        assertEquals("5CG7281JXQ", wm.getPCSerialNumber());
        // Raw lines are returned with their column padding kept, header first.
        assertEquals(List.of("SerialNumber  ", "5CG7281JXQ    "), wm.extractWMICDetails("wmic bios get serialnumber"));
        ArrayList<String> net = wm.getHostNetDetails("ipconfig /all");
        assertTrue(net.contains("   Host Name . . . . . . . . . . . . : PC-ACCT-017"));
        assertTrue(net.contains("Ethernet adapter Ethernet:"));
        assertTrue(net.contains("                                       192.168.10.6"));
        // NetBIOS and DHCP lines are dropped, while continuation lines such as the second DNS
        // server stay; 13 lines remain.
        assertFalse(net.stream().anyMatch(l -> l.contains("NetBIOS") || l.contains("DHCP")));
        assertEquals(13, net.size());
    }

    @Test
    void numbersToWordsSpellsNumbersAndAmounts() {
        NumbersToWords ntw = new NumbersToWords();
        assertEquals("zero", ntw.solution(0));
        assertEquals("minus two million one hundred five thousand five hundred forty two", ntw.solution(-2105542));
        // 19011 splits into 19 in the thousands group and 11 below, giving "nineteen thousand
        // eleven".
        assertEquals("nineteen thousand eleven", ntw.solution(19011));
        assertEquals("two thousand ten and 25/100", ntw.centSolution(2010.25));
        // 7.05 × 100 is just under 705 in floating point, and Math.round brings it to 705. The
        // cents 5 are padded to "05".
        assertEquals("seven and 05/100", ntw.centSolution(7.05));
    }

    @Test
    void magicDataReadsTheEmployerDatabase() throws Exception {
        // Points MagicData at the database file created below.
        System.setProperty("employer.db", dir.resolve("employer").toString());
        MagicData md = new MagicData();
        // The file database keeps these rows after the connection closes, so MagicData sees them.
        try (Connection c = DriverManager.getConnection("jdbc:h2:" + dir.resolve("employer")
                + ";INIT=RUNSCRIPT FROM 'classpath:employer.sql'", "sa", "")) {
            c.createStatement().execute("insert into employer values ('0398765432', '001', 'Bayan Foods', 'CR'), "
                    + "('0312345678', '000', 'Acme Trading', 'CR'), ('0312345678', '001', 'Acme Cebu', 'H8')");
        }
        assertEquals("Acme Cebu", md.fetchERInfo("0312345678", "001").getErname());
        assertEquals("H8", md.fetchERInfo("0312345678", "001").getBrcd());
        assertThrows(Exception.class, () -> md.fetchERInfo("0312345678", "002"));

        List<String> mos = md.fetchAppMos();
        assertEquals(12, mos.size());
        // Months are yyyyMM, newest first: the current month at index 0 and eleven months back at
        // index 11.
        assertEquals(YearMonth.now().toString().replace("-", ""), mos.get(0));
        assertEquals(YearMonth.now().minusMonths(11).toString().replace("-", ""), mos.get(11));

        // 10100 falls in the bracket starting at 9750, with credit 10000. 100000 falls in the top
        // bracket, whose credit is 30000.
        assertEquals(10000d, md.fetchMSCInfo(10100d).getCredit());
        assertEquals(9750d, md.fetchMSCInfo(10100d).getRangefrom());
        assertEquals(4000d, md.fetchMSCInfo(0d).getCredit());
        assertEquals(4500d, md.fetchMSCInfo(4250d).getCredit());
        assertEquals(30000d, md.fetchMSCInfo(29750d).getCredit());
        assertEquals(30000d, md.fetchMSCInfo(100000d).getCredit());
        // Below the lowest bracket the result has a null credit rather than an exception.
        assertNull(md.fetchMSCInfo(-1d).getCredit());

        var out = TestHelp.captureOut();
        try {
            // Two CR employers give "Successful batch execution 2"; restoring System.out in
            // finally keeps a failed assertion from leaving output captured.
            assertEquals("Successful batch execution 2", md.testBatchJobHere("CR"));
        } finally {
            TestHelp.restoreOut();
        }
        // One line is printed per employer number of the branch, in ernum order.
        assertTrue(out.toString().startsWith("ER numbers for branch CR => 0312345678\nER numbers for branch CR => 0398765432\n"));
    }
}
