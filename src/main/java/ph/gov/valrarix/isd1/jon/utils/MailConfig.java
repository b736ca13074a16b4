/*
 * Holds mail server settings read from a Properties object and builds a JavaMail Session from
 * them. The file-name constructor loads the properties through SampleUtils, while the no-argument
 * one leaves them unset until setP is called. loadEmailProps copies the configured keys into typed
 * fields, and initSession builds the Session from the raw properties. Either one throws
 * NullPointerException unless the properties were set first. moveMailMessages does not use the
 * settings and works only on the folders it is given.
 */
package ph.gov.valrarix.isd1.jon.utils;

import java.util.Properties;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;

import jon.SampleUtils;

/**
 * Simple class which encapsulates properties for the mail variables
 *
 */
public class MailConfig {

    /**
     * These are the keys looked up in the loaded properties; the two port keys and the timeout key
     * must hold whole numbers.
     */
    private static final String IMAP_PORT = "email.imap.port";
    private static final String IMAP_HOST = "email.imap.host";
    private static final String SMTP_PORT = "email.smtp.port";
    private static final String SMTP_HOST = "email.smtp.host";
    private static final String EMAIL_USER = "email.conn.user";
    private static final String EMAIL_PASSWORD = "email.conn.pass";
    private static final String MAIL_STORE_PROTOCOL = "email.store.protocol";
    private static final String MAIL_CONN_TIMEOUT = "email.conn.timeout";
    private static final String MAIL_ENABLE_SSL = "email.enable.ssl";
    private static final String MAIL_SSL_TRUST = "email.ssl.trust";
    private static final String MAIL_ENABLE_TLS = "email.starttls.enable";
    private static final String MAIL_SMTP_AUTH = "email.smtp.auth";
    private static final String DEPARTMENT = "department";
    private static final String RECIPIENTS = "email.recipients";
    private int smtpport;
    private int imapport;
    private String smtphost;
    private String imaphost;
    private String username;
    private String password;
    private String storeproto;
    private String enablessl;
    private String trustssl;
    private int conntimeout;
    private String enabletls;
    private String esmtpauth;
    private String deptcd;
    /**
     * Source of the settings read by loadEmailProps and of the Session; it stays null until the
     * file-name constructor or setP supplies it.
     */
    private Properties p;
    private Session session;
   private String recipients;

    public String getDeptcd() {
        return deptcd;
    }

    public String getRecipients() {
        return recipients;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }
    

    public void setDeptcd(String deptcd) {
        this.deptcd = deptcd;
    }

    public String getEsmtpauth() {
        return esmtpauth;
    }

    public void setEsmtpauth(String esmtpauth) {
        this.esmtpauth = esmtpauth;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public String getStoreproto() {
        return storeproto;
    }

    public void setStoreproto(String storeproto) {
        this.storeproto = storeproto;
    }

    public String getEnablessl() {
        return enablessl;
    }

    public void setEnablessl(String enablessl) {
        this.enablessl = enablessl;
    }

    public String getTrustssl() {
        return trustssl;
    }

    public void setTrustssl(String trustssl) {
        this.trustssl = trustssl;
    }

    public int getConntimeout() {
        return conntimeout;
    }

    public void setConntimeout(int conntimeout) {
        this.conntimeout = conntimeout;
    }

    public String getEnabletls() {
        return enabletls;
    }

    public void setEnabletls(String enabletls) {
        this.enabletls = enabletls;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSmtpport() {
        return smtpport;
    }

    public void setSmtpport(int smtpport) {
        this.smtpport = smtpport;
    }

    public int getImapport() {
        return imapport;
    }

    public void setImapport(int imapport) {
        this.imapport = imapport;
    }

    public String getSmtphost() {
        return smtphost;
    }

    public void setSmtphost(String smtphost) {
        this.smtphost = smtphost;
    }

    public String getImaphost() {
        return imaphost;
    }

    public void setImaphost(String imaphost) {
        this.imaphost = imaphost;
    }

    public MailConfig(String fname) {

        SampleUtils su = new SampleUtils();
        // Whatever loadConfigProp returns becomes p; nothing reaches the typed fields until
        // loadEmailProps runs.
        setP(su.loadConfigProp(fname));
    }

    public MailConfig() {
    }

    public void loadEmailProps() {
        //Load the mail settings from the properties
        setSmtphost(p.getProperty(SMTP_HOST));
        setImaphost(p.getProperty(IMAP_HOST));
        // Integer.parseInt throws NumberFormatException when a key is missing or not a number; the
        // two host fields set just above keep their new values, and the later fields keep their
        // old ones.
        setSmtpport(Integer.parseInt(p.getProperty(SMTP_PORT)));
        setImapport(Integer.parseInt(p.getProperty(IMAP_PORT)));
        setConntimeout(Integer.parseInt(p.getProperty(MAIL_CONN_TIMEOUT)));
        // String settings come back as null when their key is absent, with no default applied.
        setEnablessl(p.getProperty(MAIL_ENABLE_SSL));
        setEnabletls(p.getProperty(MAIL_ENABLE_TLS));
        setStoreproto(p.getProperty(MAIL_STORE_PROTOCOL));
        setTrustssl(p.getProperty(MAIL_SSL_TRUST));
        setUsername(p.getProperty(EMAIL_USER));
        setPassword(p.getProperty(EMAIL_PASSWORD));
        setEsmtpauth(p.getProperty(MAIL_SMTP_AUTH));
        setDeptcd(p.getProperty(DEPARTMENT));
        setRecipients(p.getProperty(RECIPIENTS));
    }

    public void initSession() {
        //Initialize the mail session
        Session s = Session.getInstance(p);
        // Session.getInstance makes a new Session on each call, so calling this again replaces the
        // stored one. The Session reads the properties under their own key names, not the typed
        // fields that loadEmailProps fills.
        setSession(s);
    }

    public Properties getP() {
        return p;
    }

    public void setP(Properties p) {
        this.p = p;
    }

    public void moveMailMessages(Folder fromfolder, Folder tofolder, Message[] msgs) throws MessagingException {
        // Copying comes first, so if it throws, setFlags never runs and the source messages stay
        // unmarked.
        fromfolder.copyMessages(msgs, tofolder);
        // Marking DELETED does not remove the messages; JavaMail drops them only when the source
        // folder is expunged or closed with expunge, which this method leaves to the caller.
        fromfolder.setFlags(msgs, new Flags(Flags.Flag.DELETED), true);

    }
}
