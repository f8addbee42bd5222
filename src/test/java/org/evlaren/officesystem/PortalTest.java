package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.op;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Properties;

import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.junit.Test;

import stubs.weather.WeatherHost;

/**
 * Portal: the title, the weather of the portal's cities from the weather host (hwtweb
 * weather.url, here its stand-in stubs.weather, which answers each city's forecast from its own
 * table), the memo of a day kept from the portal.
 */
public class PortalTest {

	@Test
	public void titleWeatherAndMemo() throws Throwable {
		OfficeSupport.admin();
		// the portal's title: the code's fixed one, no portalTitle parameter being set here
		String title = op("Hdkhby", "getPortalKhby").trim();
		assertTrue(title, title.length() > 0 && !title.startsWith("<"));

		WeatherHost host = new WeatherHost().forecast("北京", "晴", "5", "北风", "3", "多云", "-2", "", "").forecast("金边", "雷阵雨", "33", "西南风", "2", "阴", "26", "南风", "2")
				.forecast("新加坡", "小雨", "30", "东风", "1", "小雨", "25", "", "").start(0);
		Field f = PropertiesUtil.class.getDeclaredField("map");
		f.setAccessible(true);
		PropertiesUtil.getHwtwebParameter("weather.url");
		Properties hwtweb = (Properties) ((Map) f.get(null)).get("hwtweb.properties");
		String url = hwtweb.getProperty("weather.url");
		hwtweb.setProperty("weather.url", host.url("/weather/xml.php"));
		try {
			// 登巴萨 is unknown to the host: one city without weather empties the whole answer.
			assertEquals("", op("Hdkhby", "buildWeagher"));
			host.forecast("登巴萨", "晴", "31", "东风", "4", "晴", "24", "", "");
			assertEquals("[{\"city\":\"北京\",\"dayTime\":\"今天白天  晴  5℃  北风  3级\",\"neight\":\"今天夜间  多云  -2℃\"}, "
					+ "{\"city\":\"金边\",\"dayTime\":\"今天白天  雷阵雨  33℃  西南风  2级\",\"neight\":\"今天夜间  阴  26℃  南风  2级\"}, "
					+ "{\"city\":\"巴淡\",\"dayTime\":\"今天白天  小雨  30℃  东风  1级\",\"neight\":\"今天夜间  小雨  25℃\"}, "
					+ "{\"city\":\"巴厘岛\",\"dayTime\":\"今天白天  晴  31℃  东风  4级\",\"neight\":\"今天夜间  晴  24℃\"}, "
					+ "{\"city\":\"西哈努克港\",\"dayTime\":\"今天白天  雷阵雨  33℃  西南风  2级\",\"neight\":\"今天夜间  阴  26℃  南风  2级\"}]",
					op("Hdkhby", "buildWeagher"));
		} finally {
			hwtweb.setProperty("weather.url", url);
			host.stop();
		}

		assertEquals("$", op("Hdbqgl", "create", "memoDate", "2030-05-06"));
		assertEquals("周会", op("Hdbqgl", "save", "site", "portal", "memoContent", "周会"));
		assertEquals("$周会", op("Hdbqgl", "create", "memoDate", "2030-05-06"));
		assertEquals("6", op("Hdbqgl", "initialMemo", "year", "2030", "month", "05"));
	}

	/** The memo form: a second new memo of a day that has the user's memo is refused; the day's memo itself is still edited and saved. */
	@Test
	public void secondMemoOfADayRefused() throws Throwable {
		OfficeSupport.admin();
		try {
			assertNull(OfficeSupport.saveNew("Hdbqgl", "memoDate", "2030-07-08", "memo", "晨会"));
			assertEquals("您选择的时期已经存在，请重新选择日期或选择日期的便签进行修改!", OfficeSupport.saveNew("Hdbqgl", "memoDate", "2030-07-08", "memo", "夕会"));
			assertEquals("1 晨会", OfficeSupport.value("select count(*) || ' ' || max(FMEMO) from TPORTALMEMO where FMEMODATE = DATE '2030-07-08'"));
			assertNull(OfficeSupport.error(op("Hdbqgl", "modify", "oid", OfficeSupport.value("select FOID from TPORTALMEMO where FMEMODATE = DATE '2030-07-08'"))));
			assertNull(OfficeSupport.save("Hdbqgl", "memoDate", "2030-07-08", "memo", "周会"));
			assertEquals("1 周会", OfficeSupport.value("select count(*) || ' ' || max(FMEMO) from TPORTALMEMO where FMEMODATE = DATE '2030-07-08'"));
		} finally {
			OfficeSupport.sql("DELETE FROM TPORTALMEMO WHERE FMEMODATE = DATE '2030-07-08'");
		}
	}
}
