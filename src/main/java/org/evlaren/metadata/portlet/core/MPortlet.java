/*
 * Plain mutable value object: every property is a private field with an unchecked getter and
 * setter, so nulls and any short are stored as given.
 */
package org.evlaren.metadata.portlet.core;

import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;

/**
 * A portlet of the personal desk (TMPortlet): shows the data of a class through a query scheme;
 * displayStyle holds an MPortletDisplayTypeCon value.
 */
public class MPortlet extends MValueObject {

	private String identifier;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	private String label;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	private String remark;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Stays 0 until setDisplayStyle is called; the setter accepts any short without checking it
	 * against the listed values.
	 */
	private short displayStyle;

	public short getDisplayStyle() {
		return displayStyle;
	}

	public void setDisplayStyle(short displayStyle) {
		this.displayStyle = displayStyle;
	}

	/**
	 * The setters for mClass and mQueryScheme store the passed reference itself, so later changes
	 * to that object show through this portlet.
	 */
	private MClass mClass;

	public MClass getMClass() {
		return mClass;
	}

	public void setMClass(MClass mClass) {
		this.mClass = mClass;
	}

	private MQueryScheme mQueryScheme;

	public MQueryScheme getMQueryScheme() {
		return mQueryScheme;
	}

	public void setMQueryScheme(MQueryScheme mQueryScheme) {
		this.mQueryScheme = mQueryScheme;
	}
}
