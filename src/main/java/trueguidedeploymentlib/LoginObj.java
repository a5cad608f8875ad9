/*
 * Loads the institution type ids and descriptions into two parallel lists through the shared
 * library's select.
 */
package trueguidedeploymentlib;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The institution types, read for the subjects screen. */
public class LoginObj {
    public List<String> all_types = new ArrayList<>(), all_type_desc = new ArrayList<>();
    private final ZalraRoLib lib;

    LoginObj(ZalraRoLib lib) {
        this.lib = lib;
    }

    public void get_all_institution_types() {
        Map<String, List<String>> cols = lib.select("select typeid,typedesc from trueguide.pinsttypetbl order by typeid");
        // On a failure, or on no rows (code 2), both lists keep their earlier contents.
        if (lib.log.error_code == 0) {
            all_types = cols.get("1");
            all_type_desc = cols.get("2");
        }
    }
}
