/*
 * Maintains the yearly sales target record, one SalesYearVO per year and project, from a
 * SalesTargetVO. When isValidate is true, saveSalesYearVO copies the target's money, area, amount
 * and payment into that record and inserts it if absent. updateOldSalesTargetVO then moves the
 * previous version, numbered 10 lower, between statuses 3 and 7. When isValidate is false and the
 * version is 10, the yearly record is deleted. For a later version, the record is instead
 * rewritten from the previous version by calling saveSalesYearVO again.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import java.sql.Timestamp;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesTargetVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesYearVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 项目年度目标（主表）领域对象
 * 
 */
public class SalesYearDomain extends GeneralVoucherDomain implements ISalesYearDomain {
	/**
	 * Always returns the vo it was given.
	 */
	public SalesTargetVO saveSalesYearVO(SalesTargetVO vo,boolean isValidate) throws BfpException {
		CompanyVO company = vo.getCompany();
		ProjectVO project = (ProjectVO)vo.getProject();
		int year = vo.getYear();
		boolean isParentExist = false;
		SalesYearVO salesYearVO = new SalesYearVO();
		if(isValidate){
			String parentHql = "from SalesYearVO where year=? and project.oid=? ";
			List<SalesYearVO> SalesYearList = getBfpDao().findByHQL(parentHql, new Object[] {
				year,project==null?"":project.getOid() });
			if (SalesYearList != null && SalesYearList.size() > 0) {
				isParentExist = true;
				salesYearVO = SalesYearList.get(0);
				salesYearVO.setMoneyTarget(vo.getMoney());
				salesYearVO.setAreaTarget(vo.getArea());
				salesYearVO.setAmountTarget(vo.getAmount());
				salesYearVO.setPaymentTarget(vo.getPayment());
				getBfpDao().update(salesYearVO);
			}
			else{
				salesYearVO.setOid(ObjectIdGenerator.generateId(getConnection()));
				salesYearVO.setCreator(getUser());
				salesYearVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
				salesYearVO.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
				salesYearVO.setCompany(company);
				salesYearVO.setProject(project);
				salesYearVO.setYear(year);
				salesYearVO.setMoneyTarget(vo.getMoney());
				salesYearVO.setAreaTarget(vo.getArea());
				salesYearVO.setAmountTarget(vo.getAmount());
				salesYearVO.setPaymentTarget(vo.getPayment());
				salesYearVO.setVoucherID(vo.getVoucherID());
				salesYearVO.setGestor(vo.getGestor());
				salesYearVO.setVoucherDate(vo.getVoucherDate());
				salesYearVO.setStatus((short) 3);
				getBfpDao().insert(salesYearVO);
			}	
		}
		//非辅助版次时更新上一版次项目销售目标的状态
		if(vo.getVersionNum() != 10){
			updateOldSalesTargetVO(vo,isValidate);
		}
		else if (!isValidate) {
			String parentSql = " from SalesYearVO SalesYearVO where SalesYearVO.year = ? and SalesYearVO.project.oid=? ";
			List parentList = getBfpDao().findByHQL(parentSql, new Object[] {
				year,project==null?"":project.getOid() });
			if (parentList != null && parentList.size() > 0) {
				SalesYearVO edit = (SalesYearVO) parentList.get(0);
				getBfpDao().delete(edit);
			}
		}
		return vo;
	}
	private void updateOldSalesTargetVO(SalesTargetVO vo, boolean isValidate) throws BfpException{
		SalesTargetVO oldVo = null;
		// Only a previous version in status 3 or 7 is affected, and only the first match; if none
		// exists nothing changes.
		String hql = "from SalesTargetVO where company=? and year=? and project=? and versionNum=? and status in(3,7)";
		// For example, version 30 looks up version 20.
		int newVersionNum = vo.getVersionNum()-10;
		List<SalesTargetVO> list = getBfpDao().findByHQL(hql, new Object[]{vo.getCompany(),vo.getYear(),vo.getProject(),newVersionNum});
		if(list != null && list.size() > 0){
			oldVo = list.get(0); 
			if(isValidate){//审核时，上一版次项目销售目标的状态改为编辑中
				String sql = "update tSalesTarget set fstatus=? where foid=? ";
				// The row is changed with plain SQL, and oldVo's status is set as well so the
				// object agrees with the row.
				getBfpDao().executeBySQL(sql, new Object[]{(short) 7,oldVo.getOid()});
				oldVo.setStatus((short) 7);
			}
			else{//反审核时，上一版次项目销售目标的状态还原为已导入
				// The recursive call runs with isValidate true. For version 30 it copies version
				// 20's targets into the yearly record, and because 20 is not 10 it also sets
				// version 10 to status 7, before version 20 itself returns to status 3.
				saveSalesYearVO(oldVo,true);//用上一版次数据重新写入项目年度目标
				String sql = "update tSalesTarget set fstatus=? where foid=? ";
				getBfpDao().executeBySQL(sql, new Object[]{(short) 3,oldVo.getOid()});
				oldVo.setStatus((short) 3);
			}
		}
	}
}
