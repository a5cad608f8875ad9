package zalraro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zalraro.Ui.*;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

public class HubTest {

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    /** Presses the hub's button, then the opened screen's back arrow, which returns to the hub. */
    private void openAndReturn(String button, Class<? extends JFrame> screen, String arrow) throws Exception {
        Dep_wellcome hub = showing(Dep_wellcome.class);
        press(hub, button);
        assertFalse(hub.isShowing());
        JFrame opened = showing(screen);
        assertNotNull(screen.getName(), opened);
        clickLabel(opened, arrow);
        assertFalse(opened.isShowing());
        assertNotNull(showing(Dep_wellcome.class));
    }

    private JFrame back(JFrame from, String arrow, Class<? extends JFrame> to) throws Exception {
        clickLabel(from, arrow);
        assertFalse(from.isShowing());
        JFrame shown = showing(to);
        assertNotNull(to.getName(), shown);
        return shown;
    }

    @Test
    public void theStartOpensEachScreenAndEveryBackArrowReturns() throws Exception {
        Dep_wellcome.main(new String[0]);
        Thread.sleep(500);
        assertTrue(showing(Dep_wellcome.class).isShowing());
        openAndReturn("jButton1", Institution_expiry.class, "jLabel5");
        openAndReturn("jButton2", Institution_roles.class, "jLabel4");
        openAndReturn("jButton3", create_new_subjects_form.class, "jLabel22");
        openAndReturn("jButton4", VERTICAL_SETUP.class, "jLabel4");

        // the screens that VERTICAL_SETUP and the institution screens open
        press(showing(Dep_wellcome.class), "jButton4");
        JFrame vs = showing(VERTICAL_SETUP.class);
        press(vs, "jButton16");
        vs = back(showing(VERTICAL_USER_SETUP.class), "jLabel4", VERTICAL_SETUP.class);
        press(vs, "jButton12");
        vs = back(showing(VERTICAL_ITEMS_SETUP.class), "jLabel4", VERTICAL_SETUP.class);
        press(vs, "jButton13");
        vs = back(showing(hospital_SETUP.class), "jLabel4", VERTICAL_SETUP.class);
        JFrame hub = back(vs, "jLabel4", Dep_wellcome.class);
        press(hub, "jButton1");
        clickLabel(showing(Institution_expiry.class), "jLabel10");
        hub = back(showing(Create_new_Institution.class), "jLabel5", Dep_wellcome.class);
        press(hub, "jButton2");
        clickLabel(showing(Institution_roles.class), "jLabel10");
        back(showing(Create_new_Institution.class), "jLabel5", Dep_wellcome.class);
    }
}
