/*
 * Defines job-position codes, each with a matching Chinese text constant, and getName turns a code
 * back into text. getName writes its labels as literals instead of reading the *Str constants, so
 * a label changed in one place must be copied to the other. Codes run 1 to 11, with 99 for other.
 */
package org.evlaren.system.constant;

/**
 * 人力资源管理--岗位设置常量数据类
 *
 */
public class PositionTypeCon {
	/**
	 * 项目拓展
	 */
	public static final String PROJECTEXTENSIONStr="项目拓展";
	/**
	 * Each short code sits beside the *Str constant holding the same label that getName returns
	 * for it.
	 */
	public static final short projectExtension=1;
	/**
	 * 报批报建
	 */
	public static final String APPROVALESTABLISHStr="报批报建";
	public static final short approvalEstablish=2;
	/**
	 * 设计
	 */
	public static final String DESIGNStr="设计";
	public static final short design=3;
	/**
	 * 景观设计
	 */
	public static final String SCENERYDESIGNStr="景观设计";
	public static final short sceneryDesign=4;
	/**
	 * 精装修设计
	 */
	public static final String FINISHINGDESIGNStr="精装修设计";
	public static final short finishingDesign=5;
	/**
	 * 采购
	 */
	public static final String PROCUREMENTStr="采购";
	public static final short procurement=6;
	/**
	 * 成本
	 */
	public static final String COSTINGStr="成本";
	public static final short costing=7;
	/**
	 * 营销
	 */
	public static final String SALEStr="营销";
	public static final short sale=8;
	/**
	 * 管理
	 */
	public static final String MANAGERStr="管理";
	public static final short manager=9;
	/**
	 * 司机
	 */
	public static final String DRIVERStr="司机";
	public static final short driver=10;
	/**
	 * 外聘
	 */
	public static final String OUTSIDEStr="外聘";
	public static final short outside=11;
	/**
	 * 其他
	 */
	public static final String OTHERStr="其他";
	public static final short other=99;
	
	/**
	 * 根据key来获取到对应的name
	 */
	public static String getName(short type){
		// Always overwritten, because the default branch below catches every value the cases miss.
		String name = "";
		switch(type){
			case projectExtension:	//项目拓展
				name = "项目拓展";
				break;
			case approvalEstablish:	//报批报建
				name = "报批报建";
				break;			
			case design://设计
				name = "设计";
				break;
			case sceneryDesign://景观设计
				name = "景观设计";
				break;
			case finishingDesign://精装修设计
				name = "精装修设计";
				break;
			case procurement://采购
				name = "采购";
				break;
			case costing://成本
				name = "成本";
				break;
			case sale://营销
				name = "营销";
				break;
			case manager://管理
				name = "管理";
				break;		
			case driver://司机
				name = "司机";
				break;
			case outside://外聘
				name = "外聘";
				break;
			// Catches other (99) and any unknown code, such as 0 or 12, so the result is never
			// empty.
			default:
				name = "其他";
				break;
		}
		return name;
	}
}
