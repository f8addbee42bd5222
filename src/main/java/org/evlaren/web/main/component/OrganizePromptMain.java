/*
 * Configures the organization and staff prompt. initial turns request parameters into init data
 * and prompt settings. execAction and getExecActionResult handle the initial and searchData
 * actions themselves and pass every other action to the superclass. State is kept in an activity
 * context stored in the main context under login number plus OrganizationMnt, created on first
 * use. getMActivity falls back to a new activity coded OrganizationMnt when none is stored there.
 */
package org.evlaren.web.main.component;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;

/**
 * <b>OrganizePromptMain</b>
 * 
 * 组织人员引导主控件。
 * 
 */
@SuppressWarnings("serial")
public class OrganizePromptMain extends OrgPromptMain {
	
	/*
	 * 执行某个Action.
	 * 
	 * @see
	 * org.evlaren.web.main.BfpMainSupport#execAction(org.evlaren.metadata.core.MAction)
	 */
	public void execAction(MAction action) throws BfpException {
		// Both dispatch methods set main to OrganizePrompt before branching, so every action
		// carries it.
		addInitData("main", "OrganizePrompt");
		if ("initial".equals(action.getCode())) {// 初始化系统
			initial();
		} else if ("searchData".equals(action.getCode())) {// 查询数据
			searchData();
		} else {
			super.execAction(action);
		}
	}
	
	/**
	 * 从指定的Action中获取执行该Action后结果.
	 * 
	 * @param action
	 *            Action
	 * @return 返回执行后的结果.
	 */
	public String getExecActionResult(MAction action) {
		addInitData("main", "OrganizePrompt");
		String result = null;
		if ("initial".equals(action.getCode())) {
			result = "mainInitial";
		} else if ("searchData".equals(action.getCode())) {
			// searchData renders the view named like the interface constant ORGUNITTABLELIST.
			return "OrgUnitTableList";
		} else {
			result = super.getExecActionResult(action);
		}
		return result;
	}
	
	/**
	 * 初始化系统.
	 * 
	 * @throws BfpException
	 *             业务异常.
	 */
	public void initial() throws BfpException {
		String type = getParameter("type");
		// A missing type defaults to 0 and type 3 becomes 5. That value is published as init data
		// before the advanced remapping below changes the stored type.
		String propmptType = (type == null) ? "0" : type;
		if ("3".equals(propmptType)) {
			propmptType = "5";
		}
		addInitData("type", propmptType);
		// multiSelect, partTimePosition and depType default to true when empty, and asynchronous
		// defaults to false. Through Boolean.valueOf, any non-empty value other than true, in any
		// letter case, gives false.
		addInitData("multiSelect", StringUtils.isEmpty(this.getParameter("multiSelect")) ? true : Boolean
				.valueOf(this.getParameter("multiSelect")));
		addInitData("advanced", true);
		addInitData("partTimePosition", StringUtils.isEmpty(this.getParameter("partTimePosition")) ? true : Boolean
				.valueOf(this.getParameter("partTimePosition")));
		// 异步加载组织树
		addInitData("asynchronous",
				StringUtils.isEmpty(this.getParameter("asynchronous")) ? false : Boolean.valueOf(this
						.getParameter("asynchronous")));
		addInitData("depType", StringUtils.isEmpty(this.getParameter("depType")) ? true : Boolean.valueOf(this
				.getParameter("depType")));
		this.setDepType(StringUtils.isEmpty(this.getParameter("depType")) ? true : Boolean.valueOf(this
				.getParameter("depType")));
		setType(propmptType);
		// Because advanced is set just before the check, the remapping always applies: types 0, 2
		// and 5 become 1, and type 1 becomes 3. For example, type=3 becomes 5 and then 1.
		this.setAdvanced(true);
		if (this.isAdvanced()) {
			if (getType().equals("0")
					|| getType().equals("2")
					|| getType().equals("5")) {
				setType("1");
			} else if (getType().equals("1")) {
				setType("3");
			}
		}
	}
	
	/** 获取控件的上下文 **/
	public IBfpActivityContext getBfpActivityContext() {
		IBfpActivityContext context = getBfpMainContext().getContext(getLoginNo() + "OrganizationMnt");
		if (context == null) {
			context = new BfpActivityContext();
			getBfpMainContext().setContext(getLoginNo() + "OrganizationMnt", context);
		}
		return context;
	}
	
	/** 获取控件的MActivity **/
	public MActivity getMActivity() {
		MActivity activity = (getBfpActivityContext() == null) ? null : ((MActivity) getBfpActivityContext().get(
				"activity"));
		if (activity == null) {
			activity = new MActivity();
			activity.setCode("OrganizationMnt");
		}
		return activity;
	}
	
}
