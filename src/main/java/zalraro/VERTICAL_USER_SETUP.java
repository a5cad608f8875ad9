/*
 * Builds a Swing form that assigns manager and delivery-boy user accounts to shops within a chosen
 * vertical, maintains the city and area lists used for user addresses, and sends users their login
 * details by SMS. Every database step goes through the shared deployment object: selects are
 * placed in glbObj.tlvStr2 and run by get_generic_ex, whose columns come back in glbObj.genMap
 * under the keys "1", "2", and so on, while inserts, updates and deletes go through non_select,
 * and each call leaves its outcome in log.error_code. Each load button copies the result columns
 * into parallel list fields, and the tables and combo boxes are filled in the same order, so a row
 * or combo position maps straight to a list index, with a fixed offset for the header entries.
 * Most actions therefore need a set order of clicks: load verticals and choose one, optionally
 * load and choose a city, load shops and select a shop row, choose a user type, then add, load,
 * update, delete or message users.
 */
package zalraro;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import trueguidedeploymentlib.ZalraRoLib;

import trueguidelibrary.TrueGuideLibrary;

public class VERTICAL_USER_SETUP extends javax.swing.JFrame {
 /**
  * Copied from Login.deployment when the form is constructed, so this form shares its query
  * buffer, result map and error code with every other holder of that object, and each call
  * overwrites what the previous one left there.
  */
 public ZalraRoLib deployment = Login.deployment;
 /**
     * Creates new form VERTICAL_USER_SETUP
     */
    public VERTICAL_USER_SETUP() {
        // The components must exist before any of them can be enabled or disabled, so the layout
        // is built first.
        initComponents();
        // The new-city text field and its button stay disabled until "ADD NEW" is clicked in the
        // shop-city combo, and the status combo stays disabled until DELIVERY BOY is chosen as the
        // user type.
        jTextField2.setEnabled(false);
        jButton6.setEnabled(false);
        jComboBox6.setEnabled(false);
    }
    /**
     * Filled by the vertical load: vertical names shown in the vertical combo from position 1 on,
     * and alongside them the type values that queries use as vtype. Combo position i reads list
     * index i-1, because position 0 is "SELECT".
     */
    private  List verticals_lst = null;
    private  List verticals_no_lst = null;
    private  List Cat_lst = null;
    private  List Catid_lst = null;
    private  List Categories_ids = null;
    private  List Categories = null;
    /**
     * Shop columns from the shop load, in hid order. Row i of the shop table reads index i of each
     * of these lists, and hid_lst supplies the shop id for every add, load, update and delete.
     */
    private  List hid_lst = null;
    private  List hname_lst = null;
    private  List hlat_lst = null;
    private  List hlong_lst = null;
    /**
     * User columns from the Load Users query for the selected shop, vertical and type. Row i of
     * the user table reads index i, and userid_lst supplies the id that update and delete act on.
     */
    private  List userid_lst = null;
    private  List username_lst = null;
    private  List mobno_lst = null;
    private  List pswd_lst = null;
    private  List adhar_lst = null;
    /**
     * Back the shop-filter city combo; combo position i reads index i-2, because "SELECT" and "ADD
     * NEW CITY" fill positions 0 and 1.
     */
    private  List cityid_lst = null;
    private  List cityname_lst = null;
    /**
     * A separate copy of the city list for the address city combo, read with the same offset of 2,
     * so the filter combo and the address combo can be loaded and selected independently.
     */
    private  List cityid_lst1 = null;
    private  List cityname_lst1 = null;
    /**
     * Filled only by the bulk SMS handler, one entry per user row that it returns, in query order.
     */
    private  List contactno_lst=null;
    private  List hotel_name_lst=null;
    /**
     * Back the area combo with an offset of 2, after "SELECT" and "ADD NEW AREA"; they hold only
     * the areas of the address city chosen when Load Area last succeeded.
     */
    private  List areaid_lst = null;
    private  List areaname_lst = null;
    private  List city_lst = null;
    /**
     * Raw status values of the listed users' link rows; Load Users turns "1" and "0" into labels
     * for the table.
     */
    private  List status_lst = null;
    private  List usrname_lst=null;
    private  List mobno_lst1=null;
    private  List pswd_lst1=null;
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel2 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        jButton7 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jTextField6 = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        jTextField7 = new javax.swing.JTextField();
        jTextField8 = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jButton10 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jButton13 = new javax.swing.JButton();
        jButton14 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel13 = new javax.swing.JLabel();
        jComboBox3 = new javax.swing.JComboBox<>();
        jTextField2 = new javax.swing.JTextField();
        jButton6 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jComboBox4 = new javax.swing.JComboBox<>();
        jTextField1 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jLabel14 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jTextField4 = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jTextField5 = new javax.swing.JTextField();
        jButton15 = new javax.swing.JButton();
        jComboBox5 = new javax.swing.JComboBox<>();
        jComboBox6 = new javax.swing.JComboBox<>();
        jLabel10 = new javax.swing.JLabel();
        jButton5 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();

