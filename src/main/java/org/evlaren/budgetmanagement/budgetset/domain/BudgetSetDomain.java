/*
 * Manages the stored budget settings for companies through direct SQL and HQL queries on the data
 * access object. Before a save marked with operation status 1, it removes the company's existing
 * settings rows, so each company keeps one set. Other queries report whether any group, company or
 * project account rows exist, build a warning when business documents fall under a company's
 * structure, filter tree nodes by group level, and load settings by company. Every value spliced
 * into a query first passes through escapeLiteral.
 */
package org.evlaren.budgetmanagement.budgetset.domain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.budgetmanagement.budgetset.vo.BudgetSetVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;

/**
 * <pre style="font-family:微软雅黑;" >
 * <b>Class Name:</b> BudgetSetDomain		
 * <b>Description</b>： 预算设置业务接口实现类
 * <b>Remark</b>：
 * </pre>
 */
public class BudgetSetDomain extends GeneralDataDomain implements IBudgetSetDomain{

	/**
	 * Holds the same text as the name of the findBudgetSetByCompany method.
	 */
	public static final String FINDBUDGETSETBYCOMPANY = "findBudgetSetByCompany";
	
	/**
	 * 功能描述：保存前处理方法，新建时先删除该公司已有的预算设置
	 * @param valueObject  预算设置对象
	 * @throws BfpException 
	 */
	protected void beforeSave(IBfpValueObject valueObject)
			throws BfpException {
		BudgetSetVO vo = (BudgetSetVO)valueObject;
		// Only operation status 1 triggers the clean-up. The count comes back as a list of row
		// lists, so the value sits at row 0, column 0. Rows are deleted unless the count reads "0"
		// or "null", and the base beforeSave always runs afterwards.
		if(vo.getOprStatus()==1){
			String sql = "select count(*) from tbudgetSet where fcompanyOid='"+escapeLiteral(vo.getCompany().getOid())+"'";
			List list = getBfpDao().findBySQL(sql);
			if(list!=null&&!list.isEmpty()){
				List s = (List)list.get(0);
				if(s!=null&&!s.isEmpty()){
					Object str = s.get(0);
					if(!("0".equals(str.toString())||"null".equals(str.toString()))){
						sql = "delete from tbudgetSet where fcompanyOid='"+escapeLiteral(vo.getCompany().getOid())+"'";
						getBfpDao().executeBySQL(sql, null);
					}
				}
			}
		}
		super.beforeSave(valueObject);
	}
	
	/**
	 * Doubles each single quote so the value stays inside its quoted SQL literal, for example
	 * O'Hara becomes O''Hara. A null value becomes the text "null".
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Checks the group, company and project account tables in that order and stops at the first
	 * one that has rows. The result is true if any of the three tables is non-empty.
	 */
	public boolean findExitAcct() throws BfpException {
		boolean flag = false;
		List acctInfo = this.getBfpDao().findBySQL("select * from TGROUPACCOUNT");
		if (acctInfo != null && acctInfo.size() > 0) {
			flag = true;
		} else {
			acctInfo = this.getBfpDao().findBySQL("select * from TCOMPANYACCOUNT");
			if (acctInfo != null && acctInfo.size() > 0) {
				flag = true;
			} else {
				acctInfo = this.getBfpDao().findBySQL("select * from TPROJECTACCOUNT");
				if (acctInfo != null && acctInfo.size() > 0) {
					flag = true;
				}
			}
		}
		return flag;
	}
	
