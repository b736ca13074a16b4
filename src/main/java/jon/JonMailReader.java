/*
 * Connects to a mail store over IMAPS, prints its folder names and makes sure a PROCESSED folder
 * exists. It then moves every INBOX message whose subject contains the search phrase into
 * PROCESSED, by copying it and expunging the original. Unread messages are only listed by sender.
 * Messaging failures are logged rather than rethrown.
 */
package jon;

import java.util.Locale;
import java.util.Properties;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.search.FlagTerm;
import javax.mail.search.SearchTerm;
import javax.mail.search.SubjectTerm;

import org.apache.log4j.Logger;

public class JonMailReader {

    private static final String SEARCH_TERM = "Execute Employer Extract";

    public static void main(String[] args) {

        Locale.setDefault(new Locale("EN"));
        Logger logger = Logger.getLogger(JonMailReader.class);
        
        Properties props = new Properties();
        // The server's address is a setting: the system property mail.pop3.host, by default 10.0.131.252.
        props.put("mail.pop3.host", System.getProperty("mail.pop3.host", "10.0.131.252"));
        props.setProperty("mail.pop3.user", "mailuser@mail.example");
        // The store is opened by the explicit "imaps" name below, and connect is given host, user
        // and password read back from these keys. A key renamed here must also be renamed at the
        // connect call.
        props.setProperty("mail.store.protocol", "imaps");
        props.setProperty("mail.pop3.connectiontimeout", "10");
        props.setProperty("mail.pop3.port", "995");
        props.setProperty("mail.pop3.ssl.enable", "true");
        props.setProperty("mail.pop3.starttls.enable ", "*");
        props.setProperty("mail.pop3.password", "CHANGE_ME");

        // getDefaultInstance returns the JVM-wide default session, so these props take effect only
        // if no default session exists yet.
        Session session = Session.getDefaultInstance(props);

        try {

            Folder inbox = null;
            Store store = session.getStore("imaps");
            store.connect(props.getProperty("mail.pop3.host"), props.getProperty("mail.pop3.user"), props.getProperty("mail.pop3.password"));
            System.out.println("check if store is connected " + store.isConnected());
            inbox = store.getFolder("INBOX");

            Folder[] folders = store.getDefaultFolder().list();
            for (Folder f : folders) {
                System.out.println(f.getFullName());
            }
            
            Folder processed = store.getFolder("PROCESSED");
            if (!processed.exists()) {
                System.out.println("creating folder " + processed.getFullName());
                // Created before any copy, so copyMessages has a target that can hold messages.
                processed.create(Folder.HOLDS_MESSAGES);
            }
            Folder errmails = store.getFolder("RECEIVED MAILS");
            inbox.open(Folder.READ_WRITE);

            Message[] msgs = inbox.search(new FlagTerm(new Flags(Flags.Flag.SEEN),
                    false));
            String msgcontent = null;
            String requestby= null;
            for (Message msg : msgs) {
                System.out.println("sender : " + msg.getFrom()[0]);
            }
            // SubjectTerm matches a case-insensitive substring of the Subject header, so any
            // message whose subject contains the phrase is selected, read or not.
            SearchTerm searchterm = new SubjectTerm(SEARCH_TERM);
            msgs = inbox.search(searchterm);
            inbox.copyMessages(msgs, processed);
            // Flagging happens only after copyMessages returns. If the copy throws, nothing is
            // flagged and the messages stay in INBOX.
            inbox.setFlags(msgs, new Flags(Flags.Flag.DELETED), true);

            // closing with expunge removes the messages flagged as deleted
            inbox.close(true);
            store.close();

        } catch (NoSuchProviderException ex) {
            logger.error("Constructor with facade and email connection : ", ex);
        } catch (MessagingException ex) {
            logger.error("Constructor with facade and email connection : ", ex);
        }
    }
}
