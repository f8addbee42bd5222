/*
 * Defines short operation codes 1 to 7 for creating, modifying, removing and saving master-detail
 * data, and for the generic Excel template export, Excel import and Excel data export.
 */
package org.evlaren.web.action.constant;

public class MntActionCon {

	public static final short CREATE = 1;// 新建主子数据

	public static final short MODIFY = 2;// 修改主子数据

	public static final short REMOVE = 3;// 删除主子数据

	public static final short SAVE = 4;// 保存主子数据

	public static final short EXPORTTEMPLATEFILE = 5;// 通用导出模板文件

	public static final short IMPORTDATAFROMEXCEL = 6;// 通用从Excel创建数据

	public static final short EXPORTDATATOEXCEL = 7;// 通用导出数据到Excel文件
}
