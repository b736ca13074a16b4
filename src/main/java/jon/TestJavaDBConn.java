/*
 * Prints the working directory and the platform's path-list and name separators, then ends the JVM
 * with status 0. The same method also configures a DBConnect connection and writes JHostBean
 * objects as JSON with Jackson.
 */
package jon;

import beans.JHostBean;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import org.codehaus.jackson.map.ObjectMapper;

public class TestJavaDBConn {

    public static void main(String args[]) throws SQLException, IOException {
        System.out.println(System.getProperty("user.dir"));
        // Prints each separator twice, once as String and once as char: ": / : /" on Unix-like
        // systems, "; \ ; \" on Windows.
        System.out.println(File.pathSeparator+" "+File.separator+" "+File.pathSeparatorChar+" "+File.separatorChar);
        System.exit(0);
        
        DBConnect dbc = new DBConnect();
        dbc.setJdbcdriver("oracle.jdbc.OracleDriver");
        dbc.setUrl("jdbc:oracle:thin:@//10.141.249.62:1591/mo0ex2p");
        dbc.setUsername("dbuser");
        dbc.setPassword("CHANGE_ME");
        Connection conn = dbc.getConnection();
        System.out.println("not connected to db "+conn.isClosed());

        ArrayList<JHostBean> ajhb = new ArrayList<>();
        JHostBean jhb = new JHostBean();
        jhb.setAlias("samp");
        jhb.setUrl("http://sample/");
        jhb.setNamespace("sampname");
        jhb.setLocalpart("samplocalpart");
        ajhb.add(jhb);

        ObjectMapper obj = new ObjectMapper();
        String jsonStr = obj.writeValueAsString(jhb);

        System.out.println(jsonStr);

        jsonStr = obj.writeValueAsString(ajhb);
        System.out.println(jsonStr);

        jhb.setAlias("samp2");
        jhb.setUrl("http://sample2/");
        jhb.setNamespace("sampname2");
        jhb.setLocalpart("samplocalpart2");

        // The same jhb object is added a second time after its fields changed, so both list
        // entries serialize with the samp2 values.
        ajhb.add(jhb);

        jsonStr = obj.writeValueAsString(ajhb);
        System.out.println(jsonStr);

        // A fresh bean, so this third entry keeps the first values while the first two entries
        // still share samp2.
        jhb = new JHostBean();
        jhb.setAlias("samp");
        jhb.setUrl("http://sample/");
        jhb.setNamespace("sampname");
        jhb.setLocalpart("samplocalpart");

        ajhb.add(jhb);

        jsonStr = obj.writeValueAsString(ajhb);
        System.out.println(jsonStr);

    }

}
