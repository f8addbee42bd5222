/*
 * Serves the project-plan task execution screen. It loads task books through a control service,
 * filters them in memory by a comma-separated condition string, and returns them as a tree JSON, a
 * jqGrid page or an Excel file. State is shared through the activity context. queryTask stores
 * allPlanList, the four warning settings and the condition string, then calls quickQuery, which
 * writes planList and queryPlanList; the tree, grid and export readers run queryTask first when
 * planList is missing. Column flags come from a system parameter and are copied into the context
 * by execAction before the export reads them. The remaining methods build HTML or script text for
 * the condition inputs.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AttentionTypeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTaskBookVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.template.main.GeneralBasicDataMain;
import java.util.HashMap;
import java.util.Map;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanWarnSetVO;
import org.evlaren.system.organization.vo.CompanyVO;
import java.net.URLEncoder;
import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.query.core.MQueryScheme;
import javax.servlet.http.HttpServletResponse;
import org.evlaren.common.util.StringUtils;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import org.evlaren.core.exception.BizException;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.SpecialClassCon;
import org.evlaren.schedulemanagement.constant.feedbackStatusCon;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import com.opensymphony.webwork.ServletActionContext;
import java.io.File;
import java.io.IOException;
import java.text.Collator;
import java.util.Locale;
import net.sf.json.JSONObject;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;
import org.compass.core.util.backport.java.util.Arrays;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;

/**
 * Request handler for one screen. The overrides of execAction and getExecActionResult add
 * per-action behaviour and view names on top of the base handler, and the public action methods
 * below read and write the shared activity context.
 */
