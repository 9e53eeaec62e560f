/*
 * Hands a fresh duplicate-submission token to the client. It generates the token with the fixed
 * prefix, stores it in the session under that same prefix, and writes it to the response body.
 * RequieredTokenAssert later compares a submitted "vt" parameter against this session entry.
 */
package com.raltano.core.action;

import com.raltano.core.service.token.UniqueTokenGenerator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/tokenservice")
public class BaseGenerateTokenAction extends BaseAction{

	/**
	 * Serves as both the token prefix and the session key that the token checks read.
	 */
	private static final String PREFIX = "VL";

	private final Logger logger = Logger.getLogger(this.getClass());

	@Autowired
	private UniqueTokenGenerator uniqueTokenGenerator;

	@RequestMapping("/generate")
	public void generate(HttpServletRequest request,
			HttpServletResponse response) {
		try {
			String token = uniqueTokenGenerator.getNewToken(PREFIX);
			// This overwrites any earlier token, so only the most recently issued token can pass a
			// check.
			request.getSession().setAttribute(PREFIX, token);
			printText(response, token);
		} catch (Exception e) {
			// Logged, then rethrown so the client gets an error.
			logger.error(e.getMessage());
			throw new RuntimeException(e);
		}
	}

}
