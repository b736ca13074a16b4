/*
 * Applet that reads this machine's host name and a serial number, looks both up in the ssshostinfo
 * table, and builds one of two screens from the match counts. init runs the hostname command, gets
 * the serial number and a database connection, counts matches by host name, by serial number and
 * by both through selectCount, and closes that connection before it returns. When neither matches,
 * a button's listener later runs wmic queries on Windows, parses their text into bean lists and
 * inserts host, drive, memory, network and user-account rows on a fresh connection, then redirects
 * the page. Otherwise the screen shows the counts as clickable labels plus a View Details button,
 * all redirecting to a page under the code base. The fields hostname, sn, ostype, hb and r carry
 * values from init into the button handler, so init must run first.
 */
package jon;

import beans.HostBean;
import beans.HostDriveBean;
import beans.HostMemoryChipInfo;
import beans.HostNetworkInfo;
import beans.HostUserAccounts;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.TitledBorder;

/**
 * <p>
 * This applet will extract information on the computer and
 * sends the same to the database.
 * </p>
 * @category AppletClass
 */
public class AppletConnectGenFile extends JApplet implements ActionListener {


/**
 * Button instance for creating a button and add a mouse listener later
 * to the same.
 */
private JButton b;
/**
 * Instance of the db connection class which will be used for querying
 * the database.
 */
private DBConnect dbc;
/**
 * Set in init to the last line the hostname command prints, trimmed; it stays null if the command
 * prints nothing.
 */
private String hostname = null;
/**
 * Serial number from wm, read in init and reused by every insert and redirect as the second key
 * next to hostname.
 */
private String sn = null;
private JLabel label;
/**
 * Holds the os.name system property once init has run; both init and the save handler branch on
 * whether it contains "Windows".
 */
private String ostype;
/**
 * Built in init from wmic output on Windows, or in the save handler with an empty list on other
 * systems; the host insert reads every column from it.
 */
private HostBean hb = null;
/**
 * Shared buffer of output lines from the latest wmic call; each extract call replaces it, and the
 * header-parsing helpers remove its first row.
 */
private ArrayList<String> r;
/**
 * Created at the start of init, before the serial number is read, and reused by the save handler
 * for every wmic query.
 */
WMICUtils wm;

/**
 * Plain accessor for the OS name captured in init.
 */
public String getOstype() {
	return ostype;
}
public void setOstype(String ostype) {
	this.ostype = ostype;
}

/**
 * Runs once when the applet loads; every failure inside is logged, and the finally block still
 * closes the connection opened here.
 */
@Override
public void init(){
// Declared outside the try so the finally block can close it; the button handlers later open their
// own connections from dbc.
Connection conn = null;
try{
/** extract computer strings */
wm = new WMICUtils();
String command = "hostname";
// Runs the system hostname command; its whole standard output is read before waitFor so the child
// cannot block on a full output pipe.
Process p = Runtime.getRuntime().exec(command);
BufferedReader stdInput = new BufferedReader(new
     InputStreamReader(p.getInputStream()));
   String line = null;
   // Each line overwrites hostname, so only the last line printed is kept.
   while ((line = stdInput.readLine()) != null ) {
     hostname = line.trim();
   }
   stdInput.close();
    //Clean up the process once it has exited normally
   if (p.waitFor() == 0) {
     p.destroy();
   }

sn = wm.getPCSerialNumber();

/** Here we declare our database connection component */
dbc = new DBConnect( new URL(getCodeBase()+"conn.properties").toString());
conn = dbc.getConnection();


/** and compare the same with stored data in the database */
ostype = System.getProperty("os.name");
String sql = "select * from ssshostinfo where hostname = ?";
PreparedStatement st = conn.prepareStatement(sql);
st.setString(1, hostname);
/** compare hostname with db info */
int hostctr = selectCount(st);

sql = "select * from ssshostinfo where hostserialno = ?";
st = conn.prepareStatement(sql);
st.setString(1, sn);
/** compare host's serial number with db info */
int snctr = selectCount(st);
// Prepared here but run only in the else branch below, where its count fills the "same serial no.
// and host name" label.
sql = "select * from ssshostinfo where hostserialno = ? and hostname = ?";
st = conn.prepareStatement(sql);
st.setString(1, sn);
st.setString(2, hostname);

final JPanel labelPanel = new JPanel();
labelPanel.setLayout(new BorderLayout());
final JPanel secondPanel = new JPanel(new BorderLayout());
final JPanel thirdPanel = new JPanel(new BorderLayout());

/** Here we set the display based on the results of the query */
this.getContentPane().add(labelPanel, BorderLayout.NORTH);
this.getContentPane().add(secondPanel, BorderLayout.SOUTH);
this.getContentPane().add(thirdPanel, BorderLayout.CENTER);
// Zero matches on both host name and serial number means the machine is new, so the extraction
// screen is shown; any match, for example hostctr 2 and snctr 0, takes the else branch with the
// counts.
if (hostctr == 0 && snctr == 0) {
	secondPanel.setLayout(new GridBagLayout());
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.anchor = GridBagConstraints.FIRST_LINE_START;
	gbc.gridx = 0;
	gbc.gridy = 0;
	// Only this branch assigns b, and the save handler recognizes its own button by comparing the
	// event source with b.
	b = new JButton("Get Other PC Details");
	TitledBorder title = new TitledBorder("Extract PC Information");
	title.setTitleJustification(TitledBorder.LEADING);
	secondPanel.setBorder(BorderFactory.createTitledBorder(title));
	secondPanel.add(b, gbc);
	
	JLabel hdrlbl = new JLabel("<html><p>SSS PC Inventory Library</p><br /></html>");
	hdrlbl.setFont(new Font("Helvetica", Font.BOLD,16));
	hdrlbl.setHorizontalAlignment(JLabel.CENTER);
	labelPanel.add(hdrlbl, BorderLayout.NORTH);
	
	JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
	separator.setPreferredSize(new Dimension(400, 3));
	labelPanel.add(separator, BorderLayout.CENTER);
	// The host name and serial number are placed straight into the label's HTML table.
	labelPanel.add(new JLabel("<html><body><table width=\"430\" ><tr><td width=\"22%\">Hostname : </td><td width=\"20%\">"+hostname+"</td>"
			+ "<td width=\"30%\" align=\"right\">Serial No. :</td><td width=\"30%\">"+sn+"</td></tr></table></body></html>") , BorderLayout.SOUTH);
	/**
	* Menu label for the extraction section; it is built but not
	* added to any panel.
	*/
	JLabel menulbl = new JLabel("<html><body><hr><br><p><span style='font-size:10px'>Extract PC Information</span></p></hr></body></html>");
	menulbl.setHorizontalAlignment(JLabel.CENTER);
	thirdPanel.setBorder(BorderFactory.createLoweredBevelBorder());
	    // On other systems r stays null and hb stays unset here; the save handler then builds an
	    // empty HostBean itself.
	    if (ostype.contains("Windows")) {
	    /**	
	     * Here lies the method call which will be
	     * used for gathering information from
	     * the use of command lines from windows os.
	     */
	    	r = wm.extractWMICDetails("wmic computersystem get domain, manufacturer, model, name, totalphysicalmemory, workgroup, description, systemtype /value");
	    	// The bean is built from the computersystem values first, and the OS values are added
	    	// after, so the order of these calls matters.
	    	hb = new HostBean(r);
	    	r.clear();
	    	r = wm.extractWMICDetails("wmic os get /value");
	    	hb.setHostOSdetails(r);
	    	
	    	String css = "<head><style type=\"text/css\">body,th {font-family: Arial, Helvetica, sans-serif;font-size: 12px;}";
	        css += ".style1 { font-weight:normal}</style>";	
	        
	        String hostdetails = "<html>" + css + "</head><body><table width=\"410\" >" +
	        		"<tr><td>Workgroup Name : </td><td class=\"style1\">"+hb.getWorkgroup()+"</td></tr>";
	        hostdetails += "<tr><td>Manufacturer : </td><td class=\"style1\">"+hb.getManufacturer()+"</td></tr>";
	        hostdetails += "<tr><td>Model : </td><td class=\"style1\">"+hb.getModel()+"</td></tr>";
	        hostdetails += "<tr><td>Domain : </td><td class=\"style1\">"+hb.getPcdomain()+"</td></tr>";
	        hostdetails += "<tr><td>Description : </td><td class=\"style1\">"+hb.getPcdesc()+"</td></tr>";
	        hostdetails += "<tr><td>Total Memory : </td><td class=\"style1\">"+hb.getTotphysmem()+"</td></tr>";
	        hostdetails += "<tr><td>Operating System : </td><td class=\"style1\">"+hb.getOsdesc()+"</td></tr>";
	        hostdetails += "<tr><td>OS Manufacturer : </td><td class=\"style1\">"+hb.getOsmanufacturer()+"</td></tr>";
	        hostdetails += "<tr><td>OS Architecture : </td><td class=\"style1\">"+hb.getOsarch()+"</td></tr>";
	        hostdetails += "<tr><td>OS Build Type : </td><td class=\"style1\">"+hb.getOsbuildtype()+"</td></tr>";
	        hostdetails += "<tr><td>OS Serial Number : </td><td class=\"style1\">"+hb.getOsserialno()+"</td></tr>";
	        hostdetails += "<tr><td>OS Version : </td><td class=\"style1\">"+hb.getOsversion()+"</td></tr>";
	        hostdetails += "</table></body></html>";
	        
	        // showMessageDialog is modal, so init waits here until the user closes the dialog
	        // before the same HTML is added to the panel.
	        JOptionPane.showMessageDialog(null, hostdetails);
	        thirdPanel.setSize(420,200);
	        thirdPanel.add(new JLabel(hostdetails),BorderLayout.NORTH);
	    }
	    // Attaches the shared listener; because the source is b, a click runs the full extraction
	    // and save.
	    genericButtonListener(b);
} else {
	// Shown when the host name or serial number is already stored; the count links here and below
	// only display HTML, and navigation happens in the mouse listeners.
	String s = "<html><body><br><table width='100%'><tr><td align='left'>With same host name           : </td><td align='right'> "
				+ "<a href='http://203.0.113.98/pcinventoryredirect.html?hostname="
					+hostname+"' target='_self' >"
							+ hostctr + "</a></td></tr></table></body></html>";
	final JPanel temppanel = new JPanel(new BorderLayout());
	JLabel jlbl = new JLabel("<html><body style='font-size:12px;font-weight:bold;'>SSS PC Inventory Library<br><hr></body></html>");
	jlbl.setHorizontalAlignment(JLabel.CENTER);
temppanel.add(jlbl, BorderLayout.NORTH);	
label = new JLabel("<html><body style=\"font-size:10px;font-weight:bold;\"><br>PC information may already exist </body></html>",JLabel.CENTER);
temppanel.add(label, BorderLayout.CENTER);
labelPanel.add(temppanel, BorderLayout.NORTH);
final JLabel hnlbl = new JLabel(s);
hnlbl.setCursor(new Cursor(Cursor.HAND_CURSOR));
hnlbl.addMouseListener( new MouseAdapter() {
@Override
public void mouseClicked(MouseEvent e) {
	try {
		// Builds a path relative to the code base with the host name URL-encoded as UTF-8, for
		// example a space becomes a plus sign.
		getAppletContext().showDocument(new URL(getCodeBase(), "pcinventoryredirect.html?hostname="+URLEncoder.encode(hostname,"UTF-8")));
	} catch (IOException ex) {
		Logger.getLogger(AppletConnectGenFile.class.getName()).log(Level.SEVERE, null, ex);
	}
}
});
labelPanel.add(hnlbl, BorderLayout.CENTER);
s = "<html><body><table width='100%'><tr><td align='left'>With same serial number       : </td><td align='right'>"+
		" <a href='http://203.0.113.98/pcinventoryredirect.html?serialno="+sn+"'>"+snctr+"</a></td></tr></table></body></html>";
final JLabel snlbl = new JLabel(s);
snlbl.setCursor(new Cursor(Cursor.HAND_CURSOR));
snlbl.addMouseListener(
	new MouseAdapter() {
@Override
public void mouseClicked (MouseEvent e) {
	try {
		
		// Same redirect as the host-name label, keyed by the serial number instead.
		getAppletContext().showDocument(new URL(getCodeBase(), "pcinventoryredirect.html?serialno="+URLEncoder.encode(sn,"UTF-8")));
    } catch (IOException ex) {
    	Logger.getLogger(AppletConnectGenFile.class.getName()).log(Level.SEVERE, null, ex);
    }
}});
labelPanel.add(snlbl, BorderLayout.SOUTH);

final JPanel aPanel = new JPanel(new GridBagLayout());
final JPanel bPanel = new JPanel(new BorderLayout());
GridBagConstraints gbc = new GridBagConstraints();
gbc.fill = GridBagConstraints.HORIZONTAL;
gbc.gridx = 0;
gbc.gridy = 0;
// A gridheight of 100 spans many rows for the label, so the button in column 1 sits beside it on
// row 0.
gbc.gridheight = 100;
// Executes the combined host-name and serial-number query prepared above; selectCount also closes
// that statement.
s = "<html><body><p ><table width='100%'><tr><td align='left'>Same serial no. and host name : </td><td align='right'> "
	+ selectCount(st) +"</td></tr></table></p></body></html>";
aPanel.add(new JLabel(s), gbc);
JButton c = new JButton("View Details");
// In this branch b is null, so the shared listener's source check fails for this button and the
// View Details path runs instead.
genericButtonListener(c);
gbc.fill = GridBagConstraints.HORIZONTAL;
gbc.gridx = 1;
gbc.gridy = 0;
thirdPanel.setSize( 420, 100);
aPanel.add(c, gbc);
bPanel.add(aPanel, BorderLayout.NORTH);
thirdPanel.add(bPanel, BorderLayout.CENTER);
}

} catch (Exception ex) {
    // Any failure in init, including a failed hostname command or query, is only logged, leaving
    // whatever panels were built so far.
    Logger.getLogger(AppletConnectGenFile.class.getName()).log(Level.SEVERE, null, ex);
} finally {
/**
* After assigning the component and enabling
* methods to use GUI, or on an error, we are now going to close the
* connection.
*/
closeConnection(conn);
}
}

/**
* This method get the command that user performs on GUI.
* 
*/

@Override
public void actionPerformed(ActionEvent ae) {
// Reacts only to the extraction button; it writes just the host name and serial number into
// ssshostinfo and then redirects with both as the message.
if(ae.getSource()==b){
try {
/**
 * When button is clicked we get a connection from the DBConnect instance for communicating with the database.
 */
Connection conn = dbc.getConnection();

PreparedStatement st = conn.prepareStatement("insert into ssshostinfo values (?, ?)");
st.setString(1, hostname);
st.setString(2, sn);
st.execute();
st.close();
conn.close();

// The message parameter is the host name and serial number joined by a space, URL-encoded as
// UTF-8.
getAppletContext().showDocument(new URL(getCodeBase(), "pcinventoryredirect.html?message="+URLEncoder.encode(hostname+" "+sn, "UTF-8")));

} catch (Exception e) {
e.printStackTrace();
}
} 
}

/**
 * Counts rows by walking the whole result set. It closes the statement it is given, so a statement
 * cannot be counted twice; each query in init prepares its own. On SQLException it
 * logs and returns the rows counted so far, which is 0 if the query never ran.
 */
public int selectCount(PreparedStatement st){
	// Each row read adds one, so a query matching three rows returns 3 and one matching nothing
	// returns 0.
	int ctr = 0;
	try {
		ResultSet rs = st.executeQuery();
		while (rs.next()) {
			ctr++;
		}
		st.close();
		rs.close();
	} catch (SQLException ex) {
		Logger.getLogger(AppletConnectGenFile.class.getName()).log(Level.SEVERE, null, ex);
	}
	return ctr;
}

/**
* This method defines the action listener of the JButton created.
* @param button is the JButton that we used.
*/
private void genericButtonListener(JButton button){
    button.addActionListener(
        /** we used anonymous class to specify the ActionListener */
        new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent ae) {
            
        	if (ae.getSource() == b) {  
        	    /** We'll try  now if the connection is available */
        		/** if it is null or already closed then it cannot be used throw Exception will be handled */
        		ArrayList<HostDriveBean> hdba = new ArrayList<HostDriveBean>();
        		ArrayList<HostMemoryChipInfo> hmca = new ArrayList<HostMemoryChipInfo>();
        		ArrayList<HostNetworkInfo> hnia = new ArrayList<HostNetworkInfo>();
        		ArrayList<HostNetworkInfo> hnib = new ArrayList<HostNetworkInfo>();
        		ArrayList<HostUserAccounts> huaa = new ArrayList<HostUserAccounts>();
                Connection conn = null;
                try{ 
                	conn = dbc.getConnection();
            		   if (ostype.contains("Windows")) { //for windows OS   
            		       JOptionPane.showMessageDialog(rootPane, "OS : "+ostype+"\nThe inforamtions extracted will be"
            		       		+ "\nsaved automatically in a database.");
            		    	   /** Drive details, parsed using the column offsets of the header row */
            		       		r.clear();
            		              r = wm.extractWMICDetails("wmic volume get driveletter, deviceid, filesystem, capacity, drivetype ");
            		              Map<String, Integer[]> diskdim = new HashMap<String, Integer[]>();
            		              // Each column ends where the next named column begins, so this
            		              // relies on the header listing Capacity, DeviceID, DriveLetter,
            		              // DriveType, FileSystem in that order; FileSystem, being last,
            		              // has only a start offset.
            		              if (r.size()>1) {
            		             diskdim.put("Capacity", new Integer[] {r.get(0).indexOf("Capacity"), r.get(0).indexOf("DeviceID")});
            		             diskdim.put("DeviceID", new Integer[] {r.get(0).indexOf("DeviceID"), r.get(0).indexOf("DriveLetter")});
            		             diskdim.put("DriveLetter", new Integer[] {r.get(0).indexOf("DriveLetter"), r.get(0).indexOf("DriveType")});
            		             diskdim.put("DriveType", new Integer[] {r.get(0).indexOf("DriveType"), r.get(0).indexOf("FileSystem")});
            		             diskdim.put("FileSystem", new Integer[] {r.get(0).indexOf("FileSystem")});
            		             // The header row is removed so that the loop below sees only data
            		             // lines.
            		             r.remove(0);
            		              }
            		              
            		          for (String s:r) {
            		        	  HostDriveBean hdb = new HostDriveBean(s, diskdim);
            		        	  hdba.add(hdb);
            		              }
            		           r.clear();   
            		          r = wm.extractWMICDetails("wmic memorychip get /value");
            		          
            		          HostMemoryChipInfo hmc = new HostMemoryChipInfo();
            		          // hmc serves only to parse the memorychip output into a list of
            		          // beans.
            		          hmca = hmc.outhmca(r);
            		          /** Network adapter details */
            		          r.clear();
            		          r = wm.extractWMICDetails("wmic nic get adaptertype, deviceid, macaddress, name, servicename, pnpdeviceid");
            		          // Rebuilds the offset map from this query's own header row and
            		          // removes that row from r.
            		          diskdim = clearHeaderDimension(diskdim, r);
            		          for (String s:r) {
            		        	  HostNetworkInfo hni = new HostNetworkInfo(s, diskdim);
            		        	  hnia.add(hni);
            		              }
            		          r.clear();
            		          r = wm.extractWMICDetails("wmic nicconfig get defaultipgateway, index, ipaddress, dnsdomain, dnsserversearchorder"); 
            		          diskdim = clearHeaderDimension(diskdim, r);
            		          for (String s:r) {
            		        	  HostNetworkInfo hni = new HostNetworkInfo(s, diskdim);
            		        	  // Only adapter configurations with a non-empty IP address are
            		        	  // kept for the IP insert below.
            		        	  if (!hni.getIpaddress().isEmpty())
            		        	  hnib.add(hni);
            		              }
            		          r.clear();
          	          r = wm.extractWMICDetails("wmic useraccount get name, accounttype, domain, fullname, sid, sidtype /value");
            		          HostUserAccounts hua = new HostUserAccounts();
              		          huaa = hua.outHUA(r);
            		          r.clear();
            		   } else { //for non windows OS
            			   JOptionPane.showMessageDialog(rootPane, "Getting information from non-windows os is still\n on-going.");
            			   // Without host details the host row holds only the host name, serial number and OS.
            			   hb = new HostBean(new ArrayList<String>());
            		   }

                // The statement has no column list, so the 20 values must follow the table's
                // column order; columns 8, 12 and 14 go through setNumber as numbers.
                String sql = "insert into ssshostinfo values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                PreparedStatement st = conn.prepareStatement(sql);
                // String.valueOf turns a null getter result into the text "null", not SQL NULL;
                // only the setNumber columns store real NULLs.
                st.setString(1, String.valueOf(hostname));
                st.setString(2, String.valueOf(sn));
                st.setString(3, String.valueOf(hb.getPcdomain()));
                st.setString(4, String.valueOf(hb.getWorkgroup()));
                st.setString(5, String.valueOf(hb.getManufacturer()));
                st.setString(6, String.valueOf(hb.getModel()));
                st.setString(7, String.valueOf(hb.getPcdesc()));
                setNumber(st, 8, hb.getTotphysmem());
                st.setString(9, String.valueOf(hb.getSystemtype()));
                st.setString(10, String.valueOf(ostype));
                st.setString(11, String.valueOf(hb.getOsdesc()));
                setNumber(st, 12, hb.getOsbuildno());
                st.setString(13, String.valueOf(hb.getOsbuildtype()));
                setNumber(st, 14, hb.getOscountrycode());
                st.setString(15, String.valueOf(hb.getOscsdversion()));
                st.setString(16, String.valueOf(hb.getOsmanufacturer()));
                st.setString(17, String.valueOf(hb.getOsarch()));
                st.setString(18, String.valueOf(hb.getOsreguser()));
                st.setString(19, String.valueOf(hb.getOsserialno()));
                st.setString(20, String.valueOf(hb.getOsversion()));
                st.execute();
                st.close();
                
                // Numbers the drives of this host from 1 in list order, for example 1, 2, 3 for
                // three volumes.
                int drivectr = 1;
                for (HostDriveBean hdb : hdba) {
                	// An empty capacity or drive type becomes null so that setNumber binds SQL
                	// NULL instead of failing to parse an empty string.
                	if (hdb.getCapacity().isEmpty()) {
                		hdb.setCapacity(null);
                	}
                	if (hdb.getDrivetype().isEmpty()) {
                		hdb.setDrivetype(null);
                	}   
                	sql = "insert into hostdriveinfo(hostname, hostserialno, driveletter, filesystem, drivetype, capacity, drivecounter) ";
                	sql += "values (?, ?, ?, ?, ?, ?, ? )";  
                	st = conn.prepareStatement(sql);
                	st.setString(1, String.valueOf(hostname));
                	st.setString(2, String.valueOf(sn));
                	st.setString(3, String.valueOf(hdb.getDriveletter()));
                	st.setString(4, String.valueOf(hdb.getFilesystem()));
                	setNumber(st, 5, hdb.getDrivetype());
                	setNumber(st, 6, hdb.getCapacity());
                	st.setInt(7, drivectr);
                	st.execute();
                	st.close();
                	drivectr++;
                }
               
                // No column list, so the ten values follow the hostmemoryinfo column order;
                // capacity, width and type detail must parse as numbers.
                for (HostMemoryChipInfo h : hmca ) {
                	sql = "insert into hostmemoryinfo values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                	st = conn.prepareStatement(sql);
                	st.setString(1, String.valueOf(hostname));
                	st.setString(2, String.valueOf(sn));
                	st.setString(3, String.valueOf(h.getBanklabel()));
                	setNumber(st, 4, h.getCapacity());
                	st.setString(5, String.valueOf(h.getDescription()));
                	st.setString(6, String.valueOf(h.getDevicelocator()));
                	st.setString(7, String.valueOf(h.getSerialnumber()));
                	st.setString(8, String.valueOf(h.getTag()));
                	setNumber(st, 9, h.getTotalwidth());
                	setNumber(st, 10, h.getTypedetail());
                	st.execute();
                	st.close();
                }
                
                for (HostNetworkInfo h:hnia) {
                	sql = "insert into hostnetworkdetails(hostname, pcserialno, netdeviceid, netdescription, ";
                	sql += "netadaptertype, netservicename, netmacaddress, pnpdeviceid)";
                	sql += " values (?, ?, ?, ?, ?, ?, ?, ?)" ;
                	st = conn.prepareStatement(sql);
                	st.setString(1, String.valueOf(hostname));
                	st.setString(2, String.valueOf(sn));
                	// The device id is bound as a number, so a non-numeric id throws and ends the
                	// whole save.
                	setNumber(st, 3, h.getDeviceid());
                	st.setString(4, String.valueOf(h.getDescription()));
                	st.setString(5, String.valueOf(h.getAdaptertype()));
                	st.setString(6, String.valueOf(h.getServicename()));
                	st.setString(7, String.valueOf(h.getMacaddress()));
                	st.setString(8, String.valueOf(h.getPnpdeviceid()));
                	st.execute();
                	st.close();
                }
                
                for (HostNetworkInfo h:hnib) {
                	sql = "update hostnetworkdetails set ipaddress = '"+h.getIpaddress().replace("{", "").replaceAll("\"", "").replace("}", "");
                	sql += "', dnsdomain = '"+h.getDnsdomain()+"', defaultgateway = '";
                	sql += (h.getDefaultgateway().replaceAll("\"", "").replace("{", "").replace("}", ""))+"', dnssearchorder = '";
                	sql += h.getDnsorder().replaceAll("\"", "").replace("{", "").replace("}", "")+"' where hostname = '"+hostname+"' ";
                	sql += "and  pcserialno = '"+sn+"' and netdeviceid = "+h.getDeviceid() ;
                			
                	sql = "insert into hostipnetwork values (?, ?, ?, ?, ?, ?, ?)";

                	// Braces and quotes are removed from the list values, so {"a","b"} becomes a,b
                	// in the IP, DNS order and gateway columns.
                	st = conn.prepareStatement(sql);
                	st.setString(1, String.valueOf(hostname));
                	st.setString(2, String.valueOf(sn));
                	setNumber(st, 3, h.getDeviceid());
                	st.setString(4, h.getIpaddress().replace("{", "").replaceAll("\"", "").replace("}", ""));
                	st.setString(5, String.valueOf(h.getDnsdomain()));
                	st.setString(6, h.getDnsorder().replaceAll("\"", "").replace("{", "").replace("}", ""));
                	st.setString(7, h.getDefaultgateway().replaceAll("\"", "").replace("{", "").replace("}", ""));
                	st.execute();
                	st.close();
                }

                // Account type goes through setNumber; the other six values are text in the
                // table's column order.
                for (HostUserAccounts h:huaa) {
                	sql = "insert into hostuseraccounts values (?, ?, ?, ?, ?, ?, ?)";
                	st = conn.prepareStatement(sql);
                	st.setString(1, String.valueOf(hostname));
                	st.setString(2, String.valueOf(sn));
                	st.setString(3, String.valueOf(h.getName()));
                	st.setString(4, String.valueOf(h.getFullname()));
                	setNumber(st, 5, h.getAccounttype());
                	st.setString(6, String.valueOf(h.getDomain()));
                	st.setString(7, String.valueOf(h.getUserSID()));
                	st.execute();
                	st.close();
                }
                // The finally block closes this connection again through closeConnection, which is
                // harmless since JDBC treats close on a closed connection as a no-op.
                conn.close();
                    
                // Reached only when every insert succeeded; it redirects with the host name and
                // serial number as the message.
                getAppletContext().showDocument(new URL(getCodeBase(), "pcinventoryredirect.html?message="+URLEncoder.encode(hostname+" "+sn,"UTF-8"))); 
                System.out.println("db connection "+dbc.getUrl()+" "+conn.isClosed());
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, such as a SQL error or a NumberFormatException from setNumber, ends
                // the save at that point and is shown to the user; inserts already executed are
                // not undone here.
                JOptionPane.showMessageDialog(rootPane, "Error encountered : \n"+e.getMessage());
            } finally {
                // Closing the connection also closes a statement left open by a failed insert.
                closeConnection(conn);
            }
        }
        
        else if (ae.getActionCommand().equals("View Details")) {
        	try {
        		// Redirects with both keys URL-encoded, for example hostname=...&serialno=...,
        		// relative to the code base.
        		getAppletContext().showDocument(new URL(getCodeBase(), "pcinventoryredirect.html?hostname="+URLEncoder.encode(hostname,"UTF-8")+"&serialno="+URLEncoder.encode(sn,"UTF-8")));
        	}  catch (MalformedURLException ex) {
                Logger.getLogger(AppletConnectGenFile.class.getName()).log(Level.SEVERE, null, ex);
            }  catch (UnsupportedEncodingException ex) {
                Logger.getLogger(AppletConnectGenFile.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
     }
     });
    }



/**
 * Closes conn if it was opened; a failure to close is only logged.
 */
private static void closeConnection(Connection conn) {
	try {
		if (conn != null) conn.close();
	} catch (SQLException ex) {
		Logger.getLogger(AppletConnectGenFile.class.getName()).log(Level.SEVERE, null, ex);
	}
}

/**
 * Binds a numeric column: null becomes SQL NULL of type NUMERIC, and anything else is trimmed and
 * parsed as a BigDecimal. Text that is not a number, including an empty string, throws
 * NumberFormatException. That ends the whole save and reaches its error dialog.
 */
private static void setNumber(PreparedStatement st, int index, Object value) throws SQLException {
	if (value == null) {
		st.setNull(index, Types.NUMERIC);
	} else {
		st.setBigDecimal(index, new BigDecimal(value.toString().trim()));
	}
}

/**
 * Reads column layout from the header row of fixed-width wmic output: each whitespace-separated
 * name maps to its start offset and the next name's start, and the last name maps to its start
 * alone. For a header "Index  IPAddress" this gives Index to {0, 7} and IPAddress to {7}. Offsets
 * come from indexOf, so each is the first place that text appears in the header line. It clears
 * and reuses the given map, removes the header from r, and needs r to be non-empty, since r.get(0)
 * throws otherwise.
 */
private static Map<String, Integer[]> clearHeaderDimension(
		Map<String, Integer[]> diskdim, ArrayList<String> r) {
	 String[] header = r.get(0).split("\\s+");
	 diskdim.clear();
	 for (int i = 0; i<header.length; i++) {
	     if (i<header.length-1) {
	    	 diskdim.put(header[i], new Integer[] {r.get(0).indexOf(header[i]), 
	    		    	  r.get(0).indexOf(header[i+1])});
	     } else diskdim.put(header[i], new Integer[] {r.get(0).indexOf(header[i])});
		}
	 // Removing the header leaves r with only the data rows that the caller's loop turns into
	 // beans.
	 r.remove(0);
	 return diskdim;
}
 
}
