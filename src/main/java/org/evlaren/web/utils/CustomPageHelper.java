/*
 * Turns a cached UI design's JSON into the page model sent to the client. getUIData fetches the
 * design, records it in the current BfpMain's activity context, parses its JSON into a map and
 * gathers every data-source node's value into a name-keyed map. It then rewrites
 * expression-bearing fields throughout the tree with that map as context and serialises the tree
 * back. Data sources are gathered first so the field expressions can refer to them by name.
 */
package org.evlaren.web.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.system.menu.vo.UIDesignVO;
import org.evlaren.web.main.BfpMain;

public class CustomPageHelper {

	public static String getUIData(String uiModelCode) {
		//从缓存中取出UIModel
		UIDesignVO uidVO = (UIDesignVO)PreReadingManager._singleton().getFromCache("UIDesign", uiModelCode);
		//保存当前的UIDesignVO
		current_main().getBfpActivityContext().put("currentUIDesignVO", uidVO);
		//没取到时返回error
		String uiData = "error";
		if(uidVO!=null && uidVO.getUiData()!=null) {
			uiData = uidVO.getUiData();
			try {
				//转成map
				Map ud = Jacksons.toMap(uiData);
				// The same map is rewritten in place and given metaData below, so the VO's
				// "uiData" entry ends up holding the evaluated tree.
				uidVO.setAddInfo("uiData", ud);
				//找出其中的数据源定义，并先准备好，之后设置值使用
				Map dsMap = getExpDs(ud, new HashMap());
				//填充UIModel中表达式值
				parseExpression(ud, dsMap);
				//添加元数据
				ud.put("metaData", current_main().getBfpActivityContext().get("metaData"));
				//重新转成字符串传给客户端
				uiData = Jacksons.toJson(ud);
			} catch (BfpException e) {
				// After a failure, uiData still holds the raw cached JSON, and that is returned
				// instead of "error".
				e.printStackTrace();
			}
		}
		return uiData;
	}
	/**
	 * 
	 * 递归取得UIModel各个项目上的表达式的值
	 */
	private static void parseExpression(Map uiData, Map context) throws BfpException {
		// Only these four keys are rewritten, and only when their value is a String. The walk then
		// descends into each "children" element and into "itemOption", so a child's "value" is
		// evaluated just like the root's.
		String[] arr = {"label", "item", "value", "defaultValue"};
		if (uiData == null) { return; }
		for(int i=0;i<arr.length;i++) {
			Object value = uiData.get(arr[i]);
			if(value!=null && value instanceof String) {
				value = parseExpression((String)value, context);
				uiData.put(arr[i], value);
			}
		}

		if (uiData.get("children") != null) {
			List children = (List) uiData.get("children");
			for (int i = 0; i < children.size(); i++) {
				parseExpression((Map) children.get(i),context);
			}
		}
		if (uiData.get("itemOption") != null) {
			Map itemOption = (Map) uiData.get("itemOption");
			parseExpression((Map) uiData.get("itemOption"), context);
		}
	}

	/**
	 * 取到当前的BfpMain
	 */
	private static BfpMain current_main() {
		ServiceContext._singleton();
		return (BfpMain) ServiceContext.local("current_main");
	}

	/**
	 * 解析表达式值
	 */
	private static String parseExpression(String v, Map context) throws BfpException {
		ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
		v = eLEngine.getExpression(v, context, current_main());
		return v;
	}

	/**
	 * 计算表达式值
	 */
	private static Object calExpression(String exp,Map context) throws BfpException {
		ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
		return eLEngine.calExpression(exp, context, current_main());
	}
	/**
	 * 递归取出UIMoudel设定的数据源，并返回一个map存放各个数据源中的数据，key为各个数据源定义的name
	 */
	private static Map getExpDs(Map uiData, Map dsMap) {
		if (uiData == null) { return dsMap; }
		// Each "ui-ds" node stores its result under its "name" even when the result is null,
		// either because the dsType is neither "expression" nor "json" or because evaluation
		// failed. A later node with the same name overwrites an earlier one. Sources are evaluated
		// with no context map.
		if("ui-ds".equals(uiData.get("uiType"))) {
			Object o = null;
			try {
				//数据源可以是表达式
				if("expression".equals(uiData.get("dsType"))) {
					o = calExpression((String)uiData.get("expression"), null);
				}
				//直接为json类型，用jackson 转成一map或list，并把其中的表达式也计算了
				else if("json".equals(uiData.get("dsType"))) {
					String json = parseExpression((String)uiData.get("json"), null);
					//由于表达式可能返回的结果是空的字符串，所以要检查有效性
					if(StringUtils.isNotEmpty(json)){
						json = json.trim();
						// Text wrapped in [ ] becomes a list and text wrapped in { } a map, so "
						// [1,2] " becomes a list after trimming; anything else leaves the value
						// null.
						if(json.startsWith("[") && json.endsWith("]")) {
							o = Jacksons.toList(json);
						}else if(json.startsWith("{") && json.endsWith("}")){
							o = Jacksons.toMap(json);
						}
		    		}
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
			dsMap.put(uiData.get("name"), o);
		}
		if (uiData.get("children") != null) {
			List children = (List) uiData.get("children");
			for (int i = 0; i < children.size(); i++) {
				getExpDs((Map) children.get(i), dsMap);
			}
		}
		if (uiData.get("itemOption") != null) {
			Map itemOption = (Map) uiData.get("itemOption");
			itemOption = getExpDs((Map) uiData.get("itemOption"), dsMap);
		}
		return dsMap;
	}

}