        // Closing this window ends the whole application. Navigating back only hides the window,
        // so this setting does not apply there.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // AbsoluteLayout places every component at the fixed pixel position and size given in its
        // constraints, so moving one control means editing its constraints by hand.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel2.setBackground(new java.awt.Color(0, 200, 153));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(0, 153, 153));
        jPanel1.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createMatteBorder(2, 2, 2, 2, new java.awt.Color(0, 0, 0)), javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(0, 102, 102), new java.awt.Color(0, 0, 0), new java.awt.Color(0, 102, 102), new java.awt.Color(0, 153, 153))));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel3.setBackground(new java.awt.Color(0, 204, 204));
        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new java.awt.Color(255, 255, 51), new java.awt.Color(255, 0, 51)));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel8.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(0, 0, 102));
        jLabel8.setText("Mob: ");
        jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 460, 50, 30));

        jButton7.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton7.setText("LOAD SHOP");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 10, 130, 30));

        // The shop table is read-only. Rows are added only by the shop load, so a selected row
        // index is also an index into the shop lists.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SHOP NAME", "SHOP LATITUDE", "SHOP LONGITUDE", "CITY"
            }
        ) {
            // One flag per column, looked up by column index in isCellEditable below.
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // A click copies the shop name into the user-name field, so a new user's name starts out
        // as the shop name unless it is typed over.
        jTable2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable2MouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(jTable2);

        jPanel3.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 750, 360));
        jPanel3.add(jTextField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 420, 360, 30));

        jLabel11.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(0, 0, 102));
        jLabel11.setText("STREET");
        jPanel3.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 580, 60, 30));
        jPanel3.add(jTextField7, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 460, 210, 30));
        jPanel3.add(jTextField8, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 460, 250, 30));

        jLabel12.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(0, 0, 102));
        jLabel12.setText(" Adhar No:");
        jPanel3.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 460, 80, 30));

        // Name and Login are read-only, while Password and Status can be edited in place. Update
        // reads the password back from column 2 of this model, so an edited password is saved from
        // there.
        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                " Name", " Login", " Password", "Status"
            }
        ) {
            // The third and fourth columns, Password and Status, are the only editable ones.
            boolean[] canEdit = new boolean [] {
                false, false, true, true
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // A click copies the chosen user's name, mobile and Aadhaar number into the edit fields
        // that update and add read.
        jTable3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable3MouseClicked(evt);
            }
        });
        jScrollPane3.setViewportView(jTable3);

        jPanel3.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 110, 550, 530));

        jButton10.setFont(new java.awt.Font("Times New Roman", 1, 18)); // NOI18N
        jButton10.setText("Add USER");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 620, 130, 30));

        jButton11.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton11.setText("Update User Info");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 620, 180, 30));

        jButton12.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton12.setText("Delete User");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 620, 130, 30));

        jButton13.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton13.setText("Load Users");
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 70, 120, 30));

        jButton14.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton14.setText("LOAD CITY");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 10, 130, 30));

        jComboBox2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // These starting items are replaced when cities load. In both lists position 1 is the
        // add-new entry, which is what jComboBox2MouseClicked and every city lookup with the
        // offset of 2 rely on.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "-SELECT-", "ADD NEW" }));
        jComboBox2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jComboBox2MouseClicked(evt);
            }
        });
        jPanel3.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 10, 210, 30));

        jButton1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton1.setText("LOAD VERTICAL");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 150, 30));

        jComboBox1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // Holds only "SELECT" until verticals are loaded, so every handler that needs a vertical
        // stops with a prompt until then.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECT" }));
        jComboBox1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jComboBox1MouseClicked(evt);
            }
        });
        jPanel3.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 160, 30));

        jLabel13.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(0, 0, 102));
        jLabel13.setText("USER Name: ");
        jPanel3.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 420, 100, 30));

        jComboBox3.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // Handlers use the position as the type code: 0 means nothing chosen, 1 is manager (the
        // thmtbl link table) and 2 is delivery boy (the tdboytbl link table).
        jComboBox3.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECT", "MANAGER", "DELIVERY BOY" }));
        // Changing the type turns the status combo on or off.
        jComboBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox3ActionPerformed(evt);
            }
        });
        jPanel3.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 420, 150, 30));
        jPanel3.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 500, 220, 30));

        jButton6.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton6.setText("ADD NEW CITY");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        // A width of -1 in AbsoluteConstraints lets the button take its preferred width.
        jPanel3.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 500, -1, 30));

        jButton2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton2.setText("LOAD AREA");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 540, 130, 30));

        jComboBox4.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // Holds a single "-SELECT-" entry until Load Area runs, so before then an add-user reads
        // position 0 and stores the area as "NA" with id "-1".
        jComboBox4.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "-SELECT-"}));
        // JComboBox fires action events on selection changes made from code as well as by the
        // user, so rebuilding the list in Load Area also reaches jComboBox4ActionPerformed.
        jComboBox4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox4ActionPerformed(evt);
            }
        });
        jPanel3.add(jComboBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 540, 210, 30));
        jPanel3.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 540, 220, 30));

        jButton3.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton3.setText("ADD NEW AREA");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 540, 140, 30));

        jLabel14.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(0, 0, 102));
        jLabel14.setText("USER TYPE : ");
        jPanel3.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 420, 100, 30));
        jPanel3.add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 580, 180, 30));
        jPanel3.add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 580, 200, 30));

        jLabel15.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel15.setForeground(new java.awt.Color(0, 0, 102));
        jLabel15.setText("Land-Mark");
        jPanel3.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 580, 80, 30));

        jLabel16.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel16.setForeground(new java.awt.Color(0, 0, 102));
        jLabel16.setText("House_No");
        jPanel3.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 580, 70, 30));
        jPanel3.add(jTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 580, 120, 30));

        jButton15.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton15.setText("LOAD CITY");
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 500, 130, 30));

        jComboBox5.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // Rebuilt by the address "LOAD CITY" button; no handler acts on mouse clicks here.
        jComboBox5.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "-SELECT-", "ADD NEW"}));
        jComboBox5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jComboBox5MouseClicked(evt);
            }
        });
        jPanel3.add(jComboBox5, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 500, 210, 30));

        jComboBox6.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // Update maps position 0 (ACTIVE) to status 1 and position 1 (INACTIVE) to status 0.
        jComboBox6.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ACTIVE", "INACTIVE" }));
        jPanel3.add(jComboBox6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 460, 140, 30));

        jLabel10.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(255, 255, 255));
        jLabel10.setText("Send Login Info via SMS:");
        jPanel3.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 70, 160, 30));

        jButton5.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jButton5.setText("Send SMS");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(1070, 70, 100, 32));

        jButton4.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton4.setText("Send SMS to All");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(1180, 70, 150, 30));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1350, 660));

        jPanel2.add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 1350, 660));

        // The icon is read from the classpath, so the image must be packaged with the classes.
        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel4MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 50, 50));

        jLabel2.setFont(new java.awt.Font("Times New Roman", 1, 24)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("VERTICAL USER SETUP");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 0, 290, 40));

        // The outer panel holds the back arrow, the title and the bordered work panel, which in
        // turn holds every control.
        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 1, 1370, 760));

        // pack sizes the frame to what the absolute constraints need.
        pack();
    }// </editor-fold>                        

    /**
     * Opens a new VERTICAL_SETUP window and hides this one without disposing it, so its loaded
     * lists stay in memory.
     */
    private void jLabel4MouseClicked(java.awt.event.MouseEvent evt) {                                     
        VERTICAL_SETUP c = new VERTICAL_SETUP();
        c.setVisible(true);
        this.setVisible(false);
    }                                    

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // TO GET THE VERTICALS
        deployment.glbObj.tlvStr2="select verticle,type from trueguide.pdeliveryverticles ";
        // Runs the query held in tlvStr2. The vertical name comes back under key "1" and its type
        // under key "2".
        deployment.get_generic_ex("");
        // The code treats 101 as a lost connection and 2 as an empty result. Any other code falls
        // through to read genMap.
        if(deployment.log.error_code==101)
        {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if(deployment.log.error_code==2)
        {
            JOptionPane.showMessageDialog(null, "Data not found");
            return;
        }
        // Both lists are replaced together so that the combo rebuilt below stays aligned with
        // them.
        verticals_no_lst=null;
        verticals_lst=null;
        verticals_lst=deployment.glbObj.genMap.get("1");
        verticals_no_lst=deployment.glbObj.genMap.get("2");
        System.out.println("Verticals===="+verticals_lst+"\n Vertical no===="+verticals_no_lst);

        // The combo is rebuilt with "SELECT" at position 0 and then the names in list order. For
        // example, choosing the third name gives position 3, which reads verticals_no_lst.get(2).
        jComboBox1.removeAllItems();
        jComboBox1.addItem("SELECT");
        for(int i=0;i<verticals_lst.size();i++)
        {
            jComboBox1.addItem(verticals_lst.get(i).toString());
        }


    }                                        

    private void jComboBox1MouseClicked(java.awt.event.MouseEvent evt) {                                        

    }                                       

    /**
     * Loads the shops of the selected vertical into the shop table, optionally limited to the city
     * chosen in the shop-city combo.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        jTable2.removeAll();
        // Position 0 is "SELECT", so at least one real vertical must be chosen.
        int ind = jComboBox1.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the Vertical");
            return;
        }
        String type=verticals_no_lst.get(ind-1).toString();
        // Positions 0 and 1 ("SELECT" and the add-new entry) apply no city filter. Position 4
        // would filter on cityid_lst.get(2). Until LOAD CITY runs the combo has only two entries,
        // so the filter branch is reachable only after cityid_lst has been filled.
        int cind=jComboBox2.getSelectedIndex();
        String fltr="";
        if(cind<=1)
        {
            fltr+="";
        }
        else
        {
            String cid1=cityid_lst.get(cind-2).toString();
            fltr+="and cityid = '" + cid1 + "' ";
        }
        // The vertical type and the optional city condition are joined into one select, and
        // ordering by hid gives the table a stable row order.
        deployment.glbObj.tlvStr2="select hid,hname,hlat,hlong,city from trueguide.photeltbl where vtype='"+type+"' "+fltr+" order by hid";
        deployment.get_generic_ex("");
        if(deployment.log.error_code==101)
        {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        // On an empty result the table is cleared, which leaves no row to select while the shop
        // lists still hold the previous load.
        if(deployment.log.error_code==2)
        {
            ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
            JOptionPane.showMessageDialog(null, "Data not found");
            return;
        }
        // The five shop lists are taken from genMap together, so they share one index order.
        city_lst=null;
        hlong_lst=null;
        hlat_lst=null;
        hname_lst=null;
        hid_lst=null;
        hid_lst=deployment.glbObj.genMap.get("1");
        hname_lst=deployment.glbObj.genMap.get("2");
        hlat_lst=deployment.glbObj.genMap.get("3");
        hlong_lst=deployment.glbObj.genMap.get("4");
        city_lst=deployment.glbObj.genMap.get("5");


        System.out.println("cat ids===" + Categories_ids + "\nCategories===" + Categories);

// TO DISPLAY THE SHOPS IN JTABLE2
        DefaultTableModel model1 = (DefaultTableModel) jTable2.getModel();
        // Every old row is removed before the new ones go in, so table row i matches list index i.
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }

        // Rows are appended in list order, and no row sorter is set on the table, so the selected
        // view row is also the model and list index.
        for(int i=0;i<hid_lst.size();i++)
        {

            model1.addRow(new Object[]{hname_lst.get(i).toString(),hlat_lst.get(i).toString(),hlong_lst.get(i).toString(),city_lst.get(i).toString()});

        }

    }                                        

    /**
     * Rows come only from the shop load, so the selected row indexes hname_lst directly.
     */
    private void jTable2MouseClicked(java.awt.event.MouseEvent evt) {                                     
        int row = jTable2.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Hotel from table");
            return;
        }
        jTextField6.setText(hname_lst.get(row).toString());

    }                                    

    /**
     * Adds a user to the selected shop and vertical. The mobile number is looked up first: if no
     * user has it, a new user row is inserted with a random password and then linked; if one
     * exists, that user is linked. The user type decides whether the link goes into the manager
     * table or the delivery-boy table.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        String username = "";
        String mobno = "";
        String pswd = "";
        String adhar = "";
        String hid = "";
        String userid = "";
        String city = "";
        String cityid = "";
        String area= "";
        String areaid = "";
        String street = "";
        String landmark = "";
        String h_no = "";
        // The mobile number is checked before anything else because it is the key for the lookup
        // below and is also stored as the contact number.
        mobno = jTextField7.getText().toString();
        if (mobno.equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(null, "Please Enter the Manager's Mobile Number");
            return;
        }

//TO GET V TYPE
        int ind = jComboBox1.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the Vertical");
            return;
        }
        // Combo position ind reads list index ind-1, skipping "SELECT".
        String vtype = verticals_no_lst.get(ind - 1).toString();

        // The shop must be selected in the table; its row index gives the hid.
        int row = jTable2.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Hotel from table");
            return;
        }
// TO GET THE HOTEL ID   
        hid=hid_lst.get(row).toString();

//TO CHECK WHETHER A USER WITH THIS MOBILE NUMBER EXISTS
        deployment.glbObj.tlvStr2 = "select usrid from trueguide.tusertbl where mobno='" + sqlText(mobno) + "' ";
        // Looks up an existing user by the mobile number, with quotes escaped by sqlText. Code 2
        // means no user has that number, and code 0 means one was found.
        deployment.get_generic_ex("");
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        // Only this branch creates a new user. The name, Aadhaar, address and type are read only
        // here, because an existing user keeps the stored details.
        if (deployment.log.error_code == 2) {
            // The name field is filled either by a shop-table click (the shop name) or by a
            // user-table click, or it is typed in.
            username = jTextField6.getText().toString();
            if (username.equalsIgnoreCase("")) {
                JOptionPane.showMessageDialog(null, "Please Enter the Manager Name");
                return;
            }

            // Optional text fields are trimmed, and an empty one is stored as "NA".
            adhar = jTextField8.getText().toString().trim();
            if (adhar.equalsIgnoreCase("")) {
                adhar = "NA";
            }
            // Address city: positions 0 and 1 store id "-1" and name "NA". Position 3 reads
            // cityid_lst1.get(1) and cityname_lst1.get(1).
            int citind = jComboBox5.getSelectedIndex();
            if (citind <= 1) {
                cityid = "-1";
                city = "NA";
            } else {
                cityid = cityid_lst1.get(citind - 2).toString();
                city = cityname_lst1.get(citind - 2).toString();
            }
            // Area uses the same offset of 2. Before Load Area the combo has only one entry, so
            // the area is always "NA".
            int arind = jComboBox4.getSelectedIndex();
            if (arind <= 1) {
                areaid = "-1";
                area = "NA";
            } else {
                areaid = areaid_lst.get(arind - 2).toString();
                area = areaname_lst.get(arind - 2).toString();
            }
            street = jTextField3.getText().toString().trim();
            if (street.equalsIgnoreCase("")) {
                street = "NA";
            }

            landmark = jTextField4.getText().toString().trim();
            if (landmark.equalsIgnoreCase("")) {
                landmark = "NA";
            }

            h_no = jTextField5.getText().toString().trim();
            if (h_no.equalsIgnoreCase("")) {
                h_no = "NA";
            }
            // A 7-character random password is made before the type check, but nothing is written
            // unless the check passes, because the insert comes after it.
            pswd = TrueGuideLibrary.getRandomString(7);
            // The type is checked again in the existing-user branch, because this branch runs only
            // when no user was found.
            int tid = jComboBox3.getSelectedIndex();
            if (tid <= 0) {
                JOptionPane.showMessageDialog(null, "Please select the user type");
                return;
            }

// TO INSERT THE USER
            String q = "insert into trueguide.tusertbl (usrname,mobno,password,adhar,contactno,cityid,city,area,areaid,street,landmark,houseno,status) values ('" + sqlText(username) + "','" + sqlText(mobno) + "','" + sqlText(pswd) + "','" + sqlText(adhar) + "','" + sqlText(mobno) + "','" + sqlText(cityid) + "','" + sqlText(city) + "','" + sqlText(area) + "','" + sqlText(areaid) + "','" + sqlText(street) + "','" + sqlText(landmark) + "','" + sqlText(h_no) + "','1') returning usrid;";
            // The insert sets status '1' and returns the new usrid through "returning usrid",
            // which non_select passes back as its result.
            userid = deployment.non_select(q);
            // The key joins the user id, shop id and vertical type with underscores; for example
            // 57, 12 and 3 give "57_12_3". Only delivery-boy links store it.
            String key = userid + "_" + hid + "_" + vtype;
            if (deployment.log.error_code == 101) {
                JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
                return;
            }
//TO ASSIGN THE MANAGER 
            if (deployment.log.error_code == 0) {
                if (tid == 1) {
                    q = "insert into trueguide.thmtbl (usrid,hid,vtype) values ('" + userid + "','" + hid + "','" + vtype + "');";
                    deployment.non_select(q);
                    if (deployment.log.error_code == 101) {
                        JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
                        return;
                    }
                    // The returns after success keep control from falling into the existing-user
                    // block below, which also tests for code 0.
                    if (deployment.log.error_code == 0) {
                        JOptionPane.showMessageDialog(null, "Manager created Sucessfully...");
                        return;
                    }
                }
// TO ASSIGN THE DELIVERY BOY          

                if (tid == 2) {
                    q = "insert into trueguide.tdboytbl (usrid,hid,vtype,key) values ('" + userid + "','" + hid + "','" + vtype + "','" + key + "');";
                    deployment.non_select(q);
                    if (deployment.log.error_code == 101) {
                        JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
                        return;
                    }
                    // On the delivery-boy link insert, code 8 is reported as the delivery boy
                    // already being assigned to this shop.
                    if (deployment.log.error_code == 8) {
                        JOptionPane.showMessageDialog(null, "Delivery boy already assigned to this Hotel...");
                        return;
                    }
                    if (deployment.log.error_code == 0) {
                        JOptionPane.showMessageDialog(null, "Delivery boy created Sucessfully...");
                        return;
                    }
                }
            }

        }

// TO ASSIGN THE USER WHEN THE USER ALREADY EXISTS
        if (deployment.log.error_code == 0) {
            List usrid_lst = null;
            usrid_lst = deployment.glbObj.genMap.get("1");
            // If more than one user has this mobile number, the first returned id is used.
            userid = usrid_lst.get(0).toString();
            String key = userid + "_" + hid + "_" + vtype;
            int tid = jComboBox3.getSelectedIndex();

            if (tid <= 0) {
                JOptionPane.showMessageDialog(null, "Please select the user type");
                return;
            }
            // Links the existing user as a manager; the tid == 2 block below then does not run
            // because tid is 1.
            if (tid == 1) {
                String q = "insert into trueguide.thmtbl (usrid,hid,vtype) values ('" + userid + "','" + hid + "','" + vtype + "');";
                deployment.non_select(q);
                if (deployment.log.error_code == 101) {
                    JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
                    return;
                }
                if (deployment.log.error_code == 0) {
                    JOptionPane.showMessageDialog(null, "Manager Added Sucessfully");
                }
            }
            // Links the existing user as a delivery boy with the same key format as for a new
            // user, and treats code 8 as a duplicate assignment.
            if (tid == 2) {
                String q = "insert into trueguide.tdboytbl (usrid,hid,vtype,key) values ('" + userid + "','" + hid + "','" + vtype + "','" + key + "');";
                deployment.non_select(q);
                if (deployment.log.error_code == 101) {
                    JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
                    return;
                }
                if (deployment.log.error_code == 8) {
                    JOptionPane.showMessageDialog(null, "Delivery boy already assigned to this Hotel...");
                    return;
                }
                if (deployment.log.error_code == 0) {
                    JOptionPane.showMessageDialog(null, "Delivery Boy Added Sucessfully");
                }
            }
        }


    }                                         

    /**
     * Lists the users linked to the selected shop and vertical for the chosen type, and fills the
     * user table and the user lists.
     */
    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        String status = "";
        String fltr = "";
        String vtype = "";
        String hid = "";
        int ind = jComboBox1.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the Vertical");
            return;
        }
        vtype = verticals_no_lst.get(ind - 1).toString();
        int row = jTable2.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Hotel from table");
            return;
        }
