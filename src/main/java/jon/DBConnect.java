package jon;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * JDBC connection settings: driver class, url, username and password.
 */
public class DBConnect {

    private String jdbcdriver;
    private String url;
    private String username;
    private String password;

    public DBConnect() {
    }

    /**
     * Loads jdbcdriver, url, username and password from the properties file at propurl, for
     * example an applet's code base + "conn.properties".
     */
    public DBConnect(String propurl) throws IOException {
        Properties p = new Properties();
        try (InputStream is = new URL(propurl).openStream()) {
            p.load(is);
        }
        setJdbcdriver(p.getProperty("jdbcdriver"));
        setUrl(p.getProperty("url"));
        setUsername(p.getProperty("username"));
        setPassword(p.getProperty("password"));
    }

    /**
     * Loads the driver class and opens a new connection; the caller closes it.
     */
    public Connection getConnection() throws SQLException {
        try {
            Class.forName(jdbcdriver);
        } catch (ClassNotFoundException ex) {
            throw new SQLException("JDBC driver not found: " + jdbcdriver, ex);
        }
        return DriverManager.getConnection(url, username, password);
    }

    public void setJdbcdriver(String jdbcdriver) {
        this.jdbcdriver = jdbcdriver;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
