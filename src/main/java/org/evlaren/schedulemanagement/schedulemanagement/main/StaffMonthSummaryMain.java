/*
 * Builds and maintains monthly staff work summaries from approved monthly plans in a web voucher
 * controller. A new or refreshed summary copies its header from the linked plan. It also copies
 * each plan line, filling actual dates and a remark from feedback records fetched through
 * controller services and computing a delay in days. The detail grid reaches the browser as XML
 * (column definitions plus record data) and comes back as XML, which parseBfpTableDatas binds onto
 * line objects. Both the rendering and the parsing go through a temporary "Temp" entry in the
 * model and OGNL paths. Action routing, list filtering, Excel import and export, and a
 * plan-execution view hook into the base voucher flow.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanBookVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthSummaryLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthSummaryVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Overrides the generic voucher controller's hooks; the summary header is a StaffMonthSummaryVO
 * whose lines live in the "staffMonthSummaryLine" collection.
 */
public class StaffMonthSummaryMain extends HdVoucherMain implements IStaffMonthSummaryMain {

	/**
	 * Names the line collection the base controller treats as the detail table;
	 * getEditDetailProperty returns the same name, so viewing and editing work on one collection.
	 */
	public String getDetailProperty() {
		return "staffMonthSummaryLine";
	}
	
	public String getEditDetailProperty() {
		return "staffMonthSummaryLine";
	}
	
	/**
	 * 给出单据操作完成后的结果
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// Maps each action code to a view result name; any code not listed here falls through to
		// the base class mapping.
		if ("showInformation".equals(action.getCode())) {
			return "information";
		} else if ("displayPlan".equals(action.getCode())) {
			// For "displayPlan" the read-only view is chosen only when isShow is exactly "true"; a
			// missing or any other value goes back to the edit page.
			String isShow = getParameter("isShow");
			if (isShow != null && "true".equals(isShow)) {
				return "information";
			} else {
				return "mntInput";
			}
		} else if ("planChangeLines".equals(action.getCode())) {
			return "mntInput";
		} else if ("viewPerform".equals(action.getCode())) {
			return "viewPerform";
		} else if("importPlanByExcelFile".equals(action.getCode())){
			return "importPlanByExcelFile";
		} else if ("refreshDetail".equals(action.getCode())) {
			return "mntInput";
		}

		return super.getExecActionResult(action);
	}

	/**
	 * 单据操作执行操作
	 */
	@Override
	public void execAction(MAction action) throws BfpException {

		// Query actions first drop any "customWhere" left in the activity context; find puts its
		// status filter back, so each query starts from one fresh clause.
		if ("queryData".equals(action.getCode()) || "commonQuery".equals(action.getCode()) || "viewScheme".equals(action.getCode())) {
			this.getBfpActivityContext().remove("customWhere");
			super.execAction(action);
		} else if (!action.getCode().equals("importPlanByExcelFile")) {
			super.execAction(action);
		}
		
	}
	
	/**
	 * 初始化列表
	 */
	@Override
	public void initialDetail() throws BfpException {
		// The base class builds the detail rows first; the code below only reorders what it
		// produced.
		super.initialDetail();
		
		// Reads the rows from the value stack and copies them into a new list, so sorting does not
		// reorder the original collection. The sorted copy is then republished under the same key.
		Collection dataList =(Collection)ActionContext.getContext().
		getValueStack().findValue("model.detailTableData");
		if(dataList != null){
			List detailTableData = new ArrayList(dataList);
			Collections.sort(detailTableData,new Comparator(){
				public int compare(Object arg0, Object arg1) {
					
					StaffMonthSummaryLineVO line1 = (StaffMonthSummaryLineVO)arg0;
					StaffMonthSummaryLineVO line2 = (StaffMonthSummaryLineVO)arg1;
					
					if(line1 != null && line2 != null){
						
						int index1 = line1.getIndex();
						int index2 = line2.getIndex();
						
						// A null code becomes "", which sorts ahead of any non-empty code.
						// Example: lines (B,0), (A1,2), (A1,1) come out as (A1,1), (A1,2), (B,0).
						String code1 = line1.getCode() == null ? "" : line1.getCode();
						String code2 = line2.getCode() == null ? "" : line2.getCode();
						
						// Lines sort by code, then numerically by index within the same code.
						// A null line compares equal to everything.
						return code1.equals(code2) ? (index1 < index2 ? -1 : (index1 == index2 ? 0 : 1)) : code1.compareTo(code2);
					}
					return 0;
				}
				
			});
			addInitData("detailTableData",detailTableData);
		}
	}
	
	/**
	 * 新建对象
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		
		// The base class creates the header; the plan-derived header fields and lines are added
		// only when a plan oid is supplied.
		StaffMonthSummaryVO vo = (StaffMonthSummaryVO) super.createNewValueObject();
		
		
		// A null or empty planOid leaves the new summary without lines, and createNewDetails is
		// not called at all.
		String planOid = getParameter("planOid");
		
		if(planOid != null && !"".equals(planOid)){
			StaffMonthPlanVO planVo = getStaffMonthPlanByOid(planOid);
			createNewDetails(vo, planVo);
		}

		// Creator, gestor and voucher date are set after the plan copy, so they always come from
		// the logged-in user and the current time, whatever the plan holds.
		vo.setCreator(getUser());
		// The planOid is echoed into init data even when it is null, so the view receives the same
		// value the request carried.
		addInitData("planOid", planOid);
		vo.setGestor(getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));

		return vo;
	}
	
	/**
	 * 创建工作考核明细单
	 * @param vo
	 * @param planVo
	 * @throws BfpException 
	 */
	private void createNewDetails(StaffMonthSummaryVO vo, StaffMonthPlanVO planVo) throws BfpException {
		// Copies the plan's header fields and adds one summary line per plan line whose execute
		// status is not 3, enriching each line with its feedback record. In both branches the
		// summary is finally registered as the operated value object.
		if (planVo != null) {

			vo.setResponseDepart(planVo.getResponseDepart());
			vo.setResponsePeople(planVo.getResponsePeople());
			vo.setPlanYear(planVo.getPlanYear());
			vo.setPlanMonth(planVo.getPlanMonth());
			vo.setStaffMonthPlan(planVo);
			
			// Feedback records are keyed by class code concatenated with task oid. Each value is
			// read by position as [actual begin timestamp, actual end timestamp, final remark], so
			// a non-empty list must hold at least three entries.
			Map<String, List> backInfos = this.getStaffPlanFeedBack(planVo);

			Collection<StaffMonthPlanLineVO> planLines = planVo.getStaffMonthPlanLine();
			if (planLines != null && planLines.size() > 0) {
				for (StaffMonthPlanLineVO planLine : planLines) {
					// plan lines with execute status 3 are not carried over
					if(planLine.getExecuteStatus() != 3){
					
						// Each new line gets the summary as parent and a freshly generated oid
						// from a connection tied to the current login number.
						StaffMonthSummaryLineVO newLine = (StaffMonthSummaryLineVO) super.createNewDetailValueObject();

						String classCode = planLine.getClassCode();
						String taskSingleOid = planLine.getTaskSingleOid();
						List backInfo = backInfos.get(classCode + taskSingleOid);
						
						// Control levels 1, 2 and 3 get their own labels; any other value,
						// including 0, gets the fourth-level label.
						String controlName = planLine.getControlLevel() == 1 ? "一级" : (planLine.getControlLevel() == 2 ? "二级" : (planLine.getControlLevel() == 3 ? "三级" : "四级"));
						
						newLine.setParent(vo);
						newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						newLine.setAssess(planLine.isAssess());
						newLine.setPlanType(planLine.getPlanType());
						newLine.setProject(planLine.getProject() == null ? "" : planLine.getProject().getName());
						newLine.setCode(planLine.getCode());
						newLine.setControlLevel(controlName);
						newLine.setName(planLine.getName());
						newLine.setStandard(planLine.getStandard());
						newLine.setWeight(planLine.getWeight());
						newLine.setPlanBeginDate(planLine.getPlanBeginDate());
						newLine.setPlanEndDate(planLine.getPlanEndDate());
						
						newLine.setClassCode(classCode);
						newLine.setTaskSingleOid(taskSingleOid);
						
						// The plan line's index is kept, so the code-then-index sort used for
						// display keeps the plan's order within one code.
						newLine.setIndex(planLine.getIndex());
						// Feedback timestamps are converted to java.sql.Date, and a null entry
						// stays null. Without feedback, the real dates default to the planned
						// dates, so a line with no feedback shows no deviation from the plan.
						if(backInfo != null && backInfo.size() > 0){
						
							Date realBegin = backInfo.get(0) == null ? null : new Date(((Timestamp)backInfo.get(0)).getTime());
							Date realEnd = backInfo.get(1) == null ? null : new Date(((Timestamp)backInfo.get(1)).getTime());
							
							newLine.setRealBeginDate(realBegin);
							newLine.setRealEndDate(realEnd);
							newLine.setFinallyRemark((String)backInfo.get(2));
						
						}else{
							newLine.setRealBeginDate(planLine.getPlanBeginDate());
							newLine.setRealEndDate(planLine.getPlanEndDate());
						}
						newLine.setAttentionType(planLine.getAttentionType());
						// The line's own check-person set is reused if present, cleared and
						// refilled from the plan line's set. The line therefore never holds the
						// plan line's set instance, and a null or empty plan set leaves it empty.
						Set<StaffVO> staffs = planLine.getCheckPerson();
						Set bookStaffs = newLine.getCheckPerson();
						if (bookStaffs == null) {
							bookStaffs = new HashSet();
							newLine.setCheckPerson(bookStaffs);
						}
						bookStaffs.clear();
						if(staffs != null && staffs.size() > 0){
							for (StaffVO staff : staffs) {
								bookStaffs.add(staff);
							}
						}
						newLine.setAssignedPerson(planLine.getAssignedPerson());
						newLine.setExpecteEndDate(planLine.getExpecteEndDate());
						// Delay is the expected end minus the real end in whole days. Both dates
						// are first cut to midnight by a yyyy-MM-dd format and parse round trip.
						// Example: real end at 17:00 on one day and expected end at 09:00 two days
						// later become two midnights, giving 2. Finishing late gives a negative
						// value, and either date being null gives 0.
						java.util.Date d1 = newLine.getRealEndDate();
						java.util.Date d2 = newLine.getExpecteEndDate();
						
						long between_days = 0L;  
						if(d1 != null && d2 != null){
						
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
							
							try {
								d1 = sdf.parse(sdf.format(d1));
								d2 = sdf.parse(sdf.format(d2));
							} catch (ParseException e) {
								e.printStackTrace();
							}
						
							Calendar cal = Calendar.getInstance();
							cal.setTime(d1);
							long time1 = cal.getTimeInMillis();
							cal.setTime(d2);
							long time2 = cal.getTimeInMillis();
							between_days = (time2 - time1) / (1000 * 3600 * 24);
						}
						
						// The long day count is turned into an Integer through its decimal string;
						// a value outside int range would throw NumberFormatException.
						newLine.setDelay(Integer.valueOf(between_days + ""));
						
						vo.addLine("staffMonthSummaryLine", newLine);
					}
				}
			}
		} else {
			// Without a plan, the plan-derived header fields are reset to null and 0; lines
			// already on the summary are left as they are.
			vo.setResponseDepart(null);
			vo.setResponsePeople(null);
			vo.setPlanYear(0);
			vo.setPlanMonth(0);
			vo.setStaffMonthPlan(null);
		}
		
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}
	
