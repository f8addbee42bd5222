package org.evlaren.messagecenter.engine.webservice.domain;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.sf.json.JSONObject;

import org.apache.commons.codec.digest.DigestUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.utils.PropertiesUtil;

public class RIMSaleDomain extends WSBaseDomain {

	/**
	 * 销售看板初始化数据 (项目+公司)
	 * 
	 * @throws BfpException
	 */
	public Map findProjectSaleBoardCompanyDatas() throws BfpException {
		Map result = null;
		String sql = "select fname,foid,flongitude,flatitude from tproject where fstatus=3 ";
		List list = this.getBfpDao().findBySQL(sql, true);
		Map project = new HashMap();
		project.put("name", "项目数据");
		project.put("values", list);
		result = new HashMap();
		result.put("projectdatas", project);

		// For a logged-in staff member, only active companies owning active projects authorized to
		// that staff member are listed. Otherwise, all active companies are listed.
		if (this.getUser() != null && this.getUser().getStaff() != null) {
			sql = new StringBuilder(
					"select fname,foid from TORGUNIT where ftype=1 and fstatus=3 and foid in ")
					.append(" (select FCOMPANYOID from tproject where fstatus=3 and foid in")
					.append("( select FPROJECT from TProjectAuthorize where foid in ")
					.append(" ( select FPROJECTAUTHORIZEOID from TProjectAuthorizeStaffRel where FSTAFFOID='")
					.append(this.getUser().getStaff().getOid()).append(
							"')))").toString();
		} else {
			sql = "select fname,foid from TORGUNIT where ftype=1 and fstatus=3 ";
		}
		list = this.getBfpDao().findBySQL(sql, true);
		Map company = new HashMap();
		company.put("name", "公司数据");
		company.put("values", list);
		result.put("companydatas", company);
		return result;
	}

	/**
	 * 根据公司OID，查询公司下的项目基本信息
	 * 
	 * @param conds 查询条件，company为公司OID
	 * @throws BfpException
	 */
	public Map findProjectSaleBoardProjectDatas(Map conds) throws BfpException {
		Map result = null;
		String companyOid = (String) conds.get("company");

		String sql = new StringBuilder(
				"select fname,foid,flongitude,flatitude from tproject where fstatus=3 and fCompanyOid='")
				.append(companyOid == null ? null : companyOid.replace("'", "''")).append("'").toString();
		List list = this.getBfpDao().findBySQL(sql, true);
		Map project = new HashMap();
		project.put("name", "项目数据");
		project.put("values", list);
		result = new HashMap();
		result.put("projectdatas", project);
		return result;
	}

