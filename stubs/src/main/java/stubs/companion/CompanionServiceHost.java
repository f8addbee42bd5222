package stubs.companion;

import java.util.HashSet;
import java.util.Set;

import stubs.host.HttpHost;

/**
 * Stand-in for the companion services of the program's deployment (a report service, a file service...), which the
 * system service screen (A_SystemService, services.json beside the settings files) lists, health-checks, stops and
 * starts over HTTP. Written from that screen: the first segment of the path names the service; its path ending in
 * /stop stops it, /start starts it, any other (its health check) answers code 0 while it runs and code 1 once stopped.
 */
public class CompanionServiceHost extends HttpHost {

	private final Set<String> stopped = new HashSet<String>();

	protected synchronized String answer(Request r) {
		String service = r.path.replaceAll("^/([^/]*).*", "$1");
		if (r.path.endsWith("/stop")) {
			stopped.add(service);
		} else if (r.path.endsWith("/start")) {
			stopped.remove(service);
		} else if (stopped.contains(service)) {
			return "{\"code\":1,\"msg\":\"stopped\"}";
		}
		return "{\"code\":0,\"msg\":\"ok\"}";
	}
}
