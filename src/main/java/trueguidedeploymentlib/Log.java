package trueguidedeploymentlib;

import java.awt.GraphicsEnvironment;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * The outcome of the last library call (error_code) and the short messages the screens raise: a
 * screen sets toastMsg and toastBox, and the message is shown to the user right after its handler.
 */
public class Log {
    public int error_code = 0;
    public boolean toastBox = false;
    public String toastMsg = "";

    public Log() {
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        Timer toast = new Timer(200, e -> {
            if (toastBox) {
                toastBox = false;
                JOptionPane.showMessageDialog(null, toastMsg);
            }
        });
        toast.start();
    }

    public void println(String s) {
        System.out.println(s);
    }
}
