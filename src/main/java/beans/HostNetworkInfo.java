package beans;

import java.util.Map;

/**
 * Bean che modella l'interfaccia di rete di un host
 *
 */
public class HostNetworkInfo  {

	/**
	 * numero progressivo di index
	 */
	private int deviceid;
	/**
	 * descrizione di device dell'interfaccia
	 */
	private String description;
	/**
	 * MAC ADDRESS
	 */
	private String macaddress= null;
	/**
	 * tipo di adapter
	 */
	private String adaptertype= null;
	/**
	 * tipo di servizio
	 */
	private String servicename= null;
	/**
	 * Gruppo Di IP dell'interfaccia expressi con punto e virgola(;)
	 */
	private String ipaddress= null;
	/**
	 * Gateway usati dall'interfacia espressi con punto e virgola(;)
	 */
	private String defaultgateway= null;
	/**
	 * Array di Ip dei DNS usati espressi con punto e virgola(;)
	 */
	private String dnsorder= null;
	/**
	 * DNS domains dell'interfaccia espressi con punto e virgola(;)
	 */
	private String dnsdomain= null;
	
	/**
	 * ID del device unico per ogni interfaccia
	 */
	private String pnpdeviceid= null;
	
	/**
	 * 
	 * @return Getter DNS domains dell'interfaccia espressi con punto e virgola(;)
	 */
	public String getDnsdomain() {
		return dnsdomain;
	}
	
	/**
	 * Setter DNS domains dell'interfaccia espressi con punto e virgola(;)
	 * @param dnsdomain DNS domains dell'interfaccia espressi con punto e virgola(;)
	 */
	public void setDnsdomain(String dnsdomain) {
		this.dnsdomain = dnsdomain;
	}
	
	/**
	 * 
	 * @return Getter della Gateway usati dall'interfacia espressi con punto e virgola(;)
	 */
	public String getDefaultgateway() {
		return defaultgateway;
	}
	
	/**
	 * Setter della Gateway usati dall'interfacia espressi con punto e virgola(;)
	 * @param defaultgateway Gateway usati dall'interfacia espressi con punto e virgola(;)
	 */
	public void setDefaultgateway(String defaultgateway) {
		this.defaultgateway = defaultgateway;
	}
	
	/**
	 * 
	 * @return Getter dell'Array di Ip dei DNS usati espressi con punto e virgola(;)
	 */

	public String getDnsorder() {
		return dnsorder;
	}
	
	/**
	 * Setter dell'Array di Ip dei DNS usati espressi con punto e virgola(;)
	 * @param dnsorder Array di Ip dei DNS usati espressi con punto e virgola(;)
	 */
	public void setDnsorder(String dnsorder) {
		this.dnsorder = dnsorder;
	}
	
	/**
	 * 
	 * @return Gruppo Di IP dell'interfaccia expressi con punto e virgola(;)
	 */
	public String getIpaddress() {
		return ipaddress;
	}
	
	/**
	 * Setter Gruppo Di IP dell'interfaccia expressi con punto e virgola(;)
	 * @param ipaddress Gruppo Di IP dell'interfaccia expressi con punto e virgola(;)
	 */
	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}
	
	
	/**
	 * 
	 * @return Getter del tipo di servizio
	 */
	public String getServicename() {
		return servicename;
	}
	
	/**
	 * Setter del tipo di  servizio
	 * @param servicename tipo di servizio
	 */
	public void setServicename(String servicename) {
		this.servicename = servicename;
	}
	
	
	/**
	 * 
	 * @return Getter del ID del device unico per l'interfaccia
	 */
	
	public String getPnpdeviceid() {
		return pnpdeviceid;
	}
	
	/**
	 * Setter del ID del device unico per l'interfaccia
	 * @param pnpdeviceid ID del device unico per l'interfaccia
	 */
	public void setPnpdeviceid(String pnpdeviceid) {
		this.pnpdeviceid = pnpdeviceid;
	}
	/**
	 * Costruttore Generico
	 */
	public HostNetworkInfo(){
		
	}

	/**
	 * Costruttore da line del dump
	 * @param line line del dump
	 * @param diskdim mappa che definisce quando inizia e quando finisce una cella
	 */
	public HostNetworkInfo(String line,
			Map<String, Integer[]> diskdim) {
		
		// diskdim maps a column header to {start, end} offsets in line, with end exclusive.
		// Unknown keys are ignored, and missing columns leave their fields null, or 0 for
		// deviceid. An offset beyond the line's length throws StringIndexOutOfBoundsException.
		for (String key:diskdim.keySet()){
			// DeviceID and Index both write deviceid. When both columns are present, the value
			// from whichever key the map iterates last is kept, so the result depends on the Map's
			// iteration order. A blank or non-numeric cell throws NumberFormatException, since
			// Integer.parseInt rejects the empty string.
			if (key.equals("DeviceID")) this.setDeviceid(Integer.parseInt(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim()));
			if (key.equals("AdapterType")) this.setAdaptertype(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
			if (key.equals("MACAddress")) this.setMacaddress(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
			if (key.equals("Name")) this.setDescription(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
			// ServiceName reads to the end of the line and ignores its end offset, so it is
			// expected to be the last column of the layout that contains it.
			if (key.equals("ServiceName")) this.setServicename(line.substring(diskdim.get(key)[0]).trim());
			if (key.equals("Index")) this.setDeviceid(Integer.parseInt(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim()));
			if (key.equals("DefaultIPGateway")) this.setDefaultgateway(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
			if (key.equals("DNSDomain")) this.setDnsdomain(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
			// IPAddress likewise reads to the end of the line. If it and ServiceName appear in the
			// same layout, the earlier one also takes every column after it.
			if (key.equals("IPAddress")) this.setIpaddress(line.substring(diskdim.get(key)[0]).trim());
			if (key.equals("DNSServerSearchOrder")) this.setDnsorder(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
			if (key.equals("PNPDeviceID")) this.setPnpdeviceid(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
				
		}
	}
	
	/**
	 * Getter del tipo di adapter
	 * @return tipo di adapter
	 */
	public String getAdaptertype() {
		return adaptertype;
	}
	
	/**
	 * Setter del tipo di adapter
	 * @param adaptertype tipo di adapter
	 */
	public void setAdaptertype(String adaptertype) {
		this.adaptertype = adaptertype;
	}
	/**
	 * Getter della descrizione del device
	 * @return descrizione del device
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Setter della descrizione del device
	 * @param description descrizione del device
	 */

	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Getter del progressivo index
	 * @return progressivo index
	 */
	public int getDeviceid() {
		// 0 when the dump had neither a DeviceID nor an Index column.
		return deviceid;
	}
	
	/**
	 * Setter del progressivo index
	 * @param deviceid progressivo index
	 */
	public void setDeviceid(int deviceid) {
		this.deviceid = deviceid;
	}
	
	/**
	 * Getter del MAC ADDRESS
	 * @return MAC ADDRESS
	 */
	public String getMacaddress() {
		return macaddress;
	}
	/**
	 * Setter del MAC ADDRESS
	 * @param macaddress MAC ADDRESS
	 */
	public void setMacaddress(String macaddress) {
		this.macaddress = macaddress;
	}
	
	
	

}
