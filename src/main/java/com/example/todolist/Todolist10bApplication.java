/*
 * Starts Spring Boot from this class, with auto-configuration, passing command-line arguments
 * straight through unchanged.
 */
package com.example.todolist;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class Todolist10bApplication {

	public static void main(String[] args) {
		SpringApplication.run(Todolist10bApplication.class, args);
	}

}
