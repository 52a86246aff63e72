/*
 * Spring Data repository for Account keyed by Integer, with a login-id lookup derived from its
 * method name.
 */
package com.example.todolist.repository;

import com.example.todolist.entity.Account;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AccountRepository extends JpaRepository<Account, Integer> {
	/**
	 * Gives an empty Optional when no account has this login id.
	 */
	Optional<Account> findByLoginId(String loginId);
}
