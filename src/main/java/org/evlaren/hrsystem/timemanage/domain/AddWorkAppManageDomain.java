/*
 * Keeps each employee's running overtime total in step with overtime application vouchers.
 * writeValidate adds the change since the last validation to the employee's total and records the
 * new count as oldAddCount. unWriteValidate takes the full count back off and resets oldAddCount
 * to 0, so a later validation adds the whole count again. clearAddWorkAppZero resets the status of
 * the given employees' applications and zeroes their totals, and findAddCount reads a stored count
 * by voucher id.
 */
package org.evlaren.hrsystem.timemanage.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.timemanage.vo.AddWorkAppManageVO;
import org.evlaren.system.organization.vo.EmployeeVO;

public class AddWorkAppManageDomain extends HdVoucherDomain implements IAddWorkAppManageDomain {

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {

		super.writeValidate(valueObject);
		AddWorkAppManageVO vo = (AddWorkAppManageVO) valueObject;
		BigDecimal tempCount = null;
		BigDecimal oldCount = vo.getOldAddCount()==null?(new BigDecimal(0)):vo.getOldAddCount();
		// Validating adds the difference, not the full count, so re-validating after an edit
		// applies only the change, e.g. old 2, new 5 adds 3 (unWriteValidate takes it off again).
		tempCount = vo.getAddCount().subtract(oldCount);
		EmployeeVO svo = (EmployeeVO) this.getBfpDao().findByPrimaryKey("EmployeeVO", vo.getAddWorkMan().getOid());
		BigDecimal totalOvertimeCount = svo == null ? null : svo.getTotalOvertimeCount();
		// With no employee record, neither the total nor oldAddCount is written, so the next
		// validation applies the same difference again.
		if (svo != null) {
			if (totalOvertimeCount == null) {
				totalOvertimeCount = new BigDecimal(0);
			}
			getBfpDao().updatePropertiesByPrimaryKey("EmployeeVO", new String[] { "totalOvertimeCount" },
					new Object[] { totalOvertimeCount.add(tempCount)}, vo.getAddWorkMan().getOid());
			// Storing the new count in both the object and its row makes the next difference start
			// from here, e.g. a later edit from 5 to 4 subtracts 1.
			vo.setOldAddCount(vo.getAddCount());
			getBfpDao().updatePropertiesByPrimaryKey("AddWorkAppManageVO", new String[] { "oldAddCount" },
					new Object[] { vo.getAddCount()}, vo.getOid());
			
		}
	}

	@Override
	public IVoucherVO unValidate(IVoucherVO voucherVO) throws BfpException {
		AddWorkAppManageVO vo = (AddWorkAppManageVO) voucherVO;

		super.unValidate(vo);

		return vo;
	}

	@Override
	public void afterSave(IBfpValueObject valueObject) throws BfpException {
		AddWorkAppManageVO vo = (AddWorkAppManageVO) valueObject;

		// 在编码前加上当前单位的编码
		if (vo.getOprStatus() == 1) {
			// The company code is prepended only when oprStatus is 1, and before super.afterSave
			// runs, e.g. code C01 and ID V100 give C01_V100.
			vo.setVoucherID(vo.getCompany().getCode() + "_" + vo.getVoucherID());
		}

		super.afterSave(valueObject);
	}


	public void clearAddWorkAppZero(String removeStaff)
			throws BfpException {
        // Each comma-separated id is wrapped in quotes with inner quotes doubled, e.g. a,b becomes
        // 'a','b' once the trailing comma is cut.
        String[] list =removeStaff .split(",");
		String oids = "";
		for (int i = 0; i < list.length; i++) {
			oids=oids+"'"+list[i].replace("'", "''")+"'"+",";
		}
		
		if (!StringUtils.isEmpty(oids)) {
			oids = oids.substring(0, oids.lastIndexOf(","));
		}

		String sql = "update taddworkappmanage set frestStatus=0 where faddWorkMan in ("
				+ oids + ")";
		
		this.getBfpDao().executeBySQL(sql, null);
		Date nowDate = new Date(System.currentTimeMillis()); 
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// This second statement is HQL on the EmployeeVO entity, not SQL on a table, and it also
		// sets registerDate to the current time formatted as text.
		String sqlII = "update EmployeeVO set totalOvertimeCount =0 ,totalRestCount = 0, registerDate = '" + sf.format(nowDate)+"'"+" where oid in ("
				+ oids + ")";
		
		this.getBfpDao().executeByHQL(sqlII, null);
	}

	public BigDecimal findAddCount(String removeStaff)
			throws BfpException {
        String[] list =removeStaff .split(",");
		String oids = "";
		for (int i = 0; i < list.length; i++) {
			oids=oids+"'"+list[i].replace("'", "''")+"'"+",";
		}
		if (!StringUtils.isEmpty(oids)) {
			oids = oids.substring(0, oids.lastIndexOf(","));
		}
		
		String sql = "select faddcount from taddworkappmanage where foid in (" + oids+")";
		List<List<BigDecimal>> addCount =this.getBfpDao().findBySQL(sql);
		if (addCount == null || addCount.isEmpty()) {
			return BigDecimal.ZERO;
		} else {
			// Only the first column of the first returned row is used, so when several ids are
			// passed just one row's count comes back; an empty result gives zero.
			BigDecimal newAddCount = addCount.get(0).get(0);
			return newAddCount;
		}
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
		throws BfpException {
		
		super.unWriteValidate(valueObject);
		AddWorkAppManageVO vo = (AddWorkAppManageVO) valueObject;
		EmployeeVO svo = (EmployeeVO) this.getBfpDao().findByPrimaryKey("EmployeeVO", vo.getAddWorkMan().getOid());
		BigDecimal totalOvertimeCount = svo == null ? null : svo.getTotalOvertimeCount();
		if (svo != null) {
			if (totalOvertimeCount == null) {
				totalOvertimeCount = new BigDecimal(0);
			}
			// The full current count is subtracted, not oldAddCount, e.g. a total of 10 with a
			// count of 5 becomes 5.
			getBfpDao().updatePropertiesByPrimaryKey("EmployeeVO", new String[] { "totalOvertimeCount" },
					new Object[] { totalOvertimeCount.add(vo.getAddCount().negate())},vo.getAddWorkMan().getOid());
			vo.setOldAddCount(new BigDecimal(0));
			getBfpDao().updatePropertiesByPrimaryKey("AddWorkAppManageVO", new String[] { "oldAddCount" },
					new Object[] { new BigDecimal(0)}, vo.getOid());
			
		}
	}

}
