package com.raltano.core.action;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * 
 * <p>Description:控制器基类</p>
 */
public class BaseAction {

	/**
	 * Writes the text as the plain-text UTF-8 body.
	 */
	protected void printText(HttpServletResponse response, String text) throws IOException {
		response.setContentType("text/plain;charset=UTF-8");
		response.getWriter().write(text);
	}
}
