/*
 * A Swing window for managing delivery verticals. It loads verticals and cities into two combo
 * boxes, lists the categories of the chosen vertical in jTable1 and its shops in jTable2, and
 * inserts, updates or deletes categories, cities and shops by passing SQL text to the shared
 * deployment object. Each load handler puts a query in deployment.glbObj.tlvStr2, calls
 * get_generic_ex, checks log.error_code and copies column lists out of genMap into fields whose
 * positions line up with combo box entries or table rows. Write handlers read those fields by
 * selected index, so the matching load button must have run before any edit, delete, import or
 * image step, and most write handlers then call doClick on a load button to refresh the view.
 * Other buttons build an Excel template, import item names from one as a file of insert
 * statements, render an HTML firm list, or switch to another window.
 */
package zalraro;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import jxl.write.WriteException;

import trueguidedeploymentlib.ZalraRoLib;

public class VERTICAL_SETUP extends javax.swing.JFrame {

/**
 * Taken from the static Login.deployment when the frame is built, so this window uses the same
 * object and glbObj as the login screen. Every query, upload and report below goes through it, and
 * each handler reads genMap right after its own get_generic_ex call, before any other call on
 * deployment.
 */
public  ZalraRoLib deployment = Login.deployment;
  /**
   * Parallel lists copied from genMap. verticals_lst and verticals_no_lst hold the name and type
   * of each vertical in query order, so vertical i sits at jComboBox1 index i+1. Categories_ids
   * and Categories line up with jTable1 rows. Each stays null until its load button has run.
   */
  private List verticals_lst=null,verticals_no_lst=null,Cat_lst=null,Catid_lst=null,Categories_ids=null,Categories=null;
/**
 * hid_lst, hname_lst, hlat_lst and hlong_lst line up with jTable2 rows after LOAD SHOP. Latitude
 * and longitude are kept in radians, as the query returns them.
 */
private List hid_lst=null,hname_lst=null,hlat_lst=null,hlong_lst=null,userid_lst=null,username_lst=null,mobno_lst=null;
/**
 * cityid_lst and cityname_lst come from LOAD CITY and line up with jComboBox2 from index 2 onward,
 * behind the two fixed entries. city_id_lst and city_lst are the city columns of the last shop
 * query.
 */
private List pswd_lst=null,adhar_lst=null,cityid_lst=null,cityname_lst=null,city_lst=null,city_id_lst=null;
/**
 * Result columns of the firm-list query, read only while that report is built.
 */
private List hid_lst1=null,hname_lst1=null,owner_lst=null,contact_lst=null,status=null,city_lst1=null;
/**
 * Set by the import handler to the selected jTable1 row, then used to pick the category id for
 * every imported item.
 */
private int row=0;
    
