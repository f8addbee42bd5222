/*
 * Declares the string keys that callers pass to get and put on an activity context, plus a lookup
 * of a list item by oid.
 */
package org.evlaren.web.main.context;

/**
 * 表示界面对应的上下文对象
 */
public interface IBfpActivityContext extends IBfpContext{
	
	/**
	 * The values are the literal map keys, and some callers use the same strings directly, so
	 * changing a value here splits readers and writers of that entry.
	 */
	public final static String POID = "projectOid"; //项目ID
	/**
	 * BfpActivityContext.updateItem tests this string literally; it is the only key that gets an
	 * empty list created when none exists.
	 */
	public final static String QUERYlIST = "queryList"; //查询结果
	/**
	 * BfpActivityDispatcher stores the MActivity it loaded under this key.
	 */
	public final static String ACTIVITY = "activity"; //功能处理对象
	public final static String MNTINFO = "mntinfo";
	public final static String QUERYDATA = "queryData"; //查询结果	
	public final static String QUERYPAGE = "queryPage"; //查询页面
	public final static String QUERYSCHEMA = "querySchema"; //查询方案
	public final static String QUERYSCHEMALIST = "querySchemaList";//查询方案列表
	public final static String OPRVALUEOBJECT = "oprValueObject"; //主操作对象
	public final static String OPRDETAILVALUEOBJECT = "oprDetailValueObject";//从操作对象数组队列
	public final static String REPORT = "report"; //报表业务处理类
	public final static String STRUCTID = "structId"; //业务结构ID			
	public final static String TREEDATA = "treeData"; //树结构
	public final static String IMPORTdATAFILE = "importDataFile";//导入文件
	public final static String IMPORTdATAFILEREALNAME = "importDataFileRealName";//导入文件
	public final static String ALLINITIALDATA = "allInitialData";//所有初始数据
	public final static String INITIALDATA = "initialData";//初始数据
	public final static String ALLFINDINITIALDATA = "allFindInitialData";//所有检索初始数据
	public final static String FINDINITIALDATA = "findInitialData";//检索初始数据
	public final static String PROMPTDATA = "promptData";//提示数据
	public final static String PROMPTPARAM = "promptParam";//提示选择参数
	public final static String SRCDATALIST = "srcDataList";//数据源
	public final static String WFAUDITMCLASS = "wfAuditMClass";//流程审核功能类
	public final static String SRCMCLASS = "srcMClass";//数据源
	public final static String COMPANY = "company";//公司
	public final static String CLOSEDEFAULTMCLASSPERMISSION = "closeDefaultMClassPermission";//是否选择编号弹出界面中，屏蔽默认的关联界面权限
	public final static String CLOSEDEFAULTPROJECTPERMISSION = "closeDefaultProjectPermission";//是否选择项目弹出界面中，屏蔽默认的关联界面权限
	public final static String VIEWSCHEMEPARAM = "viewschemeparam";
	public final static String VIEWSCHEMESTATUS = "viewSchemeStatus";
	/**
	 * 查询对象
	 * @param type
	 * @param oid
	 * @return
	 */
	public Object get(String type,String oid);
	
}
