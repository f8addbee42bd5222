/*
 * Describes one property of a class. It holds storage details such as the field name, length,
 * scale, format, default value and data type. It also carries flags for nullity, visibility,
 * changeability, reload, derivation, composition and quantity, plus an optional relation and an
 * attached exception. Every member is a plain field with a getter and setter. Nothing validates or
 * cross-checks values, so, for example, a relation and a data type can both be set on the same
 * property.
 */
package org.evlaren.metadata.core;

import org.evlaren.core.exception.BfpException;

public class MProperty extends MNameElement {
	private boolean reload;

	public boolean isReload() {
		return reload;
	}

	public void setReload(boolean reload) {
		this.reload = reload;
	}

	private boolean changeable;

	public boolean isChangeable() {
		return changeable;
	}

	public void setChangeable(boolean changeable) {
		this.changeable = changeable;
	}

	private boolean composite;

	public boolean isComposite() {
		return composite;
	}

	public void setComposite(boolean composite) {
		this.composite = composite;
	}

	private String constraint;

	public String getConstraint() {
		return constraint;
	}

	public void setConstraint(String constraint) {
		this.constraint = constraint;
	}

	private MClass mClass;

	public MClass getMClass() {
		return mClass;
	}

	public void setMClass(MClass mclass) {
		this.mClass = mclass;
	}

	private String defaultValue;

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	private boolean derived;

	public boolean isDerived() {
		return derived;
	}

	public void setDerived(boolean derived) {
		this.derived = derived;
	}

	private String fieldName;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	private String format;

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	/**
	 * length is an int and scale a short, and both read -1 until set, so a size that was never
	 * given can be told apart from 0.
	 */
	private int length = -1;

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	private MDataType mDataType;

	public MDataType getMDataType() {
		return mDataType;
	}

	public void setMDataType(MDataType dataType) {
		mDataType = dataType;
	}

	private MRelation mRelation;

	public MRelation getMRelation() {
		return mRelation;
	}

	public void setMRelation(MRelation relation) {
		mRelation = relation;
	}

	private boolean nullity;

	public boolean isNullity() {
		return nullity;
	}

	public void setNullity(boolean nullity) {
		this.nullity = nullity;
	}

	private short scale = -1;

	public short getScale() {
		return scale;
	}

	public void setScale(short scale) {
		this.scale = scale;
	}

	private boolean visibility;

	public boolean isVisibility() {
		return visibility;
	}

	public void setVisibility(boolean visibility) {
		this.visibility = visibility;
	}

	/**
	 * The accessors are named getBfpException and setBfpException, so JavaBeans introspection sees
	 * a property called bfpException rather than mException.
	 */
	private BfpException mException;

	public BfpException getBfpException() {
		return mException;
	}

	public void setBfpException(BfpException exception) {
		mException = exception;
	}

	/**
	 * The accessors isQty and setQty expose this field to JavaBeans introspection as a boolean
	 * property named qty.
	 */
	private boolean qtyflag;
	public boolean isQty() {
		return qtyflag;
	}

	public void setQty(boolean qty) {
		qtyflag = qty;
	}

}
