/*
 * Defines the inflow and outflow cash flow item codes and maps each to its display name.
 */
package org.evlaren.financemanagement.constant;

/**
 * 现金流量项目类型(1流入，2流出)
 */
public class CashflowItemTypeCon {
	/**
	 * 流入类现金流量项目
	 */
	public final static short in = 1;
	
	/**
	 * 流出类现金流量项目
	 */
	public final static short out = 2;
	
	/**
	 * 根据流入流出类型key获取对应的名称
	 * 
	 * @param key
	 * @return
	 */
	public static String getNameByKey(short key){
		// Starts as null, so any key other than 1 or 2 returns null rather than an empty string.
		String name = null;
		switch (key) {
		case 1:
			name="流入";
			break;
		case 2:
			name = "流出 ";
			break;
		default:
			break;
		}
		return name;
	}
}
