/*
 * Opens a Swing window with three stacked panels. One panel holds a button that, after a message
 * dialog, writes a one-line text file named appletsamplefile.txt into the working directory. The
 * class extends Applet, but its constructor and main both call initComponents, which builds a
 * separate JFrame; main does so on the event dispatch thread.
 */
package jon;

import java.applet.Applet;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class secondFrame extends Applet {

    static final boolean shouldFill = true;
    static final boolean shouldWeightX = true;

    private static void genericButtonListener(JButton btn) {
        btn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // A JButton's action command defaults to its label, so this test ties the handler
                // to the text "new Button"; changing the label stops the write.
                if (e.getActionCommand().equals("new Button")) {
                    JOptionPane.showMessageDialog(null, "this will create a file : " + System.getProperty("user.dir") + System.getProperty("file.separator") + "appletsamplefile.txt");
                    // The message dialog is modal, so the file is written only after the user
                    // dismisses it.
                    writeAFile(System.getProperty("user.dir") + System.getProperty("file.separator") + "appletsamplefile.txt");
                }
            }

            private void writeAFile(String outputfile) {
                BufferedWriter writer = null;
                try {
                    // append false overwrites any earlier file; the text is encoded in the
                    // platform default charset.
                    writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputfile, false)));
                    writer.write("this is an output file : " + outputfile);
                    writer.newLine();
                } catch (IOException ex) {
                    Logger.getLogger(secondFrame.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(null, "error encountered writing file " + ex.getLocalizedMessage());
                } finally {
                    try {
                        if (writer != null) {
                            // Flushing and closing in finally pushes out the buffered text and
                            // releases the file whether or not writing failed.
                            writer.flush();
                            writer.close();
                        }
                    } catch (IOException ex) {
                        Logger.getLogger(secondFrame.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        });
    }

    public secondFrame() {
        // Each construction opens a new top-level JFrame, separate from the applet's own area.
        initComponents();
    }

    private static void addComponents(Container pane) {

        //Use the content pane's default BorderLayout.
        JPanel mainPanel = new JPanel();
        // With a non-zero row count, GridLayout derives columns from the component count: three
        // panels over 3 rows gives (3+2)/3 = 1 column, so they stack vertically in equal cells.
        mainPanel.setLayout(new GridLayout(3, 3));

        GridBagConstraints gbcmain = new GridBagConstraints();

        if (shouldFill) {
            //natural height, maximum width
            gbcmain.fill = GridBagConstraints.HORIZONTAL;
        }
        JPanel firstPanel = new JPanel();

        //5 rows by 7 columns
        firstPanel.setLayout(new GridLayout(5, 7));
        // GridLayout gives every cell the same size and does not consult maximum sizes, so these
        // limits do not cap the panels here.
        firstPanel.setMaximumSize(new Dimension(200, 200));
        JButton btn = new JButton("new Button");
        JLabel lbl = new JLabel("some message here");
        // firstPanel holds only the label: 5 rows give (1+4)/5 = 1 column, so the label takes the
        // top of five equal rows.
        firstPanel.add(lbl);
        mainPanel.add(firstPanel);

        JPanel secondPanel = new JPanel();
        secondPanel.setLayout(new GridLayout(3, 3));
        secondPanel.setMaximumSize(new Dimension(100, 100));
        secondPanel.add(btn);
        genericButtonListener(btn);
        mainPanel.add(secondPanel);
        
        JPanel thirdPanel = new JPanel();
        thirdPanel.setLayout(new GridLayout(3, 3));
        thirdPanel.setMaximumSize(new Dimension(100, 100));
        mainPanel.add(thirdPanel);

        pane.add(mainPanel);
    }

    private static void initComponents() {
        //Create and set up the window.
        JFrame frame = new JFrame("GridBagLayoutDemo");
        // Closing this window ends the whole JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        frame.setMinimumSize(new Dimension(200, 200));
        frame.setMaximumSize(new Dimension(300, 300));

        //Set up the content pane.
        addComponents(frame.getContentPane());

        //Display the window.
        frame.setLocationRelativeTo(null);
        // pack sizes the frame to its content's preferred size, kept no smaller than the 200 by
        // 200 minimum set above.
        frame.pack();
        frame.setVisible(true);

    }

    public static void main(String args[]) {

        EventQueue.invokeLater(new Runnable() {

            public void run() {
                secondFrame.initComponents();
            }
        });
    }
}
