/*
 * Web controller bean for staff maintenance, layered on HdBasicDataMain. Each handler reads
 * request parameters, calls backend control services through InvokeCtrlService with ordered
 * ServiceParam lists, and returns data to the page via addInitData("returnValue", ...) or by
 * writing straight to the response. Part-time information lines are the detail property:
 * getJqGridModel shapes their grid, setQeruySchemeParam filters the department and position
 * prompts used on those lines, and getOrgUnitInfo fills or appends them. The staff list grid gains
 * a WeChat nickname column only when the wxopen.url parameter is configured, and getJqGridJsonData
 * supplies the matching value for each row.
 */
package org.evlaren.system.organization.main;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.Page;

/**
 * 人员管理主Bean
 * 
 */
public class StaffMntMain extends HdBasicDataMain implements IStaffMntMain {
	/**
	 * Same property code that getDetailMClass and getJqGridModel test for, so detail view, detail
	 * editing, class lookup and grid titles all refer to the part-time lines.
	 */
	public String getDetailProperty() {
		return "partTimeInformation";
	}

	public String getEditDetailProperty() {
		return "partTimeInformation";
	}

	/**
	 * 获取执行某操作后回显页面
	 * 
	 * @param action
	 * @return 回显页面名称
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// Creating and modifying a detail line share one input page; any code not listed here
		// falls through to the parent's page mapping.
		if (action.getCode().equals("createDetail")) {
			return "mntDetailInputdepartmentPosition";
		} else if (action.getCode().equals("modifyDetail")) {
			return "mntDetailInputdepartmentPosition";
		} else if ("buildStaffBirthday".equals(action.getCode())) {
			// "none" because buildStaffBirthday writes its own response body.
			return "none";
		} else if ("selectFirmPosition".equals(action.getCode())) {
			return "selectFirmPosition";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 构造所有人员的生日
	 * 
	 * @throws IOException
	 */
	public void buildStaffBirthday() throws BfpException, IOException {
		// Builds a "^"-separated list of "first column(MM-dd)" entries; rows [Li, 1990-03-05] and
		// [Wang, 1985-12-01] give "Li(03-05)^Wang(12-01)".
		StringBuffer sb = new StringBuffer();
		Collection list = (Collection) InvokeCtrlService("findStaffBirthday",
				null);
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
		if (list != null && !list.isEmpty()) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				Object[] obj = (Object[]) it.next();
				// Rows whose second column (the date) is null are skipped, so they add neither an
				// entry nor a separator.
				if (obj != null && obj[1] != null) {
					sb.append(obj[0]).append("(").append(sdf.format(obj[1]))
							.append(")^");
				}
			}
		}
		String rtn = sb.toString();
		// Removes the single trailing "^"; an empty or null result list leaves an empty string,
		// which is still written.
		if (rtn != null && rtn.length() > 0)
			rtn = rtn.substring(0, rtn.length() - 1);

		HttpServletResponse rep = getResponse();
		// Plain text body, declared as GBK-encoded HTML.
		rep.setContentType("text/html;charset=gbk");
		rep.getWriter().print(rtn);

	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		StaffVO staff = (StaffVO) super.save(bfpValueObject);
		// Register date is set on the object returned by the parent save, after that save has run;
		// formatting to yyyy-MM-dd and parsing back drops the time of day.
		staff.setRegisterDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date())));
		return staff;
	}

	// 保存前检查
	public void beforeSaveCheck() throws BfpException {
		this.setUiEvent(true);
		JSONObject result = new JSONObject();
		result.put("result", "true");
		StaffVO staff = (StaffVO) this.getValueObject();
		// Looks for other staff in the same company with the same name, excluding this record's
		// own oid; for an unsaved record String.valueOf(null oid) compares against the text
		// "null".
		String sql = "SELECT toid oid from TSYSCORESTAFF where tcompanyOid=? and tname=? and toid<>?";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		paramList.add(new ServiceParam(new Object[] {
				String.valueOf(staff.getCompany().getOid()),
				String.valueOf(staff.getName()),
				String.valueOf(staff.getOid()) }, Object[].class));
		List lists = (List) this.InvokeCtrlService("findBySQL", paramList);
		// Any match downgrades the result from "true" to "warn" and adds a confirmation message;
		// the page gets the JSON text either way.
		if (lists != null && lists.size() > 0) {
			result.put("result", "warn");
			result.put("msg", "公司【" + staff.getCompany().getName()
					+ "】下已存在【" + staff.getName() + "】的人员,是否继续保存?");
		}
		this.addInitData("returnValue", result.toString());
	}

	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List titles = super.getTableTitle(queryScheme);
		// The nickname column is only added when wxopen.url is configured, and its name
		// addInfo.nickname matches the key merged into each row in getJqGridJsonData.
		String wxopenUrl = PropertiesUtil.getHwtwebParameter("wxopen.url") ;
		if(!StringUtils.isEmpty(wxopenUrl)) {
			TableTitle tt = new TableTitle();
			tt.setDisplay("微信昵称");
			tt.setName("addInfo.nickname");
			tt.setAlign("left");
			tt.setWidth(120);
			titles.add(tt);
		}
		return titles;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		if (dataList != null && dataList.size() > 0) {
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				StaffVO item = (StaffVO) it.next();
				// One query per row; single quotes in the oid are doubled before being embedded in
				// the SQL literal.
				List lists = this
						.findBySQLMap("select fwxnickname nickname from TSYSCORESTAFF where toid='"
								+ String.valueOf(item.getOid()).replace("'", "''") + "'");
				if (lists.size() > 0) {
					Map nicknames = (Map) lists.get(0);
					// The column alias "nickname" becomes the addInfo key, so the grid column
					// addInfo.nickname can read it.
					item.getAddInfo().putAll(nicknames);
				}
			}
		}
		return super.getJqGridJsonData(params, dataList, page);
	}

	/**
	 * Performs no check, so every action passes.
	 */
	public void checkAction(MAction action) throws BfpException {

	}

	@SuppressWarnings("unchecked")
	public void selectFirmPosition() throws BfpException {
		String staffOid = this.getParameter("oid");
		List firmPositions = new ArrayList();
		// Without an oid parameter the page receives an empty list.
		if (!StringUtils.isEmpty(staffOid)) {
			// Part-time positions come first in the list, followed by the staff's main position
			// from the second query.
			String hql = "select partTime.partTimePosition from EmployeeVO EmployeeVO left join EmployeeVO.partTimeInformation partTime where EmployeeVO.oid=? ";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(new Object[] { staffOid },
					Object[].class));
			List rs = (List) this.InvokeCtrlService("findByHQL", paramList);
			if (rs != null) {
				firmPositions.addAll(rs);
			}
			hql = "select EmployeeVO.firmPosition from EmployeeVO EmployeeVO where EmployeeVO.oid=? ";
			paramList = new ArrayList();
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(new Object[] { staffOid },
					Object[].class));
			rs = (List) this.InvokeCtrlService("findByHQL", paramList);
			if (rs != null) {
				firmPositions.addAll(rs);
			}
		}
		this.addInitData("firmPositions", firmPositions);
	}

	@Override
	public void remove(List valueObjects) throws BfpException {
		super.remove(valueObjects);
		// Runs after the parent removal, with an empty parameter list.
		InvokeCtrlService("closeFK", new ArrayList());
	}

	/**
	 * 获取 BfpTable中 orgPromptpicker的参数
	 * 
	 * @return 属性到选择器参数的映射
	 */
	public Map getBfpTableOrgPromptpicker() {
		// Keys are query-list properties; values are query-string fragments for the picker, one
		// for departments (type=1) and one for positions (type=2), both single-select and without
		// company.
		Map map = new HashMap();
		map.put(
				"queryList.partTimeDepartment",
				"&property=partTimeDepartment&component=partTimeDepartment&type=1&multiSelect=false&hasCompany=false");
		map.put(
				"queryList.partTimePosition",
				"&property=partTimePosition&component=partTimePosition&type=2&multiSelect=false&hasCompany=false");
		return map;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		// The picker's component parameter selects which prompt is being filtered; other
		// components keep only the parent's parameters.
		String component = this.getParameter("component");
		if ("partTimeDepartment".equals(component)) {
			String ptcompany = this.getParameter("partTimeCompany_oid");
			if (!StringUtils.isEmpty(ptcompany)) {
				// Department prompt is limited to the chosen part-time company, with quotes in the
				// oid doubled.
				String where = " and DepartmentVO.company.oid='" + ptcompany.replace("'", "''")
						+ "' ";
				this.getBfpActivityContext().put("promptParamCustomWhere",
						where);
				this.addInitData("returnValue", true);
			}
		} else if ("partTimePosition".equals(component)) {
			String ptcompany = this.getParameter("partTimeCompany_oid");
			String ptdepartment = this.getParameter("partTimeDepartment_oid");
			// The department takes priority; with no department, positions are filtered under the
			// company instead.
			String oid = !StringUtils.isEmpty(ptdepartment) ? ptdepartment
					: ptcompany;
			String where = null;
			if (!StringUtils.isEmpty(oid)) {
				String sql = "select fstruId from torgunit where foid=?";
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(sql, String.class));
				paramList.add(new ServiceParam(new Object[] { oid },
						Object[].class));
				List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
				if (rs != null && rs.size() > 0) {
					String struId = (String) ((List) rs.get(0)).get(0);
					where = " and FirmPositionVO.struId like '" + struId
							+ "%' ";
				}
				// If the unit row is not found, where stays null and null is stored, yet
				// returnValue is still true.
				this.getBfpActivityContext().put("promptParamCustomWhere",
						where);
				this.addInitData("returnValue", true);
			}
		}
	}

	public void changeDept() throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		String dept = this.getParameter("dept");
		boolean success = false;
		// Both oid and dept are required; otherwise update is not called and false is returned.
		if (!StringUtils.isEmpty(oid) && !StringUtils.isEmpty(dept)) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam("Staff", String.class));
			paramList.add(new ServiceParam(oid, String.class));
			paramList.add(new ServiceParam(dept, String.class));
			success = (Boolean) this.InvokeCtrlService("update", paramList);
		}
		this.addInitData("returnValue", success);
	}

	@Override
	protected MClass getDetailMClass(MClass pMClass, String propertyCode) {
		// Part-time lines resolve their class directly from the property code; a lookup failure
		// prints the stack trace and yields null.
		if ("partTimeInformation".equals(propertyCode)) {
			try {
				return getMClass(propertyCode);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		} else
			return super.getDetailMClass(pMClass, propertyCode);
		return null;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = this.getParameter("property");
		// A non-empty "property" in the JSON params overrides the request parameter.
		property = StringUtils.isEmpty(params.optString("property")) ? property
				: params.getString("property");
		if ("partTimeInformation".equals(property)) {
			// Titles are cached in the activity context under ptiTitles, so they are built and
			// relabelled only once per context.
			List tts = (List) this.getBfpActivityContext().get("ptiTitles");
			if (tts == null) {
				tts = this.getJqGridUtils().getDetailTableList(
						"PersonalFile", "partTimeInformation");
				if (tts != null) {
					for (Iterator it = tts.iterator(); it.hasNext();) {
						TableTitle tt = (TableTitle) it.next();
						// Only company, department and position columns stay visible, with fixed
						// labels; every other detail column is hidden.
						if ("partTimeCompany".equals(tt.getName())) {
							tt.setDisplay("兼职公司");
						} else if ("partTimeDepartment".equals(tt.getName())) {
							tt.setDisplay("兼职部门");
						} else if ("partTimePosition".equals(tt.getName())) {
							tt.setDisplay("兼职职位");
						} else {
							tt.setHidden(true);
						}
					}
				}
				this.getBfpActivityContext().put("ptiTitles", tts);
			}
		}
		return super.getJqGridModel(params);
	}

	/**
	 * 获取组织机构信息
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void getOrgUnitInfo() throws BfpException {
		this.setUiEvent(true);
		String partTimeDepartment = this.getParameter("partTimeDepartment_oid");
		String partTimePosition = this.getParameter("partTimePosition_oid");
		String oids = this.getParameter("oids");
		String info = "";
		// Two modes: with "oids", append part-time lines for the listed position oids; without it,
		// return the position and department details of a single selection as text.
		if (!StringUtils.isEmpty(oids)) {
			List l = new ArrayList();
			l.addAll(Arrays.asList(oids.split(",")));
			StaffVO vo = (StaffVO) this.getValueObject();
			if (vo != null && vo.getPartTimeInformation() != null) {
				for (Iterator it = vo.getPartTimeInformation().iterator(); it
						.hasNext();) {
					PartTimeInformationVO line = (PartTimeInformationVO) it
							.next();
					// Oids already held by a line whose oprStatus is not 3 are dropped, so
					// existing positions are not added twice.
					if (line.getOprStatus() != 3
							&& line.getPartTimePosition() != null) {
						String oid = line.getPartTimePosition().getOid();
						if (l.contains(oid)) {
							l.remove(oid);
						}
					}
				}
			}
			if (l.size() > 0) {
				MClass fmclass = this.getMClass("PartTimeInformation");
				for (Iterator it = l.iterator(); it.hasNext();) {
					String foid = (String) it.next();
					List paramList = new ArrayList();
					paramList.add(new ServiceParam("FirmPositionVO", String.class));
					paramList.add(new ServiceParam(foid, String.class));
					FirmPositionVO fpvo = (FirmPositionVO) this
							.InvokeCtrlService("findByPrimarykey", paramList);
					if (fpvo != null) {
						// Finds the ftype 2 unit whose structure id is the longest prefix of the
						// given unit's, i.e. the nearest such ancestor or the unit itself; with
						// candidates "001" and "001002" for "0010020003", order by fstruId desc
						// picks "001002".
						String sql = "select top 1 foid from torgunit where ftype=2 and "
								+ "(select a.fstruId from torgunit a where a.foid=?) like fstruId+'%' order by fstruId desc";
						paramList.clear();
						paramList.add(new ServiceParam(sql, String.class));
						paramList.add(new ServiceParam(new Object[] { foid },
								Object[].class));
						List rs = (List) this.InvokeCtrlService("findBySQL",
								paramList);
						if (rs != null && rs.size() > 0) {
							List row = (List) rs.get(0);
							String doid = (String) row.get(0);
							paramList.clear();
							paramList.add(new ServiceParam("DepartmentVO",
									String.class));
							paramList.add(new ServiceParam(doid, String.class));
							DepartmentVO deptvo = (DepartmentVO) this
									.InvokeCtrlService("findByPrimarykey",
											paramList);
							// A line is added only when the position, the enclosing unit and that
							// unit's DepartmentVO all resolve; otherwise that oid is silently
							// skipped.
							if (deptvo != null) {
								PartTimeInformationVO line = (PartTimeInformationVO) this
										.createNewDetailValueObject(fmclass);
								line.setPartTimeCompany(deptvo.getCompany());
								line.setPartTimeDepartment(deptvo);
								line.setPartTimePosition(fpvo);
								vo.addLine("partTimeInformation", line);
							}
						}
					}
				}
			}
			this.addInitData("returnValue", true);
		} else {
			if (!StringUtils.isEmpty(partTimePosition)) {
				// Same nearest-ancestor lookup as above, here also returning code and name.
				String sql = "select top 1 foid,fcode,fname from torgunit where ftype=2 and "
						+ "(select a.fstruId from torgunit a where a.foid=?) like fstruId+'%' order by fstruId desc";
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(sql, String.class));
				paramList.add(new ServiceParam(new Object[] { partTimePosition },
						Object[].class));
				List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
				if (rs != null && rs.size() > 0) {
					List row = (List) rs.get(0);
					String oid = (String) row.get(0);
					String code = (String) row.get(1);
					String name = (String) row.get(2);
					info = name + "," + code + "," + oid;
					// The found unit's oid replaces the department parameter, so the department
					// lookup starts from the position's enclosing unit.
					partTimeDepartment = oid;
				}
			}
			if (!StringUtils.isEmpty(partTimeDepartment)) {
				// ftype 1 variant of the prefix lookup, yielding the enclosing unit of that type.
				String sql = "select top 1 foid,fcode,fname from torgunit where ftype=1 and "
						+ "(select a.fstruId from torgunit a where a.foid=?) like fstruId+'%' order by fstruId desc";
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(sql, String.class));
				paramList.add(new ServiceParam(new Object[] { partTimeDepartment },
						Object[].class));
				List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
				if (rs != null && rs.size() > 0) {
					List row = (List) rs.get(0);
					String oid = (String) row.get(0);
					String code = (String) row.get(1);
					String name = (String) row.get(2);
					// Result reads "name,code,oid^name,code,oid"; when only the second lookup
					// succeeds it starts with "^", e.g. "^Sales,D01,x".
					info = info + "^" + name + "," + code + "," + oid;
				}
			}
		}
		// Empty info becomes "^", so the page can always split on "^".
		this.addInitData("returnValue",
				StringUtils.isEmpty(info) ? "^" : info);
	}

	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		// Returns the parent's action list unchanged.
		List list = super.getCurrentMActionList(mui, property);
		return list;
	}

	/**
	 * 同步人员
	 * 
	 * @throws BfpException
	 */
	public void synchronize() throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam("Staff", String.class));
		// Requests synchronization of the "Staff" type, then writes "true"; an exception from the
		// service propagates before anything is written.
		InvokeCtrlService("synchronizeDatas_in", paramList);
		write("true");
	}

	public void getWxQrCodeImgInfo() throws BfpException {
		this.setUiEvent(true);
		Map rs = new HashMap();
		String oid = this.getParameter("oid");
		// With no oid, or no matching staff, an empty map is serialized.
		if (StringUtils.isNotEmpty(oid)) {
			StaffVO staff = (StaffVO)this.findByPrimaryKey("StaffVO", oid);
			if(staff != null) {
				rs.put("oid",oid) ;
				rs.put("qr",staff.getWxQrCodeImg()) ;
			}
		}
		this.addInitData("returnValue", Jacksons.toJson(rs));
	}

	public void matchStaff() throws BfpException {
		this.setUiEvent(true);
		RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
		 // Only the "msg" entry of the returned map reaches the page, and an empty string is sent
		 // when the map or its message is null.
		 Map result = wangkeDomain.getUserFromWangke();
		 String msg = "";
		 if (result != null && result.get("msg") != null) {
			 msg = (String) result.get("msg");
		 }
		this.addInitData("returnValue", msg);
	}

}
