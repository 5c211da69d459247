/*
 * Writes a collection to an .xls workbook: exportExcel fills one sheet with a header row and then
 * one row per item, and values turns each item into an ordered list of cell values.
 */
package com.zenbeto.phoenix.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.WorkbookUtil;

/**
 * 导出 Excel (.xls): 一个以 title 命名的工作表, 首行为表头, 之后每个数据项一行.
 * 数据项为 Map 时取其值 (按 Map 的顺序), 为 List 或数组时按顺序取, 否则取对象自身声明的字段 (按声明顺序).
 * 日期按 datePattern 输出, 其余按文本输出, null 为空.
 */
public class ExportExcel {

    public void exportExcel(String title, String[] headers, Collection<?> dataset, OutputStream out, String datePattern)
            throws IOException {
        HSSFWorkbook workbook = new HSSFWorkbook();
        // createSafeSheetName replaces characters Excel forbids in sheet names and cuts the name
        // to 31 characters.
        HSSFSheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(title));
        HSSFRow row = sheet.createRow(0);
        for (int i = 0; i < headers.length; i++) {
            row.createCell(i).setCellValue(headers[i]);
        }
        int rowNum = 1;
        for (Object item : dataset) {
            // Rows are numbered from 1, below the header; an .xls sheet holds at most 65536 rows,
            // so larger datasets fail in createRow.
            row = sheet.createRow(rowNum++);
            List<?> values = values(item);
            // Cells follow the item's values, not the header count, so extra values make extra
            // columns; every cell is text, so 12.50 stays the string "12.50".
            for (int i = 0; i < values.size(); i++) {
                Object value = values.get(i);
                row.createCell(i).setCellValue(value == null ? ""
                        : value instanceof Date ? DateHelper.formatDate((Date) value, datePattern) : String.valueOf(value));
            }
        }
        // The stream is written but not closed here; it stays with the caller.
        workbook.write(out);
        workbook.close();
    }

    private List<?> values(Object item) {
        if (item instanceof Map) {
            // A HashMap has no stable order, so columns line up with the headers only for ordered
            // maps such as LinkedHashMap.
            return new ArrayList<>(((Map<?, ?>) item).values());
        }
        if (item instanceof List) {
            return (List<?>) item;
        }
        if (item instanceof Object[]) {
            return Arrays.asList((Object[]) item);
        }
        List<Object> values = new ArrayList<>();
        // Only fields of the item's own class are read, not inherited ones, and static fields are
        // skipped.
        for (Field field : item.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                try {
                    values.add(field.get(item));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return values;
    }
}
