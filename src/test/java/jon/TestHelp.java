/*
 * Tests get a background dialog closer, component searches by type or title, a tee of System.out
 * and a runner for a child JVM. The state here is shared by the whole JVM. The dialog watcher runs
 * until the JVM ends, and System.out stays redirected until restoreOut puts back the stream saved
 * when this class was initialised.
 */
package jon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Helpers of the tests: closing message dialogs, finding components, capturing output, running a
 * main in a child JVM.
 */
final class TestHelp {

    /** The messages of the dialogs closed so far. */
    static final List<Object> DIALOGS = Collections.synchronizedList(new ArrayList<>());
    /**
     * Read and set only inside the synchronized method, so at most one watcher thread is ever
     * started.
     */
    private static boolean dismissing;

    /** Closes every message dialog that shows from now on, keeping its message in DIALOGS. */
    static synchronized void dismissDialogs() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    // Polls every 100 ms.
                    Thread.sleep(100);
                    // Swing components are touched only on the event dispatch thread, and waiting
                    // for each scan keeps scans from piling up.
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            if (w instanceof JDialog && w.isShowing()) {
                                // If a dialog holds no JOptionPane, get(0) throws. invokeAndWait
                                // wraps that exception, it is printed below, and polling goes on.
                                DIALOGS.add(all(w, JOptionPane.class).get(0).getMessage());
                                w.dispose();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A daemon thread, so the endless loop does not keep the JVM alive once the tests end.
        t.setDaemon(true);
        t.start();
    }

    static <T extends Component> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Pre-order, depth first: a match is added before any matches inside it.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    static Window window(String title) {
        for (Window w : Window.getWindows()) {
            // Only frames that are showing are considered, and the first one whose title matches
            // is returned. A miss fails the test with the title in the message.
            if (w.isShowing() && w instanceof java.awt.Frame && ((java.awt.Frame) w).getTitle().equals(title)) {
                return w;
            }
        }
        throw new AssertionError("no window " + title);
    }

    static void disposeWindows() {
        for (Window w : Window.getWindows()) {
            // Hidden windows are disposed too.
            w.dispose();
        }
    }

    /** Sends System.out to the returned buffer as well, until restoreOut. */
    static ByteArrayOutputStream captureOut() {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream orig = System.out;
        System.setOut(new PrintStream(buf, true) {
            @Override
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                orig.write(b, off, len);
            }
        });
        return buf;
    }

    /**
     * Taken when the class is initialised, before any captureOut call, so it is the stream that
     * was in place first.
     */
    static final PrintStream STDOUT = System.out;

    static void restoreOut() {
        System.setOut(STDOUT);
    }

    /** Runs mainClass in a child JVM in dir and returns its output; it must exit with 0. */
    static String java(File dir, String mainClass) throws Exception {
        // The child uses the same java executable and class path as this JVM, so it can load the
        // program classes.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), mainClass).directory(dir).redirectErrorStream(true).start();
        // All output is read before waitFor; a child that filled the pipe would otherwise block
        // and never exit. The bytes are decoded with the platform default charset.
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), out);
        return out;
    }
}
