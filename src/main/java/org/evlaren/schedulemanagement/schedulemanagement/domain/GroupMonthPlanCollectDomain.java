/*
 * Builds and checks group monthly plan summary vouchers on top of the generic voucher domain. It
 * loads plan adjustments for a year and month, and turns a comma-separated list of org unit ids
 * into display names, prefixing a unit's name with its parent unit's name in some cases.
 * beforeSave first asks groupMonthPlanCollectCheck whether a status-2 summary for the same year
 * and month shares a department, and aborts if so. It then moves status-3 summaries that share a
 * department to status 7, and only after that runs the superclass save hook. String values spliced
 * into queries pass through quote.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupMonthPlanCollectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

public class GroupMonthPlanCollectDomain extends GeneralVoucherDomain implements IGroupMonthPlanCollectDomain {
	
	//查找月度计划调整
	public List<MonthPlanAdjustVO> groupMonthPlanCollectFindMonthPlanEdit(int year, int month,boolean view){
		try {
			// Selects adjustments with status 2 or 3 and versionNum 10 for the given year and
			// month; a SysException is rethrown unchecked, so callers see no checked exception.
			return super.getBfpDao().findByHQL("select mpe from MonthPlanAdjustVO as mpe where mpe.status in (2,3) and mpe.versionNum=10 and mpe.planYear="+year +
					" and mpe.planMonth="+(month),null);
		} catch (SysException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	// 通过部门获取责任主体
	public String groupMonthPlanCollectFindDepts(String ids) {
		try {
			// The split does no trimming, so " a" and "a" are different ids; the order of oids
			// fixes the order of the names returned in step 4.
			String[] oids = ids.split(","); // id的数组
			Set<String> oidSet = new HashSet<String>(Arrays.asList(oids));// 需要查找的id集合

			// 1. 所有部门和公司的结构树
			List<OrgUnitVO> tree = super.getBfpDao().findByHQL(
					"select ou from OrgUnitVO as ou where ou.type in (1,2)",
					null);

			// 2. 需要关联的所有部门
			HashMap<String, String> relation = new HashMap<String, String>();
			// allOrgs is sorted by struId, so orgs keeps that order; an id listed twice in ids
			// still yields one unit here.
			List<OrgUnitVO> allOrgs = super.getBfpDao().findByHQL(
					"select ou from OrgUnitVO as ou order by ou.struId asc", null);
			List<OrgUnitVO> orgs = new ArrayList<OrgUnitVO>();
			for (OrgUnitVO org : allOrgs) {
				if (oidSet.contains(org.getOid())) {
					orgs.add(org);
				}
			}
			// 3、 orgs就是所有的部门 ，重点看过滤出来的所有树形关系
			for (int i = 0; i < orgs.size(); i++) {
				// The parent is searched only among type 1 and 2 units.
				OrgUnitVO parent = getParent(tree, orgs.get(i));
				// Each unit starts out mapped to its own name; the prefixed form below overwrites
				// this entry.
				relation.put(orgs.get(i).getOid(), orgs.get(i).getName());
				// 类型为1的组织不与上级关联
				if (orgs.get(i).getType() != 1) {
					// The prefix applies only when the unit is not type 1 and has a parent that is
					// not type 2. The inner loop stops at the first selected unit that is not the
					// parent and whose struId is no longer than the parent's. For example, parent
					// "Sales" and unit "East" give "SalesEast", with no separator; if no unit
					// passes the test, the plain name stays.
					if (parent != null && parent.getType() != 2) {
						for (int j = 0; j < orgs.size(); j++) {
							if (parent != null
									&& !parent.getOid().equals(
											orgs.get(j).getOid())
									&& parent.getStruId().length() >= orgs
											.get(j).getStruId().length()) {
								relation.put(orgs.get(i).getOid(),
										parent.getName() + orgs.get(i).getName());
								break;
							}
						}
					}
				}
			}

			// 4. 所有部门的责任主体
			StringBuffer handlers = new StringBuffer();
			// An id with no matching unit maps to null, which StringBuffer appends as the text
			// "null".
			for (String key : oids) {
				handlers.append(relation.get(key));
				handlers.append(",");
			}
			handlers.deleteCharAt(handlers.length() - 1);
			return handlers.toString();
		} catch (SysException e) {
			e.printStackTrace();
		}
		// Reached only after a SysException.
		return null;
	}

	// 结构编码去掉最后4位即为上级的结构编码
	private OrgUnitVO getParent(List<OrgUnitVO> tree, OrgUnitVO node) {
		// The parent's struId is the node's struId minus its last 4 characters, so "00010002" maps
		// to "0001". The length test runs first, so a struId shorter than 4 characters fails it
		// before substring is called. The method returns the first match, or null if there is
		// none.
		Iterator iter = tree.iterator();
		while (iter.hasNext()) {
			OrgUnitVO temp = (OrgUnitVO) iter.next();
			if (temp.getStruId().length() == node.getStruId().length() - 4
					&& temp.getStruId().equals(
							node.getStruId().substring(0,
									node.getStruId().length() - 4))) {
				return temp;
			}
		}
		return null;
	}
	
	
	// 单据保存前的检查方法
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		GroupMonthPlanCollectVO collect =(GroupMonthPlanCollectVO)valueObject;
 		if(collect.getCollDepartments() != null && collect.getCollDepartments().size() > 0){
			StringBuffer handlers = new StringBuffer();
			for (Iterator iter = collect.getCollDepartments().iterator(); iter.hasNext(); ) {
				OrgUnitVO org = (OrgUnitVO)iter.next();
				// Each oid is escaped and wrapped in quotes; after the trailing comma is removed
				// at 119 this gives, for example, 'a','b' for an SQL IN list.
				handlers.append("'");
				handlers.append(quote(org.getOid()));
				handlers.append("',");
			} 
			handlers.deleteCharAt(handlers.length() - 1);
			//通过报表有效性做判断
			if(this.groupMonthPlanCollectCheck(collect.getOid(),handlers.toString(), collect.getPlanYear(), collect.getPlanMonth())){
		    	
		    	// Thrown before any status change, so nothing is modified when a conflicting
		    	// status-2 summary exists.
		    	throw new BfpException("当前年月已经存在提交状态的计划汇总,请核实！");
		    }
		    //同年月状态为3且跟当前保存的单据有重复的责任部门的汇总，置为作废
		    String hql=" from GroupMonthPlanCollectVO GroupMonthPlanCollectVO where GroupMonthPlanCollectVO.oid in( " +
		    		" select GroupMonthPlanCollectVO.oid from GroupMonthPlanCollectVO as GroupMonthPlanCollectVO " +
		    		"left join GroupMonthPlanCollectVO.collDepartments as cd where GroupMonthPlanCollectVO.status = 3  " +
		    		"and cd.oid in ("+handlers.toString()+")"+ " and GroupMonthPlanCollectVO.planYear="+collect.getPlanYear()+
		    		" and GroupMonthPlanCollectVO.planMonth="+collect.getPlanMonth()+" "+
		    		" ) ";
		    //排除当前单据自身
		    if(collect.getOid() != null){
		    	// Keeps a voucher that is already stored from matching itself; a new voucher has a
		    	// null oid and skips this.
		    	hql += " and GroupMonthPlanCollectVO.oid<>'" + quote(collect.getOid()) + "'";
		    }
 			List list = super.getBfpDao().findByHQL(hql);
 			if(list != null && !list.isEmpty()){
 				for(int i =0 ;i <list.size() ; i++){
 					GroupMonthPlanCollectVO Collectvo = (GroupMonthPlanCollectVO)list.get(i);
 					// Both updateStatus and the in-memory status receive 7 for each status-3
 					// summary that shares a department.
 					updateStatus(Collectvo,(short) 7);
 					Collectvo.setStatus((short) 7);
 				} 
 			}
		    
		}
		// Not reached when the conflict exception above is thrown.
		super.beforeSave(valueObject);
	}
	
	// 判断报表下的有效性操作
	public boolean groupMonthPlanCollectCheck(String oid, String deptOid, int year, int month) {
		try {
			// Native SQL on the link table; deptOid is inserted verbatim, so it must already be a
			// quoted list like the one beforeSave builds.
			String sql = "select mpc.* from TGroupMonthPlanCollect mpc ,TGroupMonthPlanCollect_OrgUnit ou where " +
					"mpc.fstatus=2 and mpc.foid=ou.fGroupMonthPlanCollectId  and ou.fOrgUnitId in ("+deptOid+")" +
							" and mpc.fplanYear="+year+" and mpc.fplanMonth="+month;
			if(oid != null){
				sql += " and mpc.foid<>'"+quote(oid)+"'";
			}
			List list = super.getBfpDao().findBySQL(sql);
			if(list != null && list.size() > 0){
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrown unchecked, so beforeSave propagates a RuntimeException rather than a
			// BfpException.
			throw new RuntimeException(e);
		}
	}
	
	// 字符串常量中的单引号转义
	private static String quote(String value) {
		// Doubles single quotes, so O'Neil becomes O''Neil inside a quoted literal.
		return value == null ? null : value.replace("'", "''");
	}
	
	private MonthPlanAdjustVO getMonthPlanEidtByGroupCollection(GroupMonthPlanCollectVO vo,OrgUnitVO org)throws SysException {
	 	MonthPlanAdjustVO deptAdjust = null;
	 	// Returns the first adjustment whose responsible department is org. An adjustment with no
	 	// department matches instead when its company is org. Returns null if none match.
	 	List<MonthPlanAdjustVO> list = super.getBfpDao().findByHQL("select mpe from MonthPlanAdjustVO as mpe where mpe.status in(2,3) and mpe.versionNum=10 " +
	 			"and mpe.planYear="+vo.getPlanYear() +" and mpe.planMonth="+ (vo.getPlanMonth()) ,null);
	 	if(list != null && !list.isEmpty()){
	 		for(MonthPlanAdjustVO adjust : list){
	 			if(adjust.getResponseDepart()!=null && adjust.getResponseDepart().getOid().equals(org.getOid())){
	 				deptAdjust = adjust;
	 				break;
	 			}else if(adjust.getResponseDepart()==null && adjust.getCompany()!=null && adjust.getCompany().getOid().equals(org.getOid())){
	 				deptAdjust = adjust;
	 				break;
	 			}
	 		}
	 	}
	 	
	 	return deptAdjust;
	}

	

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Only delegates to the superclass check.
		GroupMonthPlanCollectVO vo = (GroupMonthPlanCollectVO)valueObject;
		List <PlanManageSystemSetLineVO> lines = null;
		boolean isGruopCollect = false;
		super.writeValidate(valueObject);
	}
	 
}