    public VERTICAL_SETUP() {
        initComponents();
        // The new-city field and its button stay off until the user clicks the combo while its
        // add-new entry is selected. LOAD CITY turns them off again.
        jTextField2.setEnabled(false); jButton6.setEnabled(false);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel2 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jTextField1 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jTextField4 = new javax.swing.JTextField();
        jTextField5 = new javax.swing.JTextField();
        jButton6 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jButton8 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        jButton14 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox<>();
        jTextField2 = new javax.swing.JTextField();
        jButton15 = new javax.swing.JButton();
        jButton16 = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel11 = new javax.swing.JLabel();
        jButton10 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jButton17 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jButton18 = new javax.swing.JButton();
        jButton13 = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();

        // Closing this window ends the whole application, not only this frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // All placement uses absolute x, y, width and height constraints. A width or height of -1
        // lets the component take its preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel2.setBackground(new java.awt.Color(0, 200, 153));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(0, 153, 153));
        jPanel1.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createMatteBorder(2, 2, 2, 2, new java.awt.Color(0, 0, 0)), javax.swing.BorderFactory.createBevelBorder(0, new java.awt.Color(0, 102, 102), new java.awt.Color(0, 0, 0), new java.awt.Color(0, 102, 102), new java.awt.Color(0, 153, 153)))); // NOI18N
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton2.setText("DELETE CATEGORY");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 90, 160, 30));

        jLabel3.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel3.setText("SELECT VERTICAL");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 130, 30));

        jLabel5.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel5.setText("ADD CATEGORY");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 130, 30));

        jButton1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton1.setText("LOAD VERTICAL");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10, 150, 30));

        jComboBox1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // Starts with only the placeholder. LOAD VERTICAL refills it with SELECT at index 0
        // followed by one entry per vertical, which is why handlers subtract 1 from the selected
        // index.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECT" }));
        jComboBox1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jComboBox1MouseClicked(evt);
            }
        });
        jPanel1.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, 160, 30));
        jPanel1.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 50, 150, 30));

        jButton3.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton3.setText("ADD CATEGORY");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 50, 160, 30));

        jTable1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Vertical's"
            }
        ) {
            // A single false entry, so no category cell can be edited. The column header is
            // rewritten to the vertical name on each category load.
            boolean[] canEdit = new boolean [] {
                false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 460, 520));

        jButton4.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton4.setText("LOAD CAT'S");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 120, 30));

        jButton5.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton5.setText("UPDATE CAT NAME");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 90, -1, 30));

        jPanel3.setBackground(new java.awt.Color(0, 204, 204));
        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder(0, new java.awt.Color(255, 255, 51), new java.awt.Color(255, 0, 51)));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel6.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(0, 0, 102));
        jLabel6.setText("H.LAT:");
        jPanel3.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 90, 50, 30));

        jLabel7.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(0, 0, 102));
        jLabel7.setText("H.LONG:");
        jPanel3.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 90, 60, 30));
        // jTextField3 holds the shop name, jTextField5 sits after the H.LAT label and jTextField4
        // after H.LONG. Both coordinates are typed in degrees.
        jPanel3.add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 90, 270, 30));
        jPanel3.add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 90, 180, 30));
        jPanel3.add(jTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 90, 180, 30));

        jButton6.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton6.setText("ADD NEW CITY");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 130, -1, 30));

        jButton7.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton7.setText("LOAD SHOP");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 170, 120, -1));

        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SHOP NAME", "SHOP LATITUDE", "SHOP LONGITUDE", "City"
            }
        ) {
            // Only the City column is editable, but no handler reads table cells. Updates take the
            // city from jComboBox2 and every other value from the stored lists and the text
            // fields.
            boolean[] canEdit = new boolean [] {
                false, false, false, true
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable2MouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(jTable2);

        jPanel3.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 840, 430));

        jButton8.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton8.setText("DELETE SHOP");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 170, 130, -1));

        jButton9.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton9.setText("UPDATE SHOP INFO");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 170, 170, -1));

        jLabel10.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(0, 0, 102));
        jLabel10.setText("Menu Creation using excel sheet");
        jPanel3.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 210, 30));

        jButton14.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton14.setText("LOAD CITY");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 130, 30));

        jComboBox2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // Like jComboBox1 but with two fixed leading entries, where index 1 is the add-new choice.
        // LOAD CITY rebuilds the list and keeps two entries in front, so city i lands at index
        // i+2.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "-SELECT-", "ADD NEW" }));
        jComboBox2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jComboBox2MouseClicked(evt);
            }
        });
        jPanel3.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 130, 210, 30));
        jPanel3.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 220, 30));

        jButton15.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton15.setText("CREATE SHOP");
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, -1, -1));

        jButton16.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton16.setText("Manage USER");
        jButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 30, 120, 30));
        jPanel3.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 80, 860, 10));

        jLabel11.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(0, 0, 102));
        jLabel11.setText("Shop Name: ");
        jPanel3.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 80, 30));

        jButton10.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton10.setText("Import Excel Sheet");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 30, 160, 30));

        jButton11.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton11.setText("Create Excel Sheet");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 160, 30));

        jButton17.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton17.setText("Get Firm List");
        jButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 170, 120, -1));

        jButton12.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton12.setText("Manage Item");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 30, -1, 30));

        jButton18.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton18.setText("SHOP IMAGE");
        jButton18.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton18, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 170, 120, -1));

        jButton13.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton13.setText("CREATE HOSPITAL");
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 30, 170, 30));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 10, 860, 640));

        jPanel2.add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 1350, 660));

        // getResource returns null when the image is absent, and the ImageIcon constructor then
        // throws, so the frame cannot be built without it.
        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel4MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 50, 50));

        jLabel2.setFont(new java.awt.Font("Times New Roman", 1, 24)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("VERTICAL SETUP");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 0, 210, 40));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 1, 1370, 760));

        pack();
    }

    /**
     * Back arrow: creates a Dep_wellcome, makes it visible and hides this frame. The frame is
     * hidden rather than disposed, so its loaded lists stay in memory.
     */
    private void jLabel4MouseClicked(MouseEvent evt) {
    Dep_wellcome c=new Dep_wellcome();
    c.setVisible(true);
    this.setVisible(false);
    }
/**
 * Loads all verticals. Column 1 (verticle) goes to verticals_lst for display, and column 2 (type)
 * goes to verticals_no_lst, the value that every other query filters on.
 */
private void jButton1ActionPerformed(ActionEvent evt) {
deployment.glbObj.tlvStr2="select verticle,type from trueguide.pdeliveryverticles "; 
deployment.get_generic_ex("");
// Code 101 is reported as no connection and code 2 as no data. Both end the handler before the
// combo is touched, so any earlier list stays in place.
if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"NO INTERNET Connection");return;}
if(deployment.log.error_code==2) {JOptionPane.showMessageDialog(null,"Data not found");return;}
verticals_no_lst=null;
verticals_lst=null;
verticals_lst=deployment.glbObj.genMap.get("1");
verticals_no_lst=deployment.glbObj.genMap.get("2");
System.out.println("Verticals===="+verticals_lst+"\n Vertical no===="+verticals_no_lst);

