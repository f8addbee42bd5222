package org.evlaren.core.vo;

import java.util.Collection;
import java.util.Map;

/**
 * 单据表头持久化接口，扩展了单据表体相关的操作接口。<br>
 * 单据表头值对象需实现此接口。<br>
 *  
 * 
 */

public interface IHdVO extends  IStructureTypeVO,IBfpValueObject {	
	/**
	 * The default property name for a line.
	 */
	static final public String LINE = "line";	
	/**
	 * 获取附件数据 
	 * @return 附近数据 
	 */
	public Collection getAttachments();
	
	/**
	 * 设置附件数据 
	 * @param attachments 附近数据 
	 */
	public void setAttachments(Collection attachments);	
	/**
	 * 获取单据表体
	 * @param propertyName 表体字段名称
	 * @return 单据表体
	 */
	public Collection getLine(String propertyName) ;
	/**
	 * 设置单据表体
	 * @param propertyName 表体字段名称
	 * @param line 表体数据
	 */
	public void setLine(String propertyName,Collection line) ;
	/**
	 * 添加一行明细行
	 * @param propertyName	属性名称
	 * @param detail		要添加的明细行
	 */
	public void addLine(String propertyName,IDetailValueObject detail) ;
	/**
	 * 删除一行明细行
	 * @param propertyName	属性名称
	 * @param detail		要删除的明细行
	 */
	public void removeLine(String propertyName,IDetailValueObject detail) ;
	/**
	* 删除一个单据体
	* @param propertyName	属性名称
	*/
	public void removeAllLine(String propertyName);
	/**
	 * 获取单据所有表体
	 * @return 管理所有表体数据的MAP对象
	 */
	public Map getAllDetail() ;
	/**
	 * 设置所有类型的明细
	 * @param detail 明细MAP
	 */
	public void setAllDetail(Map detail) ;
	/**
	 * Same map as getAllDetail in HdVO.
	 */
	public Map getLines();
	public void setLines(Map lines);
}
