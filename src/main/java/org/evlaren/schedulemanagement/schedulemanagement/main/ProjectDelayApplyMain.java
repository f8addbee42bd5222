/*
 * Serves the project delay application voucher form by mapping form actions to result views and by
 * filling a new voucher with the applicant, the applicant's department and the current time. After
 * loading a voucher or changing the company, project or delay reason, it sums the delay days
 * already applied this year for one project and delay reason pair. It publishes that sum as init
 * data "delayDay". Each handler first lets the parent class load the model or value object, then
 * runs the query. It then registers the form's value object with enrollOprValueObject and exposes
 * it as "oprValueObject".
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DelayReasonVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectDelayApplyVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class ProjectDelayApplyMain extends VoucherWithAttachmentMain implements IProjectDelayApplyMain {
	
	public String getDetailProperty() {
		return "projectDelayApplyLine";
	}

	public String getEditDetailProperty() {
		return "projectDelayApplyLine";
	}
	
	/**
	 * The result name picks the view to render; for example, the property parameter
	 * "projectDelayApplyLine" turns "initialDetail" into "mntDetailInitialprojectDelayApplyLine",
	 * the three change actions re-render the input view "mntInput" so the recomputed delayDay
	 * shows, and any other code falls through to the parent.
	 */
	@Override
	public String getExecActionResult(MAction action){
		if(action.getCode().equals("initialDetail")){
			return new StringBuilder("mntDetailInitial").append(getParameter("property")).toString();
		}else if(action.getCode().equals("showInformation")){
			return "showInformation";
		}else if(action.getCode().equals("changeCompany")){
			return "mntInput";
		}else if(action.getCode().equals("changeProject")){
			return "mntInput";
		}else if(action.getCode().equals("changeDelayReason")){
			return "mntInput";
		}else if("attachmentDelayList".equals(action.getCode())){
			return "attachmentDelayList";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * super.create() has to run first because it fills the "model.project" and "model.delayReason"
	 * combo lists that supply the default selection.
	 */
	@Override
	public void create() throws BfpException {
		super.create();
		List projectList=((List<Node>) findValue("model.project"));
		List delayReasonList=((List<Node>) findValue("model.delayReason"));
		// The total is computed for the first entry of each combo, which is the pre-selected pair;
		// if either list is missing or empty, no "delayDay" is added at all.
		if(projectList!=null && projectList.size()>0&&delayReasonList!=null && delayReasonList.size()>0){
		String firstPOid=((Node) projectList.get(0)).getKey();
		String firstDelayOid=((Node) delayReasonList.get(0)).getKey();
		// SUM over the current calendar year of the database clock; for example, this year's
		// applications of 3 and 5 days for the pair give 8.
		String sql=new StringBuilder("select sum(FDELAYDAYS) from TPROJECTDELAYAPPLY  where FPROJECT ='")
		.append(firstPOid).append("' and fDelayReason = '").append(firstDelayOid).append("'and year(FAPPLYTIME) = year(getdate())")
		.toString();
		List listSub=this.getBfpDao().findBySQL(sql);
		int delayDay=0;
		// findBySQL returns one row as a List of columns; SUM yields NULL when no application
		// matches, so the null check leaves the total at 0.
		if(listSub!=null&&listSub.size()>0){
			List list=(List)listSub.get(0);
			if(list.get(0)!=null){
				delayDay= Integer.parseInt(list.get(0).toString());
			}
		}
		this.addInitData("delayDay", delayDay);
		}
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectDelayApplyVO vo =(ProjectDelayApplyVO) super.createNewValueObject();
		// The applicant is set even when the user has no staff record, but the department is read
		// only when there is one, because getDepartment needs a non-null staff.
		vo.setApplyPerson(this.getUser().getStaff());
		if(this.getUser().getStaff()!=null){
			vo.setApplyDept(this.getUser().getStaff().getDepartment());
		}
		vo.setApplyTime(new Date(System.currentTimeMillis()));
		// The new voucher starts with the apply time set to now and no delay date.
		vo.setDelayDate(null);
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		return vo;
	}
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		// Unlike create, the pair comes from the loaded voucher, so both its project and delay
		// reason need to be set before the query is built.
		this.parseModeal();
		ProjectDelayApplyVO vo=(ProjectDelayApplyVO)this.getValueObject();
		String sql=new StringBuilder("select sum(FDELAYDAYS) from TPROJECTDELAYAPPLY  where FPROJECT ='")
		.append(vo.getProject().getOid()).append("' and fdelayReason = '").append(vo.getDelayReason().getOid()).append("' and year(FAPPLYTIME) = year(getdate())")
		.toString();
		List listSub=this.getBfpDao().findBySQL(sql);
		int delayDay=0;
		if(listSub!=null&&listSub.size()>0){
			List list=(List)listSub.get(0);
			if(list.get(0)!=null){
				delayDay= Integer.parseInt(list.get(0).toString());
			}
		}
		this.addInitData("delayDay", delayDay);
	}
	@Override
	public void changeCompany() throws BfpException {
		// After the parent switches company the combos are reloaded, so the total is recomputed
		// for the new first project and delay reason.
		super.changeCompany();
		ProjectDelayApplyVO vo=(ProjectDelayApplyVO)this.getValueObject();
		List comboboxList=((List<Node>) findValue("model.project"));
		List delayReasonList=((List<Node>) findValue("model.delayReason"));
		if(comboboxList!=null && comboboxList.size()>0&&delayReasonList!=null && delayReasonList.size()>0){
			String firstPOid=((Node) comboboxList.get(0)).getKey();
			String firstDelayOid=((Node) delayReasonList.get(0)).getKey();
			String sql=new StringBuilder("select sum(FDELAYDAYS) from TPROJECTDELAYAPPLY  where FPROJECT ='")
			.append(firstPOid).append("'and fdelayReason = '").append(firstDelayOid).append("' and year(FAPPLYTIME) = year(getdate())")
			.toString();
			List listSub=this.getBfpDao().findBySQL(sql);
		int delayDay=0;
		if(listSub!=null&&listSub.size()>0){
			List list=(List)listSub.get(0);
			if(list.get(0)!=null){
				delayDay= Integer.parseInt(list.get(0).toString());
			}
		}
		this.addInitData("delayDay", delayDay);
			}
		// The value object is re-registered even when no total could be computed, so the form
		// keeps its current values.
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}
	/**
	 * Uses the pair currently on the value object, not the first combo entries, so the total
	 * follows what the user picked.
	 */
	public void changeProject() throws BfpException {
		ProjectVO	project=(ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		DelayReasonVO delayReason=(DelayReasonVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "delayReason");
		IBfpValueObject bfpObject=this.getValueObject();
		// The query runs only when both a project and a delay reason are set; otherwise the
		// previous "delayDay" is left unchanged.
		if(project!=null && delayReason!=null){
		BfpBeanUtils.setValue(bfpObject, "project", project,
				new Class[] {

					ProjectVO.class });
		String sql=new StringBuilder("select sum(FDELAYDAYS) from TPROJECTDELAYAPPLY  where FPROJECT ='")
		.append(escapeSql(project.getOid())).append("'and fdelayReason = '").append(escapeSql(delayReason.getOid())).append("' and year(FAPPLYTIME) = year(getdate())")
		.toString();
		List listSub=this.getBfpDao().findBySQL(sql);
		int delayDay=0;
		if(listSub!=null&&listSub.size()>0){
			List list=(List)listSub.get(0);
			if(list.get(0)!=null){
				delayDay= Integer.parseInt(list.get(0).toString());
			}
		}
		this.addInitData("delayDay", delayDay);
	}
		// These steps run in every case, and initEditUI rebuilds the edit screen from the
		// re-registered object.
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
		this.initEditUI();
	}
	public void changeDelayReason() throws BfpException {
		// Mirrors changeProject, but writes the delay reason back typed as DelayReasonVO before
		// computing the same year-to-date total.
		DelayReasonVO delayReason=(DelayReasonVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "delayReason");
		ProjectVO	project=(ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		IBfpValueObject bfpObject=this.getValueObject();
		if(delayReason!=null && project!=null){
		BfpBeanUtils.setValue(bfpObject, "delayReason", delayReason,
				new Class[] {

					DelayReasonVO.class });
		String sql=new StringBuilder("select sum(FDELAYDAYS) from TPROJECTDELAYAPPLY  where FPROJECT ='")
		.append(escapeSql(project.getOid())).append("' and fdelayReason = '").append(escapeSql(delayReason.getOid())).append("' and year(FAPPLYTIME) = year(getdate())")
		.toString();
		List listSub=this.getBfpDao().findBySQL(sql);
		int delayDay=0;
		if(listSub!=null&&listSub.size()>0){
			List list=(List)listSub.get(0);
			if(list.get(0)!=null){
				delayDay= Integer.parseInt(list.get(0).toString());
			}
		}
		this.addInitData("delayDay", delayDay);
	}
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
		this.initEditUI();
	}
	/**
	 * 附件管理
	 * @throws BfpException
	 */
	public void attachmentDelayList() throws BfpException {
		// Loads the voucher whose oid is given in "voucherOid"; if none matches, a null voucher is
		// still registered, and the oid is kept in the activity context for the attachment list
		// view.
		this.setUiEvent(true);
		String voucherOid=this.getParameter("voucherOid");
		ProjectDelayApplyVO vo=null;
		String hql=new StringBuilder("from ProjectDelayApplyVO where foid = '").append(escapeSql(voucherOid)).append("'").toString();
		List list=this.getBfpDao().findByHQL(hql);
		if(list!=null&&list.size()>0){
			vo=(ProjectDelayApplyVO)list.get(0);
		}
		this.getBfpActivityContext().put("voucherOid", voucherOid);
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}
	public BfpDao getBfpDao() {
		// A DAO is obtained on every call, looked up under the service context's login number and
		// then bound to this form's login number.
		BfpDao bfpDao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", ServiceContext._singleton().getLogInNo());
		bfpDao.setLoginNo(this.getLoginNo());
		return bfpDao;
	}
	//单引号转义，防止拼接查询语句时注入
	private String escapeSql(String value) {
		// Each single quote is doubled, so "O'Brien" becomes "O''Brien"; null stays null.
		return value==null?null:value.replace("'", "''");
	}

}