// TO GET THE HOTEL ID   
        hid = hid_lst.get(row).toString();

// TO BUILD THE QUERY FOR THE SELECTED USER TYPE
        int tind = jComboBox3.getSelectedIndex();
        // The type must be chosen, because it decides which link table is joined.
        if (tind <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select the User Type Manger / Delivery Boy");
            return;
        }
        // fltr supplies the last selected column (the link row's status) together with the FROM
        // and WHERE clauses. The manager type joins thmtbl and the delivery-boy type joins
        // tdboytbl, both on usrid and hid.
        if (tind == 1) {
            fltr = "thmtbl.status from trueguide.tusertbl, trueguide.thmtbl where thmtbl.usrid=tusertbl.usrid and thmtbl.hid='" + hid + "' and vtype='" + vtype + "' ";
        }
        if (tind == 2) {
            fltr = "tdboytbl.status from trueguide.tusertbl, trueguide.tdboytbl where tdboytbl.usrid=tusertbl.usrid and tdboytbl.hid='" + hid + "' and vtype='" + vtype + "' ";
        }
        // The full query returns usrid, usrname, mobno, password, adhar and status under keys "1"
        // to "6".
        deployment.glbObj.tlvStr2 = "select tusertbl.usrid,usrname,mobno,password,adhar, " + fltr + " ";

        deployment.get_generic_ex("");
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (deployment.log.error_code == 2) {
            ((DefaultTableModel) jTable3.getModel()).setRowCount(0);
            // The table is cleared on an empty result so that no old user rows stay selectable.
            JOptionPane.showMessageDialog(null, "Manager Information not added");
            return;
        }
        status_lst = null;
        adhar_lst = null;
        pswd_lst = null;
        mobno_lst = null;
        username_lst = null;
        userid_lst = null;
        // The six lists are replaced together and indexed by user-table row.
        userid_lst = deployment.glbObj.genMap.get("1");
        username_lst = deployment.glbObj.genMap.get("2");
        mobno_lst = deployment.glbObj.genMap.get("3");
        pswd_lst = deployment.glbObj.genMap.get("4");
        adhar_lst = deployment.glbObj.genMap.get("5");
        status_lst = deployment.glbObj.genMap.get("6");


        System.out.println("cat ids===" + Categories_ids + "\nCategories===" + Categories);

