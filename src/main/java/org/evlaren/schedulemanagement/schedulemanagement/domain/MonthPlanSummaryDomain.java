/*
 * Handles the monthly plan summary voucher. Before a save it blocks duplicates and pending
 * adjustments. On submit, validate and their reversals it finds the department's monthly plan edit
 * record by the company, year, month and responsible department of the linked adjustment. It then
 * writes feedback status, progress, dates and delay from the summary lines onto the matching edit
 * lines and onto the task tables named by each edit line's class code. A summary line matches an
 * edit line when its edit-line OID field equals the edit line's task single OID, not the edit
 * line's own oid. Validation also inserts execution feedback records, which the submit reversal
 * later reads back to restore statuses. The remaining public methods are read-only lookups.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanSummaryLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanSummaryVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanExecuteFeedBackVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthSummaryLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * Each lifecycle override calls the matching HdVoucherDomain hook first, except beforeSave, which
 * runs its checks before delegating, so a failed check stops the base save.
 */
public class MonthPlanSummaryDomain extends HdVoucherDomain implements
		IMonthPlanSummaryDomain {

	/**
	 * Rejects the save with a BfpException when another summary with status 2 or 3 already exists
	 * for the same linked plan, or when a status 2 adjustment exists for the plan's voucher id and
	 * company.
	 */
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		MonthPlanSummaryVO vo = (MonthPlanSummaryVO) voucherVO;
		String oid = vo.getOid();
		String eopid = vo.getMonthPlanEdit().getOid();
		int year = vo.getPlanYear();
		int month = vo.getPlanMonth();
		// The duplicate check is keyed on the linked plan's oid, so a second summary of the same
		// plan collides even if it is for a different department.
		String sql = "select foid from TMONTHPLANSUMMARY where fstatus in(2,3) and FMONTHPLANEDIT='"
				+ eopid + "' ";
		// A new voucher has no oid yet, so every summary with status 2 or 3 counts; an existing
		// voucher excludes itself so it can be saved again.
		if (oid != null && !"".equals(oid)) {
			sql += " and foid<>'" + oid + "' ";
		}
		List list = getBfpDao().findBySQL(sql);
		if (list != null && list.size() > 0) {
			// Message: a monthly summary for this department for the given year and month already
			// exists, please verify.
			throw new BfpException("该部门的" + year + "年" + month
					+ "月的月度总结已存在，请核实。");
		}
		// The adjustment check matches the linked plan's voucher id and company oid rather than
		// its oid; the message treats status 2 as the submitted state.
		String sql1 = "select foid from TMONTHPLANADJUST where fstatus=2 and fvoucherid='"
				+ vo.getMonthPlanEdit().getVoucherID() + "' "
				+ " and fCompanyOid ='" + vo.getMonthPlanEdit().getCompany().getOid() + "'";
		list = getBfpDao().findBySQL(sql1);
		if (list != null && list.size() > 0) {
			// Message: a submitted department monthly plan revision exists for this plan, so it
			// cannot be summarised, please verify.
			throw new BfpException("该计划存在提交状态的部门月度计划修订单，不可总结，请核实。");
		}
		// Reached only when both queries return no rows.
		super.beforeSave(voucherVO);
	}

	/**
	 * After the base submit, sets feedbackStatus to 2 on every task row that a summary line
	 * covers, and for two class codes also on the monthly edit line copy.
	 */
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
		
		MonthPlanSummaryVO vo = (MonthPlanSummaryVO) valueObject;
		// With no summary lines nothing beyond the base submit happens, including no edit-record
		// lookup.
		if(vo == null || vo.getMonthPlanSummaryLine() == null || vo.getMonthPlanSummaryLine().isEmpty()){
			return;
		}
		
