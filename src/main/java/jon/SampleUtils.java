/*
 * Small helpers: loading Properties files, checking whether a host answers, reading a stream fully
 * into bytes and turning a day count into milliseconds. Failures are logged and turned into return
 * values (null, empty Properties or ReturnBean codes) instead of exceptions.
 */
package jon;

import beans.ReturnBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SampleUtils {

    /**
     * Returns null when the file cannot be opened or read, unlike loadConfigProp, which returns
     * empty Properties.
     */
    public Properties getEmailProperties(String filename) {
        try (InputStream is = new FileInputStream(filename)) {
            Properties prop = new Properties();
            prop.load(is);
            return prop;
        } catch (IOException ex) {
            Logger.getLogger(SampleUtils.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    @SuppressWarnings(value = "empty-statement")
    public ReturnBean pingHost(String hostip) {

        ReturnBean rb = new ReturnBean();
        try {
            InetAddress inet = InetAddress.getByName(hostip);

            // Return codes: 0 means the host answered within 5000 ms, 4 means no answer in that
            // time, 10 means the name could not be resolved and 11 means another I/O failure.
            // retDesc holds the matching text or the exception message.
            if (inet.isReachable(5000)) {
                rb.setRetCode(0);
                rb.setRetDesc(hostip+" is reachable.");
            } else {
                rb.setRetCode(4);
                rb.setRetDesc(hostip+" NOT reachable.");
            }

        } catch (UnknownHostException ex) {
            Logger.getLogger(SampleUtils.class.getName()).log(Level.SEVERE, null, ex);
            rb.setRetCode(10);
            rb.setRetDesc(ex.getMessage());
        } catch (IOException ex) {
            Logger.getLogger(SampleUtils.class.getName()).log(Level.SEVERE, null, ex);
            rb.setRetCode(11);
            rb.setRetDesc(ex.getMessage());
        }

        return rb;

    }

    public Properties loadConfigProp() {
        Properties p = new Properties();
        // Reads ws.properties from the working directory. On failure the stack trace is printed
        // and an empty Properties is returned.
        try (InputStream is = new FileInputStream(System.getProperty("user.dir") + "/ws.properties")) {
            p.load(is);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return p;
    }

    public Properties loadConfigProp(String propfile) {
        Properties p = new Properties();
        // propfile is resolved against the working directory with File.separator, so
        // "app.properties" becomes user.dir plus separator plus that name.
        try (InputStream is = new FileInputStream(System.getProperty("user.dir") + File.separator + propfile)) {
            p.load(is);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(SampleUtils.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(SampleUtils.class.getName()).log(Level.SEVERE, null, ex);
        }

        return p;
    }

    public byte[] convertFileToByte(InputStream is) {

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Copies one byte per read call until -1. The finally block closes the caller's stream
            // whether or not reading succeeded.
            int reads = is.read();
            while (reads != -1) {
                baos.write(reads);
                reads = is.read();
            }
            return baos.toByteArray();
        } catch (IOException ex) {
            Logger.getLogger(SampleUtils.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    Logger.getLogger(SampleUtils.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }

    }
    
    public Long computeAge(Integer dayvalue){
        // Converts days to milliseconds: 1 gives 86,400,000. Starting from longValue keeps the
        // product in long, since 30 days (2,592,000,000) exceeds Integer.MAX_VALUE. A null
        // dayvalue throws NullPointerException.
        return dayvalue.longValue() * 24L * 60L * 60L * 1000L;
    }

}
