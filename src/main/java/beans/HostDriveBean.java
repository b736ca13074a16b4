package beans;

import java.util.Map;

/**
 * Bean che modella un dispositivo storage associato ad un host
 *
 */
public class HostDriveBean {
	/**
	 * ID univoco del dispositivo
	 */
	private String deviceid;
	/**
	 * capacitá del disco in bytes
	 */
	private String capacity;
	/**
	 * lettera di accesso al volume sul disco
	 */
	private String driveletter = null;
	/**
	 * tipo di connessione al disco
	 */
	private String drivetype= null;
	/**
	 * tipo di filesystem del disco
	 */
	private String filesystem= null;
	/**
	 * 
	 * @return Getter della capacitá del disco in bytes
	 */
	public String getCapacity() {
		return capacity;
	}
	
	/**
	 * Setter della capacitá del disco
	 * @param capacity capacitá del disco in bytes
	 */
	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}

	/**
	 * 
	 * @return Getter del ID univoco del dispositivo
	 */
	public String getDeviceid() {
		return deviceid;
	}

	/**
	 * Setter del ID univoco del dispositivo
	 * @param deviceid ID univoco del dispositivo
	 */
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	/**
	 * 
	 * @return  Getter della lettera di accesso al volume sul disco
	 */
	public String getDriveletter() {
		return driveletter;
	}

	/**
	 * Setter della lettera di accesso al volume sul disco
	 * @param driveletter lettera di accesso al volume sul disco
	 */
	public void setDriveletter(String driveletter) {
		this.driveletter = driveletter;
	}

	/**
	 * 
	 * @return Getter del tipo di connessione al disco
	 */
	public String getDrivetype() {
		return drivetype;
	}

	/**
	 * Setter del tipo di connessione al disco
	 * @param drivetype tipo di connessione al disco
	 */
	public void setDrivetype(String drivetype) {
		this.drivetype = drivetype;
	}

	/**
	 * 
	 * @return Getter del tipo di filesystem del disco
	 */
	public String getFilesystem() {
		return filesystem;
	}

	/**
	 * Setter del tipo di filesystem del disco
	 * @param filesystem tipo di filesystem del disco
	 */
	public void setFilesystem(String filesystem) {
		this.filesystem = filesystem;
	}

	/**
	 * Costruttore del dispositive a partire dalla line del dump
	 * @param line linea del dump relativa al dispositive
	 * @param diskdim mappa che definisce quando inizia e quando finisce una cella
	 */
	public HostDriveBean(String line, Map<String, Integer[]> diskdim) {
		
		// diskdim maps a column header to {start, end} character offsets in line, with end
		// exclusive as in substring. Keys other than the five below are ignored, and a column
		// absent from the map leaves its field null. An offset past the line's length throws
		// StringIndexOutOfBoundsException. Example: DeviceID {0, 8} on "Disk0   NTFS" gives
		// "Disk0".
		for (String key:diskdim.keySet()){
			if (key.equals("DeviceID")) this.setDeviceid(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
			// FileSystem takes everything from its start offset to the end of the line, so it must
			// be the last column. Its end offset is never read.
			if (key.equals("FileSystem")) this.setFilesystem(line.substring(diskdim.get(key)[0]).trim());
			if (key.equals("Capacity")) this.setCapacity(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
			if (key.equals("DriveType")) this.setDrivetype(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
			if (key.equals("DriveLetter")) this.setDriveletter(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
		}
	}

	
	
	
}
