/*
 * Fetches weather XML for each city from a configured HTTP service and formats it as a JSON-style
 * string with day and night summaries. The per-city results are joined into one list string. Each
 * city must pass through getSinaWeather, getDocument and getWeather in that order, because they
 * hand over data only through the static stream and document. weatherValue reads the tags named in
 * weatherMsg from that document.
 */
package org.evlaren.web.utils;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * <p>天气查询接口</p>
 */
public class WeatherUtil {
	/**
	 * Shared static stream and document; buildJSONWeather serialises access to them.
	 */
	private static InputStream inputstream = null;
	private static Document document = null;
	/**
	 * The order sets weatherValue's indexes: 0 is the city, 1 to 4 are the day status,
	 * temperature, wind direction and power, and 5 to 8 the same for the night.
	 */
	private final static String[] weatherMsg = { "city", "status1", "temperature1", "direction1", "power1", "status2",
			"temperature2", "direction2", "power2" };

	public static void main(String[] args) {
		try {
			String citys[] = { "北京", "金边", "新加坡", "登巴萨", "金边" };
			String rCitys[] = { "北京", "金边", "巴淡", "巴厘岛", "西哈努克港" };
			String rtnValue = buildJSONWeather(citys, rCitys);
			System.out.println(rtnValue);
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

	}

	public static synchronized String buildJSONWeather(String[] citys, String[] rCitys) throws Exception {
		List list = new ArrayList();
		String json = "";
		for (int i = 0; citys != null && i < citys.length; i++) {

			getSinaWeather(citys[i] == null ? "" : citys[i]);
			getDocument();
			json = getWeather();
			// One city without data discards all earlier results, and the method returns "".
			if (json.equals("")) {
				list = new ArrayList();
				break;
			}
			// rCitys is read at index i, so it must be at least as long as citys. Every occurrence
			// of the queried name is replaced by the display name.
			if (rCitys != null && rCitys[i] != null && !rCitys[i].trim().equals("")) {
				json = json.replace(citys[i], rCitys[i]);
			}
			list.add(json);
		}

		if (!list.isEmpty()) {
			// ArrayList.toString joins the entries as "[a, b]".
			return list.toString();
		} else {
			return "";
		}

	}

	private static String getWeather() throws Exception {
		StringBuffer sb = new StringBuffer();
		try {
			String[] wv = weatherValue();
			// A missing city tag leaves wv[0] null, so the result is "".
			if (wv[0] != null) {
				String fengxiang1 = wv[3];
				String fengxiang2 = wv[7];
				String fxWeather1 = "";
				String fxWeather2 = "";
				if (fengxiang1 != null && !fengxiang1.equals("")) {
					// The wind part is added only when a direction exists; direction "N" with
					// power "3" gives "  N  3级".
					fxWeather1 = "  " + fengxiang1 + "  " + wv[4] + "级";
				}
				if (fengxiang2 != null && !fengxiang2.equals("")) {
					fxWeather2 = "  " + fengxiang2 + "  " + wv[8] + "级";
				}
				sb.append("{");
				sb.append("\"city\":\"").append(wv[0]).append("\",");
				sb.append("\"dayTime\":\"今天白天  ").append(wv[1]).append("  ").append(wv[2]).append("℃").append(fxWeather1)
						.append("\",");
				sb.append("\"neight\":\"今天夜间  ").append(wv[5]).append("  ").append(wv[6]).append("℃").append(fxWeather2)
						.append("\"");
				sb.append("}");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return sb.toString();

	}

	public static String[] weatherValue() throws Exception {
		String[] rtnArray = new String[weatherMsg.length];
		for (int index = 0; index < weatherMsg.length; index++) {
			if (document != null) {
				Node node = document.getElementsByTagName(weatherMsg[index]).item(0);
				// The first missing tag stops the loop, and every later entry stays null.
				if (node == null || node.getFirstChild() == null)
					return rtnArray;
				rtnArray[index] = node.getFirstChild().getNodeValue();
			}
		}
		return rtnArray;
	}

	public static void getDocument() throws Exception {
		DocumentBuilderFactory cFactory = DocumentBuilderFactory.newInstance();
		// 远程XML不允许DOCTYPE，防止外部实体注入
		cFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder cBuilder = cFactory.newDocumentBuilder();
		// A failed fetch clears the previous document, so an earlier city's data is not reused.
		document = null;
		// No stream leaves the document null, so the next getWeather gives "".
		if (inputstream != null)
			document = cBuilder.parse(inputstream);
	}

	public static void getSinaWeather(String city) throws Exception {
		// The weather host's address is the hwtweb setting weather.url.
		StringBuffer host = new StringBuffer(PropertiesUtil.getHwtwebParameter("weather.url")).append("?password=PASSWORD_PLACEHOLDER");
		// The city is appended URL encoded.
		host.append("&city=").append(URLEncoder.encode(city, "UTF-8"));
		try {
			// Any failure to open the URL clears the stream rather than propagating.
			inputstream = new URL(host.toString()).openStream();
		} catch (Exception e) {
			inputstream = null;
		}

	}



}
