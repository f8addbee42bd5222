/*
 * Bridges the application to external systems over SOAP and HTTP. Settings rows whose keys start
 * with esb_ or sync_ are loaded from T_C_APIParams into one Map, cached per HTTP session or in a
 * static map when no request is bound, and most other methods read their endpoints, mappings and
 * timestamps from it. Org and staff pulls build a Request XML, send it through invoke to the HR
 * proxy, and flatten the Response through the esb_mapping rel table; getSyncData does the same for
 * JSON endpoints. invoke also forwards workflow creation to the OA proxy and records the returned
 * id in TSYNSDATA. The nested Method class wraps an Axis Call for ad hoc SOAP operations.
 */
package org.evlaren.messagecenter.engine.esb;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.R;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.esb.ws.HrService;
import org.evlaren.messagecenter.engine.esb.ws.HrServiceProxy;
import org.evlaren.messagecenter.engine.esb.ws.PublicService;
import org.evlaren.messagecenter.engine.esb.ws.PublicServiceProxy;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;

/**
 * 系统对接，WebService消息收发<br>
 */

public class WSClient {

	/**
	 * Instances come only from instance(), which assigns dao before returning the client.
	 */
	private WSClient() {

	}

	private IBfpDao dao = null;

	/**
	 * When no DAO is passed, this borrows the bfpDao bean and stamps it with the current login
	 * number. A new WSClient is built on each call, but the settings it reads are shared through
	 * the cache, not held per instance.
	 */
	public static WSClient instance(IBfpDao dao) {

		if (dao == null) {
			String loginNo = ServiceContext._singleton().getLogInNo();
			dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
			dao.setLoginNo(loginNo);
		}

		WSClient client = new WSClient();
		client.dao = dao;

		return client;
	}

	/**
	 * Org and staff sync are both switched on by the same esb_hr_api setting, so they cannot be
	 * enabled separately.
	 */
	public boolean isSyncOrg() {

		String hr_api = (String) getSetting().get("esb_hr_api");

		return StringUtils.isNotEmpty(hr_api);

	}

	public boolean isSyncStaff() {
		String hr_api = (String) getSetting().get("esb_hr_api");

		return StringUtils.isNotEmpty(hr_api);
	}

	public String getEsbOaHost() {

		return (String) getSetting().get("esb_oa_host");
	}

	/**
	 * The cast succeeds only if the stored esb_ftp value was JSON object text that getSetting
	 * turned into a Map on load; plain text here makes the cast throw.
	 */
	public Map getEsbFtp() {
		return (Map) getSetting().get("esb_ftp");
	}

	public String lastOrgTime() {
		return (String) getSetting().get("esb_last_org_time");
	}

	public String lastStaffTime() {
		return (String) getSetting().get("esb_last_staff_time");
	}

	/**
	 * The database row is written before the cached map, so an exception from the update leaves
	 * the cache unchanged. The statement only updates an existing key and never inserts one.
	 */
	public void setOrgTime(String t) throws BfpException {

		String sql = "update T_C_APIParams set [value]=? where [key]=?";

		dao.executeBySQL(sql, new Object[] { t, "esb_last_org_time" });

		// refresh cache
		getSetting().put("esb_last_org_time", t);
	}

	public void setStaffTime(String t) throws BfpException {

		String sql = "update T_C_APIParams set [value]=? where [key]=?";

		dao.executeBySQL(sql, new Object[] { t, "esb_last_staff_time" });

		// refresh cache
		getSetting().put("esb_last_staff_time", t);
	}

