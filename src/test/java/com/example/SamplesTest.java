/*
 * Checks three sample programs by the text of the first sheet each one writes. Border-style names
 * must match POI's BorderStyle values as a set, fill-pattern names must follow two header labels
 * in sorted order, and the colour sheet must hold a fixed number of text cells. Each file is
 * deleted after reading, even if reading fails.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

/**
 * Runs each sample program and reads back the workbook it writes to "temp\<name>.xlsx".
 */
class SamplesTest {

	// シートの空でない文字列セルを行順に集める
	private static List<String> labels(String fileName) throws Exception {
		// The path is relative to the working directory and uses a backslash separator.
		File file = new File("temp\\" + fileName);
		List<String> labels = new ArrayList<>();
		try (FileInputStream in = new FileInputStream(file); XSSFWorkbook wb = new XSSFWorkbook(in)) {
			Sheet sheet = wb.getSheetAt(0);
			for (Row row : sheet) {
				for (Cell cell : row) {
					// getStringCellValue throws on numeric cells, so every non-blank cell in these
					// sheets must be text.
					if (!cell.getStringCellValue().isEmpty()) {
						labels.add(cell.getStringCellValue());
					}
				}
			}
		} finally {
			// Deleting the file in finally stops a later run from reading a stale copy.
			file.delete();
		}
		return labels;
	}

	@Test
	void borderStyleSamplesLabelsAllFourteenStyles() throws Exception {
		BorderStyleSamples.main(new String[0]);
		// Both lists are sorted, so only the names and their count are compared, not the order the
		// sample writes them in.
		List<String> expected = Arrays.stream(BorderStyle.values()).map(BorderStyle::name).sorted().toList();
		assertEquals(expected, labels("BorderStyle_Samples.xlsx").stream().sorted().toList());
	}

	@Test
	void fillPatternTypeSamplesHasHeaderAndNineteenRows() throws Exception {
		FillPatternTypeSamples.main(new String[0]);
		// Order matters here: the two header labels come first, then the pattern names, which the
		// sample must write in sorted order.
		List<String> expected = new ArrayList<>(List.of("FillPatternType", "Sample"));
		Arrays.stream(FillPatternType.values()).map(FillPatternType::name).sorted().forEach(expected::add);
		assertEquals(expected, labels("FillPatternType_Samples.xlsx"));
	}

	@Test
	void indexedColorsSamplesHasFiftySevenColourCells() throws Exception {
		IndexedColorsSamples.main(new String[0]);
		// Only the number of non-empty text cells is checked, not their text.
		assertEquals(57, labels("IndexedColors_Samples.xlsx").size());
	}
}
