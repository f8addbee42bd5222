/*
 * Describes where an expression variable gets its value. Two boolean flags pick the source, and
 * the string fields hold the URL, service, parameter text or expression that source needs, plus
 * the owning menu.
 */
package org.evlaren.system.expression.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 表达式变量 取值来源三选一: 外部接口(url), 内部接口(service), 否则表达式(expression)
 */
public class ExpressionVariableVO extends GeneralBasicDataVO {

	/**
	 * 是否外部接口
	 */
	public static final String OUTER = "outer";

	/**
	 * Nothing here keeps outer and inner exclusive: setting one leaves the other as it was, and
	 * both default to false.
	 */
	private boolean outer;

	/**
	 * 是否内部接口
	 */
	public static final String INNER = "inner";

	private boolean inner;

	/**
	 * 外部接口地址
	 */
	public static final String URL = "url";

	private String url;

	/**
	 * 内部接口(服务)
	 */
	public static final String SERVICE = "service";

	private String service;

	/**
	 * 接口参数
	 */
	public static final String PARAM = "param";

	/**
	 * Kept as unparsed text; this class gives it no structure.
	 */
	private String param;

	/**
	 * 表达式
	 */
	public static final String EXPRESSION = "expression";

	private String expression;

	/**
	 * 所属菜单
	 */
	public static final String MENUCON = "menuCon";

	/**
	 * The owning menu is kept as a plain string rather than as a linked object.
	 */
	private String menuCon;

	public boolean isOuter() {
		return outer;
	}

	public void setOuter(boolean outer) {
		this.outer = outer;
	}

	public boolean isInner() {
		return inner;
	}

	public void setInner(boolean inner) {
		this.inner = inner;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public String getMenuCon() {
		return menuCon;
	}

	public void setMenuCon(String menuCon) {
		this.menuCon = menuCon;
	}
}
