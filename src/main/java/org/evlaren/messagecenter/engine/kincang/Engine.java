/*
 * Sends a sales-opportunity customer record to an external web service as one JSON string, and
 * reports failure as a returned message instead of throwing. send reads fixed property paths from
 * the message's value object through getProperty and presets a fixed set of survey keys to blanks.
 * It then overwrites those keys with answers from the latest questionnaire result, read through a
 * lazily cached DAO, and takes payment from an attached payment-mode object. setArgs or setOwner
 * supply the configuration: a non-null "url" enables the engine, and the web-service proxy is
 * built from it on the first send.
 */
package org.evlaren.messagecenter.engine.kincang;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nc.itf.oa.oawebservices.IOawebservice.IOawebservicePortTypeProxy;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.domain.ServiceInvoker;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.engine.customer.CustomerMessage;
import org.evlaren.messagecenter.engine.customer.ICustomerEngine;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.system.user.vo.UserVO;

public class Engine extends MessageEngine implements ICustomerEngine {

	/**
	 * Parses rs as a map. Code 0 returns quietly. Code 1 with isBreak throws with the remote
	 * "msg". Any other code, or a null rs, throws a generic message only when isBreak is true.
	 */
	private void doResult(String msg, String rs, boolean isBreak) throws MessageException {
		if (rs != null) {
			Map map = Jacksons.toMap(rs);
			// The "code" entry must hold an Integer, and a missing one fails on unboxing.
			int status = (Integer) map.get("code");
			if (status == 0)
				return;
			else if (status == 1 && isBreak)
				throw new MessageException("向外部系统" + msg + "失败:" + (String) map.get("msg"));
		}
		if (isBreak)
			throw new MessageException("向外部系统" + msg + "失败");

	}

	private static IBfpDao bfpDao;

