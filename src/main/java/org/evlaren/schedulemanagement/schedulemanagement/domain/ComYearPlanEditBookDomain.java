/*
 * Keeps the yearly plan ledger table tComYearPlanEditBook in step with the lines of a yearly plan
 * edit, and removes the monthly, adjustment, summary and staff plan rows tied to a task.
 * saveComYearPlanEditBook walks each line. On submit it deletes lines with execute status 3 and
 * inserts or updates a ledger row for the rest; on save it clears the related data of status-1
 * lines once it has checked that no active adjustment refers to them. Every lookup and delete keys
 * on the pair classCode plus taskSingleOid. When versionNum is not 10, the plan one version back
 * is also updated, and updateExecuteState separately stamps an operation status on each linked
 * ledger row.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanEditBookVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanEditVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Gets its DAO, connection and current user from GeneralDataDomain.
 */
public class ComYearPlanEditBookDomain extends GeneralDataDomain implements
		IComYearPlanEditBookDomain {
	/**
	 * 修改年度计划状态
	 * 
	 * @param isSubmit
	 *            保存或提交
	 * @throws SysException
	 */
	@SuppressWarnings("unchecked")
	public void updateExecuteState(ComYearPlanEditVO planVo, boolean isSubmit)
			throws SysException {
		Collection<ComYearPlanEditLineVO> lines = planVo
				.getComYearPlanEditLine();
		if (lines != null && lines.size() > 0) {
			for (ComYearPlanEditLineVO line : lines) {

				short executeStatus = line.getExecuteStatus();
				// 年度计划关联信息
				String bookOid = line.getPlanBookRel();
				// Lines without a ledger link, and lines in execute status 1, are left untouched.
				if (bookOid == null || executeStatus == 1)// 新增
					continue;
				String updateSql = "update tComYearPlanEditBook set foperationStatus=? where foid=?";
				int bookStatus = 0;
				// On submit, status 0 maps to 2 and any other status (for example 2 or 3) maps to
				// 3; on save every touched row is reset to 0.
				if (isSubmit) {
					bookStatus = executeStatus == 0 ? 2 : 3;
				}
				this.getBfpDao().executeBySQL(updateSql, bookStatus, bookOid);
			}
		}

	}

	/**
	 * 保存年度计划台账
	 * 
	 * @param isValidate
	 *            是否提交
	 * @return 年度计划
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public ComYearPlanEditVO saveComYearPlanEditBook(ComYearPlanEditVO planVo,
			boolean isValidate) throws BfpException {
		Collection<ComYearPlanEditLineVO> lines = planVo
				.getComYearPlanEditLine();
		// 创建年度计划基本信息
		CompanyVO company = planVo.getCompany();
		int planYear = planVo.getPlanYear();
		DepartmentVO department = planVo.getDepartment();
		if (lines != null && lines.size() > 0) {
			for (ComYearPlanEditLineVO line : lines) {

				short executeStatus = line.getExecuteStatus();
				// 年度计划关联信息
				String bookOid = line.getPlanBookRel() == null ? "" : line
						.getPlanBookRel().trim();
				// A blank classCode defaults to "ComYearPlanEditBook". The default is written back
				// onto the line so that the ledger row and the later deletes use the same key
				// pair.
				if (line.getClassCode() == null
						|| "".equals(line.getClassCode())
						|| "".equals(line.getClassCode().trim())) {
					line.setClassCode("ComYearPlanEditBook");
				}
				// A blank task id gets a freshly generated one, stored on the line, so the task
				// keeps one identity in the ledger and in the monthly plans.
				if (line.getTaskSingleOid() == null
						|| "".equals(line.getTaskSingleOid())
						|| "".equals(line.getTaskSingleOid().trim())) {
					line.setTaskSingleOid(ObjectIdGenerator
							.generateId(getConnection()));
				}
				String classCode = line.getClassCode();
				String taskSingleOid = line.getTaskSingleOid();
				// 提交
				if (isValidate) {
					// On submit, a status-3 line loses all of its monthly, adjustment and summary
					// data and its ledger row, and no ledger row is written for it.
					if (executeStatus == 3) {
						deleteRelPlanInfo(classCode, taskSingleOid, bookOid);
						continue;
					}
					boolean isExist = false;
					ComYearPlanEditBookVO bookVo = new ComYearPlanEditBookVO();
					// If the line names a ledger oid that has no row in the database, that oid is
					// reused for a new insert rather than replaced.
					if (bookOid != null && !"".equals(bookOid.trim())) {
						String hql = "from ComYearPlanEditBookVO where oid=?";
						List<ComYearPlanEditBookVO> list = this.getBfpDao()
								.findByHQL(hql, new Object[] { bookOid });
						if (list != null && list.size() > 0) {
							isExist = true;
							bookVo = list.get(0);
						} else {
							bookVo.setOid(bookOid);
							bookVo.setCreator(this.getUser());
							bookVo.setCreateTime(new Timestamp(System
									.currentTimeMillis()));
						}
					} else {
						// A new ledger id is written back to the line as planBookRel, which is the
						// link that updateExecuteState later follows.
						bookVo.setOid(ObjectIdGenerator
								.generateId(this.getConnection()));
						bookVo.setCreator(this.getUser());
						bookVo.setCreateTime(new Timestamp(System
								.currentTimeMillis()));
						line.setPlanBookRel(bookVo.getOid());
					}
					// 协办部门
					Set<DepartmentVO> coopDepts = line.getCoorDepart();
					Set bookCoopDepts = bookVo.getCoorDepart();
					if(bookCoopDepts==null){
						bookCoopDepts = new HashSet();
						bookVo.setCoorDepart(bookCoopDepts);
					}
					// The set is cleared and refilled so that departments dropped from the line
					// also disappear from the ledger row, while the same set instance is kept.
					bookCoopDepts.clear();
					if (coopDepts != null && coopDepts.size() > 0) {
						for (DepartmentVO staff : coopDepts) {
							bookCoopDepts.add(staff);
						}
					}
					bookVo.setCompany(company);
					bookVo.setPlanYear(planYear);
					bookVo.setDepartment((OrgUnitVO) department);
					bookVo.setTaskType(line.getTaskType());
					bookVo.setCode(line.getCode());
					bookVo.setControlLevel(line.getControlLevel());
					bookVo.setName(line.getName());
					bookVo.setStandard(line.getStandard());
					bookVo.setPlanBeginDate(line.getPlanBeginDate());
					bookVo.setPlanEndDate(line.getPlanEndDate());
					bookVo.setResponseDepart(line.getResponseDepart());
					bookVo.setCoorDepart(bookCoopDepts);
					bookVo.setRemark(line.getRemark());
					bookVo.setProject(line.getProject());
					bookVo.setProPlan(line.isProPlan());
					bookVo.setClassCode(classCode);
					bookVo.setTaskSingleOid(taskSingleOid);
					bookVo.setLastUpdTime(new Timestamp(System
									.currentTimeMillis()));
					// Every submitted row starts at operation status 0; updateExecuteState moves
					// it on afterwards.
					bookVo.setOperationStatus((short) 0);
					//牵头部门
					bookVo.setIsHost(line.isIsHost());
					//责任人
					Set<StaffVO> staffs = line.getResponsePeople();
					Set bookStaffs = bookVo.getResponsePeople();
					if(bookStaffs == null){
						bookStaffs = new HashSet();
						bookVo.setResponsePeople(bookStaffs);
					}
					// Clear-and-refill, as with the cooperating departments: the responsible
					// people end up exactly matching the line.
					bookStaffs.clear();
					if (staffs != null && staffs.size() > 0) {
						for (StaffVO staff : staffs) {
							bookStaffs.add(staff);
						}
					}
					//质量主管
					Set<StaffVO> staffvs = line.getCheckPerson();
					Set bookcheckStaffs = bookVo.getCheckPerson();
					if(bookcheckStaffs == null){
						bookcheckStaffs = new HashSet();
						bookVo.setCheckPerson(bookcheckStaffs);
					}
					bookcheckStaffs.clear();
					if (staffvs != null && staffvs.size() > 0) {
						for (StaffVO staff : staffvs) {
							bookcheckStaffs.add(staff);
						}
					}
					// isExist is true only when the HQL lookup found a row, so an oid taken from
					// the line that has no row in the database is inserted.
					if (isExist) {
						this.getBfpDao().update(bookVo);
					} else {
						this.getBfpDao().insert(bookVo);
					}
				}
				// 保存
				else {
					// In save mode only status-1 (new) lines are acted on. Their downstream rows
					// are removed unless a monthly adjustment whose parent is in status 1, 2 or 3
					// still refers to the task.
					if (executeStatus == 1) {
						// 计划引用校验
						String existSql = new StringBuilder(
								"select line.foid from tMonthPlanAdjustline line  left join tMonthPlanAdjust parent on parent.foid=line.fparent  where line.fclassCode='")
								.append(quoteLiteral(classCode)).append(
										"' and line.ftaskSingleOid='").append(
										quoteLiteral(taskSingleOid)).append(
										"' and parent.fstatus in(1,2,3)")
								.toString();
						// The SQL is built by concatenation, with quoteLiteral doubling any single
						// quotes in the two key values. Throwing aborts the remaining lines, but
						// lines already handled keep their changes.
						List list = this.getBfpDao().findBySQL(existSql);
						if (list != null && list.size() > 0) {
							throw new BfpException(
									"操作状态为新增行的计划已被引用，不可修改或删除！");
						}
						deleteRelPlanInfo(classCode, taskSingleOid, bookOid);
					}
				}
			}
		}
		// Version 10 is treated as the first version. Version 30, for example, makes
		// updateOldComYearPlan look for version 20.
		if (planVo.getVersionNum() != 10) {
			// 修改之前的年度计划
			updateOldComYearPlan(planVo, isValidate);
		}
		return planVo;
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String quoteLiteral(String value) {
		// For example, a value of O'Neil becomes O''Neil, which keeps the quoted literal intact in
		// the concatenated SQL.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 更新调整前的年度计划
	 * 
	 * @param planVo
	 * @param isValidate
	 */
	private void updateOldComYearPlan(ComYearPlanEditVO planVo,
			boolean isValidate) throws BfpException {
		ComYearPlanEditVO oldVo = null;
		// Only plans in status 3 or 7 with the same company, year and department are candidates,
		// and only the first match is used.
		String hql = "from ComYearPlanEditVO where company=? and planYear=? and department=? and versionNum=? and status in(3,7)";
		int newVersionNum = planVo.getVersionNum() - 10;
		List<ComYearPlanEditVO> list = this.getBfpDao().findByHQL(hql, new Object[] {
				planVo.getCompany(), planVo.getPlanYear(),
				planVo.getDepartment(), newVersionNum });
		if (list != null && list.size() > 0) {
			oldVo = list.get(0);
			// After a submit the previous version only changes status to 7; its ledger rows are
			// not touched.
			if (isValidate) {
				// 当被调整后，原来计划只更改状态为调整前即可
				String sql = "update tComYearPlanEdit set fstatus=? where foid=? ";
				this.getBfpDao().executeBySQL(sql, (short) 7, oldVo.getOid());
				oldVo.setStatus((short) 7);
			} else {
				// On save the previous version is re-submitted into the ledger and set back to
				// status 3. Because this recursive call passes true, a previous version that is
				// itself not 10 gets its own predecessor marked 7.
				this.saveComYearPlanEditBook(oldVo, true);
				String sql = "update tComYearPlanEdit set fstatus=? where foid=? ";
				this.getBfpDao().executeBySQL(sql, (short) 3, oldVo.getOid());
				oldVo.setStatus((short) 3);
			}
		}
	}

	/**
	 * 更新关联信息
	 * 
	 * @param line
	 * @param classCode
	 * @param taskSingleOid
	 * 
	 */
	private void updateRelPlanInfo(ComYearPlanEditLineVO line,
			String classCode, String taskSingleOid, Set bookCoopDepts)
			throws SysException {

		// Copies the task's project, code, control level, name, standard and dates into the staff
		// monthly plan book rows and staff plan line rows that match the key pair.
		ProjectVO project = line.getProject();
		String taskCode = line.getCode();
		short controlLevel = line.getControlLevel();
		String taskContent = line.getName();
		String taskResultStandard = line.getStandard();
		Date planBeginDate = line.getPlanBeginDate();
		Date planEndDate = line.getPlanEndDate();

		String deptPlanSql = "from MonthPlanAdjustLineVO where classCode=? and taskSingleOid=? ";
		String staffPlanSql = "update tStaffMonthPlanBook set fproject=?,fcode=?,fcontrolLevel=?,fname=?, "
				+ " fstandard=?,fplanBeginDate=?,fplanEndDate=? where fclassCode=? and ftaskSingleOid=? ";
		// A null project binds an empty string rather than null. The same parameter array serves
		// both updates because both tables share the column order.
		Object[] param = new Object[] { project == null ? "" : project.getOid(),
				taskCode, controlLevel, taskContent, taskResultStandard,
				planBeginDate, planEndDate, classCode, taskSingleOid };
		this.getBfpDao().executeBySQL(staffPlanSql, param);

		// 更新员工调整计划
		staffPlanSql = "update tStaffMonthPlanLine set fproject=?,fcode=?,fcontrolLevel=?,fname=?, "
				+ " fstandard=?,fplanBeginDate=?,fplanEndDate=? where fclassCode=? and ftaskSingleOid=? ";
		this.getBfpDao().executeBySQL(staffPlanSql, param);
	}

	/**
	 * 删除关联计划信息
	 * 
	 * @param classCode
	 * @param taskSingleOid
	 * @param bookOid
	 * @throws SysException
	 */
	private void deleteRelPlanInfo(String classCode, String taskSingleOid,
			String bookOid) throws SysException {
		// Deletes run from dependent rows to owning rows. Relation rows are found by joining to
		// their line table, so deleting the lines first would leave those joins matching nothing.
		String sql = "";
		Object[] param = null;
		// 删除员工月度计划数据
		sql = "delete from TStaffMonthPlanBook where fclassCode=? and ftaskSingleOid=? ";
		param = new Object[] { classCode, taskSingleOid };
		this.getBfpDao().executeBySQL(sql, param);
		sql = "delete from tStaffMonthPlanLine where fclassCode=? and ftaskSingleOid=? ";
		this.getBfpDao().executeBySQL(sql, param);
		// 删除部门月度计划数据

		sql = "delete from TMonthPlanEditLinePeopleRel"
				+ " from TMonthPlanEditLinePeopleRel rel "
				+ " left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? ";
		param = new Object[] { classCode, taskSingleOid };
		this.getBfpDao().executeBySQL(sql, param);
		sql = "delete from TDeptMonthPlanLineDeptRel"
				+ " from TDeptMonthPlanLineDeptRel rel "
				+ " left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? ";

		this.getBfpDao().executeBySQL(sql, param);
		sql = "delete from TMonthPlanEditLine where fclassCode=? and ftaskSingleOid=? ";
		this.getBfpDao().executeBySQL(sql, param);

		// 删除部门调整计划数据
		sql = "delete from TMonthPlanAdjustLinePeopleRel"
				+ " from TMonthPlanAdjustLinePeopleRel rel "
				+ " left join tMonthPlanAdjustLine line on rel.fMonthPlanAdjustLineOid=line.foid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? ";
		param = new Object[] { classCode, taskSingleOid };
		this.getBfpDao().executeBySQL(sql, param);
		sql = "delete from TDeptAdjustPlanLineDeptRel"
				+ " from TDeptAdjustPlanLineDeptRel rel "
				+ " left join tMonthPlanAdjustLine line on rel.fAdjustPlanEditLineOid=line.foid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? ";
		this.getBfpDao().executeBySQL(sql, param);

		sql = "delete from tMonthPlanAdjustLine where fclassCode=? and ftaskSingleOid=? ";
		this.getBfpDao().executeBySQL(sql, param);

		// 删除月度总结数据

		sql = "delete from TMonthPlanSummaryLine where fmonthPlanEditLineOID =? ";
		param = new Object[] { taskSingleOid };
		this.getBfpDao().executeBySQL(sql, param);
		sql = "delete from TStaffMonthSummaryLine WHERE fclassCode=? and ftaskSingleOid=?  ";
		// Next, the ledger's cooperating-department links are deleted before the ledger row
		// itself, and both are matched by bookOid rather than by the task pair.
		param = new Object[] { classCode, taskSingleOid };
		this.getBfpDao().executeBySQL(sql, param);
		// 删除基本信息协办部门
		this.getBfpDao().executeBySQL(
				"delete from TComYearPlanEditBookDeptRel where fComYearPlanEditBookOid=?",
				bookOid);
		// 删除基本信息
		this.getBfpDao().executeBySQL(
				"delete from tComYearPlanEditBook where foid=?", bookOid);
	}
}
