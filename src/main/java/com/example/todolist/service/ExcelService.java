package com.example.todolist.service;

import com.example.todolist.common.Utils;
import com.example.todolist.entity.Todo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;

// Todo一覧をExcel（xlsx）にする: 1行目が見出し、2行目から1件1行
@Service
public class ExcelService {
	/**
	 * The column order must match the values array built for each row below.
	 */
	private static final String[] HEADERS = { "件名", "重要度", "緊急度", "期限", "完了" };

	public byte[] createTodoExcel(List<Todo> todoList) {
		try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			Sheet sheet = wb.createSheet("Todo一覧表");
			Row header = sheet.createRow(0);
			for (int i = 0; i < HEADERS.length; i++) {
				header.createCell(i).setCellValue(HEADERS[i]);
			}
			int rowIndex = 1;
			for (Todo todo : todoList) {
				Row row = sheet.createRow(rowIndex++);
				Object[] values = { todo.getTitle(), todo.getImportance(), todo.getUrgency(),
						Utils.date2str(todo.getDeadline()), todo.getDone() };
				for (int i = 0; i < values.length; i++) {
					Cell cell = row.createCell(i);
					// Integer values become numeric cells and other values become text. A null
					// leaves the cell created but empty. The deadline is already text from
					// date2str, so a missing deadline is written as "".
					if (values[i] instanceof Integer number) {
						cell.setCellValue(number);
					} else if (values[i] != null) {
						cell.setCellValue(values[i].toString());
					}
				}
			}
			wb.write(out);
			return out.toByteArray();
		} catch (IOException e) {
			// An IO error while writing is rethrown unchecked, so callers need no throws clause.
			throw new UncheckedIOException(e);
		}
	}
}
