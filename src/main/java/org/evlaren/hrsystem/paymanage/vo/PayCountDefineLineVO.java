/*
 * Detail row of a pay count voucher that presents the fields of a wrapped PayDefineLineVO as its
 * own properties. Each accessor for oid, name, struId, leaf and the two flags reads or writes
 * straight through to that define object, and setParent links the row back to its PayCountVO
 * header.
 */
package org.evlaren.hrsystem.paymanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class PayCountDefineLineVO  extends HdVoucherDetailVO {

	private PayCountVO parent;
	public PayCountVO getParent() {
		return parent;
	}
	public void setParent(PayCountVO parent) {
		this.parent = parent;
	}

	/**
	 * Created up front so the forwarding accessors work before setDefine is called. After
	 * setDefine, every forwarding accessor acts on the new object, and passing null makes them
	 * throw NullPointerException.
	 */
	private PayDefineLineVO define =  new PayDefineLineVO(); 
			
	public String getDefineOid() {
		
		return define.getOid();
	}
	public void setDefineOid(String oid) {
		define.setOid(oid);
	}
	public String getName() {
		return this.define.getName();
	}
	public void setName(String name) {
		define.setName(name);
	}
	public String getStruId() {
		return define.getStruId();
	}
	public void setStruId(String struId) {
		define.setStruId(struId);
	}
	public boolean isLeaf() {
		return define.isLeaf();
	}
	public void setLeaf(boolean leaf) {
		define.setLeaf(leaf);
	}
	public PayDefineLineVO getDefine() {
		return define;
	}
	public void setDefine(PayDefineLineVO define) {
		this.define = define;
	}
	public boolean isIsActualTotal() {
		return define.isIsActualTotal();
	}
	public void setIsActualTotal(boolean isActualTotal) {
		define.setIsActualTotal(isActualTotal);
	}
	public boolean isIsPayroll() {
		return define.isIsPayroll();
	}
	public void setIsPayroll(boolean isPayroll) {
		define.setIsPayroll(isPayroll);
	}
	
	
}
