/*
 * Three codes, 1 to 3, for which editing operations are opened on cost versions and monthly
 * contracts.
 */
package org.evlaren.costmanagement.constant;

public class ModifyOpenCon {
	/* 开放本版成本新增修改删除 */
	public static final short hyCreate = 1;
	/* 开放本版成本修改删除 */
	public static final short hyModify = 2;
	/* 开放可关联已生效合同的月度合同编制（可新增、修改、删除，可取消关联可关联合同） */
	public static final short conCreate = 3;
}
