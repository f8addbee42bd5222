package org.evlaren.constructionreport.dg_constremanage.vo;

import com.fennorex.ris.core.vo.PGeneralDataVO;

/**
 * Element of a project's certificate guide chart: one certificate type placed on the chart,
 * with its position and size (stored in TCONSTREGUIDEELEMENT).
 */
public class ConstReGuideElementVO extends PGeneralDataVO {
	/** 证照类型 */
	public static final String CONSTRETYPE = "constReType";
	private ConstReTypeVO constReType;

	/** 上边距 */
	public static final String TOP = "top";
	private String top;

	/** 左边距 */
	public static final String LEFT = "left";
	private String left;

	/** 宽 */
	public static final String WIDTH = "width";
	private String width;

	/** 高 */
	public static final String HEIGHT = "height";
	private String height;

	public ConstReTypeVO getConstReType() {
		return constReType;
	}

	public void setConstReType(ConstReTypeVO constReType) {
		this.constReType = constReType;
	}

	public String getTop() {
		return top;
	}

	public void setTop(String top) {
		this.top = top;
	}

	public String getLeft() {
		return left;
	}

	public void setLeft(String left) {
		this.left = left;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}
}
