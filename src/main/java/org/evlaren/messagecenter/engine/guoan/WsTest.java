/*
 * Sends one sample record to the synchronizeDatas endpoint of a locally running message service as
 * JSON and prints the reply. synchronizeDatas builds the URL and the body, calls postJson, then
 * reads the status and result fields from the parsed reply. postJson performs the HTTP POST itself
 * and returns the whole response as one string.
 */
package org.evlaren.messagecenter.engine.guoan;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import org.evlaren.common.util.Jacksons;

public class WsTest {
	public static void main(String[] args) {
		WsTest t = new WsTest();
		try {
			t.synchronizeDatas();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String synchronizeDatas() throws Exception {
		String host = "http://localhost:6080/web";
		String serviceCode = "synchronizeDatas";
		// The endpoint is the host followed by /ws/wadl/message/ and then the service code.
		String wsUrl = new StringBuilder(host).append("/ws/wadl/message/").append(serviceCode).toString();
		String tkey = "YOUR_TKEY";
		String datas = "[{oid:\"A3100005360\",poid:\"A2100001230\",code:\"A3100005360\",name:\"一城体育馆馆长1\",metaValue:\"firmPosition\",status:3}]";//只推一条数据
		// Wraps the key and the data array in one object whose keys are unquoted, the same way the
		// data itself is written.
		String soapMessage = new StringBuilder("{tkey:\"").append(tkey).append("\",datas:").append(datas).append("}").toString();
		soapMessage = postJson(wsUrl, soapMessage);
		System.out.println(soapMessage);
		Map rs = Jacksons.toMap(soapMessage);
		// A missing status counts as 2, and a present one must be an Integer or the cast throws
		// ClassCastException. Both branches print result, so the status does not change the
		// output.
		int status = rs.get("status") != null ? (Integer) rs.get("status") : 2;
		if (1 == status) {
			System.out.println(rs.get("result"));
		} else {
			System.out.println(rs.get("result"));
		}
		return soapMessage;
	}

	/**
	 * Follows the same flow as the XML post, but with JSON content headers and no SOAPAction;
	 * readLine drops line breaks, so the returned reply is one joined string.
	 */
	public String postJson(String url, String soapMessage) throws Exception {
		URL _url = new URL(url);
		URLConnection conn = _url.openConnection();
		HttpURLConnection con = (HttpURLConnection) conn;
		con.setDoOutput(true);
		con.setDoInput(true);
		con.setUseCaches(false);
		con.setInstanceFollowRedirects(true);
		con.setRequestMethod("POST");
		con.setRequestProperty("Accept", "application/json");
		con.setRequestProperty("Content-Type", "application/json");
		con.setRequestProperty("CharSet", "utf-8");
		con.connect();
		DataOutputStream out = new DataOutputStream(con.getOutputStream());
		System.out.println(soapMessage);
		out.write(soapMessage.getBytes("utf-8"));
		out.flush();
		out.close();

		BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "utf-8"));
		StringBuffer sb = new StringBuffer("");
		String lines;
		while ((lines = reader.readLine()) != null) {
			lines = new String(lines.getBytes());
			sb.append(lines);
		}
		reader.close();
		con.disconnect();
		return sb.toString();
	}
}
