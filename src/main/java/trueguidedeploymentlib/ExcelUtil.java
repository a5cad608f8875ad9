package trueguidedeploymentlib;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/** Excel sheets (.xls) whose first row holds the headers and each column below it a list of values. */
public class ExcelUtil {

    /** A map from each header, in order, to an empty list of values. */
    public Map<String, List> createExcelHeader(String[] hdr) {
        Map<String, List> map = new LinkedHashMap<>();
        for (String h : hdr) {
            map.put(h, new ArrayList());
        }
        return map;
    }

    /** Writes the headers into the first row and the values of each list below its header. */
    public void exportToExcel(String path, Map<String, List> map) throws IOException, WriteException {
        WritableWorkbook book = Workbook.createWorkbook(new File(path));
        WritableSheet sheet = book.createSheet("Sheet1", 0);
        int col = 0;
        for (Map.Entry<String, List> e : map.entrySet()) {
            sheet.addCell(new Label(col, 0, e.getKey()));
            for (int row = 0; row < e.getValue().size(); row++) {
                sheet.addCell(new Label(col, row + 1, String.valueOf(e.getValue().get(row))));
            }
            col++;
        }
        book.write();
        book.close();
    }

    /** Reads the first sheet into a map from each header to the non-empty values of its column. */
    public Map<String, List> readExcel(String path) {
        Map<String, List> map = new LinkedHashMap<>();
        try {
            Workbook book = Workbook.getWorkbook(new File(path));
            Sheet sheet = book.getSheet(0);
            for (int col = 0; col < sheet.getColumns(); col++) {
                List<String> vals = new ArrayList<>();
                for (int row = 1; row < sheet.getRows(); row++) {
                    String v = sheet.getCell(col, row).getContents();
                    if (!v.trim().isEmpty()) {
                        vals.add(v);
                    }
                }
                map.put(sheet.getCell(col, 0).getContents().trim(), vals);
            }
            book.close();
        } catch (IOException | BiffException ex) {
            System.out.println("excel not read: " + ex);
        }
        return map;
    }

    /** The values of one column, empty where the sheet has no such header. */
    public List getListByName(Map<String, List> map, String name) {
        return map.getOrDefault(name, new ArrayList());
    }
}
