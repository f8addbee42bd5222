/*
 * Builds and saves a special plan: a project plan of type 2 that is derived from a released master
 * plan and scoped to one responsible department. Most of the workflow comes from the master plan
 * controller. The create, modify, show and adjust steps each end by calling
 * addMasterProjectPlanLineInfo. That method pulls in the department's master plan lines (type 1)
 * through setProjectplanLineVOInfo and, for plans started from a template, merges in the
 * template's lines for the same department. The save and temporary save steps strip any line that
 * is not type 2 or that belongs to another department before handing the plan to the parent.
 * Several UI-event methods answer the page through addInitData keys such as returnValue.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupManagementNodeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.utils.Page;

/**
 * Raw collections are used throughout, because plan line sets and SQL row maps are untyped here;
 * the annotation only silences the matching compiler warnings.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ProjectSpecialPlanInfoMain extends ProjectMasterPlanMain {

	// Plan type 2 is stamped on new and modified plans. showInformation, tempSave and save also
	// use it as the filter that decides which lines stay on the plan.
	@Override
	public short getPlanTypeValue() {
		return 2;
	}
	// Delegates unchanged to the master plan controller.
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	// The parent runs first. The flags below are only added when the parent has already placed the
	// plan under oprValueObject.
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (hasInitData("oprValueObject")) {
			ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
			boolean showdisplayDelPlan = false;
			// The delete-plan display flag depends on the version number alone, e.g. version 11
			// gives true and version 10 gives false.
			if (ptv.getVersionNum() > 10) {
				showdisplayDelPlan = true;
			}
			addInitData("showdisplayDelPlan", showdisplayDelPlan);
			addInitData("displayDel", "false");
			// Marks the plan as derived from a master plan only when it carries a source voucher
			// oid.
			if (StringUtils.isNotEmpty(ptv.getSrcVoucherOid())) {
				addInitData("isMasterProjectPlan", true);
			}
		}
	}
    
	/**
	 * 创建新的专项计划价值对象
	 * 
	 * @throws BfpException
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Starts from the parent's new plan and forces plan type 2. The gestor is the logged-in
		// user's staff record. The responsible department follows that staff record's department.
		// The handler falls back to the user's name when there is no staff record.
		ProjectPlanVO ppv = (ProjectPlanVO) super.createNewValueObject();
		ppv.setPlanType((short) 2);
		ppv.setSpecPlanType(getTaskClassValue(ppv));
		ppv.setGestor(getUser() == null ? null : getUser().getStaff());
		ppv.setResponseDepart(ppv.getGestor() == null ? null : ppv.getGestor().getDepartment());
		ppv.setHandler(ppv.getGestor() == null ? getUser().getName() : ppv.getGestor().getName());
		return ppv;
	}
	/**
	 * 初始化数据
	 * 
	 * @param action
	 * @throws BfpException
	 */
	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}
	
	/**
	 * 初始化业务数据
	 * 
	 * @throws BfpException
	 */
	public void initialData() throws BfpException {
		super.initialData();
	}
    // After the parent creates the plan, the master plan lines are merged in with the adjust flag
    // set to false.
    public void create() throws BfpException {
		super.create();
	    ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
		if (vo != null) {
			addMasterProjectPlanLineInfo(vo, false);
		}
	}
	// UI event that answers through returnValue. It gives "true" when the source plan of the
	// requested oid has a status other than 3. Otherwise it gives "summary" when a leaf line of an
	// audit summary in status 2 or 3 points at this plan. It gives an empty string when there is
	// no oid or neither check matches.
	public void validateIsHistroyModify() throws BfpException {
		setUiEvent(true);
		String result = "";
		String oid = getParameter("oid");
		if (StringUtils.isNotEmpty(oid)) {
			// 转义单引号，防止SQL注入
			oid = oid.replace("'", "''");
			String sql = new StringBuilder(
					" select fstatus status from tProjectPlan where foid in ( select fsrcVoucherOid from tprojectplan where foid ='")
					.append(oid).append("') ").toString();
			// If the requested plan has no source plan, the list is empty, result stays empty and
			// the summary check below runs.
			List list = findBySQLMap(sql);
			if (CollectionUtils.isNotEmpty(list)) {
				Map map = (Map) list.get(0);
				short status = (short) Short.valueOf(map.get("status")
						.toString());
				if (status != 3) {
					result += "true";
				}
			}
			// The summary query only runs when the source-plan check left result empty, so "true"
			// takes precedence over "summary".
			if (StringUtils.isEmpty(result)) {
				String spsql = new StringBuilder(
						" select l.fprojectSpecialPlanOid from TAuditProjectPlanSummaryline l left join TAuditProjectPlanSummary ap on ap.foid =l.fParent  where ap.fStatus in (2,3) and l.fleaf=1 and l.FprojectSpecialPlanOid is not null and l.FprojectSpecialPlanOid !=''  and l.fprojectSpecialPlanOid ='")
						.append(oid).append("' ").toString();
				list = findBySQLMap(spsql);
				if (CollectionUtils.isNotEmpty(list)) {
					result = "summary";
				}
			}
		}
		addInitData("returnValue", result);
	}
    
	public void modify() throws BfpException {
		//1.第一步修改价值对象在保存之前
		super.modify();
		ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
		//2.可以对当前的vo进行二次处理
		if (vo != null) {
		    // Each modify re-stamps the plan type and resets gestor and handler from the current
		    // user. This happens before the master lines are merged, so the merge sees the current
		    // department.
		    vo.setPlanType(this.getPlanTypeValue());
		    vo.setGestor(getUser() == null ? null : getUser().getStaff());
		    vo.setHandler(vo.getGestor() == null ? getUser().getName() : vo.getGestor().getName());
		    addMasterProjectPlanLineInfo(vo, false);
		}
	}

	/**
	 * 显示修改
	 * 
	 * @throws BfpException
	 */

	public void showInformation() throws BfpException {
		super.showInformation();
		ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
		if (vo != null) {
			// An empty line collection is replaced with a new set attached to the plan, so the
			// merge below always has a collection to add to.
			Collection lines = vo.getProjectPlanLine();
			if (CollectionUtils.isEmpty(lines)) {
				lines = new HashSet();
				vo.setProjectPlanLine(lines);
			}

			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				// A line is dropped when its plan type is not 2. It is also dropped when both the
				// plan and the line have a responsible department and the two oids differ. A line
				// with no department is kept.
				if ((line.getPlanType() != this.getPlanTypeValue())
						|| (vo.getResponseDepart() != null && line
								.getResponseDepart() != null && !vo
								.getResponseDepart().getOid()
								.equals(line.getResponseDepart().getOid()))) {
					it.remove();
				}
			}
			addMasterProjectPlanLineInfo(vo, false);
		}
	}
	public void planAdjust() throws BfpException {
		long s = System.currentTimeMillis();
		super.planAdjust();
		ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
		// The special plan type is recalculated after the parent's adjust step. The master lines
		// are then merged with the adjust flag set to true.
		vo.setSpecPlanType(getTaskClassValue(vo));
		if (vo != null) {
			s = System.currentTimeMillis();
			addMasterProjectPlanLineInfo(vo, true);
		}
	}
	// Does nothing unless the plan has a source voucher oid, which is the master plan it comes
	// from. It first drops lines of other departments. It then loads master lines into the plan's
	// line collection: stored ids are reused when oprStatus is 0, and otherwise the ids are
	// queried fresh. For template-based plans it merges in template lines for the plan's
	// department.
	public void addMasterProjectPlanLineInfo(ProjectPlanVO vo,boolean iAadjust) throws BfpException{
		long kfs = System.currentTimeMillis();
		if (vo!=null&&StringUtils.isNotEmpty(vo.getSrcVoucherOid())) {
			Collection specialColl = vo.getProjectPlanLine();
			if (CollectionUtils.isEmpty(specialColl)) {
				specialColl = new HashSet<>();
				vo.setProjectPlanLine(specialColl);
			}
			Iterator it = specialColl.iterator();
			while (it.hasNext()) {
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				// A line survives when either side has no department or both department oids
				// match. This is the same department rule used by showResponseDepartSelectTask.
				if (!((vo.getResponseDepart() == null || line.getResponseDepart() == null || vo
						.getResponseDepart().getOid()
						.equals(line.getResponseDepart().getOid())))) {
					it.remove();
				}
			}
			String mplanoid = vo.getSrcVoucherOid();
			Map parentStruisMap = new HashMap<>();
		    String departoid = vo.getResponseDepart() == null ? "" : vo.getResponseDepart().getOid(); 
		    String lineOids = "";
		    // With oprStatus 0 the master lines are taken from the ids already stored on the plan,
		    // and no database query for master leaves is made here.
		    if (vo.getOprStatus() == 0) {
				lineOids = vo.getRelationSpecialPlanOids();
				setProjectplanLineVOInfo(vo, lineOids, specialColl);
				if (StringUtils.isNotEmpty(lineOids)) {
					Iterator it1 = specialColl.iterator();
					while (it1.hasNext()) {
						ProjectPlanLineVO line = (ProjectPlanLineVO) it1.next();
						// Collects the struids of the live type-1 lines so that a type-2 line at
						// the same tree position can be removed in the next pass.
						if (line != null && line.getOprStatus() != 3
								&& line.getOperationStatus() != 3
								&& line.getPlanType() == 1) {
							parentStruisMap.put(line.getStruid(),
									line.getStruid());
						}
					}
					Iterator it2 = specialColl.iterator();
					while (it2.hasNext()) {
						ProjectPlanLineVO line = (ProjectPlanLineVO) it2.next();
						if (line != null && line.getOprStatus() != 3
								&& line.getOperationStatus() != 3
								&& line.getPlanType() == 2
								&& parentStruisMap.get(line.getStruid()) != null) {
							// A special line is removed when a master line occupies the same
							// struid. This leaves one line per position.
							it2.remove();
						}
					}
				}
			}else{
				// Otherwise the ids come from the released master plan (status 3): leaf lines of
				// this department that have both planned dates. Their parent rows are added after
				// that. Without both a source oid and a department, nothing is queried.
				if (StringUtils.isNotEmpty(mplanoid)
						&& StringUtils.isNotEmpty(departoid)) {
					String sql = new StringBuilder("select line.ftaskSingleOid taskSingleOid,line.FSTRUID struid from Tprojectplanline line left join tprojectplan p on p.foid =line.fParent where 1=1 and line.foperationStatus !=3 and line.fplantype=1 and FISLEAF=1 and p.fStatus=3  "
							+" and line.FplanBeginDate is not null and line.FPLANENDDATE is not null and p.fOid='")
							.append(escapeSqlLiteral(mplanoid))
							.append("' and line.fresponseDepart='")
							.append(escapeSqlLiteral(departoid))
							.append("'  ") 
							.toString();
					List list = findBySQLMap(sql);
					if (CollectionUtils.isNotEmpty(list)) {
						Iterator it1 = list.iterator();
						while (it1.hasNext()) {
							Map line = (Map) it1.next();
							// Each id is appended with a trailing comma. Splitting on commas later
							// ignores the final empty entry, e.g. "a,b," splits to [a, b].
							lineOids += (line.get("taskSingleOid") + ",");
							String struid = (String) line.get("struid");
							parentStruisMap.put(struid, struid);
							// Struids are treated as 4-character levels, and every ancestor is
							// recorded. For example, "000100020003" adds "00010002" and then
							// "0001". The loop runs length/4 times on the shortened value and
							// stops early once an ancestor is already in the map.
							if (StringUtils.isNotEmpty(struid)
									&& struid.length() > 4) {
								struid = struid.substring(0, struid.length() - 4);
								if (parentStruisMap.get(struid) == null) {
									int c = struid.length() / 4;
									for (int j = 0; j < c && parentStruisMap.get(struid) == null; j++) {
										parentStruisMap.put(struid, struid);
										// At a 4-character struid the value is no longer
										// shortened, so the next pass finds it in the map and the
										// loop ends.
										if (struid.length()!=4) {
											struid = struid.substring(0, struid.length() - 4);
										}
									}
								}
							}
						}
					}
					if (parentStruisMap == null || parentStruisMap.isEmpty()) {
						
					}else{
						// Every collected struid, leaf or ancestor, goes into an IN list. This
						// loads the non-leaf master rows above the department's leaves, so the
						// tree keeps its parents.
						String struids = "";
						Iterator it1 = parentStruisMap.values().iterator();
						while(it1.hasNext()){
							 String struid  = (String) it1.next();
							 struids +=(struid+",");
						}
						sql = new StringBuilder("select line.ftaskSingleOid taskSingleOid,line.FSTRUID struid from Tprojectplanline line left join tprojectplan p on p.foid =line.fParent where 1=1 and line.foperationStatus !=3 and line.fplantype=1 and FISLEAF=0 and p.fStatus=3"
								+" and p.fOid='")
								.append(escapeSqlLiteral(mplanoid))
								.append("' ")
								.append(" and line.fstruid in "+StringUtils.commaStrToSqlInValue(struids)).toString();
						list = findBySQLMap(sql);
						if (CollectionUtils.isNotEmpty(list)) {
							Iterator it2 = list.iterator();
							while(it2.hasNext()){
							      Map line = (Map) it2.next();
							      lineOids += (line.get("taskSingleOid") + ",");
							}
						}
						
					}
					
				}
				// When the queries found nothing, for example because the plan has no department,
				// the ids stored on the plan are used instead.
				if (StringUtils.isEmpty(lineOids)) {
					lineOids = vo.getRelationSpecialPlanOids();
				}
				setProjectplanLineVOInfo(vo, lineOids, specialColl);
				kfs = System.currentTimeMillis();
				// Template handling starts from the template recorded in orginRelease. It then
				// switches to the highest-version template with the same name and status 3, if
				// that is a different oid.
				if (vo.isWhetherTemplate()) {
					// Struids of the lines already on the plan. The ancestor climb below stops
					// when it reaches one of these.
					Map struisMap = ScheduleManagerHelper.CollectionToMap(specialColl, "struid");
					String WhetherTemplateOid = vo.getOrginRelease();
					String sql = new StringBuilder("select top(1) ProjectPlanTemplate.foid as oid from tProjectPlanTemplate ProjectPlanTemplate  where ProjectPlanTemplate.fname = ( select fname from tProjectPlanTemplate where foid ='")
					        .append(escapeSqlLiteral(WhetherTemplateOid))
							.append("') and ProjectPlanTemplate.fstatus =3")
							.append(" order by ProjectPlanTemplate.fversionNum desc ").toString();
					List list = findBySQLMap(sql);
					if (CollectionUtils.isNotEmpty(list)) {
						Map map = (Map) list.get(0);
						String oidStr = map.get("oid") == null ? "" : map.get("oid").toString();
						if (StringUtils.isNotEmpty(oidStr) && !WhetherTemplateOid.equals(oidStr)) {
							WhetherTemplateOid = oidStr;
						}
					}
					// The template oid actually used is stored on the plan's add-info so later
					// steps can read which template version was merged.
					vo.setAddInfo("WhetherTemplateOid", WhetherTemplateOid);
					// Asks the control service for the selected template's lines whose
					// fmasterORspecial column is -1 or 2.
					String customWhere = new StringBuilder(" and mx.fmasterORspecial in(-1,2) and mx.fparent ='")
							.append(escapeSqlLiteral(WhetherTemplateOid)).append("' ")
							.toString();
					List<ServiceParam> splist = new ArrayList<ServiceParam>();
					splist.add(new ServiceParam(customWhere, String.class));
					splist.add(new ServiceParam(Boolean.valueOf(true),Boolean.class));
					List templateList = ((List) InvokeCtrlService("findQueryTableProjectPlanTemplateLineList", splist));
					if (CollectionUtils.isNotEmpty(templateList)) {
						Map templateMaps = new HashMap<>();
						Iterator it1 = templateList.iterator();
						while (it1.hasNext()) {
							Map line = (Map) it1.next();
							if (line != null && !line.isEmpty()
									&& line.get("responseDepartOid") != null) {
								// The template line's department is replaced by the department
								// configured for its specialized plan type, when the settings give
								// one for this company and project.
								String departOid = line.get("responseDepartOid").toString();
								if (line.get("specializedPlanTypeOid") != null) {
									DepartmentVO d = ScheduleManagerSettingsUtil.getInstance()
											.getSpecialResponseDepartSettingDepartValue(
													vo.getCompany(), vo.getProject(),
													(String) line.get("specializedPlanTypeOid"));
									if (d != null) {
										departOid = d.getOid();
									}
								}
								// Only template rows whose resolved department equals the plan's
								// department are kept, keyed by struid.
								if (StringUtils.isNotEmpty(departoid) && departoid.equals(departOid)) {
									String struid = (String) line.get("struid");
									templateMaps.put(struid, line);
									// Ancestors of a kept row are added by looking up the template
									// row with each parent struid. The climb stops when that
									// ancestor is already kept or already on the plan. If no
									// template row has that struid, nothing is added and the
									// struid is not shortened on that pass.
									if (StringUtils.isNotEmpty(struid)	&& struid.length() > 4) {
										struid = struid.substring(0, struid.length() - 4);
										if (templateMaps.get(struid) == null	&& struisMap.get(struid) == null) {
											int c = struid.length() / 4;
											for (int j = 0; j < c; j++) {
												line  = (Map) CollectionUtils.fetchFirst(templateList, "struid.equals('"+struid+"')");
												if (templateMaps.get(struid) == null	&& struisMap.get(struid) == null) {
													if (line != null) {
														templateMaps.put(struid, line);
														if (struid.length()!=4) {
															struid = struid.substring(0, struid.length() - 4);
														}
													}
												}else{
													break;
												}
											}
										}
									}
								}
							}
						}
						// The template lines are read again and keyed by taskSingleOid. Each kept
						// row is then compared field by field with the row of the same task in
						// this list.
						if (templateMaps != null && !templateMaps.isEmpty()) {
							Map templateMapsUplines = new HashMap<>();
							customWhere = new StringBuilder(" and mx.fmasterORspecial in(-1,2) and mx.fparent ='")
									.append(escapeSqlLiteral(WhetherTemplateOid)).append("' ")
									.toString();
							splist = new ArrayList<ServiceParam>();
							splist.add(new ServiceParam(customWhere, String.class));
							splist.add(new ServiceParam(Boolean.valueOf(true),Boolean.class));
							List l = ((List) InvokeCtrlService("findQueryTableProjectPlanTemplateLineList", splist));
							if (CollectionUtils.isNotEmpty(l)) {
								 templateMapsUplines = ScheduleManagerHelper.ListToMap(l, "taskSingleOid");
							}
							// Existing plan lines are found by matching planTypeOid against the
							// template row's taskSingleOid. plines is keyed by srcVoucherLineOid,
							// and new lines are added to it by template row oid so front-task
							// links can find them.
							Map coll = ScheduleManagerHelper.CollectionToMap(specialColl,"planTypeOid");
							Map plines = ScheduleManagerHelper.CollectionToMap(specialColl, "srcVoucherLineOid");
							Map tlines = new HashMap<>();
							Iterator it2 = templateMaps.values().iterator();
							while(it2.hasNext()){
								Map ptlvo = (Map) it2.next();
								String taskSingleOid = ((ptlvo.get("taskSingleOid")) == null ? "" : (String) ptlvo.get("taskSingleOid"));
								ProjectPlanLineVO ppv = null;
								if (coll == null || coll.isEmpty()) {
								} else {
									ppv = (ProjectPlanLineVO) coll
											.get(taskSingleOid);
								}
								// A template row that matches an existing line updates that line
								// in place. Only template rows without a match create new lines
								// further down.
								if (ppv != null) {
									short controlLevel = ppv.getControlLevel();
									if (ppv.isIsMilestone()) {
										//里程碑按总进度来
										controlLevel = 0;
									}
									// Only leaves that were not added by import get KPI and task
									// scores from the settings for their control level. All other
									// lines have all four score fields zeroed.
									if(!ppv.isImportAddProgressStatus() && ppv.isLeaf()){
										int kpiScoreValue = ScheduleManagerSettingsUtil
												.getInstance()
												.getKpiassessmentFractionKPIvalue(vo.getCompany(),
														null,
														"fractionKPI",
														controlLevel);
										
										int taskScoreValue = ScheduleManagerSettingsUtil
												.getInstance()
												.getDepartmentMonthScoreFractionKPIvalue(vo.getCompany(),
														null,
														controlLevel);
										ppv.setKpiScoreValue(kpiScoreValue);
										ppv.setTaskScoreValue(taskScoreValue);
									}else{
										ppv.setKpiScoreValue(0);
										ppv.setTaskScoreValue(0);
										ppv.setKpiGetScore(0);
										ppv.setTaskGetScore(BigDecimal.ZERO);
									}
									String pstruid = (String) ptlvo.get("struid");
									String pCode = (String) ptlvo.get("taskCode");
									String oldStruid = ppv.getStruid();
									// Struid and code are taken from the template only when the
									// struid lengths match, which means the same depth in the
									// tree.
									if (pstruid.length() == ppv.getStruid().length()) {
										ppv.setStruid(pstruid);
										ppv.setCode(pCode);
									}
									// When a template leaf has children on the plan, each child's
									// struid gets the old prefix swapped for the template struid,
									// e.g. "00020001" becomes "00050001" when "0002" maps to
									// "0005". Codes swap the line's current struid for the
									// template code.
									if (ppv.isTemplateLeaf()
											&& !ppv.isLeaf()) {
										list = findLineNextLayer(specialColl,
												oldStruid);
										if (CollectionUtils
												.isNotEmpty(list)) {
											for (int i = 0; i < list.size(); i++) {
												ProjectPlanLineVO layerline = (ProjectPlanLineVO) list
														.get(i);
												if (layerline == null
														|| layerline
																.getOprStatus() == 3
														|| StringUtils
																.isEmpty(layerline
																		.getStruid())) {
													continue;
												}
												String layerlineStruid = layerline
														.getStruid();
												layerlineStruid = layerlineStruid
														.replace(
																oldStruid,
																pstruid);
												layerline
														.setStruid(layerlineStruid);
												String layerlineCode = layerline
														.getCode();
												layerlineCode = layerlineCode
														.replace(
																ppv.getStruid(),
																pCode);
												layerline
														.setCode(layerlineCode);
											}
										}
									}
									// Without the keyed template list there is nothing to compare,
									// so this row is finished.
									if (templateMapsUplines == null
											|| templateMapsUplines
													.isEmpty()) {
										continue;
									}
									// The template fields compared for each matched line. Each
									// field that differs is copied from the keyed row onto the
									// line.
									String[] propertCodes = new String[] {
											"taskName",
											"workStandard",
											"durationText",
											"standardPeroid",
											"line_controlLevel",
											"specializedPlanType",
											"groupManagementNode",
											"responsePeople",
											"responseDepart",
											"checkPerson", "checkDepart" };
									Map upPtlvo = (Map) templateMapsUplines
											.get(taskSingleOid);
									for (int i = 0; i < propertCodes.length; i++) {
										final String property = propertCodes[i];
										Object obj = ptlvo == null ? null
												: ptlvo.get(property);
										Object upobj = upPtlvo == null ? null
												: upPtlvo.get(property);
										String o1 = obj == null ? "" : obj
												.toString();
										String o2 = upobj == null ? ""
												: upobj.toString();
										if (o1.equals(o2)) {
											continue;
										}
										if (property.equals("taskName")) {
											ppv.setName((String) upPtlvo
													.get("taskName"));
										} else if (property
												.equals("workStandard")) {
											ppv.setStandard((String) upPtlvo
													.get("workStandard"));
										} else if (property
												.equals("durationText")
												|| property
														.equals("standardPeroid")) {
											// Duration text and standard period are copied
											// together, whichever of the two differed.
											ppv.setDurationText((String) upPtlvo
													.get("durationText"));
											ppv.setTemplateDuration((Integer) upPtlvo
													.get("standardPeroid"));
										} else if (property
												.equals("line_controlLevel")) {
											// The control level is unboxed from an Integer, so the
											// keyed row must carry a non-null value.
											ppv.setControlLevel((short) ((int) upPtlvo
													.get("line_controlLevel")));
										} else if (property
												.equals("specializedPlanType")) {
											if (upPtlvo
													.get("specializedPlanTypeOid") != null) {
												SpecializedPlanTypeVO svo = new SpecializedPlanTypeVO();
												svo.setOid((String) upPtlvo
														.get("specializedPlanTypeOid"));
												svo.setName((String) upPtlvo
														.get("specializedPlanType"));
												ppv.setProjectPlanType(svo);
											}
											ppv.setSpecialClass(ppv
													.getProjectPlanType() == null ? -1
													: ppv.getProjectPlanType()
															.getSpecialClass());
										} else if (property
												.equals("groupManagementNode")) {
											if (upPtlvo
													.get("groupManagementNodeOid") != null) {
												GroupManagementNodeVO gvo = new GroupManagementNodeVO();
												gvo.setOid((String) upPtlvo
														.get("groupManagementNodeOid"));
												gvo.setName((String) upPtlvo
														.get("groupManagementNode"));
												ppv.setGroupManagementNode(gvo);
											}
										} else if (property
												.equals("responsePeople")) {
											if (upPtlvo
													.get("responsePeopleOid") != null) {
												// Oids and names are split on commas and paired by
												// position. The names list must have at least as
												// many entries as the oids list.
												String[] responsePeopleOid = ((String) upPtlvo
														.get("responsePeopleOid"))
														.split(",");
												String[] responsePeopleName = ((String) upPtlvo
														.get("responsePeople"))
														.split(",");
												Set cc = new HashSet();
												for (int c = 0; c < responsePeopleOid.length; c++) {
													StaffVO st = new StaffVO();
													st.setOid(responsePeopleOid[c]);
													st.setName(responsePeopleName[c]);
													cc.add(st);
												}
												ScheduleManagerHelper
														.setSetObjectValue(
																cc,
																ppv,
																"responsePeople");
											}
										} else if (property
												.equals("checkPerson")) {
											if (upPtlvo
													.get("checkPersonOid") != null) {
												String[] checkPersonOid = ((String) upPtlvo
														.get("checkPersonOid"))
														.split(",");
												String[] checkPersonName = ((String) upPtlvo
														.get("checkPerson"))
														.split(",");
												Set cc = new HashSet();
												for (int c = 0; c < checkPersonOid.length; c++) {
													StaffVO st = new StaffVO();
													st.setOid(checkPersonOid[c]);
													st.setName(checkPersonName[c]);
													cc.add(st);
												}
												ScheduleManagerHelper
														.setSetObjectValue(
																cc,
																ppv,
																"checkPerson");
											}
										} else if (property
												.equals("checkDepart")) {
											if (upPtlvo
													.get("checkDepartOid") != null) {
												String[] checkDepartOid = ((String) upPtlvo
														.get("checkDepartOid"))
														.split(",");
												String[] checkDepartName = ((String) upPtlvo
														.get("checkDepart"))
														.split(",");
												Set cc = new HashSet();
												for (int c = 0; c < checkDepartOid.length; c++) {
													DepartmentVO dvo = new DepartmentVO();
													dvo.setOid(checkDepartOid[c]);
													dvo.setName(checkDepartName[c]);
													cc.add(dvo);
												}
												// Check departments are written to the line's
												// coorDepart property.
												ScheduleManagerHelper
														.setSetObjectValue(
																cc,
																ppv,
																"coorDepart");
											}
										}
									}
									// The matched line has been updated, so no new line is created
									// for this template row.
									continue;
								}
								// A new line gets generated oid and taskSingleOid values from the
								// login connection, the plan's type and project, and
								// operationStatus 1. It is attached to the plan and then filled
								// from the template row.
								ppv = (ProjectPlanLineVO) createNewDetailValueObject(getMClass(new ProjectPlanLineVO().getMClassCode()));
								ppv.setParent(vo);
								ppv.setOid(ObjectIdGenerator
										.generateId(ServiceContext._singleton()
												.getConnection(getLoginNo())));
								ppv.setTaskSingleOid(ObjectIdGenerator
										.generateId(ServiceContext._singleton()
												.getConnection(getLoginNo())));
								ppv.setPlanType(vo.getPlanType());
								ppv.setProject(vo.getProject());
								ppv.setClassCode("ProjectPlanLine");
								ppv.setOperationStatus((short)1);
								vo.addLine("projectPlanLine", ppv);
								SetProjectPlanLineByTemplateLine(ppv, ptlvo);
								// New leaves take the plan's department and setting-based scores,
								// with milestones scored at control level 0. New parent lines get
								// zero scores.
								if (ppv.isLeaf()) {
									ppv.setResponseDepart(vo
											.getResponseDepart());
									short controlLevel = ppv.getControlLevel();
									if (ppv.isIsMilestone()) {
										//里程碑按总进度来
										controlLevel = 0;
									}
									int kpiScoreValue = ScheduleManagerSettingsUtil
											.getInstance()
											.getKpiassessmentFractionKPIvalue(vo.getCompany(),
													null,
													"fractionKPI",
													controlLevel);
									
									int taskScoreValue = ScheduleManagerSettingsUtil
											.getInstance()
											.getDepartmentMonthScoreFractionKPIvalue(vo.getCompany(),
													null,
													controlLevel);
									ppv.setKpiScoreValue(kpiScoreValue);
									ppv.setTaskScoreValue(taskScoreValue);
								}else{
									ppv.setKpiScoreValue(0);
									ppv.setTaskScoreValue(0);
									ppv.setKpiGetScore(0);
									ppv.setTaskGetScore(BigDecimal.ZERO);
								}
								
								specialColl.add(ppv);
								// Both maps are keyed by the template row oid. Front-task
								// references, which point at template lines, can then resolve to
								// the plan lines just created.
								plines.put(ptlvo.get("oid"), ppv);
								tlines.put(ptlvo.get("oid"), ptlvo);
							}
							// Front-task links are rebuilt only when the projectplannotask setting
							// is off for this company and project and the plan has lines. The cast
							// means the setting must be a non-null Boolean.
							boolean projectplannotask = (boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("projectplannotask", vo.getCompany(), vo.getProject()); 
							if (!projectplannotask && vo.getProjectPlanLine() != null && !vo.getProjectPlanLine().isEmpty()){
								int oidSeq = 0;
								Iterator it0 = tlines.values().iterator();
								while (it0.hasNext()){
									Map ptlvo = (Map) it0.next();
									if ((ptlvo.get("frontTaskLineOid")!=null)) {
										String[] frontTaskLine = ((String) ptlvo.get("frontTaskLineOid")).split(",");
										int i = 0;
										ProjectPlanLineVO ppv = (ProjectPlanLineVO) plines.get(((String) ptlvo.get("oid")));
										if (ppv == null ) {
											continue;
										}
										// Existing front-task links of the new line are cleared
										// through deleteLinePropertyOprStatus before the links
										// from the template are added.
										deleteLinePropertyOprStatus(ppv,"planFrontTaskLine");
										for (int j = 0; j < frontTaskLine.length; j++) {
											String frontTaskLineOid  = frontTaskLine[j];
											sql = new StringBuilder("select fid [index],ffrontType frontType,fdelayTime delayTime,fplanTemplateLine planTemplateLine  from TFrontTaskLine where foid='")
													.append(frontTaskLineOid).append("'").toString();
											list = findBySQLMap(sql);
											if (CollectionUtils.isNotEmpty(list)) {
												Map frontTaskLineVO = (Map) list.get(0);
												String planTemplateLine = (String) frontTaskLineVO.get("planTemplateLine");
												if (!StringUtils.isEmpty(planTemplateLine)) {
													// A predecessor is linked only if its template line
													// maps to a plan line in plines. Other predecessors
													// are skipped.
													ProjectPlanLineVO prev = (ProjectPlanLineVO) plines.get(planTemplateLine);
													if (prev != null) {
														// The index, front type and delay columns are
														// unboxed from Integer values, so the row must carry
														// all three.
														int frontIndex = (int) frontTaskLineVO.get("index");
														short frontType = (short) ((int) frontTaskLineVO.get("frontType"));
														int delayTime =  ( int) frontTaskLineVO.get("delayTime");
														if (prev != null) {
															PlanFrontTaskLineVO pfvo = createProjectForegroundtask();
															i++;
															// Link indexes count from 1 for each line. Oids are
															// the current millisecond count followed by a
															// sequence that keeps counting across every link
															// made in this call.
															pfvo.setIndex(i); 
															pfvo.setOid(String.valueOf(new Date().getTime()) + (++oidSeq));
															pfvo.setProjectPlanLine(prev);
															pfvo.setFrontType(frontType);
															pfvo.setDelayTime(delayTime);
															pfvo.setParent(ppv);
															ppv.addLine("planFrontTaskLine", pfvo);
														}
													}
												}
											}
										}
									}
								}
							}
							// Final pass over type-2 lines that sit on a master struid or its
							// ancestors. If both the plan and the line have oprStatus 2, the line
							// is marked with oprStatus 3 and kept; otherwise it is removed.
							Iterator it3 = specialColl.iterator();
							while (it3.hasNext()) {
								ProjectPlanLineVO line = (ProjectPlanLineVO) it3.next();
								if (line != null
										&& line.getOprStatus() != 3
										&& line.getOperationStatus() != 3
										&& line.getPlanType() == 2
										&& parentStruisMap.get(line.getStruid()) != null) {
									if (vo.getOprStatus() == 2&& line.getOprStatus() == 2) {
										line.setOprStatus((short)3);
									}else{
										it3.remove();
									}
								}
							}
						}
					}
				}
			}
		}
		kfs = System.currentTimeMillis();
	}
	// Loads master plan lines (type 1) by task id into the given collection. The full id list is
	// saved on the plan first, so the oprStatus 0 path of addMasterProjectPlanLineInfo can reuse
	// it.
	public void setProjectplanLineVOInfo(ProjectPlanVO vo,String lineOids,Collection specialColl) throws  BfpException{
		if (StringUtils.isNotEmpty(lineOids)) {
			vo.setRelationSpecialPlanOids(lineOids);
			String[] strArr = lineOids.split(",");
			Map map = ScheduleManagerHelper.CollectionToMap(specialColl);
			if(strArr!=null&&strArr.length>0){
				// Ids already present in the collection's map are skipped and the rest are quoted.
				// For example "a,b,c," with b present gives "'a','c',". The trailing comma is cut
				// off below, and if every id is present no service call is made.
				lineOids = "";
				for(int i = 0 ;i < strArr.length;i++){
					if(map.get(strArr[i])==null){
						lineOids +="'"+escapeSqlLiteral(strArr[i])+"',";
					}
				}
			}
			if(StringUtils.isNotEmpty(lineOids)){
				// The control service only returns lines of the source plan that have plan type 1
				// and operationStatus other than 3.
				String customWhere = new StringBuilder(" and mx.foperationStatus !=3 and mx.fplantype=1 and mx.fparent='")
						.append(escapeSqlLiteral(vo.getSrcVoucherOid())).append("' ")
						.append(" and mx.ftaskSingleOid in ("
								+ lineOids.substring(0, lineOids.length() - 1) + ")").toString();
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(customWhere, String.class));
				List list = (List) InvokeCtrlService("findValidateOrSubmitMasterPlan", splist);
				if (CollectionUtils.isNotEmpty(list)) {
					Iterator it = list.iterator();
					while (it.hasNext()) {
						Map ptlvo = (Map) it.next();
						 ProjectPlanLineVO ppv = new ProjectPlanLineVO();
						 // Rows become new type-1 line objects with oprStatus 0; rows already in
						 // the collection are not reused.
						 ppv.setOprStatus((short) 0);
						 ppv.setPlanType((short) 1);
						 ppv.setOid((String) ptlvo.get("oid"));
						 ppv.setTaskSingleOid((String) ptlvo.get("taskSingleOid"));
						 ppv.setClassCode((String) ptlvo.get("classCode"));
						 ppv.setPlanTypeOid((String) ptlvo.get("planTypeOid"));
						 // Numeric columns are unboxed from Integer, so each of these row values
						 // must be non-null.
						 ppv.setOperationStatus((short) ((int) ptlvo
									.get("operationStatus")));
						 ppv.setProgressStatus((short) ((int) ptlvo
								.get("progressStatus")));
						 ppv.setCode((String)  ptlvo.get("code"));
						 ppv.setName((String)  ptlvo.get("name"));
						 ppv.setStandard((String)  ptlvo.get("standard"));
						 ppv.setBeforeTaxkCode((String)  ptlvo.get("beforeTaxkCodeInfo"));
						 ppv.setTemplateDuration((Integer)  ptlvo.get("templateDuration"));
						 ppv.setTaskDuration((String)  ptlvo.get("taskDuration"));
						 ppv.setDuration((short) ((int) ptlvo
									.get("duration")));
						 String planBeginDateStr = (String)  ptlvo.get("planBeginDate");
						 // Dates are parsed with java.sql.Date.valueOf, so the text must be in
						 // yyyy-mm-dd form. An empty or missing value gives null.
						 ppv.setPlanBeginDate(StringUtils.isEmpty(planBeginDateStr) ? null : java.sql.Date
									.valueOf(planBeginDateStr));
						 String planEndDate = (String)  ptlvo.get("planEndDate");
						 ppv.setPlanEndDate(StringUtils.isEmpty(planEndDate) ? null : java.sql.Date
									.valueOf(planEndDate));
						 String realBeginDate = (String)  ptlvo.get("realBeginDate");
						 ppv.setRealBeginDate(StringUtils.isEmpty(realBeginDate) ? null : java.sql.Date
									.valueOf(realBeginDate));
						 String realEndDate = (String)  ptlvo.get("realEndDate");
						 ppv.setRealEndDate(StringUtils.isEmpty(realEndDate) ? null : java.sql.Date
									.valueOf(realEndDate));
						 ppv.setControlLevel((short) ((int) ptlvo
								 .get("controlLevel")));
						 SpecializedPlanTypeVO svo = null;
						 if(ptlvo.get("projectPlanTypeOid")!=null){
							 svo = new SpecializedPlanTypeVO();
							 svo.setOid((String)ptlvo.get("projectPlanTypeOid"));
							 svo.setName((String)ptlvo.get("projectPlanTypeName"));
						 }
						 ppv.setProjectPlanType(svo);
						 ppv.setSpecialClass(ppv.getProjectPlanType() == null ? -1 : ppv.getProjectPlanType().getSpecialClass());
						 GroupManagementNodeVO  groupManagementNode= null;
						 if(ptlvo.get("groupManagementNodeOid")!=null){
							 groupManagementNode = new GroupManagementNodeVO();
							 groupManagementNode.setOid((String)ptlvo.get("groupManagementNodeOid"));
							 groupManagementNode.setName((String)ptlvo.get("groupManagementNodeName"));
						   }
						 ppv.setGroupManagementNode(groupManagementNode);
						 DepartmentVO responseDepart = null;
						 if(ptlvo.get("responseDepartOid")!=null){
							 responseDepart = new DepartmentVO();
							 responseDepart.setOid((String)ptlvo.get("responseDepartOid"));
							 responseDepart.setName((String)ptlvo.get("responseDepartName"));
						   }
						 ppv.setResponseDepart(responseDepart);
						 if(ptlvo.get("responsePeopleOid")!=null){
							 String[] responsePeopleOid = ((String) ptlvo.get("responsePeopleOid")).split(",");
							 String[] responsePeopleName = ((String) ptlvo.get("responsePeopleName")).split(",");
							 Set cc = new HashSet();
							 for(int c = 0 ; c<responsePeopleOid.length;c++){
								 StaffVO st = new StaffVO();
								 st.setOid(responsePeopleOid[c]);
								 st.setName(responsePeopleName[c]);
								 cc.add(st);
							 }
							 ScheduleManagerHelper.setSetObjectValue(cc, ppv, "responsePeople");
						   }
						 if(ptlvo.get("checkPersonOid")!=null){
							 String[] checkPersonOid = ((String) ptlvo.get("checkPersonOid")).split(",");
							 String[] checkPersonName = ((String) ptlvo.get("checkPersonName")).split(",");
							 Set cc = new HashSet();
							 for(int c = 0 ; c<checkPersonOid.length;c++){
								 StaffVO st = new StaffVO();
								 st.setOid(checkPersonOid[c]);
								 st.setName(checkPersonName[c]);
								 cc.add(st);
							 }
							 ScheduleManagerHelper.setSetObjectValue(cc, ppv, "checkPerson");
						   }
						   if(ptlvo.get("coorDepartOid")!=null){
							   String[] checkDepartOid = ((String) ptlvo.get("coorDepartOid")).split(",");
							   String[] checkDepartName = ((String) ptlvo.get("coorDepartName")).split(",");
							   Set cc = new HashSet();
								 for(int c = 0 ; c<checkDepartOid.length;c++){
									 DepartmentVO dvo = new DepartmentVO();
									 dvo.setOid(checkDepartOid[c]);
									 dvo.setName(checkDepartName[c]);
									 cc.add(dvo);
								 }
								 ScheduleManagerHelper.setSetObjectValue(cc, ppv, "coorDepart");
						     }
						   if(ptlvo.get("comPlanOutlineDetailsOid")!=null){
							   String[] comPlanOutlineDetailsOid = ((String) ptlvo.get("comPlanOutlineDetailsOid")).split(",");
							   String[] comPlanOutlineDetailsName = ((String) ptlvo.get("comPlanOutlineDetailsName")).split(",");
							   Set cc = new HashSet();
								 for(int c = 0 ; c<comPlanOutlineDetailsOid.length;c++){
									 ComPlanOutlineDetailVO  dvo = new  ComPlanOutlineDetailVO();
									 dvo.setOid(comPlanOutlineDetailsOid[c]);
									 dvo.setTargetName(comPlanOutlineDetailsName[c]);
									 cc.add(dvo);
								 } 
								 ScheduleManagerHelper.setSetObjectValue(cc, ppv, "comPlanOutlineDetails");
						   }
						   // A flag is true only when the column's text is "1". A missing column
						   // reads as "null" and gives false.
						   ppv.setIsMilestone(("1".equals(ptlvo.get("isMilestone")+"")));
						   // kpiGetScore, kpiScoreValue and taskScoreValue are set from their
						   // Integer values; only taskGetScore falls back to zero when missing.
						   ppv.setKpiGetScore((Integer)ptlvo.get("kpiGetScore"));
						   ppv.setKpiScoreValue((Integer)ptlvo.get("kpiScoreValue"));
						   ppv.setTaskScoreValue((Integer)ptlvo.get("taskScoreValue"));
						   ppv.setTaskGetScore(ptlvo.get("taskGetScore")==null?BigDecimal.ZERO:(BigDecimal)ptlvo.get("taskGetScore"));
						   ppv.setIsKey(("1".equals(ptlvo.get("isKey")+"")));
						   ppv.setKeyPath(("1".equals(ptlvo.get("keyPath")+"")));
						   ppv.setAutoPlan(("1".equals(ptlvo.get("autoPlan")+"")));
						   ppv.setWorkResults(("1".equals(ptlvo.get("workResults")+"")));
						   ppv.setFormationType((short)((int)ptlvo.get("formationType")));
						   ppv.setProjectPlanMasterOid((String)ptlvo.get("projectPlanMasterOid"));
						   ppv.setBackFeedStatus((short)((int)ptlvo.get("backFeedStatus")));
						   ppv.setStandardPeroidEmu((short)((int)ptlvo.get("standardPeroidEmu")));
						   ppv.setDurationText((String) ptlvo.get("durationText"));
						   ppv.setLayerSum((short)((int)ptlvo.get("layerSum")));
						   ppv.setWhetherTemplate(("1".equals(ptlvo.get("whetherTemplate")+"")));
						   ppv.setMaster(("1".equals(ptlvo.get("master")+"")));
						   ppv.setImportAddProgressStatus(("1".equals(ptlvo.get("importAddProgressStatus")+"")));
						   ppv.setIsLeaf(("1".equals(ptlvo.get("isLeaf")+"")));
						   // Leaf and struid are each kept in two properties, and the pair is set
						   // to the same value.
						   ppv.setLeaf(ppv.isIsLeaf());
						   ppv.setStruid((String)ptlvo.get("struid"));
						   ppv.setStruId(ppv.getStruid());
						   ppv.setTemplateLeaf(("1".equals(ptlvo.get("templateLeaf")+"")));
						   specialColl.add(ppv);
					}
					
					}
				}
		}
		
	}
	protected void parseJqGridDatas(String tblProperty) throws BfpException {
		// 绑定明细数据行
			        super.parseJqGridDatas(tblProperty);
	}
   public JSONArray detailRowEdit(Map rowdata, String tblProperty)
			throws BfpException {
		if (StringUtils.isNotEmpty(tblProperty)
				&& "projectPlanLine".equals(tblProperty) && rowdata != null
				&& !rowdata.isEmpty()) {
			Object object = rowdata.get("planType");
		}
		return super.detailRowEdit(rowdata, tblProperty);
	}
   public JSONArray detailRowDel(Map rowdata, String tblProperty)
			throws BfpException {
	 return super.detailRowDel(rowdata, tblProperty);
   }
   
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
		return super.getJqGridJsonData(params, dataList, page, property,
				mActivity);
	}

	// Sets gestor and handler from the current user. Lines of another plan type or another
	// department are given oprStatus 0 and removed before the parent's temporary save.
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		ProjectPlanVO vo = (ProjectPlanVO) bfpValueObject;
	    vo.setGestor(getUser() == null ? null : getUser().getStaff());
	    vo.setHandler(vo.getGestor() == null ? getUser().getName() : vo.getGestor().getName());
		if (vo != null && CollectionUtils.isNotEmpty(vo.getProjectPlanLine())) {
			Collection lines = vo.getProjectPlanLine();
			if (CollectionUtils.isEmpty(lines)) {
				lines = new HashSet();
				vo.setProjectPlanLine(lines);
			}

			Iterator<ProjectPlanLineVO> it = lines.iterator();
			while (it.hasNext()) {
				ProjectPlanLineVO line = it.next();
				if ((line.getPlanType() != this.getPlanTypeValue())
						|| (vo.getResponseDepart() != null && line
								.getResponseDepart() != null && !vo
								.getResponseDepart().getOid()
								.equals(line.getResponseDepart().getOid()))) {
					line.setOprStatus((short) 0);
					it.remove();
				}
			}
		}
		return super.tempSave(vo);
	}

	// Applies the same line filter as tempSave, after a template check. When both the special plan
	// setting (per company) and the plan template setting (per company and project) are on, a plan
	// without a template flag or source voucher oid is rejected.
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		ProjectPlanVO vo = (ProjectPlanVO) bfpValueObject;
//		启用专项计划且使用项目模板时，专项计划必须由模板引入
		boolean isSpecialPlan = (boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("projectplan", vo.getCompany(), null);
//		是否使用项目模板
		boolean planTemplate = (boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate", vo.getCompany(), vo.getProject()); 
		if (isSpecialPlan && planTemplate) {
			if (!(vo.isWhetherTemplate()) || StringUtils.isEmpty(vo.getSrcVoucherOid())) {
				throw new BfpException("此项目专项计划必须由模板引入，请核实！");
			}
		}
	    vo.setPlanType(this.getPlanTypeValue());
	    vo.setGestor(getUser() == null ? null : getUser().getStaff());
	    vo.setHandler(vo.getGestor() == null ? getUser().getName() : vo.getGestor().getName());
		if (vo != null && CollectionUtils.isNotEmpty(vo.getProjectPlanLine())) {
			Collection lines = vo.getProjectPlanLine();
			if (CollectionUtils.isEmpty(lines)) {
				lines = new HashSet();
				vo.setProjectPlanLine(lines);
			}

			Iterator<ProjectPlanLineVO> it = lines.iterator();
			while (it.hasNext()) {
				ProjectPlanLineVO line = it.next();
				if ((line.getPlanType() != this.getPlanTypeValue())
						|| (vo.getResponseDepart() != null && line
								.getResponseDepart() != null && !vo
								.getResponseDepart().getOid()
								.equals(line.getResponseDepart().getOid()))) {
					line.setOprStatus((short) 0);
					it.remove();
				}
			}
		}
		 // The parent saves the filtered plan, and its returned object is what the caller
		 // receives.
		 vo = (ProjectPlanVO) super.save(vo);
		return vo;
	}

	// Line columns left out of the Excel export, listed under the ProjectPlanLine class code.
	public Map<String, String[]> getExcelExceptMap() {
		String[] except = { "planType", "operationStatus", "isLeaf", "struid",
				"code", "beforeTaxkCode", "taskDuration", "kpiGetScoreKPI",
				"kpiScoreValue", "taskGetScore", "isKey", "durationText","layerSum",
				"projectPlanMasterOid", "backFeedStatus",
				"standardPeroidEmu", "progressStatus", "progress",
				"backFeedStatus", "realBeginDate", "realEndDate",
				"expecteEndDate", "lastbackFeedDate", "finallyRemark", "delay",
				"classCode", "taskSingleOid","whetherTemplate", "project",
				"master", "backFeed", "beforeTaxkCode",
				"responseDepart","formationType" };
		Map map = new HashMap();
		map.put("ProjectPlanLine", except);
		return map;
	}

	// Line columns written to the Excel export, listed under the ProjectPlanLine class code.
	public Map<String, String[]> getExcelIncludeMap() {
		String[] except = { "index", "isLeaf", "struid", "code", "name",
				"standard", "duration", "planBeginDate", "planEndDate",
				"projectPlanType", "responsePeople", "coorDepart",
				"checkPerson", "comPlanOutlineDetails", "templateDuration",
				"controlLevel", "groupManagementNode", "isMilestone",
				"keyPath", "autoPlan" };
		Map map = new HashMap();
		map.put("ProjectPlanLine", except);
		return map;
	}
	// UI event that answers with an empty string under the key retrunValue. The page must read
	// that exact key.
	public void checkTemplatePlanValue() throws  BfpException{
		setUiEvent(true);
		String rs = "";
	    getValueObject();
	    addInitData("retrunValue",rs);
	}
	// Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. a'b becomes
	// a''b. Null stays null.
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	// UI event that loads lines from other departments into the plan. It first applies the
	// department filter. Then, if the requested departments include any besides the plan's own, it
	// swaps previously loaded foreign lines for lines of the selected departments. The plan is
	// returned under oprValueObject, with returnValue set to true.
	public void showResponseDepartSelectTask() throws BfpException{
		setUiEvent(true);
		ProjectPlanVO plan  = (ProjectPlanVO) getValueObject();
		if (plan != null) {
			Collection lines = plan.getProjectPlanLine();
			if (CollectionUtils.isEmpty(lines)) {
				lines = new HashSet();
				plan.setProjectPlanLine(lines);
			}
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				if (!((plan.getResponseDepart() == null || line.getResponseDepart() == null || plan
								.getResponseDepart().getOid()
								.equals(line.getResponseDepart().getOid())))) {
					it.remove();
				}
			}
			           String responseDepartSelectOid = getParameter("responseDepartSelectOid");  
			           String planDepartOid = plan.getResponseDepart() == null ? "" : plan.getResponseDepart().getOid();
			           if (StringUtils.isNotEmpty(responseDepartSelectOid)) {
			        	   // The plan's own department oid is taken out of the comma list. For
			        	   // example "D1,D2" with plan department "D1" leaves ",D2". If only the
			        	   // plan's department was selected, the result is empty and nothing more
			        	   // is loaded.
			        	   responseDepartSelectOid = responseDepartSelectOid.replace(planDepartOid, "");
			           }
	                   if (StringUtils.isNotEmpty(responseDepartSelectOid)) {
	                	   Iterator<ProjectPlanLineVO> it1 = lines.iterator();
	       				while (it1.hasNext()) {
	       					ProjectPlanLineVO line = it1.next();
	       					// Lines of other departments with oprStatus 0, such as those added by
	       					// an earlier call, are removed before the new selection is loaded.
	       					if ((line  != null  && line.getResponseDepart() != null
	                                           && !line.getResponseDepart().getOid().equals(planDepartOid)
	       									&& line.getOprStatus() == 0
	                                       )) {
	       						it1.remove();
	       					}
	       				}
	                	 // The company falls back to the session's company when the plan has none.
	                	 // A plan without a project matches on an empty project oid.
	                	 String companyOid = plan.getCompany() == null ? getCompany().getOid() : plan.getCompany().getOid();
	                     String projectOid = plan.getProject() == null ? "" : plan.getProject().getOid();                	   
	                     String hql = new StringBuilder(
							" from ProjectPlanLineVO ProjectPlanLineVO  where ProjectPlanLineVO.parent.company.oid = '")
							.append(escapeSqlLiteral(companyOid)).append("' and ProjectPlanLineVO.parent.project.oid='")
							.append(escapeSqlLiteral(projectOid))
							.append("' ").append(" and ProjectPlanLineVO.parent.status = ")
							.append(3).append(" ")
							.append(" and ProjectPlanLineVO.planBeginDate is not null and ProjectPlanLineVO.planEndDate is not null ")
							.append(" and ProjectPlanLineVO.responseDepart.oid in")
							.append(StringUtils.commaStrToSqlInValue(escapeSqlLiteral(responseDepartSelectOid))).append(" ")
							.toString();
					// Lines come from released plans (status 3) of the same company and project
					// that have both planned dates, and they are added with oprStatus 0.
					List list = findByHQL(hql);
					if (CollectionUtils.isNotEmpty(list)) {
						Map planlineMap = ScheduleManagerHelper
								.CollectionToMap(lines);
						Iterator it2 = list.iterator();
						while (it2.hasNext()) {
							ProjectPlanLineVO oprProjectPlanLineVO = (ProjectPlanLineVO) it2.next();
							oprProjectPlanLineVO.setOprStatus((short) 0);
							lines.add(oprProjectPlanLineVO);
						}
					}
				}
			}
			// The changed plan is registered again before being handed back, so the page works on
			// the plan with the new line set.
			enrollOprValueObject(plan);
	        addInitData("oprValueObject", plan);
	        addInitData("returnValue", true);
	}
}
