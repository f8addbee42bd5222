package org.evlaren.documentmanagement.constant;

/**
 * 档案管理
 *
 */
public class BorrowTypeCon {

	/* 实体复制 */
	public static final short entityCopy = 1;
	/* 实体借出 */
	public final static short entityBorrow = 2;
	/*实体调阅*/
	public final static short entityBrowse = 3;
	/*电子调阅*/
	public final static short electronicdocBorrow = 4;

}
