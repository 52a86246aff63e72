package com.example.todolist.controller;

import com.example.todolist.entity.Todo;
import com.example.todolist.exception.ForbiddenException;
import com.example.todolist.repository.AttachedFileRepository;
import com.example.todolist.repository.TodoRepository;
import com.example.todolist.service.DownloadService;
import com.example.todolist.service.ExcelService;
import com.example.todolist.service.FileDownload;
import com.example.todolist.service.PdfService;

import jakarta.servlet.http.HttpSession;

import java.nio.charset.StandardCharsets;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.core.io.Resource;
import org.springframework.http.ContentDisposition;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequiredArgsConstructor
public class DownloadController {
	private final DownloadService downloadService;
	private final TodoRepository todoRepository;
	private final PdfService pdfService;
	private final ExcelService excelService;
	/**
	 * Each handler reads the "accountId" attribute from this session and casts it to Integer.
	 */
	private final HttpSession session;
	private final AttachedFileRepository attachedFileRepository;

	/**
	 * MediaType has no constant for the XLSX type, so it is parsed once here and shared by every
	 * Excel response.
	 */
	private static final MediaType MEDIA_TYPE_XLSX =MediaType.parseMediaType( "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");


	@GetMapping("/todo/af/download/{afId}")
	// 引数であるURL内のafIdを受けとる
	public ResponseEntity<Resource> downloadAttachedFile(@PathVariable int afId) {

		//指定された afIdからattached_file 表より該当データを取りに行く。
		//データが存在しない場合、例外ForbiddenExceptionを投げる。
		if (!attachedFileRepository.existsById(afId)) {
			throw new ForbiddenException("msg.e.attached_file_not_found");
		}
		//データが存在したものに対して、所有されたファイルかどうかを判定する
		Integer accountId = ( Integer ) session.getAttribute("accountId");
		// Ownership is checked only after existence, so a missing file and a file owned by someone
		// else raise different message keys. The account id comes from the session and is null
		// when nobody has logged in; a null owner matches no row, so that request gets the same 403
		// as a file owned by someone else.
		if (!attachedFileRepository.existsByIdAndOwnerIdNative( afId, accountId)) {
			throw new ForbiddenException("msg.e.attached_file_forbidden");
		}

		// afIdをダウンロードサービスクラスに渡す
		FileDownload fileDownload = downloadService.loadAsResource(afId);
			// Inline lets the browser display the file in place, while attachment makes it save
			// the file; FileDownload decides which one applies.
			ContentDisposition contentDisp;
			if (fileDownload.isInline()) {
				// Passing UTF-8 makes ContentDisposition encode non-ASCII names in the RFC 5987
				// form, for example as filename*=UTF-8''..., so Japanese names survive the header.
				contentDisp = ContentDisposition.inline()
						.filename(fileDownload.getFileName(), StandardCharsets.UTF_8).build();
			} else {
				contentDisp = ContentDisposition.attachment()
						.filename(fileDownload.getFileName(), StandardCharsets.UTF_8).build();
			}
		// The declared length comes from FileDownload and must equal the resource's byte count, or
		// clients may cut off or wait for the body.
		return ResponseEntity.ok()
				.contentType(fileDownload.getContentType())
				.header("Content-Disposition", contentDisp.toString())
				.contentLength(fileDownload.getLength())
				.body(fileDownload.getResource());
	}

	@GetMapping("/todo/pdf")
	public ResponseEntity<byte[]> downloadTodoPdf() {
		Integer accountId = (Integer) session.getAttribute("accountId");
		List<Todo> todoList = todoRepository.findByOwnerIdOrderById(accountId);
		byte[] pdf = pdfService.createTodoPdf( todoList);
		// The Japanese name needs the UTF-8 encoding below, and inline lets the browser open the
		// PDF directly.
		String fileName = "Todo一覧表.pdf";
		return ResponseEntity.ok()
				.contentType(MediaType.APPLICATION_PDF)
				.header("Content-Disposition", ContentDisposition.inline()
						.filename(fileName, StandardCharsets.UTF_8).build().toString())
				.contentLength(pdf.length)
				.body(pdf);
	}

	@GetMapping("/todo/excel")
	public ResponseEntity<byte[]> downloadTodoExcel() {
		Integer accountId = (Integer) session.getAttribute("accountId");
		List<Todo> todoList = todoRepository.findByOwnerIdOrderById(accountId);
		byte[] excel = excelService.createTodoExcel(todoList);
		// Attachment is used here because browsers cannot usually show a spreadsheet, so the file
		// is saved instead.
		String fileName = "ToDoList.xlsx";
		return ResponseEntity.ok()
				.contentType(MEDIA_TYPE_XLSX)
				.header("Content-Disposition", ContentDisposition.attachment()
						.filename(fileName, StandardCharsets.UTF_8).build().toString())
				.contentLength(excel.length)
				.body(excel);
	}
}
