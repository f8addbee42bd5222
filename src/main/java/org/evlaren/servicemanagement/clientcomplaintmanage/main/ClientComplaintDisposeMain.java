/*
 * Drives the edit screen of a client complaint disposal voucher on an attachment-capable voucher
 * base: UI actions read the posted ClientComplaintDisposeVO, adjust it and send it back to the
 * page. changeQuestionCode, viewUseInfo, whetherCheckProperty and the two empty* methods end the
 * same way: they put the value object under "oprValueObject", rebuild the edit UI and register it
 * again, and getExecActionResult routes each of them to the "mntInput" view. isSchemeAffirm and
 * isSchemeCheck answer button-enable queries through "returnValue", using the status, the linked
 * question's close date and four remedy flags (consult, house maintenance, fee reduction, loss
 * compensation). setQeruySchemeParam builds the extra where fragment for lookup prompts, and
 * createNewValueObject fills defaults from the logged-in staff member.
 */
package org.evlaren.servicemanagement.clientcomplaintmanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.servicemanagement.clientcomplaintmanage.vo.ClientComplaintDisposeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ClientComplaintDisposeMain extends PVoucherWithAttachmentMain
		implements
			IClientComplaintDisposeMain {

	public ClientComplaintDisposeMain() {
		super();
	}
	
	public String getDetailProperty() {
		return "clientComplaintDisposeLine";
	}

	/**
	 * 执行方法action相应的处理方法。
	 * 
	 * @param action
	 *            被执行的方法
	 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * 设置执行方法返回视图。
	 */
	public String getExecActionResult(MAction actionObj) {
		// Action codes whose handlers re-render the edit form map to "mntInput", "showInformation"
		// maps to a view of the same name, and any other code falls through to the base class.
		if("viewUseInfo".equals(actionObj.getCode())){
			return "mntInput";
		} else if("showInformation".equals(actionObj.getCode())){
			return "showInformation";
		} else if("changeQuestionCode".equals(actionObj.getCode())){
			return "mntInput";
		} else if ("whetherCheckProperty".equals(actionObj.getCode())) {
			return "mntInput";
		} else if ("emptyDepartmentAndPrincipalInfo".equals(actionObj.getCode())) {
			return "mntInput";
		} else if ("emptyPrincipalInfo".equals(actionObj.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(actionObj);
	}
	
	public IBfpValueObject save(IBfpValueObject iBab) throws BfpException {
		ClientComplaintDisposeVO vo=(ClientComplaintDisposeVO)getValueObject();
		return super.save(iBab);
	}
	
	/**
	 * 修改疑问点时要将已经填写完成的数据传回前台
	 * @throws BfpException
	 */
	public void changeQuestionCode() throws BfpException{
		ClientComplaintDisposeVO vo=(ClientComplaintDisposeVO)getValueObject();
		// Unlike viewUseInfo, this does not rebuild the action list, UI or property map first; it
		// relies on initEditUI alone.
		addInitData("oprValueObject", vo);
		initEditUI();
		enrollOprValueObject(vo);
	}
	
	/**
	 * 关闭方案处理,提供方法:isSchemeAffirm...在用户操作关闭方案处理前的判断 
	 * 
	 * */
	public void isSchemeAffirm() throws BfpException{
		super.setUiEvent(true);
		boolean isAffirm=false;
		getParameter("oid");

		ClientComplaintDisposeVO vo = (ClientComplaintDisposeVO)getCurrentValueObject();;
		if(vo != null){
			// Only status 3 can yield true; any other status, or no current value object, gives
			// false. With status 3 and an open question, no remedy flag set gives true, a flag set
			// with affirmDate empty gives true, and a flag set with affirmDate present gives
			// false.
			if(vo.getStatus() == 3){
				//用户关闭过疑问点
			   if(vo.getQuestionCode().getCloseDate() != null){
				   isAffirm=false;
			   } else if(!vo.isConsultSolve() && !vo.isHouseMaintain() && !vo.isReduceFee() && !vo.isCompensateLoss()){
				   isAffirm=true;
			   } else if(vo.getAffirmDate() != null){
				   isAffirm=false;
			   } else {
				   isAffirm=true;
			   }
			}
		}
		// The result is not returned from the method; the page reads it under "returnValue".
		addInitData("returnValue", isAffirm);
	}
	
	public void isSchemeCheck() throws BfpException{
		super.setUiEvent(true);
		boolean isCheck=false;
		getParameter("oid");

		ClientComplaintDisposeVO vo = (ClientComplaintDisposeVO)getCurrentValueObject();;
		if(vo != null){
			// Differs from isSchemeAffirm once a remedy flag is set: true then needs affirmDate
			// present and clientAffirm false, e.g. affirmDate set with clientAffirm true gives
			// false, and affirmDate empty also gives false.
			if(vo.getStatus() == 3){
				// 用户已经关闭过疑问点，也就是说方案处理已经关闭了,设关闭不可用
				if(vo.getQuestionCode().getCloseDate() != null){
					isCheck=false; 
				} else if(!vo.isConsultSolve() && !vo.isHouseMaintain() && !vo.isReduceFee() && !vo.isCompensateLoss()){
					isCheck=true;
				} else if(!vo.isClientAffirm() && vo.getAffirmDate() != null){
					//当方案处理确认通过并且没有通知客户，则方案处理核准按钮可用
					isCheck=true;
				} else {
					isCheck=false;
				}
			}
		}
		addInitData("returnValue", isCheck);
	}
	
	/**
	 * 查看引用信息。
	 * 
	 * @throws BfpException
	 */
	public void viewUseInfo() throws BfpException {
		// Builds the edit UI data before reading the value object, then derives disposeDepartment
		// from the posted firm position or, when none is posted, from the disposer's own
		// department.
		MUI mui = getCurrentEditMUI(getMClass());;
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setPropertyMap(getMClass(), "oprValueObject");
		ClientComplaintDisposeVO ccdvo=(ClientComplaintDisposeVO)getValueObject();
		String firmPostionOid = getParameter("model.oprValueObject.disposer_firmPosition");
		if(!StringUtils.isEmpty(firmPostionOid)){
			List paramList = new ArrayList();
			// Service parameters go in as value/type pairs: the entity name first, then the
			// primary key, both typed as String.
			ServiceParam param = new ServiceParam("FirmPositionVO",String.class);
			paramList.add(param);
			param = new ServiceParam(firmPostionOid,String.class);
			paramList.add(param);
			FirmPositionVO firmPositionVO = (FirmPositionVO)InvokeCtrlService("findByPrimaryKey",paramList);
			if(firmPositionVO != null){
				OrgUnitVO orgUnit = firmPositionVO.getSuperOrgUnit();
					// The walk up through nested positions stops after 50 steps; if the unit
					// reached is still a position, or is not a department, disposeDepartment keeps
					// its old value. Example: position A under position B under department D
					// starts at B, takes one step to D, and D is set.
					int i=50;
					for(;orgUnit instanceof FirmPositionVO && i>0;i--){
						orgUnit = ((FirmPositionVO)orgUnit).getSuperOrgUnit();
					}
					//	将操作处理部门默认为岗位的所在部门
					if(orgUnit != null && orgUnit instanceof DepartmentVO){
						ccdvo.setDisposeDepartment((DepartmentVO)orgUnit);
					}
			}
		} else {
			// Without a posted position the department follows the disposer; a null disposer
			// leaves it unchanged.
			StaffVO staff = ccdvo.getDisposer();
			if(staff != null){
				ccdvo.setDisposeDepartment(staff.getDepartment());
			}
		}
		addInitData("oprValueObject", ccdvo);
		initEditUI();
		enrollOprValueObject(ccdvo);
	}
	
	/**
	 * 设置查询方案参数
	 * 
	 * @throws BfpException
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		ClientComplaintDisposeVO vo = (ClientComplaintDisposeVO)getValueObject();
		// Each posted oid passes through escapeQuote before it is spliced into a where fragment; a
		// missing parameter stays null and, in the company conditions, is appended as the text
		// null.
		String companyoid=escapeQuote(getParameter("company_oid"));
		String departmentoid=escapeQuote(getParameter("disposeDepartment_oid"));
		String consultCompanyoid=escapeQuote(getParameter("model.oprValueObject.consultCompany_oid"));
		String consultDepartmentoid=escapeQuote(getParameter("model.oprValueObject.consultDepartment_oid"));
		String houseCompanyoid=escapeQuote(getParameter("model.oprValueObject.houseCompany_oid"));
		String houseDepartmentoid=escapeQuote(getParameter("model.oprValueObject.houseDepartment_oid"));
		String compensateCompanyoid=escapeQuote(getParameter("model.oprValueObject.compensateCompany_oid"));
		String compensateDepartmentoid=escapeQuote(getParameter("model.oprValueObject.compensateDepartment_oid"));
		String reduceCompanyoid=escapeQuote(getParameter("model.oprValueObject.reduceCompany_oid"));
		String reduceDepartmentoid=escapeQuote(getParameter("model.oprValueObject.reduceDepartment_oid"));
		String component = getParameter("component");
		// The component parameter names the lookup field being prompted; each branch stores one
		// fragment under "promptParamCustomWhere" in the activity context, and unknown names go to
		// the base implementation.
		if ("questionCode".equals(component)) { 
			if(vo.getProject() == null){
				throw new BizException("项目不可以为空!");
			}
			// Lists questions of the voucher's project with status '3', no close date and a
			// question type other than '2', excluding any question already referenced by a
			// disposal with status 1, by one with a check date, or by one with clientAffirm 1 and
			// an affirm date.
			StringBuffer where_=new StringBuffer();
			where_.append(new StringBuilder(" and ClientQuestionRegisterVO.project.oid = '").append(vo.getProject().getOid()).append("' ").toString());
			where_.append(" and ClientQuestionRegisterVO.status= '3'");
			where_.append(" and ClientQuestionRegisterVO.closeDate is null ");
			where_.append(" and ClientQuestionRegisterVO.questionType <> '2'");
			where_.append(" and ClientQuestionRegisterVO.oid not in ( select ClientComplaintDisposeVO.questionCode.oid from ClientComplaintDisposeVO ClientComplaintDisposeVO "
					+"\twhere ClientComplaintDisposeVO.status = 1 "
					+"\t\t\tand ClientComplaintDisposeVO.questionCode.oid is not null)");
			where_.append(" and ClientQuestionRegisterVO.oid not in ( select ClientComplaintDisposeVO.questionCode.oid from ClientComplaintDisposeVO ClientComplaintDisposeVO "
					+"\twhere ClientComplaintDisposeVO.checkDate is not null)"); 
			where_.append(" and ClientQuestionRegisterVO.oid not in ( select ClientComplaintDisposeVO.questionCode.oid from ClientComplaintDisposeVO ClientComplaintDisposeVO "
					+"\twhere ClientComplaintDisposeVO.clientAffirm = 1"
					+"\t\t\tand ClientComplaintDisposeVO.affirmDate is not null)"); 
 			getBfpActivityContext().put("promptParamCustomWhere", where_.toString());	
		} else if("consultDepartment".equals(component)){
			getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder("and DepartmentVO.company.oid ='").append(consultCompanyoid).append("'").toString());
		} else if("consultPrincipal".equals(component)){
			if(consultDepartmentoid != null && !"".equals(consultDepartmentoid)){
				// Principal lookups use the department filter from getPromptParamCustomWhere,
				// which also admits part-time staff of that department, and fall back to the whole
				// company when no department oid is posted.
				getBfpActivityContext().put("promptParamCustomWhere",  this.getPromptParamCustomWhere(consultDepartmentoid));
			} else {
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder("and StaffVO.company.oid ='").append(consultCompanyoid).append("'").toString());
			}
		} else if("houseDepartment".equals(component)){
			getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder("and DepartmentVO.company.oid ='").append(houseCompanyoid).append("'").toString());
		} else if("housePrincipal".equals(component)){
			if(houseDepartmentoid != null && !"".equals(houseDepartmentoid)){
				getBfpActivityContext().put("promptParamCustomWhere",  this.getPromptParamCustomWhere(houseDepartmentoid));
			} else {
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder("and StaffVO.company.oid ='").append(houseCompanyoid).append("'").toString());
			}
	
		} else if("compensateDepartment".equals(component)){
			getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder("and DepartmentVO.company.oid ='").append(compensateCompanyoid).append("'").toString());
		} else if("compensatePrincipal".equals(component)){
			if(compensateDepartmentoid != null && !"".equals(compensateDepartmentoid)){
				getBfpActivityContext().put("promptParamCustomWhere",  this.getPromptParamCustomWhere(compensateDepartmentoid));
			} else {
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder("and StaffVO.company.oid ='").append(compensateCompanyoid).append("'").toString());
			}
		}else if("reduceDepartment".equals(component)){
			getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder("and DepartmentVO.company.oid ='").append(reduceCompanyoid).append("'").toString());
		}else if("reducePrincipal".equals(component)){
			if(reduceDepartmentoid != null && !"".equals(reduceDepartmentoid)){
				getBfpActivityContext().put("promptParamCustomWhere", this.getPromptParamCustomWhere(reduceDepartmentoid));
			} else {
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder("and StaffVO.company.oid ='").append(reduceCompanyoid).append("'").toString());
			}
		} else if ("disposeDepartment".equals(component)){
			getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder("and DepartmentVO.company.oid ='").append(companyoid).append("'").toString());
		} else if("disposer".equals(component)){
			// A null or empty department oid falls back to the company condition.
			if(departmentoid != null && !"".equals(departmentoid)){
				// Unlike the remedy principals, the disposer lookup matches only staff whose own
				// department is the posted one, not part-time assignments.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder("and StaffVO.department.oid ='").append(departmentoid).append("'").toString());
			} else {
				getBfpActivityContext()
						.put("promptParamCustomWhere", new StringBuilder("and StaffVO.company.oid ='").append(companyoid).append("'").toString());
			}
		} else { 
			super.setQeruySchemeParam();
		}
		// Set after every branch, including the base call; the missing-project exception skips it.
		addInitData("returnValue", "true");
	}
	
	/**
	 * Example for oid D1: "and (StaffVO.department.oid ='D1' or StaffVO.oid in (select
	 * PartTimeInformationVO.parent from PartTimeInformationVO PartTimeInformationVO where
	 * PartTimeInformationVO.partTimeDepartment.oid='D1'))". The oid is inserted as given, so the
	 * callers in this class pass values already run through escapeQuote.
	 */
	public String getPromptParamCustomWhere(String propertyoid){
		String result = new StringBuilder("and (StaffVO.department.oid ='").append(propertyoid).append("'")
						.append(" or StaffVO.oid in (").append("select PartTimeInformationVO.parent from PartTimeInformationVO PartTimeInformationVO ")
						.append("where PartTimeInformationVO.partTimeDepartment.oid='").append(propertyoid).append("'))").toString();
		return result;
	}

	// 转义单引号，防止拼接查询条件时被注入
	private static String escapeQuote(String value){
		// Each quote is doubled, e.g. a'b becomes a''b, so the value stays inside its quoted
		// literal; null comes back as null so the callers' null checks still apply.
		return value == null ? null : value.replace("'", "''");
	}

	public void showInfo() throws BfpException{
		showInformation();
	}
	
	@Override
	public void changeProject() throws BfpException { 
		super.changeProject();
	}
	
	/**
	 * The logged-in user's staff record becomes both gestor and disposer, its department becomes
	 * the dispose department, and handleDate is the current time as a java.sql.Date.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ClientComplaintDisposeVO vo= (ClientComplaintDisposeVO)super.createNewValueObject(); 
		vo.setGestor(getUser().getStaff()); 
		vo.setHandleDate(new Date(System.currentTimeMillis()));
		// 设置默认值
		vo.setDisposer(getUser().getStaff());
		vo.setDisposeDepartment(getUser().getStaff().getDepartment());
		return vo;
	}
	
	/**
	 * 控件开关触发的事件
	 * @throws BfpException
	 */
	public void whetherCheckProperty() throws BfpException{
		ClientComplaintDisposeVO ccdvo=(ClientComplaintDisposeVO)getValueObject();
		// The four groups are checked independently, so several can be cleared in one call, while
		// checked groups keep their values; a null value object is still handed back to the page.
		if(ccdvo != null){
			//如果未勾选，则该属性信息自动清空
			if(!ccdvo.isConsultSolve()){
				ccdvo.setConsultCompany(null);
				ccdvo.setConsultDepartment(null);
				ccdvo.setConsultPrincipal(null);
				ccdvo.setConsultExplain(null);
			} 
			if(!ccdvo.isHouseMaintain()){
				ccdvo.setHouseCompany(null);
				ccdvo.setHouseDepartment(null);
				ccdvo.setHousePrincipal(null);
				ccdvo.setHouseExplain(null);
			}
			if(!ccdvo.isCompensateLoss()){
				ccdvo.setCompensateCompany(null);
				ccdvo.setCompensateDepartment(null);
				ccdvo.setCompensatePrincipal(null);
				ccdvo.setCompensateExplain(null);
			}
			if(!ccdvo.isReduceFee()){
				ccdvo.setReduceCompany(null);
				ccdvo.setReduceDepartment(null);
				ccdvo.setReducePrincipal(null);
				ccdvo.setReduceExplain(null);
			}
		}
		addInitData("oprValueObject", ccdvo);
		initEditUI();
		enrollOprValueObject(ccdvo);
	}
	
	public void emptyDepartmentAndPrincipalInfo() throws BfpException{
		// The "property" parameter names the company field that changed; only the matching group
		// is cleared, and only while its remedy flag is set, e.g. consultCompany with consultSolve
		// false clears nothing.
		String propertyKey = getParameter("property");
		ClientComplaintDisposeVO ccdvo=(ClientComplaintDisposeVO)getValueObject();
		if(ccdvo != null){
			//已勾选且公司变更时，清空对应的部门和负责人
			if(ccdvo.isConsultSolve() && "consultCompany".equals(propertyKey)){
				ccdvo.setConsultDepartment(null);
				ccdvo.setConsultPrincipal(null);
			} 
			if(ccdvo.isHouseMaintain() && "houseCompany".equals(propertyKey)){
				ccdvo.setHouseDepartment(null);
				ccdvo.setHousePrincipal(null);
			}
			if(ccdvo.isCompensateLoss() && "compensateCompany".equals(propertyKey)){
				ccdvo.setCompensateDepartment(null);
				ccdvo.setCompensatePrincipal(null);
			}
			if(ccdvo.isReduceFee() && "reduceCompany".equals(propertyKey)){
				ccdvo.setReduceDepartment(null);
				ccdvo.setReducePrincipal(null);
			}
		}
		addInitData("oprValueObject", ccdvo);
		initEditUI();
		enrollOprValueObject(ccdvo);
	}
	
	public void emptyPrincipalInfo() throws BfpException{
		// Same rule one level down: "property" names the department field that changed, and only
		// that group's principal is cleared.
		String propertyKey = getParameter("property");
		ClientComplaintDisposeVO ccdvo=(ClientComplaintDisposeVO)getValueObject();
		if(ccdvo != null){
			//已勾选且部门变更时，清空对应的负责人
			if(ccdvo.isConsultSolve() && "consultDepartment".equals(propertyKey)){
				ccdvo.setConsultPrincipal(null);
			} 
			if(ccdvo.isHouseMaintain() && "houseDepartment".equals(propertyKey)){
				ccdvo.setHousePrincipal(null);
			}
			if(ccdvo.isCompensateLoss() && "compensateDepartment".equals(propertyKey)){
				ccdvo.setCompensatePrincipal(null);
			}
			if(ccdvo.isReduceFee() && "reduceDepartment".equals(propertyKey)){ 
				ccdvo.setReducePrincipal(null);
			}
		}
		addInitData("oprValueObject", ccdvo);
		initEditUI();
		enrollOprValueObject(ccdvo);
	}
	
}
