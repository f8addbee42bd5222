/*
 * Copies quarter plan adjustments into the quarter plan edit book, unwinds them, and answers
 * lookups over edit headers and lines. saveDeptMonthPlanBook is the main path. With isValidate
 * true it upserts one header per year, quarter and department, then writes or deletes each line.
 * With isValidate false it checks that status-1 lines are unreferenced, then deletes their data
 * through deleteRelPlanInfo. After either path, versions other than 10 go to
 * updateOldDeptMonthPlan, which can call saveDeptMonthPlanBook again for an older version. Every
 * method uses the DAO, connection, user and company inherited from HdVoucherDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.hrsystem.constant.quarterCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Domain operations over quarter plan edit vouchers. Each database call goes through getBfpDao()
 * or getConnection() from the base class, so all of them share whatever connection that base
 * supplies.
 */
public class QuarterPlanEditDomain extends HdVoucherDomain implements
		IQuarterStandingBookDomain {
	/**
	 * The values of these four constants equal the names of the public methods below, including
	 * the capitalised FindAllQuarterPlanEditLineVO.
	 */
	public static final String QUARTERPLANEDITCHECKISREFERENCES = "quarterPlanEditCheckIsReferences";
	public static final String QUARTERPLANEDIT_SAVE = "quarterPlanEdit_save";
	public static final String FINDQUARTERADJUSTBYEDIT = "findQuarterAdjustByEdit";
	public static final String FINDALLQUARTERPLANEDITLINEVO ="FindAllQuarterPlanEditLineVO";
	public QuarterPlanEditDomain() {
	}

	/**
	 * Writes an operation status back onto adjust line rows, matched by class code and task id.
	 * With isSubmit, a line with operationStatus 0 gets 2 and any other status except 1 gets 3.
	 * Without isSubmit, every qualifying row gets 0. A null or empty line collection returns
	 * without running any SQL.
	 */
	public void updateExecuteState(QuarterPlanAdjustVO planVo, boolean isSubmit)
			throws SysException {

		Collection<QuarterPlanAdjustLineVO> lines = planVo
				.getQuarterPlanAdjustLine();
		if (lines == null || lines.size() <= 0) {
			return;
		}
		for (QuarterPlanAdjustLineVO line : lines) {
			short operationStatus = line.getOperationStatus();
			String classCode = line.getClassCode();
			String taskSingleOid = line.getTaskSingleOid();
			// This check runs before the key checks, so a status-1 line is never written even when
			// both keys are present.
			if (operationStatus == 1)
				continue;
			if (classCode == null || classCode.equals(""))
				continue;
			if (taskSingleOid == null || taskSingleOid.equals(""))
				continue;
			// The values are bound as parameters. The update can touch several rows if more than
			// one adjust line shares the same class code and task id.
			String updateSql = "update tQuarterPlanAdjustLine set foperationStatus=? where fclassCode=? and ftaskSingleOid=?";
			int bookStatus = 0;
			if (isSubmit) {
				// Example: operationStatus 0 with isSubmit true writes 2, and operationStatus 3
				// writes 3.
				bookStatus = operationStatus == 0 ? 2 : 3;
			}
			this.getBfpDao().executeBySQL(updateSql,
					new Object[] { bookStatus, classCode, taskSingleOid });
		}
	}

	/**
	 * Applies an adjustment to the edit book (isValidate true) or unwinds it (false). The version
	 * number then picks the follow-up step. The same planVo instance is returned; only its lines
	 * and header are read, never changed.
	 */
	public QuarterPlanAdjustVO saveDeptMonthPlanBook(
			QuarterPlanAdjustVO planVo, boolean isValidate)
			throws BfpException {

		CompanyVO company = planVo.getCompany();
		int planYear = planVo.getPlanYear();
		short planQuarter = planVo.getPlanQuarter();
		DepartmentVO deptVO = planVo.getResponseDepart();
		boolean isParentExist = false;
		QuarterPlanEditVO bookParentVo = new QuarterPlanEditVO();
		if (isValidate) {
			// A missing department is queried with an empty oid instead of null, so the query
			// still binds three values and simply finds nothing.
			String parentHql = "from QuarterPlanEditVO where planYear=? and planQuarter=? and responseDepart.oid=? ";
			List<QuarterPlanEditVO> parentList = this.getBfpDao().findByHQL(
					parentHql,
					new Object[] { planYear, planQuarter,
							deptVO == null ? "" : deptVO.getOid() });

			// When several headers share year, quarter and department, only the first one returned
			// is reused and updated.
			if (parentList != null && parentList.size() > 0) {
				isParentExist = true;
				bookParentVo = parentList.get(0);

				// On an existing header, the period, department, people, voucher id and accept
				// company are overwritten from the adjustment. Company, gestor, voucher date and
				// status keep their stored values.
				bookParentVo.setPlanYear(planYear);
				bookParentVo.setPlanQuarter(planQuarter);
				bookParentVo.setResponseDepart(deptVO);
				bookParentVo.setResponsePeople(planVo.getResponsePeople());
				bookParentVo.setVoucherID(planVo.getVoucherID());
				bookParentVo.setAcceptCompany(planVo.getAcceptCompany());
				this.getBfpDao().update(bookParentVo);
			} else {
				// A new header gets a generated oid, the current user, both timestamps set to now,
				// the adjustment's fields and status 3 before the insert.
				bookParentVo.setOid(ObjectIdGenerator
						.generateId(this.getConnection()));
				bookParentVo.setCreator(this.getUser());
				bookParentVo
						.setCreateTime(new Timestamp(System.currentTimeMillis()));
				bookParentVo.setLastUpdTime(new Timestamp(System
						.currentTimeMillis()));
				bookParentVo.setCompany(company);
				bookParentVo.setPlanYear(planYear);
				bookParentVo.setPlanQuarter(planQuarter);
				bookParentVo.setResponseDepart(deptVO);
				bookParentVo.setResponsePeople(planVo.getResponsePeople());
				bookParentVo.setVoucherID(planVo.getVoucherID());
				bookParentVo.setGestor(planVo.getGestor());
				bookParentVo.setVoucherDate(planVo.getVoucherDate());
				bookParentVo.setAcceptCompany(planVo.getAcceptCompany());
				bookParentVo
						.setStatus((short) 3);
				this.getBfpDao().insert(bookParentVo);
			}
		}
		Collection<QuarterPlanAdjustLineVO> lines = planVo
				.getQuarterPlanAdjustLine();
		// With no lines, no line is touched, but the header upsert above and the version step
		// below still run.
		if (lines != null && lines.size() > 0) {
			if (isValidate) {
				// 1.删除被删除的计划关联的数据
				String hql_editline = "from QuarterPlanEditLineVO where planYear=? and planQuarter=? and responseDepart.oid = ?";
				// Loads every edit line stored for this year, quarter and department, not only
				// those under bookParentVo. The name check below therefore covers the whole
				// period.
				List<QuarterPlanEditLineVO> list_hql_editline = this.getBfpDao()
						.findByHQL(
								hql_editline,
								new Object[] { planYear, planQuarter,
										deptVO == null ? "" : deptVO.getOid() });
				if (list_hql_editline != null && list_hql_editline.size() > 0) {
					boolean islineDelete = false;
					// Names are compared with String.equals, so matching is exact and
					// case-sensitive. The flag becomes true when the stored line's name appears
					// among the incoming lines, and only lines with no match have their related
					// data removed.
					for (QuarterPlanEditLineVO monthPlanLine : list_hql_editline) {
						islineDelete = false;
						for (QuarterPlanAdjustLineVO line : lines) {
							if (monthPlanLine.getName().equals(line.getName())) {
								islineDelete = true;
								break;
							}
						}
						if (!islineDelete) {
							this.deleteRelPlanInfo(monthPlanLine.getClassCode(),
									monthPlanLine.getTaskSingleOid(), planYear,
									planQuarter);
						}
					}
				}
			}

			for (QuarterPlanAdjustLineVO line : lines) {
				short operationStatus = line.getOperationStatus();
				String classCode = line.getClassCode();
				String taskSingleOid = line.getTaskSingleOid();

				// 生成新计划
				if (isValidate) {
					// Status-3 lines are only cascaded away through deleteRelPlanInfo and never
					// reach the insert or update below.
					if (operationStatus == 3) {
						// 删除
						this.deleteRelPlanInfo(classCode, taskSingleOid, planYear,
								planQuarter);
						continue;
					}
					boolean isExist = false;
					QuarterPlanEditLineVO bookLineVo = new QuarterPlanEditLineVO();
					// An existing line is looked up only when both keys are non-blank after
					// trimming and the header already existed. Otherwise a brand-new line is built
					// even if a row with the same keys is stored.
					if (classCode != null && !"".equals(classCode.trim())
							&& taskSingleOid != null
							&& !"".equals(taskSingleOid.trim()) && isParentExist) {
						// The lookup filters by class code, task id, year and quarter but not
						// department, and reuses the first row found.
						String hql = "from QuarterPlanEditLineVO where classCode=? and taskSingleOid=? and FplanYear=? and planQuarter=? ";
						List<QuarterPlanEditLineVO> list = this.getBfpDao()
								.findByHQL(
										hql,
										new Object[] { classCode, taskSingleOid,
												planYear, planQuarter });

						if (list != null && list.size() > 0) {
							isExist = true;
							// A reused row keeps its original oid, creator, create time and
							// parent; only the fields set below change.
							bookLineVo = list.get(0);
						} else {
							bookLineVo.setOid(ObjectIdGenerator
									.generateId(this.getConnection()));
							bookLineVo.setCreator(this.getUser());
							bookLineVo.setCreateTime(new Timestamp(System
									.currentTimeMillis()));
							bookLineVo.setParent(bookParentVo);
						}
					} else {
						bookLineVo.setOid(ObjectIdGenerator.generateId(this
								.getConnection()));
						bookLineVo.setCreator(this.getUser());
						bookLineVo.setCreateTime(new Timestamp(System
								.currentTimeMillis()));
						bookLineVo.setParent(bookParentVo);
					}

					// The responsible staff and cooperating departments are copied into fresh
					// HashSets, so the book line gets its own set instances rather than the adjust
					// line's.
					Set<StaffVO> staffs = line.getResponsePeople();
					Set bookStaffs = new HashSet();

					if (staffs != null && staffs.size() > 0) {
						for (StaffVO staff : staffs) {
							bookStaffs.add(staff);
						}
					}

					Set<DepartmentVO> coopDepts = line.getCoorDepart();
					Set bookCoopDepts = new HashSet();

					if (coopDepts != null && coopDepts.size() > 0) {
						for (DepartmentVO dept : coopDepts) {
							bookCoopDepts.add(dept);
						}
					}

					// This company value is replaced at the next block by the header's company.
					bookLineVo.setCompany(company);
					bookLineVo.setOperationStatus(line.getOperationStatus());
					bookLineVo.setPutForward(line.isPutForward());
					bookLineVo.setIsHost(line.isIsHost());
					bookLineVo.setPlanType(line.getPlanType());
					bookLineVo.setAssess(line.isAssess());
					bookLineVo.setTaskType(line.getTaskType());
					bookLineVo.setProject(line.getProject());
					bookLineVo.setCode(line.getCode());
					bookLineVo.setControlLevel(line.getControlLevel());
					bookLineVo.setName(line.getName());
					bookLineVo.setStandard(line.getStandard());
					bookLineVo.setWeight(line.getWeight());
					bookLineVo.setPlanBeginDate(line.getPlanBeginDate());
					bookLineVo.setPlanEndDate(line.getPlanEndDate());
					bookLineVo.setResponsePeople(bookStaffs);
					bookLineVo.setCoorDepart(bookCoopDepts);
					bookLineVo.setClassCode(classCode);
					bookLineVo.setTaskSingleOid(taskSingleOid);
					bookLineVo
							.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
					bookLineVo.setIndex(line.getIndex());

					// The header's values are applied last and override the line-level ones above.
					// This keeps every written line's company, period and department equal to its
					// header's.
					bookLineVo.setCompany(bookParentVo.getCompany());
					bookLineVo.setPlanYear(bookParentVo.getPlanYear());
					bookLineVo.setPlanMonth(bookParentVo.getPlanMonth());
					bookLineVo.setPlanQuarter(bookParentVo.getPlanQuarter());
					bookLineVo.setResponseDepart(bookParentVo.getResponseDepart());
					if (isExist) {
						this.getBfpDao().update(bookLineVo);
					} else {
						// 添加新行
						this.getBfpDao().insert(bookLineVo);
					}
				} else { // 删除新计划
					// In the unwinding path only lines with operationStatus 1 are handled. Every
					// other line is skipped, with no check and no deletion.
					if (operationStatus != 1) {
						continue;
					}

					// Three SELECTs joined by UNION ALL find references. The first finds adjust
					// lines with the same keys in a later period. The second finds staff month
					// plan lines, and the third finds month plan adjust lines. Each requires
					// parent status 1, 2 or 3. The last two also require the subquery status for
					// planVo's oid to equal 3. Example: with planQuarter 2, a row in the same
					// year's quarter 3, or in any quarter of the next year, counts as later.
					String existSql = new StringBuilder(
							"select line.foid from TQuarterPlanAdjustLine line  left join TQuarterPLANADJUST parent on parent.foid=line.fparent  where line.fclassCode='")
							.append(escapeSqlLiteral(classCode))
									.append("' and line.ftaskSingleOid='")
									.append(escapeSqlLiteral(taskSingleOid))
									.append("' and (parent.fplanYear>")
									.append(planYear)
									.append(" or (parent.fplanYear=")
									.append(planYear)
									.append(" and parent.fplanQuarter>")
									.append(planQuarter)
									.append(")) and  parent.fstatus in(1,2,3) ")
							.append(" union all ")
							.append(" select line.foid from tStaffMonthPlanLine line ")
							.append(" left join tStaffMonthPlan parent on line.fparent=parent.foid")
							.append(" where line.fclassCode='").append(escapeSqlLiteral(classCode))
							.append("' and line.ftaskSingleOid='")
							.append(escapeSqlLiteral(taskSingleOid)).append("' and parent.fstatus in(1,2,3) ")
							.append(" and ( SELECT fstatus FROM tmonthplanadjust WHERE foid IN ")
							.append(" ").append(" (SELECT fParent FROM dbo.TMonthPlanAdjustLine WHERE ftaskSingleOid = '")
							.append(escapeSqlLiteral(taskSingleOid)).append("' ")
							.append(" )").append(" AND foid = '")
							.append(escapeSqlLiteral(planVo.getOid())).append("' )")
							.append(" = 3 ")
							.append(" union all ")
							.append(" select line.foid from tmonthplanadjustline line ")
							.append(" left join tmonthplanadjust parent on line.fparent=parent.foid")
							.append(" where line.fclassCode='").append(escapeSqlLiteral(classCode))
							.append("' and line.ftaskSingleOid='")
							.append(escapeSqlLiteral(taskSingleOid)).append("' and parent.fstatus in(1,2,3) ")
							.append(" and ( SELECT fstatus FROM tmonthplanadjust WHERE foid IN ")
							.append(" ").append(" (SELECT fParent FROM dbo.tmonthplanadjustline WHERE ftaskSingleOid = '")
							.append(escapeSqlLiteral(taskSingleOid)).append("' ")
							.append(" )").append(" AND foid = '")
							.append(escapeSqlLiteral(planVo.getOid())).append("' )")
							.append(" = 3 ").toString();
					// The text is run exactly as built. Quotes inside the keys and oid were
					// already doubled by escapeSqlLiteral.
					List list = getBfpDao().findBySQL(existSql);
					if (list != null && list.size() > 0) {
						// One referencing row aborts the rest of the loop. Deletions already run
						// here for earlier lines are not reverted by this method.
						throw new BfpException("操作状态为新增行的计划已被引用，不可修改或删除！");
					}

					this.deleteRelPlanInfo(classCode, taskSingleOid, planYear,
							planQuarter);
				}
			}
		}
		// Any version other than 10 goes to updateOldDeptMonthPlan. Version 10 with isValidate
		// false deletes one edit line for the period and department. Version 10 with isValidate
		// true does nothing further.
		if (planVo.getVersionNum() != 10) {
			this.updateOldDeptMonthPlan(planVo, isValidate);
		} else {
			if (!isValidate) {
				String parentSql = new StringBuilder(" from QuarterPlanEditLineVO QuarterPlanEditLineVO where QuarterPlanEditLineVO.planYear = ")
						.append(planYear)
						.append(" and QuarterPlanEditLineVO.planQuarter=")
						.append(planQuarter)
						.append(" and QuarterPlanEditLineVO.responseDepart.oid=? ")
						.toString();
				 List parentList = this.getBfpDao().findByHQL(parentSql,
						 new Object[] { deptVO.getOid() });
				if (parentList != null && parentList.size() > 0) {
					 // Only the first row the query returns is deleted, even if several edit lines
					 // match.
					 QuarterPlanEditLineVO edit =(QuarterPlanEditLineVO)parentList.get(0);
					this.getBfpDao().delete(edit);
				}
			}
		}
		return planVo;
	}

	/**
	 * Finds the adjustment with version planVo.versionNum minus 10, status 3 or 7, and the same
	 * company, year, quarter and department. Example: version 12 looks up version 2. If nothing is
	 * found, nothing happens.
	 */
	private void updateOldDeptMonthPlan(QuarterPlanAdjustVO planVo,
			boolean isValidate) throws BfpException {
		QuarterPlanAdjustVO oldVo = null;
		String hql = "from QuarterPlanAdjustVO where company=? and planYear=? and fplanQuarter=? and responseDepart=? and versionNum=? and status in(3,7)";

		int newVersionNum = planVo.getVersionNum() - 10;
		List<QuarterPlanAdjustVO> list = this.getBfpDao().findByHQL(
				hql,
				new Object[] { planVo.getCompany(), planVo.getPlanYear(),
						planVo.getPlanQuarter(), planVo.getResponseDepart(),
						newVersionNum });

		if (list != null && list.size() > 0) {
			oldVo = list.get(0);
			// Validating sets the older adjustment to status 7. The status is written with raw SQL
			// and also set on the loaded object, so the two agree.
			if (isValidate) {
				String sql = "update tQuarterPlanAdjust set fstatus=? where foid=? ";
				this.getBfpDao().executeBySQL(
						sql,
						new Object[] { (short) 7,
								oldVo.getOid() });
				oldVo.setStatus((short) 7);
			} else {
				// The nested call runs with isValidate true, so it rebuilds the book from oldVo.
				// If oldVo's version is not 10, it also sets oldVo's own predecessor to status 7
				// without going back any further.
				saveDeptMonthPlanBook(oldVo, true);

				String sql = "update tQuarterPlanAdjust set fstatus=? where foid=? ";
				this.getBfpDao().executeBySQL(
						sql,
						new Object[] { (short) 3,
								oldVo.getOid() });
				// After the rebuild, the older adjustment is set back to status 3, both in the
				// table and on the object.
				oldVo.setStatus((short) 3);
			}
		}
	}

	/**
	 * Cascades removal of every record tied to one class code and task id. It clears the staff
	 * plan book, staff plan and summary lines, month plan adjust lines, month plan edit lines,
	 * their people and department links, and month plan summary lines. The DELETE ... FROM ...
	 * JOIN form and the dbo prefixes are SQL Server T-SQL.
	 */
	private void deleteRelPlanInfo(String classCode, String taskSingleOid,
			int planYear, int planMonth) throws BfpException {
		String sql = "";
		Object[] param = null;
		// 删除员工计划相关台帐
		sql = "delete from TStaffMonthPlanBook where fclassCode=? and ftaskSingleOid=? ";
		param = new Object[] { classCode, taskSingleOid };
		this.getBfpDao().executeBySQL(sql, param);

		// 删除员工计划
		sql = "delete from tStaffMonthPlanLine from tStaffMonthPlanLine line  left join TStaffMonthPlan parent on line.fparent=parent.foid where line.fclassCode=? and line.ftaskSingleOid=? ";
		// The left join to the parent never narrows the rows; only the line's own class code and
		// task id do.
		this.getBfpDao().executeBySQL(sql, param);

		// 删除员工计划执行行
		sql = "delete from TStaffMonthSummaryLine from TStaffMonthSummaryLine line "
				+ "LEFT JOIN dbo.TStaffMonthSummary summary ON line.fParent = summary.fOid "
				+ "LEFT JOIN dbo.TStaffMonthPlan tplan ON summary.fstaffMonthPlan = tplan.fOid "
				+ "WHERE  line.fclassCode=? and line.ftaskSingleOid=? ";
		param = new Object[] { classCode, taskSingleOid };
		this.getBfpDao().executeBySQL(sql, param);

		// 删除调整行人员
		sql = "delete from TMonthPlanAdjustLinePeopleRel from TMonthPlanAdjustLinePeopleRel rel  left join tMonthPlanAdjustLine line on rel.fMonthPlanAdjustLineOid=line.foid  left join tMonthPlanAdjust parent on line.fparent=parent.foid  where line.fclassCode=? and line.ftaskSingleOid=? ";
		param = new Object[] { classCode, taskSingleOid };
		// The link rows are found through their adjust line, so they must go before the adjust
		// lines themselves. After those are deleted, the join no longer finds a line and these
		// rows would stay.
		this.getBfpDao().executeBySQL(sql, param);

		// 删除调整行部门
		sql = "delete from TDeptAdjustPlanLineDeptRel from TDeptAdjustPlanLineDeptRel rel  left join tMonthPlanAdjustLine line on rel.fAdjustPlanEditLineOid=line.foid  left join tMonthPlanAdjust parent on line.fparent=parent.foid  where line.fclassCode=? and line.ftaskSingleOid=? ";
		this.getBfpDao().executeBySQL(sql, param);

		// 删除月计划调整行
		sql = "delete from tMonthPlanAdjustLine from tMonthPlanAdjustLine line  left join tMonthPlanAdjust parent on line.fparent=parent.foid  where line.fclassCode=? and line.ftaskSingleOid=? ";
		this.getBfpDao().executeBySQL(sql, param);

		// 删除编辑行负责人
		sql = "delete from TMonthPlanEditLinePeopleRel from TMonthPlanEditLinePeopleRel rel  left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid  where line.fclassCode=? and line.ftaskSingleOid=?";
		param = new Object[] { classCode, taskSingleOid };
		// As with the adjust links, these people and department links are removed before the edit
		// lines they join through at the following step.
		this.getBfpDao().executeBySQL(sql, param);

		// 删除编辑行协办部门
		sql = "delete from TDeptMonthPlanLineDeptRel from TDeptMonthPlanLineDeptRel rel  left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid  where line.fclassCode=? and line.ftaskSingleOid=?";
		this.getBfpDao().executeBySQL(sql, param);

		// 删除编辑行
		sql = "delete from TMonthPlanEditLine where fclassCode=? and ftaskSingleOid=? ";
		this.getBfpDao().executeBySQL(sql, param);

		// 删除汇总行
		sql = "delete from TMonthPlanSummaryLine from TMonthPlanSummaryLine line  left join TMonthPlanSummary parent on line.fparent=parent.foid where line.fmonthPlanEditLineOID =?";
		param = new Object[] { taskSingleOid };
		// Only the task id is bound here. It is compared against the summary line's edit-line oid
		// column, not against a task column.
		this.getBfpDao().executeBySQL(sql, param);

	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal. Example: ab'c
	 * becomes ab''c. String.valueOf turns a null into the four-letter text null rather than
	 * throwing.
	 */
	private static String escapeSqlLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Returns true when a quarter collect exists for the edit's organisation unit and period. Any
	 * DAO error is printed and reported as referenced.
	 */
	public boolean quarterPlanEditCheckIsReferences(QuarterPlanAdjustVO vo) {
		try {
			if (vo == null)
				return false;
			QuarterPlanEditVO edit = null;
			// The header is found the same way as in saveDeptMonthPlanBook, and only the first
			// match is checked.
			String parentHql = "from QuarterPlanEditVO where planYear=? and planQuarter=? and responseDepart.oid=? ";
			List<QuarterPlanEditVO> parentList = this.getBfpDao().findByHQL(
					parentHql,
					new Object[] { vo.getPlanYear(), vo.getPlanQuarter(),
							vo.getResponseDepart() == null ? "" : vo.getResponseDepart().getOid() });
			if (parentList != null && parentList.size() > 0) {
				edit = parentList.get(0);
			}
			if (edit == null)
				return false;
			// When the edit has no department, the company oid is used as the organisation unit
			// instead.
			String orgUnitOID = escapeSqlLiteral(edit.getResponseDepart() == null ? edit
					.getCompany().getOid() : edit.getResponseDepart().getOid());
			String sql = "select mc.foid from TquarterPlanCollect_OrgUnit mco,TQuarterPlanCollect mc  where mco.fQuarterPlanCollectId = mc.foid and mco.fOrgUnitId ='"
					+ orgUnitOID
					+ "' "
					+ " and mc.fplanYear="
					+ edit.getPlanYear()
					+ " and mc.fplanQuarter="
					+ edit.getPlanQuarter();
			// The second UNION ALL branch repeats the first with other aliases, so each match
			// comes back twice. Only whether the list is empty affects the result.
			sql += " union all select gmc.foid from TquarterPlanCollect_OrgUnit gmco,TQuarterPlanCollect gmc  where gmco.fQuarterPlanCollectId = gmc.foid and gmco.fOrgUnitId ='"
					+ orgUnitOID
					+ "' "
					+ " and gmc.fplanYear="
					+ edit.getPlanYear() + " and gmc.fplanQuarter=" + edit.getPlanQuarter();
			List list = this.getBfpDao().findBySQL(sql);
			if (list != null && list.size() > 0)
				return true;
		} catch (BfpException e) {
			e.printStackTrace();
			return true;
		}
		return false;
	}

	/**
	 * Stamps and persists an edit header and its lines according to each object's own oprStatus.
	 * Status 1 is inserted and status 2 is updated. Any other value leaves that object neither
	 * inserted nor updated.
	 */
	@SuppressWarnings( { "unchecked", "deprecation" })
	public QuarterPlanEditVO quarterPlanEdit_save(
			QuarterPlanEditVO bfpValueObject) throws BfpException {
		try {
			switch (bfpValueObject.getOprStatus()) {
			case 1: {
				// Any oid that is null or not exactly 18 characters long is replaced with a
				// generated one; an 18-character oid is kept.
				if (bfpValueObject.getOid() == null
						|| bfpValueObject.getOid().length() != 18) {
					bfpValueObject.setOid(ObjectIdGenerator
							.generateId(this.getConnection()));
				}
				bfpValueObject.setCreateTime(new Timestamp(System
						.currentTimeMillis()));
				bfpValueObject.setLastUpdTime(new Timestamp(System
						.currentTimeMillis()));
				bfpValueObject.setCreator(this.getUser());
				// A missing company falls back to the domain's current company. The same rule is
				// applied to each new line below.
				if (bfpValueObject.getCompany() == null) {
					bfpValueObject.setCompany(this.getCompany());
				}
				break;
			}
			// On the update path only the last-update time changes. Creator and create time keep
			// what the object already carries.
			case 2: {
				bfpValueObject.setLastUpdTime(new Timestamp(System
						.currentTimeMillis()));
				break;
			}
			}
			// The first pass over the lines only stamps ids, times, creator and company.
			// Persisting happens in the second pass, after the header.
			Iterator iterator = bfpValueObject.getQuarterPlanEditLine() == null ? null
					: bfpValueObject.getQuarterPlanEditLine().iterator();
			while (iterator != null && iterator.hasNext()) {
				IDetailValueObject detailValueObject = (IDetailValueObject) iterator
						.next();
				switch (detailValueObject.getOprStatus()) {
				case 1: {
					if (detailValueObject.getOid() == null
							|| detailValueObject.getOid().length() != 18) {
						detailValueObject
								.setOid(ObjectIdGenerator
										.generateId(this.getConnection()));
					}
					detailValueObject.setCreateTime(new Timestamp(System
							.currentTimeMillis()));
					detailValueObject.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));
					detailValueObject.setCreator(this.getUser());
					if (detailValueObject.getCompany() == null) {
						detailValueObject.setCompany(this.getCompany());
					}
					break;
				}
				case 2: {
					detailValueObject.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));
					break;
				}
				}
			}
			// The header is written before any line, so a new header exists before lines that
			// point at it are inserted.
			if (bfpValueObject.getOprStatus() == 1)
				this.getBfpDao().insert(bfpValueObject);
			else if (bfpValueObject.getOprStatus() == 2)
				this.getBfpDao().update(bfpValueObject);
			// A null line collection is skipped, like the loop above. Any exception is printed and
			// passed on to the caller as a BfpException.
			Collection collection = bfpValueObject.getQuarterPlanEditLine();
			for (Iterator iter = collection == null ? null : collection.iterator(); iter != null && iter.hasNext();) {
				QuarterPlanEditLineVO line = (QuarterPlanEditLineVO) iter
						.next();
				if (line.getOprStatus() == 1)
					this.getBfpDao().insert(line);
				else if (line.getOprStatus() == 2)
					this.getBfpDao().update(line);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			if (ex instanceof BfpException)
				throw (BfpException) ex;
			throw new BfpException(String.valueOf(ex.getMessage()));
		}
		return bfpValueObject;
	}

	@SuppressWarnings("unchecked")
	public List<QuarterPlanAdjustVO> findQuarterAdjustByEdit(QuarterPlanEditVO edit) throws SysException {
		// Returns adjustments with status 2 or 3 and a version above 10 for the edit's year and
		// quarter. The year and quarter are spliced in as numbers, and the department or company
		// oid is bound.
		String where = "select mpe from QuarterPlanAdjustVO as mpe where mpe.status in (2,3) and mpe.versionNum>10 and mpe.planYear="+edit.getPlanYear()+" and mpe.planQuarter="+edit.getPlanQuarter();
		// The department filter wins when present. The company is used only without a department,
		// and null is returned when both are missing.
		if(edit.getResponseDepart() != null ){
			where += " and mpe.responseDepart.oid=?";
			return this.getBfpDao().findByHQL(where, new Object[] { edit.getResponseDepart().getOid() });
		}else if(edit.getResponseDepart() == null && edit.getCompany() != null){
			where += " and mpe.company.oid=?";
			return this.getBfpDao().findByHQL(where, new Object[] { edit.getCompany().getOid() });
		}else{
			return null;
		}
		
	}
	@SuppressWarnings("unchecked")
	public List<QuarterPlanEditLineVO> FindAllQuarterPlanEditLineVO(String deptOid,int planYear,int planMonth){
		try{
			short planQuarter  =  quarterCon.getNameStr(planMonth);
			OrgUnitVO orgUnit = (OrgUnitVO) this.getBfpDao().findByPrimaryKey(
					OrgUnitVO.class.getSimpleName(), deptOid);
			// 责任部门
			/**
			 * 计划中有负责部门或协作部门为deptOid,并且计划开工日期<=计划年,计划月，完工日期>=计划年，计划月
			 */
			String struIdPattern = orgUnit.getStruId() + "%";
			// All three queries share these values: two struId prefix patterns, for the
			// responsible and cooperating departments, then deptOid for the month line's parent
			// department. Example: struId 001002 gives 001002%, which matches 001002 and
			// 001002005.
			Object[] params = new Object[] { struIdPattern, struIdPattern, deptOid };
			// The first query covers lines whose plan window spans the month and which have at
			// least one unfinished month edit line (progress below 100, not status 3) under
			// deptOid. Example: for month 5, a start in month 3 of the same year or in any earlier
			// year passes, and a start in month 6 fails.
			String hql1 = "from QuarterPlanEditLineVO QuarterPlanEditLineVO where "
				+ "QuarterPlanEditLineVO.oid in (select DISTINCT pl.oid from QuarterPlanEditLineVO as pl"
				+ " left join pl.coorDepart as cd where (pl.responseDepart.struId like ?"
				+ " or cd.struId like ?"
				+ ")"
				+ " and (year(pl.planBeginDate)="
				+ planYear
				+" and month(pl.planBeginDate)<="
				+ planMonth
				+" or year(pl.planBeginDate)<"
				+ planYear
				+") "
				+ " and (year(pl.planEndDate)="
				+ planYear
				+" and month(pl.planEndDate)>="
				+ planMonth
				+" or year(pl.planEndDate)>"
				+ planYear
				+")"
				+ " and pl.parent.status = 3  "
				+ " and pl.oid in( select mpl.oid from MonthPlanEditLineVO as mpl "
				+ " where "
				+ " mpl.progress < 100.00"
				+ " and mpl.parent.responseDepart.oid=?"
				+ " and mpl.operationStatus <> 3 )"
				+ " and pl.operationStatus <> 3 "
				+ " and pl.planQuarter="+planQuarter+" )";
			/**
			 * 必须安排：该月下级计划均已完工（完工情况=100%）或计划中已无下级计划
			 */
			String hql2 = "from QuarterPlanEditLineVO QuarterPlanEditLineVO where "
				+ "QuarterPlanEditLineVO.oid in (select DISTINCT pl.oid from QuarterPlanEditLineVO as pl"
				+ " left join pl.coorDepart as cd where (pl.responseDepart.struId like ?"
				+ " or cd.struId like ?"
				+ ")"
				+ " and (year(pl.planBeginDate)="
				+ planYear
				+" and month(pl.planBeginDate)<="
				+ planMonth
				+" or year(pl.planBeginDate)<"
				+ planYear
				+") "
				+ " and (year(pl.planEndDate)="
				+ planYear
				+" and month(pl.planEndDate)>="
				+ planMonth
				+" or year(pl.planEndDate)>"
				+ planYear
				+")"
				+ " and pl.parent.status = 3 and pl.operationStatus <> 3  "
				+ " and (select count(mpl) as total from MonthPlanEditLineVO as mpl "
				+ "where pl.oid=mpl.oid "
				+ " and mpl.progress < 100.00"
				+ " and mpl.parent.responseDepart.oid=?"
				+ " and mpl.operationStatus <> 3 )=0"
				+ " and pl.planQuarter="+planQuarter+")";
			/**
			 * 选择安排：计划开工日期晚于该月，且有实际日期早于该月、完工情况<100%的下级计划
			 */
			String hql3 = "from QuarterPlanEditLineVO QuarterPlanEditLineVO where "
				+ "QuarterPlanEditLineVO.oid in (select DISTINCT pl.oid from QuarterPlanEditLineVO as pl"
				+ " left join pl.coorDepart as cd where (pl.responseDepart.struId like ?"
				+ " or cd.struId like ?"
				+ ")"
				+ " and (year(pl.planBeginDate)="
				+ planYear
				+" and month(pl.planBeginDate)>"
				+ planMonth
				+" or year(pl.planBeginDate)>"
				+ planYear
				+") "
				+ " and (year(pl.planEndDate)="
				+ planYear
				+" and month(pl.planEndDate)>"
				+ planMonth
				+" or year(pl.planEndDate)>"
				+ planYear
				+")"
				+ " and pl.parent.status = 3  and pl.operationStatus <> 3 "
				+ " and pl.oid in(select mpl.oid from MonthPlanEditLineVO as mpl where "
				+ " mpl.progress < 100.00"
				+ " and mpl.parent.responseDepart.oid=?"
				+ " and (year(mpl.realBeginDate)="
				+ planYear
				+" and month(mpl.realBeginDate)<"
				+ planMonth
				+" or year(mpl.realBeginDate)<"
				+ planYear
				+") "
				+ " and (year(mpl.realEndDate)="
				+ planYear
				+" and month(mpl.realEndDate)<"
				+ planMonth
				+" or year(mpl.realEndDate)<"
				+ planYear
				+")"
				+ " and mpl.operationStatus <> 3 )"
				+ " and pl.planQuarter="+planQuarter+")";
			List result = new ArrayList();
			List list1 = this.getBfpDao().findByHQL(hql1, params);
			// The second query uses the same window and filters but requires zero such unfinished
			// month lines with the same oid. It is the complement of the first query's subquery
			// condition, so no line appears in both.
			List list2 = this.getBfpDao().findByHQL(hql2, params);
			// The third query covers lines that start and end after the month and have an
			// unfinished month line whose real begin and end both fall before the month. Because
			// its start condition excludes the first two queries' start condition, the three
			// result lists do not overlap.
			List list3 = this.getBfpDao().findByHQL(hql3, params);
			if(list1 != null && list1.size() > 0)
				result.addAll(list1);
			if(list2 != null && list2.size() > 0)
				result.addAll(list2);
			if(list3 != null && list3.size() > 0)
				result.addAll(list3);
			// Sorts by code with String.compareTo, so codes compare as text: 10 sorts before 9.
			// Collections.sort is stable, so equal codes keep their query order.
			Collections.sort(result, new Comparator() {
				public int compare(Object o1, Object o2) {
					QuarterPlanEditLineVO line1 = (QuarterPlanEditLineVO) o1;
					QuarterPlanEditLineVO line2 = (QuarterPlanEditLineVO) o2;
					// A null code is compared as an empty string.
					if (line1 != null && line2!=null ) {
						String code1 = ((line1.getCode() == null) ? "" : line1.getCode());
						String code2 = ((line2.getCode() == null) ? "" : line2.getCode());
						return code1.compareTo(code2);
					}
					return 0;
				}
			});
			return result;
		}catch(Exception e){
			e.printStackTrace();
			// Every failure, checked or not, reaches the caller wrapped in a RuntimeException,
			// after its stack trace is printed.
			throw new RuntimeException(e);
		}
		

	}
}
