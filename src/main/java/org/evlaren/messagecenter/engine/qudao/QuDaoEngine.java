/*
 * Synchronises sales data with an external channel (filing) platform over HTTP JSON. request
 * performs each HTTP exchange and always returns a JSONObject, turning transport errors and
 * non-JSON replies into code "-1". post and the named endpoint wrappers map a key to a relative
 * path and convert the reply to a Map with a string code. The business methods read values from
 * arbitrary beans by property path with getProperty, and act only for customers that carry a
 * filing id. No state is kept between calls; configuration is read from hwtweb on each request.
 */
package org.evlaren.messagecenter.engine.qudao;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.json.JSONObject;

/**
 * 渠道（报备）平台接口：把客户状态、客户等级、认购/签约合同、房间状态、报备信息同步到渠道平台。
 * 平台地址取 hwtweb 的 QuDao.URL，各接口相对路径取 MessageCenter.getPushUrl(push.xxx)，
 * 授权取调用方令牌或 QuDao.secretKey。返回结果为 {code, msg, data}，code 为 "0" 表示成功。
 */
public class QuDaoEngine {

	/** 销售阶段名称（OpporunitySalePhaseCon 的 1-7） */
	private static final String[] SALE_PHASES = new String[] { "", "跟进", "来访", "排号", "小定", "认购", "签约", "关闭" };

	/** 渠道平台是否配置 */
	public static boolean isEnable() {
		// Any non-blank base address counts as configured; request checks this too, so calls made
		// without configuration come back with code "-1".
		String url = PropertiesUtil.getHwtwebParameter("QuDao.URL");
		return url != null && url.trim().length() > 0;
	}

	private static String getUrl(String path) {
		// Absolute endpoint paths are used as they are, so a single endpoint may live on a
		// different host than QuDao.URL.
		if (path.startsWith("http://") || path.startsWith("https://"))
			return path;
		String base = PropertiesUtil.getHwtwebParameter("QuDao.URL");
		if (base == null)
			base = "";
		// A single slash is inserted when neither side has one, e.g. base "x/api" and path
		// "status" give "x/api/status"; a missing base leaves the path unchanged.
		if (base.length() > 0 && !base.endsWith("/") && !path.startsWith("/"))
			base = base + "/";
		return base + path;
	}

	/**
	 * Builds the same {code, msg} shape the platform returns, with code "-1", so callers handle
	 * local and remote failures the same way.
	 */
	private static JSONObject failed(String msg) {
		JSONObject rs = new JSONObject();
		rs.put("code", "-1");
		rs.put("msg", msg);
		return rs;
	}

