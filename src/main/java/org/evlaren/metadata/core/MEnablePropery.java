/*
 * Binds an activity to a property and a property path string, and records whether that property is
 * visible or disabled for it. Each field is stored and returned through plain accessors with no
 * checks.
 */
package org.evlaren.metadata.core;

public class MEnablePropery extends MNameElement {
	private MActivity mActivity;

	public MActivity getMActivity() {
		return mActivity;
	}

	public void setMActivity(MActivity activity) {
		mActivity = activity;
	}

	private MProperty mProperty;

	public MProperty getMProperty() {
		return mProperty;
	}

	public void setMProperty(MProperty property) {
		mProperty = property;
	}

	
	private String mPropertyPath;

	public String getMPropertyPath() {
		return mPropertyPath;
	}

	public void setMPropertyPath(String propertyPath) {
		mPropertyPath = propertyPath;
	}

	private boolean visible;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	private boolean disable;

	public boolean isDisable() {
		return disable;
	}

	/**
	 * Stores the argument as given, so passing true makes isDisable return true.
	 */
	public void setDisable(boolean enable) {
		this.disable = enable;
	}

}