// Rebuilds the combo so that index 0 is SELECT and vertical i is at index i+1. With three
// verticals the indices run 0 to 3, and index 2 maps to list position 1.
jComboBox1.removeAllItems(); jComboBox1.addItem("SELECT");
 for(int i=0;i<verticals_lst.size();i++)
  {
  jComboBox1.addItem(verticals_lst.get(i).toString());
  }

}

/**
 * Adds a category under the selected vertical. Example: with SELECT at 0 and the second vertical
 * chosen, ind is 2 and vtype is verticals_no_lst.get(1).
 */
private void jButton3ActionPerformed(ActionEvent evt) {
 int ind=jComboBox1.getSelectedIndex();
if(ind<=0){JOptionPane.showMessageDialog(null,"Please select the Vertical");return;}
String vtype=verticals_no_lst.get(ind-1).toString();
String cat=jTextField1.getText().toString().trim();
if(cat.equalsIgnoreCase("")){JOptionPane.showMessageDialog(null,"Please Enter the Category");return;}
// Doubling each single quote keeps a name such as O'Neil inside the SQL string literal, written as
// O''Neil.
String q="insert into trueguide.pfoodcategorytbl (category,vtype) values ('"+cat.replace("'","''")+"','"+vtype+"') ;";
deployment.non_select(q);
if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"NO INTERNET Connection");return;}
// Only code 0 shows the success message. Any other code except 101 shows nothing, and the field is
// still cleared and the list reloaded.
if(deployment.log.error_code==0){JOptionPane.showMessageDialog(null,"Category inserted Sucessfull");}

jTextField1.setText("");
// Reloads the category table through the LOAD CAT'S handler, which needs the same vertical still
// selected.
jButton4.doClick();

}

/**
 * Lists the categories of the selected vertical. categoryid goes to Categories_ids and category
 * goes to Categories, so row r of jTable1 maps to index r in both lists.
 */
private void jButton4ActionPerformed(ActionEvent evt) {jTable1.removeAll();
 int ind=jComboBox1.getSelectedIndex();
if(ind<=0){JOptionPane.showMessageDialog(null,"Please select the Vertical");return;}
String type=verticals_no_lst.get(ind-1).toString();


// type is the second column of the vertical query, the same value the add handler stores in
// pfoodcategorytbl.vtype.
deployment.glbObj.tlvStr2="select categoryid,category from trueguide.pfoodcategorytbl where vtype='"+type+"' "; 
deployment.get_generic_ex("");
if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"NO INTERNET Connection");return;}
if(deployment.log.error_code==2) {((DefaultTableModel) jTable1.getModel()).setRowCount(0);JOptionPane.showMessageDialog(null,"Data not found");return;}
Categories=null;Categories_ids=null;
Categories_ids=deployment.glbObj.genMap.get("1");
Categories=deployment.glbObj.genMap.get("2");
System.out.println("cat ids==="+Categories_ids+"\nCategories==="+Categories);

DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
// Old rows are removed from the model one at a time before the new ones are added, so the table
// never mixes two verticals.
while (model.getRowCount() > 0) {model.removeRow(0);}

// Renames the single column header after the chosen vertical, giving a header of the form
// <vertical> CATEGORIES.
jTable1.getColumnModel().getColumn(0).setHeaderValue(jComboBox1.getSelectedItem().toString()+ " CATEGORIES");


 for(int i=0;i<Categories.size();i++)
  {
 model.addRow(new Object[]{Categories.get(i).toString()});
  }
}

/**
 * Deletes the category in the selected jTable1 row by its id and reloads the list on success. The
 * table has no row sorter, so the selected view row equals the list index.
 */
private void jButton2ActionPerformed(ActionEvent evt) {
 int row=jTable1.getSelectedRow();
if(row<0){JOptionPane.showMessageDialog(null,"Please Select the Head");return;}
String cat_id=Categories_ids.get(row).toString();

 
String q="delete from trueguide.pfoodcategorytbl where categoryid='"+cat_id+"' ;";

deployment.non_select(q);
if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"No Internet Connection... Please Check the Internet Connection!!!");return;}
if(deployment.log.error_code==0){JOptionPane.showMessageDialog(null,"Category Deleted Sucessfully");jButton4.doClick();}

}

/**
 * Renames the selected category to the text in jTextField1. Clicking a row first copies its
 * current name into that field, so the usual flow is click, edit, update.
 */
private void jButton5ActionPerformed(ActionEvent evt) {
int row=jTable1.getSelectedRow();
if(row<0){JOptionPane.showMessageDialog(null,"Please Select the Head");return;}
String cat_id=Categories_ids.get(row).toString();

String cat=jTextField1.getText().toString().trim();
if(cat.equalsIgnoreCase("")){JOptionPane.showMessageDialog(null,"Please Enter the Category");return;}

 // The new name is quote-doubled like the insert. Only the category column changes, so the row
 // keeps its id and vertical.
 String q="update trueguide.pfoodcategorytbl set category='"+cat.replace("'","''")+"' where categoryid='"+cat_id+"' ;";
deployment.non_select(q);
if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"No Internet Connection... Please Check the Internet Connection!!!");return;}
if(deployment.log.error_code==0){JOptionPane.showMessageDialog(null,"Category Name Updated Sucessfully Sucessfully");jButton4.doClick();}
}

