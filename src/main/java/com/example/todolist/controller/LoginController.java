/*
 * Handles the login form. It shows the page and checks the login ID and password against the
 * stored account. On success it puts the account id in the session under "accountId" and redirects
 * to the PDF list. On failure it shows the form again with an error message and the entered login
 * ID.
 */
package com.example.todolist.controller;

import com.example.todolist.common.OpMsg;
import com.example.todolist.common.Utils;
import com.example.todolist.entity.Account;
import com.example.todolist.repository.AccountRepository;

import jakarta.servlet.http.HttpSession;

import java.util.Locale;

import lombok.RequiredArgsConstructor;

import org.springframework.context.MessageSource;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequiredArgsConstructor
public class LoginController {
	private final AccountRepository accountRepository;
	private final MessageSource messageSource;
	/**
	 * Spring injects a proxy here, so each call reaches the session of the current request.
	 */
	private final HttpSession session;

	@GetMapping("/login")
	public String showLogin() {
		return "login";
	}

	@PostMapping("/login")
	public String login(@RequestParam(defaultValue = "") String loginId,
			@RequestParam(defaultValue = "") String password, Model model, Locale locale) {
		// ログインIDとパスワードが一致したら、アカウントのidをセッションに入れる（空欄は失敗）
		Account account = Utils.isBlank(loginId) || Utils.isBlank(password) ? null
				: accountRepository.findByLoginId(loginId).filter(a -> password.equals(a.getPassword())).orElse(null);
		// Null covers a blank field, an unknown login ID and a wrong password alike, so the page
		// shows the same message for each.
		if (account == null) {
			model.addAttribute("msg", new OpMsg("E", messageSource.getMessage("msg.e.login_failed", null, locale)));
			// Only the login ID is put back into the model to refill the form. The password is
			// not.
			model.addAttribute("loginId", loginId);
			return "login";
		}
		session.setAttribute("accountId", account.getId());
		return "redirect:/todo/pdf";
	}
}
