/*
 * Runs the queries and write-time updates for collecting quarter plans from departments. Two
 * lookups return status-2/3 (and, for viewing, status-7) version-10 adjusts of a year and quarter,
 * and checkQuarterWhetherExistUnFlow narrows the status-2 ones to those with no flow record.
 * QuarterPlanCollectCheck asks whether another collect already covers any of the given
 * departments. On write validation, each group-collected department's adjust is set to status 3
 * and handed to the quarter plan edit domain, and the inherited validation runs last. Year and
 * quarter are concatenated into the query text as numbers; oids pass through toSqlLiteral quoting.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanCollectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

public class QuarterPlanCollectDomain extends GeneralVoucherDomain implements
		IQuarterPlanCollectDomain {
	public static final String CHECKQUARTERWHETHEREXISTUNFLOW = "checkQuarterWhetherExistUnFlow";
	public static final String QUARTERPLANCOLLECTBYQUARTERPLANEDIT = "QuarterPlanCollectByQuarterPlanEdit";
	public static final String QUARTERPLANCOLLECTCHECK = "QuarterPlanCollectCheck";
	/**
	 * Builds and returns its own list, so callers get an empty list rather than null when nothing
	 * matches.
	 */
	public List checkQuarterWhetherExistUnFlow(int year, short quarter)
			throws BfpException {
		List list_result = new ArrayList();
		List<QuarterPlanAdjustVO> list = this.getBfpDao().findByHQL(
				"select mpe from QuarterPlanAdjustVO as mpe where mpe.status = 2 and mpe.versionNum=10 and mpe.planYear="
						+ year + " and mpe.planQuarter=" + quarter, null);
		if (list == null || list.isEmpty()) {
			return list_result;
		}
		if (list != null && !list.isEmpty()) {
			for (QuarterPlanAdjustVO vo : list) {
				// The activity flag is read again for each adjust; the first column of the first
				// row must be a Double.
				String sql_inprocess = " SELECT FINPROCESS FROM tmactivity WHERE fcode = 'QuarterPlanAdjust' ";
				List list1 = this.getBfpDao().findBySQL(sql_inprocess);
				double inProcess = (Double) ((List) list1.get(0)).get(0);
				// When the flag is 0.0, every adjust is skipped and the result stays empty.
				if (inProcess == 0.0d || vo == null) {
					continue;
				}
				// Earliest flow record of an adjust that has no pending workflow mail
				String sql = " select min(rec.fcreateTime) "
						+ " from tWfMailFlowRec rec " + " left join tWfNode node "
						+ " on rec.fToNode=node.foid " + " where rec.fsrcoid ='"
						+ vo.getOid()+"' "
						+" and	(select count(*) from twfbizmail m where m.fsrcoid='"+vo.getOid()+"' and m.fstatus=1)=0 ";
				// If a mail with fstatus 1 exists for the adjust, the count subquery makes the
				// WHERE false, so min() sees no rows.
				List rs2 = this.getBfpDao().findBySQL(sql);
				if (rs2 != null && rs2.size() > 0) {
					Timestamp endtime = (Timestamp) ((List) rs2.get(0)).get(0);
					// min() over zero rows still gives one row holding null, so null means either
					// no flow record at all or a pending mail exists; only then is the adjust
					// kept.
					if (endtime == null) {
						list_result.add(vo);
					}
				}
			}
			return list_result;
		}
		return list_result;
	}

	/**
	 * With view true the status set widens from (2,3) to (2,3,7); a SysException is printed and
	 * turns into a null return.
	 */
	public List<QuarterPlanAdjustVO> QuarterPlanCollectByQuarterPlanEdit(
			int year, short quarter, boolean view) {
		try {
			if (view) {
				return getBfpDao()
						.findByHQL("select mpe from QuarterPlanAdjustVO as mpe where mpe.status in (2,3,7) and mpe.versionNum=10 and mpe.planYear="+ year + " and mpe.planQuarter=" + quarter,null);
			} else {
				return getBfpDao()
						.findByHQL(
								"select mpe from QuarterPlanAdjustVO as mpe where mpe.status in (2,3) and mpe.versionNum=10 and mpe.planYear="
										+ year + " and mpe.planQuarter=" + quarter,
								null);
			}
		} catch (SysException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Checks whether another quarter plan collect exists for the given
	 * departments in the given year and quarter.
	 */
	public boolean QuarterPlanCollectCheck(String oid, String deptOid, int year,
			short quarter) {
		try {
			// deptOid is a comma-separated list whose entries may already be quoted; e.g. " 'a',
			// b" becomes 'a','b' in the IN clause.
			String sql = "select mpc.* from TQuarterPlanCollect mpc ,TquarterPlanCollect_OrgUnit ou where mpc.foid=ou.fQuarterPlanCollectId  and ou.fOrgUnitId in ("
					+ toSqlLiteralList(deptOid)
					+ ") and mpc.fplanYear="
					+ year
					+ " and mpc.fplanQuarter=" + quarter;
			// A null oid means a new collect; otherwise the collect's own row is excluded so it
			// does not count as a clash with itself.
			if (oid != null) {
				sql += " and mpc.foid<>" + toSqlLiteral(oid);
			}
			List list = this.getBfpDao().findBySQL(sql);
			// Any returned row, even several for one collect joined to many departments, means
			// another collect exists.
			if (list == null || list.size() <= 0) {
				return false;
			}
			return true;
		} catch (Exception ex) {
			// Every failure, checked or not, leaves as an unchecked RuntimeException wrapping the
			// cause.
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Doubles embedded single quotes and wraps the result in quotes, e.g. ab'c becomes 'ab''c'; a
	 * null value throws.
	 */
	private static String toSqlLiteral(String value) {
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * Each entry is trimmed and loses one pair of surrounding quotes before being re-quoted, so
	 * pre-quoted and bare ids give the same literal.
	 */
	private static String toSqlLiteralList(String values) {
		StringBuilder sb = new StringBuilder();
		for (String item : values.split(",")) {
			String v = item.trim();
			if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(toSqlLiteral(v));
		}
		return sb.toString();
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		QuarterPlanCollectVO vo = (QuarterPlanCollectVO) valueObject;
		List<PlanManageSystemSetLineVO> lines = null;
		boolean isGruopCollect =false;
		for(Iterator iter = vo.getCollDepartments().iterator();iter.hasNext();){
			OrgUnitVO org =(OrgUnitVO) iter.next();
			lines = this.getBfpDao().findByHQL("select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.orgOid.oid=?", new Object[]{org.getOid()});
			// Only the first settings line found for the department decides whether it is
			// group-collected.
			isGruopCollect = lines!=null && lines.size()>0 && lines.get(0).isGruopCollect();
			if(isGruopCollect){
				QuarterPlanAdjustVO   deptAdjust=getMonthPlanEidtByGroupCollection( vo, org);
				if(deptAdjust!=null){
					// updateStatus persists status 3, and setStatus mirrors it on the object
					// before it is passed to saveDeptMonthPlanBook.
					updateStatus(deptAdjust, (short)3);
					deptAdjust.setStatus((short)3);
					QuarterPlanEditDomain bookDomain = (QuarterPlanEditDomain)this.getDomain((new QuarterPlanEditVO().getMClassCode()));
					bookDomain.saveDeptMonthPlanBook(deptAdjust, true);
				}
			}
		}
		// The department updates run before the inherited validation, not after it.
		super.writeValidate(valueObject);
	}
	
	/**
	 * Scans status-2/3, version-10 adjusts of the collect's year and quarter and returns the first
	 * whose responsible department is org, or, when it has no department, whose company is org;
	 * null if none match.
	 */
	private QuarterPlanAdjustVO getMonthPlanEidtByGroupCollection(QuarterPlanCollectVO vo,OrgUnitVO org) throws SysException{
		QuarterPlanAdjustVO  deptAdjust =null;
		List<QuarterPlanAdjustVO> list = getBfpDao()
		.findByHQL("select mpe from QuarterPlanAdjustVO as mpe where mpe.status in(2,3) and mpe.versionNum=10 and mpe.planYear="+ vo.getPlanYear() + " and mpe.planQuarter=" + vo.getPlanQuarter(),null); 
			if(list ==null || list.isEmpty())return null;
			for(Iterator iterator = list.iterator();iterator.hasNext();){
				QuarterPlanAdjustVO adjust =(QuarterPlanAdjustVO)iterator.next();
				if(adjust.getResponseDepart()!=null && adjust.getResponseDepart().getOid().equals(org.getOid())){
					deptAdjust =adjust;
					return deptAdjust;
				}
				if(adjust.getResponseDepart()==null && adjust.getCompany()!=null && adjust.getCompany().getOid().equals(org.getOid())){
					deptAdjust =adjust;
					return deptAdjust;
				}
			}
		
			return deptAdjust;
		}
	}
