/*
 * Runs external commands through Runtime.exec and reads only their standard output, returning
 * either a single value or filtered lines. getHostname and getPCSerialNumber store their result in
 * a field through its setter, so the plain getter returns what the last run found. Each method
 * closes the reader and destroys the process once output ends.
 */
package jon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class WMICUtils {

    private String pcSerialNumber;
    private String hostname;

    public String getHostname() throws IOException {

        String command = "hostname";

        Process p = Runtime.getRuntime().exec(command);
        BufferedReader stdInput = new BufferedReader(new
                InputStreamReader(p.getInputStream()));

        String line = null;

        // Each line overwrites the field, so the last trimmed line wins. With no output, the
        // previously stored value is returned, which is null the first time.
        while ((line = stdInput.readLine()) != null) {
            setHostname(line.trim());
        }

        stdInput.close();
        p.destroy();

        return hostname;
    }

    private void lineTester(String s) {
        System.out.println(s.trim());
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getPcSerialNumber() {
        return pcSerialNumber;
    }

    public void setPcSerialNumber(String pcSerialNumber) {
        this.pcSerialNumber = pcSerialNumber;
    }

    public String getPCSerialNumber() throws IOException, InterruptedException {

        String command = "wmic bios get serialnumber";

        Process p = Runtime.getRuntime().exec(command);

        BufferedReader stdInput = new BufferedReader(new
                InputStreamReader(p.getInputStream()));

        String line = null;

        // Skips the header line containing "SerialNumber" and any blank lines; of the rest, the
        // last trimmed line is kept. Output of header, blank line, "XYZ" gives "XYZ".
        while ((line = stdInput.readLine()) != null) {
            if (!line.trim().contains("SerialNumber")) {
                if (!line.trim().isEmpty()) {
                    setPcSerialNumber(line.trim());
                }
            }
        }

        stdInput.close();
        p.destroy();

        return pcSerialNumber;
    }

    public ArrayList<String> getHostNetDetails(String command) throws IOException, InterruptedException {

        ArrayList<String> rec = new ArrayList();

        Process p = Runtime.getRuntime().exec(command);
        BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));

        String line = null;
        boolean getOn = false;

        while ((line = stdInput.readLine()) != null) {
            if (line.contains("adapter")
                    || line.contains("Physical Address")
                    || line.contains("Host Name")
                    || line.contains("Primary Dns Suffix")
                    || line.contains("Description")
                    || line.contains("IPv4 Address")
                    || line.contains("Subnet Mask")
                    || line.contains("Default Gateway")) {
                rec.add(line);
            }

            // From a "DNS Servers" line up to the next "NetBIOS over Tcpip" line, every line is
            // kept, which captures extra server addresses on continuation lines. getOn is cleared
            // before the add check, so the NetBIOS line itself is not kept. A line that matches a
            // label above while getOn is true is added twice.
            if (line.contains("DNS Servers")) {
                getOn = true;
            }
            if (line.contains("NetBIOS over Tcpip")) {
                getOn = false;
            }

            if (getOn) {
                rec.add(line);
            }
        }

        stdInput.close();
        p.destroy();

        return rec;
    }

    public ArrayList<String> extractWMICDetails(String command) throws IOException {

        ArrayList<String> r = new ArrayList();

        Process p = Runtime.getRuntime().exec(command);
        BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));

        String line = null;

        while ((line = stdInput.readLine()) != null) {
            // Drops only zero-length lines; lines of spaces are kept.
            if (line.length() != 0) {
                r.add(line.replace("\n", ""));
            }
        }
        stdInput.close();
        p.destroy();
        return r;

    }
}
