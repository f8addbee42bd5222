/*
 * Looks up a company's operation setting by company oid through an HQL query. One overload takes a
 * CompanyVO and the other takes the oid string, and both follow the same rules for null and empty
 * results.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.newoperationmanagement.newoperationdata.vo.OperationSettingVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class OperationSettingDomain extends GeneralDataDomain implements IOperationSettingDomain {
	/**
	 * The value of this constant equals the finder method's name.
	 */
	public final static String FINDOPERATIONSETTINGBYCOMPANY="findOperationSettingByCompany";
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	public OperationSettingVO findOperationSettingByCompany(
			CompanyVO comapny,ProjectVO project) throws BfpException {
		// A null company yields a new, empty OperationSettingVO, while a company with no matching
		// setting yields null, so callers must handle both results.
		if(comapny==null){
			return new OperationSettingVO();
		}
		String hql="from OperationSettingVO vo where vo.company.oid='"+sqlLiteral(comapny.getOid())+"'";
		List list=this.getBfpDao().findByHQL(hql,null);
		if(list!=null && !list.isEmpty() && list.size()>0){
			// If several settings match, only the first returned row is used.
			return (OperationSettingVO)list.get(0);
		}
		return null;
	}
	public OperationSettingVO findOperationSettingByCompany(
	String comapny,String project) throws BfpException {
		if(comapny==null){
			return new OperationSettingVO();
		}
		String hql="from OperationSettingVO vo where vo.company.oid='"+sqlLiteral(comapny)+"'";
		List list=this.getBfpDao().findByHQL(hql,null);
		if(list!=null && !list.isEmpty() && list.size()>0){
			return (OperationSettingVO)list.get(0);
		}
		return null;
	}
	
}
