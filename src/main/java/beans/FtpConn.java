package beans;

import java.util.Properties;

/**
 * Bean che modella la connessione al server FTP di destinazione per i pacchetti di installazione degli hosts
 *
 */
public class FtpConn {
	/**
	 * Costruttore vuoto
	 */
	public FtpConn (){
	}
	
	/**
	 * Path della Cartella dei asset
	 */
	private String sourcedir;
	
	/**
	 * Getter del path della Cartella dei asset
	 * @return Path della Cartella dei asset
	 */
	public String getSourcedir() {
		return sourcedir;
	}
	
	/**
	 * Setter del path della Cartella dei asset
	 * @param sourcedir Path della Cartella dei asset da impostare
	 */
	public void setSourcedir(String sourcedir) {
		this.sourcedir = sourcedir;
	}
	
	/**
	 * Indirizzo del server FTP
	 */
	private String host;
	/**
	 * password di accesso al FTP
	 */
	private String pass;
	/**
	 * username di accesso al oggetto FTP
	 */
	private String user;
	/**
	 * Path della home directory del FTP di destinazione
	 */
	private String dir;
	
	/**
	 * Getter del path della home file system directory del oggetto FTP
	 * @return Path della home file system directory del oggetto FTP
	 */
	public String getDir() {
		return dir;
	}
	/**
	 * Setter del path della home file system directory del oggetto FTP
	 * @param dir Path della home file system directory del oggetto FTP
	 */
	public void setDir(String dir) {
		this.dir = dir;
	}
	
	/**
	 * Costruttore del oggetto a partire dalle proprietá di connessione al server FTP di destinazione
	 * @param ftpprop insieme delle proprietá di connessione al server FTP di destinazione
	 */
	public FtpConn(Properties ftpprop) {
		// Each setting is read by its key. A key missing from ftpprop leaves its field null, with
		// no default and no check. A null ftpprop throws NullPointerException before any field is
		// set.
		setHost(ftpprop.getProperty("ftp.host"));
		setUser(ftpprop.getProperty("ftp.user"));
		setPass(ftpprop.getProperty("ftp.password"));
		setDir(ftpprop.getProperty("ftp.homedir"));
		setSourcedir(ftpprop.getProperty("ftp.sourcedir"));
	}
	/**
	 * Host as read from ftp.host. It is null when the object came from the empty constructor or
	 * the key was absent.
	 */
	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public String getPass() {
		return pass;
	}
	public void setPass(String pass) {
		this.pass = pass;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	
	
	

}
