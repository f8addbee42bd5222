/*
 * Works on organisation trees in which each level adds four characters to a structure code
 * (struId). Ancestors are found by trimming four characters at a time, and descendants by prefix
 * match. Department and company lookups go through the DAO's findByHQL. The department and
 * company-list methods return comma-separated quoted oids suitable for an SQL IN list, and return
 * '' when nothing matches.
 */
package org.evlaren.budgetmanagement.common.util;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.SysException;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 部门上下级关系
 */

public class DeptNodeCommon extends BfpDomain{

   
   /**
    * 上级结果集字符串
    * @throws SysException
    */
   public String getParentDeptNode(CompanyVO comapny,String struid) throws SysException{
	   // Queries the company's departments whose struId is any ancestor of struid, and returns
	   // their oids as 'oid1','oid2'. The department at struid itself is not in the list.
	   StringBuffer deptID = new StringBuffer();
	   StringBuffer hql = new StringBuffer("from DepartmentVO where company=? and struId in (");
	   StringBuffer parentStruids = getStruids(new StringBuffer(), struid) ;
	   // A top-level struid yields an empty list; "''" then keeps the IN ( ) list valid.
	   if(parentStruids.length()>0 && parentStruids.substring(parentStruids.length()-1).equals(",")){
		   parentStruids.deleteCharAt(parentStruids.length()-1);
	   }else{
		   parentStruids.append("''");
	   }
	   hql.append(parentStruids).append(")");

	   List<DepartmentVO> deptVos = getBfpDao().findByHQL(hql.toString(), new Object[]{comapny});
	   if(deptVos!=null && deptVos.size()>0){
		   for (DepartmentVO deptVo : deptVos) {
			   deptID.append("'").append(deptVo.getOid()).append("',");
		   }
	   }
	   // Removes the trailing comma left by the loop. If no department was found, the result is ''
	   // rather than an empty string.
	   if(deptID.length()>0 && deptID.substring(deptID.length()-1).equals(",")){
		   deptID.deleteCharAt(deptID.length()-1);
	   }else{
		   deptID.append("''");
	   }
	  
	   return deptID.toString();
   }
   
   /**
    * 获取下级结果集字符串
    * @throws SysException
    */
   public String getSubDeptNode(CompanyVO company,String struid) throws SysException{
	   List<DepartmentVO> deptVos = new ArrayList<DepartmentVO>();
	   StringBuffer deptID = new StringBuffer();
	   String hql = "from DepartmentVO where company=?";
	   deptVos = getBfpDao().findByHQL(hql.toString(), new Object[]{company});
	   if(deptVos!=null && deptVos.size()>0){
		   for (DepartmentVO deptVo : deptVos) {
			   // Keeps strict descendants only: struIds longer than struid that start with it. For
			   // struid 0001, both 00010002 and 000100020003 match, while 0001 and 00020001 do
			   // not. Every department of the company is loaded and then filtered in memory.
			   if(!deptVo.getStruId().equals(struid) && deptVo.getStruId().length()>struid.length()
					    && deptVo.getStruId().substring(0,struid.length()).equals(struid) ){
				   deptID.append("'").append(deptVo.getOid()).append("',");
			   }
		   }
	   }
	   if(deptID.length()>0 && deptID.substring(deptID.length()-1).equals(",")){
		   deptID.deleteCharAt(deptID.length()-1);
	   }else{
		   deptID.append("''");
	   }
	   
	   return deptID.toString();
   }
   
   
   
   
   
   // 每级截去末尾4位，递归收集所有上级结构编码
   private StringBuffer getStruids(StringBuffer parentStruid,String struid){
	   // Example: 000100020003 appends '00010002', then '0001', and stops once four characters
	   // remain, giving '00010002','0001', with a trailing comma.
	   if(struid.length()-4>0){
		   struid = struid.substring(0,struid.length()-4);
		   parentStruid.append("'").append(struid.replace("'", "''")).append("',");
		   getStruids(parentStruid,struid);
	   }
	   return parentStruid;
   }
   
   
   /**
	 * 返回上级公司节点
	 */
	public CompanyVO getParentCmpNode(CompanyVO company) throws SysException{
		String struid = company.getStruId();
		// The parent struId is the code minus its last four characters. A struId shorter than four
		// characters makes substring throw.
		String parentStruid = struid.substring(0, struid.length()-4);
		List<CompanyVO> cmpVos = new ArrayList<CompanyVO>();
		String hql = "from CompanyVO where struId=?";
		cmpVos = getBfpDao().findByHQL(hql.toString(), new Object[]{parentStruid});
		if(cmpVos!=null && cmpVos.size()>0){
			return cmpVos.get(0);
		}
		return null;
	}
	
	/**
	 * 返回上级集团节点
	 * @throws SysException
	 */
	public CompanyVO getParentGroupNode(CompanyVO company) throws SysException{
		String struId = company.getStruId();
		// Looks up the direct parent code among rows with group=1, and returns the first match
		// when its isGroup is true.
		String hql = "from CompanyVO where group=1 and struId=?";
		List<CompanyVO> list = getBfpDao().findByHQL(hql, new Object[]{ struId.substring(0,struId.length()-4)});
		if(list!=null && list.size()>0){
			CompanyVO vo = list.get(0);
			if(vo.isGroup()){
				return vo;
			}else{
				getParentGroupNode(vo);
			}
		}
		return null;
	}
	
	/**
	 * 返回下级公司节点
	 * @throws SysException
	 */
	public String getSubCmpNode(CompanyVO company,String struid) throws SysException{
		List<CompanyVO> cmpVos = new ArrayList<CompanyVO>();
		StringBuffer cmpID = new StringBuffer();
		String hql = "from CompanyVO where company=?";
		// Collects the oids of CompanyVO rows whose company property equals the given company,
		// formatted the same way as the department lists.
		cmpVos = getBfpDao().findByHQL(hql.toString(), new Object[]{company});
		if(cmpVos!=null && cmpVos.size()>0){
			for (CompanyVO cmpVo: cmpVos ) {
					   cmpID.append("'").append(cmpVo.getOid()).append("',");
				   }
			   }
		if(cmpID.length()>0 && cmpID.substring(cmpID.length()-1).equals(",")){
			cmpID.deleteCharAt(cmpID.length()-1);
		}else{
			cmpID.append("''");
		}
		
		return cmpID.toString();
	}
   
}
