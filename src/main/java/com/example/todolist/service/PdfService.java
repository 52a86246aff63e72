package com.example.todolist.service;

import com.example.todolist.common.Utils;
import com.example.todolist.entity.Todo;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Objects;

import org.springframework.stereotype.Service;

// Todo一覧をPDF（表形式）にする
@Service
public class PdfService {
	private static final String[] HEADERS = { "件名", "重要度", "緊急度", "期限", "完了" };

	public byte[] createTodoPdf(List<Todo> todoList) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document(PageSize.A4);
		// The writer is attached before open() so that it receives all content.
		PdfWriter.getInstance(document, out);
		document.open();
		try {
			// 日本語を出すため、OpenPDF付属のCJKフォントを使う
			BaseFont baseFont = BaseFont.createFont("HeiseiKakuGo-W5", "UniJIS-UCS2-H", BaseFont.NOT_EMBEDDED);
			Font font = new Font(baseFont, 10);
			document.add(new Paragraph("Todo一覧表", new Font(baseFont, 16)));

			PdfPTable table = new PdfPTable(HEADERS.length);
			table.setWidthPercentage(100);
			table.setSpacingBefore(10);
			for (String header : HEADERS) {
				table.addCell(new Paragraph(header, font));
			}
			for (Todo todo : todoList) {
				Object[] values = { todo.getTitle(), todo.getImportance(), todo.getUrgency(),
						Utils.date2str(todo.getDeadline()), todo.getDone() };
				for (Object value : values) {
					// Objects.toString turns a null importance, urgency or done into an empty
					// cell.
					table.addCell(new Paragraph(Objects.toString(value, ""), font));
				}
			}
			document.add(table);
		} catch (IOException e) {
			// An IOException from font creation is rethrown unchecked.
			throw new UncheckedIOException(e);
		}
		document.close();
		return out.toByteArray();
	}
}
