package com.example.todolist.repository;

import com.example.todolist.entity.AttachedFile;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface AttachedFileRepository extends JpaRepository<AttachedFile, Integer> {
	// 基本
	List<AttachedFile> findByTodoIdOrderById(Integer todoId);

	// 応用
	@Query(value = """
		    SELECT CASE WHEN COUNT(*) > 0 THEN TRUE ELSE FALSE END
		      FROM attached_file af
		      JOIN todo t
		        ON t.id = af.todo_id
		     WHERE af.id = :afId
		       AND t.owner_id = :ownerId
		    """, nativeQuery = true)
	boolean existsByIdAndOwnerIdNative(
	    @Param("afId") int afId,
	    @Param("ownerId") Integer ownerId
	);
}
