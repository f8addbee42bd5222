package org.evlaren.messagecenter.engine.webservice.domain;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.webservice.support.UIHelper;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class WSBaseDomain extends BfpDomain {
	private UIHelper uiHelper;
	
	 private ExpressionDomain eLEngine;

	protected MUIItem getTableMUIItem(String mClassCode, String property) throws BfpException {

		MActivity activity = getActivityByMClassCode(mClassCode);

		if (activity == null) {
			return null;
		}
		String parentMClassCode = getParentMClassCode(property);
		MUI mui = null;

		List list = activity.getMUIMain().getMUIList();
		for (int i = 0; list != null && i < list.size(); i++) {
			// With a parent class code, only the UI for that class matches; otherwise the first UI
			// whose type code is 1 is taken.
			if (parentMClassCode != null) {
				if (((MUI) list.get(i)).getMClass().getCode().equals(parentMClassCode)) {
					mui = (MUI) list.get(i);
					break;
				}
				continue;
			}
			if (((MUI) list.get(i)).getMUITypeCon() == 1) {
				mui = (MUI) list.get(i);
				break;
			}
		}
		MUIItem tableItem = null;
		if (mui != null) {
			List itemList = mui.getMUIItemList();
			for (int i = 0; itemList != null && i < itemList.size(); i++) {
				MUIItem item = (MUIItem) itemList.get(i);
				// Only items of type 1 with component type 4 are cast to MSubClassItem; the
				// property code match ignores case.
				if (item.getMUIItemTypeCon() == 1 && ((MPropertyItem) item).getMUIComponentTypeCon() == 4) {
					MSubClassItem classItem = (MSubClassItem) item;
					if (classItem.getMProperty().getCode().equalsIgnoreCase(property)) {
						tableItem = item;
						break;
					}
				}
			}
		}
		return tableItem;
	}

	/**
	 * 获取当前用户某动作权限
	 * 
	 * @param actionCode
	 * @param activityCode
	 * @throws BfpException
	 */
	public boolean getActionAuthority(String actionCode, String activityCode) throws BfpException {
		// The current company comes first, and the set drops duplicates when the authorizable
		// companies include it again.
		Set companys = new HashSet();
		companys.add(getCompany());

		Collection comps = (Collection) InvokeCtrlService("getAuthorizableCompany", null);
		if (comps != null) {
			companys.addAll(comps);
		}
		// Returns true as soon as any company grants the action; false only when none does.
		for (Iterator it = companys.iterator(); it.hasNext();) {
			Collection temp = this.getMActivity((CompanyVO) it.next(), activityCode).getMActivityActionList();// 获取当前Activity的MactivityAction列表
			if (temp == null) {
				continue;
			}
			for (Iterator itTemp = temp.iterator(); itTemp.hasNext();) {

				MActivityAction mActivityAction = (MActivityAction) itTemp.next();
				if (mActivityAction.getMAction().getCode().equals(actionCode)
					&& mActivityAction.isPermission()) {
					return true;
				}
			}
		}
		return false;
	}

	public MActivity getMActivity(CompanyVO company, String activityCode) {
		MActivity activity = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(activityCode);
		param.setParamType(String.class);
		paramList.add(param);
		paramList.add(new ServiceParam(company, CompanyVO.class));
		try {
			MActivity activity1 = (MActivity) getServiceInvoker().servcieInvoker(null, "getActivityAllByCode",
				paramList);
			// With no company-specific activity, falls back to the lookup by code alone, and that
			// result is returned without cloning.
			if (activity1 == null) {
				return this.getMActivity(activityCode);
			}
			// A clone is returned so callers can change it without touching the invoker's copy.
			activity = (MActivity) activity1.clone();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return activity;
	}

	public void setCommonPermission(MQueryScheme mQueryScheme, boolean enable) {
		mQueryScheme.setValue("commonPermission", enable);
	}

	public void setProjectPermission(MQueryScheme mQueryScheme, boolean enable) {
		mQueryScheme.setValue("projectPermission", enable);
	}

	public void setUserPermission(MQueryScheme mQueryScheme, boolean enable) {
		mQueryScheme.setValue("userPermission", enable);
	}

	public void setContractPermission(MQueryScheme mQueryScheme, boolean enable) {
		mQueryScheme.setValue("contractPermission", enable);
	}

	/**
	 * 获取UI 辅助类
	 * 
	 * @return
	 */
	public UIHelper getUIHelper() {
		// Created lazily on first use and bound to this domain as owner; later calls reuse the
		// same helper.
		if (uiHelper == null) {
			uiHelper = (UIHelper) BeanFactoryUtil._singleton().getBean("uiHelper");
			uiHelper.setOwner(this);
		}
		return uiHelper;

	}
	
	/**
	 * 获取EL解析引擎
	 * 
	 * @return
	 */
	public ExpressionDomain getEL() {
		if (eLEngine == null) {
			eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
		}
		return eLEngine;

	}
	
	/**
	 * 根据SQL得到分页信息
	 * 
	 * @param pageSql
	 * @param currentPage
	 *        当前页
	 * @param pageSize
	 *        每页记录数
	 * @return
	 * @throws BfpException
	 */
	public Page getPage(String pageSql, int currentPage, int pageSize) throws BfpException {
		Page page = new Page();
		// Expects the count query to return at least one row whose "count" column is an Integer;
		// an empty result or another numeric type throws rather than giving an empty page.
		Map mapCount = ((Map) (getBfpDao().findBySQL(pageSql, true)).get(0));
		int count = ((Integer) mapCount.get("count")).intValue();
		page.setTotalNumber(count);
		page.setCurrentPage(currentPage);
		page.setPageSize(pageSize);
		page.autoCalculate();

		return page;
	}
	
	/**
	 * 将一个属性值Copy到另一个属性
	 */
	protected void copyProperty(Object srcVO, String srcProperty, Object destVO, String destProperty) {
		try {
			Object srcp = Ognl.getValue(srcProperty, srcVO);
			if (srcp instanceof Collection) {
				// A collection source is copied into the existing destination collection, so the
				// destination keeps its own instance while its contents are replaced.
				Object destp = Ognl.getValue(destProperty, destVO);
				if (destp == null) {
					// When the destination is null a HashSet is created, so order and duplicates
					// from a list source are lost.
					destp = new HashSet();
					Ognl.setValue(destProperty, destVO, destp);
				}
				if (destp instanceof Collection) {
					((Collection) destp).clear();
					((Collection) destp).addAll((Collection) srcp);
					return;
				}
			}
			// Reached for non-collection values and when the destination exists but is not a
			// collection; then the source reference itself is assigned.
			Ognl.setValue(destProperty, destVO, srcp);
		} catch (OgnlException e) {
			if (srcVO != null && destVO != null)
				System.out.println(this.getClass().getName()
					+ "中copyProperty方法出现异常-->" + srcVO.getClass().getName() + ":" + srcProperty + "--"
					+ destVO.getClass().getName() + ":" + destProperty);

		}
	}

	/**
	 * 得到属性值
	 */
	protected Object getProperty(String srcProperty, Object srcVO) {
		Object srcp = null;
		String[] srcPropertys = srcProperty.split("\\.");

		try {
			try {
				// Each dot-separated segment is evaluated on the result of the previous one, so
				// "a.b" reads a, then b on that value; a null midway makes the next step fail and
				// null is returned.
				for (String srcstr : srcPropertys) {
					srcVO = Ognl.getValue(srcstr, srcVO);
				}
				srcp = srcVO;
			} catch (OgnlException e) {
				if (srcVO != null) {
					System.out.println(this.getClass().getName()
						+ "中getProperty方法出现异常-->" + srcVO.getClass().getName() + "--" + srcProperty);

				}
			}
		} catch (Throwable e1) {
		}
		return srcp;
	}

	/**
	 * Object的set属性
	 */
	public void setProperty(Object object, String property, Object value) {
		try {
			Ognl.setValue(property, object, value);
		} catch (OgnlException e) {
			if (object != null) {
				System.out.println(this.getClass().getName()
					+ "中setProperty方法出现异常-->" + object.getClass().getName() + "--" + property);

			}
		}
	}
	
	/**
	 * 将Color 转换为十六进制形式 如：Color.WHITE 转为 "#FFFFFF"
	 * 
	 * @param color
	 * @return
	 */
	public String toHexFromColor(Color color) {
		StringBuilder su = new StringBuilder();

		String r = Integer.toHexString(color.getRed());
		String g = Integer.toHexString(color.getGreen());
		String b = Integer.toHexString(color.getBlue());
		// Pads single hex digits so every channel has two, e.g. red 10 gives "0A" and the colour
		// (10,255,0) gives "#0AFF00".
		r = r.length() == 1 ? "0" + r : r;

		g = g.length() == 1 ? "0" + g : g;

		b = b.length() == 1 ? "0" + b : b;

		r = r.toUpperCase();
		g = g.toUpperCase();
		b = b.toUpperCase();
		su.append("#");

		su.append(r);
		su.append(g);
		su.append(b);
		return su.toString();
	}

	/**
	 * 根据服务号调用服务，向服务提供参数，获取返回值
	 * 
	 * @param code
	 *        服务号
	 * @param init
	 *        参数
	 * @return
	 */
	public Map callPublishService(String code, Map init) throws BfpException {
		// Always returns a new empty map, whatever code and init are.
		Map result = new HashMap();
		return result;
	}

	/**
	 * 获取该Activity 能够操作的ACTIONLIst
	 * 
	 * @param mactivity
	 * @return
	 */
	public List getActionListByAuthorize(MActivity mactivity) throws BfpException {
		List actionList = new ArrayList();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mactivity);
		param.setParamType(MActivity.class);
		paramList.add(param);

		Collection actions = (Collection) this.InvokeCtrlService("findMactionsByMactivity", paramList);
		// The result is always a new list, empty when the service returns null.
		if (actions != null) {
			actionList.addAll(actions);
		}

		return actionList;
	}
}
