/*
 * Header of a points-clean voucher: its detail rows live in the base voucher's line storage under
 * the key "memberPointCleanLine", and it has a clean-type reason.
 */
package org.evlaren.membermanager.memberpointsmanager.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.membermanager.memberdata.vo.MemberPointCleanReasonVO;

public class MemberPointCleanVO extends HdVoucherVO {

	
	private  MemberPointCleanReasonVO cleanType;
	/**
	 * The getter and setter must use the same key, or the rows written are not the rows read back.
	 */
	public Collection getMemberPointCleanLine(){
		return super.getLine("memberPointCleanLine");
	}
	public void setMemberPointCleanLine(Collection memberPointCleanLine){
		setLine("memberPointCleanLine", memberPointCleanLine);
	}
	public MemberPointCleanReasonVO getCleanType() {
		return cleanType;
	}
	public void setCleanType(MemberPointCleanReasonVO cleanType) {
		this.cleanType = cleanType;
	}
	
	

}