	/**
	 * 条件查询
	 */
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		// The user's staff oid and the current year are computed here, but the query below does
		// not use them.
		String staffOID = getUser().getStaff() == null ? "" : getUser().getStaff().getOid();
		
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		
		// Puts a clause excluding summaries with status 7 into the activity context under
		// "customWhere" before the base query runs.
		getBfpActivityContext().put("customWhere", " and StaffMonthSummaryVO.status <> 7");
		
		return super.find(queryScheme);
	}

	@Override
	/**
	 * 条件查询前处理条件
	 */
	public void setQeruySchemeParam() throws BfpException {
		// For the "staffMonthPlan" prompt, candidate plans are limited to those with status 3
		// whose responsible person is the current user's staff and that no summary with status 3
		// already references. Other components get the base conditions. The component parameter
		// and the user's staff must both be present here.
		setUiEvent(true);

		String component = getParameter("component");
		if (component.equals("staffMonthPlan")) {
			this.getBfpActivityContext().put("promptParamCustomWhere", 
					" and StaffMonthPlanVO.status = 3 "
					+ " and StaffMonthPlanVO.responsePeople.oid='"
					+ getUser().getStaff().getOid() + "' "
					+ " and StaffMonthPlanVO.oid not in ( "
					+ "\tselect StaffMonthSummaryVO.staffMonthPlan.oid from StaffMonthSummaryVO StaffMonthSummaryVO "
					+ "\twhere StaffMonthSummaryVO.status = 3) ");
		} else {
			super.setQeruySchemeParam();
		}

		// "returnValue" is set to "true" on both branches.
		addInitData("returnValue", "true");
	}
	
	@Override
	public void modify() throws BfpException {
		// Editing sets operation status 2 and then re-syncs the lines from the linked plan before
		// the summary is registered; registration runs even when no current value object exists.
		super.modify();
		StaffMonthSummaryVO vo = (StaffMonthSummaryVO)this.getCurrentValueObject();
		if(vo != null){
			vo.setOprStatus((short)2);
			this.setPlanInfoForSummary(vo);
		}
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}
	
	@Override
	public void showInformation() throws BfpException {
		// Same plan re-sync as modify. In addition, the summary is stored in the session under
		// "detailData" before the base showInformation renders it.
		StaffMonthSummaryVO vo = (StaffMonthSummaryVO) this.getCurrentValueObject();

		if(vo != null){
			this.setPlanInfoForSummary(vo);
		}
		
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);

		this.getSession().put("detailData", vo);

		super.showInformation();
	}
	
	/**
	 * 将pLan信息封装到Summary中
	 * @param vo
	 * @throws BfpException 
	 */
	private void setPlanInfoForSummary(StaffMonthSummaryVO vo) throws BfpException{
		
		// Re-syncs existing summary lines from the linked plan without adding or removing lines.
		// Each line takes its fields from the first plan line with the same task oid, and lines
		// with no match are untouched. Unlike createNewDetails, real dates change only when
		// feedback exists, and finallyRemark and index are never overwritten.
		StaffMonthPlanVO planVo = vo.getStaffMonthPlan();
			if (planVo != null) {

				vo.setResponseDepart(planVo.getResponseDepart());
				vo.setResponsePeople(planVo.getResponsePeople());
				vo.setPlanYear(planVo.getPlanYear());
				vo.setPlanMonth(planVo.getPlanMonth());
				
				Map<String, List> backInfos = this.getStaffPlanFeedBack(planVo);

				Collection<StaffMonthPlanLineVO> planLines = planVo.getStaffMonthPlanLine();
				
				Collection<StaffMonthSummaryLineVO> lines = vo.getStaffMonthSummaryLine();
				
				if (lines != null && lines.size() > 0) {
					for(StaffMonthSummaryLineVO line : lines){
						if (planLines != null && planLines.size() > 0) {
							for (StaffMonthPlanLineVO planLine : planLines) {
								if(planLine.getTaskSingleOid().equals(line.getTaskSingleOid())){
									String classCode = planLine.getClassCode();
									String taskSingleOid = planLine.getTaskSingleOid();
									List backInfo = backInfos.get(classCode + taskSingleOid);
									
									String controlName = planLine.getControlLevel() == 1 ? "一级" : (planLine.getControlLevel() == 2 ? "二级" : (planLine.getControlLevel() == 3 ? "三级" : "四级"));
									
									line.setAssess(planLine.isAssess());
									line.setPlanType(planLine.getPlanType());
									line.setProject(planLine.getProject() == null ? "" : planLine.getProject().getName());
									line.setCode(planLine.getCode());
									line.setControlLevel(controlName);
									line.setName(planLine.getName());
									line.setStandard(planLine.getStandard());
									line.setWeight(planLine.getWeight());
									line.setPlanBeginDate(planLine.getPlanBeginDate());
									line.setPlanEndDate(planLine.getPlanEndDate());
									
									line.setClassCode(classCode);
									line.setTaskSingleOid(taskSingleOid);
									
									if(backInfo != null && backInfo.size() > 0){
									
										Date realBegin = backInfo.get(0) == null ? null : new Date(((Timestamp)backInfo.get(0)).getTime());
										Date realEnd = backInfo.get(1) == null ? null : new Date(((Timestamp)backInfo.get(1)).getTime());
										
										line.setRealBeginDate(realBegin);
										line.setRealEndDate(realEnd);
									
									}
									line.setAttentionType(planLine.getAttentionType());
									Set<StaffVO> staffs = planLine.getCheckPerson();
									Set bookStaffs = line.getCheckPerson();
									if (bookStaffs == null) {
										bookStaffs = new HashSet();
										line.setCheckPerson(bookStaffs);
									}
									bookStaffs.clear();
									if(staffs != null && staffs.size() > 0){
										for (StaffVO staff : staffs) {
											bookStaffs.add(staff);
										}
									}
									line.setAssignedPerson(planLine.getAssignedPerson());
									line.setExpecteEndDate(planLine.getExpecteEndDate());
									
									// Same day-truncated delay as in createNewDetails: expected
									// end minus real end, or 0 when either date is null.
									java.util.Date d1 = line.getRealEndDate();
									java.util.Date d2 = line.getExpecteEndDate();
									
									long between_days = 0L;  
									if(d1 != null && d2 != null){
									
										SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
										
										try {
											d1 = sdf.parse(sdf.format(d1));
											d2 = sdf.parse(sdf.format(d2));
										} catch (ParseException e) {
											e.printStackTrace();
										}
									
										Calendar cal = Calendar.getInstance();
										cal.setTime(d1);
										long time1 = cal.getTimeInMillis();
										cal.setTime(d2);
										long time2 = cal.getTimeInMillis();
										between_days = (time2 - time1) / (1000 * 3600 * 24);
									}
									
									line.setDelay(Integer.valueOf(between_days + ""));

									// Stops at the first plan line with a matching task oid, so
									// duplicate task oids in the plan never affect a line twice.
									break;
								}
							}
						}
					}
				}
			} 
	
	}
	
	/**
	 * 根据人员岗位计划的主键查询数据
	 * @param planOid
	 * @return
	 * @throws BfpException 
	 */
	public StaffMonthPlanVO getStaffMonthPlanByOid(String planOid) throws BfpException{
		
		// Wraps the oid as one String-typed service parameter and returns whatever the
		// "getStaffMonthPlanByOid" controller service yields, cast to the plan type.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam param = new ServiceParam();
		param.setParam(planOid);
		param.setParamType(String.class);
		paramList.add(param);
		
		StaffMonthPlanVO planVo = (StaffMonthPlanVO)InvokeCtrlService("getStaffMonthPlanByOid",paramList);
		
		return planVo;
		
	}
	
	/**
	 * 获得计划的反馈记录
	 * @param planVo
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public Map<String, List> getStaffPlanFeedBack(StaffMonthPlanVO planVo) throws BfpException{
		
		// Passes the plan as one parameter typed StaffMonthPlanVO. Both callers call get on the
		// result directly, so the service must return a map rather than null.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam param = new ServiceParam();
		param.setParam(planVo);
		param.setParamType(StaffMonthPlanVO.class);
		paramList.add(param);
		
		Map<String, List> planBackInfo = (Map<String, List>)InvokeCtrlService("getStaffPlanFeedBack",paramList);
		
		return planBackInfo;
	}
	
	@Override
	public void initData(MAction action) throws BfpException {
		
		super.initData(action);

	}
	
	@SuppressWarnings("unchecked")
	public void displayPlan() throws BfpException{
		// Merges the lines held before the request with those rebound from it. The old lines are
		// snapshotted into a set, parseModeal rebinds the request onto the value object, and each
		// rebound line is added unless an equal one is already present. The merged set then
		// replaces the collection.
		Collection oldCollection = ((StaffMonthSummaryVO)getValueObject()).getStaffMonthSummaryLine();
		
		HashSet temp = new HashSet();
		Iterator iter = oldCollection == null ? null : oldCollection.iterator();
		while(iter!=null && iter.hasNext()){
			temp.add(iter.next());
		}
		
		parseModeal();
		
		Collection newCollection = ((StaffMonthSummaryVO)getValueObject()).getStaffMonthSummaryLine();
		Iterator iter1 = newCollection==null?null:newCollection.iterator();
		while(iter1!=null && iter1.hasNext()){
			StaffMonthSummaryLineVO obj = (StaffMonthSummaryLineVO)iter1.next();
			// Any rebound line whose oid is not exactly 18 characters gets a newly generated oid;
			// the oid must be non-null here. Membership in the set then depends on the line
			// class's equals and hashCode.
			if(obj.getOid().length()!=18)
				obj.setOid(ObjectIdGenerator.generateId(getConnection()));
			if(!temp.contains(obj))
				temp.add(obj);
		}
		((StaffMonthSummaryVO)getValueObject()).setStaffMonthSummaryLine(temp);
		addInitData("displayAssess", this.getParameter("displayAssess"));
		
		// In operation status 2 the company field is registered with both status flags set to
		// true.
		if(getValueObject().getOprStatus() == 2){
			enrollComponentStatus("model.oprValueObject.company", true, true);
		}
		
	}
	
	protected Connection getConnection() throws BfpException {
		// A null or empty login number is rejected with IllegalArgumentException before a
		// connection is requested from the service context.
		if(getLoginNo() == null || getLoginNo().length() == 0)
			throw new IllegalArgumentException("the login number must not be null!");
		
		return ServiceContext._singleton().getConnection(getLoginNo());
	}
	
	@SuppressWarnings({ "unchecked", "deprecation" })
	@Override
	protected String getTableTitleXML(String property) throws BfpException {
		
		// Describes the grid columns as XML. The root "Collumns" carries a table-level hasSum
		// attribute and holds one "Collumn" per sub-property item. Each Collumn has the children
		// name, hidden, headers, width, align, component, default, readOnly and hasSum, in that
		// order.
		Element root = new Element("Collumns");
		Document doc = new Document(root);

		MUIItem tableItem = getTableMUIItem(property);

		if (tableItem != null) {

			root.setAttribute("hasSum", String.valueOf((((MSubClassItem) tableItem).isHasSum())));

			List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();

			if (subPropertyItemList != null) {
				// Collections.sort reorders the metadata item's own list in place rather than a
				// copy.
				Collections.sort(subPropertyItemList, new Comparator() {

					public int compare(Object o1, Object o2) {
						// Items with the same sequence number compare equal and keep their
						// list order.
						if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo())
							return 1;
						else if (((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo())
							return -1;
						else
							return 0;
					}
				});

			}

			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);

				Element collumn = new Element("Collumn");

				Element name = new Element("name");
				Text txtName = new Text((item.getMProperty().getCode()));
				name.addContent(txtName);
				collumn.addContent(name);

				// The hidden element is always emitted empty.
				Element hidden = new Element("hidden");
				collumn.addContent(hidden);

				Element headers = new Element("headers");
				Element header = new Element("header");
				// The header is the item label, or the property name when the label is null.
				Text txtHeader = new Text(item.getLable() == null ? item.getMProperty().getName() : item.getLable());
				header.addContent(txtHeader);
				headers.addContent(header);
				collumn.addContent(headers);

				Element width = new Element("width");
				Text txtWidth = new Text(String.valueOf(item.getWidth()));
				width.addContent(txtWidth);
				collumn.addContent(width);

				// The align element stays empty for non-numeric types. For the weight and code
				// columns it is replaced by a fresh "center" element, so a right alignment set
				// just before is discarded.
				Element align = new Element("align");
				// numeric primitive types (1 and 7) are right aligned
				if (item.getMProperty().getMDataType() != null
						&& (item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1 || item
								.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)) {
					Text txtAlign = new Text("right");
					align.addContent(txtAlign);
				}
				if ("weight".equals(item.getMProperty().getCode())|| "code".equals(item.getMProperty().getCode())) {	
					align = new Element("align");	
					Text txtAlign = new Text("center");
					align.addContent(txtAlign);
				}
				collumn.addContent(align);

				Element component = new Element("component");
				
				switch (item.getMUIComponentTypeCon()){
				case 1: // prompt
					// The attachment filter defaults to "" and is used only for tree-structured
					// related classes further down.
					String attachment_filter = (String)getBfpActivityContext().get("attachment_filter") == null ? "" : (String)getBfpActivityContext().get("attachment_filter");
					
					Text txtComponent = new Text("promptpicker");
					component.addContent(txtComponent);

					String mClassCode = item.getMProperty().getMRelation().getMClass().getCode();
					component.setAttribute("mClassCode", mClassCode);

					// An explicit per-column parameter from getBfpTableOrgPromptpicker, keyed
					// "tableProperty.columnCode", wins over the built-in organisation defaults.
					// "&" is rewritten as "%26", so the whole parameter string stays one encoded
					// value inside the attribute.
					Map opps = getBfpTableOrgPromptpicker();
					if (opps != null
							&& opps.containsKey(property+"."+item.getMProperty().getCode())) {
						String param = (String) opps.get(property+"."+item.getMProperty().getCode());
						if (!StringUtils.isEmpty(param)) {
							param = param.replaceAll("&", "%26");
							component.setAttribute("param", param+"%26isOrgUnit=true");
						}
					} 
					else if ("Company".equals(mClassCode)
							|| "Department".equals(mClassCode)
							|| "FirmPostion".equals(mClassCode)
							|| "FirmPosition".equals(mClassCode)
							|| "Staff".equals(mClassCode)
							|| "OrgUnit".equals(mClassCode)) {

						// Example for a Staff column coded "owner": param becomes
						// "%26property=owner%26component=owner%26multiSelect=false%26hasCompany=true%26isOrgUnit=true%26type=0".
						String param = "%26property="
								+ item.getMProperty().getCode()
								+ "%26component="
								+ item.getMProperty().getCode()
								+ "%26multiSelect=false%26hasCompany=true";
						
						// Picker type per organisation class: Company 3, Department 1,
						// FirmPosition 2, Staff 0, OrgUnit 4. The guard above also accepts
						// "FirmPostion", which gets the default "1".
						String type = "1";
						if("Company".equals(mClassCode)){
							type = "3";
						}else if("Department".equals(mClassCode)){
							type = "1";
						}else if("FirmPosition".equals(mClassCode)){
							type = "2";
						}else if("Staff".equals(mClassCode)){
							type = "0";
						}else if("OrgUnit".equals(mClassCode)){
							type = "4";
						}
						
						component.setAttribute("param", param + "%26isOrgUnit=true%26type="+type);
					}else if("ProjectAccountLine".equals(mClassCode) || "CmpAndProAccountLine".equals(mClassCode)){
						// Account-line prompts take optional "comsubject" and "prosubject"
						// attributes from two separate maps keyed the same way, with "&" encoded
						// as "%26".
						Map companySubject = getCompanySubjectPromptpicker();
						if(companySubject != null && companySubject.containsKey(property+"."+item.getMProperty().getCode())){
							String s =  (String)companySubject.get(property+"."+item.getMProperty().getCode());
							if (!StringUtils.isEmpty(s)) {
								s = s.replaceAll("&", "%26");
								component.setAttribute("comsubject", s);
							}
						}
						Map prosubject = getProjectSubjectPromptpicker();
						if(prosubject != null && prosubject.containsKey(property+"."+item.getMProperty().getCode())){
							String s =  (String)prosubject.get(property+"."+item.getMProperty().getCode());
							if (!StringUtils.isEmpty(s)) {
								s = s.replaceAll("&", "%26");
								component.setAttribute("prosubject", s);
							}
						}
					}
					
					component.setAttribute("tree", item.getMProperty()
							.getMRelation().getMClass().isTree() ? "1" : "0");

					// For tree classes the attachment filter is appended to an existing param, or
					// becomes the param when none was set.
					if (item.getMProperty().getMRelation().getMClass().isTree()) {		
						if (component.getAttribute("param") == null) {
							component.setAttribute("param", attachment_filter.replaceAll("&", "%26"));
						} else {
							component.setAttribute("param", component.getAttributeValue("param") + attachment_filter.replaceAll("&", "%26"));
						}					
					}

					if (item.getMQueryScheme() != null) {
						component.setAttribute("queryScheme", item
								.getMQueryScheme().getCode());
					}
					// "value" names the related class property shown in the picker.
					component
							.setAttribute("value", item.getMProperty()
									.getMRelation().getMProperty().getCode());
					
					boolean hasCode = false;
					// If the related class's property list is not loaded, the full class is
					// fetched by login number and class code and stored into the relation. This
					// changes the item's metadata, so the next call on the same item finds the
					// list.
					List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
					if(propertyList == null){
						List paramList = new ArrayList();
						
						ServiceParam param = new ServiceParam();
						param.setParam(this.getLoginNo());
						param.setParamType(String.class);
						paramList.add(param);
						
						param =new ServiceParam();
						param.setParam(item.getMProperty().getMRelation().getMClass().getCode());
						param.setParamType(String.class);
						paramList.add(param);
						
						MClass mClass = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
						
						item.getMProperty().getMRelation().setMClass(mClass);
						
						propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList() ;
						
					}
					
					// hiddenValue is "code" whenever the related class has a property coded
					// "code", otherwise the display property; getTableDataXML applies the same
					// rule when filling record values.
					for(int j = 0; propertyList != null && j < propertyList.size(); j++){
						MProperty ppt = (MProperty)propertyList.get(j);
						if(ppt.getCode().equals("code")){
							hasCode = true;
							break;
						}
					}
					if(hasCode){
						component.setAttribute("hiddenValue", "code");
					}else{
						component.setAttribute("hiddenValue", item.getMProperty().getMRelation().getMProperty().getCode());
					}
					
					break;
				case 2: // combo box
					txtComponent = new Text("combobox");
					component.addContent(txtComponent);

					// Enumeration options are written as "name,id" pairs joined by ";" with the
					// trailing separator removed. Example: literals A with id 1 and B with id 2
					// give "A,1;B,2".
					if (item.getMProperty().getMDataType() != null) {
						if (item.getMProperty().getMDataType()
								.getMEnumerationType() != null
								&& item.getMProperty().getMDataType()
										.getMEnumerationType()
										.getMEnumerationLiteralList() != null) {

							StringBuffer options = new StringBuffer();
							for (int j = 0; j < item.getMProperty()
									.getMDataType().getMEnumerationType()
									.getMEnumerationLiteralList().size(); j++) {
								MEnumerationLiteral literal = item
										.getMProperty().getMDataType()
										.getMEnumerationType()
										.getMEnumerationLiteralList().get(j);
								options.append(literal.getName().trim())
										.append(",").append(literal.getId())
										.append(";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
							}

							component.setAttribute("options", options
									.toString());
						}
						
					} else {

						// Without a data type, options come from the initialData entry whose key
						// has the same property oid; the keys are cast to MProperty, so every key
						// of that map must be one. A failed property read is swallowed, leaving an
						// empty display text before the oid.
						Map initialData = (Map) getBfpActivityContext()
								.get("initialData");
						List cmbDatas = null;
						
						if (initialData != null) {
							Iterator it = initialData.entrySet().iterator();
							while (it.hasNext()) {
								Map.Entry entry = (Map.Entry) it.next();
								if (((MProperty) entry.getKey()).getOid()
										.equals(item.getMProperty().getOid())) {
									cmbDatas = (List) entry.getValue();
									break;
								}
							}
						
						}

						if (cmbDatas != null) {
							StringBuffer options = new StringBuffer();
							Iterator it = cmbDatas.iterator();

							while (it.hasNext()) {
								IBfpValueObject vo = (IBfpValueObject) it
										.next();
								String text = "";
								try {
									text = BeanUtils.getProperty(
											vo,
											item
													.getMProperty()
													.getMRelation()
													.getMProperty().getCode());
								} catch (Exception e) {
								}

								options.append(text).append(",").append(
										vo.getOid()).append(";");

							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options
										.length() - 1);
							}

							component.setAttribute("options", options.toString());

						}
					}

					break;
				case 12: // check box
					txtComponent = new Text("check");
					component.addContent(txtComponent);

					break;
				case 3: // date/time
					// Data type 0 renders as a time field and 1 as a date field; any other value
					// leaves the component element empty.
					if (item.getDataType() == 0) {
						txtComponent = new Text("time");
						component.addContent(txtComponent);
					} else if (item.getDataType() == 1) {
						txtComponent = new Text("date");
						component.addContent(txtComponent);
					}
					break;
				case 7: // text edit
					// Text edits become "int" for data type 1, "float" with the property's scale
					// for 2, and plain "text" otherwise.
					if (item.getDataType() == 1) {
						txtComponent = new Text("int");
						component.addContent(txtComponent);
					} else if (item.getDataType() == 2) {
						txtComponent = new Text("float");
						component.addContent(txtComponent);
						component.setAttribute("scale",String.valueOf(item.getMProperty().getScale()));

					} else{
						txtComponent = new Text("text");							
						component.addContent(txtComponent);
					}

					break;
				default:
					txtComponent = new Text("text");
					component.addContent(txtComponent);
					break;
				}

				collumn.addContent(component);

				Element defaultValue = new Element("default");
				// Defaults come from model.bfpTableDefault.<table>.<column>. Basic data is written
				// as "name,code,oid", matching the prompt value layout; anything else that is
				// neither basic data nor a voucher falls back to toString.
				Object obj = findValue("model.bfpTableDefault."+property+"."+item.getMProperty().getCode());
				if (obj != null) {
					if (obj instanceof IBasicDataVO) {
						Text defaultVal = new Text(((IBasicDataVO) obj).getName() + "," +
								((IBasicDataVO) obj).getCode() + "," +
								((IBasicDataVO) obj).getOid());
						defaultValue.addContent(defaultVal);
						
					} else if(obj instanceof IVoucherVO){
						// For vouchers the voucher id fills both the display and the hidden part
						// of the triple.
						Text defaultVal = new Text(((IVoucherVO) obj).getVoucherID() + "," +
								((IVoucherVO) obj).getVoucherID() + "," +
								((IBfpValueObject) obj).getOid());

						defaultValue.addContent(defaultVal);
					}else{
						Text defaultVal = new Text(obj.toString());

						defaultValue.addContent(defaultVal);
						
					}
				}
				
				collumn.addContent(defaultValue);

				Element readOnly = new Element("readOnly");
				// The first componentStatus key containing the property oid as a substring
				// supplies the readOnly text from its first list element. HashMap iteration order
				// is unspecified, so when several keys match, which one is used is not fixed. With
				// no match, the item's own readOnly flag is used.
				HashMap componentStatus = (HashMap)findValue("model.componentStatus");
				boolean has = false;
				if ( componentStatus != null ){
					Iterator it = componentStatus.keySet().iterator();
					while (it.hasNext()) {
						String key = (String)it.next();
						int pos = key.indexOf(item.getMProperty().getOid());
						if (pos==-1) continue;
						List statusValues = (List)componentStatus.get(key);
						Text readOnlyTxt = new Text(String.valueOf(statusValues.get(0)));
						readOnly.addContent(readOnlyTxt);
						has = true;
						break;
					}
				}
				
				if(!has){
					Text readOnlyTxt = new Text(String.valueOf(item
							.isReadOnly()));
					readOnly.addContent(readOnlyTxt);
				}

				collumn.addContent(readOnly);

				Element hasSum = new Element("hasSum");
				Text hasSumTxt = new Text(String.valueOf(item.isHasSum()));
				hasSum.addContent(hasSumTxt);
				collumn.addContent(hasSum);
				
				root.addContent(collumn);
			}

		}

		// Pretty output declares GBK encoding and uses tab indentation with "\n" line ends.
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		format.setIndent("\t");
		format.setLineSeparator("\n");		
		XMLOutputter XMLOut = new XMLOutputter(format);

		return XMLOut.outputString(doc);
	}
	
	@SuppressWarnings({ "unchecked", "deprecation" })
	@Override
	protected String getTableDataXML(IBfpValueObject valueObject, String property) throws BfpException {
	
		Element root = new Element("Records");
		
		Document doc = new Document(root);
		
		MUIItem tableItem = getTableMUIItem(property);
		
		try{
		if (tableItem != null) {
			Collection detailList = ((IHdVO)valueObject).getLine(property);
			
			if(detailList != null){
				List detailDataList = new ArrayList(detailList);
				Collections.sort(detailDataList, new Comparator(){

					public int compare(Object arg0, Object arg1) {
						
						StaffMonthSummaryLineVO line1 = (StaffMonthSummaryLineVO)arg0;
						StaffMonthSummaryLineVO line2 = (StaffMonthSummaryLineVO)arg1;
						
						if(line1 != null && line2 != null){
							
							String code1 = line1.getCode() == null ? "" : line1.getCode();
							String code2 = line2.getCode() == null ? "" : line2.getCode();
							
							int index1 = line1.getIndex();
							int index2 = line2.getIndex();
							
							// Same ordering as in initialDetail; keep both comparators in
							// step so the grid and the initial data list lines in the same order.
							return code1.equals(code2) ? (index1 < index2 ? -1 : (index1 == index2 ? 0 : 1)) : code1.compareTo(code2);
						}
						return 0;
					}
					
				});
				
				// Only the exact value "false" hides lines not marked for assessment; a missing or
				// any other value shows them all. Lines with status 3 are always skipped first.
				String displayAssess = this.getParameter("displayAssess");
				Iterator    it =detailDataList.iterator();
				while(it.hasNext()){
					IDetailValueObject detailValueObject = (IDetailValueObject)it.next();
					// deleted lines are skipped
					if (detailValueObject.getOprStatus() == 3) {
						continue;
					}
				
					if("false".equals(displayAssess) && !((StaffMonthSummaryLineVO)detailValueObject).isAssess()){
						continue;
					}
					Element record = new Element("Record");

					// A null line or parent oid becomes an empty attribute rather than being
					// omitted.
					record.setAttribute("oid", detailValueObject.getOid() == null ? "" : detailValueObject.getOid());
					record.setAttribute("poid", valueObject.getOid() == null ? "" : valueObject.getOid());

					List subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
					// The line is placed in init data under "Temp", so the OGNL paths
					// "model.Temp.<code>" below read its properties. The entry is removed again
					// after each record is built.
					addInitData("Temp", detailValueObject);

					for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
						MSubPropertyItem  item = (MSubPropertyItem)subPropertyItemList.get(i);

						if (item.getMProperty().getMDataType() == null) {
							// multiplicity 2: one-to-many relation
							if (item.getMProperty().getMRelation().getMMultiplicityTypeCon() == 2) {

								// Many-valued relations are joined with "|". Prompt columns use
								// "display,hidden,oid" per element, for example "A,c1,o1|B,c2,o2";
								// other component types list only oids, for example "o1|o2".
								Collection obj=(Collection)findValue("model.Temp." + item.getMProperty().getCode());						
								String val = "";
								if (obj != null) {
									Iterator it1 = obj.iterator();

									while (it1.hasNext()) {
										IBfpValueObject o = (IBfpValueObject) it1.next();
										if (item.getMUIComponentTypeCon() == 1) {
											String oid = o.getOid();
											String value = BfpBeanUtils.getValueByProperty(o, item.getMProperty().getMRelation().getMProperty().getCode()).toString();
											String hiddenValue = "";
											
											boolean hasCode = false;
											List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList() ;
											
											for(int j = 0; propertyList != null && j < propertyList.size(); j++){
												MProperty ppt = (MProperty)propertyList.get(j);
												if(ppt.getCode().equals("code")){
													hasCode = true;
													break;
												}
											}
											if(hasCode){
												hiddenValue = BfpBeanUtils.getValueByProperty(o, "code").toString();
											}else{
												hiddenValue = value;
											}
											if(StringUtils.isEmpty(val)){					
												val = value+","+ hiddenValue +","  + oid;					
											}else{					
												val =val + "|" + value+"," + hiddenValue + ","  + oid;
											}				
										}else {
											if(StringUtils.isEmpty(val)){
												val = o.getOid();
											}else{
												val =val + "|" +   o.getOid(); 
												}
											} 
										}
									 }

								  Element eleItem = new Element(item.getMProperty().getCode());
								  Text txtName = new Text(val);
								  eleItem.addContent(txtName);
								  record.addContent(eleItem);

						}else {//一对一
							// A single relation renders as "display,hidden,oid" for prompt columns
							// and as the bare oid otherwise; a null related object renders as an
							// empty element.
							Object obj = findValue("model.Temp."+item.getMProperty().getCode());
							String val = "";
							boolean promptbox = false;
							if (obj != null) {
								if (item.getMUIComponentTypeCon() == 1) {
									promptbox = true;
									
									String oid = (String) findValue("model.Temp."
											+ item.getMProperty().getCode() + ".oid");
									String value = (String) findValue("model.Temp."
											+ item.getMProperty().getCode()
											+ "."
											+ item.getMProperty().getMRelation()
													.getMProperty().getCode());

									String hiddenValue = "";
									boolean hasCode = false;
									List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList() ;
									
									for(int j = 0; propertyList != null && j < propertyList.size(); j++){
										MProperty ppt = (MProperty)propertyList.get(j);
										if(ppt.getCode().equals("code")){
											hasCode = true;
											break;
										}
									}
									
									if(hasCode){
										hiddenValue = (String) findValue("model.Temp."+ item.getMProperty().getCode() + ".code");
									}else{
										hiddenValue = value;
									}
									
									val = value + "," + hiddenValue+","+ oid;
								} else {
									val=(String)findValue("model.Temp."+item.getMProperty().getCode()+".oid");
								}
							}

						Element eleItem = new Element(item.getMProperty().getCode());
						Text txtName = new Text(val);
						eleItem.addContent(txtName);
						
						record.addContent(eleItem);
						
						String mClassCode = item.getMProperty().getMRelation().getMClass().getCode();
						
						// Prompt columns pointing at account-line classes get subject="true" on
						// their value element.
						if (promptbox && ("ProjectAccountLine"
								.equals(mClassCode) || "CmpAndProAccountLine"
								.equals(mClassCode))) {
							eleItem.setAttribute("subject", "true");
						}
						}
						
					}else{
						switch(item.getMProperty().getMDataType().getMPrimitiveTypeCon()){
							case 3: // boolean
								Boolean value = (Boolean)findValue("model.Temp."+item.getMProperty().getCode());
								Element eleItem = new Element(item.getMProperty().getCode());
								Text txtName = new Text((value == null? "false" : value.toString()));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
										break;
								case 4: // date
										Date value1 = (Date)findValue("model.Temp."+item.getMProperty().getCode());
										Element eleItemDate = new Element(item.getMProperty().getCode());
										// Dates use the property's own format pattern.
										Text txtNameDate = new Text((value1 == null? "" :  new SimpleDateFormat(item.getMProperty().getFormat()).format(value1)));
										eleItemDate.addContent(txtNameDate);
										record.addContent(eleItemDate);
										break;	
								case 5: // timestamp
										Timestamp value2 = (Timestamp)findValue("model.Temp."+item.getMProperty().getCode());
										Element eleItemTimeStamp = new Element(item.getMProperty().getCode());
										Text txtNameTimes = new Text((value2 == null? "" :  new SimpleDateFormat(item.getMProperty().getFormat(),Locale.CHINA).format(value2)));
										eleItemTimeStamp.addContent(txtNameTimes);
										record.addContent(eleItemTimeStamp);
										break;	
								case 7: // decimal
									
										BigDecimal value3 = (BigDecimal)findValue("model.Temp."+item.getMProperty().getCode());
										Element eleItemFloat = new Element(item.getMProperty().getCode());
										Text txtNameFloat = null;
										
										// For "showInformation" the pattern keeps its grouping
										// separators; elsewhere commas are stripped so edit fields
										// carry plain numbers. Example: pattern "#,##0.00" formats
										// 1234.5 as "1,234.50" for display and as "1234.50" for
										// editing.
										if("showInformation".equals(this.getAction().getCode())){
											txtNameFloat = new Text((value3 == null? "" : new DecimalFormat(item.getMProperty().getFormat()).format(value3)));										
										}else{
											txtNameFloat = new Text((value3 == null? "" :  new DecimalFormat(item.getMProperty().getFormat().replaceAll(",", "")).format(value3)));
										}
										eleItemFloat.addContent(txtNameFloat);
										record.addContent(eleItemFloat);
										break;										
										
								default:
										Element eleItems =new Element(item.getMProperty().getCode());									
										Object ob = this.findValue("model.Temp."+item.getMProperty().getCode());
										Text txtNameString = new Text((ob == null?"":ob.toString()));
	
											eleItems.addContent(txtNameString);
											record.addContent(eleItems);						
										break;
								}
							}	
						}				
						((Map)getModel()).remove("Temp");
						root.addContent(record);
					}
				}
			}
		}catch(Exception ex){
			// Any failure while building records is printed and rethrown as a BfpException
			// carrying the original message.
			ex.printStackTrace();			
			throw new BfpException(ex.getMessage(), ex);
		}
		// Record data is written with no indentation and no line separators, giving one continuous
		// line.
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		format.setIndent("");
		format.setLineSeparator("");

		XMLOutputter XMLOut = new XMLOutputter(format);

		return XMLOut.outputString(doc);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void parseBfpTableDatas(String tblProperty) throws BfpException {

		// Rebinds one detail table from the XML the grid posts back, in a request parameter named
		// after the table. Without a parent value object nothing changes.
		IHdVO parentValueObject = getParentValueObject(tblProperty);
		if(parentValueObject==null)
			return;
		// The table property may be a dotted path, and only its last segment names the collection;
		// "a.staffMonthSummaryLine" gives "staffMonthSummaryLine".
		String[] propertys = StringUtils.split(tblProperty, ".");
		String currentProperty = propertys == null ? null : propertys[propertys.length -1];
		Collection detailList=parentValueObject.getLine(currentProperty);
		
		// Every line present before parsing is kept here, and later serves as a fallback source of
		// related objects that the submitted values refer to.
		Collection oldDetailList = new ArrayList();
		if (detailList != null) {

			Iterator   it =detailList.iterator();
			while(it.hasNext()){
				IDetailValueObject detailValueObject = (IDetailValueObject)it.next();
				oldDetailList.add(detailValueObject);
				
				//若oid不为空且满足条件(长度为18位)，则不删除
				if (detailValueObject.getOid() != null && detailValueObject.getOid().length() == 18) {
					continue;
				}
				
				// Lines whose oid is null or not 18 characters are removed from the parent
				// collection and marked status 3. Record matching below searches only the
				// remaining collection, so records carrying such oids always get new line objects.
				it.remove();
				detailValueObject.setOprStatus((short) 3);
			}
			
		}	
		
		// With no posted XML the method returns here, and the removals above still stand.
		String innerDataSrcXML = getParameter("InnerDataSrc_"+ currentProperty);
		if(innerDataSrcXML == null)
			return;
		
		SAXBuilder builder = new SAXBuilder();
		try {			
			// external general entities are never resolved from submitted data
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// Real filesystem path of the application's DTD folder, used by both the rewritten
			// DOCTYPE and the entity resolver.
			final String path = getRequest().getSession().getServletContext().getRealPath("/WEB-INF/dtd");
			// DTD and entity files are only read from the application's own dtd folder
			builder.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return resolveDtdEntity(path, systemId);
				}
			});
			// Only the exact declaration <?xml version="1.0"?> is rewritten; other declarations
			// pass through unchanged. The new declaration names GBK, matching the getBytes("GBK")
			// encoding used next, and adds a DOCTYPE pointing at the transitional XHTML DTD in
			// that folder, so entity references that DTD declares can resolve through the
			// resolver.
			innerDataSrcXML = innerDataSrcXML.replace("<?xml version=\"1.0\"?>", "<?xml version=\"1.0\" encoding=\"gbk\"?><!DOCTYPE html SYSTEM \""
					+ path + "\\xhtml1-transitional.dtd\">");
			Document doc = builder.build(new ByteArrayInputStream(innerDataSrcXML.getBytes("GBK")));
			Element root = doc.getRootElement();

			List recordlist = root.getChildren();
			MClass detailMClass = getDetailMClass(tblProperty);
			List<IDetailValueObject> retainDetailList = new ArrayList<IDetailValueObject>();
			
			// Each record is matched to an existing line by comparing trimmed oids; an unmatched
			// record gets a new line object created from the detail class.
			for (int i = 0; recordlist != null && i < recordlist.size(); i++) {
				Element record = (Element) recordlist.get(i);

				IDetailValueObject detailValueObject = null;
				
				if(detailList != null){
					Iterator it = detailList.iterator();
					while(it.hasNext()){
						IDetailValueObject object = (IDetailValueObject)it.next();
						String oid = record.getAttributeValue("oid");
						oid = oid==null ? null : oid.trim();
						
						if (object.getOid() != null && !object.getOid().equals("") 
								&& object.getOid().trim().equals(oid)) {
							detailValueObject = object;
							break;
						}
					}
				}

				if (detailValueObject == null)
					detailValueObject = createNewDetailValueObject(detailMClass);
				retainDetailList.add(detailValueObject);	
				
				// The index becomes the record's 1-based position in the posted order, so the
				// code-then-index sort afterwards keeps the order the user arranged within one
				// code.
				detailValueObject.setIndex(i+1);
				addInitData("Temp", detailValueObject);

				// The oid is taken from the attribute untrimmed, even though matching above
				// compared trimmed values.
				detailValueObject.setOid(record.getAttributeValue("oid"));											

				List collumns = record.getChildren();
				// Each column element is matched to a detail-class property by element name;
				// columns with no such property are ignored, and matching stops at the first hit.
				for (int k = 0; collumns != null && k < collumns.size(); k++) {
					Element collumn = (Element) collumns.get(k);

					for (int j = 0; detailMClass.getMPropertyList() != null
							&& j < detailMClass.getMPropertyList().size(); j++) {
						MProperty property = detailMClass.getMPropertyList().get(j);
						if (property.getCode().equals(collumn.getName())) {
							if (property.getMDataType() == null) {
								// Empty text clears the relation to null.
								if (collumn.getText() == null || collumn.getText().equals("")) {
									getOgnlValueStack().setValue("model.Temp." +property.getCode(),null,false);
								// multiplicity 2: one-to-many relation
								}else if (property.getMRelation().getMMultiplicityTypeCon() == 2) {
									// Values are split on "|". A value with commas is read as
									// "display,hidden,oid", and its oid is looked up in
									// PromptDataSource by column name, then in the old lines'
									// collections. A bare oid is looked up in this property's
									// initialData list, then in the old lines, then in
									// PromptDataSource. An unresolved value adds null to the set.
									String[] values=collumn.getText().split("\\|");
									Collection newList=new HashSet();
									
									for(int n=0;n<values.length;n++){
										if(values[n].indexOf(",")>-1){
											// A comma-separated value must have at least three
											// parts, because the oid is read from the third.
											String[] promptValues = values[n].split(",");
											Map promptDataSource=(Map)getBfpActivityContext().get("PromptDataSource");
											
											Object promptObj=promptDataSource==null?null:
												promptDataSource.get(collumn.getName())==null?null:
												((Map)promptDataSource.get(collumn.getName())).get(promptValues[2]);
											
											if(promptObj == null && oldDetailList!=null){
												Iterator it = oldDetailList.iterator();
												while(it.hasNext()){
													IDetailValueObject detailObj = (IDetailValueObject) it.next();

													Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
													if(obj instanceof Collection){
														Iterator it2 = ((Collection)obj).iterator();
														while(it2.hasNext()){
															IBfpValueObject o = (IBfpValueObject)it2.next();
															if (promptValues[2].trim().equals(o.getOid().trim())) {
																promptObj = o;
																break;
															}
														}
													}
												}
											}
											newList.add(promptObj);
											
										}else{
											String oidtext = values[n];
											Map  initailData 	= (Map) getBfpActivityContext().get("initialData");

											Object oprObj = null ;
											Iterator it = initailData.entrySet().iterator();
											while (it.hasNext()) {
												Map.Entry e = (Map.Entry) it.next();

												if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getOid().equals(property.getOid())) {
													List list = (List)e.getValue();
													for (int s = 0; list != null && s < list.size(); s++) {
														String oid = BeanUtils.getProperty(list.get(s), "oid");
														if (oid.trim().equals(oidtext.trim())) {
															oprObj = list.get(s);									
															break;
														}
													}
													break;
												}
											}
										
											if(oprObj == null && oldDetailList!=null ){
												for(Iterator it1 = oldDetailList.iterator(); it1.hasNext(); ){
													IDetailValueObject detailObj = (IDetailValueObject) it1.next();

													Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
													if(obj instanceof Collection){																										
														Iterator it2 = ((Collection)obj).iterator();
														while(it2.hasNext()){
															IBfpValueObject o = (IBfpValueObject)it2.next();
															if (oidtext.trim().equals(o.getOid().trim())) {
																oprObj = o;
																break;
															}
														}
													}
												}
											}
											if(oprObj == null){
												Map promptDataSource=(Map)getBfpActivityContext().get("PromptDataSource");
												oprObj=promptDataSource==null?null:
															promptDataSource.get(collumn.getName())==null?null:
															((Map)promptDataSource.get(collumn.getName())).get(values[n]);				
											}
											newList.add(oprObj);
										}		
									}
									// The line's existing collection is cleared and refilled, so
									// the same set instance is kept; a new set is created only
									// when the property is null.
									Collection  c=(Collection)getOgnlValueStack().findValue("model.Temp." +property.getCode());
									
									if(c==null){
										c=new HashSet();
										getOgnlValueStack().setValue("model.Temp." +property.getCode(),c,false);	
									}else{
										c.clear();			
									}
									c.addAll(newList);
									
								} else {//一对一
									// A single relation is replaced only when the posted oid
									// differs from the trimmed oid of the current related object;
									// an unchanged oid keeps the existing object without any
									// lookup.
									if(collumn.getText().indexOf(",") > -1){
										
										String[] promptValues=collumn.getText().split(",");					
										String oldOid = (String)getOgnlValueStack().findValue("model.Temp." +property.getCode()+".oid");
			
										oldOid = oldOid == null ? null : oldOid.trim();
										
										if(!promptValues[2].trim().equals(oldOid)){//oid发生了改变
											
											Map promptDataSource=(Map)getBfpActivityContext().get("PromptDataSource");
											Object promptObj=promptDataSource==null?null:promptDataSource.get(collumn.getName())==null?null:((Map)promptDataSource.get(collumn.getName())).get(promptValues[2]);
											
											if(promptObj == null && oldDetailList!=null){
	
												Iterator it = oldDetailList.iterator();
												while(it.hasNext()){
													IDetailValueObject detailObj = (IDetailValueObject) it.next();
													Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
													if (obj instanceof IBfpValueObject) {
														if (promptValues[2].trim().equals(((IBfpValueObject) obj).getOid().trim())) {
															promptObj = obj;
															break;
														}
													}
												}
											}
				
											getOgnlValueStack().setValue("model.Temp." +property.getCode(),promptObj,false);
										}												
																							
									} else {
										// A bare oid follows the same lookup order as in the
										// many-valued case: initialData first, then old lines,
										// then PromptDataSource by raw text.
										String oldOid = (String)getOgnlValueStack().findValue("model.Temp." +property.getCode()+".oid");									
										oldOid = oldOid == null ? null : oldOid.trim();								

										if (!collumn.getText().trim().equals(oldOid)) {//oid发生了改变
											Map  initailData 	= (Map) getBfpActivityContext().get(
											"initialData");

											Object oprObj = null;
											Iterator it = initailData.entrySet().iterator();
											while (it.hasNext()) {
												Map.Entry e = (Map.Entry) it.next();

												if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getOid().equals(property.getOid())) {
													List list = (List)e.getValue();
													for (int s = 0; list != null && s < list.size(); s++) {
														String oid = BeanUtils.getProperty(list.get(s), "oid");
														if (oid.trim().equals(collumn.getText().trim())) {
															oprObj = list.get(s);
															break;
														}
													}
													break;
												}
											}

											if(oprObj == null && oldDetailList != null){
												Iterator it1 = oldDetailList.iterator();
												while(it1.hasNext()){
													IDetailValueObject detailObj = (IDetailValueObject) it1.next();
													Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
													if (obj instanceof IBfpValueObject) {
														if (collumn.getText().trim().equals(((IBfpValueObject) obj).getOid().trim())) {
															oprObj = obj;
															break;
														}
													}
												}
											}
											
											if(oprObj == null){
												Map promptDataSource=(Map)getBfpActivityContext().get("PromptDataSource");
												oprObj=promptDataSource==null?null:promptDataSource.get(collumn.getName())==null?null:((Map)promptDataSource.get(collumn.getName())).get(collumn.getText());
											}
											getOgnlValueStack().setValue("model.Temp." +property.getCode(),oprObj,false);
											
										}				
									}
								}

							}else{
								switch(property.getMDataType().getMPrimitiveTypeCon()){
								// Dates must arrive as yyyy-MM-dd; empty text stores null, and an
								// unparsable value aborts the whole parse through the catch below.
								case 4: // date
									Date date = null;
									if(collumn.getText() != null && !collumn.getText().equals(""))
										date = new Date(new SimpleDateFormat("yyyy-MM-dd").parse(collumn.getText()).getTime());	
									getOgnlValueStack().setValue("model.Temp." + property.getCode(), date, false);
									break;
								case 5: // timestamp
									Timestamp timestamp = null;
									if(collumn.getText() != null && !collumn.getText().equals(""))							
										timestamp = Timestamp.valueOf(collumn.getText() +".0");
									getOgnlValueStack().setValue("model.Temp." +property.getCode(), timestamp, false);
									break;
								default:
									// Other types are set from the raw text, and the OGNL value
									// stack converts it to the property type.
									getOgnlValueStack().setValue("model.Temp." +property.getCode(), collumn.getText(), false);
								}
							}
			
							break;
						}
					}
				}
				// The parent is set before "Temp" is dropped, and the line is then attached to the
				// parent collection by addLine.
				getOgnlValueStack().setValue("model.Temp.parent", parentValueObject);
				((Map)getModel()).remove("Temp");			
				
				IHdVO hdVO = parentValueObject;
				hdVO.addLine(currentProperty, detailValueObject);
			}			
		}
		catch (Exception ex) {					
			ex.printStackTrace();		
			// Failures are printed and rethrown as a BfpException with the original message and
			// the underlying cause.
			throw new BfpException(ex.getMessage(),ex.getCause());			
		}	
	}
	
	private static InputSource resolveDtdEntity(String dtdPath, String systemId) {
		// Only the file-name part after the last "/" or "\" of the system id is kept. Example:
		// ".../dtd\xhtml1-transitional.dtd" gives "xhtml1-transitional.dtd". A null id gives "".
		String name = systemId == null ? "" : systemId.substring(Math.max(systemId.lastIndexOf('/'), systemId.lastIndexOf('\\')) + 1);
		File file = new File(dtdPath, name);
		// Only an existing file inside the DTD folder is opened; any other id, including an empty
		// name, resolves to empty content, so no entity is read from elsewhere.
		if (name.length() > 0 && file.isFile()) {
			return new InputSource(file.toURI().toString());
		}
		return new InputSource(new StringReader(""));
	}
	
	public void planChangeLines() throws BfpException{
		// Rebuilds the lines from the linked plan. Every current line is marked status 3 but stays
		// in the collection, where getTableDataXML skips it. The total score is reset to zero, and
		// fresh lines are appended by createNewDetails, which clears the plan header fields when
		// no plan is linked.
		StaffMonthSummaryVO vo = (StaffMonthSummaryVO) this.getValueObject();
		
		Collection<StaffMonthSummaryLineVO> lines = vo.getStaffMonthSummaryLine();
		
		if(lines != null && lines.size() > 0){
			for(StaffMonthSummaryLineVO line : lines){
				line.setOprStatus((short) 3);
			}
		}
		
		vo.setTotalScore(BigDecimal.ZERO);
		
		this.createNewDetails(vo, vo.getStaffMonthPlan());
		
		addInitData("displayAssess", this.getParameter("displayAssess"));
		
		if(vo.getOprStatus() == 2){
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
		}
		
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		// The edit UI is rebuilt only after the summary is registered, so it renders the new line
		// set.
		this.initEditUI();
	}
	
	/**
	 * 查看计划执行明细
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void viewPerform() throws BfpException{
		
		IBfpValueObject  bfpValueObject=null;
		
		// Clears the "activity" entry in the activity context before the execution view is built.
		this.getBfpActivityContext().put("activity", null);
		
		String oid = this.getParameter("oid");
		
		StaffMonthSummaryVO vo = (StaffMonthSummaryVO) this.getValueObject();
		
		Collection<StaffMonthSummaryLineVO> col = vo.getStaffMonthSummaryLine();
		if(col != null && !col.isEmpty()){
			Iterator iters = col.iterator();
			while(iters.hasNext()){
				StaffMonthSummaryLineVO line = (StaffMonthSummaryLineVO) iters.next();
				if(line != null){
					// Finds the line whose oid equals the "oid" parameter; each line's oid must be
					// non-null here. The matching line and the integer 2 are passed to
					// "findStaffMonthPlanBook", and the book returned becomes the detail value
					// object. Without a match it stays null.
					if(line.getOid().equals(oid)){
						List<ServiceParam> splist = new ArrayList<ServiceParam>();
						
						splist.add(new ServiceParam(line,StaffMonthSummaryLineVO.class));
						splist.add(new ServiceParam(Integer.valueOf(2),Integer.TYPE));
						
						final StaffMonthPlanBookVO book = (StaffMonthPlanBookVO) InvokeCtrlService("findStaffMonthPlanBook", splist);
						bfpValueObject = book;
						break;
					}
				}
			}			
		}
		
		addInitData("oprDetailValueObject", bfpValueObject);
		// Publishes the edit MUI with an empty action list, then loads the constant data, the
		// property map for "oprDetailValueObject" and the initial data for that view.
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", null);
		addInitData("ui", mui);
		
		setConstantData(getMClass());	
		setPropertyMap(getMClass(), "oprDetailValueObject");
		initialData();
	}
	
	/**
	 * 新增状态下，未配置为显示列的明细列宽度设为0
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// In operation status 0 every column not listed under "staffMonthSummaryColumn" gets width
		// 0, which hides it in the new-summary grid. The width is set on the returned items
		// themselves.
		MUIItem tableItem = super.getTableMUIItem(property);
		if (tableItem != null && "staffMonthSummaryLine".equals(property)
				&& getValueObject() != null) {
			StaffMonthSummaryVO vo = (StaffMonthSummaryVO) getValueObject();
			List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
			for (int i = 0; subPropertyItemList != null
					&& i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
						.get(i);
				if (item != null) {
					String valueName = item.getMProperty().getCode();
					if (vo.getOprStatus() == 0
							&& !SchedulemanagementUtils.isValueName(
									"staffMonthSummaryColumn", valueName)) {
						item.setWidth(0);
					}
				}
			}
		}
		return tableItem;
	}
	
	@Override
	public void importDataFromExcel(){
		
		// After the base import, post-processing runs only when a "property" parameter is present
		// and names a known detail class.
		super.importDataFromExcel();
		
		String property = "";
		if(!StringUtils.isEmpty(this.getParameter("property"))) {
			property = this.getParameter("property");
			
			MClass detailMClass = getDetailMClass(property);
			if (detailMClass == null) {
				return;
			}
			
			try {
				
				StaffMonthSummaryVO ptv = (StaffMonthSummaryVO) this.getValueObject();
				Collection<StaffMonthSummaryLineVO> col = ptv.getStaffMonthSummaryLine();
				
				if (col == null) {
					col = new HashSet<StaffMonthSummaryLineVO>();
				}
				BigDecimal totalScore = BigDecimal.ZERO;
				int index = 1;
				StaffMonthSummaryLineVO detail;
				Iterator<StaffMonthSummaryLineVO> it = col.iterator();
				while (it.hasNext()) {
				detail = it.next();
				// Lines are renumbered from 1 in iteration order, and every line gets a newly
				// generated oid, including lines that already had one.
				detail.setIndex(index);
				detail.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				
				// lines neither marked for transfer update nor linked to a task are deleted
					if( !"true".equals(detail.getAddInfo("transfer_update" )) && StringUtils.isEmpty(detail.getTaskSingleOid())){
						
						detail.setOprStatus((short) 3);
								
					}
				
				// Only lines not marked status 3 count toward the total, and a null score counts
				// as zero. Example: scores 80, null and 15 give 95.
				if (detail.getOprStatus() != 3) {
					BigDecimal assessScore = detail.getAssessScore() == null ? BigDecimal.ZERO
									: detail.getAssessScore();
							totalScore = totalScore.add(assessScore);
				}
					col.add(detail);
				
					index++;
				}
				
				// When the summary had no line collection, an empty set and a total of zero are
				// stored.
				ptv.setTotalScore(totalScore);
				ptv.setStaffMonthSummaryLine(col);
				
				enrollOprValueObject(ptv);

			} catch (BfpException e) {
				// A BfpException here is printed and swallowed, because the method declares no
				// checked exception.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 指定导出数据时需要排除的字段
	 * 
	 * @return
	 */
	@Override
	public Map<String, String[]> getExcelExceptMap() {
		// Keeps the expected end date out of exported summary lines.
		String[] except = {"expecteEndDate"};

		Map<String, String[]> map = new HashMap<String, String[]>();
		map.put("StaffMonthSummaryLine", except);
		return map;
	}
	
	/**
	 * 指定导出数据时需要包含的字段
	 * 
	 * @return
	 */
	public Map<String, String[]> getExcelIncludeMap() {
		// The eighteen line fields included when exporting summary lines.
		String[] include = {"planType","project", "controlLevel","attentionType" ,"code", "name", "standard", "assess",
				"weight", "planBeginDate", "planEndDate", "realBeginDate","realEndDate",
				"progress","finallyRemark", "assessScore", "checkPerson", "remark" };

		Map<String, String[]> map = new HashMap<String, String[]>();
		map.put("StaffMonthSummaryLine", include);
		return map;
	}

	public void refreshDetail() throws BfpException{
		// Republishes the current summary and rebuilds the edit UI without changing any line.
		StaffMonthSummaryVO vo = (StaffMonthSummaryVO)this.getValueObject();
		
		addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	
}