//		更新部门月度计划修改单反馈状态
		MonthPlanEditVO editVO = null;
		// The period and scope come from the linked MonthPlanAdjustVO; when it is null, editVO
		// stays null and the method ends without updates.
		MonthPlanAdjustVO planVO = vo.getMonthPlanEdit();
		CompanyVO cpnVO = null;
		int planyear=0;
		int planmonth=0;
		DepartmentVO deptVO = null;
		if(planVO != null){
			cpnVO = planVO.getCompany();
			planyear = planVO.getPlanYear();
			planmonth = planVO.getPlanMonth();
			deptVO = planVO.getResponseDepart();
			String companyoid = "";
			// A missing company or department leaves an empty string in the query, so those
			// conditions compare against an empty oid.
			if(cpnVO != null){
				companyoid = cpnVO.getOid();
			}
			String deptoid = "";
			if(deptVO != null){
				deptoid = deptVO.getOid();
			}
				String hql = " from MonthPlanEditVO MonthPlanEditVO where MonthPlanEditVO.company.oid = '" + companyoid +"'"
							+ " and MonthPlanEditVO.planYear = " + planyear + " and MonthPlanEditVO.planMonth = " + planmonth
							+ " and MonthPlanEditVO.responseDepart.oid = '" + deptoid +"' ";
				// Only the first row returned is used; the query has no ordering, so which record
				// is picked among several matches depends on the database.
				List list = getBfpDao().findByHQL(hql, new Object[0]);
				if(list != null && !list.isEmpty()){
					editVO = (MonthPlanEditVO) list.get(0);
				}
		}
		if(editVO != null){
			Collection col_editlines = editVO.getMonthPlanEditLine();
			if(col_editlines == null || col_editlines.isEmpty()){
				return;
			}
			// Every edit line is compared with every summary line, so two summary lines pointing
			// at the same task run the same updates twice.
			Iterator iterator = col_editlines.iterator();
			while(iterator.hasNext()){
				MonthPlanEditLineVO editLine = (MonthPlanEditLineVO)iterator.next();
				Iterator iter = vo.getMonthPlanSummaryLine().iterator();
				while(iter.hasNext()){
					MonthPlanSummaryLineVO line = (MonthPlanSummaryLineVO)iter.next();
					if(line.getMonthPlanEditLineOID().equals(editLine.getTaskSingleOid())){
						String taskSingleOid = editLine.getTaskSingleOid();
						String classCode = editLine.getClassCode();
						// Lines with no class code or task single OID are skipped, because the
						// entity name and the where clause are built from them.
						if(classCode == null || "".equals(classCode)
								|| taskSingleOid == null || "".equals(taskSingleOid)){
							continue;
						}
						String hql = "";
						String hql_set = "";
						// The entity is the class code plus "VO"; for example class code
						// "MeetingSchedule" updates MeetingScheduleVO.
						hql += " update " + classCode + "VO ";
						
						hql_set += " set feedbackStatus = 2 ";
						
						hql_set += " where taskSingleOid = '" + taskSingleOid + "' ";
						
						// Only these two class codes add the plan month and year to the filter;
						// for the others every row with that task single OID is updated.
						if("MonthPlanEditLine".equals(classCode)
								|| "StaffMonthPlanBook".equals(classCode)){
							hql_set += " and planMonth=" + planmonth + " and planYear=" + planyear + " ";
						}
						
						
						getBfpDao().executeByHQL(hql + hql_set, null);
						
						// The same set and where text is reused against MonthPlanEditLineVO with
						// the period appended. For example, class code ProjectPlanTaskBook with
						// plan month 5 also sets feedbackStatus 2 on the month 5 edit lines for
						// that task.
						if("ProjectPlanTaskBook".equals(classCode)
							|| "ComYearPlanEditBook".equals(classCode)){
							String hql_m = " update MonthPlanEditLineVO ";
							hql_set += " and planMonth=" + planmonth + " and planYear=" + planyear + " ";
							getBfpDao().executeByHQL(hql_m + hql_set, null);
						}
						
					}
				}
			}
		}
	}
	/**
	 * Undoes writeSubmit. Instead of writing a fixed value, it restores each covered task's
	 * feedbackStatus from the newest execution feedback record with status 2 or 3 for that class
	 * code, task and period.
	 */
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
		MonthPlanSummaryVO vo = (MonthPlanSummaryVO) valueObject;
		// Same early exit as writeSubmit, after the base reversal has already run.
		if(vo == null || vo.getMonthPlanSummaryLine() == null || vo.getMonthPlanSummaryLine().isEmpty()){
			return;
		}
		
