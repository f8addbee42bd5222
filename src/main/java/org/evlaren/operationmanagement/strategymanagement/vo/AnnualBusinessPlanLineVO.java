/*
 * Detail line of an annual business plan, holding only a link back to the plan it belongs to.
 */
package org.evlaren.operationmanagement.strategymanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class AnnualBusinessPlanLineVO extends HdVoucherDetailVO{
	
		private AnnualBusinessPlanVO parent;
		
		public AnnualBusinessPlanVO getParent() {
			return parent;
		}
	
		
		public void setParent(AnnualBusinessPlanVO parent) {
			this.parent = parent;
		}

}