	/**
	 * Dispatches on the service name through MsgType.get, and an unrecognised type returns null
	 * rather than failing. Every exception, including the workflow failure thrown inside, is
	 * printed and rewrapped with BfpException.get.
	 */
	public String invoke(String service, String data) throws BfpException {

		try {

			MsgType type = MsgType.get(service);

			// 同步组织
			if (MsgType.BPHC_OA_GETORGINFOBYTIME == type) {
				return getHrPort().BPHC_OA_GETORGINFOBYTIME(data);
			}
			// 同步员工
			else if (MsgType.BPHC_OA_GETUSERINFOBYTIME == type) {
				return getHrPort().BPHC_OA_GETUSERINFOBYTIME(data);
			}
			// 创建流程
			else if (MsgType.doCreateWorkflow == type) {
				// mClassCode and oid steer local bookkeeping only; they are removed so the OA call
				// receives just the remaining workflow fields.
				Map d = Jacksons.toMap(data);

				String mClassCode = (String) d.get("mClassCode");
				String oid = (String) d.get("oid");

				d.remove("mClassCode");
				d.remove("oid");

				data = Jacksons.toJson(d);

				// The OA reply is expected to be the new workflow id. A reply that
				// NumberUtils.getLong turns into zero or less counts as failure, and the raw reply
				// is put into the error text.
				String rs = getPublicPort().unformAgencyRequest(Jacksons.toJson(d));
				// 返回流程id
				long wfid = NumberUtils.getLong(rs);

				// 流程发布失败
				if (wfid <= 0) {
					throw new BfpException("流程发布失败,code=" + rs + " !");
				}
				// 同步成功后，将数据保存起来
				else {

					// Without an mClassCode the record is filed under doCreateWorkflow, and the OA
					// reply becomes FID in TSYNSDATA.
					mClassCode = StringUtils.isEmpty(mClassCode) ? MsgType.doCreateWorkflow.name() : mClassCode;
					saveWfData(oid, mClassCode, rs, d);

					return rs;

				}

			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw BfpException.get(e);
		}

	}

	/**
	 * 判断是否需要同步
	 * 
	 * @param metaValue
	 * @return
	 */
	public boolean isSync(String metaValue) {

		// A class is synced when a sync_<metaValue> key exists in the settings; for example,
		// metaValue Contract checks sync_Contract. Empty input is never synced.
		if (StringUtils.isEmpty(metaValue)) {
			return false;
		}

		if (getSetting().get("sync_" + metaValue) != null) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isSync(IBfpValueObject vo) {

		if (vo == null) {
			return false;
		}

		return isSync(vo.getMClassCode());
	}

	/**
	 * 获取同步设置
	 * 
	 * @param mClassCode
	 * @return
	 */
	private Map getSync(String mClassCode) {

		return (Map) getSetting().get("sync_" + mClassCode);
	}

	/**
	 * 获取数据映射
	 * 
	 * @param mClassCode
	 * @return
	 */
	public Map getSyncMapping(String mClassCode) {

		// Null comes back when either the sync_ setting or its mapping entry is absent.
		Map sync = getSync(mClassCode);

		if (sync == null) {
			return null;
		}

		return (Map) sync.get("mapping");
	}

	/**
	 * 发送流程
	 * 
	 * @param vo
	 * @return
	 */
	public R sendWorkflow(IBfpValueObject vo) {

		return R.ok();
	}

	/**
	 * Upserts one TSYNSDATA row keyed by id and metaValue, with checkData choosing insert or
	 * update. Both branches set status 3, reset the retry count to 0, null FPID, FCODE and FPCODE,
	 * and store the whole data map as JSON in FDATA.
	 */
	private void saveWfData(String oid, String metaValue, String id, Map data) throws BfpException {

		long t = System.currentTimeMillis();
		String json = Jacksons.toJson(data);

		// 新增
		if (!checkData(id, metaValue)) {

			String sql = "INSERT INTO TSYNSDATA (FID,FMETAVALUE,FPID,FCODE,FPCODE,FOID,FSTATUS,FRETRY,FCREATETIME,FLASTUPDTIME,FDATA) VALUES (?,?,?,?,?,?,?,?,?,?,?)";

			dao.executeBySQL(sql, new Object[] { id, metaValue, null, null, null, oid, 3, 0, new Timestamp(t), new Timestamp(t), json });
		}
		// 更新
		else {

			String sql = "UPDATE TSYNSDATA SET FPID=?,FCODE=?,FPCODE=?,FSTATUS=?,FRETRY=?,FLASTUPDTIME=?,FDATA=? WHERE FID=? AND FMETAVALUE=?";

			dao.executeBySQL(sql, new Object[] { null, null, null, 3, 0, new Timestamp(t), json, id, metaValue });
		}

	}

	/**
	 * An empty id counts as not found, which sends saveWfData down the insert path; otherwise the
	 * first cell of the COUNT query decides.
	 */
	private boolean checkData(String id, String metaValue) throws BfpException {

		if (StringUtils.isEmpty(id)) {
			return false;
		}
		String sql = "SELECT COUNT(FID) FROM TSYNSDATA WHERE FID=? AND FMETAVALUE=?";
		List<List<Number>> rs = dao.findBySQL(sql, new Object[] { id, metaValue });

		if (rs != null && rs.size() > 0) {
			int count = rs.get(0).get(0).intValue();
			if (count > 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Needs an esb_mapping entry for this message type that supplies sender and receiver; without
	 * one it returns null before any remote call. TIME carries the given number as text and DEPTID
	 * is empty.
	 */
	public List<Map> getOrgUnit(long time) throws BfpException {

		Map m = (Map) getMapping().get(MsgType.BPHC_OA_GETORGINFOBYTIME.name());

		if (m == null) {
			return null;
		}

		Request req = Request.inst((String) m.get("sender"), (String) m.get("receiver"), MsgType.BPHC_OA_GETORGINFOBYTIME)
				.addData(Request.newData(//
						new Field("TIME", String.valueOf(time)), //
						new Field("DEPTID", "")//
						));

		// An empty reply gives null, which differs from the empty list parse returns for a reply
		// without usable data.
		String xml = invoke(MsgType.BPHC_OA_GETORGINFOBYTIME.name(), req.xml());

		if (StringUtils.isEmpty(xml)) {
			return null;
		}

		Response res = Response.toObj_2(xml);

		return parse(res);
	}

	/**
	 * Mirrors getOrgUnit, but uses the staff message type and its own esb_mapping entry.
	 */
	public List<Map> getStaff(long time) throws BfpException {

		Map m = (Map) getMapping().get(MsgType.BPHC_OA_GETUSERINFOBYTIME.name());

		if (m == null) {
			return null;
		}

		Request req = Request.inst((String) m.get("sender"), (String) m.get("receiver"), MsgType.BPHC_OA_GETUSERINFOBYTIME)//
				.addData(Request.newData(//
						new Field("TIME", String.valueOf(time)), //
						new Field("DEPTID", "")//
						));

		String xml = invoke(MsgType.BPHC_OA_GETUSERINFOBYTIME.name(), req.xml());

		if (StringUtils.isEmpty(xml)) {
			return null;
		}

		Response res = Response.toObj_2(xml);

		return parse(res);
	}

	/**
	 * 按同步设置请求远程数据并展开子节点
	 * 
	 * @param metaValue
	 * @param paramData
	 * @return
	 * @throws BfpException
	 */
	public List<Map> getSyncData(String metaValue, Map paramData) throws BfpException {

		// Reads url, method and contentType from the sync_ setting, with method falling back to
		// get. When contentType is present it is sent as both Accept and Content-Type.
		Map m = getSync(metaValue);

		if (m == null) {
			return null;
		}

		String url = (String) m.get("url");
		String method = (String) m.get("method");
		method = StringUtils.isEmpty(method) ? "get" : method;

		String contentType = (String) m.get("contentType");

		Object rs = null;

		Map header = new HashMap();
		if (StringUtils.isNotEmpty(contentType)) {
			header.put("Accept", contentType);
			header.put("Content-Type", contentType);
		}
		if ("POST".equalsIgnoreCase(method)) {
			rs = HttpUtils.sendPost(url, paramData, header, null);
		} else {
			rs = HttpUtils.sendGet(url, paramData, header, null);
		}

		Map r = null;
		// A String reply is parsed only when its trimmed text is wrapped in braces. Malformed JSON
		// is swallowed and ends in a null return, and so does any reply that is neither a String
		// nor a Map.
		if (rs instanceof String && ((String) rs).trim().startsWith("{") && ((String) rs).trim().endsWith("}")) {
			try {
				r = Jacksons.toMap((String) rs);
			} catch (Exception e) {
			}
		} else if (rs instanceof Map) {
			r = (Map) rs;
		}
		// Only code 200 leads to the data list being flattened by parse; any other code throws.
		if (r != null) {
			// { code:200, data:[] }
			if (NumberUtils.getInt(r.get("code")) == 200) {

				List<Map> datas = (List<Map>) r.get("data");

				return parse(datas, metaValue);
			} else {
				throw new BfpException("获取远程数据失败");
			}
		}

		return null;
	}

	/**
	 * Fallback store used when no HTTP request is bound to ServiceContext. Being static, it is
	 * shared by every WSClient in the JVM, while session values go under a wsclient_ prefixed
	 * attribute instead.
	 */
	private static ConcurrentPutHashMap session = new ConcurrentPutHashMap();

	/**
	 * freshSetting stores null here, so the next read finds no settings and reloads them.
	 */
	private void cache(String key, Object o) {
		if (ServiceContext._singleton().getRequest() != null) {
			ServiceContext._singleton().getRequest().getSession().setAttribute("wsclient_" + key, o);
		} else {
			session.put(key, o);
		}
	}

	private static Object cache(String key) {
		if (ServiceContext._singleton().getRequest() != null) {
			return ServiceContext._singleton().getRequest().getSession().getAttribute("wsclient_" + key);
		} else {
			return session.get(key);
		}
	}

	/**
	 * A missing esb_mapping yields an empty map, so lookups by message type return null instead of
	 * throwing.
	 */
	private Map getMapping() {

		Map mapping = (Map) getSetting().get("esb_mapping");
		return mapping != null ? mapping : new LinkedHashMap();

	}

	/**
	 * Loads settings lazily: trimmed text wrapped in braces becomes a Map, text wrapped in
	 * brackets becomes a List, and any other text stays a String. The cached map itself is
	 * returned, which is why setOrgTime's put updates it in place. If the query throws, the error
	 * is printed, nothing is cached, and the partly filled map is returned, so the next call tries
	 * again.
	 */
	public Map getSetting() {
		Map setting = (Map) cache("setting");

		if (setting == null) {

			try {

				setting = new LinkedHashMap();

				List<LinkedHashMap<String, Object>> rs = dao.findBySQLMap("select * from T_C_APIParams where [key] like 'esb_%' or [key] like 'sync_%'", new Object[0]);

				for (int i = 0; rs != null && i < rs.size(); i++) {

					Map<String, Object> row = (Map<String, Object>) rs.get(i);

					String key = (String) row.get("key");
					Object value = (String) row.get("value");

					if (value != null && value instanceof String) {

						String s = ((String) value).trim();
						if (s.startsWith("{") && s.endsWith("}")) {
							value = Jacksons.toMap(s);
						} else if (s.startsWith("[") && s.endsWith("]")) {
							value = Jacksons.toList(s);
						}
					}

					setting.put(key, value);
				}

				cache("setting", setting);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return setting != null ? setting : new LinkedHashMap();
	}

	/**
	 * Drops the cached settings and reloads them from the table, picking up rows changed outside
	 * this class.
	 */
	public Map freshSetting() {

		cache("setting", null);
		return getSetting();
	}

	/**
	 * Prefers a bundled esb_dept.xml on the classpath; without it, asks the HR service with TIME
	 * set to 2628000.
	 */
	public List<Map> getOrgInitData() throws BfpException {

		Response res = getInitData("dept");

		if (res == null) {
			return getOrgUnit(2628000L);
		} else {
			return parse(res);
		}
	}

	/**
	 * Each data record becomes a Map keyed by the rel keys. Each value comes from the first Field
	 * whose column name equals the rel value, and an unmatched column gives null. Without a rel
	 * table the result is an empty list.
	 */
	private List<Map> parse(Response res) {

		Map map = (Map) getMapping().get(res.getMsgType());

		Map rel = map == null ? null : (Map) map.get("rel");

		List<Map> rs = new ArrayList<Map>();

		if (res != null && res.getData() != null && rel != null) {

			List<Request.Data<Field>> datas = res.getData();

			for (Request.Data<Field> d : datas) {

				List<Field> l = d.getList();

				Map data = new LinkedHashMap();
				Iterator<Map.Entry<String, String>> it = rel.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, String> e = it.next();
					Object value = null;
					for (Field field : l) {
						if (field.getColName().equals(e.getValue())) {
							value = field.getValue();
							break;
						}
					}
					data.put(e.getKey(), value);
				}

				// Org records get Company when the name ends with the literal suffix, and
				// Department otherwise, including when the name is null.
				if (res.getType() == MsgType.BPHC_OA_GETORGINFOBYTIME) {

					String name = (String) data.get("name");
					if (name != null && name.endsWith("公司")) {
						data.put("metaValue", "Company");
					} else {
						data.put("metaValue", "Department");
					}
				} else if (res.getType() == MsgType.BPHC_OA_GETUSERINFOBYTIME) {

					data.put("metaValue", "Staff");
					// Staff state codes are remapped 1 to 3, 2 to 2, 4 to 1 and 8 to 4, and any
					// other non-empty value to 6; an empty state leaves positionState unset.
					String state = (String) data.get("state");

					if (StringUtils.isNotEmpty(state)) {
						if ("1".equals(state)) {
							data.put("positionState", "3");
						} else if ("2".equals(state)) {
							data.put("positionState", "2");
						} else if ("4".equals(state)) {
							data.put("positionState", "1");
						} else if ("8".equals(state)) {
							data.put("positionState", "4");
						} else {
							data.put("positionState", "6");
						}
					}
				}
				// A del value of "1" marks the record with status 7, stored as a short, for either
				// message type.
				if("1".equals(data.get("del"))) {
					data.put("status", (short) 7);
				}

				rs.add(data);
			}
		}

		return rs;
	}

	/**
	 * Walks the tree depth first, tagging each node with metaValue and adding it before its
	 * children. Children are found under the key named by the sync_ setting's children entry; for
	 * example, a node A with children B and C yields A, B, C. The input Maps themselves are added,
	 * so their children lists stay inside them.
	 */
	private List<Map> parse(List<Map> datas, String metaValue) {

		List<Map> list = new ArrayList<>();

		for (Map data : datas) {
			data.put("metaValue", metaValue);
			list.add(data);

			// getSync is read again for each node and must not be null; getSyncData only reaches
			// this point after finding it.
			String children_key = (String) getSync(metaValue).get("children");

			if (StringUtils.isNotEmpty(children_key)) {

				List<Map> children = (List<Map>) data.get(children_key);

				if (children != null) {

					List<Map> l = parse(children, metaValue);

					list.addAll(l);
				}
			}
		}

		return list;
	}

	public List<Map> getStaffInitData() throws BfpException {

		Response res = getInitData("staff");

		if (res == null) {
			return getStaff(2628000L);
		} else {
			return parse(res);

		}
	}

	/**
	 * Looks up /esb_<name>.xml on the classpath and only handles resources that resolve to a file
	 * on disk. If the raw URL path does not exist, it is URL-decoded, for example %20 to a space,
	 * and tried again. An IOException while reading is printed and yields null, so callers fall
	 * back to the remote service.
	 */
	private static Response getInitData(String name) {

		Response res = null;
		URL url = WSClient.class.getResource("/esb_" + name + ".xml");

		if(url==null) {
			return res;
		}
		
		String path = url.getPath();
		if(path==null) {
			return res;
		}
		File file = new File(path);
		if (!file.exists()) {

			try {
				path = URLDecoder.decode(path, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			file = new File(path);
		}
		if (!file.exists()) {
			return res;
		}

		String xml;

		try {
			xml = FileUtils.read(file, "utf-8");
			res = Response.toObj_2(xml);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return res;
	}

	/**
	 * A new proxy is built on each call from the current esb_hr_api setting, so a refreshed
	 * setting takes effect at once.
	 */
	private HrService getHrPort() {

		String url = (String) getSetting().get("esb_hr_api");

		return new HrServiceProxy(url);
	}

	private PublicService getPublicPort() {

		String url = (String) getSetting().get("esb_oa_api");

		return new PublicServiceProxy(url);
	}

	/**
	 * 组装OA流程数据：systembillid 由 oid、wsdl、namespace、回调方法名和参数名以";"拼接，<br>
	 * 明细行依次放入 dt1..dtN，明细数量写入 detailtablenums
	 **/
	public Map createOAData(String wsdl, String namespace, String argName, Map data) {

		String user = (String) data.get("user");
		// 表单标题
		String title = (String) data.get("title");
		Map main = (Map) data.get("main");

		// 回调方法名
		String callback = "wfcallback";
		
		// main must be non-null because its id is read directly. A missing id becomes empty text,
		// giving a systembillid that starts with a semicolon.
		String oid = (String) main.get("id");
		oid = (oid == null) ? "" : oid;

		List<Map> lines = (List<Map>) data.get("lines");

		Map m = CollectionUtils.linkedHashMap()//
				.put("systemtag", "RIM")// 请求来源系统
				.put("systembillid", oid + ";" + wsdl + ";" + namespace + ";" + callback + ";" + argName)// 接口id
				.put("workflowid", "")// 流程id
				.put("createuser", user)// 创建人
				.put("requestname", title)// 流程标题
				.put("maintableinfo", main)// 主表信息
		.get();

		// Example: two lines give detailtablenums "2", with dt1 and dt2 holding the first and
		// second line maps; no lines give "0" and no dt keys.
		if (lines != null && lines.size() > 0) {
			m.put("detailtablenums", String.valueOf(lines.size()));
			for (int i = 1; i <= lines.size(); i++) {
				m.put("dt" + i, lines.get(i - 1));
			}
			return m;
		} else {
			m.put("detailtablenums", "0");
		}

		return m;
	}

	public Map parseOAVO(IBfpValueObject vo) {
		return null;
	}

	/**
	 * Builds a sample payload in the shape createOAData reads: user, title, a main map carrying an
	 * id, and two detail lines.
	 */
	public Map createTestVO() {
		String user = "testuser";
		// 表单标题
		String title = "合同流程测试";
		Map main = CollectionUtils.linkedHashMap()//
				.put("id", "BFPID000000LWH0070")// id
				.put("project_code", "项目编码")// project_code
				.put("contract_code", "合同编码")// contract_code
				.put("contract_name", "合同名称")// contract_name
				.put("signing_date", "签订日期")// signing_date
				.put("contract_amount", "金额类型")// contract_amount
				.put("contract_amount", "合同金额")// contract_amount
				.put("change_amount", "变更金额")// change_amount
				.put("party_a", "甲方单位")// party_a
				.put("party_b", "乙方单位")// party_b
				.put("party_c", "丙方单位")// party_c
				.put("major_type", "合同大类")// major_type
				.put("related_contract", "关联合同id")// related_contract
				.put("compony_id", "经办单位")// compony_id
				.put("department_id", "经办部门")// department_id
				.put("handler", "经办人id")// handler
				.put("handling_date", "经办日期")// handling_date
				.put("is_important", "重大合同")// is_important
				.put("start_date", "开始日期")// start_date
				.put("end_date", "结束日期")// end_date
				.put("basis_of_conclusion", "订立依据")// basis_of_conclusion
				.put("remark", "备注")// remark
				.put("oa_workflow_id", "OA流程编号")// oa_workflow_id
		.get();

		List<Map> lines = new ArrayList<Map>();
		lines.add(CollectionUtils.linkedHashMap()//
				.put("id", "BFPID000000LWH0071")// id
				.put("code", "code1")// code
				.put("name", "name1")// name
		.get());
		lines.add(CollectionUtils.linkedHashMap()//
				.put("id", "BFPID000000LWH0072")// id
				.put("code", "code2")// code
				.put("name", "name2")// name
		.get());

		Map data = CollectionUtils.linkedHashMap().put("user", user).put("title", title).put("main", main).put("lines", lines).get();

		return data;
	}

	public String getAttachment(Collection attachments) {

		if (attachments != null && !attachments.isEmpty()) {

			StringBuffer name = new StringBuffer();
			StringBuffer url = new StringBuffer();

			String host = ServiceContext._singleton().getHost();

			int i = 0;

			Iterator<AttachmentVO> it = attachments.iterator();

			while (it.hasNext()) {
				AttachmentVO a = it.next();

				if (i > 0) {
					name.append("||");
					url.append("||");
				}

				String md5 = a.getMd5();

				name.append(a.getFileName());
				url.append(host + "/attachment/store/" + md5);
				i++;
			}

			return name.toString() + "&@" + url.toString();
		}

		return null;
	}

	/**
	 * Starts a fluent SOAP call; chain addParameter and a return setter before invoke.
	 */
	public static Method call(String endpoint, String namespace, String service) throws ServiceException {

		return new Method(endpoint, namespace, service);
	}

	public static class Method {

		private Call call;

		/**
		 * A non-empty namespace qualifies the operation name; otherwise the plain service name is
		 * used.
		 */
		private Method(String endpoint, String namespace, String service) throws ServiceException {

			call = (Call) new org.apache.axis.client.Service().createCall();
			call.setTargetEndpointAddress(endpoint);
			if (namespace != null && namespace.length() > 0) {
				call.setOperationName(new QName(namespace, service));
			} else {
				call.setOperationName(service);
			}
		}

		/**
		 * Parameters default to xsd:string in IN mode and must be added in the same order as the
		 * values later passed to invoke.
		 */
		public Method addParameter(String name) {

			return addParameter(name, XMLType.XSD_STRING);
		}

		public Method addParameter(String name, QName type) {

			call.addParameter(name, type, ParameterMode.IN);

			return this;
		}

		public Method setReturnVoid() {
			return setReturnType(XMLType.AXIS_VOID);
		}

		public Method setReturnType(QName type) {

			call.setReturnType(type);

			return this;
		}

		public Method setReturnClass(Class<?> c) {

			/**
			 * register mapping
			 */
			register(c);

			call.setReturnClass(c);

			return this;
		}

		/**
		 * Before sending, registers a bean mapping for each non-null argument's class so Axis can
		 * serialize it; null arguments are passed through without registration.
		 */
		public Object invoke(Object... params) throws RemoteException {

			for (int i = 0; params != null && i < params.length; i++) {
				if (params[i] != null) {
					register(params[i].getClass());
				}
			}

			return call.invoke(params);
		}

		/**
		 * Classes already registered on this Call, which keeps repeated invokes from registering
		 * them twice.
		 */
		Set<Class<?>> clazz = new HashSet<Class<?>>();

		/**
		 * Types accepted by ClassUtils.isBaseDataType are skipped. For other types, the namespace
		 * comes from the simple class name with its first letter lowered; for example, UserInfo
		 * becomes tns:userInfo while the QName's local part stays UserInfo.
		 */
		public Method register(Class<?> c) {

			if (clazz.contains(c) || ClassUtils.isBaseDataType(c)) {
				return this;
			}

			String name = c.getSimpleName();
			String first = String.valueOf(name.charAt(0)).toLowerCase();
			name = first + name.substring(1);

			String tns = "tns:" + name;

			return register(c, tns);
		}

		public Method register(Class<?> c, String tns) {

			if (clazz.contains(c) || ClassUtils.isBaseDataType(c)) {
				return this;
			}

			/**
			 * register data mapping
			 */
			QName qn = new QName(tns, c.getSimpleName());
			call.registerTypeMapping(c, qn, new BeanSerializerFactory(c, qn), new BeanDeserializerFactory(c, qn));

			clazz.add(c);

			return this;
		}
	}

	/**
	 * Manual check that calls createwf with one string argument and no return value, then sends a
	 * sample org request's XML to the test operation and prints the string reply.
	 */
	public static void main(String[] args) {

		try {

			String wsdl = "http://10.0.0.64/rimwj/ws/esb?wsdl";
			String namespace = "http://esb.engine.messagecenter.evlaren.org/";

			Method method = WSClient.call(wsdl, namespace, "createwf")//
					.addParameter("arg0")//
					.setReturnVoid();

			Object o = method.invoke("123");

			System.out.println(o);

			Request r = Request.inst("HR", "ESB", MsgType.BPHC_OA_GETORGINFOBYTIME)//
					.addData(Request.newData(//
							new Field("TIME", "30"), //
							new Field("DEPTID", "256")//
					));

			method = WSClient//
					.call(wsdl, namespace, "test")//
					.addParameter("arg0")//
					.setReturnClass(String.class);
			Object resp = method.invoke(r.xml());

			System.out.println(resp);

		} catch (ServiceException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}
}
