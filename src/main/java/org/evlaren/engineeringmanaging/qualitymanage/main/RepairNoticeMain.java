/*
 * Runs the web screens for repair notices. It edits a notice, links it to a source inspection or
 * accident voucher, records feedback, colours rows of the query list by warning settings and
 * exports that list to an Excel file. Most methods are UI events: they read the edited notice
 * through getValueObject or the selected row through getCurrentValueObject, change it, and hand
 * results to the page with addInitData, often under "returnValue". The activity context carries
 * state between requests: "flag" links the feedback action to the attachment detail action that
 * follows it, "queryList" holds the current query result and "waringList" caches warning settings.
 * Controller work is sent to named services through InvokeCtrlService with a list of ServiceParam.
 */
package org.evlaren.engineeringmanaging.qualitymanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.NestedNullException;
import org.apache.commons.lang.StringUtils;
import org.evlaren.businessandpropertyman.propertycheck.vo.PropertyCheckVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.checkmananger.vo.ProjectCheckExamineVO;
import org.evlaren.engineeringmanaging.earlywarningmanager.vo.EngineeringWarningVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.AccidentRecordDealVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.ProjectQualityCheckVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.RepairFeedbackVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.RepairNoticeVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.SafetyCheckVO;
import org.evlaren.engineeringmanaging.supervisemanager.vo.TaskDivisionVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Adds the repair notice actions to the voucher-with-attachment main; detail lines sit under the
 * property named by getDetailProperty.
 */
