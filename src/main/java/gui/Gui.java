/*
 * Builds the compiler's main window: a text area for circuit source, three buttons that load
 * sample programs, a compile button and a console area for results. Pressing compile resets the
 * static fields in Rozruch, runs a new Analizator_leksemow over the text, calls Rozruch.main and
 * copies Rozruch.sb into the console. Within this class, the window and Rozruch exchange data only
 * through those static fields. main builds the window on the Swing event thread.
 */
package gui;

import lorneria.Analizator_leksemow;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;

import main.Rozruch;

public class Gui extends JFrame {

    public Gui() {
        initComponents();
    }

    private void initComponents() {
        // All components are created first because the layout groups below refer to each of them.
        jPanel1 = new JPanel();
        jLabel3 = new JLabel();
        jButton1 = new JButton();
        jToggleButton1 = new JToggleButton();
        jButton2 = new JButton();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        kod = new JTextArea();
        jButton3 = new JButton();
        jLabel2 = new JLabel();
        jScrollPane2 = new JScrollPane();
        konsola = new JTextArea();

        // Closing this window ends the whole program rather than just hiding the frame.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // The label uses Swing's HTML rendering, so its breaks come from markup rather than
        // newline characters.
        jLabel3.setText("<html>Program rysujący schemat układu logicznego opisanego w zaprojektowanym przez siebie języku. <br/>Pomoc i informacje o programie pod adresem: <br/><a href='http://www.kompilator.example/pl/home/portfolio/java/kompilator/' target='_blank'>http://www.kompilator.example/pl/home/portfolio/java/kompilator/</a><br/>Autor: Jan Kowalski</html>" );

        // The three sample buttons differ by how many tworzwezel_ blocks their program holds,
        // matching the count in each caption.
        jButton1.setText("Przykładowy kod (0 węzłów)");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // A toggle button stays pressed between clicks, but its listener fires on every click, so
        // the sample is reloaded each time.
        jToggleButton1.setText("Przykładowy kod (1 węzeł)");
        jToggleButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Przykładowy kod (2 węzły)");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel1.setText("Kod dla kompilatora:");

        kod.setColumns(20);
        kod.setRows(5);
        kod.setName("kod");
        jScrollPane1.setViewportView(kod);

        // Kompiluj runs the compile sequence in jButton3ActionPerformed.
        jButton3.setText("Kompiluj");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jLabel2.setText("Wynik kompilatora:");

        konsola.setColumns(20);
        konsola.setRows(5);
        konsola.setName("konsola");
        jScrollPane2.setViewportView(konsola);

        // Horizontally the sample buttons share one row followed by a 201-pixel gap, while the
        // code area, compile button, console and info label sit at the leading edge of one
        // parallel group created as not resizable.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 206, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jToggleButton1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGap(201, 201, 201))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(jLabel1)
                                                .addContainerGap(510, Short.MAX_VALUE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(jLabel2)
                                                .addContainerGap(519, Short.MAX_VALUE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                        .addComponent(jScrollPane2, GroupLayout.Alignment.LEADING)
                                                        .addComponent(jButton3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLabel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addContainerGap())))
        );
        // Vertically the code area is fixed at 197 pixels and the console at 184, and only the
        // trailing gap may grow.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jButton1)
                                        .addComponent(jToggleButton1)
                                        .addComponent(jButton2))
                                .addGap(18, 18, 18)
                                .addComponent(jLabel1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(28, Short.MAX_VALUE))
        );

        // The panel sits in the content pane at a fixed width of 653 pixels, and any extra window
        // width goes to the trailing gap.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 653, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack sizes the frame from the preferred sizes set by the layouts above, so it has to
        // come after them.
        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // A sample with inputs, gates and outputs only: wejscie lines name inputs, each gate line
        // gives a type, an id and a we token whose digit matches the count of numbers before the
        // closing ';', and wyjscie lines name an output and one number.
        kod.setText(
                "wejscie u1\n" +
                "wejscie u2\n" +
                "or u3 we2 1 2 ;\n" +
                "wyjscie u88 3\n" +
                "not u7 we2 1 3 ;\n" +
                "and u8 we2 1 11 ;\n" +
                "wyjscie u10 8\n" +
                "or u9 we2 4 5 ;\n" +
                "and u13 we2 4 5 ;\n" +
                "xor u11 we2 4 5 ;\n" +
                "not u12 we3 4 5 11 ;\n" +
                "wejscie u4\n" +
                "wejscie u5" );
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        // Each run gets a fresh buffer, an emptied console, a fresh Analizator_leksemow and
        // poprawny_kod put back to 1. Nothing from an earlier press carries over, and these steps
        // come before compile and Rozruch.main so those calls see the reset values.
        Rozruch.sb = new StringBuffer();
        konsola.setText(null);
        Rozruch.poprawny_kod=1;
        Rozruch.lex = new Analizator_leksemow();
        Rozruch.lex.compile(kod.getText());
        // Rozruch.main is called directly with a null argument array on the event thread, so the
        // window does not respond until it returns.
        Rozruch.main(null);
        // Only what sits in Rozruch.sb after the calls is shown; output written anywhere else does
        // not reach the console.
        konsola.setText(Rozruch.sb.toString());
    }

    private void jToggleButton1ActionPerformed(ActionEvent evt) {
        // The first sample plus one tworzwezel_ block closed by '} u15' and used by a wezel line;
        // inside the block some inputs are written z1 and z2 rather than as numbers.
        kod.setText(
                "wejscie u1\n" +
                "wejscie u2\n" +
                "or u3 we2 1 2 ;\n" +
                "wyjscie u88 3\n" +
                "not u7 we2 1 3 ;\n" +
                "and u8 we2 1 11 ;\n" +
                "wyjscie u10 8\n" +
                "tworzwezel_{\n" +
                "or u1 we3 3 z1 z2 ; \n" +
                "and u2 we3 1 z1 z2 ;\n" +
                "not u3 we2 1 2 ; \n" +
                "xor u4 we3 1 2 3 ;\n" +
                "} u15\n" +
                "wezel u15 we2 7 8 ;\n" +
                "or u9 we2 4 5 ;\n" +
                "and u13 we2 4 5 ;\n" +
                "xor u11 we2 4 5 ;\n" +
                "not u12 we3 4 5 11 ;\n" +
                "wejscie u4\n" +
                "wejscie u5" );
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Extends the previous sample with trailing spaces on some lines and a second block, u16,
        // used by its own wezel line and followed by two more outputs.
        kod.setText(
                "wejscie u1 \n" +
                "wejscie u2 \n" +
                "or u3 we2 1 2 ;\n" +
                "wyjscie u88 3\n" +
                "not u7 we2 1 3 ; \n" +
                "and u8 we2 1 11 ;\n" +
                "wyjscie u10 8 \n" +
                "tworzwezel_{\n" +
                "or u1 we3 3 z1 z2 ; \n" +
                "and u2 we3 1 z1 z2 ;\n" +
                "not u3 we2 1 2 ; \n" +
                "xor u4 we3 1 2 3 ;\n" +
                "} u15\n" +
                "wezel u15 we2 7 8 ; \n" +
                "or u9 we2 4 5 ;\n" +
                "and u13 we2 4 5 ;\n" +
                "xor u11 we2 4 5 ;\n" +
                "not u12 we3 4 5 11 ;\n" +
                "wejscie u4\n" +
                "wejscie u5\n" +
                "tworzwezel_{\n" +
                "and u1 we1 z1 ; \n" +
                "or u2 we2 z1 1 ; \n" +
                "} u16\n" +
                "wezel u16 we1 11 ; \n" +
                "wyjscie u17 43 \n" +
                "wyjscie u18 45" );
    }

    public static void main(String args[]) {
        // invokeLater builds and shows the window on the Swing event thread rather than on the
        // launching thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                Gui gi = new Gui();
                gi.setTitle("Kompilator");
                gi.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                gi.setVisible(true);
            }
        });
    }

    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JToggleButton jToggleButton1;
    /**
     * kod holds the source text the compile button reads; konsola shows the output taken from
     * Rozruch.sb.
     */
    private JTextArea kod;
    private JTextArea konsola;

}
