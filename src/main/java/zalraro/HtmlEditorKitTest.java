package zalraro;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.net.URISyntaxException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * A window that shows an HTML file, such as the firm list report.
 */
public class HtmlEditorKitTest extends JFrame {

    public JEditorPane pane = new JEditorPane();

    public HtmlEditorKitTest(String path) throws URISyntaxException {
        pane.setEditable(false);
        pane.setContentType("text/html");
        try {
            pane.setText(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException ex) {
            pane.setText("Report not found: " + path);
        }
        setTitle(path);
        getContentPane().add(new JScrollPane(pane));
        setSize(900, 600);
        setVisible(true);
    }
}
