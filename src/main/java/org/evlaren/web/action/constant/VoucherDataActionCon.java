/*
 * Defines short codes 1 to 4 for cancelling, restoring, closing and reopening business data.
 */
package org.evlaren.web.action.constant;

public class VoucherDataActionCon {

	public static final short CANCEL = 1;// 注销业务数据

	public static final short UNCANCEL = 2;// 恢复业务数据

	public static final short CLOSE = 3;// 关闭业务数据

	public static final short UNCLOSE = 4;// 反关闭业务数据
}
