/*
 * Describes an operation with its parameter list, owning class, action type, and visibility and
 * reload flags, each stored and returned without checks.
 */
package org.evlaren.metadata.core;

import java.util.List;

public class MOperation extends MNameElement {

	/**
	 * Raw List, so element types are not checked here, and the setter and getter share the
	 * caller's list reference.
	 */
	private List mParameterList;
	private MClass mClass;

	public List getMParameterList() {
		return mParameterList;
	}

	public void setMParameterList(List parameterList) {
		mParameterList = parameterList;
	}

	public MClass getMClass() {
		return mClass;
	}

	public void setMClass(MClass mclass) {
		this.mClass = mclass;
	}

	private MActionType mActionType;

	public MActionType getMActionType() {
		return mActionType;
	}

	public void setMActionType(MActionType actionType) {
		mActionType = actionType;
	}

	private boolean visibility;

	public boolean isVisibility() {
		return visibility;
	}

	public void setVisibility(boolean visibility) {
		this.visibility = visibility;
	}

	private boolean reload;

	public boolean isReload() {
		return reload;
	}

	public void setReload(boolean reload) {
		this.reload = reload;
	}
}
