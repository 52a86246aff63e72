/*
 * Spring Data repository for Task keyed by Integer, offering only the inherited JpaRepository
 * operations.
 */
package com.example.todolist.repository;

import com.example.todolist.entity.Task;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TaskRepository extends JpaRepository<Task, Integer> {
}