	private static JSONObject request(String method, String path, String body, String token) {
		if (!isEnable())
			return failed("未配置渠道平台地址(QuDao.URL)");
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(getUrl(path)).openConnection();
			conn.setRequestMethod(method);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setRequestProperty("Accept", "application/json");
			// An explicit token takes precedence over the configured secretKey. A null token falls
			// back to that key, while an empty token sends no Authorization header at all.
			String auth = token != null ? token : PropertiesUtil.getHwtwebParameter("QuDao.secretKey");
			if (auth != null && auth.length() > 0)
				conn.setRequestProperty("Authorization", auth);
			// Only requests with a body switch to output mode; GET passes null and sends no
			// content.
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			int status = conn.getResponseCode();
			// Statuses of 400 and above are read from the error stream, which can be null; then
			// the body is treated as empty.
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			if (in != null) {
				byte[] b = new byte[4096];
				int n;
				while ((n = in.read(b)) != -1)
					buf.write(b, 0, n);
				in.close();
			}
			// The reply is trimmed and parsed only when it starts like a JSON object. Anything
			// else, including an empty body, becomes a failure carrying the HTTP status and the
			// raw text.
			String text = new String(buf.toByteArray(), "UTF-8").trim();
			if (text.startsWith("{"))
				return new JSONObject(text);
			return failed("渠道平台返回(" + status + ")：" + text);
		} catch (Exception e) {
			e.printStackTrace();
			return failed("渠道平台接口调用失败：" + e.getMessage());
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

	public static JSONObject GET(String path, String token) {
		return request("GET", path, null, token);
	}

	public static JSONObject POST(String path, String json, String token) {
		return request("POST", path, json, token);
	}

	/** 结果转为Map，code 以字符串给出 */
	private static Map toMap(JSONObject rs) {
		// Copies every key, turning JSONObject.NULL into a Java null.
		Map map = new HashMap();
		for (Iterator it = rs.keys(); it.hasNext();) {
			String key = (String) it.next();
			Object val = rs.get(key);
			map.put(key, val == JSONObject.NULL ? null : val);
		}
		// code is forced to a String so callers can compare with "0" whether the platform sent a
		// number or text; e.g. numeric 0 becomes "0". msg defaults to "" when absent.
		map.put("code", rs.has("code") ? String.valueOf(rs.get("code")) : null);
		if (!map.containsKey("msg"))
			map.put("msg", "");
		return map;
	}

	private static Map post(String key, String param) {
		// The endpoint path comes from MessageCenter.getPushUrl(key); the token is null, so the
		// configured secretKey authorises the call.
		return toMap(POST(MessageCenter.getPushUrl(key), param, null));
	}

	/** 订阅合同 */
	public static Map AddContract(String param) {
		return post("push.addContract", param);
	}

	/** 更新合同信息 */
	public static Map UpdateContract(String param) {
		return post("push.updateContract", param);
	}

	/** 退订合同 */
	public static Map UnsubscribeContract(String param) {
		return post("push.unsubscribeContract", param);
	}

	/** 判断房间和客户关系（合同是否存在） */
	public static Map ExistContract(String param) {
		return post("push.ExistContract", param);
	}

	/** 更新客户状态 */
	public static Map UpdateCustomerStatus(String param) {
		return post("push.updateCustomerStatus", param);
	}

	/** 更新客户等级 */
	public static Map UpdateCustomerLevel(String param) {
		return post("push.updateCustomerLevel", param);
	}

	/** 修改房间状态 */
	public static Map UpdateRoomStatus(String param) {
		return post("push.UpdateRoomStatus", param);
	}

	/** 修改备案（报备）信息 */
	public static Map UpdateFilings(String param) {
		return post("push.updateFilings", param);
	}

	private static Object getProperty(Object bean, String path) {
		Object val = bean;
		// Walks a dotted path one property at a time, e.g. "saleOpporunity.customer.name". A null
		// link or any bean-access exception yields null instead of throwing.
		for (String name : path.split("\\.")) {
			if (val == null)
				return null;
			try {
				val = PropertyUtils.getProperty(val, name);
			} catch (Exception e) {
				return null;
			}
		}
		return val;
	}

	/** 取业务单据关联的商机（单据本身即商机时取其本身），并从库中重读以取最新销售阶段 */
	private static Object getSaleOpporunity(Object vo) throws Exception {
		// Lookup order: the document's own saleOpporunity, then the one on its rowNumber, then the
		// document itself when it has a filingId property and so is the opportunity.
		Object so = getProperty(vo, "saleOpporunity");
		if (so == null)
			so = getProperty(vo, "rowNumber.saleOpporunity");
		if (so == null && hasProperty(vo, "filingId"))
			so = vo;
		if (so == null)
			return null;
		Object oid = getProperty(so, "oid");
		// The opportunity is re-read by oid so its sale phase comes from the database, not from
		// the object attached to the document. Without an oid or a database hit, the attached
		// object is returned.
		if (oid != null) {
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
			List rs = dao.findByHQL("from SaleOpporunityVO vo where vo.oid=?", new Object[] { oid });
			if (rs != null && rs.size() > 0)
				return rs.get(0);
		}
		return so;
	}

	private static boolean hasProperty(Object bean, String name) {
		return bean != null && PropertyUtils.isReadable(bean, name);
	}

	/**
	 * 业务单据生效(write=true)或反生效后，把商机当前的销售阶段作为客户状态同步给渠道平台；
	 * 仅渠道报备的客户（有报备ID）同步
	 */
	public static Map updateCustomerStatus(Object valueObject, boolean write) {
		if (!isEnable() || valueObject == null)
			return null;
		try {
			Object so = getSaleOpporunity(valueObject);
			String filingId = (String) getProperty(so, "filingId");
			// Customers without a filing id did not come from the channel platform, so nothing is
			// sent and null is returned.
			if (filingId == null || filingId.length() == 0)
				return null;
			Object phase = getProperty(so, "opporunitySalePhase");
			// A missing phase counts as 1. For example, phase 5 sends "认购", while 0, negative
			// values or 8 and above are sent as the plain number.
			int p = phase == null ? 1 : ((Number) phase).intValue();
			Map map = new HashMap();
			map.put("filingId", filingId);
			map.put("status", p > 0 && p < SALE_PHASES.length ? SALE_PHASES[p] : String.valueOf(p));
			return UpdateCustomerStatus(JSONObject.valueToString(map));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 客户等级调整生效后，把新等级同步给渠道平台 */
	public static Map updateCustomerLevel(Object valueObject, boolean write) {
		if (!isEnable() || valueObject == null)
			return null;
		try {
			Object so = getSaleOpporunity(valueObject);
			String filingId = (String) getProperty(so, "filingId");
			if (filingId == null || filingId.length() == 0)
				return null;
			// On reversal (write=false) the old level is sent back. If the level document has no
			// level, the opportunity's current level is used, and failing that an empty string.
			Object level = write ? getProperty(valueObject, "newLevel.name") : getProperty(valueObject, "oldLevel.name");
			if (level == null)
				level = getProperty(so, "opporunityLevel.name");
			Map map = new HashMap();
			map.put("filingId", filingId);
			map.put("level", level == null ? "" : level);
			return UpdateCustomerLevel(JSONObject.valueToString(map));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 排号单抛转：把排号状态同步给渠道平台 */
	public static Map putRowNumberInfoToFace(Object vo) {
		// Unlike the two methods above, this does not check isEnable itself; without
		// configuration, request's code "-1" map is returned.
		Map rs = new HashMap();
		String filingId = (String) getProperty(vo, "saleOpporunity.filingId");
		// Here the returned map has only msg and no code, so callers testing code "0" treat the
		// document as not transferred.
		if (filingId == null || filingId.length() == 0) {
			rs.put("msg", "非渠道报备客户，未抛转");
			return rs;
		}
		Map map = new HashMap();
		map.put("filingId", filingId);
		// Queue-number documents always report phase 3, "排号".
		map.put("status", SALE_PHASES[3]);
		rs = UpdateCustomerStatus(JSONObject.valueToString(map));
		if ("0".equals(rs.get("code")))
			rs.put("msg", "抛转成功");
		return rs;
	}

	/** 认购/签约单抛转：新增或更新渠道平台的合同，并同步客户状态 */
	public static Map putCustomerInfoToFace(Object vo) {
		Map rs = new HashMap();
		String filingId = (String) getProperty(vo, "saleOpporunity.filingId");
		if (filingId == null || filingId.length() == 0) {
			rs.put("msg", "非渠道报备客户，未抛转");
			return rs;
		}
		Object type = getProperty(vo, "saleVoucherType");
		// saleVoucherType 3 is a signing; any other or missing value is a subscription. The same
		// choice decides whether the date goes under ContractDate or SubscriptionDate.
		String status = type != null && ((Number) type).intValue() == 3 ? "签约" : "认购";
		Object roomId = getProperty(vo, "room.oid");
		Object date = getProperty(vo, "voucherDate");
		Map map = new HashMap();
		map.put("FilingId", filingId);
		map.put("ContractId", getProperty(vo, "oid"));
		map.put("ContractNo", getProperty(vo, "voucherID"));
		map.put("CustomerName", getProperty(vo, "saleOpporunity.customer.name"));
		map.put("CustomerMobile", getProperty(vo, "saleOpporunity.customer.officeTel"));
		map.put("IdCard", getProperty(vo, "saleOpporunity.customer.certificateID"));
		map.put("RoomId", roomId == null ? "" : roomId);
		map.put("BuildingArea", getProperty(vo, "buildArea"));
		map.put("InnerArea", getProperty(vo, "innerArea"));
		map.put("Price", getProperty(vo, "agreementAmount"));
		// A voucherDate that is not a Date sends a null date.
		String day = date instanceof Date ? new SimpleDateFormat("yyyy-MM-dd").format((Date) date) : null;
		map.put("签约".equals(status) ? "ContractDate" : "SubscriptionDate", day);
		map.put("Status", status);
		Map exist = new HashMap();
		exist.put("ContractId", map.get("ContractId"));
		Map existResult = ExistContract(JSONObject.valueToString(exist));
		// A reply code "0" from ExistContract leads to AddContract; any other code, including the
		// local "-1", leads to UpdateContract.
		boolean isCreate = existResult == null || "0".equals(existResult.get("code"));
		rs = isCreate ? AddContract(JSONObject.valueToString(map)) : UpdateContract(JSONObject.valueToString(map));
		Map filing = new HashMap();
		filing.put("filingId", filingId);
		filing.put("status", status);
		// The customer status is pushed whatever the contract call returned, and its own reply is
		// discarded; the method returns the contract call's map.
		UpdateCustomerStatus(JSONObject.valueToString(filing));
		if ("0".equals(rs.get("code")))
			rs.put("msg", "抛转成功");
		return rs;
	}
}
