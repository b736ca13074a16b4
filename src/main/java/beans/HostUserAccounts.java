package beans;

import java.util.ArrayList;
import java.util.Map;

/**
 * Bean che modella un utente di sistema presente sull'host
 *
 */
public class HostUserAccounts{
	/**
	 * username
	 */
	private String name;
	/**
	 * nome completo
	 */
	private String fullname = null;
	/**
	 * tipo di utente <br>
	 * Administrator
	 * Guest
	 * LocalService
	 * LocalSystem
	 * User
	 */
	private Integer accounttype;
	/**
	 * Domain group
	 */
	private String domain = null;
	/**
	 * not Used
	 */
	private String passwdrequired = null;
	/**
	 * SID dell'utente
	 */
	private String userSID = null;
	/**
	 * Costruttore vuoto
	 */
	public HostUserAccounts(){
		
	}
	
	/**
	 * Crea un Array di oggetti HostUserAccounts a partire da un ArrayList di stringhe relative al dump
	 * @param lines linee del dump
	 * @return Array di oggetti HostUserAccounts a partire da un ArrayList di stringhe relative al dump
	 */
	public ArrayList<HostUserAccounts> outHUA(ArrayList<String> lines){
		// lines are Key=Value pairs, and the key is compared exactly. Fields accumulate until a
		// SIDType line closes the account, so SIDType must be each record's last line. Lines after
		// the final SIDType are dropped, and an empty list yields an empty result. Only the text
		// between the first and second '=' is kept.
		ArrayList<HostUserAccounts> huaa = new ArrayList<HostUserAccounts>();
		HostUserAccounts hua = new HostUserAccounts();
		for (String line:lines){
			if (line.split("=")[0].equals("Name")) hua.setName(line.split("=")[1]);
			// A bare "FullName=" (trimmed length 9, the key plus '=') stores null. The length
			// check comes first because split drops the trailing empty string, so index 1 would
			// not exist. The else belongs to the inner if.
			if (line.split("=")[0].equals("FullName")) if (line.trim().length() != ("FullName".length() +1)) hua.setFullname(line.split("=")[1].isEmpty()?null:line.split("=")[1]);
				else hua.setFullname(null);
			// The value is parsed untrimmed, so "AccountType=5 " throws NumberFormatException.
			if (line.split("=")[0].equals("AccountType")) hua.setAccounttype(Integer.parseInt(line.split("=")[1]));
			if (line.split("=")[0].equals("Domain")) hua.setDomain(line.split("=")[1]);
			if (line.split("=")[0].equals("SID")) hua.setUserSID(line.split("=")[1]);
			if (line.split("=")[0].equals("SIDType"))  {
				huaa.add(hua);
				hua = new HostUserAccounts();
			}  
		}
		return huaa;
	}
	
	/**
	 * Costruttore di HostUserAccount a partire da una line del dump
	 * @param line linea del dump relativa all'utente di sistema
	 * @param diskdim mappa che definisce quando inizia e quando finisce una cella
	 */
	public HostUserAccounts(String line,
			Map<String, Integer[]> diskdim) {
		
		for (String key:diskdim.keySet()){
			if (key.equals("AccountType")) this.setAccounttype(Integer.parseInt(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim()));
			if (key.equals("Domain")) this.setDomain(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
			if (key.equals("FullName")) this.setFullname(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
			if (key.equals("Name")) this.setName(line.substring(diskdim.get(key)[0], diskdim.get(key)[1]).trim());
			// SID reads to the end of the line. A blank AccountType cell throws NumberFormatException.
			if (key.equals("SID")) this.setUserSID(line.substring(diskdim.get(key)[0]).trim());
				
		}
	}

	/**
	 * Getter del tipo di utente: <br>
	 * Administrator
	 * Guest
	 * LocalService
	 * LocalSystem
	 * User
	 * @return tipo di utente <br>
	 * Administrator
	 * Guest
	 * LocalService
	 * LocalSystem
	 * User
	 */
	public Integer getAccounttype() {
		return accounttype;
	}
	/**
	 * Setter del tipo di utente: <br>
	 * Administrator
	 * Guest
	 * LocalService
	 * LocalSystem
	 * User
	 * @param accounttype tipo di utente <br>
	 * Administrator
	 * Guest
	 * LocalService
	 * LocalSystem
	 * User
	 */
	public void setAccounttype(Integer accounttype) {
		this.accounttype = accounttype;
	}

	/**
	 * Getter del Domain group
	 * @return Domain group
	 */
	public String getDomain() {
		return domain;
	}

	/**
	 * Setter del Domain group
	 * @param domain Domain group
	 */
	public void setDomain(String domain) {
		this.domain = domain;
	}

	/**
	 * Getter del nome completo del utente
	 * @return nome completo del utente
	 */
	public String getFullname() {
		return fullname;
	}

	/**
	 * Setter del nome completo del utente
	 * @param fullname nome completo del utente
	 */
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	/**
	 * Getter del username
	 * @return username
	 */
	public String getName() {
		return name;
	}

	/**
	 * Setter del username
	 * @param name username
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getPasswdrequired() {
		return passwdrequired;
	}

	public void setPasswdrequired(String passwdrequired) {
		this.passwdrequired = passwdrequired;
	}

	public String getUserSID() {
		return userSID;
	}

	public void setUserSID(String userSID) {
		this.userSID = userSID;
	}
	

}
