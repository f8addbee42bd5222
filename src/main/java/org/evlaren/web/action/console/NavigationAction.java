/*
 * Builds the console's left navigation menu and fetches the current user's project list through
 * named service calls. getSubSystemList loads the menu once per console context through the
 * "BFP_GetMenu" service, keeps only visible activities and caches packages and activities under
 * "mPackages" and "mActivities". It then either reports whether any menu exists or renders
 * wsc:node markup for one package, using getChildrenActivityMenu and getChildrenPackage to descend
 * into sub-packages when that package has no activities of its own.
 */
package org.evlaren.web.action.console;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MPackage;
import org.evlaren.metadata.core.MValueObject;

public class NavigationAction extends ConsoleAction {
	@Override
	public void initData(MAction act) throws BfpException {
		// For the "inital" action code the inherited initData is skipped, so that step only runs
		// for other action codes.
		if (!"inital".equals(act.getCode())) {
			super.initData(act);
		}
	}

	public String getSubSystemList(String superPackCode) throws BfpException {
		// The menu is fetched only while either cache entry is missing, so later calls in the same
		// console context use the cached arrays without another service call.
		if (this.getCosoleContext().get("mPackages") == null || this.getCosoleContext().get("mActivities") == null) {
			// 准备调用服务参数
			ServiceParam bServiceParam = new ServiceParam();
			// The service gets a single String parameter, the login number of the current user.
			bServiceParam.setParamType(String.class);
			bServiceParam.setParam(this.getLoginNo());
			ArrayList serviceParamList = new ArrayList();
			serviceParamList.add(bServiceParam);

			List menuList = (List) this.getServiceInvoker().servcieInvoker("BFP_GetMenu", "getMenu", serviceParamList);
			// The reply holds packages at index 0 and activities at index 1 (getMenu adds all
			// activities at 2); a shorter one leaves both entries unset and the service is called
			// again next time.
			if (menuList != null && menuList.size() >= 2) {
				this.getCosoleContext().put("mPackages", (MValueObject[]) menuList.get(0));
				// Activities that are null or not visible are dropped here, so neither the flag
				// check nor the rendered menu ever sees them.
				MValueObject[] valueObjects = (MValueObject[]) menuList.get(1);
				List l = new ArrayList();
				if (valueObjects != null && valueObjects.length > 0) {
					for (int i = 0; i < valueObjects.length; i++) {
						MActivity activity = (MActivity) valueObjects[i];
						if (activity != null) {
							if (!activity.isVisible()) {
								continue;
							}
							l.add(activity);
						}
					}
				}
				// If no visible activity is left, null is cached instead of an empty array, so the
				// flag branch below returns null and the menu is fetched again on the next call.
				MValueObject[] activities = null;
				if (l != null && !l.isEmpty()) {
					activities = (MValueObject[]) l.toArray(new MValueObject[0]);
				}

				this.getCosoleContext().put("mActivities", activities);
			}
		}

		// With no package code the result is only a flag: "haveMenu" when visible activities
		// exist, otherwise null.
		if (superPackCode == null || "".equals(superPackCode)) {
			return (this.getCosoleContext().get("mActivities") == null) ? null : "haveMenu";
		}
		// One buffer is shared by every level of the recursion, so nodes from all visited packages
		// end up in one string.
		StringBuffer sb = new StringBuffer();
		return getChildrenActivityMenu((MValueObject[]) this.getCosoleContext().get("mActivities"), superPackCode, sb);
	}

	/**
	 * 递归找到所有的子包和其拥有的流程构建左边导航树xml
	 * @param mActivities
	 * @param code
	 * @param sb
	 * @return
	 */
	private String getChildrenActivityMenu(MValueObject[] mActivities, String code, StringBuffer sb) {
		if (mActivities == null || code == null) {
			return "";
		}
		for (int i = 0; i < mActivities.length; i++) {
			MActivity mActivity = (MActivity) mActivities[i];
			if (mActivity == null || mActivity.getMPackage() == null || mActivity.getMPackage().getCode() == null) {
				continue;
			}
			if (mActivity.getMPackage().getCode().equals(code)) {
				sb.append("<wsc:node id='" + mActivity.getCode() + "'  text='" + mActivity.getName() + "' img=images/menu_sanjbutton_close.gif  leftpos=8 textleftpos=10 color=black></wsc:node>");
			}
		}
		// Child packages are visited only while the shared buffer is still empty. Example: package
		// A has no direct activities, child A1 holds activity x and child A2 holds only
		// sub-package A2a with activity y. A1 appends x, so when A2 is reached the buffer is no
		// longer empty and A2a is never searched; the result holds only x.
		if (sb == null || sb.toString() == null || sb.toString().length() <= 0) {
			List l = getChildrenPackage((MValueObject[]) this.getCosoleContext().get("mPackages"), code);
			if (l != null && l.size() > 0) {
				Iterator it = l.iterator();
				while (it.hasNext()) {
					MPackage mPackage = (MPackage) it.next();
					getChildrenActivityMenu(mActivities, mPackage.getCode(), sb);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * 根据模块代码寻找子模块
	 *
	 * @param mPackages
	 * @param initModelID
	 * @return
	 */
	private List getChildrenPackage(MValueObject[] mPackages, String initModelID) {
		if (mPackages == null || initModelID == null) {
			return null;
		}
		List list = new ArrayList();
		// If no package has the given code, structId stays empty and the second loop returns every
		// package whose strutId is exactly four characters long.
		String structId = "";
		for (int i = 0; i < mPackages.length; i++) {
			MPackage mPackage = (MPackage) mPackages[i];
			if (mPackage.getCode().equals(initModelID)) {
				structId = mPackage.getStrutId();
				break;
			}
		}
		if (list == null) {
			list = new ArrayList();
		}
		for (int i = 0; i < mPackages.length; i++) {
			MPackage mPackage = (MPackage) mPackages[i];
			if (mPackage.getStrutId().startsWith(structId)) {
				// Only direct children are kept, with each level adding four characters to
				// strutId: for parent "0001", "00010002" is added but "000100020003" is not.
				if (mPackage.getStrutId().length() == (structId.length() + 4)) {
					list.add(mPackage);
				}
			}
		}
		return list;
	}

	public List findAllProject() throws BfpException {
		List paramList = new ArrayList();

		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);

		paramList.add(param);

		// Returns the reply of the "BFP_CONSOLE" service's findAllProject call, made with the
		// login number as its only String parameter.
		return (List) this.getServiceInvoker().servcieInvoker("BFP_CONSOLE", "findAllProject", paramList);

	}

}
