/*
 * Builds, caches and answers lookups for system parameters read from properties files, with
 * optional per-session and per-user personal overrides. getSystemParameters reads every configured
 * properties file, merges the entries into a SystemParametersVO of detail lines, and stores it in
 * the PreReadingManager cache under "SystemParameters". getValue and getRemark read that cached VO
 * and rebuild it when it is missing. For getValue(key), the order is: the session override, then
 * the personal value, then the detail line, then the default values, and the result is expanded by
 * parseValue. Other methods derive UI settings from these values or from the session: skins,
 * pages, logo paths, top navigation and portal settings.
 */
package org.evlaren.system.systemparameters.util;

import com.fennorex.ris.util.HParameter;
import com.opensymphony.xwork.ActionContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.personalsettings.vo.PersonalPropertiesDetailVO;
import org.evlaren.system.personalsettings.vo.PersonalPropertiesTemplateVO;
import org.evlaren.system.personalsettings.vo.PersonalPropertiesVO;
import org.evlaren.system.portal.vo.PortalSettingVO;
import org.evlaren.system.systemparameters.vo.SystemParametersDetailLineVO;
import org.evlaren.system.systemparameters.vo.SystemParametersVO;
import org.evlaren.system.systemsettings.main.SystemParametersMain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.BfpMainContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class SystemParametersUtil {

	/**
	 * Shared instance, created on the first getInstance call and never replaced afterwards.
	 */
	private static SystemParametersUtil spUtil = null;

	/**
	 * Loads the parameters into the cache only if they are absent; failures are printed, not
	 * thrown, so construction always yields an instance.
	 */
	private SystemParametersUtil() {
		try {
			this.initSystemParameters();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Besides the empty-cache case, this also rebuilds when the cached VO lacks the "fromAction"
	 * marker but the caller is now inside an action. getSystemParameters sets that marker only
	 * when isAction is true, so this extra rebuild happens once per such switch.
	 */
	public static SystemParametersUtil getInstance() {
		if (spUtil == null) {
			spUtil = new SystemParametersUtil();
		}
		SystemParametersVO vo = (SystemParametersVO) PreReadingManager
				._singleton().getFromCache("SystemParameters",
						"SystemParameters");
		// If the cache holds no "SystemParameters" entry, for example when initialization failed
		// in the constructor, the parameters are rebuilt.
		if ((vo == null) || ((vo.getAddInfo("fromAction") == null) && isAction())) {
			try {
				spUtil.getSystemParameters();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return spUtil;
	}

	/**
	 * Treats "model" as a comma list and matches trimmed items ignoring case, so "develop, DEBUG"
	 * makes both this and isDevelopMode return true; a null value gives false.
	 */
	public static boolean isDebugMode() {
		String model = getInstance().getValue("model");
		if (model != null) {
			String[] arr = model.split(",");
			for (int i = 0; i < arr.length; i++) {
				if ("debug".equalsIgnoreCase(arr[i].trim()))
					return true;
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Same parsing as isDebugMode, matching the item "develop".
	 */
	public static boolean isDevelopMode() {
		String model = getInstance().getValue("model");
		if (model != null) {
			String[] arr = model.split(",");
			for (int i = 0; i < arr.length; i++) {
				if ("develop".equalsIgnoreCase(arr[i].trim()))
					return true;
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * True only when an XWork ActionContext with a session exists; the get call probes the
	 * session, and any Throwable during the probe leaves the result false.
	 */
	public static boolean isAction() {
		boolean isAction = false;
		try {
			if ((ActionContext.getContext() != null)
					&& (ActionContext.getContext().getSession() != null)) {
				ActionContext.getContext().getSession().get("_sp_");
				isAction = true;
			}
		} catch (Throwable e) {
		}
		return isAction;
	}

	/**
	 * Stores a session-scoped override under "_sp_" + key; outside an action the call does
	 * nothing.
	 */
	public void setValue(String key, String value) {
		if (isAction())
			ActionContext.getContext().getSession().put("_sp_" + key, value);
	}

	/**
	 * A session override wins and is returned as stored, without parseValue; otherwise the
	 * "system" lookup with personal values applies.
	 */
	public String getValue(String key) {
		String value = null;
		if (isAction())
			value = (String) ActionContext.getContext().getSession()
					.get("_sp_" + key);
		if (value == null)
			value = getValue("system", key);
		return value;
	}

	public String getValue(String paramType, String key) {
		return getValue(paramType, key, true);
	}

	/**
	 * Personal values are consulted only for the "system" type. Empty results fall through, so an
	 * empty detail-line value falls back to the default entry. Default entries are String arrays
	 * of {type, value, remark}, keyed "type.key", and index 1 is the value. Whatever source wins,
	 * including a personal value, passes through parseValue.
	 */
	public String getValue(String paramType, String key, boolean personal) {
		String rs = null;
		if ((personal) && ("system".equals(paramType))) {
			try {
				rs = getPersonalValue(paramType, key);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (StringUtils.isEmpty(rs)) {
			SystemParametersVO sp = null;
			sp = (SystemParametersVO) PreReadingManager._singleton()
					.getFromCache("SystemParameters", "SystemParameters");
			// Rebuilds the cache when it is empty; a failed rebuild is swallowed and the method
			// returns null.
			if (sp == null)
				try {
					sp = getSystemParameters();
				} catch (Exception e) {
				}
			if (sp == null) {
				return null;
			}
			Collection c = sp.getSystemParametersDetailLine();
			if ((c != null) && (c.size() > 0)) {
				Iterator it = c.iterator();
				while (it.hasNext()) {
					SystemParametersDetailLineVO vo = (SystemParametersDetailLineVO) it
							.next();
					if ((vo.getParamType().equals(paramType))
							&& (vo.getKey().equals(key))) {
						rs = vo.getValue();
						break;
					}
				}
			}
			if (StringUtils.isEmpty(rs)) {
				Iterator iterator = sp.getDefaultValues().keySet().iterator();
				while (iterator.hasNext()) {
					Object keyObj = iterator.next();
					String k = (String) keyObj;
					if (k.equals(paramType + "." + key)) {
						rs = ((String[]) sp.getDefaultValues().get(k))[1];
						break;
					}
				}
			}
		}
		rs = parseValue(rs);
		return rs;
	}

	/**
	 * Inside an action, expressions are evaluated against the value stack's context and root.
	 * Otherwise the context is the "WS_UserInfo" map from the web-service session, and this object
	 * is the root. Empty input and any evaluation failure both return the value unchanged.
	 */
	public String parseValue(String value) {
		if (StringUtils.isEmpty(value)) {
			return value;
		}
		try {
			Map context = null;
			Object root = this;
			if (isAction()) {
				context = isAction() ? ActionContext.getContext()
						.getValueStack().getContext() : null;
				root = isAction() ? ActionContext.getContext().getValueStack()
						.getRoot() : this;
			} else {
				context = WebServiceContext.instance().getSession();
				if (context != null) {
					context = (Map) context.get("WS_UserInfo");
				}
			}
			ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
					._singleton().getBean("expressionDomain");
			eLEngine.setLoginNo(ServiceContext._singleton().getLogInNo());
			value = eLEngine.getExpression(value, context, root);
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Evaluates an expression and returns its string form; a null result or any exception gives
	 * "". Unlike parseValue, it sets no login number.
	 */
	public String calExpression(String expression, Map context, Object root,
			String tag) {
		try {
			ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
					._singleton().getBean("expressionDomain");
			Object obj = eLEngine.calExpression(expression, context, root);
			if (obj == null) {
				obj = "";
			}
			return obj.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Uses the same detail-line-then-default lookup as getValue, but reads the remark (default
	 * index 2) with no session or personal layer and no expansion. The fallback tests null rather
	 * than emptiness, so a line whose remark is "" returns "".
	 */
	public String getRemark(String paramType, String key) {
		String rs = null;
		SystemParametersVO sp = null;
		sp = (SystemParametersVO) PreReadingManager._singleton().getFromCache(
				"SystemParameters", "SystemParameters");
		if (sp == null)
			try {
				sp = getSystemParameters();
			} catch (Exception e) {
			}
		if (sp == null) {
			return null;
		}
		Collection c = sp.getSystemParametersDetailLine();
		if ((c != null) && (c.size() > 0)) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				SystemParametersDetailLineVO vo = (SystemParametersDetailLineVO) it
						.next();
				if ((vo.getParamType().equals(paramType))
						&& (vo.getKey().equals(key))) {
					rs = vo.getRemark();
					break;
				}
			}
		}
		if (rs == null) {
			Iterator iterator = sp.getDefaultValues().keySet().iterator();
			while (iterator.hasNext()) {
				Object keyObj = iterator.next();
				String k = (String) keyObj;
				if (k.equals(paramType + "." + key)) {
					rs = ((String[]) sp.getDefaultValues().get(k))[2];
					break;
				}
			}
		}
		return rs;
	}

	public String getRemark(String key) {
		return getRemark("system", key);
	}

	/**
	 * Reads only the cache and never rebuilds it. Returns null unless the configured file exists
	 * under the host's real path; backslashes become slashes, so "img\bg.jpg" is returned as
	 * "img/bg.jpg".
	 */
	public String getLoginBGRealName() {
		SystemParametersVO sp = (SystemParametersVO) PreReadingManager
				._singleton().getFromCache("SystemParameters",
						"SystemParameters");
		if (sp == null) {
			return null;
		}
		String path = ServiceContext._singleton().getHostRealPath() + "/"
				+ sp.getLoginBG();
		if ((StringUtils.isEmpty(sp.getLoginBG()))
				|| (!new File(path).exists())) {
			return null;
		}
		String bg = sp.getLoginBG().replaceAll("\\\\", "/");
		return bg;
	}

	/**
	 * Same existence check as the login background, but the stored value is returned without slash
	 * conversion.
	 */
	public String getLogoRealName() {
		SystemParametersVO sp = (SystemParametersVO) PreReadingManager
				._singleton().getFromCache("SystemParameters",
						"SystemParameters");
		if (sp == null) {
			return null;
		}
		String path = ServiceContext._singleton().getHostRealPath() + "/"
				+ sp.getLogo();
		if ((StringUtils.isEmpty(sp.getLogo())) || (!new File(path).exists())) {
			return null;
		}
		return sp.getLogo();
	}

	/**
	 * Same check and return rule as getLogoRealName, for the logo1 value.
	 */
	public String getLogo1RealName() {
		SystemParametersVO sp = (SystemParametersVO) PreReadingManager
				._singleton().getFromCache("SystemParameters",
						"SystemParameters");
		if (sp == null) {
			return null;
		}
		String path = ServiceContext._singleton().getHostRealPath() + "/"
				+ sp.getLogo1();
		if ((StringUtils.isEmpty(sp.getLogo1()))
				|| (!new File(path).exists())) {
			return null;
		}
		return sp.getLogo1();
	}

	/**
	 * Same check and return rule as getLogoRealName, for the flash value.
	 */
	public String getFlashRealName() {
		SystemParametersVO sp = (SystemParametersVO) PreReadingManager
				._singleton().getFromCache("SystemParameters",
						"SystemParameters");
		if (sp == null) {
			return null;
		}
		String path = ServiceContext._singleton().getHostRealPath() + "/"
				+ sp.getFlash();
		if ((StringUtils.isEmpty(sp.getFlash()))
				|| (!new File(path).exists())) {
			return null;
		}
		return sp.getFlash();
	}

	@SuppressWarnings("unchecked")
	public SystemParametersVO getSystemParameters() throws Exception {
		// A fresh VO is built on every call; the finished result replaces the cached one.
		SystemParametersVO vo = (SystemParametersVO) Class.forName(
				"org.evlaren.system.systemparameters.vo.SystemParametersVO")
				.newInstance();
		vo.setCode("SystemParameters");
		vo.setName("系统参数");

		Map map = new LinkedHashMap();
		// The file list comes from a comma list, with "hwtsystem" always appended last. For
		// example, "mail,ftp" becomes "mail,ftp,hwtsystem", and null becomes ",hwtsystem", whose
		// empty first item is skipped.
		String openPropertiesFiles = HParameter
				.getStringParameter("systemParameters.openPropertiesFiles");

		// 添加默认的参数文件
		openPropertiesFiles = (openPropertiesFiles == null ? ""
				: openPropertiesFiles) + ",hwtsystem";

		BufferedReader br = null;
		File conf = null;

		String[] openFiles = openPropertiesFiles.split(",");
		for (String openFile : openFiles) {
			try {
				if (StringUtils.isEmpty(openFile)) {
					continue;
				}
				String filename = getPropertiesPath(openFile);
				// The hwtsystem file is located by its own name, but its entries are stored under
				// the type "system".
				if ("hwtsystem".equals(openFile))
					openFile = "system";

				conf = new File(filename);
				// Resource paths from getPath are URL-encoded (a space appears as %20), so a
				// decoded path is tried when the raw one is not found.
				if (!conf.exists()) {
					filename = URLDecoder.decode(filename, "utf-8");
					conf = new File(filename);
				}

				// A missing file is created empty, so it contributes no entries; an IOException
				// from this or from reading is printed, and the loop moves to the next file.
				if (!conf.exists())
					conf.createNewFile();

				// Defaults are copied in before this file's lines are read, so a line with the
				// same "type.key" replaces the default while keeping its map position.
				map.putAll(vo.getDefaultValues());
				String line = null;
				br = new BufferedReader(new FileReader(conf));
				String remark = "";
				while ((line = br.readLine()) != null) {

					// comment lines accumulate into the remark of the next entry
					if (line.startsWith("#")) {
						remark = remark + (line.replaceAll("#", ""));
					} else {
						// Splits at the first "=" without trimming, so "a=b=c" gives key "a" and
						// value "b=c". Lines without "=", including blank ones, add nothing but
						// still reset the pending remark.
						int pos = line.indexOf("=");
						if (pos != -1) {
							String key = line.substring(0, pos);
							String value = line.substring(pos + 1,
									line.length());
							if (openFile.equals("system")) {
								map.put(openFile + "." + key, new String[] {
										openFile, value, remark });
							} else {
								String s = HParameter
										.getStringParameter("systemParameters."
												+ openFile);
								String[] openProperties = s == null ? null : s
										.split(",");
								for (int j = 0; (openProperties != null)
										&& (j < openProperties.length); j++) {
									if (openProperties[j].equals(key)) {
										map.put(openFile + "."
												+ openProperties[j],
												new String[] { openFile,
														value, remark });
									}
								}
							}
						}
						remark = "";
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (br != null)
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
		}

		// If the VO has no detail collection yet, an empty list is attached, so later lines are
		// added to the VO's own collection.
		Collection detail = vo.getSystemParametersDetailLine();
		if (detail == null) {
			detail = new ArrayList();
			vo.setLine("systemParametersDetailLine", detail);
		}
		int ids = 0;
		for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
			// For each merged key, an existing line with the same "type.key" gets its value and
			// remark refreshed; lines with an empty type are treated as "system" first.
			boolean flag = false;
			Object key = iter.next();
			for (Iterator it = detail.iterator(); it.hasNext();) {
				SystemParametersDetailLineVO dvo = (SystemParametersDetailLineVO) it
						.next();
				if (StringUtils.isEmpty(dvo.getParamType()))
					dvo.setParamType("system");
				if ((dvo.getParamType() + "." + dvo.getKey()).equals(key)) {
					String[] entry = (String[]) map.get(key);
					if (dvo.getParamType().equals(entry[0])) {
						dvo.setValue(entry[1]);
						dvo.setRemark(entry[2]);
						flag = true;
						break;
					}
				}
			}
			String[] s = (String[]) map.get(key);
			// These five keys fill VO fields instead of detail lines, so no new line is ever
			// created for them.
			if (key.equals("system.loginBG"))
				vo.setLoginBG(s[1]);
			else if (key.equals("system.logo"))
				vo.setLogo(s[1]);
			else if (key.equals("system.logo1"))
				vo.setLogo1(s[1]);
			else if (key.equals("system.flash"))
				vo.setFlash(s[1]);
			else if (key.equals("system.remark"))
				vo.setRemark(s[1]);
			else if (!flag) {
				SystemParametersDetailLineVO lvo = (SystemParametersDetailLineVO) Class
						.forName(
								"org.evlaren.system.systemparameters.vo.SystemParametersDetailLineVO")
						.newInstance();
				// Left-pads the counter with zeros to five digits: 0 becomes "00000" and 12
				// becomes "00012". The oid is the millisecond clock followed by that padded
				// counter, so oids stay distinct within one build.
				String id = String.valueOf(ids++);
				if (id.length() == 1)
					id = "0" + id;
				if (id.length() == 2)
					id = "0" + id;
				if (id.length() == 3)
					id = "0" + id;
				if (id.length() == 4)
					id = "0" + id;
				lvo.setOid(System.currentTimeMillis() + id);
				lvo.setParent(vo);
				// The key is the text after the first dot, so "mail.host" yields "host".
				lvo.setKey(key.toString().substring(key.toString().indexOf(".") + 1));
				lvo.setParamType(s[0]);
				lvo.setValue(s[1]);
				lvo.setRemark(s[2]);
				lvo.setOprStatus((short) 1);
				detail.add(lvo);
			}
		}

		// Sorts ignoring case, by the param type passed through StringUtils.suffix followed by the
		// key, with null parts treated as empty; the cast requires the detail collection to be a
		// List.
		java.util.Collections.sort((List) detail,
				new java.util.Comparator<SystemParametersDetailLineVO>() {
					public int compare(SystemParametersDetailLineVO o1,
							SystemParametersDetailLineVO o2) {

						String key1 = o1.getParamType() == null ? "" : o1
								.getParamType();
						key1 = StringUtils.suffix(key1, 10, "_");
						key1 += o1.getKey() == null ? "" : o1.getKey();
						String key2 = o2.getParamType() == null ? "" : o2
								.getParamType();
						key2 = StringUtils.suffix(key2, 10, "_");
						key2 += o2.getKey() == null ? "" : o2.getKey();
						return key1.compareToIgnoreCase(key2);
					}
				});
		SystemParametersDetailLineVO lsp = null;
		for (int i = 0; i < detail.size(); i++) {
			SystemParametersDetailLineVO dvo = (SystemParametersDetailLineVO) ((List) detail)
					.get(i);
			// lines no longer present in the properties files are marked as deleted
			if (!map.containsKey(dvo.getParamType() + "." + dvo.getKey())) {
				dvo.setOprStatus((short) 3);
			}
			// Indexes are assigned after sorting, so they follow the sorted order.
			dvo.setIndex(i);
		}
		vo.setOprStatus((short) 2);

		if (isAction()) {
			vo.setAddInfo("fromAction", true);
		}

		// Later lookups and getInstance read this cached object.
		PreReadingManager._singleton().putToCache("SystemParameters",
				"SystemParameters", vo);

		return vo;
	}

	/**
	 * Builds only when nothing is cached, so constructing the instance never overwrites an
	 * existing cache entry.
	 */
	private void initSystemParameters() throws Exception {
		if (PreReadingManager._singleton().getFromCache("SystemParameters",
				"SystemParameters") == null)
			getSystemParameters();
	}

	/**
	 * Finds "/name.properties" on the classpath. If it is absent, the returned path points to the
	 * same directory as hwtweb.properties; for example, "mail" yields "<that
	 * directory>/mail.properties", which getSystemParameters may then create.
	 */
	public static String getPropertiesPath(String name) {
		URL url = SystemParametersMain.class.getResource("/" + name
				+ ".properties");
		String rs = null;

		if (url == null) {
			url = SystemParametersMain.class
					.getResource("/hwtweb.properties");
			rs = url.getPath().substring(0, url.getPath().lastIndexOf("/"))
					+ "/" + name + ".properties";
		} else {
			rs = url.getPath();
		}

		return rs;
	}

	/**
	 * Needs an action context with a session. The template is cached in the session; when it is
	 * missing and the user is logged in, it is loaded by the oid "PersonalProperties". An empty
	 * template is cached when none is found, so the query is not repeated.
	 */
	public List<String> getTemplateSettings() throws Exception {
		PersonalPropertiesTemplateVO template = (PersonalPropertiesTemplateVO) ActionContext
				.getContext().getSession().get("PersonalPropertiesTemplate");
		String logInNo = (String) ActionContext.getContext().getSession()
				.get("logInNo");
		if ((template == null)
				&& (!StringUtils.isEmpty(logInNo))
				&& (ServiceContext._singleton().getUser(logInNo) != null)) {
			List rs = specialAccessByHQL(
					"from PersonalPropertiesTemplateVO vo where vo.oid=?",
					new Object[] { "PersonalProperties" });
			if ((rs != null) && (rs.size() > 0)) {
				template = (PersonalPropertiesTemplateVO) rs.get(0);

				ActionContext.getContext().getSession()
						.put("PersonalPropertiesTemplate", template);
			} else {
				ActionContext.getContext()
						.getSession()
						.put("PersonalPropertiesTemplate",
								new PersonalPropertiesTemplateVO());
			}
		}
		if (template != null) {
			return template.getSettings();
		}
		return null;
	}

	/**
	 * The user's personal properties are cached in the session, and an empty object is cached when
	 * none exist. A value is returned only for a detail whose code and name match, and only if the
	 * template settings list "type.key". Any exception, such as a missing action context, yields
	 * null.
	 */
	public String getPersonalValue(String paramType, String key)
			throws Exception {
		try {
			PersonalPropertiesVO personalProperties = (PersonalPropertiesVO) ActionContext
					.getContext().getSession().get("PersonalProperties");
			String logInNo = (String) ActionContext.getContext().getSession()
					.get("logInNo");
			if ((personalProperties == null)
					&& (!StringUtils.isEmpty(logInNo))
					&& (ServiceContext._singleton().getUser(logInNo) != null)) {
				List rs = specialAccessByHQL(
						" from PersonalPropertiesVO where fcode=?",
						new Object[] { ServiceContext._singleton()
								.getUser(logInNo).getCode() });
				if ((rs != null) && (rs.size() > 0)) {
					personalProperties = (PersonalPropertiesVO) rs.get(0);
					ActionContext.getContext().getSession()
							.put("PersonalProperties", personalProperties);
				} else {
					ActionContext.getContext().getSession()
							.put("PersonalProperties", new PersonalPropertiesVO());
				}
			}
			if (personalProperties == null) {
				return null;
			}
			List<String> tmpsettings = getTemplateSettings();
			// Without template settings, no personal value applies and the method falls through to
			// null.
			if (tmpsettings == null)
				;
			else {
				Collection c = null;

				c = personalProperties.getPersonalPropertiesDetail();

				if ((c != null) && (c.size() > 0)) {
					Iterator it = c.iterator();
					while (it.hasNext()) {
						PersonalPropertiesDetailVO detail = (PersonalPropertiesDetailVO) it
								.next();
						if ((paramType.equals(detail.getPropertyCode()))
								&& (key.equals(detail.getPropertyName()))) {
							if (!tmpsettings.contains(detail.getPropertyCode()
									+ "." + detail.getPropertyName())) {
								break;
							}

							return detail.getPropertyValue();
						}
					}
				}
			}
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * Runs one HQL query in its own transaction: commit on success, rollback and rethrow on
	 * failure, and release in every case.
	 */
	@SuppressWarnings("deprecation")
	private List specialAccessByHQL(String hql, Object[] values)
			throws Exception {
		TransactionManager tm = TransactionManager.start();
		List result = null;
		try {
			BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton()
					.getBeanBfpDao("bfpDao",
							ServiceContext._singleton().getLogInNo());
			result = bfpDao.findByHQL(hql, values);
			tm.commit();
		} catch (Exception ex) {
			tm.rollback();
			throw ex;
		} finally {
			tm.release();
		}
		return result;
	}

	/**
	 * Maps "classic" to "", maps empty or "default" to "dynamic", and returns any other value
	 * unchanged.
	 */
	public String getInterfaceClass() {
		String interfaceClass = getValue("interfaceClass");
		if ("classic".equals(interfaceClass)) {
			interfaceClass = "";
		} else if ((StringUtils.isEmpty(interfaceClass))
				|| ("default".equals(interfaceClass))) {
			interfaceClass = "dynamic";
		}
		return interfaceClass;
	}

	public String getSkin() {
		String skin = getValue("skin");
		return getSkin(skin);
	}

	/**
	 * Uses the first comma item, so "blue,ext-gray" gives "themes/blue". Falls back to
	 * "themes/ui1" when that path does not exist under the host's real path.
	 */
	public String getSkin(String skin) {

		if (StringUtils.isEmpty(skin)) {
			skin = "ui1";
		}

		String[] skins = skin.split(",");

		skin = "themes/" + skins[0];
		try {
			File f = new File(
					ServiceContext._singleton().getHostRealPath() + skin);

			if (!f.exists()) {
				skin = "themes/ui1";
			}
		} catch (Exception e) {
		}

		return skin;
	}

	/**
	 * Uses the last comma item, so "blue,ext-gray" gives "themes/ext-gray". Returns null when the
	 * path does not exist, and the unchecked path if the check throws.
	 */
	public String getExtSkin() {
		String skin = getValue("skin");
		if (StringUtils.isEmpty(skin)) {
			skin = "ui1";
		}

		String[] skins = skin.split(",");

		skin = skins[(skins.length - 1)];
		skin = "themes/" + skin;
		try {
			File f = new File(
					ServiceContext._singleton().getHostRealPath() + skin);

			if (f.exists()) {
				return skin;
			}
			return null;
		} catch (Exception e) {
		}

		return skin;
	}

	/**
	 * An empty parameter falls back to "login".
	 */
	public String getLoginPage() {
		String loginPage = getValue("loginPage");
		if (StringUtils.isEmpty(loginPage)) {
			loginPage = "login";
		}
		return loginPage;
	}

	/**
	 * An empty parameter falls back to "initial".
	 */
	public String getPortalPage() {
		String portalPage = getValue("portalPage");
		if (StringUtils.isEmpty(portalPage)) {
			portalPage = "initial";
		}
		return portalPage;
	}

	/**
	 * Outside an action, or without a main context, login number or console context, the list is
	 * empty. Menus are read from the activity context named by the login number followed by
	 * "BFP_Console".
	 */
	public List getTopNavList() {
		List list = new ArrayList();
		if (isAction()) {
			BfpMainContext mc = (BfpMainContext) ActionContext.getContext()
					.getSession().get("mainContext");

			String logino = (String) ActionContext.getContext().getSession()
					.get("logInNo");
			if ((mc == null) || (logino == null))
				;
			else {
				IBfpActivityContext context = (BfpActivityContext) mc.getContext(new StringBuilder(String.valueOf(logino)).append("BFP_Console").toString());
				if (context == null)
					;
				else {
					List<MenuVO> menus = (List) context
							.get("allProjectMenu");
					for (int i = 0; (menus != null) && (i < menus.size()); i++) {
						MenuVO menu = menus.get(i);
						// Keeps menus whose struId has eight characters and starts with "0291";
						// the contains check skips an oid already in the list.
						if ((menu.getStruId().startsWith("0291"))
								&& (menu.getStruId().length() == 8)) {
							if (CollectionUtils.contains(list,
									"oid.equals('" + menu.getOid() + "')") == false) {

								Map map = new LinkedHashMap();
								map.put("oid", menu.getOid());
								map.put("display", menu.getName());
								map.put("target", menu.getTarget());
								map.put("tabName", menu.getName());
								map.put("tabCode", menu.getCode());

								String url = menu.getUrl();
								// for url begins with ?, change to activity
								// path
								if (StringUtils.isNotEmpty(url)
										&& menu.getActivity() != null
										&& url.startsWith("?")) {
									// For example, url "?mode=1" with activity code A1, name
									// Orders, oid m1 and code c1 becomes
									// "activity?activityCode=A1&tabTitle=Orders&nodeCode=m1$c1&mode=1";
									// a bare "?" adds no trailing "&".
									url = url.substring(1);
									url = "activity?activityCode="
											+ menu.getActivity().getCode()
											+ "&tabTitle=" + menu.getName()
											+ "&nodeCode=" + menu.getOid() + "$"
											+ menu.getCode()
											+ (StringUtils.isNotEmpty(url) ? "&"
													+ url : "");
								}
								map.put("tabUrl", url);

								list.add(map);
							}
						}
					}
				}
			}
		}
		return list;
	}

	/**
	 * A missing property is cached as "", so the config file is consulted only once.
	 */
	public String getVersion() {
		String v = (String) PreReadingManager._singleton().getFromCache(
				"rim.product", "version");
		if (v == null) {
			v = new BfpPropertiesConfig("version").getConfigProperty("rim.product");
			v = v == null ? "" : v;
			PreReadingManager._singleton().putToCache("rim.product", "version",
					v);
		}
		return v;
	}

	/**
	 * Order of preference: the user's portal setting, then the system parameter, then "main";
	 * errors loading the portal setting are printed and skipped.
	 */
	public String getLoginSuccessPage() {
		Map setting = null;
		try {
			setting = getUserSetting();
		} catch (Exception e) {
			e.printStackTrace();
		}

		String value = null;
		if (setting != null)
			value = (String) setting.get("loginSuccessPage");
		if (StringUtils.isEmpty(value))
			value = getValue("loginSuccessPage");
		return StringUtils.isEmpty(value) ? "main" : value;
	}

	/**
	 * Portal settings are cached in the session under "_syssetting_". A missing user returns null
	 * without caching, so the next call retries.
	 */
	public Map getUserSetting() throws Exception {
		if (!isAction())
			return null;

		Map setting = null;
		setting = (Map) ActionContext.getContext().getSession()
				.get("_syssetting_");

		if (setting == null) {
			setting = new LinkedHashMap();
			String logInNo = (String) ActionContext.getContext().getSession()
					.get("logInNo");
			UserVO user = ServiceContext._singleton().getUser(logInNo);
			if (user == null) {
				return null;
			}

			String staffOid = user.getStaff() == null ? null : user.getStaff()
					.getOid();

			Collection roleList = getRoles(logInNo, user);

			List roles = new ArrayList();
			if ((roleList != null) && (roleList.size() > 0)) {
				Iterator<RoleVO> it = roleList.iterator();
				while (it.hasNext()) {
					RoleVO role = it.next();
					roles.add(role.getOid());
				}
			}

			String hql = "from PortalSettingVO vo where 1=1 ";
			String where = "";

			List l = new ArrayList();
			if (!StringUtils.isEmpty(staffOid)) {
				where = where
						+ " vo.ableMetaValue='StaffVO' and vo.ableOid=:ableOid ";

				l.add(new KeyValue("ableOid", staffOid));
			}

			if (roles.size() > 0) {
				if (!StringUtils.isEmpty(where)) {
					where = where + " or ";
				}

				where = where
						+ " vo.ableMetaValue='RoleVO' and vo.ableOid in (:alist_ableOid) ";

				l.add(new KeyValue("alist_ableOid", roles));
			}

			// Staff and role conditions are joined by "or" inside one parenthesised group; with
			// neither, "1=0" makes the query return no rows, and an empty map is cached.
			if (!StringUtils.isEmpty(where)) {
				hql = hql + " and (" + where + ") ";
			} else {
				hql = hql + " and 1=0 ";
			}
			List<PortalSettingVO> rs = null;
			rs = specialAccessByHQL(hql, l.toArray());
			if (rs != null) {
				Iterator<PortalSettingVO> it = rs.iterator();
				while (it.hasNext()) {
					PortalSettingVO vo = it.next();
					if (vo.getSetting() != null) {
						// Each row's map becomes the base, and the entries gathered so far are
						// laid over it, so earlier rows win. For example, {a:1} followed by
						// {a:2,b:3} gives {a:1,b:3}.
						Map opt = Jacksons.toMap(vo.getSetting());
						opt.putAll(setting);
						setting = opt;
					}
				}
			}
			ActionContext.getContext().getSession()
					.put("_syssetting_", setting);
		}
		return setting;
	}

	/**
	 * Initialises the permission domain for the login number before asking it for the user's
	 * roles.
	 */
	public Collection getRoles(String logInNo, UserVO user) throws BfpException {
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil
				._singleton().getBean("permissionDomain");
		permissionDomain.initial(logInNo);
		return permissionDomain.getRoles(user);
	}
}
