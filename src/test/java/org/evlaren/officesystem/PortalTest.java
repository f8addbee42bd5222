package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.op;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.junit.Test;

/**
 * 026.10 portal: the title, the weather of the portal's cities from the weather host (hwtweb
 * weather.url, here a stand-in on this machine that answers each city's forecast from its own
 * table), the memo of a day kept from the portal.
 */
public class PortalTest {

	/**
	 * Stand-in of the weather host: a city's forecast as XML, an empty answer for a city it does not
	 * know. A plain socket server, as the city comes unencoded (UTF-8 bytes in the request line).
	 */
	static class WeatherHost extends Thread {
		final Map<String, String[]> forecasts = new HashMap<String, String[]>();

		final ServerSocket server;

		WeatherHost() throws Exception {
			server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
			setDaemon(true);
			start();
		}

		public void run() {
			while (!server.isClosed()) {
				try {
					Socket s = server.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
					String line = in.readLine();
					String city = line.substring(line.indexOf("city=") + 5, line.lastIndexOf(" HTTP/"));
					StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Profiles>");
					String[] f = forecasts.get(city);
					if (f != null) {
						xml.append("<Weather><city>").append(city).append("</city>");
						String[] tags = { "status1", "temperature1", "direction1", "power1", "status2", "temperature2", "direction2", "power2" };
						for (int i = 0; i < tags.length; i++) {
							xml.append('<').append(tags[i]).append('>').append(f[i]).append("</").append(tags[i]).append('>');
						}
						xml.append("</Weather>");
					}
					byte[] b = xml.append("</Profiles>").toString().getBytes("UTF-8");
					OutputStream out = s.getOutputStream();
					out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/xml\r\nContent-Length: " + b.length + "\r\n\r\n").getBytes("US-ASCII"));
					out.write(b);
					s.close();
				} catch (Exception e) {
					// closed
				}
			}
		}
	}

	@Test
	public void titleWeatherAndMemo() throws Throwable {
		OfficeSupport.admin();
		// the portal's title: the code's fixed one, no portalTitle parameter being set here
		String title = op("Hdkhby", "getPortalKhby").trim();
		assertTrue(title, title.length() > 0 && !title.startsWith("<"));

		WeatherHost host = new WeatherHost();
		host.forecasts.put("北京", new String[] { "晴", "5", "北风", "3", "多云", "-2", "", "" });
		host.forecasts.put("金边", new String[] { "雷阵雨", "33", "西南风", "2", "阴", "26", "南风", "2" });
		host.forecasts.put("新加坡", new String[] { "小雨", "30", "东风", "1", "小雨", "25", "", "" });
		Field f = PropertiesUtil.class.getDeclaredField("map");
		f.setAccessible(true);
		PropertiesUtil.getHwtwebParameter("weather.url");
		Properties hwtweb = (Properties) ((Map) f.get(null)).get("hwtweb.properties");
		String url = hwtweb.getProperty("weather.url");
		hwtweb.setProperty("weather.url", "http://127.0.0.1:" + host.server.getLocalPort() + "/weather/xml.php");
		try {
			// 登巴萨 is unknown to the host: one city without weather empties the whole answer.
			assertEquals("", op("Hdkhby", "buildWeagher"));
			host.forecasts.put("登巴萨", new String[] { "晴", "31", "东风", "4", "晴", "24", "", "" });
			assertEquals("[{\"city\":\"北京\",\"dayTime\":\"今天白天  晴  5℃  北风  3级\",\"neight\":\"今天夜间  多云  -2℃\"}, "
					+ "{\"city\":\"金边\",\"dayTime\":\"今天白天  雷阵雨  33℃  西南风  2级\",\"neight\":\"今天夜间  阴  26℃  南风  2级\"}, "
					+ "{\"city\":\"巴淡\",\"dayTime\":\"今天白天  小雨  30℃  东风  1级\",\"neight\":\"今天夜间  小雨  25℃\"}, "
					+ "{\"city\":\"巴厘岛\",\"dayTime\":\"今天白天  晴  31℃  东风  4级\",\"neight\":\"今天夜间  晴  24℃\"}, "
					+ "{\"city\":\"西哈努克港\",\"dayTime\":\"今天白天  雷阵雨  33℃  西南风  2级\",\"neight\":\"今天夜间  阴  26℃  南风  2级\"}]",
					op("Hdkhby", "buildWeagher"));
		} finally {
			hwtweb.setProperty("weather.url", url);
			host.server.close();
		}

		assertEquals("$", op("Hdbqgl", "create", "memoDate", "2030-05-06"));
		assertEquals("周会", op("Hdbqgl", "save", "site", "portal", "memoContent", "周会"));
		assertEquals("$周会", op("Hdbqgl", "create", "memoDate", "2030-05-06"));
		assertEquals("6", op("Hdbqgl", "initialMemo", "year", "2030", "month", "05"));
	}
}
