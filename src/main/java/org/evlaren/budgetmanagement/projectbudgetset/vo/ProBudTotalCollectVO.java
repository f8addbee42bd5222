/*
 * Header value object whose collect lines are read and written through the inherited getLine and
 * setLine under the key "proBudTotalCollectLine".
 */
package org.evlaren.budgetmanagement.projectbudgetset.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

public class ProBudTotalCollectVO extends PHDVoucherVO {

	public Collection getProBudTotalCollectLine() {
		return super.getLine("proBudTotalCollectLine");
	}

	public void setProBudTotalCollectLine(Collection proBudTotalCollectLine) {
		setLine("proBudTotalCollectLine", proBudTotalCollectLine);
	}
}
