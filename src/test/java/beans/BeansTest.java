/*
 * Checks how the host beans turn wmic output into fields, and the two connection-settings classes.
 * Column beans take one data line plus a map from header name to a start offset and, for every
 * column but the last, an end offset. Value beans take Key=Value lines and split them into
 * records. Several tests pin which malformed input throws, and with which exception, so a change
 * to parsing must keep those outcomes.
 */
package beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jon.DBConnect;
import jon.WMICUtils;
import jon.testdriver;

/**
 * The rules of the beans that parse wmic output, beyond what the applet's save shows, and of
 * FtpConn and DBConnect.
 */
class BeansTest {

    @Test
    void hostUserAccountsFromBriefListing() throws Exception {
        // testdriver's own header parsing of "wmic useraccount list brief", where "Name" is also
        // inside "FullName".
        ArrayList<String> r = new WMICUtils().extractWMICDetails("wmic useraccount list brief");
        // clearHeaderDimension is private and static, so it is reached by reflection and invoked
        // with a null target; r.get(0) is the header line it measures.
        Method dims = testdriver.class.getDeclaredMethod("clearHeaderDimension", Map.class, ArrayList.class);
        dims.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Integer[]> dim = (Map<String, Integer[]>) dims.invoke(null, new HashMap<>(), r);
        // r.get(1) is the first data row under the header.
        HostUserAccounts hua = new HostUserAccounts(r.get(1), dim);
        assertEquals(512, hua.getAccounttype());
        assertEquals("Maria Reyes", hua.getFullname());
        assertEquals("mreyes", hua.getName());
        assertEquals("S-1-5-21-1004336348-1177238915-682003330-1001", hua.getUserSID());
        // A blank AccountType column does not become null; the integer parse fails.
        assertThrows(NumberFormatException.class, () -> new HostUserAccounts(r.get(1).replace("512", "   "), dim));
    }

    @Test
    void hostUserAccountsFromValueListing() {
        // A record ends at its SIDType line, so these eight lines give two records and the
        // trailing "Name=c" is dropped. An empty FullName becomes null, and AccountType does not
        // carry over from the previous record.
        List<HostUserAccounts> huaa = new HostUserAccounts().outHUA(new ArrayList<>(List.of(
                "AccountType=512", "FullName=", "Name=a", "SIDType=1", "FullName=B C", "Name=b", "SIDType=1", "Name=c")));
        assertEquals(2, huaa.size(), "the record without SIDType is dropped");
        assertNull(huaa.get(0).getFullname());
        assertEquals("B C", huaa.get(1).getFullname());
        assertNull(huaa.get(1).getAccounttype());
    }

