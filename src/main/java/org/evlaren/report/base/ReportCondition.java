/*
 * Describes one field of a report query panel: the entity property it filters, its label, a
 * DataType code, an optional value source, an enum name, a default value, and display options such
 * as width, placeholder, read-only, visibility and multi-select. It holds no logic; every value is
 * set and read through its accessors, and dataType starts at -1, which matches none of the
 * DataType codes.
 */
package org.evlaren.report.base;

/**
 * <b>Description: 报表查询面板条件</b><br>
 */
public class ReportCondition {
	/**
	 * 字段名称,对应entity属性
	 */
	private String property;
	/**
	 * 显示名称
	 */
	private String label;
	/**
	 * 字段类型，查看DataType
	 */
	private short dataType=-1;
	/**
	 * 关联变量
	 */
	private RelativeVariable relativeVariable;
	/**
	 * 枚举
	 */
	private String enumProperty;
	/**
	 * 默认值
	 */
	private Object defalutValue;
	/**
	 * Defaults to empty, so no hint text shows unless one is set.
	 */
	private String placeholder="";
	/**
	 * 是否只读
	 */
	private boolean readOnly=false;
	/**
	 * 是否显示
	 */
	private boolean visible=true;
	/**
	 * 非空属性
	 */
	private boolean nullProperty=true;
	private String comp;
	/**
	 * Operator code, 1 unless set.
	 */
	private short operator=1;
	private String format;
	/**
	 * Default sizes: 120 for the input and 90 for its label.
	 */
	private int width=120;
	private int labelWidth=90;
	private boolean addWidth=false;
	
	public boolean isAddWidth() {
		return addWidth;
	}
	public void setAddWidth(boolean addWidth) {
		this.addWidth = addWidth;
	}

	public String getPlaceholder() {
		return placeholder;
	}
	public void setPlaceholder(String placeholder) {
		this.placeholder = placeholder;
	}

	/**
	 * Both flags start false.
	 */
	private boolean advancedCondition=false;
	private boolean multi=false;
	
	/**
	 * Any object may serve as the default; it starts null.
	 */
	public Object getDefalutValue() {
		return defalutValue;
	}
	public void setDefalutValue(Object defalutValue) {
		this.defalutValue = defalutValue;
	}
	
	public boolean isReadOnly() {
		return readOnly;
	}
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public String getComp() {
		return comp;
	}
	public void setComp(String comp) {
		this.comp = comp;
	}
	public String getProperty() {
		return property;
	}
	public void setProperty(String property) {
		this.property = property;
	}
	public short getDataType() {
		return dataType;
	}
	public void setDataType(short dataType) {
		this.dataType = dataType;
	}
	public RelativeVariable getRelativeVariable() {
		return relativeVariable;
	}
	/**
	 * Sets the field read by getRelativeVariable; because the names differ, JavaBeans
	 * introspection sees no writable relativeVariable property.
	 */
	public void setRelativeComp(RelativeVariable relativeVariable) {
		this.relativeVariable = relativeVariable;
	}
	public String getEnumProperty() {
		return enumProperty;
	}
	public void setEnumProperty(String enumProperty) {
		this.enumProperty = enumProperty;
	}
	public void setNullProperty(boolean nullProperty) {
		this.nullProperty = nullProperty;
	}
	public boolean isNullProperty() {
		return nullProperty;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getLabel() {
		return label;
	}
	public short getOperator() {
		return operator;
	}
	public void setOperator(short operator) {
		this.operator = operator;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public boolean getAdvancedCondition() {
		return advancedCondition;
	}
	/**
	 * Sets the field read by getAdvancedCondition; because the names differ, JavaBeans
	 * introspection treats getter and setter as two separate properties.
	 */
	public void setAdvancedConditio(boolean defaultCondition) {
		this.advancedCondition = defaultCondition;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getLabelWidth() {
		return labelWidth;
	}
	public void setLabelWidth(int labelWidth) {
		this.labelWidth = labelWidth;
	}
	public boolean isMulti() {
		return multi;
	}
	public void setMulti(boolean multi) {
		this.multi = multi;
	}
	
}
