package com.example.todolist;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Starts the full application context; the test fails if any bean cannot be created.
 */
@SpringBootTest(classes = Todolist14Application.class)
class Todolist14ApplicationTests {

	@Test
	void contextLoads() {
	}

}
