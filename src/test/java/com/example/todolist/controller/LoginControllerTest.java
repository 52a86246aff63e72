/*
 * Tests the login flow end to end through MockMvc. A correct login ID and password redirect to the
 * PDF list and store the account's id in the session. A wrong or empty password shows the page
 * again with the error message and leaves "accountId" unset. @Transactional rolls back the saved
 * account after the test.
 */
package com.example.todolist.controller;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.example.todolist.Todolist15Application;
import com.example.todolist.entity.Account;
import com.example.todolist.repository.AccountRepository;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = Todolist15Application.class)
@AutoConfigureMockMvc
@Transactional
class LoginControllerTest {
	@Autowired
	MockMvc mockMvc;
	@Autowired
	AccountRepository accountRepository;

	@Test
	void loginSetsAccountIdOnlyForTheRightPassword() throws Exception {
		Account account = new Account();
		// findByLoginId returns one account at most, so this login ID must not already exist in
		// the database.
		account.setLoginId("login-test-user");
		account.setPassword("secret");
		Integer id = accountRepository.save(account).getId();

		mockMvc.perform(post("/login").param("loginId", "login-test-user").param("password", "secret"))
				.andExpect(status().is3xxRedirection())
				.andExpect(redirectedUrl("/todo/pdf"))
				.andExpect(request().sessionAttribute("accountId", id));

		// The empty password is stopped by the blank check in LoginController before the
		// repository is queried. "wrong" fails the equality filter instead.
		for (String password : new String[] { "wrong", "" }) {
			mockMvc.perform(post("/login").param("loginId", "login-test-user").param("password", password))
					.andExpect(status().isOk())
					.andExpect(content().string(containsString("ログインIDまたはパスワードが正しくありません")))
					.andExpect(request().sessionAttributeDoesNotExist("accountId"));
		}
	}
}