    @Test
    void hostMemoryChipInfoRecords() {
        // Only the first chip is complete; the BANK 1 lines form no record. Capacity is a long
        // because 8589934592 exceeds the int range.
        List<HostMemoryChipInfo> chips = new HostMemoryChipInfo().outhmca(new ArrayList<>(List.of(
                "BankLabel=BANK 0", "Capacity=8589934592", "TotalWidth=64", "Version=", "BankLabel=BANK 1", "Capacity=1")));
        assertEquals(1, chips.size());
        assertEquals(8589934592L, chips.get(0).getCapacity());
        assertEquals("BANK 0", chips.get(0).getBanklabel());
        // An empty listing throws IndexOutOfBoundsException, and a listing with an empty
        // SerialNumber throws ArrayIndexOutOfBoundsException; neither returns an empty list.
        assertThrows(IndexOutOfBoundsException.class, () -> new HostMemoryChipInfo().outhmca(new ArrayList<>()));
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> new HostMemoryChipInfo().outhmca(new ArrayList<>(List.of("BankLabel=A", "SerialNumber="))));
    }

    @Test
    void hostNetworkInfoAndDriveColumns() {
        Map<String, Integer[]> dim = new HashMap<>();
        // Index spans characters 0 to 7, and IPAddress has only a start, so it runs to the end of
        // the line. For "2             ", the Index span trims to 2 and the rest is blank, giving
        // "".
        dim.put("Index", new Integer[] {0, 7});
        dim.put("IPAddress", new Integer[] {7});
        HostNetworkInfo cfg = new HostNetworkInfo("2             ", dim);
        assertEquals(2, cfg.getDeviceid());
        assertEquals("", cfg.getIpaddress(), "a configuration without an IP address");
        assertThrows(NumberFormatException.class, () -> new HostNetworkInfo("       {\"1.2.3.4\"}", dim));

        Map<String, Integer[]> drive = new HashMap<>();
        // "C:  NTFS  " splits at 4: "C:  " trims to "C:" and "NTFS  " trims to "NTFS".
        drive.put("DriveLetter", new Integer[] {0, 4});
        drive.put("FileSystem", new Integer[] {4});
        HostDriveBean hdb = new HostDriveBean("C:  NTFS  ", drive);
        assertEquals("C:", hdb.getDriveletter());
        assertEquals("NTFS", hdb.getFilesystem());
        // A column whose end (20) lies past the 10-character line throws, so every offset in the
        // map must fit each data line.
        drive.put("Capacity", new Integer[] {10, 20});
        assertThrows(StringIndexOutOfBoundsException.class, () -> new HostDriveBean("C:  NTFS  ", drive));
    }

    @Test
    void hostBeanCopiesSystemAndOsValues() {
        // "Model=A=B" splits at its first '=' only; Name is not a recognised key and is ignored.
        ArrayList<String> lines = new ArrayList<>(List.of("Domain=WORKGROUP", "Workgroup=", "Model=A=B", "Name=PC1"));
        HostBean hb = new HostBean(lines);
        // Reusing the list after clear shows that the bean kept its own values rather than reading
        // the list later.
        lines.clear();
        lines.addAll(List.of("Manufacturer=Microsoft Corporation", "CSDVersion=", "BuildNumber=19045"));
        hb.setHostOSdetails(lines);
        assertEquals("WORKGROUP", hb.getPcdomain());
        assertNull(hb.getWorkgroup());
        assertEquals("A=B", hb.getModel());
        // Manufacturer in the OS listing goes only to the OS field.
        assertNull(hb.getManufacturer(), "the OS manufacturer is not the PC's");
        assertEquals("Microsoft Corporation", hb.getOsmanufacturer());
        assertNull(hb.getOscsdversion());
        assertEquals("19045", hb.getOsbuildno());
    }

    @Test
    void ftpConnFromProperties() {
        Properties p = new Properties();
        p.setProperty("ftp.host", "127.0.0.1");
        p.setProperty("ftp.homedir", "/u/jdoe");
        // FtpConn reads ftp.host and ftp.homedir; a key left unset gives null.
        FtpConn fc = new FtpConn(p);
        assertEquals("127.0.0.1", fc.getHost());
        assertEquals("/u/jdoe", fc.getDir());
        assertNull(fc.getUser());
    }

    @Test
    void dbConnectFromPropertiesUrl(@TempDir Path dir) throws Exception {
        Path props = dir.resolve("conn.properties");
        Files.writeString(props, "jdbcdriver=org.h2.Driver\nurl=jdbc:h2:mem:t\nusername=sa\npassword=\n");
        // DBConnect opens its argument as a URL, so the file path is passed as a file: URI.
        DBConnect dbc = new DBConnect(props.toUri().toString());
        assertEquals("jdbc:h2:mem:t", dbc.getUrl());
        try (Connection c = dbc.getConnection()) {
            assertFalse(c.isClosed());
        }
        // A driver class not on the classpath surfaces as SQLException from getConnection.
        dbc.setJdbcdriver("oracle.jdbc.OracleDriver");
        assertThrows(SQLException.class, dbc::getConnection);
    }
}
