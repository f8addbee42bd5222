package org.evlaren.core.vo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * 单据表头基本类。<br>
 * 单据表头值对象中可包含动态表体数据 <br>
 * 
 */
public class HdVO extends BfpValueObject implements IHdVO {
	/**
	 * 获取附件数据 
	 * @return 附近数据 
	 */
	public Collection getAttachments() {
		// Attachments are stored as an ordinary line under the "attachments" key.
		return getLine( "attachments");		
	}
	
	/**
	 * 设置附件数据 
	 * @param attachments 附近数据 
	 */
	public void setAttachments(Collection attachments) {
		setLine("attachments", attachments);
	}
	/**
	 * The line property that holds the attachments; a subclass that keeps them in a line of its own names it.
	 */
	public String getAttachmentProperty() {
		return "attachments";
	}
	private Map lines = null;
	
	public Map getLines() {
		return lines;
	}
	public void setLines(Map lines) {
		this.lines = lines;
	}	
	/**
	 * 获取单据表体
	 * @param propertyName 表体字段名称
	 */
	public Collection getLine(String propertyName) {
		// Lookups remove null rows from the stored collection in place before returning it, so
		// iteration never sees null.
		if(lines==null) 
			return null;
		else{
				Collection detailLine = (Collection) lines.get(propertyName);
				if (detailLine == null) {
					return null;
				} else {
					Iterator it = detailLine.iterator();
					while(it.hasNext()){
						if(it.next()==null){
							it.remove();
						}
					}
					lines.put(propertyName,detailLine);
					return detailLine;
				}
		}
	}

	/**
	 * 设置单据表体
	 * @param propertyName 表体字段名称
	 * @param line 表体数据
	 */
	public void setLine(String propertyName,Collection line) {
			// A lines map that is empty, not only null, is replaced with a fresh HashMap; any map
			// set from outside while still empty is discarded.
			if (lines != null && lines.size() > 0)
				lines.put(propertyName,line);
			else {
				lines = new HashMap();
				lines.put(propertyName,line);
			}
	}

	/**
	 * 添加一行明细行
	 * @param propertyName	属性名称
	 * @param detail		要添加的明细行
	 */
	public void addLine(String propertyName,IDetailValueObject detail) {
		if(getLine(propertyName)==null){
			setLine(propertyName,new LinkedHashSet());
		}
		Collection detailList = getLine(propertyName);
		// Guard in case setLine stored a collection that getLine still reports as null.
		detailList = detailList==null?new LinkedHashSet():detailList;
		// Duplicates are skipped, so adding the same row twice leaves it in the line only once.
		if(!detailList.contains(detail)){
			detailList.add(detail);
		}
		lines.put(propertyName, detailList);
	}

	/**
	 * 删除一行明细行
	 * @param propertyName	属性名称
	 * @param detail		要删除的明细行
	 */
	public void removeLine(String propertyName,IDetailValueObject detail) {
		Collection detailList = getLine(propertyName);
		if(detailList==null){
			return;
		}
		// Rows after the removed one are shifted down by one. Example: removing index 2 from
		// indexes 1,2,3,4 leaves 1,2,3.
		if(detailList.contains(detail)){
			Iterator it = detailList.iterator();
			while(it.hasNext()){
				IDetailValueObject valueObject = (IDetailValueObject)it.next();
				if(valueObject.getIndex()>detail.getIndex()){
					valueObject.setIndex(valueObject.getIndex()-1);	
				}
			}
		}
		getLine(propertyName).remove(detail);
	}
	/**
	* 删除一个单据体
	* @param propertyName	属性名称
	*/
	public void removeAllLine(String propertyName) {
		if(getLine(propertyName)==null){
			return;
		}
		// The collection is cleared before the key is dropped, so other holders of the same
		// collection also see it empty.
		getLine(propertyName).clear();
		lines.remove(propertyName);
	}

	/**
	 * 获取单据所有表体
	 * @return 管理所有表体数据的MAP对象
	 */
	public Map getAllDetail() {
		return lines;
	}
	
	/**
	 * 设置所有类型的明细
	 * @param detail 明细MAP
	 */
	public void setAllDetail(Map detail) {
		this.lines = detail;
	}
}
