/*
 * Helpers that let tests drive real screens and keep a test database. Each screen helper reads a
 * private component field of the screen by name through reflection, then acts on that component on
 * the event thread. press, pick, row and clickLabel all go through run, which queues the action
 * and, from the test thread, polls for showing dialogs. It records each dialog's message and
 * answers it, stopping once the action has finished and no dialog has shown for 600 ms. The
 * database helpers open a new JDBC connection per call, to the URL in system property
 * zalraro.db.url as user postgres. resetDatabase should run before a screen opens, because it
 * drops the schema the screens read.
 */
package zalraro;

import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

/**
 * Drives the real screens as a user does: sets their fields, presses their buttons on the event
 * thread and answers the dialogs they raise; and gives each test a fresh test database.
 */
public class Ui {

    /** Drops and re-creates schema trueguide in the test database named by zalraro.db.url. */
    public static void resetDatabase() throws Exception {
        String url = System.getProperty("zalraro.db.url");
        // The database name is the text after the last slash of the URL. The connection goes to
        // the postgres database on the same server instead, because the test database may not
        // exist yet.
        String db = url.substring(url.lastIndexOf('/') + 1);
        try (Connection c = DriverManager.getConnection(url.substring(0, url.lastIndexOf('/') + 1) + "postgres", "postgres", "");
             Statement s = c.createStatement()) {
            ResultSet rs = s.executeQuery("select 1 from pg_database where datname='" + db + "'");
            // The database is created only when pg_database has no row for that name, so later
            // runs reuse it.
            if (!rs.next()) {
                s.execute("create database " + db);
            }
        }
        String schema = new String(Files.readAllBytes(Paths.get("src/main/resources/schema.sql")), StandardCharsets.UTF_8);
        // Dropping with cascade removes every object in the schema before the schema file
        // recreates it, so each test starts from that file alone.
        sql("drop schema if exists trueguide cascade; " + schema);
    }

    /** Runs SQL on the test database. */
    public static void sql(String q) throws Exception {
        try (Connection c = DriverManager.getConnection(System.getProperty("zalraro.db.url"), "postgres", "");
             Statement s = c.createStatement()) {
            s.execute(q);
        }
    }

    /** The first column of each row of the query, as text. */
    public static List<String> query(String q) throws Exception {
        List<String> out = new ArrayList<>();
        try (Connection c = DriverManager.getConnection(System.getProperty("zalraro.db.url"), "postgres", "");
             Statement s = c.createStatement(); ResultSet rs = s.executeQuery(q)) {
            while (rs.next()) {
                // getString yields null for an SQL NULL, and that null is added to the list as is.
                out.add(rs.getString(1));
            }
        }
        return out;
    }

