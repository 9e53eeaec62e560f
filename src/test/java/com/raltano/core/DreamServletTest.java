/*
 * Boots DreamServlet once from the webapp's Spring configuration and sends it mock POST requests
 * sharing one session per test, checking token issuance, one-use token checks on the nested
 * controller's annotated handlers, and the base attribute given to views. Tokens travel in the vt
 * parameter, and each generate call replaces the session's token.
 */
package com.raltano.core;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import javax.servlet.ServletException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import com.raltano.core.service.token.RedirectUniqueTokenAssert;
import com.raltano.core.service.token.UniqueTokenAssert;

/**
 * Drives DreamServlet, loaded with the app's own Spring configuration, as a container would.
 */
public class DreamServletTest {

	/**
	 * Static and built once in init, so all tests share one servlet and its Spring context.
	 */
	private static DreamServlet servlet;

	/**
	 * Static, so it counts ajax runs across the whole class; only one test calls /ajax, which
	 * keeps its expected count of 1 exact.
	 */
	private static int ajaxRuns;

	private final MockHttpSession session = new MockHttpSession();

	/**
	 * Holds the last request sent by call, so tests can read attributes the servlet set on it.
	 */
	private MockHttpServletRequest request;

	/** A caller's handlers, picked up by the app's component scan. */
	@Controller
	public static class GuardedAction {

		@UniqueTokenAssert
		@ResponseBody
		@RequestMapping("/ajax")
		public Object ajax() {
			ajaxRuns++;
			return "ran";
		}

		@RedirectUniqueTokenAssert
		@RequestMapping("/redirect")
		public String redirect() {
			return "redirect:/done";
		}

		@RequestMapping("/page")
		public String page() {
			return "view";
		}
	}

	@BeforeClass
	public static void init() throws ServletException {
		servlet = new DreamServlet();
		// The resource base is a relative path resolved against the working directory, so the test
		// must run from the project root.
		servlet.init(new MockServletConfig(
				new MockServletContext("src/main/webapp", new FileSystemResourceLoader()), "spring"));
	}

	private MockHttpServletResponse call(String contextPath, String path, String vt) throws Exception {
		request = new MockHttpServletRequest("POST", contextPath + path);
		request.setContextPath(contextPath);
		request.setSession(session);
		request.setParameter("vt", vt);
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return response;
	}

	private String body(String path, String vt) throws Exception {
		return call("", path, vt).getContentAsString(StandardCharsets.UTF_8);
	}

	private String token() throws Exception {
		return body("/tokenservice/generate", null);
	}

	private String redirectFailure(String vt) {
		Exception e = assertThrows(ServletException.class, () -> call("", "/redirect", vt));
		// The asserted message sits two causes below the thrown ServletException.
		return e.getCause().getCause().getMessage();
	}

	@Test
	public void generateGivesANewSessionTokenEachCall() throws Exception {
		String first = token();
		assertTrue(first.startsWith("VL"));
		assertEquals(first, session.getAttribute("VL"));
		String second = token();
		assertNotEquals(first, second);
		assertEquals(second, session.getAttribute("VL"));
	}

	@Test
	public void ajaxCheckAcceptsATokenOnce() throws Exception {
		String vt = token();
		assertEquals("ran", body("/ajax", vt));
		assertEquals("{\"error\":\"重复提交信息，请稍后再试!\"}", body("/ajax", vt));
		// Issues a fresh session token so the next call fails only for lacking vt.
		token();
		assertEquals("{\"error\":\"需要提交验证令牌\"}", body("/ajax", null));
		assertEquals(1, ajaxRuns);
	}

	@Test
	public void redirectCheckThrowsOnMissingOrWrongToken() throws Exception {
		assertTrue(call("", "/redirect", token()).getRedirectedUrl().startsWith("/done"));
		token();
		assertEquals("需要提交验证令牌", redirectFailure(null));
		// A token that doesn't match the session's gets the same message as a reused one.
		assertEquals("重复提交信息", redirectFailure(token() + "x"));
	}

	@Test
	public void renderedModelCarriesContextPathAsBase() throws Exception {
		call("/app", "/page", null);
		assertEquals("/app", request.getAttribute("base"));
		// A context path of "/" yields an empty base.
		call("/", "page", null);
		assertEquals("", request.getAttribute("base"));
	}
}
