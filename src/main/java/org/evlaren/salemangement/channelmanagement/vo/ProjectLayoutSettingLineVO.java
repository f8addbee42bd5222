/*
 * Detail line of a project layout setting voucher, describing one display cell: its layer group,
 * column, horizontal scroll flag, a tag and a content text with their colours, an image reference
 * and two short codes for how tag and content combine and where content sits. A back reference
 * links the line to its ProjectLayoutSettingVO head. The public constants repeat each field's
 * property name. Primitive fields take language defaults unless set: col is 0 and horiRoll is
 * false, while the two short codes start at -1.
 */
package org.evlaren.salemangement.channelmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ProjectLayoutSettingLineVO extends HdVoucherDetailVO {
	 
			
	
	public static final String GROUP = "group";
	// 图层
	private String  group;
			
	       	
	
	/**
	 * An int, so an unset column reads as 0 rather than null.
	 */
	public static final String COL = "col";
	//  列
			
	private int col;
	
	/**
	 * The getter follows the boolean "is" form, isHoriRoll, so the property name stays horiRoll.
	 */
	public static final String HORIROLL = "horiRoll";
	//  横向滚动
			
	private boolean horiRoll;
	
	public static final String TAG = "tag";
	//  标签
			
	private String tag;
	
	public static final String CONTENT = "content";
	//  内容
			
	private String content;
	
	public static final String TAGCOLOR = "tagColor";
	//  标签颜色
			
	private String tagColor;
	
	/**
	 * Starts at -1 until a direction code is set; no valid range is enforced here.
	 */
	public static final String COMBDIRECTION = "combDirection";
	//	标签内容组合方向
	private short combDirection = -1;
			
	       	
	
	public static final String CONTENTCOLOR = "contentColor";
	//  内容颜色
			
	private String contentColor;
	
	/**
	 * Starts at -1 like combDirection and is likewise unchecked.
	 */
	public static final String CONTENTPOSITION = "contentPosition";
	//	内容位置
	private short contentPosition = -1;
			
	
	public static final String IMAGE = "image";
	//  内容图片
			
	private String image;
	
	
	/**
	 * Back reference to the head voucher; no name constant is declared for it.
	 */
	private ProjectLayoutSettingVO parent;
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	public int getCol() {
		return col;
	}
	public void setCol(int col) {
		this.col = col;
	}
	public boolean isHoriRoll() {
		return horiRoll;
	}
	public void setHoriRoll(boolean horiRoll) {
		this.horiRoll = horiRoll;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getTagColor() {
		return tagColor;
	}
	public void setTagColor(String tagColor) {
		this.tagColor = tagColor;
	}
	public short getCombDirection() {
		return combDirection;
	}
	public void setCombDirection(short combDirection) {
		this.combDirection = combDirection;
	}
	public String getContentColor() {
		return contentColor;
	}
	public void setContentColor(String contentColor) {
		this.contentColor = contentColor;
	}
	public short getContentPosition() {
		return contentPosition;
	}
	public void setContentPosition(short contentPosition) {
		this.contentPosition = contentPosition;
	}
	public ProjectLayoutSettingVO getParent() {
		return parent;
	}
	public void setParent(ProjectLayoutSettingVO parent) {
		this.parent = parent;
	}
	
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	    	
	
	
	
}