/**
 * Copies the clicked category name into jTextField1, which the add and rename handlers both read.
 */
private void jTable1MouseClicked(MouseEvent evt) {
int row=jTable1.getSelectedRow();
if(row<0){JOptionPane.showMessageDialog(null,"Please Select the Category from table");return;}
jTextField1.setText(Categories.get(row).toString());
}

/**
 * Inserts a city typed into jTextField2. The field is only enabled once the add-new entry has been
 * picked, and only the name column is supplied.
 */
private void jButton6ActionPerformed(ActionEvent evt) {
String city="";
city=jTextField2.getText().toString().trim();
if(city.equalsIgnoreCase("")){JOptionPane.showMessageDialog(null,"Please Enter CITY Name");return;}

String q="insert into trueguide.pdscitytbl (cityname) values ('"+city.replace("'","''")+"') ;";
deployment.non_select(q);
if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"NO INTERNET Connection");return;}
if(deployment.log.error_code==0){JOptionPane.showMessageDialog(null,"NEW CITY INSERTED SUCESSFULLY");}

jTextField2.setText("");
// Reloading the cities rebuilds jComboBox2 with the new name and turns the field and button off
// again.
jButton14.doClick();
}

/**
 * Fires on a mouse click on the combo box itself, not on a change of selection.
 */
private void jComboBox1MouseClicked(MouseEvent evt) {
 jTable1.removeAll();
}

/**
 * Lists the shops of the selected vertical, optionally limited to one city. With cind 0 or 1 no
 * city filter is added, and with cind 4 the filter uses cityid_lst.get(2). The six result columns
 * fill hid_lst through city_lst in select order.
 */
private void jButton7ActionPerformed(ActionEvent evt) {jTable1.removeAll();
  String fltr="";
 String cityid="";
int cind=jComboBox2.getSelectedIndex();
if(cind<=1){fltr="";}else{
cityid=cityid_lst.get(cind-2).toString();fltr=" and cityid='"+cityid+"' ";}
 
 int ind=jComboBox1.getSelectedIndex();
if(ind<=0){JOptionPane.showMessageDialog(null,"Please select the Vertical");return;}
String type=verticals_no_lst.get(ind-1).toString();
// fltr either is empty or begins with " and ", so appending it after the vtype condition leaves a
// complete query in both cases.
deployment.glbObj.tlvStr2="select hid,hname,hlat,hlong,cityid,city from trueguide.photeltbl where vtype='"+type+"'"+fltr+""; 
deployment.get_generic_ex("");
if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"NO INTERNET Connection");return;}
if(deployment.log.error_code==2) {((DefaultTableModel) jTable2.getModel()).setRowCount(0);JOptionPane.showMessageDialog(null,"Data not found");return;}

city_id_lst=null;city_lst=null;hlong_lst=null;hlat_lst=null;hname_lst=null;hid_lst=null;
hid_lst=deployment.glbObj.genMap.get("1");
hname_lst=deployment.glbObj.genMap.get("2");
hlat_lst=deployment.glbObj.genMap.get("3");
hlong_lst=deployment.glbObj.genMap.get("4");
city_id_lst=deployment.glbObj.genMap.get("5");
city_lst=deployment.glbObj.genMap.get("6");
 
System.out.println("cat ids==="+Categories_ids+"\nCategories==="+Categories);

DefaultTableModel model1 = (DefaultTableModel) jTable2.getModel();
while (model1.getRowCount() > 0) {model1.removeRow(0);}

 for(int i=0;i<hid_lst.size();i++)
  {
 // Row i shows entry i of four parallel lists. Latitude and longitude appear as stored, in
 // radians, and only the edit fields convert them to degrees.
 model1.addRow(new Object[]{hname_lst.get(i).toString(),hlat_lst.get(i).toString(),hlong_lst.get(i).toString(),city_lst.get(i).toString()});
  }
}

/**
 * Fills the edit fields from the clicked shop row. Example: a stored latitude of 0.2181661565
 * becomes about 12.5 in jTextField5.
 */
private void jTable2MouseClicked(MouseEvent evt) {
int row=jTable2.getSelectedRow();
if(row<0){JOptionPane.showMessageDialog(null,"Please Select the Hotel from table");return;}
jTextField3.setText(hname_lst.get(row).toString());

// coordinates are stored in radians and shown in degrees
String shop_lat=String.valueOf(Math.toDegrees(Double.parseDouble(hlat_lst.get(row).toString())));
jTextField5.setText(shop_lat);

String shop_long=String.valueOf(Math.toDegrees(Double.parseDouble(hlong_lst.get(row).toString())));
jTextField4.setText(shop_long);

}

/**
 * Deletes the selected shop by hid and reloads the shop table afterwards, whatever the result code
 * was.
 */
