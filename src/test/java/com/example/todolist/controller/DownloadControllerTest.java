package com.example.todolist.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.example.todolist.Todolist15Application;
import com.example.todolist.common.Utils;
import com.example.todolist.entity.Account;
import com.example.todolist.entity.AttachedFile;
import com.example.todolist.entity.Todo;
import com.example.todolist.repository.AccountRepository;
import com.example.todolist.repository.AttachedFileRepository;
import com.example.todolist.repository.TodoRepository;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = Todolist15Application.class)
@AutoConfigureMockMvc
@Transactional
class DownloadControllerTest {
	@Autowired
	MockMvc mockMvc;
	@Autowired
	AccountRepository accountRepository;
	@Autowired
	TodoRepository todoRepository;
	@Autowired
	AttachedFileRepository attachedFileRepository;
	/**
	 * saveFile writes file bodies under the base directory that this property configures for the
	 * application.
	 */
	@Value("${attached.file.path}")
	String attachedFilePath;

	Integer owner;
	Integer other;
	Todo ownTodo;
	Todo otherTodo;

	@BeforeEach
	void setUp() {
		// An empty Account is enough, because only its generated id is used.
		owner = accountRepository.save(new Account()).getId();
		other = accountRepository.save(new Account()).getId();
		ownTodo = saveTodo("買い物に行く", owner);
		saveTodo("Write report", owner);
		otherTodo = saveTodo("他人のTodo", other);
	}

	private Todo saveTodo(String title, Integer ownerId) {
		Todo todo = new Todo();
		todo.setTitle(title);
		todo.setOwnerId(ownerId);
		return todoRepository.save(todo);
	}

	/**
	 * The row is saved first because the disk name needs its generated id. A null body stores only
	 * the row, which gives a file whose body is absent.
	 */
	private AttachedFile saveFile(Todo todo, String fileName, byte[] body) throws Exception {
		AttachedFile af = new AttachedFile();
		af.setTodoId(todo.getId());
		af.setFileName(fileName);
		af = attachedFileRepository.save(af);
		if (body != null) {
			Path path = Path.of(Utils.makeAttachedFilePath(attachedFilePath, af));
			// createDirectories accepts an existing directory, so repeated runs don't fail here.
			Files.createDirectories(path.getParent());
			Files.write(path, body);
		}
		return af;
	}

	@Test
	void pdfHoldsOnlyTheOwnersTodos() throws Exception {
		byte[] pdf = mockMvc.perform(get("/todo/pdf").sessionAttr("accountId", owner))
				.andExpect(status().isOk())
				.andExpect(content().contentType("application/pdf"))
				.andReturn().getResponse().getContentAsByteArray();
		// PDFBox turns the returned bytes back into text, and the contains checks below ignore
		// layout.
		String text = new PDFTextStripper().getText(Loader.loadPDF(pdf));
		assertTrue(text.contains("Todo一覧表"), text);
		assertTrue(text.contains("買い物に行く"), text);
		assertTrue(text.contains("Write report"), text);
		assertFalse(text.contains("他人のTodo"), text);
	}

	@Test
	void excelHoldsOnlyTheOwnersTodos() throws Exception {
		byte[] excel = mockMvc.perform(get("/todo/excel").sessionAttr("accountId", owner))
				.andExpect(status().isOk())
				.andExpect(header().string("Content-Disposition", containsString("attachment")))
				.andReturn().getResponse().getContentAsByteArray();
		List<String> titles = new ArrayList<>();
		try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(excel))) {
			Sheet sheet = wb.getSheetAt(0);
			for (Row row : sheet) {
				// Column 0 of every row is read, including the header, so the expected list starts
				// with "件名".
				titles.add(row.getCell(0).getStringCellValue());
			}
		}
		assertEquals(List.of("件名", "買い物に行く", "Write report"), titles);
	}

	@Test
	void ownFileIsServedInlineOrAsAttachment() throws Exception {
		// These bytes need not form a valid image. Only pass-through, length and headers are
		// checked.
		byte[] png = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };
		AttachedFile image = saveFile(ownTodo, "写真.png", png);
		mockMvc.perform(get("/todo/af/download/" + image.getId()).sessionAttr("accountId", owner))
				.andExpect(status().isOk())
				.andExpect(content().bytes(png))
				.andExpect(content().contentType("image/png"))
				.andExpect(header().longValue("Content-Length", png.length))
				.andExpect(header().string("Content-Disposition", containsString("inline")))
				.andExpect(header().string("Content-Disposition", containsString("UTF-8''%E5%86%99%E7%9C%9F.png")));

		// xlsx is not in Utils' inline extension list, so this file must be offered as an
		// attachment.
		byte[] xlsx = { 'P', 'K', 3, 4 };
		AttachedFile book = saveFile(ownTodo, "book.xlsx", xlsx);
		mockMvc.perform(get("/todo/af/download/" + book.getId()).sessionAttr("accountId", owner))
				.andExpect(status().isOk())
				.andExpect(content().bytes(xlsx))
				.andExpect(header().string("Content-Disposition", containsString("attachment")));
	}

	@Test
	void errorPagesForMissingForbiddenAndBodilessFiles() throws Exception {
		// No saved row has id Integer.MAX_VALUE. The test expects a missing file to get 403, not
		// 404.
		mockMvc.perform(get("/todo/af/download/" + Integer.MAX_VALUE).sessionAttr("accountId", owner))
				.andExpect(status().isForbidden())
				.andExpect(content().string(containsString("指定された添付ファイルは存在しません")));

		AttachedFile othersFile = saveFile(otherTodo, "other.png", new byte[] { 1 });
		mockMvc.perform(get("/todo/af/download/" + othersFile.getId()).sessionAttr("accountId", owner))
				.andExpect(status().isForbidden())
				.andExpect(content().string(containsString("権限がありません")));
		// ログインしていない
		mockMvc.perform(get("/todo/af/download/" + othersFile.getId()))
				.andExpect(status().isForbidden())
				.andExpect(content().string(containsString("権限がありません")));

		// The row exists but no body was written, so the endpoint must answer 404 and name the id
		// in its message.
		AttachedFile noBody = saveFile(ownTodo, "lost.pdf", null);
		mockMvc.perform(get("/todo/af/download/" + noBody.getId()).sessionAttr("accountId", owner))
				.andExpect(status().isNotFound())
				.andExpect(content().string(containsString("(ID:" + noBody.getId() + ")の本体が見つかりません")));
	}
}
