package org.evlaren.office.utils.vo;

import java.io.UnsupportedEncodingException;

import org.evlaren.web.utils.BfpPropertiesConfig;

public class WaterMarkPO {
	private float width=468.2835f;
	private float height=117.0709f;
	/** 顶部 **/
	private int top=-999995;
	/** 左边 **/
	private int left=-999995;
	
	private String context="样品";
	
	private int fontColor=0xf0ffff;
	/** 字体 **/
	private String font_family="宋体";
	
	private float transparency=0.5f;
	
	private int rotation=315;
	/**
	 * @return the width
	 */
	public float getWidth() {
		return width;
	}
	/**
	 * @param width the width to set
	 */
	public void setWidth(float width) {
		this.width = width;
	}
	/**
	 * @return the height
	 */
	public float getHeight() {
		return height;
	}
	/**
	 * @param height the height to set
	 */
	public void setHeight(float height) {
		this.height = height;
	}
	/**
	 * @return the top
	 */
	public int getTop() {
		return top;
	}
	/**
	 * @param top the top to set
	 */
	public void setTop(int top) {
		this.top = top;
	}
	/**
	 * @return the left
	 */
	public int getLeft() {
		return left;
	}
	/**
	 * @param left the left to set
	 */
	public void setLeft(int left) {
		this.left = left;
	}
	/**
	 * @return the context
	 */
	public String getContext() {
		return context;
	}
	/**
	 * @param context the context to set
	 */
	public void setContext(String context) {
		this.context = context;
	}
	/**
	 * @return the fontColor
	 */
	public int getFontColor() {
		return fontColor;
	}
	/**
	 * @param fontColor the fontColor to set
	 */
	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}
	/**
	 * @return the font_family, or 宋体 when it is blank
	 */
	public String getFont_family() {
		// A null or blank family still gives 宋体, even when set through the setter.
		if(font_family!=null && !"".equals(font_family.trim()) ){
			return font_family;
		}
		return "宋体";
	}
	/**
	 * @param font_family the font_family to set
	 */
	public void setFont_family(String font_family) {
		this.font_family = font_family;
	}
	/**
	 * @return the transparency
	 */
	public float getTransparency() {
		return transparency;
	}
	/**
	 * @param transparency the transparency to set
	 */
	public void setTransparency(float transparency) {
		this.transparency = transparency;
	}
	public void setRotation(int rotation) {
		this.rotation = rotation;
	}
	public int getRotation() {
		return rotation;
	}
	public static WaterMarkPO loadProperty(){
		WaterMarkPO wmpo=new WaterMarkPO();
		StringBuilder error=new StringBuilder();
		// Each numeric setting falls back to its field default when it cannot be parsed.
		BfpPropertiesConfig config = new BfpPropertiesConfig("WaterMark");
		try{
			wmpo.setTop(Integer.parseInt(config
					.getConfigProperty("top")));
		}catch(NumberFormatException e){
			wmpo.setTop(-999995);
			// Only the array reference of the stack trace is appended, and the collected text is
			// never returned.
			error.append(e.getStackTrace()+"\n");
		}
		try{
			wmpo.setLeft(Integer.parseInt(config
					.getConfigProperty("left")));
		}catch(NumberFormatException e){
			wmpo.setLeft(-999995);
			error.append(e.getStackTrace()+"\n");
		}
		try{
			wmpo.setWidth(Float.parseFloat(config
					.getConfigProperty("width")));
		}catch(NumberFormatException e){
			wmpo.setWidth(468.2835f);
			error.append(e.getStackTrace()+"\n");
		}
		try{
			wmpo.setHeight(Float.parseFloat(config
					.getConfigProperty("height")));
		}catch(NumberFormatException e){
			wmpo.setHeight(117.0709f);
			error.append(e.getStackTrace()+"\n");
		}
		try{
			// The color property is read as hexadecimal, so "f0ffff" gives 0xf0ffff.
			wmpo.setFontColor(Integer.parseInt(config
					.getConfigProperty("color"), 16));
		}catch(NumberFormatException e){
			wmpo.setFontColor(0xf0ffff);
			error.append(e.getStackTrace()+"\n");
		}
		try {
			wmpo.setTransparency(Float.parseFloat(config
					.getConfigProperty("transparency")));
		} catch (NumberFormatException e) {
			wmpo.setTransparency(0.5f);
			error.append(e.getStackTrace() + "\n");
		}
		try {
			wmpo.setRotation(Integer.parseInt(config
					.getConfigProperty("rotation")));
		} catch (NumberFormatException e) {
			wmpo.setRotation(315);
			error.append(e.getStackTrace() + "\n");
		}
		try {
			// The value is re-read from ISO-8859-1 bytes as UTF-8, so Chinese font names stored in
			// the properties file come out intact.
			wmpo
					.setFont_family(new String(config.getConfigProperty(
							"fontFamily").getBytes("iso-8859-1"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			wmpo.setFont_family("宋体");
		}
		return wmpo;
	}
}
