package beans;

import java.util.ArrayList;

/**
 * Bean che modella i dati generali di un host: sistema (wmic computersystem) e sistema operativo (wmic os)
 *
 */
public class HostBean {
	/**
	 * dominio del pc
	 */
	private String pcdomain;
	/**
	 * gruppo di lavoro
	 */
	private String workgroup;
	/**
	 * produttore del pc
	 */
	private String manufacturer;
	/**
	 * modello del pc
	 */
	private String model;
	/**
	 * descrizione del pc
	 */
	private String pcdesc;
	/**
	 * memoria fisica totale (bytes)
	 */
	private String totphysmem;
	/**
	 * tipo di sistema (es. x64-based PC)
	 */
	private String systemtype;
	/**
	 * descrizione del sistema operativo
	 */
	private String osdesc;
	/**
	 * produttore del sistema operativo
	 */
	private String osmanufacturer;
	/**
	 * architettura del sistema operativo
	 */
	private String osarch;
	/**
	 * numero di build del sistema operativo
	 */
	private String osbuildno;
	/**
	 * tipo di build del sistema operativo
	 */
	private String osbuildtype;
	/**
	 * codice paese del sistema operativo
	 */
	private String oscountrycode;
	/**
	 * service pack installato
	 */
	private String oscsdversion;
	/**
	 * utente registrato
	 */
	private String osreguser;
	/**
	 * numero seriale del sistema operativo
	 */
	private String osserialno;
	/**
	 * versione del sistema operativo
	 */
	private String osversion;

	/**
	 * Costruttore a partire dalle linee Chiave=Valore di wmic computersystem
	 * @param lines linee del dump; i valori vengono copiati
	 */
	public HostBean(ArrayList<String> lines) {
		for (String line : lines) {
			String[] kv = line.split("=", 2);
			String value = kv.length < 2 || kv[1].isEmpty() ? null : kv[1];
			if (kv[0].equals("Domain")) pcdomain = value;
			if (kv[0].equals("Workgroup")) workgroup = value;
			if (kv[0].equals("Manufacturer")) manufacturer = value;
			if (kv[0].equals("Model")) model = value;
			if (kv[0].equals("Description")) pcdesc = value;
			if (kv[0].equals("TotalPhysicalMemory")) totphysmem = value;
			if (kv[0].equals("SystemType")) systemtype = value;
		}
	}

	/**
	 * Imposta i dati del sistema operativo a partire dalle linee Chiave=Valore di wmic os
	 * @param lines linee del dump; i valori vengono copiati
	 */
	public void setHostOSdetails(ArrayList<String> lines) {
		for (String line : lines) {
			String[] kv = line.split("=", 2);
			String value = kv.length < 2 || kv[1].isEmpty() ? null : kv[1];
			if (kv[0].equals("Caption")) osdesc = value;
			if (kv[0].equals("Manufacturer")) osmanufacturer = value;
			if (kv[0].equals("OSArchitecture")) osarch = value;
			if (kv[0].equals("BuildNumber")) osbuildno = value;
			if (kv[0].equals("BuildType")) osbuildtype = value;
			if (kv[0].equals("CountryCode")) oscountrycode = value;
			if (kv[0].equals("CSDVersion")) oscsdversion = value;
			if (kv[0].equals("RegisteredUser")) osreguser = value;
			if (kv[0].equals("SerialNumber")) osserialno = value;
			if (kv[0].equals("Version")) osversion = value;
		}
	}

	public String getPcdomain() {
		return pcdomain;
	}

	public String getWorkgroup() {
		return workgroup;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModel() {
		return model;
	}

	public String getPcdesc() {
		return pcdesc;
	}

	public String getTotphysmem() {
		return totphysmem;
	}

	public String getSystemtype() {
		return systemtype;
	}

	public String getOsdesc() {
		return osdesc;
	}

	public String getOsmanufacturer() {
		return osmanufacturer;
	}

	public String getOsarch() {
		return osarch;
	}

	public String getOsbuildno() {
		return osbuildno;
	}

	public String getOsbuildtype() {
		return osbuildtype;
	}

	public String getOscountrycode() {
		return oscountrycode;
	}

	public String getOscsdversion() {
		return oscsdversion;
	}

	public String getOsreguser() {
		return osreguser;
	}

	public String getOsserialno() {
		return osserialno;
	}

	public String getOsversion() {
		return osversion;
	}
}