//		部门月度计划修改单反馈状态
		MonthPlanEditVO editVO = null;
		MonthPlanAdjustVO planVO = vo.getMonthPlanEdit();
		CompanyVO cpnVO = null;
		int planyear=0;
		int planmonth=0;
		DepartmentVO deptVO = null;
		if(planVO != null){
			cpnVO = planVO.getCompany();
			planyear = planVO.getPlanYear();
			planmonth = planVO.getPlanMonth();
			deptVO = planVO.getResponseDepart();
			String companyoid = "";
			if(cpnVO != null){
				companyoid = cpnVO.getOid();
			}
			String deptoid = "";
			if(deptVO != null){
				deptoid = deptVO.getOid();
			}
				String hql = " from MonthPlanEditVO MonthPlanEditVO where MonthPlanEditVO.company.oid = '" + companyoid +"'"
							+ " and MonthPlanEditVO.planYear = " + planyear + " and MonthPlanEditVO.planMonth = " + planmonth
							+ " and MonthPlanEditVO.responseDepart.oid = '" + deptoid +"' ";
				List list = getBfpDao().findByHQL(hql, new Object[0]);
				if(list != null && !list.isEmpty()){
					editVO = (MonthPlanEditVO) list.get(0);
				}
		}
		if(editVO != null){
			Collection col_editlines = editVO.getMonthPlanEditLine();
			if(col_editlines == null || col_editlines.isEmpty()){
				return;
			}
			Iterator iterator = col_editlines.iterator();
			while(iterator.hasNext()){
				MonthPlanEditLineVO editLine = (MonthPlanEditLineVO)iterator.next();
				Iterator iter = vo.getMonthPlanSummaryLine().iterator();
				while(iter.hasNext()){
					MonthPlanSummaryLineVO line = (MonthPlanSummaryLineVO)iter.next();
					if(line.getMonthPlanEditLineOID().equals(editLine.getTaskSingleOid())){
						String taskSingleOid = editLine.getTaskSingleOid();
						String classCode = editLine.getClassCode();
						// Ordered newest first by createTime so that the loop below applies the
						// latest record.
						String hql_back = " from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO "
							+ " where ProjectPlanExecuteFeedBackVO.classCode = '" + classCode + "'"
							+ " and ProjectPlanExecuteFeedBackVO.month = " + planmonth + " "
							+ " and ProjectPlanExecuteFeedBackVO.year = " + planyear  
							+ " and ProjectPlanExecuteFeedBackVO.taskSingleOid = '" + taskSingleOid + "'"
							+ " and ProjectPlanExecuteFeedBackVO.status in (2,3) "
							+ " order by ProjectPlanExecuteFeedBackVO.createTime desc ";
						
						List<ProjectPlanExecuteFeedBackVO> list_back = getBfpDao().findByHQL(hql_back, null);
						
						// With no feedback record, the task keeps whatever feedbackStatus it has,
						// typically the 2 written on submit.
						if(list_back == null || list_back.isEmpty() || list_back.size() <= 0){
							continue;
						}
						
						for(ProjectPlanExecuteFeedBackVO feedBackVO: list_back){
							if(feedBackVO == null){
								continue;
							}
							
							// Checked per feedback record; an empty class code or task OID skips
							// the record, and the entity name cannot be built without them.
							if(classCode == null || "".equals(classCode)
									|| taskSingleOid == null || "".equals(taskSingleOid)){
								continue;
							}
							String hql = "";
							String hql_set = "";
							hql += " update " + classCode + "VO ";
							
							// The record's status is copied through: 2 gives 2, 3 gives 3, and any
							// other value gives 1.
							if(feedBackVO.getStatus() == 2){
								hql_set += " set feedbackStatus = 2 ";
							}else if(feedBackVO.getStatus() == 3){
								hql_set += " set feedbackStatus = 3 ";
							}else{
								hql_set += " set feedbackStatus = 1 ";
								
							}
							
							hql_set += " where taskSingleOid = '" + taskSingleOid + "' ";
							
							// Period filtering and the second MonthPlanEditLineVO update follow
							// the same class code rules as in writeSubmit.
							if("MonthPlanEditLine".equals(classCode)
									|| "StaffMonthPlanBook".equals(classCode)){
								hql_set += " and planMonth=" + planmonth + " and planYear=" + planyear + " ";
							}
							
							
							getBfpDao().executeByHQL(hql + hql_set, null);
							
							if("ProjectPlanTaskBook".equals(classCode)
								|| "ComYearPlanEditBook".equals(classCode)){
								String hql_m = " update MonthPlanEditLineVO ";
								hql_set += " and planMonth=" + planmonth + " and planYear=" + planyear + " ";
								getBfpDao().executeByHQL(hql_m + hql_set, null);
							}
							// Stops after the first non-null record, so only the newest feedback
							// is applied per task.
							break;
						}
						
						
					}
				}
			}
		}
	}

	/**
	 * Runs on validation. It copies summary man, date and score onto the edit record header. For
	 * each edit line with a matching summary line it computes the delay, updates the edit line,
	 * inserts a feedback record with status 3 and syncs the source task tables for certain class
	 * codes.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		MonthPlanSummaryVO vo = (MonthPlanSummaryVO) valueObject;
		
//		部门月度计划修改单反馈状态
		MonthPlanEditVO editVO = null;
		MonthPlanAdjustVO planVO = vo.getMonthPlanEdit();
		CompanyVO cpnVO = null;
		int planyear=0;
		int planmonth=0;
		DepartmentVO deptVO = null;
		if(planVO != null){
			cpnVO = planVO.getCompany();
			planyear = planVO.getPlanYear();
			planmonth = planVO.getPlanMonth();
			deptVO = planVO.getResponseDepart();
			String companyoid = "";
			if(cpnVO != null){
				companyoid = cpnVO.getOid();
			}
			String deptoid = "";
			if(deptVO != null){
				deptoid = deptVO.getOid();
			}
				String hql = " from MonthPlanEditVO MonthPlanEditVO where MonthPlanEditVO.company.oid = '" + companyoid +"'"
							+ " and MonthPlanEditVO.planYear = " + planyear + " and MonthPlanEditVO.planMonth = " + planmonth
							+ " and MonthPlanEditVO.responseDepart.oid = '" + deptoid +"' ";
				List list = getBfpDao().findByHQL(hql, new Object[0]);
				if(list != null && !list.isEmpty()){
					editVO = (MonthPlanEditVO) list.get(0);
				}
		}
		if(editVO != null){
			
			
			// These three header fields are the ones unWriteValidate clears again.
			getBfpDao().updatePropertiesByPrimaryKey(
					new MonthPlanEditVO().getMClassValueObjectCode(),
					new String[] { "summaryMan",
							"summaryDate", "score"},
					new Object[] {
							vo.getSummaryMan(),
							vo.getSummaryDate(),
							vo.getScore()}, editVO.getOid());
			
			Collection col_editlines = editVO.getMonthPlanEditLine();
			if(col_editlines == null || col_editlines.isEmpty()){
				return;
			}
			Iterator iterator = col_editlines.iterator();
			while(iterator.hasNext()){
				MonthPlanEditLineVO editLine = (MonthPlanEditLineVO)iterator.next();
				// Only the first matching summary line is used for each edit line, unlike the
				// submit methods, which act on every match.
				MonthPlanSummaryLineVO line = null;
				Iterator iter = vo.getMonthPlanSummaryLine().iterator();
				while(iter.hasNext()){
					MonthPlanSummaryLineVO line_ = (MonthPlanSummaryLineVO)iter.next();
					if(line_.getMonthPlanEditLineOID().equals(editLine.getTaskSingleOid())){
						line = line_;
						break;
					}
				}
				
				// Edit lines that no summary line covers keep their values and get no feedback
				// record.
				if(line == null){
					continue;
				}
				
//				=======计算延迟天数=========
				SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
				String beginStr = "";
				Date realBeginDate = line.getRealBeginDate();
				if(realBeginDate != null){
					beginStr = sf.format(realBeginDate);
				}
				String endStr = "";
				Date realEndDate = line.getRealEndDate();
				if(realEndDate != null){
					endStr = sf.format(realEndDate);
				}else{
					// A progress of 100 requires a real end date; the exception stops validation
					// at this edit line.
					if(line.getProgress() == 100)
						throw new BfpException("当前进度100时 实际结束时间不能为空！");
					endStr = sf.format(new Date(System.currentTimeMillis()));
				}
				Date planEndDate = line.getPlanEndDate();
				
				// With a real end date, the delay is real end minus plan end in whole days and may
				// be negative; for plan end on the 10th, finishing on the 13th gives 3 and
				// finishing on the 8th gives -2. Without one, it is today minus plan end, kept
				// only if positive. A missing plan end gives 0.
				long between_days = 0;

				if(realEndDate!=null){
					java.util.Date d1 = realEndDate;
					if(planEndDate!=null){
						java.util.Date d2 = planEndDate;
						try{
							SimpleDateFormat  sdf   =  new  SimpleDateFormat( "yyyy-MM-dd" ); 
							// Formatting and then parsing with the same pattern sets both dates to
							// midnight, so time of day does not affect the day count; if parsing
							// failed, the dates would stay as they were.
							d1 = sdf.parse(sdf.format(d1));
							d2 = sdf.parse(sdf.format(d2));
						}catch(ParseException e){
							e.printStackTrace();
						}
						Calendar cal  =   Calendar.getInstance();
						cal.setTime(d1);
						long time1  =  cal.getTimeInMillis();
			
						cal.setTime(d2);
						long time2  =   cal.getTimeInMillis();
						// Divides milliseconds by 86,400,000 in long arithmetic, truncating toward
						// zero.
						between_days=(time1-time2)/( 1000 * 3600 * 24);
					}
				}else{
					if(planEndDate!=null){
						java.util.Date d1 = new java.util.Date();
						java.util.Date d2 = planEndDate;
						try{
							SimpleDateFormat  sdf   =  new  SimpleDateFormat( "yyyy-MM-dd" ); 
							d1 = sdf.parse(sdf.format(d1));
							d2 = sdf.parse(sdf.format(d2));
						}catch(ParseException e){
							e.printStackTrace();
						}
						Calendar cal  =   Calendar.getInstance();
						cal.setTime(d1);
						long time1  =  cal.getTimeInMillis();
			
						cal.setTime(d2);
						long time2  =   cal.getTimeInMillis();
						long days=(time1-time2)/( 1000 * 3600 * 24);
						if(days>0){
							between_days = days;
						}
					}
				}
				
				// The long is turned into an int through its string form; a value outside int
				// range would throw NumberFormatException.
				int delay = Integer.valueOf(String.valueOf(between_days));

				// Copies the summary line's execution fields onto the edit line by its primary
				// key, and forces feedbackStatus to 3 along with the computed delay.
				getBfpDao().updatePropertiesByPrimaryKey(
						new MonthPlanEditLineVO().getMClassValueObjectCode(),
						new String[] { "realBeginDate", "realEndDate",
								"finallyPercent", "progress",
								"completeProgress", "progressStatus", "finallyRemark", "feedbackStatus", "delay"
								},
						new Object[] {
								line.getRealBeginDate(),
								line.getRealEndDate(),
								line.getFinallyPercent(),
								line.getProgress(),
								line.getCompleteProgress(),
								line.getProgressStatus(),
								line
										.getFinallyRemark(), (short) 3, delay}, editLine.getOid());
				
				
				
//				月度计划编辑行插入执行反馈
				String classCode = editLine.getClassCode();
				String taskSingleOid = editLine.getTaskSingleOid();
				// One feedback record per covered edit line. classOid points at the edit line,
				// status is 3 and oprStatus is 1, which the submit reversal later reads by class
				// code, task, year and month.
				ProjectPlanExecuteFeedBackVO feedBackVO = new ProjectPlanExecuteFeedBackVO();
				feedBackVO.setOid(ObjectIdGenerator.generateId(getConnection()));
				feedBackVO.setTaskSingleOid(taskSingleOid);
				feedBackVO.setClassCode(classCode);
				feedBackVO.setClassOid(editLine.getOid());
				feedBackVO.setProject(editLine.getProject());
				feedBackVO.setPlanType(editLine.getPlanType());
				feedBackVO.setRealStartDate(line.getRealBeginDate());
				
				feedBackVO.setSchedule(line.getProgress());
				feedBackVO.setScheduleStatus(line.getProgressStatus());
				feedBackVO.setRealEndDate(line.getRealEndDate());
				feedBackVO.setRemark(line.getFinallyRemark());
				feedBackVO.setGestor(vo.getSummaryMan());
				feedBackVO.setVoucherDate(new Date(System.currentTimeMillis()));
				// The voucher id is the current time in milliseconds as a string, so two records
				// made in the same millisecond share it.
				feedBackVO.setVoucherID(String.valueOf(System.currentTimeMillis()));
				// The handler is the creator's name, or an empty string when the summary has no
				// creator.
				feedBackVO.setHandler(vo.getCreator() == null ? "" :(vo.getCreator() == null ? "" : vo.getCreator().getName()));
				feedBackVO.setFeedBackDate(new Timestamp(System.currentTimeMillis()));
				feedBackVO.setCompany(cpnVO);

				feedBackVO.setCreateTime(new Timestamp(new Date(System.currentTimeMillis()).getTime()));
		        feedBackVO.setLastUpdTime(new Timestamp(new Date(System.currentTimeMillis()).getTime()));
		        feedBackVO.setCreator(vo.getCreator());
		        feedBackVO.setStatus((short)3);
		        feedBackVO.setOprStatus((short)1);
		        
		        getBfpDao().insert(feedBackVO);
				
//				项目计划任务：另记一条反馈，并同步任务令和项目计划编辑行的执行情况
				if("ProjectPlanTaskBook".equals(classCode)){
					try {
						// The clone gets a fresh oid. At progress 100 it is marked status 1 with
						// the real end date; otherwise status 3 with no end date.
						ProjectPlanExecuteFeedBackVO feedBackVO_book = (ProjectPlanExecuteFeedBackVO)feedBackVO.clone();
						feedBackVO_book.setOid(ObjectIdGenerator.generateId(getConnection()));
						if(line.getProgress() == 100){
							feedBackVO_book.setScheduleStatus((short)1);
							feedBackVO_book.setRealEndDate(line.getRealEndDate());
						}else{
							feedBackVO_book.setScheduleStatus((short)3);
							feedBackVO_book.setRealEndDate(null);
						}
						
						getBfpDao().insert(feedBackVO_book);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					
					// The remark and the task OID are bound as parameters, while the numeric
					// fields are written straight into the statement text.
					String updateSql = " update " +
					"ProjectPlanTaskBookVO " +
					"set  progress = " + line.getProgress() +
					",completeProgress=" + line.getCompleteProgress() +
					", finallyRemark = ?" +
					" , finallyPercent = " + line.getFinallyPercent() +
					" ,feedbackStatus=" + 3 + " " ;
					// An empty beginStr means there was no real begin date, so the column is
					// cleared.
					if(beginStr != null && !"".equals(beginStr)){
						updateSql += " , realBeginDate = '" + beginStr + "' ";
					}else{
						updateSql += " , realBeginDate = null " ;
					}
					// At progress 100 the earlier check guarantees a real end date, so endStr
					// holds that date and the delay is written. Below 100 the end date is cleared
					// and the delay is left unchanged.
					if(line.getProgress() == 100){
						updateSql += " , progressStatus = 1" ;
					updateSql += " , realEndDate = '" + endStr + "' " ;
					updateSql += " , delay = "+between_days+" " ;
					}else{
						updateSql += " , progressStatus = 3" ;
						updateSql += " , realEndDate = null " ;
					}
					updateSql += " where taskSingleOid = ?";
					getBfpDao().executeByHQL(updateSql, new Object[] {
							line.getFinallyRemark() == null ? "" : line.getFinallyRemark(), taskSingleOid });
					
//					更新项目计划编辑行
					String hql_ptline = "";
					// The project plan line gets progress, remark, begin and end dates, status and
					// delay only; completeProgress, finallyPercent and feedbackStatus are not set
					// here.
					hql_ptline += " update ProjectPlanLineVO ";
					hql_ptline += " set progress = " + line.getProgress() +
					", finallyRemark = ?" +
					" " ;
					if(beginStr != null && !"".equals(beginStr)){
						hql_ptline += " , realBeginDate = '" + beginStr + "' ";
					}else{
						hql_ptline += " , realBeginDate = null " ;
					}
					if(line.getProgress() == 100){
						hql_ptline += " , progressStatus = 1" ;
					hql_ptline += " , realEndDate = '" + endStr + "' " ;
					hql_ptline += " , delay = "+between_days+" " ;
					}else{
						hql_ptline += " , progressStatus = 3" ;
						hql_ptline += " , realEndDate = null " ;
					}
					hql_ptline += " where taskSingleOid = ?";
					
					if(!"".equals(hql_ptline)){
						getBfpDao().executeByHQL(hql_ptline, new Object[] {
								line.getFinallyRemark() == null ? "" : line.getFinallyRemark(), taskSingleOid });
					}
				}
				// Meeting schedules take progress and progress status straight from the summary
				// line rather than deriving status from progress, and their dates are not changed.
				if("MeetingSchedule".equals(classCode)){
					String sql = "update MeetingScheduleVO MeetingScheduleVO set MeetingScheduleVO.progress= " + line.getProgress() + 
					",MeetingScheduleVO.progressStatus= " + line.getProgressStatus() + 
					",MeetingScheduleVO.finallyRemark = ?" +
					" where MeetingScheduleVO.taskSingleOid = ?";
					getBfpDao().executeByHQL(sql, new Object[] {
							line.getFinallyRemark() == null ? "" : line.getFinallyRemark(), taskSingleOid });
				}
				// Same sync as for meeting schedules, applied to issued meeting plan lines.
				if("MeetingPlanIssuedLine".equals(classCode)){
					String sql = "update MeetingPlanIssuedLineVO MeetingPlanIssuedLineVO set MeetingPlanIssuedLineVO.progress= " + line.getProgress() + 
					",MeetingPlanIssuedLineVO.progressStatus= " + line.getProgressStatus() + 
					",MeetingPlanIssuedLineVO.finallyRemark = ?" +
					" where MeetingPlanIssuedLineVO.taskSingleOid = ?";
					getBfpDao().executeByHQL(sql, new Object[] {
							line.getFinallyRemark() == null ? "" : line.getFinallyRemark(), taskSingleOid });
				}
				
				
				
			}
		}
	}

	/**
	 * Reverses writeValidate on the edit record only. It clears summary man and date, zeroes the
	 * score, and resets each matched edit line's dates, percent, progress, status, remark and
	 * feedbackStatus to 1. The inserted feedback records, the delay, completeProgress and the task
	 * tables updated during validation are left as they are.
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		MonthPlanSummaryVO vo = (MonthPlanSummaryVO) valueObject;
		
//		部门月度计划修改单反馈状态
		MonthPlanEditVO editVO = null;
		MonthPlanAdjustVO planVO = vo.getMonthPlanEdit();
		CompanyVO cpnVO = null;
		int planyear=0;
		int planmonth=0;
		DepartmentVO deptVO = null;
		if(planVO != null){
			cpnVO = planVO.getCompany();
			planyear = planVO.getPlanYear();
			planmonth = planVO.getPlanMonth();
			deptVO = planVO.getResponseDepart();
			String companyoid = "";
			if(cpnVO != null){
				companyoid = cpnVO.getOid();
			}
			String deptoid = "";
			if(deptVO != null){
				deptoid = deptVO.getOid();
			}
				String hql = " from MonthPlanEditVO MonthPlanEditVO where MonthPlanEditVO.company.oid = '" + companyoid +"'"
							+ " and MonthPlanEditVO.planYear = " + planyear + " and MonthPlanEditVO.planMonth = " + planmonth
							+ " and MonthPlanEditVO.responseDepart.oid = '" + deptoid +"' ";
				List list = getBfpDao().findByHQL(hql, new Object[0]);
				if(list != null && !list.isEmpty()){
					editVO = (MonthPlanEditVO) list.get(0);
				}
		}
		if(editVO != null){
			
			
			getBfpDao().updatePropertiesByPrimaryKey(
					new MonthPlanEditVO().getMClassValueObjectCode(),
					new String[] { "summaryMan",
							"summaryDate", "score"},
					new Object[] {
							null,
							null,
							BigDecimal.ZERO}, editVO.getOid());
			
			Collection col_editlines = editVO.getMonthPlanEditLine();
			if(col_editlines == null || col_editlines.isEmpty()){
				return;
			}
			Iterator iterator = col_editlines.iterator();
			while(iterator.hasNext()){
				MonthPlanEditLineVO editLine = (MonthPlanEditLineVO)iterator.next();
				// Unlike writeValidate, every matching summary line triggers a reset, which has
				// the same effect when repeated.
				Iterator iter = vo.getMonthPlanSummaryLine().iterator();
				while(iter.hasNext()){
					MonthPlanSummaryLineVO line = (MonthPlanSummaryLineVO)iter.next();
					if(line.getMonthPlanEditLineOID().equals(editLine.getTaskSingleOid())){

						getBfpDao().updatePropertiesByPrimaryKey(
								new MonthPlanEditLineVO().getMClassValueObjectCode(),
								new String[] { "realBeginDate", "realEndDate",
										"finallyPercent", "progress", 
										"progressStatus", "finallyRemark", "feedbackStatus"
										},
								new Object[] {
										null,
										null,
										BigDecimal.ZERO,
										0,
										(short)-1,
										"", (short) 1}, editLine.getOid());
						
					}
				}
			}
		}
	}
	
	/**
	 * Holds the name of the getStaffMonthSummaryV method as a string.
	 */
	public static final String GETSTAFFMONTHSUMMARYV = "getStaffMonthSummaryV";
	
	/**
	 * Reads the stored linked plan oid for the summary with this oid rather than trusting the
	 * object passed in. It returns an empty string when no row is found, and String.valueOf gives
	 * "null" if the stored reference is null.
	 */
	public String getVOMonthPlanEdit(MonthPlanSummaryVO vo) throws SysException {
		
		String oids = "";
		String hql = "select MonthPlanSummaryVO.monthPlanEdit.oid from MonthPlanSummaryVO MonthPlanSummaryVO where MonthPlanSummaryVO.oid = '" + vo.getOid() + "'";
		List result = getBfpDao().findByHQL(hql, new Object[0]);
		if(result != null && !result.isEmpty()){
			oids = String.valueOf(result.get(0));
		}
		return oids;
	}
	
	/**
	 * Returns lines of staff monthly summaries with status 3 whose staff monthly plan, also status
	 * 3, is for the given year and month. The plan is filtered by responsible department when one
	 * is set, otherwise by company.
	 */
	public List<StaffMonthSummaryLineVO> getStaffMonthSummaryV(MonthPlanAdjustVO vo) throws BfpException {
		int year = vo.getPlanYear();
		int month = vo.getPlanMonth();
		CompanyVO companyVO = vo.getCompany();
		DepartmentVO departmentVO = vo.getResponseDepart();
		String sql = "";
		if(departmentVO != null){
			sql = " from StaffMonthSummaryLineVO StaffMonthSummaryLineVO "
				+ "WHERE StaffMonthSummaryLineVO.parent "
				+ " IN ( SELECT StaffMonthSummaryVO.oid FROM StaffMonthSummaryVO StaffMonthSummaryVO "
				+ "where StaffMonthSummaryVO.staffMonthPlan in "
				+ "(select StaffMonthPlanVO.oid from StaffMonthPlanVO StaffMonthPlanVO where StaffMonthPlanVO.planYear=" 
				+ year + " and StaffMonthPlanVO.planMonth=" + month + " "
				+ " and StaffMonthPlanVO.responseDepart.oid='" + departmentVO.getOid() + "'"
				+ " and StaffMonthPlanVO.status = "+3+" )"
				+ " and StaffMonthSummaryVO.status = "+3+")";
		}else{
			sql = " from StaffMonthSummaryLineVO StaffMonthSummaryLineVO "
				+ "WHERE StaffMonthSummaryLineVO.parent "
				+ " IN ( SELECT StaffMonthSummaryVO.oid FROM StaffMonthSummaryVO StaffMonthSummaryVO "
				+ "where StaffMonthSummaryVO.staffMonthPlan in "
				+ "(select StaffMonthPlanVO.oid from StaffMonthPlanVO StaffMonthPlanVO where StaffMonthPlanVO.planYear=" 
				+ year + " and StaffMonthPlanVO.planMonth=" + month + " "
				+ "and StaffMonthPlanVO.company.oid='" + companyVO.getOid() + "'"
				+ " and StaffMonthPlanVO.status = " + 3 + " )"
				+ " and StaffMonthSummaryVO.status = " + 3 + " )";
		}
		List<StaffMonthSummaryLineVO> list = (List<StaffMonthSummaryLineVO>)getBfpDao().findByHQL(sql, null);
		if(list != null && list.size() > 0){
			// Returns null rather than an empty list when nothing matches, so callers must check
			// for null.
			return list;
		}
		return null;
	}
	
	/**
	 * Holds the name of the findMonthSummaryVOByYearAndMonth method as a string.
	 */
	public static final String FINDMONTHSUMMARYVOBYYEARANDMONTH = "findMonthSummaryVOByYearAndMonth";
	
	/**
	 * Returns the oids of summaries with status 2 or 3 for the year and month that have a line
	 * whose edit-line OID equals the given task single OID; null when there are none.
	 */
	public List findMonthSummaryVOByYearAndMonth(String taskSingleOid,int year, int month)throws BfpException{
		String hql = " select MonthPlanSummaryVO.oid from MonthPlanSummaryVO MonthPlanSummaryVO "
						+ " where MonthPlanSummaryVO.status in (2,3) and MonthPlanSummaryVO.planYear=" + year + " "
							+ " and MonthPlanSummaryVO.planMonth=" + month + ""
						+ " and MonthPlanSummaryVO.oid in ( "
							+" select MonthPlanSummaryLineVO.parent from MonthPlanSummaryLineVO MonthPlanSummaryLineVO "
								+ "	where MonthPlanSummaryLineVO.monthPlanEditLineOID='" + taskSingleOid + "' )";
		
		List list = getBfpDao().findByHQL(hql);
		if(list != null && !list.isEmpty()){
			return list;
		}
		return null;
	}
	
}
