package org.evlaren.metadata.ui.core.constant;

/**
 * @mdd.enumeration : 普通,明细,打印,筛选,同批次单据分拆,批处理
 */
public class MUITypeCon {
	/**
	 * @mdd.label 普通
	 */
	public static final short NORMAL = 1;

	/**
	 * @mdd.label 明细
	 */
	public static final short DETAIL = 2;

	/**
	 * @mdd.label 打印
	 */
	public static final short REPORT = 3;

	/**
	 * @mdd.label 筛选
	 */
	public static final short SIMPLEPROCESS = 4;

	/**
	 * @mdd.label 同批次单据分拆
	 */
	public static final short SPLITBILL = 5;

	/**
	 * @mdd.label 批处理
	 */
	public static final short BATCHMNT = 6;

}
