/*
 * Backs the edit screen of a voucher that records a project, supply and contractor contracts, a
 * check person and department, a control process, an engineering item and detail lines. UI event
 * handlers read request parameters and work on the shared value object from getValueObject(). They
 * send answers to the page through addInitData("returnValue", …), usually as comma-joined strings,
 * and push changed state back with enrollOprValueObject. Lookup dialogs are narrowed by HQL
 * fragments built in setQeruySchemeParam with escaped literals. Process rules are checked through
 * named control services called by InvokeCtrlService.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessLineVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffTemplateDetailVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffTempletInVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 
 * 报检进场，主控制类
 * 
 */
public class StuffTempletInMain extends PVoucherWithAttachmentMain implements IStuffTempletInMain
{

	/**
	 * Key of the detail collection handled by the base class; getDataBySupply reads the lines back
	 * through getLine with this same key.
	 */
	public String getDetailProperty() {
		return "stuffTemplateDetail";
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted HQL literal, e.g. O'Neil
	 * becomes O''Neil; String.valueOf turns null into the text "null" instead of failing.
	 */
	private static String escapeHqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Same key as getDetailProperty, so editing and viewing work on one line collection.
	 */
	@Override
	public String getEditDetailProperty() {
		return "stuffTemplateDetail";
	}

	/**
	 * A new voucher starts with the logged-in user's staff record as check person and that staff's
	 * department as check department; both stay null when the user has no staff record.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		StuffTempletInVO vo = (StuffTempletInVO) super.createNewValueObject();
		vo.setCheckPerson(getUser().getStaff());
		vo.setCheckDepartment(vo.getCheckPerson()==null?null:vo.getCheckPerson().getDepartment());
		return vo;
	}

	public void changeProject() throws BfpException
	{
		
		// Builds a fresh voucher that keeps only the current project and makes it the edited
		// object, so every other field resets when the project changes.
		ProjectVO project=(ProjectVO)com.fennorex.ris.util.BfpBeanUtils.getValueByProperty(getValueObject(),"project");
		IBfpValueObject bfpObject=createNewValueObject();
		if( project!=null )
		{
			com.fennorex.ris.util.BfpBeanUtils.setValue(bfpObject,"project",project,new Class[] { IProjectVO.class });
		}
		else 
		{
			// Sets null explicitly through the IProjectVO setter signature, so the new voucher
			// never keeps a project when none was chosen.
			com.fennorex.ris.util.BfpBeanUtils.setValue(bfpObject,"project",null,new Class[] { IProjectVO.class });
		}
		addInitData("oprValueObject", bfpObject);
		enrollOprValueObject(bfpObject);
		
	}
	/**
	 * Both party-lookup actions rebuild the edit form themselves, so they share the "mntInput"
	 * result; other codes fall through to the base mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("getPartB")){
			return "mntInput";
		}else if(action.getCode().equals("getcontractor")){
			return "mntInput";
		}else if(action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	@Override
	public void execAction(MAction mAction) throws BfpException {
		// The custom handlers run first, and super.execAction still runs afterwards for every
		// code, these two included.
		if(mAction.getCode().equals("getPartB")){
			this.getPartB();
		}else if(mAction.getCode().equals("getcontractor")){
			this.getcontractor();
		}
		super.execAction(mAction);
	}
	
	/**
	 *  获取合同B方
	 */
	public void getPartB() throws BfpException{
		// Copies party B of the supply contract (compactID) into supplier and marks the supplier
		// name field and its picker. If a contractor contract is also set, its fields are marked
		// too, so the rebuilt form keeps both in the same state.
		StuffTempletInVO tavo = (StuffTempletInVO) this.getValueObject();
		ContractVO contractVO = tavo.getCompactID();
		if(contractVO!=null){
			ProviderDirectoryVO  directoryVO = contractVO.getPartB();
			if(directoryVO!=null){
				tavo.setSupplier(directoryVO);
				enrollComponentStatus("model.oprValueObject.supplier.name", true,true );
				enrollComponentStatus("img_model.oprValueObject.supplier", true,true );
			}

		}
		if(tavo.getContractB()!=null){
			enrollComponentStatus("model.oprValueObject.contractor.name", true,true );
			enrollComponentStatus("img_model.oprValueObject.contractor", true,true );
		}
		// Rebuilds the edit page in a fixed order: object, action list of the current edit MUI,
		// constants, property map, then initial data and UI; getcontractor repeats the same
		// sequence.
		addInitData("oprValueObject", tavo);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		addInitData("actionList", this.getCurrentMActionList(mui,
				null));
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		initEditUI();
	}
	
	
	
	/**
	 *  获取合同B方 总包
	 */
	public void getcontractor() throws BfpException{
		// Mirror of getPartB: party B of contractB becomes the contractor, and the supplier fields
		// stay marked when a supply contract is set.
		StuffTempletInVO tavo = (StuffTempletInVO) this.getValueObject();
		ContractVO contractVO = tavo.getContractB();
		if(contractVO!=null){
			ProviderDirectoryVO  directoryVO = contractVO.getPartB();
			if(directoryVO!=null){
				tavo.setContractor(directoryVO);
				enrollComponentStatus("model.oprValueObject.contractor.name", true,true );
				enrollComponentStatus("img_model.oprValueObject.contractor", true,true );
			}
		}
		if(tavo.getCompactID()!=null){
			enrollComponentStatus("model.oprValueObject.supplier.name", true,true );
			enrollComponentStatus("img_model.oprValueObject.supplier", true,true );
		}
		addInitData("oprValueObject", tavo);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		addInitData("actionList", this.getCurrentMActionList(mui,
				null));
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		initEditUI();
	}
	

	@Override
	public void setQeruySchemeParam() throws BfpException  {
		// Nothing is configured unless both the voucher and its project exist; "true" is added as
		// returnValue only in that case.
		this.setUiEvent(true);
		StuffTempletInVO tavo = (StuffTempletInVO)getValueObject();
		String component=this.getParameter("component");
		if(tavo!=null){
			IProjectVO buspro=tavo.getProject();
			if(buspro!=null){
				buspro.getOid();
				// The contract and contractB lookups get the project as a parameter map, not an
				// HQL fragment.
				if("compactID".equals(component)){//合同
					Map params = new HashMap();
					params.put("project", ((PVoucherWithAttachmentVO) getValueObject()).getProject());
					this.getBfpActivityContext().put("promptParam", params);
				}else if(component!=null&&"controlProcess".equals(component)){//工序
					// Keeps charge type 4 and drops each single-run process (repeatedly = 0) that
					// has no view record whose performance differs from 1.
					String hql=" and ControlProcessVO.chargeType=4 and ControlProcessVO.oid not in( select con.oid from ControlProcessVO con where "+
						"	con.repeatedly = 0  and con.oid not in( select ConProcessViewVO.controlProcess " +
						"from ConProcessViewVO ConProcessViewVO where ConProcessViewVO.performance <> 1 ))";
					if (tavo.getProject() != null) {
						hql=hql+" and ControlProcessVO.project.oid = '"+escapeHqlLiteral(tavo.getProject().getOid())+"' ";
					}else{
						hql=hql+" and ControlProcessVO.project is null ";
					}
					this.getBfpActivityContext().put("promptParamCustomWhere", hql);
				}else if(component!=null&&"engineering".equals(component)){//设备产品
					// Engineering items are limited to the project and to status 3, and to the
					// items on the selected process's lines when a process is chosen.
					String hql="";
					if (tavo.getProject() != null) {
						hql=hql+" and EngineeringDecomposeVO.project.oid = '"+escapeHqlLiteral(tavo.getProject().getOid())+"' ";
					}else{
						hql=hql+" and EngineeringDecomposeVO.project is null ";
					}
					hql=hql+" and EngineeringDecomposeVO.status = 3 ";
					if (tavo.getControlProcess() != null) {
						hql=hql+" and EngineeringDecomposeVO.oid in (select ControlProcessLineVO.engineeringCode.oid from ControlProcessLineVO " +
							"ControlProcessLineVO where  ControlProcessLineVO.parent.oid ='"+escapeHqlLiteral(tavo.getControlProcess().getOid())+"')";
					}
					this.getBfpActivityContext().put("promptParamCustomWhere", hql);
				}else if("contractB".equals(component)){//乙方
					Map params = new HashMap();
					params.put("project", ((PVoucherWithAttachmentVO) getValueObject()).getProject());
					this.getBfpActivityContext().put("promptParam", params);
				}else{ 
					super.setQeruySchemeParam();
				}
				this.addInitData("returnValue", "true");
			}
		}
	}
	
	/**
	 *  选择货物明细表,给规格型号赋值
	 *  @throws BfpException
	 */
	public void getDataBySupply() throws BfpException{
		// Looks up the detail line whose oid matches the "oid" parameter and returns its templet's
		// specification; an empty parameter or an empty line list returns nothing.
		this.setUiEvent(true);
		String lineOid=this.getParameter("oid");
		if(StringUtils.isEmpty(lineOid)){
			return ;
		}
		this.parseModeal();
		StuffTempletInVO vo=(StuffTempletInVO)this.getValueObject();
		Collection collection=vo.getLine("stuffTemplateDetail");
		if(collection==null||collection.isEmpty()){
			return ;
		}
		Iterator<StuffTemplateDetailVO> it=collection.iterator();
		while(it.hasNext()){
			StuffTemplateDetailVO line=it.next();
			// Every match overwrites returnValue, so the last matching line wins; a line without
			// templetName yields nothing.
			if(line.getOid().equals(lineOid)&&line.getTempletName()!=null){
				this.addInitData("returnValue", line.getTempletName().getSpecification());
			}
		}
	}
	
	/**
	 * Answers "name,oid" of the resolved check department, "," when the check person has no
	 * department, and "" otherwise.
	 */
	public void getCheckDepartmentInfo() throws BfpException{
		this.setUiEvent(true);
		String result = "";
		StuffTempletInVO check=(StuffTempletInVO)this.getValueObject();
		if(check!=null){
			if(check.getCheckPerson()!=null){
				String firmPostionOid=this.getParameter("model.oprValueObject.checkPerson_firmPosition");
				if(!StringUtils.isEmpty(firmPostionOid)){
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam(
							"FirmPositionVO", String.class);
					paramList.add(param);
					param = new ServiceParam(firmPostionOid, String.class);
					paramList.add(param);
					// Loads the selected firm position by primary key through the generic finder,
					// passing the entity name and the oid.
					FirmPositionVO firmPositionVO = (FirmPositionVO)InvokeCtrlService("findByPrimaryKey", paramList) ;
					if (firmPositionVO != null) {
						OrgUnitVO org = firmPositionVO.getSuperOrgUnit();//部门或岗位
						// Walks up superOrgUnit while the unit is still a position, at most 50
						// steps, so a circular chain cannot loop forever; e.g.
						// position→position→department stops after two steps. If no department is
						// reached, the department is left unchanged and the answer stays "".
						int i = 50;
						while (org instanceof FirmPositionVO && i > 0) {
							org = ((FirmPositionVO) org).getSuperOrgUnit();
							i -= 1;
						}
						if (org != null && org instanceof DepartmentVO) {
							check.setCheckDepartment((DepartmentVO)org);
							result = ((DepartmentVO) org).getName() + ","+ ((DepartmentVO) org).getOid();
						}
					}
				}else{
					StaffVO sv=check.getCheckPerson();
					if (sv != null && sv.getDepartment() != null) {
						DepartmentVO formulateDepart = sv.getDepartment();
						check.setCheckDepartment(formulateDepart);
						result = formulateDepart.getName() + "," + formulateDepart.getOid();
					}else{
						check.setCheckDepartment(null);
						result =",";
					}
				}
			}else{
				// With no check person the department is cleared, and the answer stays "".
				check.setCheckDepartment(null);
			}
		}
		addInitData("returnValue", result);
		enrollOprValueObject(check);
	}
	
	/**
	 * Answer is "<performedTogether>," plus, for a single-run process run together, "true" when
	 * the first view record's performance is not 1, else the voucher's recheck flag. E.g. a
	 * together, single-run process whose first record has performance 2 gives "true,true"; a
	 * separate process gives "false,".
	 */
	public void changeControlProcess() throws BfpException{
		this.setUiEvent(true);
		String result = "";
		StuffTempletInVO pvo = (StuffTempletInVO) getValueObject();
		if(pvo!=null){
			if(pvo.getControlProcess()!=null){
				ControlProcessVO con=pvo.getControlProcess();
				boolean performedTogethe=con.isPerformedTogether();//一起执行
				boolean repeatedly=con.isRepeatedly();
				result = result + performedTogethe + ",";
				if(performedTogethe){//由于一起执行所以清除设备产品
					// Engineering is cleared before the service call, so the lookup is made with a
					// null engineering item.
					pvo.setEngineering(null);
					if(!repeatedly){
						List<ServiceParam> splist = new ArrayList();
						splist.add(new ServiceParam(pvo.getControlProcess(),ControlProcessVO.class));
						splist.add(new ServiceParam(pvo.getEngineering(),EngineeringDecomposeVO.class));
						List list=(List) InvokeCtrlService("findConProcessViewVOsBySafetyCheck", splist);
						if(list!=null&&!list.isEmpty()){
							ConProcessViewVO cvo=(ConProcessViewVO) list.get(0);
							if(cvo!=null){
								if(cvo.getPerformance()!=1){
									result = result + "true";
								}else{
									result = result + pvo.isRecheck();
								}
							}
						}
					}
				}
			}
		}
		enrollOprValueObject(pvo);
		addInitData("returnValue", result);
	}
	
	/**
	 * Answer starts "true," when the chosen engineering item is not on any line of the process
	 * (the item is then cleared), or "false," when it is. For a separate, single-run process it
	 * then adds "true" or the recheck flag, as changeControlProcess does.
	 */
	public void changeEngineering() throws BfpException{
		this.setUiEvent(true);
		String result = "";
		StuffTempletInVO pvo = (StuffTempletInVO) getValueObject();
		if(pvo!=null){
			if(pvo.getControlProcess()!=null){
				ControlProcessVO con=pvo.getControlProcess();
				boolean performedTogethe=con.isPerformedTogether();//一起执行
				boolean repeatedly=con.isRepeatedly();
				if(pvo.getEngineering()!=null){
					boolean flag = false;
					//要做验证，如增加的设备产品是否在工序中
					if(con.getControlProcessLine()!=null){
						String eng_oid=pvo.getEngineering().getOid();
						Collection<ControlProcessLineVO> con_lines=con.getControlProcessLine();
						Iterator iters2=con_lines.iterator();
						while(iters2.hasNext()){
							ControlProcessLineVO conline=(ControlProcessLineVO)iters2.next();
							if(conline!=null&&conline.getEngineeringCode()!=null){
								if(conline.getEngineeringCode().getOid().equals(eng_oid)){
									flag=true;
									break;
								}
							}
						}
					}
				
					// The flag also stays false when the process has no lines, so the item is
					// cleared then as well.
					if(!flag){pvo.setEngineering(null);}
					result = result + !flag + ",";
					
					// Only separate, single-run processes are checked here, with the engineering
					// item as it stands after the line check, possibly null.
					if(!performedTogethe && !repeatedly){
						List<ServiceParam> splist = new ArrayList();
						splist.add(new ServiceParam(pvo.getControlProcess(),ControlProcessVO.class));
						splist.add(new ServiceParam(pvo.getEngineering(),EngineeringDecomposeVO.class));
						List list=(List) InvokeCtrlService("findConProcessViewVOsBySafetyCheck", splist);
						if(list!=null&&!list.isEmpty()){
							ConProcessViewVO cvo=(ConProcessViewVO) list.get(0);
							if(cvo!=null){
								if(cvo.getPerformance()!=1){
									result = result + "true";
								}else{
									result = result + pvo.isRecheck();
								}
							}
						}
					}
				}
			}
		}
		enrollOprValueObject(pvo);
		addInitData("returnValue", result);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		// Delegates entirely to the base save; the cast only narrows the returned type.
		StuffTempletInVO stuffTempletInVO = (StuffTempletInVO) super.save(bfpValueObject);
		return stuffTempletInVO;
	}
	
	/**
	 * Throws BfpException in three cases. Engineering is missing for a process not run together. A
	 * single-run process already has performance 1. A pre-task's view record has performance other
	 * than 1 and belongs to another process.
	 */
	public void checkContralProcess(StuffTempletInVO stuffTempletInVO)throws BfpException {
		ControlProcessVO controlProcessVO = stuffTempletInVO.getControlProcess();//工序
		if (controlProcessVO != null) {
			if (!controlProcessVO.isPerformedTogether() && stuffTempletInVO.getEngineering() == null) {
				throw new BfpException("项目工程必填,请核实！");
			} else {
				//单次工序，是否重复执行
				if(!controlProcessVO.isRepeatedly() && controlProcessVO.isPerformedTogether()){
					List listParam = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(stuffTempletInVO);
					param.setParamType(StuffTempletInVO.class);
					listParam.add(param);
					List list = (List) this.InvokeCtrlService("getConProcessViewPerfoms", listParam);
					if (list != null && list.size() > 0) {
						Iterator iterator = list.iterator();
						while (iterator.hasNext()) {
							List li = (List) iterator.next();
							if (li != null) {
								// Each row from getConProcessViewPerfoms is a list whose first
								// element is the performance as an Integer.
								int performance = ((Integer) li.get(0)).intValue();
								if (performance == 1) {
									throw new BfpException("当前工序名称为单次工序，不能重复执行!");
								}
							}
						}
					}
				} else if(!controlProcessVO.isRepeatedly() && !controlProcessVO.isPerformedTogether()){
					EngineeringDecomposeVO devicecheck =  stuffTempletInVO.getEngineering();
					if(devicecheck != null){
						List listParam = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(stuffTempletInVO);
						param.setParamType(StuffTempletInVO.class);
						listParam.add(param);
						Integer performance = (Integer) this.InvokeCtrlService("getConProcessViews", listParam);
						if (performance == 1) {
							throw new BfpException("当前工序名称为单次工序，不能重复执行!");
						}
					}
				}
			}
			// Builds a quoted, comma-separated oid list for the pre-task query, e.g. pre-tasks A
			// and B give 'A','B'.
			StringBuffer buffer=new StringBuffer();
			//前置任务
			Set<ControlProcessVO> preTasks = controlProcessVO.getPreTask();
			if (preTasks != null && preTasks.size() > 0) {
				Iterator iterator = preTasks.iterator();
				while (iterator.hasNext()) {
					ControlProcessVO processVO = (ControlProcessVO) iterator.next();
					if (processVO != null) {
						buffer.append("'").append(escapeHqlLiteral(processVO.getOid())).append("',");
					}
				}
				// Drops the trailing comma; if every pre-task was null the buffer is empty and
				// becomes '', so the list passed on is never empty.
				if (buffer.length()>0&&buffer.substring(buffer.length() - 1).equals(",")) {
					buffer = buffer.deleteCharAt(buffer.length() - 1);
				} else {
					buffer.append("''");
				}
				List listParam = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(buffer.toString());
				param.setParamType(String.class);
				listParam.add(param);
				List list = (List) this.InvokeCtrlService("findConProcessViewVOsByProcess", listParam);
				String oid = "";
				List result = new ArrayList();
				if (list != null && list.size() > 0) {
					Iterator iterator2 = list.iterator();
					while (iterator2.hasNext()) {
						ConProcessViewVO processViewVO = (ConProcessViewVO) iterator2.next();
						if (processViewVO != null) {
							if (processViewVO.getPerformance() != 1) {
								if (processViewVO.getControlProcess() != null
										&& !processViewVO.getControlProcess().getOid().equals(controlProcessVO.getOid())) {
									result.add(processViewVO.getControlProcess().getName());
									oid = processViewVO.getControlProcess().getOid();
								}
							}
						}
					}
				}
				// The first unfinished pre-task name found aborts the check, so the message names
				// only one pre-task.
				if (result != null && result.size() > 0) {
					for (int i = 0; i < result.size(); i++) {
						String name = (String) result.get(i);
						if (name != null) {
							throw new BfpException("您关联的前置任务中" + name + "未完成，或未完成合格，请核实。");
						}
					}
				}
			}
		}
	}
	

	@Override
	public void modify() throws BfpException {
		// After the base load, marks the contractor and supplier fields only when both the
		// contract and its party are set. It then reapplies the process rules: a together process
		// clears engineering, and a single-run one whose first view record has performance other
		// than 1 marks the engineering fields.
		super.modify();
		StuffTempletInVO vo=(StuffTempletInVO)getValueObject();
		if(vo!=null){
			ContractVO contract=vo.getContractB();
			if (contract != null&&vo.getContractor()!=null) {
				enrollComponentStatus("model.oprValueObject.contractor.name", true,true );
				enrollComponentStatus("img_model.oprValueObject.contractor", true,true );
			}
			if (vo.getCompactID() != null&&vo.getSupplier()!=null) {
				enrollComponentStatus("model.oprValueObject.supplier.name", true,true );
				enrollComponentStatus("img_model.oprValueObject.supplier", true,true );
			}
			ControlProcessVO processVO=vo.getControlProcess();
			if(processVO!=null){
				boolean performedTogethe=processVO.isPerformedTogether();//一起执行
				boolean repeatedly=processVO.isRepeatedly();
				String result=performedTogethe+",";
				if(performedTogethe){
					vo.setEngineering(null);
					if(!repeatedly){
						List<ServiceParam> splist = new ArrayList();
						splist.add(new ServiceParam(vo.getControlProcess(),ControlProcessVO.class));
						splist.add(new ServiceParam(vo.getEngineering(),EngineeringDecomposeVO.class));
						List list=(List) InvokeCtrlService("findConProcessViewVOsBySafetyCheck", splist);
						if(list!=null&&!list.isEmpty()){
							ConProcessViewVO cvo=(ConProcessViewVO) list.get(0);
							if(cvo!=null){
								if(cvo.getPerformance()!=1){
									enrollComponentStatus("model.oprValueObject.engineering.name", true,true );
									enrollComponentStatus("img_model.oprValueObject.engineering", true,true );
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 *  选择 单次工序，验证是否已经关联
	 *  @throws BfpException
	 */
	public void whetherControlProcessConfrom() throws BfpException{
		// Answer for a selected single-run process: "true," per performance-1 row when run
		// together, e.g. two such rows give "true,true,". When run separately, "true" if
		// getConProcessViews returns 1 for the chosen item. Otherwise it is "".
		this.setUiEvent(true);
		String result = "";
		StuffTempletInVO vo=(StuffTempletInVO)this.getValueObject();
		if(vo!=null){
			ControlProcessVO controlProcessVO = vo.getControlProcess();
			if(controlProcessVO != null && !controlProcessVO.isRepeatedly()){
				if(controlProcessVO.isPerformedTogether()){//一起执行,验证是否已经关联
					List listParam = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(vo);
					param.setParamType(StuffTempletInVO.class);
					listParam.add(param);
					List list = (List) this.InvokeCtrlService("getConProcessViewPerfoms", listParam);
					if (list != null && list.size() > 0) {
						Iterator iterator = list.iterator();
						while (iterator.hasNext()) {
							List li = (List) iterator.next();
							if (li != null) {
								int performance = ((Integer) li.get(0)).intValue();
								if(performance == 1){
									result = result + "true,";
								}
								
							}
						}
					}
				}else if(!controlProcessVO.isPerformedTogether()){//非一起执行
					EngineeringDecomposeVO devicecheck =  vo.getEngineering();
					if(devicecheck != null){//验证是否已经关联
						List listParam = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(vo);
						param.setParamType(StuffTempletInVO.class);
						listParam.add(param);
						Integer performance = (Integer) this.InvokeCtrlService("getConProcessViews", listParam);
						if (performance == 1) {
							result = result + "true";
						}
						
					}
				}
			}
		}
		addInitData("returnValue", result);
	}
	
	
	@Override
	public void parsePromptData() throws BfpException {
		// For the templetName prompt, the chosen SupplyVO is taken from the per-login prompt
		// context ("queryList" keyed by oid). Its units and specification are registered, and a
		// jqGrid row from the "Supply" edit model is returned. Other properties go to the base
		// handler.
		String oid=this.getParameter("oid");
		String property=this.getParameter("comProperty");
		//当选择货物时，只获取编号，名称,规格型号,单位
		if("templetName".equals(property)){
			this.setUiEvent(true);
			//获取到所选择的物料档案VO
			SupplyVO product = (SupplyVO) getBfpMainContext().getContext(
					this.getLoginNo() + "prompt").get("queryList", oid);
			if(product!=null){
				enrollPromptData(property, product);	
				// The measure units are registered only when the product has one.
				if(product.getMeasureUnits()!=null){
					enrollPromptData("unit", product.getMeasureUnits());
				}
				// The specification is registered as "standard" only when the product has a supply
				// type, whether or not a specification is set.
				if(product.getSupplyType()!=null){
					enrollPromptData("standard", product.getSpecification());
				}
				JSONObject params = getJqGridUtils().getJqGridEditModel("Supply",
						"");
				JSONObject rowdata = getJqGridUtils().getJqGridRowData(params,
						product);
				this.addInitData("returnValue", rowdata);
			}
			
		}else{
			super.parsePromptData();
		}

	}
	

}
