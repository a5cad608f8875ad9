/*
 * Tests for the subject setup screen that drive it as a user would, through the Ui helpers. Each
 * test starts from a freshly re-created schema and a newly opened screen, and seeds rows with SQL.
 * It then presses buttons and picks combo entries in screen order: load types, pick a type, load
 * classes, pick a class, load subjects. Finally it checks the dialog messages each press returns,
 * along with the table cells and database rows. The screen keeps its selection between presses, so
 * each step relies on the row or entries the step before left picked.
 */
package zalraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zalraro.Ui.*;

import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SubjectsTest {

    /**
     * The screen under test, opened in setUp, closed by closeAll in tearDown, and reopened once
     * inside the frozen-type test.
     */
    create_new_subjects_form s;

    @Before
    public void setUp() throws Exception {
        // The schema is reset before the screen opens, so the rows the screen loads never include
        // rows left by an earlier test.
        resetDatabase();
        s = open(create_new_subjects_form::new);
    }

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    /** Picks type SCHOOL and class 1ST STD (class id 1) and loads its subjects. */
    private List<String> pickClass() throws Exception {
        // Each press fills the combo picked next, as typesClassesAndSubjectsAreListed checks, so a
        // press must come before its pick.
        press(s, "jButton1");
        pick(s, "jComboBox1", "SCHOOL");
        press(s, "jButton3");
        pick(s, "jComboBox2", "1ST STD");
        // Returns the messages raised by loading the subjects, for example ["No Data found"] when
        // class 1 has none.
        return press(s, "jButton5");
    }

    private void subjects(String... names) throws Exception {
        for (String n : names) {
            // Each subject gets subtype '0' and catg '0', which the table shows as Theory and
            // Language, and class 1, the class pickClass loads. Later tests rely on the first name
            // inserted receiving subject id 1.
            sql("insert into trueguide.psubtbl (subjectname,subtype,catg,classid) values ('" + n + "','0','0',1)");
        }
    }

    @Test
    public void typesClassesAndSubjectsAreListed() throws Exception {
        // PHYSICS belongs to class 3, so it must not show under 1ST STD.
        sql("insert into trueguide.psubtbl (subjectname,subtype,catg,subcode,suborder,classid) values"
                + " ('KANNADA','0','0','K1','1',1),('SCIENCE','1','1','S1','2',1),('HINDI','0','2','H1','3',1),('PHYSICS','0','1','P1','1',3)");
        press(s, "jButton1");
        JComboBox<?> types = get(s, "jComboBox1");
        // Index 0 holds the placeholder, and the two types follow.
        assertEquals(Arrays.asList("-select-", "SCHOOL", "COLLEGE"), Arrays.asList(types.getItemAt(0), types.getItemAt(1), types.getItemAt(2)));
        pick(s, "jComboBox1", "SCHOOL");
        press(s, "jButton3");
        JComboBox<?> classes = get(s, "jComboBox2");
        // Three entries: the placeholder plus two classes, with 2ND STD at index 2.
        assertEquals(3, classes.getItemCount());
        assertEquals("2ND STD", classes.getItemAt(2));
        pick(s, "jComboBox2", "1ST STD");
        press(s, "jButton5");
        // From these rows, subtype '0' shows as Theory and '1' as Practical, while catg '0', '1'
        // and '2' show as Language, Non Language and Optional Language.
        assertEquals(Arrays.asList(Arrays.asList("KANNADA", "Theory", "Language", "K1", "1"),
                Arrays.asList("SCIENCE", "Practical", "Non Language", "S1", "2"),
                Arrays.asList("HINDI", "Theory", "Optional Language", "H1", "3")), rows(s, "jTable1"));
        pick(s, "jComboBox2", "2ND STD");
        // 2ND STD exists but has no subjects, because PHYSICS is in class 3.
        assertEquals(Arrays.asList("No Data found"), press(s, "jButton5"));
    }

    @Test
    public void addRefusesDuplicatesAndAMissingType() throws Exception {
        assertEquals(Arrays.asList("No Data found"), pickClass());
        type(s, "jTextField3", "maths");
        // An add without a subtype is refused before anything is stored.
        assertEquals(Arrays.asList("Please Select The Subtype"), press(s, "jButton6"));
        pick(s, "jComboBox6", "Theory");
        assertEquals(Arrays.asList("Subject Name and subject type Added Successfully"), press(s, "jButton6"));
        List<String> added = rows(s, "jTable1").get(0);
        // The name is stored upper-cased, and the unset category, code and order never show as the
        // text "null".
        assertEquals(Arrays.asList("MATHS", "Theory"), added.subList(0, 2));
        assertFalse(added.contains("null"));
        type(s, "jTextField3", "Maths");
        pick(s, "jComboBox6", "Practical");
        // "Maths" clashes with MATHS even though its case and type differ, and the row count stays
        // at 1.
        assertEquals(Arrays.asList("Duplicate  are not allowed..."), press(s, "jButton6"));
        assertEquals(Arrays.asList("1"), query("select count(*) from trueguide.psubtbl"));
    }

    @Test
    public void nameTypeCategoryCodeAndOrderAreUpdatedAlsoWhereInUse() throws Exception {
        subjects("MATHS", "ENGLISH");
        // This usage row points at subject 1 (MATHS), so the edits below must also be copied into
        // it.
        sql("insert into trueguide.tinstdcstbl (subid,catg,suborder,subtype) values (1,'0','0','0')");
        pickClass();
        row(s, "jTable1", "MATHS");
        type(s, "jTextField3", "mathematics");
        pick(s, "jComboBox6", "Practical");
        // One press both renames and retypes, so two messages come back in that order.
        assertEquals(Arrays.asList("subject name updated successfully", "Subject Type Updated Successfully"), press(s, "jButton10"));
        // The row is found by its first column, which now reads MATHEMATICS.
        row(s, "jTable1", "MATHEMATICS");
        pick(s, "jComboBox3", "Optional Language");
        assertEquals(Arrays.asList("Subject Category Updated Successfully"), press(s, "jButton4"));
        type(s, "jTextField4", "M101");
        assertEquals(Arrays.asList("Subject Code Updated Successfully"), press(s, "jButton8"));
        type(s, "jTextField5", "4");
        assertEquals(Arrays.asList("Subject Order Updated Successfully"), press(s, "jButton9"));
        // ENGLISH was never edited and shows the defaults, code NA and order 0.
        assertEquals(Arrays.asList(Arrays.asList("MATHEMATICS", "Practical", "Optional Language", "M101", "4"), Arrays.asList("ENGLISH", "Theory", "Language", "NA", "0")),
                rows(s, "jTable1"));
        // Expected 2|4|1 means category Optional Language ('2'), order 4 and type Practical ('1'),
        // all copied into the usage row.
        assertEquals(Arrays.asList("2|4|1"), query("select catg||'|'||suborder||'|'||subtype from trueguide.tinstdcstbl"));

        // a subject not in use anywhere is updated without complaint
        row(s, "jTable1", "ENGLISH");
        pick(s, "jComboBox3", "Non Language");
        assertEquals(Arrays.asList("Subject Category Updated Successfully"), press(s, "jButton4"));
        // M101 already belongs to MATHEMATICS, so giving it to ENGLISH is refused.
        type(s, "jTextField4", "M101");
        assertEquals(Arrays.asList("Duplicate  are not allowed..."), press(s, "jButton8"));

        // a subject keeps its own name while its type changes
        row(s, "jTable1", "ENGLISH");
        pick(s, "jComboBox6", "Practical");
        assertEquals(Arrays.asList("subject name updated successfully", "Subject Type Updated Successfully"), press(s, "jButton10"));
        // The name field still holds ENGLISH from the row pick, so only subtype changes, to '1'.
        assertEquals(Arrays.asList("1"), query("select subtype from trueguide.psubtbl where subjectname='ENGLISH'"));

        // a subject removed meanwhile is not reported as updated
        row(s, "jTable1", "ENGLISH");
        // The row is removed behind the screen after it was picked, so the update finds no subject
        // to change.
        sql("delete from trueguide.psubtbl where subjectname='ENGLISH'");
        type(s, "jTextField3", "English Literature");
        assertEquals(Arrays.asList("Something Went Wrong !!"), press(s, "jButton10"));
    }

    @Test
    public void deleteRemovesAnUnusedSubjectAndRefusesOneInUse() throws Exception {
        subjects("MATHS", "ENGLISH");
        // An exam row pointing at subject 1 marks MATHS as in use.
        sql("insert into trueguide.texamtbl (subid) values (1)");
        pickClass();
        row(s, "jTable1", "MATHS");
        assertEquals(Arrays.asList("You cant delet this subject its already binded to any of the institution"), press(s, "jButton2"));
        press(s, "jButton5");
        row(s, "jTable1", "ENGLISH");
        assertEquals(Arrays.asList("Subject is deleted Sucessfully"), press(s, "jButton2"));
        assertEquals(Arrays.asList("MATHS"), query("select subjectname from trueguide.psubtbl"));
        // the table is reloaded, and no subject is picked until one is clicked
        assertEquals(Arrays.asList("Please Select subject From Table to Delete..."), press(s, "jButton2"));
        row(s, "jTable1", "MATHS");
        assertEquals(1, rows(s, "jTable1").size());
    }

    @Test
    public void updateDuplicateSubjectMovesEveryUse() throws Exception {
        subjects("MATHS", "MATHEMATICS");
        // One row in each usage table points at MATHS (subject 1), and each must end up pointing
        // at MATHEMATICS.
        String[] uses = {"tteacherdcsstbl", "ttimetbl", "texamtbl", "tstudmarkstbl", "tattendencetbl", "tattendstat", "tattperctbl", "tinstdcstbl"};
        for (String t : uses) {
            sql("insert into trueguide." + t + " (subid) values (1)");
        }
        pickClass();
        row(s, "jTable1", "MATHS");
        // jComboBox4 names the subject that takes over the picked subject's uses.
        pick(s, "jComboBox4", "MATHEMATICS");
        List<String> msgs = press(s, "jButton7");
        assertTrue(msgs.toString(), msgs.contains("Subject is Updated Sucessfully @ ATTENDANCE_TBL>"));
        for (String t : uses) {
            // Every usage table must now point at subject 2, MATHEMATICS.
            assertEquals(t, Arrays.asList("2"), query("select subid from trueguide." + t));
        }
    }

    @Test
    public void aFrozenTypeLocksTheEditingControls() throws Exception {
        pickClass();
        assertTrue(((JButton) get(s, "jButton6")).isEnabled());
        // Freezing raises a confirmation followed by the frozen notice, and then the six editing
        // buttons are disabled.
        assertEquals(Arrays.asList("type freezed sucessfylly", "This inst type is freezed contact Ravi Sir"), press(s, "jButton11"));
        for (String b : new String[] {"jButton6", "jButton2", "jButton7", "jButton4", "jButton8", "jButton9"}) {
            assertFalse(b, ((JButton) get(s, b)).isEnabled());
        }
        // The screen is reopened to show that the freeze is stored: SCHOOL raises the notice when
        // its classes are loaded, while COLLEGE, which is not frozen, loads with no dialog.
        closeAll();
        s = open(create_new_subjects_form::new);
        press(s, "jButton1");
        pick(s, "jComboBox1", "SCHOOL");
        assertEquals(Arrays.asList("This inst type is freezed contact Ravi Sir"), press(s, "jButton3"));
        pick(s, "jComboBox1", "COLLEGE");
        assertEquals(Arrays.asList(), press(s, "jButton3"));
    }
}
