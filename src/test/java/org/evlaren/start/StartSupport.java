/*
 * Starts the web program once per JVM on a new in-memory H2 database and gives tests access to it.
 * Tests get Spring beans by name, ServiceParam objects, a sign-in that fills a session, and a way
 * to run xwork actions without rendering their results. start routes standard output and error
 * through Tee, so start output is both shown and kept. runAction points Tee at a buffer for one
 * run. The sessions, requests and responses handed to xwork are dynamic proxies backed by maps,
 * and they return servletContext, which stays null until start has run.
 */
package org.evlaren.start;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.opensymphony.webwork.WebWorkStatics;
import com.opensymphony.webwork.dispatcher.ApplicationMap;
import com.opensymphony.webwork.dispatcher.SessionMap;
import com.opensymphony.xwork.ActionContext;
import com.opensymphony.xwork.ActionProxy;
import com.opensymphony.xwork.ActionProxyFactory;

/**
 * Boots the program in the web container (WebSupport's embedded Jetty), on a fresh in-memory H2
 * database: src/main/webapp/WEB-INF/web.xml with its listeners in their order
 * (BfpConfigLoaderListener: Spring context and xwork configuration; Sysloader: the start steps).
 * Then it signs in through the business service logIn (behind the licence check of the login page),
 * keeps that user in a session the way LoginAction does, and runs console actions through xwork.
 */
public final class StartSupport {

	public static final String WEBAPP = "src/main/webapp";

	/** Licence refusal texts (com.fennorex.ris.license.ILicenseException). */
	public static final String[] LICENCE_TEXTS = { "license文件未找到", "非法的License文件", "License已经过期" };

	/**
	 * started is set before the container starts, so a failed start is never retried. Later calls
	 * rethrow startFailure instead.
	 */
	private static boolean started;

	private static Throwable startFailure;

	private static ServletContext servletContext;

	/**
	 * Holds console output only while recording is true, meaning during start.
	 */
	private static final ByteArrayOutputStream startLog = new ByteArrayOutputStream();

	private static volatile boolean recording = true;

	/**
	 * runLog is set to the current runAction's buffer and cleared when that run ends. Tee copies
	 * all console output into it, from whichever thread writes.
	 */
	private static volatile ByteArrayOutputStream runLog;

	private StartSupport() {
	}