	/**
	 * 功能描述：检查预算子系统是否能关闭，即是否存在业务数据
	 * @param vo
	 * @throws BfpException 
	 */
	public String checkIsBudVoucher(BudgetSetVO vo, boolean isEnableBud) throws BfpException{
		// An empty string means no warning; it is also returned when the settings carry no
		// company.
		String msg="";
		CompanyVO cmp = vo.getCompany();//参照公司
		if(cmp!=null){
			String notLikeSql="";
			// 排除其他集团公司结构下的业务单据
			String struSql = "select org.fstruid from TSysCoreEnterprise cmp left join TOrgUnit org on cmp.toid=org.foid " +
					" where cmp.tisgroup=1 and org.foid!='"+ escapeLiteral(cmp.getOid()) +"' ";
			List<List> list = getBfpDao().findBySQL(struSql);
			if(list!=null && list.size()>0){
				for(List retList:list){
					// Each structure id of another group-level company excludes its whole subtree.
					// For example, with this company at "001" and another group at "002", the
					// clause becomes fstruid like '001%' and not like '002%'.
					notLikeSql+=" and cmp.fstruid not like '"+escapeLiteral(retList.get(0))+"%' ";
				}
			}
			
			String sql = "select tmp.fcompanyoid from ( " +
					" select fcompanyoid,fstatus from tContractPaymentPlanV" +
					" union all select fcompanyoid,fstatus from tstaffapply" +
					" union all select fcompanyoid,fstatus from tfinancepaymake" +
					" union all select fcompanyoid,fstatus from tfinancecollectmake" +
					")tmp " +
					" left join torgunit cmp on cmp.foid=tmp.fcompanyoid " +
					" where tmp.fstatus!=1 and cmp.fstruid like '"+escapeLiteral(cmp.getStruId())+"%' " + notLikeSql + 
					" group by tmp.fcompanyoid";
			// Merges the contract payment plan, staff apply, finance pay and finance collect
			// tables. It keeps rows whose status is not 1 and whose company lies under this
			// company's structure prefix. Any row at all selects the enable or the close wording
			// according to isEnableBud.
			list = getBfpDao().findBySQL(sql);
			if(list!=null && list.size()>0){
				if(isEnableBud){
					msg="系统已经存在业务数据(合同付款申请、员工报销、财务收款、财务付款)，启用后这些项目的预算统计和校验将不准确，是否确定启用？";
				}else{
					msg="系统已经存在业务数据(合同付款申请、员工报销、财务收款、财务付款)，是否确定关闭预算子系统？";
				}
			}
		}
		return msg;
	}
	

		
	/**
	 * 功能描述：按级别过滤公司，正级集团级和分级公司级公司
	 * @param list 公司结果集
	 * @return list 过滤后的公司结果集
	 * @throws BfpException
	 */
	public List findParentCmpByType(List list, int groupType) throws BfpException {
		// Runs one enterprise lookup per node, keyed by node.getKey(), and keeps the node only
		// when a row with the given tisgroup value exists. Null or empty input gives an empty
		// list.
		List companys = new ArrayList();
		if (list != null && list.size() > 0) {
			for (Object obj : list) {
				Node node = (Node) obj;
				String cmpOid = node.getKey();
				String sql = "select foid " + "from TSysCoreEnterprise " + "where tisgroup=" + groupType + " and toid='" + escapeLiteral(cmpOid) +
						"'";
				List cmpList = this.getBfpDao().findBySQL(sql);
				if (cmpList != null && cmpList.size() > 0) {
					companys.add(node);
				}
			}
			return companys;
		} else {
			return companys;
		}
	}
	
	/**
	 * 功能描述：查询集团级公司的预算设置数据，忽略项目概念
	 * @param company 公司对象
	 * @return BudgetSetVO 预算设置对象
	 * @throws SysException
	 */
	public BudgetSetVO findBudgetSetByCompany(CompanyVO company) throws SysException {
		// Returns null for a null company or when no group-level settings row exists. A missing
		// login number throws IllegalArgumentException before any query runs.
		if (company != null) {
			BudgetSetVO budgetSetvo = null;
			String hql = "select BudgetSetVO.oid,BudgetSetVO.isEnableBud from BudgetSetVO " +
					"BudgetSetVO " + " where BudgetSetVO.company.group =1 ";
			if (this.getLoginNo() != null && this.getLoginNo().length() != 0) {
				List result = this.getBfpDao().findByHQL(hql);
				if (result != null && result.size() > 0) {
					for (Object o : result) {
						Object[] obj = (Object[]) o;
						budgetSetvo = new BudgetSetVO();
						budgetSetvo.setOid(obj[0] == null ? "" : (String) obj[0]);
						budgetSetvo.setIsEnableBud(obj[1] == null ? false : (Boolean) obj[1]);
					}
					return budgetSetvo;
				} else {
					return budgetSetvo;
				}
			} else {
				throw new IllegalArgumentException("the login number must not be null!");
			}
		} else {
			return null;
		}
	}

	/**
	 * 功能描述：查询预算设置单的数据
	 * @param company 公司
	 * @return BudgetSetVO 预算设置对象
	 * @throws BfpException
	 */
	public BudgetSetVO getBudgetSettings(CompanyVO com) throws BfpException {
		// A null company falls back to the '_DefaultCompanyOId' literal. The method never returns
		// null: with no match it returns a new, empty BudgetSetVO.
		String hql = " from BudgetSetVO BudgetSetVO where BudgetSetVO.company.oid = '_DefaultCompanyOId' ";
		if(com != null) {
			hql = " from BudgetSetVO BudgetSetVO where BudgetSetVO.company.oid = '"+escapeLiteral(com.getOid()) + "' ";
		}
		List result = this.getBfpDao().findByHQL(hql);
		if (result != null && result.size() > 0) {
			return (BudgetSetVO) result.get(0);
		} else {
			return new BudgetSetVO();
		}
	}
	
}