// TO DISPLAY THE USERS IN JTABLE3
        DefaultTableModel model2 = (DefaultTableModel) jTable3.getModel();
        while (model2.getRowCount() > 0) {
            model2.removeRow(0);
        }

        // A status of "1" shows "Active" and "0" shows "InActive". status is declared outside the
        // loop, so any other value shows the label of the previous row, or an empty string on the
        // first row.
        for (int i = 0; i < userid_lst.size(); i++) {
            if (status_lst.get(i).toString().equalsIgnoreCase("1")) {
                status = "Active";
            }
            if (status_lst.get(i).toString().equalsIgnoreCase("0")) {
                status = "InActive";
            }

            // The Login column shows the mobile number, which the SMS handler also sends as the
            // login id.
            model2.addRow(new Object[]{username_lst.get(i).toString(), mobno_lst.get(i).toString(), pswd_lst.get(i).toString(), status});
        }
    }                                         

    /**
     * Copies the chosen user's name, mobile and Aadhaar number into the edit fields, using the row
     * as an index into the user lists.
     */
    private void jTable3MouseClicked(java.awt.event.MouseEvent evt) {                                     

        int row = jTable3.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Manager from table");
            return;
        }
        jTextField6.setText(username_lst.get(row).toString());
        jTextField7.setText(mobno_lst.get(row).toString());
        jTextField8.setText(adhar_lst.get(row).toString());

    }                                    

    /**
     * Removes only the link between the selected user and the selected shop and vertical. The
     * user's own row in tusertbl is kept, so the same mobile number can be linked again later
     * through the existing-user path of add.
     */
    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        String vtype = "";
        String hid = "";
        int row1;
        int row;

        int ind = jComboBox1.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the Vertical");
            return;
        }
        vtype = verticals_no_lst.get(ind - 1).toString();