	/** Starts once per test JVM; the output written during the start is kept (startLog). */
	public static synchronized void start() throws Throwable {
		if (started) {
			if (startFailure != null) {
				throw startFailure;
			}
			return;
		}
		started = true;
		// a fresh database for this JVM (the Spring context reads jdbc.url, system properties win)
		System.setProperty("jdbc.url", "jdbc:h2:mem:evlaren_test_" + System.nanoTime()
				+ ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE;DB_CLOSE_DELAY=-1");
		// The original streams are only wrapped and never restored, so all later output still
		// passes through Tee.
		PrintStream out = System.out;
		PrintStream err = System.err;
		System.setOut(new PrintStream(new Tee(out, startLog), true, "UTF-8"));
		System.setErr(new PrintStream(new Tee(err, startLog), true, "UTF-8"));
		try {
			// the web container (WebSupport) runs the listeners, filters and servlets of web.xml
			servletContext = WebSupport.startContainer();
		} catch (Throwable e) {
			startFailure = e;
			throw e;
		} finally {
			// Recording stops whether the start succeeded or failed, so startLog holds start
			// output only.
			recording = false;
		}
	}

	/** What the start wrote (standard output and error, log4j console output included). */
	public static String startLog() {
		try {
			return startLog.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The stack traces and logged exceptions of the start log: each block starts at a line that
	 * names an exception and runs over its "at"/"Caused by"/"..." lines.
	 */
	public static List<String> exceptionBlocks(String log) {
		// For example, "java.lang.IllegalStateException: x" followed within six lines by "\tat
		// Foo.bar" opens a block. Lines that start with a tab, a space, "Caused by" or "..." are
		// appended to it, and any other line closes it. A line that names an exception but has no
		// "at" line in the next six opens nothing.
		List<String> blocks = new ArrayList<String>();
		String[] lines = log.split("\r?\n");
		StringBuilder cur = null;
		for (int i = 0; i < lines.length; i++) {
			String l = lines[i];
			boolean cont = l.startsWith("\t") || l.startsWith(" ") || l.startsWith("Caused by") || l.startsWith("...");
			if (cont && cur != null) {
				cur.append('\n').append(l);
				continue;
			}
			if (cur != null) {
				blocks.add(cur.toString());
				cur = null;
			}
			// Matches a word ending in Exception or Error anywhere on the line.
			if (l.matches(".*\\b[\\w.$]*(Exception|Error)\\b.*")) {
				for (int j = i + 1; j < lines.length && j <= i + 6; j++) {
					if (lines[j].trim().startsWith("at ")) {
						cur = new StringBuilder(l);
						break;
					}
				}
			}
		}
		// A block that is still open when the log ends is kept.
		if (cur != null) {
			blocks.add(cur.toString());
		}
		return blocks;
	}

	public static boolean isLicenceRefusal(String text) {
		// A null text is not a refusal. Otherwise the text counts as a refusal if it names one of
		// the licence exception classes or contains one of LICENCE_TEXTS.
		if (text == null) {
			return false;
		}
		if (text.contains("LicenseFileNotFoundException") || text.contains("LicenseInValidException")
				|| text.contains("LicenseExpriedException")) {
			return true;
		}
		for (int i = 0; i < LICENCE_TEXTS.length; i++) {
			if (text.contains(LICENCE_TEXTS[i])) {
				return true;
			}
		}
		return false;
	}

	public static Object bean(String name) throws Exception {
		// The class is looked up by name at call time, and getBean goes through its singleton,
		// which holds the bean factory the started container filled.
		Class<?> util = Class.forName("org.evlaren.common.util.BeanFactoryUtil");
		Object single = util.getMethod("_singleton").invoke(null);
		return util.getMethod("getBean", String.class).invoke(single, name);
	}

	/** A ServiceParam(value, type). */
	public static Object param(Object value, Class<?> type) throws Exception {
		return Class.forName("org.evlaren.core.controller.ServiceParam").getConstructor(Object.class, Class.class)
				.newInstance(value, type);
	}

	/** A signed-in browser session (attributes of the HttpSession). */
	public static final class Session {
		public final Map<String, Object> attributes = new LinkedHashMap<String, Object>();
		/**
		 * Built from nanoTime, so ids differ from one session to the next.
		 */
		public final String id = "test-" + System.nanoTime();
	}

	/**
	 * Signs in through the business service logIn the way LoginAction does (ServiceInvoker with
	 * activity BFP_LoginIn, parameters password and user code) and keeps the user in the session.
	 * Throws the refusal (BfpException) for a wrong user or password.
	 */
	public static Session signIn(String user, String password) throws Throwable {
		Session s = new Session();
		// Gives null instead of the session when logIn returns no online user.
		return signIn(user, password, httpSession(s)) == null ? null : s;
	}

	/** Signs in as {@link #signIn(String, String)} and keeps the user in the given session. */
	public static HttpSession signIn(String user, String password, HttpSession session) throws Throwable {
		// A new ServiceInvoker is created for each sign-in. It is stored in the session, so later
		// service calls reuse it; BusinessServicesTest reads it back under "serviceInvoker".
		Object invoker = Class.forName("org.evlaren.web.servlet.ServiceInvoker").newInstance();
		invoker.getClass().getMethod("setFromIP", String.class).invoke(invoker, "127.0.0.1");
		invoker.getClass().getMethod("setFromHost", String.class).invoke(invoker, "localhost");
		List<Object> list = new ArrayList<Object>();
		// The password comes first, then the user code, which is the order logIn takes them.
		list.add(param(password, String.class));
		list.add(param(user, String.class));
		Object onLineUser;
		try {
			// The InvocationTargetException is unwrapped, so callers see the service's own
			// exception, such as the refusal.
			onLineUser = invoker.getClass().getMethod("servcieInvoker", String.class, String.class, List.class)
					.invoke(invoker, "BFP_LoginIn", "logIn", list);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		if (onLineUser == null) {
			return null;
		}
		Object userVO = onLineUser.getClass().getMethod("getUserVO").invoke(onLineUser);
		String logInNo = (String) onLineUser.getClass().getMethod("getLogInNo").invoke(onLineUser);
		session.setAttribute("serviceInvoker", invoker);
		session.setAttribute("userpassword", password);
		session.setAttribute("user", userVO);
		session.setAttribute("logInNo", logInNo);
		session.setAttribute("org_evlaren_system_user_", user);
		// LoginAction goes on: the user joins the online-user map, which checks the user's valid code
		Class<?> map = Class.forName("org.evlaren.web.action.console.OnLineUserMap");
		Object users = map.getMethod("_singleton").invoke(null);
		try {
			// This call is unwrapped the same way, so a rejection from putOnLineUser surfaces as
			// its own exception.
			map.getMethod("putOnLineUser", onLineUser.getClass(), HttpSession.class).invoke(users, onLineUser, session);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		return session;
	}

	/** Result of one action run through xwork (its result code, errors and the action). */
	public static final class ActionRun {
		/**
		 * result stays null when execute threw; failure then holds what it threw.
		 */
		public String result;
		public Object action;
		public List<String> errors = new ArrayList<String>();
		public Throwable failure;
		/** What the run wrote to standard output and error. */
		public String log;
	}

	/** Runs an action of the xwork configuration as a POST with these parameters, results not rendered. */
	public static ActionRun runAction(String name, Map<String, String> params, Session session) throws Exception {
		if (session == null) {
			// A null session is replaced by an empty one, so the action runs without a signed-in
			// user.
			session = new Session();
		}
		// Each value is wrapped in a one-element array, the form servlet parameters take.
		Map<String, String[]> parameters = new HashMap<String, String[]>();
		for (Map.Entry<String, String> e : params.entrySet()) {
			parameters.put(e.getKey(), new String[] { e.getValue() });
		}
		HttpSession httpSession = httpSession(session);
		HttpServletRequest request = request("/" + name + ".action", parameters, httpSession);
		HttpServletResponse response = response();
		Map<String, Object> extra = new HashMap<String, Object>();
		// The action context gets its own copy of the parameter map.
		extra.put(ActionContext.PARAMETERS, new HashMap<String, String[]>(parameters));
		extra.put(ActionContext.SESSION, new SessionMap(request));
		extra.put(ActionContext.APPLICATION, new ApplicationMap(servletContext));
		extra.put(WebWorkStatics.HTTP_REQUEST, request);
		extra.put(WebWorkStatics.HTTP_RESPONSE, response);
		extra.put(WebWorkStatics.SERVLET_CONTEXT, servletContext);
		ActionRun run = new ActionRun();
		// The previous context is restored in finally, so the calling thread keeps its
		// ActionContext.
		ActionContext previous = ActionContext.getContext();
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// runLog is set before the proxy is created, so output from building the action is
		// captured too.
		runLog = log;
		try {
			// The namespace is empty. The two false flags ask xwork not to execute the result and
			// not to clean up the context; the finally block restores it.
			ActionProxy proxy = ActionProxyFactory.getFactory().createActionProxy("", name, extra, false, false);
			run.action = proxy.getAction();
			try {
				// Any throwable is kept rather than rethrown, so errors and the log are still
				// collected.
				run.result = proxy.execute();
			} catch (Throwable t) {
				run.failure = t;
			}
			try {
				// getActionErrors is looked up by reflection. An action without it leaves errors
				// empty.
				java.util.Collection c = (java.util.Collection) run.action.getClass().getMethod("getActionErrors").invoke(run.action);
				if (c != null) {
					for (Object o : c) {
						run.errors.add(String.valueOf(o));
					}
				}
			} catch (NoSuchMethodException e) {
				// not a ValidationAware action
			}
		} finally {
			ActionContext.setContext(previous);
			runLog = null;
			// runLog is cleared before the buffer is decoded, so nothing more is written into it
			// afterwards.
			run.log = log.toString("UTF-8");
		}
		return run;
	}

	// ---------------------------------------------------------------- servlet stand-ins

	private static HttpSession httpSession(final Session session) {
		// Attributes live in the Session's map, and setting null removes the key. Methods the
		// handler does not name return null.
		return (HttpSession) Proxy.newProxyInstance(StartSupport.class.getClassLoader(), new Class[] { HttpSession.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						String n = method.getName();
						if ("getAttribute".equals(n) || "getValue".equals(n)) {
							return session.attributes.get(args[0]);
						} else if ("setAttribute".equals(n) || "putValue".equals(n)) {
							if (args[1] == null) {
								session.attributes.remove(args[0]);
							} else {
								session.attributes.put((String) args[0], args[1]);
							}
							return null;
						} else if ("removeAttribute".equals(n) || "removeValue".equals(n)) {
							session.attributes.remove(args[0]);
							return null;
						} else if ("getAttributeNames".equals(n)) {
							// The key set is copied, so iterating the names survives later changes
							// to the map.
							return Collections.enumeration(new ArrayList<String>(session.attributes.keySet()));
						} else if ("getId".equals(n)) {
							return session.id;
						} else if ("getServletContext".equals(n)) {
							return servletContext;
						} else if ("isNew".equals(n)) {
							return Boolean.FALSE;
						} else if ("getCreationTime".equals(n) || "getLastAccessedTime".equals(n)) {
							// Both the creation time and the last-accessed time report the current
							// time.
							return System.currentTimeMillis();
						} else if ("getMaxInactiveInterval".equals(n)) {
							return 1800;
						} else if ("hashCode".equals(n)) {
							// hashCode and equals use identity, so the proxy behaves as a map key.
							return System.identityHashCode(proxy);
						} else if ("equals".equals(n)) {
							return proxy == args[0];
						} else if ("toString".equals(n)) {
							return "HttpSession(" + session.id + ")";
						}
						return null;
					}
				});
	}

	public static HttpServletRequest request(final String path, final Map<String, String[]> parameters, final HttpSession session) {
		// Attributes belong to this one request, in a map kept by the handler.
		final Map<String, Object> attributes = new HashMap<String, Object>();
		return (HttpServletRequest) Proxy.newProxyInstance(StartSupport.class.getClassLoader(),
				new Class[] { HttpServletRequest.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						String n = method.getName();
						if ("getParameter".equals(n)) {
							String[] v = parameters.get(args[0]);
							// For example, {"a": ["x", "y"]} gives "x", and an absent key or an
							// empty array gives null.
							return v == null || v.length == 0 ? null : v[0];
						} else if ("getParameterValues".equals(n)) {
							return parameters.get(args[0]);
						} else if ("getParameterMap".equals(n)) {
							return parameters;
						} else if ("getParameterNames".equals(n)) {
							return Collections.enumeration(parameters.keySet());
						} else if ("getSession".equals(n)) {
							return session;
						} else if ("getMethod".equals(n)) {
							return "POST";
						} else if ("getRemoteAddr".equals(n) || "getLocalAddr".equals(n)) {
							return "127.0.0.1";
						} else if ("getRemoteHost".equals(n) || "getServerName".equals(n) || "getLocalName".equals(n)) {
							return "localhost";
						} else if ("getServerPort".equals(n) || "getLocalPort".equals(n)) {
							return 8080;
						} else if ("getScheme".equals(n)) {
							return "http";
						} else if ("getContextPath".equals(n)) {
							return "";
						} else if ("getServletPath".equals(n) || "getRequestURI".equals(n)) {
							return path;
						} else if ("getRequestURL".equals(n)) {
							return new StringBuffer("http://localhost:8080" + path);
						} else if ("getCharacterEncoding".equals(n)) {
							return "UTF-8";
						} else if ("getLocale".equals(n)) {
							return Locale.CHINA;
						} else if ("getLocales".equals(n)) {
							return Collections.enumeration(Collections.singletonList(Locale.CHINA));
						} else if ("getAttribute".equals(n)) {
							return attributes.get(args[0]);
						} else if ("setAttribute".equals(n)) {
							attributes.put((String) args[0], args[1]);
							return null;
						} else if ("removeAttribute".equals(n)) {
							attributes.remove(args[0]);
							return null;
						} else if ("getAttributeNames".equals(n)) {
							return Collections.enumeration(new ArrayList<String>(attributes.keySet()));
						} else if ("getHeaderNames".equals(n) || "getHeaders".equals(n)) {
							return Collections.enumeration(Collections.<String> emptyList());
						} else if ("getContentLength".equals(n) || "getIntHeader".equals(n)) {
							// -1 means an unknown length or a missing header, as the servlet API
							// defines it.
							return -1;
						} else if ("getDateHeader".equals(n)) {
							return -1L;
						} else if ("isSecure".equals(n) || "isRequestedSessionIdValid".equals(n)) {
							return Boolean.FALSE;
						} else if ("getServletContext".equals(n)) {
							return servletContext;
						} else if ("hashCode".equals(n)) {
							return System.identityHashCode(proxy);
						} else if ("equals".equals(n)) {
							return proxy == args[0];
						} else if ("toString".equals(n)) {
							return "HttpServletRequest(" + path + ")";
						}
						return null;
					}
				});
	}

	private static HttpServletResponse response() {
		// Whatever the action writes through getWriter goes into this in-memory buffer.
		final StringWriter body = new StringWriter();
		final PrintWriter writer = new PrintWriter(body);
		return (HttpServletResponse) Proxy.newProxyInstance(StartSupport.class.getClassLoader(),
				new Class[] { HttpServletResponse.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						String n = method.getName();
						if ("getWriter".equals(n)) {
							return writer;
						} else if ("getCharacterEncoding".equals(n)) {
							return "UTF-8";
						} else if ("encodeURL".equals(n) || "encodeRedirectURL".equals(n) || "encodeUrl".equals(n) || "encodeRedirectUrl".equals(n)) {
							// URLs come back unchanged, with no session id added.
							return args[0];
						} else if ("isCommitted".equals(n) || "containsHeader".equals(n)) {
							return Boolean.FALSE;
						} else if ("hashCode".equals(n)) {
							return System.identityHashCode(proxy);
						} else if ("equals".equals(n)) {
							return proxy == args[0];
						} else if ("toString".equals(n)) {
							return "HttpServletResponse";
						}
						return null;
					}
				});
	}

	/** Writes to the console and into the kept start log. */
	private static final class Tee extends OutputStream {
		/**
		 * a is the console stream. b is the start log, which the out and err Tees share.
		 */
		private final OutputStream a;
		private final OutputStream b;

		Tee(OutputStream a, OutputStream b) {
			this.a = a;
			this.b = b;
		}

		public void write(int c) throws java.io.IOException {
			a.write(c);
			// runLog is read once into r, so the run can clear it between the null check and the
			// write without breaking this method.
			ByteArrayOutputStream r = runLog;
			if (r != null) {
				r.write(c);
			}
			if (recording) {
				// The lock on b keeps the out and err Tees from writing into the shared start log
				// at the same moment.
				synchronized (b) {
					b.write(c);
				}
			}
		}

		public void write(byte[] buf, int off, int len) throws java.io.IOException {
			a.write(buf, off, len);
			ByteArrayOutputStream r = runLog;
			if (r != null) {
				r.write(buf, off, len);
			}
			if (recording) {
				synchronized (b) {
					b.write(buf, off, len);
				}
			}
		}

		/**
		 * Only the console is flushed; the byte buffers need no flushing.
		 */
		public void flush() throws java.io.IOException {
			a.flush();
		}
	}
}
