/*
 * Holds one file's name, folder, size in bytes and modification time as plain properties with no
 * checks; in the tests, listFileProperties output carries these four names in this order.
 */
package ph.gov.valrarix.isd1.jon.entity;

/**
 * Name, folder, size and modification time of one file.
 */
public class FileObjectDtls {

    private String fname;
    private String destpath;
    private long filesize;
    /**
     * Text, not a time type; in the tests its value begins "20".
     */
    private String moddate;

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getDestpath() {
        return destpath;
    }

    public void setDestpath(String destpath) {
        this.destpath = destpath;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public String getModdate() {
        return moddate;
    }

    public void setModdate(String moddate) {
        this.moddate = moddate;
    }
}
