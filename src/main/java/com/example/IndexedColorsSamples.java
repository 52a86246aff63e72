/*
 * Builds an .xlsx workbook with a single sheet that shows each IndexedColors constant in
 * ORDERED_COLORS as a filled, labeled cell, six per row, and saves it to OUTPUT. main walks the
 * array in order and creates a row only when the column counter wraps to zero. For each cell it
 * builds a fresh style and font, and asks isDarkColor whether the text should be white or black.
 * The file is written only after every cell is styled, and the path is printed once the workbook
 * is closed.
 */
package com.example;

import java.io.FileOutputStream;
import java.nio.file.Path;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class IndexedColorsSamples {

    // Output location
    private static final Path OUTPUT = Path.of("temp\\IndexedColors_Samples.xlsx");

    // Colors in the order they are laid out on the sheet
    private static final IndexedColors[] ORDERED_COLORS = {
            IndexedColors.AQUA,
            IndexedColors.AUTOMATIC,
            IndexedColors.BLACK,
            IndexedColors.BLACK1,
            IndexedColors.BLUE,
            IndexedColors.BLUE_GREY,
            IndexedColors.BLUE1,
            IndexedColors.BRIGHT_GREEN,
            IndexedColors.BRIGHT_GREEN1,
            IndexedColors.BROWN,
            IndexedColors.CORAL,
            IndexedColors.CORNFLOWER_BLUE,
            IndexedColors.DARK_BLUE,
            IndexedColors.DARK_GREEN,
            IndexedColors.DARK_RED,
            IndexedColors.DARK_TEAL,
            IndexedColors.DARK_YELLOW,
            IndexedColors.GOLD,
            IndexedColors.GREEN,
            IndexedColors.GREY_25_PERCENT,
            IndexedColors.GREY_40_PERCENT,
            IndexedColors.GREY_50_PERCENT,
            IndexedColors.GREY_80_PERCENT,
            IndexedColors.INDIGO,
            IndexedColors.LAVENDER,
            IndexedColors.LEMON_CHIFFON,
            IndexedColors.LIGHT_BLUE,
            IndexedColors.LIGHT_CORNFLOWER_BLUE,
            IndexedColors.LIGHT_GREEN,
            IndexedColors.LIGHT_ORANGE,
            IndexedColors.LIGHT_TURQUOISE,
            IndexedColors.LIGHT_TURQUOISE1,
            IndexedColors.LIGHT_YELLOW,
            IndexedColors.LIME,
            IndexedColors.MAROON,
            IndexedColors.OLIVE_GREEN,
            IndexedColors.ORANGE,
            IndexedColors.ORCHID,
            IndexedColors.PALE_BLUE,
            IndexedColors.PINK,
            IndexedColors.PINK1,
            IndexedColors.PLUM,
            IndexedColors.RED,
            IndexedColors.RED1,
            IndexedColors.ROSE,
            IndexedColors.ROYAL_BLUE,
            IndexedColors.SEA_GREEN,
            IndexedColors.SKY_BLUE,
            IndexedColors.TAN,
            IndexedColors.TEAL,
            IndexedColors.TURQUOISE,
            IndexedColors.TURQUOISE1,
            IndexedColors.VIOLET,
            IndexedColors.WHITE,
            IndexedColors.WHITE1,
            IndexedColors.YELLOW,
            IndexedColors.YELLOW1
    };

    /**
     * The 57 colors fill nine full rows of six (54 cells), and the tenth row, index 9, holds the
     * last three.
     */
    public static void main(final String[] args) throws Exception {
        // Create workbook (modern .xlsx)
        try (final Workbook wb = new XSSFWorkbook()) {
            final Sheet sheet = wb.createSheet("IndexedColors");

            final int cols = 6;
            final int cellWidth = 22; // column width in characters
            for (int c = 0; c < cols; c++) {
                // POI measures column width in 1/256ths of a character, so 22 characters becomes
                // 22 * 256 = 5632 units.
                sheet.setColumnWidth(c, cellWidth * 256);
            }

            int rowIdx = 0;
            int colIdx = 0;

            for (final IndexedColors color : ORDERED_COLORS) {
                // A row is created only at column 0. Later cells in the same row fetch it with
                // getRow, which would return null if this creation step were skipped.
                if (colIdx == 0) {
                    final Row row = sheet.createRow(rowIdx);
                    row.setHeightInPoints(22);
                }
                final Row row = sheet.getRow(rowIdx);

                final Cell cell = row.createCell(colIdx);
                cell.setCellValue(color.name());

                // Each cell gets its own style and font because the fill color differs per cell.
                // Reusing one style object and changing it would recolor every cell that shares
                // it.
                final CellStyle style = wb.createCellStyle();
                // A foreground fill color is only shown when a fill pattern is set, so
                // SOLID_FOREGROUND must stay alongside setFillForegroundColor.
                style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                style.setFillForegroundColor(color.getIndex());
                style.setAlignment(HorizontalAlignment.CENTER);
                style.setVerticalAlignment(VerticalAlignment.CENTER);

                // Borders (thin)
                style.setBorderTop(BorderStyle.THIN);
                style.setBorderBottom(BorderStyle.THIN);
                style.setBorderLeft(BorderStyle.THIN);
                style.setBorderRight(BorderStyle.THIN);

                // Font contrast: choose white font for dark backgrounds, black for light
                final Font font = wb.createFont();
                font.setBold(true);
                font.setFontHeightInPoints((short) 10);
                // Only the colors listed in isDarkColor get white text; every other color,
                // including AUTOMATIC, gets black text.
                font.setColor(isDarkColor(color) ? IndexedColors.WHITE.getIndex() : IndexedColors.BLACK.getIndex());
                style.setFont(font);

                cell.setCellStyle(style);

                // Moving past column 5 wraps the counter to 0 and advances the row. For example,
                // after the sixth color (BLUE_GREY) the next color, BLUE1, lands at row 1, column
                // 0.
                colIdx++;
                if (colIdx >= cols) {
                    colIdx = 0;
                    rowIdx++;
                }
            }

            // Write workbook
            try (FileOutputStream out = new FileOutputStream(OUTPUT.toFile())) {
                // FileOutputStream creates no folders, so the parent of the target path must
                // already exist or the constructor throws before anything is written.
                wb.write(out);
            }
        }
        System.out.println("Created: " + OUTPUT.toAbsolutePath());
    }

    // Simple heuristic for text color contrast
    private static boolean isDarkColor(final IndexedColors c) {
        // Membership in this fixed list alone decides the result. Any constant not named here,
        // such as GREY_50_PERCENT or ROYAL_BLUE, falls to default and returns false.
        switch (c) {
            case BLACK:
            case BLACK1:
            case BLUE:
            case DARK_RED:
            case DARK_BLUE:
            case DARK_YELLOW:
            case VIOLET:
            case TEAL:
            case MAROON:
            case DARK_TEAL:
            case DARK_GREEN:
            case OLIVE_GREEN:
            case BROWN:
            case INDIGO:
            case GREY_80_PERCENT:
                return true;
            default:
                return false;
        }
    }
}
