/*
 * A Swing window that lets a deployment user pick an institution and then change its name, its
 * expiry date or both, and separately assign it a city. Every handler reads and writes the shared
 * ZalraRoLib object, mainly its glbObj. That object holds the parallel lists instid_lst,
 * instname_lst and expiry_lst, and index i in the institution combo maps to list index i-1. The
 * usual order is Get Institutions, pick an entry, tick one or both checkboxes, then SUBMIT. The
 * city update needs LOAD CITY to run first, because that call fills the city id list.
 */
package zalraro;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import trueguidedeploymentlib.ZalraRoLib;

public class Institution_expiry extends JFrame {
    /**
     * Read from Login.deployment while the frame is built, so Login must have set it first; any
     * glbObj values written here are seen by every other screen that uses the same object.
     */
    public ZalraRoLib deployment = Login.deployment;
    /**
     * City ids and names are filled together by LOAD CITY from generic result columns "1" and "2",
     * so position i in one list matches position i in the other; both stay null until LOAD CITY
     * succeeds.
     */
    private List cityid_lst=null; 
    private List cityname_lst=null; 
    /**
     * The name field and date chooser start disabled to match the two unticked checkboxes; the
     * checkbox handlers enable each one only while its box is ticked.
     */
    public Institution_expiry() {
        initComponents();
        this.jTextField2.setEnabled(false);
        this.jDateChooser1.setEnabled(false);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jButton8 = new JButton();
        jComboBox9 = new JComboBox();
        jTextField2 = new JTextField();
        jLabel2 = new JLabel();
        jCheckBox3 = new JCheckBox();
        jCheckBox4 = new JCheckBox();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jDateChooser1 = new com.toedter.calendar.JDateChooser();
        jComboBox2 = new javax.swing.JComboBox<>();
        jButton14 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        jPanel1.setBackground(new Color(0, 153, 153));
        jPanel1.setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Times New Roman", 0, 14)); // NOI18N
        jLabel1.setText("Enter Extended Expiry Date:");
        jPanel1.add(jLabel1, new AbsoluteConstraints(85, 249, -1, -1));

        jButton1.setFont(new Font("Times New Roman", 0, 14)); // NOI18N
        jButton1.setText("SUBMIT");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new AbsoluteConstraints(350, 310, 156, -1));

