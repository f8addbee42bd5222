/*
 * Tests how licences are kept and refused. The application is started once, then the upload
 * servlet is driven through hand-built proxies of the servlet API, and the register screen and
 * sign-in are driven through the StartSupport and WebSupport helpers. Both tests share the file
 * license.dat in the classpath root directory and delete it in a finally block. The upload helper
 * builds a multipart body. It wires a context, session, request and response whose handlers answer
 * only the calls listed in them, then calls the servlet's service method directly with no
 * container.
 */
package com.fennorex.ris.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ReadListener;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.evlaren.common.util.FileUtils;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A licence file uploaded through UploadLicenseServlet is kept where the program
 * reads its licence (WEB-INF/classes, the root of the classpath), a licence registered on the register
 * screen is checked at once, and a licence that is not valid is refused with the code's own message.
 * No valid licence is made: the upload is not a licence, the register code fits no customer.
 */
public class LicenceTest {

	@BeforeClass
	public static void start() throws Throwable {
		// Starts the application once for the whole class; sign-in and the register action below
		// depend on it.
		StartSupport.start();
	}

	@Test
	public void anUploadedLicenceThatIsNotValidIsRefused() throws Exception {
		// The classpath root as a directory; the proxied context maps "/WEB-INF/classes" to this
		// same path, so the servlet writes here.
		File classes = new File(LicenceTest.class.getResource("/").toURI());
		File licence = new File(classes, "license.dat");
		// A licence left over from an earlier run would make the refusal checks test a different
		// file.
		assertFalse(licence.exists());
		// A one-element array lets the anonymous context handler record the dispatcher path for
		// the test to read.
		final String[] forward = new String[1];
		try {
			// The client sends a full Windows path as the filename, yet the content must land in
			// license.dat below, so the stored name does not come from that path as given.
			String page = upload(classes, "C:\\Users\\someone\\license.dat", "this is no licence", forward);
			assertEquals("/", forward[0]);
			assertEquals("", page);
			// Trim tolerates any whitespace around the stored content.
			assertEquals("this is no licence", new String(FileUtils.read(licence, "utf-8")).trim());

			// signing in reads the uploaded file and refuses it
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("name", "admin");
			params.put("password", "admin");
			StartSupport.Session session = new StartSupport.Session();
			StartSupport.ActionRun run = StartSupport.runAction("hlogin", params, session);
			assertEquals("login", run.result);
			assertFalse(run.errors.isEmpty());
			// The log is also the assertion message, so a failure prints it.
			assertTrue(run.log, run.log.contains("LicenseFileNotFoundException: " + ILicenseException.LICENSEFILENOTFOUND));
			// This entry in the log shows the uploaded file reached decryption, rather than the
			// refusal coming from a missing file.
			assertTrue("the uploaded file was not read", run.log.contains("decryptAes1"));
			// No logInNo attribute in the session means the sign-in did not complete.
			assertNull(session.attributes.get("logInNo"));
		} finally {
			licence.delete();
		}
	}

	/**
	 * The register screen (A_Register): without a licence it opens on the licence refusal; a register
	 * code that does not fit the customer is kept in the licence file and refused there and then, and
	 * sign-in refuses that licence afterwards.
	 */
	@Test
	public void aRegisteredCodeThatIsNotValidIsRefused() throws Throwable {
		File licence = new File(new File(LicenceTest.class.getResource("/").toURI()), "license.dat");
		WebSupport.Client c = WebSupport.signIn("admin", "admin");
		try {
			// With no licence yet, the initial operation shows the licence refusal message.
			WebSupport.Response r = WebSupport.post(c, "/A_Register.action", WebSupport.params("operation", "initial", "activitycode", "A_Register"));
			assertTrue(r.body, r.body.contains(ILicenseException.LICENSEFILENOTFOUND));
			// An empty customer name is rejected before anything is written, which is why the file
			// must still be absent afterwards.
			r = WebSupport.post(c, "/A_Register.action", WebSupport.params("operation", "confirm", "activitycode", "A_Register",
					"license.customerName", "", "license.registerCode", "0123456789"));
			assertTrue(r.body, r.body.contains("客户名称必须输入！"));
			assertFalse(licence.exists());
			// With a name, a code and a user number, the code is written to the licence file and
			// then refused.
			r = WebSupport.post(c, "/A_Register.action", WebSupport.params("operation", "confirm", "activitycode", "A_Register",
					"license.customerName", "城东置业", "license.registerCode", "0123456789ABCDEF", "license.userNumber", "20"));
			assertTrue(r.body, r.body.contains("授权信息非法，请按照软件供应商提供的注册文件输入！"));
			assertTrue(licence.exists());

			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("name", "admin");
			params.put("password", "admin");
			// A fresh session signs in again, which reads the refused licence just written.
			StartSupport.ActionRun run = StartSupport.runAction("hlogin", params, new StartSupport.Session());
			assertEquals("login", run.result);
			assertTrue(run.errors.toString(), run.errors.toString().contains("非法的用户授权文件"));
		} finally {
			licence.delete();
		}
	}

