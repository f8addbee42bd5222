/*
 * Sends a mobile push notification for a PushMessageVO as one JSON REST call. pushMessage drops
 * other message types, pushes while push is disabled, and empty recipient lists. toPayload builds
 * the request body from the value object and one hwtweb setting. post sends it, with Basic
 * authentication built from two more hwtweb settings. Every exception is printed and becomes a
 * null result, so callers get either the response text or null.
 */
package org.evlaren.messagecenter.engine.push;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.utils.PropertiesUtil;

/**
 * 移动端推送（极光推送 REST v3）：push.enable=true 时把推送消息发给别名（用户ID）对应的移动端。
 * 地址取 MessageCenter.getPushUrl("push.jpush")，鉴权取 hwtweb 的 push.appKey、push.masterSecret。
 * 只有 PushMessageVO 带有接收人别名，其他消息由各自的通道发送。
 */
public class PushMessageApi {

	/**
	 * The response body is returned even for HTTP error statuses; null means the message was
	 * skipped or the call threw.
	 */
	public static String pushMessage(IMessage message) {
		if (!(message instanceof PushMessageVO) || !MessageCenter.isPushEnable())
			return null;
		PushMessageVO vo = (PushMessageVO) message;
		// An empty alias list would target nobody, so nothing is sent.
		if (vo.getAlias() == null || vo.getAlias().isEmpty())
			return null;
		try {
			return post(MessageCenter.getPushUrl("push.jpush"), toPayload(vo).toString());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 组装极光推送的消息体 */
	private static JSONObject toPayload(PushMessageVO vo) {
		// Null fields become empty strings so every key is present in the JSON. The same extras
		// object goes into both the Android and iOS sections, so either platform receives the
		// document oid and type.
		JSONObject extras = new JSONObject();
		extras.put("oid", vo.getOid() == null ? "" : vo.getOid());
		extras.put("type", vo.getType() == null ? "" : vo.getType());

		JSONObject android = new JSONObject();
		android.put("alert", vo.getContent() == null ? "" : vo.getContent());
		android.put("title", vo.getTitle() == null ? "" : vo.getTitle());
		android.put("extras", extras);

		JSONObject ios = new JSONObject();
		// iOS shows the title as its alert, while Android and the generic notification use the
		// content.
		ios.put("alert", vo.getTitle() == null ? "" : vo.getTitle());
		ios.put("sound", "default");
		// "+1" asks the receiving device to increment its badge rather than set it.
		ios.put("badge", "+1");
		ios.put("extras", extras);

		JSONObject notification = new JSONObject();
		notification.put("alert", vo.getContent() == null ? "" : vo.getContent());
		notification.put("android", android);
		notification.put("ios", ios);

		JSONObject audience = new JSONObject();
		audience.put("alias", JSONArray.fromObject(vo.getAlias()));

		JSONObject options = new JSONObject();
		// The apns_production flag is true only when the setting is exactly "true"; a missing or
		// any other value sends false.
		options.put("apns_production", "true".equals(PropertiesUtil.getHwtwebParameter("push.apnsProduction")));

		JSONObject payload = new JSONObject();
		payload.put("platform", "all");
		payload.put("audience", audience);
		payload.put("notification", notification);
		payload.put("options", options);
		return payload;
	}

	private static String post(String url, String body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			String appKey = PropertiesUtil.getHwtwebParameter("push.appKey");
			String secret = PropertiesUtil.getHwtwebParameter("push.masterSecret");
			// The Authorization header is added only when both key and secret are configured;
			// otherwise the request goes out without one.
			if (appKey != null && secret != null)
				conn.setRequestProperty("Authorization",
						"Basic " + Base64.getEncoder().encodeToString((appKey + ":" + secret).getBytes("UTF-8")));
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			int status = conn.getResponseCode();
			// For statuses 400 and above the body comes from the error stream, which can be null,
			// hence the null check below.
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			if (in != null) {
				byte[] b = new byte[4096];
				int n;
				while ((n = in.read(b)) != -1)
					buf.write(b, 0, n);
				in.close();
			}
			String text = new String(buf.toByteArray(), "UTF-8");
			// Error responses are logged to stderr and still returned as text, so a non-null
			// result from pushMessage does not by itself mean success.
			if (status >= 400)
				System.err.println("推送失败(" + status + ")：" + text);
			return text;
		} finally {
			conn.disconnect();
		}
	}
}
