package com.example.todolist.dao;

import com.example.todolist.entity.Todo;
import com.example.todolist.form.TodoQuery;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface TodoDao {
	List<Todo> findByJPQL(TodoQuery todoQuery);
	Page<Todo> findByCriteria(TodoQuery todoQuery, Integer ownerId, Pageable pageable);
}
