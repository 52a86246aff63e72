/*
 * Static JPA metamodel for Task, letting criteria code reference its attributes by constant name
 * or by typed handle.
 */
package com.example.todolist.entity;

import jakarta.persistence.metamodel.EntityType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

import java.time.LocalDate;

@StaticMetamodel(Task.class)
public abstract class Task_ {

	public static final String ID = "id";
	public static final String TODO = "todo";
	public static final String TITLE = "title";
	public static final String DEADLINE = "deadline";
	public static final String DONE = "done";

	public static volatile EntityType<Task> class_;
	public static volatile SingularAttribute<Task, Integer> id;
	public static volatile SingularAttribute<Task, Todo> todo;
	public static volatile SingularAttribute<Task, String> title;
	/**
	 * deadline is typed LocalDate, so range predicates compare dates, while done is a String and
	 * is matched as text.
	 */
	public static volatile SingularAttribute<Task, LocalDate> deadline;
	public static volatile SingularAttribute<Task, String> done;

}
