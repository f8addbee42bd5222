/*
 * Sends WeChat template notifications through a cloud relay service, using the agent id from the
 * local license to identify this installation. The engine's settings are loaded once through the
 * service invoker and cached in a field. freshStatus reads the license, asks the cloud for the
 * agent's status, and writes status codes and links into the setting's add-info; isValid and
 * sendAsyn read those codes before queuing anything. The createTemplateMessage overloads,
 * createTaskMessage and createWorklogMessage turn users, staff or workflow mail into
 * WxTemplateMessage objects. sendAsyn hands them to the MessageEngine base, whose overridden hooks
 * sendMessage and saveMessage post each message over HTTP and log it. The license must be loaded
 * by freshStatus (called from run and saveSetting) before binding, unbinding or sending, because
 * those calls read it directly.
 */
package org.evlaren.messagecenter.engine.weixin;

import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.license.LicenseManager;
import com.fennorex.ris.util.HDateTime;
import com.fennorex.ris.util.HParameter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.R;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.domain.ServiceInvoker;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.systemsettings.domain.WxOpenUserDomain;
import org.evlaren.system.systemsettings.vo.WxOpenSettingVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.Page;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;
import org.weixin4j.model.message.template.TemplateData;
import org.weixin4j.model.message.template.TemplateMessage;

/**
 * 微信消息引擎
 */
public class WeixinOpenEngine extends MessageEngine {

	/**
	 * Cached settings; null until getSetting succeeds, and replaced by the saved object in
	 * saveSetting.
	 */
	private WxOpenSettingVO setting = null;
	/**
	 * Set only by freshStatus; bindUser, unbindUser and sendMessage read its agent id without a
	 * null check.
	 */
	private LicenseInfo license = null;

	/**
	 * Every cloud endpoint below is built from this base. For example, a base of "<cloud>" gives
	 * wx_send "<cloud>/admin/cgi-bin/wx/send".
	 */
	private final String cloud = HParameter.getCloudUrl();
	private final String wx_cgi = cloud + "/admin/cgi-bin";
	private final String wx_qr = wx_cgi + "/wx/qr";
	private final String wx_user_page = wx_cgi + "/wx/user/page";
	private final String wx_user_bind = wx_cgi + "/wx/user/bind";
	private final String wx_user_unbind = wx_cgi + "/wx/user/unbind";
	private final String wx_send = wx_cgi + "/wx/send";
	private final String wx_template_page = wx_cgi + "/wx/template/page";
	private final String agent_status = wx_cgi + "/agent/status";

	private WeixinOpenEngine() {
		super();
	}

	private static WeixinOpenEngine engine = null;

	/**
	 * Lazily creates the single engine. The synchronized keyword keeps two threads from each
	 * building an instance on first use.
	 */
	public static synchronized WeixinOpenEngine instance() {
		if (engine == null) {
			engine = new WeixinOpenEngine();
		}
		return engine;
	}

	/**
	 * 默认为30秒状态检查
	 */
	public long getCheckTime() {
		return 30 * 1000L;
	}

	/**
	 * Refreshes the license and cloud status before delegating to MessageEngine.run, so the status
	 * codes checked by isValid are current.
	 */
	public void run() {
		freshStatus();
		super.run();
	}

