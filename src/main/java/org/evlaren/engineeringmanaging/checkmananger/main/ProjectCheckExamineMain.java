/*
 * Drives the edit, view and save flow of a project completion acceptance sheet
 * (ProjectCheckExamineVO) by answering page actions, filling its detail tables from back-end
 * queries, and checking the sheet before it is saved. When a contract, control process or history
 * is chosen, the set...Line helpers call the controller service through InvokeCtrlService, turn
 * each returned record into a numbered line, and store it on the value object under a property
 * name from getEditDetailProperty. Those same names then become the tableTitle_ and tableData_
 * init data for the page, so a new detail table needs both a setter and an entry in that list.
 * save runs the date, quality check, subcontract and duplicate-acceptance checks in that order
 * before the superclass save. The "detailView" and "previousVO" entries in the activity context
 * carry state from showInformation and viewPreviousCheckSheetsLine to the next initialDetail call.
 */
package org.evlaren.engineeringmanaging.checkmananger.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.engineeringmanaging.basedata.vo.AcceptanceTypeVO;
import org.evlaren.engineeringmanaging.checkmananger.vo.CheckSheetLineVO;
import org.evlaren.engineeringmanaging.checkmananger.vo.CurrentVisaLineVO;
import org.evlaren.engineeringmanaging.checkmananger.vo.PartContractCheckLineVO;
import org.evlaren.engineeringmanaging.checkmananger.vo.PreviousCheckSheetsLineVO;
import org.evlaren.engineeringmanaging.checkmananger.vo.ProjectCheckExamineVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessLineVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.ProjectQualityCheckVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.SafetyCheckVO;
import org.evlaren.engineeringmanaging.supervisemanager.vo.TaskDivisionVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

/**
 * 工程竣工验收单
 */
