/*
 * Short codes 1 to 13 for the node groups of the hierarchical model tree, covering class, activity
 * and flow groups, subsystems, data and activity templates, business components and core data.
 */
package org.evlaren.metadata.core.constant;

/**
 * 层次树模型
 *
 */
public class MModelTypeCon {
	public static final short CLASSGROUP=1;
	public static final short ACTIVITYGROUP=2;
	public static final short FLOWGROUP=3;
	public static final short SUBSYSTEM=4;
	public static final short DATATEMPLATE=5;//业务模板    
	public static final short BIZCOMPONENTDATA=6;//业务构件     
	public static final short TEMPLATEMANAGEMENT=7;//模板管理
	public static final short TEMPLATEGROUP_BIZDATA=8;//(构件、模板)模板组-业务数据     
	public static final short TEMPLATEGROUP_ACTIVITY=9;//(构件、模板)模板组-业务活动
    public static final short COREDATAGROUP=10; //核心数据
    public static final short COREACTIVITYGROUP=11; //核心活动    
    public static final short BIZCOMPONENTACTIVITY=12; //业务构件-活动	
    public static final short ACTIVITYTEMPLATE=13; //活动模板	
}