public class RepairNoticeMain extends PVoucherWithAttachmentMain implements
		IRepairNoticeMain {

	public String getDetailProperty() {
		return "repairNoticeLine";
	}
	
	/**
	 * Sets the notice's department from the chosen notice person and returns the department name
	 * as "returnValue". The edit UI data (actions, constants, property map) is rebuilt first so
	 * the page can redraw. A part-time record matching the posted firm position and the staff oid
	 * takes priority; otherwise the staff member's own department is used. With no notice person
	 * the department is untouched and the empty string is returned.
	 */
	public void getDep() throws BfpException{
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();	
		String depName = "";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		RepairNoticeVO ov = (RepairNoticeVO)this.getValueObject();
		StaffVO svo = ov.getNoticePerson();
		if(svo!=null){
			String oid = svo.getOid();
			String foid = this.getParameter("model.oprValueObject.noticePerson_firmPosition");
			DepartmentVO dvo=null;
			// Both values are pasted into the HQL text, so they pass through escapeHql; only the
			// first matching part-time record is used.
			String hql = "from PartTimeInformationVO vo where vo.partTimePosition='"+escapeHql(foid)+"' and vo.parent='"+escapeHql(oid)+"'";
			List<PartTimeInformationVO> partlist = dao.findByHQL(hql);
			if(partlist != null && partlist.size() !=0){
				dvo = partlist.get(0).getPartTimeDepartment();
				ov.setDepartment(dvo);
				depName = dvo.getName();
			}else{
				ov.setDepartment(svo.getDepartment());
				depName = svo.getDepartment().getName();
			}
		}
		this.addInitData("returnValue", depName);
	}
	
	/**
	 * Maps action codes to result names that pick the next page; any code not handled here falls
	 * through to the base class.
	 */
	public String getExecActionResult(MAction action) {	
		if (action.getCode().equals("showInformation"))
			return "showInformation";
		if(action.getCode().equals("getSrcVoucherValue")){
					return "mntInput";
		}
		if(action.getCode().equals("feedback")){
			this.getBfpActivityContext().put("flag", "feedback");
			return "feedback";
		}
		if(action.getCode().equals("initialDetail")){
			if("attachments".equals(this.getCurrentProperty())){
				// The "feedback" flag set by the feedback action is read once and then cleared.
				// Only the first attachment detail after opening feedback goes to the feedback
				// attachment page; later ones go to the normal attachment page.
				if("feedback".equals(this.getBfpActivityContext().get("flag"))){
					this.getBfpActivityContext().put("flag", null);
					return "mntDetailInitialfeedbackattachments";
				}
				return "mntDetailInitialattachments";
			}else{
				return "mntDetailInitial";
			}
		}
		if(action.getCode().equals("saveFeedBack")){
			return "mainSuccess";
		}
		if(action.getCode().equals("selectOverTimeData")){
			return "mainInitial";
		}
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	
	/**
	 * Replaces the edited object with a new one that keeps only the project.
	 */
	public void changeProject() throws BfpException {
		// The project is read before the new object is made, because the new object then replaces
		// the edited one. It is both sent to the page and enrolled as the operated object, so
		// later events work on it. With no project the new object stays blank.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this
				.getValueObject(), "project"); //$NON-NLS-1$

		IBfpValueObject bfpObject = this.createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(bfpObject, "project", project,
					new Class[] { IProjectVO.class });
		}
		this.addInitData("oprValueObject",
				bfpObject);
		this.enrollOprValueObject(bfpObject);
	}	
	
	/**
	 * Sends the current notice back to the page, enrolls it again and rebuilds the edit UI;
	 * getExecActionResult maps this action code to the mntInput result.
	 */
	public void getSrcVoucherValue()throws BfpException{
		this.setUiEvent(true);
		RepairNoticeVO vo = (RepairNoticeVO)this.getValueObject();
		IBfpValueObject bfp = null;
		if(vo!=null){
			bfp = vo.getSrcVoucher();	
		}
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}
	
	
	/**
	 * Loads the source voucher named by entityMetaValue and entityOid.
	 */
	public void loadCurrentAccountData() throws BfpException {
		this.setUiEvent(true);
		RepairNoticeVO vo = (RepairNoticeVO) this.getValueObject();
		// entityMetaValue picks which voucher class is queried. Any value other than the five
		// names handled here leaves srcVoucher unchanged and returns the empty string. Example:
		// "SafetyCheckVO" with oid X runs "from SafetyCheckVO where oid='X'", and the first row
		// becomes srcVoucher while its voucher ID becomes returnValue.
		String entityMetaValue = vo.getEntityMetaValue();
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// The oid is pasted into each HQL string below, so it is escaped once here.
		String entityOid = escapeHql(vo.getEntityOid());
		String returnValue = "";
		if ("ProjectQualityCheckVO".equals(entityMetaValue)) {
			String hql = "from ProjectQualityCheckVO where oid='"+entityOid+"'";
			List list = bfpDao.findByHQL(hql);
			if(list!=null && list.size() > 0){
				ProjectQualityCheckVO project = (ProjectQualityCheckVO) list.get(0);
				if(project!=null){
					vo.setSrcVoucher(project);
					returnValue = project.getVoucherID();
				}
			}
		}else if("SafetyCheckVO".equals(entityMetaValue)){
			String hql = "from SafetyCheckVO where oid='"+entityOid+"'";
			List list = bfpDao.findByHQL(hql);
			if(list!=null && list.size() > 0){
				SafetyCheckVO safe = (SafetyCheckVO) list.get(0);
				vo.setSrcVoucher(safe);
				returnValue = safe.getVoucherID();
			}
		}else if("PropertyCheckVO".equals(entityMetaValue)){
			String hql = "from PropertyCheckVO where oid='"+entityOid+"'";
			List list = bfpDao.findByHQL(hql);
			if(list!=null && list.size() > 0){
				PropertyCheckVO property = (PropertyCheckVO) list.get(0);
				vo.setSrcVoucher(property);
				returnValue = property.getVoucherID();
			}
		}else if("AccidentRecordDealVO".equals(entityMetaValue)){
			String hql = "from AccidentRecordDealVO where oid='"+entityOid+"'";
			List list = bfpDao.findByHQL(hql);
			if(list!=null && list.size() > 0){
				AccidentRecordDealVO accident = (AccidentRecordDealVO) list.get(0);
				vo.setSrcVoucher(accident);
				returnValue = accident.getVoucherID();
			}
		}
		else if("ProjectCheckExamineVO".equals(entityMetaValue)){
			String hql = "from ProjectCheckExamineVO where oid='"+entityOid+"'";
			List list = bfpDao.findByHQL(hql);
			
			if(list!=null && list.size() > 0){
				ProjectCheckExamineVO project = (ProjectCheckExamineVO) list.get(0);
				if(project!=null){
					vo.setSrcVoucher(project);		
					returnValue = project.getVoucherID();
				}
			}
		}
		// The notice is sent back even when no voucher matched, so the page always gets the
		// current state.
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue",returnValue);
	}
	

	/**
	 * Sets the query condition used by the prompt of the given component.
	 */
	public void setQeruySchemeParam() throws BfpException {
		// The repair type 1 to 5 picks the source voucher class and its filter. Each filter keeps
		// status 3, the notice's project, and vouchers whose oid is not already the entityOid of
		// any repair notice, so a voucher can be linked only once. Any other type adds no filter.
		// Components other than srcVoucher go to the base class. When the notice is null nothing
		// is set and no returnValue is added.
		this.setUiEvent(true);
		RepairNoticeVO vo = (RepairNoticeVO)this.getValueObject();
		short type = 0;
		String projectOid = "";
		if(vo!=null){
			type = vo.getRepairType();
			IProjectVO project = vo.getProject();
			if(project!=null){
				// The project oid is pasted into the filter text, so it is escaped here.
				projectOid = escapeHql(project.getOid());
			}
		}
		String component = this.getParameter("component");
		if(vo!=null){
			if ("srcVoucher".equals(component)) {
			if(type==1){//ProjectQualityCheckVO
				// The filter goes into the activity context under "promptParamCustomWhere", to be
				// read by the prompt query of the srcVoucher component.
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						"and ProjectQualityCheckVO.announce=1 and ProjectQualityCheckVO.status=3" +
						"and ProjectQualityCheckVO.oid not in (select  rvo.entityOid from RepairNoticeVO rvo where rvo.entityOid is not null)" +
						"and ProjectQualityCheckVO.project.oid = '" + projectOid + "'");
			}else if(type==2){//SafetyCheckVO
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						"and SafetyCheckVO.announce=1 and SafetyCheckVO.status=3" +
						"and SafetyCheckVO.oid not in (select  rvo.entityOid from RepairNoticeVO rvo where rvo.entityOid is not null)" +
						"and SafetyCheckVO.project.oid = '" + projectOid + "'");
			}else if(type==3){//ProjectCheckExamineVO
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						"and ProjectCheckExamineVO.status=3 and ProjectCheckExamineVO.oid not in (select  rvo.entityOid from RepairNoticeVO rvo where rvo.entityOid is not null)" +
						"and ProjectCheckExamineVO.project.oid = '" + projectOid + "'");
			}else if(type==4){//PropertyCheckVO
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						"and PropertyCheckVO.checkResult=1 and PropertyCheckVO.status=3" +
						"and PropertyCheckVO.oid not in (select  rvo.entityOid from RepairNoticeVO rvo where rvo.entityOid is not null)" +
						"and PropertyCheckVO.project.oid = '" + projectOid + "'");
			}else if(type==5){//AccidentRecordDealVO
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						"and AccidentRecordDealVO.repairNotice=1 and AccidentRecordDealVO.status=3" +
						"and AccidentRecordDealVO.oid not in (select  rvo.entityOid from RepairNoticeVO rvo where rvo.entityOid is not null)" +
						"and AccidentRecordDealVO.project.oid = '" + projectOid + "'");
			}
		}else{
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
		}
	}
	/**
	 * Clears the source voucher together with its class name and oid, so loadCurrentAccountData
	 * and the prompt filter both see no link; returns "true".
	 */
	public void clearSrcVoucher() throws BfpException{
		this.setUiEvent(true);
		RepairNoticeVO vo = (RepairNoticeVO)this.getValueObject();
		if(vo!=null){
			vo.setSrcVoucher(null);
			vo.setEntityMetaValue(null);
			vo.setEntityOid(null);
		}
		this.addInitData("returnValue", "true");
	}
	/**
	 * Works on the selected row rather than the edited object. It enrolls that row and builds the
	 * edit UI; the action result for this code sets the "feedback" flag.
	 */
	public void feedback()throws BfpException{
		IBfpValueObject vo = this.getCurrentValueObject();
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject",
				vo);
		this.initEditUI();
	}
	
	/**
	 * Parses the posted model into the notice and sends it to the saveFeedBack service. The object
	 * the service returns replaces the matching item in "queryList", so the list shows the saved
	 * state.
	 */
	public void saveFeedBack() throws BfpException {
		this.parseModeal();
		RepairNoticeVO vo = (RepairNoticeVO) this.getValueObject(); //$NON-NLS-1$
		short status = vo.getOprStatus();
		
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo, RepairNoticeVO.class);
		spList.add(sp);
		vo = (RepairNoticeVO)this.InvokeCtrlService("saveFeedBack", spList);
		this.getBfpActivityContext().updateItem(
				"queryList", vo);
	}
	/**
	 * Checks a comma-separated list of attachment oids. It throws a BizException naming the file
	 * as soon as one of them is an attachment that is already stored. Only 18-character entries
	 * are looked up. Empty entries, such as the middle of "a,,b", are skipped, as are entries of
	 * any other length. It returns normally when attOids is absent or nothing is found.
	 */
	public void canDeleteAttach()throws BfpException{
		this.setUiEvent(true);
		this.parseModeal();
		String attOids = this.getParameter("attOids");
		if(attOids != null){
			String[] oids = attOids.split(",");
			for(int i = 0;i<oids.length;i++){
				if(StringUtils.isEmpty(oids[i]))continue;
				if (oids[i].length() == 18){
					List list = findAttachmentByOid(oids[i]);
					if (list != null && !list.isEmpty()) {
						// The service result is read as a two-element list: index 0 is the stored
						// oid and index 1 the file name. A non-empty oid means the attachment
						// exists.
						String oid = (String) list.get(0);
						String fileName = (String) list.get(1);
						if (!StringUtils.isEmpty(oid)) {
							throw new BizException(fileName + "\u4e0d\u53ef\u4ee5\u5220\u9664,\u4e0d\u80fd\u5220\u9664\u5df2\u7ecf\u5b58\u5728\u7684\u9644\u4ef6!");
						}
					}
				}
			}
			return;
		}		

	}
	/**
	 * Passes the oid as the only String parameter to the findAttachmentByOid service and returns
	 * its list unchanged.
	 */
	private List findAttachmentByOid(String oid) throws BfpException{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(oid, String.class);
		spList.add(sp);
		return(List)this.InvokeCtrlService("findAttachmentByOid", spList);
	}

	// Doubles single quotes so a value can sit inside an HQL string literal
	private static String escapeHql(String value) {
		// Example: O'Neil becomes O''Neil; null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List<TableTitle> list = super.getTableTitle(queryScheme);
		TableTitle tt = new TableTitle();
		tt = new TableTitle();
		tt.setName("compactForConstruct.voucherID");
		tt.setDisplay("\u5408\u540c\u7f16\u7801");
		tt.setWidth(150);
		list.add(5, tt);
		tt = new TableTitle();
		tt.setName("compactForConstruct.partB.name");
		tt.setDisplay("\u627f\u5efa\u5355\u4f4d");
		tt.setWidth(150);
		list.add(6, tt);
		tt = new TableTitle();
		tt.setName("controlProcess.name");
		tt.setDisplay("\u5de5\u5e8f\u540d\u79f0");
		tt.setWidth(150);
		list.add(7, tt);
		for (TableTitle title : list) {
			title.setColor(true);
		}
		return list;
	}

	/**
	 * After the base initial fills "queryList", the warning settings are fetched once and cached
	 * under "waringList" in the activity context. Rows are coloured only when both the list and
	 * the settings are non-empty. The list is always published as valueObjectList, even when it is
	 * empty or null.
	 */
	public void initial() throws BfpException {	
		super.initial();
		List<RepairNoticeVO> list = (List<RepairNoticeVO>) this.getBfpActivityContext().get("queryList");
		if(list==null || list.isEmpty()){
			
		}else{
			List<EngineeringWarningVO> waringList = (List<EngineeringWarningVO>) getBfpActivityContext().get("waringList");
			
			if (waringList == null) {// load the warning settings once and cache them
				waringList = (List<EngineeringWarningVO>) InvokeCtrlService(
						"findUseAbleEngineering", null);
				getBfpActivityContext().put("waringList", waringList);
			}
			// colour the query result rows
			if (null != waringList && waringList.size() > 0) {
				this.setQueryListColor(list,waringList);
			}
		}
		this.addInitData("valueObjectList", list);
	}
	/**
	 * Repeats initial's steps after the base refresh and shares the same "waringList" cache, so
	 * settings loaded by initial are reused.
	 */
	public void fresh() throws BfpException {
		
		super.fresh();
		List<RepairNoticeVO> list = (List<RepairNoticeVO>) this.getBfpActivityContext().get("queryList");
		if(list==null || list.isEmpty()){
			
		}else{
			List<EngineeringWarningVO> waringList = (List<EngineeringWarningVO>) getBfpActivityContext().get("waringList");
			
			if (waringList == null) {// load the warning settings once and cache them
				waringList = (List<EngineeringWarningVO>) InvokeCtrlService(
						"findUseAbleEngineering", null);
				getBfpActivityContext().put("waringList", waringList);
			}
			// colour the query result rows
			if (null != waringList && waringList.size() > 0) {
				this.setQueryListColor(list,waringList);
			}
		}
		this.addInitData("valueObjectList", list);
	}
	/**
	 * Steps a calendar forward one day at a time while it is still before end, with the count
	 * starting at 1. The result is never below 1, and an end on or before begin gives 1. Example:
	 * begin day 1 at 09:00 and end day 3 at 00:00 gives 2 after the first step, 3 after the
	 * second, then stops at 3.
	 */
	private int getIntervalDays(java.sql.Date begin,java.sql.Date end){
		// number of days from begin up to end, counting the start day
        java.util.Calendar aCalendar = java.util.Calendar.getInstance();
        java.util.Calendar bCalendar = java.util.Calendar.getInstance();
        aCalendar.setTime(begin);
        bCalendar.setTime(end);
        int days = 1;
        while(aCalendar.before(bCalendar)){
            days++;
            aCalendar.add(java.util.Calendar.DAY_OF_YEAR, 1);
        }	
		return days;
	}	
	
	
	/**
	 * Colours the rows of the query result by the project's warning settings
	 * and the days left until the repair limit date.
	 * 
	 * @param qureyList
	 * @param waringList
	 */
	private void setQueryListColor(List<RepairNoticeVO> qureyList,
			List<EngineeringWarningVO> waringList) {
		// Reads the column list from the value stack under "tableTitle", so it must already be
		// there. Each colour is written as addInfo "<column name>Color" on every column of the
		// row, so a row is coloured as a whole.
		List<TableTitle> tableTitleList = (List<TableTitle>) this.getOgnlValueStack().findValue("tableTitle");
		
		
		for (RepairNoticeVO vo : qureyList) {
			// Rows with repair status 2, or without a company or project, are left uncoloured.
			if(vo.getRepairStatus()==2)continue;
			if(vo.getCompany()==null || vo.getProject()==null){
				continue;
			}
			// warning settings of the current company and project
			EngineeringWarningVO curProjectWaring = null;
			for (EngineeringWarningVO waring : waringList) {
				// The first setting with the same company oid and project oid wins; a row with no
				// matching setting or no limit date gets no colour.
				if (vo.getCompany().getOid().equals(waring.getCompany().getOid())
						&& vo.getProject().getOid().equals(waring.getProject().getOid())){
					curProjectWaring = waring;
					break;
				}
			}
			if (curProjectWaring == null || vo.getRepairLimitDate()==null){
				continue;
			}
			
			// days left until the repair limit date
			int intervalDays = this.getIntervalDays(new java.sql.Date(System.currentTimeMillis()),vo.getRepairLimitDate());
			
			boolean able1 = curProjectWaring.isAble1();
			boolean able2 = curProjectWaring.isAble2();
			boolean able3 = curProjectWaring.isAble3();
			
			int deadLine1 = curProjectWaring.getDeadLine1();
			int deadLine2 = curProjectWaring.getDeadLine2();
			int deadLine3 = curProjectWaring.getDeadLine3();
			
			// Exactly one level is enabled. That level's colour applies when the days left are
			// from 1 up to its own deadline. Example: only level 2 is on with deadLine2 5, so 3
			// days gives color2 and 6 days gives nothing.
			if((able1&&!able2&&!able3)||(!able1&&able2&&!able3)||(!able1&&!able2&&able3)){
				if (able1&&intervalDays>0&&intervalDays <= deadLine1) {
					for (TableTitle tt : tableTitleList) {
						vo.setAddInfo(tt.getName() + "Color", curProjectWaring.getColor1());
					}
				}
				if (able2&&intervalDays>0&&intervalDays <= deadLine2) {
					for (TableTitle tt : tableTitleList) {
						vo.setAddInfo(tt.getName() + "Color", curProjectWaring.getColor2());
					}
				}
				if (able3&&intervalDays>0&&intervalDays <= deadLine3) {
					for (TableTitle tt : tableTitleList) {
						vo.setAddInfo(tt.getName() + "Color", curProjectWaring.getColor3());
					}
				}
			}else if((able1&&able2&&!able3)||(able1&&!able2&&able3)||(!able1&&able2&&able3)){
				if(able1&&able2){
					if (intervalDays>deadLine2&&intervalDays <= deadLine1) {
						for (TableTitle tt : tableTitleList) {
							vo.setAddInfo(tt.getName() + "Color", curProjectWaring.getColor1());
						}
					}
					if (intervalDays>0&&intervalDays <= deadLine2) {
						for (TableTitle tt : tableTitleList) {
							vo.setAddInfo(tt.getName() + "Color", curProjectWaring.getColor2());
						}
					}
				}
				if(able1&&able3){
					if (intervalDays>deadLine3&&intervalDays <= deadLine1) {
						for (TableTitle tt : tableTitleList) {
							vo.setAddInfo(tt.getName() + "Color", curProjectWaring.getColor1());
						}
					}
					if (intervalDays>0&&intervalDays <= deadLine3) {
						for (TableTitle tt : tableTitleList) {
							vo.setAddInfo(tt.getName() + "Color", curProjectWaring.getColor3());
						}
					}
				}
				if(able2&&able3){
					if (intervalDays>deadLine3&&intervalDays <= deadLine2) {
						for (TableTitle tt : tableTitleList) {
							vo.setAddInfo(tt.getName() + "Color", curProjectWaring.getColor2());
						}
					}
					if (intervalDays>0&&intervalDays <= deadLine3) {
						for (TableTitle tt : tableTitleList) {
							vo.setAddInfo(tt.getName() + "Color", curProjectWaring.getColor3());
						}
					}
				}
			}else if(able1&&able2&&able3){
				if (intervalDays>deadLine2&&intervalDays <= deadLine1) {
					for (TableTitle tt : tableTitleList) {
						vo.setAddInfo(tt.getName() + "Color", curProjectWaring.getColor1());
					}
				}
				if (intervalDays>deadLine3&&intervalDays <= deadLine2) {
					for (TableTitle tt : tableTitleList) {
						vo.setAddInfo(tt.getName() + "Color", curProjectWaring.getColor2());
					}
				}
				if (intervalDays>0&&intervalDays <= deadLine3) {
					for (TableTitle tt : tableTitleList) {
						vo.setAddInfo(tt.getName() + "Color", curProjectWaring.getColor3());
					}
				}
			}

		}
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		// The query scheme is prepared before the base class runs "initial", so that query uses
		// it.
		if("initial".equals(action.getCode())){
			this.alterMQueryScheme();
		}
		super.execAction(action);
	}
	
	private void alterMQueryScheme() throws BfpException {
		
		// Uses the activity's scheme if one is set; otherwise the first listed scheme becomes
		// current and is also stored on the activity. The current scheme and every listed one then
		// get addInfo "findObjectAllInfo" set to true.
		MQueryScheme qScheme = this.getMActivity().getMQueryScheme();
		List list = this.getQueryMain().getQuerySchemeList();
		if(qScheme != null){
			this.getQueryMain().setCurrentScheme(qScheme);
		}else {
			this.getQueryMain().setCurrentScheme((MQueryScheme)list.get(0));
			this.getMActivity().setMQueryScheme((MQueryScheme)list.get(0));
		}
		qScheme = this.getMActivity().getMQueryScheme();
		if(list != null && list.size()>0){
			qScheme.setAddInfo("findObjectAllInfo", true);
	
			for (Object o : list) {
				MQueryScheme q = (MQueryScheme) o;
				q.setAddInfo("findObjectAllInfo", true);
			}
		}
		
	}
	public void showInformation()throws BfpException{
		// After the base display, looks up feedback records and task division records for the
		// notice using the same parameter list. Each non-empty result is published, and its label
		// plus a comma is appended to subTitle. subTitle always ends with the attachment label.
		super.showInformation();
		RepairNoticeVO vo = (RepairNoticeVO)this.getValueObject();
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo, RepairNoticeVO.class);
		spList.add(sp);
		List<RepairFeedbackVO> repairFeedBackList = (List<RepairFeedbackVO>)this.InvokeCtrlService("findRepairFeedBackByRepairNotice", spList);
		
		String subTitle = "";
		if(repairFeedBackList!=null && repairFeedBackList.size() > 0){
			this.addInitData("repairFeedBackList", repairFeedBackList);
			subTitle = subTitle + "\u53cd\u9988\u8bb0\u5f55,";
		}
		List<TaskDivisionVO> taskDivitionList = (List<TaskDivisionVO>)this.InvokeCtrlService("findTaskDivitionByRepairNotice", spList);
		if(taskDivitionList!=null && taskDivitionList.size() > 0){
			this.addInitData("taskDivitionList", taskDivitionList);
			subTitle = subTitle + "\u7763\u529e\u8bb0\u5f55,";
		}
		subTitle = subTitle + "\u9644\u4ef6";
		this.addInitData("subTitle", subTitle);
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		RepairNoticeVO vo = (RepairNoticeVO)bfpValueObject;
		// A notice without a source voucher is rejected with a BizException before the base save
		// runs.
		if(vo.getSrcVoucher() == null){
			throw new BizException("\u8bf7\u9009\u62e9\u6e90\u5355\u636e!");
		}
		return super.save(bfpValueObject);
	}
	
	public void getCurrRowRepairStatus()throws BfpException{
		this.setUiEvent(true);
		// Returns "true" for the selected row when its status is 3 and its repair status is not 2,
		// and "false" otherwise.
		RepairNoticeVO vo = (RepairNoticeVO)this.getCurrentValueObject();
		if(vo.getStatus() == 3 && vo.getRepairStatus()!=2){
			this.addInitData("returnValue", "true");
		}else{
			this.addInitData("returnValue", "false");
		}
	}
	
	public void checkedRepairNotice()throws BfpException{
		this.setUiEvent(true);
		String result = "";
		RepairNoticeVO vo = (RepairNoticeVO)this.getCurrentValueObject();
		// Returns "true" when the selected row has status 3 and whetherCreate is false. In any
		// other case, including no selected row, it returns the empty string rather than "false".
		if(vo!=null && vo.getStatus() == 3 && !vo.isWhetherCreate()){
			result = "true";
		}
		this.addInitData("returnValue", result);
	}
	
	public void exportToExcelFile()
	throws BfpException
  {
    try
    {
      // The export file lives under the web application's real root plus the configured transfer
      // folder. Its name is the class code and the login number.
      String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
        .getConfigProperty("bfp.transferFileHome");
      String realPath = ServletActionContext.getServletContext().getRealPath("/");
      File excelFile = new File(realPath + templateFilePath + File.separator + 
        getMClass().getCode() + "_" + getLoginNo() + "_data.xls");
      // The export file is reused when it already exists, so each export overwrites the same
      // user's previous one for this class.
      if (!excelFile.exists()) {
        excelFile.createNewFile();
      }

      // exportData holds the sheet title first, then the header array, then one list per row, in
      // the order TransferDataUtils receives them.
      List exportData = new ArrayList();

      exportData.add(getMClass().getName() + "_" + getQueryMain().getCurrentScheme().getName());

      List tableTitle = getTableTitle(getQueryMain().getCurrentScheme());
      String[] titles = null;
      if ((tableTitle != null) && (tableTitle.size() > 0)) {
        titles = new String[tableTitle.size() - 1];
        int j = 0;
        for (int i = 0; i < tableTitle.size(); i++) {
          TableTitle title = (TableTitle)tableTitle.get(i);
          if (("compactForConstruct.voucherID".equals(title.getName().trim())) || ("compactForConstruct.partB.name".equals(title.getName().trim())) || ("controlProcess.name".equals(title.getName().trim())) || (!"oid".equals(title.getMProperty().getCode().trim()))) {
            titles[j] = title.getDisplay();
            j++;
          }
        }
      }
      exportData.add(titles);

      List queryData = (List)this.getBfpActivityContext().get("queryList");
      if ((queryData != null) && (queryData.size() > 0)) {
        for (int i = 0; i < queryData.size(); i++) {
          IBfpValueObject bfpValueObject = (IBfpValueObject)queryData.get(i);
          List detailList = new ArrayList();
          for (int j = 0; j < tableTitle.size(); j++) {
            TableTitle title = (TableTitle)tableTitle.get(j);
            Object value = null;
            if ((!"compactForConstruct.voucherID".equals(title.getName().trim())) && (!"compactForConstruct.partB.name".equals(title.getName().trim())) && (!"controlProcess.name".equals(title.getName().trim())) && ("oid".equals(title.getMProperty().getCode().trim()))) {
              continue;
            }
            // The added columns are read from the notice's own getters, and a missing related
            // object gives the empty string.
            if ("compactForConstruct.voucherID".equals(title.getName().trim())) {
              RepairNoticeVO vo = (RepairNoticeVO)bfpValueObject;
              value = vo.getCompactForConstruct() == null ? "" : vo.getCompactForConstruct().getVoucherID();
              detailList.add(value);
            }else if ("compactForConstruct.partB.name".equals(title.getName().trim())) {
              RepairNoticeVO vo = (RepairNoticeVO)bfpValueObject;
              value = vo.getCompactForConstruct() == null ? "" : vo.getCompactForConstruct().getPartB().getName();
              detailList.add(value);
            }else if ("controlProcess.name".equals(title.getName().trim())) {
              RepairNoticeVO vo = (RepairNoticeVO)bfpValueObject;
              value = vo.getControlProcess() == null ? "" : vo.getControlProcess().getName();
              detailList.add(value);
            }else{
              try{
                // Other columns are read by property path; a NestedNullException, meaning a null
                // partway along the path, becomes the empty string.
                value = BeanUtils.getValue(bfpValueObject, title.getPropertyPth());
              }catch (NestedNullException e) {
                value = "";
              }

              // Null or empty values stay as they are. Relation and enumeration properties go
              // through parseToStr, and other values are chosen by primitive type code. A property
              // with no data type maps to -1 and so takes the default branch, which keeps the raw
              // value.
              if ((value == null) || ("".equals(value)))
                detailList.add(value);
              else if (title.getMProperty().getMRelation() != null){
                detailList.add(BfpTagUtils.parseToStr(value, title.getMProperty()));
              }else{
                if ((title.getMProperty().getMDataType() != null) && (title.getMProperty().getMDataType().getMEnumerationType() != null))
                {
                  detailList.add(BfpTagUtils.parseToStr(value, title.getMProperty()));
                }
                else
                  switch (title.getMProperty().getMDataType() == null ? -1 : title.getMProperty().getMDataType().getMPrimitiveTypeCon())
                  {
                  case 4:
                    // Code 4 is formatted with SimpleDateFormat using the property's own format
                    // pattern.
                    String formatStr = title.getMProperty().getFormat();
                    SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
                    detailList.add(sdf.format(value).toString());

                    break;
                  case 7:
                  case 3:
                  case 5:
                    detailList.add(BfpTagUtils.parseToStr(value, title.getMProperty()));

                    break;
                  case 8:
                    // Code 8 values are wrapped as a File built from their string form.
                    detailList.add(new File(value.toString()));

                    break;
                  default:
                    detailList.add(value);
                  }
              }
            }
          }
          exportData.add(detailList);
        }
      }
      TransferDataUtils._singleton().exportToExcel(getQueryMain().getCurrentScheme().getName(), exportData, excelFile);
      // Only the file name goes back to the page, not the full path.
      this.addInitData("exportFilePath", excelFile.getName());
    }
    catch (IOException e)
    {
      e.printStackTrace();
      // An IOException is rethrown as a BfpException that carries the message of the original
      // exception and the exception itself as its cause.
      throw new BfpException(e.getMessage(), e);
    }
  }
}
