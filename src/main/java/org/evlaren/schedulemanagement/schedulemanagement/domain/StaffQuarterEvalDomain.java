/*
 * Builds quarterly staff evaluation vouchers and checks them before they are saved. beforeSave
 * stops a save when another record for the same year and quarter already has status 2 or 3, and
 * otherwise hands over to the parent save checks. findEvalPlanLines reads scores from department
 * monthly plans and staff monthly plans in the quarter's three months. It groups the scores per
 * person and per plan kind, and adds one new line per group to the given voucher, holding the
 * three month scores and their average. getMonthsByQuarter supplies the month list, which is used
 * both in the queries and when placing each score into its slot.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffQuarterEvalLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffQuarterEvalVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class StaffQuarterEvalDomain extends VoucherWithAttachmentDomain
		implements IStaffQuarterEvalDomain {
	
	/**
	 * Holds the name of the findEvalPlanLines method.
	 */
	public static final String FINDEVALPLANLINES = "findEvalPlanLines";
	/**
	 * A throw here aborts the save, so the duplicate check has to run before super.beforeSave is
	 * reached.
	 */
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		StaffQuarterEvalVO vo = (StaffQuarterEvalVO) voucherVO;
		String oid = vo.getOid();
		int assessYear = vo.getAssessYear();
		short assessQuarter = vo.getAssessQuarter();
		String sql = "select foid from tStaffQuarterEval where fstatus in(2,3) and fassessYear=" + assessYear + 
			" and fassessQuarter=" + assessQuarter;
		// When the voucher already has an oid, its own row is left out of the check, so re-saving
		// an existing record does not clash with itself; single quotes are doubled so the value
		// stays inside the SQL literal.
		if(oid != null && !"".equals(oid)) sql += " and foid<>'" + oid.replace("'", "''") + "' ";
		List list = this.getBfpDao().findBySQL(sql);
		// A new voucher, with a null or empty oid, clashes with any record that matches the year,
		// quarter and status.
		if(list != null && list.size() > 0) {
			throw new BfpException(assessYear + "\u5e74" + assessQuarter + "\u5b63\u5ea6\u7684\u5458\u5de5\u5b63\u5ea6\u8bc4\u4ef7\u5df2\u5b58\u5728\uff0c\u8bf7\u6838\u5b9e\u3002");
		}else {
			super.beforeSave(voucherVO);
		}
	}
	
	/**
	 * 根据考核年份及季度，考核对象获取部门月度计划和员工月度计划的审批状态数据
	 * */
	public StaffQuarterEvalVO findEvalPlanLines(final int assessYear, final short assessQuarter, StaffQuarterEvalVO vo)
			throws BfpException 
	{
		// Collects department rows first, then staff rows; the grouping below needs the rows of
		// one person and plan kind to sit next to each other, which each query's ordering by
		// responsePeople and planMonth gives.
		List<Object[]> list = new ArrayList<Object[]>();
		//得到季度对应的月份
		String months = getMonthsByQuarter(assessQuarter);
		//获得部门月度计划内容
		String hql = " select vo.responsePeople.oid+'dept' as flag1,vo.responsePeople,vo.responseDepart,vo.planMonth,isNull(MonthPlanSummaryVO.score,0) as totalScore, 'true' as deptMonthPlan from MonthPlanAdjustVO vo " +
			" ,MonthPlanSummaryVO MonthPlanSummaryVO  left join " +
			" vo.responsePeople  left join vo.responseDepart " +
			" where vo.oid = MonthPlanSummaryVO.monthPlanEdit.oid and " +
			" MonthPlanSummaryVO.status=3 and " + 
			" vo.planYear=" + assessYear + " and vo.planMonth in("+months+") and vo.status=3 "+ " order by vo.responsePeople,vo.planMonth ";
			// Each row holds the flag, staff, department, plan month, score (0 when null) and the
			// plan kind as the text 'true' or 'false'; department scores come from summaries
			// joined on the plan's oid, and only summaries with status 3 count.
			List<Object[]> evalList = this.getBfpDao().findByHQL(hql, new Object[0]);
			if(evalList != null && evalList.size()>0) {
				list.addAll(evalList);
			}
		//获得员工月度计划内容
		hql = "select vo.responsePeople.oid+'staff' as flag1,vo.responsePeople,vo.responseDepart,vo.planMonth,isNull(vo.totalScore,0) as totalScore, 'false' as deptMonthPlan from StaffMonthPlanVO vo "+
			" left join vo.responsePeople  left join vo.responseDepart " +
			" where vo.planYear=" + assessYear + " and vo.planMonth in("+months+") and vo.status=3 "+ " order by vo.responsePeople,vo.planMonth ";
		evalList = this.getBfpDao().findByHQL(hql, new Object[0]);
		if(evalList != null && evalList.size()>0) {
			list.addAll(evalList);
		}
		//放入员工季度评价明细对象中
			if(list != null && list.size() > 0) {
				// The key is the staff oid plus "dept" or "staff", so a person who has both kinds
				// of plan gets two separate lines.
				Map<String,StaffQuarterEvalLineVO> map = new HashMap<String,StaffQuarterEvalLineVO>();
				// sum holds the month scores of the group being read, and lastLine is the group
				// whose average has not been written yet.
				BigDecimal sum = BigDecimal.ZERO;
				StaffQuarterEvalLineVO lastLine = null;
				for(Object[] ret : list) {
					String flag = (String) ret[0];
					// The month value may come back as a Short or an Integer; either one is
					// widened to an int.
					int planMonth = (ret[3] instanceof Short) ? ((Short)ret[3]).shortValue() : ((Integer)ret[3]).intValue();
					BigDecimal totalScore = (BigDecimal) ret[4];
					StaffQuarterEvalLineVO line = null;
					if(map.get(flag) == null) {
						if(lastLine != null) {
							// A new flag means the previous group is complete, so its average is
							// written now; the divisor is always 3, so a missing month counts as
							// zero, for example 80 and 90 give 170/3 = 56.67, rounded HALF_UP to
							// two decimals.
							lastLine.setMonthAverage(sum.divide(new BigDecimal(3),2,RoundingMode.HALF_UP));
						}
						sum = BigDecimal.ZERO;
						StaffVO staff = (StaffVO) ret[1];
						DepartmentVO dept = (DepartmentVO)ret[2];
						boolean deptMonthPlan = Boolean.parseBoolean(ret[5].toString());
						MClass mclass = getMClass("staffQuarterEvalLineVO");
						line = new StaffQuarterEvalLineVO();
						line.setMClass(mclass);
						line.setOprStatus((short) 1);
						// Each new line gets a generated oid and operation status 1, and starts
						// with all scores at zero, so months without a plan stay zero.
						line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
						line.setParent(vo);
						line.setAssessStaff(staff);
						line.setDepartment(dept);
						line.setMonthScore1(BigDecimal.ZERO);
						line.setMonthScore2(BigDecimal.ZERO);
						line.setMonthScore3(BigDecimal.ZERO);
						line.setMonthAverage(BigDecimal.ZERO);
						line.setDeptMonthPlan(deptMonthPlan);
						line.setAssessLevel(null);
						line.setRemark(null);
						map.put(flag, line);
					}else {
						line = map.get(flag);
					}
					lastLine = line;
					// The score slot is chosen by the month's position in the quarter list: for
					// quarter 2 ("4,5,6"), month 5 goes to score 2; a month that matches no
					// position is neither stored nor summed.
					String[] monthSplit = months.split(",");
					if(String.valueOf(planMonth).equals(monthSplit[0])) {
						line.setMonthScore1(totalScore);
						sum = sum.add(totalScore);
					}else if(String.valueOf(planMonth).equals(monthSplit[1])) {
						line.setMonthScore2(totalScore);
						sum = sum.add(totalScore);
					}else if(String.valueOf(planMonth).equals(monthSplit[2])){
						line.setMonthScore3(totalScore);
						sum = sum.add(totalScore);
					}
					vo.addLine("staffQuarterEvalLine", line);
				}
				// The last group is never followed by a new flag, so its average is written after
				// the loop ends.
				if(lastLine != null) {
					lastLine.setMonthAverage(sum.divide(new BigDecimal(3),2,RoundingMode.HALF_UP));
				}
				return vo;
			}
		// When neither query returns rows, the voucher comes back with no lines added.
		return vo;
	}
	
	//得到季度的3个月份
	private String getMonthsByQuarter(short assessQuarter) {
		// Any quarter outside 1 to 4 gives the empty string.
		String months = "";
		if(assessQuarter == 1) {
			months = "1,2,3";
		}else if(assessQuarter == 2) {
			months = "4,5,6";
		}else if(assessQuarter == 3) {
			months = "7,8,9";
		}else if(assessQuarter == 4) {
			months = "10,11,12";
		}
		return months;
	}
	
	

}
