package zalraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zalraro.Ui.*;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.toedter.calendar.JDateChooser;

public class InstitutionTest {

    @Before
    public void setUp() throws Exception {
        resetDatabase();
        sql("insert into trueguide.pinsttbl (instname,expiry) values ('Alpha School','2027-01-31'),('Beta College','2027-03-01');"
                + "insert into trueguide.pdscitytbl (cityname) values ('Mysuru'),('Hubli')");
    }

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    private void date(Object screen, String day) throws Exception {
        JDateChooser dc = get(screen, "jDateChooser1");
        onEdt(() -> {
            dc.setDate(day == null ? null : new SimpleDateFormat("yyyy-MM-dd").parse(day));
            return null;
        });
    }

    @Test
    public void createNewInstitutionRefusesAnEmptyNameOrNoDate() throws Exception {
        Create_new_Institution s = open(Create_new_Institution::new);
        assertEquals(Arrays.asList("Please Enter The Institution Name"), press(s, "jButton1"));
        type(s, "jTextField1", "Gamma Academy");
        assertEquals(Arrays.asList("Please Enter expiry Date..."), press(s, "jButton1"));
        date(s, "2028-06-30");
        assertEquals(Arrays.asList("Institution Created Successfully"), press(s, "jButton1"));
        assertEquals(Arrays.asList("2028-06-30"), query("select expiry from trueguide.pinsttbl where instname='Gamma Academy'"));
    }

    @Test
    public void pickingAnInstitutionShowsItsIdNameAndExpiry() throws Exception {
        Institution_expiry s = open(Institution_expiry::new);
        press(s, "jButton8");
        JComboBox<?> cb = get(s, "jComboBox9");
        assertEquals(3, cb.getItemCount());
        pick(s, "jComboBox9", "Beta College");
        assertEquals("Selected Instid=2", ((JLabel) get(s, "jLabel3")).getText());
        assertEquals("Beta College", ((JTextField) get(s, "jTextField2")).getText());
        assertEquals("2027-03-01", new SimpleDateFormat("yyyy-MM-dd").format(((JDateChooser) get(s, "jDateChooser1")).getDate()));
    }

    @Test
    public void submitChangesTheTickedNameOrExpiryAndRefusesMistakes() throws Exception {
        Institution_expiry s = open(Institution_expiry::new);
        press(s, "jButton8");
        assertEquals(Arrays.asList("Select Institution"), press(s, "jButton1"));
        pick(s, "jComboBox9", "Alpha School");
        assertEquals(Arrays.asList("Please tick the checkbox"), press(s, "jButton1"));
        tick(s, "jCheckBox3", true);
        type(s, "jTextField2", "  ");
        assertEquals(Arrays.asList("Please Enter The Institution Name"), press(s, "jButton1"));
        type(s, "jTextField2", "Alpha High School");
        assertEquals(Arrays.asList("Institution Name and Expiry Date Updated Successfully"), press(s, "jButton1"));
        assertEquals(Arrays.asList("Alpha High School|2027-01-31"), query("select instname||'|'||expiry from trueguide.pinsttbl where instid=1"));

        pick(s, "jComboBox9", "Alpha High School");
        tick(s, "jCheckBox4", true);
        date(s, null);
        assertEquals(Arrays.asList("Please Enter expiry Date..."), press(s, "jButton1"));
        date(s, "2029-12-31");
        press(s, "jButton1");
        assertEquals(Arrays.asList("Alpha High School|2029-12-31"), query("select instname||'|'||expiry from trueguide.pinsttbl where instid=1"));

        pick(s, "jComboBox9", "Beta College");
        tick(s, "jCheckBox3", true);
        tick(s, "jCheckBox4", true);
        type(s, "jTextField2", "Beta University");
        date(s, "2030-01-15");
        press(s, "jButton1");
        assertEquals(Arrays.asList("Beta University|2030-01-15"), query("select instname||'|'||expiry from trueguide.pinsttbl where instid=2"));

        // an institution removed meanwhile is not reported as updated
        pick(s, "jComboBox9", "Alpha High School");
        tick(s, "jCheckBox3", true);
        sql("delete from trueguide.pinsttbl where instid=1");
        assertEquals(Arrays.asList("Something Went Wrong !!"), press(s, "jButton1"));
    }

    @Test
    public void updateCitySetsThePickedInstitutionsCity() throws Exception {
        Institution_expiry s = open(Institution_expiry::new);
        press(s, "jButton8");
        pick(s, "jComboBox9", "Beta College");
        press(s, "jButton14");
        assertEquals(Arrays.asList("Please Select The City"), press(s, "jButton2"));
        pick(s, "jComboBox2", "Hubli");
        assertEquals(Arrays.asList("City Updated Sucessfull"), press(s, "jButton2"));
        assertEquals(Arrays.asList("2"), query("select cityid from trueguide.pinsttbl where instid=2"));
    }

    private Institution_roles roles() throws Exception {
        Institution_roles s = open(Institution_roles::new);
        press(s, "jButton9");
        return s;
    }

    /** Ravi (login ravi, password pw123) holds the roles given as (instid,1,'role') rows; the roles screen shows the institution. */
    private Institution_roles ravi(String roleRows, String institution) throws Exception {
        sql("insert into trueguide.tusertbl (usrname,mobno,password,contactno) values ('Ravi','ravi','pw123','9111111111');"
                + "insert into trueguide.tinstroletbl (instid,usrid,role) values " + roleRows);
        Institution_roles s = roles();
        pick(s, "jComboBox10", institution);
        return s;
    }

