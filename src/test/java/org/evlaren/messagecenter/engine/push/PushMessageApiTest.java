package org.evlaren.messagecenter.engine.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.messagecenter.engine.RestHostStandIn;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.start.StartSupport;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Mobile app push (issue 29, P26): with push.enable on, a push message goes to the push host
 * (hwtweb push.jpush; here a stand-in of the JPush v3 API on this machine that keeps each alias's
 * notifications).
 */
public class PushMessageApiTest {

	private static RestHostStandIn jpush;

	private static final Map<String, List<String>> devices = new HashMap<String, List<String>>();

	private static Properties hwtweb;

	private static final Properties saved = new Properties();

	@BeforeClass
	public static void start() throws Throwable {
		StartSupport.start();
		jpush = new RestHostStandIn(new RestHostStandIn.Host() {
			public synchronized String call(String method, String path, Map<String, String> q, String body) {
				JSONObject push = JSONObject.fromObject(body);
				JSONArray alias = push.getJSONObject("audience").getJSONArray("alias");
				for (int i = 0; i < alias.size(); i++) {
					if (!devices.containsKey(alias.getString(i))) {
						devices.put(alias.getString(i), new ArrayList<String>());
					}
					devices.get(alias.getString(i)).add(push.getJSONObject("notification").getString("alert"));
				}
				return "{\"sendno\":\"0\",\"msg_id\":\"" + (1000 + devices.size()) + "\"}";
			}
		});
		Field f = PropertiesUtil.class.getDeclaredField("map");
		f.setAccessible(true);
		PropertiesUtil.getHwtwebParameter("push.enable");
		hwtweb = (Properties) ((Map) f.get(null)).get("hwtweb.properties");
		saved.putAll(hwtweb);
		hwtweb.setProperty("push.enable", "true");
		hwtweb.setProperty("push.jpush", jpush.url("/v3/push"));
	}

	@AfterClass
	public static void stop() {
		hwtweb.clear();
		hwtweb.putAll(saved);
		jpush.stop();
	}

	@Test
	public void pushReachesEachAlias() {
		String r = PushMessageApi.pushMessage(new PushMessageVO("工作日志", "周报已提交", "LOG000000000000001", "WorkLog",
				Arrays.asList("device-zhang", "device-li")));
		assertTrue(r, r.contains("msg_id"));
		assertEquals("[周报已提交]", String.valueOf(devices.get("device-zhang")));
		assertEquals("[周报已提交]", String.valueOf(devices.get("device-li")));
		// no receiver, nothing sent
		assertNull(PushMessageApi.pushMessage(new PushMessageVO("工作日志", "x", null, "WorkLog", new ArrayList<String>())));
		assertEquals(2, devices.size());
	}
}
