/*
 * Detail row of a points-use voucher, holding only a reference to its MemberPointsUseVO header.
 */
package org.evlaren.membermanager.memberpointsmanager.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class MemberPointsUseLineVO extends HdVoucherDetailVO {
   private MemberPointsUseVO parent;

	public MemberPointsUseVO getParent() {
		return parent;
	}

	public void setParent(MemberPointsUseVO parent) {
		this.parent = parent;
	}

   

}