	/**
	 * 获取微信公众号设置参数
	 * 
	 * @return
	 */
	public WxOpenSettingVO getSetting() {
		// Loads the setting once and caches it; after a failed lookup an uncached default is
		// returned and the lookup is retried on the next call.
		if (setting == null) {
			try {
				// Queries the first page of size one for all WxOpenSettingVO rows, so only the
				// first stored setting is used.
				List paramList = new ArrayList();
				paramList.add(new ServiceParam("from WxOpenSettingVO", String.class));
				paramList.add(new ServiceParam(null, Object[].class));
				paramList.add(new ServiceParam(Integer.valueOf(0), Integer.TYPE));
				paramList.add(new ServiceParam(Integer.valueOf(1), Integer.TYPE));
				List rs = (List) InvokeCtrlService("findByHQLPage", paramList);
				if (rs != null && !rs.isEmpty()) {
					setting = (WxOpenSettingVO) rs.get(0);
				}
				// With no stored setting, builds a default with oprStatus 1, the current host as
				// OAuth URL and prefix "RIM-". A loaded row gets oprStatus 2, which saveSetting
				// keeps.
				if (setting == null) {
					setting = new WxOpenSettingVO();
					setting.setOprStatus((short) 1);
					String hostURL = ServiceContext._singleton().getHost();
					setting.setOauthUrl(hostURL);
					setting.setPrefix("RIM-");
				} else {
					setting.setOprStatus((short) 2);
				}
				// Stores the encoding-mode legend for the settings page on both new and loaded
				// settings.
				setting.setAddInfo("encodingtypeInfo", "0:明文模式;1:兼容模式;2:安全模式(推荐)");
			} catch (MessageException e) {
				e.printStackTrace();
				return new WxOpenSettingVO();
			}
		}
		return setting;
	}

	
	/** 刷新云服务状态 */
	public WxOpenSettingVO freshStatus() {
		// The local variable hides the field but refers to the same cached object once getSetting
		// has succeeded, so the add-info written below lands on the shared setting.
		WxOpenSettingVO setting = getSetting();
		try {
			license = (new LicenseManager()).getLicenseInfo();
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		String hostURL = ServiceContext._singleton().getHost();
		if (hostURL.contains("localhost")) {
			hostURL = hostURL.replace("localhost", "127.0.0.1");
		}

		hostURL = hostURL + "/ws/wadl";
		try {
			hostURL = java.net.URLEncoder.encode(hostURL, "utf-8");
		} catch (UnsupportedEncodingException uee) {
			;
		}

		// Status codes: "0" usable, "1" not registered, "8" cloud unreachable or reply unparsable,
		// "9" frozen. A reply with a non-zero code leaves "0" and shows the cloud's message as
		// statusStr.
		setting.setAddInfo("status", "0");
		if (this.license == null || StringUtils.isEmpty(this.license.getAgentId())) {
			setting.setAddInfo("statusStr", "未注册");
			setting.setAddInfo("status", "1");
			setting.setAddInfo("tenantInfo", cloud + "/#/register?url=" + hostURL);
		} else {
			String qrUrl = wx_qr + "/" + this.license.getAgentId();
			setting.setAddInfo("qrUrl", qrUrl);

			R r = getAgentStatus(this.license.getAgentId());
			if (r == null) {
				setting.setAddInfo("statusStr", "云服务离线");
				setting.setAddInfo("status", "8");
			} else if (r.getCode() == 0) {
				setting.setAddInfo("statusStr", r.getData());
				// A registered-but-unregistered reply links to registration with this host's URL;
				// any other state links by agent id, and only "冻结" also marks the status as "9".
				if ("未注册".equals(r.getData())) {
					setting.setAddInfo("status", "1");
					setting.setAddInfo("tenantInfo", cloud + "/#/register?url=" + hostURL);
				} else {
					if ("冻结".equals(r.getData())) {
						setting.setAddInfo("status", "9");
					}
					setting.setAddInfo("tenantInfo", cloud + "/#/register?agentId=" + this.license.getAgentId());
				}
			} else {
				setting.setAddInfo("statusStr", r.getMsg());
			}
		}
		return setting;
	}

	/** 状态是否有效 */
	private boolean isValid() {
		// Rejects codes "1", "8" and "9", so an unset status (null) counts as valid.
		String status = (String) getSetting().getAddInfo("status");
		if ("9".equals(status) || "1".equals(status)|| "8".equals(status)) {
			return false;
		}
		return true;
	}

	/**
	 * 远程获取agent注册状态
	 */
	private R getAgentStatus(String agentId) {
		// Returns null when the GET throws or the body does not look like a JSON object. For
		// example, an HTML error page starting with "<" yields null, which freshStatus reports as
		// offline.
		String s = null;
		try {
			s = HttpUtils.sendGet(agent_status + "/" + agentId);
		} catch (Exception e) {
			;
		}
		R r = null;
		if (s != null && s.trim().startsWith("{") && s.trim().endsWith("}"))
			r = Jacksons.toObj(s, R.class);
		return r;
	}

	/** 模板消息标准模板 */
	private String templateNormal;
	/** 模板消息待办模板 */
	private String templateTask;
	/** 模板消息工作日志模板 */
	private String templateWorklog;

	/**
	 * Reads the template id from the "cloud" properties on first use. A null property is read
	 * again on the next call, because null is not cached.
	 */
	public String getTemplateNormal() {
		if (templateNormal == null)
			templateNormal = HParameter.getProperty("cloud", "cloud.wx.template.normal");
		return templateNormal;
	}


	public String getTemplateTask() {
		if (templateTask == null)
			templateTask = HParameter.getProperty("cloud", "cloud.wx.template.task");
		return templateTask;
	}

	
	public String getTemplateWorklog() {
		if (templateWorklog == null)
			templateWorklog = HParameter.getProperty("cloud", "cloud.wx.template.worklog");
		return templateWorklog;

	}

	/** 用户分页对象 */
	private Page pager = new Page();

	/**
	 * 分页获取用户列表
	 * 
	 * @param currentPage
	 * @param pageSize
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Map getUserPage(int currentPage, int pageSize) throws MessageException {

		// Clamps input, so currentPage 0 becomes 1 and pageSize -5 becomes 100.
		currentPage = (currentPage < 1) ? 1 : currentPage;
		pageSize = (pageSize < 1) ? 100 : pageSize;

		Map m = new LinkedHashMap();
		// Returns null when the engine is disabled. It returns an empty map when there is no agent
		// id, when the request fails or when the reply is not code 0. Callers must handle all
		// three outcomes.
		if (!isEnable())
			return null;
		if (this.license != null && StringUtils.isNotEmpty(license.getAgentId())) {

			// Each call uses its own pager, so concurrent callers do not share paging state.
			Page pager = new Page();
			pager.setCurrentPage(currentPage);
			pager.setPageSize(pageSize);
			pager.autoCalculate();

			try {
				String s = HttpUtils.sendGet(wx_user_page + "?current=" + pager.getCurrentPage() + "&size="
						+ pager.getPageSize() + "&agentId=" + license.getAgentId());
				R r = null;
				if (s != null && s.trim().startsWith("{") && s.trim().endsWith("}"))
					r = Jacksons.toObj(s, R.class);
				if (r != null && r.getCode() == 0) {
					Map page = (Map) r.getData();
					// Recalculates paging after the total is known, so the returned pager reflects
					// the server's record count.
					pager.setTotalNumber(NumberUtils.getInt(page.get("total")));
					pager.autoCalculate();
					List users = (List) page.get("records");
					m.put("data", users);
					m.put("pager", pager);
				}

			} catch (Exception e) {
				;
			}
		}
		return m;
	}

	/** 模板消息对象 */
	private Page templatePager = new Page();

	/**
	 * Same clamping and return rules as getUserPage, but the templatePager field is reused across
	 * calls. The returned map holds that shared object, so a later call changes the pager an
	 * earlier caller received.
	 */
	public Map getTemplatePage(int currentPage, int pageSize) throws MessageException {

		try {
			currentPage = (currentPage < 1) ? 1 : currentPage;
			pageSize = (pageSize < 1) ? 100 : pageSize;

			Map m = new LinkedHashMap();
			if (!isEnable())
				return null;
			if (this.license != null && StringUtils.isNotEmpty(license.getAgentId())) {

				templatePager.setCurrentPage(currentPage);
				templatePager.setPageSize(pageSize);
				templatePager.autoCalculate();

				try {
					String s = HttpUtils.sendGet(wx_template_page + "?current=" + templatePager.getCurrentPage()
							+ "&size=" + templatePager.getPageSize() + "&agentId=" + license.getAgentId());
					R r = null;
					if (s != null && s.trim().startsWith("{") && s.trim().endsWith("}"))
						r = Jacksons.toObj(s, R.class);
					if (r != null && r.getCode() == 0) {
						Map page = (Map) r.getData();
						templatePager.setTotalNumber(NumberUtils.getInt(page.get("total")));
						templatePager.autoCalculate();
						List rs = (List) page.get("records");
						m.put("data", rs);
						m.put("pager", templatePager);
					}

				} catch (Exception e) {
					;
				}
			}
			return m;
		} catch (Exception e) {
			throw new MessageException(e);
		}
	}

	@Override
	public boolean isEnable() {
		return getSetting().isEnable();
	}

	private WxOpenSettingVO cache = null;

	/**
	 * 保存 设置
	 * 
	 * @param data
	 * @return WxOpenSettingVO
	 */
	public WxOpenSettingVO setSetting(Map data) throws MessageException {
		// A null or empty map saves nothing and returns the current cached setting.
		if (data == null || data.isEmpty()) {
			return setting;
		}
		// 复制缓存
		try {
			// Edits a clone so that the live setting is untouched if a key is rejected or the save
			// fails. On failure the clone is dropped and the error is wrapped in MessageException.
			cache = (WxOpenSettingVO) setting.clone();
			Iterator<Map.Entry> it = data.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> e = it.next();
				// Only plain dotted property names reach Ognl.setValue, so a key is applied as a
				// property path and never evaluated as a general OGNL expression.
				if (!isPropertyPath(e.getKey()))
					throw new IllegalArgumentException("无效的设置属性: " + e.getKey());
				Ognl.setValue(e.getKey(), cache, e.getValue());
			}
			// On success, saveSetting replaces the cached setting with the saved object, which
			// this method then returns. If cloning is unsupported, the old setting is returned
			// unchanged.
			saveSetting(cache);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		} catch (Exception e) {
			cache = null;
			throw new MessageException(e);
		}
		return setting;
	}