	/**
	 * The DAO is static, so it is fetched once with whatever login number is current at the first
	 * call, and every engine instance reuses it afterwards.
	 */
	public static IBfpDao getBfpDao() {
		if (bfpDao == null) {
			bfpDao = (IBfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", ServiceContext._singleton().getLogInNo());
		}
		return bfpDao;
	}

	@Override
	public Object send(IMessage message) throws MessageException {
		if (!isEnable())
			return null;
		String res = null;
		try {
			CustomerMessage customerMessage = (CustomerMessage) message;
			IBfpValueObject saleOpporunity = (IBfpValueObject) customerMessage.getInfo();
			JSONObject json = new JSONObject();

			// codes and cs are parallel arrays of eleven entries each: codes[i] is the JSON key
			// filled from the property path cs[i].
			String codes[] = new String[] { "pk_org", "name", "phone", "sex", "pk_region",
					"creator", "idtype", "idcard", "phone1", "idealevel",
					"custtype" };// 客户标签
			// Each dot-separated segment is evaluated as OGNL, so "sex-1" yields the customer's
			// sex property minus one.
			String cs[] = new String[] { "project.code", "customer.name", "customer.officeTel", "customer.sex-1", "customer.address", "sales.code", "customer.certificateType.code", "customer.certificateID", "customer.spareTel", "opporunityLevel.code", "customer.customerCategory.code" };
			for (int i = 0; i < codes.length; i++) {
				Object val = getProperty(cs[i], saleOpporunity);
				json.put(codes[i], val == null ? "" : val.toString());
			}
			// These 29 keys are always present in the payload as blanks, and the questionnaire
			// loop below may overwrite them.
			String css[] = new String[] { "customeraccess", "livearea", "livesmallarea", "workunit", "workarea", "abovetime", "decisioner", "population", "custerage", "childage", "demandprod", "demandarea", "estiprice", "customercomm", "gardenneed", "transres", "recomhouse", "comproduct", "payment", "productpoint", "productvalue", "nexttime", "attentionwx", "carinfor", "custpoint", "industry", "purpose", "decoration", "issale" };
			for (int i = 0; i < css.length; i++) {
				json.put(css[i], "");
			}
			// Reads the answer lines of the single most recent questionnaire result for this
			// opportunity, keyed by question title and limited to titles containing a letter a-z.
			// If a question has any text-flagged answer, the typed text is used, falling back to
			// the answer name; otherwise the answer code is used.
			String sql = "select q.fquestionTitle questionCode,(case when (select count(foid) from TQUESTIONNAIREANSWER where fparent=q.foid and ftextAnswer=1)>0 then ISNULL(qrl.fanswerText,qa.fname) else qa.fcode end) answer from TQuestionnaireResultLine qrl LEFT JOIN tQuestionnaireLine q on q.foid=qrl.fquestion LEFT JOIN TQUESTIONNAIREANSWER qa on qrl.fanswer=qa.foid where qrl.fparent in (select top 1 foid from TQuestionnaireResult where FANSWERSALEOPPORUNITY='" + saleOpporunity.getOid() + "' ORDER BY fCreateTime desc) " + "and q.fquestionTitle like '%[a-z]%'" + "ORDER BY fquestion ";
			List lists = getBfpDao().findBySQL(sql, true);
			for (Iterator it = lists.iterator(); it.hasNext();) {
				Map item = (Map) it.next();
				String answer = (String) item.get("answer");
				// Null answers keep the preset blank. Rows come ordered by question, so a later
				// row with the same title overwrites an earlier one.
				if (answer != null) {
					json.put(item.get("questionCode"), answer);
				}
			}
			// 付款方式取其remark
			IBfpValueObject paymentMode = (IBfpValueObject) saleOpporunity.getAddInfo("paymentMode");
			if (paymentMode != null) {
				// Removing the entry mutates the caller's value object. The remark then overrides
				// any questionnaire value for payment.
				saleOpporunity.getAddInfo().remove("paymentMode");
				Object remark = getProperty("remark", paymentMode);
				if (remark != null) {
					json.put("payment", remark);
				}
			}
			System.out.println("客户抛转数据:" + json.toString());
			String result = getPort().housecomInterface(json.toString());
			System.out.println("客户抛转结果:" + result);
			JSONObject rs = JSONObject.fromObject(result);
			// A failure text is returned only when success equals the string "false"; otherwise
			// res stays null, which callers receive as success.
			if ("false".equals(rs.get("success"))) {
				res = "客户抛转失败:" + result;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Every exception, including a message that is not a CustomerMessage, is turned into
			// this returned text.
			res = "客户抛转接口出现异常:" + e.getMessage() + ",请联系管理员!";
		}
		return res;
	}

	/**
	 * Walks the path one segment at a time, for example "project.code" reads project and then its
	 * code. Any error yields null, and an OGNL error is logged with the current object's class and
	 * the full path.
	 */
	protected Object getProperty(String srcProperty, Object srcVO) {
		Object srcp = null;
		String srcPropertys[] = srcProperty.split("\\.");
		try {
			for (String part : srcPropertys)
				srcVO = Ognl.getValue(part, srcVO);
			srcp = srcVO;
		} catch (OgnlException e) {
			if (srcVO != null) {
				System.out.println(this.getClass().getName() + "中getProperty方法出现异常-->" + srcVO.getClass().getName() + "--" + srcProperty);
			}
		} catch (Throwable t) {
		}
		return srcp;
	}

	@Override
	public void sendAsyn(IMessage message) throws MessageException {
		super.sendAsyn(message);
	}

	public String sendMessage(IMessage message) throws MessageException {
		return null;
	}

	/**
	 * The proxy is created once per instance, so changing url afterwards does not affect it.
	 */
	private IOawebservicePortTypeProxy getPort() {
		if (service == null)
			service = new IOawebservicePortTypeProxy(url);
		return service;
	}

	private IOawebservicePortTypeProxy service = null;

	/**
	 * Without a url, send returns null and never contacts the service.
	 */
	public boolean isEnable() {
		if (url != null)
			return true;
		return false;
	}

	private String url = null;

	private String sysname = "RIM";

	private List services = null;

	private Map<String, String> args = null;

	private ICustomerEngine owner = null;

	/**
	 * The owner's args are copied only when this engine has none, so the owner must be non-null in
	 * that case.
	 */
	public void setOwner(ICustomerEngine owner) {
		this.owner = owner;
		if (this.getArgs() == null)
			this.setArgs(this.owner.getArgs());
	}

	/**
	 * args must be non-null. sysname keeps "RIM" when absent, and services "a,b" becomes [a, b]
	 * but is left unchanged when empty.
	 */
	public void setArgs(Map<String, String> args) {
		this.args = args;
		this.url = args.get("url");
		this.sysname = args.get("sysname") == null ? this.sysname : args.get("sysname");
		if (!StringUtils.isEmpty(args.get("services")))
			this.services = Arrays.asList(args.get("services").split(","));
	}

	@Override
	public Map<String, String> getArgs() {
		return args;
	}

	public IMessage saveMessage(IMessage message) throws MessageException {
		return message;
	}

	public void removeMessage(IMessage message) throws MessageException {
		// Only reads the persistence flag and discards it; nothing is removed.
		message.isPersistence();
		return;
	}

	public IMessage receive(IMessage dest) throws MessageException {
		return null;
	}

	public IMessage receive(IMessage dest, long timeout) throws MessageException {
		return null;
	}

	public void receiveAsyn(IMessageListener listener) throws MessageException {
	}

	public void closeReceiver() {
	}

	public void checkMessageClass(Object message) throws MessageException {
		if (!(message instanceof org.evlaren.messagecenter.engine.IMessage))
			throw new MessageException("\u6D88\u606F\u63A5\u53E3\u7C7B\u578B\u4E0D\u5339\u914D");
		else
			return;
	}

	public void checkListenerClass(Object listener) throws MessageException {
		// Every listener is rejected.
		throw new MessageException("\u6D88\u606F\u96C6\u6210\u4E0D\u652F\u6301\u5F02\u6B65\u76D1\u542C");
	}

	private ServiceInvoker seriviceInvoker = new ServiceInvoker();

	public Object InvokeCtrlService(String serviceCode, List paramList) throws MessageException {
		return InvokeCtrlService(null, serviceCode, paramList);
	}

	/**
	 * BfpException is wrapped so callers see only MessageException; the shorter overload passes a
	 * null activity code.
	 */
	public Object InvokeCtrlService(String activityCode, String serviceCode, List paramList) throws MessageException {
		try {
			return seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);
		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}
	
	/**
	 * Acts only when no login number is set, installing a fixed admin user under
	 * "admin:kincangMessage". Calling it before the first getBfpDao makes the cached DAO use that
	 * login.
	 */
	public void initThreadLocal() {
		String logInNo = ServiceContext._singleton().getLogInNo();
		if (logInNo == null) {
			//定义客户抛转默认用户kincangMessage
			logInNo = "admin" + ':' + "kincangMessage";
			// 定义用户
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			user.setCode("admin");
			user.setName("admin");
			// 定义上下文
			ServiceContext._singleton().setLogInNo(logInNo);
			ServiceContext._singleton().setUser(logInNo, user);
		}
	}
}
