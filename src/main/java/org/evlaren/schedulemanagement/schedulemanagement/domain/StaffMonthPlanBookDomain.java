/*
 * Keeps the plan-book table in step with a staff member's monthly plan lines, scoped by year,
 * month, responsible department and responsible person. saveStaffMonthPlanBook drives the work.
 * With validation on, it first drops books whose line has vanished, then deletes the book of each
 * status-3 line and updates or inserts a book for every other line. With validation off, it only
 * checks that status-1 lines are not referenced and deletes their books. It then hands the
 * previous version to updateOldStaffMonthPlan. deleteRelPlanInfo does the cascading deletes, and
 * updateExecuteState writes only the operation status onto existing books.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanBookVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanVO;
import org.evlaren.system.organization.vo.StaffVO;

public class StaffMonthPlanBookDomain extends GeneralDataDomain
		implements IStaffMonthPlanBookDomain {

	/**
	 * Works by direct SQL, one update per qualifying line, so neither the line objects nor any
	 * loaded book objects see the new status.
	 */
	public void updateExecuteState(StaffMonthPlanVO planVo, boolean isSubmit)
			throws SysException {
		Collection<StaffMonthPlanLineVO> lines = planVo.getStaffMonthPlanLine();

		if (lines == null || lines.size() <= 0)
			return;
		int operationStatus; // 操作状态
		for (StaffMonthPlanLineVO line : lines) {
			short executeStatus = line.getExecuteStatus();
			String bookOid = line.getPlanBookRel(); // 计划书OID
			// 只有入了计划书的才处理
			if (bookOid != null && executeStatus != 1) {
				// 更新计划书中的执行状态
				String updateSql = "update tStaffMonthPlanBook set foperationStatus=? where foid=?";
				// 提交时，执行状态为0的置为2，其余置为3；保存时置为0
				operationStatus = 0;
				// Example: on submit a line with executeStatus 0 gets 2, while a line with 2 or 3
				// gets 3; on a plain save every qualifying line gets 0.
				if (isSubmit) {
					operationStatus = executeStatus == 0 ? 2 : 3;
				}
				getBfpDao().executeBySQL(updateSql,
						new Object[] { operationStatus, bookOid });
			}
		}
	}

	// 保存计划书
	public StaffMonthPlanVO saveStaffMonthPlanBook(StaffMonthPlanVO planVo,
			boolean isValidate) throws BfpException {
		Collection<StaffMonthPlanLineVO> lines = planVo.getStaffMonthPlanLine();
		int planYear = planVo.getPlanYear(); // 年份
		int planMonth = planVo.getPlanMonth(); // 月份
		// Responsible person and department must be non-null, since they are dereferenced before
		// the empty-lines check; an empty line list still reaches the previous-version handling at
		// the end.
		String staff = planVo.getResponsePeople().getOid(); // 责任人
		String department = planVo.getResponseDepart().getOid(); // 责任部门

		if (lines != null && lines.size() > 0) {

			List<StaffMonthPlanBookVO> list_hql_staffPlanBook = null;
			// Books are matched to lines by name or by class code and task id, so two lines with
			// the same name share one book.
			// A book with a null name throws here.
			if (isValidate) {
				// 删除 该计划 已入到 计划书的且计划不存在的。
				String hql_staffPlanBook = "from StaffMonthPlanBookVO where planYear=? and planMonth=? and responseDepart.oid = ? and responsePeople.oid = ?";
				// Month is passed as a short, the same type given to setPlanMonth further down,
				// while the year goes in as an int.
				list_hql_staffPlanBook = getBfpDao().findByHQL(hql_staffPlanBook,
						new Object[] { planYear, (short) planMonth, department,
								staff });

				if (list_hql_staffPlanBook != null
						&& list_hql_staffPlanBook.size() > 0) {
					// An explicit iterator is used so it.remove can drop deleted books; the
					// matching loop further down then cannot reuse a book that was just deleted
					// here.
					Iterator it = list_hql_staffPlanBook.iterator();
					while (it.hasNext()) {
						StaffMonthPlanBookVO staffmonthplanbook = (StaffMonthPlanBookVO) it
								.next();
						boolean islineDelete = false;
						for (StaffMonthPlanLineVO line : lines) {
							if (staffmonthplanbook.getName().equals(line.getName())
									|| isSameTask(staffmonthplanbook, line)) {
								islineDelete = true;
								break;
							}
						}

						// 计划书中的行在本次计划中已不存在时，删除相关计划信息
						if (!islineDelete) {
							// Deletes with the book's own class code and task id, not the line's,
							// because no line matched this book.
							deleteRelPlanInfo(
									staffmonthplanbook.getClassCode(),
									staffmonthplanbook.getTaskSingleOid(),
									planYear, planMonth,
									staffmonthplanbook.getOid());

							it.remove();
						}
					}

				}

			}
			StaffMonthPlanLineVO line;
			short executeStatus; // 执行状态
			String bookOid; // 计划书OID

			// 保存计划书
			for (Iterator<StaffMonthPlanLineVO> it_veruson = lines.iterator(); it_veruson
					.hasNext();) {
				line = it_veruson.next();

				// 取出计划行的执行状态
				executeStatus = line.getExecuteStatus();
				bookOid = line.getPlanBookRel() == null ? "" : line
						.getPlanBookRel().trim();

				// Defaults are written back onto the line, so the caller's plan carries them too;
				// from here on every line has a non-blank classCode and taskSingleOid.
				if (line.getClassCode() == null
						|| "".equals(line.getClassCode())
						|| "".equals(line.getClassCode().trim()))
					line.setClassCode("StaffMonthPlanBook");
				if (line.getTaskSingleOid() == null
						|| "".equals(line.getTaskSingleOid())
						|| "".equals(line.getTaskSingleOid().trim()))
					line.setTaskSingleOid(ObjectIdGenerator
							.generateId(getConnection()));

				String classCode = line.getClassCode();
				String taskSingleOid = line.getTaskSingleOid();

				if (isValidate) {

					// Status 3 marks a line for removal: its book and related rows are deleted and
					// no book is built for it.
					if (executeStatus == 3) {
						// 删除计划书及相关评分人记录
						deleteRelPlanInfo(classCode, taskSingleOid, planYear,
								planMonth, bookOid);
						continue;
					}

					StaffMonthPlanBookVO bookvo;
					boolean isExist = false; // 是否存在
					bookvo = null;
					String foid = "";
					if (classCode == null || "".equals(classCode.trim())
							|| taskSingleOid == null
							|| "".equals(taskSingleOid.trim())) {
						// 新的计划 总是增行
						bookvo = new StaffMonthPlanBookVO();
						foid = ObjectIdGenerator.generateId(getConnection());
						bookvo.setOid(foid);
						bookvo.setCreator(getUser());
						bookvo.setCreateTime(new Timestamp(System
								.currentTimeMillis())); // 创建时间
						bookvo.setFeedbackStatus((short) 1);
						// 直接入计划书，更新行的计划书外键。
						line.setPlanBookRel(foid);
					} else {
						// 先从已查出的计划书中按名称查找，找不到再按classCode和taskSingleOid查询
						if (list_hql_staffPlanBook != null
								&& list_hql_staffPlanBook.size() > 0) {
							boolean islineDelete = false;
							for (StaffMonthPlanBookVO staffmonthplanbook : list_hql_staffPlanBook) {
								if (staffmonthplanbook.getName().equals(
										line.getName())
										|| isSameTask(staffmonthplanbook, line)) {
									islineDelete = true;
									isExist = true;
									bookvo = staffmonthplanbook;// 已存在的计划书，下面用新值覆盖
									break;
								}
							}

							// When books were loaded but none matches, a fresh book is created
							// here, and the classCode/taskSingleOid query below is skipped because
							// bookvo is no longer null.
							if (!islineDelete) {
								bookvo = new StaffMonthPlanBookVO();
								foid = ObjectIdGenerator.generateId(getConnection());
								bookvo.setOid(foid);
								bookvo.setCreator(getUser());
								bookvo.setCreateTime(new Timestamp(System
										.currentTimeMillis())); // 创建时间
								bookvo.setFeedbackStatus((short) 1);
								// 直接入计划书，更新行的计划书外键。
								line.setPlanBookRel(foid);
							}
						}
						// This runs only when the year/month query returned nothing. It looks up
						// one book by class code, task id, year, month, department and person. The
						// first hit is updated; otherwise a new book with a generated oid is
						// inserted and linked from the line.
						if (bookvo == null) {
							StringBuilder hql = new StringBuilder(
									" from StaffMonthPlanBookVO StaffMonthPlanBookVO where ")
									.append(" StaffMonthPlanBookVO.classCode='")
									.append(escapeSql(classCode))
									.append("' and StaffMonthPlanBookVO.taskSingleOid='")
									.append(escapeSql(taskSingleOid))
									.append("' ")
									.append(" and StaffMonthPlanBookVO.planYear='")
									.append(planYear)
									.append("' and StaffMonthPlanBookVO.planMonth='")
									.append(planMonth).append("' ")
									.append(" and StaffMonthPlanBookVO.responseDepart.oid = '")
									.append(escapeSql(department))
									.append("' and StaffMonthPlanBookVO.responsePeople.oid = '")
									.append(escapeSql(staff)).append("' ");

							List<StaffMonthPlanBookVO> list = getBfpDao()
									.findByHQL(hql.toString(), null);
							if (list != null && list.size() > 0) {
								isExist = true;
								bookvo = list.get(0);
							} else {
								bookvo = new StaffMonthPlanBookVO();
								foid = ObjectIdGenerator
										.generateId(getConnection());
								bookvo.setOid(foid);
								bookvo.setCreator(getUser());
								bookvo.setCreateTime(new Timestamp(System
										.currentTimeMillis())); // 创建时间
								bookvo.setFeedbackStatus((short) 1);
								// 直接入计划书，更新行的计划书外键。
								line.setPlanBookRel(foid);
							}
						}
					}

					// 负责人id
					String assignedPerson = line.getAssignedPerson() == null ? ""
							: line.getAssignedPerson().getOid();
					// Creator and create time are overwritten on every save, existing books
					// included.
					bookvo.setCreator(getUser());
					bookvo.setCreateTime(new Timestamp(System.currentTimeMillis()));
					bookvo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
					bookvo.setStatus((short) 0);
					bookvo.setCompany(planVo.getCompany()); // 公司
					bookvo.setResponsePeople(planVo.getResponsePeople()); // 责任人
					bookvo.setPlanYear(planYear); // 年
					bookvo.setPlanMonth((short) planMonth); // 月
					bookvo.setResponseDepart(planVo.getResponseDepart());
					bookvo.setAssess(line.isAssess());
					bookvo.setProject(line.getProject()); // 项目名称
					bookvo.setCode(line.getCode()); // 工作编码
					bookvo.setControlLevel(line.getControlLevel()); // 控制级次
					bookvo.setName(line.getName()); // 工作名称
					bookvo.setStandard(line.getStandard()); // 工作标准
					bookvo.setWeight(line.getWeight()); // 权重分配
					bookvo.setPlanBeginDate(line.getPlanBeginDate()); // 计划开始时间
					bookvo.setPlanEndDate(line.getPlanEndDate()); // 计划完成时间
					bookvo.setClassCode(classCode);
					bookvo.setTaskSingleOid(taskSingleOid);
					// The book's operation status copies the line's execute status;
					// updateExecuteState later overwrites it with 0, 2 or 3.
					bookvo.setOperationStatus(executeStatus);
					bookvo.setTaskType(line.getTaskType());
					bookvo.setPlanType(line.getPlanType());
					bookvo.setAssignedPerson(line.getAssignedPerson());
					bookvo.setExpecteEndDate(line.getExpecteEndDate());
					bookvo.setAttentionType(line.getAttentionType());
					Set<StaffVO> staffvs = line.getCheckPerson();

					// 多评人关联表
					Set bookcheckStaffs = bookvo.getCheckPerson();
					// 涉及到更新时。一开始不能是空值
					if (bookcheckStaffs == null) {
						// A fresh set is attached before it is filled, so the book always owns a
						// non-null checker set.
						bookcheckStaffs = new HashSet<StaffVO>();
						bookvo.setCheckPerson(bookcheckStaffs);
					}
					// Clearing before re-adding makes the book's checkers exactly equal to the
					// line's, so checkers removed from the line disappear from the book.
					bookcheckStaffs.clear();
					if (staffvs != null && staffvs.size() > 0) {
						for (StaffVO staffv : staffvs) {
							bookcheckStaffs.add(staffv);
						}
					}

					// isExist is true only when the book came from the preloaded list or the
					// fallback query; new books are inserted.
					if (isExist)
						getBfpDao().update(bookvo);
					else
						getBfpDao().insert(bookvo);
				} else {

					// 新增的行，已被引用，不可编辑或删除
					if (executeStatus == 1) {
						// Without validation, only status-1 lines are examined. A line counts as
						// referenced if a plan line with the same class code and task id sits in a
						// later month of a plan with status 1, 2 or 3, or if a feedback record
						// exists for this year and month. For month 3, a line in month 4 of the
						// same year or in any month of a later year counts.
						StringBuilder sql_isQuote = new StringBuilder()
								.append("select line.foid from tStaffMonthPlanLine line ")
								.append(" left join tStaffMonthPlan parent on parent.foid=line.fparent ")
								// 条件
								.append(" where line.fclassCode='")
								.append(escapeSql(classCode))
								.append("' and line.ftaskSingleOid='")
								.append(escapeSql(taskSingleOid))
								// 只有年月大于本次计划，才判断是否被引用
								.append("' and (parent.fplanYear>")
								.append(planYear)
								.append(" or (parent.fplanYear=")
								.append(planYear)
								.append(" and parent.fplanMonth>")
								.append(planMonth)
								// 只判断状态为1、2、3的计划
								.append(")) and  parent.fstatus in(1,2,3) ")
								// 是否存在执行记录单
								.append(" union all ")
								.append(" select foid from tProjectPlanExecuteFeedBack ")
								.append(" where fclassCode='").append(escapeSql(classCode))
								.append("' and ftaskSingleOid='")
								.append(escapeSql(taskSingleOid)).append("' and fyear=")
								.append(planYear).append(" and fmonth=")
								.append(planMonth);

						List list = getBfpDao().findBySQL(sql_isQuote.toString());
						// Any row aborts the whole save with an exception, but deletes already run
						// for earlier lines in this loop are not undone here.
						if (list != null && list.size() > 0) {
							throw new BfpException(
									"操作状态为新增行的计划已被引用，不可修改或删除！");
						}
						// 引用校验通过后，删除行对应的计划书记录
						deleteRelPlanInfo(classCode, taskSingleOid, planYear,
								planMonth, bookOid);

					}
				}
			}
		}

		// 非首个版本时，更新上一版本计划的状态
		if (planVo.getVersionNum() != 10) {
			// Version numbers step by 10, and 10 is the first version, so saving version 30 looks
			// for an approved version 20.
			updateOldStaffMonthPlan(planVo, isValidate);
		}

		return planVo;
	}

	private void updateOldStaffMonthPlan(StaffMonthPlanVO planVo,
			boolean isValidate) throws BfpException { // 以前被审核过的保存

		StaffMonthPlanVO oldVo = null;
		String hql = "from StaffMonthPlanVO where company=? and responsePeople=? and planYear=? and planMonth=? and versionNum=? and status = 3";

		int newVersionNum = planVo.getVersionNum() - 10;

		// Company and responsible person are matched as objects; department is not part of this
		// filter, and only a previous version with status 3 is found.
		List<StaffMonthPlanVO> list = getBfpDao().findByHQL(hql,
				new Object[] { planVo.getCompany(), planVo.getResponsePeople(),
						planVo.getPlanYear(), planVo.getPlanMonth(),
						newVersionNum });
		if (list != null && list.size() > 0) {
			// 已存在的上一版本计划
			oldVo = list.get(0);

			// On validation, the previous version is marked 7 both in the database and on the
			// loaded object.
			if (isValidate) { // 校验 提交

				// 上一版本状态直接在数据库中改为7
				String sql = "update tStaffMonthPlan set fstatus=? where foid=? ";
				getBfpDao().executeBySQL(sql,
						new Object[] { (short) 7, oldVo.getOid() });
				oldVo.setStatus((short) 7);
			} else {
				// The recursive call rebuilds the books from the old version's lines with
				// validation on. If that version is not 10, it in turn marks its own predecessor.
				// Example: saving version 30 unvalidated re-saves version 20, which sets an
				// approved version 10 to 7.
				saveStaffMonthPlanBook(oldVo, true);
				// 按上一版本重新保存计划书后，状态置回3
				String sql = "update tStaffMonthPlan set fstatus=? where foid=? ";
				getBfpDao().executeBySQL(sql,
						new Object[] { (short) 3, oldVo.getOid() });
				oldVo.setStatus((short) 3);
			}
		}
	}

	// 更新计划书及以后月份计划行的项目、工作编码、控制级次、工作名称、工作标准、计划开始结束时间
	private void updateRelPlanInfo(String project, String taskCode,
			String taskName, int controlLevel, String standard,
			Date planBeginDate, Date planEndDate, String classCode,
			String taskSingleOid, int planYear, int planMonth)
			throws SysException {

		// 修改计划书
		String staffPlanSql = "update tStaffMonthPlanBook set fproject=?,fcode=?,fcontrolLevel=?,fname=?, "
				+ " fstandard=?,fplanBeginDate=?,fplanEndDate=? where fclassCode=? and ftaskSingleOid=? ";

		// The first update touches every book with this class code and task id in any month; only
		// the second statement is limited to later months.
		Object param[] = new Object[] { project, taskCode, controlLevel,
				taskName, standard, planBeginDate, planEndDate, classCode,
				taskSingleOid };
		getBfpDao().executeBySQL(staffPlanSql, param);
		// 修改计划
		staffPlanSql = "update tStaffMonthPlanLine set fproject=?,fcode=?,fcontrolLevel=?,fname=?, "
				+ " fstandard=?,fplanBeginDate=?,fplanEndDate=?  from tStaffMonthPlanline line "
				+ " left join tStaffMonthPlan parent on line.fparent=parent.foid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=?  and (parent.fplanyear>? or (parent.fplanyear=? and parent.fplanmonth>?))";
		// The year appears twice and the month once to fill the later-month condition, in the form
		// year > Y or (year = Y and month > M).
		param = new Object[] { project, taskCode, controlLevel, taskName,
				standard, planBeginDate, planEndDate, classCode, taskSingleOid,
				planYear, planYear, planMonth };
		getBfpDao().executeBySQL(staffPlanSql, param);

	}

	/**
	 * Child rows are deleted before their parents because each child delete finds its rows by
	 * joining to the parent table; reversing the order would leave those rows behind. The
	 * statements use SQL Server's DELETE ... FROM join form.
	 */
	private void deleteRelPlanInfo(String classCode, String taskSingleOid,
			int planYear, int planMonth, String bookOid) throws SysException {
		// 删除以后月份的计划行及其评分人，以及本月的计划书、计划书评分人和执行记录明细
		Object param[] = new Object[] { classCode, taskSingleOid, planYear,
				planYear, planMonth };

		String sql = "";

		// 删除以后月份计划行的评分人
		sql = "delete from TStaffMonthPlanLineCheckPersonRel from TStaffMonthPlanLineCheckPersonRel rel "
				+ " left join tStaffMonthPlanLine line1"
				+ " on line1.foid=rel.fStaffMonthPlanLineOid "
				+ " where line1.foid in (select line.foid from tStaffMonthPlanline line "
				+ " left join tStaffMonthPlan parent on line.fparent=parent.foid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=?  and (parent.fplanyear>? or (parent.fplanyear=? and parent.fplanmonth>?)))";
		// Removes the checker links of matching plan lines in months after planYear/planMonth,
		// before those lines are deleted.
		getBfpDao().executeBySQL(sql, param);

		// 删除以后月份的计划行
		sql = "delete from tStaffMonthPlanline from tStaffMonthPlanline line "
				+ " left join tStaffMonthPlan parent on line.fparent=parent.foid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=?  and (parent.fplanyear>? or (parent.fplanyear=? and parent.fplanmonth>?))";
		getBfpDao().executeBySQL(sql, param);

		// 删除本月计划书的评分人
		sql = "delete from TStaffMonthPlanBookcheckPersonRel from TStaffMonthPlanBookcheckPersonRel rel "
				+ " left join TStaffMonthPlanBook line on line.foid=rel.fStaffMonthPlanBookOid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? and FplanYear=? and fplanMonth=?";
		// Only this month's books are targeted here, so the parameters switch to exact year and
		// month matches.
		getBfpDao().executeBySQL(sql,
				new Object[] { classCode, taskSingleOid, planYear, planMonth });

		// 删除本月计划书
		sql = "delete from tStaffMonthPlanBook where fclassCode=? and ftaskSingleOid=? and FplanYear=? and fplanMonth=?";
		getBfpDao().executeBySQL(sql,
				new Object[] { classCode, taskSingleOid, planYear, planMonth });

		// 清理执行记录明细
		sql = "delete from TStaffMonthSummaryLine from TStaffMonthSummaryLine line "
				+ "LEFT JOIN dbo.TStaffMonthSummary summary ON line.fParent = summary.fOid "
				+ "LEFT JOIN dbo.TStaffMonthPlan tplan ON summary.fstaffMonthPlan = tplan.fOid "
				+ "WHERE  line.fclassCode=? and line.ftaskSingleOid=? and tplan.fplanYear=? and tplan.fplanMonth=? ";
		// Summary lines are tied to a month through their summary's plan, so a line is deleted
		// only when that plan's year and month equal the given ones.
		param = new Object[] { classCode, taskSingleOid, planYear, planMonth };
		getBfpDao().executeBySQL(sql, param);

	}

	// 计划书与计划行的classCode和taskSingleOid是否一致
	private static boolean isSameTask(StaffMonthPlanBookVO book,
			StaffMonthPlanLineVO line) {
		// Both book fields must be non-null; a null class code or task id on the line simply fails
		// equals and gives false.
		return book.getClassCode() != null
				&& book.getClassCode().equals(line.getClassCode())
				&& book.getTaskSingleOid() != null
				&& book.getTaskSingleOid().equals(line.getTaskSingleOid());
	}

	// 转义拼接到查询语句中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote. A null value stays null, which StringBuilder appends as the
		// text "null".
		return value == null ? null : value.replace("'", "''");
	}

}
