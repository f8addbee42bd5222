/*
 * Declares lookups and checks on department budget set vouchers. It finds accounts by department
 * OID, or by a string of account OIDs. It finds a voucher by company, by company and department,
 * or by voucher and version, and it fetches set lines by version and set info by company.
 * Existence of budget data is tested two ways: one returns a String message, the other a boolean.
 */
package org.evlaren.budgetmanagement.companybudgetset.domain;

import java.util.List;

import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetLineVO;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.IHdVoucherDomain;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public interface IDeptBudgetSetDomain extends IHdVoucherDomain {
	/**
	 * 根据部门OID查询对应的科目
	 * @param deptOid 部门OID
	 * @return
	 * @throws BfpException
	 */
	public List<CmpAndProAccountLineVO> findAccountByDeptID(String deptOid)throws BfpException;
	
	/**
	 * 提交时判断部门收集数据是否存在
	 * @param budgetSetVO  预算设置
	 * @return 
	 * @throws BfpException
	 */
	public String checkExistBud(DeptBudgetSetVO budgetSetVO)throws BfpException;
	
	public DeptBudgetSetVO findDeptSetVOByCmp(CompanyVO cmpVO) throws SysException;
	
	/**
	 * 根据公司和部门得到部门预算申请单VO
	 * @param cmp
	 * @param dept
	 * @return
	 * @throws SysException
	 */
	public DeptBudgetSetVO findDeptSetVOByDept(CompanyVO cmp,DepartmentVO dept)  throws SysException;

	/**
	 * The version is a short here, while both VO classes hold versionNum as an int, so callers
	 * passing that field must cast it down.
	 */
	public DeptBudgetSetVO findDeptSetVOInfo(DeptBudgetSetVO vo,short version) throws SysException;
	
	/**
	 * All account OIDs arrive in a single String rather than a list or array.
	 */
	public List<CmpAndProAccountLineVO> findCmpAccountByOids(String accountOids)throws SysException;

	/**
	 * Returns a raw List, so callers cast each element themselves; the same holds for
	 * findBudSetInfo below.
	 */
	public List findDeptSetLineVoByVerion(DeptBudgetSetLineVO lineVO)throws BfpException;
	
	public List findBudSetInfo(CompanyVO cmpvo)throws BfpException;
	
	/**
	 * Boolean counterpart to checkExistBud, which takes the same voucher type but returns a String
	 * instead.
	 */
	public boolean checkIsExistBud(DeptBudgetSetVO deptBudgetSetVO) throws SysException;
}
