/*
 * Drives the VERTICAL_SETUP screen through the Ui helpers against a freshly reset database. Each
 * test clicks named buttons, types into fields and picks combo entries, then checks the message
 * lists that press returns, the rows of the screen's tables, and what landed in the trueguide
 * tables. Together the tests cover categories of a vertical, adding a city through the combo's add
 * entry, and shops with coordinates. The last test points a fresh deployment at a port with no
 * server and checks how two screens report the failed connection.
 */
package zalraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zalraro.Ui.*;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import trueguidedeploymentlib.ZalraRoLib;

public class VerticalSetupTest {

    /**
     * Replaced in every setUp, so each test works on its own newly opened screen.
     */
    VERTICAL_SETUP s;

    @Before
    public void setUp() throws Exception {
        // Resetting before opening means every test starts from the same empty tables, whatever
        // order the tests run in.
        resetDatabase();
        s = open(VERTICAL_SETUP::new);
    }

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    /**
     * Most category actions need a vertical, so tests call this first: jButton1 is pressed before
     * FOOD is picked from jComboBox1.
     */
    private void loadFood() throws Exception {
        press(s, "jButton1");
        pick(s, "jComboBox1", "FOOD");
    }

    @Test
    public void categoriesAreAddedRenamedAndDeleted() throws Exception {
        loadFood();
        // No category exists yet for FOOD, so the list button reports "Data not found".
        assertEquals(Arrays.asList("Data not found"), press(s, "jButton4"));
        type(s, "jTextField1", "Joe's Snacks");
        assertEquals(Arrays.asList("Category inserted Sucessfull"), press(s, "jButton3"));
        type(s, "jTextField1", "Drinks");
        press(s, "jButton3");
        assertEquals(Arrays.asList(Arrays.asList("Joe's Snacks"), Arrays.asList("Drinks")), rows(s, "jTable1"));

        // Selecting a row copies its name into jTextField1, which is what the rename on jButton5
        // then edits.
        row(s, "jTable1", "Drinks");
        assertEquals("Drinks", ((javax.swing.JTextField) get(s, "jTextField1")).getText());
        type(s, "jTextField1", "Juices");
        assertEquals(Arrays.asList("Category Name Updated Sucessfully Sucessfully"), press(s, "jButton5"));
        row(s, "jTable1", "Joe's Snacks");
        assertEquals(Arrays.asList("Category Deleted Sucessfully"), press(s, "jButton2"));
        assertEquals(Arrays.asList(Arrays.asList("Juices")), rows(s, "jTable1"));
        // Only the renamed row is left, and its vtype is 1, the value stored while FOOD was
        // picked.
        assertEquals(Arrays.asList("1"), query("select vtype from trueguide.pfoodcategorytbl"));
        row(s, "jTable1", "Juices");
        // Deleting the last category yields two messages in this order: the delete confirmation,
        // then "Data not found" from the reload that follows it.
        assertEquals(Arrays.asList("Category Deleted Sucessfully", "Data not found"), press(s, "jButton2"));
        assertEquals(0, rows(s, "jTable1").size());

        // an empty name and no vertical are refused
        type(s, "jTextField1", " ");
        // A name of a single space is refused the same way an empty name would be.
        assertEquals(Arrays.asList("Please Enter the Category"), press(s, "jButton3"));
        // SELECT is the placeholder entry, which counts as no vertical chosen.
        pick(s, "jComboBox1", "SELECT");
        assertEquals(Arrays.asList("Please select the Vertical"), press(s, "jButton4"));
    }

