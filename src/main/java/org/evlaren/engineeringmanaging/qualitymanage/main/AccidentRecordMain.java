/*
 * Controller for accident records with attachments. New records get the current user's staff as
 * register. getPartB rebuilds the edit screen and renders "mntInput". Lookups report whether a
 * record has a deal person or pass the project into a query prompt. Both find and the
 * queryData/commonQuery actions store a where clause built from the user's staff oid. The
 * "detailView" flag in the activity context links showInformation to the next initialDetail
 * result, as in the deal controller.
 */
package org.evlaren.engineeringmanaging.qualitymanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.qualitymanage.vo.AccidentRecordVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;

public class AccidentRecordMain extends PVoucherWithAttachmentMain
		implements IAccidentRecordMain {

	/**
	 * Returns the property name under which this record's detail lines are addressed.
	 */
	public String getDetailProperty() {
		return "accidentRecordLine";
	}
	
	@Override
	public void changeProject() throws BfpException{
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		IBfpValueObject bfpObject = createNewValueObject();
		if(project != null){
		// Passing IProjectVO as the parameter type lets the setter that accepts the interface be
		// matched.
		BfpBeanUtils.setValue(bfpObject, "project", project,new Class[]{IProjectVO.class});//创建并写值
		}
		addInitData("oprValueObject",bfpObject);
		enrollOprValueObject(bfpObject);
	}
	
	/**
	 * The order matters: the edit UI is found for the current class, its action list is published
	 * as "actionList", then constants and the property map bound to "oprValueObject" are set
	 * before initialData runs.
	 */
	public void getPartB() throws BfpException {
		setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		addInitData("actionList", this.getCurrentMActionList(mui, null));
		setConstantData(this.getMClass());
		setPropertyMap(this.getMClass(), "oprValueObject");
		initialData();
	}
	/**
	 * Same view routing as the deal controller, plus getPartB mapped to the input view.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("getPartB")){
			return "mntInput";
		}
		if(action.getCode().equals("showInformation")){
			this.getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		}
		if(action.getCode().equals("initialDetail")){
			String result = "mntDetailInitial";
			if("attachments".equals(this.getParameter("property"))){
				result += this.getParameter("property");
			}
			if("true".equals(getBfpActivityContext().get("detailView"))){	
				result +="View";
			}
			getBfpActivityContext().remove("detailView");
			return result;
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Does nothing, and publishes no returnValue, unless the record has a project. For the
	 * "compactID" component, the project is passed as the "project" prompt parameter. Other
	 * components use the base behaviour. Both branches then report "true".
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		AccidentRecordVO avo = (AccidentRecordVO)getValueObject();
		String component = getParameter("component");
		if(avo!=null){
			IProjectVO pro = avo.getProject();
			if(pro!=null){
				pro.getOid();
				if("compactID".equals(component)){
					Map params = new HashMap();
					params.put("project", ((PVoucherWithAttachmentVO)getValueObject()).getProject());//打开查询界面时要传入的查询参数
					this.getBfpActivityContext().put("promptParam", params);
					
				}else{
					super.setQeruySchemeParam();
				}
				addInitData("returnValue", "true");
			}
		}
		
	}

	/**
	 * Register defaults to the current user's staff, fixed at the moment of creation.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		AccidentRecordVO avo =  (AccidentRecordVO) super.createNewValueObject();
		StaffVO svo = getUser().getStaff();
		if(avo!=null){
			avo.setRegister(svo);
		}
		return avo;
	}
	
	/**
	 * Publishes "true" when the record loaded by the "oid" parameter has a deal person, and
	 * "false" when it has none or does not exist.
	 */
	public void getDealPerson() throws BfpException {
			this.setUiEvent(true);
			String oid = getParameter("oid");
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			AccidentRecordVO avo = (AccidentRecordVO) dao.findByPrimaryKey(new AccidentRecordVO().getMClassValueObjectCode(), oid);
			StaffVO dealPerson = null;
			if(avo!=null){
				dealPerson = avo.getDealPerson();
			}
			if(dealPerson!=null){
				addInitData("returnValue", "true");
			}else{
				addInitData("returnValue", "false");
			}
		}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
			// For staff oid "S1" the stored text is " and AccidentRecordVO.register.oid='S1' or
			// AccidentRecordVO.creator like '%%'". In SQL, AND binds tighter than OR, so appended
			// to a condition C it reads (C and register is S1) or creator like '%%'.
			// getUser().getStaff() must be non-null here.
			this.getBfpActivityContext().put("promptParamCustomWhere", " and AccidentRecordVO.register.oid='"+getUser().getStaff().getOid()+"' or AccidentRecordVO.creator like '%%'");
	
		return super.find(queryScheme);
	}

	/**
	 * Stores the same register clause for queryData and commonQuery before the base action runs.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if("queryData".equals(action.getCode())||"commonQuery".equals(action.getCode())){
		this.getBfpActivityContext().put("promptParamCustomWhere", " and AccidentRecordVO.register.oid='"+getUser().getStaff().getOid()+"' or AccidentRecordVO.creator like '%%'");
		}
		super.execAction(action);
	}


}
