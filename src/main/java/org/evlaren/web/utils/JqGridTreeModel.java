/*
 * Builds jqGrid tree-node metadata for each row of a data list, reading row properties through
 * OGNL expressions. instance keeps one model per request under "JqGridTreeModel_" plus the grid's
 * property name. A later call in the same request reuses that model and ignores its own dataList
 * and keys. The constructor indexes every row's struId to its id. getParent drops the last four
 * characters of a struId and looks up that index, so struIds grow by four characters per tree
 * level. getRowTreeModel writes the results under the column names held in treeReader.
 */
package org.evlaren.web.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;

public class JqGridTreeModel implements IJqGridTreeModel {

	/**
	 * Maps the interface's id_field, leaf_field and other *_field keys to the JSON names used in
	 * getRowTreeModel.
	 */
	private Map treeReader = null;
	/**
	 * struId to row id; getParent resolves parents through it.
	 */
	private Map<String, String> treeNodes = null;
	private String keyName = null;
	private String struIdKey = null;
	private String leafKey = null;
	/**
	 * When true, getParent prefers the request's nodeid parameter, and isLoaded reports collapsed
	 * non-leaf rows as not loaded.
	 */
	private boolean async = true;
	private boolean expanded = false;

	/**
	 * 获取指定JqEs grid模型及具体对应表的数据集合产生JqgridTreeModel实例，如果此实例已经存在，则直接返回此实例。
	 * 
	 * @param params
	 *            具体JqEs grid模型
	 * @param dataList
	 *            具体对应表的数据集合
	 * @return JqGridTreeModel
	 */
	public static JqGridTreeModel instance(JSONObject params, Collection dataList) {
		return instance(params, dataList, null, null);
	}

	/**
	 * 获取指定JqEs grid模型及具体对应表的数据集合产生JqgridTreeModel实例，如果此实例已经存在，则直接返回此实例。
	 * 
	 * @param params
	 *            具体JqEs grid模型
	 * @param dataList
	 *            具体对应表的数据集合
	 * @param struIdKey
	 *            对应表中结构编码的内置属性名
	 * @param leafKey
	 *            对应表中判断是否叶子节点的内置属性名
	 * @return JqGridTreeModel
	 */
	public static JqGridTreeModel instance(JSONObject params, Collection dataList, String struIdKey, String leafKey) {
		JqGridTreeModel model = (JqGridTreeModel) ServiceContext._singleton().getRequest()
				.getAttribute("JqGridTreeModel_" + params.getString("property"));
		// The first call in a request fixes the data and keys; a second call with another dataList
		// still returns the first model.
		if (model == null) {
			Map treeReader = (Map) params.get("treeReader");
			model = new JqGridTreeModel(treeReader, params, dataList, struIdKey, leafKey);
			ServiceContext._singleton().getRequest().setAttribute("JqGridTreeModel_" + params.getString("property"),
					model);
		}
		return model;
	}

	/**
	 * 构造函数
	 * 
	 * @param treeReader
	 *            TreeJSONReader配置信息
	 * @param params
	 *            jqgrid配置信息
	 * @param dataList
	 *            数据集合
	 * @param struIdKey
	 *            对应表中结构编码的内置属性名
	 * @param leafKey
	 *            对应表中判断是否叶子节点的内置属性名
	 */
	private JqGridTreeModel(Map treeReader, JSONObject params, Collection dataList, String struIdKey, String leafKey) {
		this.treeReader = treeReader;
		this.async = params.getBoolean("async");
		this.expanded = params.getBoolean("expanded");
		// keyName is still null here, so it always comes from getKeyName; setKeyName can change it
		// only after construction.
		this.keyName = this.keyName == null ? getKeyName(params) : this.keyName;
		this.struIdKey = struIdKey == null ? "struId" : struIdKey;
		this.leafKey = leafKey == null ? "leaf" : leafKey;
		treeNodes = new HashMap<String, String>();
		if (dataList != null) {
			Iterator it = dataList.iterator();
			while (it.hasNext()) {
				Object d = it.next();
				// A row whose key is missing falls back to its struId as its id.
				String id = getId(d);
				String struId = getStruId(d);
				// For duplicate struIds the first row's id is kept.
				if (!treeNodes.containsKey(struId)) {
					treeNodes.put(struId, id);
				}
			}
		}
	}

	/**
	 * 1. 用于改变 实现类中keyName. 2.
	 * 适用于具体对应表的内置属性名不是默认的“oid”时。（JqgridModel model中定义的老版本的树形结构模型，如需兼容，可调用此方法改变keyName;
	 * 新版本，树形结构模型属性id_field定义完成后，keyName则由实现类 JqGridTreeModel 自动获取。）
	 */
	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	/**
	 * 从JqEs grid模型中读取具体对应表的唯一标识编码的属性名。
	 * 
	 * @param params
	 *            JqEs grid模型
	 * @return
	 */
	private String getKeyName(JSONObject params) {
		List colModel = (List) params.get("colModel");
		String keyName = (String) params.get("keyName");
		// An empty keyName defaults to "oid". If a colModel column has that name and an
		// expression, the expression becomes the OGNL path: for example, column {name:"oid",
		// expression:"org.oid"} gives "org.oid".
		keyName = StringUtils.isEmpty(keyName) ? "oid" : keyName;
		for (int i = 0; colModel != null && i < colModel.size(); i++) {
			Map model = (Map) colModel.get(i);
			if (keyName.equals(model.get("name"))) {
				keyName = (model.get("expression") == null ? keyName : (String) model.get("expression"));
				break;
			}
		}
		return keyName;
	}

