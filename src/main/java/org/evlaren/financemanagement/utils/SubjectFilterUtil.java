/*
 * Builds HQL filter fragments that narrow a subject picker to leaf cost subjects of one company.
 * The subjects must belong to a classification for the given fund flow, and their parent must be
 * the latest company or project account. Each private helper runs one SQL query through a BfpDao
 * and joins the first column of every row into a comma-separated list of quoted values. An empty
 * list is replaced with '' so the IN clause still parses.
 */
package org.evlaren.financemanagement.utils;

import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;

/**
 * 费用科目参照过滤工具类
 *
 */
public class SubjectFilterUtil {
	
	/**
	 * The returned text starts with " and", so it is appended after an existing where clause; it
	 * filters by leaf flag, company, classification and company account parent.
	 */
	public static String getQuerySubjectCSql(String curHql,String fundFlowType,String companyOid) throws BfpException {
		//根据资金流向对应的C类科目
		String oids = getSubjectOids(fundFlowType);	//科目OID
		// in('') keeps the predicate valid and matches no real OID, so an empty classification
		// list filters out every subject.
		if(oids.equals("")) oids = "''";	//防止所在C类科目无值时，参照谓词报错
		String hql = " and CmpAndProAccountLineVO.leaf = 1 and CmpAndProAccountLineVO.company.oid='"+escapeLiteral(companyOid)+"'";
		
		//资金流向对应的C类科目
		hql = hql + " and CmpAndProAccountLineVO.accountClassify.oid in("+oids+")";
		
		//过滤公司科目
		oids = getCompanyOids(companyOid);
		if(oids.equals("")) oids = "''";	//防止C类科目无值时，参照谓词报错
		hql = hql +" and CmpAndProAccountLineVO.parent.oid in("+oids+")";
		
		return hql;
	}
	
	/**
	 * Same shape as the C version, but the parent list comes from the newest project account of
	 * the given project and company.
	 */
	public static String getQuerySubjectPSql(String projectOid,String fundFlowType,String companyOid) throws BfpException {
		//根据资金流向对应的科目，取费用科目项目科目
		String oids = getSubjectOids(fundFlowType);	//科目OID
		if(oids.equals("")) oids = "''";		//防止所在C类科目无值时，参照谓词报错
		String hql = " and ProjectAccountLineVO.leaf = 1 and ProjectAccountLineVO.company.oid='"+escapeLiteral(companyOid)+"'";
		
		//根据项目取配置的费用科目
		String projectsOidAccount = getProjectOids(projectOid,companyOid);	//科目OID
		if(projectsOidAccount.equals("")) projectsOidAccount = "''";	//防止C类科目无值时，参照谓词报错
		hql = hql +" and ProjectAccountLineVO.parent.oid in("+projectsOidAccount+")";
		
		//资金科目
		hql = hql + " and ProjectAccountLineVO.accountClassify.oid in("+oids+")";

		return hql;
	}
	
	/**
	 * 根据项目OID获取对应的费用科目主档OID【每个项目只取最新的版本号的主档】
	 * @param projectOid 项目的OID
	 * @param companyOid 公司OID
	 * @return
	 * @throws BfpException 
	 */
	private static String getProjectOids(String projectOid,String companyOid) throws BfpException{
		// top 1 with order by fversionnum desc keeps only the highest version, so the result holds
		// at most one OID.
		String sql = "select top 1 foid from TProjectAccount where fproject = '"+escapeLiteral(projectOid)+"' and fcompanyOid='"+escapeLiteral(companyOid)+"'" ;
		sql = sql + " order by fversionnum desc";
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", ServiceContext._singleton().getLogInNo());
		List list = bfpDao.findBySQL(sql);
		String oids ="";
		if(list != null && !list.isEmpty()){
			 for(Iterator it = list.iterator(); it.hasNext();){
				    List li = (List) it.next();
				    // Rows A and B give ",'A','B'", and the leading comma is cut below to leave
				    // "'A','B'".
				    oids += ",'"+li.get(0)+"'";
			 }
		}
		if(oids.startsWith(","))
			oids = oids.substring(1);
		return oids;
	}
	
	/**
	 * 根据资金流向(收入，支出)取科目OID
	 * @param fundFlowType 资金流向
	 * @return 科目OID
	 * @throws BfpException 
	 */
	private static String getSubjectOids(String fundFlowType) throws BfpException{
		//根据资金流向对应的C类科目
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", ServiceContext._singleton().getLogInNo());
		// A null flow type is written as the bare word null, without quotes, instead of a quoted
		// literal.
		String sql = "SELECT foid FROM TAccountClassify WHERE ffundFlow="+(fundFlowType == null ? "null" : "'"+escapeLiteral(fundFlowType)+"'");
		List list = bfpDao.findBySQL(sql);
		String oids ="";
		if(list != null && !list.isEmpty()){
			 for(Iterator it = list.iterator(); it.hasNext();){
				 List li = (List) it.next();
				 oids += ",'"+li.get(0)+"'";
			 }
		}
		if(oids.startsWith(","))
			oids = oids.substring(1);
		return oids;
		
	}
	
	/**
	 * 为每个公司配置科目，这里是直接取数据库最新配置的科目数据
	 * @param companyOid 公司OID
	 * @return 科目OID字符串
	 * @throws BfpException 
	 */
	private static String getCompanyOids(String companyOid) throws BfpException{
		// Only accounts with fstatus 3 count, and only the highest version among them is returned.
		String sql = "select top 1 foid from TCompanyAccount where fcompanyOid='" +escapeLiteral(companyOid)+ "' and fstatus=3";
		sql = sql + " order by fversionnum desc";
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", ServiceContext._singleton().getLogInNo());
		List list = bfpDao.findBySQL(sql);
		String oids ="";
		if(list != null && !list.isEmpty()){
			 for(Iterator it = list.iterator(); it.hasNext();){
				 List li = (List) it.next();
				 oids += ",'"+li.get(0)+"'";
			 }
		}
		if(oids.startsWith(","))
			oids = oids.substring(1);
		return oids;
	}

	/**
	 * Doubles single quotes so a value stays inside its quoted literal, and returns null for a
	 * null value.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
