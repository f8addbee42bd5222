/*
 * Keeps per-month fee target records in step with the lines of a sales fee target voucher, matched
 * on year, project and month. When validating, each line's fee becomes that month's target: the
 * first matching month record is updated, or a new one is inserted. When unvalidating, the first
 * matching month record is deleted. Afterwards, any voucher whose version is not 10 passes to the
 * previous-version step, which looks up the voucher ten versions lower and changes its status.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesFeeMonthVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesFeeTargetLineVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesFeeTargetVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Maintains per month target records derived from the lines of a sales fee target voucher.
 */
public class SalesFeeMonthDomain extends GeneralVoucherDomain implements
		ISalesFeeMonthDomain {
	/**
	 * 保存虚拟录入单月目标
	 */
	@SuppressWarnings("deprecation")
	public SalesFeeTargetVO saveSalesFeeMonthVO(SalesFeeTargetVO vo,
			boolean isValidate) throws BfpException {
		CompanyVO company = vo.getCompany();
		ProjectVO project = (ProjectVO) vo.getProject();
		int year = vo.getYear();
		Collection<SalesFeeTargetLineVO> coll = vo.getSalesFeeTargetLine();
		// A null or empty line collection skips the month work, but the version step below still
		// runs.
		if (coll != null && !coll.isEmpty()) {
			Iterator it = coll.iterator();
			while (it.hasNext()) {
				SalesFeeTargetLineVO voline = (SalesFeeTargetLineVO) it.next();
				int month = voline.getMonth();
				boolean isParentExist = false;

				// 虚拟月录入保存
				if (isValidate) {
					SalesFeeMonthVO SalesFeeMonth = new SalesFeeMonthVO();// 虚拟月录入
					// 刷新parent虚拟月录入数据
					String parentHql = "from SalesFeeMonthVO where year=? and project.oid=? and month=? ";

					// The lookup uses year, project oid and month, not company. A null project
					// binds an empty oid. Only the first match is changed, so any further
					// duplicates stay as they are.
					List<SalesFeeMonthVO> SalesYearList = this
							.getBfpDao()
							.findByHQL(
									parentHql,
									new Object[] { year,
											project == null ? "" : project
													.getOid(), month });
					if (SalesYearList != null && SalesYearList.size() > 0) {
						isParentExist = true;
						// 虚拟录入月在原单据上修改
						SalesFeeMonth = SalesYearList.get(0);
						// An existing record keeps its accumulated fees; only the target is
						// overwritten.
						SalesFeeMonth.setFeeTarget(voline.getFee());
						this.getBfpDao().update(SalesFeeMonth);
					} else {
						// 虚拟录入月保存
						SalesFeeMonth.setOid(ObjectIdGenerator
								.generateId(getConnection()));
						SalesFeeMonth.setCreator(getUser());
						SalesFeeMonth.setCreateTime(new Timestamp(System
								.currentTimeMillis()));
						SalesFeeMonth.setLastUpdTime(new Timestamp(System
								.currentTimeMillis()));
						SalesFeeMonth.setCompany(company);
						SalesFeeMonth.setProject(project);
						SalesFeeMonth.setYear(year);
						SalesFeeMonth.setMonth(month);
						SalesFeeMonth.setFeeTarget(voline.getFee());
						SalesFeeMonth.setGestor(vo.getGestor());
						SalesFeeMonth.setVoucherDate(vo.getVoucherDate());
						// New monthly records are created directly in status 3.
						SalesFeeMonth.setStatus((short) 3);
						this.getBfpDao().insert(SalesFeeMonth);
					}
				}

				// On unvalidation the month record is deleted, discarding any fees accumulated on
				// it.
				if (!isValidate) {
					// Year and month are ints appended into the query text, while the project oid
					// is bound as the single parameter.
					String parentSql = new StringBuilder(
							" from SalesFeeMonthVO SalesFeeMonthVO where SalesFeeMonthVO.year = ")
							.append(year)
							.append(" ")
							.append("\tand SalesFeeMonthVO.project.oid=?")
							.append("\tand SalesFeeMonthVO.month = ")
							.append(month).append(" ").toString();
					List parentList = this.getBfpDao().findByHQL(parentSql,
							new Object[] { project == null ? "" : project
									.getOid() });
					if (parentList != null && parentList.size() > 0) {
						SalesFeeMonthVO edit = (SalesFeeMonthVO) parentList
								.get(0);
						this.getBfpDao().delete(edit);
					}
				}
			}
		}
		//更新老数据
		if(vo.getVersionNum()!=10){
			this.updateOldSalesFeeTargetVO(vo,isValidate);
		}
		// The argument itself is returned; all month records are changed through the DAO.
		return vo;
	}
	/**
	 * 更新老版本号的数据
	 */
	private void updateOldSalesFeeTargetVO(SalesFeeTargetVO vo,boolean isValidate)throws BfpException{
		SalesFeeTargetVO oldVo=null;
		// Only older vouchers in status 3 or 7 match, and the first one found is used.
		String hql = "from SalesFeeTargetVO where company=? and year=? and project=? and versionNum=? and status in(3,7)";
		// Versions step by 10, so version 30 looks up version 20.
		int newVersionNum=vo.getVersionNum()-10;
		List<SalesFeeTargetVO>list=this.getBfpDao().findByHQL(hql, 
				new Object[]{vo.getCompany(),vo.getYear(),vo.getProject(),newVersionNum});
		if(list!=null&&list.size()>0){
			oldVo=list.get(0);
			if(isValidate){
				String sql="update tSalesFeeTarget set fstatus=? where foid=? ";
				// Validating the new version sets the old one to status 7.
				this.getBfpDao().executeBySQL(sql, new Object[]{(short) 7,oldVo.getOid()});
				// The in-memory status is set to match the SQL update, so callers holding oldVo
				// see the new value.
				oldVo.setStatus((short) 7);
			}else{
				//反审核时，恢复老版本单据的单月目标
				this.saveSalesFeeMonthVO(oldVo,true);
				String sql="update tSalesFeeTarget set fstatus=? where foid=? ";
				this.getBfpDao().executeBySQL(sql, new Object[]{(short) 3,oldVo.getOid()});
				oldVo.setStatus((short) 3);
			}
		}
	}
}
