/*
 * Runs the inventory applet through AppletHost with a code base holding conn.properties for a
 * file-based H2 database built by inventory.sql. Each test then reads the window's labels, the
 * recorded dialogs and captured System.out. An unknown PC shows its details and a save button.
 * Saving inserts one host row plus detail rows and prints a redirect. A PC already in the table
 * shows match counts as clickable links. The temporary code base is a per-instance field, so each
 * test gets a fresh folder and database.
 */
package jon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import applet.AppletHost;

/**
 * The PC inventory applet as the applet host runs it on a Windows PC: the wmic stand-in is on the
 * test's PATH and the code base holds a conn.properties for a test database.
 */
class AppletConnectGenFileTest {

    /**
     * The JVM's os.name, read once at class load so tearDown can put it back after each test.
     */
    private static final String OS = System.getProperty("os.name");
    /**
     * The serial number that the wmic command on the test's PATH reports.
     */
    private static final String SN = "5CG7281JXQ";

    @TempDir
    Path codebase;
    private String url;
    private String host;
    private ByteArrayOutputStream out;

    @BeforeEach
    void setUp() throws Exception {
        // INIT runs inventory.sql whenever a connection opens with this URL. The database file
        // lives in the code base folder, so the applet and the test's own connections see the same
        // data.
        url = "jdbc:h2:" + codebase.resolve("inv") + ";INIT=RUNSCRIPT FROM 'classpath:inventory.sql'";
        Files.writeString(codebase.resolve("conn.properties"),
                "jdbcdriver=org.h2.Driver\nurl=" + url + "\nusername=sa\npassword=\n");
        // The host name is read the same way the applet reads it, so the assertions match what it
        // displays.
        host = new WMICUtils().getHostname();
        TestHelp.dismissDialogs();
        // Clearing DIALOGS makes get(0) below the first dialog of this test.
        TestHelp.DIALOGS.clear();
        // Captures System.out so the redirect URLs the applet prints can be asserted.
        out = TestHelp.captureOut();
    }

    @AfterEach
    void tearDown() {
        TestHelp.restoreOut();
        TestHelp.disposeWindows();
        System.setProperty("os.name", OS);
    }

    private java.awt.Window start(String os) throws Exception {
        // applet.os.name selects the OS the applet acts on; AppletHost takes the applet class name
        // and the code base URI, and the window is then found by that class name.
        System.setProperty("applet.os.name", os);
        AppletHost.main(new String[] {"jon.AppletConnectGenFile", codebase.toUri().toString()});
        return TestHelp.window("jon.AppletConnectGenFile");
    }

    private String text(java.awt.Window w) {
        StringBuilder s = new StringBuilder();
        TestHelp.all(w, JLabel.class).forEach(l -> s.append(l.getText()));
        return s.toString();
    }

    private int count(Connection c, String table) throws Exception {
        ResultSet rs = c.createStatement().executeQuery("select count(*) from " + table);
        rs.next();
        return rs.getInt(1);
    }

    @Test
    void unknownPcShowsHostDetailsAndButton() throws Exception {
        java.awt.Window w = start("Windows 10");
        assertTrue(text(w).contains("SSS PC Inventory Library"));
        assertTrue(text(w).contains(host) && text(w).contains(SN));
        assertTrue(text(w).contains("Microsoft Windows 10 Pro"), "host details panel");
        assertTrue(TestHelp.DIALOGS.get(0).toString().contains("OptiPlex 7050"), "host details dialog");
        assertEquals("Get Other PC Details", TestHelp.all(w, JButton.class).get(0).getText());
    }

