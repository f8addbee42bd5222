package org.evlaren.web.utils;

import net.sf.json.JSONObject;

/**
 * jqes 树形结构处理接口
 * 
 */
public interface IJqGridTreeModel {
	/**
	 * 获取或设置Tree元素有用的属性名称，每行数据中的内置属性。属性值：String.
	 */
	public final static String id_field = "id_field";

	/**
	 * 获取每行数据中的内置属性。属性值：String. Description:The name of the leaf element.
	 */
	public final static String leaf_field = "leaf_field";

	/**
	 * 获取或设置Tree元素有用的属性名称，每行数据中的内置属性。属性值：String.
	 */
	public final static String parent_id_field = "parent_id_field";

	/**
	 * 获取或设置Tree元素有用的属性名称，每行数据中的内置属性。属性值：String.
	 */
	public final static String level_field = "level_field";

	/**
	 * 获取或设置Tree元素有用的属性名称，每行数据中的内置属性。属性值：String.
	 */
	public final static String expanded_field = "expanded_field";

	/**
	 * 获取每行数据内置属性，组织成jqgrid tree 节点模型对象 。
	 */
	public JSONObject getRowTreeModel(Object data);

	/**
	 * 获取指定数据对象的唯一标识编码。
	 */
	public String getId(Object data);

	/**
	 * 获取指定数据对象的路径长度结构。
	 */
	public String getStruId(Object data);

	/**
	 * 判断指定数据对象是否是树叶子节点。
	 */
	public boolean isLeaf(Object data);

	/**
	 * 获取指定数据对象的父节点的唯一编码
	 */
	public String getParent(Object data);

	/**
	 * 获取指定数据对象的树形结构的层次。
	 */
	public int getLevel(Object data);

	/**
	 * 判断指定节点数据是否处于展开状态。
	 */
	public boolean isExpanded(Object data);

	/**
	 * <h1>(适用异步加载)获取或设置当前节点数据是否加载完成。</h1>
	 * <ul>
	 * <li>name:loaded</li>
	 * <li>description:标识当前展开节点是否已经加载过</li>
	 * <li>remark: 当前展开节点为true时，则在listener的beforexp中，不再加载子数据，默认为true</li>
	 * </ul>
	 * 
	 * @return 当前节点数据是否加载完成。
	 */
	public boolean isLoaded(Object data);

}