public class ProjectCheckExamineMain extends PVoucherWithAttachmentMain
		implements IProjectCheckExamineMain {

	/**
	 * Comma-separated detail property names. execAction, setDetail, initData and
	 * viewPreviousCheckSheetsLine split this list to build tableTitle_<name> and tableData_<name>,
	 * and each name must match a key passed to setLine by the helpers below.
	 */
	public String getEditDetailProperty()
	{
		return "checkSheetLine,partContractCheckLine,previousCheckSheetsLine,currentVisaLine";
	}
	
	/**
	 * Maps an action code to the result name that picks the page; the contract, control process,
	 * party B and history actions all return mntInput so the input form is rendered again with the
	 * updated value object.
	 */
	public String getExecActionResult(MAction action)
	{
		if(action.getCode().equals("getDetailListByContract")){
			return "mntInput";
		}else if(action.getCode().equals("changeControlProcess")){
			return "mntInput";
		}else if(action.getCode().equals("showInformation")){
			// The flag lives in the activity context until the next initialDetail call, which
			// reads it to choose the read-only variant of the detail page.
			getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		}else if(action.getCode().equals("initialDetail")){
			// The result name is built by appending suffixes: with the attachments property and
			// detailView set it becomes "mntDetailInitialattachmentsView", and with neither it
			// stays "mntDetailInitial".
			String result = "mntDetailInitial";
			if("attachments".equals(getCurrentProperty())) {
				result += "attachments";
			}
			if("true".equals(getBfpActivityContext().get("detailView"))) {
				result += "View";
				// Removing the flag here means only the first initialDetail after showInformation
				// is served in view mode; later calls fall back to the editable result.
				getBfpActivityContext().remove("detailView");
				addInitData("editTableActions", null);
			}
			return result;
		}else if(action.getCode().equals("getPartBNameByContract"))
		{
			return "mntInput";
		}else if(action.getCode().equals("getDetailHistory")) {
			return "mntInput";
		} else if(action.getCode().equals("viewPreviousCheckSheetsLine")) {
			return "previousInformation";
		}
		return super.getExecActionResult(action);
	}
	/**
	 * 根据负责会签人的参数获取验收单部门
	 * @throws BfpException 
	 *
	 */
	public void getCheckDepByResP() throws BfpException{
		this.setUiEvent(true);
		ProjectCheckExamineVO checkVO = (ProjectCheckExamineVO)getValueObject();
		// A posted firm position takes priority. Only when it is empty does the code fall back to
		// the department of the responsible person already on the sheet.
		String firmPostionOid = getParameter("model.oprValueObject.responPerson_firmPosition");
				 
		if(!StringUtils.isEmpty(firmPostionOid))
		{
			DepartmentVO department = this.getDepartmentByFirmPostion(firmPostionOid);
			if(department != null) {
				checkVO.setCheckDepartment(department);
				
				addInitData("returnValue",department.getName());
				
				// Registers the changed value object so the department set above is kept for the
				// next request.
				enrollOprValueObject(checkVO);
			}
		}else{
			StaffVO resPerson = checkVO.getResponPerson();
			if(resPerson != null){
				DepartmentVO department = resPerson.getDepartment();
				if(department != null) {
					checkVO.setCheckDepartment(department);
					
					addInitData("returnValue",department.getName());
					
					enrollOprValueObject(checkVO);
				}
			}
		}
	}
	/**
	 * 根据职位获取部门
	 * @param firmPostionOid
	 * @return
	 * @throws BfpException 
	 */
	private DepartmentVO getDepartmentByFirmPostion(String firmPostionOid) throws BfpException {
		// findByPrimaryKey takes two parameters in order: the class code as a string, then the
		// primary key.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam("FirmPositionVO",String.class);
		paramList.add(param);
		param = new ServiceParam(firmPostionOid,String.class);
		paramList.add(param);
		FirmPositionVO firmPositionVO = (FirmPositionVO)InvokeCtrlService("findByPrimaryKey", paramList);
		if(firmPositionVO != null) {
			OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
			
			// The climb through nested positions is capped at 50 steps. If the ancestor is still a
			// position after that, the check below fails and null is returned.
			int i = 50;
			while((org instanceof FirmPositionVO) && i > 0) {
				org = ((FirmPositionVO)org).getSuperOrgUnit();
				i--;
			}
			// Only a DepartmentVO is returned. For example, position → position → department
			// yields that department, while position → some other kind of org unit yields null.
			if(org != null && (org instanceof DepartmentVO)) {
				return (DepartmentVO)org;
			}
		}
		return null;
	}
	/**
	 * 根据合同，收控流程或者收控子流程获取工程质量检查信息
	 * @param checkVO
	 * @return
	 * @throws BfpException 
	 */
	private List<ProjectQualityCheckVO> getQualityCheckDetail(ProjectCheckExamineVO checkVO) throws BfpException {
		// Starts as an empty list, so a sheet without a contract gets no quality check lines and
		// setCheckSheetLine leaves the table untouched.
		List<ProjectQualityCheckVO> list = new ArrayList<ProjectQualityCheckVO>();
		ContractVO contract = checkVO.getContractID();
		// Without a charge type, checks are matched on compactForConstruct.oid equal to the
		// contract oid. With a charge type, the whole sheet goes to getQualityCheckByChargeType
		// and the service chooses the filter.
		if(contract != null && (checkVO.getChargeType() == null)) {
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam("ProjectQualityCheckVO",String.class);
			spList.add(sp);
			sp = new ServiceParam(new String[]{"compactForConstruct.oid"},String[].class);
			spList.add(sp);
			sp = new ServiceParam(new Object[]{contract.getOid()},Object[].class);
			spList.add(sp);
			list = (List<ProjectQualityCheckVO>)InvokeCtrlService("findByProperties", spList);
		}else if (contract != null && (checkVO.getChargeType() != null)) {
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam();
			sp.setParam(checkVO);
			sp.setParamType(ProjectCheckExamineVO.class);
			spList.add(sp);
			list = (List<ProjectQualityCheckVO>)InvokeCtrlService("getQualityCheckByChargeType", spList);
		}
		return list;
	}

	/**
	 * 获取所有签证单
	 * @param checkVO
	 * @return
	 * @throws BfpException 
	 */
	private List<SafetyCheckVO> getSafetyCheck(ProjectCheckExamineVO checkVO) throws BfpException {
		// Same two-way lookup as getQualityCheckDetail, but for SafetyCheckVO records; a null
		// sheet or null contract gives an empty list.
		List<SafetyCheckVO> list = new ArrayList<SafetyCheckVO>();
		if(checkVO != null) {
			ContractVO contract = checkVO.getContractID();
			if(contract != null && (checkVO.getChargeType() == null)) {
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam("SafetyCheckVO",String.class);
				spList.add(sp);
				sp = new ServiceParam(new String[]{"compactForConstruct.oid"},String[].class);
				spList.add(sp);
				sp = new ServiceParam(new Object[]{contract.getOid()},Object[].class);
				spList.add(sp);
				list = (List<SafetyCheckVO>)InvokeCtrlService("findByProperties", spList);
			}else if (contract != null && (checkVO.getChargeType() != null)) {
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam();
				sp.setParam(checkVO);
				sp.setParamType(ProjectCheckExamineVO.class);
				spList.add(sp);
				list = (List<SafetyCheckVO>)InvokeCtrlService("getSafetyCheckByChargeType", spList);
			}
		}
		return list;
	}
	/**
	 * 获取该合同以前的验收情况
	 * @param checkVO
	 * @return
	 * @throws BfpException 
	 */
	public List<ProjectCheckExamineVO> getProjectCheckRecordByContracts(
			ProjectCheckExamineVO checkVO) throws BfpException {
		// Returns null for a null sheet. The whole sheet is sent, so the service decides which
		// earlier sheets count as records of its contract.
		if(checkVO != null) {
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam();
			sp.setParam(checkVO);
			sp.setParamType(ProjectCheckExamineVO.class);
			spList.add(sp);
			return (List<ProjectCheckExamineVO>)InvokeCtrlService("getProjectCheckRecordByContracts", spList);
		}
		return null;
	}
	/**
	 * 设置以前检查记录
	 * @param checkVO
	 * @throws BfpException 
	 */
	private void setPreviousCheckSheetsLine(ProjectCheckExamineVO checkVO) throws BfpException {
		List<ProjectCheckExamineVO> priviousRecords =this.getProjectCheckRecordByContracts(checkVO);
		// When there are no earlier records the existing previousCheckSheetsLine value is left as
		// it is rather than cleared.
		if(priviousRecords != null && !priviousRecords.isEmpty()) {
			List<PreviousCheckSheetsLineVO> lines = new ArrayList<PreviousCheckSheetsLineVO>();
			// Line indexes start at 1 and follow the order the service returns.
			int i = 1;
			for (ProjectCheckExamineVO projectCheckExamine : priviousRecords) {
				PreviousCheckSheetsLineVO line = new PreviousCheckSheetsLineVO();
				line.setCheckSheetID(projectCheckExamine);
				line.setIndex(i);
				lines.add(line);
				i++;
			}
			checkVO.setLine("previousCheckSheetsLine", lines);
		}
	}
	/**
	 * 根据主合同获取分包合同
	 * @param contract
	 * @return
	 * @throws BfpException 
	 */
	private List<ContractVO> getPartContractByMainContract(ContractVO contract) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam("ContractVO",String.class);
		spList.add(sp);
		// The three property names pair with the three values by position: main contract oid,
		// subpackage flag true and status equal to the short value 3.
		sp = new ServiceParam(new String[]{"mainContract.oid","subpackageContract","status"},String[].class);
		spList.add(sp);
		sp = new ServiceParam(new Object[]{contract.getOid(),true,(short) 3},Object[].class);
		spList.add(sp);
		return (List<ContractVO>)this.InvokeCtrlService("findByProperties", spList);
	}
	/**
	 * 获取合同的验收单
	 * @param contract
	 * @return
	 * @throws BfpException 
	 */
	private List<ProjectCheckExamineVO> getProjectCheckRecordByContract(ContractVO contract) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		// A null contract gives null rather than an empty list; setPartContractCheckLine treats
		// null and empty alike.
		if(contract != null) {
			ServiceParam sp = new ServiceParam("ProjectCheckExamineVO",String.class);
			spList.add(sp);
			sp = new ServiceParam(new String[]{"contractID.oid"},String[].class);
			spList.add(sp);
			sp = new ServiceParam(new Object[]{contract.getOid()},Object[].class);
			spList.add(sp);
			return (List<ProjectCheckExamineVO>)InvokeCtrlService("findByProperties", spList);
		}
		return null;
	}
	/**
	 * 根据属性查找对象
	 * @param mClassCode
	 * @param wherePropertyCodes
	 * @param whereValues
	 */
	private List findObjectByProperties(String mClassCode,String[] wherePropertyCodes,Object[] whereValues) throws BfpException{
		// Generic form of the findByProperties call: class code, then property names and values as
		// parallel arrays whose elements pair by position.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(mClassCode,String.class);
		spList.add(sp);
		sp = new ServiceParam(wherePropertyCodes,String[].class);
		spList.add(sp);
		sp = new ServiceParam(whereValues,Object[].class);
		spList.add(sp);
		return (List)InvokeCtrlService("findByProperties", spList);
	}
	/**
	 * 设置工程质量检查表体信息
	 * @param checkVO
	 * @throws BfpException 
	 */
	private void setCheckSheetLine(ProjectCheckExamineVO checkVO) throws BfpException {
		List<ProjectQualityCheckVO> qualityChecks = this.getQualityCheckDetail(checkVO);
		if(qualityChecks != null && !qualityChecks.isEmpty()) {
			List<CheckSheetLineVO> checkSheets = new ArrayList<CheckSheetLineVO>();
			// Quality check line indexes start at 0, while the other detail tables built here
			// start at 1.
			int i = 0;
			for (ProjectQualityCheckVO qualityCheck : qualityChecks) {
				CheckSheetLineVO checkSheet = new CheckSheetLineVO();
				checkSheet.setQualityCheckVoucherID(qualityCheck);
				checkSheet.setIndex(i);
				checkSheets.add(checkSheet);
				i++;
			}
			// Replaces the checkSheetLine collection only when checks were found.
			checkVO.setLine("checkSheetLine", checkSheets);
		}
	}
	/**
	 * 设置有效签证单
	 * @param checkVO
	 * @throws BfpException 
	 */
	private void setCurrentVisaLine(ProjectCheckExamineVO checkVO) throws BfpException {
		// Builds currentVisaLine from the safety check records in the order the service returns
		// them.
		List<SafetyCheckVO> qualityChecks = this.getSafetyCheck(checkVO);
		if(qualityChecks != null && !qualityChecks.isEmpty()) {
			List<CurrentVisaLineVO> currentVisaLine = new ArrayList<CurrentVisaLineVO>();
			int i = 1;
			for (SafetyCheckVO qualityCheck : qualityChecks) {
				CurrentVisaLineVO checkSheet = new CurrentVisaLineVO();
				checkSheet.setVisaVoucherID(qualityCheck);
				checkSheet.setIndex(i);
				currentVisaLine.add(checkSheet);
				i++;
			}
			checkVO.setLine("currentVisaLine", currentVisaLine);
		}
	}

	/**
	 * 设置当前合同下的分包合同验收记录
	 * @param checkVO
	 * @throws BfpException 
	 */
	private void setPartContractCheckLine(ProjectCheckExamineVO checkVO) throws BfpException {
		// Runs only for a main contract; callers check that contractID is not null, because it is
		// dereferenced here without a check.
		if(!checkVO.getContractID().isSubpackageContract())
		{
			List<ContractVO> partContracts = this.getPartContractByMainContract(checkVO.getContractID());
			if(partContracts != null && !partContracts.isEmpty()) {
				List<PartContractCheckLineVO> projectCheckLines = new ArrayList<PartContractCheckLineVO>();
				int i = 1;
				for (ContractVO contract : partContracts) {
					List<ProjectCheckExamineVO> projectChecks = this.getProjectCheckRecordByContract(contract);
					if(projectChecks != null && !projectChecks.isEmpty()) {
						// Sorts ascending by last update time, so the last element is the most
						// recently updated acceptance sheet of that subcontract.
						Collections.sort(projectChecks,new Comparator<ProjectCheckExamineVO>() {
							public int compare(ProjectCheckExamineVO o1,
									ProjectCheckExamineVO o2) {
								return o1.getLastUpdTime().compareTo(o2.getLastUpdTime());
							}
						});
						ProjectCheckExamineVO projectCheck = projectChecks.get(projectChecks.size()-1);
						// Only a latest sheet whose acceptance type has accType 1 is linked.
						// Otherwise a new, unsaved sheet carrying just the contract is used as a
						// placeholder; because it has no oid, checkPartContractCheckLine rejects
						// it at save.
						if(projectCheck.getCheckType() != null &&
								projectCheck.getCheckType().getAccType() == 1) {
							PartContractCheckLineVO partContractCheckLine = new PartContractCheckLineVO();
							partContractCheckLine.setProjectCheckID(projectCheck);
							partContractCheckLine.setIndex(i);
							projectCheckLines.add(partContractCheckLine);
						}else {
							ProjectCheckExamineVO projectCheck1 = new ProjectCheckExamineVO();
							projectCheck1.setContractID(contract);
							PartContractCheckLineVO partContractCheckLine = new PartContractCheckLineVO();
							partContractCheckLine.setProjectCheckID(projectCheck1);	
							partContractCheckLine.setIndex(i);
							projectCheckLines.add(partContractCheckLine);
						}
					}else {
						// A subcontract with no acceptance sheet at all also gets a placeholder
						// line, so every subcontract appears in the table.
						ProjectCheckExamineVO projectCheck = new ProjectCheckExamineVO();
						projectCheck.setContractID(contract);
						PartContractCheckLineVO partContractCheckLine = new PartContractCheckLineVO();
						partContractCheckLine.setProjectCheckID(projectCheck);
						partContractCheckLine.setIndex(i);
						projectCheckLines.add(partContractCheckLine);
					}
					// The index rises once per subcontract whichever branch ran, so it equals the
					// contract's position in the query result plus one.
					i++;
				}
				checkVO.setLine("partContractCheckLine", projectCheckLines);
			}
		}
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		ProjectCheckExamineVO checkVO = (ProjectCheckExamineVO)bfpValueObject;
		// Each check throws BizException on the first failure, so a failing sheet never reaches
		// super.save; the order decides which message the user sees first.
		checkDate(checkVO);
		checkCheckSheetLine(checkVO);
		checkPartContractCheckLine(checkVO);
		checkRepeateRecords(checkVO);
		return super.save(bfpValueObject);
	}
	/**
	 * 检查日期的有效性
	 * @param checkVO
	 * @throws BizException 
	 */
	private void checkDate(ProjectCheckExamineVO checkVO) throws BizException {
		// Validation runs only when all three dates are set. It requires start ≤ end ≤ check date;
		// for example, end on day 10 and check on day 5 gives the second message.
		if(checkVO.getActualStartDate() != null && 
				checkVO.getActualEndDate() != null &&
				checkVO.getCheckDate() != null) {
			if(checkVO.getActualStartDate().compareTo(checkVO.getActualEndDate()) > 0) {
				throw new BizException("实际开工日期大于实际完工日期,请核实!");
			}else if(checkVO.getActualEndDate().compareTo(checkVO.getCheckDate()) > 0) {
				throw new BizException("实际完工日期大于验收日期,请核实!");
			}
		}
	}
	/**
	 * 检查工程质量检查单信息
	 * @param checkVO
	 * @throws BizException 
	 */
	private void checkCheckSheetLine(ProjectCheckExamineVO checkVO) throws BizException {
		Collection qualityCheckLines = checkVO.getLine("checkSheetLine");
		if(qualityCheckLines != null && !qualityCheckLines.isEmpty()) {
			for (Iterator<CheckSheetLineVO> it = qualityCheckLines.iterator();it.hasNext();) {
				CheckSheetLineVO qualityCheckLine = it.next();
				ProjectQualityCheckVO qualityCheck = qualityCheckLine.getQualityCheckVoucherID();
				// 已审核且检查结果不合格
				if(qualityCheck.isVerifiedCheck() && qualityCheck.getCheckResult() != 1) {
					throw new BizException(new StringBuilder("工程质量检查").append(qualityCheck.getVoucherID()).append("不合格,请核实!").toString());
				}
			}
		}
	}
	/**
	 * 检查分包合同验收
	 * @param checkVO
	 * @throws BizException 
	 */
	private void checkPartContractCheckLine(ProjectCheckExamineVO checkVO) throws BizException {
		Collection partContractCheckLines = checkVO.getLine("partContractCheckLine");
		if(partContractCheckLines != null && !partContractCheckLines.isEmpty()) {
			for (Iterator<PartContractCheckLineVO> it = partContractCheckLines.iterator();it.hasNext();) {
				PartContractCheckLineVO partContractCheckLine = it.next();
				ProjectCheckExamineVO projectCheckExamine = partContractCheckLine.getProjectCheckID();
				// A line fails if its sheet has no oid or a trimmed oid whose length is not 18.
				// Placeholder sheets created in setPartContractCheckLine have no oid, so any
				// subcontract without a linked sheet stops the save.
				if(projectCheckExamine.getOid() == null || (projectCheckExamine.getOid() != null && projectCheckExamine.getOid().trim().length() != 18)) {
					throw new BizException(new StringBuilder("分包合同").append(projectCheckExamine.getContractID().getVoucherID()).append("未通过验收,请核实!").toString());
				}
				// A linked sheet whose acceptance type has accType 2 also stops the save, with the
				// same message.
				if(projectCheckExamine.getCheckType() != null && 
						projectCheckExamine.getCheckType().getAccType() == 2){
					throw new BizException(new StringBuilder("分包合同").append(projectCheckExamine.getContractID().getVoucherID()).append("未通过验收,请核实!").toString());
				}
			}
		}
	}
	/**
	 * 检查是否重复验收
	 * @param checkVO
	 * @throws BfpException 
	 */
	private void checkRepeateRecords(ProjectCheckExamineVO checkVO) throws BfpException {
		// Applies only when this sheet has a contract, an acceptance type with accType 1 and a
		// check result of 1; any other sheet may be saved again for the same contract.
		if(checkVO.getContractID() != null && checkVO.getCheckType() != null && checkVO.getCheckType().getAccType() == 1 && checkVO.getCheckResult() == 1){
			List<ProjectCheckExamineVO> list = this.getProjectCheckRecordByContractCheckTR(checkVO.getContractID(),checkVO.getCheckType(),checkVO.getCheckResult());
			for (int i = 0; list != null && i < list.size(); i++) {
				ProjectCheckExamineVO record = list.get(i);
				// Any matching record with a different oid blocks the save. A new sheet (null oid)
				// is blocked by any match, while re-saving a sheet passes when the only match is
				// itself.
				if(record != null && (checkVO.getOid() == null || !checkVO.getOid().equals(record.getOid()))){
					throw new BizException(new StringBuilder("合同").append(checkVO.getContractID().getVoucherID()).append("已正式验收合格,不可以再次验收!").toString());
				}
			}
		}
	}
	/**
	 * 获取合同，验收单的合同单据
	 * @param contract
	 * @param checkType
	 * @param checkResult
	 * @return
	 * @throws BfpException
	 */
	private List<ProjectCheckExamineVO> getProjectCheckRecordByContractCheckTR(ContractVO contract,AcceptanceTypeVO checkType,short checkResult) throws BfpException{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam("ProjectCheckExamineVO",String.class);
		spList.add(sp);
		// Unlike the other queries here, this one matches on the contract and acceptance type
		// objects and the result value rather than on oids.
		sp = new ServiceParam(new String[]{"contractID","checkType","checkResult"},String[].class);
		spList.add(sp);
		sp = new ServiceParam(new Object[]{contract,checkType,checkResult},Object[].class);
		spList.add(sp);
		return (List<ProjectCheckExamineVO>)InvokeCtrlService("findByProperties", spList);
	}
	/**
	 * 设置表体
	 */
	public void execAction(MAction action) throws BfpException {
		// For modify, the base modify loads the sheet first; then, if a contract is set, all
		// detail lines are rebuilt from current data before the tables are rendered.
		if(getEditDetailProperty()!=null && action.getCode().equals("modify"))
		{
			modify();
			ProjectCheckExamineVO checkVO = (ProjectCheckExamineVO)getValueObject();
			if(checkVO.getContractID() != null){
				this.setCheckSheetLine(checkVO);
				this.setCurrentVisaLine(checkVO);
				this.setPartContractCheckLine(checkVO);
				this.setPreviousCheckSheetsLine(checkVO);
				this.setCurrentVisaLine(checkVO);
				enrollOprValueObject(checkVO);
				this.addInitData("oprValueObject",checkVO);
			}
			// Each detail property gets a title XML and a data XML entry, so the page can render
			// every table from the freshly built lines.
			String[] properties = StringUtils.split(getEditDetailProperty(),",");
			if(properties != null)
			{
				for(int i = 0 ;i < properties.length; i++)
				{
					this.addInitData("tableTitle_" + properties[i],getTableTitleXML(properties[i]));
					this.addInitData("tableData_" + properties[i],getTableDataXML(checkVO,properties[i]));
				}
			}
			this.setBFPEditTableActions();
		}
		else
			if(action.getCode().equals("getPartBNameByContract"))
				getPartBNameByContract();
			else if(action.getCode().equals("changeControlProcess"))
				changeControlProcess();
			else
				super.execAction(action);
	}
	
	/**
	 * Called after a contract is picked. It copies party B of the contract as contractor, rebuilds
	 * all four detail tables and refreshes the dependent field states.
	 */
	public void getDetailListByContract() throws BfpException {
		ProjectCheckExamineVO checkVO   = (ProjectCheckExamineVO)getValueObject();
		if(checkVO != null){
			
			if(checkVO.getContractID() != null) {
				checkVO.setContractor(checkVO.getContractID().getPartB());
				// Registers a status for the contractor name field and its picker image, with both
				// flags true.
				this.enrollComponentStatus("model.oprValueObject.contractor.name", true, true);
				this.enrollComponentStatus("img_model.oprValueObject.contractor", true, true);
				this.setCheckSheetLine(checkVO);
				this.setPartContractCheckLine(checkVO);
				this.setPreviousCheckSheetsLine(checkVO);
				this.setCurrentVisaLine(checkVO);
				this.enrollOprValueObject(checkVO);
			}else{
				// Clearing the contract also clears the contractor, but detail lines built for the
				// earlier contract are left on the sheet.
				checkVO.setContractor(null);
			}
			if(checkVO.getSupervisionContract() != null)
			{
				this.enrollComponentStatus("model.oprValueObject.supervisingUnit.name", true, true);
				this.enrollComponentStatus("img_model.oprValueObject.supervisingUnit", true, true);
			}
			ControlProcessVO controlProcess = checkVO.getControlProcess();
			if(controlProcess != null)
			{
				boolean performedTogeter = controlProcess.isPerformedTogether();
				if(performedTogeter){
					this.enrollComponentStatus("model.oprValueObject.engineering.name", true, true);
					this.enrollComponentStatus("img_model.oprValueObject.engineering", true, true);							
				}
				// The charge type is set after the lines above were built, so those queries used
				// the value chargeType had before this call.
				checkVO.setChargeType(controlProcess.getControlClassify());
			}
		}
		this.addInitData("oprValueObject",checkVO);
		this.initEditUI();
	}
	/**
	 * Rebuilds the quality, visa and previous-sheet tables when the control process changes; the
	 * subcontract table is not rebuilt here.
	 */
	public void changeControlProcess() throws BfpException{
		ProjectCheckExamineVO checkVO = (ProjectCheckExamineVO)getValueObject();
		if(checkVO != null){
			this.setCheckSheetLine(checkVO);
			this.setCurrentVisaLine(checkVO);
			this.setPreviousCheckSheetsLine(checkVO);
			if(checkVO.getSupervisionContract() != null)
			{
				this.enrollComponentStatus("model.oprValueObject.supervisingUnit.name", true, true);
				this.enrollComponentStatus("img_model.oprValueObject.supervisingUnit", true, true);
			}
			if(checkVO.getContractID() != null)
			{
				this.enrollComponentStatus("model.oprValueObject.contractor.name", true, true);
				this.enrollComponentStatus("img_model.oprValueObject.contractor", true, true);
			}
			ControlProcessVO controlProcess = checkVO.getControlProcess();
			if(controlProcess != null)
			{
				// As in getDetailListByContract, the charge type is copied after the line queries
				// have already run.
				checkVO.setChargeType(controlProcess.getControlClassify());
				boolean performedTogeter = controlProcess.isPerformedTogether();
				if(performedTogeter){
					this.enrollComponentStatus("model.oprValueObject.engineering.name", true, true);
					this.enrollComponentStatus("img_model.oprValueObject.engineering", true, true);							
				}
			}
		}
		// Registering and returning the value object happens outside the null check, so the page
		// always gets an oprValueObject entry.
		this.enrollOprValueObject(checkVO);
		this.addInitData("oprValueObject",checkVO);
		this.initEditUI();
	}
	
	/**
	 * Same steps as getDetailListByContract without the control process handling, so chargeType is
	 * not changed here.
	 */
	public void getDetailHistory() throws BfpException {
		ProjectCheckExamineVO checkVO   = (ProjectCheckExamineVO)getValueObject();
		if(checkVO != null){
			
			if(checkVO.getContractID() != null) {
				checkVO.setContractor(checkVO.getContractID().getPartB());
				this.enrollComponentStatus("model.oprValueObject.contractor.name", true, true);
				this.enrollComponentStatus("img_model.oprValueObject.contractor", true, true);
				this.setCheckSheetLine(checkVO);
				this.setPartContractCheckLine(checkVO);
				this.setPreviousCheckSheetsLine(checkVO);
				this.setCurrentVisaLine(checkVO);
				this.enrollOprValueObject(checkVO);
			}else{
				checkVO.setContractor(null);
			}
			if(checkVO.getSupervisionContract() != null)
			{
				this.enrollComponentStatus("model.oprValueObject.supervisingUnit.name", true, true);
				this.enrollComponentStatus("img_model.oprValueObject.supervisingUnit", true, true);
			}
		}
		this.addInitData("oprValueObject",checkVO);
		this.initEditUI();
	}
	
	public void getPartBNameByContract() throws BfpException{
		ProjectCheckExamineVO checkVO =  (ProjectCheckExamineVO)getValueObject();
		if(checkVO.getSupervisionContract() != null)
		{
			// The supervising unit is always taken from the supervision contract's party B and is
			// cleared when no supervision contract is chosen.
			checkVO.setSupervisingUnit(checkVO.getSupervisionContract().getPartB());
			this.enrollComponentStatus("model.oprValueObject.supervisingUnit.name", true, true);
			this.enrollComponentStatus("img_model.oprValueObject.supervisingUnit", true, true);
		}else{
			checkVO.setSupervisingUnit(null);
		}
		if(checkVO.getContractID() != null)
		{
			this.enrollComponentStatus("model.oprValueObject.contractor.name", true, true);
			this.enrollComponentStatus("img_model.oprValueObject.contractor", true, true);
		}
		ControlProcessVO controlProcess = checkVO.getControlProcess();
		if(controlProcess != null)
		{
			
			boolean performedTogeter = controlProcess.isPerformedTogether();
			if(performedTogeter){
				this.enrollComponentStatus("model.oprValueObject.engineering.name", true, true);
				this.enrollComponentStatus("img_model.oprValueObject.engineering", true, true);							
			}
			checkVO.setChargeType(controlProcess.getControlClassify());
		}
		addInitData("oprValueObject", checkVO);
		initEditUI();
	}
	/**
	 * 转义HQL字符串字面量中的单引号
	 */
	private static String escapeHql(String value) {
		// Doubles every single quote so the value stays inside a quoted HQL literal; for example,
		// a'b becomes a''b. Null stays null.
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * 设置查询方案的参数
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);

		ProjectCheckExamineVO checkVO = (ProjectCheckExamineVO) getValueObject();
		// The component parameter names the pick-list being opened, and each branch stores an
		// extra where fragment for it under promptParamCustomWhere.
		String component = getParameter("component");
		if (component != null && component.equals("contractID")) { // 根据项目取合同
			// Fragments begin with " and " because they are appended to an existing where clause.
			String hql="";
			if(checkVO.getProject() != null){
				hql+=" and ContractVO.project.oid = '"+escapeHql(checkVO.getProject().getOid())+"' ";
			}else{
				hql+=" and ContractVO.project is null ";
			}
			hql+=" and ContractVO.status = 3 ";		   
			getBfpActivityContext().put(
					"promptParamCustomWhere", hql);
		}else if (component != null && component.equals("supervisionContract")) { // 项目下取项目合同
			String hql="";
			if(checkVO.getProject() != null){
				hql+=" and ContractVO.project.oid = '"+escapeHql(checkVO.getProject().getOid())+"' ";
			}else{
				hql+=" and ContractVO.project is null ";
			}
			hql+=" and ContractVO.status = 3 ";
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} else if (component != null && "controlProcess".equals(component)) {
			//repeatedly=0 和 不重复执行=否结合 选择 不重复执行=n 的流程
			String hql=" and ControlProcessVO.chargeType=6"
				+" and ControlProcessVO.oid not in("
				+" select con.oid from ControlProcessVO con where "
				+"\tcon.repeatedly = 0  and"
				+" con.oid not in("
				+" select ConProcessViewVO.controlProcess from ConProcessViewVO ConProcessViewVO"
				+" where ConProcessViewVO.performance <> 1 "
				+ "))";
				 
			if(checkVO.getProject() != null) {
				hql+=" and ControlProcessVO.project.oid = '"+escapeHql(checkVO.getProject().getOid())+"' ";
			}else{
				hql+=" and ControlProcessVO.project is null ";
			}
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} else if (component!=null && "engineering".equals(component)) {
			
			String hql="";
			if(checkVO.getProject() != null){
				hql+=" and EngineeringDecomposeVO.project.oid = '"+escapeHql(checkVO.getProject().getOid())+"' ";
			}else{
				hql+=" and EngineeringDecomposeVO.project is null ";
			}
			// When a control process is chosen, the list is narrowed to engineering items
			// referenced by that process's lines.
			if(checkVO.getControlProcess() != null){
				hql+=" and EngineeringDecomposeVO.oid in "
					+"(select ControlProcessLineVO.engineeringCode.oid"
					+" from ControlProcessLineVO ControlProcessLineVO"
					+" where  ControlProcessLineVO.parent.oid ='"
					+escapeHql(checkVO.getControlProcess().getOid())+"'"+")";
			}
			hql+=" and EngineeringDecomposeVO.status = 3 ";
			
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} else
			super.setQeruySchemeParam();

		// returnValue is "true" after every branch, including the superclass branch.
		this.addInitData("returnValue", "true");
	}
	
	public void showInformation() throws BfpException {
		super.showInformation();
		ProjectCheckExamineVO checkVO = (ProjectCheckExamineVO)getValueObject();
		// Fills the detail lines and their table data on the loaded sheet before it is registered
		// and sent to the page.
		setDetail(checkVO);
		this.enrollOprValueObject(checkVO);
		this.addInitData("oprValueObject",checkVO);
	}
	/**
	 * 设置表体信息
	 * @param checkVO
	 * @throws BfpException 
	 */
	private void setDetail(ProjectCheckExamineVO checkVO) throws BfpException {
		//设置任务分解
		if(checkVO != null) {
			// Task divisions are looked up by the sheet's oid and added only when at least one is
			// found.
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(checkVO.getOid(),String.class);
			spList.add(sp);
			List<TaskDivisionVO> getAllTaskDivisionLists = (List<TaskDivisionVO>)InvokeCtrlService("findTaskDivisionsBySrcOid", spList);
			if(getAllTaskDivisionLists != null && getAllTaskDivisionLists.size()>0){
				this.addInitData("getAllTaskDivisionLists",getAllTaskDivisionLists);
			}
		}
		if(getEditDetailProperty()!=null)
		{
			// Previous sheets are filled regardless of contract; the other three tables are built
			// only when a contract is set.
			this.setPreviousCheckSheetsLine(checkVO);
			if(checkVO.getContractID() != null){
				this.setCheckSheetLine(checkVO);
				this.setPartContractCheckLine(checkVO);
				this.setCurrentVisaLine(checkVO);
			}
			String[] properties = StringUtils.split(getEditDetailProperty(),",");
			if(properties != null)
			{
				for(int i = 0 ;i < properties.length; i++)
				{
					// Only tableData entries are produced here; title entries are left to the
					// callers that need them.
					this.addInitData("tableData_" + properties[i],getTableDataXML(checkVO,properties[i]));
				}
			}
		}
	}
	
	public void changeProject() throws BfpException {
		// Reads the project from the current sheet, then starts a fresh sheet with
		// createNewValueObject defaults, so every other field is reset and only the project is
		// kept.
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(),"project");
		IBfpValueObject bfpObject = createNewValueObject();
		if(project != null) {
			BfpBeanUtils.setValue(bfpObject,"project",project,new Class[]{IProjectVO.class});
		}
		addInitData("oprValueObject",bfpObject);
		enrollOprValueObject(bfpObject);
	}


	public void initData(MAction action) throws BfpException {
		// For changeProject, the edit UI is built directly, with table titles but no table data,
		// since the new sheet has no lines yet.
		if(action.getCode().equals("changeProject"))
		{
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList",getCurrentMActionList(mui,null));
			addInitData("ui",mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(),"oprValueObject");
			initialData();
			setContinueSave();
			if(getEditDetailProperty()!=null)
			{
				String[] properties = StringUtils.split(getEditDetailProperty(),",");
				if(properties != null)
				{
					for(int i = 0 ;i < properties.length; i++)
					{
						this.addInitData("tableTitle_" + properties[i],getTableTitleXML(properties[i]));
					}
				}
			}
		}else{
			super.initData(action);
		}
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectCheckExamineVO checkExamineVO = (ProjectCheckExamineVO) super.createNewValueObject();
		// A new sheet gets today's voucher date and check date, the current user's staff as
		// handler and responsible person, and that staff's department, or null when there is none.
		checkExamineVO.setVoucherDate(new Date(System.currentTimeMillis()));
		checkExamineVO.setCheckDate(new Date(System.currentTimeMillis()));
		checkExamineVO.setGestor(getUser().getStaff());
		checkExamineVO.setResponPerson(getUser().getStaff());
		checkExamineVO.setCheckDepartment(getUser().getStaff().getDepartment() == null ? null : getUser().getStaff().getDepartment());
		return checkExamineVO;
	}
	/**
	 * 修改工程时校验其是否属于所选收控流程，返回是否清空工程及能否修改的标志
	 * @throws BfpException
	 */
	public void changeEngineering() throws BfpException
	{
		this.setUiEvent(true);
		// returnValue holds up to two parts. The first is "true," when the chosen engineering is
		// not on any line of the control process and was cleared, otherwise "false,". The second
		// is added only for a process that is neither performed together nor repeated.
		String result="";
		ProjectCheckExamineVO pvo  = (ProjectCheckExamineVO) getValueObject();
		if(pvo!=null && pvo.getControlProcess()!=null)
		{
			ControlProcessVO con = pvo.getControlProcess();
			boolean performedTogethe = con.isPerformedTogether();//是否一起执行
			boolean repeatedly = con.isRepeatedly();  //不重复执行
			if(pvo.getEngineering()!=null)
			{
				boolean flag = false;
				if(con.getControlProcessLine()!=null){
					String eng_oid = pvo.getEngineering().getOid();
					Collection<ControlProcessLineVO> con_lines = con.getControlProcessLine();
					Iterator iters = con_lines.iterator();
					while (iters.hasNext()) {
						ControlProcessLineVO conline = (ControlProcessLineVO) iters.next();
						if(conline!=null && conline.getEngineeringCode()!=null && conline.getEngineeringCode().getOid().equals(eng_oid)){
							flag = true;
							break;
						}	
					}
				}
			  // Clearing happens before the service call below, so a cleared engineering is passed
			  // to the query as null.
			  if(!flag) pvo.setEngineering(null);
				result += !flag  + "," ;
				if(!performedTogethe && !repeatedly){
					List<ServiceParam> splist = new ArrayList<ServiceParam> ();
					splist.add(new ServiceParam(pvo.getControlProcess(),ControlProcessVO.class));
					splist.add(new ServiceParam(pvo.getEngineering(),EngineeringDecomposeVO.class));
					List list = (List<ConProcessViewVO>)InvokeCtrlService("findConProcessViewVOsBySafetyCheck", splist);
					if(list!=null && !list.isEmpty()){
						ConProcessViewVO cvo = (ConProcessViewVO) list.get(0);
						if(cvo!=null){
							// With a first view row whose performance is not 1 the second part is
							// "true"; otherwise it is the sheet's recheck flag. For example, an
							// unlisted engineering with performance 2 gives "true,true".
							if(cvo.getPerformance()!=1) result += "true";
							else	 result += pvo.isRecheck();
						}
					}
				}
			}
		}
		this.enrollOprValueObject(pvo);
		this.addInitData("returnValue", result);
	}
	
	/**
	 * 收控流程非一起执行且未选择工程时返回true
	 */
	public void chaeckEngineering(){
		// returnValue is set to "true" only when the process is not performed together and no
		// engineering is chosen; otherwise nothing is added.
		this.setUiEvent(true);
		ProjectCheckExamineVO checkExamineVO = (ProjectCheckExamineVO)getValueObject();
		if(checkExamineVO != null){
			ControlProcessVO controlProcessVO = checkExamineVO.getControlProcess();
			if(controlProcessVO != null && !controlProcessVO.isPerformedTogether()){
				if(checkExamineVO.getEngineering() == null){
					this.addInitData("returnValue", "true");
				}
			}
		}
	}
	
	/**
	 * 收控流程在合同非重复执行的流程下能否更改的方法,根据工程信息
	 * @throws BfpException
	 */
	public void whetherControlProcessConfrom() throws BfpException{
		this.setUiEvent(true);
		String result = "";
		ProjectCheckExamineVO checkExamineVO = (ProjectCheckExamineVO)getValueObject();
		if(checkExamineVO != null){
			ControlProcessVO controlProcessVO = checkExamineVO.getControlProcess();
			// Only processes that are not repeated are checked; for any other process returnValue
			// is the empty string.
			if(controlProcessVO != null && !controlProcessVO.isRepeatedly()){
				if(controlProcessVO.isPerformedTogether()){
					List listParam = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(checkExamineVO);
					param.setParamType(ProjectCheckExamineVO.class);
					listParam.add(param);
					List list = (List<List<Integer>>)InvokeCtrlService("getConProcessViewPerfomByProject", listParam);
					if(list != null && list.size()>0){
						for(Iterator iterator = list.iterator(); iterator.hasNext();){
							List li = (List)iterator.next();
							if(li != null){
								// Each row's first column is a performance value, and every row
								// with performance 1 adds "true,"; for example, rows [1],[2],[1]
								// give "true,true,".
								int performance = (Integer)li.get(0);
								if(performance == 1){
									result +="true,";
								}
							}
						}
					}
				}else if(!controlProcessVO.isPerformedTogether()){
					EngineeringDecomposeVO devicecheck = checkExamineVO.getEngineering();
					if(devicecheck != null){
						List listParam = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(checkExamineVO);
						param.setParamType(ProjectCheckExamineVO.class);
						listParam.add(param);
						// A single performance value is unboxed here, and "true" is returned when
						// it equals 1.
						Integer performance = (Integer)InvokeCtrlService("getConProcessViewByProject", listParam);
						if(performance == 1){
							result +="true";
						}
					}
				}
			}
		}
		this.addInitData("returnValue", result);
	}
	
	/**
	 * 收控流程在合同非重复执行的流程下能否更改的方法
	 * @throws BfpException
	 */
	public void whetherControlProcessPreTask() throws BfpException{
		this.setUiEvent(true);
		// Collects the oids of the control process's pre-tasks as a quoted list, for example
		// "'A','B'", which is passed to findConProcessViewVOsByCons.
		StringBuffer buffer = new StringBuffer();
		ProjectCheckExamineVO checkExamineVO = (ProjectCheckExamineVO)getValueObject();
		ControlProcessVO controlProcessVO = checkExamineVO.getControlProcess();
		if(controlProcessVO != null){
			Set<ControlProcessVO> preTasks = controlProcessVO.getPreTask();
			if(preTasks != null && preTasks.size() > 0){
				for(Iterator iterator = preTasks.iterator(); iterator.hasNext();){
					ControlProcessVO processVO = (ControlProcessVO)iterator.next();
					if(processVO != null){
						buffer.append("'").append(processVO.getOid()).append("',");
					}
				}
			}else{
				// No pre-tasks means no query and no returnValue.
				return;
			}
			if(buffer.length() > 0 && buffer.substring(buffer.length() - 1).equals(",")){
				buffer.deleteCharAt(buffer.length() - 1);
			}else{
				// If every pre-task was null the buffer is empty, and "''" is sent so the list is
				// never blank.
				buffer.append("''");
			}
			List listParam = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(buffer.toString());
			param.setParamType(String.class);
			listParam.add(param);
			List<ConProcessViewVO> list = (List<ConProcessViewVO>)InvokeCtrlService("findConProcessViewVOsByCons", listParam);
			String oid = "";
			List result = new ArrayList();
			if(list != null && list.size() > 0){
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					ConProcessViewVO processViewVO = (ConProcessViewVO)iterator.next();
					if(processViewVO != null){
						// Keeps names of processes whose view performance is not 1, skipping the
						// current process itself.
						if(processViewVO.getPerformance() != 1){
							if(processViewVO.getControlProcess() != null && !processViewVO.getControlProcess().getOid().equals(controlProcessVO.getOid())){
								result.add(processViewVO.getControlProcess().getName());
								oid = processViewVO.getControlProcess().getOid();
							}
						}
					}
				}		
			}
			if(result != null && result.size()>0){
				for(int i=0; i < result.size(); i++){
					String name = (String)result.get(i);
					// Each name is added under the same returnValue key, one call per name.
					if(name != null)
						this.addInitData("returnValue", name);
				}
			}
		}else{
			return;
		}	
	}
	
	/**
	 * 工地会议纪要单中监理通知反馈是否已经存在与现场监理检测单中的
	 * @throws BfpException
	 */
	public void checkRepairNotice() throws BfpException
	{
		this.setUiEvent(true);
		ProjectCheckExamineVO checkExamineVO = (ProjectCheckExamineVO)getValueObject();
		if(checkExamineVO!=null){
			List listParam = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(checkExamineVO);
			param.setParamType(ProjectCheckExamineVO.class);
			listParam.add(param);
			// The service returns a comma-joined string whose first field is the meeting-notice
			// feedback status and whose second is the task-division supervision status.
			String datas = (String)InvokeCtrlService("findRepairNotice",listParam); 
			if(datas!=null && datas.length()>0){
				String[] data = datas.split(",");
				if(data!=null && data.length>0){
					String repairOid = data[0]; //工地会议纪要单中的反馈
					String taskOid = data[1];//任务分解单中的是否督办
					// Because && binds tighter than ||, returnValue is true when either the first
					// field is "已反馈" or the second is "已督办".
					if(repairOid!=null && repairOid.equals("已反馈") ||taskOid!=null && taskOid.equals("已督办")){
						this.addInitData("returnValue", true);
					}
				}
			}
		}
	}
	
	/**
	 * 根据验收单查找任务分解单数据
	 */
	public List getAllTaskDivisionLists() throws BfpException{
		// Returns null, not an empty list, when there is no sheet, its oid is empty or no task
		// divisions are found.
		ProjectCheckExamineVO checkExamineVO = (ProjectCheckExamineVO)getValueObject();
		if(checkExamineVO !=null ){
			if(checkExamineVO.getOid() !=null && !"".equals(checkExamineVO.getOid())){
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(checkExamineVO.getOid(),String.class));
				List<TaskDivisionVO> lists = (List<TaskDivisionVO>)InvokeCtrlService("findTaskDivisionsBySrcOid", splist);
				if(lists != null && !lists.isEmpty()){
					return lists;
				}
			}
		}
		return null;
		
	}
	
	public void modify() throws BfpException
	{
		// The base modify runs first so getValueObject returns the sheet being edited.
		super.modify();
		ProjectCheckExamineVO checkExamineVO =(ProjectCheckExamineVO)getValueObject();
		if(checkExamineVO !=null){
			ContractVO contract = checkExamineVO.getContractID();
			// Field states for contractor and supervising unit are registered only when both the
			// contract and its party are already set.
			if(contract!=null && checkExamineVO.getContractor() != null){
				this.enrollComponentStatus("model.oprValueObject.contractor.name", true, true);
				this.enrollComponentStatus("img_model.oprValueObject.contractor", true, true);
			}
			if(checkExamineVO.getSupervisionContract()!=null&& checkExamineVO.getSupervisingUnit() != null){
				this.enrollComponentStatus("model.oprValueObject.supervisingUnit.name", true, true);
				this.enrollComponentStatus("img_model.oprValueObject.supervisingUnit", true, true);
			
			}
			ControlProcessVO control = checkExamineVO.getControlProcess();
			EngineeringDecomposeVO device = checkExamineVO.getEngineering();
			if(checkExamineVO!=null && checkExamineVO.getControlProcess()!=null)
			{
				ControlProcessVO con = checkExamineVO.getControlProcess();
				boolean performedTogethe = con.isPerformedTogether();//是否一起执行
				boolean repeatedly = con.isRepeatedly();  //不重复执行
				String result = "";
				result +=performedTogethe + "," ;
				// For a process performed together the engineering is cleared, so the service
				// below is queried with a null engineering.
				if(performedTogethe){
					checkExamineVO.setEngineering(null); //去掉对应的下单单据
					if(!repeatedly){
						List<ServiceParam> splist = new ArrayList<ServiceParam> ();
						splist.add(new ServiceParam(checkExamineVO.getControlProcess(),ControlProcessVO.class));
						splist.add(new ServiceParam(checkExamineVO.getEngineering(),EngineeringDecomposeVO.class));
						List list = (List<ConProcessViewVO>)InvokeCtrlService("findConProcessViewVOsBySafetyCheck", splist);
						if(list!=null && !list.isEmpty()){
							ConProcessViewVO cvo = (ConProcessViewVO) list.get(0);
							// The engineering field status is registered only when the first view
							// row's performance is not 1.
							if(cvo!=null && cvo.getPerformance()!=1){
								this.enrollComponentStatus("model.oprValueObject.engineering.name", true, true);
								this.enrollComponentStatus("img_model.oprValueObject.engineering", true, true);
						}
						}
					}
				}
				
			}
		}
	}
	/**
	 * 获取验收单类型
	 */
	public void getCheckTypeValueForChange(){
		this.setUiEvent(true);
		ProjectCheckExamineVO vo = (ProjectCheckExamineVO) this.getValueObject();
		// Defaults to "1" when no acceptance type is set; otherwise returns accType as text.
		String returnValue = "1";
		if(vo.getCheckType() != null){
			returnValue = vo.getCheckType().getAccType() + "";
		}
		this.addInitData("returnValue",returnValue);
	}
	
	public void viewPreviousCheckSheetsLine() throws BfpException {
		// Starts from the session's detailData but drops it when the request names a different
		// oid, then falls back to the current value object.
		IBfpValueObject bfpValueObject = (IBfpValueObject)getSession().get("detailData");
		if(!StringUtils.isEmpty(getParameter("oid"))) {
			if(bfpValueObject != null && !getParameter("oid").equals(bfpValueObject.getOid())) { bfpValueObject = null; };
		}
		if(bfpValueObject == null) {
			bfpValueObject = getCurrentValueObject();
		}
		if(bfpValueObject != null) {
			// Unread mails are loaded once and cached on the value object, so later calls reuse
			// the list.
			if(bfpValueObject.getCurUnReadMail() == null) {
				String oid = bfpValueObject.getOid();
				List unReadMailList = getCurrentValueObjectUnBizMail(oid);
				bfpValueObject.setCurUnReadMail(unReadMailList);
			}
			List unReadMailList = bfpValueObject.getCurUnReadMail();
			for(int i = 0;unReadMailList != null && i < unReadMailList.size();i++) {
				WfBizMailVO mail = (WfBizMailVO)unReadMailList.get(i);
				Collection set = mail.getMailParticipators();
				if(set != null) {
					Iterator it = set.iterator();
					while(it.hasNext()) {
						WfMailParticipatorVO p = (WfMailParticipatorVO)it.next();
						// Participators of type 1 are treated as roles, and each role's name gets
						// its users' names appended; for example, role R with users a and b
						// becomes "R(a,b)".
						if(p.getType() == 1) {
							RoleVO role = (RoleVO)p.getWfMailParticipator();
							List paramList = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(role.getOid());
							param.setParamType(String.class);
							paramList.add(param);
							List list = (List)InvokeCtrlService("findUserByRoleOid", paramList);
							String s = "";
							for(int j = 0;list != null && j < list.size();j++) {
								String name = (String)BfpBeanUtils.getValueByProperty(list.get(j), "name");
								if(name != null) { s += name + ","; }
							}
							if(s.length()>0)
							{
								// Removes the trailing comma left by the loop above.
								s = s.substring(0, s.length()-1);
								role.setName(role.getName() + "(" + s + ")");
							}
						}
					}
				}
			}
		}
		// The custom page path is "jsp/", then each package name lowercased with a slash, then the
		// UI code plus "Information.jsp"; for example, packages [Check, Mgr] and code X give
		// "jsp/check/mgr/XInformation.jsp".
		StringBuffer informationPage = new StringBuffer("jsp/");
		MActivity activity = getMActivity();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(activity);
		param.setParamType(MActivity.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		List packageList = (List) getServiceInvoker().servcieInvoker(null, "getPacageByActivity",paramList);
		for(int i = 0;packageList != null && i < packageList.size();i++) {
			informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
		}
		informationPage.append(activity.getMUIMain().getCode()).append("Information.jsp");
		String path = ServletActionContext.getServletContext().getRealPath("/");
		// The path is checked under the web application's real root, and the custom page and
		// hidden primary_oid field are offered only when that file exists.
		File file = new File(path + informationPage.toString());
		this.addInitData("isOverridedInformation",file.exists());
		if(file.exists()) {
			this.addInitData("uifile","/" + informationPage.toString());
			StringBuffer html = new StringBuffer();
			html.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append("'>");
			this.addInitData("primary_oid",html.toString());
		}
		//添加CheckSheetLine信息
		ProjectCheckExamineVO previousVO = (ProjectCheckExamineVO)bfpValueObject;
		if(previousVO != null) { 
			setDetail(previousVO);
			addInitData("previousVO", previousVO);
			// Stored in the activity context so a later initialDetail call with the previous
			// parameter can load this sheet's attachments.
			getBfpActivityContext().put("previousVO", previousVO);
		}
		
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList",getCurrentMActionList(mui,null));
		addInitData("ui",mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(),"oprValueObject");
		setContinueSave();
		// Titles and data are built from the earlier sheet, so the page shows its tables rather
		// than the sheet being edited.
		if(getEditDetailProperty() != null && previousVO != null) {
			String[] properties = StringUtils.split(getEditDetailProperty(),",");
			if(properties != null)
			{
				for(int i = 0 ;i < properties.length; i++)
				{
					this.addInitData("tableTitle_" + properties[i],getTableTitleXML(properties[i]));
					this.addInitData("tableData_" + properties[i],getTableDataXML(previousVO,properties[i]));
				}
			}
		}
	}
	
	public void initialDetail() throws BfpException {
		long current = System.currentTimeMillis();
		if("attachments".equals(getCurrentProperty())) {
			// The previous parameter selects the sheet stored by viewPreviousCheckSheetsLine;
			// without it, attachments come from the parent sheet.
			if(!StringUtils.isEmpty(getParameter("previous"))) {
				IHdVO hdVO = (IHdVO)getBfpActivityContext().get("previousVO");
				if(hdVO != null) {
					initAttachments(hdVO, "attachments");
				}
			}else {
				initAttachments(this.getParentValueObject(), "attachments");
			}
		}else {
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList",getCurrentMActionList(mui, getCurrentProperty()));
			MClass mclass = getDetailMClass();
			if(mclass != null){
				this.addInitData("ui",getCurrentEditMUI(mclass));
				this.addInitData("detailTableTitle",getDetailTableList());
			}
			IHdVO hdVO = this.getParentValueObject();
			if(hdVO != null && hdVO.getLine(getCurrentProperty()) != null) {
				List detailTableData = new ArrayList();
				Collection lines = hdVO.getLine(getCurrentProperty());
				Iterator it = lines == null ? null : lines.iterator();
				while(it != null && it.hasNext()){
					IDetailValueObject detailVO = (IDetailValueObject)it.next();
					// Lines whose operation status is 3 are left out of the table.
					if(detailVO.getOprStatus() != 3){
						detailTableData.add(detailVO);
					}
				}
				// Rows are sorted ascending by index; for example, indexes 3, 1, 2 are shown as 1,
				// 2, 3.
				Collections.sort(detailTableData,new Comparator(){
					public int compare(Object arg0, Object arg1) {
						if(((IDetailValueObject)arg0).getIndex() > ((IDetailValueObject)arg1).getIndex())
						{
							return 1;
						}else if(((IDetailValueObject)arg0).getIndex() < ((IDetailValueObject)arg1).getIndex())
						{
							return -1;
						}else{
							return 0;
						}	
					}});
				addInitData("detailTableData",detailTableData);
			}
		}
	}
}
