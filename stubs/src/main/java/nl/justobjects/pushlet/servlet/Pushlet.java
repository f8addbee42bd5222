/*
 * Stand-in for the Pushlet servlet (nl.justobjects.pushlet.servlet.Pushlet; Pushlet is served by
 * no package registry): the browser side of the in-memory publish/subscribe. It answers the
 * client's requests (p_event = join, listen, join-listen, subscribe, unsubscribe, refresh, poll,
 * hb, leave) in Pushlet's XML, pull/poll style: a refresh or poll waits up to
 * pull.refresh.timeout.millis (default 45000) for events of the session, returns them, and tells
 * the client to come back (p_event=refresh, p_wait=pull.refresh.wait.min.millis, default 2000).
 */
package nl.justobjects.pushlet.servlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import nl.justobjects.pushlet.core.Config;
import nl.justobjects.pushlet.core.Event;
import nl.justobjects.pushlet.core.Protocol;
import nl.justobjects.pushlet.core.Session;
import nl.justobjects.pushlet.core.SessionManager;
import nl.justobjects.pushlet.util.PushletException;

/**
 * Turns each GET or POST into an event built from its parameters, runs it against the shared
 * SessionManager and its sessions, and writes the answering events as one XML document; a
 * PushletException becomes a nack event carrying p_reason. Unlike the Pushlet servlet, this stub
 * never reads p_mode or p_format: it always answers in XML, pull style, with no streaming. It also
 * has no branch for a client's publish event, so such a request is answered with a nack.
 */
public class Pushlet extends HttpServlet implements Protocol {
	private static final long serialVersionUID = 1L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doRequest(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doRequest(request, response);
	}

	private void doRequest(HttpServletRequest request, HttpServletResponse response) throws IOException {
		request.setCharacterEncoding("UTF-8");
		String type = request.getParameter(P_EVENT);
		Event in = new Event(type == null ? "" : type);
		for (Enumeration<?> e = request.getParameterNames(); e.hasMoreElements();) {
			String name = (String) e.nextElement();
			if (!P_EVENT.equals(name)) {
				in.setField(name, request.getParameter(name));
			}
		}
		List<Event> out = new ArrayList<Event>();
		try {
			handle(type, in, out);
		} catch (PushletException e) {
			Event nack = new Event("nack");
			nack.setField("p_reason", e.getMessage());
			out.add(nack);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		response.setContentType("text/xml; charset=UTF-8");
		response.setHeader("Cache-Control", "no-cache");
		PrintWriter w = response.getWriter();
		w.print("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<pushlet>");
		for (Event e : out) {
			w.print("<event");
			for (Map.Entry<String, String> f : e.getFields().entrySet()) {
				w.print(' ');
				w.print(f.getKey().replaceAll("[^A-Za-z0-9_\\-.]", "_"));
				w.print("=\"");
				w.print(xml(f.getValue()));
				w.print('"');
			}
			w.print("/>");
		}
		w.print("</pushlet>");
		w.flush();
	}

	private void handle(String type, Event in, List<Event> out) throws PushletException, InterruptedException {
		SessionManager manager = SessionManager.getInstance();
		if ("join".equals(type) || "join-listen".equals(type)) {
			Session session = manager.join(in);
			Event ack = ack(type, session);
			ack.setField("p_format", "xml");
			out.add(ack);
			if ("join-listen".equals(type)) {
				subscribe(session, in);
				out.add(refresh(session));
			}
			return;
		}
		Session session = manager.getSession(in.getField(P_ID));
		if (session == null) {
			throw new PushletException("no session for p_id " + in.getField(P_ID));
		}
		session.touch();
		if ("listen".equals(type)) {
			subscribe(session, in);
			out.add(ack(type, session));
			out.add(refresh(session));
		} else if ("subscribe".equals(type)) {
			subscribe(session, in);
			Event ack = ack(type, session);
			ack.setField(P_SUBJECT, in.getField(P_SUBJECT));
			ack.setField("p_sid", in.getField(P_SUBJECT));
			out.add(ack);
		} else if ("unsubscribe".equals(type)) {
			String sid = in.getField("p_sid") != null ? in.getField("p_sid") : in.getField(P_SUBJECT);
			if (sid != null) {
				session.unsubscribe(sid);
			}
			out.add(ack(type, session));
		} else if ("refresh".equals(type) || "poll".equals(type)) {
			out.addAll(session.fetch(Config.getIntProperty("pull.refresh.timeout.millis", 45000)));
			out.add(refresh(session));
		} else if ("hb".equals(type)) {
			out.add(ack(type, session));
		} else if ("leave".equals(type)) {
			manager.removeSession(session.getId());
			out.add(ack(type, session));
		} else {
			throw new PushletException("unknown p_event " + type);
		}
	}

	private static void subscribe(Session session, Event in) {
		String subjects = in.getField(P_SUBJECT);
		if (subjects != null) {
			for (String s : subjects.split(",")) {
				if (s.trim().length() > 0) {
					session.subscribe(s.trim());
				}
			}
		}
	}

	private static Event ack(String type, Session session) {
		Event ack = new Event(type + "-ack");
		ack.setField(P_ID, session.getId());
		return ack;
	}

	private static Event refresh(Session session) {
		Event e = new Event("refresh");
		e.setField(P_ID, session.getId());
		e.setField("p_wait", String.valueOf(Config.getIntProperty("pull.refresh.wait.min.millis", 2000)));
		return e;
	}

	private static String xml(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default:
				if (c < 0x20 && c != '\t' && c != '\n' && c != '\r') {
					sb.append(' ');
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}
}