private void jButton8ActionPerformed(ActionEvent evt) {
int row=jTable2.getSelectedRow();
if(row<0){JOptionPane.showMessageDialog(null,"Please Select the Hotel from table");return;}

String hid=hid_lst.get(row).toString();
String q="delete from trueguide.photeltbl where hid='"+hid+"';";
deployment.non_select(q);
if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"NO INTERNET Connection");return;}
if(deployment.log.error_code==0){JOptionPane.showMessageDialog(null,"Shop Deleted Sucessfull");}
jButton7.doClick();
}

/**
 * Updates the selected shop from the edit fields and the city chosen in jComboBox2, which must be
 * a real city at index 2 or above.
 */
private void jButton9ActionPerformed(ActionEvent evt) {
int row=jTable2.getSelectedRow();
if(row<0){JOptionPane.showMessageDialog(null,"Please Select the Hotel from table");return;}

String shop_name=jTextField3.getText().toString().trim();
if(shop_name.equalsIgnoreCase("")){JOptionPane.showMessageDialog(null,"Please Enter the Shop Name");return;}

String shop_lat=jTextField5.getText().toString().trim();
if(shop_lat.equalsIgnoreCase("")){JOptionPane.showMessageDialog(null,"Please Enter the Shop Lattitude");return;}

String shop_long=jTextField4.getText().toString().trim();
if(shop_long.equalsIgnoreCase("")){JOptionPane.showMessageDialog(null,"Please Enter the Shop Longitude");return;}

// Typed degrees go back to radians before saving, the reverse of jTable2MouseClicked: 12.5 becomes
// about 0.2181661565. Text that is not a number makes parseDouble throw NumberFormatException out
// of the handler.
shop_lat=String.valueOf(Math.toRadians(Double.parseDouble(shop_lat)));
shop_long=String.valueOf(Math.toRadians(Double.parseDouble(shop_long)));

String hid=hid_lst.get(row).toString();
int cind=jComboBox2.getSelectedIndex();
if(cind<=1){JOptionPane.showMessageDialog(null,"Please Select The City");return;}
 String city="";
 String cityid="";
 
// City entries start at combo index 2, so index 2 maps to list position 0. Both the id and the
// name are written into the shop row.
cityid=cityid_lst.get(cind-2).toString();
 city=cityname_lst.get(cind-2).toString();




 // Name and city are quote-doubled, and the coordinates are the radian strings computed above.
 String q="update trueguide.photeltbl set hname='"+shop_name.replace("'","''")+"',hlat='"+shop_lat+"',hlong='"+shop_long+"',city='"+city.replace("'","''")+"',cityid='"+cityid+"' where hid='"+hid+"' ;";
deployment.non_select(q);
if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"NO INTERNET Connection");return;}
if(deployment.log.error_code==0){JOptionPane.showMessageDialog(null,"Shop Information Updated Sucessfull");}
// Clears the edit fields and reloads jTable2 whatever the result code, so the new values appear
// only if the update took effect.
jTextField3.setText("");jTextField4.setText("");jTextField5.setText("");
jButton7.doClick();
}

/**
 * Creates a shop in the selected vertical. The checks run in the order vertical, name, latitude,
 * longitude, city, and each failure shows a message and stops before any query. hid is not part of
 * the insert.
 */
private void jButton15ActionPerformed(ActionEvent evt) {
int ind=jComboBox1.getSelectedIndex();
if(ind<=0){JOptionPane.showMessageDialog(null,"Please select the Vertical");return;}
String vtype=verticals_no_lst.get(ind-1).toString();


String shop_name=jTextField3.getText().toString().trim();
if(shop_name.equalsIgnoreCase("")){JOptionPane.showMessageDialog(null,"Please Enter the Shop Name");return;}

String shop_lat=jTextField5.getText().toString().trim();
if(shop_lat.equalsIgnoreCase("")){JOptionPane.showMessageDialog(null,"Please Enter the Shop Name");return;}

// Latitude is converted right after its check, so a non-numeric value throws before the longitude
// is read.
shop_lat=String.valueOf(Math.toRadians(Double.parseDouble(shop_lat)));

String shop_long=jTextField4.getText().toString().trim();
if(shop_long.equalsIgnoreCase("")){JOptionPane.showMessageDialog(null,"Please Enter the Shop Name");return;}

shop_long=String.valueOf(Math.toRadians(Double.parseDouble(shop_long)));

 int cind=jComboBox2.getSelectedIndex();
if(cind<=1){JOptionPane.showMessageDialog(null,"Please Select The City");return;}
 String cityid="";
  String city="";
cityid=cityid_lst.get(cind-2).toString();
  city=cityname_lst.get(cind-2).toString();

String q="insert into trueguide.photeltbl (hname,hlat,hlong,vtype,cityid,city) values ('"+shop_name.replace("'","''")+"','"+shop_lat+"','"+shop_long+"','"+vtype+"','"+cityid+"','"+city.replace("'","''")+"') ;";
deployment.non_select(q);
if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"NO INTERNET Connection");return;}
if(deployment.log.error_code==0){JOptionPane.showMessageDialog(null,"Shop Created Sucessfull");}

