/*
 * Manages monthly department plan adjustment vouchers and their task lines. Before saving, it
 * gives lines struIds and "yd-" codes and then checks dates, people, duplicates and weights. When
 * a version is validated, it moves feedback records to the new version and voids the version ten
 * below it. Versions step by ten: 10 is the first plan and each revision adds ten. Voucher status
 * 3 means effective and 7 means void. Other methods build draft lines from last month's unfinished
 * tasks and project plans, run permission-filtered feedback, warning and statistics queries, send
 * reminders and create plans automatically on a configured day.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.DateUtils;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DepartmentMonthScoreVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.costmanagement.constant.OperationStatusCon;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanWeightSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.officesystem.personaloffice.domain.ContactLetterDomain;
import org.evlaren.officesystem.personaloffice.vo.ContactLetterVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FeedbackQueryPermissionLineVO;
import org.evlaren.system.permission.domain.PermissionDomain;
import org.evlaren.system.user.vo.UserVO;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanMessageSetLineVO;
import com.fennorex.ris.util.HDateTime;
import java.util.LinkedHashMap;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.DateTime;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.user.domain.UserDomain;

public class MonthPlanAdjustDomain extends HdVoucherDomain implements IMonthPlanAdjustDomain {
	private org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(BfpDomain.class);
	/**
	 * Each constant holds the exact name of a public method of this class, so renaming one of
	 * those methods means changing its constant to match.
	 */
	public static final String CHECKGENERATEDATALIST = "checkGenerateDataList";
	public static final String CHECKREVISEDEPTPLAN = "checkReviseDeptPlan";
	public static final String GETGENERATEDATADEPTLIST = "getGenerateDataDeptList";
	public static final String INSERTGENERATEDEPTPLAN = "insertGenerateDeptPlan";
	public static final String GETPLANPERMISSION = "getPlanPermission";
	public static final String FINDMONTHPLANFEEDBACK = "findMonthPlanFeedBack";
	public static final String FINDMONTHPLANADJUSTVO = "findMonthPlanAdjustVO";
	public static final String GETMONTHPLANADJUSTCOUNT = "getMonthPlanAdjustCount";
	public static final String FINDPROJECTGENERATELIST = "findProjectGenerateList";
	public static final String FINDPROJECTREALPLANLINESBYPROJECT = "findProjectRealplanlinesbyProejct";
	public static final String AUDITGENERATEMONTHPLAN = "auditGenerateMonthplan";

	/**
	 * Runs autoEditStruID before autoEditCode because the coding pass sorts lines by struId and
	 * finds each line's children by struId prefix. Codes built before the struIds exist would
	 * follow the wrong order. Both steps change the line objects in place, so the base save stores
	 * the numbered and coded lines.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		autoEditStruID((MonthPlanAdjustVO) vo);//赋值struId，排序
		autoEditCode((MonthPlanAdjustVO) vo);//自动生成编码
		return super.save(vo);
	}

	/**
	 * Assigns struIds only when at least one line lacks one. It then renumbers every top-level
	 * line (no superior task, or a four-character struId) as 1001, 1002 and so on. Each direct
	 * child becomes its parent's struId plus 1001, 1002, so the second child of "1002" is
	 * "10021002". Deeper descendants are not reached by these two filters. Along the way it
	 * refreshes finish status through ScheduleManagerHelper, using the newest audited feedback for
	 * children.
	 */
	@SuppressWarnings("unchecked")
	public void autoEditStruID(MonthPlanAdjustVO vo) throws BfpException {
		Collection<?> lines = vo.getMonthPlanAdjustLine();
		boolean struIdEnable = false;
		// A null or empty line collection leaves the voucher untouched.
		if (lines == null || lines.isEmpty()) { // 若没有行，直接退出
			return;
		}
		// Works on a sorted copy so the voucher's own collection keeps its order. The line objects
		// are shared, so struId changes still land on the voucher's lines.
		List<MonthPlanAdjustLineVO> list = new ArrayList<>((Collection<MonthPlanAdjustLineVO>) lines);
		CollectionUtils.sort(list, "struId");
		for (Iterator<MonthPlanAdjustLineVO> it = list.iterator(); it.hasNext();) {
			MonthPlanAdjustLineVO line = it.next();
			// One blank struId is enough to trigger renumbering. If none is blank, the method
			// returns before touching any line or querying feedback.
			if (StringUtils.isEmpty(line.getStruId())) {
				struIdEnable = true;
				break;
			}
		}
		if (!struIdEnable) { // 所有行都已有struId时，不重新赋值
			return;
		}
		// Starting at 1001 keeps every top-level struId at four digits. The parent filter's
		// struId.length()==4 test and the later prefix lookups depend on that width.
		int s = 1001;
		// One "now" calendar is shared by every finish-status calculation in this pass, so all
		// lines are judged against the same moment.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// The filter is an expression string evaluated by CollectionUtils. A line counts as a
		// parent when its superiorTask is null or empty, or its current struId has four
		// characters.
		List<MonthPlanAdjustLineVO> parentLists = CollectionUtils.fetch(list, "superiorTask==null||''.equals(superiorTask)||struId.length()==4");// 查找父集
		for (MonthPlanAdjustLineVO p : parentLists) {
			p.setStruId(String.valueOf(s));
			// Children are matched by a superiorTask equal to the parent's oid, which is written
			// in quotes inside the expression string.
			List<MonthPlanAdjustLineVO> childs = CollectionUtils.fetch(list, "superiorTask.equals('" + p.getOid() + "')");
			// A parent gets a status only the first time, when progressStatus is zero or below,
			// and then with zero feedback rows and status "-1".
			if (p.getProgressStatus() <= 0) {// 首次赋值
				ScheduleManagerHelper.calPlanFinishStatus(p, calendar, 0, "-1");
			}
			// A null result from fetch simply leaves the parent without renumbered children.
			if (childs != null) {
				int ss = 1001;
				for (MonthPlanAdjustLineVO c : childs) {
					// Children are numbered in the order of the sorted copy, so their relative
					// order follows their previous struIds.
					c.setStruId(p.getStruId() + ss);
					int feedbackRows = 0;
					String feedbackStatus = "-1";
					// Reads the schedule status of the newest feedback in fStatus 3 for this task,
					// ordered by feedback date. escapeSqlLiteral doubles any quote in the task id
					// before it goes into the SQL text.
					List tmps = this.getBfpDao().findBySQL("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where ftasksingleoid='" + escapeSqlLiteral(c.getTaskSingleOid()) + "' and fStatus=3 ORDER BY FFEEDBACKDATE desc;");// 查询出表里面最后审核的一条数据
					// With no feedback, the child keeps zero rows and status "-1", the same inputs
					// a first-time parent gets.
					if (tmps != null && !tmps.isEmpty()) {
						feedbackRows = 1;
						// findBySQL returns rows as lists of column values, so the first row is
						// taken and then its only column.
						tmps = (List) tmps.get(0);
						// Concatenating with "" turns the value into text; a NULL column becomes
						// the string "null".
						feedbackStatus = tmps.get(0) + "";
					}
					// Unlike parents, every child is recalculated on each renumbering, whatever
					// its current status.
					ScheduleManagerHelper.calPlanFinishStatus(c, calendar, feedbackRows, feedbackStatus);
					ss++;
				}
			}
			s++;
		}
	}

	/**
	 * Renders any value as text and doubles each single quote so the result can sit inside a
	 * quoted SQL literal, e.g. it's becomes it''s. A null value becomes the four letters null.
	 */
	private static String escapeSqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	// 自动生成编码(父节点生成“yd-部门编码-序号”，子节点生成“父节点编码.序号”)
	public void autoEditCode(MonthPlanAdjustVO vo) throws BfpException {
		// The department's remark supplies the middle segment of every generated code.
		DepartmentVO deptVo = vo.getResponseDepart();// 计划的责任部门
		if (StringUtils.isEmpty(deptVo.getRemark())) {
			// When the remark is empty, the department is reloaded by oid, since the object
			// attached to the voucher may carry little more than its key.
			deptVo = (DepartmentVO) this.findByPrimaryKey("DepartmentVO", deptVo.getOid());
		}
		// A voucher with a null line collection gets no codes, row numbers or deletions.
		if (vo.getMonthPlanAdjustLine() != null) {
			Collection<MonthPlanAdjustLineVO> col = vo.getMonthPlanAdjustLine();
			// Sorting by struId puts each parent directly before its descendants, so codes follow
			// the tree order set by autoEditStruID.
			List<MonthPlanAdjustLineVO> list = new ArrayList<MonthPlanAdjustLineVO>(col);
			CollectionUtils.sort(list, "struId");
			// index rises once per coded, non-deleted line and feeds the two-digit suffix. lineNo
			// counts every line, deleted ones included.
			int index = 1;// 编码
			int lineNo = 1;// 行号
			for (MonthPlanAdjustLineVO line : list) {
				// Only a new first version (oprStatus 1 and versionNum 10) resets feedback status
				// to 1. Only then do plan-type-4 lines get a score from getscore based on their
				// control level.
				if (vo.getOprStatus() == 1 && vo.getVersionNum() == 10) {
					line.setFeedbackStatus((short) 1);// 设置反馈状态
					if (line.getPlanType() == 4) {
						int taskScore = getscore(vo, line.getControlLevel());
						line.setTaskScore(taskScore);
					}
				}
				// Row numbers restart at 1 on each save and follow the struId order.
				line.setIndex(lineNo++);// 行号

				// Lines with no class code get the default "MonthPlanAdjustLine", the same default
				// beforeSave applies to leaves.
				if (StringUtils.isEmpty(line.getClassCode())) {
					line.setClassCode("MonthPlanAdjustLine");// 默认classCode
				}
				// 任务时限 == 结束时间-开始时间＋1（天）
				int days = DateUtil.daysBetween(line.getPlanBeginDate(), line.getPlanEndDate()) + 1;
				// daysBetween plus one counts both end days. A task from the 1st to the 3rd gets a
				// time limit of 3.
				line.setTimelimit(new BigDecimal(days));
				// Lines deleted by either status field are neither checked nor coded, and they
				// take no index number.
				if (line.getOperationStatus() != 3 && line.getOprStatus() != 3) {
					// Each remaining line must have the same responsible department as its parent
					// voucher. Otherwise saving stops with a message naming the task.
					if (!line.getResponseDepart().getOid().equals(line.getParent().getResponseDepart().getOid())) {
						throw new BfpException("【" + line.getName() + "】任务的责任部门和计划部门不一致,请核实！");
					}
					// oprStatus 1 marks a line as new, so it stays 1 to be inserted. Any other
					// line becomes 2 so it is written as an update.
					if (line.getOprStatus() != 1) {// oprStatus为1时不修改
						line.setOprStatus((short) 2);
					}
					// The code is built as "yd-", then the department remark and a dash, then a
					// two-digit sequence number.
					String code = "yd-";
					String depatCode = "";
					// With no department, the code has no middle segment, e.g. "yd-05" instead of
					// "yd-R-05".
					if (null != deptVo) {
						depatCode = deptVo.getRemark() == null ? "" : deptVo.getRemark();
						code += (depatCode + "-");
					}
					// Numbers below ten are zero-padded to two digits: index 3 gives "yd-R-03" and
					// index 12 gives "yd-R-12".
					if (index <= 9) {
						code = code + "0" + index;
					} else {
						code = code + index;
					}

					// The code is set before the child pass below, because child codes are built
					// from line.getCode().
					line.setCode(code);
					// For a non-leaf line, every line whose struId starts with its own struId is
					// fetched. The list includes the line itself.
					if (!line.isLeaf()) {// 非末级
						List<MonthPlanAdjustLineVO> childList = CollectionUtils.fetch(list, "struId.startsWith('" + line.getStruId() + "')");
						// A list of one means only the line itself matched, so it is turned into a
						// leaf and counted like one.
						if (childList == null || childList.size() <= 1) {
							line.setLeaf(true);
							index++;
						} else {
							// Children are coded in struId order so their sequence numbers follow
							// the tree.
							CollectionUtils.sort(childList, "struId");
							int no = 1;
							int weight = 0;
							// count tracks how many children report a cumulative progress of
							// exactly 100.
							int count = 0;// 该变量用来记录100的数量
							for (MonthPlanAdjustLineVO child : childList) {
								// Only subtask children that are not deleted add to the parent's
								// weight and get a child code.
								if (child.isSubtask() && child.getOprStatus() != 3 && child.getOperationStatus() != 3) {
									weight += child.getWeight();
									if (child.getOprStatus() != 1) {// oprStatus为1时不修改
										child.setOprStatus((short) 2);
									}
									// Re-links the child to this line's oid so superiorTask stays
									// in step with the struId tree.
									child.setSuperiorTask(line.getOid());
									// Child codes append a two-digit sequence to the parent's
									// code, so the third child of "yd-R-02" becomes "yd-R-02.03".
									if (no <= 9) {
										child.setCode(line.getCode() + ".0" + no);
									} else {
										child.setCode(line.getCode() + "." + no);
									}
									// parentSchedule must lie between 0 and 100, and at most one
									// child may hold exactly 100. Children at 100 and 60 pass; two
									// children at 100 stop the save.
									if (child.getParentSchedule() <= 100 && child.getParentSchedule() >= 0) {
										if (child.getParentSchedule() == 100) {
											count++;
										}
										// The second child at 100 triggers the error, since count
										// is checked right after each increment.
										if (count > 1) {
											throw new BfpException("【" + line.getName() + "】父级节点下，子级任务的累计进度只允许有一个100,请核实！");
										}
										no++;
									} else {
										// A value outside 0..100 stops the save and names the
										// child.
										throw new BfpException("【" + child.getName() + "】子任务的累计进度应大于等于0小于等于100,请核实！");
									}
								}
							}
							// The parent's weight is replaced by the sum of its qualifying
							// children's weights, e.g. children weighted 30 and 70 give the parent
							// 100.
							line.setWeight(weight);
							index++;
						}
					} else {
						index++;
					}
				}
				// A business deletion (operationStatus 3) becomes a persistence delete (oprStatus
				// 3), unless the line is new and was never stored.
				if (line.getOperationStatus() == 3 && line.getOprStatus() != 1) {// 删除
					line.setOprStatus((short) 3);
				}
				// For each line being deleted, feedback records tied to it by fclassOid are set to
				// status 7.
				if (line.getOprStatus() == 3) {
					String updateSql = "update TPROJECTPLANEXECUTEFEEDBACK set fstatus =7 where fclassOid='" + escapeSqlLiteral(line.getOid()) + "' ; ";
					this.getBfpDao().executeBySQL(updateSql, null);
				}
			}
		}
	}
	
	/**
	 * Runs before the voucher is stored, in this order. It blocks a new plan while the previous
	 * month has unreported tasks, if the setting is on. It blocks a second first version for the
	 * same department and month. It requires a remark and no other pending revision for revisions,
	 * and forbids deleting tasks that have feedback. It then collects line-level errors, copies
	 * the voucher ID from the previous version and throws the errors together. The base beforeSave
	 * runs only if nothing failed.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException{
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)voucherVO;
		
		String oid = vo.getOid();
		CompanyVO cmpVo = vo.getCompany();
		DepartmentVO deptVo = vo.getResponseDepart();
		String deptOid = vo.getResponseDepart().getOid();
		String deptName = vo.getResponseDepart().getName();
		int planYear = vo.getPlanYear();
		int planMonth = vo.getPlanMonth();
		// allowEditWithOutSum is read per company and unboxed, so the setting must yield a
		// Boolean.
		Boolean allowEditWithOutSum = (Boolean) ScheduleManagerSettingsUtil.getInstance().
				getSettingValue("allowEditWithOutSum", voucherVO.getCompany(), null);
		// When enabled, a department may not start a month's plan while its previous month's
		// effective plan still has a leaf line with no feedback record at all.
		if(allowEditWithOutSum){
			int year = planYear;
			int month = planMonth - 1;
			// January looks back to December of the previous year: plan month 1 of year Y checks
			// month 12 of year Y-1.
			if (planMonth == 1) { 
				month = 12; 
				year--; 
			} 
			// The correlated subquery keeps only lines with zero feedback rows, and only leaves of
			// effective plans of this department.
			String sql = new StringBuilder(" select mpal.foid from TMonthPlanAdjustLine mpal left join TMonthPlanAdjust mpa on mpa.foid=mpal.fparent where "
					+ "(select count(fb.foid) from TPROJECTPLANEXECUTEFEEDBACK fb where fb.fclassOid=mpal.foid)=0  and mpal.fleaf=1 and mpa.fstatus=3 and mpa.fResponseDepart='")
					.append(deptOid).append("'").append(" and mpa.fplanYear=").append(year).append(" and mpa.fplanMonth=").append(month).toString();
			// Any returned row is enough to refuse the save. The message names the department and
			// the month checked.
			List list=getBfpDao().findBySQL(sql);
			if(list != null && !list.isEmpty()){
				throw new BfpException(new StringBuilder("该部门")
										.append(deptName)
										.append(year).append("年").append(month).append("月的计划存在未反馈的计划不允许新建下月计划，请核实。").toString());
				}
		}
		//新增的时候判断下是否已经存在计划
		if(vo.getVersionNum() == 10){
			// A first version (versionNum 10) is refused when the department already has a
			// submitted (2) or effective (3) plan for the same year and month.
			String sql = new StringBuilder("select foid from tMonthPlanAdjust ")
							.append("where fstatus in(2,3) and fResponseDepart='")
							.append(deptOid).append("' ")
							.append("and fplanYear=").append(planYear).append(" ").append("and fplanMonth=").append(planMonth).toString();
			// A voucher that already has an oid is left out of the search, so re-saving the same
			// plan does not count as a duplicate.
			if(oid != null && !"".equals(oid)){
				sql = new StringBuilder(sql).append(" and foid<>'").append(oid).append("' ").toString();
			}
			List list = this.getBfpDao().findBySQL(sql);
			// Any other matching plan stops the save at once, before the line checks run.
			if(list != null && list.size() > 0){
				throw new BfpException(new StringBuilder("该部门")
								.append(deptName)
								.append(planYear).append("年").append(planMonth)
								.append("月的计划已存在，请核实。").toString());
			}
		}
		//修订的时候判断
		if(vo.getVersionNum() > 10){
			// A revision (versionNum above 10) must explain the change in its adjust remark.
			if(StringUtils.isEmpty(vo.getAdjustRemark())){
				throw new BfpException("调整说明不能为空,请核实!");
			}
			// A revision may not proceed while another revision for the department and month is
			// still saved or submitted.
			isRevisePlan(oid, cmpVo, deptVo, planYear, planMonth);
		}
	
		//删除的单据存在提交和生效的不允许提交
		Collection cDel = CollectionUtils.fetch(vo.getMonthPlanAdjustLine(), "oprStatus==3||operationStatus==3");
		// Lines marked deleted by either status field are matched by taskSingleOid against
		// submitted or effective feedback on the month's effective plan. Any match stops the save.
		if(CollectionUtils.isNotEmpty(cDel)){
			// toString joins the tasks' ids with commas; commaStrToSqlInValue turns that text into
			// an SQL IN list.
			String taskSingleOids = CollectionUtils.toString(cDel, "taskSingleOid");
			String sql = new StringBuilder("select distinct mx.fname name from TMONTHPLANADJUSTline mx,TMONTHPLANADJUST p,TPROJECTPLANEXECUTEFEEDBACK fk ")
			.append(" where mx.fparent=p.foid and fk.fclassOid=mx.foid and p.fStatus=3 and p.fplanyear='")
			.append(vo.getPlanYear())
			.append("'")
			.append(" and p.fplanmonth='")
			.append(vo.getPlanMonth())
			.append("' and p.fresponseDepart='")
			.append(vo.getResponseDepart().getOid())
			.append("' ")
			.append(" and fk.fstatus in(2,3) and mx.ftaskSingleOid in ")
			.append(StringUtils.commaStrToSqlInValue(taskSingleOids)).toString();
			// findBySQLMap returns rows keyed by column alias, which is how the "name" column is
			// read below.
			List list = this.getBfpDao().findBySQLMap(sql, new Object[0]);
			if(list != null && list.size()>0){
				// The blocking task names are joined into one message.
				String pname = CollectionUtils.toString(list, "name");
				throw new BfpException(new StringBuilder("删除状态的任务[").append(pname).append("]存在提交和生效的反馈记录，不允许提交，请核实!").toString());
			}
		}
		
		// Line problems are collected rather than thrown, so one save reports every faulty line at
		// once. They are combined by getBfpException at the end.
		List exceptions = new ArrayList();
		Collection<MonthPlanAdjustLineVO> lines = vo.getMonthPlanAdjustLine();
		// Parent date ranges are checked first and throw on the first child outside them, before
		// any of the collected checks.
		checkLineDatebyParent(lines);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// deletePreviousList is rebuilt on every save. It stays null when no line carries
		// operationStatus 3.
		vo.setDeletePreviousList(null);
		StringBuilder sb = new StringBuilder();
		if(lines != null && lines.size() >0){
			int weight = 0;
			int isAssess = 0;
			Map map = new HashMap();
			// The loop runs over the voucher's own collection, so changes such as generated task
			// ids are kept on the saved lines.
			for(MonthPlanAdjustLineVO line:lines){
				if(line == null){
					continue;
				}
				// Deleted lines skip all validation. Only those deleted at business level
				// (operationStatus 3) record their source line oid and are forced to oprStatus 3.
				if(line.getOprStatus()==3 || line.getOperationStatus()==3){
					if(line.getOperationStatus()==3){
						//记录 删除锁定标识
						sb.append(line.getSrcVoucherLineOid()).append(",");
						line.setOprStatus((short)3);
					}
					continue;
				}
				// A control level of 0 is reported for every line, leaf or not. Leaves are also
				// checked for -1 below.
				if(line.getControlLevel()==0){
					exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
														.append("】计划管控级别不能为空,请核实！").toString()));
				}
				// An empty code means autoEditCode did not code the line; this check runs for
				// parents too.
				if(StringUtils.isEmpty(line.getCode())){
					exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
														.append("】计划编码不能为空,请核实！").toString() ));
				}
				// Dates, people, department, duplicates and weight are checked only for leaf
				// lines.
				if(line.isLeaf()){
					Date planBegin = line.getPlanBeginDate();
					Date planEnd = line.getPlanEndDate();
					// Leaves with no progress status yet get one computed with no feedback, as in
					// autoEditStruID.
					if(line.getProgressStatus() <= 0){
						ScheduleManagerHelper.calPlanFinishStatus(line, calendar, 0, "-1");
					}
					// Missing begin and end dates are reported separately, so a line with neither
					// gets two errors.
					if(planBegin == null){
						exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
																.append("】计划开始日期不能为空,请核实!").toString()));
					}
					if(planEnd == null){
						exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
																.append("】计划完成日期不能为空,请核实!").toString()));
					}
					// An end date before the begin date is an error; equal dates are allowed.
					if(planBegin!=null&&planEnd!=null&& (planEnd.getTime() < planBegin.getTime())){
						exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
																.append("】计划完成日期不能小于计划开始日期,请核实!").toString()));	
					}
					
					//这里进行管控级别为空的判断
					if(line.getControlLevel()==-1){
						// A level of -1 is reported as not entered.
						exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
																.append("】管控级别必须录入,请核实!").toString()));
					}
					
					// An empty set of responsible people is reported the same way as a missing
					// one.
					if(line.getResponsePeople()==null ||line.getResponsePeople().isEmpty()){
						exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
																.append("】责任人不能为空,请核实!").toString()));
					}
					// Only a null department is reported here; matching the voucher's department
					// is enforced in autoEditCode.
					if(line.getResponseDepart()==null){
						exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
																.append("】责任部门不能为空,请核实!").toString()));
					}
					/**
					 * 项目+来源+任务名称+工作标准+计划开始+计划结束+管控级别+任务分类+责任人+检查人不能重复
					 */
					String  projectStr = line.getProject()==null? "":line.getProject().getOid();
					// Plan type and control level enter the key as their decimal text.
					String  planTypeStr =line.getPlanType()+"";
					String  name =  line.getName()==null?"":line.getName();
					String  standard =line.getStandard();
					String  planbStr =DateUtils.formatDateStr(line.getPlanBeginDate());
					String  planEStr = DateUtils.formatDateStr(line.getPlanEndDate());
					String  controlLevelStr =line.getControlLevel() +"";
					String  taskTypeStr = line.getTaskType()==null?"":line.getTaskType().getOid();
					// Staff oids are concatenated in the set's iteration order with no separator.
					String  reopleStr="";
					if(CollectionUtils.isNotEmpty(line.getResponsePeople())){
						Set<StaffVO> duty_staffs = line.getResponsePeople();
						for(StaffVO staff :duty_staffs){
							reopleStr =reopleStr +staff.getOid();
						}
					}
					// Check persons are appended the same way, so two lines differing only in
					// checkers get different keys.
					String  checkStr="";
					if(CollectionUtils.isNotEmpty(line.getCheckPerson())){
						Set<StaffVO> duty_staffs = line.getCheckPerson();
						for(StaffVO staff :duty_staffs){
							checkStr =checkStr +staff.getOid();
						}
					}
				
					// The ten parts are joined with no separator. A null standard or date string
					// adds the text "null".
					String  key  =projectStr+planTypeStr+ name+standard+planbStr+planEStr+controlLevelStr+taskTypeStr+reopleStr+checkStr;
					// The first line with a given key is kept; each later line with the same key
					// adds one error that names it.
					if((map.get(key)==null)){
						map.put(key, line);
					}else{
						exceptions.add(new BfpException(new StringBuilder("【").append(name)
																.append("】任务行(项目+来源+任务名称+工作标准+计划开始+结束日期+管控级别+任务分类+责任人+检查人)不能重复,请核实!").toString()));
					}
							
					// Leaves with no class code get the same default that autoEditCode uses.
					if(StringUtils.isEmpty(line.getClassCode())){
						line.setClassCode("MonthPlanAdjustLine");
					}
					
					// Leaves without a task id get a generated one. Feedback queries in this class
					// match on this id, so it has to exist before the line is stored.
					if(StringUtils.isEmpty(line.getTaskSingleOid())){
						line.setTaskSingleOid(StringUtils.gennerateCode());
					}
					// Only assessed leaves add to the weight total and the assessed count.
					if(line.isAssess() && line.getOperationStatus() != 3 ){
						weight = weight + line.getWeight();
						isAssess++;
					
					}
				}
			}
			// Drops the trailing comma, so "a,b," becomes "a,b".
			if(sb.length() > 0){
				vo.setDeletePreviousList(sb.substring(0, sb.length()-1));
			}
			
			// The evaluationDepartment setting is unboxed, so it must yield a Boolean for this
			// company.
			Boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", vo.getCompany(), null);
			// Unless department evaluation is on, assessed weights must total exactly 100 whenever
			// at least one assessed leaf exists. 40 plus 60 passes; 40 plus 50 adds an error.
			if(!evaluationDepartment && isAssess > 0 && weight !=100){
				exceptions.add(new BfpException("考核任务权重之和必须为100，请进行调整。"));
			}
			// weightSum is stored even when the total is off, as long as the voucher has lines.
			vo.setWeightSum(weight);
		}
		
		// A revision takes the voucher ID of the effective version ten below it. Version 30 reuses
		// the ID of effective version 20 for the same company, department, year and month.
		if(10 < vo.getVersionNum()){
			String sql = new StringBuilder("select fVoucherID from tMonthPlanAdjust where fcompanyoid='")
							.append(vo.getCompany().getOid()).append("' and fResponseDepart='")
							.append(deptOid).append("' and fplanYear=").append(planYear).append(" and fplanMonth=")
							.append(planMonth).append(" and fversionNum=").append(vo.getVersionNum()-10)
							.append(" and fstatus=").append(3).toString();
			// Rows come back as column lists, so the ID is the first column of the first row.
			List<List> list = getBfpDao().findBySQL(sql);
			if(list != null && list.size() > 0){
				vo.setVoucherID(list.get(0).get(0).toString());
			}
		}
		// All collected line errors are thrown as one exception after the voucher ID has been set.
		if(exceptions != null && exceptions.size() > 0){
			throw getBfpException(exceptions);
		}
		// The base class's own checks run last and are reached only when every check above passed.
		super.beforeSave(voucherVO);
	}

	/**
	 * When the "setting" add-info is present, the voucher is written directly rather than through
	 * the base tempSave.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
        // Without the "setting" flag, control falls through to the base tempSave.
        if (valueObject.getAddInfo("setting") != null) {
            IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;
            valueObject.getStatus();
            this.setSystemProperty(hdVoucherVO);
            setVoucherProperty(hdVoucherVO);
            this.setHdProperty(hdVoucherVO);
            // oprStatus 1 inserts and 2 updates, both forcing status 3 and saving the lines; 3
            // deletes the header. Any other value writes nothing.
            switch (valueObject.getOprStatus()) {
                case 1:
                    valueObject.setStatus((short) 3);
                    getBfpDao().insert(valueObject);
                    saveLine(hdVoucherVO);
                    break;
                case 2:
                    valueObject.setStatus((short) 3);
                    getBfpDao().update(valueObject);
                    saveLine(hdVoucherVO);
                    break;
                case 3:
                    getBfpDao().delete(valueObject);
                    break;
                default:
                    break;
            }
            // Operation states are cleared on the voucher and the cleared object is returned.
            return clearOprStatus(hdVoucherVO);
        }
        return super.tempSave(valueObject);

	} 
	
    /**
     * 校验非叶子节点的直接下级计划日期不超出父节点的计划开始、结束日期
     */
    private void checkLineDatebyParent(
			Collection<MonthPlanAdjustLineVO> lines)throws BfpException {
    	// A null collection is accepted and skipped.
    	if(lines!=null){
    	 Iterator it=lines.iterator();
    	 while (it.hasNext()) {
			MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) it.next();
			// Leaf lines, and lines with an open begin or end date, are not used as parents in
			// this check.
			if(line.isLeaf()||line.getPlanBeginDate()==null||line.getPlanEndDate()==null){
				 continue;
			 }
			 Date planBegin = line.getPlanBeginDate();
			 Date planEnd = line.getPlanEndDate();
			 // Direct children are lines whose struId starts with the parent's and is exactly four
			 // characters longer, e.g. "10011002" under "1001". Deeper descendants are checked
			 // against their own parent.
			 List childs=CollectionUtils.fetch(lines, "struId.startsWith('"+line.getStruId()+"') && struId.length()=="+(line.getStruId().length()+4));
			 // Children are checked in struId order, so the first violating child in tree order is
			 // the one reported.
			 if(childs!=null){
				 CollectionUtils.sort(childs, "struId");
				 Iterator it1=childs.iterator();
				 while (it1.hasNext()) {
					 MonthPlanAdjustLineVO child = (MonthPlanAdjustLineVO) it1
							.next();
					 // A child may not start before its parent. A child with no begin date is not
					 // checked for this.
					 if (child.getPlanBeginDate() != null
							&& planBegin.after(child.getPlanBeginDate())) {
						 throw new BfpException(child.getName()
								+ "-不允许超过父节点的计划开始日期!");
					 }
					 // A child may not end after its parent; a child ending on the same day
					 // passes.
					 if (child.getPlanEndDate() != null
							&& planEnd.before(child.getPlanEndDate())) {
						 throw new BfpException(child.getName()
								+ "-不允许超过父节点的计划结束日期!");
					 }
					
				}
			 }
		}
    	}
    }
    	
	/**
	 * tempSave may set status 3 while writing. The original status is put back on the returned
	 * object, while whatever tempSave wrote to the database stays.
	 */
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject)
			throws BfpException {
		short oldStatus = valueObject.getStatus();
		valueObject =tempSave(valueObject);
		valueObject.setStatus(oldStatus);
		return valueObject;
	}

	/** 
	 * 按管控级别，从参数设置的部门月度考核分值中取得任务分值
	 * @param vo
	 * @param controlLevel
	 * @return
	 * @throws BfpException 
	 */
	public  int getscore(MonthPlanAdjustVO vo, int  controlLevel ) throws BfpException
	{
		// Defaults to 0. That value is returned when department evaluation is off, no score table
		// is set up, or no entry matches the level.
		int  taskscore = 0;
		Boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", vo.getCompany(), null);
		if(vo!=null&&evaluationDepartment){
			// Each DepartmentMonthScoreVO names a level in objectKPI: "里程碑节点" (milestone node)
			// maps to level 6, and "一级" to "五级" map to levels 1 to 5.
			Collection dms=(Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthScore", vo.getCompany(), null);
			if(CollectionUtils.isNotEmpty(dms)){
				
				Iterator it = dms.iterator();
				while (it.hasNext()) {
					DepartmentMonthScoreVO score = (DepartmentMonthScoreVO) it.next();
					// Every entry is visited, so if two entries name the same level, the later
					// one's score wins.
					if(score.getObjectKPI().equals("里程碑节点")){
						if(controlLevel==6){
							taskscore = score.getFractionKPI();
						}
					}else if(score.getObjectKPI().equals("一级")){
						if(controlLevel==1){
							 taskscore = score.getFractionKPI();
						}
					}else if(score.getObjectKPI().equals("二级")){
						if(controlLevel==2){
							taskscore = score.getFractionKPI();
						}
					}else if(score.getObjectKPI().equals("三级")){
						if(controlLevel==3){
							taskscore = score.getFractionKPI();
						}
					}else if(score.getObjectKPI().equals("四级")){
						if(controlLevel==4){
							taskscore = score.getFractionKPI();
						}
					}else if(score.getObjectKPI().equals("五级")){
						if(controlLevel==5){
							taskscore = score.getFractionKPI();
						}
					}
					
				}
				// The score found for the level, or 0 when no entry matched.
				return taskscore;
			}else {
				//不需要 管控级别 考核的。
				return taskscore;
			}
			
		}else {
			return taskscore;
		}
		
	}
	
	/**
	 * 删除月计划调整单后，将其计划行对应的计划反馈状态置为7
	 */
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// The lines are read from the value object passed in, after the base remove. Each line's
		// feedback (fclassOid equal to the line oid) is set to status 7.
		super.remove(valueObject);
		MonthPlanAdjustVO adjust = (MonthPlanAdjustVO) valueObject;
		// Only lines still held by the object are handled; an empty collection skips the feedback
		// update.
		Collection lines = adjust.getMonthPlanAdjustLine();
		if (CollectionUtils.isNotEmpty(lines)) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) it.next();
				getBfpDao().executeBySQL(new StringBuilder("update TPROJECTPLANEXECUTEFEEDBACK set fstatus =7 where fclassOid='")
						.append(line.getOid()).append("' ; ").toString(), null);
			}
		}
	}
	
	/**
	 * After the base validation, marks each line as followed when its control level appears in the
	 * monthPlanFollowLevel setting, or in every case when that setting is null. A first version
	 * copies expected end dates into target dates. A revision moves feedback records from the
	 * previous version's lines (srcVoucherLineOid) to its own lines. Finally the version ten below
	 * is made void.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException { 
		super.writeValidate(valueObject);
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO) valueObject;
		// versionNum 10 is the first version, which has no earlier lines to take feedback from.
		boolean first = vo.getVersionNum() == 10;
		Collection lines = vo.getMonthPlanAdjustLine();
		if (lines != null) {
			String str = (String) ScheduleManagerSettingsUtil.getInstance()
					.getSettingValue("monthPlanFollowLevel",
							vo.getCompany(), null);
			String controlLevel = null;
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) it.next();
				controlLevel = line.getControlLevel() + "";
				// contains is a text test: a setting of "1,2" marks levels 1 and 2 as followed and
				// level 3 as not.
				line.setFollow(str==null||str.contains(controlLevel));
				if(first){
				  line.setTargetFinishDate(line.getExpecteEndDate());
				}else{
					// 将反馈单的调整单行号更新为当前版本的行
					getBfpDao().executeBySQL(new StringBuilder("update TPROJECTPLANEXECUTEFEEDBACK set fclassOid='").append(line.getOid())
							.append("' where fclassOid='").append(line.getSrcVoucherLineOid()).append("'; ").toString(), null);
				}
			} 
		}
		// Voiding the previous version runs after the feedback hand-over.
		updateOldMonthPlanAdjustVO((MonthPlanAdjustVO) valueObject, true);
	}
	
	/**
	 * Reverses writeValidate. For revisions, feedback records are pointed back from this version's
	 * lines to their source lines; then the previous version is made effective again where
	 * allowed.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)throws BfpException {
		super.unWriteValidate(valueObject);
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO) valueObject;
		boolean first = vo.getVersionNum() == 10;
		Collection lines = vo.getMonthPlanAdjustLine();
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) it.next();
				// First versions have no source lines, so their feedback is left where it is.
				if(!first){
					// 将反馈单的调整单行号恢复为上一版本的行
					getBfpDao().executeBySQL(new StringBuilder("update TPROJECTPLANEXECUTEFEEDBACK set fclassOid='").append(line.getSrcVoucherLineOid())
							.append("' where fclassOid='").append(line.getOid()).append("'; ").toString(), null);
				}
			} 
		}
		// Restoring the previous version happens after the feedback has been handed back.
		updateOldMonthPlanAdjustVO((MonthPlanAdjustVO) valueObject, false);
	}

    /**
     * Finds the newest voucher (by createTime) that is effective or void and has a versionNum ten
     * lower for the same company, department, year and month. On validation it is set to void (7)
     * in the table and on the loaded object. On unvalidation it is set back to effective (3), but
     * only if no other effective voucher has a versionNum above this one.
     */
    private void updateOldMonthPlanAdjustVO(MonthPlanAdjustVO vo, boolean isValidate) throws BfpException {
        // 查找上一版本（版本号减10）中已生效或已作废的调整单
        MonthPlanAdjustVO oldVo = null;
        // For a first version (10) the search is for version 0.
        int newVersionNum = vo.getVersionNum() - 10;
        String hql = "from MonthPlanAdjustVO vo where vo.company='" + quoteLiteral(vo.getCompany().getOid())
                + "' and vo.planYear=" + vo.getPlanYear()
                + " and planMonth=" + vo.getPlanMonth()
                + " and vo.responseDepart='" + quoteLiteral(vo.getResponseDepart().getOid()) + "' "
                + " and vo.versionNum='" + newVersionNum + "' and vo.status in(3,7) order by vo.createTime desc ";
        List<MonthPlanAdjustVO> list = this.getBfpDao().findByHQL(hql);
        if (list != null && list.size() > 0) {
            // Only the newest match by creation time is changed.
            oldVo = list.get(0);
            if (isValidate) {//置失效
                String sql = "update TMonthPlanAdjust set fstatus=? where foid=? ";
                this.getBfpDao().executeBySQL(sql, new Object[]{(short) 7, oldVo.getOid()});
                oldVo.setStatus((short) 7);
            } else {//置生效
                // Unvalidating version 30 restores version 20 unless a version 40 is effective for
                // the same month.
                hql = "from MonthPlanAdjustVO vo where vo.company='" + quoteLiteral(vo.getCompany().getOid())
                        + "' and vo.planYear=" + vo.getPlanYear()
                        + " and planMonth=" + vo.getPlanMonth()
                        + " and vo.responseDepart='" + quoteLiteral(vo.getResponseDepart().getOid()) + "' "
                        + " and vo.versionNum>'" + vo.getVersionNum() + "' and vo.status =3 ";
                List<MonthPlanAdjustVO> list2 = this.getBfpDao().findByHQL(hql);
                if (CollectionUtils.isEmpty(list2)) {
                    String sql = "update TMonthPlanAdjust set fstatus=? where foid=? ";
                    this.getBfpDao().executeBySQL(sql, new Object[]{(short) 3, oldVo.getOid()});
                    oldVo.setStatus((short) 3);
                }
            }
        }
    }

    /**
     * Doubles single quotes for HQL string literals; null is passed through as null.
     */
    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Appends "<task name>" to message for each line whose task has a feedback in status 2 with
     * schedule status 1, 5 or 7. The same buffer is returned, unchanged when the list is null or
     * empty.
     */
    public StringBuffer checkGenerateDataList(List dataList, StringBuffer message) throws BfpException {
        if (CollectionUtils.isNotEmpty(dataList)) {
            Iterator iterator = dataList.iterator();
            while (iterator.hasNext()) {
                MonthPlanAdjustLineVO monthPlanLine = (MonthPlanAdjustLineVO) iterator.next();
                // The task id is bound as a parameter; only the newest such feedback is read, and
                // its existence is what matters.
                String sql = "select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where FSCHEDULESTATUS in(1,5,7) and ftasksingleoid=? and fstatus=2 ORDER BY FFEEDBACKDATE desc";
                List rs = this.getBfpDao().findBySQL(sql, new Object[]{monthPlanLine.getTaskSingleOid()});
                if (CollectionUtils.isNotEmpty(rs)) {
                    message.append("<" + monthPlanLine.getName() + ">");
                }
            }
            return message;
        } else {
            return message;
        }
    }


    /**
     * 汇总（总结）部门月计划时的检查：计划须已生效，不得有未生效的修订计划，也不得已有提交或有效的月度总结
     */
    public void checkSummaryDeptPlan(MonthPlanAdjustVO vo) throws BfpException {
        // Only an effective (status 3) plan can be summarised.
        if (vo.getStatus() != 3) {
            throw new BfpException("该计划未生效不可总结，请核实。");
        }
        // A pending revision for the same department and month also blocks the summary.
        isRevisePlan(vo.getOid(), vo.getCompany(), vo.getResponseDepart(), vo.getPlanYear(), vo.getPlanMonth());
        // A summary in status 2 or 3 already attached to this plan blocks another one.
        List list = getBfpDao().findByHQL("select s.oid from MonthPlanSummaryVO s where s.monthPlanEdit.oid = ? and s.status in (2,3)",
                new Object[] { vo.getOid() });
        if (list != null && !list.isEmpty()) {
            throw new BfpException("该计划已存在提交或有效的月度总结，不可总结，请核实。");
        }
    }

    /** 查找月度计划编制下调整中（保存或提交）的变更单 */
    public List findAdjustByEdit(MonthPlanEditVO edit) throws BfpException {
        // Returns adjustments in status 1 or 2 that are linked to the given edit voucher through
        // monthPlanEdit.
        return getBfpDao().findByHQL("from MonthPlanAdjustVO vo where vo.monthPlanEdit.oid = ? and vo.status in (1,2)",
                new Object[] { edit.getOid() });
    }

    /**
     * A void plan (7), and any plan that is not effective (3), cannot be revised. The void case is
     * tested first so it gets its own message.
     */
    public void checkReviseDeptPlan(MonthPlanAdjustVO vo) throws BfpException {
        if (vo.getStatus() == 7) {
            //如果当前月计划已经作废，则不能修改
            throw new BfpException("该计划已经作废不可修订，请核实。");
        } else if (vo.getStatus() != 3) {
            //如果当前月计划未生效，则不能修改
            throw new BfpException("该计划未生效不可修订，请核实。");
        }
        int planYear = vo.getPlanYear();
        int planMonth = vo.getPlanMonth();
        CompanyVO cmpVo = vo.getCompany();
        DepartmentVO deptVo = vo.getResponseDepart();
        String oid = vo.getOid();
        // Then a pending revision for the same department and month blocks a new one.
        isRevisePlan(oid, cmpVo, deptVo, planYear, planMonth);
    }

    /**
     * Returns its argument unchanged and writes nothing.
     */
    @Override
    public MonthPlanAdjustVO monthPlanAdjust_save(MonthPlanAdjustVO bfpValueObject) throws BfpException {
        return bfpValueObject;
    }


    /**
     * 检查是否存在未生效的修订计划，有的话则不能进行修订
     *
     * @param oid      主表OID
     * @param cmpVo    公司
     * @param deptVo   部门VO
     * @param planYear 年份
     * @param planMonth 月度
     * @throws BfpException
     */
    private void isRevisePlan(String oid, CompanyVO cmpVo, DepartmentVO deptVo, int planYear, int planMonth) throws BfpException {
        // Pending revisions are vouchers above version 10 in status 1 or 2 for the same year and
        // month.
        String sql = "select foid from tMonthPlanAdjust where fPlanYear=" + planYear + " and fplanMonth=" + planMonth + " and fstatus in (1,2) and fversionnum>10";
        List<Object> params = new ArrayList<Object>();
        // With no department, the search widens to the whole company.
        if (deptVo == null) {
            sql += " and fcompanyoid=? ";
            params.add(cmpVo.getOid());
        } else {
            sql += " and fResponseDepart=? ";
            params.add(deptVo.getOid());
        }
        // The caller's own voucher is left out, so editing a pending revision does not block
        // itself.
        if (oid != null && !"".equals(oid)) {//修改单不判断自己
            sql += " and foid<>? ";
            params.add(oid);
        }
        List list = this.getBfpDao().findBySQL(sql, params.toArray());
        // The message names the company or the department, matching the scope that was searched.
        if (list != null && list.size() > 0) {
            if (deptVo == null) {
                throw new BfpException("该公司" + cmpVo.getName() + planYear + "年" + planMonth + "月存在未生效的修订计划，不可修订，请核实。");
            } else {
                throw new BfpException("该部门" + deptVo.getName() + planYear + "年" + planMonth + "月存在未生效的修订计划，不可修订，请核实。");
            }
        }
    }

	/**    
	 * 描述 科室自动产生月度计划
	 * @param Lines 已有明细行，按任务单号索引
	 * @param versionNum 版本号
	 * @param company 公司
	 * @param deptOid 科室OID
	 * @param planYear 计划年份
	 * @param planMonth 计划月份
	 * @param taskOids 已有任务单号，逗号分隔
	 * @return 包含 dataList 与 taskSingleOids 的Map
	 */
	public Map getGenerateDataDeptList(Map Lines,int versionNum,CompanyVO company,String deptOid, int planYear, int planMonth,String taskOids) throws BfpException
	{
		long time =System.currentTimeMillis();

		 List dataList=new ArrayList();

		 // January looks back to December of the previous year.
		 int lastPlanYear=(planMonth==1)?planYear-1:planYear;
		 int lastPlanMonth=(planMonth==1)?12:planMonth-1;
		 int index=1;//排序

		 //获取输入科室的struId
		 String orgUnitStruId="";
		 // Looks up the department's struId. Last month's lines are matched by their voucher's
		 // department struId, and the same value scopes the project plan search. An unknown oid
		 // leaves it empty.
		 String sql=new StringBuilder().append("select org.fstruid struid from TOrgUnit org where org.foid ='").append(String.valueOf(deptOid).replace("'", "''")).append("'").toString();
		 List l= getBfpDao().findBySQL(sql);
		 if(CollectionUtils.isNotEmpty(l)){
			 List org=(List)l.get(0);
			 orgUnitStruId=(String)org.get(0);
		 }

		 // Passed to the project plan search as an empty list.
		 List<String> taskSingleOidList= new ArrayList<String>();//月计划任务单号的list

		 Map<String, MonthPlanAdjustLineVO> monthPlans = new HashMap<String, MonthPlanAdjustLineVO>();

		 Map<String, MonthPlanAdjustLineVO> lastMonthPlans = new HashMap<String, MonthPlanAdjustLineVO>();

		 // Collects the ids of tasks whose project plan changed, each followed by a comma (e.g.
		 // "T1,T2,"). The text is returned to the caller under "taskSingleOids".
		 String taskSingleOids = "";

		 // Holds the task ids the caller already has, keyed by themselves, for quick membership
		 // tests.
		 Map<String, String> lastTaskSingleOids = new HashMap<String, String>();

		 if(StringUtils.isNotEmpty(taskOids))
		 {
			 // Quotes are stripped before splitting, so "'a','b'" yields a and b.
			 String[] oids = taskOids.replaceAll("'", "").split(",");
			 for(int i =0 ; i < oids.length; i ++)
			 {
				 String taskSingleOid = oids[i];
				 lastTaskSingleOids.put(taskSingleOid, taskSingleOid);

			 }
		 }

		 //部门从上期转入未完成的计划
		 Boolean allowImportLastMonthTask = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowImportLasMonthUnFinishPlan", company, null);

		 // With allowImportLasMonthUnFinishPlan on, last month's lines of this department are
		 // copied in when they are effective, unfinished (schedule below 100), not deleted and not
		 // voided. Tasks whose effective project plan line is voided, deleted or starts later than
		 // the plan month are left out.
		 if(allowImportLastMonthTask)
		 {
			 String hql = new StringBuilder()
			 		.append(" from MonthPlanAdjustLineVO line  where line.parent.status=3 and line.parent.planYear=").append(lastPlanYear).
			 			append(" and line.parent.planMonth=").append(lastPlanMonth).
			 			append(" and line.schedule < 100.00 ").
			 			append(" and line.operationStatus <> 3 ").
                        append(" and line.progressStatus <> 10 ").
			 			append(" and line.parent.responseDepart.struId = '").append(orgUnitStruId).append("'").
			 			append(" and not EXISTS(select mx.oid from ProjectPlanLineVO mx where mx.parent.status=3 ").
			 				append(" and mx.taskSingleOid=line.taskSingleOid ").
			 				append(" and (mx.progressStatus=10 or mx.operationStatus=3 ").
			 				append(" or (year(mx.planBeginDate)>").append(planYear).append(" or(year(mx.planBeginDate)=").append(planYear).
			 					append(") and month(mx.planBeginDate)>").append(planMonth).append(" ) ))"

			 					).
			 			append(" order by line.code").toString();

			 // Results come back ordered by line code, which sets the order of the carried lines
			 // and their index numbers.
			 List<MonthPlanAdjustLineVO> list_monthplans= getBfpDao().findByHQL(hql, null);

			 if (list_monthplans!=null && list_monthplans.size()>0)
			 {

				 List<MonthPlanAdjustLineVO> copy_monthplans= new ArrayList<MonthPlanAdjustLineVO>();

				 for(MonthPlanAdjustLineVO plan: list_monthplans){

					 MonthPlanAdjustLineVO newplan=null;
					 try
					 {
						 // Copies are made so last month's stored lines are not changed. A failed
						 // clone skips that line.
						 newplan=(MonthPlanAdjustLineVO)plan.clone();
					 }
					 catch (CloneNotSupportedException e)
					 {
						 e.printStackTrace();
					 }
					 if (newplan!=null)
					 {
						 boolean flag =true;

						 String taskSingleOid = newplan.getTaskSingleOid();
				 		String taskSingleOidp = lastTaskSingleOids.get(taskSingleOid);
				 		// Tasks the caller already has are not copied again. Unless their classify
				 		// is 6, they still go into lastMonthPlans so a changed project plan can be
				 		// detected below.
				 		if(StringUtils.isNotEmpty(taskSingleOid) && StringUtils.isNotEmpty(taskSingleOidp) && (taskSingleOid.equals(taskSingleOidp)))
				 		 {
				 			if(newplan.getPlanClassify() != 6)
				 			{
				 				lastMonthPlans.put(newplan.getTaskSingleOid(), newplan);
				 			}
				 			flag = false;

				 		 }
				 		// Only tasks new to the caller get an index, a plan type and a place in
				 		// dataList.
				 		if(flag){
					 			newplan.setIndex(index);
					 			// Non-subtask lines take a plan type from planClassify: 1 to 9, 3
					 			// to 5, 4 to 2, 2 or 8 to 10, 7 to 12, 9 to 13, and anything else
					 			// to 3. Subtasks always take 3.
					 			if (!newplan.isSubtask())
					 			{
					 				if(newplan.getPlanClassify() == 1)
					 					newplan.setPlanType((short)9);
					 				else if(newplan.getPlanClassify() == 3)
					 					newplan.setPlanType((short)5);
					 				else if(newplan.getPlanClassify() == 4)
					 					newplan.setPlanType((short)2);
					 				else if(newplan.getPlanClassify() == 2 || newplan.getPlanClassify() == 8)
					 					newplan.setPlanType((short)10);
					 				else if(newplan.getPlanClassify() == 7)
					 					newplan.setPlanType((short)12);
					 				else if(newplan.getPlanClassify() == 9)
					 					newplan.setPlanType((short)13);
					 				else
					 					newplan.setPlanType((short)3);
					 			}
					 			else
					 				newplan.setPlanType((short)3);

					 			// Each copied line is also registered in monthPlans under its task
					 			// id.
					 			monthPlans.put(newplan.getTaskSingleOid(), newplan);

					 			// Classify-6 lines are copied but are not compared with project
					 			// plans later.
					 			if(newplan.getPlanClassify() != 6)
					 			{
					 				lastMonthPlans.put(newplan.getTaskSingleOid(), newplan);
					 			}
					 			newplan.setKey(newplan.isKey());
					 			newplan.setMilestone(newplan.isMilestone());
					 			newplan.setGroupManagementNode(newplan.getGroupManagementNode());

					 			copy_monthplans.add(newplan);
					 			index++;
					 	}
					 }
				 }

				 // Carried-over lines come first in dataList, and index continues from them into
				 // the project lines.
				 dataList.addAll(copy_monthplans);
			 }
		 	}

		 //系统设置
		 Boolean allowImportMeetingTask = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowImportMeetingTask", company, null);
		 Boolean allowWithChildren = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowWithChildren", company, null);
		 Boolean isAllowImportProjectPlan= (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowImportProjectPlan", company, null);
		 Boolean isAllowImportspecialPlan= (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowImportSpecialPlan", company, null);
		 Boolean specialplan = true;
		 // Project lines are fetched only when project import, child import or meeting import is
		 // on. Special plan import alone adds its types but does not start the search.
		 if (isAllowImportProjectPlan  || allowWithChildren || allowImportMeetingTask)
		 {
			 //获取科室及其下级的项目与专项计划

			 String type="";
			 // type lists the plan types to include. With child import and project import on it
			 // becomes "4,1," and then "4,1" once the trailing comma is cut.
			 if (allowWithChildren)
				  type = type + "4,";
			 if(allowImportMeetingTask)
				 type = type + "3,7,9,";
			 if (isAllowImportProjectPlan)
				 type = type + "1,";
			 if(isAllowImportspecialPlan)
				 type = type + "2,8,";

			 String excludeCond = "";
			 // The trailing comma is removed only when at least one type was added.
			 if (!StringUtils.isEmpty(type)){
				 type = type.substring(0,type.length() - 1);
				 if(!specialplan){
				 }
			 }
			 StringBuilder sb = new StringBuilder();
			 //项目、专项
			 long t = System.currentTimeMillis();

			 // MonthPlanEditDomain runs the search over the department's struId for the plan
			 // month. The task-id list and the exclusion condition passed here are empty.
			 List<ProjectPlanLineVO> list_p = ((MonthPlanEditDomain)getDomain("MonthPlanEdit")).monthPlanEditFindAllProjectPlanLine(orgUnitStruId,planYear,planMonth,type,taskSingleOidList,excludeCond);
			 long t1 = System.currentTimeMillis();
			 if(list_p!=null && !list_p.isEmpty())
			 {
				 // Per-department caches of evaluator lists, keyed by department oid, so the
				 // settings are read once per department.
				 Map checkPeoples =new HashMap();

				 Map examinerPeoples =new HashMap();

				 List<MonthPlanAdjustLineVO> list_Projectplans = new ArrayList<MonthPlanAdjustLineVO>();
				 for (Iterator iterator = list_p.iterator(); iterator.hasNext();)
				 {
					 ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO) iterator.next();

					 String taskSingleOid = projectPlanLine.getTaskSingleOid();
					 String namep = projectPlanLine.getName();
					 java.util.Date endDatep = projectPlanLine.getPlanEndDate();
					 short levelp = projectPlanLine.getControlLevel();
					 String taskTypep = projectPlanLine.getTaskType()== null?"":projectPlanLine.getTaskType().getOid();
					 boolean color = false;
					 boolean flag = true;
					 // When last month's copy of the task exists, the project line replaces it
					 // only if the name, task type, control level or planned end date changed. The
					 // old copy is removed from dataList, the task id recorded and the new line
					 // coloured as modified. With no change, no new line is made.
					 if(StringUtils.isNotEmpty(taskSingleOid) && lastMonthPlans != null && !lastMonthPlans.isEmpty()&& lastMonthPlans.get(taskSingleOid) != null)
					 {
						 MonthPlanAdjustLineVO line = lastMonthPlans.get(taskSingleOid);
						 String name = line.getName();
						 java.util.Date endDate = line.getPlanEndDate();
						 short level = line.getControlLevel();
				 		 String taskType = line.getTaskType()== null?"":line.getTaskType().getOid();

						 // Names are compared after trimming, so a difference only in surrounding
						 // spaces counts as unchanged.
						 if(!name.trim().equals(namep.trim()))
						 {
							 //修改过名称
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;
						 }else if(!taskType.trim().equals(taskTypep.trim()))

						 {	//项目计划的任务类型变更
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;
						 }else if(level != levelp){
							 //项目计划受控级别的变更
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;
						 }
						 else if(endDate.compareTo(endDatep)!=0){
							 //修改过结束时间
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;
						 }
						 else
						 {
							 // All four fields equal: the carried line stays and this project line
							 // is skipped.
							 flag =false;
						 }
					 }
				 	 else if (StringUtils.isNotEmpty(taskSingleOid) && lastTaskSingleOids.get(taskSingleOid) != null  && StringUtils.isNotEmpty(lastTaskSingleOids.get(taskSingleOid)) && Lines != null && !Lines.isEmpty() && Lines.get(taskSingleOid) != null)
					 {
				 		 // The same comparison is made against the caller's existing line when the
				 		 // task appears both in taskOids and in Lines.
				 		 MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) Lines.get(taskSingleOid);
				 		 String name = line.getName();

						 java.util.Date endDate = line.getPlanEndDate();

						 short level = line.getControlLevel();

				 		 String taskType = line.getTaskType()== null?"":line.getTaskType().getOid();


				 		 if(!name.trim().equals(namep.trim()))
						 {
							 //修改过名称
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";

							 dataList.remove(line);
							 color = true;
						 }else if(!taskType.trim().equals(taskTypep.trim()))
						 {
						 	//项目计划的任务类型变更
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;

						 }
						 else if(level != levelp)
						 {
							//项目计划受控级别的变更
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;
						 }
						 else if(endDate.compareTo(endDatep)!=0)
						 {
							 //修改过结束时间
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;
						 }
						 else
						 {
							 flag =false;
						 }
					 }

					 // Tasks found in neither map always produce a new line.
					 if(flag)
					 {

						MonthPlanAdjustLineVO line = new MonthPlanAdjustLineVO(); //准备插入的行数据

						// Each generated line gets a fresh oid from the current connection.
						line.setOid(ObjectIdGenerator.generateId(getConnection()));
						// Changed tasks get the colour OperationStatusCon gives to "修改"
						// (modified).
						if(color)
						{
							line.setNameColor(OperationStatusCon.getOperationStatusColor("修改"));
						}
						// The code, name, standard and dates are copied straight from the project
						// plan line.
						line.setProject((ProjectVO)projectPlanLine.getProject());

						String projectCode=projectPlanLine.getCode();
						line.setCode(projectCode);
						line.setName(projectPlanLine.getName());
						line.setStandard(projectPlanLine.getStandard());
						line.setPlanBeginDate(projectPlanLine.getPlanBeginDate());

						line.setPlanEndDate(projectPlanLine.getPlanEndDate());
						line.setRealBeginDate(projectPlanLine.getRealBeginDate());

						// Level 1 and level 2 tasks are imported as department tasks and marked
						// assessed.
						if (projectPlanLine.getControlLevel()==1 || projectPlanLine.getControlLevel()==2)
						{
							line.setDepartImport(true);
							line.setAssess(true);
						}

						// 项目负责部门、科室设置承办状态默认为true,否则默认false
						if(deptOid.equals(projectPlanLine.getResponseDepart().getOid()))
							line.setIsHost(true);
						else
							line.setIsHost(false);

						String source = "";
						// The plan type comes from the project plan's specialised type: 1 to 9, 3
						// to 5, 4 to 2, 2 or 8 to 10, 7 to 12, 9 to 13, and any other to 9. Unlike
						// the carry-over mapping, the fallback here is 9.
						if (projectPlanLine.getParent().getSpecPlanType().getTaskType()==1)
						{
							line.setPlanType((short)9);
						}
						else if (projectPlanLine.getParent().getSpecPlanType().getTaskType()==3)
						{
							line.setPlanType((short)5);
						}
						else if(projectPlanLine.getParent().getSpecPlanType().getTaskType()==4)
						{
							line.setPlanType((short)2);
						}
						else if(projectPlanLine.getParent().getSpecPlanType().getTaskType()!=2 &&
								projectPlanLine.getParent().getSpecPlanType().getTaskType()!=8)
						{
							if (projectPlanLine.getParent().getSpecPlanType().getTaskType()==7) {
								line.setPlanType((short)12);
							}
							else if (projectPlanLine.getParent().getSpecPlanType().getTaskType()==9) {
								line.setPlanType((short)13);
							}
							else{
								line.setPlanType((short)9);
							}
						}
						else
						{
							line.setPlanType((short)10);
						}

						// The source text is the name MonthPlanTypeCon gives the chosen plan type.
						source=MonthPlanTypeCon.getName(line.getPlanType());

						line.setSource(source);
						line.setPlanType(line.getPlanType());
						line.setControlLevel(projectPlanLine.getControlLevel());
						line.setKey(projectPlanLine.isIsKey());
						line.setMilestone(projectPlanLine.isIsMilestone());
						line.setGroupManagementNode(projectPlanLine.getGroupManagementNode());
						// The task id is carried over unchanged, which links the new line to the
						// project task and to its feedback.
						line.setTaskSingleOid(projectPlanLine.getTaskSingleOid());//系统中唯一的id
						line.setClassCode(projectPlanLine.getClassCode());
						line.setTaskScore(projectPlanLine.getTaskScoreValue());//任务分值
						// Progress is truncated to a whole number, so 66.7 becomes 66; a null
						// progress gives 0.
						line.setSchedule(projectPlanLine.getProgress() == null ? 0	: projectPlanLine.getProgress().intValue());//项目 任务单进度

						line.setTaskType(projectPlanLine.getProjectPlanType()== null?null:projectPlanLine.getProjectPlanType());

						//协办科室
						Set<DepartmentVO> CoorDeparts = projectPlanLine.getCoorDepart();
						// Coordinating departments are copied into the line's own set, which is
						// created if missing and cleared first.
						Set bookdeparts = line.getCoorDepart();
						if(bookdeparts==null)
						{
							bookdeparts = new HashSet();
							line.setCoorDepart(bookdeparts);
						}
						bookdeparts.clear();
						if(CoorDeparts != null && CoorDeparts.size()>0)
						{
							for(DepartmentVO depart : CoorDeparts)
							{
								bookdeparts.add(depart);
							}
						}

						//带看领导
						Set<StaffVO> staffs = projectPlanLine.getCheckPerson();
						// Check persons are copied the same way; evaluator settings below may
						// replace them.
						Set bookStaffs = line.getCheckPerson();
						if(bookStaffs==null)
						{
							bookStaffs = new HashSet();
							line.setCheckPerson(bookStaffs);
						}
						bookStaffs.clear();
						if(staffs != null && staffs.size()>0)
						{
							for(StaffVO staff_ : staffs)
							{
								bookStaffs.add(staff_);
							}
						}

						//责任人
						Set<StaffVO> duty_staffs = projectPlanLine.getResponsePeople();
						// Responsible people are copied the same way.
						Set responseStaffs = line.getResponsePeople();
						if(responseStaffs==null)
						{
							responseStaffs = new HashSet();
							line.setResponsePeople(responseStaffs);
						}
						responseStaffs.clear();
						if(duty_staffs != null && duty_staffs.size()>0)
						{
							for(StaffVO staff_ : duty_staffs)
							{
								responseStaffs.add(staff_);
							}
						}

						// The last feedback date becomes a Timestamp, or null when the project
						// line has none.
						line.setEndFeedbackDate(projectPlanLine.getLastbackFeedDate() == null ? null : new Timestamp(projectPlanLine.getLastbackFeedDate().getTime()));

						line.setSchedule(projectPlanLine.getProgress() == null ? 0
								: projectPlanLine.getProgress().intValue());
						line.setRealBeginDate(projectPlanLine.getRealBeginDate());
						line.setRealEndDate(projectPlanLine.getRealEndDate());

						// Progress status is taken as stored on the project line, not
						// recalculated.
						line.setProgressStatus(projectPlanLine.getProgressStatus());

						line.setIndex(index);
						// Generated lines are flat: leaf, not subtask, with no superior task.
						line.setLeaf(true);
						line.setSubtask(false);
						line.setResponseDepart(projectPlanLine.getResponseDepart());
						line.setPlanClassify(projectPlanLine.getPlanType());
						// Every classify other than 6 gets parentSchedule 100.
						if(line.getPlanClassify() != 6)
						{
							line.setParentSchedule(100);
						}
						// 责任部门考核打分权限
						String departOid = line.getResponseDepart() != null?line.getResponseDepart().getOid():"";
						// Evaluators come from the department's evaluation weight settings. The
						// cache is filled only when such settings exist, so a department without
						// them is looked up again for each line.
						Collection ps  = (Collection)checkPeoples.get(departOid);
						Collection es = (Collection)examinerPeoples.get(departOid);
						if(ps == null || es == null){
							CheckPlanWeightSettingVO weightSettingVO = ScheduleManagerSettingsUtil.getInstance()
							.getEvaluationWeight(company,line.getResponseDepart());
							if(weightSettingVO != null){
								ps = weightSettingVO.getDepartmonthCheckEvaluationPerson();
								checkPeoples.put(line.getResponseDepart().getOid(), ps!=null?ps:new ArrayList());
								es = weightSettingVO.getDepartmonthManageEvaluationPerson();
								examinerPeoples.put(line.getResponseDepart().getOid(),es!=null?es:new ArrayList());
							}
						}

						// A non-empty list of configured check evaluators replaces the check
						// persons copied from the project line.
						if(CollectionUtils.isNotEmpty(ps)){
							Set persons = line.getCheckPerson();
							if(persons == null)
								persons = new HashSet<StaffVO>();
							else
								persons.clear();
							if(ps != null && !ps.isEmpty())
								persons.addAll(ps);

							line.setCheckPerson(persons);
						}

						// Manage evaluators likewise replace the examiners when the list is
						// non-empty.
						if(CollectionUtils.isNotEmpty(es)){
							Set persons = line.getExaminer();
							if(persons == null)
								persons = new HashSet<StaffVO>();
							else
								persons.clear();
							if(es!=null && !es.isEmpty())
								persons.addAll(es);
							line.setExaminer(persons);
						}

						// The line is kept in the new-line list and in monthPlans, keyed by task
						// id.
						list_Projectplans.add(line);
						monthPlans.put(line.getTaskSingleOid(), line);
						String masterOid = projectPlanLine.getProjectPlanMasterOid();
						if(!StringUtils.isEmpty(masterOid) && projectPlanLine.getPlanType() != 1)
						{
							if(!sb.toString().contains(masterOid))
							{
								sb.append(masterOid).append(",");
							}
						}
						index++;
					}
				 }
					dataList.addAll(list_Projectplans);
			 }
		 }


		 // Result keys: "dataList" holds carried-over and generated lines; "taskSingleOids" holds
		 // the comma-terminated ids of changed tasks.
		 Map map = new HashMap();
		 map.put("dataList", dataList);
		 map.put("taskSingleOids", taskSingleOids);
		 long t2 = System.currentTimeMillis();
		 return map;
	}


	/**
	 *
	 * 按照 计划分类、项目OID、序号 进行明细表的排序
	 * @param list
	 * @return
	 */
	public List listSort(List list)
	{
		// Builds one string key per line from plan classify, project OID and index, each padded
		// to 100 characters (numbers right-justified, the OID left-justified), and compares the
		// keys as text. Numbers therefore keep numeric order: index 2 sorts before index 10. If
		// either element is null the pair counts as equal. The list is sorted in place and the
		// same list is returned.
		Collections.sort(list, new Comparator(){
			@Override
			public int compare(Object o1, Object o2) {
				MonthPlanAdjustLineVO line1 = (MonthPlanAdjustLineVO) o1;
		        MonthPlanAdjustLineVO line2 = (MonthPlanAdjustLineVO) o2;
		        if ((line1 != null) && (line2 != null))
		        {
		          String projectcode1 = (line1.getProject() == null) ? ""	: line1.getProject().getOid();


		          String projectcode2 = (line2.getProject() == null) ? ""	: line2.getProject().getOid();

				 projectcode1 = String.format("%-100s", new Object[] { projectcode1 });

				 projectcode2 = String.format("%-100s", new Object[] { projectcode2 });

				 String planType1 = String.format("%100s", new Object[] { line1.getPlanClassify() });

				 String planType2 = String.format("%100s", new Object[] { line2.getPlanClassify() });

				 String index1 = String.format("%100s", new Object[] { line1.getIndex() });

				 String index2 = String.format("%100s", new Object[] { line2.getIndex() });

				 return (planType1+projectcode1+index1).compareTo(planType2+projectcode2+index2);

			}
				return 0;
			}

		});

		return list;
	}

	/**
	 * 描述 设置明细行的操作状态和日期值
	 * @param vo 页面表头信息
	 * @return
	 */
	public MonthPlanAdjustVO insertGenerateDeptPlan(MonthPlanAdjustVO vo) throws BfpException
	{
		// A null voucher, or one with no lines, is returned as it is.
		if (vo!=null && vo.getMonthPlanAdjustLine()!=null && !vo.getMonthPlanAdjustLine().isEmpty())
		{
			for (Iterator iterator = vo.getMonthPlanAdjustLine().iterator(); iterator.hasNext();)
			{
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) iterator.next();

				// Lines of an existing voucher are set to update (2); lines of a new voucher keep
				// their state.
				if(vo.getOprStatus() != 1) // 新建时，无状态
				{
					line.setOprStatus((short)2);
				}

				// Expected end and last feedback dates are loaded from the task's newest audited
				// feedback.
				setLineDateValue(line);

				line.getEndFeedbackDate();
				line.getExpecteEndDate();

			}
			return vo;
		}

		return vo;

	}
	
	/**
	 * 获取计划的预计截至时间
	 * 
	 * @param line
	 * @throws BfpException
	 */
	public void setLineDateValue(MonthPlanAdjustLineVO line) throws BfpException {
		// Takes the newest feedback in status 3 for the task, by creation time.
		List rs = getBfpDao().findBySQL("select top 1 fexpecteEndDate,ffeedBackDate from tProjectPlanExecuteFeedBack  where fstatus=3 and ftasksingleoid=?  order by fCreateTime desc", new Object[] { line.getTaskSingleOid() });
		if (rs != null && !rs.isEmpty()) {
			java.sql.Date expecteEndDate = null;
			List ls = (List) rs.get(0);
			// The expected end timestamp becomes a java.sql.Date; a NULL column leaves it null.
			if (ls.get(0) != null)
				expecteEndDate = new java.sql.Date(((java.sql.Timestamp) ls.get(0)).getTime());

			Timestamp endFeedbackDate = null;
			if (ls.get(1) != null)
				endFeedbackDate = (java.sql.Timestamp) ls.get(1);
			// Both dates are overwritten only when a feedback row exists; otherwise the line keeps
			// its values.
			line.setEndFeedbackDate(endFeedbackDate);
			line.setExpecteEndDate(expecteEndDate);
		}
	}
	
	/**
	 * 获取当前用户查询反馈的权限
	 * @return
	 * @throws BfpException
	 *
	 */
	public String getQueryPermission() throws BfpException {
		// Returns a comma list of query permission codes. Without permission settings, without
		// roles, or when either lookup fails, all codes "1,2,3,4,5" are returned. Otherwise a
		// settings line with roles adds its code when the user holds any of those roles, and a
		// line without roles adds its code for everyone. If nothing matches, the result is empty.
		String pv ="1,2,3,4,5";
		Collection perms=null;
		try {
			// A failed settings lookup is printed and treated as no settings.
			perms = (Collection<FeedbackQueryPermissionLineVO>) ScheduleManagerSettingsUtil.getInstance().getSettingValue("feedbackQueryPermissionLine", getCompany(), null);
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		Collection roles =null;
		// Roles come from the Permission domain for the current user.
		PermissionDomain domain = (PermissionDomain) getDomain("Permission");
		try {
			roles=domain.getRoles(getUser());
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		// A null role collection gives the full default, while an empty one goes on and may match
		// only lines without roles.
		if (perms==null||perms.isEmpty()||roles==null) return pv;
		pv="";
		FeedbackQueryPermissionLineVO line ;
		label:
			for(Iterator it = perms.iterator();it.hasNext();){
				line=(FeedbackQueryPermissionLineVO) it.next();
				Collection ps = line.getPermissonRole();
				// Role oids of the settings line are gathered first, then matched against the
				// user's role oids.
				if (ps!=null && !ps.isEmpty()){
					List list = new ArrayList();
					for (Iterator itt=ps.iterator();itt.hasNext();){
						BfpValueObject r = (BfpValueObject) itt.next();
						list.add(r.getOid());
					}
					for(Iterator itt=roles.iterator();itt.hasNext();){
						BfpValueObject r = (BfpValueObject) itt.next();
						if (list.contains(r.getOid())){
							pv+=line.getQueryPermission()+",";
							// continue label moves on to the next settings line once one role
							// matches, so each line adds its code once. Roles R1 on code 1 and no
							// roles on code 5 give "1,5" for a user holding R1.
							continue label;
						}
					}
				}else{
					// A line with no roles applies to every user.
					pv+=line.getQueryPermission()+",";
				}
			}
			// Removes the trailing comma.
			if (!StringUtils.isEmpty(pv)) pv=pv.substring(0, pv.length()-1);
		return pv;
	}
	
	/**
	 * @param classCode 表头还是明细表()
	 * @param menu
	 * @param permession 哪种查询条件(1:责任人,2:责任部门,3:检查人,4审核人,5公共权限)
	 * @param where
	 * @return
	 * @throws BfpException
	 */
	
	public String getPlanPermission(String classCode,String menu,String permession,StringBuilder where) throws BfpException{
		// Uses the logged-in user.
		return getPlanPermission(getUser(),classCode, menu, permession, where);
	}
	
	
	public String getPlanPermission(UserVO user,String classCode,String menu,String permession,StringBuilder where) throws BfpException{
		//是否关联非明细表
		boolean app = false;
		// Without a user or staff record, the where text is returned unchanged and no restriction
		// is added.
		if(user==null||user.getStaff()==null) return where.toString();
		// type keeps the full original text and drives the digit tests below.
		String type = permession;
		// An empty or "null" permission falls back to the current user's configured permissions.
		// Callers produce "null" by appending +"" to a missing map value.
		if (StringUtils.isEmpty(permession)||"null".equals(permession)){
			type=getQueryPermission();
		}else{
			// A value with "&", such as "1&x", keeps only "1" as permession and filters on the
			// mpel alias instead of line.
			String[] ss = permession.split("&");
			if (ss.length>1){
				app=true;
				permession = ss[0];
			}
		}
		// After the split, an empty part before "&" also falls back to the configured permissions.
		if (StringUtils.isEmpty(permession)||"null".equals(permession))type=getQueryPermission();
		// "5" alone widens the test to all five kinds.
		if ("5".equals(permession)) type="1,2,3,4,5"; 
		
		//设置表头权限条件语句
		String mClassCode = "MonthPlanAdjust";
		// By default, lines come from TMonthPlanAdjustLine and its responsible, check and examiner
		// relation tables.
		String sql="select l.foid from TMonthPlanAdjustLine l left join TmonthPlanAdjust p on p.foid=l.fparent ";
		String sql_responsePeople="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLinePeopleRel where fstaffoid= '"+user.getStaff().getOid()+"')";
		String sql_CheckPerson="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLineCheckPersonRel where fstaffoid= '"+user.getStaff().getOid()+"')";
		String sql_ExaminerPerson="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLineExaminerRel where fstaffoid= '"+user.getStaff().getOid()+"')";
		// The ProjectPlanLine case swaps in the project plan tables. Its examiner list ('')
		// matches no line.
		if ("ProjectPlanLine".equals(classCode)){
			//无非表头表明细关联
			mClassCode = "ProjectPlan";
			sql="select l.foid from TProjectPlanLine l left join TProjectPlan p on p.foid=l.fparent ";
			sql_responsePeople="(select fProjectPlanLineOid from TProjectPlanLinedutyPersonRel where fstaffoid= '"+user.getStaff().getOid()+"')";
			sql_CheckPerson="(select fProjectPlanLineOid from TProjectPlanLineCheckPersonRel where fstaffoid= '"+user.getStaff().getOid()+"')";
			sql_ExaminerPerson="('')";
		}
		// The joins reach the creator's staff, positions, part-time posts, departments and direct
		// leaders. These aliases are available to the common query text appended for code 5.
		sql+="left join Tuser _c on p.fcreator=_c.foid " +
		//子表待反馈管理的创建人和部门
		"LEFT JOIN TSYSCORESTAFF _c_staff on _c.fstaff=_c_staff.toid " +
		"LEFT JOIN TFIRMPOSITION _c_staff_fp on _c_staff_fp.foid=_c_staff.fFIRMPOSITION " +
		"LEFT JOIN TPARTTIMEINFORMATION _c_staff_tfp on _c_staff_tfp.fparent=_c_staff.toid " +
		"LEFT JOIN TFIRMPOSITION _c_staff_tfp_fp on _c_staff_tfp_fp.foid=_c_staff_tfp.FPARTTIMEPOSITION " +
		"LEFT JOIN TOrgUnit _c_staff_department on _c_staff_department.foid=_c_staff.TDEPARTMENTOID " +
		"LEFT JOIN TOrgUnit _c_staff_tfp_department on _c_staff_tfp_department.foid=_c_staff_tfp.FpartTimeDepartment " +
		"LEFT JOIN TFIRMPOSITION _c_staff_fp_leader on _c_staff_fp_leader.foid=_c_staff_fp.fdirectLeader " +
		"LEFT JOIN TFIRMPOSITION _c_staff_tfp_leader on _c_staff_tfp_leader.foid=_c_staff_tfp_fp.fdirectLeader ";
		// Only lines of submitted or effective parents qualify. "1<>1" seeds the OR list so each
		// kind can be added with " or "; with no kind, the subquery matches nothing.
		sql+="where l.fparent is not null and p.fstatus in(2,3) and ( 1<>1 ";
		
		// Digit tests use contains on the text, so "1,3,5" adds responsible-person, check-person
		// and common access.
		if (type.contains("1")) sql+=" or l.foid in "+sql_responsePeople;
		//责任部门
		if (type.contains("2"))if (user.getStaff().getDepartment()!=null) sql+=" or l.fresponseDepart='"+user.getStaff().getDepartment().getOid()+"'";
		//检查人
		if (type.contains("3")) sql+=" or l.foid in "+sql_CheckPerson;
		//审核人
		if (type.contains("4")) sql+=" or l.foid in "+sql_ExaminerPerson;
		// The common query comes from QueryHelper for this user, menu and header class
		// (MonthPlanAdjust or ProjectPlan) and is appended as returned.
		if (type.contains("5")){
			String commonWhere =QueryHelper.instance(getLoginNo()).getCommonQuery(user, getMClass(mClassCode), menu, null);
			sql+=commonWhere;
		}
		
		// Closes the OR group opened with "1<>1".
		sql+=")";
		// The combined subquery is added as an extra AND to the caller's where text, on mpel.foid
		// or line.foid.
		if(app) where.append("  and (mpel.foid in ("+sql+"))");
		else where.append("  and (line.foid in ("+sql+"))");
		
		return where.toString();
	}
	
	/**
	 * 用于计划搜索权限
	 * @param classCode 表头或表体
	 * @param where
	 * @return
	 * @throws BfpException
	 *
	 */
	public String getPlanPermission(String classCode, StringBuilder where) throws BfpException {
		ContactLetterDomain domain;
		boolean isDepartAdmin = false;
		//当前用户部门管理员且责任部门是当前用户部门
		DepartmentVO depart = getUser().getStaff()==null?null:getUser().getStaff().getDepartment();
		// The user counts as department administrator when their staff record is among the
		// directors ContactLetterDomain returns for their department.
		if (depart!=null) {
			domain=(ContactLetterDomain) getDomain(new ContactLetterVO().getMClassCode());
			List dps = domain.findDeptDirectorByDept(depart);
			if (dps!=null){
				for(Iterator it = dps.iterator();it.hasNext();){
					BfpValueObject admin = (BfpValueObject) it.next();
					String oid = getUser().getStaff()!=null?getUser().getStaff().getOid():"";
					if (oid.equals(admin.getOid())){
						isDepartAdmin= true;
						break;
					}
				}
			}
		}
		//岗位
		 Set dest =QueryHelper.instance(getLoginNo()).getAllBusinessSub(getUser().getStaff());
		 String oids_pos ="";
		 boolean isPosWhere = false;
		 String posWhere="";
		 // Quoted position ids of the user's business subordinates, e.g. 'p1','p2'.
		 if(dest.size()>0){
			 isPosWhere=true;
			 for(Iterator it = dest.iterator();it.hasNext();){
				 String pos =(String) it.next();
				 if (!StringUtils.isEmpty(pos)) oids_pos+="'"+pos+"',";
			 }
			 // Cuts the trailing comma from the quoted list.
			 oids_pos=oids_pos.length()>0?oids_pos.substring(0, oids_pos.lastIndexOf(",")):oids_pos;
			 // posWhere matches plan lines whose check or responsible person holds one of those
			 // positions, as a main or part-time post, and whose operationStatus is not 3.
			 posWhere=" LEFT JOIN TSYSCORESTAFF cps on cp.fstaffoid=cps.toid LEFT JOIN TSYSCORESTAFF rps on rp.fstaffoid=rps.toid "
			+"LEFT JOIN TFIRMPOSITION cp_fp on cp_fp.foid=cps.fFIRMPOSITION LEFT JOIN TFIRMPOSITION rp_fp on rp_fp.foid=rps.fFIRMPOSITION "
			+"LEFT JOIN TPARTTIMEINFORMATION cp_tfp on cp_tfp.fparent=cps.toid LEFT JOIN TPARTTIMEINFORMATION rp_tfp on rp_tfp.fparent=rps.toid "
			+"LEFT JOIN TFIRMPOSITION cp_tfp_fp on cp_tfp_fp.foid=cp_tfp.FPARTTIMEPOSITION "
			+"LEFT JOIN TFIRMPOSITION rp_tfp_fp on rp_tfp_fp.foid=rp_tfp.FPARTTIMEPOSITION "
			+ "where p.foperationStatus<>3 and (cp_fp.foid in("+oids_pos+") or cp_tfp_fp.foid in ("+oids_pos+") or rp_fp.foid in("+oids_pos+") or rp_tfp_fp.foid in("+oids_pos+"))";
		 }
		//设置表头权限条件语句
		 String sql_responsePeople="";
		 String sql_CheckPerson="";
		 // Without a staff record, the where text is returned unchanged.
		 if (getUser().getStaff()!=null) {
			 sql_responsePeople="(select fProjectPlanLineOid from TProjectPlanLinedutyPersonRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
			 sql_CheckPerson="(select fProjectPlanLineOid from TProjectPlanLineCheckPersonRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
			 // For month plan lines the filter keeps lines where the user is responsible or
			 // checker. It adds lines of their department when they are its director, or otherwise
			 // lines with no department, plus lines matched by position.
			 if("MonthPlanAdjustLine".equals(classCode)) {
				 sql_responsePeople="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLinePeopleRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
				 sql_CheckPerson="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLineCheckPersonRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
				 String mpFrom=" or line.foid in (SELECT p.foid from TMonthPlanAdjustLine p LEFT JOIN TMonthPlanAdjustLineCheckPersonRel cp on cp.fMonthPlanAdjustlineoid=p.foid LEFT JOIN TMonthPlanAdjustLinePeopleRel rp on rp.fMonthPlanAdjustlineoid=p.foid "+posWhere+")";
				 where.append("  and (line.foid in ("+(sql_responsePeople)+" union "+(sql_CheckPerson)+")"+(isDepartAdmin?"or line.fresponseDepart='"+depart.getOid()+"'":" or line.fresponseDepart is null ")+(isPosWhere?mpFrom:"")+")");	
				 return where.toString();
			 }
		 }else{
			 return where.toString();
		 }
		// Every other class code gets the same shape over project plan lines and their relation
		// tables.
		String hyFrom=" or line.foid in (SELECT p.foid from TProjectPlanLine p LEFT JOIN TProjectPlanLinedutyPersonRel cp on cp.fProjectPlanLineOid=p.foid LEFT JOIN TProjectPlanLineCheckPersonRel rp on rp.fProjectPlanLineOid=p.foid "+posWhere+")";
		
		where.append("  and (line.foid in ("+(sql_responsePeople)+" union "+(sql_CheckPerson)+")"+(isDepartAdmin?"or line.fresponseDepart='"+depart.getOid()+"'":" or line.fresponseDepart is null ")+(isPosWhere?hyFrom:"")+")");	
		
		return where.toString();
	}
	
	/**
	 * 根据接口组件查询反馈的查询语句
	 * @param conds
	 * @param pageSize
	 * @param pageNo
	 * @return
	 * @throws BfpException
	 *
	 */
	public List findMonthPlanFeedBack(Map<String, String> conds, int pageSize, int pageNo) throws BfpException {
		// Uses the logged-in user.
		return findMonthPlanFeedBack(getUser(),conds, pageSize, pageNo);
	}

	/**
	 * Builds one paged query over leaf lines of month plans, filtered by the optional keys in
	 * conds and by the user's plan permissions. It then post-processes the rows: meeting-plan rows
	 * may be appended, finish status, delay and warning state are computed, voided rows are
	 * greyed, and plan-cycle fields are filled. conds is changed in place (year, month, taskClass,
	 * taskSingleOids, feedbackQueryStatus), so callers pass a fresh copy per call.
	 */
	public List findMonthPlanFeedBack(UserVO user, Map<String,String> conds, int pageSize, int page) throws BfpException {
		// STUFF over FOR XML PATH joins staff or department names with commas and removes the
		// leading comma. feedbackStatus -1 is shown as 1. responsePeopleSort is 1 when the user is
		// a responsible person of the line.
		String select = "select line.fCompanyOid companyOid,line.foid oid,line.fstatus status,line.fcode code,line.fname name,g.fname groupManagementNode,line.fmilestone milestone,"
			+ "line.FSCHEDULE progress,"
			+ "Ceiling(line.ftimelimit) duration,"
			+ "spt.fname planType,"
			+ "ISNULL(line.frealEndDate,line.fexpecteEndDate) finishDate,"
			+ "line.fplanbeginDate planBeginDate,line.FPLANENDDATE planEndDate,"
			+ "line.ftaskScore as taskScore," +
			  "line.ftaskGerScore as  taskGerScore,"
			+ "line.frealBeginDate realBeginDate,line.FREALENDDATE realEndDate,line.fcontrolLevel controlLevel,(case line.ffeedbackStatus when -1 then 1 else line.ffeedbackStatus end ) feedbackStatus,line.fclasscode planClassCode,line.ftaskSingleOid taskSingleOid,"
			+ "line.fplanType monthPlanType,line.FPLANCLASSIFY planTypeNew,"
			+ "(select fname from TDelayReason where foid = line.fdelayReasonClassfiy ) as delayReasonClassfiy,"
			+ "line.fdelayReason delayReason,line.fremedialMeasure remedialMeasure,line.fcheckPersonScore checkPersonScore,line.fcheckEvaluationExplain checkEvaluationExplain,"
			+ "proj.fname project,proj.foid projectOid,proj.fcode projectCode,planDept.fname planDepartment,planDept.foid planDepartmentOid,dept.fname responseDepart,dept.fcode responseDepartCode,"
			+ "line.FSTRUID struId,"
			+ "line.fprogressRemark finallyRemark,"
			+ "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows,"
			+ "line.FPROGRESSSTATUS finishStatus,"
			+ "(select stuff((select ','+staff.tname from tsyscorestaff staff left join TMonthPlanAdjustLinePeopleRel rel "
			+ "on rel.fStaffOid=staff.toid "
			+ "where rel.fmonthplanAdjustlineOid=line.fOid "
			+ "order by staff.tcode for xml path('')),1,1,space(0))) dutyPerson,"
			+ "(select stuff((select ','+staff.tname from tsyscorestaff staff left join TMonthPlanAdjustLineCheckPersonRel rel "
			+ "on rel.fStaffOid=staff.toid "
			+ "where rel.fmonthplanAdjustlineOid=line.fOid "
			+ "order by staff.tcode for xml path('')),1,1,space(0))) checkPerson,"
			
			+ "(select stuff((select ','+dept.fname from "
			+ "torgunit dept" 
			+ " left join TDeptAdjustPlanLineDeptRel rel on rel.fdepartmentOid=dept.foid "
			+ "where rel.fAdjustPlanEditLineOid=line.fOid order by dept.fstruId for xml path('')),1,1,space(0))) coorDepart,"
			
			+ "line.fstandard standard,"
			+ "line.ffollow follow,"
			+ "line.fsuperiorTask superiorTask,"
			+ "line.fsuperiorTaskName superiorTaskName,"
			+ "line.fremark remark,"
			+ "line.fexpecteEndDate expecteEndDate,"
			+ "line.fselfScore selfScore,"
			+ "line.fcheckScore checkScore,"
			+ "line.fmanagerScore managerScore,parent.fselfScore departSelfScore,parent.fcheckScore departCheckScore,parent.fmanagerScore departManagerScore,parent.fscore departScore,line.fweight weight,stf.tname departResponsePeople,"
			+ "checkPlanRemark=(select top 1 fRemark from TCHECKPLAN where FplanOid = parent.fOid and FcheckType = 1),"
			+ "(select COUNT(foid) from TATTACHMENT where FVOUCHEROID in (select foid from TPROJECTPLANEXECUTEFEEDBACK where fstatus=3 and fclassOid=line.foid)) attas,"
			+ "(SELECT count(foid) from TPROJECTPLANEXECUTEFEEDBACK where FSTATUS<>7 and ftaskSingleOid=line.ftaskSingleOid and FSRCVOUCHEROID is null) feedbackCount, "
			+ "(select top 1 u.fname name from twfbizmail m " +
			  "left join tWfMailParticipator p " +
			  "on m.foid=p.fwfbizmail " +
			  "left join tuser u " +
			  "on u.foid=p.entityoid and p.entitymetavalue='UserVO'  " +
			  "where m.fstatus=1 " +
			  "and m.fsrcoid in (select TOP 1 foid from TPROJECTPLANEXECUTEFEEDBACK "
			+ "where FSTATUS<>7 and ftaskSingleOid=line.ftaskSingleOid and FSRCVOUCHEROID is null ORDER BY FCREATETIME desc)) currentAudit,"
			// 是否是责任人
			+ "(select COUNT(*) from TMonthPlanAdjustLinePeopleRel where fStaffOid='"+(user.getStaff()==null?"":user.getStaff().getOid())+"' and fMonthPlanAdjustLineOid=line.fOid) responsePeopleSort "
			//本月填报时间.
			+ " ,(select top(1) ffeedBackDate from tProjectPlanExecuteFeedBack b where b.fclassOid=line.foid and b.fstatus in(2,3) order by ffeedBackDate desc)  feedBackDate "
			+ " ,(select top(1) ffeedBackDate from tProjectPlanExecuteFeedBack b where b.ftasksingleoid=line.ftaskSingleOid and b.fstatus in(2,3) order by ffeedBackDate desc)  endFeedbackDate "
			
			+ "from TMonthPlanAdjustLine line "
			+ "left join TMonthPlanAdjust parent on parent.foid=line.fparent "
			+ "left join TOrgUnit dept on dept.foid=line.fresponseDepart "
			+ "left join tsyscorestaff stf on stf.toid=parent.FRESPONSEPEOPLE "
			+ "left join TOrgUnit planDept on planDept.foid=parent.FRESPONSEDEPART "
			+ "left join TSPECIALIZEDPLANTYPE spt on spt.foid=line.ftaskType "
			+"left join TProject proj on proj.foid=line.fProject ";
		// The group management node join supplies the node name shown per row.
		select+= " left join TgroupManagementNode g on g.foid=line.fgroupManagementNode ";
		// Baseline: only leaf lines attached to a voucher, not deleted and not voided.
		String where =" where 1=1 "
				+ " and line.fleaf=1 and line.fparent is not null " 
				+ " and line.FOPERATIONSTATUS<>3 and line.fprogressStatus<>10 ";
		
		// dateModel 1 means this month, 2 last month, 3 this week and 4 today. Other values leave
		// year and month to the caller.
		String dateModel=conds.get("dateModel");
		// c is today at midnight; it is the reference for year, month, today's date and the
		// finish-status calculation.
		Calendar c=Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		
		int year=c.get(Calendar.YEAR);
		int month=c.get(Calendar.MONTH)+1;
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		
		if("1".equals(dateModel)){//本月
			conds.put("year", year+"");
			conds.put("month", month+"");
		}else if("2".equals(dateModel)){//上月
			// January steps back to December of the previous year.
			if(month==1){
				month=12;
				year--;
			}else{
				month--;
			}
			conds.put("year", year+"");
			conds.put("month", month+"");
		}else if("3".equals(dateModel)){//本周
			conds.put("year", year+"");
			conds.put("month", month+"");
			String begin = sdf.format(DateUtil.getBeginDayOfWeek());
			String end = sdf.format(DateUtil.getEndDayOfWeek());
			
			where+="and ((line.fplanBeginDate<='"
				+begin
				+"' and line.frealEndDate is null) "
				+"or (line.fplanBeginDate>='"
				+begin
				+"' and line.fplanBeginDate<='"
				+end
				+"') "
				+"or (line.fplanEndDate>='"
				+begin
				+"' and line.fplanEndDate<='"
				+end
				+"')"
				+"or (line.frealEndDate>='"
				+begin
				+"' and line.frealEndDate<='"
				+end
				+"'))";
		}else if("4".equals(dateModel)){
			// Today's window uses the same rule with begin and end both set to today.
			conds.put("year", year+"");
			conds.put("month", month+"");
			String begin = null;
			String end = null;
			begin = end = sdf.format(new Date());
			where+="and ((line.fplanBeginDate<='"
				+begin
				+"' and line.frealEndDate is null) "
				+"or (line.fplanBeginDate>='"
				+begin
				+"' and line.fplanBeginDate<='"
				+end
				+"') "
				+"or (line.fplanEndDate>='"
				+begin
				+"' and line.fplanEndDate<='"
				+end
				+"')"
				+"or (line.frealEndDate>='"
				+begin
				+"' and line.frealEndDate<='"
				+end
				+"'))";
		}
		// "m" alone means all classes and adds no filter.
		if(conds.get("taskClass")!=null){//任务分类
			String taskClass = conds.get("taskClass");
			if(!"m".equals(taskClass)){//不为全部
				// Inside a list, "m" expands to 1,2,4,5,6,8, so "m,7,3" becomes 1,2,4,5,6,8,7,3.
				taskClass=taskClass.replace("m", "1,2,4,5,6,8");
				where+="and line.FPLANCLASSIFY in("+sqlNumberList(taskClass)+") ";
			}
		}
		//预警工作
		if(conds.get("warnJob")!=null){
			// The message settings come from the user's company, one line per control level.
			String warnJob = conds.get("warnJob");
			PlanManageSystemSetVO setting = ScheduleManagerSettingsUtil.getInstance().getSettings(user.getCompany(),null);
			Collection messages = setting.getPlanMessageSetLine();
			Map<String,String> params=new HashMap<String, String>();
			// For warnJob 1 and 2, one query per settings line collects unfinished lines of that
			// control level in the month's effective plans. Type 1 keeps lines beginning within
			// the next planBeginDateDay days. Type 2 keeps lines already begun whose expected or
			// planned end falls within planEndDateDay days. The ids are merged into one IN list.
			if(warnJob.contains("1") || warnJob.contains("2")){
				// Without message settings, warnJob 1 or 2 returns an empty list at once.
				if (messages == null) return new ArrayList();
				String startWhere = "1<>1";
				String endWhere = "1<>1";
				StringBuilder sb = new StringBuilder();
				for(Iterator it = messages.iterator(); it.hasNext();){
					PlanMessageSetLineVO pm = (PlanMessageSetLineVO) it.next();
					if(warnJob.contains("1")){
						startWhere = "(fplanBeginDate>='"+sdf.format(new Date())+"' and " +
								"DATEDIFF(DAY,GETDATE(),fplanBeginDate)>=0 and DATEDIFF(DAY,GETDATE(),fplanBeginDate)<="+
							pm.getPlanBeginDateDay() +")";
					}
					if(warnJob.contains("2")){
						endWhere = "(fplanBeginDate<'"+sdf.format(new Date())+"' and " +
								"ISNULL(fexpecteEndDate, fplanEndDate)>='"+sdf.format(new Date())+"' and " +
								"DATEDIFF(DAY,GETDATE(),ISNULL(fexpecteEndDate, fplanEndDate))<="+
						pm.getPlanEndDateDay() +")";
					}
					// The true flag makes findBySQL return rows as maps, so the oid is read by its
					// alias.
					List ls = this.getBfpDao().findBySQL(
							"select l.foid oid from TMonthPlanAdjustLine l left join TMonthPlanAdjust p on p.foid=l.fparent where " +
							"p.fplanYear="+year+" and p.fplanMonth="+month+" and p.fstatus=3 " +
							"and l.frealEndDate is null" +
							" and l.fcontrolLevel="+pm.getControlLevel() +
							" and ("+startWhere+"or "+endWhere+")",true);
					if(ls!=null){
						for(Iterator itt=ls.iterator();itt.hasNext();){
							Map item = (Map) itt.next();
							String oid=(String)item.get("oid");
							// An id already present in the joined text is not added again.
							if(!sb.toString().contains(oid)){
								sb.append(oid).append(",");
							}
						}
					}
				}
				// No matching id turns the filter into 1<>1, so the query returns nothing.
				if (sb.length() > 0) {
					where += "and line.foid in ('"
							+ sb.substring(0, sb.length() - 1).replaceAll(",",
									"','") + "')";
				} else {
					where+="and 1<>1 ";
				}
			}
			else{
				// warnJob 3 keeps lines begun before today, unfinished and ending after today.
				// warnJob 4 keeps unfinished lines whose expected or planned end is before today.
				String nt=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
				if("3".equals(warnJob)){
					where+="and line.fPlanBeginDate <'"+nt+"' and line.frealEndDate is null and ISNULL(line.fexpecteEndDate,line.fPlanEndDate)>'"+nt+"' ";
				}
				else if("4".equals(warnJob)){
					where+="and ISNULL(line.fexpecteEndDate,line.fPlanEndDate) <'"+nt+"' and line.frealEndDate is null ";
				}
			}
			
		}
		//当月反馈查询
		String feedbackQueryTime=conds.get("feedbackQueryTime");
		// A status filter without a time choice is dropped.
		if(StringUtils.isEmpty(feedbackQueryTime))conds.remove("feedbackQueryStatus");
		String feedbackQueryStatus=conds.get("feedbackQueryStatus");
		if(feedbackQueryTime!=null&&feedbackQueryStatus!=null){
			String timeWhere="";
			Calendar tc=Calendar.getInstance();
			String start=null,end=null;
			// Windows: 2 is this month, 3 this week, 4 the first 15 days of the month (start plus
			// 14) and 5 the first 22 days (start plus 21). 6 is today, and 7, 8 and 9 run from 3,
			// 5 or 2 days ago to today.
			if("2".equals(feedbackQueryTime)){//当月
				start=sdf.format(DateUtil.getBeginDayOfMonth());
				end = sdf.format(DateUtil.getEndDayOfMonth());
			}else if("3".equals(feedbackQueryTime)){//本周
				start=sdf.format(DateUtil.getBeginDayOfWeek());
				end = sdf.format(DateUtil.getEndDayOfWeek());
			}else if("4".equals(feedbackQueryTime)){//本月上半月
				start=sdf.format(DateUtil.getBeginDayOfMonth());
				tc.setTime(DateUtil.getBeginDayOfMonth());
				tc.add(Calendar.DATE, 14);
				end=sdf.format(tc.getTime());
			}else if("5".equals(feedbackQueryTime)){
				start=sdf.format(DateUtil.getBeginDayOfMonth());
				tc.setTime(DateUtil.getBeginDayOfMonth());
				tc.add(Calendar.DATE, 21);
				end=sdf.format(tc.getTime());
			}else if("6".equals(feedbackQueryTime)){//本日
				start=end=sdf.format(new Date());
			}else if("7".equals(feedbackQueryTime)){//最近3天
				end=sdf.format(tc.getTime());
				tc.add(Calendar.DATE, -3);
				start=sdf.format(tc.getTime());
				
			}else if("8".equals(feedbackQueryTime)){//最近5天
				end=sdf.format(tc.getTime());
				tc.add(Calendar.DATE, -5);
				start=sdf.format(tc.getTime());
				
			}else if("9".equals(feedbackQueryTime)){
				end=sdf.format(tc.getTime());
				tc.add(Calendar.DATE, -2);
				start=sdf.format(tc.getTime());
			}
			// Other time codes add no date range, only the status test.
			if(start!=null&&end!=null){
				timeWhere=" and FFEEDBACKDATE>='"+start+" 00:00:00' and FFEEDBACKDATE<='"+end+" 23:59:59'";
			}
			
			// Status 2 (no feedback) needs a count of 0 among statuses 1 to 3. Status 3 (awaiting
			// audit), 4 (returned) and 5 (fed back) need at least one feedback in status 1, 2 or
			// 3. Any other value counts feedback of any status in the window.
			String sign=">";
			String statusWhere="and fstatus in (1,2,3)";
			if("2".equals(feedbackQueryStatus)){//未反馈
				sign="<=";
			}else if("3".equals(feedbackQueryStatus)){//待审中
				statusWhere="and fstatus=1";
			}else if("4".equals(feedbackQueryStatus)){//已退回
				statusWhere="and fstatus=2";
			}else if("5".equals(feedbackQueryStatus)){//已反馈
				statusWhere="and fstatus=3";
			}else{
				statusWhere="";
			}
			// The count subquery matches feedback by task id, so earlier versions of the same task
			// count too.
			if(!StringUtils.isEmpty(timeWhere)||!StringUtils.isEmpty(statusWhere)){
				where+="and (select count(foid) from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid=line.ftaskSingleOid "+timeWhere+" "+statusWhere+")"+sign+"0 ";
			}
		}
		
		// Text values are quoted through sqlText. Numeric ones go through sqlNumberList, which
		// throws on anything that is not a number.
		if(conds.get("company")!=null){
			where+="and line.fCompanyOid='"+sqlText(conds.get("company"))+"' ";
		}
		if(conds.get("project")!=null){
			where += "and line.fProject='"+sqlText(conds.get("project"))+"' ";
		}
		if(conds.get("planType") != null && !"-1".equals(conds.get("planType"))){
			where += "and line.FTASKTYPE='"+sqlText(conds.get("planType"))+"' ";
		}
		// today is the formatted midnight date from c; the progress-status and delay filters use
		// it.
		String today=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		// Selected progress statuses become ORed predicates, and the unselected ones are excluded
		// by a NOT IN list. With "1,5", the list "1,2,3,4,5,6,7,10" loses "1," and "5," and ends
		// as not in (2,3,4,6,7,10).
		if(conds.get("progressStatus") != null && !"-1".equals(conds.get("progressStatus"))){
			String []status=conds.get("progressStatus").split(",");
			Map<String,String> psWhere=new HashMap<String, String>();
			// Status 1 means finished on or before plan end, 5 finished after it, 7 finished early
			// with status 7, and 10 voided.
			psWhere.put("1", " (line.frealEndDate is not null and line.frealEndDate<=line.fplanEndDate and line.FprogressStatus<>10 ) ");
			psWhere.put("2", " (line.frealEndDate is null and (case when line.FSCHEDULE is null then 0 else line.FSCHEDULE end ) <>100 and line.FexpecteEndDate is not null and line.fplanEndDate>='"+today+"' and line.FprogressStatus="+2+") ");
			psWhere.put("3", " (line.frealEndDate is null and (case when line.FSCHEDULE is null then 0 else line.FSCHEDULE end ) <>100 and (" +
					"(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate<='"+today+"' and line.fplanEndDate>='"+today+"' and line.FprogressStatus<>"+2+"and line.FprogressStatus<>"+6+" or " +
					"(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 " +
					"and line.fplanEndDate>='"+today+"' and line.FprogressStatus<>"+2+"" +
					"and line.FprogressStatus<>"+6+" and line.FprogressStatus<>"+10+"" +
					" )) ");
			psWhere.put("4", " (line.frealEndDate is null and (case when line.FSCHEDULE is null then 0 else line.FSCHEDULE end ) <>100 and (select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate>'"+today+"' and line.FprogressStatus<>"+10+") "); 
			psWhere.put("5", " (line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate and line.FprogressStatus<>10) ");
			psWhere.put("6", " ((line.frealEndDate is null and (case when line.FSCHEDULE is null then 0 else line.FSCHEDULE end ) <>100 and '"+today+"'>line.fplanEndDate) " +
					"or (" +
					"(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 and line.FprogressStatus="+6+" )" +
							" ) " +			
					"and line.FprogressStatus<>"+10); 
			psWhere.put("7", " (line.frealEndDate is not null and line.frealEndDate<line.fplanEndDate and line.FprogressStatus=7) "); 
			psWhere.put("10", " (line.FprogressStatus=10 )"); 
			/*未选中的状态*/
			String progressStatusStr="1,2,3,4,5,6,7,10";
			String ss="";
			int j=0;
			for(int i=0;i<status.length;i++){
				String sStr=status[i];
				// "10" is last and has no comma after it, so it is removed without one. The comma
				// left at the end is trimmed below, so choosing only 10 gives not in
				// (1,2,3,4,5,6,7).
				if(sStr.equals("10")){//10 在末尾，后面没有逗号
					progressStatusStr=progressStatusStr.replace(sStr,"");
				}else{
					progressStatusStr=progressStatusStr.replace(sStr+",", "");
				}
				
				// Codes with no predicate still drop out of the NOT IN list but add no OR term.
				String s=psWhere.get(sStr);
				if(s!=null){
					if(j++>0)ss+=" or ";
					ss+=s;
				}
			}
			if(StringUtils.isNotEmpty(ss)){
				where+="and ("+ss+") ";
			}
			// Selecting all eight codes leaves the list empty, and no NOT IN clause is added.
			if(StringUtils.isNotEmpty(progressStatusStr)){
				if(",".equals(progressStatusStr.substring(progressStatusStr.length()-1,progressStatusStr.length()))){
					progressStatusStr=progressStatusStr.substring(0,progressStatusStr.length()-1);
				}
				where+="and line.FprogressStatus not in("+progressStatusStr+") ";
			}
		}
		// feedbackStatus is matched with "=", so it must be a single number.
		if(conds.get("feedbackStatus") != null && !"-1".equals(conds.get("feedbackStatus"))){
			where += "and line.ffeedbackStatus="+sqlNumberList(conds.get("feedbackStatus"))+" ";
		}
		if(conds.get("controlLevel") != null&& !"-1".equals(conds.get("controlLevel"))){
			where += "and line.fcontrolLevel in ("+sqlNumberList(conds.get("controlLevel"))+") ";
		}
		// Code and name filters match anywhere in the text, with quotes doubled.
		if(conds.get("code")!=null){
			where += "and line.fcode like '%"+conds.get("code").replace("'", "''")+"%' ";
		}
		if(conds.get("name")!=null){
			where += "and line.fname like '%"+conds.get("name").replace("'", "''")+"%' ";
		}
		if(conds.get("dutyPerson")!=null){
			where += "and (select count(*) from TMonthPlanAdjustLinePeopleRel "
				+ "where fmonthplanAdjustlineOid=line.foid and fStaffOid='"+sqlText(conds.get("dutyPerson"))+"')>0 ";
		}
		if(conds.get("responseDepart")!=null){
			where += "and dept.fOid='"+sqlText(conds.get("responseDepart"))+"' ";
		}
		// planDepartment is a multi-select string; a plan's department matches when its oid occurs
		// anywhere in it.
		if(conds.get("planDepartment")!=null){//多选
			where += "and charindex(planDept.fOid,'"+sqlText(conds.get("planDepartment"))+"')>0";
		}
		if(conds.get("checkPerson")!=null){
			where += "and (select count(*) from TMonthPlanAdjustLineCheckPersonRel " +
					"where fmonthplanAdjustlineOid=line.foid and fStaffOid='"+sqlText(conds.get("checkPerson"))+"')>0 ";
		}
		if(conds.get("coorDepart")!=null){
			where += "and (select count(*) from TDeptAdjustPlanLineDeptRel" 
				+ " where fAdjustPlanEditLineOid=line.foid and fdepart='"+sqlText(conds.get("coorDepart"))+"')>0 ";
		}
		if(conds.get("planBeginDate_s")!=null){
			where += "and line.fplanBeginDate>='"+sqlText(conds.get("planBeginDate_s"))+" 00:00:00' ";
		}
		if(conds.get("planBeginDate_e")!=null){
			where += "and line.fplanBeginDate<='"+sqlText(conds.get("planBeginDate_e"))+" 23:59:59' ";
		}
		if(conds.get("planEndDate_s")!=null){
			where += "and line.fplanEndDate>='"+sqlText(conds.get("planEndDate_s"))+" 00:00:00' ";
		}
		if(conds.get("planEndDate_e")!=null){
			where += "and line.fplanEndDate<='"+sqlText(conds.get("planEndDate_e"))+" 23:59:59' ";
		}
		if(conds.get("realBeginDate_s")!=null){
			where += "and line.frealBeginDate>='"+sqlText(conds.get("realBeginDate_s"))+" 00:00:00' ";
		}
		if(conds.get("realBeginDate_e")!=null){
			where += "and line.frealBeginDate<='"+sqlText(conds.get("realBeginDate_e"))+" 23:59:59' ";
		}
		if(conds.get("realEndDate_s")!=null){
			where += "and line.frealEndDate>='"+sqlText(conds.get("realEndDate_s"))+" 00:00:00' ";
		}
		if(conds.get("realEndDate_e")!=null){
			where += "and line.frealEndDate<='"+sqlText(conds.get("realEndDate_e"))+" 23:59:59' ";
		}
		if(conds.get("lastbackFeedDate_s")!=null){
			where += "and line.fendFeedbackDate>='"+sqlText(conds.get("lastbackFeedDate_s"))+" 00:00:00' ";
		}
		if(conds.get("lastbackFeedDate_e")!=null){
			where += "and line.fendFeedbackDate<='"+sqlText(conds.get("lastbackFeedDate_e"))+" 23:59:59' ";
		}
		if(conds.get("follow")!=null){
			where += "and line.ffollow="+sqlNumberList(conds.get("follow"))+" ";
		}
		// Year and month filter on the parent voucher, not on line dates.
		if(conds.get("year")!=null){
			where += "and parent.fplanYear="+sqlNumberList(conds.get("year"))+" ";
		}
		// Month "0" means all months of the year.
		if(conds.get("month")!=null&&!"0".equals(conds.get("month"))){
			where+="and parent.fplanMonth="+sqlNumberList(conds.get("month"))+" ";
		}
		// Without statusC only effective plans appear. "1" allows submitted and effective plans;
		// any other number selects that parent status.
		if(conds.get("statusC")!=null){
			if(!"1".equals(conds.get("statusC"))){
				where+="and parent.Fstatus="+sqlNumberList(conds.get("statusC"))+" ";
			}else{
				where+="and parent.Fstatus in (2,3) ";
			}
		}else{
			where+="and parent.fstatus=3 ";
		}
		
		// delay N keeps lines finished at least N days late, or unfinished and at least N days
		// past plan end as of today.
		if(conds.get("delay")!=null&&!"0".equals(conds.get("delay"))){
			where+="and (line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate and DATEDIFF(day,line.fplanEndDate,line.frealEndDate)>="+sqlNumberList(conds.get("delay"))+" "+
									"or line.frealEndDate is null and '"+today+"'>line.fplanEndDate and DATEDIFF(day,line.fplanEndDate,'"+today+"')>="+sqlNumberList(conds.get("delay"))+" "+") ";
		}
		//里程碑展示增加
		if(("true".equals(conds.get("key1")) || conds.get("key1") == null) && "false".equals(conds.get("key2"))){
			where += " and line.fgroupManagementNode is not null ";
		}
		// Together with the key1 test above: key1 alone keeps lines with a group management node,
		// key2 alone keeps those without one, and both or neither apply no filter.
		if(("false".equals(conds.get("key1")) || conds.get("key1") == null) && "true".equals(conds.get("key2"))){
			where += " and line.fgroupManagementNode is null ";
		}
		// The milestone pair works the same way on FMILESTONE: only the first box keeps
		// milestones, only the second keeps the rest.
		if(("true".equals(conds.get("isMilestone1")) || conds.get("isMilestone1") == null) && "false".equals(conds.get("isMilestone2"))){
			where += " and line.FMILESTONE=1 ";
		}
		if(("false".equals(conds.get("isMilestone1")) || conds.get("isMilestone1") == null) && "true".equals(conds.get("isMilestone2"))){
			where += " and line.FMILESTONE=0 ";
		}
		
		//权限控制
		where=getPlanPermission(user,"MonthPlanAdjustLine","BFPID000000LXX011W",
				conds.get("feedbackQueryPermission")+"",
				new StringBuilder(where));
		
		// Default order is department code, plan classify, then project. sortType 2 puts the
		// user's own tasks first, 3 puts the latest plan end first, and 4 sorts by delay after
		// post-processing.
		String sort="responseDepartCode,planTypeNew,projectOid ";
		if("2".equals(conds.get("sortType"))){
			sort="responsePeopleSort desc,"+sort;
		}
		else if("3".equals(conds.get("sortType"))){
			sort="planEndDate desc,"+sort;
		}
		// Paging applies only to month plan rows; meeting rows appended below are not paged.
		List rs = this.getBfpDao().findBySQLPage(select+where, sort, pageSize, page);
		// When taskClass includes 7 or 3, meeting plan rows are queried with taskClass reset to
		// just those codes and appended.
		String taskClass = conds.get("taskClass");
		String ss="";
		if(taskClass!=null){
			if(taskClass.contains("7")) ss+="7,";
			if(taskClass.contains("3")) ss+="3,";
		}
		// ss lists 7 before 3, so conds ends with "7,3", "7" or "3".
		if(!StringUtils.isEmpty(ss)){
			conds.put("taskClass", ss.substring(0,ss.length()-1));
		
			//会议
			StringBuilder taskSingleOids=new StringBuilder();
			if(rs!=null){
				for(Iterator it=rs.iterator();it.hasNext();){
					Map item=(Map)it.next();
					String planTypeNew=item.get("planTypeNew")+"";
					if("3".equals(planTypeNew)||"7".equals(planTypeNew)){
						taskSingleOids.append(item.get("taskSingleOid")).append(",");
					}
				}
			}
			// Tasks already returned as plan type 3 or 7 are passed on so the meeting query leaves
			// them out.
			if(taskSingleOids.length()>0){
				String ds=taskSingleOids.substring(0, taskSingleOids.length()-1);
				conds.put("taskSingleOids", ds);
			}
			// Meeting rows are marked with planCC "MeetingPlan" so they can be told apart from
			// month plan rows.
			List list = queryMeetingDataList(user,conds);
			if(list!=null){
				for(Iterator it=list.iterator();it.hasNext();){
					Map item=(Map)it.next();
					item.put("planCC", "MeetingPlan");
					rs.add(item);
				}
			}
		}
		
		// flag decides whether status is recalculated: never for last month (2), for dateModel 0
		// only when the queried year and month are the current ones, and for any other mode every
		// time.
		if(rs!=null&&!rs.isEmpty()){
			boolean flag = true;
			//当前月的往下看
			if("2".equals(dateModel))
			{
				flag = false;
			}
			else if("0".equals(dateModel))
			{
				Calendar.getInstance();
				year=c.get(Calendar.YEAR);
				month=c.get(Calendar.MONTH)+1;
				
				// dateModel 0 expects conds to carry year and month; values that are not integers
				// make Integer.valueOf throw.
				int qyear = Integer.valueOf(""+conds.get("year"));
				int qmonth = Integer.valueOf(""+conds.get("month"));
				
				if (qyear!=year)
				{
					flag = false;
				}
				else
				{
					if (year == qyear && qmonth!=month)
					{
						flag = false;
					}
				} 
			}
			// Colour field names that voided rows paint grey.
			String []itemCodes={"progressStatusColor","warningStatusColor","planTypeNewColor","codeColor","nameColor","standardColor","durationColor","planBeginDateColor","planEndDateColor",
					"feedBackDateColor","expecteEndDateColor","scheduleColor","remarkColor",
					"feedBackDatesColor","expecteEndDatesColor","schedulesColor","remarksColor",
					"feedBackDatexColor","expecteEndDatexColor","schedulexColor","remarkxColor",
					"finishDateColor","taskScoreColor","taskGerScoreColor","dutyPersonColor","checkPersonColor","checkPersonScoreColor","checkEvaluationExplainColor","responseDepartColor",
					"coorDepartColor","projectColor","controlLevelColor","planTypeColor","progressColor","delayColor","feedbackCountColor","currentAuditColor"};
			String unEditeColor="#E0E0E0";
			for(Iterator it=rs.iterator();it.hasNext();){
				Map line=(Map)it.next();
				// finishStatus is the stored status, or -1 when the column is NULL.
				short progressStatus=line.get("finishStatus")==null?-1:Short.valueOf(line.get("finishStatus")+"");
				// With flag set, every row's status is recalculated against today's midnight.
				if(flag){
					ScheduleManagerHelper.calPlanFinishStatus(line, c);
				}else{
					/**
					 * 查出有月计划汇报的任务的数据，未汇报的任务不需要查询
					 */
					List feedbacks=this.getBfpDao().findBySQL(
						"select top 1 foid from TPROJECTPLANEXECUTEFEEDBACK "
								+ " where ftasksingleoid='"+line.get("taskSingleOid")+"' "
								+ " and fclassOid='"+line.get("oid")+"'"
								+ " and fStatus=3 and FSCHEDULESTATUS in(1,5,7)");
					// Without recalculation, a row is still recalculated when this line has an
					// audited feedback with schedule status 1, 5 or 7. Otherwise the stored values
					// are used.
					if(CollectionUtils.isNotEmpty(feedbacks)){
						ScheduleManagerHelper.calPlanFinishStatus(line, c);
					}else{
						// These rows keep their stored status and get a delay computed from their
						// own dates.
						Timestamp realEndDate=(Timestamp)line.get("realEndDate");
						Timestamp planEndDate=(Timestamp)line.get("planEndDate");
						Timestamp expecteEndDate=(Timestamp)line.get("finishDate");
						
						line.put("progressStatus", progressStatus);
						line.put("progressStatusName", progressStatusCon.getName(progressStatus));
						// Delay is in whole days, truncated: finishing 36 hours after plan end
						// gives 1. An unfinished row past plan end counts up to midnight today;
						// otherwise delay is 0.
						if(realEndDate!=null&&realEndDate.compareTo(planEndDate)>0){
							int delay = NumberUtils.getInt((realEndDate.getTime()-planEndDate.getTime())/(86400000L));
							line.put("delay", delay);
						}else if(realEndDate==null&&c.getTime().compareTo(planEndDate)>0){
							int delay = NumberUtils.getInt((c.getTimeInMillis()-planEndDate.getTime())/(86400000L));
							line.put("delay", delay);
						}else{
							line.put("delay", 0);
						}
						line.put("progressStatusColor", progressStatusCon.getStatusColor(progressStatusCon.getName(progressStatus)));
						// calcEndDate prefers the real end, then the expected end, and is
						// otherwise null.
						if(realEndDate!=null){
							line.put("calcEndDate", realEndDate);
						}else if(line.get("expecteEndDate") != null){
							line.put("calcEndDate", (Timestamp)line.get("expecteEndDate"));
						}else{
							line.put("calcEndDate", null);
						}
					}
				}
				//预警状态，作废、已完成的不显示预警状态
				progressStatus=line.get("finishStatus")==null?-1:Short.valueOf(line.get("finishStatus")+"");
				// Rows that are neither voided (10) nor finished (1, 5, 7) get a warning state
				// from the message settings of their company and control level.
				if(progressStatus!=10
				   &&progressStatus!=1
				   &&progressStatus!=5
				   &&progressStatus!=7){
					String companyOid = (String)line.get("companyOid");
					CompanyVO company = new CompanyVO();
					company.setOid(companyOid);
					short controlLevel=Short.valueOf(line.get("controlLevel")+"");
					// A temporary CompanyVO with only the row's company oid is enough for the
					// settings lookup.
					PlanMessageSetLineVO pm =ScheduleManagerSettingsUtil.getInstance().getPlanMessageSetLineValue(company, null,controlLevel);
					String warningStatus="";
					String warningStatusColor="";
					// Without a settings line for the level, the row gets empty warning text and
					// colour.
					if(pm!=null){
						//根据预警天数，得到预警结束日期
						Calendar ca1 = Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						Date date = ca1.getTime();
						java.sql.Date planBeginDate=(line.get("planBeginDate")==null?null:DateUtils.StringToDate(line.get("planBeginDate")+""));
						int planb=pm.getPlanBeginDateDay();
						int plane=pm.getPlanEndDateDay();
						ca1 = Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						ca1.add(Calendar.DATE, planb);
						Date planBDate = ca1.getTime();
						// "开始" (start) is set when the plan begin falls between today and today
						// plus planBeginDateDay, both ends included.
						if(planBeginDate!=null && planBeginDate.getTime()>=date.getTime() && planBeginDate.getTime()<=planBDate.getTime()){//计划开始日期在开始预警期内
							warningStatus="开始";
							warningStatusColor="#FF8000";
						}
						java.sql.Date expecteEndDate=(line.get("expecteEndDate")==null?null:DateUtils.StringToDate(line.get("expecteEndDate")+""));
						java.sql.Date planEndDate=(line.get("planEndDate")==null?null:DateUtils.StringToDate(line.get("planEndDate")+""));
						// An expected end on or after today replaces the plan end in the due test;
						// an earlier expected end is ignored.
						if(expecteEndDate!=null && expecteEndDate.getTime()>=date.getTime()){
							planEndDate=expecteEndDate;
						}
						ca1 = Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						ca1.add(Calendar.DATE, plane);
						Date planEDate = ca1.getTime();
						// "到期" (due) is set when that end falls between today and today plus
						// planEndDateDay. It overwrites a start warning on the same row.
						if(planEndDate!=null && planEndDate.getTime()>=date.getTime()&& planEndDate.getTime()<=planEDate.getTime()){//预计结束日期或计划结束日期在到期预警期内
							warningStatus="到期";
							warningStatusColor="#FF8000";
						}
					}
					line.put("warningStatus", warningStatus);
					line.put("warningStatusColor", warningStatusColor);
				}
				
				// Voided rows get every colour field set to grey.
				if(progressStatus==10){//已作废,全部变灰
					for(int i=0;i<itemCodes.length;i++){
						line.put(itemCodes[i], unEditeColor);
					}
					line.put("warningStatusColor", unEditeColor);
					line.put("taskDurationColor", unEditeColor);
				}
				
			}
		}
		
		if("4".equals(conds.get("sortType")) && rs!=null && !rs.isEmpty()){
			CollectionUtils.sort(rs, "delay", true);
		}
		// With the plancycle setting on for conds' company, each row receives fields from the
		// feedback records of the year and month in use, ordered by creation time. Records created
		// after the 1st and before the 15th at 23:59:59 fill the ...s fields; later ones before
		// the next month's start fill the ...x fields. Later records overwrite earlier ones, so
		// each half shows its last record.
		boolean plancycle = false;
		CompanyVO company=new CompanyVO();
		company.setOid(conds.get("company"));
		plancycle = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("plancycle",company,null);
		if(plancycle && rs!=null){
			for(Iterator it=rs.iterator();it.hasNext();){
				Map line=(Map)it.next();
				// Year and month are taken from the creation time's text form (style 120) and
				// compared with the numbers in use.
				String sql="SELECT ffeedBackDate , fexpecteEndDate , fschedule ,fremark,fcreatetime from TProjectPlanExecuteFeedBack  WHERE  ftaskSingleOid='"+line.get("taskSingleOid")+"' "
						+" and CONVERT(VARCHAR(4),fcreatetime,120) ="+year+" "//获取当年-月的填报数据 
						+" AND SUBSTRING(CONVERT(VARCHAR(7),fcreatetime,120),6,2) ="+month+" "
						+ "ORDER BY fcreatetime";
				List pro = this.getBfpDao().findBySQL(sql, true);
				for(Iterator p=pro.iterator();p.hasNext();){
					Map pline = (Map)p.next();
					
					String startTime=year+"-"+month+"-01 00:00:00";
					String zTime=year+"-"+month+"-15 23:59:59";
					String endTime=year+"-"+(month+1)+"-01 00:00:00";/*月结束时间为下一个月01号00:00:00*/
					String SYSendTime=(pline.get("fcreatetime")).toString();
					SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					
					try {
						Date startDate=sdf1.parse(startTime);
						Date zDate=sdf1.parse(zTime);
						Date endDate=sdf1.parse(endTime);
						Date SYSend=sdf1.parse(SYSendTime);
						
						Calendar start=Calendar.getInstance();
						Calendar z=Calendar.getInstance();
						Calendar end=Calendar.getInstance();
						Calendar sys=Calendar.getInstance();
						
						start.setTime(startDate);
						z.setTime(zDate);
						end.setTime(endDate);
						sys.setTime(SYSend);
						// A record from the 10th fills feedBackDates and the other ...s fields;
						// one from the 20th fills the ...x fields.
						if(sys.before(z)){//小于某个月的15号--上半月修订，取某个月月初到15号的反馈
							if(sys.after(start)){//某个月的01号之前的数据不取
								line.put("feedBackDates", pline.get("ffeedBackDate"));
								line.put("expecteEndDates", pline.get("fexpecteEndDate"));
								line.put("schedules", pline.get("fschedule"));
								line.put("remarks", pline.get("fremark"));
							}
							continue;
						}else if(sys.after(z) && sys.before(end)){//某个月的15号-下个月初修订，取15号-下个月1号的数据反馈
							line.put("feedBackDatex", pline.get("ffeedBackDate"));
							line.put("expecteEndDatex", pline.get("fexpecteEndDate"));
							line.put("schedulex", pline.get("fschedule"));
							line.put("remarkx", pline.get("fremark"));
						}
					
							
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				
			}
			return rs;
		} else {
			return rs;
		}
	}
	public MonthPlanAdjustVO findMonthPlanAdjustVO(String oid) throws BfpException{
		// 转义单引号，防止拼接查询注入
		String safeOid = oid == null ? null : oid.replace("'", "''");
		String hql = new StringBuilder(" from MonthPlanAdjustVO vo where vo.oid = '").append(safeOid).append("'").toString();
		List list = this.getBfpDao().findByHQL(hql);
		
		// Returns the first matching voucher, or null when none has that oid.
		if(list != null && !list.isEmpty()){
			return (MonthPlanAdjustVO) list.get(0);
		}
		return null;
	}
	
	/**
	 *  各阶段进度完成情况评价
	 *  ad：月计划调整
	 * line: 月计划调整明细
	 *  count:计算数量
	 *  pro:项目
	 */
	public Map getMonthPlanAdjustCount(int year , int month, String fCompanyOid, String projectOid,boolean isDepart,String fcontrolLevelOid) throws BfpException{

		// Counts on-time, late and unfinished leaf lines of effective plans for one month, per
		// department, per project, or for a single project. The reference date is the last day of
		// the given month, so "unfinished" is judged at month end.
		Map countMap = new HashMap();
		
		String projectWhere = (StringUtils.isEmpty(projectOid)) ? "" :  new StringBuilder( " and line.Fproject='" ).append( projectOid.replace("'", "''") ).append( "' ").toString();
		
		String companyWhere = (StringUtils.isEmpty(fCompanyOid)) ? "" : new StringBuilder( " and ad.fCompanyOid='").append( fCompanyOid.replace("'", "''") ).append("' ").toString();
		
		// All three cases share this filter: effective vouchers of the year and month, plus the
		// optional project and company.
		String where = new StringBuilder("where ad.fStatus='3' and ad.FplanYear=" ).append( year ).append( " and ad.fplanMonth=" ).append( month ).append( projectWhere ).append( companyWhere ).toString();
		
		// On time means a real end on or before the plan end; late means a real end after it.
		String finishCountWhere = " and line.frealEndDate is not null and line.frealEndDate<=line.fplanEndDate";
		
		String delayFinishCountWhere = " and line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate";
		
		// Year Y, month 2 builds "Y-2-1", and the reference date becomes the last day of that
		// February.
		String dateStr = new StringBuilder( String.valueOf( year ) ) .append( "-" ).append( month ).append( "-1" ).toString();
		java.sql.Date beginDate = null;
		try {
			beginDate = HDateTime.parseDate( dateStr, "yyyy-MM-dd" );
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Date lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth( beginDate );
		String today = new SimpleDateFormat("yyyy-MM-dd") .format( lastDayOfCurrentMonth );
		
		//任务尚未开始/执行中
		String activeTaskCond = new StringBuilder( "((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate<='" ).append( today ) .append( "' and line.fplanEndDate>='" ).append( today ).append( "' ").append( "or " ) .append( "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 ") .append( "and line.fplanEndDate>='" ) .append( today ) .append( "') " ).toString();
		//延误尚未完成
		String overdueCond = new StringBuilder(" (line.frealEndDate is null and '" ).append( today ).append( "'>line.fplanEndDate) ").toString();
		// Unfinished means no feedback yet with the reference date inside the plan range, or
		// feedback present with plan end not before it, or no real end and plan end already
		// passed.
		String unFinishCountWhere = new StringBuilder(" and ( ") .append( activeTaskCond ) .append( "  or  " ) .append( overdueCond ) .append( ")" ).toString();
		
		// A null or "null" level list applies no level filter; otherwise it becomes a quoted IN
		// list.
		String controlLevelCond =(fcontrolLevelOid==null||(fcontrolLevelOid != null && "null".equals(fcontrolLevelOid)))?"": new StringBuilder(" and line.fcontrolLevel in (").append( toQuotedInList(fcontrolLevelOid) ).append( ")" ).toString();
		// With a project given, one set of totals is returned. Otherwise isDepart picks
		// per-department rows, and without it per-project rows are returned.
		if(StringUtils.isEmpty(projectOid)){
			if(isDepart){
				countMap = queryDepartmentPlanCountList(where, finishCountWhere, delayFinishCountWhere, unFinishCountWhere,controlLevelCond);
			}else{
				countMap = queryMonthPlanCountList(where, finishCountWhere, delayFinishCountWhere, unFinishCountWhere,controlLevelCond);
			}
		}else{
			countMap = queryCountByProject(where, finishCountWhere, delayFinishCountWhere, unFinishCountWhere,controlLevelCond);
		}
		
		return countMap;
	}

	/**
	 * Splits on commas, trims, strips one pair of surrounding quotes and requotes each value with
	 * inner quotes doubled, so "1, '2'" becomes '1','2'.
	 */
	private static String toQuotedInList(String values) {
		StringBuilder sb = new StringBuilder();
		for (String item : values.split(",")) {
			String v = item.trim();
			if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(v.replace("'", "''")).append("'");
		}
		return sb.toString();
	}

	/**
	 * Runs three count queries for one project and puts finishCount, unFinishCount and
	 * delayFinishCount into the map as Integers. A SysException is printed and leaves the map
	 * partly or wholly empty.
	 */
	private Map queryCountByProject(String where, String normalFinishWhere,
			String delayFinishWhere, String unFinishWhere,String controlLevel) {
		Map countMap = new HashMap();
		// The select already has a WHERE, so the shared filter's leading "where " becomes "and ".
		String select = "select count(line.foid) count from tMonthPlanAdjust ad left join TMonthPlanAdjustLine line on line.fParent = ad.fOid left join TORGUNIT org on org.FOID = line.fresponseDepart where line.fleaf=1 ";
		where = where.replaceFirst("^where ", "and ");
		BfpDao dao;
		try {
			// The DAO bean is fetched by name for the current login.
			dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
			
			List finishCountList = dao.findBySQL(new StringBuilder( select ).append( where ).append( normalFinishWhere ).append( controlLevel ).toString());
			List unFinishCountList = dao.findBySQL(new StringBuilder( select ).append( where ).append( unFinishWhere ).append( controlLevel ).toString());
			List delayFinishCountList = dao.findBySQL(new StringBuilder( select ).append( where ).append( delayFinishWhere ).append( controlLevel ).toString()); 
			
			// Each count is the single column of the single row returned.
			if(finishCountList != null && !finishCountList.isEmpty()){
				List tempList = (List) finishCountList.get(0);
				int finishCount = (Integer) tempList.get(0);
				countMap.put("finishCount", finishCount);
			}
			
			if(unFinishCountList != null && !unFinishCountList.isEmpty()){
				List tempList = (List) unFinishCountList.get(0);
				int unFinishCount = (Integer) tempList.get(0);
				countMap.put("unFinishCount", unFinishCount);
			}
			
			if(delayFinishCountList != null && !delayFinishCountList.isEmpty()){
				List tempList = (List) delayFinishCountList.get(0);
				int delayFinishCount = (Integer) tempList.get(0);
				countMap.put("delayFinishCount", delayFinishCount);
			}
			
		} catch (SysException e) {
			e.printStackTrace();
		}
		
		return countMap;
	}
	
	/*
	 * @param controlLevel 控制级次
	 */
	private Map queryDepartmentPlanCountList(String where, String normalFinishWhere, String delayFinishWhere, String unFinishWhere,String controlLevel){
		// One row per effective voucher, and so per department, for the month. Full joins bring in
		// per-voucher counts of on-time, late and unfinished leaf lines, and lists of names,
		// counts, rates and scores are built in row order.
		Map countMap = new HashMap();
		
		// finishR is on-time finishes over all counted lines. With integer counts the division
		// truncates, so 2 of 3 gives 66%, and no counted lines gives 0%.
		String select="select depart.foid oid1, depart.FNAME department, (ISNULL(finish.count1,0) + ISNULL(delay.count1, 0) + ISNULL(unFinish.count1,0)) planC, ISNULL(finish.count1,0) finishC, ISNULL(delay.count1,0) delayFinishC, ISNULL(unFinish.count1,0) unFinishCountC,"+
			   "finishR= (case cast(ISNULL(finish.count1,0) + ISNULL(delay.count1, 0) + ISNULL(unFinish.count1,0) as varchar(40)) when '0' then '0%' else (CAST(ROUND(ISNULL(finish.count1,0) * 100/(ISNULL(finish.count1,0) + ISNULL(delay.count1, 0) + ISNULL(unFinish.count1,0)),2) as varchar(40)) + '%') end), "+
			   "ad.fscore score"+
			   " from TMONTHPLANADJUST ad left join TORGUNIT depart on depart.FOID = ad.fresponseDepart ";
		
		// Each count subquery groups leaf lines by parent voucher; the level condition is applied
		// inside each one.
		String normalFinishCond = new StringBuilder("full join (select COUNT(line.foid) count1,fParent parent from TMonthPlanAdjustLine line where 1=1 and line.fleaf=1 " ).append(normalFinishWhere).append(controlLevel).append(" group by fParent) finish on finish.parent = ad.fOid ").toString();
	
		String delayFinishCond=new StringBuilder("full join (select COUNT(line.foid) count1,fParent parent from TMonthPlanAdjustLine line where 1=1 and line.fleaf=1 " ).append(delayFinishWhere).append(controlLevel).append(" group by fParent) delay on delay.parent = ad.fOid ").toString();
		String unFinishCond = new StringBuilder("full join (select COUNT(line.foid) count1,fParent parent from TMonthPlanAdjustLine line where 1=1 and line.fleaf=1" ).append(unFinishWhere).append(controlLevel).append(" group by fParent) unFinish on unFinish.parent = ad.fOid ").toString();
		
		BfpDao dao;
		try {
			List departmentNames = new ArrayList();
			List normalFinishCounts = new ArrayList();
			List delayFinishCounts = new ArrayList();
			List unFinishCounts = new ArrayList();
			List normalFinishRates = new ArrayList();
			List scores=new ArrayList();
			dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
			// A page size of Integer.MAX_VALUE on page 1 returns all rows, ordered by oid1.
			List<LinkedHashMap> list = dao.findBySQLPage(new StringBuilder( select ).append( normalFinishCond ).append(delayFinishCond).append(unFinishCond).append( where ).toString() , "oid1", Integer.MAX_VALUE , 1);
			for (LinkedHashMap rowMap : list) {
				departmentNames.add(rowMap.get("department"));
				normalFinishCounts.add(rowMap.get("finishC"));
				delayFinishCounts.add(rowMap.get("delayFinishC"));
				unFinishCounts.add(rowMap.get("unFinishCountC"));
				// The percent sign is dropped so the rate list holds plain numbers as text.
				String finishRateStr = (String) rowMap.get("finishR");
				normalFinishRates.add( finishRateStr.replaceFirst( "%", "" ));
				scores.add(rowMap.get("score"));
			}
			
			countMap.put("operationReport", list);
			countMap.put("departmentNames", departmentNames);
			countMap.put("normalFinishCounts", normalFinishCounts);
			countMap.put("delayFinishCounts", delayFinishCounts);
			countMap.put("unFinishCounts", unFinishCounts);
			countMap.put("normalFinishRates", normalFinishRates);
			countMap.put("scores",scores);
		} catch (SysException e) {
			e.printStackTrace();
		}
		
		return countMap;
		
	}
	
	/*
	 * @param controlLevel 控制级次
	 */
	private Map queryMonthPlanCountList(String where, String normalFinishWhere, String delayFinishWhere, String unFinishWhere,String controlLevel ){
		// The same counts grouped per project of the month's effective plans, ordered by project
		// oid descending, with a total row "合计" appended to the report.
		Map countMap = new HashMap();
		
		String controlLevelWhere = controlLevel;
		
		// Projects come from the month's lines that have one; lines without a project are not
		// counted here.
		String select = new StringBuilder("select pro.foid oid, ISNULL(pro.fName,'') project, (ISNULL(finish.count1,0) + ISNULL(delay.count1, 0) + ISNULL(unFinish.count1,0)) planC," +
				"ISNULL(finish.count1,0) finishC, ISNULL(delay.count1,0) delayFinishC, ISNULL(unFinish.count1,0) unFinishCountC,finishR= (case cast(ISNULL(finish.count1,0) + ISNULL(delay.count1, 0) + ISNULL(unFinish.count1,0) as varchar(40)) when '0' then '0%' else (CAST(ROUND(ISNULL(finish.count1,0) * 100/(ISNULL(finish.count1,0) + ISNULL(delay.count1, 0) + ISNULL(unFinish.count1,0)),2) as varchar(40)) + '%') end)" +
				" from (select distinct(isNull(line.Fproject,'')) oid from TMonthPlanAdjustLine line left join TMONTHPLANADJUST ad on ad.fOid = line.fParent  " )
				.append( where ).append( " and line.fproject is not null) project left join TPROJECT pro on pro.fOid = project.oid  ").toString();
			// Each count subquery repeats the month filter and groups leaf lines by project.
			String normalFinishCond = new StringBuilder("full join (select COUNT(line.foid) count1,ISNULL(line.Fproject,'') projectOid from TMonthPlanAdjustLine line left join TMONTHPLANADJUST ad on ad.fOid = line.fParent " ).append( where ).append(normalFinishWhere).append(controlLevelWhere).append( " and line.fleaf=1 and line.fproject is not null group by line.Fproject ) finish on finish.projectOid = project.oid ").toString();
			String delayFinishCond=new StringBuilder("full join (select COUNT(line.foid) count1,ISNULL(line.Fproject,'') projectOid from TMonthPlanAdjustLine line left join TMONTHPLANADJUST ad on ad.fOid = line.fParent " ).append( where ).append(delayFinishWhere).append(controlLevelWhere).append( " and line.fleaf=1 and line.fproject is not null group by line.Fproject ) delay on delay.projectOid = project.oid ").toString();
			String unFinishCond = new StringBuilder("full join (select COUNT(line.foid) count1,ISNULL(line.Fproject,'') projectOid from TMonthPlanAdjustLine line left join TMONTHPLANADJUST ad on ad.fOid = line.fParent " ).append( where ).append(unFinishWhere).append(controlLevelWhere).append( " and line.fleaf=1 and line.fproject is not null group by line.Fproject) unFinish on unFinish.projectOid = project.oid ").toString();
		
		BfpDao dao;
		try {
			List projectNames = new ArrayList();
			List normalFinishCounts = new ArrayList();
			List delayFinishCounts = new ArrayList();
			List unFinishCounts = new ArrayList();
			List normalFinishRates = new ArrayList();
			LinkedHashMap sumMap = new LinkedHashMap();
			dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
			List<LinkedHashMap> list = dao.findBySQLPage(new StringBuilder( select ).append( normalFinishCond ).append(delayFinishCond).append(unFinishCond).toString(), "oid desc", Integer.MAX_VALUE , 1);
			// Totals are summed from the rows while the chart lists are built.
			int totalPlanC = 0,totalFinishC = 0, totalDelayFinishC = 0,totalUnFinishCountC = 0;
			for (LinkedHashMap rowMap : list) {
				projectNames.add(rowMap.get("project"));
				int planC=(Integer) rowMap.get("planC");
				totalPlanC+=planC;
				int finishC=(Integer) rowMap.get("finishC");
				totalFinishC+=finishC;
				normalFinishCounts.add(Integer.valueOf(finishC));
				
				int delayFinishC=(Integer) rowMap.get("delayFinishC");
				totalDelayFinishC+=delayFinishC;
				delayFinishCounts.add(Integer.valueOf(delayFinishC));
				
				int unFinishCountC=(Integer) rowMap.get("unFinishCountC");
				totalUnFinishCountC+=unFinishCountC;
				unFinishCounts.add(Integer.valueOf(unFinishCountC));
				
				String finishRateStr = (String) rowMap.get("finishR");
				normalFinishRates.add( finishRateStr.replaceFirst( "%", "" ));
			}
			
			// 合计行
			if(list != null && list.size() > 0){
				// The total row's rowindex follows the last data row.
				sumMap.put("rowindex", list.size() + 1);
				sumMap.put("oid", "");
				sumMap.put("project", "合计");
				sumMap.put("planC", totalPlanC);
				sumMap.put("finishC", totalFinishC);
				sumMap.put("delayFinishC", totalDelayFinishC);
				sumMap.put("unFinishCountC", totalUnFinishCountC);
				// Unlike the per-project rate, the total rate counts late finishes too. It is
				// rounded to four decimals and then to a whole percent: 2 of 3 gives 0.6667, then
				// 66.67, then "67.0%".
				double totalFinishRate = totalPlanC==0 ? 0 : new BigDecimal(totalFinishC+totalDelayFinishC).divide(new BigDecimal(totalPlanC),4,  BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2).doubleValue();
				sumMap.put("finishR", new StringBuilder(String.valueOf(Math.rint(totalFinishRate))).append("%").toString());
				list.add(sumMap);
			}
			
			countMap.put("operationReport", list);
			countMap.put("projectNames", projectNames);
			countMap.put("normalFinishCounts", normalFinishCounts);
			countMap.put("delayFinishCounts", delayFinishCounts);
			countMap.put("unFinishCounts", unFinishCounts);
			countMap.put("normalFinishRates", normalFinishRates);
		} catch (SysException e) {
			e.printStackTrace();
		}
		return countMap;
	}

	/**
	 * 即将开始、即将结束、已经开始、已经到期提醒任务列表
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public void planJobWarnRemind() throws BfpException {
		// For each active user (forbid 0, status 3), runs the four warning queries (about to
		// start, about to end, started, overdue) on month plans and project plans. Month plan hits
		// add the user to a receiver list that gets one message per kind at the end. Project plan
		// hits send that user a message at once, naming the distinct projects in brackets.
		List<UserVO> users=getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 ");
		// Shared conditions: all task classes plus meetings, this month, control levels 1 to 5.
		Map conds=new HashMap();
		conds.put("taskClass", "m,7,3");
		conds.put("dateModel", "1");
		conds.put("controlLevel", "1,2,3,4,5");
		// Permission codes come from the messageCenterPlanQueryPermission system parameter,
		// defaulting to "1,3,5".
		conds.put("feedbackQueryPermission", SystemParametersUtil.getInstance().getValue("messageCenterPlanQueryPermission")==null?"1,3,5":SystemParametersUtil.getInstance().getValue("messageCenterPlanQueryPermission"));
		if(users!=null){
			ProjectPlanDomain projectPlanDomain = (ProjectPlanDomain)getDomain(new ProjectPlanVO().getMClassCode());
			List mreceiverList_s=new ArrayList();
			List mreceiverList_e=new ArrayList();
			List mreceiverList_si=new ArrayList();
			List mreceiverList_ed=new ArrayList();
			List preceiverList_s=new ArrayList();
			List preceiverList_e=new ArrayList();
			List preceiverList_si=new ArrayList();
			List preceiverList_ed=new ArrayList();
			// Without a logged-in user, a placeholder system sender is built.
			UserVO sender=getUser();//当前操作人
			if(sender==null){
				sender=new UserVO();
				sender.setOid("_DefaultUserOID001");
				sender.setName("系统管理员");
			}
			Map map=new HashMap();
			for(UserVO user:users){
				// Each query gets a fresh copy of conds because findMonthPlanFeedBack changes the
				// map it receives.
				Map c=new HashMap(conds);
				c.put("warnJob", "1");
				List lists=findMonthPlanFeedBack(user, c, 500, 1);
				if(CollectionUtils.isNotEmpty(lists)){
					mreceiverList_s.add(user);
				}
				// Project plan hits for the same warning type are checked right after the month
				// plan query.
				List projectplans=findProjectPlanFeedBack(user, c, 500, 1);
				if(CollectionUtils.isNotEmpty(projectplans)){
					preceiverList_s=new ArrayList();
					preceiverList_s.add(user);
					String content="";
					map=new HashMap();
					for(Iterator it=projectplans.iterator(); it.hasNext();){
						Map item=(Map)it.next();
						String pname=(String)item.get("pname");
						// A project name is listed once even if several tasks share it, e.g.
						// "[A][B]".
						if(StringUtils.isNotEmpty(pname) && map.get(pname)==null){
							content+="["+pname+"]";
							map.put(pname, pname);
						}
					}
					// The project message goes to this user alone and names the projects found.
					MessageCenter.sendBiz(sender, preceiverList_s, content+"项目,你今天有即将开始任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.StartPlanWarn);
				}
				
				
				c=new HashMap(conds);
				c.put("warnJob", "2");
				lists=findMonthPlanFeedBack(user, c, 500, 1);
				if(lists!=null && !lists.isEmpty()){
					mreceiverList_e.add(user);
				}
				projectplans=findProjectPlanFeedBack(user, c, 500, 1);
				if(CollectionUtils.isNotEmpty(projectplans)){
					preceiverList_e=new ArrayList();
					preceiverList_e.add(user);
					String content="";
					map=new HashMap();
					for(Iterator it=projectplans.iterator(); it.hasNext();){
						Map item=(Map)it.next();
						String pname=(String)item.get("pname");
						if(StringUtils.isNotEmpty(pname) && map.get(pname)==null){
							content+="["+pname+"]";
							map.put(pname, pname);
						}
					}
					MessageCenter.sendBiz(sender, preceiverList_e, content+"项目,你今天有即将结束任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.EndPlanWarn);
				}
				
				
				c=new HashMap(conds);
				c.put("warnJob", "3");
				lists=findMonthPlanFeedBack(user, c, 500, 1);
				if(lists!=null && !lists.isEmpty()){
					mreceiverList_si.add(user);
				}
				projectplans=findProjectPlanFeedBack(user, c, 500, 1);
				if(CollectionUtils.isNotEmpty(projectplans)){
					preceiverList_si=new ArrayList();
					preceiverList_si.add(user);
					String content="";
					map=new HashMap();
					for(Iterator it=projectplans.iterator(); it.hasNext();){
						Map item=(Map)it.next();
						String pname=(String)item.get("pname");
						if(StringUtils.isNotEmpty(pname) && map.get(pname)==null){
							content+="["+pname+"]";
							map.put(pname, pname);
						}
					}
					MessageCenter.sendBiz(sender, preceiverList_si, content+"项目,你今天有已经开始的任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.StartingPlanWarn);
				}
				
				c=new HashMap(conds);
				c.put("warnJob", "4");
				lists=findMonthPlanFeedBack(user, c, 500, 1);
				if(lists!=null && !lists.isEmpty()){
					mreceiverList_ed.add(user);
				}
				projectplans=findProjectPlanFeedBack(user, c, 500, 1);
				if(CollectionUtils.isNotEmpty(projectplans)){
					preceiverList_ed=new ArrayList();
					preceiverList_ed.add(user);
					String content="";
					map=new HashMap();
					for(Iterator it=projectplans.iterator(); it.hasNext();){
						Map item=(Map)it.next();
						String pname=(String)item.get("pname");
						if(StringUtils.isNotEmpty(pname) && map.get(pname)==null){
							content+="["+pname+"]";
							map.put(pname, pname);
						}
					}
					MessageCenter.sendBiz(sender, preceiverList_ed, content+"项目,你今天有已经到期任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.EndedPlanWarn);
				}
				
			}
			
			
			// Month plan messages go out once per warning kind, each to every user collected for
			// it.
			if(!mreceiverList_s.isEmpty()){
				MessageCenter.sendBiz(sender, mreceiverList_s, "你今天有即将开始任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.StartPlanWarn);
			}
			if(!mreceiverList_e.isEmpty()){
				MessageCenter.sendBiz(sender, mreceiverList_e, "你今天有即将结束任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.EndPlanWarn);
			}
			if(!mreceiverList_si.isEmpty()){
				MessageCenter.sendBiz(sender, mreceiverList_si, "你今天有已经开始的任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.StartingPlanWarn);
			}
			if(!mreceiverList_ed.isEmpty()){
				MessageCenter.sendBiz(sender, mreceiverList_ed, "你今天有已经到期任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.EndedPlanWarn);
			}
			
			
		}
	}



    /**
     * Lists leaf lines of effective project plans with plan type 1 or 2, not deleted and not
     * voided. warnJob narrows them as for month plans, then the user's project plan permissions
     * apply, and the rows are paged in code order.
     */
    @SuppressWarnings("unchecked")
	public List findProjectPlanFeedBack(UserVO user, Map<String,String> conds, int pageSize, int page) throws BfpException{
		
		String select="SELECT DISTINCT line.fOid AS oid,"
		 	+"ROW_NUMBER() over(order by line.fid) as [index],"
			+"line.fid AS line_index,line.FCode AS code,"
			+"line.FName AS name,"
			+"project.fname as pname,"
			+"line.foperationStatus as operationStatus,"
			+"line.fstandard AS standard,"
			+"line.fbeforeTaxkCode as beforeTaxkCode,"
			+"line.fbeforeTaxkCodeInfo AS beforeTaxkCodeInfo,"
			+"line.FISLEAF as isLeaf,"
			+"line.FtemplateLeaf as templateLeaf,"
			+"line.FclassCode as classCode,"
			+"line.FtaskSingleOid AS taskSingleOid,"
			+"line.FSTRUID AS struid,"
			+"line.FplanTypeOid as planTypeOid,"
			+"line.FtemplateDuration as templateDuration,"
			+"line.FtaskDuration as taskDuration,"
			+"line.Fduration as duration," 
			+"CONVERT(varchar(100), line.fplanBeginDate, 23) planBeginDate,"
			+"CONVERT(varchar(100), line.FplanEndDate, 23) planEndDate,"
			+"CONVERT(varchar(100), line.FREALSTARTDATE, 23) realBeginDate,"
			+"CONVERT(varchar(100), line.FrealEndDate, 23) realEndDate,"
			+"CONVERT(varchar(100), line.FlastbackFeedDate, 23) lastbackFeedDate,"
			+"line.fremark remark,"
			+"line.fdelay delay,"
			+"line.ffinallyRemark finallyRemark,"
			+"line.ftemplateDurationText templateDurationText,"
			+"line.foldprogressStatus oldprogressStatus,"
			+"line.fdelayReason delayReason,"
			+"line.fremedialMeasure remedialMeasure,"
			+"CONVERT(varchar(100), line.FexpecteEndDate, 23) expecteEndDate,"
			+"line.fbackFeed as backFeed,"
			+"line.FallTaskStatus as allTaskStatus,"
			+"line.fcontrolLevel controlLevel,"
			+"line.fparent AS parentStr,"
			+"line.FprojectSpecialPlanOid as projectSpecialPlanOid,"
			+"spt.fName AS projectPlanTypeName,"
			+"spt.foid as projectPlanTypeOid,"
			+" node.fName AS groupManagementNodeName,"
			+"node.foid groupManagementNodeOid,"
			+"delayReasonClassfiy.fName AS delayReasonClassfiyName,"
			+"delayReasonClassfiy.foid delayReasonClassfiyOid,"
			+"org.fname AS responseDepartName,"
			+"org.foid AS responseDepartOid,"
			+"line.FCURRENTPROGRESS as progress,"
			+"line.fprogressStatus as progressStatus,"
			+" (select (stuff((select ',' +yg.tname from TProjectPlanLinedutyPersonRel rel,TSYSCORESTAFF yg where rel.fProjectPlanLineOid=line.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as responsePeopleName,"
			+" (select (stuff((select ',' +yg.tname from TProjectPlanLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=line.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as checkPersonName,"
			+" (select (stuff((select ',' +bm.fname from TPROJECTPLANLINE_DEPART  rel,TORGUNIT bm where  rel.fprojectplanLine=line.fOid and rel.fdepart=bm.foid order by bm.foid for xml path('')),1,1,''))) as coorDepartName,"
			+" (select (stuff((select ',' +yg.toid from TProjectPlanLinedutyPersonRel rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=line.fOid and rel.fStaffOid=yg.toid for xml path('')),1,1,''))) as responsePeopleOid,"
			+" (select (stuff((select ',' +yg.toid from TProjectPlanLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=line.fOid and rel.fStaffOid=yg.toid for xml path('')),1,1,''))) as checkPersonOid,"
			+" (select (stuff((select ',' +bm.foid from TPROJECTPLANLINE_DEPART  rel,TORGUNIT bm where  rel.fprojectplanLine=line.fOid and rel.fdepart=bm.foid for xml path('')),1,1,''))) as coorDepartOid,"
			+" (select (stuff((select ',' +bm.ftargetName from TProjectPlanLineComPlanOutlineDetails  rel,TComPlanOutlineDetail bm where  rel.fProjectPlanLineOid=line.fOid and rel.fComPlanOutlineDetailOid=bm.foid order by bm.foid for xml path('')),1,1,''))) as comPlanOutlineDetailsName,"
			+" (select (stuff((select ',' +yg.foid from TProjectPlanLineComPlanOutlineDetails rel,TComPlanOutlineDetail yg where  rel.fProjectPlanLineOid=line.fOid and rel.fComPlanOutlineDetailOid=yg.foid for xml path('')),1,1,''))) as comPlanOutlineDetailsOid,"
			+" (select (stuff((select ',' +fr.foid from TPlanFrontTaskLine fr where fr.fparent=line.fOid order by foid for xml path('')),1,1,''))) as frontTaskLineOid,"
			+" line.fisMilestone as isMilestone,"
			+"line.fkpiGetScore as kpiGetScore,"
			+"line.fkpiScoreValue as kpiScoreValue,"
			+"line.ftaskGetScore as taskGetScore,"
			+"line.ftaskScoreValue as taskScoreValue,"
			+" line.fisKey as isKey,"
			+"line.fkeyPath as keyPath,"
			+"line.fautoPlan as autoPlan,"
			+"line.fworkResults as workResults,"
			+"line.fformationType as formationType,"
			+"line.fprojectPlanMasterOid as projectPlanMasterOid, "
			+"line.fbackFeedStatus as backFeedStatus,"
			+"line.fstandardPeroidEmu as standardPeroidEmu,"
			+"line.fdurationText as durationText,"
			+"line.flayerSum as layerSum,"
			+" line.fwhetherTemplate as whetherTemplate,"
			+"line.fmaster as master,"
			+"line.fimportAddProgressStatus as importAddProgressStatus,"
			+"'ProjectPlan' planCC,"
			+"line.fplanType as planType "
			+"FROM TProjectPlanLine line "
			+" LEFT OUTER JOIN TProjectPlan parent ON parent.foid= line.fparent "
			+" LEFT OUTER JOIN Tproject project ON project.foid= parent.fproject "
			+" LEFT OUTER JOIN TSPECIALIZEDPLANTYPE spt ON line.fprojectPlanType= spt.fOid "
			+" LEFT OUTER JOIN TGroupManagementNode node ON line.fgroupManagementNode= node.fOid "
			+" LEFT OUTER JOIN TDelayReason delayReasonClassfiy ON line.fdelayReasonClassfiy= delayReasonClassfiy.fOid "
			+" LEFT OUTER JOIN TOrgUnit org ON org.fOid= line.fresponseDepart ";
		
		// Baseline: leaf lines of effective type 1 or 2 project plans, excluding deleted and
		// voided lines.
		StringBuilder where = new StringBuilder(" where 1=1 and parent.fplantype in(1,2) and parent.fstatus =3 "
	 						 +" and line.fisleaf=1 and line.fparent is not null "
	 						 +" and line.FOPERATIONSTATUS<>3 and line.fprogressStatus<>10");
		
		// warnJob filters are built only when the key is present.
		if(conds.get("warnJob")!=null){
			Calendar c=Calendar.getInstance();
			int year=c.get(Calendar.YEAR);
			int month=c.get(Calendar.MONTH)+1;
			SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
			String warnJob=conds.get("warnJob");
			PlanManageSystemSetVO setting=ScheduleManagerSettingsUtil.getInstance().getSettings(user.getCompany(), null);
			Collection	messages=setting.getPlanMessageSetLine();//提醒消息设置
			Map rolePermissions=new HashMap();
			// Without message settings, warnJob 1 or 2 returns an empty list.
			if(warnJob.contains("1") || warnJob.contains("2")){
				if(messages==null){
					return new ArrayList();
				}
				String startWhere="1<>1";
				String endWhere="1<>1";
				StringBuilder sb=new StringBuilder();
				for(Iterator it=messages.iterator();it.hasNext();){
					PlanMessageSetLineVO pm=(PlanMessageSetLineVO)it.next();
					if(warnJob.contains("1")){
						startWhere=new StringBuilder("(fplanBeginDate>='").append(sdf.format(new Date())).append("' and DATEDIFF(DAY,GETDATE(),fplanBeginDate)>=0 and DATEDIFF(DAY,GETDATE(),fplanBeginDate)<=").append(pm.getPlanBeginDateDay()).append(")").toString();
					}
					if(warnJob.contains("2")){
						endWhere=new StringBuilder("(fplanBeginDate<'").append(sdf.format(new Date())).append("' and ISNULL(fexpecteEndDate, fplanEndDate)>='").append(sdf.format(new Date())).append("' and DATEDIFF(DAY,GETDATE(),ISNULL(fexpecteEndDate, fplanEndDate))<=").append(pm.getPlanEndDateDay()).append(")").toString();
					}
					// Unlike the month plan version, this query does not limit the year or month.
					List ls=getBfpDao().findBySQL("select l.foid oid from TProjectplanLine l left join TProjectplan p on p.foid=l.fparent where p.fstatus=3 and l.frealEndDate is null and l.fcontrolLevel="+pm.getControlLevel()+
							" and ("+startWhere+"or "+endWhere+")", true);
					if(ls!=null){
						for(Iterator itt=ls.iterator();itt.hasNext();){
							Map item=(Map)itt.next();
							String oid=(String)item.get("oid");
							if(!sb.toString().contains(oid)){
								sb.append(oid).append(',');
							}
						}
					}
				}
				if(sb.length()>0){
					where.append("and line.foid in ('").append(sb.substring(0, sb.length()-1).replaceAll(",", "','")).append("')");
				}else{
					where.append("and 1<>1 ");
				}
			}else{
				// warnJob 3 and 4 use today's date directly, as in the month plan query.
				String nt=sdf.format(new Date());
				if("3".equals(warnJob)){
					where.append("and line.fPlanBeginDate <'").append(nt).append("' and line.frealEndDate is null and ISNULL(line.fexpecteEndDate,line.fPlanEndDate)>'").append(nt).append("' ");
				}else if("4".equals(warnJob)){
					where.append("and ISNULL(line.fexpecteEndDate,line.fPlanEndDate) <'").append(nt).append("' and line.frealEndDate is null ");
				}
			}
		}
		
		//计划权限控制
		where=new StringBuilder(getPlanPermission(user,"ProjectPlanLine","BFPID000000LXX001Z",conds.get("feedbackQueryPermission")+"" ,where));
		// Rows are paged in code order.
		String sort=" code ";

		List rs = getBfpDao().findBySQLPage(select+where, sort, pageSize, page);
		return rs;
	}



	/**
	 * With conditions, one query runs with them as given. Without, the defaults are used for three
	 * warning queries (1 and 2 together, then 3, then 4), and the results are concatenated, so a
	 * task can appear more than once.
	 */
	public List getRemindJobs(Map cond) throws BfpException {
		Map<String,String> conds = new HashMap<String,String>();
		List monthPlanLines=new ArrayList<Map>();
		// The caller's map is copied so its contents are not changed.
		if(cond!=null){
			conds.putAll(cond);
			monthPlanLines=findMonthPlanFeedBack(conds, Integer.MAX_VALUE, 1);
		}else{
			conds.put("taskClass", "m,7,3");
			conds.put("dateModel", "1");
			conds.put("feedbackQueryPermission", SystemParametersUtil.getInstance().getValue("messageCenterPlanQueryPermission")==null?"1,3,5":SystemParametersUtil.getInstance().getValue("messageCenterPlanQueryPermission"));
			Map c=new HashMap(conds);
			// "1,2" contains both digits, so one query covers start and end warnings.
			c.put("warnJob", "1,2");
			List list=findMonthPlanFeedBack(c, Integer.MAX_VALUE, 1);
			if(list!=null){
				monthPlanLines.addAll(list);
			}
			
			c=new HashMap(conds);
			c.put("warnJob", "3");
			list=findMonthPlanFeedBack(c, Integer.MAX_VALUE, 1);
			if(list!=null){
				monthPlanLines.addAll(list);
			}
			
			c=new HashMap(conds);
			c.put("warnJob", "4");
			list=findMonthPlanFeedBack(c, Integer.MAX_VALUE, 1);
			if(list!=null){
				monthPlanLines.addAll(list);
			}
		}
		
		return monthPlanLines;
	}



	
	/**
	 * Uses the logged-in user.
	 */
	public List queryMeetingDataList(Map conds) throws BfpException{		
		return queryMeetingDataList(getUser(),conds);
	}
    /**
     * Lists leaf lines of effective meeting-type project plans (plan type 3, 7 or 9) with the same
     * kind of filters, warning rules and permission checks as the month plan query. With
     * showParent set, missing ancestor lines are added and top-level struIds renumbered. Rows then
     * get finish status, warning state and colours.
     */
    public List queryMeetingDataList(UserVO user,Map conds) throws BfpException{
        //查询字段
        String select = "select line.fCompanyOid companyOid,line.fexpecteEndDate expecteEndDate,line.flastbackFeedDate lastbackFeedDate,line.foid oid,line.fstatus status,line.FPROGRESSSTATUS finishStatus,line.fcode code,line.fname name," +
				"line.ftaskSingleOid taskSingleOid,line.FCURRENTPROGRESS progress,line.fduration duration,spt.fname projectPlanType," +
                "ISNULL(line.frealEndDate,line.fexpecteEndDate) finishDate," +
                "line.fplanbeginDate planBeginDate," +
                "line.FPLANENDDATE planEndDate," +
                "line.FREALSTARTDATE realBeginDate," +
                "line.FREALENDDATE realEndDate," +
                "line.FtaskScoreValue taskScoreValue," +
                "line.ftaskGetScore taskGetScore," +
                "line.fcontrolLevel controlLevel," +
                "(case line.FbackFeedStatus when -1 then 1 else line.FbackFeedStatus end ) feedbackStatus," +
                "line.FISMILESTONE isMilestone,line.FISLEAF leaf,spt.fname planType,line.fplanType planTypeNew,line.fcheckPersonScore checkPersonScore,line.fcheckEvaluationExplain checkEvaluationExplain," +
                "proj.fname project,proj.foid projectOid," +
                "dept.fname responseDepart," +
                "line.FSTRUID struId," +
                "line.ffinallyRemark finallyRemark," +
                "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows," +
                "(select stuff((select ','+staff.tname from tsyscorestaff staff left join TProjectPlanLinedutyPersonRel rel on rel.fStaffOid=staff.toid where rel.fProjectPlanLineOid=line.fOid order by staff.tcode for xml path('')),1,1,space(0))) dutyPerson," +
                "(select stuff((select ','+staff.tname from tsyscorestaff staff left join TProjectPlanLineCheckPersonRel rel on rel.fStaffOid=staff.toid where rel.fProjectPlanLineOid=line.fOid order by staff.tcode for xml path('')),1,1,space(0))) checkPerson," +
                "(select stuff((select ','+dept.fname from torgunit dept left join TPROJECTPLANLINE_DEPART rel on rel.fdepart=dept.foid where rel.fprojectplanLine=line.fOid order by dept.fstruId for xml path('')),1,1,space(0))) coorDepart," +
                "(select stuff((select ','+outline.ftargetName from TComPlanOutlineDetail outline left join TProjectPlanLineComPlanOutlineDetails rel on rel.fComPlanOutlineDetailOid=outline.foid where rel.fProjectPlanLineOid=line.fOid order by outline.fId for xml path('')),1,1,space(0))) comPlanOutlineDetails," +
                "(select COUNT(*) from TProjectPlanLinedutyPersonRel where fStaffOid='"+sqlText(user!=null&&user.getStaff()!=null?user.getStaff().getOid():(conds.get("userStaff") ==null?"":conds.get("userStaff")))+"' and fProjectPlanLineOid=line.fOid) responsePeopleSort, ";
                //集团管控节点
                select += "gnode.fName groupManagementNode ";
        // Lines are joined to their plan, department, project, group node and specialised plan
        // type.
        String from = "from TProjectPlanLine line " +
                "left join TProjectPlan p on p.foid=line.fParent " +
                "left join TOrgUnit dept on dept.foid=line.fresponseDepart " +
                "left join TProject proj on proj.foid=line.fProject " +
                "left join TGROUPMANAGEMENTNODE gnode on gnode.foid=line.fGroupManagementNode " +
                "left join TSpecializedPlanType spt on spt.foid=line.FprojectPlanType ";

        //前提条件
        String where = "where p.fStatus=3 and line.fplanType in(3,7,9) and line.FOPERATIONSTATUS<>3 and line.FProgressStatus<>10 ";
        //取得当前月份信息
        String dateModel = (String)conds.get("dateModel");
        // c is today at midnight, the reference for date windows and finish status.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Windows: 1 this month, 2 last month, 3 this week, 4 today, and otherwise the calendar
        // month given by conds' year and month.
        if (!StringUtils.isEmpty(dateModel)){
            String begin = null;
            String end = null;
            // 1-本月  2-上月  3-本周  4-本日
            if ("1".equals(dateModel)){
                begin = sdf.format(DateUtil.getBeginDayOfMonth());
                end = sdf.format(DateUtil.getEndDayOfMonth());
            }else if ("2".equals(dateModel)){
                begin = sdf.format(DateUtil.getBeginDayOfLastMonth());
                end = sdf.format(DateUtil.getEndDayOfLastMonth());
            }else if ("3".equals(dateModel)){
                begin = sdf.format(DateUtil.getBeginDayOfWeek());
                end = sdf.format(DateUtil.getEndDayOfWeek());
            }else if ("4".equals(dateModel)){
                begin = end = sdf.format(new Date());
            }else if (conds.get("year") != null && conds.get("month") != null){
                // Year Y, month 2 gives the 1st to the last day of that February, using
                // getActualMaximum.
                year = Integer.valueOf(""+conds.get("year"));
                month = Integer.valueOf(""+conds.get("month"));
                Calendar ca = Calendar.getInstance();
                ca.set(Calendar.YEAR, year);
                ca.set(Calendar.MONTH, month - 1);
                ca.set(Calendar.DAY_OF_MONTH, 1);
                begin = sdf.format(ca.getTime());
                ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DATE));
                end = sdf.format(ca.getTime());
            }
            /**
             * 不完整的计划
             * 1.开始日期不晚于选中范围第一天且未完成 - 开始日期<=选中范围第一天 && 完成日期=null
             * 2.计划的开始或结束或完成在选中范围
             *      开始日期>=选中范围第一天 && 开始日期<=选中范围最后一天 ||
             *      计划完成日期>=选中范围第一天 && 计划完成日期<=选中范围最后一天 ||
             *      完成日期>=选中范围第一天 && 完成日期=<选中范围最后一天
             */
            where += "and ((line.fplanBeginDate<='"+begin+"' and line.frealEndDate is null) ";
            where += "or (line.fplanBeginDate>='"+begin+"' and line.fplanBeginDate<='"+end+"') ";
            where += "or (line.fplanEndDate>='"+begin+"' and line.fplanEndDate<='"+end+"')";
            where += "or (line.frealEndDate>='"+begin+"' and line.frealEndDate<='"+end+"'))";
        }
        /**
         * 工作类型过滤
         */
        if (conds.get("taskClass") != null){
            where += "and p.FPLANTYPE in("+sqlNumberList(conds.get("taskClass"))+") ";
        }
        /**
         * 预警工作过滤 1-即将开始  2-即将到期  3-进行中  4-已超期
         */
        if (conds.get("warnJob") != null){
            String warnJob = (String)conds.get("warnJob");
            // warnJob 1 and 2 work as in the month plan query, over meeting-type project plans.
            if (warnJob.contains("1") || warnJob.contains("2")){
                PlanManageSystemSetVO setting =	ScheduleManagerSettingsUtil.getInstance().getSettings((user != null?user.getCompany():null), null);
                Collection messages = setting.getPlanMessageSetLine();
                Map<String, PlanMessageSetLineVO> pmslvos = new HashMap();
                if (messages == null){
                    return new ArrayList();
                }else{
                    String startWhere = "1<>1";
                    String endWhere = "1<>1";
                    StringBuilder sb = new StringBuilder();
                    for (Iterator it = messages.iterator(); it.hasNext();){
                        PlanMessageSetLineVO pm = (PlanMessageSetLineVO)it.next();
                        if (warnJob.contains("1")){
                            startWhere = "(fplanBeginDate>='"+sdf.format(new Date())+"' " +
                                    "and DATEDIFF(DAY,GETDATE(),fplanBeginDate)>=0 " +
                                    "and DATEDIFF(DAY,GETDATE(),fplanBeginDate)<=" + pm.getPlanBeginDateDay() + ")";
                        }
                        if (warnJob.contains("2")){
                            endWhere = "(fplanBeginDate<'"+sdf.format(new Date())+"' " +
                                    "and ISNULL(fexpecteEndDate, fplanEndDate)>='"+sdf.format(new Date())+"' " +
                                    "and DATEDIFF(DAY,GETDATE(),ISNULL(fexpecteEndDate, fplanEndDate))<=" + pm.getPlanEndDateDay() + ")";
                        }
                        // Without the map flag, rows come back as lists.
                        List ls = this.getBfpDao().findBySQL("select l.foid oid from TProjectPlanLine l " +
                                "left join TProjectPlan p on p.foid=l.fparent " +
                                "where p.fplanType in(3,7,9) " +
                                " and l.frealEndDate is null and p.fstatus=3 " +
                                "and l.fcontrolLevel=" + pm.getControlLevel() + " " +
                                "and ("+startWhere+"or "+ endWhere+")");
                        if (ls != null){
                            for (Iterator itt = ls.iterator(); itt.hasNext();){
                                // The oid is column 0 of each row.
                                List item = (List)itt.next();
                                String oid = (String)item.get(0);
                                if (!sb.toString().contains(oid)){
                                    sb.append(oid).append(",");
                                }
                            }
                        }
                    }
                    if (sb.length() > 0){
                        where += "and line.foid in ('"+sb.substring(0,sb.length()-1).replaceAll(",", "','")+"')";
                    }else{
                        where += "and 1<>1 ";
                    }
                }

            }else{
                String nt = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                if ("3".equals(warnJob)){
                    where += "and line.fPlanBeginDate <'"+nt+"' and line.frealEndDate is null and ISNULL(line.fexpecteEndDate,line.fPlanEndDate)>'"+nt+"' ";
                }else if ("4".equals(warnJob)){
                    where += "and ISNULL(line.fexpecteEndDate,line.fPlanEndDate) <'"+nt+"' and line.frealEndDate is null ";
                }
            }
        }
        /**
         * 排除指定任务
         */
        if (conds.get("taskSingleOids") != null){
            // Excludes tasks the caller already lists: "a,b" becomes not in('a','b').
            String taskSingleOids = (String)conds.get("taskSingleOids");
            where += "and line.ftaskSingleOid not in('"+sqlText(taskSingleOids).replaceAll(",", "','")+"') ";
        }
        // Feedback time and status filters work as in the month plan query, without the 2-day
        // window.
        String feedbackQueryTime = (String)conds.get("feedbackQueryTime");
        if (StringUtils.isEmpty(feedbackQueryTime)){
            conds.remove("feedbackQueryStatus");
        }
        String feedbackQueryStatus = (String)conds.get("feedbackQueryStatus");
        if (feedbackQueryTime != null && feedbackQueryStatus != null){
            String timeWhere = "";
            Calendar tc = Calendar.getInstance();
            String start = null;
            String end = null;
            if ("2".equals(feedbackQueryTime)){
                start = sdf.format(DateUtil.getBeginDayOfMonth());
                end = sdf.format(DateUtil.getEndDayOfMonth());
            }else if ("3".equals(feedbackQueryTime)){
                start = sdf.format(DateUtil.getBeginDayOfWeek());
                end = sdf.format(DateUtil.getEndDayOfWeek());
            }else if ("4".equals(feedbackQueryTime)){
                start = sdf.format(DateUtil.getBeginDayOfMonth());
                tc.setTime(DateUtil.getBeginDayOfMonth());
                tc.add(Calendar.DATE, 14);
                end = sdf.format(tc.getTime());
            }else if ("5".equals(feedbackQueryTime)){
                start = sdf.format(DateUtil.getBeginDayOfMonth());
                tc.setTime(DateUtil.getBeginDayOfMonth());
                tc.add(Calendar.DATE, 21);
                end = sdf.format(tc.getTime());
            }else if ("6".equals(feedbackQueryTime)){
                start = end = sdf.format(new Date());
            }else if ("7".equals(feedbackQueryTime)){
                end = sdf.format(tc.getTime());
                tc.add(Calendar.DATE, -3);
                start = sdf.format(tc.getTime());
            }else if ("8".equals(feedbackQueryTime)){
                end = sdf.format(tc.getTime());
                tc.add(Calendar.DATE, -5);
                start = sdf.format(tc.getTime());
            }
            if (start != null && end != null){
                timeWhere = " and FFEEDBACKDATE>='"+start+" 00:00:00' and FFEEDBACKDATE<='"+end+" 23:59:59'";
            }
            String sign = ">";
            String statusWhere = "and fstatus in (1,2,3)";
            if ("2".equals(feedbackQueryStatus)){
                sign = "<=";
            }else if ("3".equals(feedbackQueryStatus)){
                statusWhere = "and fstatus=1";
            }else if ("4".equals(feedbackQueryStatus)){
                statusWhere = "and fstatus=2";
            }else if ("5".equals(feedbackQueryStatus)){
                statusWhere = "and fstatus=3";
            }else{
                statusWhere = "";
            }
            if (!StringUtils.isEmpty(timeWhere) || !StringUtils.isEmpty(statusWhere)){
                where += "and (select count(foid) from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid=line.ftaskSingleOid "+timeWhere+" "+statusWhere+")"+sign+"0 ";
            }
        }

        if (conds.get("company") != null){
            where += "and line.fCompanyOid='"+sqlText(conds.get("company"))+"' ";
        }
        // Without a project filter, lines are kept when they have no project or when the database
        // function checkProjectAuthorize accepts the user's code for that project.
        if (conds.get("project") != null){
            where += "and line.fProject='"+sqlText(conds.get("project"))+"' ";
        }else{
            //重点项目权限控制
            where += "and (line.fProject is null or 1=dbo.checkProjectAuthorize('"+sqlText(user.getCode())+"',line.fProject)) ";
        }
        if (conds.get("projectPlanType") != null && !"-1".equals(conds.get("projectPlanType"))){
            where += "and line.fprojectPlanType='"+sqlText(conds.get("projectPlanType"))+"' ";
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        // Progress filters mirror the month plan query but read FCURRENTPROGRESS. Status 1 also
        // requires FprogressStatus 1.
        if (conds.get("progressStatus") != null && !"-1".equals(conds.get("progressStatus"))){
            String[] status = ((String)conds.get("progressStatus")).split(",");
            Map<String,String> psWhere = new HashMap();
            psWhere.put("1", " (line.frealEndDate is not null and line.frealEndDate<=line.fplanEndDate "+" and line.FprogressStatus=1 ) ");
            psWhere.put("2", " (line.frealEndDate is null and " +
                    "(case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) <>100"
                    +" and line.FexpecteEndDate is not null"+" and line.fplanEndDate>='"+today+"' and line.FprogressStatus="+2+") ");
            psWhere.put("3", " (line.frealEndDate is null and (case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) <>100 " +
                    "and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate<='"+today+"' " +
                    "and line.fplanEndDate>='"+today+"' and line.FprogressStatus<>"+2+"and line.FprogressStatus<>"+6+"or " +
                    "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 " +
                    "and line.fplanEndDate>='"+today+"' and line.FprogressStatus<>"+2+"and line.FprogressStatus<>"+6+" )) ");
            psWhere.put("4", " (line.frealEndDate is null and (case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) <>100 " +
                    "and (select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid)=0 " +
                    "and line.fplanBeginDate>'"+today+"') ");
            psWhere.put("5", " (line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate) ");
            //完成延迟
            psWhere.put("6", " ((line.frealEndDate is null and (case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) <>100 and '"+today+"'>line.fplanEndDate ) " +
                    "or (" +
                    "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 " +
                    "and line.FprogressStatus="+6+" )" +
                    " ) and line.FprogressStatus<>"+10+" ");
            //提前完成
            psWhere.put("7", " (line.frealEndDate is not null and line.frealEndDate<line.fplanEndDate and " +
                    "line.FprogressStatus=7"+") ");
            //已终结
            psWhere.put("10", " (line.FprogressStatus=10) ");
            String progressStatusStr = "1,2,3,4,5,6,7,10";
            String ss = "";
            int j = 0;
            for (int i = 0; i < status.length; i ++ ){
                String sStr = status[i];
                if (sStr.equals("10")){
                    progressStatusStr = progressStatusStr.replace(sStr, "");
                }else{
                    progressStatusStr = progressStatusStr.replace(sStr+",", "");
                }

                String s = psWhere.get(sStr);
                if (s != null){
                    if (j++ > 0){
                        ss += " or ";
                    }
                    ss += s;
                }
            }
            if (StringUtils.isNotEmpty(ss)){
                where += "and (" + ss +") ";
            }
            if (StringUtils.isNotEmpty(progressStatusStr)){
                String eq = progressStatusStr.substring(progressStatusStr.length()-1,progressStatusStr.length());
                if (",".equals(eq)){
                    progressStatusStr = progressStatusStr.substring(0, progressStatusStr.length()-1);
                }
                where += "and line.FprogressStatus not in("+sqlNumberList(progressStatusStr)+") ";
            }
        }
        if (conds.get("feedbackStatus") != null && !"-1".equals(conds.get("feedbackStatus"))){
            where += "and line.FBACKFEEDSTATUS="+sqlNumberList(conds.get("feedbackStatus"))+" ";
        }
        if (conds.get("controlLevel") != null && !"-1".equals(conds.get("controlLevel"))){
            where += "and line.fcontrolLevel in ("+sqlNumberList(conds.get("controlLevel"))+") ";
        }
        if (conds.get("code") != null){
            where += "and line.fcode like '%"+sqlText(conds.get("code"))+"%' ";
        }
        if (conds.get("name") != null){
            where += "and line.fname like '%"+sqlText(conds.get("name"))+"%' ";
        }
        if (conds.get("dutyPerson") != null){
            where += "and (select count(*) from TProjectPlanLinedutyPersonRel where fProjectPlanLineOid=line.foid and fStaffOid='"+sqlText(conds.get("dutyPerson"))+"')>0 ";
        }
        if (conds.get("responseDepart") != null){
            where += "and dept.fOid='"+sqlText(conds.get("responseDepart"))+"' ";
        }
        if (conds.get("checkPerson") != null){
            where += "and (select count(*) from TProjectPlanLineCheckPersonRel where fProjectPlanLineOid=line.foid and fStaffOid='"+sqlText(conds.get("checkPerson"))+"')>0 ";
        }
        if (conds.get("coorDepart") != null){
            where += "and (select count(*) from TPROJECTPLANLINE_DEPART where fProjectPlanLine=line.foid and fdepart='"+sqlText(conds.get("coorDepart"))+"')>0 ";
        }
        if (conds.get("isMilestone") != null){
            where += "and line.FISMILESTONE="+sqlNumberList(conds.get("isMilestone"))+" ";
        }
        if (conds.get("planBeginDate_s") != null){
            where += "and line.fplanBeginDate>='"+sqlText(conds.get("planBeginDate_s"))+" 00:00:00' ";
        }
        if (conds.get("planBeginDate_e") != null){
            where += "and line.fplanBeginDate<='"+sqlText(conds.get("planBeginDate_e"))+" 23:59:59' ";
        }
        if (conds.get("planEndDate_s") != null){
            where += "and line.fplanEndDate>='"+sqlText(conds.get("planEndDate_s"))+" 00:00:00' ";
        }
        if (conds.get("planEndDate_e") != null){
            where += "and line.fplanEndDate<='"+sqlText(conds.get("planEndDate_e"))+" 23:59:59' ";
        }
        if (conds.get("realBeginDate_s") != null){
            where += "and line.FREALSTARTDATE>='"+sqlText(conds.get("realBeginDate_s"))+" 00:00:00' ";
        }
        if (conds.get("realBeginDate_e") != null){
            where += "and line.FREALSTARTDATE<='"+sqlText(conds.get("realBeginDate_e"))+" 23:59:59' ";
        }
        if (conds.get("realEndDate_s") != null){
            where += "and line.frealEndDate>='"+sqlText(conds.get("realEndDate_s"))+" 00:00:00' ";
        }
        if (conds.get("realEndDate_e") != null){
            where += "and line.frealEndDate<='"+sqlText(conds.get("realEndDate_e"))+" 23:59:59' ";
        }
        if (conds.get("lastbackFeedDate_s") != null){
            where += "and line.flastbackFeedDate>='"+sqlText(conds.get("lastbackFeedDate_s"))+" 00:00:00' ";
        }
        if (conds.get("lastbackFeedDate_e") != null){
            where += "and line.flastbackFeedDate<='"+sqlText(conds.get("lastbackFeedDate_e"))+" 23:59:59' ";
        }
        // delay must be numeric; it is checked once and reused in both branches.
        if (conds.get("delay") != null  && !"0".equals(conds.get("delay")))	{
            String delay = sqlNumberList(conds.get("delay"));
            where += "and (line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate and DATEDIFF(day,line.fplanEndDate,line.frealEndDate)>="+delay+" " +
                    "or line.frealEndDate is null and '"+today+"'>line.fplanEndDate and DATEDIFF(day,line.fplanEndDate,'"+today+"')>="+delay+" " +
                    ") ";
        }
        // Plan oid and name are added so rows can be ordered and grouped by plan.
        String orderby = "ppid,planType,struId";
        select += ",p.fOid ppid,p.fname meetingName ";
        if (conds.get("meetingName") != null){
            where += "and p.fname like '%"+sqlText(conds.get("meetingName"))+"%' ";
        }
        //只取末级任务
        where += " and line.FISLEAF=1 ";
        // Order: plan, plan type, struId, with responsible-first or latest-end-first ahead of it
        // when sortType asks.
        orderby = "ppid,planType,struId";
        if("2".equals(conds.get("sortType"))){
            orderby = "responsePeopleSort desc,"+orderby;
        }else if("3".equals(conds.get("sortType"))){
            orderby = "planEndDate desc,"+orderby;
        }

        where = this.getPlanPermission(user, "ProjectPlanLine", "BFPID000000LYB0002", (String)conds.get("feedbackQueryPermission"), new StringBuilder(where));
        // The query is not paged; all matching rows are returned.
        List rs = this.getBfpDao().findBySQL(select+from+where+" order by "+orderby,true);
        if (rs == null || rs.isEmpty()){
            return rs;
        }
        // showParent: for each row, the parent struId (last four characters cut) is gathered per
        // plan type and plan. Parents already in the result are removed from the set, and the
        // remaining ones are fetched.
        if ("1".equals(conds.get("showParent"))){
            //补充缺失的上级任务
            Map parents = new HashMap();
            for (Iterator itt = rs.iterator(); itt.hasNext();) {
                Map line = (Map)itt.next();
                int planType = (Integer)line.get("planTypeNew");
                String ppid = (String)line.get("ppid");
                String struId = (String)line.get("struId");
                if (struId == null || struId.length() == 4){
                    continue;
                }
                // Top-level rows (four characters) and rows without a struId have no parent and
                // are skipped.
                String pstruId = struId.substring(0, struId.length() - 4);
                Set set = (Set)parents.get(planType+"|"+ppid);
                if (set == null){
                    set = new HashSet();
                    parents.put(planType+"|"+ppid, set);
                }
                set.add(pstruId);
            }
            // A parent present in the result is removed from its group, and empty groups are
            // dropped.
            for (Iterator itt = rs.iterator(); itt.hasNext();) {
                Map line = (Map)itt.next();
                int planType = (Integer)line.get("planTypeNew");
                String ppid = (String)line.get("ppid");
                String struId = (String)line.get("struId");
                Set set = (Set)parents.get(planType+"|"+ppid);
                if (set != null){
                    set.remove(struId);
                    if (set.isEmpty()){
                        parents.remove(planType+"|"+ppid);
                    }
                }
            }
            if (!parents.isEmpty()){
                String pwhere = "";
                int i = 0;
                for (Iterator<Map.Entry> it = parents.entrySet().iterator();it.hasNext();) {
                    Map.Entry entry = it.next();
                    String[] keys = entry.getKey().toString().split("\\|");
                    Set struIds = (Set)entry.getValue();
                    String ss = "";
                    int j =0;
                    if (struIds != null && struIds.size() != 0){
                        for (Iterator<String> it2 = struIds.iterator(); it2.hasNext();) {
                            if (j++ > 0){
                                ss += " or ";
                            }
                            // The LIKE is reversed: a line matches when its struId is a prefix of
                            // the missing parent's. Every ancestor level is loaded, so "10011002"
                            // pulls in "1001" and "10011002".
                            ss += " '" +sqlText(it2.next())+"' like line.fstruId+'%' ";
                        }
                        if (i ++ > 0){
                            pwhere += " or ";
                        }
                        pwhere += " line.fplanType="+sqlNumberList(keys[0])+" and p.fOid='"+sqlText(keys[1])+"' and ("+ss+") ";
                    }
                }
                // The ancestor query uses only plan type, plan and prefix conditions, none of the
                // other filters.
                pwhere = "where "+pwhere;
                List l = this.getBfpDao().findBySQL(select+from+pwhere+" order by "+orderby,true);
                if("4".equals(conds.get("sortType")) && rs != null && !rs.isEmpty()){
                    // 按延期天数排序
                    CollectionUtils.sort(l, "delay", true);
                }
                // Loaded ancestors are merged into the result before de-duplication.
                if (l != null){
                    rs.addAll(l);
                    // Duplicates by plan type, plan and struId are dropped.
                    CollectionUtils.unique(rs, "planTypeNew+'|'+ppid+'|'+struId");
                    // Rows are sorted by a padded text key of plan type, plan oid and struId, so
                    // each plan's tree stays together.
                    Collections.sort(rs,new Comparator<Map>() {
                        @Override
                        public int compare(Map o1, Map o2) {
                            int planType = NumberUtils.getInt((Number)o1.get("planTypeNew"));
                            String ppid = (String)o1.get("ppid");
                            String struId = (String)o1.get("struId");
                            String s1 = String.format("%-2s", planType)+String.format("%-20s", ppid)+String.format("%-60s", struId);
                            planType = NumberUtils.getInt((Number)o2.get("planTypeNew"));
                            ppid = (String)o2.get("ppid");
                            struId = (String)o2.get("struId");
                            String s2 = String.format("%-2s", planType)+String.format("%-20s", ppid)+String.format("%-60s", struId);
                            return s1.compareTo(s2);
                        }
                    });
                    //重新编排顶级结构编码（36进制，4位）
                    Map parentStruids = new HashMap();
                    // Top-level struIds are renumbered in base 36 with four digits in sorted
                    // order, continuing across plans. After "0009" comes "000a"; after "1001"
                    // comes "1002".
                    String MaxStruID = "";
                    for (Iterator it2 = rs.iterator(); it2.hasNext();) {
                        Map line = (Map)it2.next();
                        String ppid = (String)line.get("ppid");
                        String struId = (String)line.get("struId");
                        if (struId == null || struId.length() == 4){
                            String key = ppid+"|"+struId;
                            if (StringUtils.isEmpty(MaxStruID)){
                                MaxStruID = struId;
                            }else{
                                String currentStruID = "";
                                // Parsing in base 36 and adding 1 gives the next value; the result
                                // is left-padded with zeros back to four characters.
                                int li = Integer.parseInt(MaxStruID, 36)+1;
                                currentStruID += Integer.toString(li, 36) ;
                                if (currentStruID.length() == 1){
                                    currentStruID = "000"+currentStruID;
                                }else if (currentStruID.length() == 2){
                                    currentStruID = "00"+currentStruID;
                                }else if (currentStruID.length() == 3){
                                    currentStruID = "0"+currentStruID;
                                }
                                MaxStruID = currentStruID;
                            }
                            parentStruids.put(key, MaxStruID);
                            line.put("struId", MaxStruID);
                        }else{
                            // Children take their old top part's new value followed by their own
                            // remainder. A child whose old top part was not renumbered keeps its
                            // struId.
                            String key = ppid+"|"+struId.substring(0, 4);
                            if (parentStruids.get(key) != null){
                                String currentStruID = (String)parentStruids.get(key);
                                currentStruID = currentStruID+ struId.substring(4, struId.length());
                                line.put("struId", currentStruID);
                            }
                        }
                    }
                }
            }
        }

        // Colour field names painted for parent rows and voided rows.
        String[] itemcodes = {"progressStatusColor","planTypeNewColor","codeColor","nameColor","standardColor","durationColor","planBeginDateColor","planEndDateColor","lastbackFeedDateColor","expecteEndDateColor","progressColor","finallyRemarkColor","finishDateColor","delayColor","controlLevelColor","taskScoreValueColor","taskGetScoreColor","dutyPersonColor","responseDepartColor","checkPersonColor","projectColor","planTypeColor"};
        String unParentColor = "#E0EEE0";
        String unEditeColor = "#E0E0E0";
        for (Iterator it = rs.iterator();it.hasNext();){
            Map line = (Map)it.next();
            short progressStatus = line.get("progressStatus") != null?Short.valueOf(line.get("progressStatus").toString()).shortValue():(short)-1;
            // Non-leaf rows can only come from ancestor loading. They are shaded and get
            // progressStatus -1.
            boolean leaf = "1".equals(""+line.get("leaf"));
            if (!leaf){
                for (int i = 0; i < itemcodes.length; i ++ ){
                    line.put(itemcodes[i], unParentColor);
                }
                line.put("progressStatus", -1);
            }else{
                // Leaf rows are recalculated against today's midnight.
                ScheduleManagerHelper.calPlanFinishStatus(line,c);
            }
            progressStatus = line.get("progressStatus") != null?Short.valueOf(line.get("progressStatus").toString()).shortValue():(short)-1;
            // The warning state works as in findMonthPlanFeedBack.
            if (progressStatus != 10 && progressStatus != 1 && progressStatus != 5 && progressStatus != 7){
                //未结束的，计算预警状态
                String companyOid = (String)line.get("companyOid");
                CompanyVO company = new CompanyVO();
                company.setOid(companyOid);
                short controlLevel =  Short.valueOf(""+line.get("controlLevel"));
                PlanMessageSetLineVO pm = ScheduleManagerSettingsUtil.getInstance().getPlanMessageSetLineValue(company,null,controlLevel);
                String warningStatus = "";
                String warningStatusColor = "";
                if (pm != null){
                    Calendar ca = Calendar.getInstance();
                    DateUtils.setMinTime(ca);
                    Date date = ca.getTime();
                    java.sql.Date planBeginDate = line.get("planBeginDate") == null?null:DateUtils.StringToDate(""+line.get("planBeginDate"));
                    int planb = pm.getPlanBeginDateDay();
                    int plane = pm.getPlanEndDateDay();
                    ca = Calendar.getInstance();
                    DateUtils.setMinTime(ca);
                    ca.add(Calendar.DATE, planb);
                    Date planBDate = ca.getTime();
                    if (planBeginDate != null && planBeginDate.getTime()>=date.getTime() && planBeginDate.getTime() <= planBDate.getTime()){
                        warningStatus = "开始";
                        warningStatusColor = "#FF8000";
                    }
                    java.sql.Date expecteEndDate = line.get("expecteEndDate") == null?null:DateUtils.StringToDate(""+line.get("expecteEndDate"));
                    java.sql.Date planEndDate = line.get("planEndDate") == null?null:DateUtils.StringToDate(""+line.get("planEndDate"));
                    // An expected end on or after today replaces the plan end in the due test.
                    if (expecteEndDate != null && expecteEndDate.getTime()>=date.getTime()){
                        planEndDate = expecteEndDate;
                    }
                    ca = Calendar.getInstance();
                    DateUtils.setMinTime(ca);
                    ca.add(Calendar.DATE, plane);
                    Date planEDate = ca.getTime();
                    if (planEndDate != null && planEndDate.getTime()>=date.getTime() && planEndDate.getTime() <= planEDate.getTime()){
                        warningStatus = "到期";
                        warningStatusColor = "#FF8000";
                    }
                }
                line.put("warningStatus", warningStatus);
                line.put("warningStatusColor", warningStatusColor);
            }
            // Voided rows are greyed.
            if (progressStatus == 10){
                for (int i = 0; i < itemcodes.length; i ++ ){
                    line.put(itemcodes[i], unEditeColor);
                }
                line.put("warningStatusColor", unEditeColor);
            }
        }
        // sortType 4 sorts the final rows by delay.
        if("4".equals(conds.get("sortType")) && rs != null && !rs.isEmpty()){
            // 按延期天数排序
            CollectionUtils.sort(rs, "delay", true);
        }
        return rs;
    }

    /**
     * Text for a quoted SQL literal: quotes doubled, null rendered as null.
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Each comma-separated part must parse as a long and is rewritten as plain digits, so " 1, 2"
     * becomes "1,2". "1,a" or an empty value throws NumberFormatException, so only numbers reach
     * the SQL.
     */
    private static String sqlNumberList(Object value) {
        StringBuilder sb = new StringBuilder();
        for (String part : String.valueOf(value).split(",")) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(Long.parseLong(part.trim()));
        }
        return sb.toString();
    }
	
    
    /**
     * 月度计划生成时,获得计划所关联的项目信息
     */
    @SuppressWarnings("rawtypes")

    public Map findProjectGenerateList(Map map_p) throws BfpException{
        // Maps task id to project oid for lines that have a project.
        Map mline_projects = new HashMap();
        Iterator it = map_p.values().iterator();
        MonthPlanAdjustLineVO line;
        while(it.hasNext()){
            line = (MonthPlanAdjustLineVO)it.next();
            if(line != null && line.getProject()!=null){
                // For a subtask, the entry of map_p stored under its superiorTask value is
                // recorded instead; nothing is recorded when there is no such entry.
                if(line.isSubtask()){
                    line = (MonthPlanAdjustLineVO)map_p.get(line.getSuperiorTask());
                }
                if(line != null){
                    mline_projects.put(line.getTaskSingleOid(), line.getProject().getOid());
                }
            }
        }
        return mline_projects;
    }
    
    /**
     * 按任务主键取最新的预计结束时间
     * 返回值中每个任务对应一个集合: 第一个值是结束时间来源(1:执行反馈, 2:项目实际计划), 第二个值是对应的结束时间
     */
    @SuppressWarnings("rawtypes")
    public Map findProjectRealplanlinesbyProejct(Map map_p) throws BfpException {
        // For each task, picks the newer expected end date of two sources: the latest audited
        // feedback and today's real plan of the project.
        Map map = new HashMap();
        String projectoid_="";

        Iterator it = map_p.keySet().iterator();
        while(it.hasNext()){
            String taskSingleOid= (String) it.next();
            MonthPlanAdjustLineVO mline =(MonthPlanAdjustLineVO) map_p.get(taskSingleOid);
            String projectOid = mline==null?"":mline.getProject() == null?"":mline.getProject().getOid();
            short PlanTypemasterPlan=mline==null?0:mline.getPlanClassify();
            Timestamp Feedback_expecteEndDate=null;
            Timestamp endFeedbackDate=null;
            // Reads the newest audited feedback's expected end and creation time.
            List rs =getBfpDao().findBySQL("select top 1 fexpecteEndDate,fCreateTime from tProjectPlanExecuteFeedBack  where fstatus=3 and ftasksingleoid=?  order by fCreateTime desc",new Object[]{taskSingleOid});
            if (rs !=null && !rs.isEmpty())
            {
                List ls = (List)rs.get(0);
                if(ls.get(0)!=null)Feedback_expecteEndDate = ls.get(0)==null?null:(Timestamp)ls.get(0);
                if(ls.get(1)!=null)endFeedbackDate = ls.get(1)==null?null:(Timestamp)ls.get(1);
            }
            
            //查询项目主计划的最新版的计划结束时间
            Timestamp PROJECTREALPLAN_expecteEndDate=null;
            Timestamp PROJECTREALPLAN_createTime =null;
            String pline_oid="";               
            // Finds the task's line in the effective project plan whose plan type equals the month
            // line's planClassify.
            List rs3=getBfpDao().findBySQL(
                              " select foid,ftaskSingleOid from  tprojectplanline where  ftaskSingleOid = ? and foperationStatus <>3  and fParent in " 
                            + "(select fOid from tprojectplan where  fproject =? and fplanType =" + PlanTypemasterPlan + " and fStatus =" + 3 + ") " +""
                    ,new Object[]{taskSingleOid,projectOid});
                if (rs3 !=null && !rs3.isEmpty())
                {
                    List ls = (List)rs3.get(0);
                    // The line oid is taken only when the task id column is not NULL; otherwise an
                    // empty oid is used.
                    if(ls.get(1)!=null)pline_oid=ls.get(0)==null?"":ls.get(0).toString() ;
                } 
                Date   curDate   =   new   Date(System.currentTimeMillis());//获取当前时间       
                SimpleDateFormat f = new  SimpleDateFormat("yyyy-MM-dd");
                String dateStr = f.format(curDate);
               
                // Reads the line of today's real plan (voucher date equal to today) for the
                // project.
                String sql="select fplanLineoid,fendDate,fCreateTime from TPROJECTREALPLANLINE  where fplanLineoid=? "
                       + " and fparent=(select top 1 foid from TProjectRealPlan vo where vo.FvoucherDate='" +dateStr + "' and vo.Fproject=?) ";              
                List rs2=getBfpDao().findBySQL(sql, new Object[]{pline_oid, projectOid});
                if (rs2 != null && !rs2.isEmpty()){
                    List ls =(List)rs2.get(0);
                    if(ls.get(1)!=null)PROJECTREALPLAN_expecteEndDate = ls.get(1)==null?null:(Timestamp)ls.get(1) ;
                    if(ls.get(2)!=null)PROJECTREALPLAN_createTime = ls.get(2)==null?null:(Timestamp)ls.get(2) ;
                }
                
                // When all four values are present, the source created later wins, with feedback
                // as source 1 and the real plan as 2. With only one source, that one is used; with
                // neither, the list stays empty.
                List expecteEndDates = new ArrayList();
                if(endFeedbackDate!=null && PROJECTREALPLAN_createTime!=null && Feedback_expecteEndDate!=null && PROJECTREALPLAN_expecteEndDate!=null){
                    if(endFeedbackDate.getTime()> PROJECTREALPLAN_createTime.getTime()){//以最新的时间为准
                        expecteEndDates.add(1);
                        expecteEndDates.add(new java.sql.Date(Feedback_expecteEndDate.getTime()));
                    }else{
                        expecteEndDates.add(2);
                        expecteEndDates.add(new java.sql.Date(PROJECTREALPLAN_expecteEndDate.getTime()));
                    } 
                }else if(PROJECTREALPLAN_expecteEndDate!=null){
                    expecteEndDates.add(2);
                    expecteEndDates.add(new java.sql.Date(PROJECTREALPLAN_expecteEndDate.getTime()));
                }else if(Feedback_expecteEndDate!=null){
                    expecteEndDates.add(1);
                    expecteEndDates.add(new java.sql.Date(Feedback_expecteEndDate.getTime()));
                }
                // Each task id maps to its list, empty or [source, date].
                map.put(taskSingleOid, expecteEndDates);
            }
        return map;
    }
    
    /**
     * Scheduled job. When auditGenerateMonthplan is enabled and today is the configured day, it
     * creates a plan for each effective check department that has no submitted or effective plan
     * for the target month. Each plan is filled from getGenerateDataDeptList, coded, stored, run
     * through the save pipeline, and announced to the department's responsible person.
     */
    public void auditGenerateMonthplan() throws BfpException {
        CompanyVO company = this.getCompany();
        // Without a session company, the default company record is loaded.
        if(company==null){
            company = (CompanyVO)this.getBfpDao().findByPrimaryKey(CompanyVO.class.getSimpleName(),
                    "_DefaultCompanyOId");
        }
        boolean auditGenerateMonthplan=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("auditGenerateMonthplan", company, null);
        if(auditGenerateMonthplan){
            long newtime = System.currentTimeMillis();
            Calendar cal = Calendar.getInstance();//使用日历类
            int year = cal.get(Calendar.YEAR);//得到年
            int month = cal.get(Calendar.MONTH) + 1;//得到月，因为从0开始的，所以要加1
            int day = cal.get(Calendar.DAY_OF_MONTH);//得到天
            int auditGenerateMonthplanDay=(Integer)ScheduleManagerSettingsUtil.getInstance().getSettingValue("auditGenerateMonthplanDay", company, null);
            // The job does nothing on any other day of the month.
            if(auditGenerateMonthplanDay==day){
                // Setting value 2 targets a later month. The day is set to 1 first so the month
                // change cannot overflow, then the 0-based month field is set to month+1 and read
                // back: in month 5 the field becomes 6 and month reads 6.
                int auditGenerateMonthplanMonth=(Integer)ScheduleManagerSettingsUtil.getInstance().getSettingValue("auditGenerateMonthplanMonth", company, null);
                if(auditGenerateMonthplanMonth==2){
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    cal.set(Calendar.MONTH, month+1);
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                }
                // Departments to process come from the checkDepart setting.
                List departs=(List)ScheduleManagerSettingsUtil.getInstance().getSettingValue("checkDepart", company, null);
                if(CollectionUtils.isNotEmpty(departs)){
                    Iterator it =departs.iterator();
                    while (it.hasNext()) {
                        DepartmentVO depart = (DepartmentVO) it.next(); 
                        // Only departments with status 3 are processed.
                        if(depart!= null && depart.getStatus()==3){
                            // A department that already has a submitted or effective plan for the
                            // target month is skipped.
                            String sql=" select mpa.foid from TMonthPlanAdjust mpa where mpa.fstatus in(2,3) "
                            +" and mpa.fResponseDepart='" +depart.getOid()+"' and mpa.fplanYear="+year+" and mpa.fplanMonth="+month
                            +"";
                            List list = getBfpDao().findBySQL(sql);
                            if(CollectionUtils.isEmpty(list)){
                                MonthPlanAdjustVO monthPlan = new MonthPlanAdjustVO ();
                                // 添加业务类型
                                monthPlan.setMClass(this.getMClass(new MonthPlanAdjustVO().getMClassCode()));
                                // 设置单据操作状态。
                                monthPlan.setOprStatus((short) 1);
                                //新增时：单据状态默认为活动（创建中）
                                monthPlan.setStatus((short) 1);
                                // oid。
                                monthPlan.setOid(ObjectIdGenerator.generateId(this.getConnection()));
                                // 设置服务器端的创建时间
                                monthPlan.setCreateTime(new java.sql.Timestamp(new java.util.Date().getTime()));
                                // 设置服务器端的最后更新时间 
                                monthPlan.setLastUpdTime(new java.sql.Timestamp(new java.util.Date().getTime()));
                                // 系统单号。
                                monthPlan.setVoucherID(this.genVoucherID(monthPlan));
                                // New plans start as first version 10, "V 1.0".
                                monthPlan.setVersionNum(10);
                                monthPlan.setVersion("V 1.0");
                                monthPlan.setPlanYear(year);
                                monthPlan.setPlanMonth((short) month);
                                monthPlan.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
                                monthPlan.setAdjustDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
                                monthPlan.setWeightSum(0);
                                monthPlan.setResponseDepart(depart);
                                
                                // The plan's gestor is the first department director; failing
                                // that, the first active staff member of the department by code;
                                // failing that, the first active staff member anywhere by code.
                                StaffVO gestor = null;
                                ContactLetterDomain domain = (ContactLetterDomain)this.getDomain(new ContactLetterVO().getMClassCode());
                                List dps = domain.findDeptDirectorByDept(depart);   
                                if(CollectionUtils.isNotEmpty(dps)){
                                    gestor = (StaffVO)dps.get(0);// 设置部门的总经理。
                                }
                                if (gestor == null) { //if2
                                    sql=" select top(1) StaffVO.Toid oid,StaffVO.Tname name from TSysCoreStaff StaffVO where StaffVO.fquit=1 and StaffVO.tstatus=3 "+
                                        " and StaffVO.Tdepartmentoid ='"+depart.getOid() +"' and fpositionState != 4 order by StaffVO.tcode ";
                                    List l =  getBfpDao().findBySQL(sql,true);
                            
                                    if(CollectionUtils.isNotEmpty(l)){
                                        Map m = (Map)l.get(0);
                                        String staffoid = m.get("oid").toString();
                                        gestor = new StaffVO();
                                        gestor.setOid(staffoid);
                                        String name = m.get("name").toString();
                                        gestor.setName(name);
                                    }
                                }
                                if (gestor == null) { //if3
                                    sql=" select top(1) StaffVO.Toid oid,StaffVO.Tname name from TSysCoreStaff StaffVO where StaffVO.fquit=1 and StaffVO.tstatus=3 "+
                                        " and fpositionState != 4 order by StaffVO.tcode ";
                                    List l =  getBfpDao().findBySQL(sql,true);
                            
                                    if(CollectionUtils.isNotEmpty(l)){
                                        Map m = (Map)l.get(0);
                                        String staffoid = m.get("oid").toString();
                                        gestor = new StaffVO();
                                        gestor.setOid(staffoid);
                                        String name = m.get("name").toString();
                                        gestor.setName(name);
                                    }
                                }
                                // 设置 部门负责人 
                                monthPlan.setGestor(gestor);
                                // 设置责任人
                                monthPlan.setResponsePeople(gestor);
                                // 设置调整人
                                monthPlan.setAdjustMan(gestor);
                                monthPlan.setCompany(company);
                                // 答辩人（制单人）。
                                monthPlan.setHandler(gestor == null ? null : gestor.getName());
                                // 设置经理的用户。
                                if (monthPlan.getGestor() != null) {
                                    // The creator is the active user of the gestor's staff record.
                                    // With no gestor, it is the current user or a placeholder.
                                    String hql = " from UserVO UserVO where UserVO.status=3 and UserVO.staff.oid ='"
                                            + monthPlan.getGestor().getOid() + "' ";
                                    List users = this.getBfpDao().findByHQL(hql);
                                    if (CollectionUtils.isNotEmpty(users)) {
                                        UserVO user = (UserVO) users.get(0);
                                        monthPlan.setCreator(user);
                                    }
                                } else {
                                    UserVO user = getUser();
                                    if (user == null) {
                                        user = new UserVO();
                                        user.setOid("_DefaultUserOID001");
                                    }
                                    monthPlan.setCreator(user);
                                }
                                int taskScore = 0;
                                // No existing lines or task ids are passed, so every generated
                                // line is new.
                                Map map = getGenerateDataDeptList(null, monthPlan.getVersionNum(),monthPlan.getCompany(), depart.getOid(), year, month, null);
                                List dataList = map == null ? null : map.get("dataList") == null ? new ArrayList()
                                        : (List) map.get("dataList");
                                if (CollectionUtils.isNotEmpty(dataList)) {
                                    if (CollectionUtils.isNotEmpty(dataList)) {
                                        Collection col = new HashSet();
                                        monthPlan.setMonthPlanAdjustLine(col);
                                        int index = 1;
                                        // Lines get plain struIds 1000, 1001 and so on, each four
                                        // digits and so top level. Since none is blank,
                                        // autoEditStruID below returns without renumbering.
                                        int struId = 1000; // 构造一个自动编号的结构id.
                                        // 排序模板数据。
                                        dataList = listSort(dataList);
                                        MonthPlanAdjustLineVO monthPlanLine;
                                        Iterator iterator = dataList.iterator();
                                        while (iterator.hasNext()) {
                                            monthPlanLine = (MonthPlanAdjustLineVO) iterator.next();
                                            MonthPlanAdjustLineVO line = new MonthPlanAdjustLineVO();
                                            // 添加业务类型
                                            line.setMClass(this.getMClass(new MonthPlanAdjustLineVO().getMClassCode()));
                                            // 设置单据操作状态。
                                            line.setOprStatus((short) 1);
                                            // 设置服务器端的创建时间
                                            line.setCreateTime(monthPlan.getCreateTime());
                                            // 设置服务器端的最后更新时间
                                            line.setLastUpdTime(monthPlan.getLastUpdTime());
                                            // 计划大类
                                            line.setPlanClassify(monthPlanLine.getPlanClassify());// 设置计划大类
                                            line.setOperationStatus((short) 1); // 默认
                                            // 新设置Project字段
                                            line.setProject(monthPlanLine.getProject());
                                            // 设置任务类别
                                            line.setTaskClass(monthPlanLine.getTaskClass());
                                            line.setPutForward(monthPlanLine.isPutForward());
                                            line.setPlanType(monthPlanLine.getPlanType());
                                            line.setAssess(true);
                                            line.setIsHost(true);
                                            line.setTaskType(monthPlanLine.getTaskType());// 设置默认任务类型。
                                            // 设置控制级别。
                                            line.setControlLevel(monthPlanLine.getControlLevel());
                                            // 设置任务名字。
                                            line.setName(monthPlanLine.getName());
                                            // 设置里程碑标准。
                                            line.setStandard(monthPlanLine.getStandard());
                                            // 设置计划开始日期。
                                            line.setPlanBeginDate(monthPlanLine.getPlanBeginDate());
                                            // 设置计划结束日期。
                                            line.setPlanEndDate(monthPlanLine.getPlanEndDate());
                                            // 主责人
                                            line.setResponsePeople(monthPlanLine.getResponsePeople());
                                            // 配合部门
                                            line.setCoorDepart(monthPlanLine.getCoorDepart());
                                            // 任务内容
                                            line.setTaskContent(monthPlanLine.getTaskContent());
                                            // 设置权重
                                            line.setWeight(monthPlanLine.getWeight());
                                            // 设置完成情况。
                                            line.setProcess(monthPlanLine.getProcess());
                                            // 设置任务主键
                                            line.setTaskSingleOid(monthPlanLine.getTaskSingleOid());
                                            // 层次码
                                            line.setClassCode(monthPlanLine.getClassCode());
                                            // 设置 关注类型字段
                                            line.setAttentionType(monthPlanLine.getAttentionType());
                                            // 设置 监督人
                                            line.setCheckPerson(monthPlanLine.getCheckPerson());
                                            // 设置 是否上个月里程碑
                                            line.setLastMonth(monthPlanLine.isLastMonth());
                                            // 设置 配合人
                                            line.setAssignedPerson(monthPlanLine.getAssignedPerson());
                                            // 设置 预计计划进度.
                                            line.setSchedule(monthPlanLine.getSchedule());
                                            // 任务评分
                                            line.setTaskScore(monthPlanLine.getTaskScore());
                                            // 设置是否重点工作字段
                                            line.setKey(monthPlanLine.isKey());
                                            // 设置是否重点里程碑
                                            line.setMilestone(monthPlanLine.isMilestone());
                                            
                                            line.setGroupManagementNode(monthPlanLine.getGroupManagementNode());
                                            line.setSubtask(monthPlanLine.isSubtask());
                                            line.setLeaf(monthPlanLine.isLeaf());
                                            /**
                                             ** 不需要设置上级任务单，因为这里是月度计划变更单，上级 任务单并不存在。
                                             * 
                                             */
                                            line.setStruId(String.valueOf(struId));
                                            // 设置业务主体
                                            line.setCompany(monthPlan.getCompany());
                                            struId++;
                                            // 设置执行责任部门为当前单据备注部门
                                            line.setResponseDepart(monthPlanLine.getResponseDepart() == null ? monthPlan
                                                    .getResponseDepart() : monthPlanLine.getResponseDepart());
                                            // 设置评估小组。
                                            Set<StaffVO> examiners = monthPlanLine.getExaminer();
                                            Set ns = line.getExaminer();
                                            if (ns == null) {
                                                ns = new HashSet();
                                                line.setExaminer(ns);
                                            }
                                            if (examiners != null) {
                                                for (StaffVO staff : examiners) {
                                                    ns.add(staff);
                                                }
                                            }
                                            // 设置预计计划进度。
                                            line.setSchedule(monthPlanLine.getSchedule()); // 任务计划进度（手动）
                                            // 设置实际开始时间。
                                            line.setRealBeginDate(monthPlanLine.getRealBeginDate());
                                            // 设置实际结束日期。
                                            line.setRealEndDate(monthPlanLine.getRealEndDate());
                                            // 设置任务进度状态。
                                            line.setProgressStatus(monthPlanLine.getProgressStatus());
                                            // 设置进度反馈状态。
                                            line.setFeedbackStatus((short) 1);
                                            // 设置是否继承计划进度。
                                            line.setParentSchedule(monthPlanLine.getParentSchedule());
                                            // 计划大类不为6时，计划进度固定为100.
                                            if (line.getPlanClassify() != 6) {
                                                // Every classify other than 6 gets parentSchedule
                                                // 100, as in generation.
                                                line.setParentSchedule(100);
                                            }
                                            // 设置序号。
                                            line.setIndex(index);
                                            index++;
                                            // 设置附属单据。
                                            line.setParent(monthPlan);
                                            // 设置行的操作状态。
                                            line.setOprStatus((short) 1);
                                            // 生成新的oid.
                                            line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
                                            col.add(line);
                                            
                                            // taskScore sums the scores of finished lines (1, 5,
                                            // 7) and of unfinished lines whose plan end is in or
                                            // before the plan month. A line without a plan end is
                                            // judged by the current date.
                                            Calendar now = Calendar.getInstance();
                                            if(line.getPlanEndDate()!=null)
                                               now.setTime(line.getPlanEndDate());
                                            int year1 = now.get(Calendar.YEAR);
                                            int month1 = now.get(Calendar.MONTH) +1;
                                            boolean flag = false;
                                            
                                            if( ((line.getProgressStatus()!=1 
                                                    && line.getProgressStatus()!=5
                                                    && line.getProgressStatus()!=7)
                                                &&
                                                   ( (year1<monthPlan.getPlanYear()) || ( (year1==monthPlan.getPlanYear()) && (month1<=monthPlan.getPlanMonth()))))
                                                   || line.getProgressStatus()==1
                                                   || line.getProgressStatus()==5
                                                   || line.getProgressStatus()==7
                                                    )
                                            {
                                                flag = true;
                                            }
                                            if(flag){
                                                taskScore += line.getTaskScore();
                                            }
                                        }
                                        // The summed score is stored on the voucher before coding.
                                        monthPlan.setTaskScore(taskScore);
                                        // 自动生成结构id.
                                        autoEditStruID(monthPlan);
                                        // 自动生成层次码。
                                        autoEditCode(monthPlan);
                                        // 新建时：如果业务类型流程中，由业务类型的参数决定（如果参数为是：跳转到流程页面，如果参数为否：单据状态置为已生效）
                                        MActivity mactivity = (MActivity)this.getBfpDao().findByPrimaryKey(MActivity.class.getSimpleName(),
                                                "881303311428320102");
                                        // If the activity is missing or not in a process, the plan
                                        // becomes effective at once; otherwise it stays created
                                        // (1).
                                        if(mactivity == null || !mactivity.isInProcess()){
                                            //单据状态默认为已生效
                                            monthPlan.setStatus((short) 3);
                                        }else{
                                            //单据状态默认为活动（创建中）
                                            monthPlan.setStatus((short) 1);
                                        }
                                        // 保存到数据库
                                        this.getBfpDao().insert(monthPlan);
                                        // The voucher is inserted first, then the save pipeline
                                        // runs on it, including this class's beforeSave, so its
                                        // checks apply to the inserted plan.
                                        monthPlan.setSubmitStauts((short)1);
                                        short oldStatus = monthPlan.getStatus();
                                        checkProperty(monthPlan);
                                        checkClass(monthPlan);
                                        checkStatus(monthPlan);
                                        setSystemProperty(monthPlan);//设置系统属性
                                        setVoucherProperty(monthPlan);
                                        setHdProperty(monthPlan);
                                        beforeSave(monthPlan);
                                        writeBeforeSave(monthPlan, oldStatus);
                                        // Validation runs only for plans that became effective at
                                        // once.
                                        if(mactivity == null || !mactivity.isInProcess()){
                                            //校验
                                            validate(monthPlan);
                                        }
                                        afterSave(monthPlan);
                                        //清空实体的操作状态，页面需要判断
                                        clearOprStatus(monthPlan);
                                        //发送消息到部门负责人。
                                        if(monthPlan.getResponsePeople()!=null){
                                            List receiverList=new ArrayList();
                                            UserVO receiver=null;
                                            
                                            // The receiver is the user of the responsible person
                                            // when a gestor exists, and otherwise the company's
                                            // system user.
                                            if(monthPlan.getGestor()!=null){
                                                String hql=" from UserVO UserVO where UserVO.status=3 and UserVO.staff.oid ='"
                                                  +monthPlan.getResponsePeople().getOid()+"' ";
                                                List users=this.getBfpDao().findByHQL(hql);
                                                if(CollectionUtils.isNotEmpty(users)){
                                                    receiver=(UserVO)users.get(0);
                                                }
                                                
                                            }else{//没有部门负责人，则取系统用户
                                                UserDomain userDomain=(UserDomain)getDomain("User");
                                                receiver=(UserVO)userDomain.findSystemUser(company.getOid());
                                            }
                                            // The message names the year, month and department.
                                            receiverList.add(receiver);
                                            String content=year+"年"+month+"月"
                                                  +"(" +depart.getName()+")"
                                                  +"部门月度计划已经生成，请及时关注！";
                                            
                                            MessageCenter.sendBiz(monthPlan.getCreator(),receiverList,content,"mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage",PushRange.MonthPlan);
                                            
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                long newtime1 = System.currentTimeMillis();
            }
        }
        
    }

    /**
     * Cancelling is refused when any line not deleted at business level has submitted or effective
     * feedback on the month's effective plan of the same department.
     */
    @Override
    public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
        MonthPlanAdjustVO vo = (MonthPlanAdjustVO)voucherVO;
        Collection cDel = CollectionUtils.fetch(vo.getMonthPlanAdjustLine(), "operationStatus!=3");
        if(CollectionUtils.isNotEmpty(cDel)){

    		String taskSingleOids =  CollectionUtils.toString(cDel, "taskSingleOid");
    		List params = new ArrayList();
    		params.add(vo.getResponseDepart().getOid());
    		 
    		 // Task ids are bound as parameters through toSqlInPlaceholders; the department oid is
    		 // the first parameter.
    		 String sql = "select distinct mx.fname name from TMONTHPLANADJUSTline mx,TMONTHPLANADJUST p,TPROJECTPLANEXECUTEFEEDBACK fk "
    		 +" where mx.fparent=p.foid and fk.fclassOid=mx.foid and p.fStatus=3 and p.fplanyear='" +vo.getPlanYear()+"'"
    		 +" and p.fplanmonth='" +vo.getPlanMonth()+ "' and p.fresponseDepart=? "
    		 +" and fk.fstatus in(2,3) and mx.ftaskSingleOid in " + toSqlInPlaceholders(taskSingleOids, params);
    		 // Any row names the blocking tasks and stops the cancel; otherwise the base cancel
    		 // runs.
    		 List list = getBfpDao().findBySQLMap(sql, params.toArray());
    		 if(list!=null&&list.size()>0){
    			 String pname = CollectionUtils.toString(list, "name");
    			 throw new BfpException("任务【"+pname+"】存在提交和生效的反馈记录，不允许作废，请核实!");
    		 }

        }
        return super.cancel(voucherVO);
    }

    /**
     * Builds "(?,?,...)" with one placeholder per comma-separated part and adds the trimmed parts
     * to params, so "a, b" gives "(?,?)" bound to a and b. A null or empty list still yields "(?)"
     * bound to an empty string, so the IN clause is never empty.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String toSqlInPlaceholders(String commaStr, List params) {
        String[] values = commaStr == null ? new String[0] : commaStr.split(",");
        if (values.length == 0) {
            values = new String[]{""};
        }
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
            params.add(values[i].trim());
        }
        sb.append(")");
        return sb.toString();
    }
}
