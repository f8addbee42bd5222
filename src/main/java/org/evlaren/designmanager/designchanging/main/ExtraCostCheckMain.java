/*
 * Edits the cost check that belongs to a design change application, and spreads its change amount
 * over the contract's subjects. create() loads the application and either starts a prefilled check
 * or opens the existing one. save() stores the check and links it back through the saveCostCheck
 * service. The application is kept in the activity context under "tempObj" from create() until
 * save() clears it, and setDistributionLineByContract() puts it back on the page. A per-login
 * "CostCheck" main context acts as a cache of applications: save() updates it and costCheckView()
 * reads it before calling the service.
 */
package org.evlaren.designmanager.designchanging.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designchanging.vo.CostCheckDistributionVO;
import org.evlaren.designmanager.designchanging.vo.CostCheckVO;
import org.evlaren.designmanager.designchanging.vo.DesignChangingAppVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;

public class ExtraCostCheckMain extends PVoucherWithAttachmentMain implements
		IExtraCostCheckMain {

	/**
	 * Both detail tables are named here, comma-separated; getEditDetailProperty names only the
	 * distribution table, which setDistributionLineByContract rebuilds.
	 */
	public String getDetailProperty() {
		return "costCheckLine,costCheckDistribution";
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The result is assembled from parts: property "attachments" with detailView "true" gives
		// "mntDetailInitialattachmentsView". The flag is removed after every pass, so it affects
		// only the first initialDetail after costCheckView.
		if (action.getCode().equals("initialDetail")) {
			String result = "mntDetailInitial";
			if ("attachments".equals(this.getCurrentProperty())) {
				result += "attachments";
			}
			if ("true".equals(getBfpActivityContext().get("detailView"))) {
				result += "View";
				this.addInitData("editTableActions", null);
			}
			getBfpActivityContext().remove("detailView");
			return result;
		} else if (action.getCode().equals("initialDetail")) {
			return "mntDetailInitial" + this.getParameter("property");

		} else if (action.getCode().equals("createDetail")) {
			return "mntDetailInput" + this.getParameter("property");

		} else if (action.getCode().equals("modifyDetail")) {
			return "mntDetailInput" + this.getParameter("property");
		} else if (action.getCode().equals("removeDetail")) {
			return "mntDetailInitial" + this.getParameter("property");
		} else if (action.getCode().equals("costCheckView")) {
			// Consumed and removed by the next initialDetail branch above.
			getBfpActivityContext().put("detailView", "true");
			return "costCheckView";
		} else if (action.getCode().equals("setDistributionLineByContract")) {
			return "mntInput";
		}

		return super.getExecActionResult(action);
	}

	public String getEditDetailProperty() {
		return "costCheckDistribution";
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The checker is set to the user's staff even when that is null, so a user without a staff
		// record leaves both checker and department empty.
		CostCheckVO ccvo = (CostCheckVO) super.createNewValueObject();	
		// The department is read from the logged-in user's staff record when there is one.
		StaffVO stvo = getUser().getStaff();
		ccvo.setCheckName(stvo);
		if(stvo!=null&&stvo.getDepartment()!=null){
			ccvo.setCheckDept(stvo.getDepartment());
		}
		return ccvo;
	}
	
	@Override
	public void  create() throws BfpException{
		// Without an applyOid parameter, a plain new check is created first and its design oid
		// becomes the key. If the key is still empty, a BizException asks the user to apply for a
		// design change first.
		String applyOid = getParameter("applyOid");
		if(applyOid == null || applyOid.trim().equals("")){
			super.create();
			applyOid= ((CostCheckVO) this.getValueObject()).getDesignOid();
		}
		if(applyOid!=null&&!"".equals(applyOid)){
			DesignChangingAppVO dcavo = this.getDesignApplyByOid(applyOid);
			// Stored even when the lookup returns null; setDistributionLineByContract later puts
			// this value back on the page.
			getBfpActivityContext().put("tempObj", dcavo);
			if (dcavo != null) {
				// An application with no cost check yet gets a new, prefilled one; otherwise
				// super.modify() runs instead of a create.
				if(dcavo.getCostCheck()==null){
					// Runs even if create already ran above, and the value object is read after
					// it, so later steps use the object from this call.
					super.create();
					CostCheckVO costCheck = (CostCheckVO) this.getValueObject();
					costCheck.setCompany(dcavo.getCompany());
					costCheck.setProject(dcavo.getProject());
					StaffVO staff = this.getUser().getStaff();
					if(staff != null){
						costCheck.setCheckName(staff);
						if(staff.getDepartment() != null){
							costCheck.setCheckDept(staff.getDepartment());
						}
					}
					
					this.addInitData("designChangeObj", dcavo);
					// Assumes the new check has a company and project; these are not null-checked.
					if(dcavo.getDealDate()!=null){
						this.addInitData("desginChangeDealDate", dcavo.getDealDate().toString());
					}
					this.initEditUI();
					// After initEditUI the company and project combobox lists are read from the
					// model and each cut to a single node for the check's company or project.
					List comboboxList = (List)this.findValue("model.company");
					Node node = new Node(costCheck.getCompany().getOid(), costCheck.getCompany().toString());
					if(comboboxList != null){
						comboboxList.clear();
						comboboxList.add(0, node);
					}
				    comboboxList = (List)findValue("model.project");
				    if(comboboxList == null){
				    	comboboxList = new ArrayList();
				    }
				    
				    node = new Node(costCheck.getProject().getOid(), costCheck.getProject().toString());
					if(comboboxList != null){
						comboboxList.clear();
						comboboxList.add(0, node);
					}
				    this.addInitData("oprValueObject", costCheck);
				    this.enrollOprValueObject(costCheck);
				}else{
					super.modify();
					this.addInitData("designChangeObj", dcavo);
					if(dcavo.getDealDate()!=null){
						this.addInitData("desginChangeDealDate", dcavo.getDealDate().toString());
					}
					this.initEditUI();	
				}
				
			}
			return;
		}else{
			throw new BizException("请先申请设计变更");
		}
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		this.getParameter("model.oprValueObject.project");
		// The application oid comes from the page field and is written onto the check before
		// super.save, so the stored check carries the link.
		String applyOid = this.getParameter("designChangeObj.oid");
		this.parseModeal();
		((CostCheckVO) bfpValueObject).setDesignOid(applyOid);
		CostCheckVO ccvo = (CostCheckVO) super.save(bfpValueObject);
		if (this.getMActivity().isInProcess()&&ccvo.getDesignOid()!=null) {//更新邮件中的状态。
			// The mail service takes positional parameters: entity name, updated field names,
			// matching field names, the new status value, the design oid to match, then a short
			// array, in that order.
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam("WfBizMailVO",String.class);
			spList.add(sp);
			sp = new ServiceParam(new String[] { "status" }, String[].class);
			spList.add(sp);
			sp = new ServiceParam(new String[] { "srcOid" },String[].class);
			spList.add(sp);
			sp = new ServiceParam(new Object[] { Short.valueOf((short) 3) },
					Object[].class);
			spList.add(sp);
			sp = new ServiceParam(new Object[] { ccvo.getDesignOid() },
					Object[].class);
			spList.add(sp);
			sp = new ServiceParam(new short[] { 1 }, short[].class);
			spList.add(sp);
			this.InvokeCtrlService("updateMailStatusByVisaAppSrcOid", spList);
		}
		
		// saveCostCheck returns the updated application. If this login has a CostCheck cache, its
		// queryList entry is replaced so costCheckView shows the new state.
		if(applyOid!=null&&!"".equals(applyOid)){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(ccvo);
			param.setParamType(CostCheckVO.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(applyOid);
			param.setParamType(String.class);
			paramList.add(param);
			DesignChangingAppVO dcavo =  (DesignChangingAppVO) InvokeCtrlService("saveCostCheck", paramList);
			if(getBfpMainContext().getContext(getLoginNo()+"CostCheck")!=null){
				getBfpMainContext().getContext(getLoginNo()+"CostCheck")
				.updateItem("queryList", dcavo);
			}
		}
		// Drops the application kept since create().
		getBfpActivityContext().put("tempObj",null);
		return ccvo;
	}
	/**
	 * Looks the application up with the generic findByPrimaryKey service, given the class name and
	 * oid; create and getOidByApplyOid treat a null result as not found.
	 */
	public DesignChangingAppVO getDesignApplyByOid(String oid)
			throws BfpException {
		List<ServiceParam> list = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam();
		sp.setParam("DesignChangingAppVO");
		sp.setParamType(String.class);
		list.add(sp);
		 sp = new ServiceParam();
		 sp.setParam(oid);
		 sp.setParamType(String.class);
		 list.add(sp);
		 DesignChangingAppVO dcavo = (DesignChangingAppVO) this.InvokeCtrlService("findByPrimaryKey", list);
		return dcavo;
	}
	public void getOidByApplyOid() throws BfpException{
		// Answered as a UI event; returnValue is set only when the application already has a cost
		// check, so the page gets nothing otherwise.
		setUiEvent(true);
		String applyOid = this.getParameter("applyOid");
		if(applyOid!=null&&!"".equals(applyOid)){
			DesignChangingAppVO dcavo = getDesignApplyByOid(applyOid);
			if(dcavo!=null){
				if(dcavo.getCostCheck()!=null){
					this.addInitData("returnValue", dcavo.getCostCheck().getOid());
				}
			}		
		}
	}
	public void costCheckView() throws BfpException{
		// The "oid" parameter is the application's oid. The cached queryList is tried first, and
		// the service only when the cache has no entry.
		String applyOid = this.getParameter("oid");
		if(applyOid!=null&&!"".equals(applyOid)){
			DesignChangingAppVO dcavo = null;
			if (getBfpMainContext().getContext(getLoginNo() + "CostCheck") != null) {
				dcavo = (DesignChangingAppVO) getBfpMainContext()
						.getContext(getLoginNo() + "CostCheck")
						.get("queryList",applyOid);
			}
			if(dcavo==null){
				dcavo = getDesignApplyByOid(applyOid);
			}
			this.addInitData("designChangeObj", dcavo);
			if(dcavo.getDealDate()!=null){
				this.addInitData("dealDate", dcavo.getDealDate().toString());
			}			
			if(dcavo.getCostCheck()!=null){
				this.addInitData("oprValueObject", dcavo.getCostCheck());
				this.enrollOprValueObject(dcavo.getCostCheck());
				if(dcavo.getCostCheck().getCheckDate()!=null){
					this.addInitData("checkDate", dcavo.getCostCheck().getCheckDate().toString());
				}
				this.initEditUI();
			}else{
				// The parent's createNewValueObject is called directly, bypassing this class's
				// override, so the unsaved check has no checker or department. The edit UI is then
				// assembled step by step instead of through initEditUI.
				CostCheckVO vo = (CostCheckVO) super.createNewValueObject();
				this.addInitData("oprValueObject", vo);
				this.enrollOprValueObject(vo);
				MUI mui = getCurrentEditMUI(getMClass());

				this.addInitData("actionList",
						this.getCurrentMActionList(mui, null));
				this.addInitData("ui", mui);
				this.setConstantData(getMClass());
				this.setPropertyMap(getMClass(),
						"oprValueObject");
				initialData();
				setContinueSave();
				this.addInitData("tableTitle_costCheckDistribution", this.getTableTitleXML("costCheckDistribution"));
			}
			
		}		
		// Cleared on every call, including when no oid was given.
		this.addInitData("editTableActions", null);
	}

	public void changeProject() throws BfpException {
		// Only the project carries over to the fresh object, which this class prefills with
		// checker and department; every other entered field is dropped.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "project");
		IBfpValueObject bfpObject = this.createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(bfpObject, "project", project,
					new Class[] { IProjectVO.class });
		}
		// The application is reloaded from the page field so it stays on the page after the
		// rebuild.
		String applyOid = this.getParameter("designChangeObj.oid");
		if(applyOid != null && !"".equals(applyOid)){
			DesignChangingAppVO dcavo =  this.getDesignApplyByOid(applyOid);
			if(dcavo != null){
				this.addInitData("designChangeObj", dcavo);
			}
		}
		this.initEditUI();
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
	}
	
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component =this.getParameter("component");
		// The contract prompt needs a project, and the project is passed on as the prompt's filter
		// through "promptParam"; other components use the parent's handling.
		if (component != null &&component.equals("contractID")) {
			if (((PVoucherWithAttachmentVO) this.getValueObject())
					.getProject() == null) {
				// Set before the throw so the page still receives a return value when the project
				// is missing.
				this.addInitData("returnValue", "true");
				throw new BizException("项目不能为空");
			}
			Map params = new HashMap();
			params.put("project",
					((PVoucherWithAttachmentVO) this.getValueObject())
							.getProject());
			getBfpActivityContext().put("promptParam", params);
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}
	/**
	 * 根据复核人带出其所属部门
	 */
	public void getCheckDeptByPerson(){
		// The checker's department is copied even when null, which clears it. returnValue is
		// "oid,name" only for a known department: oid "d1" and name "Finance" give "d1,Finance".
		this.setUiEvent(true);
		CostCheckVO costVO = (CostCheckVO) this.getValueObject();
		StaffVO checkPerson = costVO.getCheckName();
		if(checkPerson!=null){
			DepartmentVO checkDept = checkPerson.getDepartment();
			costVO.setCheckDept(checkDept);
			if(checkDept!=null){
				String deptOid = checkDept.getOid();
				String deptName = checkDept.getName();
				this.addInitData("returnValue", deptOid+","+deptName);
			}	
		}
		
	}
	
	/**
	 * 根据合同的科目与金额分摊估算到按科目划分的表格中。
	 * 计算公式：（合同科目金额/合同原始有效金额）*变更金额，保留两位小数。
	 * 
	 * @throws BfpException
	 */
	public void setDistributionLineByContract() throws BfpException{
		CostCheckVO costVO = (CostCheckVO) this.getValueObject();
		// Without a chosen contract nothing changes and the page is not rebuilt.
		if(costVO.getContractID()!=null){
			Collection<SubjectLineVO> collection = costVO.getContractID().getLine("subjectLine");
			Collection oldLines = costVO.getLine(getEditDetailProperty());
			if(oldLines!=null){
				// new lines are dropped, stored ones marked deleted (3) so the save removes them
				for(Iterator ol = oldLines.iterator(); ol.hasNext();){
					CostCheckDistributionVO old = (CostCheckDistributionVO)ol.next();
					if(old.getOprStatus() == 1){
						ol.remove();
					}else{
						old.setOprStatus((short)3);
					}
				}
			}
			BigDecimal originalAmount = costVO.getContractID().getOriginalEffectiveAmount();
			// With no subject lines, or a missing or zero original amount, the old lines are still
			// removed and the table is left empty.
			if(collection!=null&&!collection.isEmpty()&&originalAmount!=null&&originalAmount.signum()!=0){
				new HashSet<>();
				Iterator it = collection.iterator();
				while(it.hasNext()){
					SubjectLineVO subLine = (SubjectLineVO)it.next();
					// Subject lines without a project subject are skipped, so the line sums can
					// differ from the change amount, as can rounding.
					if(subLine.getProjectSubject()!=null){
						CostCheckDistributionVO line = (CostCheckDistributionVO) super
								.createNewDetailValueObject(this.getDetailMClass(getEditDetailProperty()));
						line.setProjectSubject(subLine.getProjectSubject());
						line.setParent(costVO);
						// Worked case: change 1000, subject amount 300, original 900 gives 1000 ×
						// 300 ÷ 900 = 333.333, rounded half-up to 333.33; three such lines sum to
						// 999.99. A missing change amount counts as zero.
						BigDecimal changeMoney = costVO.getChangeMoney();
						if(changeMoney==null){
							changeMoney = BigDecimal.ZERO;
						}
						// The original effective amount is checked above to be present and non-zero.
						line.setMoney(changeMoney.multiply(subLine.getAmount()).divide(originalAmount, 2,BigDecimal.ROUND_HALF_UP));
						// Existing lines are dropped or deleted above, so running this again
						// replaces the distribution.
						costVO.addLine(getEditDetailProperty(), line);
					}
				}	
			}
			// Republishes the edited check and the application held since create(), then rebuilds
			// the edit UI.
			enrollOprValueObject(costVO);
			this.addInitData("oprValueObject", costVO);	
			this.addInitData("designChangeObj", getBfpActivityContext().get("tempObj"));
			this.initEditUI();
		}
	
	}

}
