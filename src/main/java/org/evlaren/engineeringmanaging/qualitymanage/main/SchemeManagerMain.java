/*
 * Backs the scheme voucher screen, whose value object links a project, a control process, an
 * engineering item and a contract. setQeruySchemeParam builds HQL fragments for the
 * control-process, engineering and contract pickers and stores them under promptParamCustomWhere.
 * changeContract, changeControlProcess and modify show engineering and partB fields according to
 * the chosen control process and contract. checkContralProcess and whetherControlProcessConfrom
 * both ask the control service for earlier execution results of the same process: the first throws
 * and the second returns a "true" marker when a passing result (performance 1) exists.
 * checkContralProcess also rejects the voucher while any pre-task lacks a passing result.
 */
package org.evlaren.engineeringmanaging.qualitymanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.SchemeManagerVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

/** 
 * 策划单主Main
**/

public class SchemeManagerMain extends PVoucherWithAttachmentMain implements ISchemeManagerMain{

	@Override
	public String getDetailProperty() {
		return "schemeManagerLine";
	}
	
	/**
	 * changeContract runs first, and the base execAction is still called for the same action
	 * afterwards.
	 */
	public void execAction(MAction action) throws BfpException {
		if("changeContract".equals(action.getCode())){
			changeContract();
		}
		super.execAction(action);
	}
	