    @Test
    public void roleUsersAreCreatedWithTheTypedContactAndListed() throws Exception {
        Institution_roles s = roles();
        assertEquals(Arrays.asList("Please Select An Institution"), press(s, "jButton8"));
        pick(s, "jComboBox10", "Alpha School");
        type(s, "textField1", "Asha");
        type(s, "textField2", "9876543210");
        press(s, "jCheckBox1");
        assertEquals("9876543210", ((java.awt.TextField) get(s, "textField3")).getText());
        pick(s, "jComboBox1", "Active");
        press(s, "jButton8");
        assertEquals(Arrays.asList(Arrays.asList("Asha", "9876543210", "9876543210", "9876543210", "1")), rows(s, "jTable1"));

        type(s, "textField10", "Prakash");
        type(s, "textField9", "9000000001");
        type(s, "textField8", "prakash");
        type(s, "textField7", "secret1");
        pick(s, "jComboBox2", "InActive");
        press(s, "jButton10");
        assertEquals(Arrays.asList(Arrays.asList("Prakash", "prakash", "secret1", "9000000001", "0")), rows(s, "jTable2"));

        type(s, "textField15", "Anil");
        type(s, "textField14", "9000000002");
        type(s, "textField13", "anil");
        type(s, "textField12", "secret2");
        pick(s, "jComboBox3", "Active");
        press(s, "jButton2");
        assertEquals(Arrays.asList(Arrays.asList("Anil", "anil", "secret2", "9000000002", "1")), rows(s, "jTable3"));

        // the same institution's other tables, and another institution, list only their own users
        press(s, "jButton1");
        assertEquals(1, rows(s, "jTable1").size());
        pick(s, "jComboBox10", "Beta College");
        assertEquals(Arrays.asList("No data"), press(s, "jButton5"));
    }

    @Test
    public void loadingWithNoInstitutionPickedListsNothing() throws Exception {
        Institution_roles s = ravi("(1,1,'management'),(1,1,'principal'),(1,1,'admin')", "Alpha School");
        String[][] loads = {{"jButton1", "jTable1"}, {"jButton3", "jTable2"}, {"jButton5", "jTable3"}};
        for (String[] l : loads) {
            press(s, l[0]);
            assertEquals(1, rows(s, l[1]).size());
        }
        pick(s, "jComboBox10", "-select-");
        for (String[] l : loads) {
            assertEquals(Arrays.asList("Please Select the Institution"), press(s, l[0]));
            assertEquals(0, rows(s, l[1]).size());
        }
    }

    @Test
    public void editingKeysInAContactFieldAreNotRefused() throws Exception {
        Institution_roles s = roles();
        java.awt.TextField contact = get(s, "textField2");
        type(s, "textField2", "98765");
        for (int[] key : new int[][] {{KeyEvent.VK_BACK_SPACE, '\b'}, {KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED}, {KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED}}) {
            assertEquals(Collections.emptyList(), run(() -> contact.dispatchEvent(new KeyEvent(contact, KeyEvent.KEY_PRESSED, 0, 0, key[0], (char) key[1]))));
        }
        assertEquals("98765", contact.getText());
        assertEquals(Arrays.asList("only integers allowed"), run(() -> contact.dispatchEvent(new KeyEvent(contact, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_X, 'x'))));
    }

    @Test
    public void anExistingLoginIdIsLinkedOnlyWhenConfirmed() throws Exception {
        Institution_roles s = ravi("(1,1,'management')", "Beta College");
        type(s, "textField10", "Ravi K");
        type(s, "textField9", "9222222222");
        type(s, "textField8", "ravi");
        type(s, "textField7", "other1");
        pick(s, "jComboBox2", "Active");
        String ask = "This loginid(user) already exists, do u want to proceed??";
        assertEquals(Arrays.asList(ask, "No data"), press(s, "jButton10", JOptionPane.NO_OPTION));
        assertEquals(Collections.emptyList(), query("select usrid from trueguide.tinstroletbl where instid=2"));

        type(s, "textField10", "Ravi K");
        type(s, "textField9", "9222222222");
        type(s, "textField8", "ravi");
        type(s, "textField7", "other1");
        pick(s, "jComboBox2", "Active");
        assertEquals(Arrays.asList(ask), press(s, "jButton10", JOptionPane.YES_OPTION));
        assertEquals(Arrays.asList(Arrays.asList("Ravi", "ravi", "pw123", "9111111111", "1")), rows(s, "jTable2"));
        assertEquals(Arrays.asList("1"), query("select count(*) from trueguide.tusertbl"));
    }

    @Test
    public void aPickedUserIsUpdatedWithItsRoleStatus() throws Exception {
        Institution_roles s = ravi("(1,1,'admin')", "Alpha School");
        press(s, "jButton5");
        row(s, "jTable3", "Ravi");
        assertEquals("ravi", ((java.awt.TextField) get(s, "textField13")).getText());
        type(s, "textField15", "Ravi Kumar");
        type(s, "textField12", "newpass");
        pick(s, "jComboBox3", "InActive");
        assertEquals(Arrays.asList("Admin Table Updated Successfully"), press(s, "jButton11"));
        assertEquals(Arrays.asList(Arrays.asList("Ravi Kumar", "ravi", "newpass", "9111111111", "0")), rows(s, "jTable3"));
        assertTrue(query("select status from trueguide.tinstroletbl").contains("0"));

        // a failed update is told as such, and a lost database as no connection
        row(s, "jTable3", "Ravi Kumar");
        String url = System.getProperty("zalraro.db.url");
        System.setProperty("zalraro.db.url", "jdbc:postgresql://127.0.0.1:1/zalraro_test");
        try {
            assertEquals(Arrays.asList("No Internet Connection !!"), press(s, "jButton11"));
        } finally {
            System.setProperty("zalraro.db.url", url);
        }
        sql("delete from trueguide.tusertbl");
        assertEquals(Arrays.asList("Something Went Wrong !!"), press(s, "jButton11"));
    }
}
