/*
 * Starts the platform and reaches into PropertiesUtil's private map for the live hwtweb
 * Properties, which PushMessageApi reads, then points push at a JPush host built from the
 * configured key and secret. The test pushes to two aliases and checks that each received the
 * alert, and that an empty receiver list returns null and sends nothing. stop puts the snapshot
 * back.
 */
package org.evlaren.messagecenter.engine.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;

import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.start.StartSupport;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.jpush.JPushHost;

/**
 * Mobile app push: with push.enable on, a push message goes to the push host
 * (hwtweb push.jpush; here the stand-in of the JPush v3 API, stubs.jpush, which keeps each alias's
 * notifications).
 */
public class PushMessageApiTest {

	private static JPushHost jpush;

	private static Properties hwtweb;

	private static final Properties saved = new Properties();

	@BeforeClass
	public static void start() throws Throwable {
		StartSupport.start();
		Field f = PropertiesUtil.class.getDeclaredField("map");
		f.setAccessible(true);
		// The lookup runs before the map is read, so the hwtweb entry is read only after anything
		// that lookup loads.
		PropertiesUtil.getHwtwebParameter("push.enable");
		hwtweb = (Properties) ((Map) f.get(null)).get("hwtweb.properties");
		// Copied before any property is changed, so stop can restore the values as configured.
		saved.putAll(hwtweb);
		jpush = new JPushHost(hwtweb.getProperty("push.appKey"), hwtweb.getProperty("push.masterSecret")).start(0);
		hwtweb.setProperty("push.enable", "true");
		hwtweb.setProperty("push.jpush", jpush.url("/v3/push"));
	}

	@AfterClass
	public static void stop() {
		// Clearing first also drops keys the test added, such as push.jpush if it was unset
		// before.
		hwtweb.clear();
		hwtweb.putAll(saved);
		jpush.stop();
	}

	@Test
	public void pushReachesEachAlias() {
		String r = PushMessageApi.pushMessage(new PushMessageVO("工作日志", "周报已提交", "LOG000000000000001", "WorkLog",
				Arrays.asList("device-zhang", "device-li")));
		assertTrue(r, r.contains("msg_id"));
		assertEquals("周报已提交", jpush.received("device-zhang").get(0).path("notification").path("alert").asText());
		assertEquals("周报已提交", jpush.received("device-li").get(0).path("notification").path("alert").asText());
		// no receiver, nothing sent
		assertNull(PushMessageApi.pushMessage(new PushMessageVO("工作日志", "x", null, "WorkLog", new ArrayList<String>())));
		// Still one notification: the empty-receiver call added nothing to this alias.
		assertEquals(1, jpush.received("device-zhang").size());
	}
}
