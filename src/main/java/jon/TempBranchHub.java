/*
 * Holds a branch code and the hub code looked up for it at construction, from a fixed table of
 * seven branch codes.
 */
package jon;

import java.util.HashMap;
import java.util.Map;

public class TempBranchHub {
    private String brcode;
    private String hubcode;

    public String getBrcode() {
        return brcode;
    }

    public void setBrcode(String brcode) {
        this.brcode = brcode;
    }

    public String getHubcode() {
        return hubcode;
    }

    public void setHubcode(String hubcode) {
        this.hubcode = hubcode;
    }
    
    public TempBranchHub(String brcode){
        this.brcode = brcode;
        Map<String,String> hubmap = new HashMap<>();
        hubmap.put("CR", "MO");
        hubmap.put("C1", "MO");
        hubmap.put("CV", "MO");
        hubmap.put("CS", "MO");
        hubmap.put("C3", "MO");
        hubmap.put("A0", "A0");
        hubmap.put("H8", "H0");
        // Codes outside the table give a null hubcode: "C1" maps to "MO" but "ZZ" to null.
        // setBrcode afterwards does not recompute it.
        hubcode = hubmap.get(brcode);
    }
    
}
