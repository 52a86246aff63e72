package com.example.todolist.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.todolist.Todolist15Application;
import com.example.todolist.entity.Account;
import com.example.todolist.entity.Todo;
import com.example.todolist.form.TodoQuery;
import com.example.todolist.repository.AccountRepository;
import com.example.todolist.repository.TodoRepository;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = Todolist15Application.class)
@Transactional
class TodoDaoImplTest {
	@Autowired
	TodoDao todoDao;
	@Autowired
	TodoRepository todoRepository;
	@Autowired
	AccountRepository accountRepository;

	Integer owner;

	@BeforeEach
	void setUp() {
		owner = accountRepository.save(new Account()).getId();
		Integer other = accountRepository.save(new Account()).getId();
		// The fields are chosen so that a single condition isolates one row: importance 2 keeps
		// only 会議, urgency 2 only 掃除, and done "Y" only 会議.
		save("DAO検索 買い物", 1, 1, "2026-01-10", "N", owner);
		save("DAO検索 会議", 2, 1, "2026-01-20", "Y", owner);
		save("DAO検索 掃除", 1, 2, "2026-01-30", "N", owner);
		// The other account's row has the same deadline as 会議, so a JPQL deadline search returns
		// it and a Criteria search does not.
		save("DAO検索 他人", 1, 1, "2026-01-20", "N", other);
	}

	private void save(String title, int importance, int urgency, String deadline, String done, Integer ownerId) {
		Todo todo = new Todo();
		todo.setTitle(title);
		todo.setImportance(importance);
		todo.setUrgency(urgency);
		todo.setDeadline(LocalDate.parse(deadline));
		todo.setDone(done);
		todo.setOwnerId(ownerId);
		todoRepository.save(todo);
	}

	/**
	 * Only the title is set. The other fields keep the defaults that add no condition.
	 */
	private static TodoQuery query(String title) {
		TodoQuery todoQuery = new TodoQuery();
		todoQuery.setTitle(title);
		return todoQuery;
	}

	private static List<String> titles(List<Todo> todos) {
		return todos.stream().map(Todo::getTitle).toList();
	}

	@Test
	void findByJPQLAppliesEachSetCondition() {
		assertEquals(todoRepository.findAll().size(), todoDao.findByJPQL(new TodoQuery()).size());
		// findByJPQL ignores the owner, so the other account's row appears last by id.
		assertEquals(List.of("DAO検索 買い物", "DAO検索 会議", "DAO検索 掃除", "DAO検索 他人"), titles(todoDao.findByJPQL(query("DAO検索"))));

		TodoQuery byImportance = query("DAO検索");
		byImportance.setImportance(2);
		assertEquals(List.of("DAO検索 会議"), titles(todoDao.findByJPQL(byImportance)));
		TodoQuery byUrgency = query("DAO検索");
		byUrgency.setUrgency(2);
		assertEquals(List.of("DAO検索 掃除"), titles(todoDao.findByJPQL(byUrgency)));
		TodoQuery byDeadline = query("DAO検索");
		byDeadline.setDeadlineFrom("2026-01-20");
		byDeadline.setDeadlineTo("2026-01-29");
		// The range 2026-01-20 to 2026-01-29 includes both ends. 会議 and the other account's row,
		// both on the 20th, match, while 掃除 on the 30th does not.
		assertEquals(List.of("DAO検索 会議", "DAO検索 他人"), titles(todoDao.findByJPQL(byDeadline)));
		TodoQuery byDone = query("DAO検索");
		byDone.setDone("Y");
		assertEquals(List.of("DAO検索 会議"), titles(todoDao.findByJPQL(byDone)));
	}

	@Test
	void findByCriteriaPagesTheOwnersMatches() {
		// Page 0 of size 2 takes offsets 0 and 1 in id order. The total is 3 because the other
		// account's row is filtered out.
		Page<Todo> first = todoDao.findByCriteria(new TodoQuery(), owner, PageRequest.of(0, 2));
		assertEquals(List.of("DAO検索 買い物", "DAO検索 会議"), titles(first.getContent()));
		assertEquals(3, first.getTotalElements());
		Page<Todo> second = todoDao.findByCriteria(new TodoQuery(), owner, PageRequest.of(1, 2));
		// Page 1 starts at offset 2, which leaves the one remaining row.
		assertEquals(List.of("DAO検索 掃除"), titles(second.getContent()));

		TodoQuery query = query("掃除");
		assertEquals(List.of("DAO検索 掃除"), titles(todoDao.findByCriteria(query, owner, PageRequest.of(0, 10)).getContent()));
		query = new TodoQuery();
		query.setImportance(1);
		query.setUrgency(1);
		query.setDone("N");
		// Importance 1, urgency 1 and done "N" together leave only 買い物. 掃除 fails on urgency and 会議
		// on importance.
		assertEquals(List.of("DAO検索 買い物"), titles(todoDao.findByCriteria(query, owner, PageRequest.of(0, 10)).getContent()));
		query = new TodoQuery();
		query.setDeadlineFrom("2026-01-11");
		query.setDeadlineTo("2026-01-30");
		// A lower bound of 2026-01-11 excludes 買い物 on the 10th, and the inclusive upper bound
		// keeps 掃除 on the 30th.
		assertEquals(List.of("DAO検索 会議", "DAO検索 掃除"), titles(todoDao.findByCriteria(query, owner, PageRequest.of(0, 10)).getContent()));
	}
}