// Clears the form and reloads the shop list, which uses the vertical and city filter currently
// selected.
jTextField3.setText("");jTextField4.setText("");jTextField5.setText("");
jButton7.doClick();
}

/**
 * Enables the new-city input when the combo shows index 1 at the moment of a mouse click. Choosing
 * that entry with the keyboard does not trigger this.
 */
private void jComboBox2MouseClicked(MouseEvent evt) {
 if(jComboBox2.getSelectedIndex()==1){jTextField2.setEnabled(true); jButton6.setEnabled(true);}
}

/**
 * Loads all cities. The field and button are disabled first, even if the query then fails.
 */
private void jButton14ActionPerformed(ActionEvent evt) {
 jTextField2.setEnabled(false); jButton6.setEnabled(false);
 
 
deployment.glbObj.tlvStr2="select cityid,cityname from trueguide.pdscitytbl "; 
deployment.get_generic_ex("");
if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"NO INTERNET Connection");return;}
if(deployment.log.error_code==2) {JOptionPane.showMessageDialog(null,"Data not found");return;}
cityname_lst=null;cityid_lst=null;
cityid_lst=deployment.glbObj.genMap.get("1");
cityname_lst=deployment.glbObj.genMap.get("2");

// The two fixed entries come first, so city i is at index i+2. With five cities the combo holds
// seven items, and index 6 maps to cityname_lst.get(4).
jComboBox2.removeAllItems(); jComboBox2.addItem("SELECT");jComboBox2.addItem("ADD NEW CITY");
 for(int i=0;i<cityid_lst.size();i++)
  {
  jComboBox2.addItem(cityname_lst.get(i).toString());
  }


}

/**
 * Creates a VERTICAL_USER_SETUP, makes it visible and hides this frame.
 */
private void jButton16ActionPerformed(ActionEvent evt) {
    VERTICAL_USER_SETUP c=new VERTICAL_USER_SETUP();
    c.setVisible(true);
    this.setVisible(false);
}

/**
 * Writes an empty Excel template whose only header is 1_ItemName, the same name the import handler
 * reads back with getListByName. A category row must be selected first, and the save dialog
 * suggests Menu_Items.xls.
 */
private void jButton11ActionPerformed(ActionEvent evt) {
int row=jTable1.getSelectedRow();
if(row<0){JOptionPane.showMessageDialog(null,"Please Select the Category from table");return;}

   JFileChooser fileChooser = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter("Excel File Templates of TrueGuide", "xls", "Excels");
    fileChooser.setFileFilter(filter);
    fileChooser.setSelectedFile(new File("Menu_Items.xls"));
    if(fileChooser.showSaveDialog(this)!=JFileChooser.APPROVE_OPTION)return;
    String excelfile_tosave=fileChooser.getSelectedFile().getAbsolutePath();
    deployment.log.println("excelfile_tosave====="+excelfile_tosave);

    
String[] hdr=null;

hdr=new String[1];
hdr[0]="1_ItemName";


// createExcelHeader turns the header array into the map that exportToExcel writes. Both checked
// exception types are logged and end the handler with the same message.
Map<String,List> createExcelHeader=deployment.excel.createExcelHeader(hdr);
try {
deployment.excel.exportToExcel(excelfile_tosave, createExcelHeader);
} catch (IOException ex) {
 Logger.getLogger(VERTICAL_SETUP.class.getName()).log(Level.SEVERE, null, ex);
 JOptionPane.showMessageDialog(null,"Something Went Wrong");return;
} catch (WriteException ex) {
 Logger.getLogger(VERTICAL_SETUP.class.getName()).log(Level.SEVERE, null, ex);
 JOptionPane.showMessageDialog(null,"Something Went Wrong");return;
}
JOptionPane.showMessageDialog(null,"Excel Sheet created successfully!!!");

}

/**
 * Imports item names from a chosen Excel file into the category selected in jTable1. It writes one
 * insert per item into a local upload.txt, which is then handed to deployment.upload_and_exec, and
 * the resulting error code decides the message.
 */