	/**
	 * 判断是否为普通的属性路径（以点分隔的属性名）
	 */
	private static boolean isPropertyPath(String key) {
		if (key == null || key.length() == 0)
			return false;
		// The -1 limit keeps empty trailing segments, so "a." and "a..b" both fail the empty-part
		// check. "wx.appId" passes, while "1a", "a.class" and "a.b()" are rejected.
		String[] parts = key.split("\\.", -1);
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];
			if (part.length() == 0 || "class".equals(part) || !Character.isJavaIdentifierStart(part.charAt(0)))
				return false;
			for (int j = 1; j < part.length(); j++) {
				if (!Character.isJavaIdentifierPart(part.charAt(j)))
					return false;
			}
		}
		return true;
	}

	/**
	 * 保存 微信公众号设置
	 * 
	 * @param setting
	 * @throws MessageException
	 */
	public void saveSetting(WxOpenSettingVO setting) throws MessageException {
		if (setting != null) {
			// Refuses to save an enabled setting while no agent id is registered.
			if(setting.isEnable() && (this.license == null || StringUtils.isEmpty(this.license.getAgentId())))
				throw new MessageException("当前应用尚未注册云服务，请联系管理员");
			// Any oprStatus other than 1 is normalized to 2.
			if (setting.getOprStatus() != 1) {
				setting.setOprStatus((short) 2);
			}
			if (setting.getMClass() == null) {
				MClass mc = new MClass();
				mc.setCode("WxOpenSetting");
				setting.setMClass(mc);
			}

			List paramList = new ArrayList();
			paramList.add(new ServiceParam(setting, IBfpValueObject.class));
			// Saves through the service layer and caches the returned object. freshStatus then
			// rewrites its status add-info, and the openidList entry is cleared after the refresh.
			this.setting = (WxOpenSettingVO) InvokeCtrlService("save", paramList);
			freshStatus();
			this.setting.setAddInfo("openidList", null);
		}
	}

	/**
	 * 绑定用户
	 * 
	 * @param username
	 * @param displayname
	 * @param openid
	 */
	public boolean bindUser(String username, String displayname, String openid) throws MessageException {
		try {
			username = java.net.URLEncoder.encode(username, "utf-8");
			displayname = java.net.URLEncoder.encode(displayname, "utf-8");
			String s = HttpUtils.sendGet(wx_user_bind + "?username=" + username + "&displayname=" + displayname
					+ "&openid=" + openid + "&agentId=" + this.license.getAgentId());
			R r = null;
			if (s != null && s.trim().startsWith("{") && s.trim().endsWith("}"))
				r = Jacksons.toObj(s, R.class);
			if (r == null || r.getCode() != 0)
				throw new MessageException(r == null ? "绑定微信用户失败" : r.getMsg());
		} catch (UnsupportedEncodingException ue) {
			return false;
		} catch (BfpException e) {
			return false;
		}
		return true;
	}

	/**
	 * 解绑用户
	 * 
	 * @param username
	 * @param openid
	 */
	public boolean unbindUser(String username, String openid) throws MessageException {
		try {
			// Same request and result rules as bindUser, against the unbind endpoint and without a
			// display name.
			username = java.net.URLEncoder.encode(username, "utf-8");
			String s = HttpUtils.sendGet(wx_user_unbind + "?username=" + username + "&openid=" + openid + "&agentId="
					+ this.license.getAgentId());
			R r = null;
			if (s != null && s.trim().startsWith("{") && s.trim().endsWith("}"))
				r = Jacksons.toObj(s, R.class);
			if (r == null || r.getCode() != 0)
				throw new MessageException(r == null ? "解绑微信用户失败" : r.getMsg());
		} catch (UnsupportedEncodingException ue) {
			return false;
		} catch (BfpException e) {
			return false;
		}
		return true;
	}

	private WxOpenUserDomain getWxOpenUserDomain() {
		// Ensures a login number exists on this thread before the bean is configured with it.
		initThreadLocal();
		WxOpenUserDomain wxuserDomain = (WxOpenUserDomain) BeanFactoryUtil._singleton().getBean("wxOpenUserDomain");
		wxuserDomain.setLoginNo(ServiceContext._singleton().getLogInNo());
		return wxuserDomain;
	}

	/**
	 * 创建模板消息
	 * 
	 * @param sender
	 *            发送人
	 * @param touser
	 *            接收人
	 * @param taskName
	 *            待办内容
	 * @param taskCode
	 * @param content
	 *            其他信息
	 */
	public IMessage createTemplateMessage(UserVO sender, String touser, String taskName, String taskCode,
			String content) {
		// Delegates to the six-argument string overload with no link URL.
		return createTemplateMessage(sender, touser, taskName, taskCode, content, null);
	}

	/**
	 * 获取接收人的用户名
	 * 
	 * @param user
	 *            用户对象
	 * @return
	 */
	private String getTouser(UserVO user) {
		// The receiver is addressed by user code, which createTemplateMessage passes on as the
		// template message's openid.
		return user.getCode();
	}

	/**
	 * 创建模板消息
	 * 
	 * @param sender
	 * @param receivers
	 * @param taskName
	 * @param taskCode
	 * @param content
	 * @param url
	 * @return
	 */
	public List<IMessage> createTemplateMessage(UserVO sender, List<UserVO> receivers, String taskName, String taskCode,
			String content, String url) {
		// Returns null when disabled, and an empty list when receivers is null. Users whose code
		// is empty are skipped rather than messaged.
		if (!isEnable())
			return null;
		List<IMessage> messages = new ArrayList<IMessage>();
		for (int i = 0; receivers != null && i < receivers.size(); i++) {
			UserVO user = receivers.get(i);
			String touser = this.getTouser(user);
			if (StringUtils.isNotEmpty(touser))
				messages.add(createTemplateMessage(sender, touser, taskName, taskCode, content, url));
		}
		return messages;
	}

	/**
	 * 创建模板消息
	 * 
	 * @param sender
	 *            发送人
	 * @param touser
	 *            接收人
	 * @param taskName
	 *            待办主题
	 * @param taskCode
	 *            待办类型
	 * @param content
	 *            其他信息
	 * @param url
	 *            交互url
	 */
	public IMessage createTemplateMessage(UserVO sender, String touser, String taskName, String taskCode,
			String content, String url) {
		String time = null;
		try {
			// If formatting fails, keyword3 is sent as null.
			time = HDateTime.dateFormat(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// An empty task type becomes "系统消息". The normal template's fields are filled in insertion
		// order; for example, prefix "RIM-" gives first = "RIM-您有新的业务提醒". The cached setting field
		// is read directly, so getSetting must already have loaded it.
		taskCode = StringUtils.isEmpty(taskCode) ? "系统消息" : taskCode;
		return createTemplateMessage(sender, touser,
				getTemplateNormal(), CollectionUtils.map().put("first", setting.getPrefix() + "您有新的业务提醒")
						.put("keyword1", taskName).put("keyword2", taskCode).put("keyword3", time).put("remark", content)
						.get(),
				url);
	}

	/**
	 * 创建模板消息
	 * 
	 * @param sender
	 *            发送者
	 * @param username
	 *            接收者
	 * @param templateId
	 *            模板ID
	 * @param data
	 *            消息数据
	 * @param url
	 *            交互Url
	 * @return
	 */
	public IMessage createTemplateMessage(UserVO sender, String username, String templateId, Map<String, String> data,
			String url) {
		if (!isEnable())
			return null;
		// Returns null when disabled. The data map must not be null, and its iteration order
		// becomes the order of TemplateData entries.
		TemplateMessage tmp = new TemplateMessage();

		tmp.setOpenid(username);
		tmp.setTemplateId(templateId);
		if (StringUtils.isNotEmpty(url))
			tmp.setUrl(url);
		List datas = new ArrayList();
		Iterator it = data.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
			datas.add(new TemplateData(entry.getKey(), entry.getValue()));
		}
		tmp.setData(datas);
		return new WxTemplateMessage(sender, tmp);
	}

	/**
	 * 创建模板消息
	 * 
	 * @param sender
	 * @param staffs
	 * @param taskName
	 * @param taskCode
	 * @param content
	 * @param url
	 */
	@SuppressWarnings("unchecked")
	public List<IMessage> createTemplateMessage(UserVO sender, Collection<StaffVO> staffs, String taskName,
			String taskCode, String content, String url) {
		// Returns null when disabled or when no staff are given. Otherwise it returns a list that
		// is empty when the lookup fails or finds nothing.
		if (!isEnable())
			return null;
		if (staffs == null || staffs.isEmpty())
			return null;
		// Joins staff oids into an IN list, so "a,b" becomes ('a','b'), and matches them against
		// tuser.fstaff. Each row is a list whose first column is the user code.
		String oidstr = CollectionUtils.toString(staffs, "oid");
		String sql = "select distinct fcode from tuser where fstaff in ('" + oidstr.replace(",", "','") + "'" + ")";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List rs = null;
		try {
			rs = (List) InvokeCtrlService("findBySQL", paramList);
		} catch (MessageException e) {
			e.printStackTrace();
		}
		List<String> users = new ArrayList<String>();
		if (rs != null && !rs.isEmpty()) {
			Iterator it = rs.iterator();
			while (it.hasNext()) {
				List l = (List) it.next();
				users.add((String) l.get(0));
			}
		}

		// 为每个用户创建模板消息
		List wxList = new ArrayList();
		if (!users.isEmpty()) {
			Iterator<String> it2 = users.iterator();
			while (it2.hasNext()) {
				String username = it2.next();
				// Each user gets a separate normal-template message built by the string overload.
				WxTemplateMessage msg = (WxTemplateMessage) createTemplateMessage(sender, username, taskName, taskCode,
						content, url);
				wxList.add(msg);
			}

			return wxList;
		}

		return wxList;
	}

	/**
	 * 创建模板消息
	 * 
	 * @param sender
	 * @param user
	 * @param taskName
	 * @param taskCode
	 * @param content
	 * @param url
	 */
	public IMessage createTemplateMessage(UserVO sender, UserVO user, String taskName, String taskCode, String content,
			String url) {
		// Returns null when disabled or when user is null; otherwise it messages the user's code.
		if (!isEnable() || user == null)
			return null;
		List wxList = new ArrayList();

		return createTemplateMessage(sender, user.getCode(), taskName, taskCode, content, url);
	}

	/**
	 * 创建待办微信消息
	 * 
	 * @param mail
	 *            消息
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<IMessage> createTaskMessage(WfBizMailVO mail) {
		// Returns null when disabled. A failed participant lookup leaves users null, which yields
		// an empty list.
		if (!isEnable())
			return null;
		List<String> users = null;
		try {
			Collection<UserVO> u = getParticipators(mail);
			users = CollectionUtils.fetchValues(u, "code");
		} catch (MessageException e) {
			e.printStackTrace();
		}

		// 为每个接收人创建待办消息
		List<IMessage> wxList = new ArrayList<IMessage>();
		if (users != null && !users.isEmpty()) {
			Iterator<String> it2 = users.iterator();
			while (it2.hasNext()) {
				String username = it2.next();
				// The node name falls back from destNodeName to the destination node's name and
				// then to the activity name. A "msg_content" add-info entry overrides the subject
				// as content.
				String destNodeName = (mail.getDestNodeName() != null) ? mail.getDestNodeName()
						: (mail.getDestNode() != null) ? mail.getDestNode().getName() : mail.getActivityName();
				String content = mail.getSubject();
				if (mail.getAddInfo("msg_content") != null) {
					content = (String) mail.getAddInfo("msg_content");
				}
				String tkey = SystemParametersUtil.getInstance().getValue("tkey");
				String hostURL = ServiceContext._singleton().getHost();
				try {
					// The encoded code is reused both in the link and as the message recipient
					// below; plain ASCII codes are unchanged by encoding.
					username = java.net.URLEncoder.encode(username, "utf-8");
				} catch (UnsupportedEncodingException uee) {
					;
				}

				String url = hostURL + "/app/index.html?username=" + username + "&tkey=" + tkey + "&encoding=utf-8";
				url += "#/auditDetail?oid=" + mail.getOid();

				Map map = CollectionUtils.linkedHashMap().put("first", setting.getPrefix() + "您有新的待办事项。")
						.put("keyword1", content)
						.put("keyword2", mail.getCreator() == null ? "" : mail.getCreator().getName())
						.put("keyword3", destNodeName).put("remark", "请及时处理。").get();

				WxTemplateMessage msg = (WxTemplateMessage) createTemplateMessage(mail.getCreator(), username,
						getTemplateTask(), map, url);
				// The mail oid becomes the session id that sendMessage returns. The attached mail
				// sends saveMessage down its workflow-logging branch.
				msg.setSessionID(mail.getOid());
				msg.setMailVO(mail);
				wxList.add(msg);
			}
		}
		return wxList;
	}

	/**
	 * 工作日志微信消息
	 * 
	 * @param sender
	 *            发送人
	 * @param users
	 *            接收人
	 * @param title
	 *            日志标题
	 * @param creator
	 *            创建人
	 * @param createDate
	 *            创建日期
	 * @param content
	 *            内容
	 */
	@SuppressWarnings("unchecked")
	public List<IMessage> createWorklogMessage(UserVO sender, Collection<UserVO> users, String title, String creator,
			String createDate, String content) {
		// Returns null when disabled or when no users are given. The users' oids are matched
		// against tuser.fstaff, as for staff in the staff overload.
		if (!isEnable())
			return null;
		if (users == null || users.isEmpty())
			return null;
		String oidstr = CollectionUtils.toString(users, "oid");
		String sql = "select distinct fcode from tuser where fstaff in ('" + oidstr.replace(",", "','") + "')";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List rs = null;
		try {
			rs = (List) InvokeCtrlService("findBySQL", paramList);
		} catch (MessageException e) {
			e.printStackTrace();
		}
		List<String> usernames = new ArrayList<String>();
		if (rs != null && !rs.isEmpty()) {
			Iterator it = rs.iterator();
			while (it.hasNext()) {
				List l = (List) it.next();
				usernames.add((String) l.get(0));
			}
		}

		// 为每个用户创建模板消息
		List wxList = new ArrayList();
		if (!usernames.isEmpty()) {
			// One data map is built and shared by every worklog message in this batch.
			Map map = CollectionUtils.linkedHashMap().put("first", setting.getPrefix() + title).put("keyword1", creator)
					.put("keyword2", createDate).put("remark", content).get();

			Iterator<String> it2 = usernames.iterator();
			while (it2.hasNext()) {
				String username = it2.next();
				WxTemplateMessage msg = (WxTemplateMessage) createTemplateMessage(sender, username,
						getTemplateWorklog(), map, null);
				wxList.add(msg);
			}
		}
		return wxList;
	}

	/**
	 * 获取邮件、待办事项的接收人集合
	 * 
	 * @param mail
	 *            消息对象
	 * @return Collection<UserVO> 接收人集合
	 * @throws MessageException
	 */
	private Collection<UserVO> getParticipators(WfBizMailVO mail) throws MessageException {
		// Participants of type 1 are roles expanded through findUserByRoleOid, and all other types
		// are used as users directly. The result is deduplicated with CollectionUtils.unique and
		// is empty when the mail has no participants.
		Collection<UserVO> users = new ArrayList<UserVO>();
		if (mail.getMailParticipators() != null) {
			Iterator it = mail.getMailParticipators().iterator();
			while (it.hasNext()) {
				WfMailParticipatorVO p = (WfMailParticipatorVO) it.next();
				if (p.getType() == 1) {
					RoleVO role = (RoleVO) p.getWfMailParticipator();
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(new Object[] { role.getOid() }, Object[].class));
					List<UserVO> list = (List<UserVO>) InvokeCtrlService("findUserByRoleOid", paramList);
					if (list != null)
						users.addAll(list);
				} else {
					UserVO uservo = (UserVO) p.getWfMailParticipator();
					users.add(uservo);
				}
			}
			// 去除重复对象
			CollectionUtils.unique(users);
			return users;
		}
		return users;
	}

	/** 调用器 */
	private ServiceInvoker seriviceInvoker = new ServiceInvoker();

	/**
	 * 调用方法或服务
	 * 
	 * @param activityCode
	 * @param serviceCode
	 * @param paramList
	 * @return
	 * @throws MessageException
	 */
	public Object InvokeCtrlService(String activityCode, String serviceCode, List paramList) throws MessageException {
		// Any BfpException from the invoker is rethrown wrapped as MessageException.
		try {
			// 实现 ServiceContext._singleton().getLogInNo() 获取不到的情况，初始化当前线程需要的线程变量
			initThreadLocal();
			return seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);
		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}

	public Object InvokeCtrlService(String serviceCode, List paramList) throws MessageException {
		// Runs the service under the "Virtual_WxOpenSetting" activity.
		return InvokeCtrlService("Virtual_WxOpenSetting", serviceCode, paramList);
	}

	@Override
	protected String sendMessage(IMessage message) throws MessageException {
		WxTemplateMessage msg = (WxTemplateMessage) message;
		try {
			Jacksons jackson = Jacksons.instanceSimple();
			// Posts to the send endpoint for this agent, adding "/<username>" when the message
			// carries one. The template message is converted to a LinkedHashMap first for the JSON
			// body.
			String url = this.wx_send + "/" + this.license.getAgentId();
			if (StringUtils.isNotEmpty(msg.getUsername())) {
				url += "/" + msg.getUsername();
			}
			String s = HttpUtils.sendPost(url,
					jackson.Obj2Obj(msg.getTemplateMessage(), java.util.LinkedHashMap.class));
			// A missing, non-JSON or non-zero reply is an error. Every exception is rethrown as a
			// new MessageException that keeps only the message text.
			R r = null;
			if (s != null && s.trim().startsWith("{") && s.trim().endsWith("}"))
				r = Jacksons.toObj(s, R.class);
			if (r == null || r.getCode() != 0)
				throw new MessageException(r == null ? "发送微信业务通知失败" : r.getMsg());
		} catch (Exception ue) {
			throw new MessageException(ue.getMessage());
		}
		return msg.getSessionID();
	}

	@Override
	public Object send(IMessage message) throws MessageException {
		// Queues the message and returns the same object instead of a delivery result.
		sendAsyn(message);
		return message;
	}

	@Override
	public void sendAsyn(IMessage message) throws MessageException {

		// Disabled engines and status codes 1, 8 or 9 drop the message silently rather than
		// raising an error.
		if (!isEnable())
			return;
		if (!isValid())
			return ;
		super.sendAsyn(message);
	}

	@SuppressWarnings("unchecked")
	@Override
	public IMessage saveMessage(IMessage message) throws MessageException {
		WxTemplateMessage om = (WxTemplateMessage) message;

		// Messages with a workflow mail are logged with the mail's creator, status, metadata class
		// and subject. The activity comes from the destination node only when that node is a
		// WfProcessor.
		if (om.getMailVO() != null) {
			List paramList = new ArrayList();
			String method = "weixinopen_TemplateMessage";

			// 获取登录人ID
			String loginNo = ServiceContext._singleton().getLogInNo();
			MActivity ma = (om.getMailVO().getDestNode() != null
					&& (Object) om.getMailVO().getDestNode() instanceof WfProcessor) ? ((WfProcessor) (Object)
							om.getMailVO().getDestNode()).getActivity() : null;
			// 获取参数
			Map info = CollectionUtils.linkedHashMap().put("oid", om.getSessionID())
					.put("status", om.getMailVO().getStatus())
					.put("url", (om.getTemplateMessage() == null) ? null : om.getTemplateMessage().getUrl()).get();
			// 记录日志
			paramList.add(new ServiceParam(om.getMailVO().getCreator(), UserVO.class));
			paramList.add(new ServiceParam(ma, MActivity.class));
			paramList.add(new ServiceParam(method, String.class));
			paramList.add(new ServiceParam(om.getMailVO().getMetaClass(), MClass.class));
			paramList.add(new ServiceParam(info, Map.class));
			paramList.add(new ServiceParam(ServiceContext._singleton().getFromIP(loginNo), String.class));
			paramList.add(new ServiceParam(ServiceContext._singleton().getFromHost(loginNo), String.class));
			paramList.add(new ServiceParam(om.getMailVO().getSubject(), String.class));
			InvokeCtrlService("logMethodInvoke", paramList);

			message.setPersistence(true);
		} else {
			// Messages without mail are logged under their sender with status 3, no activity or
			// class, and the template data as JSON content.
			List paramList = new ArrayList();
			String method = "weixinopen_TemplateMessage";

			// 获取登录人ID
			String loginNo = ServiceContext._singleton().getLogInNo();
			// 获取参数
			Map info = CollectionUtils.linkedHashMap().put("oid", om.getSessionID()).put("status", 3)
					.put("url", (om.getTemplateMessage() == null) ? null : om.getTemplateMessage().getUrl()).get();
			List data = (om.getTemplateMessage() == null) ? null : om.getTemplateMessage().getData();
			String content = data == null ? null : Jacksons.toJson(data);
			// 记录日志
			paramList.add(new ServiceParam(om.getSender(), UserVO.class));
			paramList.add(new ServiceParam(null, MActivity.class));
			paramList.add(new ServiceParam(method, String.class));
			paramList.add(new ServiceParam(null, MClass.class));
			paramList.add(new ServiceParam(info, Map.class));
			paramList.add(new ServiceParam(ServiceContext._singleton().getFromIP(loginNo), String.class));
			paramList.add(new ServiceParam(ServiceContext._singleton().getFromHost(loginNo), String.class));
			paramList.add(new ServiceParam(content, String.class));
			InvokeCtrlService("logMethodInvoke", paramList);

			message.setPersistence(true);
		}
		return message;
	}

	@Override
	public void removeMessage(IMessage message) throws MessageException {
	}

	@Override
	public IMessage receive(IMessage dest) throws MessageException {
		return null;
	}

	@Override
	public IMessage receive(IMessage dest, long timeout) throws MessageException {
		return null;
	}

	@Override
	public void receiveAsyn(IMessageListener listener) throws MessageException {

	}

	@Override
	public void closeReceiver() {

	}

	/**
	 * 初始化当前线程需要的线程变量
	 */
	public void initThreadLocal() {
		// Threads without a login number, such as background senders, get "admin:WeixinOpenEngine"
		// and a synthetic admin user. Service calls after this point then find a current user.
		String logInNo = ServiceContext._singleton().getLogInNo();
		if (logInNo == null) {
			logInNo = "admin:WeixinOpenEngine";
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			user.setCode("admin");
			user.setName("admin");
			ServiceContext._singleton().setLogInNo(logInNo);
			ServiceContext._singleton().setUser(logInNo, user);
		}
	}

	@Override
	public void checkMessageClass(Object message) throws MessageException {
		// Only WxTemplateMessage instances are accepted by this engine.
		if (!(message instanceof WxTemplateMessage))
			throw new MessageException("消息接口类型不匹配");
	}

	@Override
	public void checkListenerClass(Object listener) throws MessageException {
		// Always throws, because this engine has no receive side.
		throw new MessageException("微信消息引擎不支持异步监听");
	}

}