	/**
	 * 获取每行数据内置属性，组织成jqgrid tree 节点模型对象 。
	 * 
	 * @param data
	 * @return
	 */
	public JSONObject getRowTreeModel(Object data) {
		JSONObject treeModel = new JSONObject();
		boolean loaded = isLoaded(data);
		String id = getId(data);
		treeModel.put(this.treeReader.get("id_field"), id);
		treeModel.put(this.treeReader.get("leaf_field"), isLeaf(data));
		treeModel.put(this.treeReader.get("parent_id_field"), getParent(data));
		treeModel.put(this.treeReader.get("level_field"), getLevel(data));
		treeModel.put(this.treeReader.get("expanded_field"), isExpanded(data));
		treeModel.put("loaded", loaded);
		return treeModel;
	}

	/**
	 * 获取指定数据对象的唯一标识编码。
	 * 
	 * @param data
	 * @return
	 */
	public String getId(Object data) {
		String id = null;
		try {
			Object o = Ognl.getValue(this.keyName, data);
			id = (o == null ? null : o.toString());
		} catch (OgnlException e) {
		}
		// An OGNL failure or a null value both fall back to the struId.
		return (id == null ? getStruId(data) : id);
	}

	/**
	 * 获取指定数据对象的路径长度结构。
	 * 
	 * @param data
	 * @return
	 */
	public String getStruId(Object data) {
		String struId = null;
		try {
			struId = (String) Ognl.getValue(this.struIdKey, data);
		} catch (OgnlException e) {
		}
		// A missing struId becomes "", which makes the level 0 and the parent "".
		return (struId == null ? "" : struId);
	}

	/**
	 * 判断指定数据对象是否是树叶子节点。
	 * 
	 * @param data
	 * @return
	 */
	public boolean isLeaf(Object data) {
		Boolean leaf = null;
		try {
			Object o = Ognl.getValue(this.leafKey, data);
			// A number is a leaf unless it is 0. A string is a leaf unless it is "false", "0" or
			// empty. Anything else is cast to Boolean, and null or an OGNL failure counts as a
			// leaf.
			if (o instanceof Number) {
				if (((Number) o).intValue() == 0)
					leaf = false;
				else
					leaf = true;
			} else if (o instanceof String) {
				if (!("false".equals(o)) && !("0".equals(o)) && !(StringUtils.isEmpty((String) o))) {
					leaf = true;
				} else {
					leaf = false;
				}
			} else {
				leaf = (Boolean) o;
			}
		} catch (OgnlException e) {
		}
		return (leaf == null ? true : leaf);
	}

	/**
	 * 获取指定数据对象的父节点的唯一编码
	 * 
	 * @param data
	 * @return
	 */
	public String getParent(Object data) {
		// 懒加载，以页面传来的参数为准
		if (async) {
			// In async mode a non-empty nodeid from the request overrides the struId-derived
			// parent.
			String parent = ServiceContext._singleton().getRequest().getParameter("nodeid");
			if (StringUtils.isNotEmpty(parent))
				return parent;
		}
		String struId = getStruId(data);
		// A struId of four or fewer characters is a root. For "00010002" the parent struId is
		// "0001", and the result is null if no row had that struId.
		if (StringUtils.isEmpty(struId) || struId.length() <= 4) {
			return "";
		}
		String pstruId = struId.substring(0, struId.length() - 4);
		return treeNodes.get(pstruId);
	}

	/**
	 * 获取指定数据对象的树形结构的层次。
	 * 
	 * @param data
	 * @return
	 */
	public int getLevel(Object data) {
		String struId = getStruId(data);
		if (StringUtils.isEmpty(struId))
			return 0;
		// Integer division, so "00010002" is level 2 and a five-character struId is level 1.
		return struId.length() / 4;
	}

	/**
	 * 判断指定节点数据是否处于展开状态。
	 * 
	 * @param data
	 * @return
	 */
	public boolean isExpanded(Object data) {
		if (expanded && !isLeaf(data))
			return true;
		return false;
	}

	/**
	 * <h1>(适用异步加载)获取或设置当前节点数据是否加载完成。</h1>
	 * <ul>
	 * <li>name:loaded</li>
	 * <li>description:标识当前展开节点是否已经加载过</li>
	 * <li>remark: 当前展开节点为true时，则在listener的beforexp中，不再加载子数据，默认为true</li>
	 * </ul>
	 * 
	 * @param data
	 * @return boolean 当前节点数据是否加载完成。
	 */
	public boolean isLoaded(Object data) {
		// Only async, non-expanded grids mark non-leaf rows as not loaded; every other case
		// reports true.
		if (async && !expanded && !isLeaf(data))
			return false;
		return true;
	}
}
