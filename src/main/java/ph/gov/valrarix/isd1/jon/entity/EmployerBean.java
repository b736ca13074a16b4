package ph.gov.valrarix.isd1.jon.entity;

/**
 * An employer: employer number, employer branch, name and the office branch code it is registered at.
 */
public class EmployerBean {

    private String ernum;
    private String erbrn;
    private String ername;
    private String brcd;

    public String getErnum() {
        return ernum;
    }

    public void setErnum(String ernum) {
        this.ernum = ernum;
    }

    public String getErbrn() {
        return erbrn;
    }

    public void setErbrn(String erbrn) {
        this.erbrn = erbrn;
    }

    public String getErname() {
        return ername;
    }

    public void setErname(String ername) {
        this.ername = ername;
    }

    public String getBrcd() {
        return brcd;
    }

    public void setBrcd(String brcd) {
        this.brcd = brcd;
    }
}
