package applet;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.lang.reflect.Proxy;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Stand-in for a browser's Java plug-in, which this machine lacks; it does the host's part only.
 * java applet.AppletHost CLASS CODEBASE-URL shows the applet in a window, gives it the code base (also
 * its document base) and an applet context whose showDocument prints the URL that it would open, then
 * calls init() and start(). The system property applet.os.name names the OS that the host stands in
 * for: it becomes os.name once the window is up and process launching is loaded, before init(), because
 * os.name set on the command line breaks AWT's font loading here. Without it os.name stays as it is.
 */
public class AppletHost {

    public static void main(String[] args) throws Exception {
        URL codeBase = new URL(args[1]);
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        applet.setStub((AppletStub) Proxy.newProxyInstance(AppletHost.class.getClassLoader(),
                new Class<?>[] {AppletStub.class, AppletContext.class}, (host, method, a) -> switch (method.getName()) {
                    case "getCodeBase", "getDocumentBase" -> codeBase;
                    case "getAppletContext" -> host;
                    case "isActive" -> true;
                    case "showDocument" -> {
                        System.out.println("showDocument " + a[0]);
                        yield null;
                    }
                    default -> null;
                }));
        JFrame frame = new JFrame(args[0]);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(applet);
        frame.setSize(480, 420);
        frame.setVisible(true);
        if (System.getProperty("applet.os.name") != null) {
            // Process launching reads os.name when first used: start it up under the real name.
            Class.forName("java.lang.ProcessImpl");
            System.setProperty("os.name", System.getProperty("applet.os.name"));
        }
        applet.init();
        applet.start();
        frame.validate();
    }
}
