package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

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

public class MonthPlanAdjustDomain extends HdVoucherDomain implements IMonthPlanAdjustDomain {
	private org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(BfpDomain.class);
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

	@Override
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		// Line struIds must be set before codes, because autoEditCode sorts by struId and finds
		// children by struId prefix.
		autoEditStruID((MonthPlanAdjustVO) vo);//赋值struId，排序
		autoEditCode((MonthPlanAdjustVO) vo);//自动生成编码
		return super.save(vo);
	}

	@SuppressWarnings("unchecked")
	public void autoEditStruID(MonthPlanAdjustVO vo) throws BfpException {
		Collection<?> lines = vo.getMonthPlanAdjustLine();
		boolean struIdEnable = false;
		if (lines == null || lines.isEmpty()) { // 若没有行，直接退出
			return;
		}
		List<MonthPlanAdjustLineVO> list = new ArrayList<>((Collection<MonthPlanAdjustLineVO>) lines);
		CollectionUtils.sort(list, "struId");
		for (Iterator<MonthPlanAdjustLineVO> it = list.iterator(); it.hasNext();) {
			MonthPlanAdjustLineVO line = it.next();
			if (StringUtils.isEmpty(line.getStruId())) {
				struIdEnable = true;
				break;
			}
		}
		// If every line already has a struId, existing ids are kept and no finish status is
		// recalculated.
		if (!struIdEnable) { // 所有行都已有struId时，不重新赋值
			return;
		}
		// Parents are numbered 1001, 1002 and so on, and each child gets its parent's id plus its
		// own counter, so the first child of 1001 is 10011001.
		int s = 1001;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// A line counts as a parent if it has no superiorTask or already holds a four-digit
		// struId.
		List<MonthPlanAdjustLineVO> parentLists = CollectionUtils.fetch(list, "superiorTask==null||''.equals(superiorTask)||struId.length()==4");// 查找父集
		for (MonthPlanAdjustLineVO p : parentLists) {
			p.setStruId(String.valueOf(s));
			List<MonthPlanAdjustLineVO> childs = CollectionUtils.fetch(list, "superiorTask.equals('" + p.getOid() + "')");
			if (p.getProgressStatus() <= 0) {// 首次赋值
				ScheduleManagerHelper.calPlanFinishStatus(p, calendar, 0, "-1");
			}
			if (childs != null) {
				int ss = 1001;
				for (MonthPlanAdjustLineVO c : childs) {
					c.setStruId(p.getStruId() + ss);
					int feedbackRows = 0;
					String feedbackStatus = "-1";
					// Only the latest feedback with fStatus 3, by feedback date, is read. With
					// none, the child is rated with 0 rows and status "-1".
					List tmps = this.getBfpDao().findBySQL("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where ftasksingleoid='" + escapeSqlLiteral(c.getTaskSingleOid()) + "' and fStatus=3 ORDER BY FFEEDBACKDATE desc;");// 查询出表里面最后审核的一条数据
					if (tmps != null && !tmps.isEmpty()) {
						feedbackRows = 1;
						// Each row comes back as a list, and its first column is the schedule
						// status.
						tmps = (List) tmps.get(0);
						feedbackStatus = tmps.get(0) + "";
					}
					ScheduleManagerHelper.calPlanFinishStatus(c, calendar, feedbackRows, feedbackStatus);
					ss++;
				}
			}
			s++;
		}
	}

	/**
	 * Doubling single quotes keeps the value inside the SQL string literal. A null value becomes
	 * the text "null".
	 */
	private static String escapeSqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	// 自动生成编码(父节点生成“yd-部门编码-序号”，子节点生成“父节点编码.序号”)
	public void autoEditCode(MonthPlanAdjustVO vo) throws BfpException {
		DepartmentVO deptVo = vo.getResponseDepart();// 计划的责任部门
		// The department remark is the code segment, so the department is reloaded when it is
		// empty.
		if (StringUtils.isEmpty(deptVo.getRemark())) {
			deptVo = (DepartmentVO) this.findByPrimaryKey("DepartmentVO", deptVo.getOid());
		}
		if (vo.getMonthPlanAdjustLine() != null) {
			Collection<MonthPlanAdjustLineVO> col = vo.getMonthPlanAdjustLine();
			List<MonthPlanAdjustLineVO> list = new ArrayList<MonthPlanAdjustLineVO>(col);
			CollectionUtils.sort(list, "struId");
			int index = 1;// 编码
			int lineNo = 1;// 行号
			for (MonthPlanAdjustLineVO line : list) {
				if (vo.getOprStatus() == 1 && vo.getVersionNum() == 10) {
					line.setFeedbackStatus((short) 1);// 设置反馈状态
					if (line.getPlanType() == 4) {
						int taskScore = getscore(vo, line.getControlLevel());
						line.setTaskScore(taskScore);
					}
				}
				line.setIndex(lineNo++);// 行号

				if (StringUtils.isEmpty(line.getClassCode())) {
					line.setClassCode("MonthPlanAdjustLine");// 默认classCode
				}
				// 任务时限 == 结束时间-开始时间＋1（天）
				int days = DateUtil.daysBetween(line.getPlanBeginDate(), line.getPlanEndDate()) + 1;
				line.setTimelimit(new BigDecimal(days));
				// Lines with status 3 skip validation and numbering, so they do not advance index.
				if (line.getOperationStatus() != 3 && line.getOprStatus() != 3) {
					if (!line.getResponseDepart().getOid().equals(line.getParent().getResponseDepart().getOid())) {
						throw new BfpException("【" + line.getName() + "】任务的责任部门和计划部门不一致,请核实！");
					}
					if (line.getOprStatus() != 1) {// oprStatus为1时不修改
						line.setOprStatus((short) 2);
					}
					String code = "yd-";
					String depatCode = "";
					if (null != deptVo) {
						depatCode = deptVo.getRemark() == null ? "" : deptVo.getRemark();
						code += (depatCode + "-");
					}
					// The index is padded to two digits: 5 gives "yd-<remark>-05" and 12 gives
					// "yd-<remark>-12".
					if (index <= 9) {
						code = code + "0" + index;
					} else {
						code = code + index;
					}

					line.setCode(code);
					if (!line.isLeaf()) {// 非末级
						// The prefix match also returns the line itself, so a size of one or less
						// means it has no children.
						List<MonthPlanAdjustLineVO> childList = CollectionUtils.fetch(list, "struId.startsWith('" + line.getStruId() + "')");
						if (childList == null || childList.size() <= 1) {
							line.setLeaf(true);
							index++;
						} else {
							CollectionUtils.sort(childList, "struId");
							int no = 1;
							int weight = 0;
							int count = 0;// 该变量用来记录100的数量
							for (MonthPlanAdjustLineVO child : childList) {
								if (child.isSubtask() && child.getOprStatus() != 3 && child.getOperationStatus() != 3) {
									weight += child.getWeight();
									if (child.getOprStatus() != 1) {// oprStatus为1时不修改
										child.setOprStatus((short) 2);
									}
									if (index <= 9) {
										child.setSuperiorTask(line.getOid());
										child.setCode(line.getCode() + ".0" + no);
									} else {
										child.setCode(line.getCode() + "." + no);
									}
									// Each counted subtask needs a parentSchedule from 0 to 100,
									// and at most one per parent may be exactly 100.
									if (child.getParentSchedule() <= 100 && child.getParentSchedule() >= 0) {
										if (child.getParentSchedule() == 100) {
											count++;
										}
										if (count > 1) {
											throw new BfpException("【" + line.getName() + "】父级节点下，子级任务的累计进度只允许有一个100,请核实！");
										}
										no++;
									} else {
										throw new BfpException("【" + child.getName() + "】子任务的累计进度应大于等于0小于等于100,请核实！");
									}
								}
							}
							// The parent's weight is replaced by the sum of its counted subtask
							// weights.
							line.setWeight(weight);
							index++;
						}
					} else {
						index++;
					}
				}
				if (line.getOperationStatus() == 3 && line.getOprStatus() != 1) {// 删除
					line.setOprStatus((short) 3);
				}
				// Feedback rows of deleted lines are set to fstatus 7 here, before super.save
				// runs.
				if (line.getOprStatus() == 3) {
					String updateSql = "update TPROJECTPLANEXECUTEFEEDBACK set fstatus =7 where fclassOid='" + escapeSqlLiteral(line.getOid()) + "' ; ";
					this.getBfpDao().executeBySQL(updateSql, null);
				}
			}
		}
	}
}
