package org.evlaren.documentmanagement.constant;

/**
 * 档案管理
 */
public class ConfirmResultCon {

	/* 销毁 */
	public static final short destroyed = 1;
	/* 遗失 */
	public final static short losed = 2;
	/* 修改库存周期 */
	public final static short changeStockTime = 3;
	/* 修改档案密级 */
	public final static short changeSecrecyGrade = 4;

}
