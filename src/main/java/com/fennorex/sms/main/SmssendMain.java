/*
 * Backs the SMS sending screen. initial and create load the SMS templates from BFP_Console into
 * dropdown nodes keyed by template oid, and keep the template objects in the activity context,
 * where templateMessage searches them to return a template's text. send builds a different
 * dropdown whose node values are the template text itself, and fills a greeting that names the
 * user's department. startSend checks the phone number and message before passing them to
 * MessageCenter.
 */
package com.fennorex.sms.main;

import com.fennorex.sms.vo.SmsSendQueueVO;
import com.fennorex.sms.vo.SmsTemplateVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class SmssendMain extends GeneralBasicDataMain implements ISmssendMain {
	/**
	 * Init-data key for the dropdown built by send. create and initial use the same string as an
	 * activity-context key for their own node list.
	 */
	private static final String SMSTEMPLATELIST = "smsTemplateList";
	private static final String SMSTEMPLATEOBJECTLIST = "smsTemplateObjectList";

	@Override
	public void send() throws BfpException {
		// Templates come from the allSmsTemplateList cache and are fetched on first use.
		List smsTemplateList = getAllSmsTemplateList();
		List resultList = new ArrayList();
		// The first node, with value -1, is a prompt meaning no template is chosen.
		resultList.add(new Node("-1", "选择短信模版……"));
		if (smsTemplateList != null && smsTemplateList.size() > 0) {
			for (int i = 0; i < smsTemplateList.size(); i++) {
				SmsTemplateVO vo = (SmsTemplateVO) smsTemplateList.get(i);
				// The node value is the template remark, which holds its text, and the label is
				// its name. The nodes built by create carry the oid instead.
				resultList.add(new Node(vo.getRemark(), vo.getName()));
			}
		}
		addInitData(SMSTEMPLATELIST, resultList);
		String prefix = "";
		// When the staff record is not a StaffVO, prefix stays empty.
		if (getUser().getStaff() instanceof StaffVO) {
			// A staff member without a department gives an empty prefix, so the greeting shows
			// empty parentheses.
			prefix = getUser().getStaff().getDepartment() == null ? "" : getUser().getStaff().getDepartment().getName();
		}
		addInitData("msg", "航站楼管理部(" + prefix + ")提示您：");
	}

	/*
	 * 获得所有的短信模板
	 */
	private List getAllSmsTemplateList() throws BfpException {
		List allSmsTemplateList = (List) getBfpActivityContext().get("allSmsTemplateList");
		if (allSmsTemplateList == null || allSmsTemplateList.size() <= 0) {
			// 定义参数
			List paramList = new ParamList();
			// 生成参数
			ServiceParam param = new ServiceParam();
			// 根据不同的 ValueObject 生成不同的 VO 参数
			param.setParam(new SmsTemplateVO().getMClassValueObjectCode());
			// 根据不同的 ValueObject 生成不同的 VO 参数
			param.setParamType(String.class);
			// 加入参数列表
			paramList.add(param);

			// 生成参数
			param = new ServiceParam();
			// 根据不同的 Param 生成不同的 Param 参数
			param.setParam(new Short((short) 3));
			// 根据不同的 Param 生成不同的 Param 参数
			param.setParamType(short.class);
			// 加入参数列表
			paramList.add(param);

			// 根据不同的调用方法，指定调用的方法名称
			allSmsTemplateList = (List) getServiceInvoker().servcieInvoker("BFP_Console", "findAll", paramList);
			// When no templates exist, null is returned and nothing is cached, so send shows only
			// the prompt node.
			if (allSmsTemplateList == null || allSmsTemplateList.size() <= 0) {
				return null;
			} else {
				getBfpActivityContext().put("allSmsTemplateList", allSmsTemplateList);
			}
		}
		return allSmsTemplateList;

	}
	
	/*下面是发送短信的功能*/
	public void startSend() throws BfpException{
		setUiEvent(true);
		// Either parameter missing or blank raises a BfpException with a user-facing message
		// before anything is sent.
		String phoneno = getParameter("model.oprValueObject.phoneno");
		if (phoneno == null ||phoneno.trim().equals("")) {
			throw new BfpException("手机号必须输入！");
		}
		String msg = getParameter("model.msg");
		if (msg == null ||msg.trim().equals("")) {
			throw new BfpException("短信内容必须输入！");
		}
		// MessageCenter.sendSms takes the message first and the phone number second. returnValue
		// true is set only when this call returns without throwing.
		MessageCenter.sendSms(msg, phoneno);
		addInitData("returnValue", "true");
	}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		// The PromptQuerySchemeCompanyCondition flag is put into the activity context before the
		// base query runs, so it is present while that query is built.
		getBfpActivityContext().put("PromptQuerySchemeCompanyCondition", Boolean.TRUE);
		return super.find(queryScheme);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// send and startSend are handled here, and all other codes go to the base class.
		if (action.getCode().equals("send")) {
			send();
		} else if (action.getCode().equals("startSend")) {
			startSend();
		} else {
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Only send has its own result name; startSend falls through to the base result.
		if (action.getCode().equals("send")) {
			return "send";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void create() throws BfpException {
		// The base create runs first so that getValueObject returns the new record. The cast
		// requires that record to be a SmsSendQueueVO.
		super.create();
		//消息创建时获取传入的电话号码，并赋值
		if (getParameter("phoneno") != null) {
			String phoneno = getParameter("phoneno");
			SmsSendQueueVO vo = (SmsSendQueueVO)getValueObject();
			vo.setPhoneno(phoneno);
		}
		
		
		// 创建时要查询短信模板
		List smsTemplateList = new ArrayList();
		// Reuses the node list cached by initial or an earlier create. Otherwise it fetches the
		// templates and caches both the nodes and the template objects.
		if (getBfpActivityContext().get("smsTemplateList")!=null) {
		    smsTemplateList = (List)getBfpActivityContext().get("smsTemplateList");
		}else {
			final List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(new SmsTemplateVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			// 加入参数列表
			paramList.add(param);
			// 生成参数
			param = new ServiceParam();
			// 根据不同的 Param 生成不同的 Param 参数
			param.setParam(new Short((short) 3));
			// 根据不同的 Param 生成不同的 Param 参数
			param.setParamType(short.class);
			// 加入参数列表
			paramList.add(param);

			final List<SmsTemplateVO> tempList = (List<SmsTemplateVO>) getServiceInvoker().servcieInvoker("BFP_Console", "findAll", paramList);
			// The none node is a prompt placed first; a null service answer leaves it as the only
			// node.
			smsTemplateList.add(new Node("none", "选模版"));
			if (tempList != null) {
				for (SmsTemplateVO smstemplate : tempList) {
					smsTemplateList.add(new Node(smstemplate.getOid(), smstemplate.getName()));
				}
			}
			getBfpActivityContext().put("smsTemplateList", smsTemplateList);
			getBfpActivityContext().put("smsTemplateObjectList", tempList);
		}
		addInitData("smsTemplateList", smsTemplateList);
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
		//查询短信模板
		final List paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(new SmsTemplateVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		// 加入参数列表
		paramList.add(param);
		// 生成参数
		param = new ServiceParam();
		// 根据不同的 Param 生成不同的 Param 参数
		param.setParam(new Short((short) 3));
		// 根据不同的 Param 生成不同的 Param 参数
		param.setParamType(short.class);
		// 加入参数列表
		paramList.add(param);
		
		final List<SmsTemplateVO> tempList = (List<SmsTemplateVO>) getServiceInvoker().servcieInvoker("BFP_Console", "findAll", paramList);
		List  smsTemplateList = new ArrayList();
		smsTemplateList.add(new Node("none", "选模版"));
		if (tempList != null) {
			for (SmsTemplateVO smstemplate : tempList) {
				smsTemplateList.add(new Node(smstemplate.getOid(), smstemplate.getName()));
			}
		}
		getBfpActivityContext().put("smsTemplateList", smsTemplateList);
		getBfpActivityContext().put("smsTemplateObjectList", tempList);
	}
	
	
	/**
	 * Answers an ajax request with the remark of the template whose oid equals templateOid. A
	 * blank oid or no match returns the no-content text instead.
	 */
	public void templateMessage(){
		//ajax操作，根据访问短信的oid返回内容
		try {
			setUiEvent(true);
			String templateOid = getParameter("templateOid");
			if (templateOid == null||"".equals(templateOid.trim())) {
				addInitData("returnValue", "无内容！");
				return;
			}
			// Reads the template objects cached by initial or create. If none are cached, the loop
			// throws, and the catch below sends the error text.
			List<SmsTemplateVO> tmpList = (List<SmsTemplateVO>)getBfpActivityContext().get("smsTemplateObjectList");
			for (SmsTemplateVO template : tmpList) {
				if (templateOid.equals(template.getOid())) {
					addInitData("returnValue", template.getRemark());
					return;
				}
			}
			addInitData("returnValue", "无内容！");
		} catch (Exception e) {
			addInitData("returnValue", "出错啦！");
		}
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		String component = getParameter("component");
		// For the staffs prompt, a custom where fragment limits results to staff whose cellphone
		// is neither null nor empty. The fragment begins with and, so it extends an existing
		// condition.
		if("staffs".equals(component)){
			String where = " and StaffVO.cellphone is not null and StaffVO.cellphone!='' ";
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}
	}
	

}