    @Test
    public void citiesAreAddedThroughTheAddNewEntry() throws Exception {
        // With no cities yet, jButton14 reports "Data not found".
        assertEquals(Arrays.asList("Data not found"), press(s, "jButton14"));
        javax.swing.JComboBox<?> city = get(s, "jComboBox2");
        // Index 1 is selected on the event thread, and then a synthetic click is dispatched; the
        // assertion that follows checks that jButton6 is enabled afterwards.
        onEdt(() -> { city.setSelectedIndex(1); return null; });
        run(() -> city.dispatchEvent(new java.awt.event.MouseEvent(city, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        assertTrue(((javax.swing.JButton) get(s, "jButton6")).isEnabled());
        type(s, "jTextField2", "Mysuru");
        assertEquals(Arrays.asList("NEW CITY INSERTED SUCESSFULLY"), press(s, "jButton6"));
        // Two entries existed before, so the new city is appended at index 2, and jButton6 is
        // disabled again once the insert is done.
        assertEquals(3, city.getItemCount());
        assertEquals("Mysuru", city.getItemAt(2));
        assertFalse(((javax.swing.JButton) get(s, "jButton6")).isEnabled());
    }

    @Test
    public void shopsAreCreatedFilteredUpdatedAndDeleted() throws Exception {
        // Cities are seeded directly so that jComboBox2 can offer them by name.
        sql("insert into trueguide.pdscitytbl (cityname) values ('Mysuru'),('Hubli')");
        loadFood();
        press(s, "jButton14");
        type(s, "jTextField3", "Dosa Corner");
        type(s, "jTextField5", "12.3");
        type(s, "jTextField4", "76.6");
        assertEquals(Arrays.asList("Please Select The City"), press(s, "jButton15"));
        pick(s, "jComboBox2", "Mysuru");
        assertEquals(Arrays.asList("Shop Created Sucessfull"), press(s, "jButton15"));
        type(s, "jTextField3", "Idli Hut");
        type(s, "jTextField5", "15.3");
        type(s, "jTextField4", "75.1");
        pick(s, "jComboBox2", "Hubli");
        press(s, "jButton15");

        // stored in radians, shown back in degrees
        assertEquals(Math.toRadians(12.3), Double.parseDouble(query("select hlat from trueguide.photeltbl where hname='Dosa Corner'").get(0)), 1e-9);
        // Picking SELECT leaves out the city filter, so jButton7 lists both shops; picking Hubli
        // then narrows the list to Idli Hut, whose city sits in column 3.
        pick(s, "jComboBox2", "SELECT");
        press(s, "jButton7");
        assertEquals(2, rows(s, "jTable2").size());
        pick(s, "jComboBox2", "Hubli");
        press(s, "jButton7");
        List<List<String>> shops = rows(s, "jTable2");
        assertEquals(1, shops.size());
        assertEquals("Idli Hut", shops.get(0).get(0));
        assertEquals("Hubli", shops.get(0).get(3));

        // Selecting a row fills the fields back in degrees, so the stored radians for 15.3 read as
        // 15.3 again.
        row(s, "jTable2", "Idli Hut");
        assertEquals(15.3, Double.parseDouble(((javax.swing.JTextField) get(s, "jTextField5")).getText()), 1e-9);
        type(s, "jTextField3", "Idli House");
        pick(s, "jComboBox2", "Mysuru");
        assertEquals(Arrays.asList("Shop Information Updated Sucessfull"), press(s, "jButton9"));
        assertEquals(Arrays.asList("Mysuru"), query("select city from trueguide.photeltbl where hname='Idli House'"));

        // With Mysuru still picked, this reload lists both the moved Idli House and Dosa Corner,
        // so Dosa Corner can be selected.
        press(s, "jButton7");
        row(s, "jTable2", "Dosa Corner");
        assertEquals(Arrays.asList("Shop Deleted Sucessfull"), press(s, "jButton8"));
        assertEquals(Arrays.asList("Idli House"), query("select hname from trueguide.photeltbl"));
        pick(s, "jComboBox2", "Hubli");
        // Once Idli House has moved, Hubli has no shops left.
        assertEquals(Arrays.asList("Data not found"), press(s, "jButton7"));
        assertEquals(0, rows(s, "jTable2").size());
    }

    @Test
    public void anUnreachableDatabaseIsReportedAsNoInternet() throws Exception {
        // Login.deployment is a shared static, so it is saved here and restored in finally;
        // otherwise later tests would use the offline instance.
        ZalraRoLib shared = Login.deployment;
        // Port 1 on loopback gives a URL that the assertions below expect to fail to connect.
        System.setProperty("zalraro.db.url", "jdbc:postgresql://127.0.0.1:1/zalraro_test");
        try {
            Login.deployment = new ZalraRoLib();
            VERTICAL_SETUP offline = open(VERTICAL_SETUP::new);
            assertEquals(Arrays.asList("NO INTERNET Connection"), press(offline, "jButton1"));
            // The failure is also recorded as error code 101 on the deployment's log.
            assertEquals(101, Login.deployment.log.error_code);
            // a screen that tells it through the toast fields shows it to the user too
            create_new_subjects_form subjects = open(create_new_subjects_form::new);
            // The same failure shows on another screen with different wording.
            assertEquals(Arrays.asList("No Internet Connection !!"), press(subjects, "jButton1"));
        } finally {
            // The URL is restored to this fixed test address, not to whatever value the property
            // held before.
            System.setProperty("zalraro.db.url", "jdbc:postgresql://127.0.0.1:5432/zalraro_test");
            Login.deployment = shared;
        }
    }
}
