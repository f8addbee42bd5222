/*
 * Stand-in for the Kingdee K3 Cloud WebAPI SDK (com.kingdee.bos.webapi), which no package registry
 * serves: the client the project calls. It signs in with the application secret
 * (AuthService.LoginByAppSecret), keeps the session cookie, and posts each operation to
 * DynamicFormService.<Operation>.common.kdsvc as {"parameters":[formId, data]}, returning the
 * response text.
 */
package com.kingdee.bos.webapi.sdk;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kingdee.bos.webapi.entity.IdentifyInfo;
import com.kingdee.bos.webapi.utils.CfgUtil;

public class K3CloudApi {

	private static final String AUTH = "Kingdee.BOS.WebApi.ServicesStub.AuthService.LoginByAppSecret.common.kdsvc";
	private static final String FORM = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.%s.common.kdsvc";

	private IdentifyInfo identify;
	private String cookie;

	public K3CloudApi() {
		this(null);
	}

	public K3CloudApi(IdentifyInfo identify) {
		this.identify = identify;
	}

	private IdentifyInfo identify() {
		return identify != null ? identify : CfgUtil.getInstance();
	}

	public String save(String formId, String data) throws Exception {
		return execute("Save", formId, data);
	}

	public String submit(String formId, String data) throws Exception {
		return execute("Submit", formId, data);
	}

	public String audit(String formId, String data) throws Exception {
		return execute("Audit", formId, data);
	}

	public String unAudit(String formId, String data) throws Exception {
		return execute("UnAudit", formId, data);
	}

	public String delete(String formId, String data) throws Exception {
		return execute("Delete", formId, data);
	}

	/** 单据查询：返回行列表，每行为所查字段值的列表 */
	public List<List<Object>> executeBillQuery(String data) throws Exception {
		JsonArray params = new JsonArray();
		params.add(JsonParser.parseString(data));
		JsonObject body = new JsonObject();
		body.add("parameters", params);
		String text = post(String.format(FORM, "ExecuteBillQuery"), body.toString(), true);
		List<List<Object>> rows = new ArrayList<List<Object>>();
		if (text.trim().startsWith("[")) {
			Gson gson = new Gson();
			for (Object row : gson.fromJson(text, List.class))
				rows.add((List<Object>) row);
		} else {
			throw new Exception(text);
		}
		return rows;
	}

	private String execute(String operation, String formId, String data) throws Exception {
		JsonArray params = new JsonArray();
		params.add(formId);
		params.add(JsonParser.parseString(data));
		JsonObject body = new JsonObject();
		body.add("parameters", params);
		return post(String.format(FORM, operation), body.toString(), true);
	}

	private synchronized void login() throws Exception {
		IdentifyInfo id = identify();
		JsonArray params = new JsonArray();
		params.add(id.getdCID());
		params.add(id.getUserName());
		params.add(id.getAppId());
		params.add(id.getAppSecret());
		params.add(id.getlCID());
		JsonObject body = new JsonObject();
		body.add("parameters", params);
		String text = post(AUTH, body.toString(), false);
		JsonObject rs = JsonParser.parseString(text).getAsJsonObject();
		if (!rs.has("LoginResultType") || rs.get("LoginResultType").getAsInt() != 1)
			throw new Exception("K3 Cloud 登录失败：" + (rs.has("Message") ? rs.get("Message").getAsString() : text));
	}

	private String post(String service, String body, boolean needLogin) throws Exception {
		if (needLogin && cookie == null)
			login();
		String base = identify().getServerUrl();
		if (base == null)
			throw new Exception("K3 Cloud 地址未配置");
		if (!base.endsWith("/"))
			base = base + "/";
		HttpURLConnection conn = (HttpURLConnection) new URL(base + service).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(60000);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			if (cookie != null)
				conn.setRequestProperty("Cookie", cookie);
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			int status = conn.getResponseCode();
			StringBuilder sb = new StringBuilder();
			for (java.util.Map.Entry<String, List<String>> h : conn.getHeaderFields().entrySet())
				if ("Set-Cookie".equalsIgnoreCase(h.getKey()))
					for (String c : h.getValue())
						sb.append(sb.length() == 0 ? "" : "; ").append(c.split(";", 2)[0]);
			if (sb.length() > 0)
				cookie = sb.toString();
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			if (in != null) {
				byte[] b = new byte[4096];
				int n;
				while ((n = in.read(b)) != -1)
					buf.write(b, 0, n);
				in.close();
			}
			return new String(buf.toByteArray(), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
