/*
 * Writes a one-sheet XLSX workbook that previews each Apache POI BorderStyle. Each style's enum
 * name goes into a bold, centered label merged across eight columns, and the label's top edge is
 * drawn in that style in black. Labels are laid out four per row, with a narrow spacer column
 * between them and a blank row between rows. The workbook is then saved to a relative temp path
 * and its absolute location is printed.
 */
package com.example;

import java.io.FileOutputStream;
import java.nio.file.Path;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class BorderStyleSamples {
	
	// 表示する罫線種（14種類、表示順）
	private static final BorderStyle[] ORDERED_BORDER_STYLES = new BorderStyle[] {
	    BorderStyle.DASH_DOT,              // Dash and Dot
	    BorderStyle.DASH_DOT_DOT,          // Dash Dot Dot
	    BorderStyle.DASHED,                // Dashed
	    BorderStyle.DOTTED,                // Dotted
	    BorderStyle.DOUBLE,                // Double
	    BorderStyle.HAIR,                  // Hair
	    BorderStyle.MEDIUM,                // Medium
	    BorderStyle.MEDIUM_DASH_DOT,       // Medium Dash Dot
	    BorderStyle.MEDIUM_DASH_DOT_DOT,   // Medium Dash Dot Dot
	    BorderStyle.MEDIUM_DASHED,         // Medium Dashed
	    BorderStyle.NONE,                  // None
	    BorderStyle.SLANTED_DASH_DOT,      // Slanted Dash Dot
	    BorderStyle.THICK,                 // Thick
	    BorderStyle.THIN                   // Thin
	};

	public static void main(String[] args) throws Exception {

	    // The path is relative to the working directory and uses a backslash; the temp directory
	    // must already exist or opening the output stream fails.
	    var out = Path.of("temp\\BorderStyle_Samples.xlsx");

	    try (var wb = new XSSFWorkbook()) {
	        Sheet sheet = wb.createSheet("BorderStyle");

	        // ===== 見た目（列幅とセルサイズ）調整 =====
	        // 1枚=8列+区切り1列で配置する想定
	        // → 4枚 =4*9=36列 => A..AJ
	        int sampleWidthCols = 8;     // 1箱 8列（A..H, J..Q ...）
	        int spacerCols = 1;          // 箱と箱の間の区切り列
	        int totalCols = 4 * (sampleWidthCols + spacerCols); // 36

	        // 列幅：すべて同じ幅で、スペーサー列だけ狭くする
	        for (int c = 0; c < totalCols; c++) {
	            // Every ninth column is a spacer: with 9 columns per block, c = 8, 17, 26 and 35
	            // give (c + 1) % 9 == 0.
	            boolean isSpacer = (c + 1) % (sampleWidthCols + spacerCols) == 0;
	            // Widths are in 1/256 of a character, so spacers are 2 characters wide and sample
	            // columns are 6.
	            sheet.setColumnWidth(c, (isSpacer ? 2 : 6) * 256); // 2=かなり狭い, 6=適度に狭い
	        }

	        // ===== フォント =====
	        var font = wb.createFont();
	        font.setFontName("Calibri");
	        font.setFontHeightInPoints((short) 11);
	        font.setBold(true);

	        int rowIndex = 0;
	        int styleIndex = 0;

	        while (styleIndex < ORDERED_BORDER_STYLES.length) {
	            Row row = sheet.createRow(rowIndex);
	            row.setHeightInPoints(28f);

	            int colBase = 0;

	            // block caps a row at four labels, and the styleIndex check ends a row early once
	            // the array runs out; both advance together, so each style is used once.
	            for (int block = 0; block < 4 && styleIndex < ORDERED_BORDER_STYLES.length; block++, styleIndex++) {
	                BorderStyle bs = ORDERED_BORDER_STYLES[styleIndex];

	                int startCol = colBase;
	                // For block 2, colBase is 18, so the label spans columns 18 to 25 and its
	                // spacer is column 26.
	                int endCol   = colBase + sampleWidthCols - 1;

	                // ラベルを8セルに結合
	                sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, startCol, endCol));

	                // ラベルセル
	                Cell labelCell = row.createCell(startCol);
	                labelCell.setCellValue(bs.name()); // enum名

	                // ★上辺の罫線をセル単位に設定
	                var style = wb.createCellStyle();
	                style.setFont(font);

	                style.setBorderTop(bs);
	                style.setTopBorderColor(IndexedColors.BLACK.getIndex());

	                // 横は中央寄せ
	                style.setAlignment(HorizontalAlignment.CENTER);
	                style.setVerticalAlignment(VerticalAlignment.TOP); // 縦は上寄せ

	                labelCell.setCellStyle(style);

	                // 結合範囲内の見栄えを整えるため「dummy cell」を作成してしまう（styleだけ適用）
	                for (int c = startCol + 1; c <= endCol; c++) {
	                    Cell dummy = row.createCell(c);
	                    dummy.setCellStyle(style);
	                }

	                // スペーサー列（余白・枠無し）
	                int spacerCol = endCol + 1;
	                if (spacerCol < totalCols) {
	                    Cell sp = row.createCell(spacerCol);
	                    sp.setCellValue(""); // 空セル
	                }

	                // 次のブロック開始
	                colBase += sampleWidthCols + spacerCols;
	            }

	            rowIndex++;

	            // 次の段の開始前に空行1つ
	            if (styleIndex < ORDERED_BORDER_STYLES.length) {
	                // Rows land at 0, 2, 4 and 6; no blank row follows the last one because
	                // styleIndex has reached the end.
	                rowIndex++;
	            }
	        }

	        try (var fos = new FileOutputStream(out.toFile())) {
	            wb.write(fos);
	        }
	    }

	    System.out.println("Created: " + out.toAbsolutePath());
	}

}
