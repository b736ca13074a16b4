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
			String[] kv = entry(line);
			if (kv[0].equals("Domain")) pcdomain = kv[1];
			if (kv[0].equals("Workgroup")) workgroup = kv[1];
			if (kv[0].equals("Manufacturer")) manufacturer = kv[1];
			if (kv[0].equals("Model")) model = kv[1];
			if (kv[0].equals("Description")) pcdesc = kv[1];
			if (kv[0].equals("TotalPhysicalMemory")) totphysmem = kv[1];
			if (kv[0].equals("SystemType")) systemtype = kv[1];
		}
	}

	/**
	 * Imposta i dati del sistema operativo a partire dalle linee Chiave=Valore di wmic os
	 * @param lines linee del dump; i valori vengono copiati
	 */
	public void setHostOSdetails(ArrayList<String> lines) {
		for (String line : lines) {
			String[] kv = entry(line);
			if (kv[0].equals("Caption")) osdesc = kv[1];
			if (kv[0].equals("Manufacturer")) osmanufacturer = kv[1];
			if (kv[0].equals("OSArchitecture")) osarch = kv[1];
			if (kv[0].equals("BuildNumber")) osbuildno = kv[1];
			if (kv[0].equals("BuildType")) osbuildtype = kv[1];
			if (kv[0].equals("CountryCode")) oscountrycode = kv[1];
			if (kv[0].equals("CSDVersion")) oscsdversion = kv[1];
			if (kv[0].equals("RegisteredUser")) osreguser = kv[1];
			if (kv[0].equals("SerialNumber")) osserialno = kv[1];
			if (kv[0].equals("Version")) osversion = kv[1];
		}
	}

	/**
	 * Divide una linea Chiave=Valore; un valore vuoto diventa null
	 * @param line linea del dump
	 * @return chiave e valore
	 */
	private static String[] entry(String line) {
		String[] kv = line.split("=", 2);
		return new String[] {kv[0], kv.length < 2 || kv[1].isEmpty() ? null : kv[1]};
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
