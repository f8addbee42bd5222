/*
 * Adds rules to the generic basic data handling of money name records. It reads a global pull flag
 * from the class metadata and rejects saves whose name another row already uses. It also offers a
 * lookup that climbs the company tree until an ancestor company has matching records.
 */
package org.evlaren.financemanagement.basedata.domain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 款项
 * 
 *
 */
public class MoneyNameDomain extends GeneralBasicDataDomain implements IMoneyNameDomain{

	/**
	 * Reads fglobalpull from the tmclass row with code MoneyName. The value is read as a Double
	 * and any non-zero value means true; no row or a null value gives false.
	 */
	public boolean checkIsGlobalPull() throws BfpException {
		boolean flag = false;
		
		String sql = "select fglobalpull from tmclass where fcode='MoneyName'";
		List list = this.getBfpDao().findBySQL(sql);
		if(list != null && list.size() > 0){
			List data = (List)list.get(0);
			flag = (data.get(0) != null ? ((Double)data.get(0)).doubleValue() != 0 : false);
		}
		
		return flag;
	}

	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		MoneyNameVO vo = (MoneyNameVO) valueObject;
		
		//过虑是否在其他公司引用
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), null, "MoneyNameVO", vo.getName(), vo.getCode());
		
		// 名称中的单引号需转义后再拼入SQL
		String name = vo.getName() == null ? null : vo.getName().replace("'", "''");
		// The name check spans every row of TMoneyName regardless of company and excludes only
		// this record's own oid, so saving a record under its current name passes.
		List lists = this.getBfpDao().findBySQL("select foid oid from TMoneyName where fname='"+name+"' and foid<>'"+vo.getOid()+"'", true);
		if(lists.size() > 0){
			throw new BfpException("数据存在名称【"+vo.getName()+"】的款项名称,请核实!");
		}
		
		super.beforeSave(valueObject);
	}
	
	/**
	 * 根据所在的公司向它的上级公司取款项信息
	 * @param company
	 * @param expSql 是否其他的属性限制类型
	 * @return
	 * @throws SysException
	 */
	public List getMoneyNameByParentCmp(CompanyVO company,String expSql) throws SysException{
		List list = new ArrayList();
		String hql = "from MoneyNameVO moneyName where moneyName.inExpenseProperty=85 and moneyName.company=?";
		// expSql is appended to the HQL as is, so it must begin with a connective such as and.
		if(expSql != null && expSql.length() > 0)
			hql += expSql;
		// The search starts at the parent, not at the given company, and only records with
		// inExpenseProperty 85 count. For company 000100020003 it tries 00010002, then 0001. It
		// stops with an empty list at the four-character top level or when no parent row is found.
		CompanyVO parentCmp = this.getParentCmpNode(company);
		if(parentCmp != null){
			
			list = getBfpDao().findByHQL(hql, new Object[]{parentCmp});
			if(list != null && list.size() > 0)
				return list;
			else{
				if(parentCmp.getStruId().length()==4){
					return list;
				}
				list = this.getMoneyNameByParentCmp(parentCmp,expSql);
			}
		}
		return list;
	}
	
	/**
	 * 取得父级（上级）公司的信息
	 * @param company
	 * @return
	 * @throws SysException
	 */
	private CompanyVO getParentCmpNode(CompanyVO company) throws SysException{
		String struid = company.getStruId();
		// Drops the last four characters of the struid, and a struid shorter than four throws
		// StringIndexOutOfBoundsException; when several companies match, the first is returned.
		String parentStruid = struid.substring(0, struid.length() - 4);
		List<CompanyVO> cmpVos = new ArrayList<CompanyVO>();
		String hql = "from CompanyVO where struId=?";
		cmpVos = this.getBfpDao().findByHQL(hql.toString(), new Object[]{parentStruid});
		if(cmpVos != null && cmpVos.size() > 0)
			return cmpVos.get(0);
		else 
			return null;
	}
}
