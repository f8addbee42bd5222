/*
 * Maintains the monthly sales rows that hold each sales target's per-month goals. saveSalesMonthVO
 * takes a sales target voucher on approval or on reversal. On approval it writes each target
 * line's goals into the row for that project, year and month, creating the row if it is missing.
 * On reversal it deletes those rows. For a revised target, updateOldSalesTargetVO then retires the
 * previous version on approval, or reinstates it on reversal.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesMonthVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesTargetLineVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesTargetVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class SalesMonthDomain extends GeneralVoucherDomain implements ISalesMonthDomain{

	/**
	 * 保存销售月度表
	 * @param vo
	 * @param isValidate
	 * @throws BfpException
	 */
	public SalesTargetVO saveSalesMonthVO(SalesTargetVO vo,boolean isValidate)
			throws BfpException {
		CompanyVO company=vo.getCompany();
		ProjectVO project=(ProjectVO)vo.getProject();
		int year=vo.getYear();
		Collection<SalesTargetLineVO> coll=vo.getSalesTargetLine();
		if (coll!=null&&!coll.isEmpty()){
			for(Iterator it = coll.iterator(); it.hasNext();){
				// 录入销售月度
				SalesTargetLineVO voline = (SalesTargetLineVO) it.next(); 
				// Each target line stands for one month, and its four target figures copy straight
				// into that month's row.
				int month=voline.getMonth();
				// 录入销售月度子
				boolean isParentExist = false;
				if (isValidate){
					SalesMonthVO salesMonth=new SalesMonthVO();
					String parentHql = "from SalesMonthVO where year=? and project.oid=? and month=? ";
					List<SalesMonthVO> SalesYearList = getBfpDao().findByHQL(parentHql,new Object[]{year,project==null?"":project.getOid(),month});
					// An existing row keeps its accumulated actual figures, and only the four
					// target columns are overwritten. The row is matched on year, project oid and
					// month, not on company.
					if (SalesYearList!=null&&SalesYearList.size()>0) { 	// 如果销售月度存在则赋值 
						isParentExist = true;
						salesMonth = SalesYearList.get(0);
						salesMonth.setMoneyTarget(voline.getMoney());
						salesMonth.setAreaTarget(voline.getArea());
						salesMonth.setAmountTarget(voline.getAmount());
						salesMonth.setPaymentTarget(voline.getPayment());
						getBfpDao().update(salesMonth);
					} else { 
						//如果销售月度不存在则新增
						salesMonth.setOid(ObjectIdGenerator.generateId(getConnection()));
						salesMonth.setCreator(getUser());
						salesMonth.setCreateTime(new Timestamp(System.currentTimeMillis())); // 设置制单日期
			            salesMonth.setLastUpdTime(new Timestamp(System.currentTimeMillis())); // 设置更新日期
						salesMonth.setCompany(company);
						salesMonth.setProject(project);
						salesMonth.setYear(year);
						salesMonth.setMonth(month);
						//销售目标
						salesMonth.setMoneyTarget(voline.getMoney());
						salesMonth.setAreaTarget(voline.getArea());
						salesMonth.setAmountTarget(voline.getAmount());
						salesMonth.setPaymentTarget(voline.getPayment());
						
						salesMonth.setGestor(vo.getGestor());// 经办人
						salesMonth.setVoucherDate(vo.getVoucherDate());  // 录入日期
						salesMonth.setStatus((short) 3);
						getBfpDao().insert(salesMonth);
					}
				}
				// Reversal deletes the whole row for that month, so any ordered or gathered
				// amounts stored on it go too, not just the targets.
				if (!isValidate) {
						String parentSql = " from SalesMonthVO SalesMonthVO where SalesMonthVO.year = ? "
						+ "	and SalesMonthVO.project.oid = ? "
						+ "	and SalesMonthVO.month = ? ";
					
					List parentList = getBfpDao().findByHQL(parentSql, new Object[]{year, project==null?"":project.getOid(), month});
					if (parentList != null && parentList.size() > 0) {
						// 删除对应的销售月度					
						SalesMonthVO edit = (SalesMonthVO) parentList.get(0);					
						getBfpDao().delete(edit);
					}
					
				}
			}
	
		}
		// 查询出它的旧数据，进行数据更新
        if(vo.getVersionNum()!=10){//版本号10为初始值，只有修改才查询旧数据
        	updateOldSalesTargetVO(vo,isValidate);
        }
		
		return vo;
	}

	/**
	 * 更新历史数据
	 * @param vo
	 * @param isValidate
	 * @throws BfpException
	 */
	private void updateOldSalesTargetVO(SalesTargetVO vo, boolean isValidate)throws BfpException {
		SalesTargetVO old = null;
		String hql = "from SalesTargetVO where company=? and year=? and project=? and versionNum=? and status in(3,7)";
		// Example: a voucher at version 30 looks up version 20 in status 3 or 7 for the same
		// company, year and project. Only the first match is used, and with no match nothing
		// changes.
		int newVersionNum = vo.getVersionNum() - 10;
		List<SalesTargetVO> list = getBfpDao().findByHQL(hql,
				new Object[] { vo.getCompany() ,vo.getYear(),vo.getProject(),newVersionNum });
		if (list != null && list.size() > 0) {
			old = list.get(0);
			if (isValidate) {
				//将历史数据状态修改为失效
				String sql = "update tSalesTarget set fstatus=? where foid=? ";
				// The status is set by direct SQL and also on the loaded object, keeping the
				// in-memory copy in step with the table.
				getBfpDao().executeBySQL(sql, new Object[] { (short)7, old.getOid() });
				old.setStatus((short)7);
			} else {
				//如果新版本被反审核，历史数据回滚至重新生效
				saveSalesMonthVO(old, true);
				String sql = "update tSalesTarget set fstatus=? where foid=? ";
				getBfpDao().executeBySQL(sql, new Object[] { (short)3, old.getOid() });
				old.setStatus((short)3);
			}
		}
	}
	
	
}
