/*
 * Stores warning settings per company and project, looks them up, and sends reminders for repair
 * notices that are close to their deadline. sendWarningMsg works in stages. It reads every
 * setting's company, project and remind days, then builds one OR-joined filter of date windows and
 * loads the matching repair notices with status 3. It then gathers the notices' responsible
 * departments, uses native SQL to get each department's user oids as one comma-separated string,
 * and sends one message per notice to those users. Each stage returns early when it produces
 * nothing.
 */
package org.evlaren.engineeringmanaging.earlywarningmanager.domain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.checkmananger.vo.ProjectCheckExamineVO;
import org.evlaren.engineeringmanaging.earlywarningmanager.vo.EngineeringWarningVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.ProjectQualityCheckVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.RepairNoticeVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.SafetyCheckVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 工程预警信息 实现类
 * 
 */
public class EngineeringWarningDomain extends GeneralBasicDataDomain implements IEngineeringWarningDomain {

	public EngineeringWarningDomain() {
		super();
	}

	/**
	 * 按公司和项目取得工程预警设置信息
	 */
	public EngineeringWarningVO findEngineeringWarningByCompanyAndProject(String companyOid, String projectOid)
			throws SysException {
		// Ordering by lastUpdTime descending means that, when several settings exist for the same
		// pair, the most recently updated one is returned; null means none exist.
		String hql = "from EngineeringWarningVO where company.oid=? and project.oid=? order by lastUpdTime desc";
		List list = getBfpDao().findByHQL(hql, new Object[] {companyOid, projectOid });
		if (list != null && !list.isEmpty()) {
			return (EngineeringWarningVO) list.get(0);
		}
		return null;
	}

	/**
	 * 取得所有启用的工程预警设置信息list
	 */
	public List findUseAbleEngineering() throws SysException {
		// A setting counts as enabled when any of its three able flags is nonzero.
		String hql = "from EngineeringWarningVO where able1!=0 or able2!=0 or able3!=0";
		return getBfpDao().findByHQL(hql, new Object[0]);
	}

