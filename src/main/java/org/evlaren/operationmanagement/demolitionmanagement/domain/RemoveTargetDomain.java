/*
 * Manages a project's yearly demolition target, where each line holds one month's target area and
 * count. writeValidate cancels the earlier valid targets for the same project and year, then
 * writes each line's figures into RemoveMonthDomain's monthly summary rows. unWriteValidate sets
 * those monthly targets back to zero. beforeSave blocks a second target for the same company,
 * project and year when the version number is 10. findRemoveTargetYear reports the latest year
 * that has a target.
 */
package org.evlaren.operationmanagement.demolitionmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.demolitionmanagement.vo.RemoveTargetLineVO;
import org.evlaren.operationmanagement.demolitionmanagement.vo.RemoveTargetVO;

/**
 * 实体类,年度拆迁目标Domain
 *
 */
public class RemoveTargetDomain extends PHdVoucherDomain implements
		IRemoveTargetDomain {
	public static final String FINDREMOVETARGETYEAR = "findRemoveTargetYear";
	
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
    	super.writeValidate(valueObject);
    	RemoveTargetVO vo = (RemoveTargetVO)valueObject;
    	
    	//自动作废
        List<RemoveTargetVO> list = findValidRemoveTargetVO(vo.getProject(), vo.getYear());
        if( list != null && list.size() > 0) {
        	Iterator<RemoveTargetVO> it = list.iterator();
        	while(it.hasNext()) {
        		cancel(it.next());
        	}
        }
        RemoveMonthDomain rmdomain = getRemoveMonthDomain();
        if( vo.getRemoveTargetLine() != null) {
        	Iterator<RemoveTargetLineVO> it1 = vo.getRemoveTargetLine().iterator();
        	while(it1.hasNext()) {
        		RemoveTargetLineVO line = it1.next();
        		// A null area becomes zero. Both figures are passed as targets with null actuals,
        		// so the month's accumulated actual totals stay unchanged.
        		BigDecimal area = line.getRemoveArea() == null ? BigDecimal.ZERO : line.getRemoveArea();
        		BigDecimal number = new BigDecimal(line.getRemoveNumber());
        		rmdomain.writeRemoveMonthVO(vo.getProject(), vo.getYear(), line.getMonth(), area, number, null, null);
        	}
        }
    }

    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
    	super.unWriteValidate(valueObject);
    	RemoveTargetVO vo = (RemoveTargetVO)valueObject;
    	
        RemoveMonthDomain rmdomain = getRemoveMonthDomain();
        if( vo.getRemoveTargetLine() != null) {
        	Iterator<RemoveTargetLineVO> it1 = vo.getRemoveTargetLine().iterator();
        	while(it1.hasNext()) {
        		RemoveTargetLineVO line = it1.next();
        		// Zero is passed rather than null because a null target would keep the old value,
        		// while zero overwrites it. The actual totals stay as they are.
        		rmdomain.writeRemoveMonthVO(vo.getProject(), vo.getYear(), line.getMonth(), BigDecimal.ZERO, BigDecimal.ZERO, null, null);
        	}
        }    	
    }
    
    public RemoveMonthDomain getRemoveMonthDomain() throws BfpException {
    	return (RemoveMonthDomain)getDomain("RemoveMonth");
    }
	
	public List<RemoveTargetVO> findValidRemoveTargetVO(IProjectVO project, int year) throws BfpException{
		// Status 3 selects the valid targets that writeValidate cancels.
		String hql = "from RemoveTargetVO vo where vo.project=? and vo.year=? and vo.status=3";	
		List<RemoveTargetVO> rs= (List<RemoveTargetVO>)getBfpDao().findByHQL(hql, new Object[] { project, year });		
		return rs;
	}
	
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		RemoveTargetVO vo = (RemoveTargetVO)voucherVO;
		String companyStr = vo.getCompany() == null ? "" : vo.getCompany().getOid();
		String oid = vo.getOid();
		int year = vo.getYear();
		String projectStr = vo.getProject() == null ? "" : vo.getProject().getOid();
		// The duplicate check runs only when the version number is 10; records with any other
		// version number skip it.
		if (vo.getVersionNum() == 10) {
			// 按参数绑定查询
			String hql = "select vo.oid from RemoveTargetVO vo where vo.status in (2,3) and vo.year=?"
					+ " and vo.company.oid=?"
					+ " and vo.project.oid=?";
			List<Object> params = new ArrayList<Object>();
			params.add(year);
			params.add(String.valueOf(companyStr));
			params.add(String.valueOf(projectStr));
			// Leaving out the record's own oid keeps an edit of a stored target from matching
			// itself.
			if(oid!=null&&!"".equals(oid)) {
				hql+=" and vo.oid<>? ";
				params.add(oid);
			}
			List list = getBfpDao().findByHQL(hql, params.toArray());
			if(list != null && !list.isEmpty()){
				throw new BfpException("此项目"+year+"年的拆迁指标已存在，请核实。");
			}
		}
	}
	
	 public RemoveTargetVO findRemoveTargetYear(String projectOid,String companyOid) throws BfpException {
			RemoveTargetVO vo = null;
			// 按参数绑定查询
			String hql = "select vo.year from RemoveTargetVO vo"+
					" where vo.project.oid=? and vo.company.oid=?"+
					" and vo.status in (2,3) group by vo.year order by vo.year desc";
			List result = getBfpDao().findByHQL(hql, new Object[] { String.valueOf(projectOid), String.valueOf(companyOid) });
			if(result != null&& !result.isEmpty()){
				Object yearValue = result.get(0);
				// Returns a new, unsaved VO that carries only the year, or null when no such
				// target exists. A null year value is stored as 0.
				vo = new RemoveTargetVO();
				vo.setYear(yearValue==null?0:Integer.valueOf(yearValue.toString()));
			}
			return vo;
		}
}
