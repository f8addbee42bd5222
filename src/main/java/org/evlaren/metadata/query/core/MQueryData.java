/*
 * Holds the inputs of one query run: the scheme, the paging values from and count, workflow flags,
 * a set of parameters, and a map of extra information that is created on first use. The fields
 * only hold values; nothing here checks them.
 */
package org.evlaren.metadata.query.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public class MQueryData implements Serializable {

	private MQueryScheme mQueryScheme = null;

	private int from;

	private int count;

	private boolean workflow = false;

	private boolean wfBizMailQuery = false;

	private Set MQueryDataParams = null;

	public Set getMQueryDataParams() {
		return this.MQueryDataParams;
	}

	public void setMQueryDataParams(Set queryDataParams) {
		this.MQueryDataParams = queryDataParams;
	}

	public MQueryScheme getMQueryScheme() {
		return mQueryScheme;
	}

	public void setMQueryScheme(MQueryScheme queryScheme) {
		mQueryScheme = queryScheme;
	}

	/**
	 * @return Returns the count.
	 */
	public int getCount() {
		return this.count;
	}

	/**
	 * @param count
	 *            The count to set.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * @return Returns the from.
	 */
	public int getFrom() {
		return this.from;
	}

	/**
	 * @param from
	 *            The from to set.
	 */
	public void setFrom(int from) {
		this.from = from;
	}

	/**
	 * @return Returns the workflow.
	 */
	public boolean isWorkflow() {
		return this.workflow;
	}

	/**
	 * @param workflow
	 *            The workflow to set.
	 */
	public void setWorkflow(boolean workflow) {
		this.workflow = workflow;
	}

	public boolean isWfBizMailQuery() {
		return this.wfBizMailQuery;
	}

	public void setWfBizMailQuery(boolean wfBizMailQuery) {
		this.wfBizMailQuery = wfBizMailQuery;
	}

	private HashMap addInfo = null;

	/**
	 * Creates the map on the first call. As a result, getAddInfo(key), setAddInfo and
	 * getAllAddInfoKeys never see null. The live map itself is returned, so changes made through
	 * it are stored here.
	 */
	public HashMap getAddInfo() {
		if (this.addInfo == null)
			this.addInfo = new HashMap();
		return this.addInfo;
	}

	/**
	 * Returns null both when the key is absent and when the key maps to null.
	 */
	public Object getAddInfo(Object key) {
		Object result = getAddInfo().get(key);
		return result;
	}

	public void setAddInfo(Object key, Object value) {
		getAddInfo().put(key, value);
	}

	/**
	 * HashMap.keySet is a view of the map: removing a key from it also removes that entry.
	 */
	public Collection getAllAddInfoKeys() {
		return getAddInfo().keySet();
	}
}
