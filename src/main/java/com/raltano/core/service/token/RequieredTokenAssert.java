/*
 * Around-advice that blocks duplicate submissions by matching the "vt" request parameter against
 * the token stored in the session under "VL". Both checks fetch and remove that session token
 * before comparing, so a token passes at most once and a blank or stale parameter fails. The ajax
 * check returns an error map in place of the handler's result, while the redirect check throws.
 */
package com.raltano.core.service.token;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 
 * <p>Description:唯一码切片验证</p>
 */
public class RequieredTokenAssert {

	/**
	 * ajax方式验证唯一码
	 */
	public Object ajaxCheckUniqueToken(ProceedingJoinPoint pjp)
			throws Throwable {
		HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder
				.getRequestAttributes()).getRequest();
		String vl;
		synchronized (request.getSession()) {
			vl = (String) request.getSession().getAttribute("VL");
			// The token is removed even when the check then fails, so after a failed attempt the
			// client needs a new token.
			request.getSession().removeAttribute("VL");
		}
		String reqVl = request.getParameter("vt");
		Map<String, String> resultMap = new HashMap<String, String>();
		if (StringUtils.isBlank(reqVl)) {
			resultMap.put("error", "需要提交验证令牌");
		} else if (!reqVl.equals(vl)) {
			resultMap.put("error", "重复提交信息，请稍后再试!");
		}
		if (!resultMap.isEmpty()) {
			return resultMap;
		}
		return pjp.proceed();
	}

	/**
	 * 重定向方式验证唯一码
	 */
	public Object redirectCheckUniqueToken(ProceedingJoinPoint pjp)
			throws Throwable {
		HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder
				.getRequestAttributes()).getRequest();
		String vl;
		synchronized (request.getSession()) {
			vl = (String) request.getSession().getAttribute("VL");
			request.getSession().removeAttribute("VL");
		}
		String reqVl = request.getParameter("vt");
		if (StringUtils.isBlank(reqVl)) {
			throw new RuntimeException(new Throwable("需要提交验证令牌"));
		}else if(!reqVl.equals(vl)){
			throw new RuntimeException(new Throwable("重复提交信息"));
		}
		return pjp.proceed();
	}
}
