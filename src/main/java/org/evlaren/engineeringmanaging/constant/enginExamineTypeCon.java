/*
 * Short codes 1 to 6 for project inspection types: self-check, safety, subcontract,
 * single-building, sub-part and government acceptance.
 */
package org.evlaren.engineeringmanaging.constant;

/**
 * 工程检查类型
 */
public class enginExamineTypeCon {
	public final static short innerAccept=1;//自检
	public final static short safeAccept=2;//安验
	public final static short subcontractAccept=3;//分包验收
	public final static short tenementAcdept=4;//单体验收
	public final static short branchAccept=5; // 分部验收
	public final static short governmentAccept = 6; // 政府验收
}