	/**
	 * 根据传入的条件，调用旺小宝服务接口，获取项目报告的客户信息
	 * 
	 * @param cond 查询条件(projectId、reportId、username)
	 * @throws BfpException
	 */
	@SuppressWarnings("rawtypes")
	public Map getCustomerInfoFromWangXiaoBao(Map cond) throws BfpException {

		Map result = new HashMap();

		try {
			String ak = PropertiesUtil.getHwtwebParameter("wangxiaobao.ak");
			String sk = PropertiesUtil.getHwtwebParameter("wangxiaobao.sk");
			String url = PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
			if (StringUtils.isEmpty(ak) || StringUtils.isEmpty(sk)
					|| StringUtils.isEmpty(url)) {
				result.put("msg", "ak、sk或url信息不正确，请核实！");
				return result;
			}

			// The timestamp is in whole seconds, not milliseconds. For example, 1700000000123 ms
			// becomes "1700000000", and that value is sent as "ts".
			String timestamp = System.currentTimeMillis() / 1000 + "";
			// The nonce is a random UUID with its dashes removed, leaving 32 hex characters, so
			// each request signs a different string.
			String nonce = UUID.randomUUID().toString().replaceAll("-", "");

			StringBuilder stringBuilder = new StringBuilder();

			stringBuilder.append("ak=").append(ak)
					.append("&sk=").append(sk).append("&timestamp=")
					.append(timestamp).append("&nonce=").append(nonce);

			// The signature is the MD5 hex of "ak=…&sk=…&timestamp=…&nonce=…" in exactly this key
			// order. sk goes only into this digest and is never sent itself, so the server must
			// rebuild the same string from ak, ts and nonce.
			String sign = DigestUtils.md5Hex(stringBuilder.toString());

			String productCode = "wxb_p_0003";
			String businessCode = "wxb_s_0013";

			String projectId = (String) cond.get("projectId");
			String reportId = (String) cond.get("reportId");
			String userName = (String) cond.get("username");

			// When a username is given, the project OID looked up for that user replaces any
			// projectId passed in cond.
			if (!StringUtils.isEmpty(userName)) {
				// Single quotes in the username are doubled before it is placed inside the SQL
				// string literal.
				String sSQL = new StringBuilder(
						"select top 1 foid from getProjectAuthorizeTable((Select top 1 fcode from Tuser Where fname = '")
						.append(userName.replace("'", "''")).append("'))").toString();
				List list = this.getBfpDao().findBySQL(sSQL, true);
				if (list != null && !list.isEmpty()) {
					// Each row overwrites projectId, so the last row wins; with "top 1" there is
					// at most one row. A null foid sets projectId to "" rather than keeping the
					// value passed in.
					for (int i = 0; i < list.size(); i++) {
						Map item = (Map) list.get(i);
						projectId = (String) (item.get("foid") == null ? ""
								: item.get("foid"));
					}
				}
			}

			Map infos = new HashMap();
			infos.put("ak", ak);
			infos.put("nonce", nonce);
			infos.put("ts", timestamp);
			infos.put("sign", sign);
			infos.put("productCode", productCode);
			infos.put("businessCode", businessCode);
			infos.put("projectId", projectId);
			infos.put("reportId", reportId);

			String putResult = "";
			url = new StringBuilder(url).append("/foreign/report/customer/info")
					.toString();
			String res = "";
			JSONObject resJson = null;
			Map json = new HashMap(infos);
			System.out.println("旺小宝接口请求:"
					+ Jacksons.toJson(json).toString());
			res = HttpUtils.sendPost(url, json);
			System.out.println("旺小宝接口请求结果:" + res);

			if (!StringUtils.isEmpty(res)) {
				resJson = JSONObject.fromObject(res);
				// Any msg other than "success" is collected as "code:msg;". An empty response
				// leaves putResult empty, so the success message is returned with no data.
				if (!"success".equals(resJson.getString("msg"))) {
					putResult = new StringBuilder(putResult)
							.append(resJson.getString("code")).append(":")
							.append(resJson.getString("msg")).append(";")
							.toString();
				}
			}

			if (StringUtils.isEmpty(putResult)) {
				result.put("msg", "接口抛转成功！");
			} else {
				result.put("msg", putResult);
			}
			// data, code and action are copied only when a response was parsed.
			if (resJson != null) {
				result.put("data", resJson.get("data"));
				result.put("code", resJson.get("code"));
				result.put("action", resJson.get("action"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.put("msg", e.getMessage().toString());
		}

		return result;
	}

	/**
	 * 根据传入的条件，调用旺小宝服务接口，推送客户到访确认信息
	 * 
	 * @param cond 推送条件(projectId、reportId、visitTime、operationName、phone)
	 * @throws BfpException
	 */
	@SuppressWarnings("rawtypes")
	public static Map querenCustomerInfoToWangXiaoBao(Map cond)
			throws BfpException {

		Map result = new HashMap();

		try {
			String ak = PropertiesUtil.getHwtwebParameter("wangxiaobao.ak");
			String sk = PropertiesUtil.getHwtwebParameter("wangxiaobao.sk");
			String url = PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
			if (StringUtils.isEmpty(ak) || StringUtils.isEmpty(sk)
					|| StringUtils.isEmpty(url)) {
				result.put("msg", "ak、sk或url信息不正确，请核实！");
				return result;
			}

			String timestamp = System.currentTimeMillis() / 1000 + "";
			String nonce = UUID.randomUUID().toString().replaceAll("-", "");

			StringBuilder stringBuilder = new StringBuilder();

			// This is the same signing scheme as the customer info query; both methods must change
			// together.
			stringBuilder.append("ak=").append(ak)
					.append("&sk=").append(sk).append("&timestamp=")
					.append(timestamp).append("&nonce=").append(nonce);

			String sign = DigestUtils.md5Hex(stringBuilder.toString());

			String productCode = "wxb_p_0003";
			String businessCode = "wxb_s_0013";

			String projectId = (String) cond.get("projectId");
			String reportId = (String) cond.get("reportId");
			String visitTime = (String) cond.get("visitTime");
			String operationName = (String) cond.get("operationName");
			String phone = (String) cond.get("phone");

			Map infos = new HashMap();
			infos.put("ak", ak);
			infos.put("nonce", nonce);// 请求的随机字符串
			infos.put("ts", timestamp);// 时间戳(秒)
			infos.put("sign", sign);// 签名
			infos.put("productCode", productCode);
			infos.put("businessCode", businessCode);
			infos.put("projectId", projectId);// 项目id(项目Oid)
			infos.put("reportId", reportId);// 报告id
			infos.put("visitTime", visitTime);// 到访时间
			infos.put("operationName", operationName);// 跟进人
			infos.put("phone", phone);// 客户电话

			String putResult = "";
			// This method targets the add endpoint and sends visit details, while the lookup
			// method targets the info endpoint.
			url = new StringBuilder(url).append("/foreign/report/customer/add")
					.toString();
			String res = "";
			JSONObject resJson = null;
			Map json = new HashMap(infos);
			System.out.println("旺小宝接口请求:"
					+ Jacksons.toJson(json).toString());
			res = HttpUtils.sendPost(url, json);
			System.out.println("旺小宝接口请求结果:" + res);

			if (!StringUtils.isEmpty(res)) {
				resJson = JSONObject.fromObject(res);
				if (!"success".equals(resJson.getString("msg"))) {
					putResult = new StringBuilder(putResult)
							.append(resJson.getString("code")).append(":")
							.append(resJson.getString("msg")).append(";")
							.toString();
				}
			}

			if (StringUtils.isEmpty(putResult)) {
				result.put("msg", "接口抛转成功！");
			} else {
				result.put("msg", putResult);
			}
			if (resJson != null) {
				result.put("data", resJson.get("data"));
				result.put("code", resJson.get("code"));
				result.put("action", resJson.get("action"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.put("msg", e.getMessage().toString());
		}

		return result;
	}

	/**
	 * 项目租售报告
	 * 
	 * @param conds 查询条件(endDate、project、company)
	 * @throws BfpException
	 */
	public Map getProjectRentReport(Map<String, String> conds)
			throws BfpException {
		Calendar c = Calendar.getInstance();
		c = Calendar.getInstance();
		// When no endDate is given, it defaults to today formatted as yyyy-MM-dd, such as
		// "2024-01-31" style strings.
		String endDate = StringUtils.isEmpty(conds.get("endDate")) ? new SimpleDateFormat(
				"yyyy-MM-dd").format(c.getTime()) : conds.get("endDate");
		String projectOid = conds.get("project");
		String companyOid = conds.get("company");

		if (StringUtils.isEmpty(companyOid)) {
			conds.put("company", "_DefaultCompanyOId");
			companyOid = conds.get("companyOid");
		}

		// 读取指标json文件
		Map uiConfig;
		List sectionList = new ArrayList();
		// The indicator layout comes from a JSON file. If it cannot be read, sectionList stays an
		// empty list and the report has no sections.
		try {
			uiConfig = (Map) Jacksons.FileToObj(
					"ui_app/**/RentHomeReport.json", Map.class);
			sectionList = (List) uiConfig.get("指标分类");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Map reportResult = new HashMap();
		List newResult = new ArrayList();
		reportResult.put("rentData", newResult);

		// Without a project OID, rentData is returned as an empty list and no indicator values are
		// queried.
		if (sectionList != null && StringUtils.isNotEmpty(projectOid)) {
			for (int i = 0; i < sectionList.size(); i++) {
				Map mapSection = (Map) sectionList.get(i);
				String sn = (String) mapSection.get("分类名称");
				String sc = (String) mapSection.get("分类编码");

				// LinkedHashMap keeps sectionName, sectionCode and datas in insertion order for
				// the JSON output.
				Map p = new LinkedHashMap();
				p.put("sectionName", sn);
				p.put("sectionCode", sc);

				List datas = (List) mapSection.get("指标数据");

				List<Map<String, String>> dataInfo = new ArrayList<Map<String, String>>();

				p.put("datas", dataInfo);

				Integer index = 0;
				// datas must be present in every section of the config file; a section missing
				// "指标数据" would throw here.
				for (int j = 0; j < datas.size(); j++) {
					Map map = (Map) datas.get(j);
					String name = (String) map.get("指标名称");
					String code = (String) map.get("指标编码");
					String unit = (String) map.get("单位");
					Map mdata = new HashMap();
					mdata.put("name", name);
					mdata.put("code", code);
					// One query is run per indicator, using the section code, indicator code,
					// project and end date.
					String value = this.getProjectRentReportData(sc, code,
							projectOid, endDate, conds);
					mdata.put("value", value);
					// A missing unit is sent as "" so the client always receives a string.
					mdata.put("unit", StringUtils.isEmpty(unit) ? "" : unit);
					// Only items in the "Tips" section are marked clickable.
					if ("Tips".equals(sc)) {
						mdata.put("click", true);
					}
					dataInfo.add(mdata);
				}
				newResult.add(p);
			}
			return reportResult;
		}
		return reportResult;
	}

}
