package org.evlaren.core.vo;

import java.util.Collection;
import java.util.Map;

/**
 * 单据体基本类。<br>
 * 单据体值对象一般内容为单据表头的属性集合，因此对于单据体值对象只需要包含表头值对象的引用。<br>
 * 这样可以保持单据体值对象和单据表头值对象的唯一关联，同时可以安全的对单据体的属性进行引用（表头中可存在动态属性）。<br>
 * 
 */
public class DetailValueObject extends BfpValueObject implements IDetailValueObject {
	/**
	 * The row index is stored in a field named id; it is unrelated to the oid inherited from the
	 * base class.
	 */
	private int id;
	private IHdVO hdVO;

	/**
	 * 获取明细数据索引
	 * @return 索引
	 */
	public int getIndex(){
		return id;
	}
	/**
	 * 设置明细数据索引
	 * @param id 索引
	 */
	public void setIndex(int id){
		this.id=id;
	}

	/**
	 * 获取包含表头信息的对象
	 * @return 单据表头
	 */
	public IHdVO getHdVO() {
		// The header is created lazily, so every line method below works on a fresh empty HdVO
		// when none was set, and never throws for a missing header.
		if (hdVO == null) {
			hdVO = new HdVO();
		}
		return hdVO;
	}
	/**
	 * 设置表头数据
	 * @param hdVO 包含表头数据的对象
	 */
	public void setHdVO(IHdVO hdVO) {
		this.hdVO = hdVO;
	}

	/**
	 * 获取单据表体
	 * @param propertyName 表体字段名称
	 */
	public Collection getLine(String propertyName) {
		// All line operations delegate to the header, so a detail row shares its line data with
		// whatever header it points to.
		return getHdVO().getLine(propertyName);
	}

	/**
	 * 设置单据表体
	 * @param propertyName 表体字段名称
	 * @param line 表体数据
	 */
	public void setLine(String propertyName,Collection line) {
		getHdVO().setLine(propertyName,line);
	}

	/**
	 * 添加一行明细行
	 * @param propertyName	属性名称
	 * @param detail		要添加的明细行
	 */
	public void addLine(String propertyName,IDetailValueObject detail) {
		getHdVO().addLine(propertyName, detail);		
	}



	/**
	 * 删除一行明细行
	 * @param propertyName	属性名称
	 * @param detail		要删除的明细行
	 */
	public void removeLine(String propertyName,IDetailValueObject detail) {
		getHdVO().removeLine(propertyName, detail);
	}
	/**
	* 删除一个单据体
	* @param propertyName	属性名称
	*/
	public void removeAllLine(String propertyName) {
		getHdVO().removeAllLine(propertyName);
	}

	/**
	 * 获取单据所有表体
	 * @return 管理所有表体数据的MAP对象
	 */
	public Map getAllDetail() {
		return getHdVO().getAllDetail();
	}
	
	/**
	 * 设置所有类型的明细
	 * @param detail 明细MAP
	 */
	public void setAllDetail(Map detail) {
		getHdVO().setAllDetail(detail);
	}
	/**
	 * Same map as getAllDetail; both accessors read and replace the header's single lines map.
	 */
	public Map getLines() {
		return getHdVO().getLines();
	}
	public void setLines(Map lines) {
		getHdVO().setLines(lines);
	}

	public Collection getAttachments() {
		return getHdVO().getAttachments();
	}
	public void setAttachments(Collection attachments) {
		getHdVO().setAttachments(attachments);
	}
}
