/*
 * Business logic for labour contract registers, on top of the voucher-with-attachment domain. It
 * queries through the inherited DAO with HQL, plus one native SQL report. On a save with oprStatus
 * 1, beforeSave uses findByName to find the staff code's status-1 registers and moves them to
 * status 3 before the base save runs. validate stops a second status-3 register for the same
 * employee, number, department and company.
 */
package org.evlaren.hrsystem.workcontractregister.domain;

import java.sql.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.workcontractregister.vo.WorkContractRegisterVO;
import org.evlaren.system.organization.vo.StaffVO;

public class WorkContractRegisterDomain extends VoucherWithAttachmentDomain
		implements IWorkContractRegisterDomain {
	
	/**
	 * Its value is the same as the name of the findContractUnitByGroup method.
	 */
	public static final String FINDCONTRACTUNITBYGROUP = "findContractUnitByGroup";
	
	/**
	 * It matches on employeeNumber, not on a name, and returns only rows with contractStatus 1.
	 */
	public List findByName(String eName) throws BfpException {
		StringBuilder sb = new StringBuilder();
		sb.append(
				"from WorkContractRegisterVO where contractStatus=? and employeeNumber=?");
		List list = getBfpDao().findByHQL(sb.toString(),
				new Object[] { (short) 1, eName });
		return list;
	}

	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// Only a save with oprStatus 1 ends the employee's earlier status-1 registers; every other
		// status goes straight to the base hook.
		if (valueObject.getOprStatus() == 1) {
			WorkContractRegisterVO ov = (WorkContractRegisterVO) valueObject;
			StaffVO cvo = ov.getEmployeeName();
			String empNum = cvo.getCode();
			List list = findByName(empNum);
			if (list.size() != 0) {
				StringBuilder sb = new StringBuilder();
				sb.append(
						"update WorkContractRegisterVO set contractStatus=? where employeeNumber=? and contractStatus=? ");
				//3,已终止
				getBfpDao().executeByHQL(sb.toString(),
						new Object[] { (short) 3, empNum, (short) 1 });
			}
		}
		super.beforeSave(valueObject);
	}
	
	/**
	 * Unlike findByName, this returns every register for the number, whatever its contract status.
	 */
	public List findByNumber(String emp) throws BfpException{
	StringBuilder sb = new StringBuilder();
	sb.append("from WorkContractRegisterVO where employeeNumber=?");
	String hql = sb.toString();
	List list = getBfpDao().findByHQL(hql, new Object[] { emp });
	return list;
	}
	@Override
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		WorkContractRegisterVO vo = (WorkContractRegisterVO)voucherVO;
		if(vo != null){
			String employeeNumber = vo.getEmployeeNumber();
			String employeeName = vo.getEmployeeName().getOid();
			String belongDepart = vo.getBelongDepart().getOid();
			String companyOid = vo.getCompany().getOid();
			List rs = null;
			// It checks the voucher field status, not contractStatus, and all four keys must match
			// for a row to count as a duplicate.
			String hql = "from WorkContractRegisterVO where status = 3 and  employeeNumber=? and employeeName.oid = ? and belongDepart.oid = ? and company.oid = ?";
			rs = this.getBfpDao().findByHQL(hql, new Object[]{ employeeNumber, employeeName, belongDepart, companyOid });
			if(rs != null && !rs.isEmpty()){
				throw new BfpException(vo.getBelongDepart().getName() +"部门下的" + vo.getEmployeeName().getName() + "用户的劳动合同登记已存在，不能重复！");
			}
			
		}
		return super.validate(voucherVO);
	}
	public Map findContractUnitByGroup() throws BfpException {
		Map resultMap = new HashMap();
		//获取当前日期
		String currentDate = new java.sql.Date(System.currentTimeMillis()).toString();
		StringBuilder sql = new StringBuilder();
		//正常状态员工总数；
		sql.append("select FCONTRACTUNIT unitOid,par.fName name,COUNT(register.fOid) staffCount ");
		sql.append("from TWORKCONTRACTREGISTER register ");
		sql.append("left join TPROJECTPARTNER par on par.fOid = register.fcontractUnit ");
		sql.append("left join TSYSCORESTAFF staff on staff.TOID = register.femployeeName ");
		sql.append("where register.fStatus = 3 and register.fcontractUnit is not null ");//所有已审核状态登记的单位
		sql.append("and fstartDate <= '").append(currentDate).append("' and fendDate >= '").append(currentDate).append("' ");
		//去掉离职人员
		sql.append("and staff.FQUIT = 1 ");//在职状态
		sql.append("group by fcontractUnit,par.fName");
		
		List list = this.getBfpDao().findBySQLMap(sql.toString(), null);
		if(list == null || list.isEmpty()){
			return resultMap;
		}
		for(Iterator iterator = list.iterator();iterator.hasNext();){
			Map item = (Map)iterator.next();
			// It packs the count and the unit name into one value with a percent sign, e.g. unit
			// U1 with 12 staff named North Site maps to "12%North Site".
			resultMap.put(item.get("unitOid"), item.get("staffCount") +"%"+item.get("name"));
		}
		return resultMap;
	}

}
