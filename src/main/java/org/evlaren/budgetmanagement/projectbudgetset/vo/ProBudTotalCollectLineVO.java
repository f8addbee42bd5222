/*
 * Detail line that keeps a back-reference to its owning ProBudTotalCollectVO header through a
 * plain getter and setter.
 */
package org.evlaren.budgetmanagement.projectbudgetset.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ProBudTotalCollectLineVO extends HdVoucherDetailVO {

	private ProBudTotalCollectVO parent;

	public ProBudTotalCollectVO getParent() {
		return parent;
	}

	public void setParent(ProBudTotalCollectVO parent) {
		this.parent = parent;
	}
}
