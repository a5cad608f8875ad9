/*
 * Tests for the vertical setup screen and the screens it opens. setUp seeds two food categories, a
 * city, two hotels and a user linked to the first hotel. It then opens the screen and loads and
 * picks the FOOD vertical, which every test builds on. Excel templates are saved by answering the
 * screen's file chooser with a File, filled with JExcelAPI, and imported back through another
 * chooser. Other tests check the HTML firm list written under the working directory, an image
 * copied below the folder named by zalraro.server.dir, and rows created from the item and hospital
 * screens.
 */
package zalraro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zalraro.Ui.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class VerticalItemsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    VERTICAL_SETUP s;

    @Before
    public void setUp() throws Exception {
        resetDatabase();
        // Ids follow insert order. Starters is 1 and Drinks is 2. Dosa Corner is hotel 1 with
        // status '1', and Idli Hut is hotel 2 with status '0'. The thmtbl row links user 1 to
        // hotel 1.
        sql("insert into trueguide.pfoodcategorytbl (category,vtype) values ('Starters',1),('Drinks',1);"
                + "insert into trueguide.pdscitytbl (cityname) values ('Mysuru');"
                + "insert into trueguide.photeltbl (hname,hlat,hlong,vtype,cityid,city,status) values ('Dosa Corner',0.2,1.3,1,1,'Mysuru','1'),('Idli Hut',0.2,1.3,1,1,'Mysuru','0');"
                + "insert into trueguide.tusertbl (usrname,mobno,contactno) values ('Asha & Co','9000000001','9000000001');"
                + "insert into trueguide.thmtbl (usrid,hid,vtype) values (1,1,1)");
        s = open(VERTICAL_SETUP::new);
        press(s, "jButton1");
        pick(s, "jComboBox1", "FOOD");
    }

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    /** Creates the template from the screen and fills its item column as a spreadsheet would. */
    private File sheet(String... items) throws Exception {
        // The file lives in the rule's temporary folder, which is removed after each test.
        File f = new File(tmp.getRoot(), "Menu_Items.xls");
        press(s, "jButton4");
        // Drinks is picked, which is category 2, so the imported items get keys beginning with 2_.
        row(s, "jTable1", "Drinks");
        // The File answer goes to the save chooser that the press raises.
        assertEquals(Arrays.asList("Excel Sheet created successfully!!!"), press(s, "jButton11", f));
        Workbook made = Workbook.getWorkbook(f);
        assertEquals("1_ItemName", made.getSheet(0).getCell(0, 0).getContents());
        // createWorkbook copies the read workbook into a writable one at the same path. Items go
        // into column 0 from row 1, below the header cell.
        WritableWorkbook book = Workbook.createWorkbook(f, made);
        WritableSheet sheet = book.getSheet(0);
        for (int i = 0; i < items.length; i++) {
            sheet.addCell(new Label(0, i + 1, items[i]));
        }
        book.write();
        // The file is only complete after write and close.
        book.close();
        return f;
    }

    @Test
    public void aFilledTemplateIsImportedAsMenuItemsOfThePickedCategory() throws Exception {
        // The entries include "Masala Dosa " with a different case and a trailing space, so
        // trimming, upper-casing and duplicate removal should leave three items.
        File f = sheet("masala dosa", "Joe's Tea", "Masala Dosa ", "lassi");
        // a cancelled save dialog writes no template
        assertEquals(Arrays.asList(), press(s, "jButton11"));
        // A cancelled save must also leave no template in the working directory.
        assertTrue(!new File("Menu_Items.xls").exists());
        assertEquals(Arrays.asList(" Excel Sheet Imported Successfully... "), press(s, "jButton10", f));
        // Each key is the category id, an underscore and the upper-cased name, and the results are
        // sorted by key.
        assertEquals(Arrays.asList("2_JOE'S TEA|JOE'S TEA", "2_LASSI|LASSI", "2_MASALA DOSA|MASALA DOSA"),
                query("select key||'|'||itemname from trueguide.pitemtbl order by key"));
    }

    @Test
    public void aStatementThatFailsReportsItsLine() throws Exception {
        // The check constraint makes the insert for BAD fail, so its spreadsheet row reports the
        // error.
        sql("alter table trueguide.pitemtbl add constraint no_bad check (itemname <> 'BAD')");
        File f = sheet("tea", "bad", "coffee");
        assertEquals(Arrays.asList("Excel Sheet format Error  Line Number=2"), press(s, "jButton10", f));
        assertEquals(Arrays.asList("TEA"), query("select itemname from trueguide.pitemtbl"));
    }

    @Test
    public void theFirmListIsWrittenAndShown() throws Exception {
        press(s, "jButton17");
        String html = new String(Files.readAllBytes(new File("Hotel_list/hotel_List.html").toPath()), StandardCharsets.UTF_8);
        // Only the active hotel (status '1') is listed, with its linked user's name and mobile.
        // The & in the user name is escaped as &amp;.
        assertTrue(html, html.contains("<td>Dosa Corner</td><td>Asha &amp; Co</td><td>9000000001</td><td>Active</td><td>Mysuru</td>"));
        assertTrue(!html.contains("Idli Hut"));
        HtmlEditorKitTest shown = showing(HtmlEditorKitTest.class);
        // The shown pane's text is read on the event thread.
        String text = onEdt(() -> shown.pane.getDocument().getText(0, shown.pane.getDocument().getLength()));
        assertTrue(text, text.contains("LIST OF FIRMS") && text.contains("Dosa Corner"));
    }

    @Test
    public void aShopImageIsStoredOnTheServerAndTheShopFlagged() throws Exception {
        File img = tmp.newFile("front.jpg");
        Files.write(img.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        File server = tmp.newFolder("server");
        // The property is set only around this test and cleared in finally, so other tests do not
        // see it.
        System.setProperty("zalraro.server.dir", server.getPath());
        try {
            press(s, "jButton7");
            row(s, "jTable2", "Idli Hut");
            assertEquals(Arrays.asList("Image Uploaded Sucessfully"), press(s, "jButton18", img));
            // The stored copy must match the picked file byte for byte.
            assertArrayEquals(Files.readAllBytes(img.toPath()), Files.readAllBytes(new File(server, "opt/tg/dcimgs/Bid/1/2/img.jpg").toPath()));
            // Only the picked hotel, Idli Hut, which is second by hid, is flagged with img 1.
            assertEquals(Arrays.asList("0", "1"), query("select img from trueguide.photeltbl order by hid"));
        } finally {
            System.clearProperty("zalraro.server.dir");
        }
    }

    @Test
    public void itemsAreListedAddedAndDeletedOnTheItemScreen() throws Exception {
        // COLA is in Drinks (2) and SOUP is in Starters (1). SOUP must survive the delete of a
        // Drinks item.
        sql("insert into trueguide.pitemtbl (itemname,catid,key) values ('COLA',2,'2_COLA'),('SOUP',1,'1_SOUP')");
        press(s, "jButton12");
        VERTICAL_ITEMS_SETUP items = showing(VERTICAL_ITEMS_SETUP.class);
        press(items, "jButton1");
        pick(items, "jComboBox1", "FOOD");
        press(items, "jButton2");
        pick(items, "jComboBox2", "Drinks");
        press(items, "jButton3");
        assertEquals(Arrays.asList(Arrays.asList("COLA")), rows(items, "jTable1"));
        // The leading space is trimmed and the name upper-cased, giving LEMON SODA with key
        // 2_LEMON SODA. "Cola" is then refused as a match for COLA.
        type(items, "jTextField1", " lemon soda");
        assertEquals(Arrays.asList("Item Added Sucessfully"), press(items, "jButton4"));
        type(items, "jTextField1", "Cola");
        assertEquals(Arrays.asList("Item already exists"), press(items, "jButton4"));
        assertEquals(Arrays.asList(Arrays.asList("COLA"), Arrays.asList("LEMON SODA")), rows(items, "jTable1"));
        assertEquals(Arrays.asList("2_LEMON SODA"), query("select key from trueguide.pitemtbl where itemname='LEMON SODA'"));
        row(items, "jTable1", "COLA");
        assertEquals(Arrays.asList("Item Deleted Sucessfully"), press(items, "jButton5"));
        assertEquals(Arrays.asList("LEMON SODA", "SOUP"), query("select itemname from trueguide.pitemtbl order by itemname"));
    }

    @Test
    public void aHospitalIsCreatedAsAFirmOfTheVertical() throws Exception {
        press(s, "jButton13");
        hospital_SETUP h = showing(hospital_SETUP.class);
        press(h, "jButton1");
        pick(h, "jComboBox1", "MEDICAL");
        press(h, "jButton2");
        type(h, "jTextField1", "City Hospital");
        type(h, "jTextField2", "12.5");
        type(h, "jTextField3", "76.25");
        // A hospital is refused until a city is picked.
        assertEquals(Arrays.asList("Please Select The City"), press(h, "jButton3"));
        pick(h, "jComboBox2", "Mysuru");
        assertEquals(Arrays.asList("Hospital Created Sucessfull"), press(h, "jButton3"));
        // The coordinates are read back through degrees(), so the typed values 12.5 and 76.25 must
        // come back unchanged, alongside vtype 3, city id 1 and the city name.
        List<String> made = query("select vtype||'|'||cityid||'|'||city||'|'||degrees(hlat)||'|'||degrees(hlong) from trueguide.photeltbl where hname='City Hospital'");
        assertEquals(Arrays.asList("3|1|Mysuru|12.5|76.25"), made);
    }
}
