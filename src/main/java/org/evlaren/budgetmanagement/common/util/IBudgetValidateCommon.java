package org.evlaren.budgetmanagement.common.util;

import java.math.BigDecimal;
import java.util.List;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 预算校验和预算编制服务
 */
public interface IBudgetValidateCommon extends IBfpDomain{
	/**
	 * 判断公司是启用预算 
	 * @param company
	 * @return boolean true/false 启用/不启用
	 * @throws BfpException
	 */
	public boolean isEnableBud(CompanyVO company) throws BfpException;
	
	/**
	 * 验证项目、科目、预算归属期间、预算额度
	 * @param vo 需要验证的vo（项目OID、科目OID、预算归属期间、预算不含税额）
	 * @param isNew 是否新增
	 * @return
	 * @throws BfpException
	 */
	public String validateBudget(IBfpValueObject vo,boolean isNew) throws BfpException;
	
	/**
	 * 验证创建关联
	 * @param vo 单据vo
	 * @param refervo 上游vo
	 * @return 错误信息
	 * @throws BfpException
	 */
	public String validateForRefer(IBfpValueObject vo,IBfpValueObject refervo,boolean isNew) throws BfpException;
	
	/**
	 * 列表更新获得存在list
	 * @param projectOid 项目
	 * @param company 公司
	 * @param accountOid 科目
	 * @param referOid 上游projectData
	 * @return List<Object>[0]:exists List<Object>[1]:not exists
	 * @throws BfpException 
	 */
	public List getBudgetList(String projectOid, CompanyVO company, String accountOid,
			DepartmentVO dept, String referOid, int year, short month, BigDecimal amount, boolean isNew)
			throws BfpException;

	/**
	 * 判断是否允许提前启用预算。允许true 不允许false
	 * @param company 公司VO
	 * @param period 期间
	 * @return boolean
	 * @throws BfpException
	 */
	public boolean checkPreEnablePeriod(CompanyVO company,int year,int period) throws BfpException;
	
	/**
	 * 获得界面会计科目集合对象
	 * @param cmpOid 
	 * @param actOid
	 * @return Object[3]:公司会计科目OID,SN,名称
	 * @throws BfpException
	 */
	public List getCtrlAcctInfo(String cmpOid,String actOid) throws BfpException;
	
}
