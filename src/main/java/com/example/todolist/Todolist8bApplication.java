/*
 * Starts Spring Boot from this class, with auto-configuration, passing command-line arguments
 * straight through.
 */
package com.example.todolist;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class Todolist8bApplication {

	public static void main(String[] args) {
		SpringApplication.run(Todolist8bApplication.class, args);
	}

}
