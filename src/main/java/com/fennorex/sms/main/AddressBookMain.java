/*
 * Serves an address-book picker. It lists departments, split into real and virtual ones, and for a
 * chosen department returns its staff as one comma-joined string of phone and name entries.
 * Department and staff lists come from the BFP_Console service and are cached in the activity
 * context, so repeated selections reuse earlier results. getMActivity replaces the per-login
 * context each time the picker opens, and execAction routes the showMobile action to a department
 * load.
 */
package com.fennorex.sms.main;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.main.context.BfpActivityContext;

public class AddressBookMain extends BfpMain implements IAddressBookMain {
	/**
	 * Activity-context key under which getUserByDepartOid caches the full user list.
	 */
	private static final String ALLUSERLIST = "allUserList";

	public MActivity getMActivity() {
		// The context stored under the login number plus promptAddressBook is removed and a fresh
		// one is set. Each login keeps one such context, and whatever was stored under that key
		// before is dropped.
		getBfpMainContext().removeContext(getLoginNo() + "promptAddressBook");
		MActivity activity = new MActivity();
		String activityCode = getParameter("activitycode");
		activity.setCode(activityCode);

		getBfpMainContext().setContext(getLoginNo() + "promptAddressBook", new BfpActivityContext());
		getBfpActivityContext().put("activity", activity);
		return activity;
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// showMobile is handled here, and getExecActionResult gives it the result name showMobile.
		// Every other action code goes to the base class.
		if (action.getCode().equals("showMobile")) {
			showMobile();
		} else {
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showMobile")) {
			return "showMobile";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Only warms the department cache; the returned list is not used here.
	 */
	public void showMobile() throws BfpException {
		getAllDeptList();
	}

	/*
	 * 获得所有的部门
	 */
	public List getAllDeptList() throws BfpException {
		// The list is cached under allDeptList. The service is called, with the class code and the
		// short 3, only when the cache is absent or empty.
		List allDeptList = (List) getBfpActivityContext().get("allDeptList");
		if (allDeptList == null || allDeptList.size() <= 0) {
			// 定义参数
			List paramList = new ParamList();
			// 生成参数
			ServiceParam param = new ServiceParam();
			// 根据不同的 ValueObject 生成不同的 VO 参数
			param.setParam(new DepartmentVO().getMClassValueObjectCode());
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
			allDeptList = (List) getServiceInvoker().servcieInvoker("BFP_Console", "findAll", paramList);
			// An empty or null answer returns null and is not cached, so the next call queries the
			// service again.
			if (allDeptList == null || allDeptList.size() <= 0) {
				return null;
			} else {
				getBfpActivityContext().put("allDeptList", allDeptList);
			}
		}
		return allDeptList;

	}

	/*
	 * 获得所有的实体部门列表
	 */
	public List getAllRealDeptList() throws BfpException {
		return getAllDeptListByVirtual(false);
	}

	/*
	 * 获得所有的虚拟部门列表
	 */
	public List getAllVirtualDeptList() throws BfpException {
		return getAllDeptListByVirtual(true);
	}

	/**
	 * Filters the department list by isVirtual. It returns null when there are no departments at
	 * all, and an empty list when departments exist but none match the flag.
	 */
	private List getAllDeptListByVirtual(boolean isVirtual) throws BfpException {
		List allDeptList = getAllDeptList();
		if (allDeptList == null || allDeptList.size() <= 0) {
			return null;
		}
		List result = new ArrayList();
		for (int i = 0; i < allDeptList.size(); i++) {
			DepartmentVO deptVO = (DepartmentVO) allDeptList.get(i);
			if (isVirtual) {
				if (deptVO.isVirtual()) {
					result.add(deptVO);
				}
			} else {
				if (!deptVO.isVirtual()) {
					result.add(deptVO);
				}
			}
		}
		return result;
	}

	/*
	 * 当选择物理部门时，列出该部门下面的成员清单
	 */
	public void realDeptChanged() throws BfpException {
		setUiEvent(true);
		// 获取选择的实体部门
		String deptOID = getParameter("realDept");
		// Without a realDept parameter, no returnValue is added.
		if (deptOID == null) {
			return;
		}

		// result is null when the department has no staff, and that null is still passed on as
		// returnValue.
		String result = getAvailableStaff(deptOID);
		addInitData("returnValue", result);
	}

	/*
	 * 当选择虚拟部门时，列出该部门下面的成员清单
	 */
	public void virtualDeptChanged() throws BfpException {
		setUiEvent(true);
		// 获取选择的虚拟部门
		String deptOID = getParameter("virtualDept");
		// Same flow as realDeptChanged, reading the virtualDept parameter instead.
		if (deptOID == null) {
			return;
		}

		String result = getAvailableStaff(deptOID);
		addInitData("returnValue", result);
	}

	/**
	 * Builds one entry per staff member as phone#name:phone, joined by commas. Example: staff A
	 * with phone 123 and staff B with no phone give 123#A:123,#B: once the final comma is dropped.
	 */
	private String getAvailableStaff(String deptOID) throws BfpException {
		if (deptOID == null) {
			return null;
		}
		List processList = findStaffByDept(deptOID);
		if (processList == null || processList.size() <= 0) {
			return null;
		}
		// 如果获得员工，则将员工的手机号与姓名进行拼装
		StringBuffer result = new StringBuffer();
		for (int j = 0; j < processList.size(); j++) {

			String cellPhone = ((StaffVO) processList.get(j)).getCellphone();
			// A null phone becomes an empty string, so the entry still has both the # and :
			// separators.
			cellPhone = cellPhone == null ? "" : cellPhone;
			result.append(cellPhone).append("#").append(((StaffVO) processList.get(j)).getName() + ":" + cellPhone).append(",");
		}
		String resultString = null;
		if (result != null && result.length() > 0) {
			// Removes the comma added after the last entry.
			resultString = result.substring(0, result.length() - 1).toString();
		}
		return resultString;
	}

	private List findStaffByDept(String deptOID) throws BfpException {
		// Staff lists are cached per department under the department oid followed by staffList.
		List staffList = (List) getBfpActivityContext().get(deptOID + "staffList");
		if (staffList == null || staffList.size() <= 0) {
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(deptOID);
			// 根据不同的 ValueObject 生成不同的 VO 参数
			param.setParamType(String.class);
			// 加入参数列表
			paramList.add(param);
			// 调用服务
			staffList = (List) getServiceInvoker().servcieInvoker("BFP_Console", "findByDepartmentOid", paramList);
			// 获取返回值
			if (staffList == null || staffList.size() <= 0) {
				// An empty answer is not cached, so the next selection of this department queries
				// again.
				return null;
			} else {
				getBfpActivityContext().put(deptOID + "staffList", staffList);
			}
		}
		return staffList;
	}

	/**
	 * Searches the department list linearly by oid. It returns null when the list is empty or when
	 * no oid matches.
	 */
	private DepartmentVO getDeptVOFromList(String deptOID) throws BfpException {
		List deptList = getAllDeptList();
		if (deptList == null || deptList.size() <= 0) {
			return null;
		}
		for (int i = 0; i < deptList.size(); i++) {
			DepartmentVO deptVO = (DepartmentVO) deptList.get(i);
			if (deptVO.getOid().equals(deptOID)) {
				return deptVO;
			}
		}
		return null;
	}

	public List getUserByDepartOid(String depOid) throws BfpException {
		List list = new ArrayList();
		// Unlike the department cache, the user list is stored even when the service returns
		// nothing. A null or empty entry still triggers a new query on the next call.
		List<UserVO> allUser = (List<UserVO>) (getBfpActivityContext().get(ALLUSERLIST));
		if (allUser == null || allUser.size() <= 0) {
			// 定义参数
			List paramList = new ArrayList();
			// 生成参数
			ServiceParam param = new ServiceParam();
			// 根据不同的 ValueObject 生成不同的 VO 参数
			param.setParam(new UserVO().getMClassValueObjectCode());
			// 根据不同的 ValueObject 生成不同的 VO 参数
			param.setParamType(String.class);
			// 加入参数列表
			paramList.add(param);
			// This lookup goes through InvokeCtrlService with only the class code, not through
			// BFP_Console with the extra short argument.
			allUser = (List) InvokeCtrlService("findAll", paramList);
			getBfpActivityContext().put(ALLUSERLIST, allUser);
		}
		if (allUser == null || allUser.size() <= 0) {
			return null;
		}
		return list;
	}

}
