/*
 * Helpers that work from plain path strings: listing and deleting directory entries, counting and
 * copying text lines, finding local roots from environment values, and turning file details or
 * file text into JSON or bytes. Name filters are case-sensitive substring matches. The deletion
 * methods list entries through listFiles before removing each one. No state is kept between calls,
 * and each JSON result comes from a fresh Jackson ObjectMapper.
 */
package jon;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.codehaus.jackson.map.ObjectMapper;

import ph.gov.valrarix.isd1.jon.entity.FileObjectDtls;

public class FileSystemUtilities {

    public void deleteAllFiles(String dirname) {

        String fileSeparator = System.getProperty("file.separator");
        // Appends the platform separator unless the path already ends with one, so entry names can
        // be concatenated directly. With "/" as separator, "/tmp" has its last "/" at 0 and 3 > 0,
        // so it becomes "/tmp/". "/tmp/" gives 4 > 4, which is false, so it is unchanged. An empty
        // string gives -1 > -1 and stays empty.
        if (dirname.length() - 1 > dirname.lastIndexOf(fileSeparator)) {
            dirname = dirname + fileSeparator;
        }
        // dir.list() gives null when dirname is not a directory, so files.length then throws
        // NullPointerException. Subdirectory names are listed too.
        String[] files = listFiles(dirname);
        for (int i = 0; i < files.length; i++) {
            File f = new File(dirname + files[i]);
            System.out.println("Deleting " + dirname + files[i]);
            // File.delete removes a directory only when it is empty. Its boolean result is not
            // checked, so the loop moves on past any entry that remains.
            f.delete();
        }
    }

    public void deleteSomeFiles(String dirname, String filter) {

        String fileSeparator = System.getProperty("file.separator");
        if (dirname.length() - 1 > dirname.lastIndexOf(fileSeparator)) {
            dirname = dirname + fileSeparator;
        }
        // Deletes only names that contain filter; for example, ".log" matches both "a.log" and
        // "b.log.bak".
        String[] files = listFiles(dirname, filter);
        for (int i = 0; i < files.length; i++) {
            File f = new File(dirname + files[i]);
            System.out.println("Deleting " + dirname + files[i]);
            f.delete();
        }
    }

    public List<File> listFilesAsFile(String dirname) {

        File f = new File(dirname);
        List<File> files = new ArrayList<File>();

        // Lists one level only, files and directories alike. For a path that is not a directory,
        // listFiles returns null and the loop throws NullPointerException.
        File[] fileList = f.listFiles(); //subfiles
        
        for (File file : fileList) {
             files.add(file);
        }        
        return files;
    }
    
    public List<String> listDirs(List<File> lfs) {
        Iterator<File> i = lfs.iterator();
        List<String> files = new ArrayList<String>();
        while (i.hasNext()) {
            File f = i.next();
            if (f.isDirectory()) {
                files.add(f.getName());
            }
        }
        return files;
    }
    
    public String[] listFiles(String dirname) {

        File dir = new File(dirname);
        return dir.list();
    }

    public String[] listFiles(final String dirname, final String filt) {

        File dir = new File(dirname);

        FilenameFilter filter = new FilenameFilter() {

            public boolean accept(File dir, String name) {
                return name.contains(filt);
            }
        };

        return dir.list(filter);
    }

    /**
     * Counts every readLine result, so a last line with no terminator still counts, and an empty
     * file gives 0.
     */
    public Integer countLinesFile(File f) throws FileNotFoundException, IOException {

        try (BufferedReader reader = new BufferedReader(new FileReader(f))) {
            Integer lines = 0;
            while (reader.readLine() != null) {
                lines++;
            }
            return lines;
        }
    }

    /**
     * Starting at the reader's current position, copies each line to obw and collects them joined
     * by "<br />". It stops after the first line whose characters at index 2 and 3 equal endInd;
     * with endInd "99", it stops on "AB99x". The reader is left just past that line, so repeated
     * calls read successive blocks. A line shorter than four characters throws
     * StringIndexOutOfBoundsException. A null endInd never matches, so reading runs to end of
     * input.
     */
    public String innerFileRead(BufferedReader br, BufferedWriter obw, String endInd) throws IOException {

        String rec, r3recs = "";

        while ((rec = br.readLine()) != null) {
            System.out.println(rec);
            obw.write(rec + "\n");
            r3recs = r3recs + rec + "<br />";
            if (rec.substring(2, 4).equals(endInd)) {
                break;
            }
        }

        return r3recs;
    }

    public String innerFileRead(BufferedReader br, String endInd) throws IOException {

        String rec, r3recs = "";

        while ((rec = br.readLine()) != null) {
            r3recs = r3recs + rec + "\n";
            if (rec.substring(2, 4).equals(endInd)) {
                break;
            }
        }

        return r3recs;
    }

