/*
 * Adapts the workflow audit screen for parallel audit. getMActivity makes sure the activity
 * carries the WfAudit class, fetched through the getClassAllByCode service and cloned. When a
 * MClassCode parameter names a class other than the cached one, it also builds a separate audit
 * activity for that class in a per-login WfAudit context. auditDetail puts a single submit action
 * and agree/disagree choices on the page. parseMntInfo appends a hidden mail_oid field carrying
 * the escaped oid request parameter.
 */
package org.evlaren.web.main.component;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.web.main.AuditMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.Node;

/**
 * <b>ParallelAuditMain</b>
 * 
 * 工作流中并行审核。
 * 
 */
@SuppressWarnings("serial")
public class ParallelAuditMain extends AuditMain implements IParallelAuditMain {
	
	/**
	 * 获取控件的MActivity. (Bfp)
	 * 
	 * @return 虚拟业务工作MActivity
	 */
	public MActivity getMActivity() {
		MActivity activity = super.getMActivity();
		// The service is queried again whenever the activity's class is missing or is not WfAudit.
		// An exception from the lookup is ignored, and the activity is still stored, just without
		// that class.
		if ((activity == null) || (activity.getMClass() == null) || !activity.getMClass().getCode().equals("WfAudit")) {
			@SuppressWarnings("unchecked")
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			// The service takes the login number and then the class code, in that order.
			ServiceParam param = new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam("WfAudit");
			param.setParamType(String.class);
			paramList.add(param);
			try {
				MClass clazz = (MClass) this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
				if (clazz != null) {
					activity.setMClass((MClass) clazz.clone());
				}
			} catch (Exception e) {}
			this.getBfpActivityContext().put("activity", activity);// 用这个context将虚拟MActivity保存起来。
		}
		String mClassCode = this.getParameter("MClassCode");
		MActivity mActivity = (MActivity) this.getWfAuditActivityContext().get("activity");
		// A new audit activity is built only when MClassCode is given and the cached one is
		// missing or belongs to another class, so repeated calls for the same class reuse it.
		if (mClassCode != null
				&& (mActivity == null || mActivity.getMClass() == null || !mActivity.getMClass().getCode()
						.equals(mClassCode))) {
			MActivity auditActivity = new MActivity();
			// The audit activity shares its code with the main activity but carries the requested
			// class.
			auditActivity.setCode(activity != null ? activity.getCode() : null);
			@SuppressWarnings("unchecked")
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(mClassCode);
			param.setParamType(String.class);
			paramList.add(param);
			try {
				MClass clazz = (MClass) this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
				if (clazz != null) {
					auditActivity.setMClass((MClass) clazz.clone());
				}
			} catch (Exception e) {}
			getWfAuditActivityContext().put("activity", auditActivity);
		}
		return activity;
	}
	
	/**
	 * 获取工作流实例对应的上下文.(Bfp)
	 * 
	 * @return 工作流实例对应的上下文
	 */
	public IBfpActivityContext getWfAuditActivityContext() {
		// Kept apart from the main activity context, keyed by login number plus WfAudit, and
		// created on first access.
		IBfpActivityContext context = getBfpMainContext().getContext(getLoginNo() + "WfAudit");
		if (context == null) {
			context = new BfpActivityContext();
			getBfpMainContext().setContext(getLoginNo() + "WfAudit", context);
		}
		return context;
	}
	
	/**
	 * 审核当前任务. (Bfp)
	 */
	public void auditDetail() throws BfpException {
		super.auditDetail();
		// auditSubmit is registered as enabled and is also published as the only entry in
		// actionList, with permission granted.
		this.enrollActionStatus("auditSubmit", true, true);// 注册新的提交按钮。
		
		List actionList = new ArrayList();
		MActivityAction activityAction = new MActivityAction();
		MAction action = new MAction();
		action.setCode("auditSubmit");
		action.setName("提交");
		activityAction.setMAction(action);
		activityAction.setPermission(true);
		actionList.add(activityAction);
		this.addInitData("actionList", actionList);
		
		List result = new ArrayList();
		// The result choices are 1 for agree and 2 for disagree.
		result.add(new Node("1", "同意"));
		result.add(new Node("2", "不同意"));
		this.addInitData("result", result);
	}
	
	/**
	 * 不做数据初始化.
	 * 
	 * @throws BfpException
	 */
	public void initialData() throws BfpException {}
	
	/**
	 * 是否自动填充单据号
	 * 
	 * 
	 */
	public boolean isAutoGenVoucherID() {
		// Always true, so voucher numbers are filled in automatically for this screen.
		return true;
	}
	
	/**
	 * 转换页面模板上的信息.
	 * 
	 * @throws BfpException
	 */
	public void parseMntInfo() throws BfpException {
		super.parseMntInfo();
		// The hidden field is appended to the information text the superclass prepared.
		String info = (String) findValue("information");
		info += "<input type='hidden' name='mail_oid' value='" + escapeAttribute(this.getParameter("oid")) + "'>";
		this.addInitData("information", info);
	}
	
	/**
	 * Replaces the five HTML-special characters with entities, so the oid stays inside the
	 * single-quoted value attribute; for example, a'b becomes a&#39;b. A null value returns null,
	 * which string concatenation writes as the text null.
	 */
	private static String escapeAttribute(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&':
					sb.append("&amp;");
					break;
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '"':
					sb.append("&quot;");
					break;
				case '\'':
					sb.append("&#39;");
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}
}