private void jButton10ActionPerformed(ActionEvent evt) {
row=jTable1.getSelectedRow();
if(row<0){JOptionPane.showMessageDialog(null,"Please Select the Category from table");return;}

  JFileChooser fileChooser = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter("Excel File Templates of TrueGuide", "xls", "Excels");
    fileChooser.setFileFilter(filter);
    if(fileChooser.showOpenDialog(this)!=JFileChooser.APPROVE_OPTION)return;
    String excelfile_path=fileChooser.getSelectedFile().getAbsolutePath();
    deployment.log.println("excelfile_path======="+excelfile_path);
Map<String,List> readExcelMap=deployment.excel.readExcel(excelfile_path);

List itemname_lst=deployment.excel.getListByName(readExcelMap,"1_ItemName");
 System.out.println("items====="+itemname_lst);

 String fileUpload = "upload.txt";
OutputStream os = null;
  try {
 File f = new File(fileUpload);
 // Any upload.txt left from an earlier import is deleted first, so the file holds only this run's
 // statements.
 if(f.exists())f.delete();
 os = new FileOutputStream(f);
 
 String q="";
String item="";
String key="";
String catid="";

    for(int i=0;i<itemname_lst.size();i++){
       // Example: category id 7 and a cell ' masala tea ' give the item MASALA TEA and the key
       // 7_MASALA TEA. The key is built after quote doubling, so it carries doubled quotes as
       // well.
       item=itemname_lst.get(i).toString().trim().toUpperCase().replace("'","''");
    catid=Categories_ids.get(row).toString();
    
    
    key=catid+"_"+item;
    
    // Statements are written back to back with no newline, each ending in a semicolon and a space.
    q="insert into trueguide.pitemtbl (itemname,catid,key) values ('"+item+"','"+catid+"','"+key+"'); ";
     // The statement is written as UTF-8, the encoding upload_and_exec reads it back in.
     byte[] bytes = q.getBytes("UTF-8");
      System.out.println("q-->"+q+" bytes="+bytes.length+" Q="+q.length());

     os.write(bytes);
  }
  
  } catch (IOException e) {
   // On a write failure the handler returns, and the finally block still closes the stream before
   // that return completes.
   e.printStackTrace();
   JOptionPane.showMessageDialog(null,"Something Went Wrong");return;
  }
  finally {
  try { 
   if(os!=null)os.close();
  } catch (IOException e) {
   e.printStackTrace();
  }
  }
  // Runs only after the stream is closed, so the complete file is on disk when it is passed on.
  deployment.upload_and_exec(fileUpload);
if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"No Internet Connection... Please Check the Internet Connection!!!");return;}
// Codes 0 and 8 both count as success here.
if(deployment.log.error_code==0||deployment.log.error_code==8){
JOptionPane.showMessageDialog(null," Excel Sheet Imported Successfully... ");return;
}
else{
 int line=0;
 String msg="Excel Sheet format Error ";
 System.out.println("admin.log.error_code="+deployment.log.error_code);
 line=deployment.log.error_code/9;
 msg=msg+" Line Number="+line;
 
 JOptionPane.showMessageDialog(null,msg);return;
}
  
}

/**
 * Builds an HTML report of the shops in the selected vertical, optionally for one city, joining
 * each shop to its user through thmtbl. Only shops with matching thmtbl and tusertbl rows appear.
 * Unlike the other loaders, any code other than 0, 2 or 101 also stops here.
 */
private void jButton17ActionPerformed(ActionEvent evt) {

  String fltr="";
 String cityid="";
int cind=jComboBox2.getSelectedIndex();
if(cind<=1){fltr="";}else{
// The cityid condition names photeltbl explicitly because three tables take part in the join.
cityid=cityid_lst.get(cind-2).toString();fltr=" and photeltbl.cityid='"+cityid+"' ";}
 
 int ind=jComboBox1.getSelectedIndex();
if(ind<=0){JOptionPane.showMessageDialog(null,"Please select the Vertical");return;}
String type=verticals_no_lst.get(ind-1).toString();
deployment.glbObj.tlvStr2="select photeltbl.hid,hname,usrname,contactno,photeltbl.status,photeltbl.city from trueguide.photeltbl,trueguide.tusertbl,trueguide.thmtbl where tusertbl.usrid=thmtbl.usrid and photeltbl.hid=thmtbl.hid and photeltbl.vtype='"+type+"' "+fltr+""; 
deployment.get_generic_ex("");
if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"NO INTERNET Connection");return;}
if(deployment.log.error_code==2) {JOptionPane.showMessageDialog(null,"Data not found");return;}
if(deployment.log.error_code!=0){JOptionPane.showMessageDialog(null,"Something Went Wrong");return;}

city_lst1=null;status=null;contact_lst=null;owner_lst=null;hname_lst1=null;hid_lst1=null;
hid_lst1=deployment.glbObj.genMap.get("1");
hname_lst1=deployment.glbObj.genMap.get("2");
owner_lst=deployment.glbObj.genMap.get("3");
contact_lst=deployment.glbObj.genMap.get("4");
status=deployment.glbObj.genMap.get("5");
city_lst1=deployment.glbObj.genMap.get("6");

String tableStr="";
 
tableStr ="<br><br><center><h2>LIST OF FIRMS </h2></center><br><br><table align=\"center\"  style=\"width:100%\" border=\"1\">\n"+
  "  <tr>\n"+
   "    <th>FIRM NAME</th>\n"+
   "    <th>OWNER NAME</th>\n"+
  "    <th>CONTACT NUMBER</th>\n"+
   "    <th>STATUS</th>\n"+
   "    <th>CITY</th>\n"+
   
  "  </tr>";

