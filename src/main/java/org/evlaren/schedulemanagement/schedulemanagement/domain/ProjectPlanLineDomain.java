/*
 * Works on plan lines, whose struid encodes their place in the tree as four-character segments per
 * level. It checks whether a WBS value is used by a task book row of a plan not in status 7. It
 * soft-deletes a master task and the lines attached to it by setting status 7. It also queries
 * lines by project, by ancestor chain or by top level. Queries are built as strings with quotes
 * doubled by escapeLiteral.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class ProjectPlanLineDomain extends BfpDomain implements
		IProjectPlanLineDomain {
	
	public static final String ISMASTERTASK ="isMasterTask";
	
	public String getAutoGenerateId() {
		String oid = "";
		try {
			oid = ObjectIdGenerator.generateId(this.getConnection());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return oid;
	}
	
	public boolean isMasterTask(String taskSingleoid,String classCode ) throws BfpException {
		boolean result = false;
		ProjectPlanLineVO pplv = null;
		// The result is true as soon as one task book row joins to a line whose fwbs equals
		// taskSingleoid.
		String hql ="select book.ftaskSingleOid " +
				"from TProjectPlanTaskBook as  book " +
				" left join tProjectPlanLine as tplan on tplan.ftaskSingleOid = book.ftaskSingleOid " +
				" left join Tprojectplan as tp on tp.foid = tplan.fparent " +
				"where tp.fstatus <> 7 and tplan.fwbs = '"+escapeLiteral(taskSingleoid)+"' ";
		List list = this.getBfpDao().findBySQL(hql);
		if(list != null && list.size()>0){
			result = true;
		}
		return result;
	}
	
	public void deleteSpecialPlanByMasterOid(String oid) throws BfpException {
		//fbeforetask 前置  struid
		String sql = "select fstruid,foid,fparent from tprojectplanline where fmastertask = '"+escapeLiteral(oid)+"' and fstatus = 3 ";
		List<List> list = this.getBfpDao().findBySQL(sql);
		if(list !=null && list.size()>0){
			String beforeTaskStr ="";
			String oids ="";
			String parents = "";
			for(List<String> dataList : list){
				// The predecessor list holds column 0, the struid; the oid list holds column 1.
				beforeTaskStr += "'"+escapeLiteral(dataList.get(0))+"',";
				oids += "'"+escapeLiteral(dataList.get(1))+"',";
				parents += "'"+escapeLiteral(dataList.get(2))+"',";
			}
			if(!"".equals(beforeTaskStr)){
				// Drops the trailing comma, so 'a','b', becomes 'a','b'.
				beforeTaskStr = beforeTaskStr.substring(0,beforeTaskStr.length()-1);
			}
			if(!"".equals(oids)){
				oids = oids.substring(0,oids.length()-1);
			}
			if(!"".equals(parents)){
				parents = parents.substring(0,parents.length()-1);
			}
			// Lines whose predecessor is one of the collected struids lose that link, and their
			// predecessor type and delay are reset to 0, before any line is marked deleted.
			String sqlI = "update tprojectplanline set fbeforetask = null,fbeforetype=0,fdelayday=0 where fbeforetask in("+beforeTaskStr+")";
			this.getBfpDao().executeBySQL(sqlI, null);
			String sqlII = "update  tprojectplanline set fstatus=7 where foid in ("+oids+")";
			this.getBfpDao().executeBySQL(sqlII, null);
			for(List<String> dataList : list){
				String struid = dataList.get(0);
				// For each struid, marks as deleted the lines whose fwbs equals the master oid,
				// and the lines whose struid starts with that struid under any collected parent,
				// which takes in the whole subtree.
				String sqlIII ="update tprojectplanline set fstatus = 7 where (fwbs = ?)" +
						" or( fstruid like ? and fparent in ("+parents+"))";
				this.getBfpDao().executeBySQL(sqlIII, new Object[]{oid, struid+"%"});
			}
		}
		// The master line is marked 7 even when no attached lines were found.
		String sqlIIII = "update tprojectplanline set fstatus = 7 where foid=?";
		this.getBfpDao().executeBySQL(sqlIIII, new Object[]{oid});
	}

	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	

	/**
	 * 获得任务的所有父节点
	 * @param struid 节点struid
	 * @param taskOid 节点OID
	 * @return 父节点列表
	 * @throws SysException 
	 */
	public List<ProjectPlanLineVO> getAllParentByStruidAndOid(String struid,String taskOid) throws SysException {
		List<ProjectPlanLineVO> projectPlanLineVO = new ArrayList<ProjectPlanLineVO>();
		// Limits the search to status 3 lines of the same project as taskOid.
		String hql = " from ProjectPlanLineVO vo where vo.status = 3 and vo.project.oid = (select project.oid from ProjectPlanLineVO where oid ='"+escapeLiteral(taskOid)+"')";
		String struids = "'";
		// Each four-character prefix is added as a quoted item. For example, struid 000100020003
		// gives count 3 and the items 0001, 00010002 and 000100020003, so the node itself is
		// included. A struid of four characters or fewer adds no prefix, and characters past a
		// multiple of four are left out.
		if(struid.length()>4){
			int count = struid.length()/4;
			for(int i=1;i<=count;i++){
				String struid1 = struid.substring(0, i*4);
				struids += escapeLiteral(struid1) +"','";
			}
		}
		struids+="'";
		hql+=" and vo.struid in ("+struids+")";
		projectPlanLineVO =this.getBfpDao().findByHQL(hql, null);
		return projectPlanLineVO;
	}

	public List<ProjectPlanLineVO> getPlanByCompanyAndProject(CompanyVO company, ProjectVO project) throws SysException {
		List<ProjectPlanLineVO> projectPlanLineList = new ArrayList<ProjectPlanLineVO>();
		String proOid = "";
		if(project !=null){
			proOid = project.getOid();
		}
		String hql = "from ProjectPlanLineVO vo where ( vo.parent.status=3 or vo.parent.status=2) and vo.parent.company.oid='"+escapeLiteral(company.getOid())
													+"' and vo.parent.project.oid ='"+escapeLiteral(proOid)+"' and vo.struid like '____' ";
		projectPlanLineList = this.getBfpDao().findByHQL(hql, null);
		return projectPlanLineList;
	}
	
	
	//-------------当前项目下的所有节点-----------
	public List getPlanByCompanyAndProject(String comOid, String proOid) throws SysException {
		List<ProjectPlanLineVO> projectPlanLineList = new ArrayList<ProjectPlanLineVO>();
		// Returns lines at every level, but only from plans in status 3.
		String hql = "from ProjectPlanLineVO vo where vo.parent.status=3 and vo.parent.company.oid='"+escapeLiteral(comOid)
													+"' and vo.parent.project.oid ='"+escapeLiteral(proOid)+"'";
		projectPlanLineList = this.getBfpDao().findByHQL(hql, null);
		return projectPlanLineList;
	}
}
