/*
 * Checks recruitment applications against the current year's approved staffing plan before save,
 * and sends reminders for planned recruitment months. beforeSave validates every line's required
 * fields. When the company's HR settings forbid staffing beyond budget, it also checks head counts
 * and salary bounds, then calls the parent. checkYearStaffing reads approved plan lines and uses
 * findHrSystemSetting and constructDateByYearMonth to decide on which day a department manager is
 * messaged.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.recruitmanage.vo.RecruitApplyLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.RecruitApplyVO;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.system.user.domain.UserDomain;

/**
 * 
 * @类功能说明	：招聘申请Domain
 * */
public class RecruitApplyDomain extends HdVoucherDomain  implements IRecruitApplyDomain{

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		RecruitApplyVO vo = (RecruitApplyVO)voucherVO;
		 Calendar c = Calendar.getInstance();
		// The year comes from the server clock and limits both the earlier applications and the
		// plan rows consulted.
		int year = c.get(Calendar.YEAR);
		//当前年度  
		String	sql = "";
		if (vo.getRecruitApplyLine() != null) {
			// The settings are used without a null check below.
			HRSystemSettingVO hrs = HRSystemSettingUtil.getInstance().getSettings(vo.getCompany());
			Collection<RecruitApplyLineVO> lines = vo.getRecruitApplyLine();
			for (RecruitApplyLineVO line : lines) {
				if(line.getTargetSalBegin()==null){
					throw new BfpException("目标薪级(起薪)不能为空!");
				}
				if(line.getTargetSalEnd()==null){
					throw new BfpException("目标薪级(顶薪)不能为空!");
				}
				if(line.getRecruitPosition()==null){
					throw new BfpException("招聘职位不能为空!");
				}
				// Budget, head-count and salary-range checks run only when over-budget staffing is
				// disallowed.
				if(!hrs.isStaffMoreBudget()){
					int num = 0;
					// Sums people across all lines with this position, including the current line.
					// Two lines for one position asking for 2 and 3 each get num 5.
					for (RecruitApplyLineVO lin : lines) {
						if(line.getRecruitPosition().getOid().equals( lin.getRecruitPosition().getOid())){
							num += lin.getNumOfPeople();
						}
					}
					 // Adds people already requested this year by the same department and company
					 // for this position in applications with status 2 or 3. The current
					 // application is excluded so that saving it again does not count it twice.
					 sql = "select convert(int,isNull(SUM(fnumOfPeople),0)) num from TRecruitApplyLine line left join tRecruitApply rec on rec.foid=line.fparent where rec.fstatus in(2,3) and year(rec.fappDate)="+year+" and rec.fappDept='"+vo.getAppDept().getOid()+"'  and line.frecruitPosition='"+line.getRecruitPosition().getOid()+"' and rec.fcompanyOid='"+vo.getCompany().getOid()+"' and rec.foid<>'"+vo.getOid()+"'";
					 List oldPer = this.getBfpDao().findBySQL(sql,true);
					 if(oldPer!=null&&!oldPer.isEmpty()){
						 Map map = (Map) oldPer.get(0);
						 num+=(Integer)map.get("num");
					 }
					 // With a plan of 10 and 6 actual staff, 4 places remain, so a total of 5 is
					 // rejected.
					 if((num)>(line.getStaffPlanNum()-line.getStaffRealNum()))
						 throw new BfpException("招聘人数大于(年度人员编制计划)人数,请核实!");
					 
					  BigDecimal beginSalary = line.getTargetSalBegin().getSalaryTotal();
					  BigDecimal endSalary =  line.getTargetSalEnd().getSalaryTotal();
					 
					  // Reads the salary bounds from the approved (status 3) plan line for this
					  // year, department and position. Only the first row is used.
					  sql = " select  payBe.fsalaryTotal mBegin,payend.fsalaryTotal mEnd from tYearStaffingPlanLine line"
						+" left join tPayLevel payBe on payBe.foid= line.fplanMoneyBegin "
						+" left join tPayLevel payend on payend.foid= line.fplanMoneyEnd "
						+" left join tYearStaffingPlan pl on pl.fOid=line.fparent"
						+" where pl.fStatus=3 and fyear="+year+" and line.fdepartment='"+vo.getAppDept().getOid()+"' " +
						" and line.ffirmPosition='"+line.getRecruitPosition().getOid()+"'";
					List plMap = this.getBfpDao().findBySQL(sql,true);
					  if(plMap!=null&&!plMap.isEmpty()){
						  Map dMap = (Map) plMap.get(0);
						  // A missing bound becomes zero. If mEnd is absent, any positive salary
						  // then fails the upper check.
						  BigDecimal mBegin = (BigDecimal)(dMap.get("mBegin")==null?BigDecimal.ZERO:dMap.get("mBegin"));
						  BigDecimal mEnd = (BigDecimal)(dMap.get("mEnd")==null?BigDecimal.ZERO:dMap.get("mEnd"));
						 if(beginSalary.compareTo(mBegin)<0||beginSalary.compareTo(mEnd)>0)
							  throw new BfpException("目标薪资(起薪)调整范围("+mBegin+"-"+mEnd+"),请核实!");
						 if(endSalary.compareTo(mBegin)<0||endSalary.compareTo(mEnd)>0)
							  throw new BfpException("目标薪资(顶薪)调整范围("+mBegin+"-"+mEnd+"),请核实!");
					  }
					  // This ordering check sits inside the budget branch, so it is skipped when
					  // over-budget staffing is allowed.
					  if(beginSalary.compareTo(endSalary)>0){
						  throw new BfpException("目标薪级(起薪)不能大于目标薪级(顶薪),请核实!");
					  }
				}
			}
		}
		// Runs only after every line passes, so a failed check stops the save before the parent
		// runs.
		super.beforeSave(voucherVO);
	}

	public HRSystemSettingVO findHrSystemSetting(String companyOid)
		throws BfpException {
		// Returns the company's first settings row. If none exists, it returns an empty
		// HRSystemSettingVO, so callers never get null.
		String hql = "from HRSystemSettingVO vo where vo.company.oid=?";
		List<HRSystemSettingVO> sales =  getBfpDao().findByHQL(hql, new Object[]{companyOid});
		if(sales!=null&&!sales.isEmpty()){
			return sales.get(0);
		}
		return new HRSystemSettingVO();
	}

	public void checkYearStaffing() throws BfpException, ParseException {
		 Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		Date begin = new Date();
		String url = "RecruitApp.action?operation=create%26activitycode=RecruitApp&encoding=utf-8";
		// The subquery picks one staff member in the line's department whose position has
		// FMANAGER=1, to act as the receiver.
		String sql = " select line.fyearRecrStaff recrStaff,pl.fcompanyOid com, " + " staffOid=(select top 1 staff.Toid "
				+ " from TSysCoreStaff  staff " + "  left join TFirmPosition zw on staff.ffirmPosition=zw.FOID"
				+ " where zw.FMANAGER=1 and staff.TDEPARTMENTOID=line.fdepartment) from tYearStaffingPlanLine line "
				+ " left join tYearStaffingPlan pl on pl.fOid=line.fparent"
				+ " where pl.fStatus=3 and fyear=" + year + " and line.fyearRecrStaff is not null ";
		List list = this.getBfpDao().findBySQL(sql, true);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				Map map = (Map) list.get(i);
				String recrStaff = (String) map.get("recrStaff");
				String companyOid = (String) map.get("com");
				String staff = (String) map.get("staffOid");
				String[] yearRec = recrStaff.split(",");
				for (int j = 0; j < yearRec.length; j++) {
					String yearR = yearRec[j];
					// Each comma-separated entry holds the month before "M", then a count that
					// ends one character before the entry's end.
					int month = Integer.parseInt(yearR.substring(0, yearR.indexOf("M")));
					HRSystemSettingVO hrSet = findHrSystemSetting(companyOid);
					int mon = hrSet.getRecruitAppWeek();
					 Date end = constructDateByYearMonth(year, month);
					 // A reminder goes out only when the days from now to the first of that month,
					 // as DateUtil computes them, exactly equal the company's recruitAppWeek. The
					 // job must therefore run on that exact day.
					 int day = DateUtil.daysRealBetween(begin, end);
					if (day == mon) {
						int num = Integer.parseInt(yearR.substring(yearR.indexOf("M") + 1, yearR.length() - 1));
						// Message receivers are the users that the User domain finds for the
						// manager's staff oid.
						List receiverList = (List) ((UserDomain) this.getDomain("User")).findUserByStaff(staff);
						MessageCenter.sendBiz(getUser(), receiverList, month+ "月份编制的人员招聘计划需要你尽快处理!", url, PushRange.RecruitApp);
					}
				}
			}
		}
	}
	
	public Date constructDateByYearMonth(int year, int month) throws ParseException {
		String date = "";
		// Pads single-digit months, so month 3 gives "-03-01" and month 11 gives "-11-01". The
		// result is parsed as the first day of that month.
		if (month <= 9) {
			date = year + "-" + "0" + month + "-" + "01";
		} else {
			date = year + "-" + month + "-" + "01";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.parse(date);
	}

	public Collection findUserByStaff(String staffOid) throws BfpException {
		List rs = new ArrayList();
		// Each oid contributes only its first user with status 3. Staff without such a user add
		// nothing. A null split result yields an empty list.
		String[] oids = StringUtils.split(staffOid,",");
		for (int i = 0; oids!=null&&i < oids.length; i++) {
			StringBuffer hql = new StringBuffer(" from UserVO _user where  _user.status=3 and _user.staff.oid=?");
			List l = getBfpDao().findByHQL(hql.toString(), new Object[]{oids[i]});
			if(l!=null&&l.size()>0)	rs.add(l.get(0));
		}
		 return  rs;
	}
	
}