	/**
	 * 发送预警信息
	 */
	public void sendWarningMsg() throws BfpException {
		String hql = "select company.oid,project.oid,remindDays from EngineeringWarningVO";
		// Each row holds company oid, project oid and remindDays, in that order.
		List<Object[]> list = (List<Object[]>) getBfpDao().findByHQL(hql, new Object[0]);
		if (list == null || list.isEmpty()) {
			return;
		}
		String where = "";// 拼排查的时间参数
		Calendar calendar = Calendar.getInstance();
		for (Object[] objs : list) {
			// Rows without exactly three columns add no window.
			if (objs.length != 3) {
				continue;
			}
			// The calendar is reset to now on every row, so one row's remind days are not added on
			// top of another's. Example: remindDays 3 gives a window from today through today plus
			// three days.
			calendar.setTime(new Date(System.currentTimeMillis()));
			calendar.add(Calendar.DAY_OF_YEAR, (Integer) objs[2]);
			where += (" (repairLimitDate>='" + new Date(System.currentTimeMillis()) + "'" + " and repairLimitDate<='"
					+ new Date(calendar.getTime().getTime())) + "'" + " and company.oid='" + objs[0] + "'"
					+ " and project.oid='" + objs[1] + "'" + " and status=3) or";
		}
		// The filter stays empty only when every row was skipped.
		if (where.equals("")) {
			return;
		}

		where = where.substring(0, where.length() - 2);
		// The two characters trimmed just above are the final clause's trailing "or", so the
		// filter ends on a closing parenthesis.
		String sql = " from RepairNoticeVO where " + where;
		List<RepairNoticeVO> reparInList = (List<RepairNoticeVO>) getBfpDao().findByHQL(sql, new Object[0]);
		if (reparInList == null || reparInList.isEmpty()) {
			return;
		}

		// A department on several notices is added more than once, which only repeats a value in
		// the IN list.
		String dept = "";// 符合整改通告部门的oid
		for (RepairNoticeVO repairIn : reparInList) {// 拼整改部门的oid集合
			DepartmentVO departmentVO = repairIn.getRepairResponsibleDept();
			if (departmentVO != null) {
				dept += "'" + departmentVO.getOid() + "',";
			}
		}

		if (dept.equals("")) {
			return;
		}
		// Drops the trailing comma left by the loop above.
		dept = dept.substring(0, dept.length() - 1);
		// The CTE maps each user oid to its department through the staff table. The outer query
		// groups by department and uses FOR XML PATH with STUFF to join the user oids, removing
		// the leading comma. Example: department D with users u1 and u2 yields the row (D,
		// "u1,u2").
		sql = "with t  as(select dept.toid,u.foid from tuser u left join tsyscorestaff staff on u.fstaff=staff.toid left join tsyscoredept dept on staff.tdepartmentoid=dept.toid where dept.toid in("
				+ dept
				+ ")"
				+ ")"
				+ "SELECT toid, STUFF(( SELECT ','+ foid "
				+ "FROM t a "
				+ "WHERE b.toid = a.toid "
				+ "FOR XML PATH('')),1 ,1, '') children "
				+ "FROM t b " + "GROUP BY toid";// 在此sql语句中以toid分组拼接foid
		// Each row is a List with the department oid at index 0 and the joined user oids at index
		// 1.
		List<List> list2 = (List<List>) getBfpDao().findBySQL(sql);
		Map userMap = new HashMap();
		if (list2 != null && !list2.isEmpty()) {
			for (List activity : list2) {
				String[] users = null;
				try {
					// If the second column is null or not a String, the exception is printed,
					// users stays null, and that department gets no map entry.
					users = ((String) activity.get(1)).split(",");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (users != null) {
					List<UserVO> userList = new ArrayList<UserVO>();
					for (int i = 0; i < users.length; i++) {
						// Only the oid is set; these objects serve only as recipient references.
						UserVO userVO = new UserVO();
						userVO.setOid(users[i]);
						userList.add(userVO);
					}
					userMap.put(activity.get(0), userList);
				}
			}
		}
		if (userMap.size() > 0) {
			for (RepairNoticeVO repairIn : reparInList) {
				DepartmentVO responsibleDept = repairIn.getRepairResponsibleDept();
				// Notices with no responsible department, or whose department got no users, send
				// nothing.
				List userList = responsibleDept == null ? null : (List)userMap.get(responsibleDept.getOid());
				if(userList != null){
					String engineering="";
					String controlProcess="";
					String checkDept="";
					// Only these three source document types supply engineering, process and
					// checking department names; for any other source type, those parts stay empty.
					IBfpValueObject srcVoucher=repairIn.getSrcVoucher();
					if(srcVoucher!=null&&srcVoucher instanceof ProjectQualityCheckVO){
						ProjectQualityCheckVO pqcVO=(ProjectQualityCheckVO)srcVoucher;
						engineering=pqcVO.getEngineering()==null?"":pqcVO.getEngineering().getName();
						controlProcess=pqcVO.getControlProcess()==null?"":pqcVO.getControlProcess().getName();
						checkDept=pqcVO.getDepartment()==null?"":pqcVO.getDepartment().getName();
					}else if(srcVoucher!=null&&srcVoucher instanceof SafetyCheckVO){
						SafetyCheckVO safe=(SafetyCheckVO)srcVoucher;
						engineering=safe.getEngineering()==null?"":safe.getEngineering().getName();
						controlProcess=safe.getControlProcess()==null?"":safe.getControlProcess().getName();
						checkDept=safe.getDepartment()==null?"":safe.getDepartment().getName();
					}else if(srcVoucher!=null&&srcVoucher instanceof ProjectCheckExamineVO){
						ProjectCheckExamineVO pceVO=(ProjectCheckExamineVO)srcVoucher;
						engineering=pceVO.getEngineering()==null?"":pceVO.getEngineering().getName();
						controlProcess=pceVO.getControlProcess()==null?"":pceVO.getControlProcess().getName();
						checkDept=pceVO.getCheckDepartment()==null?"":pceVO.getCheckDepartment().getName();
					}
					// The message text joins the project name, the three source names and the
					// repair limit date with no separators.
					String content = ((ProjectVO) repairIn.getProject()).getName()+engineering+controlProcess+checkDept+repairIn.getRepairLimitDate();
					// One message goes out per notice, with the current user as sender; notices of
					// the same department reuse the same recipient list.
					MessageCenter.sendBiz(this.getUser(), userList, content, PushRange.EngineeringWarning);
				}
			}
		}
	}
}
