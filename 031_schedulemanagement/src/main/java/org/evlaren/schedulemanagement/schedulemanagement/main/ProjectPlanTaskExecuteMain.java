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

/**
 * Action handler for the plan task execute page: reads column visibility flags from the
 * "projectPlanTaskExecute" system parameter, works out status and rebuilds the filtered plan list
 * for quick queries.
 */
public class ProjectPlanTaskExecuteMain extends GeneralBasicDataMain implements
		IProjectPlanTaskExecuteMain {

	@Override
	public void execAction(MAction action) throws BfpException {		
		// For these three actions every flag is put both in the activity context and in the init
		// data before the parent handles the action, so the page gets them on the same request.
		if(action.getCode().equals("queryTask") || action.getCode().equals("quickQuery") || action.getCode().equals("initExecuteDetail")) {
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
			super.execAction(action);
		}else if("exportToExcel".equals(action.getCode())) {
			// exportToExcel does not call super.execAction, so no parent action handling runs for
			// an export.
			this.exportToExcel();
		}else {
			super.execAction(action);
		}
	}
	
	/**
	 * Returns 1 when the "projectPlanTaskExecute" parameter is set and does not contain name, else
	 * 0. A null or empty parameter gives 0 for every name. The match is a plain substring test, so
	 * a name that occurs inside another listed name also counts as present and gives 0.
	 */
	public int getSystemValue(String name) {
		int value = 0;
		String value_ = SystemParametersUtil.getInstance().getValue("projectPlanTaskExecute");
		if(value_ != null && !"".equals(value_) && value_.indexOf(name) == -1) {
			value = 1;
		}
		return value;
	}
	
	@Override
	public String getExecActionResult(MAction action) {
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
			// For "initial", only a design node gets its own result. Any other node falls through
			// to the parent result.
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
		// Only the part of the node code before the first "$" is compared. A node code with no "$"
		// is compared whole.
		return ("BFPID000000L660005".equals(getNodeCode().split("\\$")[0]));
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
		// Stays empty when the user has no staff record. Otherwise it holds "name,oid".
		String user = "";
		if(getUser().getStaff() != null) {
			user = getUser().getStaff().getName() + "," + getUser().getStaff().getOid();
		}
		int executeType = 0;
		String projectPlanQuery = SystemParametersUtil.getInstance().getValue("projectPlanQuery");
		if(projectPlanQuery != null && !"".equals(projectPlanQuery)) {
			// Integer.valueOf throws NumberFormatException if the parameter is not numeric. An
			// unset or empty parameter leaves executeType at 0.
			executeType = Integer.valueOf(projectPlanQuery);
		}
		getBfpActivityContext().put("executeType", executeType);
		addInitData("executeType", executeType);
		addInitData("userNameAndOid", user);
	}
	
	@Override
	public void quickQuery() throws BfpException{
		// A missing executeType defaults to 0, the same default initial() uses.
		int executeType = (Integer)(getBfpActivityContext().get("executeType") == null ? 0 : getBfpActivityContext().get("executeType"));
		List planList = (List)getBfpActivityContext().get("allPlanList");
		List tempList = new ArrayList();
		// A missing projectOid becomes "", which later skips the spacing step just like "-1" or
		// the literal "null".
		String projectOid = (String)(getBfpActivityContext().get("projectOid") == null ? "" : getBfpActivityContext().get("projectOid"));
		if (planList != null) {
			String queryTaskWhere = (String) getBfpActivityContext().get("queryTaskWhere");
			if (queryTaskWhere != null && !"".equals(queryTaskWhere)) {
				// 查询条件按位置以逗号分隔，下标 j 对应各个过滤项
				String[] datas = queryTaskWhere.split(",");
				Date date = null;
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				ProjectPlanTaskBookVO projectPlanTaskBookVO = null;
				// Rows are sorted before filtering, so tempList keeps the tree order.
				planList = sortTreeDatas(planList);
				for (int i = 0; i < planList.size(); i++) {
					projectPlanTaskBookVO = (ProjectPlanTaskBookVO) planList.get(i);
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
						if (datas != null && datas.length > 0) {
							long beginLong = 0;
							long beginconditionLong = 0;
							long endLong = 0;
							for (int j = 0; j < datas.length; j++) {
								Object val = datas[j];
								if (j == 2) {// 专项类别
									if (val != null && !val.toString().equals("-1")) {
										SpecializedPlanTypeVO specializedPlanTypeVO = projectPlanTaskBookVO.getSpecialType();
										if (specializedPlanTypeVO == null || !specializedPlanTypeVO.getOid().equals(val.toString())) {
											result = false;
											break;
										}
									}
								} else if (j == 4) {// 后台查询维护执行状态---objectvalue值
									// parseInt throws on a non-numeric field. Empty fields also
									// reach this point, because only "-1" is treated as unset.
									if (val != null && Integer.parseInt(val.toString()) != -1) {// 选择的不是默认的
										// 执行状态  j=4
										short progressStatus = projectPlanTaskBookVO.getProgressStatus();
										// Status is worked out from the current time rather than
										// taken as stored. The later checks override the earlier
										// ones: completed beats overdue, and overdue beats in
										// progress.
										long newDateL = new Date(System.currentTimeMillis()).getTime();
										long planBeginDatel = projectPlanTaskBookVO.getPlanBeginDate() == null ? 0 : projectPlanTaskBookVO.getPlanBeginDate().getTime();
										long planEndDatel = projectPlanTaskBookVO.getPlanEndDate() == null ? 0 : projectPlanTaskBookVO.getPlanEndDate().getTime();
										// A missing plan date counts as 0, so a row with no begin
										// date is never "not started". A row with no end date and
										// no real end date is always counted as overdue (4).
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
										// Even when the status matches, rows that are not
										// back-feed rows are dropped.
										if (progressStatus != Integer.parseInt(val.toString()) || !projectPlanTaskBookVO.isBackFeed()) {
											result = false;
											break;
										}
									}
								} else if (j == 5) {// 后台查询维护反馈状态---objectvalue值
									if (val != null && !val.toString().equals("-1")) {
										short feedbackStatus = projectPlanTaskBookVO.getFeedbackStatus();
										if (feedbackStatus != Integer.parseInt(val.toString())) {
											result = false;
											break;
										}
									}
								} else if (j == 6) {// 后台查询维护标志-编号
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
										// Same as requiring controlLevel to equal the chosen
										// value.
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
									if (val != null && !val.equals("-1")) {
										Collection checkPersons = projectPlanTaskBookVO.getCheckPerson();
										// A row with no check persons passes this filter. It only
										// fails if it has persons and none of them matches. The
										// duty person and coordinating department filters follow
										// the same rule.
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
									if (val != null && !val.equals("-1")) {
										DepartmentVO departmentVO = projectPlanTaskBookVO.getResponseDepart();
										// A row with no responsible department passes whatever
										// department is chosen.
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
									if (val != null && !val.equals("-1")) {
										long between_days = projectPlanTaskBookVO.getDelay();
										// Keeps rows whose delay is at least the given number of
										// days, e.g. a condition of 3 keeps delays of 3, 4 and up.
										if (between_days < Integer.valueOf(val.toString())) {
											result = false;
											break;
										}
									}
								} else if(j==17){//计划起始
									// Fields 17/18, 19/20, 21/22 and 23/24 each form a from/to
									// pair. The even field only stores the row's date and the
									// "from" bound in beginLong/endLong and beginconditionLong,
									// and the odd field right after it does the compare. The pairs
									// must stay next to each other in this order.
									date = (Date)projectPlanTaskBookVO.getPlanBeginDate();
									if(date != null){
										beginLong = date.getTime();
									}
									if(val != null && !"-1".equals(val.toString())){
										// A date that fails to parse leaves the bound at 0, which
										// is handled the same as "no bound".
										beginconditionLong = 0;
										try {
											java.util.Date conditionDate = format.parse(val.toString());
											beginconditionLong = conditionDate.getTime();
										} catch (ParseException e) {
											e.printStackTrace();
										}
									}
								}else if(j==18){//计划起始
									long conditionLong = 0;
									if(val != null && !"-1".equals(val.toString())){
										try {
											java.util.Date conditionDate = format.parse(val.toString());
											conditionLong = conditionDate.getTime();
										} catch (ParseException e) {
											e.printStackTrace();
										}
									}
									// No "from" bound: only the "to" bound applies, e.g.
									// to=2020-01-31 rejects a begin date of 2020-02-01. Both
									// bounds given: both ends are inclusive. Only "from" given:
									// earlier dates are rejected. A missing row date is 0, so it
									// fails any "from" bound.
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
									date = (Date)projectPlanTaskBookVO.getPlanEndDate();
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
									// The actual begin and end pairs reset beginLong/endLong
									// first. Otherwise a missing real date would keep the plan
									// date left by fields 17 or 19.
									beginLong = 0;
									date = (Date)projectPlanTaskBookVO.getRealBeginDate();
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
											// Actual begin date results go into
											// checkplanBeginDate, and actual end date results into
											// checkplanEndDate, the same flags the plan date
											// checks use.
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
									endLong = 0;
									date = (Date)projectPlanTaskBookVO.getRealEndDate();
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
							if (result)
								tempList.add(projectPlanTaskBookVO);

				}
				// With a real projectOid, spacingPlanList rebuilds the list from the full sorted
				// list and the matches. Otherwise only the matches are kept.
				List newPlanList = tempList;
				if (projectOid != null && !"".equals(projectOid) && !"-1".equals(projectOid)  && !"null".equals(projectOid)) {
					newPlanList =  spacingPlanList(planList, tempList);
				}
				getBfpActivityContext().put("planList",newPlanList);
				// 得到统计planList
				getBfpActivityContext().put("queryPlanList", spacingPlanList(newPlanList, newPlanList));
			} else {
				// With no query string the sorted order is not applied and the stored list is
				// shown as it is.
				getBfpActivityContext().put("planList", planList);
				// 得到统计planList
				getBfpActivityContext().put("queryPlanList", spacingPlanList(planList, planList));
			}
		}
		// Runs even when allPlanList is missing, so the page always gets executeType.
		addInitData("executeType", executeType);
	}
	
}
