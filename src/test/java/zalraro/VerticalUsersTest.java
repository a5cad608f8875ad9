/*
 * Tests the VERTICAL_USER_SETUP screen. setUp resets the database, seeds two cities and two FOOD
 * shops in Mysuru, opens the screen, and loads the shop list into jTable2 by pressing jButton1,
 * picking FOOD and pressing jButton7. The tests add managers and delivery boys to shops, then
 * list, edit and remove them. They also add areas to a city and send logins by SMS through a stub
 * script placed in a temporary server directory. The results are checked against the returned
 * messages, the table rows, the trueguide tables and the stub's outbox file.
 */
package zalraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zalraro.Ui.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VerticalUsersTest {

    /**
     * Gives each test a fresh directory that is removed afterwards. The SMS test uses it as the
     * server directory.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    VERTICAL_USER_SETUP s;

    @Before
    public void setUp() throws Exception {
        resetDatabase();
        // Both shops get city id 1 (Mysuru). They are inserted in order, so Dosa Café is shop 1
        // and Idli Hut is shop 2 in the key and count checks below.
        sql("insert into trueguide.pdscitytbl (cityname) values ('Mysuru'),('Hubli');"
                + "insert into trueguide.photeltbl (hname,hlat,hlong,vtype,cityid,city) values ('Dosa Café',0.2,1.3,1,1,'Mysuru'),('Idli Hut',0.2,1.3,1,1,'Mysuru')");
        s = open(VERTICAL_USER_SETUP::new);
        press(s, "jButton1");
        pick(s, "jComboBox1", "FOOD");
        press(s, "jButton7");
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the property keeps a later test from seeing a temporary directory that is
        // already gone.
        System.clearProperty("zalraro.server.dir");
        closeAll();
    }

    /**
     * Reads the stored password for one mobile number. The password is random, so assertions fetch
     * it instead of hard-coding it.
     */
    private String password(String mobile) throws Exception {
        return query("select password from trueguide.tusertbl where mobno='" + mobile + "'").get(0);
    }

    /**
     * The shop row is selected first because jButton10 refuses to add a user when no shop is
     * selected.
     */
    private java.util.List<String> addUser(String shop, String name, String mobile, String userType) throws Exception {
        row(s, "jTable2", shop);
        type(s, "jTextField6", name);
        type(s, "jTextField7", mobile);
        pick(s, "jComboBox3", userType);
        return press(s, "jButton10");
    }

    @Test
    public void managersAndDeliveryBoysAreAddedToAShop() throws Exception {
        type(s, "jTextField7", "9000000001");
        assertEquals(Arrays.asList("Please Select the Hotel from table"), press(s, "jButton10"));
        assertEquals(Arrays.asList("Manager created Sucessfully..."), addUser("Dosa Café", "Asha", "9000000001", "MANAGER"));
        assertEquals(Arrays.asList("Delivery boy created Sucessfully..."), addUser("Dosa Café", "Ravi", "9000000002", "DELIVERY BOY"));
        assertEquals(Arrays.asList("Delivery boy created Sucessfully..."), addUser("Dosa Café", "Anil", "9000000003", "DELIVERY BOY"));
        // A known mobile number with an empty name attaches the existing user to a second shop
        // rather than creating one. Repeating the same call is refused.
        assertEquals(Arrays.asList("Delivery Boy Added Sucessfully"), addUser("Idli Hut", "", "9000000002", "DELIVERY BOY"));
        assertEquals(Arrays.asList("Delivery boy already assigned to this Hotel..."), addUser("Idli Hut", "", "9000000002", "DELIVERY BOY"));
        // In these keys the user id comes first, then the shop id: Ravi is user 2 at Dosa Café
        // (shop 1), which gives 2_1_1, and his later assignment to Idli Hut gives 2_2_1.
        assertEquals(Arrays.asList("2_1_1", "3_1_1", "2_2_1"), query("select key from trueguide.tdboytbl order by hid,usrid"));
        // Only the manager has a thmtbl row, with shop 1 and status 1; delivery boys do not appear
        // in it.
        assertEquals(Arrays.asList("Asha|9000000001|1|1"), query("select usrname||'|'||mobno||'|'||thmtbl.hid||'|'||thmtbl.status from trueguide.tusertbl,trueguide.thmtbl where tusertbl.usrid=thmtbl.usrid"));
        // a new user gets a random password of 7 letters and digits, not the mobile number
        assertEquals(Arrays.asList("0"), query("select count(*) from trueguide.tusertbl where password=mobno or password !~ '^[A-Za-z0-9]{7}$'"));
    }

    @Test
    public void usersOfAShopAreListedUpdatedAndRemoved() throws Exception {
        addUser("Dosa Café", "Ravi", "9000000002", "DELIVERY BOY");
        addUser("Dosa Café", "Anil", "9000000003", "DELIVERY BOY");
        // Asha is placed at Idli Hut, so the Dosa Café list below holds only Ravi and Anil, in the
        // order they were added.
        addUser("Idli Hut", "Asha", "9000000001", "DELIVERY BOY");
        row(s, "jTable2", "Dosa Café");
        // jButton13 fills jTable3 with name, mobile, password and status for the selected shop.
        press(s, "jButton13");
        assertEquals(Arrays.asList(Arrays.asList("Ravi", "9000000002", password("9000000002"), "Active"), Arrays.asList("Anil", "9000000003", password("9000000003"), "Active")),
                rows(s, "jTable3"));

        // Selecting a user loads the fields. The Aadhaar number is stored exactly as typed, spaces
        // included, and INACTIVE is shown as InActive.
        row(s, "jTable3", "Anil");
        type(s, "jTextField6", "Anil Kumar");
        type(s, "jTextField8", "1234 5678 9012");
        pick(s, "jComboBox6", "INACTIVE");
        press(s, "jButton11");
        assertEquals(Arrays.asList("Anil Kumar", "9000000003", password("9000000003"), "InActive"), rows(s, "jTable3").get(1));
        assertEquals(Arrays.asList("1234 5678 9012"), query("select adhar from trueguide.tusertbl where usrname='Anil Kumar'"));

        row(s, "jTable3", "Ravi");
        assertEquals(Arrays.asList("Manager Deleted Sucessfully"), press(s, "jButton12"));
        assertEquals(1, rows(s, "jTable3").size());
        // tusertbl still holds all three users after the removal, and Idli Hut's single assignment
        // is unaffected.
        assertEquals(Arrays.asList("3"), query("select count(*) from trueguide.tusertbl"));
        assertEquals(Arrays.asList("1"), query("select count(*) from trueguide.tdboytbl where hid=2"));
    }

    @Test
    public void areasOfACityAreAddedAndListed() throws Exception {
        // With no city picked, the area list is refused.
        assertEquals(Arrays.asList("Please Select The City"), press(s, "jButton2"));
        // jButton15 is pressed before Hubli is picked from jComboBox5.
        press(s, "jButton15");
        pick(s, "jComboBox5", "Hubli");
        assertEquals(Arrays.asList("Data not found"), press(s, "jButton2"));
        // After "ADD NEW AREA" is picked, the typed name is saved by jButton3 and appended at
        // index 2. It is stored with city id 2, the second seeded city, Hubli.
        pick(s, "jComboBox4", "ADD NEW AREA");
        type(s, "jTextField1", "Vidyanagar");
        press(s, "jButton3");
        javax.swing.JComboBox<?> areas = get(s, "jComboBox4");
        assertEquals(3, areas.getItemCount());
        assertEquals("Vidyanagar", areas.getItemAt(2));
        assertEquals(Arrays.asList("2|Vidyanagar"), query("select cityid||'|'||areaname from trueguide.pdsareatbl"));
    }

    @Test
    public void loginsAreSentBySmsToOneUserAndToAllOfTheCity() throws Exception {
        File server = tmp.newFolder("server");
        // The stub writes each message to an outbox file in the server directory, ending each one
        // with "--\n".
        Files.copy(new File("stubs/send_sms.sh").toPath(), new File(server, "send_sms.sh").toPath());
        System.setProperty("zalraro.server.dir", server.getPath());
        addUser("Dosa Café", "Ravi", "9000000002", "DELIVERY BOY");
        addUser("Idli Hut", "Anil", "9000000003", "DELIVERY BOY");
        addUser("Idli Hut", "Asha", "9000000001", "MANAGER");
        pick(s, "jComboBox3", "DELIVERY BOY");
        row(s, "jTable2", "Idli Hut");
        press(s, "jButton13");
        row(s, "jTable3", "Anil");
        // jButton5 sends only to the user selected in jTable3, so the outbox holds exactly one
        // message.
        assertEquals(Arrays.asList("sms sent sucessfully"), press(s, "jButton5"));
        File outbox = new File(server, "outbox");
        assertEquals("TO: 9000000003\nTEMPLATE: /var/opt/del_boy\nMESSAGE: Firm Name = Idli Hut\nLogin Id = 9000000003\n Password = " + password("9000000003") + "\n--\n",
                new String(Files.readAllBytes(outbox.toPath()), StandardCharsets.UTF_8));

        // The outbox is deleted so the next read contains only the city-wide send.
        Files.delete(outbox.toPath());
        // quotes in a firm name reach the message as they are
        sql("update trueguide.photeltbl set hname='Ravi''s \"Dosa\" Café' where hid=1");
        press(s, "jButton14");
        pick(s, "jComboBox2", "Mysuru");
        // Sending to all of Mysuru uses a different message format from the single send, and
        // reaches both delivery boys.
        assertEquals(Arrays.asList(" sms sent Successfully... "), press(s, "jButton4"));
        String all = new String(Files.readAllBytes(outbox.toPath()), StandardCharsets.UTF_8);
        assertTrue(all, all.contains("TO: 9000000002\nTEMPLATE: /var/opt/del_boy\nMESSAGE: Firm Name :Ravi's \"Dosa\" Café \nYour Login ID:9000000002 and password :" + password("9000000002") + "\n"));
        assertTrue(all, all.contains("TO: 9000000003\n"));
        // split drops the trailing empty piece after the last "--\n", so a length of 2 means
        // exactly two messages were written.
        assertEquals(2, all.split("--\n").length);
    }
}
