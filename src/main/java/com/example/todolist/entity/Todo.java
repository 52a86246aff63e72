package com.example.todolist.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.time.LocalDate;

import lombok.Data;

@Entity
@Table(name = "todo")
@Data
public class Todo {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	private String title;
	private Integer importance;
	private Integer urgency;
	private LocalDate deadline;
	private String done;
	/**
	 * findByCriteria always restricts results to this owner.
	 */
	private Integer ownerId;
}
