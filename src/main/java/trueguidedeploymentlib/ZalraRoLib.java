/*
 * Does the deployment screens' database work. Each public method builds a parameterised statement
 * from glbObj fields, sends it through select or update, and stores the result columns back into
 * glbObj lists. The outcome goes into log.error_code, and the next call overwrites it, so callers
 * read it straight away. Every statement opens its own connection from the settings. Some calls
 * rely on earlier ones through private fields: get_Load_Management_details uses the role chosen by
 * the last get_*_usrid, and insert_* uses the user chosen by the last create_*.
 */
package trueguidedeploymentlib;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The shared deployment object: runs the screens' SQL on the PostgreSQL database (schema
 * trueguide) and leaves the outcome in log.error_code: 0 done, 2 no row found, 8 duplicate, 9 an
 * update or delete that touched no row, 101 database not reachable, 1 any other failure.
 */
public class ZalraRoLib {
    public GlbObj glbObj = new GlbObj();
    /**
     * Log starts a 200 ms Swing timer that shows toastMsg whenever toastBox is set, unless the
     * environment is headless.
     */
    public Log log = new Log();
    /**
     * LoginObj only stores this reference and runs no query while the object is being built.
     */
    public LoginObj loginobj = new LoginObj(this);
    public ExcelUtil excel = new ExcelUtil();

    private final Properties settings = new Properties();
    /**
     * Set by get_role_usrid and read by get_Load_Management_details, which therefore must follow
     * get_Management_usrid, get_Principal_usrid or get_Admin_usrid.
     */
    private String loaded_role = "";
    /** The user that the last create_* found or made, whom insert_* gives the role. */
    private String role_usrid = "";

    public ZalraRoLib() {
        // When the resource is missing, getResourceAsStream returns null and load throws
        // NullPointerException. The catch then leaves settings empty, so every key falls back to a
        // system property or "".
        try (InputStream in = ZalraRoLib.class.getResourceAsStream("/zalraro.properties")) {
            settings.load(in);
        } catch (IOException | NullPointerException ex) {
            System.out.println("settings not read: " + ex);
        }
    }

    /** A setting from zalraro.properties, overridden by the system property of the same name. */
    public String setting(String key) {
        // For example, -Dzalraro.db.url=... on the command line wins over the file; a key absent
        // from both gives "".
        return System.getProperty(key, settings.getProperty(key, ""));
    }

    private Connection connect() throws SQLException {
        Properties p = new Properties();
        p.setProperty("user", setting("zalraro.db.user"));
        p.setProperty("password", setting("zalraro.db.password"));
        // stringtype=unspecified makes the PostgreSQL driver send setString values untyped, so the
        // server casts text such as an id or a yyyy-MM-dd expiry to the column's type.
        p.setProperty("stringtype", "unspecified");
        // Connect timeout in seconds, so an unreachable server soon fails into code 101.
        p.setProperty("connectTimeout", "5");
        return DriverManager.getConnection(setting("zalraro.db.url"), p);
    }

    private int code(SQLException ex) {
        String state = ex.getSQLState() == null ? "" : ex.getSQLState();
        System.out.println("SQL failed: " + ex.getMessage());
        // SQLState class 08 is the standard connection-exception class.
        if (state.startsWith("08")) {
            return 101;
        }
        // 23505 is PostgreSQL's unique_violation and is reported as duplicate 8; any other state,
        // including a null one read as "", gives 1.
        return "23505".equals(state) ? 8 : 1;
    }

    private void bind(PreparedStatement ps, String... params) throws SQLException {
        // JDBC parameters are 1-based, so params[0] binds the first ?.
        for (int i = 0; i < params.length; i++) {
            ps.setString(i + 1, params[i]);
        }
    }

