/*
 * Tracks, in table TRelatedProcess, the progress a source record contributes to a project develop
 * process, and derives schedule-aware progress codes from it. Voucher lifecycle hooks and the
 * write/unWrite callbacks funnel into one private upsert or one delete, keyed by the record's oid
 * and its process oid. Read methods combine those rows across a process subtree and compare actual
 * finish dates in the business table with the planned end in TProjectPlanline.
 * checkRelatedProcessStatus gates starting a process on its predecessors from tPreposeWorkLine.
 * Queries splice oids into SQL text through quote, while writes use bound parameters.
 */
package org.evlaren.constructionreport.navigation.domain;

import com.fennorex.ris.core.domain.IPRelatedProcessDomain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

public class RelatedProcessDomain extends BfpDomain implements
	IPRelatedProcessDomain {

    /**
     * 更新关联进度
     * 
     * @throws BfpException
     */
    private int updateRelatedProcessStatus(IRelatedProcessVO vo,
	    int relatedProcessStatus) throws BfpException {
	// Only statuses 1 to 3 are stored; any other value, a record that is not an IBfpValueObject,
	// or a missing process skips all writes and returns -1.
	if (vo instanceof IBfpValueObject && vo.getDevelopProcess() != null
		&& relatedProcessStatus > 0 && relatedProcessStatus <= 3) {
	    List rs = getBfpDao()
		    .findBySQL(
			    "select fRelatedProcessStatus from TRelatedProcess where fSrcOid='"
				    + quote(((IBfpValueObject) vo).getOid())
				    + "' and fprocessoid='"
				    + quote(vo.getDevelopProcess().getOid()) + "'");
	    // No row yet for this record and process: a non-repeatable process already claimed by any
	    // other record is rejected before inserting.
	    if (rs == null || rs.size() == 0) {
		if (!vo.getDevelopProcess().isRepeat()
			&& checkProcessHasRelated(vo.getDevelopProcess())) {
		    throw new BfpException("关联工序已执行！");
		}
		// Positional insert: the table's column order must be process oid, source oid, status.
		getBfpDao().executeBySQL(
			"insert into TRelatedProcess values(?,?,?)",
			new Object[] { vo.getDevelopProcess().getOid(),
				((IBfpValueObject) vo).getOid(),
				relatedProcessStatus });
		return relatedProcessStatus;
	    }
	    // Existing row: update only when the stored status differs; the requested status is
	    // returned either way.
	    int status = ((Number) ((List) rs.get(0)).get(0)).intValue();
	    if (status != relatedProcessStatus) {
		getBfpDao()
			.executeBySQL(
				"update TRelatedProcess set fRelatedProcessStatus=? where fSrcOid=? and fProcessOid=?",
				new Object[] { relatedProcessStatus,
					((IBfpValueObject) vo).getOid(),
					vo.getDevelopProcess().getOid() });
	    }
	    return relatedProcessStatus;
	}
	return -1;
    }

    /**
     * 删除关联进度
     * 
     * @throws BfpException
     */
    private void deleteRelatedProcessStatus(IRelatedProcessVO vo)
	    throws BfpException {
	// Removes this record's row for its process; without a process or an IBfpValueObject nothing
	// happens.
	if (vo instanceof IBfpValueObject && vo.getDevelopProcess() != null) {
	    getBfpDao().executeBySQL(
		    "delete from TRelatedProcess where fSrcOid=? and fProcessOid=?",
		    new Object[] { ((IBfpValueObject) vo).getOid(),
			    vo.getDevelopProcess().getOid() });
	}
    }

    /**
     * 获得进度
     * 
     * @throws BfpException
     */
    private int getProcessPlanStatus(int status,
	    ProjectDevelopProcessVO developProcess, int aheadError,
	    int delayError) throws BfpException {
	// Without a business activity the incoming status is returned unchanged.
	if (developProcess.getBosinessActivity() != null) {
	    // Finds the table backing the activity's class; the actual finish time is read from that
	    // table.
	    List<List<String>> tablenames = getBfpDao()
		    .findBySQL(
			    "select ftablename from tmclass where foid = (select fmclass from tmactivity where foid = '"
				    + quote(developProcess.getBosinessActivity()
					    .getOid()) + "')");
	    if (tablenames != null && !tablenames.isEmpty()) {
		String tablename = tablenames.get(0).get(0);

		List<List<Double>> inProcesses = getBfpDao().findBySQL(
			"select FINPROCESS from tmactivity where foid = '"
				+ quote(developProcess.getBosinessActivity()
					.getOid()) + "'");
		// Reads the first row directly, so the activity row is expected to exist.
		Double inProcess = inProcesses.get(0).get(0);
		String sql = "";
		/** 是否流程流转 1：是 */
		if (inProcess == 1) {
		    // Workflow case: the finish is the latest TWFBIZMAIL update among records of this
		    // process in that table.
		    sql = "select Datediff(day,fplanEndDate,(SELECT MAX(FLASTUPDTIME) FROM TWFBIZMAIL WHERE FSRCOID in (select foid from "
			    + tablename
			    + " where fdevelopProcess = '"
			    + quote(developProcess.getOid())
			    + "')))  from TProjectPlanline where FDEVELOPPROCESS='"
			    + quote(developProcess.getOid()) + "'";
		} else {

		    // Otherwise the finish is the latest fLastUpdTime among that table's records for this
		    // process.
		    sql = "select Datediff(day,fplanEndDate,(select max(fLastUpdTime) from "
			    + tablename
			    + " where fdevelopProcess = '"
			    + quote(developProcess.getOid())
			    + "'))  from TProjectPlanline where FDEVELOPPROCESS='"
			    + quote(developProcess.getOid()) + "'";
		}

		// Datediff yields finish minus planned end in days, so positive means late; it is null
		// when no finish time exists.
		List rs1 = getBfpDao().findBySQL(sql);
		if (rs1 != null && rs1.size() > 0 && rs1.get(0) != null) {
		    Integer d = (Integer) ((List) rs1.get(0)).get(0);
		    // Example: d=3, delayError=1 gives 2>0, late: 5 if the input was completed (3), else
		    // 6.
		    if ((d != null) && d - delayError > 0) {
			if (status == 3) {
			    status = 5;
			} else {
			    status = 6;
			}
		    } else if ((d != null) && d + aheadError < 0) {
			// Example: d=-4, aheadError=2 gives -2<0, early, so 4 regardless of the input status.
			status = 4;
		    } else {
			// No finish date or within tolerance: an unfinished process is still marked 6 once today
			// passes the planned end plus delayError days.
			sql = "select fplanEndDate from TProjectPlanline where FDEVELOPPROCESS='"
				+ quote(developProcess.getOid()) + "'";
			List rs2 = getBfpDao().findBySQL(sql);
			if (rs2 != null && rs2.size() > 0
				&& rs2.get(0) != null) {
			    Timestamp date = (Timestamp) ((List) rs2.get(0))
				    .get(0);
			    // Shifts the planned end by delayError days, e.g. delayError=2 adds 172,800,000
			    // ms; a completed input (3) keeps its status.
			    Date newDate = new Date(date.getTime() + delayError
				    * 24 * 60 * 60 * 1000l);
			    if (status != 3 && newDate
				    .compareTo(new Date(System.currentTimeMillis())) < 0) {
				status = 6;
			    }
			}
		    }
		}
	    }
	}
	return status;
    }

    /**
     * 检查此工序是否有关联信息
     */
    public boolean checkProcessHasRelated(ProjectDevelopProcessVO developProcess)
	    throws BfpException {
	// Counts rows for the process from any source record; a null count is read as 0.
	List rs1 = getBfpDao()
		.findBySQL(
			"select count(fprocessOid) from TRelatedProcess where fprocessOid='"
				+ quote(developProcess.getOid()) + "'");
	int count = 0;
	if (rs1 != null && rs1.size() > 0) {
	    count = ((List) rs1.get(0)).get(0) == null ? 0 : ((Number) ((List) rs1
		    .get(0)).get(0)).intValue();
	}
	if (count > 0) {
	    return true;
	}
	return false;
    }

    /**
     * 检查前置任务状态
     */
    public String[] checkRelatedProcessStatus(IRelatedProcessVO vo)
	    throws BfpException {
	// Delegates on the record's process, which may be null and then yields the warning.
	return checkRelatedProcessStatus(vo.getDevelopProcess());
    }

    /**
     * 检查前置任务状态
     */
    public String[] checkRelatedProcessStatus(ProjectDevelopProcessVO process)
	    throws BfpException {
	// Result is {level, message} with level warn, error or success.
	String[] info = new String[2];
	if (process == null) {
	    info[0] = "warn";
	    info[1] = "未选择关联任务，是否继续？";
	    return info;
	}
	// A non-repeatable process already tracked by some record cannot be started again.
	if (!process.isRepeat() && checkProcessHasRelated(process)) {
	    info[0] = "error";
	    info[1] = "关联任务已执行，不能进行此工序！";
	    return info;
	}
	// One row per predecessor and related record: status, check-out type, name, oid; only
	// predecessors with fstatus 3 and both develop and start flags set appear.
	List rs2 = getBfpDao()
		.findBySQL(
			"select rel.fRelatedProcessStatus,prep.fcheckouttype,process.fname,process.foid from tPreposeWorkLine prep left join TRelatedProcess rel on prep.fpreposeWork=rel.fprocessoid left join tProjectDevelopProcess process on process.foid=prep.fpreposeWork where prep.fparent='"
				+ quote(process.getOid())
				+ "' and process.fstatus="
				+ 3
				+ " and process.FDEVELOPPROCESS=1"
				+ " and process.FSTART=1");

	String s1 = "";
	String s2 = "";
	if (rs2 != null && rs2.size() > 0) {
	    // First pass, keyed by predecessor oid: a predecessor counts as complete if any of its
	    // related rows has status 3.
	    Set completeSet = new HashSet();
	    for (int i = 0; i < rs2.size(); i++) {
		List row = (List) rs2.get(i);
		@SuppressWarnings("unchecked")
		int relatedProcessStatus = row.get(0) == null ? -1
			: (Integer) row.get(0);
		if (relatedProcessStatus == 3) {
		    completeSet.add(row.get(3));
		}
	    }
	    // Second pass: each row of an incomplete predecessor adds to the blocking (type 2) or
	    // warning (type 1) message; other types are ignored.
	    for (int i = 0; i < rs2.size(); i++) {
		List row = (List) rs2.get(i);
		@SuppressWarnings("unchecked")
		int checkOutType = row.get(1) == null ? -1 : (Integer) row.get(1);
		if (!completeSet.contains(row.get(3))) {
		    if (checkOutType == 2) {
			info[0] = "error";
			s1 += "前置任务：" + row.get(2) + " 未完成（禁止）</br>";
		    } else if (checkOutType == 1) {
			// An earlier error is not downgraded to a warning.
			if (info[0] == null) {
			    info[0] = "warn";
			}
			s2 += "前置任务：" + row.get(2) + " 未完成（警告）</br>";
		    }
		}
	    }
	}
	// Error outranks warning, so only blocking names are reported when both occur.
	if ("error".equals(info[0])) {
	    info[1] = s1 + " 不能进行此工序！";
	} else if ("warn" == info[0]) {
	    info[1] = s2 + " 确定进行此工序？";
	} else {
	    // No incomplete blocking or warning predecessor: success with an empty message.
	    info[0] = "success";
	    info[1] = "";
	}
	return info;
    }

    /**
     * 获得关联进度 1-未执行，2-执行中，3-已完成，4-提前完成，5-延时完成，6-延时未完成
     * 
     * @throws BfpException
     */
    public int getRelatedProcessStatus(IRelatedProcessVO vo)
	    throws BfpException {
	// Needs an IBfpValueObject with a process that has an oid; otherwise -1.
	if (vo instanceof IBfpValueObject && vo.getDevelopProcess() != null
		&& vo.getDevelopProcess().getOid() != null) {
	    List rs = getBfpDao()
		    .findBySQL(
			    "select fRelatedProcessStatus from TRelatedProcess where fSrcOid='"
				    + quote(((IBfpValueObject) vo).getOid())
				    + "' and fprocessoid='"
				    + quote(vo.getDevelopProcess().getOid()) + "'");
	    // No row for this record means not executed (1).
	    if (rs == null || rs.size() == 0) {
		return 1;
	    }
	    int status = (Integer) ((List) rs.get(0)).get(0);
	    // Completed is refined against the plan with zero tolerance into 3, 4 or 5.
	    if (status == 3) {
		int s = getProcessPlanStatus(status, vo.getDevelopProcess(), 0,
			0);
		status = s == -1 ? status : s;
	    }
	    return status;
	}
	return -1;
    }

    /**
     * 判断是否有延时或者提前完成
     */
    public int getRelatedProcessStatus(ProjectDevelopProcessVO developProcess)
	    throws BfpException {
	// Zero tolerance on both the early and the late side.
	return getRelatedProcessStatus(developProcess, 0, 0);
    }

    /**
     * 判断是否有延时或者提前完成
     */
    public int getRelatedProcessStatus(
	    ProjectDevelopProcessVO developProcess, int aheadError,
	    int delayError) throws BfpException {
	if (developProcess != null) {
	    // Selects the process and every process whose fstruid starts with its fstruid, limited to
	    // develop processes of the same project, each left-joined to its related rows.
	    String sql = "select rel.fRelatedProcessStatus,rel.fprocessOid from TProjectDevelopProcess process left join TRelatedProcess rel on process.foid=rel.fprocessOid where process.fstruid like (select fstruid+'%' from TProjectDevelopProcess where foid='"
		    + quote(developProcess.getOid())
		    + "') and process.fdevelopprocess=1"
		    + " and process.fproject='"
		    + quote(developProcess.getProject().getOid()) + "'";
	    List rs = getBfpDao().findBySQL(sql);
	    // No matching processes counts as not executed (1).
	    if (rs == null || rs.size() == 0) {
		return 1;
	    }
	    int relatedProcessStatus = 1;
	    boolean notstart = true;
	    boolean complete = true;
	    // Keyed by process oid; a process lacking any related row has a null oid in its row, never
	    // enters the set, and so keeps the subtree incomplete.
	    Set completeSet = new HashSet();
	    for (int i = 0; i < rs.size(); i++) {
		List row = (List) rs.get(i);
		@SuppressWarnings("unchecked")
		int status = row.get(0) == null ? 1 : (Integer) row.get(0);
		if (status == 3) {
		    completeSet.add(row.get(1));
		}
	    }
	    // Complete only if every row's process is in the set; not started only if every row is 1
	    // or missing.
	    for (int i = 0; i < rs.size(); i++) {
		List row = (List) rs.get(i);
		@SuppressWarnings("unchecked")
		int status = row.get(0) == null ? 1 : (Integer) row.get(0);
		if (!completeSet.contains(row.get(1))) {
		    complete = false;
		}
		if (status != 1) {
		    notstart = false;
		}
	    }
	    // Example: rows 3 and 3 give 3 refined by plan; rows 1 and null give 1 refined, which may
	    // become 4 or 6; rows 3 and 1 give 2.
	    if (complete) {
		relatedProcessStatus = 3;
		int s = getProcessPlanStatus(relatedProcessStatus,
			developProcess, aheadError, delayError);
		relatedProcessStatus = s == -1 ? relatedProcessStatus : s;
	    } else if (notstart) {
		relatedProcessStatus = 1;
		int s = getProcessPlanStatus(relatedProcessStatus,
			developProcess, aheadError, delayError);
		relatedProcessStatus = s == -1 ? relatedProcessStatus : s;
	    } else {
		relatedProcessStatus = 2;
	    }

	    return relatedProcessStatus;
	}
	return -1;
    }

    public void updateRPStatusBeforeSave(IRelatedProcessVO vo)
	    throws BfpException {
	// Saving marks the record in progress (2), inserting the row if absent.
	updateRelatedProcessStatus(vo, 2);
    }

    public void updateRPStatusAfterRemove(IRelatedProcessVO vo)
	    throws BfpException {
	deleteRelatedProcessStatus(vo);
    }

    public void updateRPStatusAfterValidate(IRelatedProcessVO vo)
	    throws BfpException {
	// Validation marks completed (3) unless the record's own status is 1.
	if (vo.getStatus() != 1) {
	    updateRelatedProcessStatus(vo, 3);
	}
    }

    public void updateRPStatusAfterValidate(IRelatedProcessVO vo,
	    int relatedProcessStatus) throws BfpException {
	// Values outside 1 to 3 are ignored by the upsert.
	updateRelatedProcessStatus(vo, relatedProcessStatus);
    }

    public void updateRPStatusAfterUnValidate(IRelatedProcessVO vo)
	    throws BfpException {
	// Unvalidating returns the row to in progress (2).
	updateRelatedProcessStatus(vo, 2);
    }

    public void updateRPStatusAfterUnValidate(IRelatedProcessVO vo,
	    int relatedProcessStatus) throws BfpException {
	updateRelatedProcessStatus(vo, relatedProcessStatus);
    }

    public void updateRPStatusAfterCancel(IRelatedProcessVO vo)
	    throws BfpException {
	// Cancelling, like removing and closing, deletes the row, so status reads fall back to 1.
	deleteRelatedProcessStatus(vo);
    }

    public void updateRPStatusAfterUnCancel(IRelatedProcessVO vo)
	    throws BfpException {
	// Uncancelling recreates or resets the row as in progress (2).
	this.updateRelatedProcessStatus(vo, 2);
    }

    public void updateRPStatusAfterClose(IRelatedProcessVO vo)
	    throws BfpException {
	deleteRelatedProcessStatus(vo);
    }

    public void updateRPStatusAfterUnClose(IRelatedProcessVO vo)
	    throws BfpException {
	// Unclosing restores completed (3).
	this.updateRelatedProcessStatus(vo, 3);
    }

    public void updateRPStatusAfterUnClose(IRelatedProcessVO vo,
	    int relatedProcessStatus) throws BfpException {
	this.updateRelatedProcessStatus(vo, relatedProcessStatus);
    }

    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
	// Submit callbacks mirror the hooks: submit 2, unsubmit delete, validate 3, unvalidate 2;
	// other object types are ignored.
	if (valueObject instanceof IRelatedProcessVO) {
	    updateRelatedProcessStatus((IRelatedProcessVO) valueObject, 2);
	}
    }

    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
	if (valueObject instanceof IRelatedProcessVO) {
	    deleteRelatedProcessStatus((IRelatedProcessVO) valueObject);
	}
    }

    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
	if (valueObject instanceof IRelatedProcessVO) {
	    updateRelatedProcessStatus((IRelatedProcessVO) valueObject, 3);
	}
    }

    public void unWriteValidate(IBfpValueObject valueObject)
	    throws BfpException {
	if (valueObject instanceof IRelatedProcessVO) {
	    updateRelatedProcessStatus((IRelatedProcessVO) valueObject, 2);
	}
    }

    @Override
    public int updateRelatedProcessStatusPub(IBfpValueObject valueObject,
	    int relatedProcessStatus) throws BfpException {
	// Returns the stored status, or -1 for other object types or rejected input.
	if (valueObject instanceof IRelatedProcessVO) {
	    return updateRelatedProcessStatus(
		    (IRelatedProcessVO) valueObject, relatedProcessStatus);
	}
	return -1;
    }

    public boolean isSubProcessStarted(IBfpValueObject valueObject)
	    throws BfpException {
	boolean start = false;
	// Same subtree query as getRelatedProcessStatus; started when any row has a status other than
	// 1, a missing row counting as 1.
	if (valueObject instanceof IRelatedProcessVO) {
	    ProjectDevelopProcessVO developProcess = ((IRelatedProcessVO) valueObject)
		    .getDevelopProcess();
	    if (developProcess != null) {
		String sql = "select rel.fRelatedProcessStatus,rel.fprocessOid from TProjectDevelopProcess process left join TRelatedProcess rel on process.foid=rel.fprocessOid where process.fstruid like (select fstruid+'%' from TProjectDevelopProcess where foid='"
			+ quote(developProcess.getOid())
			+ "') and process.fdevelopprocess=1"
			+ " and process.fproject='"
			+ quote(developProcess.getProject().getOid()) + "'";
		List rs = getBfpDao().findBySQL(sql);
		// No matching processes, no process, or a non-related object leaves false.
		if (rs == null || rs.size() == 0) {
		    return start;
		}
		int relatedProcessStatus = 1;
		for (int i = 0; i < rs.size(); i++) {
		    List row = (List) rs.get(i);
		    @SuppressWarnings("unchecked")
		    int status = row.get(0) == null ? 1 : (Integer) row.get(0);
		    if (status != 1) {
			start = true;
			break;
		    }
		}
	    }
	}
	return start;
    }

    private static String quote(Object value) {
	// Doubles single quotes so a value fits inside a quoted SQL literal; null becomes the text
	// null.
	return String.valueOf(value).replace("'", "''");
    }
}
