/*
 * Controller advice that turns ForbiddenException and NotFoundException into error pages. Each
 * handler looks up the exception's message code and arguments in the MessageSource for the request
 * locale. It renders error/403 or error/404 with that text as "message", and @ResponseStatus sets
 * the matching HTTP status.
 */
package com.example.todolist.exception;

import java.util.Locale;

import lombok.RequiredArgsConstructor;

import org.springframework.context.MessageSource;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.servlet.ModelAndView;

@RequiredArgsConstructor
@ControllerAdvice
public class GlobalViewExceptionHandler {
	private final MessageSource messageSource;

	@ExceptionHandler(ForbiddenException.class)
	@ResponseStatus(HttpStatus.FORBIDDEN) // 403
	public ModelAndView handleForbidden(ForbiddenException ex, Locale locale) {
		// The third argument is a default, so a code missing for this locale is shown as the raw
		// code rather than raising NoSuchMessageException.
		String message = messageSource.getMessage(ex.getMessageCode(), ex.getArgs(), ex.getMessageCode(), locale);

		ModelAndView mv = new ModelAndView();
		mv.setViewName("error/403");
		mv.addObject("message", message);

		return mv;
	}

	@ExceptionHandler(NotFoundException.class)
	@ResponseStatus(HttpStatus.NOT_FOUND) // 404
	public ModelAndView handleNotFound(NotFoundException ex, Locale locale) {
		// Same lookup as the 403 handler: an unmatched code falls back to the code text itself.
		String message = messageSource.getMessage(ex.getMessageCode(), ex.getArgs(), ex.getMessageCode(), locale);

		ModelAndView mv = new ModelAndView();
		mv.setViewName("error/404");
		mv.addObject("message", message);

		return mv;
	}
}
