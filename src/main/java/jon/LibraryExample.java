/*
 * Runs the library classes once, in a fixed order, and prints each result. It covers file
 * utilities in a working folder, day-to-millisecond and key-text conversions, the wmic lookups and
 * the employer database through MagicData. It ends with a mail run that moves the messages found
 * in INBOX into a PROCESSED folder. main declares Exception, so the first step that throws ends
 * the run and no later step executes.
 */
package jon;

import java.io.File;

import javax.mail.Folder;
import javax.mail.Store;

import ph.gov.valrarix.isd1.jon.utils.MagicData;
import ph.gov.valrarix.isd1.jon.utils.MailConfig;
import ph.gov.valrarix.isd1.jon.utils.R3Util;

/**
 * Example: the library classes as a caller uses them. The README says how to run it: from the
 * project folder, with the wmic stand-in on PATH and the local mail server running.
 */
public class LibraryExample {

    public static void main(String[] args) throws Exception {
        FileSystemUtilities fsu = new FileSystemUtilities();
        System.out.println(fsu.createDir("example-out"));
        fsu.writeToFile("example-out/note.txt", "first line\nsecond line".getBytes());
        System.out.println("lines: " + fsu.countLinesFile(new File("example-out/note.txt")));
        System.out.println(fsu.listFileProperties("example-out", ".txt"));

        // computeAge takes days and returns milliseconds: 3 × 86,400,000 gives 259200000.
        System.out.println("3 days in ms: " + new SampleUtils().computeAge(3));
        R3Util r3 = new R3Util("key text");
        String enc = r3.encryptText("secret");
        // Decrypting works only with an R3Util built from the same key text as the one that
        // encrypted.
        System.out.println(enc + " -> " + r3.decryptText(enc));
        System.out.println(r3.pingHost("127.0.0.1"));
        System.out.println("hub of CR: " + new TempBranchHub("CR").getHubcode());

        WMICUtils wm = new WMICUtils();
        System.out.println("serial: " + wm.getPCSerialNumber() + ", host: " + wm.getHostname());

        MagicData md = new MagicData();
        System.out.println("employer: " + md.fetchERInfo("0312345678", "000").getErname());
        System.out.println("applicable months: " + md.fetchAppMos());
        System.out.println("credit for 10,100: " + md.fetchMSCInfo(10100d).getCredit());
        System.out.println(md.testBatchJobHere("CR"));

        MailConfig mc = new MailConfig("mail.properties");
        mc.loadEmailProps();
        mc.initSession();
        Store store = mc.getSession().getStore(mc.getStoreproto());
        store.connect(mc.getImaphost(), mc.getImapport(), mc.getUsername(), mc.getPassword());
        Folder inbox = store.getFolder("INBOX");
        inbox.open(Folder.READ_WRITE);
        Folder done = store.getFolder("PROCESSED");
        // Creates PROCESSED only on the first run, so later runs reuse the folder.
        if (!done.exists()) {
            done.create(Folder.HOLDS_MESSAGES);
        }
        System.out.println("moving " + inbox.getMessageCount() + " mails to PROCESSED");
        // Only the messages fetched at this moment are moved; mail arriving afterwards stays in
        // INBOX.
        mc.moveMailMessages(inbox, done, inbox.getMessages());
        // close(true) expunges messages flagged deleted in INBOX before the store is closed.
        inbox.close(true);
        store.close();
    }
}
