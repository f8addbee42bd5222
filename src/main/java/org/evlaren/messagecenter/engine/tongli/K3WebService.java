/*
 * Sends documents to a K3 Cloud server through the K3CloudApi SDK and records each exchange in a
 * database log table. Every operation turns its input into JSON with one shared Gson, calls the
 * SDK, writes the request and the raw reply through insertRequestLogDate, and then decodes the
 * reply into a RepoRet. save goes on to submit when it succeeds, and submit goes on to audit;
 * remove runs unAudit and then delete. Unsuccessful replies are reported by printing their first
 * error message and are returned rather than thrown. Static JSON strings at the end hold templates
 * for several forms and for query filters.
 */
package org.evlaren.messagecenter.engine.tongli;

import com.google.gson.Gson;
import com.kingdee.bos.webapi.entity.AppCfg;
import com.kingdee.bos.webapi.entity.IdentifyInfo;
import com.kingdee.bos.webapi.entity.RepoError;
import com.kingdee.bos.webapi.entity.RepoRet;
import com.kingdee.bos.webapi.sdk.K3CloudApi;

import java.lang.reflect.Field;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;

/**
 * Each instance owns its SDK client and Gson. The DAO used for logging is static and is shared by
 * all instances.
 */
public class K3WebService {
	/**
	 * All SDK calls go through this client. Its settings come from whichever constructor built the
	 * instance.
	 */
	private K3CloudApi api;
	/**
	 * The same Gson both writes request bodies and reads replies into RepoRet.
	 */
	private Gson Jacksons;

	/**
	 * Builds the client with the SDK's no-argument constructor, so the connection settings are
	 * whatever the SDK is already configured with.
	 */
	public K3WebService() {
		this.api = new K3CloudApi();
		this.Jacksons = new Gson();
	}

	/**
	 * lcid is parsed with Integer.valueOf before the try block, so a non-numeric value throws
	 * NumberFormatException and no object is created. The same six values go both into
	 * IdentifyInfo for this client and into an AppCfg.
	 */
	public K3WebService(String appId, String appSec, String acctId, String lcid, String userName,
			String url) {
		IdentifyInfo identifyInfo = new IdentifyInfo();
		identifyInfo.setAppId(appId);
		identifyInfo.setAppSecret(appSec);
		identifyInfo.setlCID(Integer.valueOf(lcid));
		identifyInfo.setServerUrl(url);
		identifyInfo.setdCID(acctId);
		identifyInfo.setUserName(userName);
		try {
			AppCfg cfg = new AppCfg();
			cfg.setAppId(appId);
			cfg.setAppSecret(appSec);
			cfg.setlCID(Integer.valueOf(lcid));
			cfg.setServerUrl(url);
			cfg.setdCID(acctId);
			cfg.setUserName(userName);

			// Replace the SDK's cached configuration singleton with these settings
			Class cfgClass = Class.forName("com.kingdee.bos.webapi.utils.CfgUtil");
			// The field is static, since it is set with a null target. The change is therefore
			// shared across the JVM and is not limited to this object; each use of this
			// constructor replaces the previous settings.
			Field instanceField = cfgClass.getDeclaredField("instance");
			instanceField.setAccessible(true);
			instanceField.set(null, cfg);
		} catch (Exception e) {
			// Reflection failures are only printed, and construction still finishes with a client
			// built from identifyInfo.
			e.printStackTrace();
		}
		this.api = new K3CloudApi(identifyInfo);
		this.Jacksons = new Gson();
	}

	private static IBfpDao bfpDao;

	/**
	 * On the first call this looks up the "bfpDao" bean for the user logged in at that moment.
	 * Later calls reuse that DAO, whoever is logged in then.
	 */
	public static IBfpDao getBfpDao() {
		if (bfpDao == null)
			bfpDao = (IBfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
					ServiceContext._singleton().getLogInNo());
		return bfpDao;
	}

