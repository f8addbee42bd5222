package stubs.weather;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Stand-in for the weather host of the portal (hwtweb weather.url, .../weather/xml.php), which WeatherUtil asks for
 * each city's forecast. Written from that caller: the city comes in the query URL-encoded as UTF-8 (a plain socket
 * server); the answer is the city's forecast from the host's own table
 * ({@link #forecast} or {@link #load}) as XML (Profiles/Weather: city, status1, temperature1, direction1, power1,
 * status2, temperature2, direction2, power2), or empty Profiles for a city it does not know.
 */
public class WeatherHost {

	private static final String[] TAGS = { "status1", "temperature1", "direction1", "power1", "status2", "temperature2", "direction2", "power2" };

	private final Map<String, String[]> forecasts = new ConcurrentHashMap<String, String[]>();

	private ServerSocket server;

	/** A city's forecast: status, temperature, wind direction and power by day, then by night. */
	public WeatherHost forecast(String city, String... values) {
		forecasts.put(city, values);
		return this;
	}

	/** {"city": ["status1", "temperature1", ...], ...} */
	public void load(JsonNode data) {
		for (Iterator<Map.Entry<String, JsonNode>> it = data.fields(); it.hasNext();) {
			Map.Entry<String, JsonNode> city = it.next();
			String[] v = new String[TAGS.length];
			for (int i = 0; i < v.length; i++) {
				v[i] = city.getValue().path(i).asText();
			}
			forecast(city.getKey(), v);
		}
	}

	/** Starts on 127.0.0.1 at the port (0: a free one). */
	public WeatherHost start(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread() {
			public void run() {
				while (!server.isClosed()) {
					try {
						serve(server.accept());
					} catch (Exception closed) {
					}
				}
			}
		};
		t.setDaemon(true);
		t.start();
		return this;
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getLocalPort() + path;
	}

	public void stop() throws IOException {
		server.close();
	}

	private void serve(Socket s) throws IOException {
		try {
			String line = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8")).readLine();
			String query = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(" HTTP/"));
			String city = query.contains("city=") ? query.substring(query.indexOf("city=") + 5).replaceAll("&.*", "") : "";
			city = URLDecoder.decode(city, "UTF-8");
			StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Profiles>");
			String[] f = forecasts.get(city);
			if (f != null) {
				xml.append("<Weather><city>").append(city).append("</city>");
				for (int i = 0; i < TAGS.length; i++) {
					xml.append('<').append(TAGS[i]).append('>').append(f[i]).append("</").append(TAGS[i]).append('>');
				}
				xml.append("</Weather>");
			}
			byte[] b = xml.append("</Profiles>").toString().getBytes("UTF-8");
			OutputStream out = s.getOutputStream();
			out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/xml\r\nContent-Length: " + b.length + "\r\n\r\n").getBytes("US-ASCII"));
			out.write(b);
		} finally {
			s.close();
		}
	}
}