	/** A multipart POST of one file to the servlet as the login page's upload form sends it. */
	private static String upload(final File classes, String fileName, String content, final String[] forward) throws Exception {
		// The nanoTime suffix makes the boundary unlikely to occur inside the content.
		String boundary = "----licence" + System.nanoTime();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// One part named licenseFile, CRLF separators, and a closing boundary ending in "--".
		body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"licenseFile\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n" + content + "\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
		final byte[] bytes = body.toByteArray();
		final String contentType = "multipart/form-data; boundary=" + boundary;
		// Only getRealPath for "/WEB-INF/classes" resolves. getRequestDispatcher records the path
		// and returns a dispatcher whose methods do nothing, so a forward only records the target.
		final ServletContext context = proxy(ServletContext.class, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) {
				if ("getRealPath".equals(m.getName())) {
					return "/WEB-INF/classes".equals(a[0]) ? classes.getPath() : null;
				} else if ("getRequestDispatcher".equals(m.getName())) {
					forward[0] = (String) a[0];
					return proxy(RequestDispatcher.class, null);
				}
				return null;
			}
		});
		final HttpSession session = proxy(HttpSession.class, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) {
				return "getServletContext".equals(m.getName()) ? context : null;
			}
		});
		// One stream serves every getInputStream call, so a second call continues where the first
		// stopped instead of starting over.
		final ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		HttpServletRequest request = proxy(HttpServletRequest.class, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) {
				String n = m.getName();
				// The content type is answered both through getContentType and through a
				// case-insensitive header lookup.
				if ("getContentType".equals(n) || ("getHeader".equals(n) && "content-type".equalsIgnoreCase((String) a[0]))) {
					return contentType;
				} else if ("getContentLength".equals(n)) {
					return bytes.length;
				} else if ("getContentLengthLong".equals(n)) {
					return (long) bytes.length;
				} else if ("getMethod".equals(n)) {
					return "POST";
				} else if ("getCharacterEncoding".equals(n)) {
					return "UTF-8";
				} else if ("getSession".equals(n)) {
					return session;
				} else if ("getInputStream".equals(n)) {
					return new ServletInputStream() {
						// ByteArrayInputStream returns -1 once the body is used up.
						public int read() {
							return in.read();
						}

						public boolean isFinished() {
							return in.available() == 0;
						}

						public boolean isReady() {
							return true;
						}

						public void setReadListener(ReadListener l) {
						}
					};
				}
				// Any unhandled method with a primitive return type would make the proxy throw
				// NullPointerException on this null.
				return null;
			}
		});
		final StringWriter page = new StringWriter();
		HttpServletResponse response = proxy(HttpServletResponse.class, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) {
				// Each getWriter call wraps the same StringWriter with autoflush, so all output is
				// collected in page.
				return "getWriter".equals(m.getName()) ? new PrintWriter(page, true) : null;
			}
		});
		UploadLicenseServlet servlet = new UploadLicenseServlet();
		// init must run before service so the servlet has its context and name.
		servlet.init(proxy(ServletConfig.class, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) {
				return "getServletContext".equals(m.getName()) ? context : "getServletName".equals(m.getName()) ? "uploadLicenseServlet" : null;
			}
		}));
		servlet.service(request, response);
		return page.toString();
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler h) {
		// A null handler becomes one that returns null for every call, which suits the dispatcher
		// because forward returns void.
		if (h == null) {
			h = new InvocationHandler() {
				public Object invoke(Object p, Method m, Object[] a) {
					return null;
				}
			};
		}
		return (T) Proxy.newProxyInstance(LicenceTest.class.getClassLoader(), new Class[] { type }, h);
	}
}
