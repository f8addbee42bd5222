/*
 * Drives the repair feedback voucher screen by seeding new vouchers with dates and the current
 * staff member, limiting the repair-notice picker, and filling company and project from a chosen
 * notice. changeProject and createNewValueObject rebuild the working object, which is registered
 * with enrollOprValueObject and returned as oprValueObject init data. setQeruySchemeParam hands
 * its filter to the picker through the activity-context key promptParamCustomWhere. getObjByOid
 * reads notices through a per-login queryList cache and marks fully loaded entries with an allInfo
 * flag.
 */
package org.evlaren.engineeringmanaging.qualitymanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.utils.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.qualitymanage.vo.RepairFeedbackVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.RepairNoticeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;

/** 
 * 整改回复单主Main
**/

public class RepairFeedbackMain extends PVoucherWithAttachmentMain implements IRepairFeedbackMain{

	public String getDetailProperty() {
		return "repairFeedbackLine";
	}
	
	/**
	 * The repairNoticeChanged action reuses the mntInput result, and showInformation maps to a
	 * result of the same name; every other code falls back to the base mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("repairNoticeChanged")) {
			return "mntInput";
		}
		if(action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Starts from a fresh object so nothing tied to the old project survives; only company and
	 * project are carried over, while createNewValueObject supplies new dates and gestor.
	 */
	@Override
	public void changeProject() throws BfpException {
		CompanyVO company = (CompanyVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "company");
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		IBfpValueObject bfpObject = createNewValueObject();
		if(company != null){
			BfpBeanUtils.setValue(bfpObject, "company", company, new Class[]{CompanyVO.class});
		}
		if(project != null){
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[]{IProjectVO.class});
		}
		addInitData("oprValueObject", bfpObject);
		enrollOprValueObject(bfpObject);
	}

	/**
	 * Both dates hold the current time as java.sql.Date; gestor is set only when the login user
	 * has a staff record.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RepairFeedbackVO vo = (RepairFeedbackVO) super.createNewValueObject();
		vo.setRepairDate(new Date(System.currentTimeMillis()));
		if(getUser().getStaff() != null) {
			vo.setGestor(getUser().getStaff());
		}
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		return vo;
	}
	

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		RepairFeedbackVO vo = (RepairFeedbackVO) getValueObject();
		String component = getParameter("component");
		// Company and project are required first because their oids are embedded in the HQL
		// fragment.
		if (!StringUtils.isEmpty(component) && component.equals("repairNotice")) {
			if(vo.getCompany() == null){
				throw new BizException("公司不可以为空!");
			}
			if(vo.getProject() == null){
				throw new BizException("项目不可以为空!");
			}
			
			// Keeps notices of the same company and project with repairStatus other than 2 and
			// status 3; each oid is passed through escapeLiteral before being quoted.
			String where = new StringBuilder(" and RepairNoticeVO.company='")
					.append(escapeLiteral(vo.getCompany().getOid())).append("'").toString()
					+ new StringBuilder(" and RepairNoticeVO.project='")
					.append(escapeLiteral(vo.getProject().getOid())).append("'").toString()
					+ new StringBuilder(" and RepairNoticeVO.repairStatus!=2").toString()
					+  new StringBuilder(" and RepairNoticeVO.status=3").toString();
			
			StaffVO staff = this.getUser().getStaff();
			// Users without staff or department are not limited to one responsible department.
			if(staff != null && staff.getDepartment() != null) {
				where += new StringBuilder(" and RepairNoticeVO.repairResponsibleDept.oid='").append(escapeLiteral(staff.getDepartment().getOid())).append("'").toString();
			} 
			
			String repairNoticeWhere = "";
			// When oprStatus is 2 and a notice is already linked, its oid is appended with or, so
			// that notice is matched alongside the conditions above.
			if(vo.getOprStatus() == 2 && vo.getRepairNotice() != null) {
				where += new StringBuilder(" or RepairNoticeVO.oid ='").append(escapeLiteral(vo.getRepairNotice().getOid())).append("'").toString();
			}
            getBfpActivityContext().put("promptParamCustomWhere", where);
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", true);
	}
	
	/**
	 * After a notice is picked, the posted object is re-registered and the edit UI reinitialised;
	 * when oprStatus is 2, the company and project component flags are also enrolled.
	 */
	public void repairNoticeChanged() throws BfpException {
	    RepairFeedbackVO vo = (RepairFeedbackVO)this.getValueObject();
	    this.enrollOprValueObject(vo);
	    this.addInitData("oprValueObject", vo);
	    this.initEditUI();
	    if(vo.getOprStatus() == 2) {
	    	this.enrollComponentStatus("model.oprValueObject.company", true, true);
	    	this.enrollComponentStatus("model.oprValueObject.project", true, true);	
	    }
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		RepairFeedbackVO vo = (RepairFeedbackVO)bfpValueObject;
		// Taken from the posted form field rather than the bound object. Only a null remark is
		// rejected, so an empty string passes; repaired equal to 2 also requires repairedDate.
		vo.setRepairPeopleName(this.getParameter("model.oprValueObject.repairPeople_name"));
		if(vo.getRemark() == null) {
			throw new BizException("请填写整改说明!");
		}
		if(vo.getRepaired() == 2 && vo.getRepairedDate() == null) {
		    throw new BizException("请填写整改完成日期!");	
		}
		return super.save(bfpValueObject);
	}
	
	public void create() throws BfpException {
		super.create();
		String flag = getParameter("flag");
		// When the screen is opened with flag=repairNotice and a noticeOid, the feedback is linked
		// to that notice and takes its company and project; a notice that is not found leaves
		// repairNotice null.
		if(!StringUtils.isEmpty(flag) && flag.equals("repairNotice")) {
			RepairFeedbackVO vo = (RepairFeedbackVO) getValueObject();
			String noticeOid = getParameter("noticeOid");
			if(!StringUtils.isEmpty(noticeOid)) {
				RepairNoticeVO notice = (RepairNoticeVO) getObjByOid("RepairNotice", "RepairNotice", noticeOid);
				vo.setRepairNotice(notice);
				if(notice != null) {
				    vo.setCompany(notice.getCompany());
				    vo.setProject(notice.getProject());
				}
				this.enrollOprValueObject(vo);
			}
		}
	}
	/**
	 * 根据oid获取完整的数据对象
	 * @param activityCode 活动编码
	 * @param MClass       类型
	 * @param oid          oid
	 * @return vo          值对象
	 */
	protected IBfpValueObject getObjByOid(String activityCode,String MClass,String oid) throws BfpException{
		// The cache context key is the login number followed by activityCode, e.g. login 7 with
		// RepairNotice gives "7RepairNotice"; the item is looked up by oid in its queryList.
		IBfpValueObject valueObject = null;
		valueObject = (IBfpValueObject) this.getBfpMainContext()
				.getContext(
						new StringBuilder(String.valueOf(this.getLoginNo()))
								.append(activityCode).toString()).get(
						"queryList", oid);
		// Entries lacking allInfo are reloaded by primary key under the class MClass plus "VO", so
		// "RepairNotice" queries RepairNoticeVO; any service failure is rewrapped as a
		// BfpException.
		if (valueObject == null
				|| valueObject.getAddInfo() == null
				|| valueObject.getAddInfo().get("allInfo") == null) {
			List paramList = new ArrayList();
			ServiceParam classParam = new ServiceParam();
			classParam.setParam(new StringBuilder(String.valueOf(MClass))
					.append("VO").toString());
			classParam.setParamType(String.class);
			paramList.add(classParam);
			ServiceParam oidParam = new ServiceParam();
			oidParam.setParam(oid);
			oidParam.setParamType(String.class);
			paramList.add(oidParam);
			try {
				valueObject = (IBfpValueObject) InvokeCtrlService(
						"findByPrimaryKey", paramList);
				 if(valueObject != null){ 
					 valueObject.getAddInfo().put("allInfo", Boolean.TRUE); }
				 
			} catch (Exception e) {
				throw BfpException.get(e);
			}
		}
		if (valueObject == null) {
			return null;
		}
		// Writing the object back lets the next call for this oid be served from the cache.
		this.getBfpMainContext()
				.getContext(
						new StringBuilder(String.valueOf(this.getLoginNo()))
								.append(activityCode).toString()).updateItem(
						"queryList", valueObject);
		return valueObject;
	}

	/**
	 * Doubles single quotes for use inside a quoted HQL literal, e.g. O'Neil becomes O''Neil; null
	 * becomes the text "null".
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
}
