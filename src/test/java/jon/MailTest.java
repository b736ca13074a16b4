/*
 * Before each test a fresh GreenMail IMAPS server gets one user whose inbox receives three
 * messages in a fixed order, and after each test the server is stopped. The first test runs
 * JonMailReader.main and then reads the folders straight from GreenMail's IMAP host manager rather
 * than through a client. The second test writes a properties file, loads it into MailConfig and
 * uses the session it builds to connect and move two messages. It then removes a key to check how
 * a bad configuration fails.
 */
package jon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.imap.ImapHostManager;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import ph.gov.valrarix.isd1.jon.utils.MailConfig;

/**
 * JonMailReader and MailConfig against GreenMail, IMAPS on 127.0.0.1:993. The client trusts
 * GreenMail's certificate through the JVM's trust store settings.
 */
class MailTest {

    /**
     * Replaced in every start(), so each test begins with the same three-message inbox.
     */
    private GreenMail greenMail;
    /**
     * The account that messages are delivered to; the host manager lookups in the first test are
     * keyed by it.
     */
    private GreenMailUser user;

    @BeforeAll
    static void trustGreenMail() throws Exception {
        // The default SSL context reads these properties when it is first created, so they are set
        // once, before any test connects.
        Path store = Files.createTempFile("greenmail", ".p12");
        // getResourceAsStream gives null when the resource is absent, and Files.copy then fails
        // with a NullPointerException.
        try (InputStream in = GreenMail.class.getResourceAsStream("/greenmail.p12")) {
            Files.copy(in, store, StandardCopyOption.REPLACE_EXISTING);
        }
        System.setProperty("javax.net.ssl.trustStore", store.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    }

    @BeforeEach
    void start() throws Exception {
        // A new server per test; stop() frees the port so that the next test can bind it again.
        greenMail = new GreenMail(new ServerSetup(993, "127.0.0.1", "imaps"));
        greenMail.start();
        user = greenMail.setUser("mailuser@mail.example", "mailuser@mail.example", "CHANGE_ME");
        // Delivery order fixes the message numbers: 1 and 3 are extract requests and 2 is "Hello",
        // which the second test relies on.
        for (String subject : new String[] {"Execute Employer Extract 1001", "Hello", "RE: execute employer extract 2002"}) {
            // The message is only handed to deliver and never sent, so it needs no session.
            MimeMessage m = new MimeMessage((Session) null);
            m.setFrom(new InternetAddress("boss@mail.example"));
            m.setSubject(subject);
            m.setText("body");
            user.deliver(m);
        }
    }

    @AfterEach
    void stop() {
        greenMail.stop();
    }

    @Test
    void jonMailReaderMovesExtractRequestsToProcessed() throws Exception {
        System.setProperty("mail.pop3.host", "127.0.0.1");
        JonMailReader.main(new String[0]);
        ImapHostManager mgr = greenMail.getManagers().getImapHostManager();
        // Only "Hello" may stay, so both extract subjects must match: one is capitalised and the
        // other is lower case behind a "RE: " prefix.
        assertEquals(1, mgr.getInbox(user).getMessageCount());
        assertEquals("Hello", mgr.getInbox(user).getMessages().get(0).getMimeMessage().getSubject());
        assertEquals(2, mgr.getFolder(user, "PROCESSED").getMessageCount());
    }

    @Test
    void mailConfigLoadsSettingsAndMovesMessages() throws Exception {
        // The host, port and protocol point at the server started in start(); the user and
        // password match setUser.
        Files.writeString(Path.of("target/mailconfig-test.properties"), "email.imap.host=127.0.0.1\nemail.imap.port=993\n"
                + "email.smtp.port=25\nemail.conn.timeout=10\nemail.conn.user=mailuser@mail.example\n"
                + "email.conn.pass=CHANGE_ME\nemail.store.protocol=imaps\n");
        MailConfig mc = new MailConfig("target/mailconfig-test.properties");
        mc.loadEmailProps();
        assertEquals(993, mc.getImapport());
        assertEquals("imaps", mc.getStoreproto());
        mc.initSession();
        assertNotNull(mc.getSession());

        Store store = mc.getSession().getStore(mc.getStoreproto());
        store.connect(mc.getImaphost(), mc.getImapport(), mc.getUsername(), mc.getPassword());
        Folder inbox = store.getFolder("INBOX");
        inbox.open(Folder.READ_WRITE);
        Folder other = store.getFolder("OTHER");
        other.create(Folder.HOLDS_MESSAGES);
        // Messages 1 and 2 are moved; message 3 stays as a control.
        Message[] msgs = inbox.getMessages(1, 2);
        mc.moveMailMessages(inbox, other, msgs);
        assertEquals(2, other.getMessageCount());
        // The moved originals are expected to be flagged DELETED and not expunged, so msgs stays
        // readable and message 3 keeps its number.
        assertTrue(msgs[0].isSet(Flags.Flag.DELETED) && msgs[1].isSet(Flags.Flag.DELETED));
        assertTrue(!inbox.getMessage(3).isSet(Flags.Flag.DELETED));
        store.close();

        // With the port key gone, a reload is expected to fail with NumberFormatException, as
        // parsing a missing number does.
        mc.getP().remove("email.imap.port");
        assertThrows(NumberFormatException.class, mc::loadEmailProps);
    }
}
