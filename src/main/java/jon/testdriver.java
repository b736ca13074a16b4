/*
 * Runs a series of Windows wmic and ipconfig commands through WMICUtils and turns each table's
 * text output into beans. It then lists files on a drive and round-trips FTP connection data
 * through JSON. Tabular wmic output is cut into columns by a map from column name to start and end
 * character offsets. That map is built either by hand or by clearHeaderDimension, which also
 * strips the header row. The one map and the list r are reused for each command, so each step must
 * rebuild them before its rows are parsed.
 */
package jon;

import beans.FtpConn;
import beans.HostBean;
import beans.HostDriveBean;
import beans.HostMemoryChipInfo;
import beans.HostNetworkInfo;
import beans.HostUserAccounts;

import java.awt.GridBagLayout;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JApplet;
import javax.swing.JPanel;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class testdriver extends JApplet {

    // Builds column start/end offsets from the header line and drops the header
    private static Map<String, Integer[]> clearHeaderDimension(Map<String, Integer[]> diskdim, ArrayList<String> r){
        // Each header word is looked for after the one before it, so "Name" is not found inside
        // "FullName". A column ends where the next one starts, and the last keeps only its start.
        // For example, "Name  Sid" gives Name {0,6} and Sid {6}.
        String[] header = r.get(0).split("\\s+");
        // Clearing first means offsets from an earlier table never leak into this one, even when
        // the caller passes the map it used before.
        diskdim.clear();
        int at = 0;
        for(int i = 0; i < header.length; i++){
            System.out.println("header " + header[i] + " i : " + i);
            at = r.get(0).indexOf(header[i], at);
            if(i < header.length - 1){
                diskdim.put(header[i], new Integer[]{at, r.get(0).indexOf(header[i+1], at + header[i].length())});
            }else{
                diskdim.put(header[i], new Integer[]{at});
            }
            // Moving past the word makes the next search start after it; for "Name  Sid", Name is
            // found at 0, so the search for Sid starts at 4.
            at += header[i].length();
        }
        // The header goes here so callers can treat every remaining element of r as a data row; an
        // empty r has already failed at r.get(0).
        r.remove(0);
        return diskdim;
    }
    
    public testdriver() {
        JPanel jplayout = new JPanel(new GridBagLayout());
    }
    
    public static void displayDetails(ArrayList<String> r){
        for(String s : r){
            System.out.println(s);
        }
    }
    
    /**
     * An IOException from Jackson or from opening or reading ftp.json leaves main directly; only a
     * ParseException from the JSON reading is handled.
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        WMICUtils wm = new WMICUtils();
        String sn = wm.getPCSerialNumber();
        ArrayList<String> r;
        r = wm.getHostNetDetails("ipconfig /all");
        r.clear();
        r = wm.extractWMICDetails("wmic volume get driveletter, deviceid, filesystem, capacity, drivetype ");
        Map<String, Integer[]> diskdim = new HashMap<>();
        // The disk offsets are set by hand, assuming the header names Capacity, DeviceID,
        // DriveLetter, DriveType and FileSystem from left to right; if Capacity is at 0 and
        // DeviceID at 12, Capacity spans {0,12}. With a single output line nothing is removed, and
        // that line, the header, reaches HostDriveBean with an empty map.
        if(r.size() > 1){
            diskdim.put("Capacity", new Integer[]{r.get(0).indexOf("Capacity"), r.get(0).indexOf("DeviceID")});
            diskdim.put("DeviceID", new Integer[]{r.get(0).indexOf("DeviceID"), r.get(0).indexOf("DriveLetter")});
            diskdim.put("DriveLetter", new Integer[]{r.get(0).indexOf("DriveLetter"), r.get(0).indexOf("DriveType")});
            diskdim.put("DriveType", new Integer[]{r.get(0).indexOf("DriveType"), r.get(0).indexOf("FileSystem")});
            diskdim.put("FileSystem", new Integer[]{r.get(0).indexOf("FileSystem")});
            r.remove(0);
        }
        
        ArrayList<HostDriveBean> hdba = new ArrayList<>();
        for(String s : r){
            HostDriveBean  hdb = new HostDriveBean(s, diskdim);
            hdba.add(hdb);
        }
        
        r.clear();
        r = wm.extractWMICDetails("wmic useraccount get sid, name, lockout, fullname, domain");
    r.clear();
            r = wm.extractWMICDetails("wmic os get /value");
            r.clear();
            r = wm.extractWMICDetails("wmic computersystem get domain, manufacturer, model, name, totalphysicalmemory, workgroup, description, systemtype /value");
            // HostBean takes the whole /value listing, name=value lines rather than fixed columns,
            // so no offset map is built for it.
            HostBean hb = new HostBean(r);
            System.out.println("host bean : " + hb.getManufacturer() + " " + hb.getTotphysmem());
        
        r.clear();
        diskdim.clear();
        r = wm.extractWMICDetails("wmic nic get adaptertype, deviceid, macaddress, name, servicename, pnpdeviceid");
        
        
        // The nic offsets are measured from this command's own header, so r must hold at least
        // that line or r.get(0) throws.
        diskdim = clearHeaderDimension(diskdim, r);
        
        ArrayList<HostNetworkInfo> hnia = new ArrayList<>();
        for(String s : r){
            HostNetworkInfo hni = new HostNetworkInfo(s, diskdim);
            hnia.add(hni);
        }
        r.clear();
        r = wm.extractWMICDetails("wmic memorychip get /value");
        // Takes the property name before the first '=' of the first /value line; if the command
        // returns no lines, r.get(0) throws IndexOutOfBoundsException.
        String firstind = r.get(0).split("=")[0];
        HostMemoryChipInfo hmci = new HostMemoryChipInfo();
        String httphost = "http://this.is/site.html?message=start of message";
        
        r.clear();
        diskdim.clear();
        r = wm.extractWMICDetails("wmic nicconfig get defaultipgateway, index, ipaddress, dnsdomain, dnsserversearchorder");
        diskdim = clearHeaderDimension(diskdim, r);
        // The earlier adapter list is emptied and refilled from the nicconfig rows, using offsets
        // measured from this command's header rather than the nic one.
        hnia.clear();
        for(String s : r){
            HostNetworkInfo hni = new HostNetworkInfo(s, diskdim);
            // Rows whose parsed IP address is empty are left out, so hnia can end up shorter than
            // r.
            if(!hni.getIpaddress().isEmpty()) hnia.add(hni);
        }
        r.clear();
        diskdim.clear();
        r = wm.extractWMICDetails("wmic useraccount list brief");
        diskdim = clearHeaderDimension(diskdim, r);
        ArrayList<HostUserAccounts> huaa = new ArrayList<>();
        for(String s : r){
             HostUserAccounts hua = new HostUserAccounts(s, diskdim);
             huaa.add(hua);
        }
        // r.size() counts user-account data rows only, since clearHeaderDimension has already
        // taken the header off.
        System.out.println("serial no : " + sn + " : hostname : " + wm.getHostname() + " " + r.size());
        // 2 to the 31st is 2147483648, one more than Integer.MAX_VALUE, so it only fits once cast
        // to long.
        long i = (long)Math.pow(2, 31);
        
        FileSystemUtilities fsu = new FileSystemUtilities();
        for(String f : fsu.listFiles("G:/")){
            System.out.println(f);
        }
        System.out.println("list directories : G:/");
        for(String s : fsu.listDirs(fsu.listFilesAsFile("G:/"))){
            System.out.println("file : " + s);
        }
        
        FtpConn fc = new FtpConn();
        fc.setHost("10.0.131.21");
        fc.setUser("jsmith");
        fc.setDir("/u/jdoe");
        
        // Putting both connection beans in one list makes Jackson write a JSON array of two
        // objects, the same array-of-objects shape the ftp.json loop below expects on each line.
        List<FtpConn> fcs = new ArrayList<>();
        fcs.add(fc);
        fc = new FtpConn();
        fc.setHost("10.101.141.210");
        fc.setUser("jdoe");
        fc.setDir("/u/jdoe");
        fcs.add(fc);
        
        ObjectMapper obj = new ObjectMapper();
        String jsonStr = obj.writeValueAsString(fcs);
        System.out.println("loading json " + jsonStr);
        
        JSONParser jsonParser = new JSONParser();
        // This is opened outside the try, so a missing file leaves main as an IOException rather
        // than reaching the catch below; once open, it is closed however the loop ends.
        BufferedReader reader = new BufferedReader(new FileReader("ftp.json"));
        try {
            String d;
            while((d = reader.readLine()) != null){
                // Each line must be a complete JSON value by itself; a document spread over
                // several lines fails to parse, and the ParseException ends the whole loop at the
                // catch below.
                Object o = jsonParser.parse(d);
                System.out.println("reading json file " + o);
                // A line that parses to an object rather than an array throws ClassCastException,
                // which is not caught but still lets finally close the reader; an empty array
                // fails at get(0).
                JSONArray ftpList = (JSONArray) o;
                System.out.println("from array " + ftpList.get(0));
                Iterator ij = ftpList.iterator();
                while(ij.hasNext()){
                    // Every element must be a JSON object; one without a host key gives null from
                    // get, which prints as the text null.
                    JSONObject jo = (JSONObject) ij.next();
                    System.out.println("host : " + jo.get("host"));
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (ParseException ex) {
            Logger.getLogger(testdriver.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            reader.close();
        }
    }
}
