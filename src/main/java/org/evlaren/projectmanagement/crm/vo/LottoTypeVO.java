/*
 * Basic-data record carrying one SaleFundItemVO in its moneyName field, with a constant holding
 * that field name.
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

/**
 * 楼盘表楼号的赋值类型
 *
 */
public class LottoTypeVO extends PGeneralBasicDataVO {
	public static final String MONEYNAME = "moneyName";
	private SaleFundItemVO moneyName;
	public SaleFundItemVO getMoneyName() {
		return moneyName;
	}
	public void setMoneyName(SaleFundItemVO moneyName) {
		this.moneyName = moneyName;
	}

}
