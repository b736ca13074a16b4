package beans;

/**
 * Bean che modella un host raggiungibile da un servizio (alias, url e nome qualificato)
 *
 */
public class JHostBean {
	/**
	 * alias del host
	 */
	private String alias;
	/**
	 * url del host
	 */
	private String url;
	/**
	 * namespace del servizio
	 */
	private String namespace;
	/**
	 * parte locale del nome del servizio
	 */
	private String localpart;

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getLocalpart() {
		return localpart;
	}

	public void setLocalpart(String localpart) {
		this.localpart = localpart;
	}
}
