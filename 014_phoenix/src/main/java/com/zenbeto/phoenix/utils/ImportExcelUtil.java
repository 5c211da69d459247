/*
 * Turns an uploaded spreadsheet into row lists for an import. It makes one pass over the first
 * sheet, shares a single DataFormatter and formula evaluator across all cells, and closes the
 * workbook before returning.
 */
package com.zenbeto.phoenix.utils;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 读取 Excel (.xls 或 .xlsx, 按文件名后缀) 第一个工作表的数据行
 */
public class ImportExcelUtil {

    /**
     * 跳过首行表头, 其后每个存在的行一个 List, 宽度同表头. 单元格都读成文本
     * (数字为不带指数的十进制, 日期为 yyyy-MM-dd HH:mm:ss, 公式取其值, 空格子为 "").
     */
    public List<List<Object>> getBankListByExcel(InputStream in, String fileName) throws IOException {
        // Any name not ending in ".xlsx" in any letter case, such as "a.XLS" or "a.csv", is parsed
        // as the older binary format. A null fileName throws NullPointerException.
        try (Workbook workbook = fileName.toLowerCase().endsWith(".xlsx") ? new XSSFWorkbook(in) : new HSSFWorkbook(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            DataFormatter formatter = new DataFormatter();
            // The evaluator is built from this workbook so that formula references resolve against
            // its own sheets.
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
            List<List<Object>> list = new ArrayList<>();
            // This is the first row that exists, not always row 0. A header on row 2 makes data
            // start at row 3.
            int first = sheet.getFirstRowNum();
            Row header = sheet.getRow(first);
            // getLastCellNum is the last cell index plus one, so a header spanning A to E gives 5.
            // A row with no cells gives -1.
            int width = header == null ? 0 : header.getLastCellNum();
            for (int r = first + 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                // Rows never written are skipped, so positions in the result don't match sheet row
                // numbers.
                if (row == null) {
                    continue;
                }
                List<Object> cells = new ArrayList<>();
                // A row shorter than the header is padded: getCell returns null and the formatter
                // turns null into "". A longer row keeps its extra cells.
                for (int c = 0; c < Math.max(width, row.getLastCellNum()); c++) {
                    Cell cell = row.getCell(c);
                    // A formula cell has type FORMULA, so even one yielding a number or date goes
                    // through the formatter with its display format, not through the two branches
                    // below.
                    if (cell == null || cell.getCellTypeEnum() != CellType.NUMERIC) {
                        cells.add(formatter.formatCellValue(cell, evaluator));
                    } else if (DateUtil.isCellDateFormatted(cell)) {
                        cells.add(DateHelper.formatDate(cell.getDateCellValue(), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        // BigDecimal.valueOf goes through Double.toString. 3.0 becomes "3", 1.5E7
                        // becomes "15000000", and 0.1 stays "0.1".
                        cells.add(BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString());
                    }
                }
                list.add(cells);
            }
            return list;
        }
    }
}
