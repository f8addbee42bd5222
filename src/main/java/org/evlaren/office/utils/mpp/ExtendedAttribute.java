package org.evlaren.office.utils.mpp;

/**自定义属性类
 */
public class ExtendedAttribute {

	/**
	 * A custom field, identified by FieldID, whose value is kept as text.
	 */
	public String FieldID;// 属性ID
	public String FieldName;// 属性名字
	public String Alias;// 别名
	public String Value;// 值
	
}
