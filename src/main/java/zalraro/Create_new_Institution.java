/*
 * A Swing form that collects an institution name and an expiry date, writes them into the shared
 * ZalraRoLib's glbObj and calls insert_institution. It then reports the outcome from
 * log.error_code in a dialog. Validation runs before any database call, so an empty name or a
 * missing date never reaches the library. The back arrow returns to the Dep_wellcome hub.
 */
package zalraro;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import trueguidedeploymentlib.ZalraRoLib;

/**
 * Screen for creating an institution with a name and an expiry date.
 */
public class Create_new_Institution extends javax.swing.JFrame {

    /**
     * The same library object the other screens use, taken from Login.deployment when the frame is
     * built, so glbObj values left by earlier screens are still in it.
     */
    public ZalraRoLib deployment = Login.deployment;

    public Create_new_Institution() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jDateChooser1 = new com.toedter.calendar.JDateChooser();
        jButton1 = new javax.swing.JButton();

        // Closing this window ends the whole program, not only this screen.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // The AbsoluteConstraints below give x, y, width and height in pixels.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(0, 153, 153));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 50, 50));

        jLabel1.setFont(new java.awt.Font("Times New Roman", 1, 24)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setText("CREATE NEW INSTITUTION");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, 330, 40));

        jLabel2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel2.setText("Institution Name");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 90, 150, 30));
        jPanel1.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 90, 280, 30));

        jLabel3.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel3.setText("Expiry Date");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 140, 150, 30));
        jPanel1.add(jDateChooser1, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 140, 280, 30));

        jButton1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton1.setText("CREATE INSTITUTION");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 200, 280, 35));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 540, 280));

        pack();
    }

    /**
     * The hub is a fresh instance, and this frame is only hidden, not disposed.
     */
    private void jLabel5MouseClicked(MouseEvent evt) {
        Dep_wellcome ns = new Dep_wellcome();
        ns.setVisible(true);
        setVisible(false);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Trimmed first, so a name made only of spaces counts as empty.
        deployment.glbObj.new_inst_name = jTextField1.getText().toString().trim();
        if (deployment.glbObj.new_inst_name.length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter The Institution Name");
            return;
        }
        Date expiry = jDateChooser1.getDate();
        if (expiry == null) {
            JOptionPane.showMessageDialog(null, "Please Enter expiry Date...");
            return;
        }
        // yyyy-MM-dd matches the to_char format that the library reads expiry back with, and it is
        // text the database can cast to a date.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        deployment.glbObj.expiry_date = df.format(expiry);
        // insert_institution reports database failures through error_code rather than by throwing,
        // so the checks below still run after the catch.
        try {
            deployment.insert_institution();
        } catch (IOException ex) {
            Logger.getLogger(Create_new_Institution.class.getName()).log(Level.SEVERE, null, ex);
        }
        // 101 is tested first because the general check below would also catch it.
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        // Covers every other failure code, including 8 for a duplicate.
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        JOptionPane.showMessageDialog(null, "Institution Created Successfully");
        // The fields are cleared only on success, so a failed entry stays on screen for
        // correction.
        jTextField1.setText("");
        jDateChooser1.setDate(null);
    }

    public static void main(String args[]) {
        // Builds the frame on the event dispatch thread when this screen is run on its own,
        // without the look-and-feel setup that Dep_wellcome's main does.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Create_new_Institution().setVisible(true);
            }
        });
    }

    private javax.swing.JButton jButton1;
    private com.toedter.calendar.JDateChooser jDateChooser1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField jTextField1;
}