    public List<String> validLocalDrives() {
        List<String> valdrives = new ArrayList();
        Map<String, String> env = System.getenv();
        Map<String, String> drives = new HashMap<>();
        for (Map.Entry<String, String> entry : env.entrySet()) {
            String key = entry.getKey(), value = entry.getValue();
            // Keeps only environment entries whose name contains "=" and whose value has no "::".
            if ((key.contains("=")) & (!value.contains("::"))) {
                drives.put(key, value);
            }
        }
        // The TreeMap orders candidates by variable name, so the returned values follow that order
        // rather than HashMap order; no match gives an empty list.
        Map<String, String> treemap = new TreeMap<String, String>(drives);
        for (Map.Entry entry : treemap.entrySet()) {
            String checkdrive = entry.getValue().toString();
            File drive = new File(checkdrive);
            if (drive.exists()) {
                valdrives.add(checkdrive);
            }
        }

        return valdrives;
    }

    /**
     * Returns a JSON array of strings.
     */
    public String validLocalDrivesStr() throws IOException {

        ObjectMapper obj = new ObjectMapper();
        return obj.writeValueAsString(validLocalDrives());
    }

    public String listFileProperties(String dir, String fname) throws IOException {

        String files[] = listFiles(dir, fname);
        ArrayList<FileObjectDtls> fods = new ArrayList();

        for (String file : files) {
            FileObjectDtls fod = new FileObjectDtls();
            fod.setFname(file);
            fod.setDestpath(dir);
            File f;
            // Inserts File.separator only when dir does not end in "/": "/data" and "a.txt" give
            // "/data/a.txt", and "/data/" gives the same path.
            if (dir.lastIndexOf("/") < dir.length() - 1) {
                f = new File(dir + File.separator + file);
            } else {
                f = new File(dir + file);
            }

            // For a path that no longer exists, length and lastModified both return 0, so the
            // record shows size 0 and the epoch, formatted in the default time zone.
            fod.setFilesize(f.length());
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            fod.setModdate(dateFormat.format(f.lastModified()));
            fods.add(fod);
        }

        ObjectMapper obj = new ObjectMapper();
        return obj.writeValueAsString(fods);
    }

    public byte[] convertFNameToBlob(String fullFileName) throws IOException {

        File f = new File(fullFileName);
        return convertFileToBlob(f);

    }

    /**
     * Rejoins text lines with "\n", trims the ends and encodes with the platform charset. The
     * bytes therefore match the file only for text that already uses "\n" endings and has no edge
     * whitespace. A file that cannot be read throws IOException, as does a failure while closing.
     */
    public byte[] convertFileToBlob(File file) throws IOException {

        byte[] fileContent = null;
        StringBuffer fileContentStr = new StringBuffer("");
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new FileReader(file));
            String line = null;
            while ((line = reader.readLine()) != null) {
                fileContentStr.append(line).append("\n");
            }
            // trim also drops the "\n" added after the last line: lines "a" and "b" build
            // "a\nb\n", which becomes "a\nb".
            fileContent = fileContentStr.toString().trim().getBytes();
        } catch (IOException e) {
            throw new IOException("Unable to convert file to byte array. " + e.getMessage());
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return fileContent;
    }

    public void writeToFile(String fname, byte[] bytes) {
        // FileOutputStream without append truncates an existing file and creates a missing one; a
        // missing parent directory raises FileNotFoundException.
        try (OutputStream os = new FileOutputStream(new File(fname))) {
            os.write(bytes);
            os.flush();
        } catch (FileNotFoundException ex) {
            // Errors are logged and printed but not rethrown, so the caller gets no signal of
            // whether the bytes were written.
            Logger.getLogger(FileSystemUtilities.class.getName()).log(Level.SEVERE, null, ex);
            ex.printStackTrace();
        } catch (IOException ex) {
            Logger.getLogger(FileSystemUtilities.class.getName()).log(Level.SEVERE, null, ex);
            ex.printStackTrace();
        }
    }

    public String checkOS() {
        // Matches the key "OS" exactly and case-sensitively; returns null when no such variable is
        // set.
        Map<String, String> env = System.getenv();
        for (Map.Entry<String, String> entry : env.entrySet()) {
            if (entry.getKey().equals("OS")) {
                return entry.getValue();
            }
        }
        return null;
    }

    public String createDir(String dir) {

        File f = new File(dir);
        if (!f.exists()) {
            // mkdir creates only the last path element, so the parent must already exist. A plain
            // file already at dir also yields "Already exists.".
            f.mkdir();
            return dir + " has been created.";
        } else {
            return "Already exists.";
        }

    }

    public boolean dirExist(String dir) {
        File f = new File(dir);
        if (f.exists()) {
            return true;
        } else {
            return false;
        }
    }
}
