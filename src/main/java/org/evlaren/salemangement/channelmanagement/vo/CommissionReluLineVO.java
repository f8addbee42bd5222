/*
 * Detail line of a commission rule voucher, carrying only a back reference to its CommissionReluVO
 * head.
 */
package org.evlaren.salemangement.channelmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class CommissionReluLineVO extends HdVoucherDetailVO {
	 
			
	
	private CommissionReluVO parent;
	public CommissionReluVO getParent() {
		return parent;
	}
	public void setParent(CommissionReluVO parent) {
		this.parent = parent;
	}
	
	    	
	
	
	
}
