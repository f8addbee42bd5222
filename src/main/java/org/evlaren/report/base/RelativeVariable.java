/*
 * Bean describing where a condition's selectable values come from: a query schema, the property
 * shown to the user and the property kept hidden, plus flags for combo-box, tree and multi-select
 * display. ReportCondition holds one in its relativeVariable field.
 */
package org.evlaren.report.base;

/**
 * <b>Description: 关联变量:对应combox</b><br>
 */
public class RelativeVariable {
	private String querySchema;
	private boolean combox;
	/**
	 * tree and multi default to false; combox has no initializer, so it is also false until set.
	 */
	private boolean tree=false;
	private String displayProperty;
	private boolean multi=false;
	public String getQuerySchema() {
		return querySchema;
	}
	public void setQuerySchema(String querySchema) {
		this.querySchema = querySchema;
	}
	public boolean isCombox() {
		return combox;
	}
	public void setCombox(boolean combox) {
		this.combox = combox;
	}
	public boolean isTree() {
		return tree;
	}
	public void setTree(boolean tree) {
		this.tree = tree;
	}
	public String getDisplayProperty() {
		return displayProperty;
	}
	public void setDisplayProperty(String displayProperty) {
		this.displayProperty = displayProperty;
	}
	public String getHiddenProperty() {
		return hiddenProperty;
	}
	public void setHiddenProperty(String hiddenProperty) {
		this.hiddenProperty = hiddenProperty;
	}
	private String hiddenProperty;
	public boolean isMulti() {
		return multi;
	}
	public void setMulti(boolean multi) {
		this.multi = multi;
	}

}