public class ProjectPlanTaskExecuteMain extends GeneralBasicDataMain implements
		IProjectPlanTaskExecuteMain {

	@Override
	public void execAction(MAction action) throws BfpException {		
		// For the three listing actions, each column flag is stored in two places: the activity
		// context, where exportToExcel reads it on a later request, and the init data for the
		// page. A flag of 0 shows the column and 1 hides it, as computed by getSystemValue.
		if(action.getCode().equals("queryTask") || action.getCode().equals("quickQuery") || action.getCode().equals("initExecuteDetail")) {
			// Each context key is the same text that getSystemValue searches for, and the same key
			// that exportToExcel and getTableTitle use, so renaming one of them means renaming all
			// of them.
			int planStatus = getSystemValue("planStatus");
			getBfpActivityContext().put("planStatus", planStatus);
			addInitData("planStatus", planStatus);
			int project = getSystemValue("project");
			getBfpActivityContext().put("project", project);
			addInitData("project", project);
			int specialType = getSystemValue("specialType");
			getBfpActivityContext().put("specialType", specialType);
			addInitData("specialType", specialType);
			int code = getSystemValue("code");
			getBfpActivityContext().put("code", code);
			addInitData("code", code);
			int name = getSystemValue("name");
			getBfpActivityContext().put("name", name);
			addInitData("name", name);
			int standard = getSystemValue("standard");
			getBfpActivityContext().put("standard", standard);
			addInitData("standard", standard);
			int stage = getSystemValue("stage");
			getBfpActivityContext().put("stage", stage);
			addInitData("stage", stage);
			int fiveClass = getSystemValue("fiveClass");
			getBfpActivityContext().put("fiveClass", fiveClass);
			addInitData("fiveClass", fiveClass);
			int specialClass = getSystemValue("specialClass");
			getBfpActivityContext().put("specialClass", specialClass);
			addInitData("specialClass", specialClass);
			int controlLevel = getSystemValue("controlLevel");
			getBfpActivityContext().put("controlLevel", controlLevel);
			addInitData("controlLevel", controlLevel);
			int attentionType = getSystemValue("attentionType");
			getBfpActivityContext().put("attentionType", attentionType);
			addInitData("attentionType", attentionType);
			int planBeginDate = getSystemValue("planBeginDate");
			getBfpActivityContext().put("planBeginDate", planBeginDate);
			addInitData("planBeginDate", planBeginDate);
			int planEndDate = getSystemValue("planEndDate");
			getBfpActivityContext().put("planEndDate", planEndDate);
			addInitData("planEndDate", planEndDate);
			int duration = getSystemValue("duration");
			getBfpActivityContext().put("duration", duration);
			addInitData("duration", duration);
			int realBeginDate = getSystemValue("realBeginDate");
			getBfpActivityContext().put("realBeginDate", realBeginDate);
			addInitData("realBeginDate", realBeginDate);
			int realEndDate = getSystemValue("realEndDate");
			getBfpActivityContext().put("realEndDate", realEndDate);
			addInitData("realEndDate", realEndDate);
			int expecteEndDate = getSystemValue("expecteEndDate");
			getBfpActivityContext().put("expecteEndDate", expecteEndDate);
			addInitData("expecteEndDate", expecteEndDate);
			int delay = getSystemValue("delay");
			getBfpActivityContext().put("delay", delay);
			addInitData("delay", delay);
			int progress = getSystemValue("progress");
			getBfpActivityContext().put("progress", progress);
			addInitData("progress", progress);
			int checkPerson = getSystemValue("checkPerson");
			getBfpActivityContext().put("checkPerson", checkPerson);
			addInitData("checkPerson", checkPerson);
			int dutyPerson = getSystemValue("dutyPerson");
			getBfpActivityContext().put("dutyPerson", dutyPerson);
			addInitData("dutyPerson", dutyPerson);
			int responseDepart = getSystemValue("responseDepart");
			getBfpActivityContext().put("responseDepart", responseDepart);
			addInitData("responseDepart", responseDepart);
			int coorDepart = getSystemValue("coorDepart");
			getBfpActivityContext().put("coorDepart", coorDepart);
			addInitData("coorDepart", coorDepart);
			int beforeTask = getSystemValue("beforeTask");
			getBfpActivityContext().put("beforeTask", beforeTask);
			addInitData("beforeTask", beforeTask);
			int feedbackStatus = getSystemValue("feedbackStatus");
			getBfpActivityContext().put("feedbackStatus", feedbackStatus);
			addInitData("feedbackStatus", feedbackStatus);
			int finallyRemark = getSystemValue("finallyRemark");
			getBfpActivityContext().put("finallyRemark", finallyRemark);
			addInitData("finallyRemark", finallyRemark);
			// The base handling runs only after all flags are stored, so anything it runs in this
			// request can already read them.
			super.execAction(action);
		}else if("exportToExcel".equals(action.getCode())) {
			// Export is completed here, and the base execAction is not called for this code.
			this.exportToExcel();
		}else {
			super.execAction(action);
		}
	}
	
	/**
	 * Returns 1 (hide) only when the screen's system parameter is non-empty and does not contain
	 * name, and 0 (show) otherwise. Matching is a plain substring search, so a name found inside
	 * any longer listed text counts as present. Example: the parameter "project,code,name" gives 0
	 * for "code" and 1 for "stage". An empty or missing parameter gives 0 for every name, so every
	 * column shows.
	 */
	public int getSystemValue(String name) {
		int value = 0;
		// The parameter is read again on each call, so one execAction makes twenty-five lookups of
		// the same value.
		String value_ = SystemParametersUtil.getInstance().getValue("projectPlanTaskExecute");
		if(value_ != null && !"".equals(value_) && value_.indexOf(name) == -1) {
			value = 1;
		}
		return value;
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// Maps action codes to view result names. "none" is returned for actions whose output is
		// written straight to the response or passed back as init data. Any code not listed falls
		// through to the base mapping.
		if ("backFeed".equals(action.getCode())) {// 反馈
			return "mntBackFeed";
		} else if ("supervise".equals(action.getCode())) {// 督查督办
			return "mntDivision";
		} else if ("showTaskExecute".equals(action.getCode())) {
			return "showTaskExecute";
		} else if("initNewTreeList".equals(action.getCode())) {
			return "none";
		} else if("queryTask".equals(action.getCode())) {
			return "none";
		} else if("quickQuery".equals(action.getCode())) {
			return "mainDetailInitial";
		} else if("initExecuteDetail".equals(action.getCode())) {
			return "mainDetailInitial";
		}else if("TaskExecuteQuery".equals(action.getCode())) {
			return "TaskExecuteQueryInfo";
		} else if("initial".equals(action.getCode())) {
			// Only the design node gets a separate initial view. Outside it, control drops to the
			// base result at the end of the method.
			if(isDesign()) {
				return "mainInitialDesign";
			}
		}else if("exportDailyReport".equals(action.getCode())) {
			return "none";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 判断是否是设计单位节点进来的
	 * @return
	 */
	private boolean isDesign() {
		// Takes the part of the node code before the first "$" and compares it with a fixed node
		// identifier. A node code without "$" is compared whole. Several condition builders and
		// queryTask change their behaviour on this result.
		return ("BFPID000000L660005".equals(getNodeCode().split("\\$")[0]));
	}

	@Override
	public void initial() throws BfpException {
		// The base initialisation runs first, so the values added below are stored after whatever
		// it sets up.
		super.initial();
		String user = "";
		// userNameAndOid becomes "name,oid" of the logged-in staff member, or stays empty when the
		// user has no staff record.
		if(getUser().getStaff() != null) {
			user = getUser().getStaff().getName() + "," + getUser().getStaff().getOid();
		}
		int executeType = 0;
		// executeType is 0 when projectPlanQuery is empty or missing. Non-numeric text makes
		// Integer.valueOf throw NumberFormatException. The value goes into the context, where
		// queryTask and quickQuery read it back.
		String projectPlanQuery = SystemParametersUtil.getInstance().getValue("projectPlanQuery");
		if(projectPlanQuery != null && !"".equals(projectPlanQuery)) {
			executeType = Integer.valueOf(projectPlanQuery);
		}
		getBfpActivityContext().put("executeType", executeType);
		addInitData("executeType", executeType);
		addInitData("userNameAndOid", user);
	}
	
	@Override
	public void quickQuery() throws BfpException{
		// Here executeType is only passed through to the page; a missing context value becomes 0.
		int executeType = (Integer)(getBfpActivityContext().get("executeType") == null ? 0 : getBfpActivityContext().get("executeType"));
		// allPlanList is written by queryTask. When it is absent, nothing is stored, and only
		// executeType reaches the page.
		List planList = (List)getBfpActivityContext().get("allPlanList");
		List tempList = new ArrayList();
		// projectOid decides further down whether the ancestors of matched tasks are added back; a
		// missing value is treated as empty.
		String projectOid = (String)(getBfpActivityContext().get("projectOid") == null ? "" : getBfpActivityContext().get("projectOid"));
		if (planList != null) {
			String queryTaskWhere = (String) getBfpActivityContext().get("queryTaskWhere");
			// With no condition string, the else branch publishes the whole loaded list
			// unfiltered.
			if (queryTaskWhere != null && !"".equals(queryTaskWhere)) {
				// 查询条件按位置以逗号分隔，下标 j 对应各个过滤项
				String[] datas = queryTaskWhere.split(",");
				// date and format are reused for every task and every date field. The formatter is
				// created per call, so it is not shared between requests.
				Date date = null;
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				ProjectPlanTaskBookVO projectPlanTaskBookVO = null;
				// Sorting before filtering makes tempList keep the sorted order of the matches.
				planList = sortTreeDatas(planList);
				// Each task starts as a match and is dropped at the first condition it fails. The
				// break leaves the condition loop at once, so the conditions after the failing one
				// are not checked.
				for (int i = 0; i < planList.size(); i++) {
					projectPlanTaskBookVO = (ProjectPlanTaskBookVO) planList.get(i);
					// Of these flags, only result and the two date-check flags are read below. A
					// failed date check is copied into result before breaking.
					boolean result = true;
					boolean hasResponse = true;
					boolean hasdutyPerson = true;
					boolean hascheckPerson = true;
					boolean checkResponseDepart = false;
					boolean checkdutyPerson = false;
					boolean checkcheckPerson = false;
					boolean checkCoorDepart = false;
					boolean hasCoor = true;
					boolean checkplanBeginDate = true;
					boolean checkplanEndDate = true;
						// split drops trailing empty fields, so a string that ends in empty
						// conditions simply stops the loop early. A field of "-1", or an empty
						// text field, means no filter at that position. Positions 0, 1 and 3 are
						// read by queryTask instead.
						if (datas != null && datas.length > 0) {
							// beginLong and endLong hold the task's date, and beginconditionLong
							// holds the lower bound parsed at the first index of each date pair;
							// the next index reads them. So the pairs 17/18, 19/20, 21/22 and
							// 23/24 must stay in this order. The variables are declared inside the
							// task loop, so each task starts from 0.
							long beginLong = 0;
							long beginconditionLong = 0;
							long endLong = 0;
							for (int j = 0; j < datas.length; j++) {
								Object val = datas[j];
								// Index 2 keeps tasks whose special type oid equals the value.
								// Tasks without a special type fail this filter.
								if (j == 2) {// 专项类别
									if (val != null && !val.toString().equals("-1")) {
										SpecializedPlanTypeVO specializedPlanTypeVO = projectPlanTaskBookVO.getSpecialType();
										if (specializedPlanTypeVO == null || !specializedPlanTypeVO.getOid().equals(val.toString())) {
											result = false;
											break;
										}
									}
								} else if (j == 4) {// 后台查询维护执行状态---objectvalue值
									// The status is recomputed from the current time, and, checked
									// case by case, the stored value is always replaced. A real
									// end date gives 3. Otherwise a planned end before now gives
									// 4. Otherwise, feedback rows give 2. Otherwise it is 1 when
									// the planned begin is after now, else 2. Missing planned
									// dates count as 0, which is long past. Example: no real end,
									// no feedback rows, begin tomorrow and end next week gives 1.
									if (val != null && Integer.parseInt(val.toString()) != -1) {// 选择的不是默认的
										// 执行状态  j=4
										short progressStatus = projectPlanTaskBookVO.getProgressStatus();
										// now is taken afresh for every task, so the same task can
										// change status between two requests as time passes.
										long newDateL = new Date(System.currentTimeMillis()).getTime();
										long planBeginDatel = projectPlanTaskBookVO.getPlanBeginDate() == null ? 0 : projectPlanTaskBookVO.getPlanBeginDate().getTime();
										long planEndDatel = projectPlanTaskBookVO.getPlanEndDate() == null ? 0 : projectPlanTaskBookVO.getPlanEndDate().getTime();
										if(!projectPlanTaskBookVO.isFeedbackRows() && planBeginDatel>newDateL){
											progressStatus = 1;// 未开始 
										}
										if (projectPlanTaskBookVO.getRealEndDate() == null && 
												((!projectPlanTaskBookVO.isFeedbackRows() && planBeginDatel <= newDateL && planEndDatel >= newDateL) 
														|| (projectPlanTaskBookVO.isFeedbackRows() && planEndDatel >= newDateL))) {
											progressStatus = 2;// 进行中
										}
										if (projectPlanTaskBookVO.getRealEndDate() == null && planEndDatel < newDateL) {
											progressStatus = 4;// 已超期
										} 
										if (projectPlanTaskBookVO.getRealEndDate() != null) {
											progressStatus = 3;// 已完成
										}
										// Once a status is chosen, tasks not marked for feedback
										// are dropped too, whatever their computed status.
										if (progressStatus != Integer.parseInt(val.toString()) || !projectPlanTaskBookVO.isBackFeed()) {
											result = false;
											break;
										}
									}
								} else if (j == 5) {// 后台查询维护反馈状态---objectvalue值
									// Index 5 compares the stored feedback status number exactly
									// with the selected code.
									if (val != null && !val.toString().equals("-1")) {
										short feedbackStatus = projectPlanTaskBookVO.getFeedbackStatus();
										if (feedbackStatus != Integer.parseInt(val.toString())) {
											result = false;
											break;
										}
									}
								} else if (j == 6) {// 后台查询维护标志-编号
									// Indexes 6 and 7 keep tasks whose code or name contains the
									// typed text. The task's code and name must not be null here.
									if (val != null && !val.equals("")) {
										String code = projectPlanTaskBookVO.getCode();
										if (!code.contains(val.toString())) {
											result = false;
											break;
										}
									}
								} else if (j == 7) {// 后台查询维护名称
									if (val != null && !val.equals("")) {
										String name = projectPlanTaskBookVO.getName();
										if (!name.contains(val.toString())) {
											result = false;
											break;
										}
									}
								} else if (j == 8) {// 后台查询维护阶段
									if (val != null && !val.toString().equals("-1")) {
										short stage = 0;
										if (stage != Integer.parseInt(val.toString())) {
											result = false;
											break;
										}
									}
								} else if (j == 9) {// 后台查询维护特殊分类
									// Index 9 compares the stored special class number exactly
									// with the selected code.
									if (val != null && !val.toString().equals("-1")) {
										short specialClass = projectPlanTaskBookVO.getSpecialClass();
										if (specialClass != Integer.parseInt(val.toString())) {
											result = false;
											break;
										}
									}
								} else if(j == 10) {//控制级别
									if (val != null && !val.toString().equals("-1")) {
										short controlLevel = projectPlanTaskBookVO.getControlLevel();
										// Index 10 keeps only an exact control-level match,
										// because together the two comparisons reject anything
										// above or below the value.
										if (controlLevel > Integer.parseInt(val.toString()) || controlLevel < Integer.parseInt(val.toString())) {
											result = false;
											break;
										}
									}
								} else if (j == 11) {// 后台查询维护关注类别
									if (!val.toString().equals("-1")) {
										AttentionTypeVO attentionType = null;
										if (attentionType == null || !attentionType.getOid().equals(val.toString())) {
											result = false;
											break;
										}
									}
								} else if (j == 12) {// 后台查询维护检查人
									// Indexes 12, 13 and 15 keep a task when any person or
									// department in its collection has the given oid. A task whose
									// collection is null or empty passes these filters.
									if (val != null && !val.equals("-1")) {
										Collection checkPersons = projectPlanTaskBookVO.getCheckPerson();
										if (checkPersons != null && checkPersons.size() > 0) {
											Iterator iterator = checkPersons.iterator();
											boolean check = false;
											while (iterator.hasNext()) {
												StaffVO checkPerson = (StaffVO) iterator.next();
												if (val.toString().equals(checkPerson.getOid())) {
													check = true;
													break;
												}
											}
											if (!check) {
												result = false;
												break;
											}
										}
									}
								} else if (j == 13) {// 后台查询维护责任人
									if (val != null && !val.equals("-1")) {
										Collection dutyPersons = projectPlanTaskBookVO.getDutyPerson();
										if (dutyPersons != null && dutyPersons.size() > 0) {
											Iterator iterator = dutyPersons.iterator();
											boolean check = false;
											while (iterator.hasNext()) {
												StaffVO dutyPerson = (StaffVO) iterator.next();
												if (val.toString().equals(dutyPerson.getOid())) {
													check = true;
													break;
												}
											}
											if (!check) {
												result = false;
												break;
											}
										}
									}
								} else if (j == 14) {// 后台查询维护承办科室
									// Index 14 drops a task only when its responsible department
									// is set and has a different oid. A task without a responsible
									// department passes.
									if (val != null && !val.equals("-1")) {
										DepartmentVO departmentVO = projectPlanTaskBookVO.getResponseDepart();
										if (departmentVO != null) {
											if(!val.toString().equals(departmentVO.getOid())){
												result = false;
												break;
											}
										}
									}
								} else if (j == 15) {// 后台查询维护协办科室
									if (val != null && !val.equals("-1")) {
										Collection collection = projectPlanTaskBookVO.getCoorDepart();
										if (collection != null  && collection.size() > 0) {
											Iterator iterator = collection.iterator();
											boolean check = false;
											while (iterator.hasNext()) {
												DepartmentVO coorDepart = (DepartmentVO) iterator.next();
												if (val.toString().equals(coorDepart.getOid())) {
													check = true;
													break;
												}
											}
											if (!check) {
												result = false;
												break;
											}
										}
									}
								} else if (j == 16) {// delay
									// Index 16 keeps tasks whose delay in days is at least the
									// value. Example: a value of 3 keeps delays of 3 and 5 and
									// drops a delay of 2.
									if (val != null && !val.equals("-1")) {
										long between_days = projectPlanTaskBookVO.getDelay();
										if (between_days < Integer.valueOf(val.toString())) {
											result = false;
											break;
										}
									}
								} else if(j==17){//计划起始
									// Index 17 records the planned begin date (0 when missing) and
									// the lower bound. An unparsable bound is printed and left at
									// 0, which then counts as no bound.
									date = projectPlanTaskBookVO.getPlanBeginDate();
									if(date != null){
										beginLong = date.getTime();
									}
									if(val != null && !"-1".equals(val.toString())){
										beginconditionLong = 0;
										try {
											java.util.Date conditionDate = format.parse(val.toString());
											beginconditionLong = conditionDate.getTime();
										} catch (ParseException e) {
											e.printStackTrace();
										}
									}
								}else if(j==18){//计划起始
									// Index 18 applies the range rule. With only an upper bound, a
									// date after it is rejected. With both bounds, lower ≤ date ≤
									// upper is kept. With only a lower bound, a date before it is
									// rejected. With neither, the task is kept. Example in
									// milliseconds: bounds 100 and 200 keep 150 and drop 250. A
									// task without the date counts as 0, so it passes an
									// upper-only bound and fails any lower bound.
									long conditionLong = 0;
									if(val != null && !"-1".equals(val.toString())){
										try {
											java.util.Date conditionDate = format.parse(val.toString());
											conditionLong = conditionDate.getTime();
										} catch (ParseException e) {
											e.printStackTrace();
										}
									}
									if(beginconditionLong == 0){
										if(conditionLong != 0 && beginLong > conditionLong){
											checkplanBeginDate = false;
										}
									}else{
										if(conditionLong != 0){
											if(beginconditionLong<=beginLong && beginLong<=conditionLong){
												checkplanBeginDate = true;
											}else{
												checkplanBeginDate = false;
											}
										}else{
											if(beginconditionLong > beginLong){
												checkplanBeginDate = false;
											}
										}
									}
									if(checkplanBeginDate==false){
										result = checkplanBeginDate;
										break;
									}
								}else if(j==19){//计划结束
									// Index 19 prepares the planned end range the same way.
									// beginconditionLong is overwritten here, which is why the
									// begin pair must already have been applied at 18.
									date = projectPlanTaskBookVO.getPlanEndDate();
									if(date != null){
										endLong = date.getTime();
									}
									beginconditionLong = 0;
									if(val != null && !"-1".equals(val.toString())){
										try {
											java.util.Date conditionDate = format.parse(val.toString());
											beginconditionLong = conditionDate.getTime();
										} catch (ParseException e) {
											e.printStackTrace();
										}
									}
								}else if(j==20){//计划结束
									// Index 20 applies the same three-way range rule to the
									// planned end date.
									long conditionLong = 0;
									if(val != null && !"-1".equals(val.toString())){
										try {
											java.util.Date conditionDate = format.parse(val.toString());
											conditionLong = conditionDate.getTime();
										} catch (ParseException e) {
											e.printStackTrace();
										}
									}
									if(beginconditionLong == 0){
										if(conditionLong != 0 && endLong>conditionLong){
											checkplanEndDate = false;
										}
									}else{
										if(conditionLong != 0){
											if(beginconditionLong<=endLong && endLong<=conditionLong){
												checkplanEndDate = true;
											}else{
												checkplanEndDate = false;
											}
										}else{
											if(beginconditionLong > endLong){
												checkplanEndDate = false;
											}
										}
									}
									if(checkplanEndDate==false){
										result = checkplanEndDate;
										break;
									}
								}else if(j==21){//实际起止
									// Index 21 resets beginLong to the actual begin date and
									// reuses the same variables for the actual begin range. Its
									// result goes through the same checkplanBeginDate flag that
									// index 18 sets.
									beginLong = 0;
									date = projectPlanTaskBookVO.getRealBeginDate();
									if(date != null){
										beginLong = date.getTime();
									}
									beginconditionLong = 0;
									if(val != null && !"-1".equals(val.toString())){
										try {
											java.util.Date conditionDate = format.parse(val.toString());
											beginconditionLong = conditionDate.getTime();
										} catch (ParseException e) {
											e.printStackTrace();
										}
									}
								}else if(j==22){//实际开始
									// Index 22 applies the range rule to the actual begin date.
									long conditionLong = 0;
									if(val != null && !"-1".equals(val.toString())){
										try {
											java.util.Date conditionDate = format.parse(val.toString());
											conditionLong = conditionDate.getTime();
										} catch (ParseException e) {
											e.printStackTrace();
										}
									}
									if(beginconditionLong == 0){
										if(conditionLong != 0 && beginLong>conditionLong){
											checkplanBeginDate = false;
										}
									}else{
										if(conditionLong != 0){
											if(beginconditionLong<=beginLong && beginLong<=conditionLong){
												checkplanBeginDate = true;
											}else{
												checkplanBeginDate = false;
											}
										}else{
											if(beginconditionLong > beginLong){
												checkplanBeginDate = false;
											}
										}
									}
									if(checkplanBeginDate==false){
										result = checkplanBeginDate;
										break;
									}
								}else if(j==23){//实际完成
									// Index 23 prepares the actual end range. A task with no real
									// end date has endLong 0.
									endLong = 0;
									date = projectPlanTaskBookVO.getRealEndDate();
									if(date != null){
										endLong = date.getTime();
									}
									beginconditionLong = 0;
									if(val != null && !"-1".equals(val.toString())){
										try {
											java.util.Date conditionDate = format.parse(val.toString());
											beginconditionLong = conditionDate.getTime();
										} catch (ParseException e) {
											e.printStackTrace();
										}
									}
								}else if(j==24){//实际完成
									// Index 24 applies the range rule to the actual end date. An
									// upper bound alone therefore keeps unfinished tasks, whose
									// value is 0, while a lower bound drops them.
									long conditionLong = 0;
									if(val != null && !"-1".equals(val.toString())){
										try {
											java.util.Date conditionDate = format.parse(val.toString());
											conditionLong = conditionDate.getTime();
										} catch (ParseException e) {
											e.printStackTrace();
										}
									}
									if(beginconditionLong == 0){
										if(conditionLong != 0 && endLong>conditionLong){
											checkplanEndDate = false;
										}
									}else{
										if(conditionLong != 0){
											if(beginconditionLong<=endLong && endLong<=conditionLong){
												checkplanEndDate = true;
											}else{
												checkplanEndDate = false;
											}
										}else{
											if(beginconditionLong > endLong){
												checkplanEndDate = false;
											}
										}
									}
									if(checkplanEndDate==false){
										result = checkplanEndDate;
										break;
									}
									
								}
							}
						}
							// Matches are appended in the sorted order of planList.
							if (result)
								tempList.add(projectPlanTaskBookVO);

				}
				// When no single project is chosen, the flat matches are used as they are, in
				// sorted order.
				List newPlanList = tempList;
				// When one project is chosen, spacingPlanList adds back the ancestors of each
				// match so a tree can be built. That result comes from a HashMap and has no
				// defined order.
				if (projectOid != null && !"".equals(projectOid) && !"-1".equals(projectOid)  && !"null".equals(projectOid)) {
					newPlanList =  spacingPlanList(planList, tempList);
				}
				// planList feeds the tree, grid and export readers. queryPlanList holds the same
				// tasks de-duplicated by oid, because every task matches itself in
				// spacingPlanList; exportToExcel reads this list.
				getBfpActivityContext().put("planList",newPlanList);
				// 得到统计planList
				getBfpActivityContext().put("queryPlanList", spacingPlanList(newPlanList, newPlanList));
			} else {
				getBfpActivityContext().put("planList", planList);
				// 得到统计planList
				getBfpActivityContext().put("queryPlanList", spacingPlanList(planList, planList));
			}
		}
		addInitData("executeType", executeType);
	}

    /**
     * Returns each task of sourceList that is an ancestor of, or equal to, some task of
     * targetList. A match needs the same master flag, the same project oid (empty when there is no
     * project), and a struid that is a prefix of the target's struid. Example: with struids 0001
     * and 00010002 in sourceList and only 00010002 in targetList, both are returned. A null or
     * empty list gives an empty result.
     */
    public List spacingPlanList(List sourceList, List targetList) {
        List tempList = new ArrayList();
        // The map is keyed by oid, so a source task that is the ancestor of several targets is
        // kept only once; the result order follows the HashMap.
        Map<String, ProjectPlanTaskBookVO> dataMap = new HashMap<String, ProjectPlanTaskBookVO>();
        if (sourceList != null && sourceList.size() > 0 && targetList != null
                && sourceList.size() > 0) {
            for (int i = 0; i < sourceList.size(); i++) {
                ProjectPlanTaskBookVO sourceTaskBookVO = (ProjectPlanTaskBookVO) sourceList
                        .get(i);

                String sourceTaskPStr = sourceTaskBookVO.getProject() == null ? ""
                        : sourceTaskBookVO.getProject().getOid();

                for (int j = 0; j < targetList.size(); j++) {
                    ProjectPlanTaskBookVO targetTaskBookVO = (ProjectPlanTaskBookVO) targetList
                            .get(j);

                    String targetTaskPStr = targetTaskBookVO.getProject() == null ? ""
                            : targetTaskBookVO.getProject().getOid();

                    // indexOf(...) == 0 is the prefix test on struid, which runs together with the
                    // master-flag comparison.
                    if ( sourceTaskBookVO.isMaster() == targetTaskBookVO.isMaster()
                            && targetTaskBookVO.getStruid().indexOf(
                                    sourceTaskBookVO.getStruid()) == 0)
                    {
						// Tasks of another project are skipped, even when their struid shares the
						// prefix.
						if(!targetTaskPStr.equals(sourceTaskPStr))
                        {
							continue;
						}
                        if (targetTaskBookVO.getStruid().length() > 4
                                && targetTaskBookVO.getStruid().substring(0, 4)
                                        .equals(sourceTaskBookVO.getStruid())) {
                            dataMap.put(sourceTaskBookVO.getOid(),
                                    sourceTaskBookVO);
                        } else {
                            dataMap.put(sourceTaskBookVO.getOid(),
                                    sourceTaskBookVO);
                        }
                    }
                }
            }
        }
        tempList.addAll(dataMap.values());
        return tempList;
    }

    /**
     * Loads the task books for the chosen company and project and stores them in the activity
     * context together with the warning settings, then filters them through quickQuery. Conditions
     * come either from the comma-separated queryTaskWhere or, when that is absent, from the core
     * condition inputs.
     */
    public void queryTask() throws BfpException {
        String TaskExecuteQueryValue = this
                .getParameter("TaskExecuteQueryValue");
        // A TaskExecuteQueryValue parameter replaces the stored executeType before anything reads
        // it. This only matters on the core-condition path below, because the condition-string
        // path takes executeType from field 3.
        if (TaskExecuteQueryValue != null && !"".equals(TaskExecuteQueryValue)) {
            this.getBfpActivityContext().put("executeType",
                    Integer.valueOf(TaskExecuteQueryValue));
        }

        int executeType = 0;
        String companyOid = ""; // 公司
        String projectOid = "";
        String queryTaskWhere = "";
        String projectbackFeed = this.getParameter("projectbackFeed");
        // With projectbackFeed set, the condition string stored by an earlier call is reused
        // instead of the request's. A missing stored value becomes empty, which selects the
        // core-condition path.
        if (projectbackFeed != null && !"".equals(projectbackFeed)) {
            queryTaskWhere = (String) (this.getBfpActivityContext().get(
                    "queryTaskWhere") == null ? "" : this
                    .getBfpActivityContext().get("queryTaskWhere"));
        } else {
            queryTaskWhere = this.getParameter("queryTaskWhere");
        }
        if (queryTaskWhere != null && !"".equals(queryTaskWhere)) {

            // The string is stored so quickQuery and later calls see it. Fields 0, 1 and 3 hold
            // the company oid, the project oid and the numeric executeType, so the string needs at
            // least four fields, and field 3 must parse as an integer.
            this.getBfpActivityContext().put("queryTaskWhere", queryTaskWhere);
            String[] datas = queryTaskWhere.split(",");

            companyOid = datas[0];
            projectOid = datas[1];

            executeType = Integer.valueOf(datas[3]);
        } else {
            // On the core path, each value comes from the request parameter named after one of the
            // three core conditions.
            List list = this.getCoreConditionList();
            List queryDataList = this.getQueryDataList(list);
            // queryDataList is kept in the context for the page.
            this.getBfpActivityContext().put("queryDataList", queryDataList);
            List exceps = new ArrayList();
            String projectSelected = this.getParameter("projectOid");
            if (queryDataList != null && queryDataList.size() > 0) {

                for (Iterator iterator = queryDataList.iterator(); iterator
                        .hasNext();) {
                    ReportQueryData QueryData = (ReportQueryData) iterator
                            .next();
                    String property = QueryData.getProperty();
                    Object val = QueryData.getQueryValue();

                    // A null company value falls back to the user's company oid, or to empty when
                    // there is none.
                    if (property.equals("company")) {
                        if (val != null)
                            companyOid = val.toString();
                        else {
                            companyOid = this.getCompany() == null ? ""
                                    : this.getCompany().getOid();

                        }
                    } else if (property.equals("project")) {
                        // A null project value falls back to the projectOid parameter, and then to
                        // "-1". quickQuery and initNewTreeList both treat "-1" as no single
                        // project.
                        if (val == null)
                        {
                            projectOid = (projectSelected == null ? "-1"
                                    : projectSelected);
                        } else if (val != null) {
                            projectOid = val.toString();
                        }
                    }
                }
            }
            // On the core path, executeType is read back from the context, where initial or the
            // TaskExecuteQueryValue parameter put it; a missing value becomes 0.
            executeType = (Integer) (this.getBfpActivityContext().get(
                    "executeType") == null ? 0 : this.getBfpActivityContext()
                    .get("executeType"));
        }
        // Only the oids are set on these objects; they are passed as query parameters and are not
        // loaded.
        ProjectVO project = new ProjectVO();
        project.setOid(projectOid);
        // projectOid and the effective executeType are stored for quickQuery and initNewTreeList,
        // which choose between the flat and the nested form with them.
        this.getBfpActivityContext().put("projectOid", projectOid);
        this.getBfpActivityContext().put("executeType_TaskExecuteQueryValue",
                executeType);
        CompanyVO company = new CompanyVO();
        company.setOid(companyOid);
        List bookList = new ArrayList();
        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(project, ProjectVO.class)); // 项目
        serviceParamList.add(new ServiceParam(company, CompanyVO.class));// 公司
        serviceParamList.add(new ServiceParam(null, SpecializedPlanTypeVO.class));// 专业类型
        // The design flag is sent as 1 or 0, and the design node adds a short 3 as an extra
        // parameter. The parameters are positional, so their order must match
        // findTaskBookVOByCondition.
        serviceParamList.add(new ServiceParam(this.isDesign() ? 1 : 0,
                int.class)); // 是否设计
        serviceParamList
                .add(new ServiceParam(executeType, int.class)); // 1:本月任务;2:会议任务
        if(this.isDesign()){
        	serviceParamList.add(new ServiceParam(Short.valueOf((short) 3),short.class));
        }
        // The result is cast to a List and later to ProjectPlanTaskBookVO items by every reader of
        // allPlanList and planList.
        bookList = (List) this.InvokeCtrlService("findTaskBookVOByCondition",
                serviceParamList);
        // sortTreeDatas sorts in place, so discarding its return value loses nothing. The order
        // depends only on the computed status text and the codes, not on the warning settings
        // loaded below.
        this.sortTreeDatas(bookList);
        // allPlanList is the unfiltered source that later quickQuery runs filter again.
        this.getBfpActivityContext().put("allPlanList", bookList);
        serviceParamList = new ArrayList();
        // One warning setting is fetched per control level, 1 to 4, and stored under the fixed
        // keys that getColorStatus reads. Higher levels have no stored setting.
        serviceParamList
                .add(new ServiceParam(Short.valueOf((short) 1), short.class));
        PlanWarnSetVO planWarnSet_first = (PlanWarnSetVO) this
                .InvokeCtrlService("findPlanWarnSetByCompany", serviceParamList);

        this.getBfpActivityContext().put("planWarnSet_first", planWarnSet_first);

        serviceParamList = new ArrayList();
        serviceParamList
                .add(new ServiceParam(Short.valueOf((short) 2), short.class));
        PlanWarnSetVO planWarnSet_second = (PlanWarnSetVO) this
                .InvokeCtrlService("findPlanWarnSetByCompany", serviceParamList);
        this.getBfpActivityContext()
                .put("planWarnSet_second", planWarnSet_second);

        serviceParamList = new ArrayList();
        serviceParamList
                .add(new ServiceParam(Short.valueOf((short) 3), short.class));
        PlanWarnSetVO planWarnSet_third = (PlanWarnSetVO) this
                .InvokeCtrlService("findPlanWarnSetByCompany", serviceParamList);
        this.getBfpActivityContext().put("planWarnSet_third", planWarnSet_third);

        serviceParamList = new ArrayList();
        serviceParamList
                .add(new ServiceParam(Short.valueOf((short) 4), short.class));
        PlanWarnSetVO planWarnSet_fourth = (PlanWarnSetVO) this
                .InvokeCtrlService("findPlanWarnSetByCompany", serviceParamList);
        this.getBfpActivityContext().put("planWarnSet_fourth",
                planWarnSet_fourth);
        // Filtering runs last, so the context already holds allPlanList, projectOid and
        // queryTaskWhere.
        this.quickQuery();
    }

    /**
     * Turns each condition into a ReportQueryData holding its property and the raw request
     * parameter of the same name, which may be null. The returned list has one entry per
     * condition, in list order, whether the value is empty or not.
     */
    public List<ReportQueryData> getQueryDataList(List<ReportCondition> list) {
        List<ReportQueryData> queryDataList = new ArrayList<ReportQueryData>();
        List<BfpException> exceps = new ArrayList<BfpException>();
        if (list != null && list.size() > 0) {
            if (list != null && list.size() > 0) {
                for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                    ReportCondition condition = (ReportCondition) iterator
                            .next();
                    String property = condition.getProperty();
                    // Each condition's value comes straight from the request parameter that
                    // carries its property name.
                    String val = this.getParameter(property);
                    short type = condition.getDataType();

                    // 判断是否为空
                    if ((type == 3 || (type == 7 && (condition
                            .getRelativeVariable() != null && condition
                            .getRelativeVariable().isCombox())))) {
                        if (val != null && val.equals("-1")) {
                            if (!condition.isNullProperty()) {
                                exceps.add(new BfpException(condition.getLabel()
                                        + "不能为空！"));
                            }
                        }
                    } else {
                        if ((val == null || val.equals("")))

                        {
                            if (!condition.isNullProperty()) {
                                exceps.add(new BfpException(condition.getLabel()
                                        + "不能为空！"));
                            }
                        }
                    }
                    // An entry is added for every condition, whatever its value.
                    ReportQueryData queryData = new ReportQueryData();
                    queryData.setProperty(property);
                    queryData.setQueryValue(val);
                    queryDataList.add(queryData);
                }
            }
        }
        return queryDataList;
    }

    /**
     * Empty override, so a clear request leaves the stored condition string and lists in the
     * context.
     */
    @Override
    public void clearQueryCondition() throws BfpException {
    }

    @Override
    public void supervise() throws BfpException {
        // supervise and backFeed run the same steps: drop the stored activity, run the base
        // modify, then prepare the edit UI. They differ only in the view name that
        // getExecActionResult returns.
        this.getBfpActivityContext().put("activity", null);

        // 调用父类维护方法
        super.modify();

        this.initEditUI();
    }

    @Override
    public void backFeed() throws BfpException {
        this.getBfpActivityContext().put("activity", null);
        super.modify();

        this.initEditUI();
    }

    /**
     * Looks up the project name of the task with the given taskSingleOid through HQL. It then asks
     * the control service for the unfeedback type of that project name and returns it as
     * returnValue. Only the first row is used; no row, or a null name, sends an empty project
     * name.
     */
    public void checkUnFeedBackType() throws BfpException {
        this.setUiEvent(true);

        String projectName = "";

        String taskSingleOid = this.getParameter("taskSingleOid");

        String hql = "select project.name from ProjectPlanTaskBookVO vo where taskSingleOid = ?";
        // The DAO is fetched on every call, using the login number.
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
                "bfpDao", this.getLoginNo());

        // The HQL takes the task oid as its only positional parameter.
        List lst = dao.findByHQL(hql, new Object[] { taskSingleOid });

        if (lst != null && !lst.isEmpty() && lst.get(0) != null) {
            projectName = (String) lst.get(0);
        }

        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(projectName);
        param.setParamType(String.class);
        paramList.add(param);

        String unFeedBackType = (String) this.InvokeCtrlService(
                "findUnFeedBackType", paramList);

        this.addInitData("returnValue", unFeedBackType);
    }

    public void showTaskExecute() throws BfpException {
        // Loads the value object behind a task by its task oid and class code, with the constant 2
        // as the third service argument. It then registers that object as the one being shown and
        // also passes it to the page.
        String taskSingleOid = this.getParameter("taskSingleOid");
        String classCode = this.getParameter("classCode");

        List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        serviceParamList.add(new ServiceParam(taskSingleOid, String.class));
        serviceParamList.add(new ServiceParam(classCode, String.class));
        serviceParamList.add(new ServiceParam(2, int.class));

        IBfpValueObject bfpValueObject = (IBfpValueObject) this
                .InvokeCtrlService("getBfpValueObjectByTaskOidAndClassCode",
                        serviceParamList);

        this.addInitData("oprValueObject", bfpValueObject);
        this.enrollOprValueObject(bfpValueObject);
    }

    public String parseCoreConditionHTML() throws BfpException {
        List list = this.getCoreConditionList();
        // Passing the list size as the row width keeps all core conditions in a single table row.
        String conditionHTML = this.parseConditionHTML(list, list.size());

        return conditionHTML;
    }

    public void initExecuteDetail() {
    }

    /**
     * Builds the three header conditions. Company and project are combo boxes backed by prompt
     * schemes. The query plan is a fixed select whose codes 0, 1 and 2 are the executeType values
     * that queryTask passes on.
     */
    public List getCoreConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

        ReportCondition condition = new ReportCondition();
        RelativeVariable variable = new RelativeVariable();

        condition.setProperty("company");
        condition.setLabel("<span id='setIn1'>"+"公司"+"</span>");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        condition.setWidth(100);
        // Company defaults to the user's company oid; project gets no default.
        condition
                .setDefalutValue(this.getCompany() == null ? null
                        : this.getCompany().getOid());

        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");// 公司
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("<span id='setIn2'>"+"项目"+"</span>");
        condition.getDefalutValue();
        condition.setWidth(100);
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        // 生成关联页面
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectPrompt");
        variable.setDisplayProperty("name");// 显示
        variable.setHiddenProperty("code");// 隐藏
        condition.setRelativeComp(variable);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("taskExecute");
        condition.setLabel("<span id='setIn3'>"+"查询方案"+"</span>");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);

        // A literal select, so parseConditionHTML prints it as is instead of generating an input.
        String progressStatus = "<select style='width:100px' id='TaskExecuteQuery' name='TaskExecuteQuery' ><option  value='0'>--</option><option value='1'>"+"本月任务"+"</option><option value='2'>"+"会议任务"+"</option></select>";

        condition.setComp(progressStatus);
        conditionList.add(condition);
        return conditionList;
    }
	//封装报表条件文字
	public String parseConditionHTML(List conditionList,int brInt)
			throws BfpException {
		// Renders the conditions as one HTML table, opening a new row after every brInt cells, so
		// brInt must be positive. A condition with a ready-made comp is printed after its label,
		// and an invisible condition becomes a hidden input. Otherwise the data type picks the
		// input: 1 integer, 2 text, 3 enum select, 4 yes/no radios, 5 float, 6 date picker, 7
		// value object. Any exception is printed, and the HTML built so far is returned.
		StringBuffer buffer = new StringBuffer();
		try{
			if (conditionList != null && conditionList.size()>0){
				buffer.append("<table border='0' cellpadding='0' align='left' cellspacing='0'><tr>");

				for (int i = 0; i < conditionList.size(); i++){
					// Example with brInt 3: cells 0, 1 and 2 share the first row, and cell 3 opens
					// the second.
					if(i != 0 && i%brInt == 0){
						buffer.append("</tr><tr>").append("<td>").
								append("<div style='padding-left:0px;word-wrap:break-word; word-break:break-all;display:block;width:100%;'>");
					}else{
						buffer.append("<td>").
								append("<div style='padding-left:0px;word-wrap:break-word; word-break:break-all;display:block;width:100%;'>");
					}
					Object obj = conditionList.get(i);
					ReportCondition condition = (ReportCondition)obj;
					String property = condition.getProperty();
					int width  = condition.getWidth();
					boolean visible = condition.isVisible();
					String comp = condition.getComp();
					Object defaultValue = condition.getDefalutValue();
					if(property == null || property.equals(""))
						continue;
					// A comp is printed verbatim after the label and closes its own cell.
					if(comp != null){
						buffer.append("<span id='").append(property).
								append("' style='display:inline;margin-left:0px;'>").
								append(condition.getLabel()).append(comp).
								append("</span></div></td>");
					}else if(!visible){
						buffer.append("<span style='display:inline'>");
						buffer.append("<input  type='hidden' name='").append(property).append("'").
								append(" value='");
						// Default values go through escapeAttribute because they end up inside
						// single-quoted attributes.
						if(defaultValue != null && !"".equals(defaultValue)){
							buffer.append(escapeAttribute(defaultValue)).append("' >");
						}else{
							buffer.append("' >");
						}
						buffer.append("</span>");
						buffer.append("</div>").append("</td>");
					}else{
						boolean readOnly = condition.isReadOnly();
						short dataType = condition.getDataType();
						String display = condition.getLabel();
						switch(dataType){
							case 1://Integer
								//简单类型
								buffer.append("<span  id='").append(property).append("' style='display:inline;margin-left:0px;'>");
								buffer.append(display);
								// The blur handler removes the first run of characters other than
								// digits and minus, because the regular expression has no global
								// flag.
								buffer.append("<input width='70' onblur=\"this.value=this.value.replace(/[^0-9-]+/,'');\" class='text' style='width:100px' type='text'");
								buffer.append("onfocus=\"setImeMode('Integer');\"" +"onkeypress=\"return checkString('Integer')\"");
								if(readOnly){
									buffer.append("  readonly ").append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(" value='").append(escapeAttribute(defaultValue)).append("' name='").append(property).append("'>");
								}else{
									buffer.append("name='").append(property).append("'>");
								}
								buffer.append("</span>");
								break;
							case 2://String
								// Text inputs carry the property as their id and use the
								// condition's width in pixels.
								buffer.append("<span  id='span_").append(property).append("'style='display:inline;margin-left:0px;'>");
								buffer.append(display);
								buffer.append("<input width='70' id='").append(property).append("' class='text' style='width:").append(width).append("px' type='text'");
								if(readOnly){
									buffer.append("  readonly ").append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(" value='").append(escapeAttribute(defaultValue)).append("' name='").append(property).append("'>");
								}else{
									buffer.append("name='").append(property).append("'>");
								}
								buffer.append("</span>");
								
								break;
							case 3://Enum
								buffer.append("<span  id='").append(property).append("' style='display:inline;margin-left:0px;'>");
								buffer.append(display);
								// A read-only enum keeps its value in a hidden input under the
								// real name and shows a disabled select named Select_<property>. A
								// disabled select is not submitted with a form, so the hidden
								// input carries the value.
								if(readOnly){
									if(defaultValue != null && !"".equals(defaultValue)){
										buffer.append("<input type='hidden' name ='").append(property).append("' value='").
												append(escapeAttribute(defaultValue)).append("'>");
									}else{
										buffer.append("<input type='hidden' name ='").append(property).append("' value='-1'>");
									}
									buffer.append("<select name ='Select_").append(property).append("' disabled style='width:120px;'>");
								}else{
									buffer.append("<select name ='").append(property).append("' style='width:120px;'>");
								}
								String enmuCode = condition.getEnumProperty();
								if(enmuCode != null && !"".equals(enmuCode)){
									try{
										// Enum values come from the control service. The "--"
										// option with -1 is added only when the enum has entries,
										// and the entry whose key text equals the trimmed default
										// is pre-selected. A service failure is printed and leaves
										// the select empty.
										Map enumVals = findEnumByCode(enmuCode);
										if(enumVals != null && enumVals.size()>0){
											buffer.append("<option value='-1'>--</option>");
											Iterator<Map.Entry<Short,String>> iter = enumVals.entrySet().iterator();
											while(iter.hasNext()){
												Map.Entry<Short,String> entry = iter.next();
												if(defaultValue != null && !"".equals(defaultValue)){
													if(String.valueOf(entry.getKey()).equals(defaultValue.toString().trim())){
														buffer.append("<option selected value='").append(entry.getKey()).append("'>").append(entry.getValue()).append("</option>");
													}else{
														buffer.append("<option value='").append(entry.getKey()).append("'>").append(entry.getValue()).append("</option>");
													}
												}else{
													buffer.append("<option value='").append(entry.getKey()).append("'>").append(entry.getValue()).append("</option>");
												}
											}
										}
									}catch(BfpException e){
										e.printStackTrace();
									}
								}
								buffer.append("</select>");
								buffer.append("</span>");
								break;
							case 4://Radio
								buffer.append("<span  id='").append(property).append("' style='display:inline;margin-left:0px;'>");
								buffer.append(display);
								// With a default, "1" checks the yes radio and "0" checks the no
								// radio. Read-only radios are disabled and renamed
								// Radio_<property>, so a hidden input carries the value.
								if(defaultValue != null && !"".equals(defaultValue)){
									if(readOnly){
										buffer.append("<input type='radio' value=1 name='Radio_").
												append(property).append("' ").
												append("1".equals(defaultValue.toString().trim())? "checked":"").
												append(" disabled>是");
										buffer.append("<input type='radio' value=0 name='Radio_").
												append(property).append("' ").
												append("0".equals(defaultValue.toString().trim())? "checked":"").
												append(" disabled> 否");
										buffer.append("<input type='hidden' name='")
												.append(property).append("' value='").append(escapeAttribute(defaultValue)).append("'>");
									}else{
										buffer.append("<input type='radio' value=1 name='").
												append(property).append("' ").
												append("1".equals(defaultValue.toString().trim())? "checked":"").
												append("> 是");	
										buffer.append("<input type='radio' value=0 name='").
												append(property).append("' ").
												append("0".equals(defaultValue.toString().trim())? "checked":"").
												append(">");
									}
								}else{
									buffer.append("<input type='radio' value=1 name='").append(property).append("' >是");
									buffer.append("<input type='radio' value=0 name='").append(property).append("' >否");
								}
								buffer.append("</span>");
								break;
							case 5://Float
								buffer.append("<span id='").append(property).append("' style='display:inline;margin-left:0px;'>");
								buffer.append(display);
								// The float input's id has a Select_ prefix, while its name stays
								// the plain property.
								buffer.append("<input width='70' id='Select_").append(property).append("' onblur=\"this.value=this.value.replace(/[^0-9-]+/,'');\" class='text' style='width:").append(width).append("px;' type='text'");
								buffer.append("onfocus=\"setImeMode('Float');\"" +"onkeypress=\"return checkString('Float')\"");
								if(readOnly){
									buffer.append("  readonly ").append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(" value='").append(escapeAttribute(defaultValue)).append("' name='").append(property).append("'>");
								}else{
									buffer.append("name='").append(property).append("'>");
								}
								buffer.append("</span>");
								break;
							case 6:{
								//Date
								buffer.append(display);
								buffer.append("<input class=\"Wdate\" name=\"").append(property).append("\"  type=\"text\"  style=\"width:").append(width).append("px;\"  ");
								if(readOnly){
									buffer.append("  readonly ").append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(" value='").append(escapeAttribute(defaultValue)).append("' name='").append(property).append("'>");
								}else{
									buffer.append("name='").append(property).append("'>");
								}
								// Each date input is followed by a script call that attaches the
								// date picker to the field by name.
								buffer.append("<script>DateTimePicker.create('").append(property).append("');</script>");
								break;
							}
							case 7:{
								//ValueObject
								buffer.append("<span   id='").append(property).append("' style='display:inline;margin-left:0px;'>");
								buffer.append(display);
								// Value objects are drawn from the query scheme named by the
								// relative variable.
								RelativeVariable variable = condition.getRelativeVariable();
								String displayProperty = variable.getDisplayProperty();
								String hiddenProperty = variable.getHiddenProperty();
								boolean combox = variable.isCombox();
								boolean tree = variable.isTree();
								String querySchema = variable.getQuerySchema();
								//通过方案code查找方案对象
								MQueryScheme mQueryScheme = findMquerySchemeByCode(querySchema);
								//当前用户是否有关联到公司
								if(mQueryScheme.getCode().equals("ProjectPrompt") && getCompany() != null){
									mQueryScheme.setValue("customWhere"," and ProjectVO.company.oid='"+getCompany().getOid()+"'");
								}
								MClass mclass = mQueryScheme.getMClass();
								// The condition reduces to combox and not tree. Such conditions
								// become a select filled from the scheme's data; every other value
								// object falls through to the text-plus-lookup input below.
								if(combox && (!combox || !tree)){
									// With a default and read-only, the value goes into a hidden
									// input and a disabled select named Select_<property> shows
									// the list. In the other cases, company keeps fixed id
									// Select_company and calls conpanyChange on change, project is
									// named Select_project, and other properties use their own
									// name unless they are read-only.
									if(defaultValue != null){
										if(readOnly){
											if(defaultValue instanceof IBfpValueObject){
												buffer.append("<input type='hidden' name='").append(property).
														append("' value='").append(((IBfpValueObject) defaultValue).getOid()).
														append("'>");
											}else{
												buffer.append("<input type='hidden' name='").append(property).
														append("' value='").append(escapeAttribute(defaultValue)).
														append("'>");
											}
											buffer.append("<select style='width:").append("80px'  id='Select_").
													append(property).append("' name='Select_").
													append(property).append("' disabled>");
										}
										else{
											if(property.equals("company")){
												buffer.append("<select style='width:").append("100px' name='").
													append(property).append("'  id='Select_company' onchange='conpanyChange();'>");
											}else if(property.equals("project")){
												buffer.append("<select style='width:").append("100px' name='Select_").
													append(property).append("' id='Select_project' >");
											}else {
												buffer.append("<select style='width:").append(width).
												append("px' id='Select_").append(property).append("' name='").
												append(property).append("'>");
											}
										}
									}else{
										if(readOnly){
											if(property.equals("company")){
												buffer.append("<select style='width:").append("100px' name='Select_").
													append(property).append("' id='Select_company'  onchange='conpanyChange();'>");
											}else if(property.equals("project")){
												buffer.append("<select style='width:").append("100px' name='Select_").
													append(property).append("' id='Select_project'  >");
											}else {
												buffer.append("<select style='width:").append("80px'  id='Select_").
													append(property).append("' name='Select_").
													append(property).append("' disabled>");
											}
										}else{
											if(property.equals("company")){
												buffer.append("<select style='width:").append("100px' name='").
													append(property).append("'  id='Select_company' onchange='conpanyChange();'>");
											}else if(property.equals("project")){
												buffer.append("<select style='width:").append("100px' name='Select_").
													append(property).append("' id='Select_project' >");
											}else {
												buffer.append("<select style='width:").append(width).
													append("px' id='Select_").append(property).append("' name='").
													append(property).append("'>");
											}
										}
									}
									// The shared queryMain gets this condition's scheme before its
									// data is read. Rows may be value objects or metadata name
									// elements, and each option's text is the display property
									// read through BeanUtils.
									buffer.append("<option  value='-1'>--</option>");
									getQueryMain().setCurrentScheme(mQueryScheme);
									List dataList = getQueryMain().getQueryDataList(false,true);
									if(dataList != null && dataList.size()>0){
										for(Object o : dataList){
											if(o instanceof IBfpValueObject){
												IBfpValueObject valueObject = (IBfpValueObject)o;
												//逐个比较
												if (defaultValue != null && defaultValue instanceof IBfpValueObject){
													if(((IBfpValueObject)defaultValue).getOid().trim().equals(valueObject.getOid())){
														buffer.append("<option selected value='").
																append(valueObject.getOid()).append("'>").
																append(BeanUtils.getProperty(valueObject,displayProperty)).
																append("</option>");
													}
												}
												// An option is pre-selected when its oid equals the
												// default's text or, for a value-object default, the
												// default's oid.
												if (defaultValue != null && defaultValue.toString().trim().equals(valueObject.getOid())){
													buffer.append("<option selected value='").
															append(valueObject.getOid()).append("'>").
															append(BeanUtils.getProperty(valueObject,displayProperty)).
															append("</option>");
												}else if(defaultValue != null && defaultValue instanceof IBfpValueObject && ((IBfpValueObject)defaultValue).getOid().equals(valueObject.getOid().trim())){
													buffer.append("<option selected value='").
															append(valueObject.getOid()).append("'>").
															append(BeanUtils.getProperty(valueObject,displayProperty)).
															append("</option>");
												}else{
													buffer.append("<option value='").
															append(valueObject.getOid()).append("'>").
															append(BeanUtils.getProperty(valueObject,displayProperty)).
															append("</option>");
												}
											}else if(o instanceof MNameElement){
												MNameElement element =  (MNameElement)o;
												//逐个比较
												if (defaultValue != null && defaultValue.toString().trim().equals(element.getOid())){
													buffer.append("<option selected value='").
															append(element.getOid()).append("'>").
															append(BeanUtils.getProperty(element,displayProperty)).
															append("</option>");
												}else if(defaultValue != null && defaultValue instanceof IBfpValueObject && ((IBfpValueObject)defaultValue).getOid().equals(element.getOid().trim())){
														buffer.append("<option selected value='").
																append(element.getOid()).append("'>").
																append(BeanUtils.getProperty(element,displayProperty)).
																append("</option>");
												}else{
                                                    buffer.append("<option value='").
                                                            append(element.getOid()).append("'>").
                                                            append(BeanUtils.getProperty(element, displayProperty)).
                                                            append("</option>");
                                                }
											}
										}
									}
									buffer.append("</select></span>");
									break;
								}
								//不以下拉列表展示
								buffer.append("<input type='hidden' name='").append(property).append("' value=''>");
								buffer.append("<input class='text' type='text' style='width:100px' name='display").append(property).append("' value='");
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(escapeAttribute(defaultValue));
								}
								// Focus and blur each swap the field's visible value with its
								// hiddenValue, so the two values trade places while the field is
								// being edited.
								buffer.append("'")
										  .append(" onfocus='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;")
										  .append("event.srcElement.value=event.srcElement.hiddenValue;")
										  .append("event.srcElement.hiddenValue=temp;}' ")
										  .append(" onblur='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;")
										  .append("event.srcElement.value=event.srcElement.hiddenValue;")
										  .append("event.srcElement.hiddenValue=temp;}' ");
								// For non-tree prompts, a change to a non-empty field looks the
								// text up by property through a modal dialog. The activity code is
								// URL-encoded because it goes into the dialog URL, and the typed
								// value is encoded twice for the nested URL.
								if(!tree){
									String activityCode = getParameter("activitycode");
									if(activityCode != null){
										activityCode = URLEncoder.encode(activityCode, "UTF-8");
									}
									StringBuffer jsChange = new StringBuffer();
									jsChange.append("onchange=\"if(event.srcElement.value!=''||event.srcElement.hiddenValue!=''){")
											.append("var rs = window.showModalDialog('mainFrame.action?url=prompt.action?operation=findByProperty%26activitycode=").append(activityCode)
											.append("%26MClassCode=").append(mclass.getCode()).append("%26property=").append(hiddenProperty+","+displayProperty)
											.append("%26value='+encodeURIComponent(encodeURIComponent(event.srcElement.value))")
											.append(");event.srcElement.value=rs==null?'':rs[1]==null?'':rs[1]; event.srcElement.hiddenValue=rs==null?'':rs[2]==null?'':rs[2];if(event.srcElement.parentElement.children(1)!=null){event.srcElement.parentElement.children(1).value=rs==null?'':rs[0]==null?'':rs[0];}}\" ");
									buffer.append(jsChange);
									
								}
								
								
								// A key press with code 119 fires the click handler of the first
								// element in the row's second cell.
								buffer.append(" onkeydown=\"if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}}\"");
								if(readOnly){
									buffer.append("disabled");
								}
								
								buffer.append(">")
										  .append("<img src='images/lookup.gif' style='cursor:hand'");
								if(readOnly){
									buffer.append("%26disabled%26");
								}
								
								// Tree prompts pass only the display property. List prompts pass
								// the hidden and display properties, separated by a comma.
								if(tree){
									buffer.append("onclick='var rs =invoker(\"treePrompt\",\"initial\",null,null,\"%26property=");
								}else{
									buffer.append("onclick='var rs =invoker(\"prompt\",\"initial\",null,null,\"%26property=");
									buffer.append(hiddenProperty).append(",");
								}
								buffer.append(displayProperty)
										  .append("%26MClassCode=").append(mclass.getCode())
										  .append("%26schemeCode=").append(querySchema)
										  .append("\");if(rs!=null){document.all(\"display").append(property).
										  append("\").value=rs[2]==null?\"\":rs[2];document.all(\"").append(property).
										  append("\").value=rs[0]==null?\"\":rs[0];document.all(\"").
										  append("display").append(property).
										  append("\").hiddenValue=rs[1]==null?\"\":rs[1];}'>");
								break;
							}
						}
						buffer.append("</div>").append("</td>");
					}
				}
				buffer.append("</tr></table>");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return buffer.toString();
		
	}
	
	//处理快速查询
	public String parseQuicklyConditionHTML(int type)
				throws BfpException {
		// Renders the single quick-query condition chosen by type, without a surrounding table.
		List conditionList = getQuicklyConditionList(type);
		return parseQuicklyHTML(conditionList,1);
	}
	
	/**
	 * Escapes the five HTML-special characters so a value can sit inside a quoted attribute or in
	 * text. Example: a'b<c becomes a&#39;b&lt;c. A null value is printed as the text null through
	 * String.valueOf.
	 */
	private static String escapeAttribute(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	/**
	 * 得到条件设置列表
	 */
	public List getQuicklyConditionList(int type) {
		DepartmentVO currentDepartmentVO = getUser().getStaff() == null ? null : getUser().getStaff().getDepartment();

		// Returns a list holding the one condition for type 1 to 25, or an empty list for any
		// other type. Labels are left empty. Types 18 to 25 give the lower and upper date inputs
		// of the planned begin, planned end, actual begin and actual end ranges.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

		ReportCondition condition = new ReportCondition();
		RelativeVariable variable = new RelativeVariable();

		switch (type) {

		case 1:// 公司
			condition.setProperty("company");
			condition.setLabel("");
			condition.setNullProperty(false);
			condition.setDataType((short) 7);// 数据类型
			condition.setDefalutValue(getCompany() == null ? null : getCompany().getOid());

			variable.setCombox(true);
			variable.setQuerySchema("CompanyPrompt");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");

			condition.setRelativeComp(variable);
			conditionList.add(condition);
			break;
		case 2:// 所属项目
			condition = new ReportCondition();
			condition.setProperty("project");
			condition.setLabel("");
			condition.getDefalutValue();
			condition.setNullProperty(false);
			condition.setDataType((short) 7);// 数据类型

			variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("ProjectValiaQ");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");

			condition.setRelativeComp(variable);
			conditionList.add(condition);
			break;
		case 3:// 专项分类
			condition = new ReportCondition();
			condition.setProperty("specialType");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 7);// 数据类型

			variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("SpecializedPlanTypeQuery");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");

			condition.setRelativeComp(variable);
			conditionList.add(condition);
			break;
		case 4:// 执行情况
			condition = new ReportCondition();
			condition.setProperty("TaskExecuteQuery");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 3);
			// Options 0, 1 and 2 are the executeType codes that queryTask sends to
			// findTaskBookVOByCondition.
			String TaskExecuteQuery = "<select style='width:200px' name='TaskExecuteQuery' >" + "<option  value='0'>--</option>"
					+ "<option value='1'>本月任务</option>" + "<option value='2'>会议任务</option>" + "</select>";
			// On the design node, the execution select offers codes 3 to 7 instead of 0 to 2, with
			// 7 as its empty choice.
			if (isDesign()) {
				TaskExecuteQuery = "<select style='width:200px' name='TaskExecuteQuery' >" + "<option value='7'>--</option>"
						+ "<option value='3'>本年度</option>" 
						+ "<option value='4'>截至本月度</option>"
						+ "<option value='5'>截至本月度未完成</option>"
						+ "<option value='6'>本月之前未完成</option>"
						+ "</select>";
			}
			condition.setComp(TaskExecuteQuery);
			conditionList.add(condition);
			break;
		case 5:// 进展状态
			condition = new ReportCondition();
			condition.setProperty("progressStatus");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			// Progress codes 1 to 4 are the values quickQuery compares at index 4 with its
			// recomputed status: not started, running, finished and delayed.
			String progressStatus = "<select style='width:200px' name='progressStatus' >" + "<option  value='-1'>--</option>"
					+ "<option value='1'>未开始</option>" + "<option value='2'>执行中</option>" + "<option value='3'>已完成</option>"
					+ "<option value='4'>延期</option>" + "</select>";
			condition.setComp(progressStatus);
			conditionList.add(condition);
			break;
		case 6:// 反馈状态
			condition = new ReportCondition();
			condition.setProperty("feedbackStatus");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			// Feedback codes are compared directly with the stored feedback status at index 5 of
			// quickQuery.
			String feedbackStatus = "<select style='width:200px' name='feedbackStatus' >" + "<option  value='-1'>--</option>"
					+ "<option value='1'>未反馈</option>" + "<option value='2'>在途反馈</option>" + "<option value='3'>已反馈</option>" + "</select>";
			condition.setComp(feedbackStatus);
			conditionList.add(condition);
			break;
		case 7:// 任务编码
			condition = new ReportCondition();
			condition.setProperty("code");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			conditionList.add(condition);
			break;
		case 8:// 任务名称
			condition = new ReportCondition();
			condition.setProperty("name");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			conditionList.add(condition);
			break;
		case 9:// 计划阶段
			condition = new ReportCondition();
			condition.setProperty("stage");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			String stage = "<select style='width:200px' name='stage'>" + "<option value='-1'>--</option>" + "<option value='1'>前期</option>"
					+ "<option value='2'>中期</option>" + "<option value='3'>后期</option>" + "</select>";
			condition.setComp(stage);
			conditionList.add(condition);
			break;
		case 10:// 专项分类
			condition = new ReportCondition();
			condition.setProperty("specialClass");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			String specialClass="<select style='width:200px' name='specialClass'>" + "<option value='-1'>--</option>"
			+ "<option value='1'>开发</option>" + "<option value='2'>进度</option>"
			+ "<option value='3' "+(isDesign() ? "selected" : "")+">设计</option>"+ "<option value='4'>营销</option>"
			+ "<option value='5'>招采</option>" 
			+ "<option value='6'>会议</option>" 
			+ "</select>";
			// On the design node the special class is fixed to 3. The option is pre-selected, a
			// script makes the select read-only, and the condition carries the default 3.
			if(isDesign()){
				specialClass+="<script>setReadOnly('specialClass',true);</script>";
				condition.setDefalutValue(3);
				condition.setReadOnly(true);
			}
			condition.setComp(specialClass);
			conditionList.add(condition);
			break;
		case 11:// 控制级别
			condition = new ReportCondition();
			condition.setProperty("controlLevel");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			// Control levels 1 to 5 are compared exactly at index 10 of quickQuery. Only levels 1
			// to 4 have warning settings loaded by queryTask.
			String controlLevel = "<select style='width:200px' name='controlLevel'>" + "<option  value='-1'>--</option>"
					+ "<option value='1'>一级</option>" + "<option value='2'>二级</option>" + "<option value='3'>三级</option>"
					+ "<option value='4'>四级</option>" + "<option value='5'>五级</option>" + "</select>";
			condition.setComp(controlLevel);
			conditionList.add(condition);
			break;
		case 12:// 关注类型
			condition = new ReportCondition();
			condition.setProperty("attentionType");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 7);// 数据类型

			variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("AttentionTypeQuery");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");

			condition.setRelativeComp(variable);
			conditionList.add(condition);
			break;
		case 13:// 审核人
			condition = new ReportCondition();
			condition.setProperty("model.oprDetailValueObject.checkPerson_oid");
			condition.setLabel("");
			condition.setNullProperty(true);
			// Person and department inputs are complete markup. There is a read-only name field, a
			// lookup link that first calls setQeruySchemeParam on the server and opens the
			// organisation prompt only when it answers true, and a hidden oid field that receives
			// the chosen oid.
			String checkPersonString="<input type='text'  name=\"model.oprDetailValueObject.checkPerson_name\" value=\"\" onchange=\"changeCheckPerson();\"readonly=\"true\" style=\"width:197px;\" /><a class='qy' name='img_checkPerson' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.checkPerson_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=0%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=checkPerson%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=checkPerson%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.checkPerson_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.checkPerson_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.checkPerson_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.checkPerson_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.checkPerson');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.checkPerson';node.name='model.oprDetailValueObject.checkPerson';document.forms[0].appendChild(node);node.value=rs[1];}document.all('model.oprDetailValueObject.checkPerson_oid').onchange();}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=checkPerson',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden'  value=\"\" name='model.oprDetailValueObject.checkPerson_oid' />";
			condition.setDataType((short) 2);// 数据类型
			condition.setComp(checkPersonString);
			conditionList.add(condition);
			break;
		case 14:// 责任人
			condition = new ReportCondition();
			condition.setProperty("model.oprDetailValueObject.dutyPerson_oid");
			condition.setLabel("");
			condition.setNullProperty(true);
			String dutyPersonString="<input type='text'  name=\"model.oprDetailValueObject.dutyPerson_name\" value=\"\" onchange=\"changeDutyPerson();\"readonly=\"true\" style=\"width:197px;\" /><a class='qy' name='img_dutyPerson' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.dutyPerson_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=0%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=dutyPerson%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=dutyPerson%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.dutyPerson_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.dutyPerson_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.dutyPerson_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.dutyPerson_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.dutyPerson');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.dutyPerson';node.name='model.oprDetailValueObject.dutyPerson';document.forms[0].appendChild(node);node.value=rs[1];}document.all('model.oprDetailValueObject.dutyPerson_oid').onchange();}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=dutyPerson',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden'  value=\"\" name='model.oprDetailValueObject.dutyPerson_oid' />";
			condition.setDataType((short) 2);// 数据类型
			condition.setComp(dutyPersonString);
			conditionList.add(condition);
			break;
		case 15:// 责任单位
			condition = new ReportCondition();
			condition.setProperty("model.oprDetailValueObject.responseDepart_oid");
			condition.setLabel("");
			condition.setNullProperty(true);
			String departmentString="<input type='text'  name=\"model.oprDetailValueObject.responseDepart_name\" value=\"\" onchange=\"changeResponseDepart();\"readonly=\"true\" style=\"width:197px;\" /><a class='qy' name='img_responseDepart' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.responseDepart_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=1%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=responseDepart%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=responseDepart%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.responseDepart_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.responseDepart_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.responseDepart_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.responseDepart_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.responseDepart');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.responseDepart';node.name='model.oprDetailValueObject.responseDepart';document.forms[0].appendChild(node);node.value=rs[1];}document.all('model.oprDetailValueObject.responseDepart_oid').onchange();}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=responseDepart',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden'  value=\"\" name='model.oprDetailValueObject.responseDepart_oid' />";
			condition.setDataType((short) 2);// 数据类型
			condition.setComp(departmentString);
			conditionList.add(condition);
			break;
		case 16:// 协办单位
			condition = new ReportCondition();
			condition.setProperty("model.oprDetailValueObject.coorDepart_oid");
			condition.setLabel("");
			condition.setNullProperty(true);
			String coorDepartmentString="<input type='text'  name=\"model.oprDetailValueObject.coorDepart_name\" value=\"\" readonly=\"true\"  style=\"width:197px;\" /><a class='qy' name='img_coorDepart' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.coorDepart_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=1%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=coorDepart%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=coorDepart%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.coorDepart_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.coorDepart_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.coorDepart_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.coorDepart_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.coorDepart');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.coorDepart';node.name='model.oprDetailValueObject.coorDepart';document.forms[0].appendChild(node);node.value=rs[1];}document.all('model.oprDetailValueObject.coorDepart_oid').onchange();}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=coorDepart',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden' value=\"\"  name='model.oprDetailValueObject.coorDepart_oid' />";
			condition.setDataType((short) 2);// 数据类型
			condition.setComp(coorDepartmentString);
			conditionList.add(condition);
			break;
		case 17:// 延期
			condition = new ReportCondition();
			condition.setProperty("delay");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 5);// 数据类型
			conditionList.add(condition);
			break;
		case 18:// 计划启动时间
			condition = new ReportCondition();
			condition.setProperty("splanBeginDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 19:
			condition = new ReportCondition();
			condition.setProperty("eplanBeginDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 20:
			condition = new ReportCondition();
			condition.setProperty("splanEndDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 21:// 计划完成时间
			condition = new ReportCondition();
			condition.setProperty("eplanEndDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 22:
			condition = new ReportCondition();
			condition.setProperty("srealBeginDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 23:// 实际启动时间
			condition = new ReportCondition();
			condition.setProperty("erealBeginDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 24:
			condition = new ReportCondition();
			condition.setProperty("srealEndDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 25:// 实际完成时间
			condition = new ReportCondition();
			condition.setProperty("erealEndDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		}
		return conditionList;
	}

	/**
	 * Renders the conditions one after another without table cells, following the same data-type
	 * rules as parseConditionHTML with fixed widths near 200 pixels. For value-object selects the
	 * names gain a Query prefix, and company calls companyChange on change. Any exception is
	 * printed, and the partial HTML is returned.
	 */
	public String parseQuicklyHTML(List conditionList, int brInt)
			throws BfpException {
		StringBuffer buffer = new StringBuffer();
		try{
			if(conditionList != null && conditionList.size() > 0){
				for(int index = 0; index < conditionList.size(); index ++){
					Object obj = conditionList.get(index);
					ReportCondition condition = (ReportCondition)obj;
					String property = condition.getProperty();
					boolean visible = condition.isVisible();
					String comp = condition.getComp();//当comp不为空，则直接输出标签和comp
					Object defaultValue = condition.getDefalutValue();
					
					if(comp != null)
					{
						buffer.append(condition.getLabel()).append(comp);
						
					}
					else if(!visible){
						buffer.append("<input  type='hidden' name='").append(property).append("'").append(" value='");
						if(defaultValue != null && !"".equals(defaultValue)){
							buffer.append(defaultValue).append("' >");
						}else{
							buffer.append("' >");
						}
					}
					else{
						boolean readOnly = condition.isReadOnly();
						short dataType = condition.getDataType();
						String display = condition.getLabel();
						switch(dataType){
							case 1:
								buffer.append(display);
								buffer.append("<input onblur=\"this.value=this.value.replace(/[^0-9-]+/,'');\" style='width:197px' type='text'");
								buffer.append("onfocus=\"setImeMode('Integer');\"onkeypress=\"return checkString('Integer')\"");
								if(readOnly){
									buffer.append("  readonly ");
									buffer.append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
								}
								else{
									buffer.append("name='").append(property).append("'>");
								}
								break;
								
							case 2:
								buffer.append(display);
								buffer.append("<input style='width:197px' type='text'");
								if(readOnly){
									buffer.append("  readonly ");
									buffer.append(" style=\"color:gray\" ");
								}
							
								if(defaultValue != null && !"".equals(defaultValue))
									buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
								else
									buffer.append("name='").append(property).append("'>");
								break;
								
							case 3:
								buffer.append(display);
								
								if(readOnly){
									if(defaultValue != null && !"".equals(defaultValue)){
										buffer.append("<input type='hidden' name ='").append(property).append("' value='").append(defaultValue).append("'>");
									}
									else{
										buffer.append("<input type='hidden' name ='").append(property).append("' value='-1'>");
									}
									buffer.append("<select name ='Select_").append(property).append("' disabled style='width:200px;'>");
								}else{
									buffer.append("<select name ='").append(property).append("' style='width:200px;'>");
								}
								
								//根据code查找MEnum,填下拉框
								String enmuCode = condition.getEnumProperty();
								if(enmuCode != null && !"".equals(enmuCode)){
									try {
										Map enumVals = findEnumByCode(enmuCode);
										if(enumVals != null && enumVals.size() > 0 ){
											buffer.append("<option value='-1'>--</option>");
											Iterator<Map.Entry<Short, String>> iter = enumVals.entrySet().iterator();
											while(iter.hasNext()){
												Map.Entry<Short, String> entry = iter.next();
												if(defaultValue != null && !"".equals(defaultValue)){
													// The entry whose key text equals the trimmed
													// default gets the selected attribute.
													buffer.append(String.valueOf(entry.getKey()).equals(defaultValue.toString().trim())?"<option selected value='":"<option value='").append(entry.getKey()).append("'>").append(entry.getValue()).append("</option>");
												}
												else{
													buffer.append("<option value='").append(entry.getKey()).append("'>").append(entry.getValue()).append("</option>");
												}
											}
										}
									} 
									catch (BfpException e) 
									{
										e.printStackTrace();
									}
								}
								buffer.append("</select>");
								break;
								
							case 4:
								buffer.append(display);
								if(defaultValue!=null && !"".equals(defaultValue)){
									if(readOnly){
										buffer.append("<input type='radio' value=1 name='Radio_").append(property).append("' ").append("1".equals(defaultValue.toString().trim()) ? "checked" : "").append(" disabled>是") 
										.append("<input type='radio' value=0 name='Radio_").append(property).append("' ").append("0".equals(defaultValue.toString().trim()) ? "checked" : "").append(" disabled> 否");
										buffer.append("<input type='hidden' name='").append(property).append("' value='").append(defaultValue.toString()).append("'>");
									}else{
										buffer.append("<input type='radio' value=1 name='").append(property).append("' ").append("1".equals(defaultValue.toString().trim()) ? "checked" : "").append("> 是") 
										.append("<input type='radio' value=0 name='").append(property).append("' ").append("0".equals(defaultValue.toString().trim()) ? "checked" : "").append(">"); 
									}
									
								}else{
									buffer.append("<input type='radio' value=1 name='").append(property).append("' >是") 
									.append("<input type='radio' value=0 name='").append(property).append("' >否"); 
								}
									
									
								break;
								
							case 7:
								//控制对照表
								//1、查找query scheme  2、构造模型框  3、填默认值。
								buffer.append(display);
								
								
								RelativeVariable variable = condition.getRelativeVariable();
								String displayProperty = variable.getDisplayProperty();//查询、显示名称。
							
								String hiddenProperty = variable.getHiddenProperty();//查询值
								boolean combox = variable.isCombox();
								boolean tree = variable.isTree();
								String querySchema = variable.getQuerySchema();
								MQueryScheme mQueryScheme = findMquerySchemeByCode(querySchema);
								//增加横向获取  项目
								if(mQueryScheme.getCode().equals("ProjectPrompt") && this.getCompany()!=null){
									//项目查询  按company的oid过滤
									mQueryScheme.setValue("customWhere", new StringBuilder(" and ProjectVO.company.oid='").append(this.getCompany().getOid()).append("'").toString());
								}
								
								MClass mclass = mQueryScheme.getMClass();
								//下拉框形式
								if(combox && !tree){
									// Read-only with a default: the value goes into hidden input
									// Query<property>, and a disabled Select_Query select shows
									// the list.
									if(defaultValue != null&&readOnly)
									{
										if(defaultValue instanceof org.evlaren.core.vo.IBfpValueObject)
										{
											buffer.append("<input type='hidden' name='Query").append(property).append("' value='").append(((IBfpValueObject)defaultValue).getOid()).append("'>");
										}else
										{
											buffer.append("<input type='hidden' name='Query").append(property).append("' value='").append(defaultValue.toString()).append("'>");
										}
										buffer.append("<select style='width:200px' name='Select_Query").append(property).append("' disabled>");
									}else if(defaultValue == null&&readOnly)
									{
										if(property.equals("company")){
										
											buffer.append("<select style='width:200px' name='Select_Query").append(property).append("' id='Select_Querycompany'  onchange='companyChange();'>");
										}else if(property.equals("project")){
											
											buffer.append("<select style='width:200px' name='Select_Query").append(property).append("' id='Select_Queryproject'  >");
										}
										else{
										buffer.append("<select style='width:200px' name='Select_Query").append(property).append("' disabled>");
										}
									}else
									{
										if(property.equals("company")){
										
											buffer.append("<select style='width:200px' name='Query").append(property).append("'  id='Select_Querycompany' onchange='companyChange();'>");
										}else if(property.equals("project")){
											buffer.append("<select style='width:200px' name='Select_Query").append(property).append("' id='Select_Queryproject' >");
										}
										else{
										buffer.append("<select style='width:200px' name='Query").append(property).append("'>");
										}
									}
									
									buffer.append("<option  value='-1'>--</option>");
									
									// As in parseConditionHTML, the shared queryMain gets this
									// scheme before its data is read.
									getQueryMain().setCurrentScheme(mQueryScheme);
									List dataList = getQueryMain().getQueryDataList(false, true);
									
									if(dataList != null && dataList.size() > 0){
										for(Object o : dataList){
											if(o instanceof IBfpValueObject){
												IBfpValueObject valueObject = (IBfpValueObject) o;		
												
											
												if(defaultValue!=null&&defaultValue instanceof org.evlaren.core.vo.IBfpValueObject&&((IBfpValueObject)defaultValue).getOid().trim().equals(valueObject.getOid()))
												{
													buffer.append("<option selected value='").append(valueObject.getOid()).append("'>").append(BeanUtils.getProperty(valueObject, displayProperty)).append("</option>");
													
												} 
												if(defaultValue != null && defaultValue.toString().trim().equals(valueObject.getOid())){
													buffer.append("<option selected value='").append(valueObject.getOid()).append("'>").append(BeanUtils.getProperty(valueObject, displayProperty)).append("</option>");
													
												}else if(defaultValue != null&&defaultValue instanceof org.evlaren.core.vo.IBfpValueObject&&((IBfpValueObject)defaultValue).getOid().equals(valueObject.getOid().trim())){
													
													buffer.append("<option selected value='").append(valueObject.getOid()).append("'>").append(BeanUtils.getProperty(valueObject, displayProperty)).append("</option>");
													
												}
												else{
													buffer.append("<option value='").append(valueObject.getOid()).append("'>").append(BeanUtils.getProperty(valueObject, displayProperty)).append("</option>");
													
												}
											}
											else if(o instanceof MNameElement){
												MNameElement element = (MNameElement) o;		
												if(defaultValue != null && defaultValue.toString().trim().equals(element.getOid())){
													buffer.append("<option selected value='").append(element.getOid()).append("'>").append(BeanUtils.getProperty(element, displayProperty)).append("</option>");
													
												}else if(defaultValue != null&&defaultValue instanceof org.evlaren.core.vo.IBfpValueObject&&((IBfpValueObject)defaultValue).getOid().equals(element.getOid().trim())){
													buffer.append("<option selected value='").append(element.getOid()).append("'>").append(BeanUtils.getProperty(element, displayProperty)).append("</option>");
													
												}
												else{     
													buffer.append("<option value='").append(element.getOid()).append("'>").append(BeanUtils.getProperty(element, displayProperty)).append("</option>");
													
												}
											}
										}
									}
									break;
								}
								
								buffer.append("<input type='hidden' name='").append(property).append("' value=''>")		 
									  .append("<input  type='text' style='width:200px' name='display").append(property).append("' value='");
								
								//辅助，默认值。
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(defaultValue.toString());
								}
								buffer.append("'").append(" onfocus='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}' ")
								   .append(" onblur='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}' ");
							
								if(!tree){
									// The activitycode parameter is URL-encoded for the dialog
									// URL. A missing parameter becomes the text null through
									// String.valueOf.
									String activitycode=java.net.URLEncoder.encode(String.valueOf(this.getParameter("activitycode")), "UTF-8");
									StringBuffer jsChange = new StringBuffer();
									jsChange.append("onchange=\"if(event.srcElement.value!=''||event.srcElement.hiddenValue!='')")		
											.append("{var rs = window.showModalDialog('mainFrame.action?url=prompt.action?operation=findByProperty%26activitycode=")
											.append(activitycode)
											.append("%26MClassCode=")
											.append(mclass.getCode())
											.append("%26property=").append(hiddenProperty + "," + displayProperty)
											.append("%26value='+encodeURIComponent(encodeURIComponent(event.srcElement.value))").append(")")
											.append(";event.srcElement.value=rs==null?'':rs[1]==null?'':rs[1];")
											.append(" event.srcElement.hiddenValue=rs==null?'':rs[2]==null?'':rs[2];")
											.append("if(event.srcElement.parentElement.children(1)!=null){")
											.append("event.srcElement.parentElement.children(1).value=rs==null?'':rs[0]==null?'':rs[0];")
											.append("}}\" ");
									buffer.append(jsChange);
								}
								
								buffer.append(" onkeydown=\"if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}}\"");
								if(readOnly )
									buffer.append("disabled");
								buffer.append(">").append("<img src='images/lookup.gif' style='cursor:hand'");
								if(readOnly)
									buffer.append("%26disabled%26");
								if(tree)
									buffer.append("onclick='var rs =invoker(\"treePrompt\",\"initial\",null,null,\"%26property=");		
								else
									buffer.append("onclick='var rs =invoker(\"prompt\",\"initial\",null,null,\"%26property=").append(hiddenProperty).append(",");
								buffer.append(displayProperty).append("%26MClassCode=").append(mclass.getCode()).
								append("%26schemeCode=").append(querySchema).append("\");")
								.append("if(rs!=null){document.all(\"display").append(property)
								.append("\").value=rs[2]==null?\"\":rs[2];")
								.append("document.all(\"").append(property).append("\").value=rs[0]==null?\"\":rs[0];")
								.append("document.all(\"display").append(property).append("\").hiddenValue=rs[1]==null?\"\":rs[1];")
								.append("}'").append(">");
								
								
								 
								break;
								
							case 5:
								buffer.append(display);
								buffer.append("<input onblur=\"this.value=this.value.replace(/[^0-9-]+/,'');\"  style='width:197px;' type='text'");
								buffer.append("onfocus=\"setImeMode('Float');\"onkeypress=\"return checkString('Float')\"");
								
								
								
								if(readOnly){
									buffer.append("  readonly ");
									buffer.append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue)){		
									buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
								}
								else
									buffer.append("name='").append(property).append("'>");
								break;
								
							case 6: 
								buffer.append(display);
								buffer.append("<input class=\"Wdate\" name=\"").append(property).append("\"  type=\"text\"  style=\"width:200px;\"  ");
								if(readOnly){
									buffer.append("  readonly ");
									buffer.append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue))
									buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
								else
									buffer.append("name='").append(property).append("'>");
								buffer.append("<script>DateTimePicker.create('")
								.append(property)
								.append("');</script>");
								break;
								
							default:
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
        }
		return buffer.toString();
	}
	
	
	/**
	 * Asks the control service for the enum with this code. Both HTML builders iterate the
	 * returned map as Short keys with String labels.
	 */
	private Map findEnumByCode(String enumCode) throws BfpException
	{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);
		Map map = (Map)InvokeCtrlService("findEnumByCode", paramList);
		return map;
	}
	

	/**
	 * Loads a query scheme by code through the mQuerySchemeDomain bean, for the current login
	 * number.
	 */
	private MQueryScheme findMquerySchemeByCode(String code) throws BfpException {
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil
				._singleton().getBean("mQuerySchemeDomain");
		 MQueryScheme queryScheme = (MQueryScheme) (Object) mQuerySchemeDomain.findAllByCode(getLoginNo(), code);
		return queryScheme;
	}
	
	
	//获取页面初始化数据转换成树结构json字符串函数
	public void initNewTreeList() throws BfpException {
		// Writes the task list as JSON for the page. A missing planList triggers queryTask first.
		// A non-empty list is sorted and emitted either flat or nested by struid; an empty one
		// gives "[]". The text passes through StringUtils.string2Json and is written to the
		// response as GBK HTML, which is why this action's result is "none".
		this.setUiEvent(true);
		List<ProjectPlanTaskBookVO> newList = (List<ProjectPlanTaskBookVO>)this.getBfpActivityContext().get("planList");
		if(newList==null)
		{
			queryTask();
		}
		//再取一次，在queryTask执行中可能为newList赋值
		newList = (List<ProjectPlanTaskBookVO>)this.getBfpActivityContext().get("planList");
		//对传入的任务树数据进行json格式转换
		try {
			String rs = "[]";
			StringBuffer sb = new StringBuffer();
			if(newList!=null&&!newList.isEmpty()&&newList.size()>0)
			{
				//排序
				newList = sortTreeDatas(newList);
				// flag seeds the recursion with the master flag of the first sorted task.
				boolean flag=newList.get(0).isMaster();
				int executeType_TaskExecueQueryValue =  (int)(this.getBfpActivityContext().get("executeType_TaskExecuteQueryValue") == null?0:this.getBfpActivityContext().get("executeType_TaskExecuteQueryValue"));
				String projectOid = this.getBfpActivityContext().get("projectOid") == null?"":this.getBfpActivityContext().get("projectOid").toString();
				// The flat form is used when an execution type is selected or no single project is
				// chosen. Each object gets an empty children array, and setLength cuts the
				// trailing comma.
				if(executeType_TaskExecueQueryValue != 0 || projectOid == null || "".equals(projectOid)||"-1".equals(projectOid)||"null".equals(projectOid)){
					//直接查询到的数据是固定结构 如果查询条件为全部则去掉层级关系
					sb.append("[");
					for(ProjectPlanTaskBookVO ptlv : newList)
					{
						flag=ptlv.isMaster();
						sb.append("{");
						PlanWarnSetVO planWarnSet = null;
						sb.append(this.parseJasonDataText(ptlv, ptlv.getStruid(), planWarnSet));
		    			sb.append("[]");
		    			sb.append("},");
		    		}
		    		sb.setLength(sb.length() - 1);
		    		sb.append("]");
				}else{
					//获取指定项目层结构
		    		this.getJasonText(sb,new ArrayList<ProjectPlanTaskBookVO>(newList),"","",flag,"");
				}
	    		rs=sb.toString();
			}
			HttpServletResponse rep = getResponse();
			// Any exception, including a failure while writing, is printed, and the response may
			// stay empty.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(StringUtils.string2Json(rs));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	
	//递归获取任务树json字符串函数
	private void getJasonText(StringBuffer sb,Collection<ProjectPlanTaskBookVO> planline,
			String struId,String code,boolean flag,String projectOid) throws BfpException 
	{
		//根据传入的父节点struId找到下一层子节点集合
		List<ProjectPlanTaskBookVO> list=this.findLineNextLayer(planline,struId,flag,projectOid);
		//排序
		list = this.sortTreeDatas(list);
		// Emits the children of struId as a JSON array and recurses into each child with its own
		// struid and project oid, so the result nests to any depth. Each emitted task is removed
		// from planline, so it is printed once. Example: tasks 0001, 00010001 and 0002 give
		// [{0001,children:[{00010001,children:[]}]},{0002,children:[]}]. Having no children
		// produces [].
		if(list != null&&list.size()>0)
		{
			sb.append("[");
			for(ProjectPlanTaskBookVO ptlv : list)
			{
				String projectStr = ptlv.getProject()== null?"":ptlv.getProject().getOid();
				flag=ptlv.isMaster();
				sb.append("{");
				PlanWarnSetVO planWarnSet = null;
				sb.append(this.parseJasonDataText(ptlv,struId,planWarnSet));
				// Removing from planline does not disturb this loop, which walks the separate list
				// returned by findLineNextLayer.
				planline.remove(ptlv);
				this.getJasonText(sb,planline,ptlv.getStruid(),ptlv.getCode(),flag,projectStr);
    			sb.append("},");
    		}
    		// Cuts the trailing comma after the last object.
    		sb.setLength(sb.length() - 1);
    		sb.append("]");
		}
		else
		{
			sb.append("[]");
		}
	}
	/**
	 * Returns the direct children of struid: tasks whose struid is exactly four characters longer
	 * and starts with struid, skipping those with oprStatus 3. At the root (empty struid), every
	 * four-character task is taken. Below the root, a child must belong to projectOid. The master
	 * flag does not exclude anything. Example: for struid 0001, 00010002 is a child and
	 * 000100020003 is not. A null collection gives an empty list.
	 */
	protected List findLineNextLayer(Collection projectPlanLine, String struid,
			boolean flag, String projectOid) {
		List list = new ArrayList();
		ProjectPlanTaskBookVO projectPlan = null;
		if (projectPlanLine == null) {
			return list;
		}
		Iterator it = projectPlanLine.iterator();
		while (it.hasNext()) {
			projectPlan = (ProjectPlanTaskBookVO) it.next();
			if ((projectPlan.getStruid().length() - 4) == struid.length()) {
				if (projectPlan.getStruid().substring(0, struid.length())
						.equals(struid)) {
					if (projectPlan.getOprStatus() != 3) {
						String projectStr = projectPlan.getProject() == null ? ""
								: projectPlan.getProject().getOid();
						if (struid.length() == 0) {
							list.add(projectPlan);
							continue;
						}
						if (!projectStr.equals(projectOid)) {
							continue;
						}
						if (flag == projectPlan.isMaster()) {
							list.add(projectPlan);
							continue;
						} else {
							list.add(projectPlan);
						}
					}
				}
			}

		}
		return list;
	}

	/**
	 * 备忘录：对节点进行排序项目、人员、四色预警
	 */
	protected List sortTreeDatas(List treeDatas) {
		// Sorts the list in place and returns the same list; a null list is returned unchanged.
		if (treeDatas == null) {
			return treeDatas;
		}

		// Each task becomes a key of fixed-width fields: status rank (10), project code (100),
		// special-type code (100), task code (100) and user mark (10). The keys are compared as
		// strings, so an earlier field decides before a later one.
		Collections.sort(treeDatas, new Comparator() {

			public int compare(Object o1, Object o2) {
				ProjectPlanTaskBookVO line1 = (ProjectPlanTaskBookVO) o1;
				ProjectPlanTaskBookVO line2 = (ProjectPlanTaskBookVO) o2;
				if (line1 != null && line2 != null) {
					String sortStatus1 = "0";
					String sortStatus2 = "0";

					sortStatus1 = (String) getColorStatus(line1, null).get(
							"planStatus");

					// Status ranks are: delayed 1, running 2, not started 3, finished 4. A task
					// with a control level of 0 or below has an empty status, which pads to spaces
					// and sorts ahead of every ranked task. Example: a delayed task of project P9
					// sorts before a running task of project P1.
					if ("未开始".equals(sortStatus1)) {
						sortStatus1 = "3";
					} else if ("执行中".equals(sortStatus1)) {
						sortStatus1 = "2";
					} else if ("延期".equals(sortStatus1)) {
						sortStatus1 = "1";
					} else if ("已完成".equals(sortStatus1)) {
						sortStatus1 = "4";
					}

					sortStatus2 = (String) getColorStatus(line2, null).get(
							"planStatus");

					if ("未开始".equals(sortStatus2)) {
						sortStatus2 = "3";
					} else if ("执行中".equals(sortStatus2)) {
						sortStatus2 = "2";
					} else if ("延期".equals(sortStatus2)) {
						sortStatus2 = "1";
					} else if ("已完成".equals(sortStatus2)) {
						sortStatus2 = "4";
					}

					sortStatus1 = String.format("%-10s", sortStatus1);
					sortStatus2 = String.format("%-10s", sortStatus2);
					// A task without a project uses Z as its project code, so it sorts after
					// projects whose codes start with an earlier character.
					String projectcode1 = line1.getProject() == null ? "Z"
							: ((ProjectVO) line1.getProject()).getCode();
					String projectcode2 = line2.getProject() == null ? "Z"
							: ((ProjectVO) line2.getProject()).getCode();
					projectcode1 = String.format("%-100s", projectcode1);
					projectcode2 = String.format("%-100s", projectcode2);
					String typecode1 = line1.getSpecialType() == null ? ""
							: line1.getSpecialType().getCode();
					String typecode2 = line2.getSpecialType() == null ? ""
							: line2.getSpecialType().getCode();
					typecode1 = String.format("%-100s", typecode1);
					typecode2 = String.format("%-100s", typecode2);
					String code1 = String.format("%-100s", line1.getCode());
					String code2 = String.format("%-100s", line2.getCode());

					// The mark is 0 when the current staff member is among the duty or check
					// persons, and 1 otherwise. It only breaks ties between tasks with equal
					// status, project, type and code.
					String user1 = (line1.getDutyPerson() != null && line1
							.getDutyPerson().contains(getUser().getStaff()))
							|| (line1.getCheckPerson() != null && line1
									.getCheckPerson().contains(getUser().getStaff())) ? "0"
							: "1";
					String user2 = (line2.getDutyPerson() != null && line2
							.getDutyPerson().contains(getUser().getStaff()))
							|| (line2.getCheckPerson() != null && line2
									.getCheckPerson().contains(getUser().getStaff())) ? "0"
							: "1";
					user1 = String.format("%-10s", user1);
					user2 = String.format("%-10s", user2);

					return (sortStatus1 + projectcode1 + typecode1 + code1 + user1)
							.compareTo(sortStatus2 + projectcode2 + typecode2
									+ code2 + user2);
				} else {
					return 0;
				}
			}
		});

		return treeDatas;
	}

	/**
	 * Derives a display colour and a status text from the current time; a control level of 0 or
	 * below leaves both empty. For levels 1 to 4, the setting stored by queryTask replaces the
	 * argument. For higher levels the argument is used, and when no setting is available the fixed
	 * fallback colours apply.
	 */
	public Map getColorStatus(ProjectPlanTaskBookVO ptlv, PlanWarnSetVO planWarnSet) {
		String color = "";
		String planStatus = "";
		Map result = new HashMap();
		short ControlLevel = ptlv.getControlLevel();
		if (ControlLevel > 0) {
			if (ControlLevel == 1) {
				planWarnSet = getBfpActivityContext().get("planWarnSet_first") == null ? null
						: (PlanWarnSetVO) getBfpActivityContext().get(
								"planWarnSet_first");
			} else if (ControlLevel == 2) {
				planWarnSet = getBfpActivityContext().get("planWarnSet_second") == null ? null
						: (PlanWarnSetVO) getBfpActivityContext().get(
								"planWarnSet_second");
			} else if (ControlLevel == 3) {
				planWarnSet = getBfpActivityContext().get("planWarnSet_third") == null ? null
						: (PlanWarnSetVO) getBfpActivityContext().get(
								"planWarnSet_third");
			} else if (ControlLevel == 4) {
				planWarnSet = getBfpActivityContext().get("planWarnSet_fourth") == null ? null
						: (PlanWarnSetVO) getBfpActivityContext().get(
								"planWarnSet_fourth");
			}
			if (planWarnSet != null) {
				long newDateL = new Date(System.currentTimeMillis())
						.getTime();
				long planBeginDatel = ptlv.getPlanBeginDate() == null ? 0
						: ptlv.getPlanBeginDate().getTime();
				long planEndDatel = ptlv.getPlanEndDate() == null ? 0
						: ptlv.getPlanEndDate().getTime();

				// The rules run in order, and later ones override earlier ones. A real end date
				// always wins as finished; otherwise a planned end before now means delayed, and
				// otherwise the task is running or not started. Missing planned dates count as 0.
				// Example: no real end and a planned end yesterday gives 延期, with the setting's
				// delay colour.
				if (!ptlv.isFeedbackRows() && (planBeginDatel > newDateL)) {
					color = planWarnSet.getNoPerformColor();
					planStatus = "未开始";
				}
				if (ptlv.getRealEndDate() == null
						&& ((!ptlv.isFeedbackRows() && (planBeginDatel <= newDateL && planEndDatel >= newDateL)) || (ptlv
								.isFeedbackRows() && planEndDatel >= newDateL))) {
					color = planWarnSet.getNormalColor();
					planStatus = "执行中";
				}
				if (ptlv.getRealEndDate() == null && planEndDatel < newDateL) {
					color = planWarnSet.getDelayColor();
					planStatus = "延期";
				}
				if (ptlv.getRealEndDate() != null) {
					color = planWarnSet.getCompleteColor();
					planStatus = "已完成";
				}
			} else {
				long newDateL = new Date(System.currentTimeMillis())
						.getTime();
				long planBeginDatel = ptlv.getPlanBeginDate() == null ? 0
						: ptlv.getPlanBeginDate().getTime();
				long planEndDatel = ptlv.getPlanEndDate() == null ? 0
						: ptlv.getPlanEndDate().getTime();
				if (!ptlv.isFeedbackRows() && (planBeginDatel > newDateL)) {
					color = "#666666";
					planStatus = "未开始";
				}
				if (ptlv.getRealEndDate() == null
						&& ((!ptlv.isFeedbackRows() && (planBeginDatel <= newDateL && planEndDatel >= newDateL)) || (ptlv
								.isFeedbackRows() && planEndDatel >= newDateL))) {
					color = "black";
					planStatus = "执行中";
				}
				if (ptlv.getRealEndDate() == null && planEndDatel < newDateL) {
					color = "#cc0000";
					planStatus = "延期";
				}
				if (ptlv.getRealEndDate() != null) {
					color = "#00ff00";
					planStatus = "已完成";
				}
			}
		}
		result.put("color", color);
		// These status texts must stay identical to the ones sortTreeDatas ranks; otherwise every
		// task loses its rank.
		result.put("planStatus", planStatus);
		return result;

	}

	private String parseJasonDataText(ProjectPlanTaskBookVO ptlv, String struId,
			PlanWarnSetVO planWarnSet) throws BfpException {
		// Builds one task as the inner text of a JavaScript object literal with single-quoted
		// values. It ends with children: so the caller appends the child array and the closing
		// brace.
		boolean useWeight = false;
		PlanManageSystemSetVO planManageSystemSet = (PlanManageSystemSetVO) getBfpActivityContext()
				.get("planManageSystemSet");
		// Weight is included only when the plan management setting in the context enables it;
		// without that setting, it is left out.
		if (planManageSystemSet != null) {
			useWeight = planManageSystemSet.isUseWeight();
		}
		short warnControlLevel = planWarnSet == null ? Short.valueOf("-1")
				: planWarnSet.getControlLevel();

		StringBuilder dataStr = new StringBuilder();
		// OID and children are unquoted keys while the rest are quoted; both forms are valid in an
		// object literal.
		dataStr.append("OID:'" + escapeJsText(ptlv.getOid()) + "',");
		dataStr.append("'isLeaf':'" + ptlv.isLeaf() + "',");
		dataStr.append("'planType':'" + ptlv.isMaster() + "',");
		dataStr.append("'backFeed':'" + ptlv.isBackFeed() + "',");
		dataStr.append("'struid':'" + escapeJsText(ptlv.getStruid()) + "',");
		// feedbackStatusValue always carries the raw number, while feedbackStatus below carries
		// text only for feedback tasks.
		dataStr.append("'feedbackStatusValue':'" + ptlv.getFeedbackStatus()
				+ "',");
		dataStr.append("'project':'"
				+ (ptlv.getProject() == null ? "" : escapeJsText(((ProjectVO) ptlv
						.getProject()).getName())) + "',");
		dataStr.append("'specialType':'"
				+ (ptlv.getSpecialType() == null ? "" : escapeJsText(ptlv.getSpecialType()
						.getName())) + "',");
		// The code is prefixed with M for master tasks and S otherwise, the same form used by the
		// grid and the export.
		dataStr.append("'code':'" + escapeJsText((ptlv.isMaster() ? "M" : "S")
				+ ptlv.getCode()) + "',");
		dataStr.append("'name':'" + escapeJsText(ptlv.getName()) + "',");
		dataStr.append("'stage':'");
		dataStr.append("',");
		dataStr.append("'fiveClass':'");

		dataStr.append("',");

		dataStr.append("'keyNodes':'");

		dataStr.append("',");
		// 预警颜色
		dataStr.append("'warnColor':'");
		String color = "";
		String planStatus = "";
		// The colour and status come from getColorStatus. Callers pass a null setting, so levels
		// above 4 get the fallback colours.
		Map result = getColorStatus(ptlv, planWarnSet);
		color = (String) result.get("color");
		planStatus = (String) result.get("planStatus");

		dataStr.append(escapeJsText(color));
		dataStr.append("',");
		// 状态
		dataStr.append("'planStatus':'" + planStatus + "',");
		// 特殊等级
		dataStr.append("'specialClass':'");
		dataStr.append(SpecialClassCon.getName(ptlv.getSpecialClass()));
		dataStr.append("',");
		// 控制等级
		dataStr.append("'controlLevel':'");
		dataStr.append(ControlLevelCon.getName(ptlv.getControlLevel()));
		dataStr.append("',");

		dataStr.append("'attentionType':'',");
		// 时间类型
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String bDateStr = "";
		String eDateStr = "";
		String rbDateStr = "";
		String reDateStr = "";
		String eEDateStr = "";

		if (ptlv.getPlanBeginDate() != null) {
			bDateStr = sdf.format(ptlv.getPlanBeginDate());
		}
		dataStr.append("'planBeginDate':'" + bDateStr + "',");
		if (ptlv.getPlanEndDate() != null) {
			eDateStr = sdf.format(ptlv.getPlanEndDate());
		}
		dataStr.append("'planEndDate':'" + eDateStr + "',");
		dataStr.append("'duration':'" + ptlv.getDuration() + "',");

		if (ptlv.getExpecteEndDate() != null) {
			eEDateStr = sdf.format(ptlv.getExpecteEndDate());
		}
		dataStr.append("'expecteEndDate':'" + eEDateStr + "',");
		if (ptlv.getRealBeginDate() != null) {
			rbDateStr = sdf.format(ptlv.getRealBeginDate());
		}
		dataStr.append("'realBeginDate':'" + rbDateStr + "',");
		if (ptlv.getRealEndDate() != null) {
			reDateStr = sdf.format(ptlv.getRealEndDate());
		}
		dataStr.append("'realEndDate':'" + reDateStr + "',");

		long between_days = ptlv.getDelay();
		dataStr.append("'delay':'" + between_days + "',");
		dataStr.append("'progress':'"
				+ (ptlv.getProgress() == null ? 0 : ptlv.getProgress().intValue())
				+ "',");

		// Names are escaped one by one and joined with a trailing space after each.
		String checkPersonNames = "";
		Collection<StaffVO> checkPersonCollection = ptlv.getCheckPerson();
		if (checkPersonCollection != null && checkPersonCollection.size() > 0) {
			for (StaffVO checkPerson : checkPersonCollection) {
				checkPersonNames += escapeJsText(checkPerson.getName()) + " ";
			}
		}
		dataStr.append("'checkPerson':'" + checkPersonNames + "',");

		String dutyPersonNames = "";
		Collection<StaffVO> dutyPersonCollection = ptlv.getDutyPerson();
		if (dutyPersonCollection != null && dutyPersonCollection.size() > 0) {
			for (StaffVO dutyPerson : dutyPersonCollection) {
				dutyPersonNames += escapeJsText(dutyPerson.getName()) + " ";
			}
		}
		dataStr.append("'dutyPerson':'" + dutyPersonNames + "',");
		dataStr.append("'responseDepart':'"
				+ (ptlv.getResponseDepart() == null ? "" : escapeJsText(ptlv
						.getResponseDepart().getName())) + "',");
		// 资源协调部门
		dataStr.append("'coorDepart':'");
		Collection<DepartmentVO> dvoCon = ptlv.getCoorDepart();
		if (dvoCon != null && dvoCon.size() > 0) {
			for (DepartmentVO dvo : dvoCon) {
				dataStr.append(escapeJsText(dvo.getName()) + " ");
			}
		}
		dataStr.append("',");
		dataStr.append("'beforeTask':'");

		dataStr.append("',");
		// 反馈信息-反馈设定

		if (ptlv.isBackFeed()) {
			dataStr.append("'feedbackStatus':'"
					+ feedbackStatusCon.getName(ptlv.getFeedbackStatus()) + "',");
		} else {
			dataStr.append("'feedbackStatus':'',");
		}

		// 最终备注
		dataStr.append("'finnallyRemark':'"
				+ (ptlv.getFinallyRemark() == null ? "" : escapeJsText(ptlv
						.getFinallyRemark())) + "',");

		// 复制分配人员
		dataStr.append("'assignedPerson':'',");
		// 反馈填报-是否反馈
		dataStr.append("'backFeedstr':'");
		if (ptlv.isBackFeed()) {
			dataStr.append("是',");
		} else {
			dataStr.append("否',");
		}
		// 关联要料单
		dataStr.append("'refenceNote':'',");
		dataStr.append("'taskSingleOid':'"
				+ (ptlv.getTaskSingleOid() == null ? "" : escapeJsText(ptlv
						.getTaskSingleOid())) + "',");
		dataStr.append("'classCode':'"
				+ (ptlv.getClassCode() == null ? "" : escapeJsText(ptlv.getClassCode()))
				+ "',");
		dataStr.append("'standard':'"
				+ (ptlv.getStandard() == null ? "" : escapeJsText(ptlv.getStandard()))
				+ "',");

		dataStr.append("'delayDay':'',");
		// 权重
		if (useWeight) {
			dataStr.append("'weight':'" + ptlv.getWeight() + "',");
		}
		// scheduleStatus shows the stored progress status, whereas planStatus above is recomputed
		// from the current time.
		dataStr.append("'scheduleStatus':'"
				+ progressStatusCon.getName(ptlv.getProgressStatus()) + "',");
		dataStr.append("'finallyPercent':'"
				+ (ptlv.getFinallyPercent() == null ? BigDecimal.ZERO : ptlv
						.getFinallyPercent()) + "',");
		dataStr.append("'remark':'"
				+ (ptlv.getRemark() == null ? "" : escapeJsText(ptlv.getRemark())) + "',");
		dataStr.append("children:");

		// Line breaks are stripped because escapeJsText leaves them, and a raw newline would end a
		// single-quoted string.
		return dataStr.toString().replaceAll("[\n\r]", "");
	}

	private static String escapeJsText(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '\\':
				sb.append("\\\\");
				break;
			case '\'':
				sb.append("\\'");
				break;
			case '"':
				sb.append("\\\"");
				break;
			case '<':
				sb.append("\\u003C");
				break;
			case '>':
				sb.append("\\u003E");
				break;
			case '\u2028':
				sb.append("\\u2028");
				break;
			case '\u2029':
				sb.append("\\u2029");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Merges several exceptions into one BizException. Messages are joined with the two characters
	 * \n, double quotes are turned into single quotes, and the last separator is cut off. Remarks
	 * are joined the same way but keep the trailing separator. Example: messages A and B give
	 * A\nB. A null or empty collection gives null.
	 */
	protected BfpException getBfpException(Collection bfpExceptions)
			throws BfpException {
		if (bfpExceptions == null || bfpExceptions.isEmpty()) {
			return null;
		}
		String message = "";
		BfpException bfpException = null;
		String remark = "";
		for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
			bfpException = (BfpException) it.next();
			message += bfpException.getMessage().replaceAll("\"", "'") + "\\n";
			remark += bfpException.getRemark() + "\\n";
		}
		BizException bizException = new BizException(message.substring(0,
				message.length() - 2));
		bizException.setRemark(remark);
		return bizException;
	}

	public void getProjectObject() throws BfpException {
		// Returns, as returnValue, the company's projects in the form oid@name^ per project, for
		// example p1@Alpha^p2@Beta^. A null service result gives an empty text.
		setUiEvent(true);
		String companyOid = this.getParameter("companyOid");// 公司唯一标识
		StringBuffer buffer = new StringBuffer();
		List inParams = new ArrayList();
		inParams.add(new ServiceParam(companyOid, String.class));
		List projectList = (List) InvokeCtrlService("findProjectByCompanyOid",
				inParams);
		if (projectList != null) {
			ProjectVO project = null;
			for (Iterator iterator = projectList.iterator(); iterator.hasNext();) {
				project = (ProjectVO) iterator.next();
				// Only projects flagged as plan projects are listed.
				if (project.isPlan()) {
					String oidAndName = project.getOid() + "@"
							+ project.getName();
					buffer.append(oidAndName).append("^");
				}
			}
		}
		addInitData("returnValue", buffer);
	}
	
	/**
	 * 导出为Excel
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public void exportToExcel() throws BfpException
	{
		// Writes the filtered tasks to an Excel file and returns its file name as exportFilePath.
		// exportData holds the sheet title first, then the header array, then one cell list per
		// task, and is passed in that order to TransferDataUtils. Only IOException is caught and
		// wrapped.
		try {
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");			
			String realPath=ServletActionContext.getServletContext().getRealPath("/");
			// The export writes to a file name that carries the login number under the configured
			// transfer directory, so concurrent exports of different users do not overwrite each other.
			File excelFile=new File(realPath+templateFilePath+File.separator+"projectLine_"+getLoginNo()+"_data.xls");
			// An existing file of the same name is reused.
			if(!excelFile.exists()){
				excelFile.createNewFile();
			}
			List exportData=new ArrayList();
			exportData.add("项目计划");			
			StringBuilder titles=new StringBuilder();
			//项目
			int project=getBfpActivityContext().get("project")==null?0:(Integer)getBfpActivityContext().get("project");
			if(project==0)titles.append(",项目");
			//计划分类
			int specialType=getBfpActivityContext().get("specialType")==null?0:(Integer)getBfpActivityContext().get("specialType");
			if(specialType==0)titles.append(",计划分类");
			//任务编码
			int code=getBfpActivityContext().get("code")==null?0:(Integer)getBfpActivityContext().get("code");
			if(code==0)titles.append(",任务编码");
			//任务名称
			int name=getBfpActivityContext().get("name")==null?0:(Integer)getBfpActivityContext().get("name");
			if(name==0)titles.append(",任务名称");
			//工作标准
			int standard=getBfpActivityContext().get("standard")==null?0:(Integer)getBfpActivityContext().get("standard");
			if(standard==0)titles.append(",工作标准");
			//阶段
			int stage=getBfpActivityContext().get("stage")==null?0:(Integer)getBfpActivityContext().get("stage");
			if(stage==0)titles.append(",阶段");
			//五证类别
			int fiveClass=getBfpActivityContext().get("fiveClass")==null?0:(Integer)getBfpActivityContext().get("fiveClass");
			if(fiveClass==0)titles.append(",五证类别");
			//任务分类
			int specialClass=getBfpActivityContext().get("specialClass")==null?0:(Integer)getBfpActivityContext().get("specialClass");
			if(specialClass==0)titles.append(",任务分类");
			//管控级别
			int controlLevel=getBfpActivityContext().get("controlLevel")==null?0:(Integer)getBfpActivityContext().get("controlLevel");
			if(controlLevel==0)titles.append(",管控级别");
			//关注类别
			int attentionType=getBfpActivityContext().get("attentionType")==null?0:(Integer)getBfpActivityContext().get("attentionType");
			if(attentionType==0)titles.append(",关注类别");
			//计划开始日期
			int planBeginDate=getBfpActivityContext().get("planBeginDate")==null?0:(Integer)getBfpActivityContext().get("planBeginDate");
			if(planBeginDate==0)titles.append(",计划开始日期");
			//计划结束日期
			int planEndDate=getBfpActivityContext().get("planEndDate")==null?0:(Integer)getBfpActivityContext().get("planEndDate");
			if(planEndDate==0)titles.append(",计划结束日期");
			//工期(天)
			int duration=getBfpActivityContext().get("duration")==null?0:(Integer)getBfpActivityContext().get("duration");
			if(duration==0)titles.append(",工期(天)");
			//实际开始日期
			int realBeginDate=getBfpActivityContext().get("realBeginDate")==null?0:(Integer)getBfpActivityContext().get("realBeginDate");
			if(realBeginDate==0)titles.append(",实际开始日期");
			//实际结束日期
			int realEndDate=getBfpActivityContext().get("realEndDate")==null?0:(Integer)getBfpActivityContext().get("realEndDate");
			if(realEndDate==0)titles.append(",实际结束日期");
			//预计结束时间
			int expecteEndDate=getBfpActivityContext().get("expecteEndDate")==null?0:(Integer)getBfpActivityContext().get("expecteEndDate");
			if(expecteEndDate==0)titles.append(",预计结束时间");
			//延期(天)
			int delay=getBfpActivityContext().get("delay")==null?0:(Integer)getBfpActivityContext().get("delay");
			if(delay==0)titles.append(",延期(天)");
			//进度
			int progress=getBfpActivityContext().get("progress")==null?0:(Integer)getBfpActivityContext().get("progress");
			if(progress==0)titles.append(",进度");
			//检查人
			int checkPerson=getBfpActivityContext().get("checkPerson")==null?0:(Integer)getBfpActivityContext().get("checkPerson");
			if(checkPerson==0)titles.append(",检查人");
			//责任人
			int dutyPerson=getBfpActivityContext().get("dutyPerson")==null?0:(Integer)getBfpActivityContext().get("dutyPerson");
			if(dutyPerson==0)titles.append(",责任人");
			//责任部门
			int responseDepart=getBfpActivityContext().get("responseDepart")==null?0:(Integer)getBfpActivityContext().get("responseDepart");
			if(responseDepart==0)titles.append(",责任部门");
			//配合部门
			int coorDepart=getBfpActivityContext().get("coorDepart")==null?0:(Integer)getBfpActivityContext().get("coorDepart");
			if(coorDepart==0)titles.append(",配合部门");
			//前置任务
			int beforeTask=getBfpActivityContext().get("beforeTask")==null?0:(Integer)getBfpActivityContext().get("beforeTask");
			if(beforeTask==0)titles.append(",前置任务");
			//反馈状态
			int feedbackStatus=getBfpActivityContext().get("feedbackStatus")==null?0:(Integer)getBfpActivityContext().get("feedbackStatus");
			if(feedbackStatus==0)titles.append(",反馈状态");
			//完成情况说明
			int finallyRemark=getBfpActivityContext().get("finallyRemark")==null?0:(Integer)getBfpActivityContext().get("finallyRemark");
			if(finallyRemark==0)titles.append(",完成情况说明");
			
			// substring(1) drops the leading comma. At least one column must be visible, because
			// an empty title text makes substring throw StringIndexOutOfBoundsException, which is
			// not caught here.
			String[] array2=titles.toString().substring(1).split(",");
			exportData.add(array2);
			List<String[]> list_value=new ArrayList<String[]>();
			// queryPlanList is the oid-de-duplicated list written by quickQuery. It is sorted
			// again because spacingPlanList returns it in hash order.
			List planList=(List)getBfpActivityContext().get("queryPlanList");
			if(planList!=null&&!planList.isEmpty())
			{
				planList=sortTreeDatas(planList);
				for(int i=0;i<planList.size();i++)
				{
					List list_book=new ArrayList();
					ProjectPlanTaskBookVO book = (ProjectPlanTaskBookVO) planList.get(i);
					if(book!=null){
						// Cells are added in a fixed order that must match the title order built
						// above. Stage, five-certificate class and attention type are exported
						// as empty cells.
						if(project==0)list_book.add(book.getProject()==null?"":((ProjectVO) book.getProject()).getName());
						if(specialType==0)list_book.add(book.getSpecialType()==null?"": book.getSpecialType().getName());
						// Codes carry the same M or S prefix as the tree and grid rows.
						if(code==0)list_book.add((book.isMaster()?"M":"S")+book.getCode());
						if(name==0)list_book.add(book.getName());
						if(standard==0)list_book.add(book.getStandard());
						if(stage==0)list_book.add("");
						if(fiveClass==0)list_book.add("");
						if(specialClass==0)list_book.add(SpecialClassCon.getName( book.getSpecialClass()));
						String dataStr="";
						if(controlLevel==0){dataStr=ControlLevelCon.getName(book.getControlLevel());list_book.add(dataStr);}
						if(attentionType==0)list_book.add("");
						// Dates are formatted as yyyy-MM-dd, and a date missing on the task
						// becomes an empty cell.
						SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
						String bDateStr="";
						String eDateStr="";
						String rbDateStr="";
						String reDateStr="";
						String exDateStr="";
						if(book.getPlanBeginDate()!=null){bDateStr=sdf.format(book.getPlanBeginDate());}
						if(book.getPlanEndDate()!=null){eDateStr=sdf.format(book.getPlanEndDate());}
						if(book.getRealBeginDate()!=null){rbDateStr=sdf.format(book.getRealBeginDate());}
						if(book.getRealEndDate()!=null){reDateStr=sdf.format(book.getRealEndDate());}
						if(book.getExpecteEndDate()!=null){exDateStr=sdf.format(book.getExpecteEndDate());}
						if(planBeginDate==0)list_book.add(bDateStr);
						if(planEndDate==0)list_book.add(eDateStr);
						// Duration, delay and progress are added as their own objects, not as
						// text.
						if(duration==0)list_book.add(book.getDuration());
						if(realBeginDate==0)list_book.add(rbDateStr);
						if(realEndDate==0)list_book.add(reDateStr);
						if(expecteEndDate==0)list_book.add(exDateStr);
						if(delay==0)list_book.add(book.getDelay());
						if(progress==0)list_book.add( book.getProgress());
						// Person and department names are joined with a trailing space after each,
						// as in the tree JSON.
						if(checkPerson==0){
							String checkPersonNames = "";
							Collection checkPersonCollection = book.getCheckPerson();
							if(checkPersonCollection!=null&&checkPersonCollection.size()>0){
								for(Iterator it = checkPersonCollection.iterator();it.hasNext();){
									StaffVO checkPerson_ = (StaffVO)it.next();
									checkPersonNames += checkPerson_.getName() + " ";
								}
							}
							list_book.add(checkPersonNames);
						}
						if(dutyPerson==0){
							String dutyPersonNames = "";
							Collection dutyPersonCollection = book.getDutyPerson();
							if(dutyPersonCollection!=null&&dutyPersonCollection.size() > 0){
								for(Iterator it = dutyPersonCollection.iterator();it.hasNext();){
									StaffVO dutyPerson_ = (StaffVO)it.next();
									dutyPersonNames += dutyPerson_.getName() + " ";
								}
							}
							list_book.add(dutyPersonNames);
						}
						if(responseDepart==0)list_book.add(book.getResponseDepart()==null?"":book.getResponseDepart().getName());
						if(coorDepart==0){
							dataStr="";
							Collection<DepartmentVO> dvoCon=book.getCoorDepart();
							if(dvoCon!=null&&dvoCon.size()>0) {
								for(DepartmentVO dvo:dvoCon) {
									dataStr+=dvo.getName()+" ";
								}
							}									
							list_book.add(dataStr);
						}
						if(beforeTask==0){
							dataStr="";
							list_book.add(dataStr);
						}
						// Feedback status is exported for every task, while the tree shows it only
						// for tasks marked for feedback.
						if(feedbackStatus==0)list_book.add(feedbackStatusCon.getName(book.getFeedbackStatus()));
						if(finallyRemark==0)list_book.add(book.getFinallyRemark()==null?"":book.getFinallyRemark());
						exportData.add(list_book);
					}
				}
			}
			// The sheet title is passed again as the first argument, alongside the one stored at
			// the head of exportData.
			TransferDataUtils._singleton().exportToExcel("项目计划",exportData, excelFile);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// Only IOException is wrapped; the cause passed on is the IOException itself.
			throw new BfpException(e.getMessage(),e);
		}
	}

	/*
	 * 任务框查询
	 */
	public void TaskExecuteQuery() {
		// Opens the query dialog. An empty task book is registered as the edited object, and the
		// company, project and execution-type parameters are passed back to the page unchanged.
		String companyOid=getParameter("companyOid");
		String projectOid=getParameter("projectOid");
		String TaskExecuteQueryValue=getParameter("TaskExecuteQueryValue");
		ProjectPlanTaskBookVO vo=new ProjectPlanTaskBookVO();
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("companyOid", companyOid);
		addInitData("projectOid", projectOid);
		addInitData("TaskExecuteQueryValue", TaskExecuteQueryValue);
	}
	/**
	 * Adjusts the grid columns only for the ProjectPlanTaskBookQuery scheme; other schemes keep
	 * the base titles. Columns are inserted in sequence, so each index counts the columns added
	 * before it.
	 */
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException{
		List tts = super.getTableTitle(queryScheme);
		if("ProjectPlanTaskBookQuery".equals(queryScheme.getCode())){   //计划任务查询方案特殊处理
			TableTitle tt =new ReportQueryTitle();
			//添加状态
			tt=new ReportQueryTitle();
			tt.setDisplay("状态");
			tt.setName("planStatus");
			tt.setWidth(60);
			// Status goes to position 1 and the completion note to position 8, so the base list
			// needs at least seven columns.
			tts.add(1,tt);
			//添加完成情况说明
			tt=new ReportQueryTitle();
			tt.setDisplay("完成情况说明");
			tt.setName("finnallyRemark");
			tt.setWidth(250);
			tts.add(8, tt);
			// The loop hides primary_oid, and index ends at the last column named progress, or 0
			// when there is none.
			int index=0;
			for(int i=0;i<tts.size();i++){
					TableTitle ttis=(TableTitle)tts.get(i);
					if("primary_oid".equals(ttis.getName())){
					ttis.setHidden(true);
					}else if("progress".equals(ttis.getName())){
						index=i;   //获取‘进度’的index
					}
			}
			tt=new ReportQueryTitle();
			tt.setDisplay("责任人");
			tt.setName("dutyPerson");
			tt.setWidth(120);
			// Both person columns are inserted at index+1, so the check-person column ends up
			// before the duty-person column. Example: progress at 5 gives the check person at 6
			// and the duty person at 7.
			tts.add(index+1, tt);
			tt=new ReportQueryTitle();
			tt.setDisplay("检查人");
			tt.setName("responsePeople");
			tt.setWidth(120);
			tts.add(index+1, tt);
			//配合部门
			tt = new ReportQueryTitle();
			tt.setDisplay("配合部门");
			tt.setName("coorDepart");
			tt.setWidth(90);
			// The department column goes two places before the end of the list as it stands before
			// the zero-width columns are appended.
			tts.add(tts.size()-2, tt);	
			//是否叶子节点
			tt = new ReportQueryTitle();
			tt.setDisplay("isLeaf");
			tt.setName("isLeaf");
			tt.setWidth(0);
			// Zero-width columns for the helper fields that getJqGridJsonData fills in for each
			// row.
			tts.add( tt);
			//struid
			tt = new ReportQueryTitle();
			tt.setDisplay("struid");
			tt.setName("struid");
			tt.setWidth(0);
			tts.add( tt);
			//反馈状态值
			tt = new ReportQueryTitle();
			tt.setDisplay("feedbackStatusValue");
			tt.setName("feedbackStatusValue");
			tt.setWidth(0);
			tts.add( tt);
			//回馈状态
			tt = new ReportQueryTitle();
			tt.setDisplay("backFeed");
			tt.setName("backFeed");
			tt.setWidth(0);
			tts.add( tt);
			//任务分单选中项
			tt = new ReportQueryTitle();
			tt.setDisplay("taskSingleOid");
			tt.setName("taskSingleOid");
			tt.setWidth(0);
			tts.add( tt);
			//任务分类简称
			tt = new ReportQueryTitle();
			tt.setDisplay("classCode");
			tt.setName("classCode");
			tt.setWidth(0);
			tts.add( tt);				
			
			// Visibility follows the same system parameter as the export. project.name maps to
			// project, responsePeople to checkPerson, and every other column to its own name; a
			// getSystemValue of 1 hides the column.
			for(int i=0;i<tts.size();i++){
				TableTitle ttis=(TableTitle)tts.get(i);
				if("project.name".equals(ttis.getName())){
					if(getSystemValue("project")==1)ttis.setHidden(true);
					}else {
				if(ttis.getName().equals("responsePeople")){
					if(getSystemValue("checkPerson")==1) ttis.setHidden(true);
				}else {
					if(getSystemValue(ttis.getName())==1) ttis.setHidden(true);
				}
				}
			}
			return tts;
		}else{
			return tts;
		}
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting=super.getJqGridModel(params);
		
		// Turns off multi-select and turns on row numbers and the footer row, on top of the base
		// grid settings.
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		//增加网格的footer显示
		setting.put("footer", true);
		return setting;
	}
	
	/**
	 * A failure in queryTask is printed, and returnValue is set to false.
	 */
	public void findByQuery(){
		// The result is reported only through returnValue; the refreshed lists stay in the context
		// for the grid and tree readers.
		this.setUiEvent(true);
		try {
			queryTask();
			addInitData("returnValue", true);
		} catch (BfpException e) {
			e.printStackTrace();
			addInitData("returnValue", false);
		}
	}
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page) throws BfpException {
		// Pages planList through the base grid builder in place of dataList, then enriches each
		// row from the task with the same oid. A missing planList triggers queryTask first.
		List<ProjectPlanTaskBookVO> newList = (List)this.getBfpActivityContext().get("planList");
		if(newList==null){
			queryTask();
		}
		newList = (List)this.getBfpActivityContext().get("planList");
		JSONObject json = super.getJqGridJsonData(params,  newList, page);
		
		List lists = (List)json.get("rows");
		for(int i=0;i<lists.size();i++){
			JSONObject jsonObject = (JSONObject)lists.get(i);
			//行id
			String oid = (String)jsonObject.get("oid");
			// Rows are matched to tasks by a nested scan over planList, so the cost grows with
			// rows times tasks.
			for(int j=0;j<newList.size();j++){
				ProjectPlanTaskBookVO ptlv = newList.get(j);
				if(oid.equals(ptlv.getOid())){
					Map result = this.getColorStatus(ptlv, null);
					String color = (String)result.get("color");
					String planStatus = (String)result.get("planStatus");
					jsonObject.put("taskSingleOid", ptlv.getTaskSingleOid()==null?"":ptlv.getTaskSingleOid());
					jsonObject.put("classCode", ptlv.getClassCode()==null?"":ptlv.getClassCode());
					jsonObject.put("feedbackStatus", feedbackStatusCon.getName(ptlv.getFeedbackStatus()));
					jsonObject.put("planType", ptlv.isMaster());
					jsonObject.put("warnColor", color);
					jsonObject.put("project", ptlv.getProject());
					jsonObject.put("backFeed",ptlv.isBackFeed());
					jsonObject.put("isLeaf",ptlv.isLeaf());
					jsonObject.put("struid",ptlv.getStruid());
					jsonObject.put("feedbackStatusValue",ptlv.getFeedbackStatus());
					jsonObject.put("project", ptlv.getProject());
					jsonObject.put("code", (ptlv.isMaster()?"M":"S")+ptlv.getCode());
					// planStatus is returned as a span coloured with the warning colour; an empty
					// status gives an empty span.
					jsonObject.put("planStatus","<span style=text-align:left;width:100%;font-size:12px;background-color:"+color+">"+planStatus+"</span>");
					// Person lists arrive as text like [b, a]. The brackets are cut, the names
					// trimmed and sorted with the Chinese collator, and the list printed back as
					// [a, b]. An empty list [] comes back as [].
					if(jsonObject.get("checkPerson")!=null){
						String check=jsonObject.get("checkPerson").toString();
						String[] s=check.substring(1, check.length()-1).split(",");
						for(int k=0;k<s.length;k++)
						{
							s[k]=s[k].trim();
						}
						// Arrays.asList gives a fixed-size list backed by s, which
						// Collections.sort can still reorder.
						List<String> checks=Arrays.asList(s);
						Collections.sort(checks, new Comparator<Object>() {
							public int compare(Object arg0, Object arg1) {
								String b1 = (String) arg0;
								String b2 = (String) arg1;
								// A collator instance is fetched for every comparison.
								Collator cmp = Collator.getInstance(Locale.CHINA);
								if (cmp.compare(b1, b2) > 0) {
									return 1;
								} else if (cmp.compare(b1, b2) < 0) {
									return -1;
								}
								return 0;
							}
						});
						jsonObject.put("checkPerson", checks.toString());
					}
					if(jsonObject.get("responsePeople")!=null){
						String check=jsonObject.get("responsePeople").toString();
						String[] s=check.substring(1, check.length()-1).split(",");
						for(int k=0;k<s.length;k++)
						{
							s[k]=s[k].trim();
						}
						List<String> checks=Arrays.asList(s);
						Collections.sort(checks, new Comparator<Object>() {
							public int compare(Object arg0, Object arg1) {
								String b1 = (String) arg0;
								String b2 = (String) arg1;
								Collator cmp = Collator.getInstance(Locale.CHINA);
								if (cmp.compare(b1, b2) > 0) {
									return 1;
								} else if (cmp.compare(b1, b2) < 0) {
									return -1;
								}
								return 0;
							}
						});
						jsonObject.put("responsePeople", checks.toString());
					}
				}
			}
		}
		return json;
	}

	/**
	 * Renders condition group index as a table with three cells per row.
	 */
	public String parseCoreConditionHTML1(int index) throws BfpException {
		List conditionList = this.getCoreConditionList1(index);
		// 为3时，每行显示3项。2时，每行显示2项
		return this.parseConditionHTML(conditionList, 3);
	}
	
	/**
	 * Returns the conditions of one layout group. Index 1 gives progress, feedback and stage
	 * selects; 2 gives code, name and task class; 3 gives check person, duty person and
	 * responsible department. Indexes 4 and 5 give planned and actual date bounds, and 6 gives
	 * delay plus a zero-width hidden scheme condition. Indexes 11, 22, 33, 44, 55 and 445 give one
	 * condition each. Any other index gives an empty list.
	 */
	public List getCoreConditionList1(int index) {
		List<ReportCondition> conditionList =new ArrayList<ReportCondition>();
		ReportCondition condition=new ReportCondition();
		RelativeVariable variable = new RelativeVariable();
		
		if (index == 1) {
			condition = new ReportCondition();
			condition.setProperty("progressStatus");
			condition.setLabel("&emsp;进度状态&emsp;&emsp;&emsp;"); 
			condition.setNullProperty(true);
			condition.setDataType((short) 2); 
			String progressStatus="<select style='width:100px' id='Select_progressStatus' name='progressStatus' >" +
					"<option  value='-1'>--</option>" +
					"<option value='1'>未开始</option><option value='2'>执行中</option>" +
					"<option value='3'>已完成</option><option value='4'>延期</option></select>";
			condition.setComp(progressStatus); 
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setProperty("feedbackStatus");
			condition.setLabel("&emsp;&emsp;反馈状态&emsp;&emsp;"); 
			condition.setNullProperty(true);
			condition.setDataType((short) 2); 
			String feedbackStatus="<select style='width:100px' id='Select_feedbackStatus' name='feedbackStatus' >" +
					"<option  value='-1'>--</option>" +
					"<option value='1'>未反馈</option><option value='2'>在途反馈</option>" +
					"<option value='3'>已反馈</option></select>";
			condition.setComp(feedbackStatus);  
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setProperty("stage");
			condition.setLabel("&emsp;&emsp;阶段&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;"); 
			condition.setNullProperty(true);
			condition.setDataType((short) 2); 
			String stage="<select style='width:100px' id='Select_stage' name='stage'>" +
					"<option value='-1'>--</option>" +
					"<option value='1'>前期</option><option value='2'>中期</option>" +
					"<option value='3'>后期</option></select>";
			condition.setComp(stage);
			conditionList.add(condition);
		} else if (index == 445) {
			condition = new ReportCondition();
			condition.setWidth(90);
			condition.setProperty("specialType");
			condition.setLabel("计划分类&emsp;&emsp;&nbsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 7);
			variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("SpecializedPlanTypeQuery");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");
			
				condition.setRelativeComp(variable);
		
				conditionList.add(condition);
			}
		
		else if (index == 11) {
			condition = new ReportCondition();
		
			condition.setProperty("controlLevel");
			condition.setLabel("管控级别&emsp;&emsp;&emsp;&nbsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 2); 
			String controlLevel="<select style='width:90px' id='Select_controlLevel' name='controlLevel'>" +
					"<option  value='-1'>--</option>" +
					"<option value='1'>一级</option>" +
					"<option value='2'>二级</option><option value='3'>三级</option>" +
					"<option value='4'>四级</option><option value='5'>五级</option></select>";
			condition.setComp(controlLevel); 
			conditionList.add(condition);
			
			} 
		else if (index == 2) {
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("code");
			condition.setLabel("&emsp;任务编码&emsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("name");
			condition.setLabel("&emsp;&emsp;任务名称&emsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setProperty("specialClass");
			condition.setLabel("&emsp;&emsp;任务分类&emsp;&emsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 2); 
			String specialClass="<select style='width:100px'  id='Select_specialClass' name='specialClass'>" +
					"<option value='-1'>--</option>" +
					"<option value='1'>开发</option><option value='2'>进度</option>" +
					"<option value='3' "+(isDesign()?"selected":"")+">设计</option>"+
					"<option value='4'>营销</option>"+
					"<option value='5'>招采</option>"+
					"<option value='6'>会议</option>"+"</select>";
			// On the design node, as in getQuicklyConditionList, class 3 is pre-selected and made
			// read-only.
			if(isDesign()){
				specialClass=specialClass+"<script>setReadOnly('specialClass',true);</script>";
				condition.setDefalutValue(3);//默认选设计任务
				condition.setReadOnly(true);
			}
			condition.setComp(specialClass);
			conditionList.add(condition);
			
			} else if (index == 22) {
			condition = new ReportCondition();
			condition.setProperty("attentionType");
			condition.setLabel("关注类别&emsp;&emsp;&nbsp;&emsp;");
			condition.setWidth(90);
			condition.setNullProperty(true);
			condition.setDataType((short) 7);
			variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("AttentionTypeQuery");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");
			condition.setRelativeComp(variable);

			conditionList.add(condition);
		} 

			else if (index == 3) {
		
			condition = new ReportCondition();
			condition.setProperty("model.oprDetailValueObject.checkPerson_oid");
			condition.setLabel("&emsp;检查人&emsp;&emsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			String checkPersonString = "<input type='text'  name=\"model.oprDetailValueObject.checkPerson_name\" value=\"\" onchange=\"changeCheckPerson();\"readonly=\"true\" style=\"width:100px;\" /><a class='qy' name='img_checkPerson' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.checkPerson_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=0%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=checkPerson%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=checkPerson%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.checkPerson_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.checkPerson_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.checkPerson_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.checkPerson_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.checkPerson');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.checkPerson';node.name='model.oprDetailValueObject.checkPerson';document.forms[0].appendChild(node);node.value=rs[1];}}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=checkPerson',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden'  value=\"\" name='model.oprDetailValueObject.checkPerson_oid' />";
			condition.setDataType((short) 2);
			condition.setComp(checkPersonString);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setProperty("model.oprDetailValueObject.dutyPerson_oid");
			condition.setLabel("&emsp;责任人&emsp;&nbsp;&nbsp;&nbsp;&emsp;");
			condition.setNullProperty(true);
			String dutyPersonString = "<input type='text'  name=\"model.oprDetailValueObject.dutyPerson_name\" value=\"\" onchange=\"changeDutyPerson();\"readonly=\"true\" style=\"width:100px;\" /><a class='qy' name='img_dutyPerson' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.dutyPerson_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=0%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=dutyPerson%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=dutyPerson%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.dutyPerson_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.dutyPerson_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.dutyPerson_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.dutyPerson_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.dutyPerson');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.dutyPerson';node.name='model.oprDetailValueObject.dutyPerson';document.forms[0].appendChild(node);node.value=rs[1];}}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=dutyPerson',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden'  value=\"\" name='model.oprDetailValueObject.dutyPerson_oid' />";
			condition.setDataType((short) 2);
			condition.setComp(dutyPersonString);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setProperty("model.oprDetailValueObject.responseDepart_oid");
			condition.setLabel("&nbsp;&nbsp;责任部门&emsp;&emsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			String departmentString = "<input type='text'  name=\"model.oprDetailValueObject.responseDepart_name\" value=\"\" onchange=\"changeResponseDepart();\"readonly=\"true\" style=\"width:100px;\" /><a class='qy' name='img_responseDepart' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.responseDepart_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=1%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=responseDepart%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=responseDepart%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.responseDepart_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.responseDepart_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.responseDepart_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.responseDepart_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.responseDepart');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.responseDepart';node.name='model.oprDetailValueObject.responseDepart';document.forms[0].appendChild(node);node.value=rs[1];}}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=responseDepart',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden'  value=\"\" name='model.oprDetailValueObject.responseDepart_oid' />";
			condition.setDataType((short) 2);
			condition.setComp(departmentString);
			conditionList.add(condition);
		}
			else if (index == 33) {
				condition = new ReportCondition();
				condition.setProperty("model.oprDetailValueObject.coorDepart_oid");
				condition.setLabel("配合部门&emsp;&emsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
				condition.setNullProperty(true);
				String coorDepartmentString = "<input type='text'  name=\"model.oprDetailValueObject.coorDepart_name\" value=\"\" readonly=\"true\"  style=\"width:90px;\" /><a class='qy' name='img_coorDepart' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.coorDepart_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=1%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=coorDepart%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=coorDepart%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.coorDepart_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.coorDepart_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.coorDepart_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.coorDepart_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.coorDepart');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.coorDepart';node.name='model.oprDetailValueObject.coorDepart';document.forms[0].appendChild(node);node.value=rs[1];}}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=coorDepart',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden' value=\"\"  name='model.oprDetailValueObject.coorDepart_oid' />";
				condition.setDataType((short) 2);
				condition.setComp(coorDepartmentString);
				conditionList.add(condition);
			}
				else if (index == 4) {	
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("splanBeginDate");
			condition.setLabel("&emsp;计划开始时间&nbsp;&nbsp;&nbsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("eplanBeginDate");
			condition.setLabel("&emsp;&emsp;&nbsp;到&emsp;&emsp;&emsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("splanEndDate");
			condition.setLabel("&emsp;&emsp;计划结束时间&nbsp;&nbsp;&emsp;&nbsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
			} 
			else if (index == 44) {
			condition = new ReportCondition();
			condition.setWidth(90);
			condition.setProperty("eplanEndDate");
			condition.setLabel("到&emsp;&emsp;&emsp;&emsp;&nbsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
		} else if (index == 5) {
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("srealBeginDate");
			condition.setLabel("&emsp;实际开始时间&nbsp;&nbsp;&nbsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("erealBeginDate");
			condition.setLabel("&emsp;&emsp;&nbsp;到&emsp;&emsp;&emsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("srealEndDate");
			condition.setLabel("&emsp;&emsp;实际结束时间&nbsp;&nbsp;&emsp;&nbsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
			} 
			else if (index == 55) {
			condition = new ReportCondition();
			condition.setWidth(90);
			condition.setProperty("erealEndDate");
			condition.setLabel("到&emsp;&emsp;&emsp;&emsp;&emsp;&nbsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
		}   else if(index==6){
				condition = new ReportCondition();
				condition.setProperty("delay");
				condition.setWidth(100);
				condition.setLabel("&emsp;延期&emsp;&emsp;&emsp;&emsp;&emsp;");
				condition.setNullProperty(true);
				condition.setDataType((short) 5); 
				conditionList.add(condition);
				//隐藏条件
				condition = new ReportCondition();
				// This hidden condition carries the ProjectPlanTaskBookQuery scheme, the same
				// scheme code that getTableTitle reshapes. Its combo box is filled from that
				// scheme's data when rendered.
				condition.setProperty("projectPlanTaskBookCondition");
				condition.setLabel("");
				condition.getDefalutValue();
				condition.setWidth(0);
				condition.setNullProperty(false);
				condition.setDataType((short) 7);
				variable = new RelativeVariable();
				variable.setCombox(true);    
				variable.setQuerySchema("ProjectPlanTaskBookQuery");
				variable.setDisplayProperty("name");
				variable.setHiddenProperty("code");
				condition.setRelativeComp(variable); 
				conditionList.add(condition); 
		}
			
		return conditionList;
	}
	
	/**
	 * Created lazily and reused by every select built in this handler. Each use sets the current
	 * scheme first, so the scheme is whatever the last builder set.
	 */
	IBfpQueryMain queryMain=null;
	public IBfpQueryMain getQueryMain() {
		if(queryMain == null) {

			// The anonymous subclass only delegates getQueryDataList to the base implementation.
			queryMain = new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					List rs = super.getQueryDataList(mQueryData);
					return rs;
				}
			};
		}
		return queryMain;
	}
	
}