    @Test
    void saveInsertsThePcAndRedirects() throws Exception {
        java.awt.Window w = start("Windows 10");
        // The first button is the save button.
        TestHelp.all(w, JButton.class).get(0).doClick();
        // The redirect message joins host name and serial with '+'.
        assertTrue(out.toString().contains("pcinventoryredirect.html?message=" + host + "+" + SN));
        try (Connection c = DriverManager.getConnection(url, "sa", "")) {
            assertEquals(1, count(c, "ssshostinfo"));
            // Each count follows the command output on PATH: for example, three drives and two
            // memory chips.
            assertEquals(3, count(c, "hostdriveinfo"));
            assertEquals(2, count(c, "hostmemoryinfo"));
            assertEquals(2, count(c, "hostnetworkdetails"));
            assertEquals(1, count(c, "hostipnetwork"));
            assertEquals(2, count(c, "hostuseraccounts"));
            ResultSet rs = c.createStatement().executeQuery("select totphysmem, osbuildno from ssshostinfo");
            rs.next();
            // Read with getLong because 17072504832 exceeds the int range.
            assertEquals(17072504832L, rs.getLong(1));
            assertEquals(19045, rs.getInt(2));
            // drivecounter numbers drives from 1 in listing order; the third drive is the one
            // without a capacity.
            rs = c.createStatement().executeQuery("select driveletter, capacity, drivecounter from hostdriveinfo order by drivecounter");
            rs.next();
            assertEquals("C:", rs.getString(1));
            rs.next();
            rs.next();
            assertEquals(null, rs.getObject(2), "a drive without capacity stores NULL");
            assertEquals(3, rs.getInt(3));
            rs = c.createStatement().executeQuery("select ipaddress, dnssearchorder, defaultgateway from hostipnetwork");
            rs.next();
            // Multi-valued fields are stored joined by ", ".
            assertEquals("192.168.10.57, fe80::5d2c:91a0:3b7e:4f12", rs.getString(1));
            assertEquals("192.168.10.5, 192.168.10.6", rs.getString(2));
            assertEquals("192.168.10.1", rs.getString(3));
            rs = c.createStatement().executeQuery("select fullname from hostuseraccounts where name = 'Administrator'");
            rs.next();
            assertEquals("null", rs.getString(1), "an empty FullName");
        }
    }

    @Test
    void saveOnAnotherOsInsertsTheHostRow() throws Exception {
        // On a non-Windows OS name only the host row is checked.
        java.awt.Window w = start("Linux");
        TestHelp.all(w, JButton.class).get(0).doClick();
        assertTrue(out.toString().contains("pcinventoryredirect.html?message=" + host + "+" + SN));
        try (Connection c = DriverManager.getConnection(url, "sa", "")) {
            assertEquals(1, count(c, "ssshostinfo"));
        }
    }

    @Test
    void knownPcShowsCountsAndLinks() throws Exception {
        try (Connection c = DriverManager.getConnection(url, "sa", "")) {
            // Two rows share the host name and one shares the serial too, so the labels show 2 for
            // the name and 1 for the serial.
            c.createStatement().execute("insert into ssshostinfo (hostname, hostserialno) values ('" + host + "', '" + SN + "')");
            c.createStatement().execute("insert into ssshostinfo (hostname, hostserialno) values ('" + host + "', 'OTHER')");
        }
        java.awt.Window w = start("Windows 10");
        List<JLabel> labels = TestHelp.all(w, JLabel.class);
        assertTrue(text(w).contains(">2</a>") && text(w).contains(">1</a>"), "same host name 2, same serial 1");
        assertTrue(text(w).contains("host name : </td><td align='right'> 1"), "both 1");
        // Clicking each label fires its link, and each link prints its own redirect URL.
        for (JLabel l : labels) {
            l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        }
        TestHelp.all(w, JButton.class).get(0).doClick();
        String base = "/pcinventoryredirect.html?";
        assertTrue(out.toString().contains(base + "hostname=" + host + "\n"));
        assertTrue(out.toString().contains(base + "serialno=" + SN + "\n"));
        assertTrue(out.toString().contains(base + "hostname=" + host + "&serialno=" + SN));
    }
}
