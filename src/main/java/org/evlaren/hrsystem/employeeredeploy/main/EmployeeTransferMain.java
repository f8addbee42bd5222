/*
 * Drives the employee redeploy register voucher screens. It narrows the redeploy-type enumeration
 * and the list query by the current menu, fills former and new organisation fields when the
 * redeploy person or position changes, and picks import/export columns and template files per
 * menu. getRedployTypeEnumValuesInCondition turns the menu oid into an IN value list, which both
 * filterRedployTypeList (edit-screen type list) and the anonymous query main (list customWhere)
 * consume. The change actions update the value object, re-enroll it as the operating object and
 * rerun initEditUI, while getExecActionResult routes them back to "mntInput". The activity context
 * carries the position filter, the remembered menu oid and the enumeration literals.
 */
package org.evlaren.hrsystem.employeeredeploy.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.employeeredeploy.vo.EmployeeRedeployRegisterVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.EmployeeVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class EmployeeTransferMain extends HdVoucherMain implements
		IEmployeeTransferMain {
	/**
	 * Created lazily by getQueryMain and cached there; stays null until that first call.
	 */
	public IBfpQueryMain queryMain;

	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		CompanyVO companyVO = (CompanyVO)this.findValue("model.oprValueObject.company");
		// Only the "redployPosition" prompt with redeploy type 3 and a chosen person is narrowed:
		// the position prompt is limited to the positions in that person's part-time records.
		if("redployPosition".equals(component)){
			EmployeeRedeployRegisterVO vo = (EmployeeRedeployRegisterVO) getValueObject();
			if(vo.getRedployType()==3 && vo.getRedployMan()!=null){
				String staffOid=vo.getRedployMan().getOid();
				List<ServiceParam> listParam = new ArrayList<ServiceParam>();
				// The first service parameter is the EmployeeVO class code and the second the
				// person's oid, so findByPrimaryKey loads the employee record with that oid.
				listParam.add(new ServiceParam(new EmployeeVO().getMClassValueObjectCode(),String.class));
				listParam.add(new ServiceParam(staffOid,String.class));
				EmployeeVO employeeVO = (EmployeeVO) InvokeCtrlService(
				"findByPrimaryKey", listParam);
				if(employeeVO!=null && employeeVO.getPartTimeInformation()!=null && !employeeVO.getPartTimeInformation().isEmpty()){
					Collection<PartTimeInformationVO> partTimeVOs = employeeVO.getPartTimeInformation();
					String positionOids = "";
					for(PartTimeInformationVO partTimeVO : partTimeVOs){
						// Entries without a position are skipped; if none has one, positionOids
						// stays empty and no where clause is put, leaving the prompt unfiltered.
						if(partTimeVO.getPartTimePosition()!=null){ 
							positionOids = positionOids + partTimeVO.getPartTimePosition().getOid() + ",";
						}
					}	
					if(!StringUtils.isEmpty(positionOids)){
						// Drops the trailing comma, e.g. "A,B," becomes "A,B" before it is turned
						// into an IN value list.
						positionOids = positionOids.substring(0, positionOids.lastIndexOf(","));
						getBfpActivityContext().put(
								"promptParamCustomWhere",
								"and FirmPositionVO.oid in " + StringUtils.commaStrToSqlInValue(positionOids));
					}
				}
			}
		}
		super.setQeruySchemeParam();
		// Added on every call, whatever the component.
		addInitData("returnValue", "true");
	}

	/**
	 * 换人、转岗操作后返回编辑页
	 */
	public String getExecActionResult(MAction action) {
		// The person-change and position-change actions return "mntInput" so the edit page is
		// shown again; all other actions use the base result.
		if (!action.getCode().equals("changeRedployMan") && !action.getCode().equals("changeRedployPosition")) {
			return super.getExecActionResult(action);
		} else {
			return "mntInput";
		}
	}
	
	
	public void execAction(MAction action) throws BfpException {
		// The base action runs first; the pay-level fields are then added only for the four listed
		// actions.
		super.execAction(action);
		if (action.getCode().equals("modify") 
				|| action.getCode().equals("showInformation") 
				|| action.getCode().equals("changeRedployMan")
				|| action.getCode().equals("changeRedployPosition") ) {
			EmployeeRedeployRegisterVO vo = (EmployeeRedeployRegisterVO) getValueObject();
			// When no value object is bound, the current one is used and also published as
			// oprValueObject.
			if (vo == null) {
				vo = (EmployeeRedeployRegisterVO) getCurrentValueObject();
				addInitData("oprValueObject", vo);
			}
			if (vo.getPayLevel() != null) {
				addInitData("professionalLevelMnt", vo.getPayLevel().getProfessionalLevelMnt());
				addInitData("salaryTotal", vo.getPayLevel().getSalaryTotal());
			} else {
				// Empty strings keep both page fields present when no pay level is chosen.
				addInitData("professionalLevelMnt", "");
				addInitData("salaryTotal", "");
			}
		}
	}

	/**
	 * 查看
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		// True only when the request has no showAttachmentList parameter at all; any value, even
		// an empty one, makes it false.
		boolean isAttachmentList = (getParameter("showAttachmentList") == null);
		addInitData("isAttachmentList", isAttachmentList);
	}
	
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		return super.getJqGridJsonData(params, dataList, page);
	}

	public void initEditUI() throws BfpException {
		// The type list is restricted to the current menu's set before the base builds the edit
		// UI; for a menu with no mapping enumWhere is empty and filterRedployTypeList throws.
		String enumWhere = this.getRedployTypeEnumValuesInCondition();
		filterRedployTypeList(enumWhere);
		super.initEditUI();
	}
	/**
	 * 构建新值对象
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		EmployeeRedeployRegisterVO vo = (EmployeeRedeployRegisterVO) super
				.createNewValueObject();
		// The gestor is always the current user's staff record.
		vo.setGestor(this.getUser().getStaff());
		//为员工档案登记换岗时，点击新增后会出现员工信息
		if (this.getParameter("isemployeeList") != null) {
			String staffoid = this.getParameter("staffOid");
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			// Here the class code is the literal "StaffVO", set through setters rather than the
			// constructor.
			param.setParam("StaffVO");
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(staffoid);
			param.setParamType(String.class);
			paramList.add(param);

			StaffVO staff = (StaffVO) this.InvokeCtrlService("findByPrimaryKey",
					paramList);
			if (staff != null) {
				vo.setRedployMan(staff);
				vo.setFormerCompany(staff.getCompany());
				vo.setFormerDepartment(staff.getDepartment());
				vo.setFormerPosition(staff.getFirmPosition());
				// The former pay level is copied only when the staff record has a position.
				if( staff.getFirmPosition()!=null){
					vo.setFormerPayLevel(staff.getFirmPosition().getPayLevel());
				}
				addInitData("isemployeeList", true);
			}
		}
		return vo;
	}

	public void initial() throws BfpException {
		// The "all" sentinel loads every redeploy type literal with no FID filter.
		filterRedployTypeList("all");
		super.initial();
	}

	/**
	 * @link IBfpQueryMain#getQueryDataList(MQueryData mQueryData)
	 */
	public IBfpQueryMain getQueryMain() {
		// Built once; later calls return the same anonymous instance.
		if (queryMain == null) {
			queryMain = new BfpQueryMain() {
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					MQueryScheme scheme = mQueryData.getMQueryScheme();
					String menuOid = getMenuOid();
					// Without a scheme in the query data, the first scheme of the list is used so
					// the menu filter still applies to the default query.
					if (scheme == null) {
						List schemeList = EmployeeTransferMain.this.getQueryMain()
								.getQuerySchemeList();
						if (schemeList != null && !schemeList.isEmpty()) {
							scheme = (MQueryScheme) schemeList.get(0);
						}
					}
					if (scheme != null) {
						// customWhere is set only when the menu oid is non-empty and maps to a
						// type set; e.g. a menu mapped to "2,3" yields " and
						// EmployeeRedeployRegisterVO.redployType in " followed by the converted
						// list.
						if (!StringUtils.isEmpty(menuOid)) {
							String enumWhere = EmployeeTransferMain.this.getRedployTypeEnumValuesInCondition();
							if (!StringUtils.isEmpty(enumWhere)) {
								scheme
										.setValue(
												"customWhere",
												new StringBuilder(
														" and EmployeeRedeployRegisterVO.redployType in ")
														.append(enumWhere).toString());
							}
						}
					}
					return super.getQueryDataList(mQueryData);
				}

				protected String getConditionValue(MQueryCondition mQueryCondition)throws BfpException {
					return super.getConditionValue(mQueryCondition);
				}
			};
		}

		return queryMain;
	}

	public String getRedployTypeEnumValuesInCondition() {
		String enumValueStr = "";
		String menuOid = getMenuOid();
		// For this menu oid the effective menu comes from the menuOid request parameter or, when
		// absent, from a_menuOid saved earlier; it is stored back so later requests without the
		// parameter keep it, and isemployeeList is flagged.
		if (menuOid.equals("8C1303021104915701")) {
			menuOid = this.getParameter("menuOid")==null?this.getBfpActivityContext().get("a_menuOid").toString():this.getParameter("menuOid");
			this.getBfpActivityContext().put("a_menuOid", menuOid);
			this.addInitData("isemployeeList", true);
		}
		// Menu oids map to fixed comma lists of redeploy type ids; an unmatched menu leaves the
		// result an empty string.
		if (menuOid.equals("7B1906111119833505") 
				|| menuOid.equals("7B2009161037333701")) {
			enumValueStr = "2,3";
		} else if (menuOid.equals("BFPID000000LX702WA")
				|| menuOid.equals("BFPID000000M19018H") ) {
			enumValueStr = "1,5,6";
		}else if(menuOid.equals("7B1906111118139804")){
			enumValueStr = "4";
		}

		if (!StringUtils.isEmpty(enumValueStr)) {
			enumValueStr = StringUtils.commaStrToSqlInValue(enumValueStr);
		}
		return enumValueStr;
	}

	private void filterRedployTypeList(String enumWhere) throws BfpException {
		List resultList = new ArrayList();
		List<MEnumerationLiteral> enumList = new ArrayList<MEnumerationLiteral>();
		// An empty filter is rejected; callers pass "all" to mean no filter.
		if (StringUtils.isEmpty(enumWhere)) {
			throw new BfpException("枚举值不能为空！");
		} else {
			// "all" becomes an empty clause; anything else becomes " and r.FID in " plus the given
			// list.
			enumWhere = enumWhere.equals("all") ? "" : new StringBuilder(
					" and r.FID in ").append(enumWhere).toString();
			List paramList = new ArrayList();
			// Joins the enumeration type whose code is redployType to its literals and returns
			// FID, name, oid, code, remark and English name in that column order.
			String sql = new StringBuilder(
					"select distinct r.FID FID,r.FNAME name, r.foid oid, r.fcode code, r.fremark remark, r.FENGLISHNAME enName from tMEnumerationType t left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID where t.FCODE='redployType' ")
					.append(enumWhere).append("order by r.fid").toString();
			paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			List remarkList = (List) InvokeCtrlService("findBySql", paramList);
			if (remarkList != null && remarkList.size() > 0) {
				Iterator its = remarkList.iterator();
				while (its.hasNext()) {
					// Each row is a list in the select order; FID arrives as a Double and is
					// turned into an int for the node key and a short for the literal id.
					remarkList = (List) its.next();
					Node node = new Node();
					node.setKey(String.valueOf(((Double) remarkList.get(0))
							.intValue()));
					node.setValue((String) remarkList.get(1));
					resultList.add(node);
					MEnumerationLiteral enumLiteral = new MEnumerationLiteral();
					enumLiteral.setId(((Double) remarkList.get(0)).shortValue());
					enumLiteral.setName((String) remarkList.get(1));
					enumLiteral.setOid((String) remarkList.get(2));
					enumLiteral.setCode((String) remarkList.get(3));
					enumLiteral.setRemark((String) remarkList.get(4));
					enumLiteral.setEnglishName((String) remarkList.get(5));
					enumList.add(enumLiteral);
				}
			}
		}
		// Both outputs are written even when the query returns nothing: the page gets key/value
		// nodes, and the context stores the full literals under the current activity code.
		addInitData("redployTypeList", resultList);
		getBfpActivityContext().put(getMActivity().getCode(), enumList);
	}
	/**
	 * 换人
	 * @throws BfpException
	 */
	public void changeRedployMan() throws BfpException {
		this.setUiEvent(true);
		EmployeeRedeployRegisterVO vo=(EmployeeRedeployRegisterVO)this.getValueObject();
		// The former company, department and position are copied from the chosen person's employee
		// record; the former pay level comes from its entrant number, and only when that is
		// present.
		if(vo !=null && vo.getRedployMan()!=null){
			String staffOid = vo.getRedployMan().getOid();
			List<ServiceParam> listParam = new ArrayList<ServiceParam>();
			listParam.add(new ServiceParam(new EmployeeVO().getMClassValueObjectCode(),String.class));
			listParam.add(new ServiceParam(staffOid,String.class));
			EmployeeVO employeeVO = (EmployeeVO) InvokeCtrlService(
				"findByPrimaryKey", listParam);
			if(employeeVO !=null){
				vo.setFormerCompany(employeeVO.getCompany());
				vo.setFormerDepartment(employeeVO.getDepartment());
				vo.setFormerPosition(employeeVO.getFirmPosition());
				if (employeeVO.getEntrantNumber() != null) {
					vo.setFormerPayLevel(employeeVO.getEntrantNumber().getPayLevel());
				}
			}
		}
		// The object is re-enrolled and published even when no person is chosen, and initEditUI
		// then rebuilds the type list for the page.
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	/**
	 * 岗位转岗
	 * 
	 * @throws BfpException
	 */
	public void changeRedployPosition() throws BfpException {
		this.setUiEvent(true);
		EmployeeRedeployRegisterVO vo=(EmployeeRedeployRegisterVO)this.getValueObject();
		if(vo !=null && vo.getRedployPosition()!=null){
			FirmPositionVO firmPositionVO = vo.getRedployPosition(); 
			// The position is reloaded by oid with single quotes doubled so the value stays within
			// the HQL literal; when no row comes back, the position from the form is used as is.
			List list = (List)InvokeCtrlService("findbyHQL", " from FirmPositionVO FirmPositionVO where FirmPositionVO.oid = '"+String.valueOf(firmPositionVO.getOid()).replace("'", "''")+"'", String.class);
			if(list!=null && !list.isEmpty()){
				firmPositionVO = (FirmPositionVO) list.get(0);
			}
			// 上级组织为部门
			if(firmPositionVO.getSuperOrgUnit().getType()==2){
				vo.setRedployCompany(firmPositionVO.getCompany());
				vo.setRedployDepartment((DepartmentVO) firmPositionVO.getSuperOrgUnit());
			// 上级组织为公司
			} else if(firmPositionVO.getSuperOrgUnit().getType()==1){
				// For a company, redployCompany is set and no department is set.
				vo.setRedployCompany((CompanyVO) firmPositionVO.getSuperOrgUnit());
			}
		}
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	
	
	public void changePayLevel() throws BfpException {
		this.setUiEvent(true);
		EmployeeRedeployRegisterVO vo = (EmployeeRedeployRegisterVO) this.getValueObject();
		// Returns the two values joined by a comma, e.g. levels "L3" and 8000 give "L3,8000", or
		// an empty string when no pay level is chosen.
		if (vo.getPayLevel() != null) {
			addInitData("returnValue", vo.getPayLevel().getProfessionalLevelMnt() + "," + vo.getPayLevel().getSalaryTotal());	
		}else{
			addInitData("returnValue", "");	
		}
	}
	/**
	 * 获得导入导出模板字段
	 */
	public Map<String, String[]> getExcelIncludeMap() {
		// One entry keyed "EmployeeRedeployRegister"; a menu matching none of the three oids gets
		// an empty column array.
		Map map = new HashMap();
		String[] include = {};
		String menuOid = getMenuOid();
		if (menuOid.equals("BFPID000000LX702WA")) {
			include = new String[] { "company", // 公司名称
					"redployMan", // 人员姓名
					"redployDate",// 调整处理时间
					"formerCompany",		 // 原公司
					"formerDepartment",		 // 原部门	
					"formerPosition",        // 原岗位名称
					"formerPayLevel",        // 原职级\岗级
					"redployCompany",		 // 转岗公司
					"redployDepartment",	 // 转岗部门
					"redployPosition",       // 新岗位
					"payLevel", 
					"redployType", // 转岗类型
					"redployReason", // 转岗事由
					"handler",               // 办理人
					"voucherDate"            // 办理时间
			}; 
		} else if (menuOid.equals("7B1906111118139804")) {
			include = new String[] {
					"company", 
					"redployMan",
					"redployDate", 
					"redployType",  
					"formerCompany", // 原公司
					"formerDepartment", // 原部门
					"formerPosition",
					"redployReason", 
					"formerPayLevel",  
					"payLevel",
					"handler",               // 办理人
					"voucherDate"                        // 办理时间
			};
		} else if (menuOid.equals("7B1906111119833505")) {
			include = new String[] { "company", 
					"redployMan", // 人员
					"redployDate",
					"formerCompany", 		// 原公司
					"formerDepartment", 	// 原部门
					"formerPosition", 		// 原岗位名称
					"redployCompany", 		// 新公司
					"redployDepartment", 	// 新部门
					"redployPosition",      // 新岗位
					"redployType", // 兼职类型
					"redployReason",        // 兼职事由
					"handler",               // 办理人
					"voucherDate"                        // 办理时间
				};
		}
		map.put("EmployeeRedeployRegister", include);
		return map;
	}
	/**
	 * 下载导入导出模板
	 */
	public void exportTemplateFile() throws BfpException {
		String menuOid = getMenuOid();
		// A menu matching none of the three oids adds no exportFilePath.
		if (menuOid.equals("BFPID000000LX702WA")) {
			addInitData("exportFilePath", "EmployeeTransfer_data_template.xls");
		} else if (menuOid.equals("7B1906111118139804")) {
			addInitData("exportFilePath", "EmployeeSalaryAdjustment_data_template.xls");
		} else if (menuOid.equals("7B1906111119833505")) {
			addInitData("exportFilePath", "EmployeePartTime_data_template.xls");
		}
	}
	

}