        jButton8.setFont(new Font("Times New Roman", 0, 14)); // NOI18N
        jButton8.setText("Get Institutions");
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton8, new AbsoluteConstraints(85, 139, 179, -1));

        jComboBox9.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jComboBox9MouseClicked(evt);
            }
        });
        jComboBox9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox9ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox9, new AbsoluteConstraints(300, 140, 230, 23));

        jTextField2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField2ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField2, new AbsoluteConstraints(300, 190, 230, -1));

        jLabel2.setFont(new Font("Times New Roman", 0, 14)); // NOI18N
        jLabel2.setText("Institution Name");
        jPanel1.add(jLabel2, new AbsoluteConstraints(85, 189, 115, 23));

        jCheckBox3.setFont(new Font("Times New Roman", 0, 14)); // NOI18N
        jCheckBox3.setText("Updated Institution Name");
        jCheckBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox3, new AbsoluteConstraints(580, 190, -1, -1));

        jCheckBox4.setFont(new Font("Times New Roman", 0, 14)); // NOI18N
        jCheckBox4.setText("Updated Expiry Date");
        jCheckBox4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox4, new AbsoluteConstraints(580, 240, 170, -1));

        jLabel3.setFont(new Font("Times New Roman", 0, 14)); // NOI18N
        jLabel3.setText("jLabel3");
        jPanel1.add(jLabel3, new AbsoluteConstraints(740, 30, -1, -1));

        jLabel4.setFont(new Font("Times New Roman", 0, 14)); // NOI18N
        jLabel4.setText("jLabel4");
        jPanel1.add(jLabel4, new AbsoluteConstraints(740, 85, -1, -1));

        // The icon is loaded from the classpath under /img, so the image must be packaged with the
        // application resources.
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
            public void mouseEntered(MouseEvent evt) {
                jLabel5MouseEntered(evt);
            }
        });
        jPanel1.add(jLabel5, new AbsoluteConstraints(29, 11, 60, 56));
        jPanel1.add(jDateChooser1, new AbsoluteConstraints(300, 240, 230, 30));

        jComboBox2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // Initial city entries take indexes 0 and 1; LOAD CITY replaces them with two other fixed
        // entries, so real cities always start at index 2.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "-SELECT-","ADD NEW" }));
        jComboBox2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jComboBox2MouseClicked(evt);
            }
        });
        jPanel1.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 380, 210, 30));

        jButton14.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton14.setText("LOAD CITY");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 380, 130, 30));

        jButton2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton2.setText("UPDATE CITY");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 380, 140, 30));

        jLabel10.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel10.setText("Create Institution");
        jLabel10.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        jLabel10.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel10MouseClicked(evt);
            }
        });
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 20, 170, 30));

        // The single panel is stretched to fill the content pane, with a preferred size of 1343 by
        // 1269.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 1343, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 1269, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>

    /**
     * Refills the institution combo from get_all_institutedetails. If an IOException is thrown, it
     * is logged and the combo is rebuilt from whatever the lists already hold; the name field and
     * date are cleared before the refill.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
      try {
          deployment.get_all_institutedetails();
      } catch (IOException ex) {
          Logger.getLogger(Institution_expiry.class.getName()).log(Level.SEVERE, null, ex);
      }
      jTextField2.setText("");
      jDateChooser1.setDate(null);
      jComboBox9.removeAllItems();
      // The placeholder at index 0 is why every other handler subtracts one from the combo index
      // before reading glbObj lists.
      jComboBox9.addItem("-select-");
      for (int i = 0; i < deployment.glbObj.instname_lst.size(); i++) {
          System.out.println("deployment.glbObj.pinstname==:" + deployment.glbObj.instname_lst.get(i).toString());
          jComboBox9.addItem(deployment.glbObj.instname_lst.get(i).toString());
      }
      // With the default combo model, the first item added to an empty combo becomes selected, so
      // after the refill this usually finds the placeholder, clears instid_reg and returns.
      if (jComboBox9.getSelectedItem().toString().equals("-select-")) {
          deployment.glbObj.instid_reg = "";
          return;
      }
      int inst_indx = jComboBox9.getSelectedIndex();
      // Example: combo index 3 reads instid_lst and instname_lst at index 2.
      deployment.glbObj.instid_reg = deployment.glbObj.instid_lst.get(inst_indx - 1).toString();
      deployment.glbObj.instname_cur = deployment.glbObj.instname_lst.get(inst_indx - 1);
      
    }

    /**
     * Runs on user selection and also while items are removed or added during a refill. Index -1
     * (empty combo) and 0 (placeholder) show dashes; any other index shows the id and name and
     * loads that institution's name and expiry into the globals and widgets.
     */
    private void jComboBox9ActionPerformed(ActionEvent evt) {
      int ind = jComboBox9.getSelectedIndex();
      if (ind == 0 || ind == -1) {
          jLabel3.setText("Selected Instid=" + "-");
          jLabel4.setText("Selected Instname=" + "-");
      } else {
          String inst_id = deployment.glbObj.instid_lst.get(ind - 1).toString();
          String inst_name = deployment.glbObj.instname_lst.get(ind - 1).toString();
          jLabel3.setText("Selected Instid=" + inst_id);
          jLabel4.setText("Selected Instname=" + inst_name);
      }
      int indx = jComboBox9.getSelectedIndex();
      if (indx == 0 || indx == -1) {
      } else {
          deployment.glbObj.instid_reg = deployment.glbObj.instid_lst.get(indx - 1).toString();
          //use instname selected
          deployment.glbObj.instname_cur = deployment.glbObj.instname_lst.get(indx - 1).toString();
          // expiry_lst must stay parallel to instid_lst, or the wrong expiry is shown.
          deployment.glbObj.expiry_cur = deployment.glbObj.expiry_lst.get(indx - 1).toString();
          jTextField2.setText(deployment.glbObj.instname_cur);
          // Stored expiry strings are expected in yyyy-MM-dd form, the same pattern SUBMIT uses
          // when writing them back.
          DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
          Date vdate = null;
          try {
              // If parsing fails the error is logged and vdate stays null, so the date chooser is
              // cleared rather than showing a stale date.
              vdate = format.parse(deployment.glbObj.expiry_cur);
          } catch (ParseException ex) {
              Logger.getLogger(Institution_expiry.class.getName()).log(Level.SEVERE, null, ex);
          }
          jDateChooser1.setDate(vdate);
      }
    }

    /**
     * SUBMIT. It needs a selected institution, copies both checkbox states into glbObj, and
     * validates and stores only the values for the ticked boxes. It then calls update_inst_expiry,
     * which reads instid_reg, the update flags, new_inst_name and expiry_date from glbObj.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        int indx = jComboBox9.getSelectedIndex();
        if (indx == 0 || indx == -1) {
            JOptionPane.showMessageDialog(null, "Select Institution");
            deployment.glbObj.instid_reg = "";
            return;
        } else {
            deployment.glbObj.instid_reg = deployment.glbObj.instid_lst.get(indx - 1).toString();
            deployment.glbObj.update_institution=jCheckBox3.isSelected();
            deployment.glbObj.update_expiry=jCheckBox4.isSelected();
            // Name only: a blank or all-space name stops the submit before any remote call.
            if(deployment.glbObj.update_institution  && deployment.glbObj.update_expiry==false){
               deployment.glbObj.new_inst_name=jTextField2.getText().toString().trim();
               System.out.println( " deployment.glbObj.new_inst_name=="+ deployment.glbObj.new_inst_name);
               if(deployment.glbObj.new_inst_name.length()==0) {
                   JOptionPane.showMessageDialog(null,"Please Enter The Institution Name");
                   return;
               }  
            }
            // Expiry only: a missing date stops the submit; otherwise the date is written into
            // expiry_date as a yyyy-MM-dd string.
            if(deployment.glbObj.update_institution ==false  && deployment.glbObj.update_expiry){
                Date visted_date = null;
                visted_date=jDateChooser1.getDate();
                if (visted_date == null || visted_date.equals("None")) {
                    JOptionPane.showMessageDialog(null,"Please Enter expiry Date...");
                    return;
                }
                deployment.log.println("got todays date===" + visted_date);
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String newDateString = df.format(visted_date);
                deployment.glbObj.expiry_date = newDateString;
                deployment.log.println("Date string--==" + newDateString);
           }
            // Both ticked: the name is checked first and then the date, and either missing value
            // stops the submit.
            if(deployment.glbObj.update_institution  && deployment.glbObj.update_expiry ){
                deployment.glbObj.new_inst_name=jTextField2.getText().toString().trim();
                if(deployment.glbObj.new_inst_name.length()==0) {
                JOptionPane.showMessageDialog(null,"Please Enter The Institution Name");
                return;
                } 
            Date visted_date = null;
            visted_date=jDateChooser1.getDate();
            if (visted_date == null || visted_date.equals("None")) {
                    JOptionPane.showMessageDialog(null,"Please Enter expiry Date...");
                    return;
                }
            deployment.log.println("got todays date===" + visted_date);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String newDateString = df.format(visted_date);
            deployment.glbObj.expiry_date = newDateString;
            deployment.log.println("Date string--==" + newDateString);
            }
            // With neither box ticked there is nothing to send, so the user is prompted and no
            // update runs.
            if(deployment.glbObj.update_institution ==false && deployment.glbObj.update_expiry==false){
                JOptionPane.showMessageDialog(null,"Please tick the checkbox");
                return;
            }
        }
        
        // An IOException is only logged; the result check below still runs on whatever error_code
        // the log holds.
        try {
            deployment.update_inst_expiry();
        } catch (IOException ex) {
            Logger.getLogger(Institution_expiry.class.getName()).log(Level.SEVERE, null, ex);
        }     
        // Error code 2 means no data, 101 means no connection, and any other non-zero value is a
        // general failure. Each of these only sets the toast flag and message on deployment.log
        // and returns, leaving the form as it was.
        if (deployment.log.error_code == 2) {
             deployment.log.toastBox = true;
             deployment.log.toastMsg = "No Data Found!!";
             return;
         } else if (deployment.log.error_code == 101) {
             deployment.log.toastBox = true;
             deployment.log.toastMsg = "No Internet Connection !!";
             return;
         } else if (deployment.log.error_code != 0 ) {
            deployment.log.toastBox = true;
            deployment.log.toastMsg = "Something Went Wrong !!";
            return;
        }else{
                // Zero means success: the form is reset to its starting state, with both boxes
                // unticked and both inputs disabled and empty.
                JOptionPane.showMessageDialog(null,"Institution Name and Expiry Date Updated Successfully");
                jTextField2.setText("");
                jCheckBox3.setSelected(false);
                jTextField2.setEnabled(false);
                jDateChooser1.setDate(null);
                jCheckBox4.setSelected(false);
                jDateChooser1.setEnabled(false);
                // doClick runs the Get Institutions handler right away, reloading the list and
                // resetting the selection to the placeholder, so the user must reselect before the
                // next submit.
                jButton8.doClick();       
        
        }
    }    



    /**
     * Keeps the name field's enabled state and glbObj.update_institution in step with the box;
     * SUBMIT reads isSelected again, so the flag is set either way.
     */
    private void jCheckBox3ActionPerformed(ActionEvent evt) {
        if (jCheckBox3.isSelected()) {
            jTextField2.setEnabled(true);
            deployment.glbObj.update_institution=true;
        }
        if (jCheckBox3.isSelected() == false) {
            jTextField2.setEnabled(false);
            deployment.glbObj.update_institution=false;
        }
    }

    /**
     * Same pairing for the expiry date chooser and glbObj.update_expiry.
     */
    private void jCheckBox4ActionPerformed(ActionEvent evt) {
        if (jCheckBox4.isSelected()) {
          jDateChooser1.setEnabled(true);
          deployment.glbObj.update_expiry=true;
        }
        if (jCheckBox4.isSelected() == false) {
            jDateChooser1.setEnabled(false);
            deployment.glbObj.update_expiry=false;
        }
    }

    /**
     * Wired to the institution combo's mouse clicks; the body is empty, so a click does nothing
     * here.
     */
    private void jComboBox9MouseClicked(MouseEvent evt) {
    }

    private void jLabel5MouseEntered(MouseEvent evt) {
    }

    /**
     * The back arrow opens a new Dep_wellcome window and hides this frame rather than disposing
     * it.
     */
    private void jLabel5MouseClicked(MouseEvent evt) {
        Dep_wellcome ns = new Dep_wellcome();
        ns.setVisible(true);
        setVisible(false);
    }

    private void jTextField2ActionPerformed(ActionEvent evt) {
    }

    private void jComboBox2MouseClicked(MouseEvent evt) {
    }

    /**
     * LOAD CITY puts the query text in glbObj.tlvStr2 and runs it through get_generic_ex. The
     * result columns come back in genMap under the keys "1" and "2". Codes 101 and 2 show a dialog
     * and leave the combo and both lists unchanged.
     */
    private void jButton14ActionPerformed(ActionEvent evt) {
      deployment.glbObj.tlvStr2 = "select cityid,cityname from trueguide.pdscitytbl ";
      deployment.get_generic_ex("");
      if (deployment.log.error_code == 101) {
          JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
          return;
      } else if (deployment.log.error_code == 2) {
          JOptionPane.showMessageDialog(null, "Data not found");
          return;
      }
      // Both lists are cleared before being read from genMap, so no data from an earlier load is
      // kept.
      cityname_lst=null;
      cityid_lst=null;
      cityid_lst = deployment.glbObj.genMap.get("1");
      cityname_lst = deployment.glbObj.genMap.get("2");
      jComboBox2.removeAllItems();
      // The two fixed entries put city i at combo index i+2; UPDATE CITY relies on this offset.
      jComboBox2.addItem("SELECT");
      jComboBox2.addItem("ADD NEW CITY");
      // The loop runs to the size of cityid_lst and reads cityname_lst at the same index, so the
      // two columns must have equal length.
      for(int i =0;i<cityid_lst.size();i++){
          jComboBox2.addItem(cityname_lst.get(i).toString());
      }
      
    }

    /**
     * UPDATE CITY sets the selected institution's cityid. It needs an institution chosen in the
     * main combo and a real city chosen in the city combo.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
       int indx = jComboBox9.getSelectedIndex();
        if (indx == 0 || indx == -1) {
            JOptionPane.showMessageDialog(null, "Select Institution");
            deployment.glbObj.instid_reg = "";
            return;
        }
       deployment.glbObj.instid_reg = deployment.glbObj.instid_lst.get(indx - 1).toString();
       int cind =jComboBox2.getSelectedIndex();
       // Rejects -1, 0 and 1, the empty and two fixed entries. Before LOAD CITY the combo holds
       // only its two starting entries, so this check returns before the null city list is read.
       if (cind <= 1) {
          JOptionPane.showMessageDialog(null, "Please Select The City");
          return;
       }
       String city="";
       // the first two entries are "SELECT" and "ADD NEW CITY"
       city=cityid_lst.get(cind-2).toString();
       // The update is built from the chosen city id and institution id and run through
       // non_select, which reports its outcome in deployment.log.error_code.
       String q="update trueguide.pinsttbl set cityid='"+city+"' where instid='"+deployment.glbObj.instid_reg+"' ;";
       deployment.non_select(q);
       if (deployment.log.error_code == 101) {
          JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
          return;
       }
       // Only codes 101 and 0 produce a dialog; any other code returns without a message.
       if (deployment.log.error_code == 0) {
          JOptionPane.showMessageDialog(null, "City Updated Sucessfull");
       }
      
    }                                        

    /**
     * The Create Institution label opens a new Create_new_Institution window and hides this one.
     */
    private void jLabel10MouseClicked(MouseEvent evt) {
                Create_new_Institution e = new Create_new_Institution();
                e.setVisible(true);
                setVisible(false);
    }                                     
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Switches to the Nimbus look and feel if it is installed; any failure is logged and the
        // default look stays.
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Institution_expiry.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Institution_expiry.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Institution_expiry.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Institution_expiry.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is built and shown on the event dispatch thread, where Swing
                // components are meant to be created.
                new Institution_expiry().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify

    private JButton jButton1;
    private JButton jButton8;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    /**
     * The date picker holds the expiry date; it is editable only while the Updated Expiry Date box
     * is ticked.
     */
    private com.toedter.calendar.JDateChooser jDateChooser1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    /**
     * The institution combo, with the placeholder at index 0 and institution names in glbObj list
     * order after it.
     */
    private JComboBox jComboBox9;
    private JTextField jTextField2;
    private JLabel jLabel5;
    /**
     * The city combo, with two fixed entries first and city names after them in cityid_lst order.
     */
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel10;
    // End of variables declaration
}
