/*
 * Organisation row of a pay count voucher that keeps an org unit as flat fields (oid, type, name,
 * struId) and rebuilds a typed OrgUnitVO from them on demand; setOrgUnit flattens a unit back into
 * those fields.
 */
package org.evlaren.hrsystem.paymanage.vo;

import javax.persistence.Transient;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

public class PayCountOrgLineVO  extends  HdVoucherDetailVO  {

	private PayCountVO parent;

	public PayCountVO getParent() {
		return parent;
	}

	public void setParent(PayCountVO parent) {
		this.parent = parent;
	}

	private String name;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	private String struId;
	public String getStruId() {
		return struId;
	}
	public void setStruId(String struId) {
		this.struId = struId;
	}

	/**
	 * Selects the subclass that getOrgUnit builds: 1 gives a company, 2 a department and 3 a firm
	 * position. Any other value makes getOrgUnit return null.
	 */
	private short type;
	public short getType() {
		return type;
	}
	public void setType(short type) {
		this.type = type;
	}
	
	private String orgOid;
	
	public String getOrgOid() {
		return orgOid;
	}
	public void setOrgOid(String orgOid) {
		this.orgOid = orgOid;
	}
		
	private OrgUnitVO OrgUnit ;
		/**
		 * Builds a new object on every call and overwrites the cached field, so edits to a
		 * returned unit do not reach this row. For example, type 2 with an orgOid set yields a
		 * DepartmentVO that carries that oid, type 2, the name and the struId.
		 */
		@Transient
	public OrgUnitVO getOrgUnit(){
			if(type == 1){
				OrgUnit = new CompanyVO();
			}else if(type  == 2){
				OrgUnit = new DepartmentVO();
			}else if(type == 3){
				OrgUnit = new FirmPositionVO();
			}else{
				return null;
			}
			OrgUnit.setOid(orgOid);
			OrgUnit.setType(this.type);
			OrgUnit.setName(this.name);
			OrgUnit.setStruId(this.struId);
			return OrgUnit;
		}
		
		/**
		 * Copies the unit's fields into the flat fields; a null argument throws
		 * NullPointerException.
		 */
		public void setOrgUnit( OrgUnitVO orgUnit){
			this.OrgUnit = orgUnit;
			this.orgOid = OrgUnit.getOid();
			this.type = OrgUnit.getType();
			this.name = OrgUnit.getName();
			this.struId = OrgUnit.getStruId();
		}
}
