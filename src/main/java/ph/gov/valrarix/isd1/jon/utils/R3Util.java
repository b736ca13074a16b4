/*
 * Wraps text encryption and decryption keyed by encodeText, and reports a host ping as JSON. Each
 * encrypt or decrypt call builds a new BillingCryptography from the current key text, so
 * setEncodeText affects only later calls.
 */
package ph.gov.valrarix.isd1.jon.utils;

import beans.ReturnBean;

import com.sss.ams.lib.wilma.BillingCryptography;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import jon.SampleUtils;

import org.codehaus.jackson.map.ObjectMapper;

public class R3Util {
    private String encodeText;

    public R3Util(String encodeText) {
        this.encodeText = encodeText;
    }
    public R3Util(){
        this.encodeText = "SSS";
    }

    public String getEncodeText() {
        return encodeText;
    }

    public void setEncodeText(String encodeText) {
        this.encodeText = encodeText;
    }
    
    public String encryptText(String inpText){
        BillingCryptography bc = new BillingCryptography(this.getEncodeText()); 
        return bc.encrypt(inpText);
    }
    
    public String decryptText(String inpText){
        BillingCryptography bc = new BillingCryptography(this.getEncodeText());
        return bc.decrypt(inpText);
    }
    
    public String pingHost(String host){
        SampleUtils su = new SampleUtils();
        ReturnBean rb = su.pingHost(host);
        String jsonStr = null;
        ObjectMapper obj = new ObjectMapper();
        try {
            jsonStr = obj.writeValueAsString(rb);
        } catch (IOException ex) {
            Logger.getLogger(R3Util.class.getName()).log(Level.SEVERE, null, ex);
            // If serialization fails, the caller gets a plain string starting with 102: and the
            // error text instead of JSON, so anything parsing the result as JSON has to handle
            // that form too.
            jsonStr = "102:" + ex.getLocalizedMessage();
        }
        return jsonStr;
    }
    
}