// TO GET THE SELECTED HOTEL ROW IN JTABLE2
        row = jTable2.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Hotel from table");
            return;
        }

// TO GET THE HOTEL ID   
        hid = hid_lst.get(row).toString();


// TO GET THE SELECTED USER ROW IN JTABLE3
        row1 = jTable3.getSelectedRow();
        // The user row chooses the usrid, and the shop row and vertical choose the link to remove.
        if (row1 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Manager from table");
            return;
        }
// TO GET THE MANAGER ID   
        String usrid = userid_lst.get(row1).toString();

        String q = "";
        int tind = jComboBox3.getSelectedIndex();
        if (tind <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select the User Type Manger / Delivery Boy");
            return;
        }
// TO DELETE THE MANAGER
        if (tind == 1) {
            // The link table to delete from depends on the type. It should match the type the user
            // list was loaded with, or the delete matches no link row.
            q = "delete from trueguide.thmtbl where usrid='" + usrid + "' and hid='" + hid + "' and vtype='" + vtype + "';";
        }
// TO DELETE DELIVERY BOY
        if (tind == 2) {
            q = "delete from trueguide.tdboytbl where usrid='" + usrid + "' and hid='" + hid + "' and vtype='" + vtype + "';";
        }
        // tind is 1 or 2 at this point, so q always holds one of the two deletes.
        deployment.non_select(q);
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        // The success message appears only on code 0. The fields are cleared and the list is
        // reloaded whatever the code, except on 101.
        if (deployment.log.error_code == 0) {
            JOptionPane.showMessageDialog(null, "Manager Deleted Sucessfully");
        }
        jTextField6.setText("");
        jTextField7.setText("");
        jTextField8.setText("");
        // doClick runs the Load Users handler at once with the current selections, so the table
        // and user lists are rebuilt after the delete.
        jButton13.doClick();
    }                                         

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {                                          

        // Updates the chosen user's name, mobile, Aadhaar number and password. The password is
        // read from the table's Password cell, so an in-place edit is saved, but only once the
        // cell editor has finished and written the value to the model.
        int row = jTable3.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select the USER from table");
            return;
        }
// TO GET THE USERID   
        String usrid = userid_lst.get(row).toString();

// TO GET THE PASSWORD
        String pswd = jTable3.getValueAt(row, 2).toString();

// TO GET THE USERNAME
        String username = jTextField6.getText().toString();
        // The name, mobile and Aadhaar fields must all be filled, and the check is made on their
        // text before any query is run.
        if (username.equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(null, "Please Enter the USER Name");
            return;
        }

// TO GET THE USER MOBILE 
        String mobno = jTextField7.getText().toString();
        if (mobno.equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(null, "Please Enter the USER Mobile Number");
            return;
        }

// TO GET THE USER ADHARA
        String adhar = jTextField8.getText().toString();
        if (adhar.equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(null, "Please Enter the USER Adhara Number");
            return;
        }

