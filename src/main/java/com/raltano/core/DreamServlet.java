/*
 * Puts the request's context path into the model as "base" before normal view rendering. A context
 * path of "/" becomes empty, so base plus a path starting with "/" gives no doubled slash.
 */
package com.raltano.core;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.DispatcherServlet;
import org.springframework.web.servlet.ModelAndView;

/**
 * 
 * <p>Description:重点截取路径</p>
 */
public class DreamServlet extends DispatcherServlet{

	@Override
	protected void render(ModelAndView mv, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String basePath = request.getContextPath();
		if("/".equals(basePath)) basePath = "";
		mv.addObject("base",basePath);
		super.render(mv, request, response);
	}

}
