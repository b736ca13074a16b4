package beans;

/**
 * Bean che modella l'esito di un'operazione: codice e descrizione
 *
 */
public class ReturnBean {
	/**
	 * codice di ritorno
	 */
	private int retCode;
	/**
	 * descrizione dell'esito
	 */
	private String retDesc;

	public int getRetCode() {
		return retCode;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public String getRetDesc() {
		return retDesc;
	}

	public void setRetDesc(String retDesc) {
		this.retDesc = retDesc;
	}
}
