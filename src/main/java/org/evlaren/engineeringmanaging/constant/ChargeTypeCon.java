/*
 * Short codes 1 to 6 for control categories: quality, safety, materials and devices, interim
 * handover, technical scheme and stage inspection.
 */
package org.evlaren.engineeringmanaging.constant;

public class ChargeTypeCon {
	public final static short qualityCheckRegister = 1; // 质量检查登记
	public final static short safeCheckRegister = 2; // 安全检查登记
	public final static short stuffDeviceCheck = 3;// 材料设备检查
	public final static short stuffTempletIn = 4;// 中间交验
	public final static short schemeManager = 5;// 技术方案
	public final static short checkExamine = 6;// 阶段检验
}