// Status 0 prints Inactive and 1 prints Active, while any other value leaves the cell empty.
// Database text passes through escapeHtml, so a firm named A&B appears as A&amp;B in the source.
for(int i=0;i<hid_lst1.size();i++){
String stat="";
String s="";
 stat=status.get(i).toString();
if(stat.equalsIgnoreCase("0")){s="Inactive";}
if(stat.equalsIgnoreCase("1")){s="Active";}

tableStr=tableStr+"<tr><td>"+escapeHtml(hname_lst1.get(i).toString())+"</td><td>"+escapeHtml(owner_lst.get(i).toString())+"</td><td>"+escapeHtml(contact_lst.get(i).toString())+"</td><td>"+s+"</td><td>"+escapeHtml(city_lst1.get(i).toString())+"</td></tr>";
 
}

tableStr=tableStr+"<br><br></table><br>";

// The file name and the folder ./Hotel_list, set on the shared glbObj, are passed to createReport.
// The same folder plus file name then goes to a new HtmlEditorKitTest, so the two must agree.
String fileName = "hotel_List.html";
deployment.glbObj.filepath="./Hotel_list";
deployment.createReport(tableStr, fileName);
try {
 new HtmlEditorKitTest(deployment.glbObj.filepath+"/"+fileName);
 
} catch (URISyntaxException ex) {
 // A URISyntaxException is only logged, and no message is shown.
 Logger.getLogger(VERTICAL_SETUP.class.getName()).log(Level.SEVERE, null, ex);
}
}

/**
 * Replaces the five HTML-special characters with entities. For example, Tom & Jerry's becomes Tom
 * &amp; Jerry&#39;s. A null argument throws NullPointerException at text.length().
 */
private static String escapeHtml(String text) {
    // The capacity starts at the input length, and each escaped character adds up to five more
    // characters.
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
        char c = text.charAt(i);
        switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
        }
    }
    return sb.toString();
}

/**
 * Creates a VERTICAL_ITEMS_SETUP, makes it visible and hides this frame.
 */
private void jButton12ActionPerformed(ActionEvent evt) {
    VERTICAL_ITEMS_SETUP c=new VERTICAL_ITEMS_SETUP();
    c.setVisible(true);
    this.setVisible(false);
}

/**
 * Sends a JPG for the selected shop to upload_file under a server path built from the vertical
 * type and hid, then sets img to 1 on that shop row. Example: type 3 and hid 40 give
 * /opt/tg/dcimgs/Bid/3/40/img.jpg.
 */
private void jButton18ActionPerformed(ActionEvent evt) {
    int ind=jComboBox1.getSelectedIndex();
if(ind<=0){JOptionPane.showMessageDialog(null,"Please select the Vertical");return;}
String type=verticals_no_lst.get(ind-1).toString();
int row=jTable2.getSelectedRow();
if(row<0){JOptionPane.showMessageDialog(null,"Please Select the Hotel from table");return;}
String  hid=hid_lst.get(row).toString();

 JFileChooser fc= new JFileChooser();
 fc.setFileFilter(new FileNameExtensionFilter("jpg File", "jpg"));
 String server_path="";
  File file=null;
 int returnVal = fc.showOpenDialog(this);

  if(returnVal == JFileChooser.APPROVE_OPTION){

   file = fc.getSelectedFile();
   server_path="/opt/tg/dcimgs/Bid/"+type+"/"+hid+"/img.jpg";
   System.out.println("server_path============= "+server_path);
    System.out.println("file.getAbsolutePath()============"+file.getAbsolutePath());

        deployment.upload_file(server_path,file.getAbsolutePath());
        // A failed upload returns before the update, so img is set to 1 only after the upload
        // reported code 0.
        if(deployment.log.error_code!=0){JOptionPane.showMessageDialog(null,"Something Went Wrong");return;}
   
  }
  // Cancelling the dialog ends here, before the update.
  if(returnVal != JFileChooser.APPROVE_OPTION){return;}
        String q="update trueguide.photeltbl set img='1' where  hid='"+hid+"' ;";
    deployment.non_select(q);
    if(deployment.log.error_code==101) {JOptionPane.showMessageDialog(null,"NO INTERNET Connection");return;}
    if(deployment.log.error_code==0){JOptionPane.showMessageDialog(null,"Image Uploaded Sucessfully");}
   
}

/**
 * Creates a hospital_SETUP, makes it visible and hides this frame.
 */
private void jButton13ActionPerformed(ActionEvent evt) {
    hospital_SETUP obj=new hospital_SETUP();
    obj.setVisible(true);
    this.setVisible(false);
}

 /**
  * Starts this frame on its own. Nimbus is used when installed, otherwise the default look stays,
  * and any look-and-feel failure is only logged.
  */
 public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(VERTICAL_SETUP.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(VERTICAL_SETUP.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(VERTICAL_SETUP.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(VERTICAL_SETUP.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The frame is created on the event dispatch thread, where Swing components are meant to
        // be built.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new VERTICAL_SETUP().setVisible(true);
            }
        });
    }

    /**
     * Components built in initComponents. The handlers above refer to them by these names.
     */
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton16;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton18;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;

}