// TO GET THE STATUS VALUE
        int status = 1;
        // Position 0 (ACTIVE) gives 1 and position 1 (INACTIVE) gives 0. The default of 1 covers
        // the case where nothing is selected.
        int sind = jComboBox6.getSelectedIndex();
        if (sind == 0) {
            status = 1;
        }
        if (sind == 1) {
            status = 0;
        }

// TO GET V TYPE
        int ind = jComboBox1.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the Vertical");
            return;
        }
        String vtype = verticals_no_lst.get(ind - 1).toString();

// TO GET THE SELECTED HOTEL ROW IN JTABLE2
        int row1 = jTable2.getSelectedRow();
        if (row1 < 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Hotel from table");
            return;
        }

// TO GET THE HOTEL ID   
        String hid = hid_lst.get(row1).toString();

// TO UPDATE IN TUSERTBL 
        String q = "update trueguide.tusertbl set usrname='" + sqlText(username) + "', mobno='" + sqlText(mobno) + "',adhar='" + sqlText(adhar) + "',password='" + sqlText(pswd) + "' where usrid='" + sqlText(usrid) + "' ;";
        // Every text value goes through sqlText, so a name such as D'Souza is stored unchanged.
        // Any code other than 0 stops the update before the status step.
        deployment.non_select(q);
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        if (deployment.log.error_code == 0) {
            // The status is written only to the delivery-boy link row for this user, shop and
            // vertical. The status combo is enabled only when DELIVERY BOY is chosen, and the
            // result of this update is not checked.
            q = "update trueguide.tdboytbl set status = '" + status + "' where hid='" + hid + "' and vtype='" + vtype + "' and usrid='" + usrid + "' ;";
            deployment.non_select(q);
        }

        // Reloads the user list so that the table shows the stored values.
        jButton13.doClick();

    }                                         

    /**
     * Clicking the shop-city combo while its add-new entry at position 1 is selected unlocks the
     * new-city field and its button.
     */
    private void jComboBox2MouseClicked(java.awt.event.MouseEvent evt) {                                        
        if(jComboBox2.getSelectedIndex()==1)
        {
            jTextField2.setEnabled(true);
            jButton6.setEnabled(true);
        }

    }                                       

    /**
     * Reloads all cities into the shop-filter combo and locks the new-city controls again.
     */
    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        jTextField2.setEnabled(false);
        jButton6.setEnabled(false);
//To get CITY DETAILS
        deployment.glbObj.tlvStr2="select cityid,cityname from trueguide.pdscitytbl ";
        deployment.get_generic_ex("");
        if(deployment.log.error_code==101)
        {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if(deployment.log.error_code==2)
        {
            JOptionPane.showMessageDialog(null, "Data not found");
            return;
        }
        cityname_lst=null;
        cityid_lst=null;
        cityid_lst=deployment.glbObj.genMap.get("1");
        cityname_lst=deployment.glbObj.genMap.get("2");



        // Two fixed entries come first, so city list index i sits at combo position i+2, which
        // matches the offset of 2 used by the shop load and the bulk SMS handler.
        jComboBox2.removeAllItems();
        jComboBox2.addItem("SELECT");
        jComboBox2.addItem("ADD NEW CITY");
        for(int i=0;i<cityid_lst.size();i++)
        {
            jComboBox2.addItem(cityname_lst.get(i).toString());
        }

    }                                         

    /**
     * Inserts a city with the trimmed name from the new-city field and then reloads the city list.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        String city="";
        city=jTextField2.getText().toString().trim();
        if(city.equalsIgnoreCase(""))
        {
            JOptionPane.showMessageDialog(null,"Please Enter CITY Name");
            return;
        }
        // Only the name is given; the insert supplies no city id.
        String q="insert into trueguide.pdscitytbl (cityname) values ('"+sqlText(city)+"') ;";
        deployment.non_select(q);
        if(deployment.log.error_code==101)
        {
            JOptionPane.showMessageDialog(null,"NO INTERNET Connection");
            return;
        }
        if(deployment.log.error_code==0)
        {
            JOptionPane.showMessageDialog(null,"NEW CITY INSERTED SUCESSFULLY");
        }
        jTextField2.setText("");
        // Reloading also disables the new-city field and button again through the LOAD CITY
        // handler.
        jButton14.doClick();
    }                                        

    /**
     * Reloads the same city query into the address-city combo and its own lists, leaving the
     * shop-filter combo as it was.
     */
    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        jTextField2.setEnabled(false);
        jButton6.setEnabled(false);