	/**
	 * Callers can rely on logging never interrupting them, because every exception inside is
	 * printed and swallowed, despite the throws clause.
	 */
	public void insertRequestLogDate(String request, String result, String voucherOid, String type)
			throws BfpException {
		try {
			// The stored type is a fixed label followed by the operation, for example the label
			// plus "save".
			type = new StringBuilder().append("财务凭证接口").append(type).toString();
			// Request and result are cut to their first 7800 characters, so a 10000-character
			// request is stored as characters 0 to 7799. null values are stored as null.
			if (request != null && request.length() > 7800) {
				request = request.substring(0, 7800);
			}
            if (result != null && result.length() > 7800) {
               result = result.substring(0, 7800);
            }
			// java.sql.Date built from the current millis still carries the time of day, so the
			// HH:mm:ss part reflects the moment of logging.
			String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new java.sql.Date(System.currentTimeMillis()));
			// Each row gets a fresh key from StringUtils.gennerateCode, so repeated calls for the
			// same voucher add rows rather than replacing one.
			getBfpDao().executeBySQL(
					"INSERT INTO TINTERFACE_REQUEST_RESULT_LOG ([FOID], [FREQUEST], [FRESULT],[FTYPE], [fcreateTime], [fvoucherOid]) VALUES (?, ?, ?,?, ?,?);",
					new Object[] {
							StringUtils.gennerateCode(),request,result,type,createTime,voucherOid });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The RepoRet returned is always the save reply. The outcomes of the submit and audit steps
	 * that follow appear only in the console and the log table.
	 */
	public RepoRet save(String formId, Map params, String voucherOid) throws Exception {
		String jsonData = this.Jacksons.toJson(params);

		String resultJson = this.api.save(formId, jsonData);

		// The log is written before the reply is parsed, so a reply that cannot be decoded is
		// still recorded.
		insertRequestLogDate(jsonData, resultJson, voucherOid, "save");

		RepoRet res = this.Jacksons.fromJson(resultJson, RepoRet.class);

		if (res.isSuccessfully())
			submit(formId, res.getResult().getId(), voucherOid);
		else {
			// Only the first error is printed. Any further errors in the list stay in the returned
			// RepoRet.
			List errors = res.getResult().getResponseStatus().getErrors();
			if ((errors != null) && (errors.size() > 0)) {
				RepoError error = (RepoError) errors.get(0);
				System.out.println(error.getMessage());
			} else {
				System.out.println("save接口出现错误,请核实!");
			}
		}

		return res;
	}

	/**
	 * ids is placed between quotes without escaping, so it must not contain quote or backslash
	 * characters. For example, "1001" becomes {"Ids":"1001"}.
	 */
	public RepoRet submit(String formId, String ids, String voucherOid) throws Exception {
		String jsonData = new StringBuilder().append("{\"Ids\":\"").append(ids).append("\"}").toString();

		String resultJson = this.api.submit(formId, jsonData);

		System.out.println(resultJson);

		insertRequestLogDate(jsonData, resultJson, voucherOid, "submit");

		RepoRet res = this.Jacksons.fromJson(resultJson, RepoRet.class);

		if (res.isSuccessfully())
			audit(formId, ids, voucherOid);
		else {
			List errors = res.getResult().getResponseStatus().getErrors();
			if ((errors != null) && (errors.size() > 0)) {
				RepoError error = (RepoError) errors.get(0);
				System.out.println(error.getMessage());
			} else {
				System.out.println("submit接口出现错误,请核实!");
			}
		}

		return res;
	}

	/**
	 * This is the last step of the save chain, so a successful reply triggers no further call.
	 */
	public RepoRet audit(String formId, String ids, String voucherOid) throws Exception {
		String jsonData = new StringBuilder().append("{\"Ids\":\"").append(ids).append("\"}").toString();

		String resultJson = this.api.audit(formId, jsonData);

		System.out.println(resultJson);

		insertRequestLogDate(jsonData, resultJson, voucherOid, "audit");

		RepoRet res = this.Jacksons.fromJson(resultJson, RepoRet.class);
		if (!res.isSuccessfully()) {
			List errors = res.getResult().getResponseStatus().getErrors();
			if ((errors != null) && (errors.size() > 0)) {
				RepoError error = (RepoError) errors.get(0);
				System.out.println(error.getMessage());
			} else {
				System.out.println("audit接口出现错误,请核实!");
			}
		}
		return res;
	}

	/**
	 * Same request shape as submit. This is the step remove needs before it can delete.
	 */
	public RepoRet unAudit(String formId, String ids, String voucherOid) throws Exception {
		String jsonData = new StringBuilder().append("{\"Ids\":\"").append(ids).append("\"}").toString();

		String resultJson = this.api.unAudit(formId, jsonData);

		System.out.println(resultJson);

		insertRequestLogDate(jsonData, resultJson, voucherOid, "unAudit");

		RepoRet res = this.Jacksons.fromJson(resultJson, RepoRet.class);
		if (!res.isSuccessfully()) {
			List errors = res.getResult().getResponseStatus().getErrors();
			if ((errors != null) && (errors.size() > 0)) {
				RepoError error = (RepoError) errors.get(0);
				System.out.println(error.getMessage());
			} else {
				System.out.println("audit接口出现错误,请核实!");
			}
		}
		return res;
	}

	/**
	 * delete runs only after unAudit succeeds. Otherwise the unAudit failure is returned and
	 * nothing is deleted.
	 */
	public RepoRet remove(String formId, String ids, String voucherOid) throws Exception {
		RepoRet res = unAudit(formId, ids, voucherOid);
		if (res.isSuccessfully()) {
			return delete(formId, ids, voucherOid);
		}
		return res;
	}

	/**
	 * Called directly, this skips unAudit. When remove calls it, the document has already been
	 * unaudited.
	 */
	public RepoRet delete(String formId, String ids, String voucherOid) throws Exception {
		String jsonData = new StringBuilder().append("{\"Ids\":\"").append(ids).append("\"}").toString();

		String resultJson = this.api.delete(formId, jsonData);

		System.out.println(resultJson);

		insertRequestLogDate(jsonData, resultJson, voucherOid, "delete");

		RepoRet res = this.Jacksons.fromJson(resultJson, RepoRet.class);

		if (!res.isSuccessfully()) {
			List errors = res.getResult().getResponseStatus().getErrors();
			if ((errors != null) && (errors.size() > 0)) {
				RepoError error = (RepoError) errors.get(0);
				System.out.println(error.getMessage());
			} else {
				System.out.println("delete接口出现错误,请核实!");
			}
		}

		return res;
	}

	/**
	 * The filter list is serialized as a JSON array, with elements shaped like the filter template
	 * below. Limit is fixed at 1 for every query, and the SDK result list is returned unchanged.
	 */
	public List query(String formId, String fieldKeys, List filterString) throws Exception {
		Map ps = new HashMap();
		ps.put("FormId", formId);
		ps.put("FieldKeys", fieldKeys);
		ps.put("FilterString", filterString);
		ps.put("Limit", 1);
		List datas = this.api.executeBillQuery(this.Jacksons.toJson(ps));

		return datas;
	}

	public static final String voucherFormId = "GL_VOUCHER";
	/**
	 * Voucher header template whose account book, date, group, group number and status are all
	 * left empty for the caller to fill in.
	 */
	public static final String voucherModelStr = "{\n    \"FAccountBookID\": {\n      \"FNumber\": \"\"\n    },\n    \"FDate\": \"\",\n    \"FVOUCHERGROUPID\": {\n      \"FNumber\": \"\"\n    },\n    \"FVOUCHERGROUPNO\": \"\",\n    \"FDocumentStatus\": \"\"\n  }";
	/**
	 * Voucher entry template with fixed currency and exchange-rate-type numbers, and amount, debit
	 * and credit set to 0.
	 */
	public static final String acctStr = "{\n        \"FEXPLANATION\": \"\",\n        \"FACCOUNTID\": {\n          \"FNumber\": \"\"\n        },\n        \"FCURRENCYID\": {\n          \"FNumber\": \"PRE001\"\n        },\n        \"FEXCHANGERATETYPE\": {\n          \"FNumber\": \"HLTX01_SYS\"\n        },\n        \"FAMOUNTFOR\": 0,\n        \"FDEBIT\": 0,\n        \"FCREDIT\": 0\n      }";

	public static final String customerFormId = "BD_Customer";
	/**
	 * Unlike roomStr, this template comes with its organization number, description and name
	 * already filled in, wrapped in a Model object.
	 */
	public static final String customerStr = "{\n  \"Model\": {\n    \"FCreateOrgId\": {\n      \"FNumber\": \"200\"\n    },\n    \"FDescription\": \"3755\",\n    \"FName\": \"张三\"\n   }\n}";

	public static final String roomFormId = "BAS_PreBaseDataTwo";
	/**
	 * Model wrapper with empty create and use organizations, description and name.
	 */
	public static final String roomStr = "{\n  \"Model\": {\n    \"FCreateOrgId\": {\n      \"FNumber\": \"\"\n    },\n    \"FUseOrgId\": {\n      \"FNumber\": \"\"\n    },\n    \"FDescription\": \"\",\n    \"FName\": \"\"\n  }\n}";

	/**
	 * One filter condition. It has empty FieldName and Value, an "=" comparison, parentheses on
	 * both sides, and AND as the joining logic.
	 */
	public static final String filter = "{\"Left\":\"(\",\"FieldName\":\"\",\"Compare\":\"=\",\"Value\":\"\",\"Right\":\")\",\"Logic\":\"AND\"}";
}
