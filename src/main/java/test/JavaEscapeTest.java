/*
 * Runs a series of console experiments in order: splitting and trimming a comma-separated address
 * list, Java-escaping the text of input.txt, probing drive roots D through F, printing a weighted
 * check digit, filtering environment variables into a sorted map and testing each value as a path,
 * then querying FileSystemUtilities before exiting. The steps share only local variables. An
 * exception from any step, such as a failed file read, ends the run there.
 */
package test;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import jon.FileSystemUtilities;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringEscapeUtils;

public class JavaEscapeTest {

    public static void main(String[] args) throws Exception {

        String emails = "user.one@mail.example, user.two@mail.example";
        String ccs = "user.three@mail.example, user.four@mail.example";

        // Splitting on the bare comma leaves a leading space on every item after the first, which
        // the trim below removes.
        String email[] = emails.split(",");
        for (String em : email) {
            System.out.println("email " + em.trim());
        }

        // No charset is given, so the platform default decodes the file. The relative name
        // resolves against the working directory, and a missing file throws out of main.
        String str = FileUtils.readFileToString(new File("input.txt"));

        String results = StringEscapeUtils.escapeJava(str);
        char drv = 'H';
        System.out.println(results + " " + drv);

        // The loop stops before 'G', so it tries only D, E and F, each as a root path such as
        // "D:\".
        for (char driveletter = 'D'; driveletter != 'G'; driveletter++) {
            System.out.println(" drive letter " + driveletter + " " + drv);
            File chkdrv = new File(driveletter + ":\\");
            if (chkdrv.exists()) {
            }
        }
        String ssno = "3347507320";
        validateSSNo(ssno);
        Map<String, String> env = System.getenv();
        Map<String, String> drives = new HashMap<>();
        for (Map.Entry<String, String> entry : env.entrySet()) {
            System.out.println("var name : " + entry.getKey() + " value ->  " + entry.getValue());
            // Keeps entries whose name contains '=' and whose value has no "::". The single &
            // evaluates both sides every time.
            if (entry.getKey().contains("=") & !entry.getValue().contains("::")) {
                drives.put(entry.getKey(), entry.getValue());

            }
        }
        // Copying into a TreeMap makes the next loop visit the keys in sorted order.
        Map<String, String> treemap = new TreeMap<>(drives);

        for (Map.Entry entry : treemap.entrySet()) {
            String chkdrv = entry.getValue().toString();

            System.out.println("var name : " + entry.getKey() + " value ->  " + chkdrv);
            File drive = new File(chkdrv);
            if (drive.exists()) {
                System.out.println("This drive is valid : " + chkdrv);
            }

        }

        FileSystemUtilities fsu = new FileSystemUtilities();
        System.out.println("OS IS " + fsu.checkOS());
        System.out.println(fsu.validLocalDrivesStr());

        System.exit(0);

    }

    // Prints the weighted check digit computed from the first nine digits of a 10-digit number.
    public static void validateSSNo(String sssNumber) {
        // A string shorter than ten characters throws StringIndexOutOfBoundsException, and a
        // non-digit character makes parseInt throw NumberFormatException.
        int d1 = Integer.parseInt(String.valueOf(sssNumber.charAt(0)));
        int d2 = Integer.parseInt(String.valueOf(sssNumber.charAt(1)));
        int d3 = Integer.parseInt(String.valueOf(sssNumber.charAt(2)));
        int d4 = Integer.parseInt(String.valueOf(sssNumber.charAt(3)));
        int d5 = Integer.parseInt(String.valueOf(sssNumber.charAt(4)));
        int d6 = Integer.parseInt(String.valueOf(sssNumber.charAt(5)));
        int d7 = Integer.parseInt(String.valueOf(sssNumber.charAt(6)));
        int d8 = Integer.parseInt(String.valueOf(sssNumber.charAt(7)));
        int d9 = Integer.parseInt(String.valueOf(sssNumber.charAt(8)));
        int d10 = Integer.parseInt(String.valueOf(sssNumber.charAt(9)));
        // The first nine digits take the weights 1, 3, 7 in turn, and the tenth digit is not part
        // of the sum.
        int sssid = d1 + d4 + d7 + ((d2 + d5 + d8) * 3) + ((d3 + d6 + d9) * 7);
        String strid = String.valueOf(sssid);
        // The last character of the sum's decimal string is its ones digit.
        int lastDigit = Integer.parseInt(String.valueOf(strid.charAt(strid.length() - 1)));
        // A sum of 92 ends in 2, so this prints 8; a sum ending in 0 gives 0.
        lastDigit = (10 - lastDigit) % 10;
        System.out.println("last Digit : " + lastDigit);
    }
}