//To get CITY DETAILS
        deployment.glbObj.tlvStr2="select cityid,cityname from trueguide.pdscitytbl ";
        deployment.get_generic_ex("");
        if(deployment.log.error_code==101)
        {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if(deployment.log.error_code==2)
        {
            JOptionPane.showMessageDialog(null, "Data not found");
            return;
        }
        // These lists are kept apart from cityid_lst and cityname_lst, so each combo is read
        // against the list it was built from.
        cityname_lst1=null;
        cityid_lst1=null;
        cityid_lst1=deployment.glbObj.genMap.get("1");
        cityname_lst1=deployment.glbObj.genMap.get("2");

        // The same two fixed entries come first, so the offset of 2 applies here too.
        jComboBox5.removeAllItems();
        jComboBox5.addItem("SELECT");
        jComboBox5.addItem("ADD NEW CITY");
        for(int i=0;i<cityid_lst1.size();i++)
        {
            jComboBox5.addItem(cityname_lst1.get(i).toString());
        }


    }                                         

    private void jComboBox5MouseClicked(java.awt.event.MouseEvent evt) {                                        

    }                                       

    /**
     * Loads the areas of the address city. The combo is reset with its two fixed entries before
     * any check, so it never has fewer than two entries and the offset of 2 holds even when no
     * areas come back.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        jComboBox4.removeAllItems();
        jComboBox4.addItem("SELECT");
        jComboBox4.addItem("ADD NEW AREA");
        jTextField1.setEnabled(false);
        jButton3.setEnabled(false);
        // Positions 0 and 1 are "SELECT" and "ADD NEW CITY", neither of which has a city id.
        int cind=jComboBox5.getSelectedIndex();
        // the first two entries are "SELECT" and "ADD NEW CITY"
        if(cind<=1)
        {
            JOptionPane.showMessageDialog(null,"Please Select The City");
            return;
        }
        String cityid=cityid_lst1.get(cind-2).toString();

        // Only areas whose cityid matches the chosen address city are fetched.
        deployment.glbObj.tlvStr2="select areaid,areaname from trueguide.pdsareatbl where cityid='"+cityid+"'";
        deployment.get_generic_ex("");
        if(deployment.log.error_code==101)
        {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if(deployment.log.error_code==2)
        {
            JOptionPane.showMessageDialog(null, "Data not found");
            return;
        }
        areaname_lst=null;
        areaid_lst=null;
        areaid_lst=deployment.glbObj.genMap.get("1");
        areaname_lst=deployment.glbObj.genMap.get("2");
        // Area names go after the fixed entries, so area index i sits at position i+2.
        for(int i=0;i<areaid_lst.size();i++)
        {
            jComboBox4.addItem(areaname_lst.get(i).toString());
        }
    }                                        

    /**
     * Selecting position 1, "ADD NEW AREA", unlocks the area field and its button. Choosing
     * another entry afterwards does not lock them again; only Load Area does.
     */
    private void jComboBox4ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        int cind=jComboBox4.getSelectedIndex();
        if(cind==1)
        {
            jTextField1.setEnabled(true);
            jButton3.setEnabled(true);
        }
    }                                          

    /**
     * Adds an area under the chosen address city and then reloads the areas.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int cind=jComboBox5.getSelectedIndex();
        if(cind<=1)
        {
            JOptionPane.showMessageDialog(null,"Please Select The City");
            return;
        }
        String cityid=cityid_lst1.get(cind-2).toString();
        String area=jTextField1.getText().toString().trim();
        if(area.equalsIgnoreCase(""))
        {
            JOptionPane.showMessageDialog(null,"Please Enter Area Name");
            return;
        }
        // tlvStr2 is used here only to hold the insert text before it is handed to non_select.
        deployment.glbObj.tlvStr2="insert into trueguide.pdsareatbl (cityid,areaname) values('"+sqlText(cityid)+"','"+sqlText(area)+"');";
        deployment.non_select(deployment.glbObj.tlvStr2);
        if(deployment.log.error_code==101)
        {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if(deployment.log.error_code==0)
        {
            JOptionPane.showMessageDialog(null, "Shop Created Sucessfull");
        }
        // Any code other than 0 stops before the reload; code 101 has already been reported above.
        if(deployment.log.error_code!=0)
        {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        // Running Load Area again rebuilds the area combo and area lists, so the new area can be
        // chosen at once.
        jButton2.doClick();

    }                                        

    private void jComboBox3ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        // THE STATUS CAN ONLY BE CHOSEN FOR A DELIVERY BOY
        int ind=jComboBox3.getSelectedIndex();
        // Positions 0 and 1 (none chosen, or manager) disable the status combo, and position 2
        // (delivery boy) enables it, matching the rule that update writes status only to
        // delivery-boy links.
        if(ind<=1)
        {
            jComboBox6.setEnabled(false);
        }
        if(ind==2)
        {
            jComboBox6.setEnabled(true);
        }

    }                                          

    /**
     * Sends one SMS with the shop name, login id and password to the user selected in the user
     * table.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        String number ="";
        String msg = "";
        String template = "";
        String loginId ="";
        String pswd ="";
        String hotel ="";

        int row=jTable3.getSelectedRow();
        if(row<0)
        {
            JOptionPane.showMessageDialog(null,"Please Select Manager from table");
            return;
        }
        // The login id is the user's mobile number, and the password comes from the loaded list,
        // not the table cell, so a password edited in the table is sent only after it has been
        // saved and the list reloaded.
        loginId=mobno_lst.get(row).toString();
        pswd=pswd_lst.get(row).toString();

        // The shop row supplies the firm name in the text.
        int hrow=jTable2.getSelectedRow();
        if(hrow<0)
        {
            JOptionPane.showMessageDialog(null,"Please Select Firm Name from table");
            return;
        }
        hotel=hname_lst.get(hrow).toString();
        number=loginId;
        // For shop "Star", mobile 9000000000 and password ab12cd3, the text reads "Firm Name =
        // Star", "Login Id = 9000000000" and " Password = ab12cd3" on three lines; the recipient
        // is that same mobile.
        msg="Firm Name = "+hotel+"\nLogin Id = "+loginId+"\n Password = "+pswd;

        // The user type picks the template path passed to send_sms; positions 1 and 2 each have
        // their own path.
        int tind=jComboBox3.getSelectedIndex();
        if(tind<=0)
        {
            JOptionPane.showMessageDialog(null,"Please Select the User Type Manger / Delivery Boy");
            return;
        }
        if(tind==1)
        {
            template = "/var/opt/bus_mgr";
        }

        if(tind==2)
        {
            template = "/var/opt/del_boy";
        }

        System.out.println("template===="+template);
        // send_sms reports through log.error_code; 0 is treated as sent and any other code as not
        // sent.
        deployment.send_sms(number,msg,template);

        if(deployment.log.error_code!=0)
        {
            JOptionPane.showMessageDialog(null, "sms not sent");
            return;
        }
        if(deployment.log.error_code==0)
        {
            JOptionPane.showMessageDialog(null, "sms sent sucessfully");
            return;
        }

    }                                        

    /**
     * Sends login details to every user of the chosen type who is linked to a shop of the chosen
     * vertical in the chosen city. It writes one shell command per user into a local script, then
     * uploads the script and runs it through the deployment object.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        String template="";
        int ind = jComboBox1.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the Vertical");
            return;
        }
        String type=verticals_no_lst.get(ind-1).toString();

        // A real city must be chosen in the shop-city combo; positions 0 and 1 stop the handler.
        int cind=jComboBox2.getSelectedIndex();
        if(cind<=1)
        {
            JOptionPane.showMessageDialog(null, "Please select the Vertical");
            return;
        }
        // Same offset of 2 as in the shop load: position 2 reads cityid_lst.get(0).
        String cid=cityid_lst.get(cind-2).toString();

        int tind=jComboBox3.getSelectedIndex();
        if(tind<=0)
        {
            JOptionPane.showMessageDialog(null,"Please Select the User Type Manger / Delivery Boy");
            return;
        }
        if(tind==1)
        {
            template = "/var/opt/bus_mgr";
            // Joins the user, shop and manager-link tables, limited by the shop's city and the
            // link's vertical type. The five columns map to genMap keys "1" to "5".
            deployment.glbObj.tlvStr2="select usrname,mobno,password,contactno,hname from trueguide.tusertbl,trueguide.photeltbl,trueguide.thmtbl where tusertbl.usrid=thmtbl.usrid and photeltbl.hid=thmtbl.hid and photeltbl.cityid='"+cid+"' and thmtbl.vtype='"+type+"'";
        }

        if(tind==2)
        {
            template = "/var/opt/del_boy";
            // The same query for delivery boys, joined through tdboytbl.
            deployment.glbObj.tlvStr2="select usrname,mobno,password,contactno,hname from trueguide.tusertbl,trueguide.photeltbl,trueguide.tdboytbl where tusertbl.usrid=tdboytbl.usrid and photeltbl.hid=tdboytbl.hid and photeltbl.cityid='"+cid+"' and tdboytbl.vtype='"+type+"'";
        }
        deployment.get_generic_ex("");
        if(deployment.log.error_code==101)
        {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if(deployment.log.error_code==2)
        {
            JOptionPane.showMessageDialog(null, "Data not found");
            return;
        }
        // Besides codes 101 and 2, any other nonzero code stops before the script is written.
        if(deployment.log.error_code!=0)
        {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        // The five lists are replaced together so that index i describes the same user row in
        // each.
        hotel_name_lst=null;
        contactno_lst=null;
        pswd_lst1=null;
        mobno_lst1=null;
        usrname_lst=null;
        usrname_lst=deployment.glbObj.genMap.get("1");
        mobno_lst1=deployment.glbObj.genMap.get("2");
        pswd_lst1=deployment.glbObj.genMap.get("3");
        contactno_lst=deployment.glbObj.genMap.get("4");
        hotel_name_lst=deployment.glbObj.genMap.get("5");


        System.out.println("\nUserName===="+usrname_lst+"\n LoginIds==="+mobno_lst1+"\n contact no's==="+contactno_lst);


        // A relative path, so the script is written to the working directory of the JVM and then
        // uploaded by that name.
        String fileUpload = "shellExec.sh";



        // Held outside the try block so that finally can close it.
        OutputStream os = null;
        try {
            // one send_sms.sh command line per user, uploaded and executed below
            File f = new File(fileUpload);

            // The script from a previous run is removed, so the upload carries only this run's
            // commands.
            if (f.exists()) {
                f.delete();
            }

            os = new FileOutputStream(f);
            String q = "";
            String contact="";
            String msg="";
            // One command per returned row; the recipient is the stored contact number, not the
            // login mobile.
            for (int i = 0; i < mobno_lst1.size(); i++)
            {


                contact = contactno_lst.get(i).toString();
                // The text holds a newline. Inside the single quotes that shellText adds, the
                // shell keeps it as part of one argument, so each user is still one command even
                // though it spans two physical lines.
                msg = "Firm Name :"+hotel_name_lst.get(i).toString()+" \nYour Login ID:"+mobno_lst1.get(i).toString()+" and password :"+pswd_lst1.get(i).toString();

                // Each value is quoted by shellText. A contact of 98765, a message X and a
                // template T give: sh send_sms.sh '98765' 'X'  'T'.
                q = "sh send_sms.sh "+ shellText(contact) +" "+shellText(msg)+"  "+shellText(template)+"\n";

                // The command is encoded as UTF-8 bytes. For non-ASCII names the byte count
                // exceeds the character count, which is what the debug line below prints side by
                // side.
                byte[] bytes = q.getBytes("UTF-8");

                System.out.println("q--> bytes=" + bytes.length + " Q="+q.length() );

                os.write(bytes);
            }
        } catch (IOException e) {
            // A write failure is only printed; the upload below still runs with whatever part of
            // the file was written.
            e.printStackTrace();
        } finally {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Uploads the script and runs it as a shell script, then reports through log.error_code.
        deployment.upload_and_shell_exec(fileUpload);

        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection... Please Check the Internet Connection!!!");
            return;
        }
        // Both 0 and 8 count as success for the uploaded script.
        if (deployment.log.error_code == 0 || deployment.log.error_code == 8)
        {
            JOptionPane.showMessageDialog(null, " sms sent Successfully... ");
        }
        else
        {
            // Other codes are shown with a number derived from the code itself.
            int line = 0;
            String msgd = "Excel Sheet format Error ";
            
            System.out.println("admin.log.error_code="+deployment.log.error_code);
            // Integer division by 9, so a code of 30 gives 3 and a code of 8 would give 0.
            line = deployment.log.error_code/9;
            msgd += " Line Number=" + line;
            
            JOptionPane.showMessageDialog(null, msgd);
            
        }



    }                                        

    /**
     * Makes a value fit inside a single-quoted SQL string literal by doubling each quote.
     */
    private static String sqlText(String value) {
        // For example, D'Souza becomes D''Souza, which the database reads back as D'Souza.
        return value.replace("'", "''");
    }

    /**
     * Quotes a value as one shell word.
     */
    private static String shellText(String value) {
        // The value is wrapped in single quotes, and each quote inside it becomes '\'' (close the
        // quote, add an escaped quote, reopen), so O'Neil becomes 'O'\''Neil'. Inside single
        // quotes the shell treats spaces, newlines and $ literally.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Switches to the Nimbus look and feel if it is installed; otherwise the default look
            // and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is logged and startup continues with the default look.
            java.util.logging.Logger.getLogger(VERTICAL_USER_SETUP.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(VERTICAL_USER_SETUP.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(VERTICAL_USER_SETUP.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(VERTICAL_USER_SETUP.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The form is built and shown on the Swing event thread. It takes its deployment
            // object from Login.deployment at construction, as every other way of opening it does.
            public void run() {
                new VERTICAL_USER_SETUP().setVisible(true);
            }
        });
    }

    // Variables declaration                     
    private javax.swing.JButton jButton1;
    /**
     * Buttons: 1 loads verticals, 14 and 15 load cities for the shop filter and the address, 7
     * loads shops, 2 loads areas, 13 loads users, 10 adds, 11 updates and 12 deletes a user, 6
     * adds a city, 3 adds an area, 5 sends one SMS, and 4 sends SMS to all matching users.
     */
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    /**
     * Combos: 1 is the vertical, 2 the shop-filter city, 3 the user type, 4 the area, 5 the
     * address city, and 6 the status.
     */
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JComboBox<String> jComboBox3;
    private javax.swing.JComboBox<String> jComboBox4;
    private javax.swing.JComboBox<String> jComboBox5;
    private javax.swing.JComboBox<String> jComboBox6;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    /**
     * jTable2 lists shops and jTable3 lists users. Their row indexes are used directly as indexes
     * into the matching list fields.
     */
    private javax.swing.JTable jTable2;
    private javax.swing.JTable jTable3;
    /**
     * Text fields: 1 is the new area, 2 the new city, 3 the street, 4 the landmark, 5 the house
     * number, 6 the user name, 7 the mobile, and 8 the Aadhaar number.
     */
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jTextField7;
    private javax.swing.JTextField jTextField8;
    // End of variables declaration                   
}
