package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;
import java.util.Collection;

/**
 * 项目鸟瞰图
 *
 * The bird's-eye picture of a project (one per project): the background image, the font settings of
 * the building labels, and one ProjectBirdEyeLineVO line per building placed on the picture.
 */
public class ProjectBirdEyeVO extends PHDVoucherVO {

	/**
	 * 背景图片
	 */
	public static final String BGIMAGE = "bgImage";
	private String bgImage;

	/**
	 * 字体颜色
	 */
	public static final String COLOR = "color";
	private String color;

	/**
	 * 字体加粗
	 */
	public static final String STRONG = "strong";
	private boolean strong;

	/**
	 * 字体大小
	 */
	public static final String FONTSIZE = "fontSize";
	private String fontSize;

	public String getBgImage() {
		return bgImage;
	}

	public void setBgImage(String bgImage) {
		this.bgImage = bgImage;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public boolean isStrong() {
		return strong;
	}

	public void setStrong(boolean strong) {
		this.strong = strong;
	}

	public String getFontSize() {
		return fontSize;
	}

	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}

	/**
	 * 项目鸟瞰图表体
	 */
	public Collection getProjectBirdEyeLine() {
		return super.getLine("projectBirdEyeLine");
	}

	public void setProjectBirdEyeLine(Collection projectBirdEyeLine) {
		setLine("projectBirdEyeLine", projectBirdEyeLine);
	}

}
