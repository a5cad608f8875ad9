/*
 * Plain public fields that the screens and ZalraRoLib pass between them, with no logic of their
 * own. A screen sets input fields such as instid_reg, classid or the roles_ values, calls a
 * ZalraRoLib method, and then reads back the lists that the method replaces wholesale, one list
 * for each column of its select.
 */
package trueguidedeploymentlib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The values the screens hand to the library and read back from it. Lists filled by one call are
 * parallel: index i of each refers to the same row.
 */
public class GlbObj {
    /**
     * SQL text with ? placeholders that get_generic_ex runs.
     */
    public String tlvStr2 = "";
    public Map<String, List<String>> genMap = new HashMap<>();
    /**
     * Folder that createReport writes into; "." is the working directory.
     */
    public String filepath = ".";
    /**
     * Set by get_generic_ex from the first value of column 1, or "0" where the select gave none.
     */
    public String count1 = "0", count3 = "0", count4 = "0", frzcount = "0", count_chck = "0";

    // institutions
    public List<String> instid_lst = new ArrayList<>(), instname_lst = new ArrayList<>(), expiry_lst = new ArrayList<>();
    public String instid_reg = "", instname_cur = "", expiry_cur = "", expiry_date = "", new_inst_name = "";
    /**
     * Choose which statement update_inst_expiry runs; with both false it runs none.
     */
    public boolean update_institution = false, update_expiry = false;

    // role users of an institution
    public List<String> user_id_lst = new ArrayList<>(), username_lst = new ArrayList<>(), login_id_lst = new ArrayList<>();
    public List<String> password_lst = new ArrayList<>(), contact_no_lst = new ArrayList<>(), status_id_lst = new ArrayList<>();
    /**
     * Inputs of create_role_user; roles_status also becomes the status of the new role row.
     */
    public String roles = "", roles_username = "", roles_login = "", roles_password = "", roles_cont = "", roles_status = "1";
    public String user_id_cur = "", user_name = "", loginid = "", Password = "", contact_cur = "", status_id = "", statusid = "";
    public boolean user_exists = false;
    public int mng_tbl_id = -1, pricpl_tbl_id = -1, admin_tbl_id = -1;

    // subjects of institution types and classes
    public String reg_cur_inst_type = "", classid = "";
    public List<String> class_id = new ArrayList<>(), clsid = new ArrayList<>(), class_name_lst = new ArrayList<>();
    public List<String> subid_lst = new ArrayList<>(), subname_lst = new ArrayList<>(), subtype_lst = new ArrayList<>();
    public List<String> subcat_lst = new ArrayList<>(), sub_code_lst = new ArrayList<>(), sub_order_lst = new ArrayList<>();
    public List<String> sub_name1 = new ArrayList<>();
    public String subid_cur = "", subid_cur1 = "", subject_name = "", subjectname = "", subname = "";
    public String subtype = "", catg = "", subcat_reg = "", subcode = "", suborder = "";
    /**
     * Read in the order cat, sorder, stype by update_scat_sorder_stype_instdcstbl, which acts on
     * the first true one only.
     */
    public boolean update_cat = false, update_stype = false, update_sorder = false;
    public int indx = -1;
}
