/*
 * Builds and checks group monthly summary vouchers on top of the generic voucher domain.
 * groupMonthSummaryCollectFindMonthPlanEdit returns copies of approved monthly plans that already
 * have summaries, with each line's final completion percentage taken from a status-2 summary. The
 * department naming and the before-save conflict handling follow the same flow as the plan summary
 * domain: a status-2 summary sharing a department blocks the save, and status-3 ones are moved to
 * 7. String values spliced into queries pass through quote.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupMonthSummaryCollectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

public class GroupMonthSummaryCollectDomain extends GeneralVoucherDomain implements IGroupMonthSummaryCollectDomain {
	//查找已有月度总结的月度计划
	public List<MonthPlanEditVO> groupMonthSummaryCollectFindMonthPlanEdit(int year, int month,boolean view){
		try {
			  // Nested subqueries select status-3 plans for the year and month. A plan is kept
			  // only when some plan line's taskSingleOid appears in a summary line whose summary
			  // has status 2 or 3 for the same year and month.
			  String hql= "select mpe from MonthPlanEditVO as mpe where mpe.status=3 " +
			  		"and mpe.planYear="+year +"and mpe.planMonth="+ (month) +
			  		" and mpe.oid in ("+
			  		" select MonthPlanEditLineVO.parent from MonthPlanEditLineVO MonthPlanEditLineVO where MonthPlanEditLineVO.taskSingleOid in ("+
			  		" select MonthPlanSummaryLineVO.monthPlanEditLineOID from MonthPlanSummaryLineVO MonthPlanSummaryLineVO where MonthPlanSummaryLineVO.parent in ("+
			  		" select MonthPlanSummaryVO.oid from MonthPlanSummaryVO MonthPlanSummaryVO where MonthPlanSummaryVO.status  in (2,3) " +
			  		" and MonthPlanSummaryVO.planYear="+year+
			  		" and  MonthPlanSummaryVO.planMonth="+month+" "+
			  		")))";
			  
			  List<MonthPlanEditVO> list= super.getBfpDao().findByHQL(hql);
			  if(list!=null && !list.isEmpty()){
				  //取到总结的最终完成百分比
				  List<MonthPlanEditVO>  list_edits=new ArrayList<MonthPlanEditVO>();
				  for(MonthPlanEditVO lineVo : list){
					  try {
						// The clones are what get percentages and are returned; a plan whose clone
						// fails is only logged and left out.
						MonthPlanEditVO vo= (MonthPlanEditVO) lineVo.clone();
						list_edits.add(vo);
					  } catch (CloneNotSupportedException e) {
						e.printStackTrace();
					  }
				  }
				  for(Iterator it = list_edits.iterator();it.hasNext();){
					  MonthPlanEditVO monthPlanEdit = (MonthPlanEditVO) it.next();
					  Collection<MonthPlanEditLineVO> lineVos =monthPlanEdit.getMonthPlanEditLine();
					  for(MonthPlanEditLineVO lineVo : lineVos){
						  // Looks up finallyPercent only in status-2 summaries, a narrower set
						  // than the status 2 or 3 used to pick the plans. A line without such a
						  // summary keeps its existing percentage.
						  String hql_summary=" select MonthPlanSummaryLineVO.finallyPercent  from MonthPlanSummaryLineVO MonthPlanSummaryLineVO where  MonthPlanSummaryLineVO.monthPlanEditLineOID='"+lineVo.getTaskSingleOid()+"' "+
					  		" and MonthPlanSummaryLineVO.parent in ("+
					  		" select MonthPlanSummaryVO.oid from MonthPlanSummaryVO MonthPlanSummaryVO where MonthPlanSummaryVO.status = 2 "+
					  		" and MonthPlanSummaryVO.planYear="+year+
					  		" and  MonthPlanSummaryVO.planMonth="+month+" " +
					  		")";
						  List list_sumary =super.getBfpDao().findByHQL(hql_summary);
						  if(list_sumary!=null && !list_sumary.isEmpty()){
							  // Only the first row is used when several summaries hold the same
							  // line; its string form is parsed as a BigDecimal, so a null or
							  // non-numeric value would throw here.
							  Object o = list_sumary.get(0);
							  lineVo.setFinallyPercent(new BigDecimal(o.toString()));
						  }
					  }
				  }
				  return list_edits;
			  }else{
				  // Null rather than an empty list when no plan matches; the same happens after a
				  // SysException at 277.
				  return null;  
			  }
		} catch (SysException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	// 通过部门获取责任主体
	public String groupMonthSummaryCollectFindDepts(String ids) {
		try {
			// The split does no trimming; the order of oids fixes the output order, and duplicate
			// ids collapse to one unit when filtering.
			String[] oids = ids.split(","); // id的数组
			Set<String> oidSet = new HashSet<String>(Arrays.asList(oids));// 需要查找的id集合

			// 1. 所有部门和公司的结构树
			List<OrgUnitVO> tree = super.getBfpDao().findByHQL(
					"select ou from OrgUnitVO as ou where ou.type in (1,2)",
					null);

			// 2. 需要关联的所有部门
			HashMap<String, String> relation = new HashMap<String, String>();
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
				// The parent comes only from type 1 and 2 units; the unit's own name is the
				// default entry.
				OrgUnitVO parent = getParent(tree, orgs.get(i));
				relation.put(orgs.get(i).getOid(), orgs.get(i).getName());
				// 类型为1的组织不与上级关联
				if (orgs.get(i).getType() != 1) {
					// The prefix is applied when the unit is not type 1, its parent is not type 2,
					// and some other selected unit's struId is no longer than the parent's. For
					// example, "Sales" plus "East" gives "SalesEast".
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
			for (String key : oids) {
				// A missing id appends the text "null".
				handlers.append(relation.get(key));
				handlers.append(",");
			}
			handlers.deleteCharAt(handlers.length() - 1);
			return handlers.toString();
		} catch (SysException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 结构编码去掉最后4位即为上级的结构编码
	private OrgUnitVO getParent(List<OrgUnitVO> tree, OrgUnitVO node) {
		// Matches a unit whose struId equals the node's minus its last 4 characters. A struId
		// shorter than 4 fails the length test before substring runs, giving null.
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
		GroupMonthSummaryCollectVO collect =(GroupMonthSummaryCollectVO)valueObject;
 		if(collect.getCollDepartments() != null && collect.getCollDepartments().size() > 0){
			StringBuffer handlers = new StringBuffer();
			for (Iterator iter = collect.getCollDepartments().iterator(); iter.hasNext(); ) {
				OrgUnitVO org = (OrgUnitVO)iter.next();
				// Builds a quoted, comma-separated oid list such as 'a','b' once the trailing
				// comma is dropped.
				handlers.append("'");
				handlers.append(quote(org.getOid()));
				handlers.append("',");
			} 
			handlers.deleteCharAt(handlers.length() - 1);
			//通过报表有效性做判断
			if(this.groupMonthSummaryCollectCheck(collect.getOid(),handlers.toString(), collect.getPlanYear(), collect.getPlanMonth())){
		    	
		    	// Raised before any status change when a status-2 summary for the same year and
		    	// month shares a department.
		    	throw new BfpException("当前年月已经存在提交状态的总结汇总,请核实！");
		    }
		    //同年月状态为3且跟当前保存的单据有重复的责任部门的汇总，置为作废
		    String hql=" from GroupMonthSummaryCollectVO GroupMonthSummaryCollectVO where GroupMonthSummaryCollectVO.oid in( " +
		    		" select GroupMonthSummaryCollectVO.oid from GroupMonthSummaryCollectVO as GroupMonthSummaryCollectVO " +
		    		" left join GroupMonthSummaryCollectVO.collDepartments as cd where GroupMonthSummaryCollectVO.status = 3  " +
		    		"and cd.oid in ("+handlers.toString()+")"+ " and GroupMonthSummaryCollectVO.planYear="+collect.getPlanYear()+
		    		" and GroupMonthSummaryCollectVO.planMonth="+collect.getPlanMonth()+" "+
		    		" ) ";
		    //排除当前单据自身
		    if(collect.getOid() != null){
		    	// Excludes the voucher itself once it has an oid.
		    	hql += " and GroupMonthSummaryCollectVO.oid<>'" + quote(collect.getOid()) + "'";
		    }
 			List list = super.getBfpDao().findByHQL(hql);
 			if(list != null && !list.isEmpty()){
 				for(int i =0 ;i <list.size() ; i++){
 					GroupMonthSummaryCollectVO Collectvo = (GroupMonthSummaryCollectVO)list.get(i);
 					// Each status-3 summary that shares a department gets status 7 through
 					// updateStatus and on the object.
 					updateStatus(Collectvo,(short) 7);
 					Collectvo.setStatus((short) 7);
 				} 
 			}
		    
		}
		// The superclass hook runs only after the checks pass.
		super.beforeSave(valueObject);
	}
	
	// 判断报表下的有效性操作
	public boolean groupMonthSummaryCollectCheck(String oid, String deptOid, int year, int month) {
		try {
			// deptOid is placed verbatim in the IN list and must already be quoted.
			String sql = "select mpc.* from TGroupMonthSummaryCollect mpc ,TGroupMonthSummaryCollect_OrgUnit ou where " +
					"mpc.fstatus=2 and mpc.foid=ou.fGroupMonthSummaryCollectId  and ou.fOrgUnitId in ("+deptOid+")" +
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
		}
		// Any exception ends in false, so beforeSave then continues as if no conflict existed.
		return false;
	}
	
	// 字符串常量中的单引号转义
	private static String quote(String value) {
		// Doubles single quotes for use inside a quoted literal.
		return value == null ? null : value.replace("'", "''");
	}
	
}
