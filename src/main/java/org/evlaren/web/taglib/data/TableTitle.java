/*
 * Serializable bean that describes one column of a data table. It holds the column name, display
 * label, width, alignment, format, visibility and editing flags, data type, grouping texts and
 * row-span key. It can be linked to an MProperty. When its own values are unset, three getters
 * fall back to that property's relation: the related class code, the related class's tree flag and
 * the related property code. propertyPth can be read and written under two bean names.
 */
package org.evlaren.web.taglib.data;

import java.io.Serializable;

import org.evlaren.metadata.core.MProperty;

public class TableTitle implements Serializable {
	private String name;

	private String display;

	/**
	 * Default width when none is set.
	 */
	private int width = 200;

	private String align;

	private String keyType;

	private String linkKey;

	private String hintorno;

	private String format;

	/**
	 * Defaults: no colouring, visible, and editable.
	 */
	private boolean color = false;

	private boolean hidden = false;

	private MProperty property;

	private String propertyPth;

	private String expression;

	/**
	 * Independent of editable; readonly defaults to false while editable defaults to true, and
	 * neither setter changes the other.
	 */
	private boolean readonly;

	private boolean editable = true;

	private String mClassCode;

	private String schemeCode;

	private boolean tree;

	private String relationProperty;

	private boolean dynamic = false;

	/**
	 * Stays -1 until setDataType is called.
	 */
	private short dataType = -1;

	/**
	 * Grouping values stay 0 and null until set.
	 */
	private int groupNumber2 = 0;

	private String groupText2 = null;

	private int groupNumber3 = 0;

	private String groupText3 = null;

	/**
	 * Null until setRowspanBy is called.
	 */
	private String rowspanBy = null;

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getHintorno() {
		return hintorno;
	}

	public void setHintorno(String hintorno) {
		this.hintorno = hintorno;
	}

	public String getKeyType() {
		return keyType;
	}

	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}

	public String getLinkKey() {
		return linkKey;
	}

	public void setLinkKey(String linkKey) {
		this.linkKey = linkKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	/**
	 * Exposed as MProperty rather than property; this is the metadata the relation-based getters
	 * below read from.
	 */
	public MProperty getMProperty() {
		return property;
	}

	public void setMProperty(MProperty property) {
		this.property = property;
	}

	public String getPropertyPth() {
		return propertyPth;
	}

	public void setPropertyPth(String propertyPath) {
		this.propertyPth = propertyPath;
	}

	/**
	 * Alias pair: both propertyPath and propertyPth read and write the same field, so either name
	 * works for bean binding.
	 */
	public String getPropertyPath() {
		return getPropertyPth();
	}

	public void setPropertyPath(String propertyPath) {
		setPropertyPth(propertyPath);
	}

	public boolean isColor() {
		return color;
	}

	public void setColor(boolean color) {
		this.color = color;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * An explicitly set code wins. When it is null, the code of the related class is returned.
	 * Each link of property → relation → class is null-checked, so the result is null when any
	 * link is missing.
	 */
	public String getmClassCode() {
		if (mClassCode == null && property != null && property.getMRelation() != null
				&& property.getMRelation().getMClass() != null) {
			return property.getMRelation().getMClass().getCode();
		}
		return mClassCode;
	}

	public void setmClassCode(String mClassCode) {
		this.mClassCode = mClassCode;
	}

	public String getSchemeCode() {
		return schemeCode;
	}

	public void setSchemeCode(String schemeCode) {
		this.schemeCode = schemeCode;
	}

	/**
	 * Only true can come from the field. When tree is false and a related class exists, that
	 * class's isTree decides. So setTree(false) returns true if the related class is a tree.
	 */
	public boolean isTree() {
		if (!tree && property != null && property.getMRelation() != null
				&& property.getMRelation().getMClass() != null) {
			return property.getMRelation().getMClass().isTree();
		}
		return tree;
	}

	public void setTree(boolean tree) {
		this.tree = tree;
	}

	/**
	 * Same fallback as getmClassCode, but it returns the related property's code when the field is
	 * null.
	 */
	public String getRelationProperty() {
		if (relationProperty == null && property != null && property.getMRelation() != null
				&& property.getMRelation().getMProperty() != null) {
			return property.getMRelation().getMProperty().getCode();
		}
		return relationProperty;
	}

	public void setRelationProperty(String relationProperty) {
		this.relationProperty = relationProperty;
	}

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean dynamic) {
		this.dynamic = dynamic;
	}

	public short getDataType() {
		return dataType;
	}

	public void setDataType(short dataType) {
		this.dataType = dataType;
	}

	public int getGroupNumber2() {
		return groupNumber2;
	}

	public void setGroupNumber2(int groupNumber2) {
		this.groupNumber2 = groupNumber2;
	}

	public String getGroupText2() {
		return groupText2;
	}

	public void setGroupText2(String groupText2) {
		this.groupText2 = groupText2;
	}

	public int getGroupNumber3() {
		return groupNumber3;
	}

	public void setGroupNumber3(int groupNumber3) {
		this.groupNumber3 = groupNumber3;
	}

	public String getGroupText3() {
		return groupText3;
	}

	public void setGroupText3(String groupText3) {
		this.groupText3 = groupText3;
	}

	public String getRowspanBy() {
		return rowspanBy;
	}

	public void setRowspanBy(String rowspanBy) {
		this.rowspanBy = rowspanBy;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

}
