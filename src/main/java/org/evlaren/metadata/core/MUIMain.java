/*
 * Holds a list of activity actions, a list of UIs, an initial-query flag and a print file name.
 * getMActionList derives the actions from the activity-action list.
 */
package org.evlaren.metadata.core;

import java.util.ArrayList;
import java.util.List;

public class MUIMain extends MNameElement {
	private List mActivityActionList;
	private List mUIList;
	
	/**
	 * Returns null when the activity-action list is null or empty. Otherwise it returns a new list
	 * of each element's non-null MAction, in order. For example, three entries where one has no
	 * action give a two-item list, and entries that all lack actions give an empty list, not null.
	 * Each element must be an MActivityAction, or the cast throws ClassCastException.
	 */
	public List getMActionList() {
		List tmpList = this.getMActivityActionList();
		if (tmpList == null || tmpList.size() == 0)
			return null;
		else {
			List returnList = new ArrayList();
			for (int i = 0; i < tmpList.size(); i++) {
				MActivityAction tmpActivityAction = (MActivityAction) tmpList
						.get(i);
				if (tmpActivityAction.getMAction() != null)
					returnList.add(tmpActivityAction.getMAction());
			}
			return returnList;
		}
	}

	public List getMActivityActionList() {
		return mActivityActionList;
	}

	public void setMActivityActionList(List activityActionList) {
		mActivityActionList = activityActionList;
	}

	private boolean initialQuery;

	public boolean isInitialQuery() {
		return initialQuery;
	}

	public void setInitialQuery(boolean initialQuery) {
		this.initialQuery = initialQuery;
	}

	private String printFile;

	public void setPrintFile(String printFile) {
		this.printFile = printFile;
	}

	public String getPrintFile() {
		return printFile;
	}

	public List getMUIList() {
		return mUIList;
	}

	public void setMUIList(List list) {
		mUIList = list;
	}

}
