package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.taglib.data.TableTitle;
import com.opensymphony.webwork.ServletActionContext;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import ognl.Ognl;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ImportDataRelationHandler;
import org.evlaren.metadata.core.MClass;
import org.evlaren.schedulemanagement.constant.TaskLinkTypeCon;
import org.evlaren.transfer.util.TransferDataUtils;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.util.Arrays;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Relation;
import net.sf.mpxj.Task;
import net.sf.mpxj.TaskMode;
import net.sf.mpxj.TimeUnit;
import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.office.utils.POIProject;
import java.io.IOException;
import javax.servlet.http.HttpServletResponse;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.mpxj.Day;
import net.sf.mpxj.Duration;
import net.sf.mpxj.ProjectCalendar;
import net.sf.mpxj.ProjectCalendarHours;
import net.sf.mpxj.RelationType;
import net.sf.mpxj.TaskField;
import org.evlaren.common.util.Jacksons;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.common.util.copier.HwtBeanCopier;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.utils.Page;
import java.util.LinkedHashMap;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import java.math.BigDecimal;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Silences serial, unchecked and unused warnings for the whole class; most collections here are
 * raw, and their elements are cast where they are read.
 */
@SuppressWarnings( { "serial", "unchecked", "unused" })
public class ProjectPlanTemplateMain extends HdVoucherMain implements IProjectPlanTemplateMain {

	// Public field that starts at 0; the loops in the total-factor methods declare a local
	// SpecializedPlanTypeVO also named planType, which hides this field inside those loops.
	public short planType = 0;

	/** 项目计划模版明细明细属性列表 */
	public String getDetailProperty() {
		// Both paths name the line collection and, through it, the predecessor rows of each line,
		// so the base voucher logic is given two levels of detail.
		return "projectPlanTemplateLine,projectPlanTemplateLine.frontTaskLine";
	}

	/** 项目计划模版明细明细属性列表 */
	public String getEditDetailProperty() {
		// Same two-level path list as getDetailProperty, returned for editing.
		return "projectPlanTemplateLine,projectPlanTemplateLine.frontTaskLine";
	}


