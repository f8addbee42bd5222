package org.evlaren.office.utils.mpp;

public class PredecessorLink {
	public int TaskUID;// 任务UID
	/**
	 * Lag defaults to zero, with LagFormat 7 and Type "1".
	 */
	public int LinkLag = 0; // 延隔
	public int LagFormat = 7;//延隔格式
    public String Type = "1";//任务依赖关系类型
    public int PredecessorUID;//前置任务UID
    public String CrossProject;//是否跨项目
}
