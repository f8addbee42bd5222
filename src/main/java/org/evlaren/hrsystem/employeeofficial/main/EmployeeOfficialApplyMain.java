/*
 * Web controller for the regularization application form: it maps UI actions to result pages,
 * pre-fills an application from the applicant's entry application, and calls back-end services by
 * name through InvokeCtrlService with ServiceParam lists. changeApplyMan and createNewValueObject
 * run the same lookup, from staff oid to EmployeeVO to its entry application, and copy its
 * department, position, pay level, contract and trial terms and dates onto the form.
 * showInformation leaves a detailView flag in the activity context, and the next initialDetail
 * reads and removes it.
 */
package org.evlaren.hrsystem.employeeofficial.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.employeeofficial.vo.EmployeeOfficialApplyVO;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyEntryEmployVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.EmployeeVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * <code>EmployeeOfficialApplyMain</code>员工转正申请单
 */

public class EmployeeOfficialApplyMain extends VoucherWithAttachmentMain implements IEmployeeOfficialApplyMain {
	public String getDetailProperty() {
		return "employeeOfficialApplyLine";
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	/**
	 * changeApplyMan redisplays the input page, showInformation sets the detailView flag before
	 * naming its page, and any other action code falls through to the superclass.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("changeApplyMan")){
			return "mntInput";
		}
		if(action.getCode().equals("showInformation")){
			getBfpActivityContext().put("detailView","true");
			 return "showInformation";
		}
		// The page name is built by suffixing. With property=attachments and detailView "true",
		// the result is "mntDetailInitialattachmentsView"; with neither, it stays
		// "mntDetailInitial". The flag is removed on every initialDetail, so it only affects the
		// first detail load after showInformation.
		if(action.getCode().equals("initialDetail")){
			String result = "mntDetailInitial";
			if("attachments".equals(getParameter("property"))){
				result = result + getParameter("property");
			}
			if("true".equals(getBfpActivityContext().get("detailView"))){
				result += "View";
			}
			getBfpActivityContext().remove("detailView");
			return result;
		}
		return super.getExecActionResult(action);
	}
	public void showInformation() throws BfpException{
		super.showInformation();
		EmployeeOfficialApplyVO vo = (EmployeeOfficialApplyVO)getValueObject();
		vo.getAttachments();
		// True exactly when the showAttachmentList request parameter is absent, whatever value it
		// has when present.
		boolean isAttachmentList =getParameter("showAttachmentList")==null;
		addInitData("isAttachmentList",isAttachmentList);
	}

	public void create() throws BfpException{
		super.create();
	}
	/**
	 * Whatever the lookup finds, the value object is republished as oprValueObject and the edit UI
	 * is rebuilt, which getExecActionResult pairs with the mntInput page.
	 */
	public void changeApplyMan() throws BfpException{
		//当申请人改变时，自动到申请人UI界面中搜索该人的入职申请，带出相应的信息。
		EmployeeOfficialApplyVO vo = (EmployeeOfficialApplyVO)getValueObject();
		StaffVO staffVO = vo.getApplyMan();
		if(vo!=null&&staffVO!=null){
			String staffOid = staffVO.getOid();
			List<ServiceParam> listParam = new ArrayList<ServiceParam>();
			// The EmployeeVO is fetched by the staff's own oid, and fields are copied only when
			// that employee has an entry application (entrantNumber).
			listParam.add(new ServiceParam(new EmployeeVO().getMClassValueObjectCode(),String.class));
			listParam.add(new ServiceParam(staffOid,String.class));
			EmployeeVO employeeVO = (EmployeeVO)InvokeCtrlService("findByPrimaryKey",listParam);
			if (employeeVO != null&&employeeVO.getEntrantNumber()!=null) {
				ApplyEntryEmployVO applyEntryEmployVO = employeeVO.getEntrantNumber();
				vo.setDepartment(applyEntryEmployVO.getEnDepartment());
				vo.setPosition(applyEntryEmployVO.getFirmPosition());
				vo.setPayLevel(applyEntryEmployVO.getPayLevel());
				vo.setContractPeriod(applyEntryEmployVO.getLaborContract().intValue());
				vo.setSalaryStandard(applyEntryEmployVO.getPeriodStand());//薪资标准
				
				vo.setTrialPeriod(applyEntryEmployVO.getPeriodMoth().intValue());
				vo.setTrialSalaryStandard(applyEntryEmployVO.getPeriodMoney());//试用期薪资标准
			   
				vo.setJoinDate(applyEntryEmployVO.getEntryDate());//到职时间
				vo.setPlanOfficialDate(applyEntryEmployVO.getPositiveDate());//试用期结束时间
				
			}
		}
		addInitData("oprValueObject",vo);
		enrollOprValueObject(vo);
		initEditUI();
	}
	protected IBfpValueObject createNewValueObject() throws BfpException {
		EmployeeOfficialApplyVO vo = (EmployeeOfficialApplyVO) super.createNewValueObject();
		//从员工信息界面生成转正申请单时，自动填入申请人及其入职信息
		if(getParameter("isemployeeList")!=null){
			String staffoid = getParameter("staffOid");
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam("StaffVO");
			param.setParamType(String.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(staffoid);
			param.setParamType(String.class);
			paramList.add(param);		
			
			// The staff record is looked up by the staffOid parameter. When it is found, it
			// becomes the applicant and isemployeeList is flagged in the page's init data.
			StaffVO staff = (StaffVO)InvokeCtrlService("findByPrimaryKey",paramList);
			if(staff!=null){
				vo.setApplyMan(staff);
				addInitData("isemployeeList",true);
				
				List<ServiceParam> listParam = new ArrayList<ServiceParam>();
				listParam.add(new ServiceParam(new EmployeeVO().getMClassValueObjectCode(),String.class));
				listParam.add(new ServiceParam(staff.getOid(),String.class));
				// This is the same field copy as in changeApplyMan, so any change to the mapping
				// has to be made in both places.
				EmployeeVO employeeVO = (EmployeeVO)InvokeCtrlService("findByPrimaryKey",listParam);
				if (employeeVO != null&&employeeVO.getEntrantNumber()!=null) {
					ApplyEntryEmployVO applyEntryEmployVO = employeeVO.getEntrantNumber();
					vo.setDepartment(applyEntryEmployVO.getEnDepartment());
					vo.setPosition(applyEntryEmployVO.getFirmPosition());
					vo.setPayLevel(applyEntryEmployVO.getPayLevel());
					vo.setContractPeriod(applyEntryEmployVO.getLaborContract().intValue());
					vo.setSalaryStandard(applyEntryEmployVO.getPeriodStand());//薪资标准
					
					vo.setTrialPeriod(applyEntryEmployVO.getPeriodMoth().intValue());
					vo.setTrialSalaryStandard(applyEntryEmployVO.getPeriodMoney());//试用期薪资标准
				   
					vo.setJoinDate(applyEntryEmployVO.getEntryDate());//到职时间
					vo.setPlanOfficialDate(applyEntryEmployVO.getPositiveDate());//试用期结束时间
				}
		    
			}
		}
		
		
		return vo;
	}
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}
	/**
	 * setUiEvent and returnValue "true" apply to every component. The two staff pickers get a
	 * custom where clause and skip the superclass; all other components defer to it.
	 */
	public void setQeruySchemeParam() throws BfpException{
		setUiEvent(true);
		String component = getParameter("component");
		if("employeeName".equals(component)){
			// employeeName excludes staff whose quit is 2; applyMan allows only positionState 1 or
			// 2.
			getBfpActivityContext().put("promptParamCustomWhere", "and StaffVO.quit!=2");
		}else if("applyMan".equals(component)){
			getBfpActivityContext().put("promptParamCustomWhere", "and (StaffVO.positionState=1 or StaffVO.positionState=2)");
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue","true");
	}
	public void modify() throws BfpException{
		super.modify();
	}
	/**
	 * No returnValue is added when there is no current value object.
	 */
	public void check() throws BfpException{
		setUiEvent(true);
		getParameter("oid");
		EmployeeOfficialApplyVO evo=(EmployeeOfficialApplyVO)getCurrentValueObject();
		if(evo!=null){
			// Example: personnelAssessResult 0 with assessResult 2 gives "false", while both
			// values outside 1 to 3 give "true".
			if((evo.getPersonnelAssessResult()==1
				||evo.getPersonnelAssessResult()==2
				||evo.getPersonnelAssessResult()==3)
				||(evo.getAssessResult()==1
				||evo.getAssessResult()==2
				||evo.getAssessResult()==3)){
				addInitData("returnValue","false");
			}else{
				addInitData("returnValue","true");
			}
			
		}
	}
	/**
	 * These wrappers put their arguments into ServiceParam in the order the named service takes
	 * them (HQL first, bind values second) and cast the result.
	 */
	@SuppressWarnings("unchecked")
	protected List findByHQL(String hql, Object[] values) throws BfpException {
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(
				hql,
				String.class));
		serviceParamList.add(new ServiceParam(
				values,
				Object[].class));
		return (List) InvokeCtrlService("findByHQL", serviceParamList);
	}
	@SuppressWarnings("unchecked")
	protected List findByHQL(String hql) throws BfpException {
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(
				hql,
				String.class));
		return (List) InvokeCtrlService("findByHQL", serviceParamList);
	}
	protected IBfpValueObject findByPrimaryKey(String mClassCode,String oid) throws BfpException{
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(
				mClassCode,
				String.class));
		serviceParamList.add(new ServiceParam(
				oid,
				String.class));
		return (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", serviceParamList);
	}
	//Excel转出
	public Map<String, String[]> getExcelIncludeMap() {
		// Property names listed for Excel export under the key EmployeeOfficialApply.
		String[] include={"voucherID","company","applyMan","applyDate","department","position","positiveType","gestor","voucherDate","remark"};
		Map map=new HashMap();
		map.put("EmployeeOfficialApply",include);
		return map;
	}
}