	// After the base class runs, the drop-down menu data is rebuilt whenever an operated header
	// exists. The read-only showInformation action gets only the export menu from
	// getListShowMenuName; every other action gets the full set from getListMenuName.
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (hasInitData("oprValueObject")){
			ProjectPlanTemplateVO ppv = (ProjectPlanTemplateVO) this
					.getValueObject();
			if (action.getCode().equals("showInformation")) {
				this.getListShowMenuName();
			} else {
				this.getListMenuName();
			}
		}
	}

	// Dispatches on the action code; codes not named here go to the base class. The two import
	// page actions are not handled here at all, and getExecActionResult only picks their page.
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("importPlanByProjectFile") || action.getCode().equals("importPlanByExcelFile")){
			//导入计划动作在此不做处理
		}else if (action.getCode().equals("changeMasterORspecial")) {
			// changeMasterORspecial rebuilds the detail edit form after the master/special flag of
			// the current line changes, so initialData can filter the specialized plan types
			// again.
			boolean planFeedbackMethod = false;
			ProjectPlanTemplateLineVO obj = (ProjectPlanTemplateLineVO) this
					.getDetailValueObject();
			if (obj != null){
				// getJqGridJsonData appends the unit text 天/层 to durationText for display;
				// removing it here gives the edit field the bare number back.
				if (StringUtils.isNotEmpty(obj.getDurationText())){
					obj.setDurationText(obj.getDurationText().replace("天/层", ""));
				}
				if (obj.getParent() != null){
					CompanyVO company = obj.getParent().getCompany();
					// planFeedbackMethod is a per-company schedule setting read from the header's
					// company. It stays false when there is no current line or the line has no
					// parent header.
					planFeedbackMethod = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planFeedbackMethod", company, null);
				}
			}
			// initialData reads this context value to choose which specialized plan types, master
			// or special, appear in the drop-down.
			this.getBfpActivityContext().put("changeMasterORspecial",
					obj.getMasterORspecial());
			this.addInitData("planFeedbackMethod", planFeedbackMethod);
			// The following steps rebuild the whole detail form for ProjectPlanTemplateLineVO:
			// register the line, pick its edit UI and actions, load constants and the property
			// map, then run initialData last, because it filters the specializedPlanType list
			// those steps have loaded.
			this.enrollOprDetailValueObject(obj);
			this.addInitData("oprDetailValueObject", obj);
			MUI mui = getCurrentEditMUI(getMClass(new ProjectPlanTemplateLineVO()
					.getMClassCode()));
			this.addInitData("actionList", getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			setConstantData(this.getMClass(new ProjectPlanTemplateLineVO()
					.getMClassCode()));
			this.setPropertyMap(this.getMClass(new ProjectPlanTemplateLineVO()
					.getMClassCode()), "oprDetailValueObject");
			this.initialData();
		}else if (action.getCode().equals("importData")) {
			// A byProject request parameter of any value selects the MPXJ project-file import;
			// without it the upload is treated as an Excel workbook.
			if(this.getParameter("byProject") != null){
				this.importProjectFile();
			}
			else{
				this.importDataFromTOExcel();
			}
		} else if ("createDetail".equals(action.getCode())
				|| "modifyDetail".equals(action.getCode())
				|| "showInformationDetail".equals(action.getCode())) {
			// For the detail create, modify and view actions the base class prepares the line
			// first; only after that is the current line known, so the feedback-method flag is
			// computed afterwards.
			super.execAction(action);
			boolean planFeedbackMethod = false;
			ProjectPlanTemplateLineVO obj = (ProjectPlanTemplateLineVO) this
					.getDetailValueObject();
			if (obj != null && obj.getParent() != null){
				CompanyVO company = obj.getParent().getCompany();
				planFeedbackMethod = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planFeedbackMethod", company, null);
			}
			this.addInitData("planFeedbackMethod", planFeedbackMethod);
		} else if ("queryData".equals(action.getCode())
				|| "commonQuery".equals(action.getCode())
				|| "viewScheme".equals(action.getCode())
				|| "fresh".equals(action.getCode())) {
			// Query, refresh and scheme actions need nothing extra here; the status filter they
			// depend on is added inside the query main built by getQueryMain.
			super.execAction(action);
		} else {
			super.execAction(action);
		}
	}

	public String getExecActionResult(MAction action) {
		// Maps action codes to result names. Create, modify and changeMasterORspecial share the
		// detail form mntInputDetail, showGT and titleShow share one page, planAdjust reuses the
		// header form mntInput, and checkFormationType returns none because it only changes a
		// field.
		if (action.getCode().equals("createDetail")
				|| "modifyDetail".equals(action.getCode())
				|| "changeMasterORspecial".equals(action.getCode())) {
			return "mntInputDetail";
		}
		else if (action.getCode().equals("settingOrgPrompListPage"))
			return "settingOrgPrompListPage";
		else if (action.getCode().equals("prompListPage"))
			return "prompList";
		else if (action.getCode().equals("prompListJsonPage"))
			return "prompListJsonPage";
		else if (action.getCode().equals("showInformation"))
			return "showInformation";
		else if (action.getCode().equals("showInformationDetail"))
			return "showInformationDetail";
		else if (action.getCode().equals("importPlanByProjectFile"))
			return "importPlanByProjectFile";
		else if ("importPlanByExcelFile".equals(action.getCode()))
			return "importPlanByExcelFile";
		else if ("totalFactorView".equals(action.getCode()))
			return "totalFactorView";
		else if ("showGT".equals(action.getCode()) || "titleShow".equals(action.getCode()))
			return "showGT";
		else if (action.getCode().equals("checkFormationType"))
			return "none";
		else if (action.getCode().equals("planAdjust"))
			return "mntInput";
		else
			return super.getExecActionResult(action);
	}
	
	// Built lazily by getQueryMain and then reused for the life of this instance.
	BfpQueryMain queryMain = null;
	protected static final String DEFAULTPLANID = "planOid";
	// Task counter shared by genarateProjectFile and genarateTask. It is reset to 0 for each
	// export and pre-incremented for each task, so IDs run 1, 2, 3 in depth-first order.
	protected int iid;
	
	@Override
	public IBfpQueryMain getQueryMain() {
		// The first call creates an anonymous BfpQueryMain whose getQueryDataList adds a status
		// filter before the query runs.
		if(queryMain == null)
			queryMain = new BfpQueryMain(){

				@SuppressWarnings("rawtypes")
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					MQueryScheme ms = null;
					Set mdp = null;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						// The scheme is cloned and the parameters are copied into a new HashSet,
						// and both are set back on mQueryData, so the where text appended here
						// goes into the clone rather than into the scheme object obtained from
						// mQueryData.
						ms = (MQueryScheme) m.clone();
						mdp = new HashSet(mQueryData
								.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					
					Iterator iter = null;
					if(ms != null )
						iter = ms.getMQueryConditionList() == null ? null : ms.getMQueryConditionList().iterator();
					// customWhere is the free where-clause text of the scheme; a missing value
					// starts as an empty string so that text can be appended to it.
					String customWhere = ms.getValue("customWhere") == null ? "" : (String) ms.getValue("customWhere");
					boolean flag = true;
					// flag turns false when any query parameter already filters on the status
					// property, and in that case the user's status choice is left as it is.
					if(mdp != null && !mdp.isEmpty()){
						for(Iterator it = mdp.iterator();it.hasNext();){
							MQueryDataParam p = (MQueryDataParam)it.next();
							// Each parameter is matched on the property path of its condition.
							if("status".equals(p.getMQueryCondition().getPropertyPath())){
								flag = false;
								break;
							}
						}
					}
					// Without an explicit status filter, status 7 headers are left out; for
					// example " and x=1" becomes " and x=1 and ProjectPlanTemplateVO.status <> 7".
					if(flag){//如果条件中没有指定状态，则排除状态为7的对象
						customWhere += " and ProjectPlanTemplateVO.status <> 7";
					}
					// The final clause is also kept in the context under customWhere_page.
					getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					String property = getParameter("property");
					// The context key checked is jqGridInitial_ followed by the property
					// parameter. When it is absent, the scheme gets the clause back from
					// customWhere_page, which holds the same text that was just set.
					if(getBfpActivityContext().get("jqGridInitial_"+property) == null){ //如果不是属性分组统计方式
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
					}
					List conditionList = ms.getMQueryConditionList();

					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					// The base query runs with the cloned scheme and the copied parameter set.
					return super.getQueryDataList(mQueryData);
				}
				
			};
		return queryMain;
	}

	public void create() throws BfpException {
		super.create();
	}

	// New headers get the current user's staff as gestor, today's date and the first version:
	// versionNum 10, shown as V 1.0 because 10 / 10 is 1 in integer division.
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectPlanTemplateVO ppv = (ProjectPlanTemplateVO) super.createNewValueObject();
		ppv.setGestor(this.getUser().getStaff());
		// Formatting today as yyyy-MM-dd and parsing it back with java.sql.Date.valueOf drops the
		// time of day.
		ppv.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		int versionNum = 10;
		// planAdjust adds 10 for each revision, so 20 is shown as V 2.0 and 30 as V 3.0.
		String version = "V " + versionNum / 10 + ".0";
		ppv.setVersion(version);
		ppv.setVersionNum(versionNum);
		return ppv;
	}

	// After the base modify, every line of the header is set to oprStatus 2, whatever its flag was
	// before.
	public void modify() throws BfpException {
		super.modify();
		ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO) this.getValueObject();
		if (vo != null){
			Collection col = vo.getProjectPlanTemplateLine();
			if (col != null && !col.isEmpty()){
				Iterator it = col.iterator();
				while(it.hasNext()){
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)it.next();
					line.setOprStatus((short) 2);
				}
			}
		}
	}
	
	@Override
	public void showInformation() throws BfpException {
		long s = System.currentTimeMillis();
		super.showInformation();
		long e = System.currentTimeMillis();
	}
	
	// Answers through returnValue whether any selected header blocks the operation. Without
	// settingAll, a status 7 header blocks it; with settingAll, any header whose status is not 3
	// blocks it.
	public void validateIsHistroy() throws BfpException {
		this.setUiEvent(true);
		boolean result = false;
		// oid may be one id or a comma-separated list. Headers are looked up in the cached query
		// list, so ids missing from the last query result count as not blocking.
		String oid = this.getParameter("oid");
		String settingAll = this.getParameter("settingAll");
		// An empty oid leaves the answer false.
		if (!"".equals(oid)) {
			if (oid.indexOf(',') != -1) {
				String[] oids = oid.split(",");
				for (int i = 0; i < oids.length; i++) {
					
					IBfpValueObject obj = getProjectPlanTemplateV(oids[i]);
					// Operator precedence groups this as (status 7 and no settingAll) or
					// (settingAll given and status not 3); the first match ends the loop.
					if (obj != null && (obj.getStatus() == 7 &&  StringUtils.isEmpty(settingAll)
						|| StringUtils.isNotEmpty(settingAll) && obj.getStatus() != 3)) {
						result = true;
						break;
					}
				}
			} else {
				IBfpValueObject obj = getProjectPlanTemplateV(oid);
				if (obj != null && (obj.getStatus() == 7 &&  StringUtils.isEmpty(settingAll)
						|| StringUtils.isNotEmpty(settingAll) && obj.getStatus() != 3)) {
					result = true;
				}
			}
		}
		// returnValue is true only when a blocking header was found.
		this.addInitData("returnValue", result);
	}
	
	// Resolves a header from the list of the last query, stored under queryList, through
	// ScheduleManagerHelper.ListToMap. Returns null when oid is empty, when no list is cached, or
	// when the map has no entry for it.
	public IBfpValueObject getProjectPlanTemplateV(String oid) {
		IBfpValueObject obj = null;
		if (oid != null && !org.evlaren.common.util.StringUtils.isEmpty(oid) 
				&& this.getBfpActivityContext().get("queryList") != null) {
			List list = (List) this.getBfpActivityContext().get("queryList");
			Map map = ScheduleManagerHelper.ListToMap(list);
			if (map != null)
				obj = (IBfpValueObject) map.get(oid);
		}
		return obj;
	}
	
	/**
	 * 校验计划能否修订：计划未生效或存在未生效的修订单时抛出异常
	 * @throws BfpException
	 */
	public void isRevisePlan() throws BfpException {
		// Marks the call as a UI event. A thrown BfpException carries the refusal text; otherwise
		// returnValue is true.
		this.setUiEvent(true);
		
		String oid = this.getParameter("oid");
		if (oid != null){
			// Only headers in the cached query list are checked; an oid not found there passes
			// both checks.
			ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO)getProjectPlanTemplateV(oid);
			// A header must have status 3 to be revised.
			if (vo != null && vo.getStatus() != 3){
				throw new BfpException("该计划未生效不可修订，请核实。");
			}
			if (vo != null){
				String SrcVoucherOid = vo.getSrcVoucherOid();
				// Revisions point to their origin through srcVoucherOid, while an origin header
				// has none and is its own root. For example, with origin A and revision B (src A),
				// checking A or B both use root A.
				SrcVoucherOid = StringUtils.isEmpty(SrcVoucherOid) ? vo.getOid() : SrcVoucherOid;
				// Counts headers other than this one that are the root or share it as source and
				// have status 2; any such pending revision blocks a new one.
				String sql = "select count(p.foid) from TProjectPlanTemplate p where p.foid!='" + vo.getOid() + "' and (p.fSrcVoucherOid='" 
							 + SrcVoucherOid + "' or p.foid='" + SrcVoucherOid + "') and p.fstatus=2";
				List rs = this.findBySQL(sql);
				int count = 0;
				if (rs != null && !rs.isEmpty()){
					// The count is the first column of the first row returned by findBySQL.
					count = NumberUtils.getInt(((List)rs.get(0)).get(0));
				}
				if (count > 0){
					throw new BfpException("此项目计划模板存在未生效的修订单，请核实！");
				}
			}
		}
		this.addInitData("returnValue", true);
	}
	

	
	// Prepares a revision of the current header in memory: a clone with a new oid, the next
	// version number, status 1 and srcVoucherOid pointing at the old header, with lines and
	// predecessor rows given new oids and reattached. Nothing is saved here; the copy only becomes
	// the operated object of the edit form.
	public void planAdjust() throws BfpException {
		long s = System.currentTimeMillis();
		ProjectPlanTemplateVO oldvo = (ProjectPlanTemplateVO) this
				.getCurrentValueObject();
		if (oldvo != null) {
			ProjectPlanTemplateVO vo = null;
			try{
				// vo is whatever oldvo.clone() returns; the lines reached through vo are then
				// changed in place.
				vo = (ProjectPlanTemplateVO)oldvo.clone();
			}catch(Exception e){}
			
			// A fresh oid makes the revision a record separate from the header it was cloned from.
			vo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
					.getConnection(this.getLoginNo())));
			
			int oldVersionNum = oldvo.getVersionNum();
			// For example, an oldVersionNum of 20 gives 30 and the label V 3.0.
			int versionNum = oldVersionNum + 10;
			String version = "V " + versionNum / 10 + ".0";
			vo.setVersion(version);
			vo.setVersionNum(versionNum);
			// The revision starts with status 1 and oprStatus 1, the flag that removeAllDetail and
			// deleteOprStatus treat as a new row.
			vo.setStatus((short) 1);
			vo.setOprStatus((short) 1);
			// srcVoucherOid links the revision back to the header it came from; isRevisePlan
			// follows this link.
			vo.setSrcVoucherOid(oldvo.getOid());
			vo.setGestor(this.getUser() == null ? null : this.getUser().getStaff());
			// The revision date is today, cut to the day.
			vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
			// The project, company and name header fields get their component status set with both
			// flags true, as copy does for company.
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.name", true, true);
			vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
			
			Collection coll = vo.getProjectPlanTemplateLine();
			// Maps taskCode to the new line so the second pass can repoint predecessor rows; when
			// task codes repeat, only the last line put is kept.
			Map<String,ProjectPlanTemplateLineVO> targetTaskMap = new HashMap<String,ProjectPlanTemplateLineVO>();
			if (CollectionUtils.isNotEmpty(coll)){
				int index = 1;
				
				for(Iterator it = coll.iterator(); it.hasNext();){
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)it.next();
					// The old line oid is kept in projectPlanTemplateLineOid before the line
					// receives a new one.
					line.setProjectPlanTemplateLineOid(line.getOid());
					line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
							.getConnection(this.getLoginNo())));
					// Every line becomes a new row attached to the revision.
					line.setOprStatus((short) 1);
					line.setParent(vo);
					// index is renumbered from 1 in the iteration order of the collection.
					line.setIndex(index);
					targetTaskMap.put(line.getTaskCode(), line);
					index++;
				}
				// A second pass is needed because predecessor rows may point at lines that come
				// later in the collection. Only once every line is in targetTaskMap can each
				// reference be swapped for the line with the same taskCode; a reference whose
				// taskCode is not in the map is left as it was.
				for(Iterator newIt = coll.iterator(); newIt.hasNext();){
					ProjectPlanTemplateLineVO planLine = (ProjectPlanTemplateLineVO)newIt.next();
					if (CollectionUtils.isNotEmpty(planLine.getFrontTaskLine())){
						for(Iterator is1 = planLine.getFrontTaskLine().iterator();is1.hasNext();){
							FrontTaskLineVO frt = (FrontTaskLineVO)is1.next();
							if (frt != null){
								frt.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
										.getConnection(this.getLoginNo())));
								if (frt.getPlanTemplateLine() != null && targetTaskMap.get(frt.getPlanTemplateLine().getTaskCode()) != null){
									frt.setPlanTemplateLine(targetTaskMap.get(frt.getPlanTemplateLine().getTaskCode()));
								}
								// Predecessor rows also become new rows with fresh oids.
								frt.setOprStatus((short) 1);
							}
						}
					}
				}
			}
			long e = System.currentTimeMillis();
			// The revision replaces the operated header and the edit UI is rebuilt;
			// getExecActionResult sends planAdjust to mntInput.
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
			// The header's company is registered for the form.
			this.enrollCompany(vo.getCompany());
			this.initEditUI();
		}
	}
	
    // Sets formationType from the type parameter, 0 when it is absent; Short.parseShort throws on
    // non-numeric text. The action result is none, so no page is rendered.
    public void checkFormationType() throws BfpException {
        ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO) this.getValueObject();
		short type = this.getParameter("type") == null ? 0 : Short.parseShort(this.getParameter("type"));
		ptv.setFormationType(type);
    }

    // Loads the current header and registers it as the operated object for the total-factor page.
    public void totalFactorView() throws BfpException {
		ProjectPlanTemplateVO projectplan = (ProjectPlanTemplateVO)this.getCurrentValueObject();
		this.enrollOprValueObject(projectplan);
		this.addInitData("oprValueObject", projectplan);
	} 

	// Stores the chosen control level in the context under ControlLevelValue_select for the next
	// getTotalFactorViewList call. Without a parameter the level sent to the page is 3 and the
	// stored value is left unchanged.
	public void findTotalFactorViewList() {
		this.setUiEvent(true);
		short ControlLevelValue = 3; //默认控制级别为3
		if (this.getParameter("ControlLevelValue") != null){
			String ControlLevel = this.getParameter("ControlLevelValue").toString();
			// Short.valueOf throws NumberFormatException for non-numeric input.
			ControlLevelValue = Short.valueOf(ControlLevel).shortValue();
			this.getBfpActivityContext().put("ControlLevelValue_select", ControlLevelValue);
		}
		// The page always receives the level currently in effect.
		this.addInitData("controlLevelSelect", ControlLevelValue);
		this.addInitData("returnValue", true);
	}
	// Builds the rows of the total-factor grid: one column group per plan type listed by
	// getTotalFactorViewTitle, with row i holding the i-th qualifying line of every type. For
	// example, type A with 3 lines and type B with 1 line give 3 rows; row 0 fills the A and B
	// columns, rows 1 and 2 only A.
	public List getTotalFactorViewList() throws BfpException{
		short ControlLevelValue = 3; //默认控制级别为3
		// The level chosen by findTotalFactorViewList wins over the default 3.
		if (this.getBfpActivityContext().get("ControlLevelValue_select") != null){
			String ControlLevel = this.getBfpActivityContext().get("ControlLevelValue_select").toString();
			ControlLevelValue = Short.valueOf(ControlLevel).shortValue();
		}
		this.addInitData("controlLevelSelect", ControlLevelValue);
		ProjectPlanTemplateVO projectplan = (ProjectPlanTemplateVO)this.getValueObject();
		List lists = new ArrayList();
		// A header without lines yields an empty list.
		if (projectplan != null && projectplan.getProjectPlanTemplateLine() != null && !projectplan.getProjectPlanTemplateLine().isEmpty()) {
			Collection coll = projectplan.getProjectPlanTemplateLine();
			List dataList = new ArrayList(coll);
			// Sorting by struid puts lines in tree order, which sets the order of lines within
			// each type column.
			CollectionUtils.sort(dataList, "struid");
			// calPlanColor writes beforeTaxkCodeColor into the addInfo of each live line; the
			// value is copied into the hidden colour column.
			calPlanColor(dataList,null);
			// Set by getTotalFactorViewTitle; when that has not run in this context, no rows are
			// built and an empty list is returned.
			List ProjectPlanTypeLists = (List)this.getBfpActivityContext().get("ProjectPlanTypeList");
			if (ProjectPlanTypeLists != null && !ProjectPlanTypeLists.isEmpty()){
				Map typeLists = new HashMap();
				int max = 0;
				String max_planTypeCode = "";
				Map maxmap = new HashMap();
				for(Iterator it = ProjectPlanTypeLists.iterator(); it.hasNext();){
					SpecializedPlanTypeVO planType = (SpecializedPlanTypeVO)it.next();
					String planTypeCode = planType.getCode();
					List types = new ArrayList();
					for(Iterator lines = dataList.iterator(); lines.hasNext();){
						ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)lines.next();
						// A line qualifies when it is not deleted, belongs to a total-factor plan
						// type and has a controlLevel no higher than the chosen level; with level
						// 2, lines of level 1 and 2 are shown and level 3 is not.
						if (line != null && line.getOprStatus() != 3 
								&& line.getSpecializedPlanType() != null && line.getSpecializedPlanType().isTotalFactor()
								&& line.getControlLevel() <= ControlLevelValue){
                            SpecializedPlanTypeVO lineplanType = line.getSpecializedPlanType();
                            String lineTypeCode = lineplanType.getCode();
                            if (lineTypeCode.equals(planTypeCode)){
                                types.add(line);
                            }
						}
					}
					if (types != null && !types.isEmpty()){
						// max ends as the size of the largest type group, which becomes the number
						// of rows.
						if (types.size() > max){
							max = types.size();
							maxmap.clear();
							max_planTypeCode = planTypeCode;
							maxmap.put(max_planTypeCode, types);
						}
					}
					// Every type gets an entry, possibly empty, so the row loop can look each one
					// up.
					typeLists.put(planTypeCode, types);
				}
				if (typeLists != null && !typeLists.isEmpty()){
					List maxmaplist = (List)maxmap.get(max_planTypeCode);
					// The row loop runs max times.
					for(int i=0;i<max; i++){
						Map d1 = new HashMap();
						for(Iterator it1 = ProjectPlanTypeLists.iterator(); it1.hasNext();){
							SpecializedPlanTypeVO planType = (SpecializedPlanTypeVO)it1.next();
							String planTypeCode = planType.getCode();
							List list_types = (List)typeLists.get(planTypeCode);
							// A type with fewer lines than the current row number has no keys in
							// that row's map.
							if (list_types != null && !list_types.isEmpty() && list_types.size() > i){
                                ProjectPlanTemplateLineVO list_types_line = (ProjectPlanTemplateLineVO)list_types.get(i);
								// Keys use the column names generated in getTotalFactorViewTitle,
								// a prefix plus the plan type code, so each value lands under its
								// own type's header.
								d1.put("plineoid_" + planTypeCode,list_types_line.getOid());
								d1.put("Code_" + planType.getCode(), list_types_line.getTaskCode());
								d1.put("Name_" + planType.getCode(), list_types_line.getTaskName());
								d1.put("beforeTaxkCode_" + planTypeCode, list_types_line.getBeforeTaxkCode());
								d1.put("StandardPeroid_" + planType.getCode(), list_types_line.getStandardPeroid());
								d1.put("ControlLevel_" + planType.getCode(), ControlLevelCon.getName(list_types_line.getControlLevel()));
								d1.put("Milestone_" + planType.getCode(), list_types_line.isMilestone() ? "是" : "否");
								d1.put("beforeTaxkCode_" + planTypeCode + "Color", list_types_line.getAddInfo("beforeTaxkCodeColor"));
							}
						}
						// A row map is added even when only some types fill it.
						lists.add(d1);
					}
					return lists;
				}
				return lists;
			}
			return lists;
		}
		return lists;
	}

    /**
     * 按总因素专项计划类型生成界面表头
     * @return List
     */    
    public List getTotalFactorViewTitle() throws BfpException {
        // Collects the distinct total-factor plan types of the current header, in struid order of
        // their first live line. It stores them in the context as ProjectPlanTypeList for
        // getTotalFactorViewList and returns eight column titles per type.
        ProjectPlanTemplateVO projectplan = (ProjectPlanTemplateVO)this.getCurrentValueObject();
        List titles = new ArrayList();
        if (projectplan != null && projectplan.getProjectPlanTemplateLine() != null && !projectplan.getProjectPlanTemplateLine().isEmpty()) {
            Collection coll = projectplan.getProjectPlanTemplateLine();
            List dataList = new ArrayList(coll);
			CollectionUtils.sort(dataList, "struid");
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)it.next();
                // 跳过空行和已删除的行（状态3）
                if (line == null || 3 == line.getOprStatus()) {
                    continue;
                }
                if (line.getSpecializedPlanType() != null) {
                    SpecializedPlanTypeVO planType = line.getSpecializedPlanType();
                    if (planType.isTotalFactor()) {
                        // Duplicates are detected with SpecializedPlanTypeVO.equals, so
                        // distinctness follows that class's equality.
                        if (!titles.contains(planType)) {
                            titles.add(planType);
                        }
                    }
                }
            }
        }
        // Stored even when empty, in which case getTotalFactorViewList returns no rows.
        this.getBfpActivityContext().put("ProjectPlanTypeList", titles);
        List titleList = new ArrayList();
        for (int i = 0; i < titles.size(); i++) {
	        	SpecializedPlanTypeVO pt = (SpecializedPlanTypeVO)titles.get(i);
			TableTitle tt = new TableTitle();
	        // The oid and colour columns have width 0; they carry data for the page but take no
	        // visible width.
	        tt.setName("plineoid_" + pt.getCode());
	        tt.setDisplay("oid");
	        tt.setWidth(0);
	        titleList.add(tt);
	        //任务编码
	        tt = new TableTitle();
	        tt.setName("Code_" + pt.getCode());
	        tt.setDisplay("任务编码");
	        tt.setWidth(60);
	        titleList.add(tt);
	        //任务名称
	        tt = new TableTitle();
	        tt.setName("Name_" + pt.getCode());
	        tt.setDisplay("任务名称");
	        tt.setWidth(200);
	        titleList.add(tt);
            //前置任务列
	        tt = new TableTitle();
	        tt.setName("beforeTaxkCode_" + pt.getCode());
	        tt.setDisplay("前置任务");
	        tt.setWidth(150);
	        titleList.add(tt);
            //前置任务列颜色列
            tt = new TableTitle();
            // The name matches the Color key written in getTotalFactorViewList.
            tt.setName("beforeTaxkCode_" + pt.getCode()+"Color");
            tt.setDisplay("前置任务");
            tt.setWidth(0);
            titleList.add(tt);
            //标准工期
	        tt = new TableTitle();
	        tt.setName("StandardPeroid_" + pt.getCode());
	        tt.setDisplay("标准工期(天)");
	        tt.setWidth(80);
	        titleList.add(tt);
            //管控级别
	        tt = new TableTitle();
	        tt.setName("ControlLevel_" + pt.getCode());
	        tt.setDisplay("管控级别");
	        tt.setWidth(60);
	        titleList.add(tt);
            //里程碑
	        tt = new TableTitle();
	        tt.setName("Milestone_" + pt.getCode());
	        tt.setDisplay("里程碑");
	        tt.setWidth(50);
	        titleList.add(tt);
            
        }
        return titleList;
    }

    /**
     * <p/>
     * 按参数oid取出模板行，放入PromptDataSource。
     * </p>
     */
    public void setPromptCheckValue() {
        // Stores PromptDataSource as {planTemplateLine: {oid: line}} for the line whose oid
        // matches the parameter. An unknown oid stores an empty map, an empty oid stores nothing,
        // and returnValue is always the text true.
        this.setUiEvent(true);
        ProjectPlanTemplateVO projectplan = (ProjectPlanTemplateVO)this.getValueObject();
        List lines = new ArrayList(projectplan.getProjectPlanTemplateLine());
        String oid = this.getParameter("oid");
        // The oid parameter is compared against every line, deleted ones included.
        if (oid != null && !StringUtils.isEmpty(oid)) {
            ProjectPlanTemplateLineVO line = null;
            for (Iterator it = lines.iterator(); it.hasNext();) {
                ProjectPlanTemplateLineVO candidate = (ProjectPlanTemplateLineVO)it.next();
                if (candidate != null && oid.equals(candidate.getOid())) {
                    line = candidate;
                    break;
                }
            }
            Map map = new HashMap();
            Map map2 = new HashMap();
            if (line != null) {
                map2.put(line.getOid(), line);
                map.put("planTemplateLine", map2);
            }
            this.getBfpActivityContext().put("PromptDataSource", map);
        }
        this.addInitData("returnValue", "true");
    }

    /**
     * 查看专项计划模版中的计划类型
     */
    public void getTotalFactorViewPlanType() {
        // Returns in returnValue the plan types used by the header's lines as Code_code,name pairs
        // joined by ^; types X named Civil and Y named Roads give Code_X,Civil^Code_Y,Roads.
        this.setUiEvent(true);
        ProjectPlanTemplateVO projectplan = (ProjectPlanTemplateVO)this.getValueObject();
        String tName = "";
        if (projectplan != null && projectplan.getProjectPlanTemplateLine() != null && !projectplan.getProjectPlanTemplateLine().isEmpty()) {
            Collection coll = projectplan.getProjectPlanTemplateLine();
            List titles = new ArrayList();
            Iterator it = coll.iterator();
            while (it.hasNext()) {
                ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)it.next();
                // Unlike getTotalFactorViewTitle, this takes every plan type rather than only
                // total-factor ones, in collection order, and deleted lines are not skipped.
                if (line.getSpecializedPlanType() != null) {
                    SpecializedPlanTypeVO planType = line.getSpecializedPlanType();
                    if (!titles.contains(planType)) {
                        titles.add(planType);
                        tName += "Code_"+planType.getCode() + "," + planType.getName() + "^";
                    }
                }
            }
            // Removes the trailing ^ left by the loop.
            if (!"".equals(tName)) {
                tName = tName.substring(0, tName.length() - 1);
            }
        }
        // The page starts at control level 3, the same default as findTotalFactorViewList.
        this.addInitData("controlLevelSelect", (short) 3);
        this.addInitData("returnValue",tName);
    }

    @Override
    public void importDataFromExcel() {
        super.importDataFromExcel();
    }

    @Override
    public Map<String, String[]> getExcelExceptMap() {
        return super.getExcelExceptMap();
    }

    // Despite the variable name, these are the properties to include: exportToExcelAll looks the
    // array up by the class code ProjectPlanTemplateLine and moves these properties, in this
    // order, to the first columns of the sheet.
    public Map<String, String[]> getExcelIncludeMap() {
        String[] except = { "index", "struid", "leaf", "taskName", "workStandard", "standardPeroidEmu", "standardPeroid", 
        		"controlLevel", "milestone", "specializedPlanType", "responseDepart", "masterORspecial","groupManagementNode", "checkPerson", "checkDepart", "workResults", "beforeTaxkCode", "responsePeople" };
        Map map = new HashMap();
        map.put("ProjectPlanTemplateLine", except);
        return map;
    }

	// 从Excel导入模板明细行，校验后合并到模板并重排节点编码
	public void importDataFromTOExcel() throws BfpException {
		// With a property parameter (detail import), a listener keyed by login number and activity
		// code is registered with the event engine to answer lookups of referenced objects during
		// the import.
		if(!StringUtils.isEmpty(this.getParameter("property"))){
	    	//注册引用时的iDataItem属性对应的Dao查询条件处理器
			EventEngine.instance().addEventListener(this.getLoginNo()+"/"+(this.getMActivity()==null?"":this.getMActivity().getCode()), new ImportDataRelationHandler(){

				public List on(Event event, String mClassCode,String[] wherePropertyCodes, Object[] whereValues,IBfpValueObject vo,IBfpDao dao) {
					try {
						// Only when the last where-condition is company.oid is it dropped,
						// together with the last value, so the lookup is not limited by company;
						// codes [name, company.oid] with values [x, c] become [name] and [x].
						if(wherePropertyCodes!=null&&whereValues!=null&&wherePropertyCodes[wherePropertyCodes.length-1].equals("company.oid")){
						// The temp arrays are one shorter; because the skipped entry is always the
						// last one, index i always fits.
						boolean hasRemove=false;String[] wherePropertyCodes_temp=new String[wherePropertyCodes.length-1];
						for(int i=0;i<wherePropertyCodes.length;i++){
							if(!hasRemove&&wherePropertyCodes[i].equals("company.oid")){
								hasRemove=true;
							}else{
								wherePropertyCodes_temp[i]=wherePropertyCodes[i];
							}
						}
						// The value array is trimmed by position only: its last element is
						// dropped.
						hasRemove=false;Object[] whereValues_temp=new String[whereValues.length-1];
						for(int i=0;i<whereValues.length;i++){
							if(!hasRemove&&(i+1)==whereValues.length){
								hasRemove=true;
							}else{
								whereValues_temp[i]=whereValues[i];
							}
						}
						
						// Lookups go through the given DAO with no ordering or paging arguments.
						return dao.findByProperties(mClassCode, wherePropertyCodes_temp, whereValues_temp, null, null, null);
						}else
						return dao.findByProperties(mClassCode, wherePropertyCodes, whereValues, null, null, null);
					} catch (SysException e) {
						e.printStackTrace();
						return null;
					}
				}
			});
		}
		StringBuffer sb = new StringBuffer();
		MClass mClass=null;
		IHdVO hdvo=null;
		String curProperty=null;
		
		// importData is the header-level service; it becomes importDetailData when a detail
		// property is given.
		String	servicecode="importData";
		
		if(!StringUtils.isEmpty(this.getParameter("property"))){
			String property=this.getParameter("property");
	    	// Detail mode: mClass is the line class, hdvo the parent header and curProperty the
	    	// last path segment, such as projectPlanTemplateLine. An unknown property ends the
	    	// method without writing an error log.
	    	mClass=getDetailMClass(property);
	    	if(mClass==null)return;
	    	hdvo=this.getParentValueObject(property);
	    	String[] propertys=StringUtils.split(property, ".");
	    	curProperty=propertys[propertys.length-1];
	    	servicecode="importDetailData";
	    }else{
	    	mClass=this.getMClass();
	    }
		// Uploaded files are expected in the context under importDataFile.
		List fileItemList =(List)this.getBfpActivityContext().get("importDataFile");
		
		// Without an uploaded file only the error message is logged.
		if(fileItemList!=null&&fileItemList.size()>0){
			String path=ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");//获取路径
			// Temporary folder under the web root, built from the activity and user codes with
			// backslash separators.
			String tmp="tmpmodel\\transfer\\"+this.getMActivity().getCode()+"\\"+this.getUser().getCode();
			// Each value of dataMap is read here as a map from column code to a list of cell
			// texts, one entry per row.
			Map dataMap=TransferDataUtils._singleton().getImportDataHD(mClass, fileItemList,path+tmp);

			if(dataMap != null&&!dataMap.isEmpty()){	
				ProjectPlanTemplateVO vo=(ProjectPlanTemplateVO)this.getValueObject();
				boolean flag=false;
					
				// First scan: flag becomes true when any row of any sheet has a taskSingleOid that
				// is non-blank after spaces are removed, which means the file carries ids of
				// existing lines.
				for(Iterator it=dataMap.values().iterator();it.hasNext();){
					 Map map_v=(Map)it.next();
					 List list_taskSingleOids = map_v == null?null:map_v.get("taskSingleOid") == null?null:(List)map_v.get("taskSingleOid");
					 if(CollectionUtils.isNotEmpty(list_taskSingleOids) && StringUtils.isNotEmpty(list_taskSingleOids.toString())){					
						 for(int i=0;i<list_taskSingleOids.size();i++){
							// A cell counts only when it is non-empty after spaces are removed.
							if(list_taskSingleOids.get(i) != null && StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString()) 
								&& list_taskSingleOids.get(i).toString().replace(" ", "") != null && StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString().replace(" ", ""))){
							
								String taskSingleOid = list_taskSingleOids.get(i).toString().replace(" ", "");
								if(StringUtils.isNotEmpty(taskSingleOid)){
									flag = true;
									break;
								}
							}
						
						}
					 }
				}

				// Map of taskSingleOid to line built by getJqGridJsonData for this login; it
				// exists only after the line grid has been loaded.
				Map map= this.getBfpActivityContext().get(getLoginNo() + "ProjectPlanTemplateLines_coll")==null?null:(Map)this.getBfpActivityContext().get(getLoginNo() + "ProjectPlanTemplateLines_coll");
				// A file without any task ids while the grid holds lines means full replacement.
				// It is refused when a project plan line already references a live template line
				// through fSrcVoucherLineOid; otherwise all existing lines are removed through
				// removeAllDetail.
				if(!flag && map != null && !map.isEmpty()){ // 导入数据不含任务单oid且已有明细行时，清除原来数据
					// 判断项目计划表是否已经有关联此模板的明细行
					flag=false;
					for(Iterator it=vo.getProjectPlanTemplateLine().iterator();it.hasNext();){
						ProjectPlanTemplateLineVO line=(ProjectPlanTemplateLineVO)it.next();
						// Deleted and null lines are not checked.
						if(line==null||line.getOprStatus()==3)continue;
						String oid=line.getOid();
						// The line oid is placed into the SQL text as a literal.
						List list= this.findBySQL("select foid from TProjectPlanLine where fSrcVoucherLineOid = '"+oid +"'");
						if(list!=null && !list.isEmpty()){
							flag=true;
							break;
						}
					}
					// Any referencing project plan line stops the import with one message; without
					// one, the template's details are dropped before the service adds the rows.
					if(flag)sb.append("已有项目计划关联模板明细行，不可导入，请核实！");
					else
					this.removeAllDetail(vo);
				}else{ // 否则逐行校验导入数据
					// Otherwise each row is validated: repeated task ids, node codes whose length
					// is not a multiple of 4, repeated node codes, and changed node codes of
					// existing lines each add a message to sb.
					for(Iterator it=dataMap.values().iterator();it.hasNext();){
						 Map map_v=(Map)it.next();
						 
						 // Per sheet, maps each taskSingleOid to the index text of the first row
						 // that carried it.
						 Map map_taskSingleOids = new HashMap();
						 List list_taskSingleOids = map_v == null?null:map_v.get("taskSingleOid") == null?null:(List)map_v.get("taskSingleOid");
						 if(CollectionUtils.isNotEmpty(list_taskSingleOids) && StringUtils.isNotEmpty(list_taskSingleOids.toString())){
							List list_index = (List)map_v.get("index");
								
							for(int i=0;i<list_taskSingleOids.size();i++){
								if(list_taskSingleOids.get(i) != null && StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString()) 
									&& list_taskSingleOids.get(i).toString().replace(" ", "") != null && StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString().replace(" ", ""))){
									String taskSingleOid = list_taskSingleOids.get(i).toString().replace(" ", "");
									if(StringUtils.isNotEmpty(taskSingleOid)){
										String index = "";
										// The index column text, with spaces removed, names rows
										// in messages; it stays empty when the column is missing.
										if(CollectionUtils.isNotEmpty(list_index) && StringUtils.isNotEmpty(list_index.get(i).toString())){
											index = (list_index.get(i)==null?"":list_index.get(i).toString().replace(" ", "").trim());
										}
																				
										if(map_taskSingleOids.get(taskSingleOid) == null){
											map_taskSingleOids.put(taskSingleOid, index);
										}else{
											String copyIndex = (String)map_taskSingleOids.get(taskSingleOid);
											// Messages end with * so the page can split them; a
											// repeated task id names both row indexes.
											sb.append("模板中序号(").append(index).append(")行与序号(").append(copyIndex).append(")行为重复行，请核实！*");
										}
									}
								}
							
							}
						 }

						 // Node code checks run only when the sheet has a struid column with
						 // values.
						 if(map_v.get("struid") !=null && StringUtils.isNotEmpty(map_v.get("struid").toString())){
							 Map map_struids = new HashMap();
							 List list_struids = (List)map_v.get("struid");
							 List list_index = (List)map_v.get("index");
							 for(int i=0;i<list_struids.size();i++){
								if(list_struids.get(i) != null && StringUtils.isNotEmpty(list_struids.get(i).toString()) 
									&& list_struids.get(i).toString().replace(" ", "") != null && StringUtils.isNotEmpty(list_struids.get(i).toString().replace(" ", ""))){
									// Task id of the same row i, used to find the existing line.
									String taskSingleOid = list_taskSingleOids.get(i).toString().replace(" ", "");
									String struid = list_struids.get(i).toString().replace(" ", "");
									String index = "";
									if(CollectionUtils.isNotEmpty(list_index) && StringUtils.isNotEmpty(list_index.get(i).toString())){
										index = (list_index.get(i)==null?"":list_index.get(i).toString().replace(" ", "").trim());
									}
										// Each tree level uses four characters, so a code of
										// length 5 such as 11001 is reported.
										if(struid.length()%4 != 0){ 
											sb.append("模板中序号(").append(index).append(")行的节点编码(").append(struid).append(")有问题，请核实！*");
									  								
										}else if(map_struids.get(struid) == null){												
											// The first row for each node code is remembered so
											// later duplicates can be reported against it.
											map_struids.put(struid, index);
										}else{
											String copyIndex = (String)map_struids.get(struid);
											sb.append("模板中序号(").append(index).append(")行与序号(").append(copyIndex).append(")行节点编码重复，请核实！*");												
										}							
								
										// A row matched to an existing line by task id must keep
										// that line's struid; a different code is reported and
										// nothing is changed.
										ProjectPlanTemplateLineVO ptlv_o = map == null ? null : (ProjectPlanTemplateLineVO)map.get(taskSingleOid);
										if(ptlv_o != null && !struid.equals(ptlv_o.getStruid()+"")){
										sb.append("模板中序号(").append(index).append(")行的节点编码(").append(ptlv_o.getStruid()).append(")不允许修改，请核实！*");
										}
									}
								}	
						 }
					}
					
					
				}	
			  
			}
			
			
			// The service is only called when no validation message was collected.
			if(StringUtils.isEmpty(sb.toString())){
				try {
					Map uniqueKeys=new HashMap();
					// uniqueKey lists Entity.property pairs separated by commas; each is split at
					// its last dot and kept only when the property part is a Java identifier.
					// ProjectPlanTemplateLine.taskCode maps ProjectPlanTemplateLine to taskCode.
					if(!StringUtils.isEmpty(this.getParameter("uniqueKey"))){//唯一键判断
						String[] keys = this.getParameter("uniqueKey").split(",");
						for(int i=0;i<keys.length;i++){
							// Entries without a dot are ignored.
							if(keys[i].contains(".")){
								int pos = keys[i].lastIndexOf(".");
								String k = keys[i].substring(0, pos);//实体名
								String v = keys[i].substring(pos+1).trim();//规则
								if(isPropertyName(v)){
									uniqueKeys.put(k,v);
								}
							}
						}
						// alertType is passed to the service under the reserved key _alertType_.
						uniqueKeys.put("_alertType_",this.getParameter("alertType"));
					}
					List paramList=new ArrayList();
					// Detail imports pass the line class and parent header in addition to the data
					// and the keys.
					if(curProperty!=null){
						paramList.add(new ServiceParam(mClass,MClass.class));
						paramList.add(new ServiceParam(dataMap,Map.class));
						paramList.add(new ServiceParam(hdvo,IHdVO.class));
						paramList.add(new ServiceParam(uniqueKeys,Map.class));
					}else{
						paramList.add(new ServiceParam(dataMap,Map.class));
						paramList.add(new ServiceParam(uniqueKeys,Map.class));
					}	
					// The service returns _info, a StringBuffer of messages, plus entries that map
					// class codes to lists of built detail objects.
					Map rs=(Map)this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), servicecode, paramList);
					if(rs!=null&&!rs.isEmpty()){
						// _info is appended to the log and removed, so only class entries remain.
						sb.append((StringBuffer)rs.get("_info")).append("*");
						rs.remove("_info");
						if(hdvo!=null){
							List ps=new ArrayList();
							ps.addAll(rs.keySet());
							// Class codes are handled in ascending order, and codes containing a
							// dot are skipped.
							Collections.sort(ps,new Comparator<String>() {
								@Override
								public int compare(String o1, String o2) {
									return o1.compareTo(o2);
								}
							});
							for(int n = 0;n < ps.size(); n++){
								String classCode = (String) ps.get(n);
								if(!classCode.contains(".")){
									   List question=(List)rs.get(classCode);
										Collection lines=hdvo.getLine(curProperty);
										// index starts at the highest index of any live line; rows
										// that do not replace an existing line take index + 1,
										// index + 2 and so on.
										int index = 0;
										if(lines!=null){
											for(Iterator<IDetailValueObject> it=lines.iterator();it.hasNext();){
												IDetailValueObject line=it.next();
												if(line.getOprStatus()!= 3){
													index = index<line.getIndex()?line.getIndex():index;
												}
											}
										}
										for(int i=0;i<question.size();i++){
											IDetailValueObject detail=(IDetailValueObject) question.get(i);
											// Each imported row is attached to the parent header
											// through its parent property, using OGNL.
											Ognl.setValue("parent", detail, hdvo);
											//唯一性检查
											if(uniqueKeys!=null&&uniqueKeys.get(classCode)!=null){
												// With a unique key for this class, a row whose key
												// value equals that of an existing line takes over
												// that line's oid, and the old line is removed from
												// the collection so the row replaces it.
												String uniqueKey=(String)uniqueKeys.get(classCode);
												Collection c=hdvo.getLine(curProperty);
												if(c==null){c=new LinkedHashSet();hdvo.setLine(curProperty, c);}
												if(c!=null){
													// Key values are read with OGNL using the property
													// name, for example taskCode.
													Object unique=Ognl.getValue(uniqueKey, detail);
													// A row with an empty key value cannot match
													// anything and is appended with the next index.
													if(unique==null||"".equals(unique)){index+=1;	detail.setIndex(index);}
													else
													for(Iterator<IDetailValueObject> it=c.iterator();it.hasNext();){
														IDetailValueObject line=it.next();
														Object unique1=Ognl.getValue(uniqueKey, line);
														// Both values must be non-empty and equal.
														if(unique!=null&&!"".equals(unique)&&unique1!=null&&!"".equals(unique1)&&unique.equals(unique1)){
															detail.setOid(line.getOid());
															// If the existing line is new (oprStatus 1), the row
															// keeps its own status; otherwise the row is set to
															// oprStatus 2 against the stored record.
															if(line.getOprStatus()!=1)detail.setOprStatus((short)2);
															// The matched old line leaves the collection, and
															// the search stops at the first match.
															it.remove();
															break;
														}
														
													}
												}else{index+=1;	detail.setIndex(index);}
											}
											// beforeImportDataFromExcelHD may veto a row; vetoed
											// rows are not added.
											boolean b =beforeImportDataFromExcelHD(hdvo, curProperty, detail);//如果b=false，明细行不导入
											if(b){
												hdvo.addLine(curProperty, detail);
											}
										}
									}
									
								}
								
						}
						// Post-processing of every line of the header, after the rows were added.
						if(hdvo!=null) {
							ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO) this.getValueObject();
							Collection<ProjectPlanTemplateLineVO> col = ptv.getLine("projectPlanTemplateLine");
							// A missing collection is replaced by an empty set, so the loop does
							// nothing and an empty set is stored back at the end.
							if(col==null){col = new HashSet<ProjectPlanTemplateLineVO>();}
							
								for(Iterator<ProjectPlanTemplateLineVO> it = col.iterator(); it.hasNext();){
									ProjectPlanTemplateLineVO ptlv = it.next();	
									
									// Lines created by the import have no oid yet; they get both
									// an oid and a taskSingleOid.
									if(StringUtils.isEmpty(ptlv.getOid())){
										String oid = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo()));
										ptlv.setOid(oid);
										ptlv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
									}
									
										// struid cells may carry spaces from Excel, so they are
										// trimmed.
										if(StringUtils.isNotEmpty(ptlv.getStruid())){
											ptlv.setStruid(ptlv.getStruid().toString().trim());
										}
										// Duration mode 1 keeps days in standardPeroid: a cell
										// such as 15天 is parsed to 15 and the text cleared. Text
										// that is not a number once 天 is removed makes
										// Integer.parseInt throw, and the outer catch turns that
										// into an error log line.
										if(ptlv.getStandardPeroidEmu() == 1){
											String standardPeroid = ptlv.getDurationText();
											if(standardPeroid!=null && !StringUtils.isEmpty(standardPeroid)){
												ptlv.setStandardPeroid(Integer.parseInt(standardPeroid.replace("天", "")));
												
											}
											ptlv.setDurationText(null);
										}else if(ptlv.getStandardPeroidEmu() == 2){
											// Duration mode 2 keeps durationText, except that
											// empty text or 0 is stored as null.
											String standardPeroid = ptlv.getDurationText();
											if(!"".equals(standardPeroid)&&!"0".equals(standardPeroid)){
											ptlv.setDurationText(standardPeroid);
											}else{
											ptlv.setDurationText(null);
											}
										}
										
										// Lines whose addInfo transfer_update is true skip the
										// remaining defaults; the others get parent, feedback
										// flag, formation type, milestone and predecessor rows.
										if(!"true".equals(ptlv.getAddInfo("transfer_update"))){

											// The line is attached to the header being edited.
											ptlv.setParent(ptv);
											// An existing task id is kept.
											if(StringUtils.isEmpty(ptlv.getTaskSingleOid())){ //节点信息oid
												ptlv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
											}
													// Only leaf lines are feedback nodes.
													if(!ptlv.isLeaf()){
														ptlv.setFeedbackNode(false);
													}else{
														ptlv.setFeedbackNode(true);
													}
												
												// 布置方式设为1
												ptlv.setFormationType((short)1);
												// 里程碑取节点的里程碑设置
												if(ptlv.getGroupManagementNode() != null){
													// The milestone flag follows the chosen group
													// management node.
													ptlv.setMilestone(ptlv.getGroupManagementNode().isMilestone());
												}
												// 前置任务信息	
												if(ptlv.getBeforeTaxkCode() != null && !StringUtils.isEmpty(ptlv.getBeforeTaxkCode())){
													Collection<FrontTaskLineVO> coll = ptlv.getFrontTaskLine();
													// Existing predecessor rows are kept, and the parsed
													// ones are added to them.
													if(coll == null || coll.isEmpty()){
														coll = new HashSet<FrontTaskLineVO>();
													}
													String beforeTaxkCode = ptlv.getBeforeTaxkCode();
													 // Upper-casing lets lower-case link types such as
													 // 3fs+2 parse like 3FS+2.
													 beforeTaxkCode=beforeTaxkCode.toUpperCase();
													ptlv.setBeforeTaxkCode(beforeTaxkCode);
													// beforeTaxkCode holds comma-separated entries made
													// of an index, an optional two-letter link type and
													// an optional signed lag, for example 3FS+2,5,4SS-1.
													String[] beforeInfos = beforeTaxkCode.split(",");
													for(int i = 0;i < beforeInfos.length; i++){
														String  planline_indexStr="0", frontTypeStr="",delayTimeStr="0";
														// beforeTypeIndex is the position of the first F or
														// S; 0 means none was found.
														int beforeTypeIndex = 0;
														char[] positions = beforeInfos[i].toCharArray();
														for(int pi =0;pi<positions.length;pi++){
															if((positions[pi] == 'F')||(positions[pi] == 'S')){
																beforeTypeIndex = pi;
																break;
															}
														}
														// No link type: the whole entry is the index, and
														// the link is FS with lag 0, as in 5. An entry that
														// starts with F or S also takes this path.
														if(beforeTypeIndex == 0){
															planline_indexStr = beforeInfos[i];
															frontTypeStr = "FS";
														}else{
															planline_indexStr = beforeInfos[i].substring(0, beforeTypeIndex);
															// For 3FS+2: F is at position 1, so the index text
															// is 3 and the type FS, and the + at position 3
															// makes the lag text 2. For 4SS-1 the lag text keeps
															// its minus sign, -1.
															frontTypeStr = beforeInfos[i].substring(beforeTypeIndex, beforeTypeIndex+2);
															// An entry that ends right after the type keeps lag
															// 0.
															if(beforeTypeIndex+2 ==beforeInfos[i].length()){														
															}else{
																String isj = beforeInfos[i].substring(beforeTypeIndex+2, beforeTypeIndex+3);
																if(isj.equals("+")){
																	delayTimeStr = beforeInfos[i].substring(beforeTypeIndex+3, beforeInfos[i].length());
																}else if(isj.equals("-")){
																	delayTimeStr = beforeInfos[i].substring(beforeTypeIndex+2, beforeInfos[i].length());
																}
															}														
														}
														// Integer.valueOf throws on non-numeric index text,
														// and the outer catch reports it.
														int planline_index = Integer.valueOf(planline_indexStr);
														// The number refers to a line's index value, not its
														// position, and is looked up among all lines of the
														// header.
														ProjectPlanTemplateLineVO planline_vo = getProjectPlanLineValueByIndex(col, planline_index);
														
														if(planline_vo != null){
															short frontType = TaskLinkTypeCon.getType(frontTypeStr);
															int delayTime = Integer.valueOf(delayTimeStr);
															 // Each parsed entry becomes a new predecessor row
															 // pointing at the referenced line, numbered from 1
															 // in entry order.
															 FrontTaskLineVO PlanFrontTaskLine=(FrontTaskLineVO)createNewDetailValueObject(this.getMClass(new FrontTaskLineVO().getMClassCode()));
															 PlanFrontTaskLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));//前置任务行Oid
															 PlanFrontTaskLine.setIndex(i + 1);
															 PlanFrontTaskLine.setPlanTemplateLine(planline_vo);
															 // frontOid repeats the target line's oid.
															 PlanFrontTaskLine.setFrontOid(planline_vo.getOid());//前置任务项目计划行Oid
															 PlanFrontTaskLine.setFrontType(frontType);//前置关系
															 PlanFrontTaskLine.setDelayTime(delayTime);	//  导入模板时，若前置关系时间不填则默认为0
															 coll.add(PlanFrontTaskLine);
														}else{
															 // An index that matches no line is only printed to
															 // standard output and then skipped.
															 System.out.println("null======="+beforeInfos[i]);
														}
													}
													ptlv.setFrontTaskLine(coll);
												}
										}
										col.add(ptlv);
										
									}
								
								// Node codes are renumbered only for a first version (versionNum
								// 10) whose header has oprStatus 1 or 2; later versions keep their
								// codes.
								if((ptv.getOprStatus() == 1 ||ptv.getOprStatus() == 2) && ptv.getVersionNum() == 10){
									// 重新排序
									   List list = new ArrayList();
									   list.addAll(col);
									   // Sorting by struid gives tree order before the
									   // renumbering.
									   CollectionUtils.sort(list, "struid");
									   // 从一级开始循环递归排序
									   List lists = findLineNextLayer(list, "");
									   // Top-level lines are recoded 1100, 1200, 1300 and so on:
									   // adding 36*36 to a four-character base-36 code bumps its
									   // second character, so 1100 + 1296 gives 1200.
									   String currentStruID = "1100"; // 一级从1100开始					
									   for(int i= 0; i < lists.size(); i++){
										   ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)lists.get(i);
										   String struid = line.getStruid();
										   // Children are found by the line's old struid, so
										   // setNextTaskStruid must recode them before the line
										   // itself gets its new code.
										   List nextStruidList = findLineNextLayer(list, struid);
										   if(nextStruidList!=null&&!nextStruidList.isEmpty()){											
											   // 根据当前节点结整体构规则查找下级节点受影响的节点列表，可以根据节点结构规则进行规律修改					   
											   setNextTaskStruid(list,struid,currentStruID);
										   }
										   // The new code is a copy of currentStruID.
										   String newStruid = new StringBuilder().append(currentStruID).toString();
										   line.setStruid(newStruid);
										   currentStruID = updateStruIdValue(currentStruID, 36*36)  ;		   				   					   
								   }
							}
								// The processed collection is stored back on the header.
								ptv.setLine("projectPlanTemplateLine", col);
						}
					}
				} catch (Exception e) {
					// Any exception during the service call or post-processing becomes a message
					// in the error log instead of propagating.
					e.printStackTrace();
					sb.append(e.getMessage());
				}
				
			}
		}else{
			// With no uploaded file, only this message is logged.
			sb.append("上传的文件为空,或者上传的过程中出错！*");
		}		
		
		
		// The page reads errLog, whose messages are separated by *.
		this.addInitData("errLog", sb==null?"":sb.toString());
		if(!StringUtils.isEmpty(this.getParameter("property"))){
	    	String property=this.getParameter("property");
	    	MClass detailMClass=getDetailMClass(property);
	    	if(detailMClass==null)return;
		}
	}

	// True when name is a non-empty Java identifier: taskCode passes, while 1abc and an empty
	// string do not.
	private static boolean isPropertyName(String name){
		if(name==null||name.length()==0||!Character.isJavaIdentifierStart(name.charAt(0))){
			return false;
		}
		for(int i=1;i<name.length();i++){
			if(!Character.isJavaIdentifierPart(name.charAt(i))){
				return false;
			}
		}
		return true;
	}

    /**
     * <p/>
     * <pre>根据父级计划行ID以及WBS 在内存中构建编码</pre>
     *
     * @param struid   eg: parent 1200
     */
    private void setNextTaskStruid(Collection dataList, String struid, String code) {
        //查询 struid 下的子级
        List nextStruidList = findLineNextLayer(dataList, struid);
        // Children of the old parent code, sorted so their new codes keep their old order.
        CollectionUtils.sort(nextStruidList, "struid");
        // Each level restarts at 1100 under the new parent code; children of a parent recoded to
        // 1200 become 12001100, 12001200 and so on.
        String currentStruID = "1100";
        for (int i = 0; i < nextStruidList.size(); i++) {
            ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) nextStruidList.get(i);

            // For example, code 1200 and currentStruID 1100 give 12001100.
            String newStruid = code + currentStruID;
            // Grandchildren are looked up with the child's old code, so the recursion runs before
            // the child's code is overwritten.
            List list = findLineNextLayer(dataList, line.getStruid());
            if (list != null && list.size() > 0) {
                setNextTaskStruid(dataList, line.getStruid(), newStruid);
            }
            line.setStruid(newStruid);
            currentStruID = updateStruIdValue(currentStruID, 36 * 36);
        }
    }

    // Returns the first line whose index equals the given number, deleted lines included; null for
    // an empty collection or when nothing matches.
    public ProjectPlanTemplateLineVO getProjectPlanLineValueByIndex(Collection col, int index) {
        ProjectPlanTemplateLineVO ProjectPlanLine = null;
        if (col != null && !col.isEmpty()) {
            Iterator<ProjectPlanTemplateLineVO> it1 = col.iterator();
            while (it1.hasNext()) {
                ProjectPlanTemplateLineVO ptlv = it1.next();
                if (ptlv.getIndex() == index) {
                    ProjectPlanLine = ptlv;
                    break;
                }
            }
        }
        return ProjectPlanLine;
    }

    // Imports a project file readable by MPXJ. Lines are built from the task tree, a service
    // resolves the text fields of each line, and the resolved lines replace the ones added first.
    // Progress and errors go to errLog.
    public void importProjectFile() throws BfpException {
        //action中设置的 importDataFile 是一个File 类型
        StringBuffer sb = new StringBuffer();//错误日志信息
        // tempsb becomes the final log: the success count first, then the per-task messages from
        // sb.
        StringBuffer tempsb = new StringBuffer();//错误日志信息
        ProjectPlanTemplateVO ppv = (ProjectPlanTemplateVO) this.getValueObject();
        List fileItemList = (List) this.getBfpActivityContext().get("importDataFile");
        if (fileItemList != null && fileItemList.size() > 0) {
            File file = null;
            if (fileItemList != null && fileItemList.size() > 0) {
                // Only the first uploaded file is read.
                file = (File) fileItemList.get(0);
            }
            // POIProject.readFile turns the file path into an MPXJ ProjectFile.
            ProjectFile projectfile = POIProject.readFile(file.getAbsolutePath());

            List projectPlan_list = new ArrayList();
            List mapData_list = new ArrayList();
            // Builds lines into projectPlan_list and, at the same positions, the raw custom-field
            // texts into mapData_list; any message in sb stops the import.
            importProjectData(projectfile, sb, projectPlan_list, mapData_list);//导入数据
            if (sb.length() > 0) {
                addInitData("errLog", sb.toString());
                return;
            }
            List serviceParamList = new ArrayList();
            // Both lists reach the service through the header's addInfo.
            ppv.getAddInfo().put("projectPlan_list", projectPlan_list);
            ppv.getAddInfo().put("mapData_list", mapData_list);
            // The service receives the line class and the header.
            serviceParamList.add(new ServiceParam(getDetailMClass("projectPlanTemplateLine"), MClass.class));
            serviceParamList.add(new ServiceParam(ppv, IBfpValueObject.class));
            // setPropertyValueByDataMapForLine returns the finished lines as a HashSet.
            Collection set = (HashSet) InvokeCtrlService("setPropertyValueByDataMapForLine", serviceParamList);
            if (set != null && !set.isEmpty()) {
                Iterator tempIt = set.iterator();
                int i = 0;
                while (tempIt.hasNext()) {
                    ProjectPlanTemplateLineVO ptlv = (ProjectPlanTemplateLineVO) tempIt.next();
                    if (ppv.getProjectPlanTemplateLine() != null) {
                        // The line added earlier for the same MPXJ task ID is removed so that its
                        // resolved version can take its place.
                        ProjectPlanTemplateLineVO line = getPlanLineByTaskID(ppv, (Integer) ptlv.getAddInfo("taskID"));
                        ppv.getProjectPlanTemplateLine().remove(line);
                    }
                    // The resolved line is attached to this header and given the header's company.
                    ptlv.setParent(ppv);
                    sb.append("导入描述为：" + "'" + ptlv.getTaskCode() + "'" + " 的任务成功!*");
                    ptlv.setCompany(ppv.getCompany());
                    // index is reassigned from 1 in the iteration order of the returned set,
                    // replacing the task ID that genarateLine used as index.
                    ptlv.setIndex(i + 1);
                    // Fresh oids replace the time-based ones from genarateLine.
                    ptlv.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));

                    ptlv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                    ptlv.setOprStatus((short) 1);
                    // The beforeTaxkCode text is rebuilt from the line's predecessor rows and the
                    // indexes of their target lines.
                    ptlv.setBeforeTaxkCode(this.getBeforeTaxkCodeByLine(ptlv));
                    i += 1;
                    // Added to the header as a line.
                    ppv.addLine("projectPlanTemplateLine", ptlv);
                }
            }
            // isImport tells the page that an import ran.
            addInitData("isImport", true);
            Collection lines = ((ProjectPlanTemplateVO) getValueObject()).getLine("projectPlanTemplateLine");
            int size = 0;
            if (lines != null && lines.size() > 0) {
                Iterator it_temp = lines.iterator();
                while (it_temp.hasNext()) {
                    ProjectPlanTemplateLineVO pplv_temp = (ProjectPlanTemplateLineVO) it_temp.next();
                    if (pplv_temp.getOprStatus() != 3) {
                        size++;
                    }
                }
            }
            // Counts the live lines of the header after the import.
            tempsb.append("成功导入" + size + "条记录!*");
            tempsb.append(sb);
            addInitData("errLog", tempsb.length() == 0 ? "" : tempsb.toString());
        } else {
            // This message is passed to errLog, so an empty upload produces a visible log entry.
            sb.append("上传的文件为空,或者上传的过程中出错!*");
            addInitData("errLog", sb.toString());
        }
    }

    /**
     * @Description导入计划并且设置前置任务
     */

    public void importProjectData(ProjectFile projectfile, StringBuffer sb, List projectPlan_list, List mapData_list) {
        // Exceptions from listHierarchy are printed and not added to sb.
        if (projectfile != null) {
            try {
                //从其他系统导入计划
                listHierarchy(projectfile, sb, projectPlan_list, mapData_list);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (BfpException e) {
                e.printStackTrace();
            }
        }
    }

    // Builds lines from the top-level tasks of the file after dropping the header's existing
    // details, then links predecessors once all lines exist.
    public void listHierarchy(ProjectFile file, StringBuffer sb, List projectPlan_list, List mapData_list) throws BfpException, ParseException {
        // 单据VO
        ProjectPlanTemplateVO bvobject = (ProjectPlanTemplateVO) this.getValueObject();
        // removeAllDetail drops new lines and marks saved ones deleted, so the import replaces the
        // whole tree.
        removeAllDetail(bvobject);//先删除原先的数据，在导入
        try {
            int i = 0;
            // Only the direct children of the file are visited here; deeper levels go through the
            // Task overload.
            for (Task task : file.getChildTasks()) {
                ProjectPlanTemplateLineVO ppv = null;
                // A task with ID 0 gets no line of its own; its children are then generated with a
                // null parent line and so become top-level lines.
                if (task.getID() > 0) {
                    ppv = genarateLine(task, bvobject, null, sb, projectPlan_list, mapData_list, i);
                }
                // i is passed to the child level and used only as the oid suffix of generated
                // lines.
                listHierarchy(task, bvobject, ppv, sb, projectPlan_list, mapData_list, i);
                i++;
            }
            // Predecessors are set after the whole tree exists, so every relation can find its
            // target line by task ID.
            setPredecessors(bvobject, file);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure becomes a message in sb, which makes importProjectFile stop before
            // calling the service.
            sb.append("导入出错：").append(ex.getMessage()).append("*");
        }
    }

    // For every task with predecessors, the relations are offered to each line; addPredecessor
    // acts only on the line that carries that task's ID.
    public void setPredecessors(ProjectPlanTemplateVO ppv, ProjectFile file) throws BfpException {
        Collection planLines = ppv.getProjectPlanTemplateLine();
        List<Task> tasks = file.getAllTasks();
        if (tasks != null && tasks.size() > 0) {
            if (planLines != null) {
                for (Task t : tasks) {
                    List<Relation> list = t.getPredecessors();
                    if (list != null && list.size() > 0) {
                        Iterator<ProjectPlanTemplateLineVO> iter = planLines.iterator();
                        while (iter.hasNext()) {
                            ProjectPlanTemplateLineVO pplv = iter.next();
                            // A header with oprStatus 1 takes relations for all lines; with
                            // oprStatus 2, only for tasks that have no live line or whose line is
                            // new.
                            if (ppv.getOprStatus() == 1) {
                                addPredecessor(list, t, pplv, ppv);
                            } else if (ppv.getOprStatus() == 2) {
                                // The live line for this task, if any, decides whether its
                                // relations are added.
                                ProjectPlanTemplateLineVO pplvo = getPlanLineByTaskID(ppv, t.getID());
                                if (pplvo == null) {
                                    addPredecessor(list, t, pplv, ppv);
                                } else if (pplvo.getOprStatus() == 1) {//新增的子视图行
                                    addPredecessor(list, t, pplv, ppv);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void addPredecessor(List<Relation> list, Task t, ProjectPlanTemplateLineVO pplv, ProjectPlanTemplateVO ppv) throws BfpException {
        // taskID is the MPXJ task ID stored in addInfo by genarateLine; equals compares it with
        // the boxed int.
        if (pplv.getAddInfo("taskID") != null && pplv.getAddInfo("taskID").equals(t.getID())) {
            int i = 0;
            // One predecessor row per relation, indexed 1, 2, 3 in relation order.
            for (Relation rela : list) {
                i++;
                Task task = rela.getTargetTask();
                // The relation's target task is mapped to a line through its task ID.
                ProjectPlanTemplateLineVO line = getPlanLineByTaskID(ppv, task.getID());
                FrontTaskLineVO pfvo = createProjectForegroundtask();
                pfvo.setIndex(i);
                // The oid is the current milliseconds followed by i.
                pfvo.setOid(String.valueOf(((new Date()).getTime())) + i);
                pfvo.setPlanTemplateLine(line);
                pfvo.setFrontOid(line.getOid());
                // The link type is the ordinal of the MPXJ RelationType. genarateProjectFile reads
                // 0 to 3 as finish-finish, finish-start, start-finish and start-start, so both
                // directions depend on that enum order.
                pfvo.setFrontType(Integer.valueOf(rela.getType().ordinal()).shortValue());
                // Only lags measured in days are copied; any other unit logs a warning and keeps
                // the row's default delay.
                if (TimeUnit.DAYS == rela.getLag().getUnits()) {
                    pfvo.setDelayTime(NumberUtils.getInt(rela.getLag().getDuration()));
                } else {
                    logger().warn(pplv.getTaskName() + "-->前置任务【" + line.getTaskName() + "】:" + "延隔时间单位必须为Days!");
                }
                pfvo.setParent(pplv);
                pplv.addLine("frontTaskLine", pfvo);
            }
        }
    }

    // Returns the position of the code in FF, FS, SF, SS: SF gives 2 and an unknown code gives -1.
    public short getTaskLinkType(String relationType) {
        Integer type = 1;
        String[] relationTypes = {"FF", "FS", "SF", "SS"};
        type = Arrays.asList(relationTypes).indexOf(relationType);
        return type.shortValue();
    }

    public FrontTaskLineVO createProjectForegroundtask() throws BfpException {
        FrontTaskLineVO pfvo = null;
        // Predecessor rows are created from the nested detail class so that they carry its
        // metadata.
        MClass ppl = this.getDetailMClass("projectPlanTemplateLine.frontTaskLine");
        pfvo = (FrontTaskLineVO) this.createNewDetailValueObject(ppl);
        return pfvo;
    }

    // Finds the first live line whose addInfo taskID equals the MPXJ task ID, or null when there
    // is none.
    public ProjectPlanTemplateLineVO getPlanLineByTaskID(ProjectPlanTemplateVO ppv, int taskID) {
        Collection planLines = ppv.getProjectPlanTemplateLine();
        ProjectPlanTemplateLineVO pplv = null;
        if (planLines != null && !planLines.isEmpty()) {
            Iterator<ProjectPlanTemplateLineVO> iter = planLines.iterator();
            while (iter.hasNext()) {
                ProjectPlanTemplateLineVO pplvo = iter.next();
                // Deleted lines never match.
                if (pplvo.getOprStatus() != 3) {//排除已经删除的值
                    if (pplvo.getAddInfo("taskID") != null && pplvo.getAddInfo("taskID").equals(taskID)) {
                        pplv = pplvo;
                        break;
                    }
                }
            }
        }
        return pplv;
    }

    public void listHierarchy(Task tasks, ProjectPlanTemplateVO projectPlan, ProjectPlanTemplateLineVO projectPlanLine, StringBuffer sb, List projectPlan_list, List mapData_list, int i) throws ParseException, BfpException {
        for (Task task : tasks.getChildTasks()) {
            // With header oprStatus 1, every child task becomes a line, recursively. With
            // oprStatus 2, only tasks without a live line are added, and only their subtrees are
            // walked.
            if (projectPlan.getOprStatus() == 1) {
                ProjectPlanTemplateLineVO ppv = genarateLine(task, projectPlan, projectPlanLine, sb, projectPlan_list, mapData_list, i);
                listHierarchy(task, projectPlan, ppv, sb, projectPlan_list, mapData_list, i);
            } else if (projectPlan.getOprStatus() == 2) {
                if (getPlanLineByTaskID(projectPlan, task.getID()) == null) {//新增的任务
                    ProjectPlanTemplateLineVO ppv = genarateLine(task, projectPlan, projectPlanLine, sb, projectPlan_list, mapData_list, i);
                    listHierarchy(task, projectPlan, ppv, sb, projectPlan_list, mapData_list, i);
                }
            }
            // i counts siblings but is used only as the oid suffix.
            i++;
        }
    }

    /**
     * 按WBS编码排序，每一级编码左补零后逐级比较
     *
     * @param taskList
     * @return
     */
    protected List sortBTaskWBS(List taskList) {
        if (taskList == null) {
            return taskList;
        }
        Collections.sort(taskList, new Comparator() {
            public int compare(Object o1, Object o2) {
                Task task1 = (Task) o1;
                Task task2 = (Task) o2;
                // Each WBS part is left-padded to 30 characters before comparing, so numeric order
                // holds: 1.9 sorts before 1.10.
                String[] wbs1 = task1.getWBS().split("\\.");
                String s1 = "";
                for (int i = 0; i < wbs1.length; i++) {
                    s1 += StringUtils.prefix(wbs1[i], 30, "0");
                }
                String[] wbs2 = task2.getWBS().split("\\.");
                String s2 = "";
                for (int i = 0; i < wbs2.length; i++) {
                    s2 += StringUtils.prefix(wbs2[i], 30, "0");
                }
                return s1.compareTo(s2);
            }
        });
        return taskList;
    }

    /**
     * @Description 与HD单据封装结构相同
     */
    public void removeAllDetail(IBfpValueObject valueobject) {
        // Each entry of getAllDetail is one detail collection of the header.
        Map lines = ((IHdVO) valueobject).getAllDetail();
        if (lines != null) {
            Iterator it = lines.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Collection line = (Collection) entry.getValue();
                // Empty collections are skipped.
                if (line == null || line.isEmpty()) {
                    continue;
                }
                Iterator iter = line.iterator();
                while (iter.hasNext()) {
                    IDetailValueObject valueObject = (IDetailValueObject) iter.next();
                    // New rows (oprStatus 1) have no stored record and are removed outright; other
                    // rows are kept and marked deleted together with all their nested rows.
                    if (valueObject.getOprStatus() == 1) {
                        iter.remove();
                    } else {
                        this.deleteOprStatus(valueObject);//递归设置
                    }
                }
            }
        }
    }

    /**
     * @return void
     * @Description 递归设置所有明细操作状态为Delete
     */
    public void deleteOprStatus(IDetailValueObject valueObject) {
        // Marks this row deleted, then applies the same rule to each nested collection: new rows
        // are removed, other rows are marked recursively.
        valueObject.setOprStatus((short) 3);
        // Nested collections of this row, by property code.
        Map lines = valueObject.getLines();
        if (lines == null || lines.isEmpty()) {
            return;
        }
        Iterator it = lines.keySet().iterator();
        while (it.hasNext()) {
            String linePropertyCode = (String) it.next();
            Collection detail = valueObject.getLine(linePropertyCode);
            if (detail == null || detail.isEmpty()) {
                continue;
            }
            Iterator iter = detail.iterator();
            while (iter.hasNext()) {//递归调用
                IDetailValueObject detailVO = (IDetailValueObject) iter.next();
                if (detailVO.getOprStatus() == 1) {
                    iter.remove();
                } else {
                    this.deleteOprStatus(detailVO);
                }
            }
        }
    }

    // Turns one MPXJ task into a line under projectPlanLine (null for the top level), adds it to
    // the header, and records the line and its raw custom-field texts in the two lists at the same
    // position.
    public ProjectPlanTemplateLineVO genarateLine(Task task, ProjectPlanTemplateVO ppvo, ProjectPlanTemplateLineVO projectPlanLine, StringBuffer sb, List projectPlan_list, List mapData_list, int oid_index) throws BfpException, ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 获取前台设置的专业计划类型
        String projectPlanType = null;

        ProjectPlanTemplateLineVO ppv = new ProjectPlanTemplateLineVO();
        // Uses the line class from the header's metadata.
        ppv.setMClass(this.getDetailMClass("projectPlanTemplateLine"));
        // 对象ID,用当前时间加序号生成
        ppv.setOid(String.valueOf(((new Date()).getTime())) + oid_index);
        int maxId = 1;

        // Both index and addInfo taskID take the MPXJ task ID; importProjectFile later renumbers
        // the index.
        ppv.setIndex(task.getID());
        ppv.setAddInfo("taskID", task.getID());
        ppv.setMilestone(task.getMilestone());// 里程碑
        // Code and node id are computed before this line joins the header, so genWBScode and
        // genStruID see only the siblings generated earlier; after 2.1 and 2.2, the next child of
        // 2 gets 2.3.
        ppv.setTaskCode(genWBScode(projectPlanLine));
        ppv.setStruid(genStruID(projectPlanLine));

        ppv.setTaskCode(ppv.getTaskCode());
        ppv.setTaskName(task.getName());
        // 是否关键路径
        ppv.setKeyPath(task.getCritical());
        // A task with child tasks becomes a non-leaf line.
        if (task.getChildTasks() != null && task.getChildTasks().size() > 0) {
            ppv.setLeaf(false);
        } else {
            ppv.setLeaf(true);
        }
        // 自动排程
        TaskMode tm = task.getTaskMode();
        // autoPlan is true for every mode except manually scheduled.
        ppv.setAutoPlan(tm != TaskMode.MANUALLY_SCHEDULED);
        // Blank or whitespace-only duration text, Unicode spaces included, means mode 1: a number
        // of days taken from the task's duration.
        if (StringUtils.isEmpty(task.getDurationText()) || StringUtils.test(task.getDurationText(), "^[\\s\\p{Zs}]+$")) {
            ppv.setStandardPeroidEmu((short) 1);
            // Only a null text uses the duration fields, and a whitespace-only text gives 0 days.
            // Automatic tasks read getDuration, manual ones getManualDuration, others get 0; the
            // int cast drops the fraction, so 2.5 days becomes 2.
            if (task.getDurationText() == null) {
                if (tm == TaskMode.AUTO_SCHEDULED) {//自动排程
                    if (task.getDuration() != null) {
                        ppv.setStandardPeroid((int) task.getDuration().getDuration());
                    }
                } else if (tm == TaskMode.MANUALLY_SCHEDULED) {//人工排程
                    if (task.getManualDuration() != null) {
                        ppv.setStandardPeroid((int) task.getManualDuration().getDuration());
                    }
                } else {
                    ppv.setStandardPeroid(0);
                }
            } else {
                ppv.setStandardPeroid(0);
            }
        } else {
            // Non-blank text means mode 2: durationText keeps only what ^\d+ matches at its start.
            ppv.setStandardPeroidEmu((short) 2);
            String text = StringUtils.fetchString(task.getDurationText(), "^\\d+");
            ppv.setDurationText(text);
        }


        // Custom fields are read by alias, the same aliases genarateProjectFile writes, so an
        // exported file can be imported again; a missing field becomes an empty string.
        projectPlanType = (task.getFieldByAlias("任务分类") == null ? "" : task.getFieldByAlias("任务分类")).toString();
        // 获取管控级别的设置
        String controlLevel = (task.getFieldByAlias("管控级别") == null ? "" : task.getFieldByAlias("管控级别")).toString();
        // 获取责任人的设置
        String responsePeople = (task.getFieldByAlias("责任人") == null ? "" : task.getFieldByAlias("责任人")).toString();
        // 获取责任部门的设置
        String responseDepart = (task.getFieldByAlias("责任部门") == null ? "" : task.getFieldByAlias("责任部门")).toString();
        //检查人
        String checkPerson = (task.getFieldByAlias("检查人") == null ? "" : task.getFieldByAlias("检查人")).toString();
        //设置检查部门；配合部门
        String coorDepart = (task.getFieldByAlias("配合部门") == null ? "" : task.getFieldByAlias("配合部门")).toString();
        //集团管控节点
        String groupManagementNode = (task.getFieldByAlias("集团管控节点") == null ? "" : task.getFieldByAlias("集团管控节点")).toString();
        //工作标准
        String workStandard = (task.getFieldByAlias("工作标准") == null ? "" : task.getFieldByAlias("工作标准")).toString();
        //反馈节点
        String backFeed = (task.getFieldByAlias("反馈节点") == null ? "" : task.getFieldByAlias("反馈节点")).toString();
        //关键节点
        String keyNode = (task.getFieldByAlias("关键节点") == null ? "" : task.getFieldByAlias("关键节点")).toString();
        //描述
        String remark = task.getNotes();
        // Raw texts for the service to resolve into referenced objects, keyed by line property
        // name.
        Map data_map = new HashMap();
        data_map.put("specializedPlanType", projectPlanType);
        data_map.put("controlLevel", controlLevel);
        data_map.put("responsePeople", responsePeople);
        data_map.put("responseDepart", responseDepart);
        data_map.put("checkPerson", checkPerson);
        data_map.put("checkDepart", coorDepart);
        data_map.put("feedbackNode", backFeed);
        data_map.put("groupManagementNode", groupManagementNode);
        data_map.put("keyNode", keyNode);
        data_map.put("remark", remark);
        // The work standard is set directly; the other texts go through the service.
        ppv.setWorkStandard(workStandard);
        // The line is a new row.
        ppv.setOprStatus((short) 1);
        try {
            ppv.setParent(ppvo);
            // The parent is set directly and again through commons BeanUtils; reflection failures
            // are only printed.
            BeanUtils.setProperty(ppv, "parent", ppvo);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Line and data map are added at the same position of their lists.
        projectPlan_list.add(ppv);
        mapData_list.add(data_map);
        // Added last, after its code and node id were computed.
        ppvo.addLine("projectPlanTemplateLine", ppv);
        return ppv;
    }
	// Builds the candidate list for the predecessor prompt of the current line: live leaf lines of
	// the same master/special kind as masterORspecialStr, other than the line itself and its
	// direct parent, optionally filtered by keyword. The list is sorted by struid and stored
	// together with the table titles of the chosen query scheme.
	public void prompListPage() throws BfpException {
		List schemeList = getQuerySchemeList();
		MQueryScheme Schememe =null;
		// The scheme whose code equals schemeCode supplies the table titles; it stays null when
		// none matches.
		for(int i=0;schemeList!=null&&i<schemeList.size();i++){
			MQueryScheme queryScheme = (MQueryScheme)schemeList.get(i);
			if(queryScheme!=null&&queryScheme.getCode().equals(this.getParameter("schemeCode"))){
				Schememe =queryScheme;
				break;
			}
		}	
		ProjectPlanTemplateLineVO pplv = (ProjectPlanTemplateLineVO) getDetailValueObject();
		ProjectPlanTemplateVO projectPlan = (ProjectPlanTemplateVO) getValueObject();
		Collection projectPlanList = projectPlan.getProjectPlanTemplateLine();
		// masterORspecialStr defaults to 0.
		short masterORspecial = this.getParameter("masterORspecialStr")==null?0:Short.valueOf(this.getParameter("masterORspecialStr").toString()); 
		pplv.getStandardPeroidEmu();
		String keyword = getParameter("keyword");
        keyword =keyword!=null?keyword.trim():keyword;
        // struid without its last four characters is the direct parent's code: 12001100 gives
        // 1200, and a top-level line gives an empty string, which excludes nothing.
        String struid = pplv.getStruid();
        List list = new ArrayList();
		if (projectPlanList!=null){
			for(Iterator it = projectPlanList.iterator();it.hasNext();){
				ProjectPlanTemplateLineVO ppv = (ProjectPlanTemplateLineVO) it.next();
				// With a keyword, the line must contain it in its task name, task code, control
				// level name or responsible department name.
				if(StringUtils.isNotEmpty(keyword)){
					String controlLevel = "";
					// Control level -1 gives no name to match.
					if(ppv.getControlLevel()!=-1){
						controlLevel = ControlLevelCon.getName(ppv.getControlLevel());
					}
					String dept="";
					if(ppv.getResponseDepart()!=null){
						dept = ppv.getResponseDepart().getName();
					}
					if ((ppv.getTaskName()!=null&&ppv.getTaskCode()!=null&&(ppv.getTaskName().contains(keyword)||ppv.getTaskCode().contains(keyword)||controlLevel.contains(keyword)||dept.contains(keyword)))&&ppv!=null && !pplv.getOid().equals(ppv.getOid()) && ppv.getOprStatus()!=3&& ppv.isLeaf()&&masterORspecial==ppv.getMasterORspecial()
							&&(StringUtils.isEmpty(struid.substring(0,struid.length()-4))||StringUtils.isNotEmpty(struid.substring(0,struid.length()-4))&&!ppv.getStruid().equals(struid.substring(0,struid.length()-4)))
							) {
						list.add(ppv);
					}
				}else{
					// Same filter without the keyword test.
					if (ppv!=null && !pplv.getOid().equals(ppv.getOid()) && ppv.getOprStatus()!=3&& ppv.isLeaf()&&masterORspecial==ppv.getMasterORspecial()
							&&(StringUtils.isEmpty(struid.substring(0,struid.length()-4))||StringUtils.isNotEmpty(struid.substring(0,struid.length()-4))&&!ppv.getStruid().equals(struid.substring(0,struid.length()-4)))
							) {
						list.add(ppv);
					}
				}
				
			}
		}
		if(list!=null)
		{
			// Sorted in place by struid.
			list =sortTreeDatas(list);
		}
		
		// tempValueObjectList and tempTableTitle feed the prompt page.
		getBfpActivityContext().put("tempValueObjectList", list);
		
		getBfpActivityContext().put("tempTableTitle", getTableTitle(Schememe));
	}
	public void prompListJsonPage() {

	}
	public void getZTreeNodes() throws BfpException{
		// Writes the tree of lines to the response as zTree JSON, with charset gbk.
		JSONArray nodes = getZTreeNodes(getParameter("textName"));
		try {
			// As an Ajax event, the response body is written here.
			setAjaxEvent(true);
			if (nodes != null) {
				getResponse().setContentType("text/json;charset=gbk");
				getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public JSONArray getZTreeNodes(String textName)throws BfpException {
		ProjectPlanTemplateVO projectPlan = (ProjectPlanTemplateVO) getValueObject();
		Collection coll=projectPlan.getProjectPlanTemplateLine();
		JSONArray allProjectNodes =new  JSONArray();
		if(coll!=null){
			List list = new ArrayList(coll);
			// Sorted by struid before the recursion, so siblings come out in tree order.
			CollectionUtils.sort(list, "struid");
			recursivePlanTemplate(allProjectNodes,null,list,"");
		}
		return allProjectNodes;
	}
	
	//遍历pion结构
	public void recursivePlanTemplate(JSONArray allProjectNodes,ProjectPlanTemplateLineVO templateLine,Collection coll,String query){
		// Direct children of templateLine, or the top-level lines when it is null.
		List list = null;
		if(templateLine==null){
			list = findLineNextLayer(coll,"");
		}else{
			list = findLineNextLayer(coll, templateLine.getStruid());
		}
		for (Iterator it=list.iterator();it.hasNext();) {
			ProjectPlanTemplateLineVO line=(ProjectPlanTemplateLineVO)it.next();
			JSONObject node =new JSONObject();
			// Node fields: id and oid hold the line oid, pId the parent oid or null, name the task
			// name.
			node.put("id", line.getOid());
			node.put("oid", line.getOid());
			node.put("name", line.getTaskName());
			if(templateLine==null){
				node.put("pId",null );
			}else{
				node.put("pId", templateLine.getOid());
			}
			List list1 = findLineNextLayer(coll,line.getStruid());
			// A line with children is flagged open, and its subtree is added before the line's own
			// node, so descendants come before their ancestor in the array.
			if(list1==null||list1.size()==0){
				node.put("isParent", false);
			}else{
				node.put("isParent", true);
				node.put("open", true);
				recursivePlanTemplate(allProjectNodes,line,coll,"");
			}
			allProjectNodes.add(node);
		}
	}
	
	public void recursionDownTask(List list,String struid){}
	private boolean isParent(ProjectPlanTemplateLineVO parent ,ProjectPlanTemplateLineVO leaf){
		boolean isP = false;
		// True when leaf's struid is exactly one level (four characters) longer and starts with
		// parent's: 1200 and 12001100 give true, 1200 and 120011001300 give false.
		if(parent.getStruid().length()+4==leaf.getStruid().length()&&leaf.getStruid().substring(0,parent.getStruid().length()).equals(parent.getStruid())){
			isP = true;
		}
		return isP;
	}
	
	// Asks the service for the query schemes of class ProjectPlanTemplateLine for this login;
	// returns null instead of an empty list.
	public List getQuerySchemeList() throws BfpException{
		List querySchemeList = new ArrayList();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParamType(String.class);
		param.setParam("ProjectPlanTemplateLine");
		paramList.add(param);
		MValueObject[] mValueObjects = (MValueObject[]) getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "getQuerySchemeByMClassCode", paramList);
		for(int i = 0; mValueObjects!=null&& i<mValueObjects.length;i++){
			querySchemeList.add(mValueObjects[i]);
		}
		querySchemeList = querySchemeList.size()==0?null:querySchemeList;
		
		return querySchemeList;
	}
	
	// Fills the header fields for the chart page, falling back to the current value object, which
	// is then registered as the operated object, when none is loaded.
	public void showGT() {
		  ProjectPlanTemplateVO projectplan  = null;
		projectplan = (ProjectPlanTemplateVO) getValueObject();
        
		if( projectplan == null){
			try {
				projectplan = (ProjectPlanTemplateVO) getCurrentValueObject();
				enrollOprValueObject(projectplan);
				addInitData("oprValueObject", projectplan);
			} catch (BfpException e) {
				e.printStackTrace();
			}

		}
        // Company and gestor names are read directly from the header.
        if(projectplan!=null){
            addInitData("company", projectplan.getCompany().getName());
            addInitData("planname", projectplan.getName());
            addInitData("person", projectplan.getGestor().getName());
            addInitData("handtime", projectplan.getVoucherDate());
        }
	}
	
	// Always loads the current value object and registers it, then fills the same header fields as
	// showGT.
	public void titleShow() {
		  try {
			  ProjectPlanTemplateVO projectplan  = (ProjectPlanTemplateVO)getCurrentValueObject();
	        enrollOprValueObject(projectplan);
	        addInitData("oprValueObject", projectplan);
	        if(projectplan!=null){
	            addInitData("company", projectplan.getCompany().getName());
	            addInitData("planname", projectplan.getName());
	            addInitData("person", projectplan.getGestor().getName());
	            addInitData("handtime", projectplan.getVoucherDate());
	        }
    } catch (BfpException e) {
            e.printStackTrace();
          }
	}
	
	// Writes the header's lines to the response as MPXJ project JSON, in struid order; the project
	// is named after the header name field or, when that is empty, after the activity name.
	public void queryPlan() throws BfpException, IOException{
		// The name as currently entered in the form.
		String name = (String) findValue("model.oprValueObject.name");
		name = StringUtils.isEmpty(name) ? getMActivity().getName() : name;
		ProjectPlanTemplateVO projectplan  = null;
		projectplan = (ProjectPlanTemplateVO) getValueObject();
		List<ProjectPlanTemplateLineVO> lines = null;
		if(projectplan!=null&&projectplan.getProjectPlanTemplateLine()!=null){
			lines = new ArrayList<ProjectPlanTemplateLineVO>(projectplan.getProjectPlanTemplateLine());
			CollectionUtils.sort(lines,"struid");
		}
		// A header without lines gives a project with no tasks.
		ProjectFile projectFile =  genarateProjectFile(name,lines);
		HttpServletResponse rep = getResponse();
		// The response is encoded as UTF-8.
		rep.setCharacterEncoding("utf-8");
		rep.getWriter().println(POIProject.toJSON(projectFile));
	}

	public void getGraphQueryConds()throws BfpException{
		// Tells the chart page which filters it can offer; ControlLevel carries the enumeration
		// returned by findEnumByCode.
		Map m = new HashMap();
		m.put("Critical", true);
		m.put("Milestone", true);
		m.put("ControlLevel", findEnumByCode("ControlLevel"));
		m.put("dutyDept", true);
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(Jacksons.toJson(m));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected Map findEnumByCode(String enumCode) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);
		// Returns whatever map the findEnumByCode service gives.
		Map map = (Map) this.InvokeCtrlService("findEnumByCode", paramList);
		return map;
	}
	// Builds an in-memory MPXJ ProjectFile: a seven-day calendar, eleven custom text fields with
	// the aliases that genarateLine reads, one task per line in tree order, and then the
	// predecessor links.
	private ProjectFile genarateProjectFile(String name,List lines) throws BfpException{
		ProjectFile pf = new ProjectFile();
		pf.getProjectProperties().setName(name);
		//生成日历
		ProjectCalendar pc = pf.addDefaultBaseCalendar();
		// The calendar gets unique ID 1 and the name 7天.
		pc.setUniqueID(1);
		pc.setName("7天");
		// All seven days are made working days with the default morning and afternoon hours.
		Day[] days = new Day[]{Day.SUNDAY,Day.MONDAY,Day.TUESDAY,Day.WEDNESDAY,Day.THURSDAY,Day.FRIDAY,Day.SATURDAY};
		for(int i=0;i<days.length;i++){
			pc.setWorkingDay(days[i], true);
			ProjectCalendarHours h1 = pc.addCalendarHours(days[i]);
			h1.addRange(ProjectCalendar.DEFAULT_WORKING_MORNING);
			h1.addRange(ProjectCalendar.DEFAULT_WORKING_AFTERNOON);
		}
		//生成自定义字段
		pf.getCustomFields().getCustomField(TaskField.TEXT1).setAlias("OID");
		// TEXT1 to TEXT11 get aliases so that setFieldByAlias can address them in genarateTask.
		pf.getCustomFields().getCustomField(TaskField.TEXT2).setAlias("任务分类");
		pf.getCustomFields().getCustomField(TaskField.TEXT3).setAlias("管控级别");
		pf.getCustomFields().getCustomField(TaskField.TEXT4).setAlias("责任人");
		pf.getCustomFields().getCustomField(TaskField.TEXT5).setAlias("责任部门");
		pf.getCustomFields().getCustomField(TaskField.TEXT6).setAlias("检查人");
		pf.getCustomFields().getCustomField(TaskField.TEXT7).setAlias("配合部门");
		pf.getCustomFields().getCustomField(TaskField.TEXT8).setAlias("反馈节点");
		pf.getCustomFields().getCustomField(TaskField.TEXT9).setAlias("集团管控节点");
		pf.getCustomFields().getCustomField(TaskField.TEXT10).setAlias("工作标准");
		pf.getCustomFields().getCustomField(TaskField.TEXT11).setAlias("关键节点");
		// Task IDs restart at 1 for every export.
		iid = 0;
		if(lines!=null){
			List children = findLineNextLayer(lines,"");
			for(Iterator it = children.iterator();it.hasNext();){
				ProjectPlanTemplateLineVO l = (ProjectPlanTemplateLineVO) it.next();
				// Tasks are generated from each top-level line downwards, and each line gets its
				// Task in addInfo under the key task.
				genarateTask(pf,l,lines);
			}
			// A link needs both tasks to exist, so links are made only after the whole tree is
			// generated.
			for(Iterator it = lines.iterator();it.hasNext();){
				ProjectPlanTemplateLineVO l = (ProjectPlanTemplateLineVO) it.next();
				Collection fronts = l.getLine("frontTaskLine");
				Task task = (Task) l.getAddInfo("task");
				// Only lines that received a Task and have predecessor rows are linked.
				if(fronts!=null&&fronts.size()>0&&task!=null){
					for(Iterator it1 = fronts.iterator();it1.hasNext();){
						FrontTaskLineVO front = (FrontTaskLineVO) it1.next();
						ProjectPlanTemplateLineVO frontTa = front.getPlanTemplateLine();
						// Rows without a target line are skipped.
						if(frontTa==null){
							continue;
						}
						// The predecessor's line is looked up by oid among the exported lines; a
						// predecessor outside this list is skipped.
						ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) CollectionUtils.fetchFirst(lines,"'"+frontTa.getOid()+"'.equals(oid)");
						Task target = line==null?null:(Task) line.getAddInfo("task");
						if(target!=null){
							// The delay becomes a lag in days.
							Duration dur = Duration.getInstance(front.getDelayTime(), TimeUnit.DAYS);
							RelationType rt = RelationType.FINISH_START;
							// Link codes 0 to 3 map to FF, FS, SF and SS; any other code keeps the
							// FINISH_START default.
							switch (front.getFrontType()) {
							case 0:
								rt = RelationType.FINISH_FINISH;
								break;
							case 1:
									rt = RelationType.FINISH_START;
								break;
							case 2:
									rt=RelationType.START_FINISH;
								break;
							case 3:
								rt = RelationType.START_START;
								break;

							default:
								break;
							}
							// Adds the predecessor link from target to this task with the computed
							// type and lag.
							task.addPredecessor(target, rt,dur);
						}
					}
				}
			}
			// The temporary Task references are removed from every line's addInfo.
			for(Iterator it = lines.iterator();it.hasNext();){
				ProjectPlanTemplateLineVO l = (ProjectPlanTemplateLineVO) it.next();
				l.getAddInfo().remove("task");
			}
			return pf;
		}

		return pf;
	}

	// Adds a task for a line, numbered ++iid, then one for each child recursively before setting
	// the line's own fields, so a parent's ID is lower than those of all its descendants.
	private Task genarateTask(ProjectFile pf,ProjectPlanTemplateLineVO line,List lines)throws BfpException{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Task task;
		task = pf.addTask();
		ProjectCalendar pc = pf.getDefaultCalendar();
		task.setID(++iid);
		// The unique ID equals the ID.
		task.setUniqueID(task.getID());
		task.setMilestone(line.isMilestone());
		task.setCritical(line.isKeyPath());
		task.setName(line.getTaskName());
		task.setFieldByAlias("OID", line.getOid());
		// The Task stays in addInfo until genarateProjectFile has linked the predecessors.
		line.setAddInfo("task", task);
		task.setCalendar(pc);
		// Outline level is one per four struid characters: 1200 is level 1, 12001100 level 2.
		int outlinelevel = line.getStruid().length()/4;
		task.setOutlineLevel(outlinelevel);
		// Children of this line in the order of lines, which is struid order when called from
		// queryPlan.
		List children = findLineNextLayer(lines, line.getStruid());
		for(Iterator it = children.iterator();it.hasNext();){
			ProjectPlanTemplateLineVO l = (ProjectPlanTemplateLineVO) it.next();
			Task child = genarateTask(pf,l,lines);
			task.addChildTask(child);
		}
		// Tasks are written as manually scheduled with a duration of standardPeroid days.
		task.setTaskMode(TaskMode.MANUALLY_SCHEDULED);
		Duration dur = Duration.getInstance(line.getStandardPeroid(), TimeUnit.DAYS);
		task.setDuration(dur);
		task.setWBS(line.getTaskCode());
		if(line.getSpecializedPlanType()!=null){
			task.setFieldByAlias("任务分类", line.getSpecializedPlanType().getName());
		}
		// Only a non-empty control level name is written.
		String cl = ControlLevelCon.getName(line.getControlLevel());
		if(!StringUtils.isEmpty(cl)){
			task.setFieldByAlias("管控级别", cl);
		}
		if(line.getResponsePeople()!=null&&line.getResponsePeople().size()>0){
			
			// Multi-valued people and departments are written as the name list built by
			// CollectionUtils.toString.
			task.setFieldByAlias("责任人", CollectionUtils.toString(line.getResponsePeople(),"name"));
		}
		if(line.getResponseDepart()!=null){
			task.setFieldByAlias("责任部门", line.getResponseDepart().getName());
		}
		if(line.getCheckPerson()!=null&&line.getCheckPerson().size()>0){
			task.setFieldByAlias("检查人", CollectionUtils.toString(line.getCheckPerson(),"name"));
		}
		if(line.getCheckDepart()!=null&&line.getCheckDepart().size()>0){
			task.setFieldByAlias("配合部门", CollectionUtils.toString(line.getCheckDepart(),"name"));
		}
		if(line.getGroupManagementNode()!=null){
			task.setFieldByAlias("集团管控节点", line.getGroupManagementNode().getName());
		}
		if(!StringUtils.isEmpty(line.getWorkStandard())){
			task.setFieldByAlias("工作标准", line.getWorkStandard());
		}
		// Booleans are written as the text 是 or 否.
		task.setFieldByAlias("反馈节点", line.isFeedbackNode()?"是":"否");
		task.setFieldByAlias("关键节点", line.isKeyNode()?"是":"否");
		return task;
	}
	// Copies the header for a new document. After the base copy, the header, every line and every
	// predecessor row get new oids, and predecessor rows are pointed at the copied lines with the
	// same task code.
	@Override
	public void copy() throws BfpException{
		super.copy();
		ProjectPlanTemplateVO copyPlan = (ProjectPlanTemplateVO) getValueObject();
		// The header gets a new oid.
		copyPlan.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		addInitData("oprValueObject", copyPlan);//设置vo
		enrollOprValueObject(copyPlan);//注册vo
		// The current user becomes gestor, and the company field gets its component status set.
		copyPlan.setGestor(getUser().getStaff());
		enrollComponentStatus("model.oprValueObject.company", true, true);
		addInitData("copy", true);
		copyPlan.setCreateTime(new Timestamp(System.currentTimeMillis()));
		Collection coll=copyPlan.getProjectPlanTemplateLine();
		// Same two-pass remapping as in planAdjust: the map must be complete before predecessor
		// rows can be pointed at copied lines.
		Map<String, ProjectPlanTemplateLineVO> targetTaskMap = new HashMap<String, ProjectPlanTemplateLineVO>();
		if(coll!=null&&coll.size()>0){
			for (Iterator it = coll.iterator(); it.hasNext();) {
				ProjectPlanTemplateLineVO planLine = (ProjectPlanTemplateLineVO) it.next();
				planLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				planLine.setOprStatus((short) 1);
				planLine.setParent(copyPlan);
				// With repeated task codes, the last line put wins.
				targetTaskMap.put(planLine.getTaskCode(), planLine);
				if(planLine.getFrontTaskLine()!=null){
					for(Iterator is = planLine.getFrontTaskLine().iterator();is.hasNext();){
						FrontTaskLineVO fr  =(FrontTaskLineVO) is.next();
						// Predecessor rows get new oids in the first pass; their targets are fixed
						// in the second.
						fr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					}
				}
			}
			for (Iterator newIt = coll.iterator(); newIt.hasNext();) {
				ProjectPlanTemplateLineVO planLine = (ProjectPlanTemplateLineVO) newIt.next();
				if(planLine.getFrontTaskLine()!=null&&!planLine.getFrontTaskLine().isEmpty()){
					for(Iterator is = planLine.getFrontTaskLine().iterator();is.hasNext();){
						FrontTaskLineVO frt = (FrontTaskLineVO) is.next();
						// Rows whose target taskCode is not in the map keep their old target.
						if(frt.getPlanTemplateLine()!=null&&targetTaskMap.get(frt.getPlanTemplateLine().getTaskCode())!=null){
							frt.setPlanTemplateLine(targetTaskMap.get(frt.getPlanTemplateLine().getTaskCode()));
						}
					}
				}
			}
		}
	}
	
	/**
	 * 设置列表右键菜单
	 */
	public void getListShowMenuName() {
		// Only the export action gets a menu on the read-only page.
		List list = getMActivity().getMActivityActionList();
		for (Iterator it = list.iterator(); it.hasNext();) {
			MActivityAction mActivityAction = (MActivityAction) it.next();
			String code = mActivityAction.getMAction().getCode();
			if("projectPlanTemplateLine_export".equals(code)){
				addInitData(code + "MenuList", "true");
				addInitData(code + "ListWidth", "100");
				List menus = new ArrayList();
				menus.add(new Node("1", "Excel导出"));
				addInitData(code + "Lists", menus);
			}
		}
	}

	// Display-only predecessor row for the showInformationDetail grid, adding the predecessor's
	// task name and a text label for the link type.
	private class FrontTaskLineDeVO extends FrontTaskLineVO {
		/**
		 * Column names used by getfrontTaskLineTitle.
		 */
		public static final String FRONTTASKNAME = "frontTaskName";

		private String frontTaskName;

		public String getFrontTaskName() {
			return frontTaskName;
		}

		public void setFrontTaskName(String frontTaskName) {
			this.frontTaskName = frontTaskName;
		}

		public static final String FRONTT = "frontT";

		private String frontT;

		/**
		 * The text is derived from frontType on every call: 0 gives 完成-完成, 1 完成-开始, 2 开始-完成, 3
		 * 开始-开始, and anything else an empty string; the frontT field is not read.
		 */
		public String getFrontT() {
			short num = super.getFrontType();
			if (num == 0) {
				return "完成-完成";
			} else if (num == 1) {
				return "完成-开始";
			} else if (num == 2) {
				return "开始-完成";
			} else if (num == 3) {
				return "开始-开始";
			}
			return "";
		}

		public void setFrontT(String frontT) {

			this.frontT = frontT;
		}
	}

	/**
	 * 该方法主要用于明细确定时数据处理的方法。
	 * @throws BfpException
	 */
	public void showInformationDetail() throws BfpException {
		// Clears the activity entry in the context before the page is built.
		getBfpActivityContext().put("activity", null);
		// 获取明细
		ProjectPlanTemplateLineVO newVo = (ProjectPlanTemplateLineVO) getCurrentDetailValueObject();

		ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO) getValueObject();
		// All lines of the header are searched to name each predecessor.
		Collection plat = vo.getProjectPlanTemplateLine();

		// 明细数据处理
		List title = getfrontTaskLineTitle();
		// lineDe is passed to HwtBeanCopier as the target and replaced by the returned object each
		// round; that returned object is what goes into the list.
		FrontTaskLineDeVO lineDe = new FrontTaskLineDeVO();
		List listD = new ArrayList();
		try {
			// Each predecessor row of the current line becomes one grid row.
			Collection coll = newVo.getFrontTaskLine();
			for (Iterator it = coll.iterator(); it.hasNext();) {
				// 循环把前置任务行的数据拷贝给 lineDe
				FrontTaskLineVO taskLine = (FrontTaskLineVO) it.next();
				lineDe = (FrontTaskLineDeVO) HwtBeanCopier.copy(taskLine,
						lineDe);

				// 实现处理拷贝到虚拟类里面
				if (lineDe.getPlanTemplateLine() != null) {
					// The predecessor's oid is matched against the header's lines to fill
					// frontTaskName; no match leaves it unset.
					String oids = lineDe.getPlanTemplateLine().getOid();
					if (oids != null && !"".equals(oids)) {
						for (Iterator it1 = plat.iterator(); it1.hasNext();) {
							ProjectPlanTemplateLineVO template = (ProjectPlanTemplateLineVO) it1
									.next();
							if (template.getOid().equals(oids)) {
								lineDe.setFrontTaskName(template.getTaskName());
								break;
							}
						}
					}
				}
				listD.add(lineDe);
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}

		// 明细数据处理end
		getBfpActivityContext().put("frontTaskLineList", listD);
		// The grid reads rows and titles from the context under frontTaskLineList and
		// frontTaskLineTitle.
		getBfpActivityContext().put("frontTaskLineTitle", title);

		// 常规操作
		addInitData("oprDetailValueObject", newVo);

		// Reuses the line edit UI metadata for the read-only view.
		MUI mui = getCurrentEditMUI(getMClass(new ProjectPlanTemplateLineVO()
				.getMClassCode()));

		// No actions are offered on this read-only detail page.
		addInitData("actionList", null);
		addInitData("ui", mui);
		setConstantData(getMClass(new ProjectPlanTemplateLineVO().getMClassCode()));
		setPropertyMap(getMClass(new ProjectPlanTemplateLineVO().getMClassCode()), "oprDetailValueObject");
		// initialData loads the constants for the page.
		initialData();
	}

	private static String oidRecord = "";

	/**
	 * 新增明细的启动事件
	 * @throws BfpException
	 */
	@Override
	public void createDetail() throws BfpException {
		// After the base creates the line, it gets defaults (leaf, formation type 1, master kind
		// 1, duration mode 1, a new taskSingleOid) and a node code chosen by the insert mode:
		// before or after the line given by oid, or as a new child of that line or a new top-level
		// node.
		super.createDetail();
		String oid = "";

		// beforeInsertLine, afterInsertLine and newInsertLine hold the text true when set.
		String beforeInsertLine = getParameter("beforeInsertLine");
		String afterInsertLine = getParameter("afterInsertLine");
		String newInsertLine = getParameter("newInsertLine");
		// With newInsertLine true, the oid names the intended parent line.
		if (newInsertLine != null && !"".equals(newInsertLine)
				&& "true".equals(newInsertLine)) {
			oid = getParameter("oid");
		}

		String continueSave = getParameter("continueSave");

		if (getParameter("property").equals("projectPlanTemplateLine")) {
			ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO) getValueObject();
			ProjectPlanTemplateLineVO planLine = (ProjectPlanTemplateLineVO) getBfpActivityContext()
					.get("oprDetailValueObject");

			ProjectPlanTemplateLineVO template = null;

			// continueSave suppresses the parent lookup, so a continued save creates a top-level
			// line.
			if (continueSave == null && oid != null && !"".equals(oid)) {
				template = getProjectPlanLine(oid);
			}
			planLine.setParent(vo);
			planLine.setLeaf(true); // 默认是叶子节点
			planLine.setFormationType((short) 1);
			planLine.setMasterORspecial((short) 1);
			// taskSingleOid is a freshly generated id.
			planLine.setTaskSingleOid(ObjectIdGenerator
					.generateId(ServiceContext._singleton().getConnection(
							getLoginNo())));
			planLine.setStandardPeroidEmu((short) 1);
			// With no lines yet, an empty set is used, so the lookup maps are empty.
			Collection lines = vo.getProjectPlanTemplateLine();

			if (CollectionUtils.isEmpty(lines)) {
				lines = new HashSet();
			}

			// Lookup maps of the header's lines, keyed by struid and by oid.
			Map struidMap = ScheduleManagerHelper.CollectionToMap(lines,
					"struid");
			Map lineMap = ScheduleManagerHelper.CollectionToMap(lines,
					"oid");

			List<ProjectPlanTemplateLineVO> detailDataList = new ArrayList<ProjectPlanTemplateLineVO>(
					lines);

			// Sorted in place; the renumbering loops depend on ascending struid order so that
			// descendants follow their ancestor.
			sortTreeDatas(detailDataList);
			if (beforeInsertLine != null && !"".equals(beforeInsertLine)
					&& "true".equals(beforeInsertLine)) {
				oid = getParameter("oid");
				String struid = "";
				// An unknown oid leaves struid empty.
				if (lineMap.get(oid) != null) {
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) lineMap
							.get(oid);
					if (line != null && StringUtils.isNotEmpty(line.getStruid()))
						struid = line.getStruid();
				}

				String bStruid = "";
				String oneStruid = "";
				// Case 1, the selected code ends in 00: the candidate lies half of 36*36 below it.
				// For selected 1200, 1200 - 648 in base 36 gives 11i0.
				if ("00"
						.equals(struid.substring(
								(struid.length() - 2), struid.length())
								+ "")) {

					// 选中的ID在当前层级同级的上一个小于i的ID
					oneStruid = updateStruIdValue(struid, -648);
					// If 11i0 is taken, the largest code of the same length in [11i0, 1200) is
					// found and one is added; with 11i0 and 11i5 taken, the result is 11i6.
					if (struidMap.get(oneStruid) != null) {
						String cstruid = oneStruid;
						for (int i = 0; i < detailDataList.size(); i++) {
							ProjectPlanTemplateLineVO line = detailDataList
									.get(i);

							if (line != null
									&& line.getStruid().compareTo(oneStruid) >= 0 //大于等于
									&& line.getStruid().compareTo(struid) < 0
									&& line.getStruid().length() == struid
											.length()
									&& line.getStruid().compareTo(cstruid) > 0) {
								// Tracks the largest matching sibling code.
								cstruid = line.getStruid(); // 得到当前分组最大的竖向
							}
						}

						struid = updateStruIdValue(cstruid, 1); // 当前分组最大的+1
					} else {
						// 如果当前层级的上一个层级ID没有被占用，则使用该ID
						struid = oneStruid;
					}

				} else {
					// Case 2, the selected code does not end in 00: bStruid is the code without
					// its last two characters, so bStruid + 00 starts its group. Selected 11i0
					// gives group 1100, whose midpoint 1100 + 648 is 11i0 again.
					int sum = 0;
					bStruid = struid.substring(0, (struid.length() - 2));
					if (struid.length() > 4) {
						bStruid = struid.substring(0, struid.length() - 2);
					}

					// The candidate comes from the struid with its last pair replaced by "00".
					// If that struid is already in struidMap, the candidate is cleared and
					// existing siblings get renumbered instead of reused.
					oneStruid = updateStruIdValue(bStruid + "00", 648);
					// For selected 1105, the group is 1100 and the candidate 11i0; if that code is
					// free, the new line takes it.
					if (struidMap.get(oneStruid) != null) {
						oneStruid = "";
					}

					if (StringUtils.isEmpty(oneStruid)) {

						String startStruid = "";
						String endstruid = "";

						// When the midpoint is taken, siblings are shifted to make room. If the
						// selected code is above bStruid + i0, every sibling from it up to the
						// next group start gets + 1 and the new line takes the selected code;
						// selecting 11j0 moves that line to 11j1.
						if (struid.compareTo(bStruid + "i0") > 0) {
							startStruid = updateStruIdValue(struid, -1);
							endstruid = updateStruIdValue(bStruid + "00", 1296);
							sum = 1;
						} else {
							// If the selected code is at or below the midpoint, siblings after the
							// group start and before the selected one get - 1, and the new line
							// takes the selected code - 1.
							sum = -1;
							startStruid = bStruid + "00";
							endstruid = struid;
							struid = updateStruIdValue(struid, -1);
						}

						String struid_y = "";
						String struid_q4 = "";
						// Walks in struid order: a sibling in range is moved by sum and
						// remembered, and each longer code under that sibling's old code is
						// rewritten with the new prefix, so subtrees move with their root.
						for (int i = 0; i < detailDataList.size(); i++) {
							ProjectPlanTemplateLineVO line = detailDataList
									.get(i);
							if (line != null
									&& line.getStruid()
											.compareTo(startStruid) > 0
									&& line.getStruid().compareTo(endstruid) < 0) {

								if (line.getStruid().length() == struid
										.length()) {
									struid_y = line.getStruid();
									struid_q4 = updateStruIdValue(struid_y,
											sum);
									line.setStruid(struid_q4);
								}

								if (line.getStruid().length() > struid.length()
										&& struid_y
												.equals(line
														.getStruid()
														.substring(
																0,
																struid.length()))) {
									// A sibling 1105 moved to 1106 takes its child 11051100 to
									// 11061100.
									String nstruid = struid_q4
											+ line
													.getStruid()
													.substring(
															struid.length(),
															line.getStruid()
																	.length());
									line.setStruid(nstruid);
								}
							}
						}
					} else {
						// 如果当前层级的上一个层级ID没有被占用，则使用该ID
						struid = oneStruid;
					}
				}

				// The chosen code is assigned to the new line.
				planLine.setStruid(struid);

				// A line below the top level inherits the specialized plan type of the line whose
				// struid is its code minus the last four characters.
				if (struid.length() != 4) {
					String parentStruidw = struid.substring(0, struid.length()
							- 4); // 上层节点
					// fetchFirst evaluates the given expression against each line.
					ProjectPlanTemplateLineVO curLine = (ProjectPlanTemplateLineVO) CollectionUtils
							.fetchFirst(lines, "'" + parentStruidw
									+ "'.equals(struid)");
					planLine.setSpecializedPlanType(curLine
							.getSpecializedPlanType());
				}
			} else if (afterInsertLine != null && !"".equals(afterInsertLine)
					&& "true".equals(afterInsertLine)) {

				// The after-insert mode mirrors the before-insert one with the directions
				// reversed.
				oid = getParameter("oid");
				String struid = "";
				if (lineMap.get(oid) != null) {
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) lineMap
							.get(oid);
					if (line != null && StringUtils.isNotEmpty(line.getStruid()))
						struid = line.getStruid();
				}

				String bStruid = "";
				String oneStruid = "";
				if ("00".equals(struid.substring((struid.length() - 2),
						struid.length())
						+ "")) {

					// 选中的ID在当前层级同级的下一个ID
					oneStruid = updateStruIdValue(struid, 648);
					// Case 1, the code ends in 00: the candidate lies half of 36*36 above, so 1200
					// + 648 gives 12i0. If that is taken, the smallest same-length code in (1200,
					// 12i0] minus one is used.
					if (struidMap.get(oneStruid) != null) {
						String cstruid = oneStruid;
						for (int i = 0; i < detailDataList.size(); i++) {
							ProjectPlanTemplateLineVO line = detailDataList
									.get(i);

							if (line != null
									&& line.getStruid().compareTo(struid) > 0 // 大于struid
									&& line.getStruid().compareTo(oneStruid) < 0
									&& line.getStruid().length() == struid
											.length()
									&& line.getStruid().compareTo(cstruid) < 0) {
								// Tracks the smallest matching sibling code.
								cstruid = line.getStruid(); // 得到当前分组最小的竖向
							}
						}

						struid = updateStruIdValue(cstruid, -1); // 当前分组最小的-1
					} else {
						// 如果当前层级的下一个层级ID没有被占用，则使用该ID
						struid = oneStruid;
					}

				} else {
					int sum = 0;
					bStruid = struid.substring(0, (struid.length() - 2));
					if (struid.length() > 4) {
						bStruid = struid.substring(0, struid.length() - 2);
					}

					// Case 2: the candidate is the group midpoint bStruid + 00 + 648, used when
					// free.
					oneStruid = updateStruIdValue(bStruid + "00", 648);
					if (struidMap.get(oneStruid) != null) {
						oneStruid = "";
					}

					if (StringUtils.isEmpty(oneStruid)) {

						String startStruid = "";
						String endstruid = "";

						// When the midpoint is taken and the selected code is at or above it,
						// siblings after the selected one up to the next group start get + 1, and
						// the new line takes selected + 1.
						if (struid.compareTo(bStruid + "i0") >= 0) {
							startStruid = struid;
							endstruid = updateStruIdValue(bStruid + "00", 1296);
							sum = 1;
							struid = updateStruIdValue(struid, 1);
						} else {
							// Otherwise siblings after the group start up to and including the
							// selected one get - 1, and the new line takes the selected code.
							sum = -1;
							startStruid = bStruid + "00";
							endstruid = updateStruIdValue(struid, 1);
						}

						String struid_y = "";
						String struid_q4 = "";
						// Same shifting walk as in the before-insert mode.
						for (int i = 0; i < detailDataList.size(); i++) {
							ProjectPlanTemplateLineVO line = detailDataList
									.get(i);

							if (line != null
									&& line.getStruid()
											.compareTo(startStruid) > 0
									&& line.getStruid().compareTo(endstruid) < 0) {

								if (line.getStruid().length() == struid
										.length()) {
									struid_y = line.getStruid();
									struid_q4 = updateStruIdValue(struid_y,
											sum);
									line.setStruid(struid_q4);
								}

								if (line.getStruid().length() > struid.length()
										&& struid_y
												.equals(line
														.getStruid()
														.substring(
																0,
																struid.length()))) {
									String nstruid = struid_q4
											+ line
													.getStruid()
													.substring(
															struid.length(),
															line.getStruid()
																	.length());
									line.setStruid(nstruid);
								}
							}
						}
					} else {
						// 如果当前层级的上一个层级ID没有被占用，则使用该ID
						struid = oneStruid;
					}
				}

				// The chosen code is assigned to the new line.
				planLine.setStruid(struid);

				// Inherits the parent's plan type, as in the before-insert mode.
				if (struid.length() != 4) {
					String parentStruidw = struid.substring(0, struid.length()
							- 4); // 上层节点
					ProjectPlanTemplateLineVO curLine = (ProjectPlanTemplateLineVO) CollectionUtils
							.fetchFirst(lines, "'" + parentStruidw
									+ "'.equals(struid)");
					planLine.setSpecializedPlanType(curLine
							.getSpecializedPlanType());
				}
			} else {
				// Default mode: a new child of template, or a new top-level line when there is
				// none; genStruID picks the next free code at that level.
				String strId = genStruID(template);
				planLine.setStruid(strId);

				if (template != null)
					planLine.setSpecializedPlanType(template
							.getSpecializedPlanType()); // 专业类别
				// isFeed tells saveDetail to clear the feedback flag of the new line's parent.
				if (template != null)
					planLine.setAddInfo("isFeed", true);

			}
			// Every new line starts as a feedback node.
			planLine.setFeedbackNode(true);

			// Registered as the operated detail for the form.
			enrollOprDetailValueObject(planLine);
			addInitData("oprDetailValueObject", planLine);
		}
	}

	/**
	 * 变更分组管理节点，联动变更和取消变更里程碑节点
	 */
	public void changeGroupManagementNode() {

		// returnValue is the text true or false of the chosen group management node's milestone
		// flag, or empty when no node is chosen; the page uses it to set the milestone field.
		setUiEvent(true);
		String res = "";
		ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) getDetailValueObject();
		if (line != null && line.getGroupManagementNode() != null) {
			res = line.getGroupManagementNode().isMilestone() + "";
		}

		addInitData("returnValue", res);

	}

	/**
	 * 节点上浮
	 * 
	 * @throws BfpException
	 */
	public void upgradeNode() throws BfpException {
		setUiEvent(true);

		// 获取当前节点
		ProjectPlanTemplateLineVO ptlv = (ProjectPlanTemplateLineVO) getCurrentDetailValueObject();
		// 获取主表
		ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO) getValueObject();
		Collection coll = ptv.getProjectPlanTemplateLine();

		String struid = ptlv.getStruid();
		ptlv.getTaskCode();

		boolean flag = false;
		if (struid.length() != 4) {
			// Code of the current parent.
			String parentStruid = struid.substring(0, (struid.length() - 4));

			List<ProjectPlanTemplateLineVO> list = null;
			List<ProjectPlanTemplateLineVO> list1 = null;

			if (parentStruid.length() == 4) {
				// list holds every descendant of the grandparent, or all lines when the parent is
				// top-level: the range in which codes must shift.
				list = findLineNextAllLayer(coll, "");
				list1 = findLineNextLayer(coll, "");
			} else {
				// The grandparent code is the parent code minus its last four characters.
				list = findLineNextAllLayer(coll, parentStruid.substring(0,
						(parentStruid.length() - 4)));
				list1 = findLineNextLayer(coll, parentStruid.substring(0,
						(parentStruid.length() - 4)));
			}

			// If the parent has exactly one child, the old parent becomes a leaf after this
			// node leaves it.
			if (findLineNextLayer(coll, parentStruid).size() == 1) {
				flag = true;
			}

			// Ascending order makes each shifted sibling come before its descendants, which are
			// recognised by the sibling's old code.
			list = sortTreeDatas(list);

			String sameParentStruid = "";
			String oldParentStruid = "";
			for (int i = 0; i < list.size(); i++) {
				ProjectPlanTemplateLineVO line = list
						.get(i);

				// When this line was the only child, the parent becomes a leaf.
				if (line.getStruid().equals(parentStruid) && flag) {
					line.setLeaf(true);
				}

				// Siblings of the parent with a greater code move up by one (1300 to 1301), and
				// their old and new codes are remembered.
				if (parentStruid.length() == line.getStruid().length()
						&& line.getStruid().compareTo(parentStruid) >= 1) {

					oldParentStruid = line.getStruid();
					String newStrId = updateStruIdValue(line.getStruid(), 1);
					sameParentStruid = newStrId;
					line.setStruid(newStrId);
				} else if (sameParentStruid != null
						&& !"".equals(sameParentStruid)
						&& line.getStruid().length() > oldParentStruid
								.length()
						&& oldParentStruid.equals(line.getStruid().substring(0,
								parentStruid.length()))) {
					// Descendants of the last moved sibling keep their suffix under its new code:
					// 13001100 becomes 13011100.
					String ends = line.getStruid().substring(
							parentStruid.length(),
							line.getStruid().length());
					String newLineStruid = sameParentStruid + ends;
					line.setStruid(newLineStruid);
				}
			}

			// The promoted line takes the code right after its parent, freed by the shift.
			String newStruid = updateStruIdValue(parentStruid, 1);

			// Only the first line with this oid is renamed.
			for (Iterator<ProjectPlanTemplateLineVO> it = coll.iterator(); it
					.hasNext();) {
				ProjectPlanTemplateLineVO projectPlan = it
						.next();
				if (projectPlan.getOid().equals(ptlv.getOid())) {
					projectPlan.setStruid(newStruid);
					break;
				}
			}

			// The subtree still carries the old prefix and is found by it after the line itself
			// has been renamed.
			List curr = findLineNextAllLayer(coll, struid);

			for (Iterator it = curr.iterator(); it.hasNext();) {
				ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO) it
						.next();
				// The suffix after the old code is kept.
				String newEndStruid = currentptlv.getStruid().substring(
						struid.length(), currentptlv.getStruid().length());
				currentptlv.setStruid(newStruid + newEndStruid);
			}
		}

		addInitData("returnValue", true);
		this.initialDetail();

	}

	/**
	 * 任务编号的修改 把末尾的值改变
	 * 
	 * @param code
	 * @param num
	 * @return 新任务编号
	 */
	public String endAddTaskCode(String code, int num) {
		// Only the last character is read as a number; 1.3 with num 1 gives 1.4.
		String end = code.substring(code.length() - 1, code.length()); // 末尾的值
		int sum = Integer.parseInt(end) + num;
		end = code.substring(0, (code.length() - 1)) + sum;
		return end;
	}

	/**
	 * 节点下浮
	 * 
	 * @throws BfpException
	 */
	public void demotionNode() throws BfpException {
		setUiEvent(true);

		// 获取当前节点
		ProjectPlanTemplateLineVO ptlv = (ProjectPlanTemplateLineVO) getCurrentDetailValueObject();
		// 获取主表
		ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO) getValueObject();
		Collection coll = ptv.getProjectPlanTemplateLine();

		ProjectPlanTemplateLineVO targetTemplateLineVO = null;
		String struid = ptlv.getStruid();

		List<ProjectPlanTemplateLineVO> list = findLineNextLayer(coll, struid
				.substring(0, (struid.length() - 4)));
		list = sortTreeDatas(list);
		String beforeStruid = "";
		String beforeCode = "";
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				ProjectPlanTemplateLineVO line = list
						.get(i);
				if (line.getOid().equals(ptlv.getOid())) {
					break;
				}
				targetTemplateLineVO = line;
				beforeStruid = line.getStruid();
			}
		}

		if (targetTemplateLineVO == null) {
			addInitData("returnValue", true);
			this.initialDetail();
			return;
		}

		String newStruid = "";
		String newCode = "";

		List<ProjectPlanTemplateLineVO> beforelist = findLineNextLayer(coll,
				beforeStruid);
		beforelist = sortTreeDatas(beforelist);
		if (beforelist != null && beforelist.size() > 0) {
			ProjectPlanTemplateLineVO line = beforelist
					.get(beforelist.size() - 1);
			newStruid = updateStruIdValue(line.getStruid(), 1);
		} else {
			newStruid = genStruID(targetTemplateLineVO);
			targetTemplateLineVO.setLeaf(false);
		}

		for (Iterator<ProjectPlanTemplateLineVO> it = coll.iterator(); it
				.hasNext();) {
			ProjectPlanTemplateLineVO projectPlan = it
					.next();
			if (projectPlan.getOid().equals(ptlv.getOid())) {
				projectPlan.setStruid(newStruid);
			}
		}

		List curr = findLineNextAllLayer(coll, struid);
		for (Iterator it = curr.iterator(); it.hasNext();) {
			ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO) it
					.next();
			String newEndStruid = currentptlv.getStruid().substring(
					struid.length(), currentptlv.getStruid().length());
			currentptlv.setStruid(newStruid + newEndStruid);
		}

		addInitData("returnValue", true);
		this.initialDetail();

	}

	public void movePlanNode() throws BfpException{
		this.setUiEvent(true);
		
		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");
		ProjectPlanTemplateLineVO ptlv = (ProjectPlanTemplateLineVO)this.getCurrentDetailValueObject();
	    ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO)this.getValueObject();
		String struid = ptlv.getStruid();
		String code = ptlv.getTaskCode();
		
		ProjectPlanTemplateLineVO targetTemplateLineVO = null;// 需要移动的相邻目标
		
		if(!"".equals(struid)){
			Collection coll = ptv.getProjectPlanTemplateLine();
			
			List list = findLineNextLayer(coll,struid.substring(0, struid.length()- 4));
			list = sortTreeDatas(list);
			
			int index = list.indexOf(ptlv);// 当前序号位置
			
			String struidStr = "";
			String codeStr = "";
			if(index != list.size()-1 && "moveDown".equals(moveType)){// 向下移动
				// 构造新的当前数据
				targetTemplateLineVO = (ProjectPlanTemplateLineVO)list.get(index+1);
				struidStr = targetTemplateLineVO.getStruid();
				codeStr = targetTemplateLineVO.getTaskCode();
				
				for (Object obj:list){
					ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
					if(oid.equals(currentptlv.getOid())){
						currentptlv.setStruid(struidStr);
					}
				}
				
				// 构造新的目标数据
				targetTemplateLineVO.setStruid(struid);
				
				List dir = findLineNextAllLayer(coll,struidStr);
				List curr = findLineNextAllLayer(coll,struid);
				
				for (Object obj:dir){
					ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
					String newStruid = currentptlv.getStruid().substring(struid.length(), currentptlv.getStruid().length());
					currentptlv.setStruid(struid+newStruid);
				}
				for (Object obj:curr){
					ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
					String oldId = currentptlv.getStruid();
					findLineNextLayer(coll,oldId);
					String newStruid = currentptlv.getStruid().substring(struidStr.length(), currentptlv.getStruid().length());
					currentptlv.setStruid(struidStr+newStruid);
				}
			}
			else if(index !=0 && "moveUp".equals(moveType)){// 向上移动
				// 构造新的当前数据
				targetTemplateLineVO = (ProjectPlanTemplateLineVO)list.get(index-1);
				struidStr = targetTemplateLineVO.getStruid();
				codeStr = targetTemplateLineVO.getTaskCode();
				
				for (Object obj:list){
					ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
					if(oid.equals(currentptlv.getOid())){
						currentptlv.setStruid(struidStr);
					}
				}
				
				// 构造新的目标数据
				targetTemplateLineVO.setStruid(struid);
				
				List dir = findLineNextAllLayer(coll,struidStr);
				List curr = findLineNextAllLayer(coll,struid);
				
				for (Object obj:dir){
					ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
					String newStruid = currentptlv.getStruid().substring(struid.length(), currentptlv.getStruid().length());
					currentptlv.setStruid(struid+newStruid);
				}
				for (Object obj:curr){
					ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
					String oldId = currentptlv.getStruid();
					findLineNextLayer(coll,oldId);
					String newStruid = currentptlv.getStruid().substring(struidStr.length(), currentptlv.getStruid().length());
					currentptlv.setStruid(struidStr+newStruid);
				}
			}
			
		}
		
		this.addInitData("returnValue", true);
		this.initialDetail();
	}
	
	/*
	 * 递归更新子集数据
	 */
	public void planNodeRecursive(Collection coll,String curStruid,String tarStruid){
		List list = findLineNextLayer(coll, curStruid);
		for (Object obj:list){
			ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO)obj;
			List list2 = findLineNextLayer(coll,currentptlv.getStruid());
			if(list2 != null && list2.size()>0){
				planNodeRecursive(coll,currentptlv.getStruid(),tarStruid);
			}else{
				String newStruid = currentptlv.getStruid().substring(tarStruid.length(), currentptlv.getStruid().length());
				currentptlv.setStruid(tarStruid+newStruid);
			}
		}
	}
	
	protected List sortTreeDatas(List treeDatas){
		if (treeDatas == null)
			return treeDatas;
		CollectionUtils.sort(treeDatas, "struid");
		return treeDatas;
	}
	
	/**
	 * 获取表格语意对像
	 * @param property String 属性路径
	 * @return MUIItem 表格语意对像
	 * @throws BfpException
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);
		// 进行个性化设置
		if ("projectPlanTemplateLine".equals(property)) {
			try {
				tableItem = (MUIItem) tableItem.clone();
				List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
				
				ProjectPlanTemplateVO currentptlv = (ProjectPlanTemplateVO)this.getValueObject();
				CompanyVO company = currentptlv == null ? this.getCompany() : currentptlv.getCompany();// 组织
				boolean planFeedbackMethod = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("planFeedbackMethod", company, null);
				
				
				
				for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
					MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
					if (item != null) {
						String valueName = item.getMProperty().getCode();
						
						if("index".equals(valueName)){
							item.setWidth(0);
						}
						
						else if("taskCode".equals(valueName)){
							item.setWidth(200);
						}
						
						else if("standardPeroidEmu".equals(valueName)){
							item.setWidth(0);
						}
						
						else if("beforeTaxkCode".equals(valueName)){
							item.setWidth(0);
						}
						
						else if("feedbackNode".equals(valueName) && currentptlv != null && planFeedbackMethod){
							item.setWidth(0);
						}
						
						
					}
				}
				
				MSubPropertyItem index = Jacksons.toObj("{propertyPath:'addInfo.indexstr',name:'indexstr',label:'序号',width:40,tableSeqNo:1,align:'right',mproperty:{code:'indexstr'}}", MSubPropertyItem.class);
				subPropertyItemList.add(index);
				
				MSubPropertyItem beforeTaxkCode2 = Jacksons.toObj("{propertyPath:'addInfo.beforeTaxkCode2',name:'beforeTaxkCode2',label:'前置任务',width:120,tableSeqNo:45,mproperty:{code:'beforeTaxkCode2'}}", MSubPropertyItem.class);
				subPropertyItemList.add(beforeTaxkCode2);
				
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}

		}
		return tableItem;
	}
	
	/**
	 * 获取projectPlanTemplateLine的前置任务
	 * 前置任务：序号+关系+延时
	 */
	public String getBeforeTaxkCodeByLine(ProjectPlanTemplateLineVO line){
		String frontCode = "";
		Collection coll = line.getFrontTaskLine();
		StringBuffer sb = new StringBuffer();
		if(coll != null){
			Iterator it = coll.iterator();
			while(it.hasNext()){
				FrontTaskLineVO frontTaskLine = (FrontTaskLineVO)it.next();
				if(frontTaskLine.getPlanTemplateLine() != null){
					sb.append(frontTaskLine.getPlanTemplateLine().getIndex()); // 序号
				}
				String code = TaskLinkTypeCon.getTypeCode(frontTaskLine.getFrontType()); // 前置关系
				sb.append(code);
				String timeStr = frontTaskLine.getDelayTime() < 0 ? (frontTaskLine.getDelayTime() + "") : (frontTaskLine.getDelayTime() == 0 ? "" : ("+"+frontTaskLine.getDelayTime())); // 延时
				sb.append(timeStr);
				sb.append(",");
			}
		}
		
		if(sb.toString() != null && sb.toString().length() > 0){
			frontCode = sb.toString().substring(0,sb.toString().length()-1);
		}
		
		return frontCode;
	}
	
	@Override
	public void removeDetail() throws BfpException {
		this.setUiEvent(true);
		
		// 获取当前实体
		ProjectPlanTemplateLineVO ptlv = (ProjectPlanTemplateLineVO)this.getCurrentDetailValueObject();
		
		// 获取主体实体
		ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO)this.getValueObject();
		
		// 获取所有明细数据
		Collection coll = ptv.getProjectPlanTemplateLine();
		
		// 获取子集数据
		List<ProjectPlanTemplateLineVO> list = findLineNextAllLayer(coll, ptlv.getStruid());
		
		// 当前数据一同删除
		list.add(ptlv);
		
		list = sortTreeDatas(list);
		
		String sql = "";
		
		// 删除前置任务
		List lists = new ArrayList(coll);
		// 获取移除当前节点的总集合
		lists.removeAll(list);
		for(int i = 0 ; i < lists.size() ; i++){
			ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)lists.get(i);
			Collection tasks = line.getFrontTaskLine();
			if(tasks != null){
				Iterator it = tasks.iterator();
				while (it.hasNext()) {
					FrontTaskLineVO frontLine = (FrontTaskLineVO)it.next();
					if(frontLine.getPlanTemplateLine() != null){
						String frontOid = frontLine.getPlanTemplateLine().getOid();
						Object object = CollectionUtils.fetchFirst(list, "'"+frontOid+"'.equals(oid)"
								);
						if(object != null){
							frontLine.setOprStatus((short) 3);
						}
					}
				}
			}
		}
		
		// 删除前先更新父类 leaf 属性
		if(ptlv.getStruid().length() > 4){
			String parentStruid = ptlv.getStruid().substring(0,ptlv.getStruid().length()-4);
			List parents = findLineNextLayer(coll, parentStruid);
			if(parents != null && parents.size() == 1){
				Object object = CollectionUtils.fetchFirst(coll, "'"+parentStruid+"'.equals(struid)");// 父节点
				if(object != null){
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)object;
					line.setLeaf(true);
				}
			}
		}
		
		// 数据修改状态
		for(int i = 0 ; i < list.size() ; i++){
			ProjectPlanTemplateLineVO line = list.get(i);
			if(!line.getOid().equals(ptlv.getOid())){
				line.setOprStatus((short) 3);
			}
		}
		
		super.removeDetail();
	}
	
	
	public void checkRemoveDetail() throws BfpException {
		this.setUiEvent(true);
		
		String result = "";
		// 判断是否存在后置依赖，提示用户可以删除或取消操作
		// 父类节点和子节点操作，一同提示
		
		String oid = this.getParameter("oid");
		ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO)this.getValueObject();
		
		if(ptv != null && oid != null && 
				ptv.getProjectPlanTemplateLine() != null && !ptv.getProjectPlanTemplateLine().isEmpty()){
			
			ProjectPlanTemplateLineVO planline = (ProjectPlanTemplateLineVO)this.getCurrentDetailValueObject();
			
			if(planline != null){
				Collection<ProjectPlanTemplateLineVO> coll = ptv.getProjectPlanTemplateLine();
				
				Iterator it = coll.iterator();
				while(it.hasNext()){
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)it.next();
					if(line != null && !line.getOid().equals(planline.getOid()) 
							&& line.getOprStatus() != 3
							&& line.getFrontTaskLine() != null && !line.getFrontTaskLine().isEmpty()){
						boolean flag = false;
						Collection<FrontTaskLineVO> FrontTaskLines = line.getFrontTaskLine();
						Iterator FrontTaskLines_it = FrontTaskLines.iterator();
						while(FrontTaskLines_it.hasNext()){
							FrontTaskLineVO FrontTaskLine = (FrontTaskLineVO)FrontTaskLines_it.next();
							if(FrontTaskLine != null && FrontTaskLine.getPlanTemplateLine() != null){
								String lineOid = FrontTaskLine.getPlanTemplateLine().getOid();
								if(lineOid.equals(planline.getOid())){
									flag = true;
									break;
								}
							}
						}
						if(flag){
							result += line.getTaskCode()+" ："+line.getTaskName()+",</br>";
						}
					}
				}
			}
			
		}
		
		if(result != null && !StringUtils.isEmpty(result)){
			result = result.substring(0,result.length()-6);
		}
		
		this.addInitData("returnValue", result);
		
	}
	
	/**
	 * 检测项目计划模板（或其明细）是否已被已提交的项目计划或月度计划调整引用，
	 * 返回引用的名称列表，供删除时提示
	 */
	public void checkRemoveProjectPlanTemplateLine() throws BfpException {
		this.setUiEvent(true);
		String result = "";
		String oid = this.getParameter("oid");
		String checkType = this.getParameter("checkType")==null?"":this.getParameter("checkType");
		if(StringUtils.isNotEmpty(oid)&&StringUtils.isNotEmpty(checkType)){
			//删除项目计划大节点，检测项目直接提交项目计划
			String sql = " select p.fName from tProjectPlan t"
					+ " left join TPROJECT p on p.fOid = t.FPROJECT "
					+ " where t.fStatus in (2,3) and t.FwhetherTemplate=1 and t.fOrginRelease is not null and t.fOrginRelease = '"+oid.replace("'", "''")+"' "
					+ " group by p.fName ";
			List list = this.findBySQL(sql);
			if(CollectionUtils.isNotEmpty(list)){
				Iterator it = list.iterator();
				while(it.hasNext()){
					List l = (List)it.next();
					if(CollectionUtils.isNotEmpty(l)){
						result += "["+l.get(0)+"],";
					}
				}
				if(StringUtils.isNotEmpty(result)){
					result = result.substring(0, result.length()-1);
				}
			}
		}else{
			ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO)this.getValueObject();
			if(StringUtils.isNotEmpty(oid)&&ptv!=null&&CollectionUtils.isNotEmpty(ptv.getProjectPlanTemplateLine())){
				//删除项目计划具体节点，检测项目直接提交项目计划
				String sql = " select p.fName  from tProjectPlan t"
						+ " left join TProjectPlanLine line on line.fParent = t.fOid"
						+ " left join TPROJECT  p on p.fOid = t.FPROJECT"
						+ " where t.fStatus in (2,3) and t.FwhetherTemplate=1 and line.fSrcVoucherLineOid is not null and line.fSrcVoucherLineOid = '"+oid.replace("'", "''")+"' "
						+ " group by p.fName ";
				List list = findBySQL(sql);
				if(CollectionUtils.isNotEmpty(list)){
					Iterator it = list.iterator();
					while(it.hasNext()){
						List l = (List)it.next();
						if(CollectionUtils.isNotEmpty(l)){
							result += "["+l.get(0)+"],";
						}
					}
					if(StringUtils.isNotEmpty(result)){
						result = result.substring(0, result.length()-1);
					}
				}
				//删除项目计划具体节点，检测月度计划调整
				if(StringUtils.isEmpty(result)){
					sql = " select fname from TMonthPlanAdjustLine where foperationStatus <> 3 "
					+" and fParent in ( select foid from tMonthPlanAdjust where fstatus in(1,2,3)) "
					+" and ftaskSingleOid =( select line.ftaskSingleOid  from TProjectPlanLine line"
					+" left join tProjectPlan t on t.fOid = line.fParent"
					+" left join TPROJECT p on p.fOid = t.FPROJECT"
					+" where t.fStatus in(2,3) and t.FwhetherTemplate=1 and line.fSrcVoucherLineOid is not null and line.fSrcVoucherLineOid = '"+oid.replace("'", "''")+"')";
					list = findBySQL(sql);
					if(CollectionUtils.isNotEmpty(list)){
						Iterator it = list.iterator();
						while(it.hasNext()){
							List l = (List)it.next();
							if(CollectionUtils.isNotEmpty(l)){
								result += "["+l.get(0)+"],";
							}
						}
						if(StringUtils.isNotEmpty(result)){
							result = result.substring(0, result.length()-1);
						}
					}
				}
			}
		}
		this.addInitData("returnValue", result);
	}

	@Override
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
		
		ProjectPlanTemplateLineVO planTemplateLine = (ProjectPlanTemplateLineVO) this.getCurrentDetailValueObject();
		if (StringUtils.isNotEmpty(planTemplateLine.getDurationText())) {
			planTemplateLine.setDurationText(planTemplateLine.getDurationText().replace("天/层", ""));
		}
		this.enrollOprDetailValueObject(planTemplateLine);
		this.addInitData("oprDetailValueObject", planTemplateLine);
	}

	@Override
	public void initData(MAction action) throws BfpException{
		super.initData(action);
	}
	
	@Override
	public void initialData() throws BfpException{
		super.initialData();
		List list = (List)this.findValue("model.specializedPlanType");
		if(list != null && !list.isEmpty() && this.getParameter("property") != null && this.getParameter("property").equals("projectPlanTemplateLine")){
			String plantype = String.valueOf(1);
			if(this.getBfpActivityContext().get("changeMasterORspecial") != null && StringUtils.isNotEmpty(this.getBfpActivityContext().get("changeMasterORspecial").toString())){
				plantype = this.getBfpActivityContext().get("changeMasterORspecial").toString();
			}
			
			List rs = new ArrayList();
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(plantype, String.class));
			List list_td = (List)InvokeCtrlService("findSpecializedPlanTypeSByProperty", splist);
			if(list_td != null && !list_td.isEmpty()){
				for (Iterator ita = list_td.iterator(); ita.hasNext();) {
					SpecializedPlanTypeVO value = (SpecializedPlanTypeVO)ita.next();
					for (Iterator it = list.iterator(); it.hasNext();) {
						Node node=(Node)it.next();
						if(node.getKey().equals(value.getOid())){
							rs.add(node);
						}
					}
				}
			}
			this.addInitData("specializedPlanType",rs);
		}
	}

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO) bfpValueObject;
        StringBuffer message = new StringBuffer();

        if (vo.getPropertyType() == null) {
            message.append("产品类型不能为空，请核实！</br>");
        }
        if ((vo.getVersionNum() > 10) && (StringUtils.isEmpty(vo.getAdjustRemark()))) {
            message.append("修订时，修订原因不能为空，请核实！</br>");
        }
        if (message != null && !StringUtils.isEmpty(message.toString()))
            throw new BfpException(message.toString());

        if (CollectionUtils.isNotEmpty(vo.getProjectPlanTemplateLine())) {
            Collection planTemplatelines = vo.getProjectPlanTemplateLine();
            Map map_planTemplatelines = ScheduleManagerHelper.CollectionToMap(planTemplatelines, "struid");
            List list = new ArrayList();
            list.addAll(planTemplatelines);
            CollectionUtils.sort(list, "struid");
            for (Iterator it = list.iterator(); it.hasNext();) {
                ProjectPlanTemplateLineVO planTemplateLine = (ProjectPlanTemplateLineVO) it.next();
                if (planTemplateLine == null || planTemplateLine.getOprStatus() == 3) {
                    continue;
                }
                String struid = planTemplateLine.getStruid();
                planTemplateLine.getTaskName();
                List<ProjectPlanTemplateLineVO> sameLevel = findLineNextLayer(list,
                        planTemplateLine.getStruid().substring(0, planTemplateLine.getStruid().length() - 4));
                for (int i = 0; i < sameLevel.size(); i++) {
                    ProjectPlanTemplateLineVO templateLine = sameLevel.get(i);
                    if (templateLine == null || templateLine.getOprStatus() == 3
                            || templateLine.getOid() == planTemplateLine.getOid()) {
                        continue;
                    }
                    if (templateLine.getTaskName().equals(planTemplateLine.getTaskName())) {
                        message.append("第" + planTemplateLine.getIndex() + "行与第(" + templateLine.getIndex()
                                + ")行的任务名称重复,请核实!</br>");
                    }
                }
                if (StringUtils.isEmpty(planTemplateLine.getTaskSingleOid())) {
                    planTemplateLine
                            .setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                }
                if (planTemplateLine.isLeaf()) {
                    planTemplateLine.setFeedbackNode(true);
                    if (planTemplateLine.getMasterORspecial() == 1) {
                        sameLevel = findLineAllLayer(list, planTemplateLine.getStruid());
                        for (int i = 0; i < sameLevel.size(); i++) {
                            ProjectPlanTemplateLineVO templateLine = sameLevel.get(i);
                            if (templateLine == null || templateLine.getOprStatus() == 3) {
                                continue;
                            }
                            if (!templateLine.isLeaf() && templateLine.getMasterORspecial() == 2) {
                                message.append("第" + planTemplateLine.getIndex() + "行主项节点上级不允许有专项节点,请核实!</br>");
                            }
                        }
                    }
                }

                Collection taskLine = planTemplateLine.getFrontTaskLine();
                List frontOids = new ArrayList();
                if (taskLine != null && !taskLine.isEmpty()) {
                    for (Iterator ite = taskLine.iterator(); ite.hasNext();) {
                        FrontTaskLineVO line = (FrontTaskLineVO) ite.next();
                        if (line.getOprStatus() == 3)
                            continue;
                        if (line.getPlanTemplateLine() == null) {
                            message.append("第" + planTemplateLine.getIndex() + "行前置任务名称" + " 不能为空!");
                            continue;
                        }
                        if (frontOids.contains(line.getPlanTemplateLine().getOid())) {
                            message.append("第" + planTemplateLine.getIndex() + "行前置任务名称" + " 不能重复!");
                        } else {
                            frontOids.add(line.getPlanTemplateLine().getOid());
                        }
                    }
                }
                if (planTemplateLine.isLeaf() && planTemplateLine.isFeedbackNode()) {
                    if (planTemplateLine.getSpecializedPlanType() == null) {
                        message.append("第" + planTemplateLine.getIndex() + "行任务分类不能为空,请核实!");
                    }
                    if (planTemplateLine.getResponseDepart() == null) {
                        message.append("第" + planTemplateLine.getIndex() + "行责任部门不能为空,请核实!");
                    }
                    if (planTemplateLine.getControlLevel() <= 0) {
                        message.append("第" + planTemplateLine.getIndex() + "行管控级别不能为空,请核实!");
                    }
                    if (planTemplateLine.getMasterORspecial() < 1) {
                        message.append("第" + planTemplateLine.getIndex() + "行节点(是否主项/专项节点)不能为空,请核实!");
                    }
                    if (planTemplateLine.isKeyNode() && planTemplateLine.getGroupManagementNode() == null) {
                        message.append("第" + planTemplateLine.getIndex() + "行集团管控节点不能为空,请核实!");
                    }

                    ProjectPlanTemplateLineVO pptlv = (ProjectPlanTemplateLineVO) map_planTemplatelines
                            .get(struid.substring(0, struid.length() - 4));
                    if (pptlv != null && pptlv.getControlLevel() > 0 && (pptlv.getControlLevel() > planTemplateLine.getControlLevel())) {
                        message.append("第" + planTemplateLine.getIndex() + "新建子节点管控级别不允许＞父级节点管控级别,请核实!");
                    }
                }
            }

            if (message != null && !StringUtils.isEmpty(message.toString()))
                throw new BfpException(message.toString());
        }
        return super.save(bfpValueObject);
    }

    @Override
    public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
        ProjectPlanTemplateLineVO planTemplateLine = (ProjectPlanTemplateLineVO) detailValueObject;
        ProjectPlanTemplateVO t = (ProjectPlanTemplateVO) this.getValueObject();
        Collection lines = t.getProjectPlanTemplateLine();
        Collection taskLine = planTemplateLine.getFrontTaskLine();

        List frontOids = new ArrayList();
        if (taskLine != null && !taskLine.isEmpty()) {
            for (Iterator ite = taskLine.iterator(); ite.hasNext();) {
                FrontTaskLineVO line = (FrontTaskLineVO) ite.next();
                if (line.getOprStatus() == 3)
                    continue;
                if (line.getPlanTemplateLine() == null) {
                    throw new BfpException("前置任务名称" + " 不能为空!");
                }
                if (frontOids.contains(line.getPlanTemplateLine().getOid())) {
                    throw new BfpException("前置任务名称" + " 不能重复!");
                } else {
                    frontOids.add(line.getPlanTemplateLine().getOid());
                }
            }
        }

        Collection planTemplatelines = t.getProjectPlanTemplateLine();
        List<ProjectPlanTemplateLineVO> sameLevel = findLineNextLayer(planTemplatelines,
                planTemplateLine.getStruid().substring(0, planTemplateLine.getStruid().length() - 4));
        for (int i = 0; i < sameLevel.size(); i++) {
            ProjectPlanTemplateLineVO templateLine = sameLevel.get(i);
            if (templateLine == null || templateLine.getOprStatus() == 3
                    || templateLine.getOid() == planTemplateLine.getOid()) {
                continue;
            }
            if (templateLine.getTaskName().equals(planTemplateLine.getTaskName())) {
                throw new BfpException("同级任务名称重复,请核实!");
            }
        }

        if (planTemplateLine.isLeaf() && planTemplateLine.getMasterORspecial() == 1) {
            sameLevel = findLineAllLayer(planTemplatelines, planTemplateLine.getStruid());
            for (int i = 0; i < sameLevel.size(); i++) {
                ProjectPlanTemplateLineVO templateLine = sameLevel.get(i);
                if (templateLine == null || templateLine.getOprStatus() == 3){
                    continue;
                }
                if (!templateLine.isLeaf() && templateLine.getMasterORspecial() == 2) {
                    throw new BfpException("主项节点上级不允许有专项节点（" + templateLine.getTaskName() + "）,请核实!");
                }
            }
        }

        if (planTemplateLine.isLeaf() && planTemplateLine.isFeedbackNode()) {
            if (planTemplateLine.getSpecializedPlanType() == null) {
                throw new BfpException("任务分类" + "不能为空,请核实!");
            }
            if (planTemplateLine.getResponseDepart() == null) {
                throw new BfpException("责任部门" + "不能为空,请核实!");
            }
            if (planTemplateLine.getControlLevel() <= 0) {
                throw new BfpException("管控级别" + "不能为空,请核实!");
            }
            if (planTemplateLine.getMasterORspecial() < 1) {
                throw new BfpException("是否主项/专项节点" + "不能为空,请核实!");
            }
            if (planTemplateLine.isKeyNode() && planTemplateLine.getGroupManagementNode() == null) {
                throw new BfpException("集团管控节点" + "不能为空,请核实!");
            }
            ProjectPlanTemplateLineVO pptlv = null;
            if (CollectionUtils.isNotEmpty(lines) && planTemplateLine != null) {
                for (Iterator it = lines.iterator(); it.hasNext();) {
                    ProjectPlanTemplateLineVO projectPlan = (ProjectPlanTemplateLineVO) it.next();
                    if (projectPlan.getOprStatus() == 3) {
                        continue;
                    }
                    if ((projectPlan.getStruid().length() + 4 == planTemplateLine.getStruid().length())
                            && (projectPlan.getStruid().equals(planTemplateLine.getStruid().substring(0, projectPlan.getStruid().length())))) {
                        pptlv = projectPlan;
                        break;
                    }
                }
            }
            if (pptlv != null && pptlv.getControlLevel() > 0 && (pptlv.getControlLevel() > planTemplateLine.getControlLevel())) {
                throw new BfpException("新建子节点管控级别不允许＞父级节点管控级别,请核实!");
            }
        }

        Map map_lines = ScheduleManagerHelper.CollectionToMap(lines);
        frontOids = new ArrayList();
        frontOids.add(planTemplateLine.getOid());

        if (taskLine != null && !taskLine.isEmpty()) {
            for (Iterator ite = taskLine.iterator(); ite.hasNext();) {
                FrontTaskLineVO line = (FrontTaskLineVO) ite.next();
                if (line == null || line.getOprStatus() == 3)
                    continue;
                String frontOid = line.getPlanTemplateLine().getOid();
                getFrontTaskRecursion(frontOids, frontOid, map_lines);
                frontOids.remove(frontOid);
            }
        }
        if (planTemplateLine.getAddInfo("isFeed") != null && (Boolean) planTemplateLine.getAddInfo("isFeed")) {
            String parentStruid = planTemplateLine.getStruid().substring(0, planTemplateLine.getStruid().length() - 4);
            ProjectPlanTemplateLineVO parentLine = (ProjectPlanTemplateLineVO) CollectionUtils.fetchFirst(lines,
                    "'" + parentStruid + "'.equals(struid)");
            parentLine.setFeedbackNode(false);
        }
        parentStruid(planTemplateLine.getStruid());
        super.saveDetail(planTemplateLine);
    }

    /**
     * 递归，直到前项任务到头
     * 
     * @param frontOids
     * @param oid
     * @throws BfpException
     */
    @SuppressWarnings("rawtypes")
    private void getFrontTaskRecursion(List frontOids, String oid, Map lines) throws BfpException {
        if (!frontOids.contains(oid)) {
            frontOids.add(oid);
            ProjectPlanTemplateLineVO templateLine = (ProjectPlanTemplateLineVO) lines.get(oid);
            Collection front = templateLine.getFrontTaskLine();
            if (front == null || front.isEmpty()) {
                return;
            }
            for (Iterator it = front.iterator(); it.hasNext();) {
                FrontTaskLineVO task = (FrontTaskLineVO) it.next();
                if (task == null || task.getOprStatus() == 3)
                    continue;
                String frontOid = task.getPlanTemplateLine().getOid();
                Object object = lines.get(frontOid);
                if (object != null)
                    getFrontTaskRecursion(frontOids, frontOid, lines);
                frontOids.remove(frontOid);
            }
        } else {
            throw new BfpException("选择的前置任务不应该形成闭环(例如 A的前置为B，B的前置为A),请核实!");
        }
    }

    @Override
    public void getJqGridData() throws BfpException {
        super.getJqGridData();
    }
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property,
			MActivity mActivity) throws BfpException {
		System.currentTimeMillis();

		/** 处理计划生成的序号 */
		if ("projectPlanTemplateLine".equals(params.get("name"))) {
			Map taskmap = new HashMap();

			List list = new ArrayList();
			if (dataList != null && !dataList.isEmpty()) {

				list.addAll(dataList);
				CollectionUtils.sort(list, "struid");
				List lists = this.findLineNextLayer(list, "");
				int code = 1;
				for (int i = 0; i < lists.size(); i++) {
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) lists.get(i);
					String newCode = code + "";
					line.setTaskCode(newCode);
					/** 判断时候是否有子节点,用来设置是否是叶子节点* */
					List nextStruidList = this.findLineNextLayer(list, line.getStruid());
					if (nextStruidList != null && !nextStruidList.isEmpty()) {
						line.setLeaf(false);
					} else {
						line.setLeaf(true);
					}
					if (nextStruidList != null && !nextStruidList.isEmpty()) {
						this.setNextTaskCode(list, line.getStruid(), newCode);
					}

					code++;
				}
				int index = 1;// 序号从1开始显示

				Map map = new HashMap();
				Iterator it = list.iterator();
				while (it.hasNext()) {
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) it.next();

					if (line != null) {
						if (line.getOprStatus() != 3) {
							line.setIndex(index);

							map.put(line.getOid(), line);
							taskmap.put(line.getTaskSingleOid(), line);
							index++;

							line.setAddInfo("indexstr", line.getIndex());

						}
					}
				}

				// 设置前置任务
				it = list.iterator();
				while (it.hasNext()) {
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) it.next();

					if (line != null) {
						if (line.getOprStatus() != 3) {
							String beforeTaxkCode = "";
							String beforeTaxkCode2 = "";

							if (CollectionUtils.isNotEmpty(line.getFrontTaskLine())) {
								List l = new ArrayList();
								l.addAll(line.getFrontTaskLine());
								CollectionUtils.sort(l, "planTemplateLine.struid");
								Iterator it1 = l.iterator();
								while (it1.hasNext()) {
									FrontTaskLineVO front = (FrontTaskLineVO) it1.next();
									if (front.getOprStatus() != 3) {

										ProjectPlanTemplateLineVO frontline = front.getPlanTemplateLine();

										if (frontline != null && map.get(frontline.getOid()) != null) {
											ProjectPlanTemplateLineVO lvo = (ProjectPlanTemplateLineVO) map.get(frontline
													.getOid());
											if (!StringUtils.isEmpty(beforeTaxkCode2)) {
												beforeTaxkCode += ",";
												beforeTaxkCode2 += ",";
											}

											String beforeTaxkCodevalue = String.valueOf(lvo.getIndex())
													+ TaskLinkTypeCon.getTypeCode(front.getFrontType())
													+ ((front.getDelayTime() < 0) ? (Object) Integer.valueOf(front.getDelayTime())
															: ((front.getDelayTime() == 0) ? "" : ("+" + front
																	.getDelayTime())));
											beforeTaxkCode += beforeTaxkCodevalue;
											beforeTaxkCode2 += "<a href=\"#\" onclick=\"showinformationLineView('"
													+ frontline.getOid() + "');\" "
													+ " style=\"text-decoration:underline;color:blue\"" + "title=\"点击查看\">"
													+ beforeTaxkCodevalue + "</a>";
										}
									}
								}
							}

							line.setAddInfo("beforeTaxkCode2", beforeTaxkCode2);
							line.setBeforeTaxkCode(beforeTaxkCode);

							String durationText = "";
							if (line.getStandardPeroidEmu() == 1) {
								durationText = line.getStandardPeroid() == 0 ? "" : (line.getStandardPeroid() + "天");
							} else if (StringUtils.isNotEmpty(line.getDurationText())) {
								durationText = line.getDurationText().replace("天/层", "") + "天/层";
							}
							line.setDurationText(durationText);
						}
					}
				}

			}
			getBfpActivityContext().put(getLoginNo() + "ProjectPlanTemplateLines_coll", taskmap);

			dataList = list;
			// 计算计划颜色
			calPlanColor(dataList, null);
		}

		long t2 = System.currentTimeMillis();
		JSONObject json = super.getJqGridJsonData(params, dataList, page, property, mActivity);

		if ("projectPlanTemplateLine".equals(params.get("name"))) {
			getBfpActivityContext().put("printExportToExcel", json.get("rows"));
		}

		t2 = System.currentTimeMillis();

		return json;
	}

	/**
	 * 设置其他节点的任务编号
	 * 构成:上一个节点的编号+固定格式字符串.+从1到n的递增数字
	 * 
	 * @param dataList
	 * @param struid
	 * @param code
	 */
	private void setNextTaskCode(Collection dataList, String struid, String code) {
		List nextStruidList = this.findLineNextLayer(dataList, struid);
		CollectionUtils.sort(nextStruidList, "struid");
		int j = 1;
		for (int i = 0; i < nextStruidList.size(); i++) {
			ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) nextStruidList.get(i);
			String newCode = code + "." + j;
			line.setTaskCode(newCode);
			List list = this.findLineNextLayer(dataList, line.getStruid());
			if (list != null && list.size() > 0) {
				this.setNextTaskCode(dataList, line.getStruid(), newCode);
			}
			j++;
		}

	}

	@Override
	public MAction getAction() {
		return super.getAction();
	}

	@Override
	public MActivity getMActivity() {
		return super.getMActivity();
	}

	/**
	 * 根据父结构(如果父是根那么parent为空)的ID获得相应的新的子结构ID
	 * 
	 * @param projectPlanVO
	 * @return 新的子结构ID
	 */
	private String genStruID(ProjectPlanTemplateLineVO projectPlanVO) throws BfpException {

		String currentStruID = "";
		ProjectPlanTemplateLineVO o = null;
		if (projectPlanVO != null) {
			currentStruID = projectPlanVO.getStruid();
			ProjectPlanTemplateVO plan = projectPlanVO.getParent();
			Collection projectPlanLine = plan.getProjectPlanTemplateLine();
			Iterator it = projectPlanLine.iterator();
			ProjectPlanTemplateLineVO temp = null;
			int i = 0;
			while (it.hasNext()) {
				ProjectPlanTemplateLineVO template = (ProjectPlanTemplateLineVO) it.next();
				if (template.getStruid().length() - 4 == projectPlanVO.getStruid().length()) {
					if (template.getStruid().substring(0, projectPlanVO.getStruid().length())
							.equals(projectPlanVO.getStruid())) {
						if (temp == null) {
							temp = template;
						} else {
							if (temp.getStruid().compareTo(template.getStruid()) < 0) {
								temp = template;
							}
						}
						i++;
					}
				}

			}
			o = temp;

		} else {

			ProjectPlanTemplateVO plan = (ProjectPlanTemplateVO) this.getValueObject();
			Collection projectPlanLine = plan.getProjectPlanTemplateLine();

			ProjectPlanTemplateLineVO temp = null;
			if (projectPlanLine != null) {

				Iterator it = projectPlanLine.iterator();
				while (it.hasNext()) {
					ProjectPlanTemplateLineVO template = (ProjectPlanTemplateLineVO) it.next();
					if (template.getStruid().length() == 4) {

						if (temp == null) {
							temp = template;
						} else {

							if (temp.getStruid().compareTo(template.getStruid()) < 0) {
								temp = template;
							}
						}
					}
				}
			}

			o = temp;

		}

		if (o == null) {
			currentStruID += "1100";
		} else {
			String last4 = "";
			if (o.getStruid().length() > 4) {
				last4 = o.getStruid().substring(o.getStruid().length() - 4, o.getStruid().length());
			} else {
				last4 = o.getStruid();
			}

			int i = Integer.parseInt(last4, 36);
			int j = i + 1296;
			currentStruID += Integer.toString(j, 36);

			if (currentStruID.length() == 1) {
				currentStruID = "000" + currentStruID;
			} else if (currentStruID.length() == 2) {
				currentStruID = "00" + currentStruID;
			} else if (currentStruID.length() == 3) {
				currentStruID = "0" + currentStruID;
			}

		}

		return currentStruID;
	}

	/**
	 * 根据OID获得相应的计划行
	 * 
	 * @param oid
	 * @return
	 * @throws BfpException
	 */
	private ProjectPlanTemplateLineVO getProjectPlanLine(String oid) throws BfpException {

		ProjectPlanTemplateLineVO planLine = null;
		ProjectPlanTemplateVO plan = (ProjectPlanTemplateVO) this.getValueObject();
		Collection projectPlanLine = plan.getProjectPlanTemplateLine();

		Iterator it = projectPlanLine.iterator();
		while (it.hasNext()) {
			ProjectPlanTemplateLineVO projectPlan = (ProjectPlanTemplateLineVO) it.next();
			if (projectPlan.getOid().equals(oid) && projectPlan.getOprStatus() != 3) {
				planLine = projectPlan;
				break;
			}
		}
		return planLine;
	}

	/**
	 * 根据指定的增量值修改 StruID 值并返回
	 * 
	 * @param struid
	 * @param sum
	 * @return
	 */
	public String updateStruIdValue(String struid, int sum) {
		String beforelast4 = "";
		String last4 = "";
		if (struid.length() > 4) {
			beforelast4 = struid.substring(0, struid.length() - 4);
			last4 = struid.substring(struid.length() - 4, struid.length());
		} else {
			last4 = struid;
		}
		String currentStruID = "";

		int i = Integer.parseInt(last4, 36);
		int j = i + sum;
		currentStruID += Integer.toString(j, 36);

		if (currentStruID.length() == 1) {
			currentStruID = "000" + currentStruID;
		} else if (currentStruID.length() == 2) {
			currentStruID = "00" + currentStruID;
		} else if (currentStruID.length() == 3) {
			currentStruID = "0" + currentStruID;
		}
		return beforelast4 + currentStruID;

	}

	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		List actionList = super.getCurrentMActionList(mui, property);
		// 计划明细不显示 projectPlanTemplateLine_Control 功能
		if (StringUtils.isNotEmpty(property) && property.equals("projectPlanTemplateLine")) {
			if (CollectionUtils.isNotEmpty(actionList)) {
				List list = new ArrayList();
				Iterator it = actionList.iterator();
				while (it.hasNext()) {
					MActivityAction action = (MActivityAction) it.next();
					String code = action.getMAction().getCode();
					if (!"projectPlanTemplateLine_Control".equals(code)) {
						list.add(action);
					}
				}
				actionList = list;
			}
		}
		return actionList;
	}

	public void getListMenuName() {
		List list = this.getMActivity().getMActivityActionList();
		Iterator it = list.iterator();
		while (it.hasNext()) {
			MActivityAction mActivityAction = (MActivityAction) it.next();
			String code = mActivityAction.getMAction().getCode();

			if ("projectPlanTemplateLine_Control".equals(code)) {
				addInitData(code + "MenuList", "true");
				addInitData(code + "ListWidth", "68");
				List menus = new ArrayList();
				menus.add(new Node("1", "上移"));
				menus.add(new Node("2", "下移"));
				menus.add(new Node("3", "升级"));
				menus.add(new Node("4", "降级"));
				addInitData(code + "Lists", menus);

			} else if ("projectPlanTemplateLine_create".equals(code)) {

				addInitData(code + "MenuList", "true");
				addInitData(code + "ListWidth", "73");
				List menus = new ArrayList();
				menus.add(new Node("1", "新建"));
				menus.add(new Node("2", "新建子节点"));
				menus.add(new Node("3", "之前插入"));
				menus.add(new Node("4", "之后插入"));
				addInitData(code + "Lists", menus);
			} else if ("projectPlanTemplateLine_import".equals(code)) {

				addInitData(code + "MenuList", "true");
				addInitData(code + "ListWidth", "100");
				List menus = new ArrayList();
				menus.add(new Node("1", "Excel导入"));
				menus.add(new Node("2", "ProjectXML导入"));
				addInitData(code + "Lists", menus);
			} else if ("projectPlanTemplateLine_setting".equals(code)) {

				addInitData(code + "MenuList", "true");
				addInitData(code + "ListWidth", "125");
				List menus = new ArrayList();
				menus.add(new Node("1", "批量设置-责任人"));
				menus.add(new Node("2", "批量设置-责任部门"));
				menus.add(new Node("3", "批量设置-检查人"));
				menus.add(new Node("4", "批量设置-配合部门"));
				addInitData(code + "Lists", menus);
			} else if ("projectPlanTemplateLine_export".equals(code)) {

				addInitData(code + "MenuList", "true");
				addInitData(code + "ListWidth", "100");
				List menus = new ArrayList();
				menus.add(new Node("1", "Excel导出"));
				addInitData(code + "Lists", menus);
			}
		}
	}

	@Override
	public void initHeaderUI() throws BfpException {

		super.initHeaderUI();
	}

	/**
	 * 查看前置任务
	 */
	public void checkfrontTask() throws BfpException {
		setUiEvent(true);

		boolean result = false;
		
		ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) this.getCurrentDetailValueObject();
		
		if (line != null) {
			Collection coll = line.getFrontTaskLine();
			if(coll != null && coll.size() != 0 && !coll.isEmpty()){
				result = true;
			}
		}

		this.addInitData("returnValue", result);
		

	}
	
	/**
	 * 删除前置任务
	 */
	public void removeFrontTask() throws BfpException {
		setUiEvent(true);
		
		this.getParameter("struid");
		
		ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) this.getCurrentDetailValueObject();
		
		if (line != null) {
			Collection coll = line.getFrontTaskLine();
			if(coll != null && coll.size() != 0 && !coll.isEmpty()){
				Iterator it = coll.iterator();
				while(it.hasNext()){
					FrontTaskLineVO front = (FrontTaskLineVO) it.next();
					front.setOprStatus((short) 3);
				}
			}
		}

		this.addInitData("returnValue", true);
		

	}
	
	/**
	 * 判断当前选中节点是不是兄弟节点中的第一个节点或者最后一个节点
	 */
	public void checkfirst() throws BfpException {
		setUiEvent(true);

		String result = "";
		
		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");

		ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO) this.getValueObject();

		ProjectPlanTemplateLineVO ptlv = null;

		Collection<ProjectPlanTemplateLineVO> col = ptv.getProjectPlanTemplateLine();
		Iterator iters = col.iterator();
		while (iters.hasNext()) {
			ProjectPlanTemplateLineVO ptlv_ = (ProjectPlanTemplateLineVO) iters.next();
			if (ptlv_.getOid().equals(oid)) {
				ptlv = ptlv_;
			}
		}

		String struid = ptlv.getStruid();
		if (!"".equals(struid)) {
			List list = this.findLineNextLayer(ptv.getLine("projectPlanTemplateLine"), struid.substring(0,
					struid.length() - 4));
			list = this.sortTreeDatas(list);
			int index = list.indexOf(ptlv);

			if (moveType.equals("moveDown") && index == list.size() - 1) {
				result = "moveDown";
			}
			if (moveType.equals("moveUp") && index == 0) {
				result = "moveUp";
			}

		}
		this.addInitData("returnValue", result);
		
	}

	protected List findLineNextAllLayer(Collection projectPlanLine, String struid) {
		List list = new ArrayList();

		if (projectPlanLine != null) {
			Iterator<ProjectPlanTemplateLineVO> it = projectPlanLine.iterator();
			while (it.hasNext()) {
				ProjectPlanTemplateLineVO projectPlan = it.next();
				if (projectPlan.getStruid().length() > struid.length()) {
					if (projectPlan.getStruid().substring(0, struid.length()).equals(struid)) {
						if (projectPlan.getOprStatus() != 3 && projectPlan.getStatus() != 7) {
							list.add(projectPlan);
						}
					}
				}
			}

		}
		return list;

	}
	
	protected List findLineAllLayer(Collection projectPlanLine, String struid) {
		List list = new ArrayList();

		if (projectPlanLine != null) {
			struid = struid.substring(0, struid.length() - 4);
			int c = struid.length()/4 ;
			for(int j=0; j<c ; j++){
				ProjectPlanTemplateLineVO projectPlan = (ProjectPlanTemplateLineVO) CollectionUtils
						.fetchFirst(
								projectPlanLine,
								"struid.equals('"
										+ struid + "')");
				if(projectPlan != null){
					list.add(projectPlan);
					if(struid.length() != 4)
						struid = struid.substring(0, struid.length() - 4);
				}
			}			
		}
		return list;

	}

	protected List findLineNextLayer(Collection projectPlanLine, String struid) {
		List list = new ArrayList();

		if (projectPlanLine != null && !projectPlanLine.isEmpty()) {
			Iterator it = projectPlanLine.iterator();
			while (it.hasNext()) {
				ProjectPlanTemplateLineVO projectPlan = (ProjectPlanTemplateLineVO) it.next();

				if (projectPlan.getStruid().length() - 4 == struid.length()) {
					if (projectPlan.getStruid().substring(0, struid.length()).equals(struid)
							&& projectPlan.getOprStatus() != 3 && projectPlan.getStatus() != 7) {
						String showDelete = this.getParameter("showDelete");
						boolean temp = true;
						if (showDelete != null && "false".equalsIgnoreCase(showDelete)) {
							temp = false;
						}
						boolean show = getBfpActivityContext().get("show") != null;
						if (show) {
							temp = false;
						}

						// if update Ui-action and delete line then return
						// no deleted line
						if (temp) {
							if (projectPlan.getOprStatus() != 3) {
								list.add(projectPlan);
							}
						} else if (projectPlan.getOprStatus() != 3) {
							// 全部任务
							list.add(projectPlan);
						}
					}
				}
			}
		}
		return list;
	}

    /**
     * 获取前置任务明细表表头
     */
    private List getfrontTaskLineTitle() {
        List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("oid");
        tt.setDisplay("hidden");
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("index");
        tt.setDisplay("序号");
        tt.setWidth(30);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName(FrontTaskLineDeVO.FRONTTASKNAME);
        tt.setDisplay("前置任务名称");
        tt.setWidth(190);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName(FrontTaskLineDeVO.FRONTT);
        tt.setDisplay("前置类型");
        tt.setAlign("center");
        tt.setWidth(80);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("delayTime");
        tt.setDisplay("延隔时间");
        tt.setWidth(80);
        titleList.add(tt);
        return titleList;
    }
    @Override
    public void setQeruySchemeParam() throws BfpException {
        setUiEvent(true);
        String component = this.getParameter("component");
        if ("groupManagementNode".equals(component)) {
            ProjectPlanTemplateVO plan = (ProjectPlanTemplateVO) this
                    .getValueObject();
            ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) this
                    .getDetailValueObject();
            StringBuffer sb = new StringBuffer();
            if (plan.getPropertyType() == null) {
                sb.append("产品类型,");
            }
            if (line.getControlLevel() == -1 || line.getControlLevel() == 0) {
                sb.append("管控级别,");
            }
            if (line.getSpecializedPlanType() == null) {
                sb.append("任务分类,");
            }
            if (sb.toString() != null && sb.toString().length() != 0) {
                sb.append("不能为空!");
                throw new BfpException(sb.toString());
            }
            else {
                if (plan.getPropertyType() != null) {
                    String sql = new StringBuilder(
                            "select fGroupManagementNodeOid from TGroupManagementNodeProductTypeRel where fProductTypeOid='")
                                    .append(escapeSqlLiteral(plan.getPropertyType()
                                            .getOid())).append("'").toString();

                    List coms = (List) InvokeCtrlService("findBySQL", sql,
                            String.class);
                    String groups = "";
                    if (coms != null && !coms.isEmpty()) {
                        for (Object object : coms) {
                            List list = (List) object;
                            if (list != null && list.size() != 0) {
                                groups = new StringBuilder(groups).append("'")
                                        .append(escapeSqlLiteral(String.valueOf(list.get(0)))).append("',")
                                        .toString();
                            }
                        }
                    }
                    String where = "";
                    if (!"".equals(groups)) {
                        groups = groups.substring(0, groups.length() - 1);
                        where = new StringBuilder(where)
                                .append(" and GroupManagementNodeVO.oid in (")
                                .append(groups).append(")").toString();
                    }
                    this.getBfpActivityContext().put(
                                    "promptParamCustomWhere",
                                    new StringBuilder(
                                            " and  GroupManagementNodeVO.controlLevel=")
                                            .append(line.getControlLevel())
                                            .append(" and GroupManagementNodeVO.taskClass='")
                                            .append(escapeSqlLiteral(line.getSpecializedPlanType().getOid()))
                                            .append("'").toString());
                }
            }
        }
        else if (!"groupManagementNode".equals(component)) {
            super.setQeruySchemeParam();
        }
        this.addInitData("returnValue", "true");
    }

    // 转义SQL字符串常量中的单引号
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    // 将指定结构编码的上级明细标为非叶子节点
    private void parentStruid(String struid) {
        ProjectPlanTemplateVO plan = (ProjectPlanTemplateVO) this
                .getValueObject();
        Collection planTemplateLine = plan.getProjectPlanTemplateLine();
        if (planTemplateLine != null && !planTemplateLine.isEmpty()) {
            Iterator it = planTemplateLine.iterator();
            while (it.hasNext()) {
                ProjectPlanTemplateLineVO template = (ProjectPlanTemplateLineVO) it
                        .next();
                if ((template.getStruid().length() + 4) == struid
                                .length()
                        && struid
                                .substring(0, template.getStruid().length())
                                .equals(template.getStruid())) {

                    template.setLeaf(false);
                    if (template.getOprStatus() != 3
                            && template.getOprStatus() != 1) {
                        template.setOprStatus((short) 2);
                    }
                    return;
                }
            }
        }
    }
    /**
     * 内部类
     *
     */
    private class ProjectPlanTemplateLineTreeVO extends
            ProjectPlanTemplateLineVO implements
            ISimpleTreeVO {
        private int level_field;
        private boolean leaf_field;
        private boolean isLeaf;

        @Override
        public int getLevel_field() {
            return level_field;
        }

        @Override
        public void setLevel_field(int level_field) {
            this.level_field = level_field;
        }

        public boolean isLeaf_field() {
            if (super.isLeaf()) {
                return true;
            }
            else {
                return false;
            }
        }

        public void setLeaf_field(boolean leaf_field) {
            this.leaf_field = leaf_field;
        }

        @Override
        public boolean isLeaf() {
            return super.isLeaf();
        }

        @Override
        public void setLeaf(boolean isLeaf) {
            super.setLeaf(isLeaf);
        }

        @Override
        public String getStruId() {
            return this.getStruid();
        }

        @Override
        public void setStruId(String struId) {
            this.setStruid(struId);
        }

        public String getCode() {
            return super.getTaskCode();
        }

        public String getName() {
            return super.getTaskName();
        }
    }
    private String genWBScode(ProjectPlanTemplateLineVO projectPlanVO) throws BfpException {
        String currentStruID = "";
        ProjectPlanTemplateVO plan = (ProjectPlanTemplateVO) this
                .getValueObject();
        if(projectPlanVO == null){
            List list = findLineNextLayer(plan
                    .getLine("projectPlanTemplateLine"),"");
            String code = "";
            if(list != null && list.size() != 0){
                sortLineByCode(list);
                ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)list.get(list.size() - 1);
                code = updateCodeValue(null,line.getTaskCode(),1);
            }
            if(code != null && !"".equals(code)){
                currentStruID = code;
            }else{
                currentStruID = new StringBuilder().append(list.size() + 1).toString();
            }
        }else{
            List list = findLineNextLayer(plan
                    .getLine("projectPlanTemplateLine"),projectPlanVO.getStruid());
            String code = "";
            if(list != null && list.size() != 0){

                // Sorted the same way, so the last child holds the largest code.
                sortLineByCode(list);
                ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)list.get(list.size() - 1);
                code = updateCodeValue(null,line.getTaskCode(),1);
            }
            if(code != null && !"".equals(code)){
                currentStruID = code;
            }else{
                currentStruID = new StringBuilder().append(projectPlanVO.getTaskCode()).append(".").append(list.size() + 1).toString();
            }
        }

        return currentStruID;
    }
    protected List sortLineByCode(List<ProjectPlanTemplateLineVO> taskList) {
        if (taskList == null || taskList.isEmpty()) {
            return taskList;
        }

        Collections.sort(taskList,new Comparator<ProjectPlanTemplateLineVO>() {
            public int compare(ProjectPlanTemplateLineVO o1, ProjectPlanTemplateLineVO o2) {
                String[] wbs1 = o1.getTaskCode().split("\\.");
                String s1 = "";
                for(int i = 0 ;i < wbs1.length ; i++){
                    s1 = new StringBuilder().append(s1).append(StringUtils.prefix(wbs1[i], 30, "0")).toString();
                }
                String[] wbs2 = o2.getTaskCode().split("\\.");
                String s2 = "";
                for(int i = 0 ;i < wbs2.length ; i++){
                    s2 = new StringBuilder().append(s2).append(StringUtils.prefix(wbs2[i], 30, "0")).toString();
                }

                return s1.compareTo(s2);
            }
        });

        return taskList;
    }
    public String updateCodeValue(String struid, String code, int sum) {
        String newCode = "";
        if (!code.contains(".")) {
            newCode = new StringBuilder().append(Integer.parseInt(code) + sum)
                    .toString();
        }
        else {
            String[] codes = code.split("\\.");
            String endCode = codes[codes.length - 1];
            newCode = new StringBuilder().append(
                    code.substring(0, code.length() - endCode.length()))
                    .append(Integer.parseInt(endCode) + sum).toString();
        }
        return newCode;

    }

    /**
     * 根据并行计划划分计划的流水线,用不同颜色加以区别
     *
     * 实现就是,找到那些没有前置任务的任务来给出色表颜色.颜色依据色表顺序排列,依次取色.
     * 1,根据传递的项目计划树,过滤已删除的,
     *
     * 2,然后查找前置任务为空的分流点,给色表
     *
     * 3,找到此任务的后续任务,如果后续任务与其并存,则给一个色表,否则给与前置任务相同颜色
     * @param lines
     * @param colors
     */
    public static void calPlanColor(Collection<ProjectPlanTemplateLineVO> lines,String[] colors)
        throws BfpException
    {
        if(lines == null || lines.isEmpty()){
            return;
        }
        //过滤已删除的
        lines = new ArrayList(lines);
        Iterator<ProjectPlanTemplateLineVO> it = lines.iterator();
        while(it.hasNext()){
            ProjectPlanTemplateLineVO line = it.next();
            if(line.getOprStatus() == 3){
                it.remove();
                continue;
            }
            line.getAddInfo().remove("calNextPlanColor");
            line.getAddInfo().remove("beforeTaxkCodeColor");
            line.getAddInfo().remove("hasNext");
        }

        if(colors == null || colors.length == 0){
            String webcolors = SystemParametersUtil.getInstance().getValue("webcolors");
            colors = webcolors.split(",");
        }

        int i = 0;
        //找到没有前置任务的任务来给色表颜色
        for(it = lines.iterator(); it.hasNext();){
            ProjectPlanTemplateLineVO line = it.next();

            if(line.getFrontTaskLine() == null ||
                    line.getFrontTaskLine().isEmpty()){
                //给分流点颜色,并且找到分流点下的所有流水线计划
                calNextPlanColor(lines,line,colors[i++]);
            }else{
                continue;
            }

            //当分流点下一级任务没有了,那么下一级颜色按此分流点
            boolean hasNext = line.getAddInfo("hasNext") == null ? false : (Boolean)line.getAddInfo("hasNext");
            if(!hasNext){
                line.getAddInfo().remove("beforeTaxkCodeColor");
                i--;
            }

            if(i >= colors.length){
                i = 0;
            }
        }

    }

    private static void calNextPlanColor(Collection<ProjectPlanTemplateLineVO> lines,
            ProjectPlanTemplateLineVO line,String color)
        throws BfpException
    {
        if(line.getAddInfo("calNextPlanColor") != null){
            return;
        }
        line.setAddInfo("calNextPlanColor",true);
        line.setAddInfo("beforeTaxkCodeColor",color);
        boolean hasNext = false;
        for(Iterator<ProjectPlanTemplateLineVO> it = lines.iterator();it.hasNext();){
            ProjectPlanTemplateLineVO current = it.next();
            if(current.getFrontTaskLine() != null && !current.getFrontTaskLine().isEmpty()){
                FrontTaskLineVO front = null;
                for(Iterator<FrontTaskLineVO> it1 = current.getFrontTaskLine().iterator();it1.hasNext();){
                    FrontTaskLineVO flvo = it1.next();
                    if(flvo.getOprStatus() != 3 && flvo.getPlanTemplateLine() != null
                            && line.getOid().equals(flvo.getPlanTemplateLine().getOid())){
                        front = flvo;
                        break;
                    }
                }

                if(front != null){
                    hasNext = true;
                    calNextPlanColor(lines,current,color);
                }

            }
        }

        line.setAddInfo("hasNext",hasNext);
    }
    public void filter() throws BfpException{
        prompListPage();
    }
    public void settingOrgPrompListPage() throws BfpException {

        String oid = this.getParameter("oid");
        if (StringUtils.isNotEmpty(oid)) {
            ProjectPlanTemplateVO ProjectPlanTemplate = (ProjectPlanTemplateVO) this
                    .findByPrimaryKey("ProjectPlanTemplateVO", oid);
            if (ProjectPlanTemplate != null
                    && ProjectPlanTemplate.getProjectPlanTemplateLine() != null
                    && !ProjectPlanTemplate.getProjectPlanTemplateLine()
                            .isEmpty()) {
                ProjectPlanTemplate
                        .setOprStatus((short) 2);
                Iterator<ProjectPlanTemplateLineVO> it = ProjectPlanTemplate
                        .getProjectPlanTemplateLine().iterator();
                while (it.hasNext()) {
                    ProjectPlanTemplateLineVO planline = it.next();
                    if (planline != null) {
                        planline.setOprStatus((short) 2);
                    }
                }
            }
            this.getBfpActivityContext().put(
                    this.getLoginNo() + "org_ProjectPlanValue",
                    ProjectPlanTemplate);
        }
        else {
            this.getBfpActivityContext().put(
                    this.getLoginNo() + "org_ProjectPlanValue", null);
        }
        addInitData("cur_mail_oid", oid);
        this.addInitData("type",
                this.getParameter("type"));
        this.addInitData("multiSelect",
                this.getParameter("multiSelect"));
        this.addInitData("hasCompany",
                this.getParameter("hasCompany"));
        this.addInitData("hasSubCompany",
                this.getParameter("hasSubCompany"));
        this.addInitData("wholeUnit",
                this.getParameter("wholeUnit"));
        this.addInitData("relative",
                this.getParameter("relative"));
        this.addInitData("setParam",
                this.getParameter("setParam"));
        this.addInitData("component",
                this.getParameter("component"));
        this.addInitData("hasQuitStaff",
                this.getParameter("hasQuitStaff"));
        this.addInitData("advanced",
                this.getParameter("advanced"));
        this.addInitData("propertyPath",
                this.getParameter("propertyPath"));
        this.addInitData("partTimePosition",
                this.getParameter("partTimePosition"));
        String isCasCade = this.getParameter("isCasCade");
        this.addInitData("isCasCade",
                StringUtils.isEmpty(isCasCade) ? true : isCasCade);
        this.addInitData("asynchronous",
                this.getParameter("asynchronous"));
        this.addInitData("depType",
                this.getParameter("depType"));
        this.addInitData("uiType",
                this.getParameter("uiType"));
    }

    /**
     * 获取计划明细表表头
     */
    public List getQueryTableProjectPlanLineTitle() throws BfpException {
        List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("name");
        tt.setDisplay("任务名称");
        tt.setWidth(415);
        titleList.add(tt);
        return titleList;
    }

    public List getQueryTableProjectPlanLineList() throws BfpException {
        List projectplanlineList = new ArrayList();
        ProjectPlanTemplateVO ProjectPlanTemplate = (ProjectPlanTemplateVO) this.getValueObject();
        if(this.getBfpActivityContext().get(this.getLoginNo() + "org_ProjectPlanValue")!=null){
            ProjectPlanTemplate=(ProjectPlanTemplateVO)this.getBfpActivityContext().get(this.getLoginNo() + "org_ProjectPlanValue");
        }
        if(ProjectPlanTemplate != null
                && ProjectPlanTemplate.getProjectPlanTemplateLine() != null
                && !ProjectPlanTemplate.getProjectPlanTemplateLine().isEmpty()){
            List projectPlanList = new ArrayList(ProjectPlanTemplate.getProjectPlanTemplateLine());
            if (projectPlanList != null && !projectPlanList.isEmpty()) {
                projectPlanList = sortTreeDatas(projectPlanList);
                Iterator it = projectPlanList.iterator();
                while (it.hasNext()) {
                    ProjectPlanTemplateLineVO ProjectPlanTemplateLine = (ProjectPlanTemplateLineVO) it
                            .next();
                    if (ProjectPlanTemplateLine != null && ProjectPlanTemplateLine.getOprStatus() != 3
                            && ProjectPlanTemplateLine.isLeaf()
                            && ProjectPlanTemplateLine.isFeedbackNode()) {
                        Map d1 = new LinkedHashMap();
                        d1.put("oid",
                                ProjectPlanTemplateLine.getOid());
                        d1.put("name",
                            ProjectPlanTemplateLine.getTaskName());
                        projectplanlineList.add(d1);

                    }
                }
            }
        }
        CollectionUtils.sort(projectplanlineList, "index");
        return projectplanlineList;
    }

    public void settingProjectStructureLine() throws BfpException {
        setUiEvent(true);
        String result = "";
        String soids = this.getParameter("soids")==null?"":this.getParameter("soids").toString();//修改项的oid
        String poids = this.getParameter("poids")==null?"":this.getParameter("poids").toString();//计划明细的oid
        findValue("poids");
        if(soids!=null&&!StringUtils.isEmpty(soids)&&poids!=null&&!StringUtils.isEmpty(poids)){
            ProjectPlanTemplateVO plan = (ProjectPlanTemplateVO) this.getValueObject();
            if(this.getBfpActivityContext().get(this.getLoginNo() + "org_ProjectPlanValue")!=null){
                plan=(ProjectPlanTemplateVO)this.getBfpActivityContext().get(this.getLoginNo() + "org_ProjectPlanValue");
            }
            if(plan!=null&&plan.getProjectPlanTemplateLine()!=null&&!plan.getProjectPlanTemplateLine().isEmpty()){
                String type=this.getParameter("type")==null?"":this.getParameter("type").toString();//类型[1为员工 2为部门]
                if(type!=null&&!StringUtils.isEmpty(type)){
                    String snames=this.getParameter("snames")==null?"":this.getParameter("snames").toString();
                    String scodes=this.getParameter("scodes")==null?"":this.getParameter("scodes").toString();
                    Map map=ScheduleManagerHelper.CollectionToMap(plan.getProjectPlanTemplateLine());
                    if(type.equals("1")){
                        Set set=ScheduleManagerHelper.createSetObjectValue(type, soids, snames, scodes);
                        if(set!=null&&!set.isEmpty()){
                            String[] line_oids=poids.split(",");
                            for(int i=0;i<line_oids.length;i++){
                                if(map.get(line_oids[i].toString())!=null){
                                    ProjectPlanTemplateLineVO planline=(ProjectPlanTemplateLineVO) map.get(line_oids[i].toString());
                                    ScheduleManagerHelper.setSetObjectValue(set, planline, "responsePeople");
                                }
                            }
                        }
                    }else if(type.equals("2")){
                        DepartmentVO responseDepart=new DepartmentVO();
                        responseDepart.setOid(soids);
                        responseDepart.setName(snames);
                        responseDepart.setCode(scodes);
                        String[] line_oids=poids.split(",");
                        for(int i=0;i<line_oids.length;i++){
                            if(map.get(line_oids[i].toString())!=null){
                                ProjectPlanTemplateLineVO planline=(ProjectPlanTemplateLineVO) map.get(line_oids[i].toString());
                                planline.setResponseDepart(responseDepart);
                            }
                        }
                    }else if(type.equals("3")){
                        Set set=ScheduleManagerHelper.createSetObjectValue(type, soids, snames, scodes);
                        if(set!=null&&!set.isEmpty()){
                            String[] line_oids=poids.split(",");
                            for(int i=0;i<line_oids.length;i++){
                                if(map.get(line_oids[i].toString())!=null){
                                    ProjectPlanTemplateLineVO planline=(ProjectPlanTemplateLineVO) map.get(line_oids[i].toString());
                                    ScheduleManagerHelper.setSetObjectValue(set, planline, "checkPerson");
                                }
                            }
                        }
                    }else if(type.equals("4")){
                        Set set=ScheduleManagerHelper.createSetObjectValue(type, soids, snames, scodes);
                        if(set!=null&&!set.isEmpty()){
                            String[] line_oids=poids.split(",");
                            for(int i=0;i<line_oids.length;i++){
                                if(map.get(line_oids[i].toString())!=null){
                                    ProjectPlanTemplateLineVO planline=(ProjectPlanTemplateLineVO) map.get(line_oids[i].toString());
                                    ScheduleManagerHelper.setSetObjectValue(set, planline, "checkDepart");
                                }
                            }
                        }
                    }
                }
                this.enrollOprValueObject(plan);
                this.addInitData("oprValueObject",plan);
            }
            if(this.getBfpActivityContext().get(this.getLoginNo() + "org_ProjectPlanValue")!=null){
                this.saveInMatter(plan);
            }

        }
        this.addInitData("returnValue", true);
    }

	@Override
	public void exportToExcelAll(MClass mClass, Collection datas)throws BfpException{
		if("true".equals(getParameter("exportAll"))){
			 try {
				String className = mClass.getName();
				
				List exportData = new ArrayList();
				
				String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
				String realPath = ServletActionContext.getServletContext().getRealPath("/");
				File excelFile = new File(realPath+templateFilePath+File.separator+mClass.getCode()+"_"+getLoginNo()+"_data.xls");
				if(!excelFile.exists()){
					excelFile.createNewFile();
				}
				
				if(datas!=null&&datas.size()>0){
					String orderby = getParameter("orderby");
					if(!StringUtils.isEmpty(orderby)){
						boolean desc = "true".equals(getParameter("desc")) ? true :false;
						datas = new ArrayList(datas);
						CollectionUtils.sort((List) datas, orderby, desc);
					}else{
						String className1 = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";	
						if(ClassUtils.checkClassExtends(className1,"org.evlaren.core.vo.IDetailValueObject")){
							orderby="index";
							datas = new ArrayList(datas);
							CollectionUtils.sort((List) datas, orderby);	
						}
					}					
					
					Iterator it = datas.iterator();
					while (it.hasNext()) {
						Object o = it.next();
						IBfpValueObject bfpValueObject = (IBfpValueObject) o;
						if(bfpValueObject.getOprStatus()==3){
							continue;
						}
						Map data = new HashMap();
						
						Iterator it1 = mClass.getMPropertyList().iterator();
						while(it1.hasNext()){
							MProperty mProperty = (MProperty)it1.next();
							Object value=null;
							String propertyPath = mProperty.getCode();
							try {
								value = com.opensymphony.util.BeanUtils.getValue(bfpValueObject, propertyPath);
							} catch (Exception e) {
								value = "";
							}
							if(value==null||"".equals(value)){
								data.put(propertyPath, value);
							}else{
								if(mProperty!=null&&mProperty.getMDataType()!=null&&mProperty.getMDataType().getMPrimitiveTypeCon()==8){//是附件
									
									File imgFile = new File(value+"");
									data.put(propertyPath, imgFile);
								}else{
									data.put(propertyPath, value);
								}

							}	
						}
						
						exportData.add(data);
						
					}
				}
				this.exportDataToExcelAll(exportData);
				
				String[] except=null;
				String[] include=null;
				
				Map ExceptMap = this.getExcelExceptMap();
				except=ExceptMap==null ?null:(String[])ExceptMap.get(mClass.getCode());
				
				Map includeMap = this.getExcelIncludeMap();
				include=includeMap==null?null:(String[])includeMap.get(mClass.getCode());
				
				this.exportToExcelAll(mClass,exportData, excelFile,include,except);
				this.addInitData("exportFilePath", excelFile.getName());
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(),e);
			}			
			
		}else{
			super.exportToExcelAll(mClass,datas);
		}
				
	}
	public void exportDetailToExcel() throws BfpException {
		String property = getParameter("property");
		if(StringUtils.isEmpty(property)){
			return;
		}
		MClass detailMClass = getDetailMClass(property) ;
		if(detailMClass==null){
			return;
		}
		String[] propertys = StringUtils.split(property, ".");
		Collection lines = getParentValueObject(property).getLine(propertys[propertys.length-1]);
		
		if(lines!=null&&!lines.isEmpty()){
			JSONArray rows = (JSONArray) this.getBfpActivityContext().get("printExportToExcel");
			ProjectPlanTemplateLineVO line;
			JSONObject r;
			Iterator i = lines.iterator();
			while (i.hasNext()) {
				line = (ProjectPlanTemplateLineVO) i.next();
				if(line!=null&&StringUtils.isNotEmpty(line.getOid())){
					for(int j=0;j<rows.size();j++){
						r = rows.getJSONObject(j);
						if(line.getOid().equals(r.get("oid"))){
							line.setDurationText(r.get("durationText")==null?"":r.get("durationText").toString());
							line.setBeforeTaxkCode(r.get("beforeTaxkCode")==null?"":r.get("beforeTaxkCode").toString());
							break;
						}
					}
				}

			}
		}
		
		String exportAll = this.getParameter("exportAll");
		if("true".equals(exportAll)){
			this.exportToExcelAll(detailMClass, lines);
		}else{
			List<TableTitle> tableTitles = new ArrayList<TableTitle>();
			List subPropertyItemList=null;
			MUIItem tableItem = this.getTableMUIItem(propertys[propertys.length-1]);
			if(tableItem!=null){
				subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
				if(subPropertyItemList==null){
					return ;
				}
				if(subPropertyItemList!=null)
					Collections.sort(subPropertyItemList,new Comparator(){

						@Override
						public int compare(Object o1, Object o2) {
							if(((MSubPropertyItem)o1).getTableSeqNo()>((MSubPropertyItem)o2).getTableSeqNo()){
								return 1;
							}
							return ((MSubPropertyItem)o1).getTableSeqNo() < ((MSubPropertyItem)o2).getTableSeqNo() ? -1 : 0;
						}
						
					});
				
				if(subPropertyItemList!=null&&subPropertyItemList.size()>0){
					for(int i=0;i<subPropertyItemList.size();i++){
						MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
						if(!"oid".equals(item.getMProperty().getCode().trim())){
							TableTitle tt = new TableTitle();
							tt.setName(item.getName());
							tt.setPropertyPth(item.getPropertyPath());
							tt.setDisplay(item.getLable()!=null?item.getLable():item.getMProperty().getName());
							tt.setMProperty(item.getMProperty());
							tableTitles.add(tt);
						}
					}
				}
			}
			this.exportToExcel(detailMClass.getCode(), detailMClass.getName(), "明细", tableTitles,lines);
		}		
	}
	public void exportToExcelAll(MClass mClass, List data,File file,String[] include,String[] except) throws BfpException {
		if(mClass!=null&&mClass.getMPropertyList()!=null&&mClass.getMPropertyList().size()>0){
			WritableWorkbook	wb =null;
			try {
				WritableFont headerFont = new WritableFont(WritableFont.ARIAL,12,WritableFont.BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
				WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
				headerFormat.setAlignment(Alignment.CENTRE);
				
				WritableFont titleFont = new WritableFont(WritableFont.ARIAL,11,WritableFont.BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
				WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
				titleFormat.setAlignment(Alignment.CENTRE);
				
				WritableCellFormat titleFormatwf_GRAY_25 = new WritableCellFormat(titleFont);
				titleFormatwf_GRAY_25.setAlignment(Alignment.CENTRE);
				titleFormatwf_GRAY_25.setBackground(Colour.GRAY_25);
				
				WritableCellFormat titleFormatwf_CORAL = new WritableCellFormat(titleFont);
				titleFormatwf_CORAL.setAlignment(Alignment.CENTRE);
				titleFormatwf_CORAL.setBackground(Colour.CORAL);
				
				WritableCellFormat titleFormatwf_PALE_BLUE = new WritableCellFormat(titleFont);
				titleFormatwf_PALE_BLUE.setAlignment(Alignment.CENTRE);
				titleFormatwf_PALE_BLUE.setBackground(Colour.PALE_BLUE);
				
				WritableFont detFont = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				
				
				NumberFormat nf = new NumberFormat("0.00"); //保持两位小数. 
				WritableCellFormat doubleFormat = new WritableCellFormat(detFont,nf); 
				doubleFormat.setAlignment(Alignment.CENTRE);
				
				NumberFormat nfi = new NumberFormat("0"); 
				WritableCellFormat intFormat = new WritableCellFormat(detFont,nfi); 
				intFormat.setAlignment(Alignment.CENTRE);
				
				DateFormat df = new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
				dateFormat.setAlignment(Alignment.CENTRE);
				
				DateFormat dtf = new DateFormat("yyyy-MM-dd HH:mm:ss");
				WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				
				WritableFont NormalFont = new WritableFont(WritableFont.ARIAL,10);
				WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
				normalFormat.setAlignment(Alignment.CENTRE);
			
		        wb = Workbook.createWorkbook(file);          //创建Excel工作薄
		        WritableSheet ws = wb.createSheet("导入数据模板", 0);   //创建一个工作表
		        
		        List propertyList = new ArrayList(mClass.getMPropertyList());
		        
		        List<MProperty> includelist = null;
		        
		        if(include!=null){
		        	includelist= new ArrayList<MProperty>();
		        	for(int i=0;i<include.length;i++){		        		
		        		Iterator it1 = propertyList.iterator();
		        		
		        		while(it1.hasNext()){		        			
		        			MProperty mp = (MProperty)it1.next();
		        			if((mp.getMRelation()==null || 2!=mp.getMRelation().getMAssociationKindCon()) 
		        					&& mp.getCode().equals(include[i])){		        				
		        				includelist.add(mp);
		        				mp.setAddInfo("_include", true);		        				
		        				break;
		        			}
		        		}
		        	}
		        }else{
		        	includelist=new ArrayList(propertyList);
		        }	
		        
		        if(except!=null){
		        	Iterator it1 = includelist.iterator();
		        	while(it1.hasNext()){
		        		MProperty mp = (MProperty)it1.next();		        		
		        		for(int j=0;j<except.length;j++){
		        			if(mp.getCode().equals(except[j])){		        				
		        				it1.remove();
		        				mp.setAddInfo("_include", null);
		        				break;
		        			}
		        		}
		        	}
		        }
		        
		        if(includelist.size()<propertyList.size()){
		        	propertyList.removeAll(includelist);
		        	propertyList.addAll(0, includelist);
		        }
		        
		        String className = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
				
				boolean isLine = ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject");
		        
		        
		        int exceptPos = includelist.size();
		        
		        for(int i = 0; i < includelist.size();i++){
					MProperty mProperty = (MProperty)propertyList.get(i);	
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived();	
					if( (!isLine && isIn)
							|| (isLine && (isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company")) ){
					}else{
						exceptPos--;
					}
		        }
		        
		        int count=0;
		        MProperty mProperty=null;
		        for(int i = 0; i < propertyList.size();i++){
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived();	
					if(isIn){
						count++;
					}
		        }
		        ws.mergeCells(0, 0, count, 0);
		        StringBuffer sb = new StringBuffer();
		        sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
		        ws.addCell(new Label(0,0, sb.toString(),normalFormat));
		        
		        
		        ws.addCell(new Label(0,1, "mClassCode",titleFormat));
				ws.addCell(new Label(1,1, mClass.getCode(),normalFormat));
				ws.addCell(new Label(0,2, "数据名称",titleFormat));
				ws.addCell(new Label(1,2,mClass.getName(),normalFormat));

				ws.insertRow(3);
				
				int col = 0;
		        for(int i = 0; i < propertyList.size();i++){
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived();	
					
					if(	(!isLine && isIn)
						|| (isLine && (isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company")) ){
						WritableCellFormat titleFormatInfo = titleFormat;
						if(0<=i && i<4){
							titleFormatInfo = titleFormatwf_CORAL;
						}else if(4<i && i<=7){
							titleFormatInfo = titleFormatwf_CORAL;
						}else if(i==8){
							titleFormatInfo = titleFormatwf_PALE_BLUE;
						}else if(8<i && i<=11){
							titleFormatInfo = titleFormatwf_CORAL;
						}else if(i==12){
							titleFormatInfo = titleFormatwf_PALE_BLUE;
						}
			        	
						ws.addCell(new Label(col,4,mProperty.getName(),titleFormatInfo));
						col=col+1;
					}	
		        }
		        
		        
		        ws.setColumnView(0, 6);ws.setColumnView(1, 15);ws.setColumnView(2, 9);ws.setColumnView(3, 25);ws.setColumnView(4, 20);ws.setColumnView(5, 12);ws.setColumnView(6, 13);ws.setColumnView(7, 10);ws.setColumnView(8, 8);ws.setColumnView(9, 13);ws.setColumnView(10, 15);ws.setColumnView(11, 20);ws.setColumnView(12, 16);ws.setColumnView(13, 14);ws.setColumnView(14, 14);ws.setColumnView(15, 10);ws.setColumnView(16, 12);ws.setColumnView(17, 14);//生成的Excel表格的列宽
		        col = 0;
		        for(int i = 0; i < propertyList.size();i++){
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived();	
					
					if(	(!isLine && isIn)
							|| (isLine && (isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company")) ){
						ws.addCell(new Label(col,5,mProperty.getCode(),titleFormat));
						col=col+1;
					}	
		        }
				ws.setRowView(1, true);//把数据行隐藏掉
				ws.setRowView(5, true);
				
				
				Label xlslabel;
				int row = 5;
				
				Iterator it1 = data.iterator();
				while(it1.hasNext()){
					Map d = (Map)it1.next();
					col = 0;
					row++;
					for(int k = 0; k < propertyList.size();k++){
						mProperty = ((MProperty)propertyList.get(k));
						boolean isIn = mProperty.getAddInfo("_include")!=null;
						isIn = isIn || !mProperty.isDerived();	
						
						if(	(!isLine && isIn)
								|| (isLine && (isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company")) ){
							Object cellData =d.get(mProperty.getCode()) ;
							if(cellData!=null){
								if(mProperty.getMDataType()!=null&&mProperty.getMDataType().getMEnumerationType()!=null){//枚举类型 ,判断是否有枚举属性
									String txt =BfpTagUtils.parseToStr(cellData, mProperty);
		        		        	xlslabel=new Label(col,row,txt,normalFormat); 
		        		        	ws.addCell(xlslabel); 
								}else if( cellData instanceof Boolean ){//布尔类型
									String txt =BfpTagUtils.parseToStr(cellData, mProperty);
		        		        	xlslabel=new Label(col,row,txt,normalFormat); 
		        		        	ws.addCell(xlslabel); 
								}else if(cellData instanceof java.sql.Timestamp){//时间戳类型
				        				java.sql.Timestamp datetime =new Timestamp(((java.sql.Timestamp)cellData).getTime());
				                       ws.addCell(new DateTime(col, row, datetime,datetimeFormat));
				                }else if(cellData instanceof java.util.Date){//时间类型
					        				Date date =new Date(((Date)cellData).getTime());
					                       DateTime dateTime = new DateTime(col, row, date,dateFormat);
					                       ws.addCell(dateTime);
					            }else if(cellData instanceof Integer){//数字类型
					                	jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(),intFormat);
					                   	ws.addCell(number);
					            }else if(cellData instanceof Double || cellData instanceof BigDecimal){//小数类型
					                	jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(),doubleFormat);
					                   	ws.addCell(number);
					            }else if(cellData instanceof byte[]){//附件
						                	WritableImage writableImage = new WritableImage(col, row, 2, 3, (byte[])cellData);
						                    ws.addImage(writableImage); 
						        }else if(cellData instanceof File){//附件
				                	WritableImage writableImage = new WritableImage(col, row, 2, 3, (File)cellData);
				                    ws.addImage(writableImage); 
				        		}else if(cellData instanceof Collection){//集合类型 
				        			if(((Collection)cellData).size()>0){
				        				String txt =CollectionUtils.toString((Collection) cellData, "#this");
			        		        	xlslabel=new Label(col,row,txt,normalFormat); 
			        		        	ws.addCell(xlslabel);
				        			}	        		
				        		}else{
				                    String txt =cellData.toString() ;
	                		        	xlslabel =new Label(col,row, txt,normalFormat);
	                		        	ws.addCell(xlslabel);
		        				}
							}else{
								xlslabel=new Label(col,row,"",normalFormat); 
	        		        	ws.addCell(xlslabel); 
							}
	        		        col=col+1;
	        			}	
	        		}
				}
				
				if(exceptPos>0){
					for(int i=exceptPos;i<propertyList.size();i++){
						ws.setColumnView(i, 0);//设置不需要的列的列宽为0
					}
				}
				
	            wb.write();

			} catch (WriteException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(),e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(),e);
			}finally{
				if(wb!=null){
					try {
						wb.close();
					} catch (Exception e) {
						throw new BfpException(e);					}
				}
			}
		}else{
			throw new java.lang.IllegalArgumentException("the parameter is invalid!");
		}
		
	}
}
