/*
 * Employee contract row linking an EmployeeVO parent to a WorkContractRegisterVO record. A null
 * creator oid with no creator does nothing; otherwise a UserVO creator is created if needed and
 * its oid set.
 */
package org.evlaren.system.organization.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.hrsystem.workcontractregister.vo.WorkContractRegisterVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 合同记录 合同记录
 * 
 */
public class WorkContractVO extends HdBasicDataDetailVO {

	/**
	 * Equals the workContract field name, for referring to that property by name.
	 */
	public static final String WORKCONTRACT = "workContract";

	private WorkContractRegisterVO workContract;

	public WorkContractRegisterVO getWorkContract() {
		return workContract;
	}

	public void setWorkContract(WorkContractRegisterVO workContract) {
		this.workContract = workContract;
	}

	private EmployeeVO parent;

	public EmployeeVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            The parent to set.
	 */
	public void setParent(EmployeeVO parent) {
		this.parent = parent;
	}

	public String getCreatorOid() {
		return getCreator() == null ? null : getCreator().getOid();
	}

	public void setCreatorOid(String oid) {
		if (getCreator() == null && oid == null) {
			return;
		}
		if (getCreator() == null) {
			setCreator(new UserVO());
		}
		getCreator().setOid(oid);
	}

}