    /** Runs a select; column k of the result is under key "k", every value as text ("None" for null). */
    Map<String, List<String>> select(String sql, String... params) {
        Map<String, List<String>> cols = new HashMap<>();
        try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, params);
            ResultSet rs = ps.executeQuery();
            // One list per column is made before any row is read, so on success every key "1".."n"
            // exists even with no rows; a failure before this point leaves the map empty.
            int n = rs.getMetaData().getColumnCount();
            for (int k = 1; k <= n; k++) {
                cols.put(String.valueOf(k), new ArrayList<>());
            }
            while (rs.next()) {
                for (int k = 1; k <= n; k++) {
                    String v = rs.getString(k);
                    // SQL NULL becomes the text "None", which get_sum reads as 0.
                    cols.get(String.valueOf(k)).add(v == null ? "None" : v);
                }
            }
            // An empty column 1 means no rows, giving code 2 instead of 0.
            log.error_code = cols.get("1").isEmpty() ? 2 : 0;
        } catch (SQLException ex) {
            log.error_code = code(ex);
        }
        return cols;
    }

    /** Runs an insert, update or delete; gives what its returning clause gives, else "". */
    String update(String sql, String... params) {
        String ret = "";
        try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, params);
            int rows;
            // execute returns true when the statement yields a result set, which for an insert or
            // update here means a returning clause.
            if (ps.execute()) {
                ResultSet rs = ps.getResultSet();
                // Only the first returned row is read: one row counts as success, and its first
                // column, for example a new usrid, is the result.
                rows = rs.next() ? 1 : 0;
                ret = rows == 1 ? rs.getString(1) : "";
            } else {
                rows = ps.getUpdateCount();
            }
            // Zero affected rows gives 9, so an update whose where clause matches nothing is
            // reported apart from success.
            log.error_code = rows == 0 ? 9 : 0;
        } catch (SQLException ex) {
            log.error_code = code(ex);
        }
        return ret;
    }

    /** Runs glbObj.tlvStr2 (its ? taking params in order); column k lands in glbObj.genMap under "k". */
    public void get_generic_ex(String type, String... params) {
        glbObj.genMap = select(glbObj.tlvStr2, params);
        // First value of column 1, or "0" where the select failed or returned no rows.
        String first = glbObj.genMap.containsKey("1") && !glbObj.genMap.get("1").isEmpty() ? glbObj.genMap.get("1").get(0) : "0";
        // Only these four types store the value in a counter; any other type only refreshes
        // genMap. For example, GET_EXAM_COUNT with a first value of "12" sets count3 to "12".
        if (type.equals("GET_TCHR_DCS")) {
            glbObj.count1 = first;
        } else if (type.equals("GET_EXAM_COUNT")) {
            glbObj.count3 = first;
        } else if (type.equals("GET_INSTDCSTBL_COUNT")) {
            glbObj.count4 = first;
        } else if (type.equals("GET_FRZ_INFO")) {
            glbObj.frzcount = first;
        }
    }

    public String non_select(String q, String... params) {
        return update(q, params);
    }

    /** The sum of column col over the rows of q, as a whole number in text. */
    public String get_sum(String q, int col) {
        // A column the select lacks, or a failed select, gives an empty list and a sum of 0. Each
        // value other than "None" must be a whole number, because Long.parseLong throws
        // NumberFormatException otherwise.
        List<String> vals = select(q).getOrDefault(String.valueOf(col), new ArrayList<>());
        long sum = 0;
        for (String v : vals) {
            // For example, the values 3, None and 4 give 7.
            sum += v.equals("None") ? 0 : Long.parseLong(v);
        }
        // No rows is still a valid sum of 0, so code 2 becomes 0; other failures keep their code.
        if (log.error_code == 2) {
            log.error_code = 0;
        }
        return String.valueOf(sum);
    }

    // ---- institutions ----

    public void get_all_institutedetails() throws IOException {
        Map<String, List<String>> cols = select("select instid,instname,to_char(expiry,'YYYY-MM-DD') from trueguide.pinsttbl order by instid");
        glbObj.instid_lst = cols.getOrDefault("1", new ArrayList<>());
        glbObj.instname_lst = cols.getOrDefault("2", new ArrayList<>());
        glbObj.expiry_lst = cols.getOrDefault("3", new ArrayList<>());
    }

    public void update_inst_expiry() throws IOException {
        // With both flags set, name and expiry change in one statement; with neither set no
        // statement runs and error_code keeps its earlier value.
        if (glbObj.update_institution && glbObj.update_expiry) {
            update("update trueguide.pinsttbl set instname=?,expiry=? where instid=?", glbObj.new_inst_name, glbObj.expiry_date, glbObj.instid_reg);
        } else if (glbObj.update_institution) {
            update("update trueguide.pinsttbl set instname=? where instid=?", glbObj.new_inst_name, glbObj.instid_reg);
        } else if (glbObj.update_expiry) {
            update("update trueguide.pinsttbl set expiry=? where instid=?", glbObj.expiry_date, glbObj.instid_reg);
        }
    }

    public void insert_institution() throws IOException {
        // instid is left out of the column list, so its value comes from the table's default.
        update("insert into trueguide.pinsttbl (instname,expiry) values (?,?)", glbObj.new_inst_name, glbObj.expiry_date);
    }

    // ---- role users of an institution ----

    private void get_role_usrid(String role) {
        // Remembered for get_Load_Management_details.
        loaded_role = role;
        glbObj.user_id_lst = select("select usrid from trueguide.tinstroletbl where instid=? and role=? order by usrid",
                glbObj.instid_reg, role).getOrDefault("1", new ArrayList<>());
    }

    public void get_Management_usrid() throws IOException {
        get_role_usrid("management");
    }

    public void get_Principal_usrid() throws IOException {
        get_role_usrid("principal");
    }

    public void get_Admin_usrid() throws IOException {
        get_role_usrid("admin");
    }

    public void get_Load_Management_details() throws IOException {
        // Joins each role row of the institution for loaded_role to its user row; the six columns
        // fill the parallel user lists.
        Map<String, List<String>> cols = select("select u.usrid,u.usrname,u.mobno,u.password,u.contactno,r.status"
                + " from trueguide.tusertbl u,trueguide.tinstroletbl r where u.usrid=r.usrid and r.instid=? and r.role=? order by u.usrid",
                glbObj.instid_reg, loaded_role);
        glbObj.user_id_lst = cols.getOrDefault("1", new ArrayList<>());
        glbObj.username_lst = cols.getOrDefault("2", new ArrayList<>());
        glbObj.login_id_lst = cols.getOrDefault("3", new ArrayList<>());
        glbObj.password_lst = cols.getOrDefault("4", new ArrayList<>());
        glbObj.contact_no_lst = cols.getOrDefault("5", new ArrayList<>());
        glbObj.status_id_lst = cols.getOrDefault("6", new ArrayList<>());
    }

    /** Creates a user with the role, or, where the login id is taken, sets user_exists and creates nothing. */
    private void create_role_user(String role) {
        // The login id is matched against mobno; a hit means some user already has that login.
        List<String> found = select("select usrid from trueguide.tusertbl where mobno=?", glbObj.roles_login).get("1");
        glbObj.user_exists = log.error_code == 0;
        // Code 0 (found) keeps the existing usrid in role_usrid for a later insert_*, and any
        // other failure, such as 101, clears it; in both cases nothing is inserted.
        if (log.error_code != 2) {
            role_usrid = glbObj.user_exists ? found.get(0) : "";
            return;
        }
        // returning usrid passes the new id back through update, so insert_role can link it at
        // once.
        role_usrid = update("insert into trueguide.tusertbl (usrname,mobno,password,contactno,status) values (?,?,?,?,?) returning usrid",
                glbObj.roles_username, glbObj.roles_login, glbObj.roles_password, glbObj.roles_cont, glbObj.roles_status);
        // The role row is added only when the user insert returned a row.
        if (log.error_code == 0) {
            insert_role(role);
        }
    }

    private void insert_role(String role) {
        // Uses role_usrid from the last create_role_user, so it must follow a create_* call.
        update("insert into trueguide.tinstroletbl (instid,usrid,role,status) values (?,?,?,?)",
                glbObj.instid_reg, role_usrid, role, glbObj.roles_status);
    }

    public void create_Management() {
        create_role_user("management");
    }

    public void create_Principal() {
        create_role_user("principal");
    }

    public void create_Admin() {
        create_role_user("admin");
    }

    /**
     * For a user that create_Management found already existing, this adds the role row that
     * create_* skipped.
     */
    public void insert_management() throws IOException {
        insert_role("management");
    }

    public void insert_prinicpal() throws IOException {
        insert_role("principal");
    }

    public void insert_admin() throws IOException {
        insert_role("admin");
    }

    public void update_usridtbl() throws IOException {
        // All five user fields are overwritten together, so a screen must fill every one of them,
        // not only the one it changed.
        update("update trueguide.tusertbl set usrname=?,contactno=?,mobno=?,password=?,status=? where usrid=?",
                glbObj.user_name, glbObj.contact_cur, glbObj.loginid, glbObj.Password, glbObj.status_id, glbObj.user_id_cur);
    }

    public void update_roles() throws IOException {
        // glbObj.roles names the role whose row, for this user and institution, gets the new
        // status.
        update("update trueguide.tinstroletbl set status=? where usrid=? and instid=? and role=?",
                glbObj.status_id, glbObj.user_id_cur, glbObj.instid_reg, glbObj.roles);
    }

    // ---- subjects ----

    public void get_all_clsid() throws IOException {
        glbObj.class_id = select("select classid from trueguide.pclasstbl where typeid=? order by classid",
                glbObj.reg_cur_inst_type).getOrDefault("1", new ArrayList<>());
    }

    public void get_class_names_classids() throws IOException {
        List<String> names = new ArrayList<>();
        for (String id : glbObj.clsid) {
            // One select per id, so the names stay in the order of clsid.
            List<String> name = select("select classname from trueguide.pclasstbl where classid=?", id).get("1");
            // At the first failure or missing class, the method returns with that code and
            // class_name_lst keeps its earlier contents.
            if (log.error_code != 0) {
                return;
            }
            names.add(name.get(0));
        }
        glbObj.class_name_lst = names;
        // An empty clsid gives an empty list and code 2.
        log.error_code = names.isEmpty() ? 2 : 0;
    }

    public void get_all_subjects() throws IOException {
        // Rows come in subid order and fill the six parallel subject lists.
        Map<String, List<String>> cols = select("select subid,subjectname,subtype,catg,subcode,suborder from trueguide.psubtbl where classid=? order by subid",
                glbObj.classid);
        glbObj.subid_lst = cols.getOrDefault("1", new ArrayList<>());
        glbObj.subname_lst = cols.getOrDefault("2", new ArrayList<>());
        glbObj.subtype_lst = cols.getOrDefault("3", new ArrayList<>());
        glbObj.subcat_lst = cols.getOrDefault("4", new ArrayList<>());
        glbObj.sub_code_lst = cols.getOrDefault("5", new ArrayList<>());
        glbObj.sub_order_lst = cols.getOrDefault("6", new ArrayList<>());
    }

    public void insert_subject() throws IOException {
        // Only name, type and class are set here; catg, subcode and suborder come later from the
        // update_* methods.
        update("insert into trueguide.psubtbl (subjectname,subtype,classid) values (?,?,?)",
                glbObj.subject_name, glbObj.subtype, glbObj.classid);
    }

    public void update_subname() throws IOException {
        update("update trueguide.psubtbl set subjectname=? where subid=?", glbObj.subjectname, glbObj.subid_cur);
    }

    public void update_subtype_thry_pract() throws IOException {
        update("update trueguide.psubtbl set subtype=? where subid=?", glbObj.subtype, glbObj.subid_cur);
    }

    public void update_subcategory() throws IOException {
        update("update trueguide.psubtbl set catg=? where subid=?", glbObj.catg, glbObj.subid_cur);
    }

    public void update_subcode() throws IOException {
        update("update trueguide.psubtbl set subcode=? where subid=?", glbObj.subcode, glbObj.subid_cur);
    }

    public void update_suborder() throws IOException {
        update("update trueguide.psubtbl set suborder=? where subid=?", glbObj.suborder, glbObj.subid_cur);
    }

    public void update_scat_sorder_stype_instdcstbl() throws IOException {
        // Only the first set flag, taken in the order cat, sorder, stype, is applied.
        if (glbObj.update_cat) {
            update("update trueguide.tinstdcstbl set catg=? where subid=?", glbObj.catg, glbObj.subid_cur);
        } else if (glbObj.update_sorder) {
            update("update trueguide.tinstdcstbl set suborder=? where subid=?", glbObj.suborder, glbObj.subid_cur);
        } else if (glbObj.update_stype) {
            update("update trueguide.tinstdcstbl set subtype=? where subid=?", glbObj.subtype, glbObj.subid_cur);
        }
        // No matching row in tinstdcstbl is accepted as done, so 9 becomes 0.
        if (log.error_code == 9) {
            log.error_code = 0;
        }
    }

    // ---- files that stand for the server ----

    /**
     * Runs the statements of the file one after another; a duplicate is skipped (ends with 8), a
     * failure at statement n stops the run with 9 * n.
     */
    public void upload_and_exec(String file) {
        String text;
        try {
            // The whole file is read as UTF-8; an unreadable file ends with code 1 and runs
            // nothing.
            text = new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            log.error_code = 1;
            return;
        }
        List<String> stmts = new ArrayList<>();
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Splits on semicolons outside single-quoted literals; a doubled quote inside a
            // literal toggles twice and leaves the state unchanged.
            if (ch == '\'') {
                quoted = !quoted;
            } else if (ch == ';' && !quoted) {
                stmts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        // The text after the last semicolon is kept as a final statement.
        stmts.add(text.substring(start));
        boolean dup = false;
        int n = 0;
        for (String s : stmts) {
            // Blank pieces, such as the empty tail after a trailing semicolon, are skipped and not
            // counted.
            if (s.trim().isEmpty()) {
                continue;
            }
            n++;
            update(s);
            // A lost connection stops the run at once with 101, so the screen can tell it apart
            // from a failing statement.
            if (log.error_code == 101) {
                return;
            }
            // A duplicate is remembered and the run goes on to the next statement.
            if (log.error_code == 8) {
                dup = true;
            } else if (log.error_code != 0) {
                // Any other failure, including an update that touched no row (9), stops the run
                // with 9 times the count of non-blank statements so far; for example, a failure at
                // the third statement gives 27.
                log.error_code = 9 * n;
                return;
            }
        }
        // A completed run reports 8 if any statement was a duplicate, else 0.
        log.error_code = dup ? 8 : 0;
    }

    private File server(String path) {
        // Every server path is resolved below the zalraro.server.dir setting.
        return new File(setting("zalraro.server.dir"), path);
    }

    /** The folder that stands for the server receives the file at server_path below it. */
    public void upload_file(String server_path, String local_path) {
        try {
            File to = server(server_path);
            // Missing folders below the server folder are created first, and an existing target
            // file is replaced.
            to.getParentFile().mkdirs();
            Files.copy(new File(local_path).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            log.error_code = 0;
        } catch (IOException ex) {
            System.out.println("upload failed: " + ex);
            log.error_code = 1;
        }
    }

    private void shell(String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).directory(server("")).inheritIO().start();
            // The script's exit status becomes error_code, so a non-zero exit such as 3 reaches
            // the screen unchanged.
            log.error_code = p.waitFor();
        } catch (IOException | InterruptedException ex) {
            System.out.println("shell failed: " + ex);
            log.error_code = 1;
        }
    }

    /** Runs the file as one shell script in the folder that stands for the server. */
    public void upload_and_shell_exec(String file) {
        File f = new File(file);
        // The script is copied into the server folder under its bare name and then run from there.
        upload_file(f.getName(), f.getAbsolutePath());
        if (log.error_code == 0) {
            shell("sh", f.getName());
        }
    }

    /** Hands the message to the SMS gateway (send_sms.sh in the folder that stands for the server). */
    public void send_sms(String number, String msg, String template) {
        // The three values reach the script as $1, $2 and $3.
        shell("sh", "send_sms.sh", number, msg, template);
    }

    /** Writes the report into glbObj.filepath/fileName, creating the folder. */
    public void createReport(String html, String fileName) {
        try {
            File dir = new File(glbObj.filepath);
            dir.mkdirs();
            // The html is wrapped in html and body tags, and an existing file of that name is
            // overwritten.
            Files.write(new File(dir, fileName).toPath(), ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
            log.error_code = 0;
        } catch (IOException ex) {
            System.out.println("report not written: " + ex);
            log.error_code = 1;
        }
    }
}