    /**
     * Runs the callable on the event dispatch thread and waits for it. Any exception is captured
     * there and rethrown on the calling thread, so the test fails with the handler's own
     * exception. It must not be called from the event thread itself, where invokeAndWait throws an
     * Error.
     */
    public static <T> T onEdt(Callable<T> c) throws Exception {
        AtomicReference<T> out = new AtomicReference<>();
        AtomicReference<Exception> err = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            try {
                out.set(c.call());
            } catch (Exception e) {
                err.set(e);
            }
        });
        if (err.get() != null) {
            throw err.get();
        }
        return out.get();
    }

    /** Opens a screen as its main does. */
    public static <T extends Window> T open(Callable<T> screen) throws Exception {
        return onEdt(() -> {
            T w = screen.call();
            // The window is shown inside the same event-thread task that builds it, so it is
            // visible before open returns.
            w.setVisible(true);
            return w;
        });
    }

    /** The showing window of that class, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Window> T showing(Class<T> cls) {
        // getWindows also lists windows that were disposed, so isShowing filters those out, and
        // the first match wins.
        for (Window w : Window.getWindows()) {
            if (cls.isInstance(w) && w.isShowing()) {
                return (T) w;
            }
        }
        return null;
    }

    public static void closeAll() throws Exception {
        onEdt(() -> {
            // Every window is disposed, including dialogs and screens opened by other screens, so
            // later lookups through showing or dialog never see windows from an earlier test.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object screen, String name) throws Exception {
        // getDeclaredField searches only the screen's own class, not its superclasses, and an
        // unknown name throws NoSuchFieldException.
        Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(screen);
    }

    /** Types the text into the screen's text field. */
    public static void type(Object screen, String field, String text) throws Exception {
        Object c = get(screen, field);
        onEdt(() -> {
            // Handles both Swing and AWT text components. Any other type fails with
            // ClassCastException, which onEdt rethrows.
            if (c instanceof JTextComponent) {
                ((JTextComponent) c).setText(text);
            } else {
                ((TextComponent) c).setText(text);
            }
            return null;
        });
    }

    public static void tick(Object screen, String box, boolean on) throws Exception {
        AbstractButton b = get(screen, box);
        // The box is clicked only when its state differs, so a repeated call fires nothing.
        if (b.isSelected() != on) {
            press(screen, box);
        }
    }

    /** Picks the entry of the combo whose text is item; the dialogs it raises are answered. */
    public static List<String> pick(Object screen, String combo, String item, Object... answers) throws Exception {
        JComboBox<?> cb = get(screen, combo);
        // Selection goes through run, so any dialog raised by a selection listener is answered.
        return run(() -> cb.setSelectedItem(item), answers);
    }

    /** Picks the table row whose first column is text, as a mouse click does. */
    public static List<String> row(Object screen, String table, String text, Object... answers) throws Exception {
        JTable t = get(screen, table);
        int r = -1;
        // The loop keeps the last matching row. Cells are compared through String.valueOf, so a
        // null cell matches the text "null".
        for (int i = 0; i < t.getRowCount(); i++) {
            if (String.valueOf(t.getValueAt(i, 0)).equals(text)) {
                r = i;
            }
        }
        if (r < 0) {
            throw new AssertionError("no row " + text + " in " + table);
        }
        int row = r;
        return run(() -> {
            // The row is selected before the synthetic click, so a mouse listener that reads the
            // selection sees this row. The click lands 2 px inside the first cell.
            t.setRowSelectionInterval(row, row);
            Rectangle cell = t.getCellRect(row, 0, true);
            click(t, cell.x + 2, cell.y + 2);
        }, answers);
    }

    /** The cells of a table, row by row. */
    public static List<List<String>> rows(Object screen, String table) throws Exception {
        JTable t = get(screen, table);
        return onEdt(() -> {
            List<List<String>> out = new ArrayList<>();
            for (int i = 0; i < t.getRowCount(); i++) {
                List<String> r = new ArrayList<>();
                for (int j = 0; j < t.getColumnCount(); j++) {
                    r.add(String.valueOf(t.getValueAt(i, j)));
                }
                out.add(r);
            }
            return out;
        });
    }

    /** Clicks the label (a back arrow or a link) with the mouse. */
    public static List<String> clickLabel(Object screen, String label) throws Exception {
        Component c = get(screen, label);
        return run(() -> click(c, 1, 1));
    }

    private static void click(Component c, int x, int y) {
        // Press, release and click are sent in the order a real click produces, directly to the
        // component. run has already put this call on the event thread.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Presses the screen's button and gives the messages of the dialogs it raised, in order. Each
     * answer (an option such as JOptionPane.NO_OPTION, or a File for a file chooser) is given to
     * the next confirm dialog or file chooser; a message dialog is closed with OK.
     */
    public static List<String> press(Object screen, String button, Object... answers) throws Exception {
        AbstractButton b = get(screen, button);
        // A null field fails with the button's name as the message.
        assertNotNull(button, b);
        return run(b::doClick, answers);
    }

    public static List<String> run(Runnable action, Object... answers) throws Exception {
        List<String> msgs = new ArrayList<>();
        // Answers are taken in order, one for each confirm dialog or file chooser. Message dialogs
        // do not take one.
        Deque<Object> ans = new ArrayDeque<>(Arrays.asList(answers));
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<Throwable> err = new AtomicReference<>();
        EventQueue.invokeLater(() -> {
            try {
                action.run();
            } catch (Throwable t) {
                err.set(t);
            } finally {
                done.set(true);
            }
        });
        // The overall limit is 30 s. A modal dialog keeps the action running until it is answered,
        // so done turns true only after the action's dialogs close. After that, the loop waits
        // until 600 ms pass with no dialog, and any new dialog resets the wait.
        long deadline = System.currentTimeMillis() + 30000, quiet = -1;
        while (System.currentTimeMillis() < deadline) {
            JDialog d = dialog();
            if (d != null) {
                answer(d, msgs, ans);
                quiet = -1;
            } else if (done.get() && quiet < 0) {
                quiet = System.currentTimeMillis();
            } else if (done.get() && System.currentTimeMillis() - quiet > 600) {
                break;
            }
            Thread.sleep(30);
        }
        // A failure in the handler is rethrown only after its dialogs have been answered.
        if (err.get() != null) {
            throw new AssertionError("the handler failed", err.get());
        }
        return msgs;
    }

    /**
     * Returns the first showing JDialog in getWindows order, or null.
     */
    private static JDialog dialog() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                return (JDialog) w;
            }
        }
        return null;
    }

    private static void answer(JDialog d, List<String> msgs, Deque<Object> ans) throws Exception {
        JOptionPane pane = find(d, JOptionPane.class);
        JFileChooser fc = find(d, JFileChooser.class);
        if (pane != null) {
            msgs.add(String.valueOf(pane.getMessage()));
            // A DEFAULT_OPTION pane, as used by message dialogs, is closed with OK. Other panes
            // take the next answer, which is null when none are left. setValue is queued to the
            // event thread, and it ends the modal dialog the pane belongs to.
            Object v = pane.getOptionType() == JOptionPane.DEFAULT_OPTION ? JOptionPane.OK_OPTION : ans.poll();
            EventQueue.invokeLater(() -> pane.setValue(v));
        } else if (fc != null) {
            Object f = ans.poll();
            EventQueue.invokeLater(() -> {
                if (f instanceof File) {
                    fc.setSelectedFile((File) f);
                    fc.approveSelection();
                } else {
                    // Anything other than a File cancels, including a missing answer. So press
                    // with no answers cancels a save chooser.
                    fc.cancelSelection();
                }
            });
        }
        // Waits up to 200 × 20 ms = 4 s for the dialog to close, so the next poll does not answer
        // it a second time.
        for (int i = 0; i < 200 && d.isShowing(); i++) {
            Thread.sleep(20);
        }
    }

    private static <T> T find(Container c, Class<T> cls) {
        // Depth-first search that returns the first component of the class found, or null.
        for (Component k : c.getComponents()) {
            if (cls.isInstance(k)) {
                return cls.cast(k);
            }
            if (k instanceof Container) {
                T t = find((Container) k, cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
