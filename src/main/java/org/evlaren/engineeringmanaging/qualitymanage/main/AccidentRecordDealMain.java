/*
 * Controller for accident-record deal vouchers with attachments: it maps actions to views, stamps
 * the voucher date and handler on save, defaults the deal person when modifying, and adds a custom
 * where clause to queries. State moves between calls through the activity context. showInformation
 * sets a "detailView" flag that the next initialDetail result reads and then removes. Query calls
 * store "promptParamCustomWhere" before they delegate to the base class.
 */
package org.evlaren.engineeringmanaging.qualitymanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.qualitymanage.vo.AccidentRecordDealVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;

public class AccidentRecordDealMain extends PVoucherWithAttachmentMain
		implements IAccidentRecordDealMain {
	/**
	 * Returns the property name under which this voucher's detail lines are addressed.
	 */
	public String getDetailProperty() {
		return "accidentRecordDealLine";
	}

	/**
	 * Builds the initialDetail view name from parts, for example "mntDetailInitial" +
	 * "attachments" + "View" when property is "attachments" and the flag was set. The flag is
	 * removed on every initialDetail, so a later detail load returns the edit view unless
	 * showInformation runs again.
	 */
	@Override
	public String getExecActionResult(MAction action) {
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
		action.getCode().equals("initial");
		return super.getExecActionResult(action);
	}

	/**
	 * Switching project resets the form: only the project is carried into a fresh value object,
	 * which then replaces the working object. If no project is set, the new object stays blank.
	 */
	@Override
	public void changeProject() throws BfpException{
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		IBfpValueObject bfpObject = createNewValueObject();
		if(project != null){
		BfpBeanUtils.setValue(bfpObject, "project", project,new Class[]{IProjectVO.class});//创建并写值
		}
		addInitData("oprValueObject",bfpObject);
		enrollOprValueObject(bfpObject);
	}

	/**
	 * The stamps go on the object from getValueObject(), which is skipped when that is null; the
	 * argument is what super.save receives.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		//在后台方法中自动填入登记人和登记日期
		AccidentRecordDealVO avo = (AccidentRecordDealVO) getValueObject();
        // Built from the current millisecond timestamp, so the voucher date is the moment of
        // saving.
        java.sql.Date date=new java.sql.Date(new java.util.Date().getTime());
		if(avo != null){
    	avo.setVoucherDate(date);
		avo.setHandler(getUser().getName());
		}
		return super.save(bfpValueObject);
	}

	@Override
	protected void setAttachmentActions() throws BfpException {
		super.setAttachmentActions();
	}
	
	/**
	 * Loads the record by the "oid" parameter and publishes "true" or "false" as returnValue,
	 * depending on whether a deal person is set. An unknown oid gives "false".
	 */
	public void getDate() throws BfpException {
		this.setUiEvent(true);
		String oid = getParameter("oid");
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		AccidentRecordDealVO avo = (AccidentRecordDealVO) dao.findByPrimaryKey(new AccidentRecordDealVO().getMClassValueObjectCode(), oid);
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
	protected IBfpValueObject createNewValueObject() throws BfpException {
		AccidentRecordDealVO avo =  (AccidentRecordDealVO) super.createNewValueObject();
		return avo;
	}

	/**
	 * Runs after the base load, so an existing deal person is kept and only an unset one becomes
	 * the current user's staff.
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		AccidentRecordDealVO avo =  (AccidentRecordDealVO) getValueObject();
		if(avo!=null){
			StaffVO svo = avo.getDealPerson();
			if(svo==null){
				avo.setDealPerson(getUser().getStaff());
			}
		}
	}

	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
	}

	/**
	 * The clause is stored only for queryData and commonQuery. In SQL, LIKE '%%' is true for every
	 * non-null creator, so this OR term admits any row that has a creator.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("queryData")||"commonQuery".equals(action.getCode())){
			this.getBfpActivityContext().put("promptParamCustomWhere", "or AccidentRecordDealVO.creator like '%%'");
		}
		super.execAction(action);
	}

	/**
	 * Stores the same clause before every find, so finds outside execAction see it too.
	 */
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		this.getBfpActivityContext().put("promptParamCustomWhere", "or AccidentRecordDealVO.creator like '%%'");
		return super.find(queryScheme);
	}

}
