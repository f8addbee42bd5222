/*
 * Serves the group year-plan collection voucher: it reads year-plan edit records, builds
 * department display names, checks for overlapping collect vouchers, and lists records still held
 * in workflow. When a collect voucher is written, writeValidate first finds each collected
 * department whose settings line has the group-collect flag set. For each such department it saves
 * the version-10 edit record through the comYearPlanEditBook domain, sets that record's status to
 * 3, and then hands over to the inherited validation. The query methods catch SysException and
 * return null.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupYearPlanCollectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

/**
 * 年计划编制汇总表
 */
public class GroupYearPlanCollectDomain extends GeneralVoucherDomain implements
		IGroupYearPlanCollectDomain{
	public static final String GROUPYEARPLANCOLLECTFINDCOMYEARPLANEDIT="groupYearPlanCollectFindComYearPlanEdit";
	public static final String CHECKWHETHEREXISTUNFLOW="checkWhetherExistUnFlow";
	
	/**
	 * The int year is concatenated into the HQL. A null result means the query failed, which is
	 * not the same as no rows.
	 */
	public List<ComYearPlanEditVO> groupYearPlanCollectFindComYearPlanEdit(int year) {
		try {
			return getBfpDao().findByHQL("select cype from ComYearPlanEditVO as cype where" +
					" cype.status in (2,3) and cype.planYear="+year, null);
		} catch (SysException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Returns the names for the comma-separated oids, in input order and comma-separated. A name
	 * is prefixed with its parent's name only when that parent is not type 2 and another selected
	 * unit sits at the parent's struId depth or higher.
	 */
	public String groupYearPlanCollectFindDepts(String ids){
		try {
			// An empty input still yields one element, so at least one placeholder is built and
			// the comma trim below never runs on an empty buffer.
			String[] oids = ids.split(",");
			StringBuffer strOid = new StringBuffer();
			for(String oid : oids){
				strOid.append("?,");
			}
			
			strOid.deleteCharAt(strOid.length() - 1);
			// Only type 1 and type 2 units are loaded, so a parent of any other type is not found
			// and its child keeps a plain name.
			List<OrgUnitVO> tree = getBfpDao().findByHQL("select ou from OrgUnitVO as ou where ou.type in (1,2)", null);
			HashMap<String, String> relation = new HashMap<String, String>();
			
			List<OrgUnitVO> orgs = getBfpDao().findByHQL("select ou from OrgUnitVO as ou where ou.oid in ("+ strOid.toString() +") order by ou.struId asc", (Object[])oids);
			for(int i=0; i<orgs.size(); i++){
				OrgUnitVO parent = getParent(tree, orgs.get(i));
				// The plain name is the default; the prefixed form below replaces it.
				relation.put(orgs.get(i).getOid(), orgs.get(i).getName());
				if(orgs.get(i).getType() == 1 || parent == null || parent.getType() == 2){
					continue ;
				}
				
				// Example: if A has struId "0001" and C has "000100020003", C's parent B has
				// "00010002" (length 8). Because A's length 4 is at most 8, C becomes B's name
				// plus C's name. If C were selected alone, it would keep its plain name.
				for(int j=0; j<orgs.size(); j++){
					if(parent != null && !parent.getOid().equals(orgs.get(j).getOid())){
						if(parent.getStruId().length() >= orgs.get(j).getStruId().length()){
							relation.put(orgs.get(i).getOid(), parent.getName() + orgs.get(i).getName());
							break;
						}
					}
				}
			}
			
			StringBuffer handlers = new StringBuffer();
			// Iterating the input ids, not orgs, keeps the caller's order.
			for(String id : oids){
				handlers.append(relation.get(id));
				handlers.append(",");
			}
			
			handlers.deleteCharAt(handlers.length() - 1);
			return handlers.toString();
		} catch (SysException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Finds the unit whose struId is the node's struId minus its last four characters, so
	 * "00010002" maps to "0001". A struId shorter than four characters never matches, because the
	 * length test fails before substring runs.
	 */
	private OrgUnitVO getParent(List<OrgUnitVO> tree, OrgUnitVO node){
		Iterator iter = tree.iterator();
		OrgUnitVO temp;
		while(iter.hasNext()){
			temp = (OrgUnitVO)iter.next();
			if(temp.getStruId().length() == node.getStruId().length() - 4){
				if(temp.getStruId().equals(node.getStruId().substring(0, node.getStruId().length() - 4))){
					return temp;
				}
			}
		}
		
		return null;
	}

	/**
	 * Returns true when another collect voucher with status 2 or 3 for the same year already
	 * covers any listed department. For a new voucher, oid is null, so none is excluded. Any
	 * exception also gives false.
	 */
	public boolean groupYearPlanCollectCheck(String oid, String deptOid, int year) {
		try {
			List<Object> params = new ArrayList<Object>();
			StringBuffer hql = new StringBuffer("select gyp from GroupYearPlanCollectVO as gyp join gyp.collectDeparts as ou where gyp.status in (2,3) " +
					"and ou.oid in (");
			String[] depts = deptOid.split(",");
			// For "'a','b'" the query becomes "ou.oid in (?,?)" with parameters a and b.
			for(int i = 0; i < depts.length; i++){
				if(i > 0){
					hql.append(",");
				}
				hql.append("?");
				params.add(unquote(depts[i]));
			}
			hql.append(") and gyp.planYear=?");
			params.add(year);
			if(oid != null){
				hql.append(" and gyp.oid<>?");
				params.add(unquote(oid));
			}
			
			List  list = getBfpDao().findByHQL(hql.toString(), params.toArray());
			if(list == null || list.size() <= 0)
				return false;
			
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Trims the value and strips one pair of single quotes, so " 'x' " becomes x. A lone "'" is
	 * left as it is.
	 */
	private static String unquote(String value){
		String s = value.trim();
		if(s.length() >= 2 && s.startsWith("'") && s.endsWith("'")){
			s = s.substring(1, s.length() - 1);
		}
		return s;
	}
	

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		GroupYearPlanCollectVO bfpValueObject = (GroupYearPlanCollectVO)valueObject;
		if(bfpValueObject.getCollectDeparts()!=null&&bfpValueObject.getCollectDeparts().size()>0){
			List<PlanManageSystemSetLineVO> lines = null;
			boolean isGruopCollect = false;
			Iterator iter = bfpValueObject.getCollectDeparts().iterator();
			while(iter.hasNext()){
				OrgUnitVO org1 = (OrgUnitVO)iter.next();
				lines = (List<PlanManageSystemSetLineVO>)getBfpDao().findByHQL("select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.orgOid.oid=?", new Object[]{org1.getOid()});
				// Only the first settings line's flag decides whether a department is
				// group-collected.
				isGruopCollect = (lines != null && !lines.isEmpty() && lines.get(0).isGruopCollect())?true:false;
				if(isGruopCollect){
					String hql = "from ComYearPlanEditVO where department=? and planYear=? and versionNum=10 and status in (2,3)";
					List<ComYearPlanEditVO> list = (List<ComYearPlanEditVO>)getBfpDao().findByHQL(hql, new Object[]{org1,bfpValueObject.getPlanYear()});
					if(list != null && !list.isEmpty()){
						// Only the first matching version-10 record is saved and set to status 3.
						ComYearPlanEditVO editVo = list.get(0);
						if(editVo != null){
							ComYearPlanEditBookDomain bookDomain = (ComYearPlanEditBookDomain)getDomain("comYearPlanEditBook");
							editVo = bookDomain.saveComYearPlanEditBook(editVo, true);
							editVo.setStatus((short)3);
							getBfpDao().update(editVo);
						}
					}
				}
			}
			
		}
			
		// The edit-record updates above are issued before the inherited validation runs.
		super.writeValidate(valueObject);
	};
	
	/**
	 * 不能回收
	 */
	public void beforePullData(IBfpValueObject valueObject) throws BfpException {
		// Always throws, so this voucher can never be pulled back.
		throw new BfpException("当前单据不能被回收!");
	}
	
	/**
	 * 检查单据是否被其他流程占用
	 * 年计划编制,月计划调整
	 */
	public List checkWhetherExistUnFlow(String type, int year, int month) throws BfpException {
		// Collects status-2 records for the year, or for the year and month, that the workflow
		// query reports with a null earliest record time. Any other type returns an empty list.
		List list_result = new ArrayList();
		if("year".equals(type)){
			List<ComYearPlanEditVO> list = getBfpDao().findByHQL("select cype from ComYearPlanEditVO as cype where cype.status = 2 and cype.planYear="+year, null);		
			if(list!=null&&!list.isEmpty()){
				
				for (ComYearPlanEditVO v : list) {
					//流程状态
					String sql_inprocess = " SELECT FINPROCESS FROM tmactivity WHERE fcode = 'ComYearPlanEdit' ";	
					// Reads the activity flag once per record. The first column of the first row
					// is cast to Double, so a missing row or a different numeric type would throw.
					List activityList = getBfpDao().findBySQL(sql_inprocess);
	    			double inProcess = (Double)((List)activityList.get(0)).get(0);
	    			
	    			if(inProcess != 0 && v != null){
    					// MIN over zero matching rows yields a single null row. The record is
    					// therefore listed when it has no flow records, or when some bizmail for
    					// it has fstatus 1, since that makes the count test false.
    					String sql = " select min(rec.fcreateTime)  from tWfMailFlowRec rec left join tWfNode node on rec.fToNode=node.foid  where rec.fsrcoid ='"+v.getOid()+"' "
								   + " and\t(select count(*) from twfbizmail m where m.fsrcoid='"+v.getOid()+"' and m.fstatus=1)=0 " ;
						List sql_result = getBfpDao().findBySQL(sql);						
						if(sql_result!=null&&sql_result.size()>0){
					    		List result = (List)sql_result.get(0);
					    		Timestamp endtime = (Timestamp)result.get(0);
					    		if(endtime==null){
					    			list_result.add(v);
					    		}
						}
	    			}
				}
			}	
		}
		
		// Mirrors the year branch, using the MonthPlanAdjustInfo activity, version 10 and the
		// month filter.
		if("month".equals(type)){
			List<MonthPlanAdjustVO> list = getBfpDao().findByHQL("select mpe from MonthPlanAdjustVO as mpe where mpe.status = 2 and mpe.versionNum=10 and mpe.planYear="+year + " and mpe.planMonth=" + month, null);		
			if(list!=null&&!list.isEmpty()){
				if(list!=null&&!list.isEmpty()){
					for (MonthPlanAdjustVO v : list) {
						//流程状态
						String sql_inprocess = " SELECT FINPROCESS FROM tmactivity WHERE fcode = 'MonthPlanAdjustInfo' ";	
						List activityList = getBfpDao().findBySQL(sql_inprocess);
		    			double inProcess = (Double)((List)activityList.get(0)).get(0);
		    			
		    			if(inProcess != 0 && v != null){
	    					String sql = " select min(rec.fcreateTime)  from tWfMailFlowRec rec left join tWfNode node on rec.fToNode=node.foid  where rec.fsrcoid ='"+v.getOid()+"' "
									   + " and\t(select count(*) from twfbizmail m where m.fsrcoid='"+v.getOid()+"' and m.fstatus=1)=0 " ;
							List sql_result = getBfpDao().findBySQL(sql);						
							if(sql_result!=null&&sql_result.size()>0){
						    		List result = (List)sql_result.get(0);
						    		Timestamp endtime = (Timestamp)result.get(0);
						    		if(endtime==null){
						    			list_result.add(v);
						    		}
							}
		    			}
					}
				}				
			}	
		}
		
		return list_result;
	}
	
}
