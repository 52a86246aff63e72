/*
 * Writes a one-sheet XLSX workbook that previews each Apache POI FillPatternType. A grey bold
 * header row comes first, then one row per pattern with the enum name in column A and a ten-column
 * merged sample in columns B to K filled with that pattern. The header and every sample set the
 * same style on each cell of their merged range. A shared helper outlines those cells with thin
 * borders, and createPatternStyle picks the colors for each pattern. The workbook is saved to a
 * relative temp path and its absolute location is printed.
 */
package com.example;

import java.io.FileOutputStream;
import java.nio.file.Path;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class FillPatternTypeSamples {

    // 表示する塗りつぶしパターン（表示順）
    private static final FillPatternType[] ORDERED_FILL_PATTERNS = {
        FillPatternType.ALT_BARS,
        FillPatternType.BIG_SPOTS,
        FillPatternType.BRICKS,
        FillPatternType.DIAMONDS,
        FillPatternType.FINE_DOTS,
        FillPatternType.LEAST_DOTS,
        FillPatternType.LESS_DOTS,
        FillPatternType.NO_FILL,
        FillPatternType.SOLID_FOREGROUND,
        FillPatternType.SPARSE_DOTS,
        FillPatternType.SQUARES,
        FillPatternType.THICK_BACKWARD_DIAG,
        FillPatternType.THICK_FORWARD_DIAG,
        FillPatternType.THICK_HORZ_BANDS,
        FillPatternType.THICK_VERT_BANDS,
        FillPatternType.THIN_BACKWARD_DIAG,
        FillPatternType.THIN_FORWARD_DIAG,
        FillPatternType.THIN_HORZ_BANDS,
        FillPatternType.THIN_VERT_BANDS
    };

    public static void main(String[] args) throws Exception {

        // The path is relative to the working directory and uses a backslash; the temp directory
        // must already exist or opening the output stream fails.
        var out = Path.of("temp\\FillPatternType_Samples.xlsx");

        try (var wb = new XSSFWorkbook()) {

            Sheet sheet = wb.createSheet("FillPatternType Samples");

            // ===== 「大きい四角マス」を作るための列設計 =====
            // A列(0): FillPatternType名
            // B列(1): サンプル（ここから10列で見せる）
            // C〜K列: B列と合わせて10列ぶんを「同じセル」に見せるための装飾（行ごとに結合）
            sheet.setColumnWidth(0, 256 * 34);      // A: 文字用に広め
            // サンプル列は細め（大きいマス感）
            for (int c = 1; c <= 10; c++) {
                // Widths are in 1/256 of a character: column A is 34 characters wide and B to K
                // are 10 each, so a merged sample spans 100 characters.
                sheet.setColumnWidth(c, 256 * 10);  // B〜K
            }

            // ===== ヘッダ行 =====
            createHeader(sheet, wb);

            // ===== 本体 =====
            int rowIndex = 1; // 0行目はヘッダ
            // rowIndex starts at 1 because createHeader has already filled row 0.
            for (FillPatternType pt : ORDERED_FILL_PATTERNS) {
                Row row = sheet.createRow(rowIndex);
                row.setHeightInPoints(26f);

                // A: 名称
                Cell nameCell = row.createCell(0);
                nameCell.setCellValue(pt.name());

                // A: 名称セルのスタイル（縦中央）
                CellStyle nameStyle = wb.createCellStyle();
                // Two new styles are created per row, one for the name and one for the sample, so
                // the body adds 38 styles on top of the header's one.
                nameStyle.setVerticalAlignment(VerticalAlignment.CENTER);
                setThinBorder(nameStyle); // 外枠だけ
                nameCell.setCellStyle(nameStyle);

                // B: サンプルセルを作成
                Cell sample = row.createCell(1);

                // B〜K を結合してサンプル領域にする
                sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 1, 10));

                // 結合範囲の全セルに同じスタイルを当てる（罫線やパターンが満遍なく出る）
                CellStyle patStyle = createPatternStyle(wb, pt);
                sample.setCellStyle(patStyle);

                // Every cell in the B to K merge gets patStyle, so the borders drawn from the
                // individual cells close around the whole sample and the fill stays the same
                // across it.
                for (int c = 2; c <= 10; c++) {
                    Cell c2 = row.createCell(c);
                    c2.setCellStyle(patStyle);
                }

                rowIndex++;
            }

            try (var fos = new FileOutputStream(out.toFile())) {
                wb.write(fos);
            }
        }

        System.out.println("Created: " + out.toAbsolutePath());
    }

    /**
     * Builds row 0 with a "FillPatternType" heading in A and a "Sample" heading merged over B1:K1,
     * the same columns the body merges on each row.
     */
    private static void createHeader(Sheet sheet, Workbook wb) {
        Row r = sheet.createRow(0);
        r.setHeightInPoints(22f);

        Cell h1 = r.createCell(0);
        h1.setCellValue("FillPatternType");

        Cell h2 = r.createCell(1);
        h2.setCellValue("Sample");

        // ヘッダスタイル（背景グレー＋中央）
        CellStyle header = wb.createCellStyle();
        var font = wb.createFont();
        font.setBold(true);
        header.setFont(font);
        header.setAlignment(HorizontalAlignment.CENTER);
        header.setVerticalAlignment(VerticalAlignment.CENTER);

        // SOLID_FOREGROUND paints the cell in the foreground color only, which is why the grey is
        // set as the foreground.
        header.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        header.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());

        setThinBorder(header);

        h1.setCellStyle(header);
        h2.setCellStyle(header);

        // Sample見出しは B1:K1 に結合（中央）
        sheet.addMergedRegion(new CellRangeAddress(0, 0, 1, 10));
        // 結合範囲内の残りのセルにもスタイルを入れる（見た目の統一）
        for (int c = 2; c <= 10; c++) {
            // The header style is set on C1 to K1 as well, so the borders and grey fill cover the
            // whole merged heading.
            Cell hc = r.createCell(c);
            hc.setCellStyle(header);
        }
    }

    /**
     * パターン見本用のスタイルを作成する（細い外枠＋指定の塗りつぶしパターン）。
     */
    private static CellStyle createPatternStyle(Workbook wb, FillPatternType pt) {
        // For example, NO_FILL gets borders only, SOLID_FOREGROUND gets a 50% grey fill, and any
        // other pattern, such as BRICKS, draws black pattern marks on a white background.
        CellStyle st = wb.createCellStyle();

        // 外枠
        setThinBorder(st);

        // 塗りつぶしパターン
        st.setFillPattern(pt);

        // NO_FILL 以外は色を設定する
        // (POIのpatternは「前景色：模様、背景色：模様の背景」)
        if (pt != FillPatternType.NO_FILL) {
            // 模様の色（濃色）: 黒／濃グレー
            // 背景側は白に寄せる（模様が埋もれないように）
            // ※Indexs色で無理に色を作らず、IndexedColorsで運用
            if (pt == FillPatternType.SOLID_FOREGROUND) {
                // A solid fill shows only the foreground color, so no background color is set
                // here.
                st.setFillForegroundColor(IndexedColors.GREY_50_PERCENT.getIndex());
            } else {
                st.setFillForegroundColor(IndexedColors.BLACK.getIndex());
                st.setFillBackgroundColor(IndexedColors.WHITE.getIndex());
            }
        }

        return st;
    }

    /**
     * Sets all four edges to THIN without setting any border color, so the styles keep their
     * default border color.
     */
    private static void setThinBorder(CellStyle st) {
        st.setBorderTop(BorderStyle.THIN);
        st.setBorderBottom(BorderStyle.THIN);
        st.setBorderLeft(BorderStyle.THIN);
        st.setBorderRight(BorderStyle.THIN);
    }
}
