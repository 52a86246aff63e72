package com.example.todolist.form;

import lombok.Data;

@Data
public class TodoQuery {
	private String title = "";
	private Integer importance = -1;
	private Integer urgency = -1;
	private String deadlineFrom = "";
	private String deadlineTo = "";
	private String done = "";
}