	/**
	 * changeContract reuses the mntInput result and showInformation maps to its own name; other
	 * codes use the base mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("changeContract")) {
			return "mntInput";
		}
		if(action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	
	/**
	 * The working object is replaced by one from createNewValueObject that keeps only the project,
	 * which is null when none was set. Other selections such as control process and contract are
	 * therefore not carried over.
	 */
	@Override
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "project");
		IBfpValueObject bfpObject = this.createNewValueObject();
		if(project != null){
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[]{IProjectVO.class});
		}else{
			BfpBeanUtils.setValue(bfpObject, "project", null, new Class[]{IProjectVO.class});
		}
		addInitData("oprValueObject", bfpObject);
		enrollOprValueObject(bfpObject);
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		SchemeManagerVO managerVO = (SchemeManagerVO) getValueObject();
		String component = getParameter("component");
		// Components not matched by a branch fall back to the base class.
		if (component != null && "controlProcess".equals(component)) {//控制过程判断
			// Hides single-run processes (repeatedly = 0) unless they have at least one execution
			// view whose performance is not 1. For example, a single-run process with only a
			// passing view, or with no view at all, is hidden, while one with a failing view stays
			// selectable.
			String hql = " and ControlProcessVO.chargeType=5" 
				+ " and ControlProcessVO.oid not in("
				//控制过程是单次且单次执行的，不允许重复作业
				+ " select con.oid from ControlProcessVO con "
				+ "where 	con.repeatedly = 0 " 
				+ " and con.oid not in("
				//为单次的控制过程已填写为执行不合格则允许重复作业
				+ " select ConProcessViewVO.controlProcess.oid from ConProcessViewVO ConProcessViewVO where "
				+ "ConProcessViewVO.performance <> 1 )"
			+	")";
			// Without a project, only processes with no project match.
			if (managerVO.getProject() != null) {
				hql += " and ControlProcessVO.project.oid = '"
						+ escapeLiteral(managerVO.getProject().getOid()) + "' ";
			} else {
				hql += " and ControlProcessVO.project is null ";
			}
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} else if (component != null && "engineering".equals(component)) {//单体工程判断，能看到的是申请合格状态的
			String hql = "";
			if (managerVO.getProject() != null) {
				hql += " and EngineeringDecomposeVO.project.oid = '"
						+ escapeLiteral(managerVO.getProject().getOid()) + "' ";
			} else {
				hql += " and EngineeringDecomposeVO.project is null ";
			}
			//单体工程单申请合格状态（3）的才允许在控制过程体现中的单体工程
			hql += " and EngineeringDecomposeVO.status = 3 ";
			//单体工程：关联控制过程执行，单体工程只能选择所选控制过程的属性的数据
			if(managerVO.getControlProcess() != null) {
				// Takes the engineeringCode of every ControlProcessLineVO whose parent is the
				// chosen process.
				hql += " and EngineeringDecomposeVO.oid in ("
					+"select ControlProcessLineVO.engineeringCode.oid"
					+" from ControlProcessLineVO ControlProcessLineVO"
					+" where  ControlProcessLineVO.parent.oid ='"+escapeLiteral(managerVO.getControlProcess().getOid())+"'"
					+")";
			}
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		}else if(component != null && "contract".equals(component)){
			String hql;
			// Without a project only project-less contracts match and status is not filtered; with
			// a project, contracts must belong to it and have status 3.
			if(managerVO.getProject() == null){
				 hql =" and ContractVO.project is null";
			}else{
				hql =" and ContractVO.project.oid = '"+escapeLiteral(managerVO.getProject().getOid())+"' and ContractVO.status=3";
			}
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		}else if(component != null && "contract".equals(component)){
			String hql;
			if(managerVO.getProject() == null){
				 hql =" and ContractVO.project is null";
			}else{
				hql =" and ContractVO.project.oid = '"+escapeLiteral(managerVO.getProject().getOid())+"' and ContractVO.status=3";
			}
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} 
		else {
			super.setQeruySchemeParam();
		}
		// returnValue is the string "true" after every branch.
		addInitData("returnValue", "true");
	}
	/**
	 * Enrolls engineering fields when the control process is a joint operation. partB is copied
	 * from the contract and its fields are enrolled, or partB is cleared when no contract is set.
	 * The object is then sent back as oprValueObject and the edit UI is reinitialised.
	 */
	public void changeContract() throws BfpException{
		SchemeManagerVO managerVO = (SchemeManagerVO) this.getValueObject();
		if(managerVO != null){
			ControlProcessVO processVO = managerVO.getControlProcess();
			if(processVO != null){
				boolean performedTogether = processVO.isPerformedTogether();
				if(performedTogether){//联合作业则出现单体工程
					this.enrollComponentStatus("model.oprValueObject.engineering.name", true, true);
					this.enrollComponentStatus("img_model.oprValueObject.engineering", true, true);
				}
			}
			ContractVO contract = managerVO.getContract();
			if(contract != null){//合同不为空，出现分包商
				managerVO.setPartB(contract.getPartB());
				this.enrollComponentStatus("model.oprValueObject.partB.name", true, true);
				this.enrollComponentStatus("img_model.oprValueObject.partB", true, true);
			}else{
				managerVO.setPartB(null);
			}
		}
		addInitData("oprValueObject", managerVO);
		this.initEditUI();
	}
	/**
	 * returnValue true is added only for a joint-operation control process; in every other case no
	 * returnValue is added.
	 */
	public void changeControlProcess(){
		this.setUiEvent(true);
		SchemeManagerVO managerVO = (SchemeManagerVO) this.getValueObject();
		if(managerVO != null){
			ControlProcessVO processVO = managerVO.getControlProcess();
			if(processVO != null){
				boolean performedTogether = processVO.isPerformedTogether();
				if(performedTogether){//联合作业则出现单体工程
					addInitData("returnValue", true);
				}
			}
		}
		
	}
	/**
	 * 重写保存方法
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Only delegates to the base save and casts the result.
		SchemeManagerVO managerVO = (SchemeManagerVO) super.save(bfpValueObject);
		return managerVO;
	}
	/**
	 * 验证
	 * @throws BfpException
	 */
	public void checkContralProcess(SchemeManagerVO deviceCheckVO)throws BfpException{
		// Throws on the first rule broken, and a null voucher or control process passes. The order
		// is: engineering is required for non-joint processes, then the single-run check against
		// earlier passing results, then the pre-task check.
		if(deviceCheckVO != null){
			ControlProcessVO controlProcessVO = deviceCheckVO.getControlProcess();
			if(controlProcessVO != null){
				
				if(!controlProcessVO.isPerformedTogether() && deviceCheckVO.getEngineering() == null){//非联合作业则工程不能为空
            		throw new BfpException("项目工程必填,请核实！");
            	}
				
				/**
				 * 不允许重复执行的控制过程，已有合格执行结果则不允许继续提交
				 */
				if(!controlProcessVO.isRepeatedly() && controlProcessVO.isPerformedTogether()){//不允许重复且是联合作业则需判断
					// This service returns rows as lists whose first element is the Integer
					// performance; any row equal to 1 raises the exception.
					List listParam = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(deviceCheckVO);
					param.setParamType(SchemeManagerVO.class);
					listParam.add(param);
					//是联合作业，查询过程的执行结果
					List list = (List) InvokeCtrlService(
							"getConProcessViewPerfomByShm", listParam);
					//存在合格执行结果，就不让保存了
					if (list != null && list.size() > 0) {
						for (Iterator iterator = list.iterator(); iterator
								.hasNext();) {
							List li = (List) iterator.next();
							if (li != null) {
								int performance =(Integer) li.get(0);
								if(performance == 1){//执行结果为合格
									throw new BfpException("当前工序名称为单次工序，不能重复执行!");
								}
								
							}
						}
					}
				}else if(!controlProcessVO.isRepeatedly() && !controlProcessVO.isPerformedTogether()){//非联合作业
					// For non-joint processes the service returns one Integer performance for this
					// voucher; 1 raises the exception.
					EngineeringDecomposeVO devicecheck = deviceCheckVO.getEngineering();
					if (devicecheck != null) {
						List listParam = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(deviceCheckVO);
						param.setParamType(SchemeManagerVO.class);
						listParam.add(param);
						Integer performance = (Integer) InvokeCtrlService(
								"getConProcessViewByShm", listParam);
						if (performance == 1) {//执行结果为合格
							throw new BfpException("当前工序名称为单次工序，不能重复执行!");
						}
					}
				}
				// Collects quoted pre-task oids; with no pre-tasks the check ends here.
				StringBuffer buffer = new StringBuffer();
				Set<ControlProcessVO> preTasks = controlProcessVO.getPreTask();
				if (preTasks != null && preTasks.size() > 0) {
					for (Iterator iterator = preTasks.iterator(); iterator
							.hasNext();) {
						ControlProcessVO processVO = (ControlProcessVO) iterator.next();
						if (processVO != null) {

							buffer.append("'").append(escapeLiteral(processVO.getOid())).append("',");
						}
					}
				}else{
					return;
				}
					// Drops the trailing comma, e.g. pre-tasks A and B give 'A','B', which becomes
					// 'A','B'. If every pre-task was null the buffer is empty and '' is used, so
					// the list passed on is never empty.
					if(buffer.length() > 0 && buffer.substring(buffer.length()-1).equals(",")){
						buffer.deleteCharAt(buffer.length()-1);
					}else{
					    buffer.append("''");
					}
					List listParam = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(buffer.toString());
					param.setParamType(String.class);
					listParam.add(param);
					// The list goes to the service as one string. Each returned view that belongs
					// to another process and has performance other than 1 adds that process's
					// name.
					List list = (List) InvokeCtrlService(
							"findConProcessViewVOsByProcess", listParam);
					String oid = "";
					List result = new ArrayList();
					if(list != null && list.size() > 0){
						for(Iterator iterator=list.iterator();iterator.hasNext();){
							ConProcessViewVO processViewVO =(ConProcessViewVO) iterator.next();
							//当前控制过程不存在且前置任务没有执行合格结果，等于1说明是合格的
							if (processViewVO != null
									&& processViewVO.getPerformance() != 1
									&& processViewVO.getControlProcess() != null
									&& !processViewVO.getControlProcess().getOid().equals(controlProcessVO.getOid())) {
									result.add(processViewVO.getControlProcess().getName());
									oid = processViewVO.getControlProcess().getOid();
							}
						}
					}
					// Only the first collected name is reported, because the loop throws on it.
					if(result != null && result.size() > 0){
						for(int i=0;i<result.size();i++){
							String name =(String) result.get(i);
							if(name != null){
								throw new BfpException("您关联的前置任务中【"+ name +  "】未完成，或未完成合格，请核实。");
							}
						}
					}
			}
		}
	}
	/**
	 * Voucher and scheme dates default to today. Gestor and responsible person are the login
	 * user's staff record, and the responsible department is that staff member's department.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SchemeManagerVO managerVO = (SchemeManagerVO) super.createNewValueObject();
		managerVO.setVoucherDate(new Date(System.currentTimeMillis()));
		managerVO.setSchemeDate(new Date(System.currentTimeMillis()));//生效日期默认当前日期
		managerVO.setGestor(getUser().getStaff());
		managerVO.setResponsiblePerson(getUser().getStaff());
		managerVO.setResponsibleDepartment(getUser().getStaff().getDepartment() == null?null:getUser().getStaff().getDepartment());
		return managerVO;
	}
	
	/** 加载责任部门 **/
	public void getCheckDepartmentInfo() throws BfpException {

		// Answers with returnValue "name,oid" of the responsible department, "," when the person
		// has no department, or "" when no responsible person is set; the VO is re-registered in
		// every case.
		setUiEvent(true);
		String result = "";
		SchemeManagerVO managerVO = (SchemeManagerVO) this.getValueObject();
		if (managerVO != null) {
			if (managerVO.getResponsiblePerson() != null) {
				// A firm position posted from the form takes precedence over the person's stored
				// department.
				String firmPostionOid = getParameter("model.oprValueObject.responsiblePerson_firmPosition");

				if (!StringUtils.isEmpty(firmPostionOid)) {
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam("FirmPositionVO",
							String.class);
					paramList.add(param);
					param = new ServiceParam(firmPostionOid, String.class);
					paramList.add(param);
					FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService(
							"findByPrimaryKey", paramList);
					if (firmPositionVO != null) {
						OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
						// 沿上级组织向上查找部门，最多50层
						int i = 50;
						// Climbs past nested firm positions for at most 50 steps, e.g. position,
						// position, department stops on the department. If the climb ends on
						// anything but a DepartmentVO, the department and result stay unchanged.
						while ((org instanceof FirmPositionVO) && i > 0) {
							org = ((FirmPositionVO) org).getSuperOrgUnit();
							i--;
						}
						if ((org != null) && (org instanceof DepartmentVO)) {
							managerVO
									.setResponsibleDepartment((DepartmentVO) org);
							result = ((DepartmentVO) org).getName() + ","
									+ ((DepartmentVO) org).getOid();
						}
					}
				} else {
					StaffVO sv = managerVO.getResponsiblePerson();
					if (sv != null && sv.getDepartment() != null) {
						DepartmentVO formulateDepart = sv.getDepartment();
						managerVO.setResponsibleDepartment(formulateDepart);
						result = formulateDepart.getName()
								+ ","
								+ formulateDepart.getOid();
					} else {
						managerVO.setResponsibleDepartment(null);
						result = ",";
					}
				}
			} else {
				managerVO.setResponsibleDepartment(null);
			}
		}
		addInitData("returnValue", result);
		this.enrollOprValueObject(managerVO);
	}
	
	/**
	 * 重写修改方法
	 */
	public void modify() throws BfpException {
		// After the base modify, engineering fields are enrolled for joint processes, and partB
		// fields only when both contract and partB are set; unlike changeContract, partB is not
		// copied from the contract.
		super.modify();
		SchemeManagerVO managerVO = (SchemeManagerVO) this.getValueObject();
		if(managerVO != null){
			ControlProcessVO processVO = managerVO.getControlProcess();
			if(processVO != null){
				boolean performedTogether = processVO.isPerformedTogether();
				if(performedTogether){//联合作业则出现单体工程
					this.enrollComponentStatus("model.oprValueObject.engineering.name", true, true);
					this.enrollComponentStatus("img_model.oprValueObject.engineering", true, true);
				}
			}
			ContractVO contract = managerVO.getContract();
			if(contract != null){//合同不为空，出现分包商
				if(managerVO.getPartB() != null){
					this.enrollComponentStatus("model.oprValueObject.partB.name", true, true);
					this.enrollComponentStatus("img_model.oprValueObject.partB", true, true);
				}
				
			}
		}
		
	}
	/**
	 * 判断所选控制过程是否已有合格执行结果，有则返回含true的结果
	 */
	public void whetherControlProcessConfrom()throws BfpException{
		// Collects "true," for each passing row of a joint process, e.g. two passing rows give
		// "true,true,", or "true" for a passing non-joint result. It stays empty for repeatable
		// processes or when nothing has passed.
		this.setUiEvent(true);
		String result = "";
		SchemeManagerVO managerVO = (SchemeManagerVO) this.getValueObject();
		if(managerVO != null){
			ControlProcessVO controlProcessVO = managerVO.getControlProcess();
			if(controlProcessVO != null && !controlProcessVO.isRepeatedly()){//控制过程不为空且不允许重复执行
				boolean publicType = controlProcessVO.isPerformedTogether();
				if(publicType){//联合作业
					List listParam = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(managerVO);
					param.setParamType(SchemeManagerVO.class);
					listParam.add(param);
					List list = (List) InvokeCtrlService(
							"getConProcessViewPerfomByShm", listParam);
					if (list != null && list.size() > 0) {
						for (Iterator iterator = list.iterator(); iterator
								.hasNext();) {
							List li = (List) iterator.next();
							if (li != null) {
								int performance =(Integer) li.get(0);
								if(performance == 1){//执行结果为合格
									result += "true,";
								}
								
							}
						}
					}
				}else if(!controlProcessVO.isPerformedTogether()){//非联合作业
					EngineeringDecomposeVO devicecheck = managerVO.getEngineering();
					if (devicecheck != null) {
						List listParam = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(managerVO);
						param.setParamType(SchemeManagerVO.class);
						listParam.add(param);
						Integer performance = (Integer) InvokeCtrlService(
								"getConProcessViewByShm", listParam);
						if (performance == 1) {//执行结果为合格
							result += "true";
						}
					}
				}
			}
		}
		addInitData("returnValue",result);
	}

	/**
	 * Doubles single quotes for use inside a quoted HQL literal; null becomes the text "null".
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
}
