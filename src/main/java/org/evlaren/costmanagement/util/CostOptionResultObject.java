/*
 * Pairs a result name with its BigDecimal value, as CostOptionResultUtil returns after deriving
 * price, workload or sumOfMoney.
 */
package org.evlaren.costmanagement.util;

import java.math.BigDecimal;

public class CostOptionResultObject {
	String rtnName;
	BigDecimal result;

	public CostOptionResultObject(String rtnName, BigDecimal result) {
		super();
		this.rtnName = rtnName;
		this.result = result;
	}

	public String getRtnName() {
		return rtnName;
	}

	public void setRtnName(String rtnName) {
		this.rtnName = rtnName;
	}

	public BigDecimal getResult() {
		return result;
	}

	public void setResult(BigDecimal result) {
		this.result = result;
	}

}
