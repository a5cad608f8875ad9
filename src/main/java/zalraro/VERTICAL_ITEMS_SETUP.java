package zalraro;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import trueguidedeploymentlib.ZalraRoLib;

/**
 * Screen for the menu items of a vertical's category: list, add and delete.
 */
public class VERTICAL_ITEMS_SETUP extends javax.swing.JFrame {

    public ZalraRoLib deployment = Login.deployment;
    private List verticals_lst = null, verticals_no_lst = null, Categories_ids = null, Categories = null;
    private List itemid_lst = null, itemname_lst = null;

    public VERTICAL_ITEMS_SETUP() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jButton2 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox<>();
        jButton3 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jTextField1 = new javax.swing.JTextField();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(0, 200, 153));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel4MouseClicked(evt);
            }
        });
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 50, 50));

        jLabel2.setFont(new java.awt.Font("Times New Roman", 1, 24)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("MANAGE ITEMS");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 0, 210, 40));

        jButton1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton1.setText("LOAD VERTICAL");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 160, 30));

        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECT" }));
        jPanel1.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 60, 200, 30));

        jButton2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton2.setText("LOAD CAT'S");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 160, 30));

        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECT" }));
        jPanel1.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 100, 200, 30));

        jButton3.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton3.setText("LOAD ITEMS");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 100, 160, 30));

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ITEM NAME"
            }
        ) {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 560, 300));
        jPanel1.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 470, 300, 30));

        jButton4.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton4.setText("ADD ITEM");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 470, 110, 30));

        jButton5.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton5.setText("DELETE");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 470, 110, 30));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 600, 530));

        pack();
    }

    private void jLabel4MouseClicked(MouseEvent evt) {
        VERTICAL_SETUP c = new VERTICAL_SETUP();
        c.setVisible(true);
        this.setVisible(false);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        deployment.glbObj.tlvStr2 = "select verticle,type from trueguide.pdeliveryverticles ";
        deployment.get_generic_ex("");
        if (deployment.log.error_code == 101) {JOptionPane.showMessageDialog(null, "NO INTERNET Connection"); return;}
        if (deployment.log.error_code == 2) {JOptionPane.showMessageDialog(null, "Data not found"); return;}
        verticals_lst = deployment.glbObj.genMap.get("1");
        verticals_no_lst = deployment.glbObj.genMap.get("2");
        jComboBox1.removeAllItems(); jComboBox1.addItem("SELECT");
        for (int i = 0; i < verticals_lst.size(); i++) {
            jComboBox1.addItem(verticals_lst.get(i).toString());
        }
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        int ind = jComboBox1.getSelectedIndex();
        if (ind <= 0) {JOptionPane.showMessageDialog(null, "Please select the Vertical"); return;}
        String type = verticals_no_lst.get(ind - 1).toString();
        jComboBox2.removeAllItems(); jComboBox2.addItem("SELECT");
        deployment.glbObj.tlvStr2 = "select categoryid,category from trueguide.pfoodcategorytbl where vtype=? order by categoryid";
        deployment.get_generic_ex("", type);
        if (deployment.log.error_code == 101) {JOptionPane.showMessageDialog(null, "NO INTERNET Connection"); return;}
        if (deployment.log.error_code == 2) {JOptionPane.showMessageDialog(null, "Data not found"); return;}
        Categories_ids = deployment.glbObj.genMap.get("1");
        Categories = deployment.glbObj.genMap.get("2");
        for (int i = 0; i < Categories.size(); i++) {
            jComboBox2.addItem(Categories.get(i).toString());
        }
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        int cind = jComboBox2.getSelectedIndex();
        if (cind <= 0) {JOptionPane.showMessageDialog(null, "Please select the Category"); return;}
        String catid = Categories_ids.get(cind - 1).toString();
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {model.removeRow(0);}
        deployment.glbObj.tlvStr2 = "select itemid,itemname from trueguide.pitemtbl where catid=? order by itemname";
        deployment.get_generic_ex("", catid);
        if (deployment.log.error_code == 101) {JOptionPane.showMessageDialog(null, "NO INTERNET Connection"); return;}
        if (deployment.log.error_code == 2) {JOptionPane.showMessageDialog(null, "Data not found"); return;}
        itemid_lst = deployment.glbObj.genMap.get("1");
        itemname_lst = deployment.glbObj.genMap.get("2");
        for (int i = 0; i < itemname_lst.size(); i++) {
            model.addRow(new Object[]{itemname_lst.get(i).toString()});
        }
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        int cind = jComboBox2.getSelectedIndex();
        if (cind <= 0) {JOptionPane.showMessageDialog(null, "Please select the Category"); return;}
        String catid = Categories_ids.get(cind - 1).toString();
        // the same upper-cased name and catid_NAME key that the excel import writes
        String item = jTextField1.getText().toString().trim().toUpperCase();
        if (item.equalsIgnoreCase("")) {JOptionPane.showMessageDialog(null, "Please Enter the Item Name"); return;}
        deployment.non_select("insert into trueguide.pitemtbl (itemname,catid,key) values (?,?,?)", item, catid, catid + "_" + item);
        if (deployment.log.error_code == 101) {JOptionPane.showMessageDialog(null, "NO INTERNET Connection"); return;}
        if (deployment.log.error_code == 8) {JOptionPane.showMessageDialog(null, "Item already exists"); return;}
        if (deployment.log.error_code == 0) {JOptionPane.showMessageDialog(null, "Item Added Sucessfully");}
        jTextField1.setText("");
        jButton3.doClick();
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
        int row = jTable1.getSelectedRow();
        if (row < 0) {JOptionPane.showMessageDialog(null, "Please Select the Item from table"); return;}
        deployment.non_select("delete from trueguide.pitemtbl where itemid=?", itemid_lst.get(row).toString());
        if (deployment.log.error_code == 101) {JOptionPane.showMessageDialog(null, "NO INTERNET Connection"); return;}
        if (deployment.log.error_code == 0) {JOptionPane.showMessageDialog(null, "Item Deleted Sucessfully");}
        jButton3.doClick();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new VERTICAL_ITEMS_SETUP().setVisible(true);
            }
        });
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
}
