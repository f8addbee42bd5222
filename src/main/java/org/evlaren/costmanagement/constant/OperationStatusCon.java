/*
 * Maps operation-status codes 0 to 3 to labels, and looks up a display color for a status name in
 * UI configuration.
 */
package org.evlaren.costmanagement.constant;

import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;

public class OperationStatusCon {
	/**
	 * 默认
	 */
	public static final short normal = 0;
	
	/**
	 * 新增
	 */
	public static final short create = 1;
	/**
	 * 修改
	 */
	public static final short update = 2;
	/**
	 * 删除
	 */
	public static final short delete = 3;

	public static String getName(short type) {
		String name = "";
		switch (type) {
		case normal:
			name = "默认";
			break;
		case create:
			name = "新增";
			break;
		case update:
			name = "修改";
			break;
		case delete:
			name = "删除";
			break;
		}
		return name;
	}

	/**
	 * The color map is cached in WebServiceContext under operationStatusColors. Only when no map
	 * is cached does a call parse AppUI.json and store that file's operationStatusColors entry.
	 */
	public static String getOperationStatusColor(String name) {
		Map planStatusColors = (Map) WebServiceContext.instance().get(
				"operationStatusColors");
		if (planStatusColors == null) {
			Map uiConfig = Jacksons.FileToObj(
					"ui_app/**/AppUI.json", Map.class);
			planStatusColors = (Map) uiConfig
					.get("operationStatusColors");
			WebServiceContext.instance().put(
					"operationStatusColors", planStatusColors);
		}
		String color = (String) planStatusColors.get(name);
		
		// A missing or empty color for the name falls back to white, #FFFFFF.
		return StringUtils.isEmpty(color) ? "#FFFFFF" : color;
	}
}
