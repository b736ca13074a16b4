package beans;

import java.util.ArrayList;

/**
 * Bean che modella un chip di memoria presente nel host
 *
 */
public class HostMemoryChipInfo {

	/**
	 * dimensione della memoria (bytes)
	 */
	private Long capacity;
	/**
	 * banklabel del chip
	 */
	private String banklabel;
	/**
	 * descrizione del chip
	 */
	private String description;
	private String devicelocator;
	/**
	 * numero seriale hardware
	 */
	private String serialnumber;
	private String tag;
	/**
	 * Quantitá di banchi necessari per usare il chip
	 * es. 8 banchi da 72 bit - 576 bit
	 */
	private Integer totalwidth;
	/**
	 * Dettaglio del tipo di memoria
	 */
	private Integer typedetail;
	/**
	 * chiave della prima linea del dump, usata come banklabel
	 */
	private String firstind;

	/**
	 * Costruttore generico
	 */

	public HostMemoryChipInfo() {

	}

	/**
	 * Crea un ArrayList di oggetti HostMemoryChipInfo a partire da un ArrayList
	 * di stringhe relative al dump
	 * @param lines linee relative alla descrizione del chip di memoria
	 * @return ArrayList degli oggetti a partire dalle stringhe
	 */
	public ArrayList<HostMemoryChipInfo> outhmca(ArrayList<String> lines) {
		// lines must hold Key=Value lines, and an empty list throws IndexOutOfBoundsException
		// here. The first line's key becomes the marker whose value is stored as banklabel.
		firstind = lines.get(0).split("=")[0]; // varia a seconda di se
												// é stato richiesto
												// Win32
												// PhysicalMemory,
												// Win32 Display o altro
		ArrayList<HostMemoryChipInfo> hmca = new ArrayList<HostMemoryChipInfo>();
		HostMemoryChipInfo hmc = new HostMemoryChipInfo();
		// Fields accumulate into hmc until a line containing Version closes the record, so Version
		// must be each record's last line. Anything after the final Version line is dropped. Keys
		// are matched with contains anywhere in the line, so one line can set several fields, and
		// a later match for the same field overwrites an earlier one.
		for (String line : lines) {
			// Only the text between the first and second '=' is kept, and text values keep their
			// surrounding spaces. A key with nothing after '=' throws
			// ArrayIndexOutOfBoundsException, because split drops trailing empty strings.
			if (line.contains(firstind)) hmc.setBanklabel(line.split("=")[1]);
			// Parsed as a long because byte counts exceed int. For example, 8 GiB is 8589934592
			// bytes, above Integer.MAX_VALUE.
			if (line.contains("Capacity")) hmc.setCapacity(Long.parseLong(line.split("=")[1].trim()));
			if (line.contains("Description")) hmc.setDescription(line.split("=")[1]);
			if (line.contains("DeviceLocator")) hmc.setDevicelocator(line.split("=")[1]);
			if (line.contains("SerialNumber")) hmc.setSerialnumber(line.split("=")[1]);
			if (line.contains("Tag")) hmc.setTag(line.split("=")[1]);
			if (line.contains("TotalWidth")) hmc.setTotalwidth(Integer.parseInt(line.split("=")[1].trim()));
			if (line.contains("TypeDetail")) hmc.setTypedetail(Integer.parseInt(line.split("=")[1].trim()));
			if (line.contains("Version")) {
				hmca.add(hmc);
				hmc = new HostMemoryChipInfo();
			}
		}
		return hmca;
	}


	
		

	/**
	 * Getter del banklabel del chip
	 * @return banklabel del chip
	 */
	public String getBanklabel() {
		return banklabel;
	}

	/**
	 * Setter del banklabel del chip
	 * @param banklabel  banklabel del chip
	 */
	public void setBanklabel(String banklabel) {
		this.banklabel = banklabel;
	}

	/**
	 * Getter della capacitá del chip
	 * @return capacitá del chip
	 */
	public Long getCapacity() {
		return capacity;
	}

	/**
	 * Setter della capacitá del chip
	 * @param capacity capacitá del chip
	 */
	public void setCapacity(Long capacity) {
		this.capacity = capacity;
	}
	/**
	 * Getter della descrizione del chip
	 * @return descrizione del chip
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * Setter della descrizione del chip
	 * @param description descrizione del chip
	 */

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Getter del locator del chip in memoria
	 * @return locator del chip in memoria
	 */
	public String getDevicelocator() {
		return devicelocator;
	}

	/**
	 * Setter del locator del chip in memoria
	 * @param devicelocator locator del chip in memoria
	 */
	public void setDevicelocator(String devicelocator) {
		this.devicelocator = devicelocator;
	}

	/**
	 * Getter del numero  seriale del chip
	 * @return numero  seriale del chip
	 */
	public String getSerialnumber() {
		return serialnumber;
	}

	/**
	 * Setter del numero  seriale del chip
	 * @param serialnumber numero  seriale del chip
	 */
	public void setSerialnumber(String serialnumber) {
		this.serialnumber = serialnumber;
	}

	/**
	 * Getter del del tag del chip in memoria
	 * @return tag del chip in memoria
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * Setter del del tag del chip in memoria
	 * @param tag del tag del chip in memoria
	 */
	
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Getter della Quantitá di banchi necessari per usare il chip
	 * @return Quantitá di banchi necessari per usare il chip
	 */
		public Integer getTotalwidth() {
		return totalwidth;
	}

		/**
		 * Setter della Quantitá di banchi necessari per usare il chip
		 * @param totalwidth Quantitá di banchi necessari per usare il chip
		 */
	public void setTotalwidth(Integer totalwidth) {
		this.totalwidth = totalwidth;
	}

	
	/**
	 * Getter del dettaglio del tipo di memoria
	 * @return dettaglio del tipo di memoria
	 */
	public Integer getTypedetail() {
		return typedetail;
	}

	/**
	 * Setter del dettaglio del tipo di memoria
	 * @param typedetail dettaglio del tipo di memoria
	 */
	public void setTypedetail(Integer typedetail) {
		this.typedetail = typedetail;
	}

}
