/*
 * A package entry tied to a project, with leaf and root flags, a model type code, a strutId
 * string, an order and a visibility flag, all set through plain accessors.
 */
package org.evlaren.metadata.core;

public class MPackage extends MNameElement {

	private MProject mProject;

	public MProject getMProject() {
		return mProject;
	}

	public void setMProject(MProject project) {
		mProject = project;
	}

	private boolean leaf;

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	/**
	 * The numeric fields here start at -1, so a value never set reads as -1 rather than 0.
	 */
	private short mModelTypeCon = -1;

	public short getMModelTypeCon() {
		return mModelTypeCon;
	}

	public void setMModelTypeCon(short modelTypeCon) {
		mModelTypeCon = modelTypeCon;
	}

	private boolean root;

	public boolean isRoot() {
		return root;
	}

	public void setRoot(boolean root) {
		this.root = root;
	}

	private String strutId;

	public String getStrutId() {
		return strutId;
	}

	public void setStrutId(String strutId) {
		this.strutId = strutId;
	}

	private short order = -1;

	public short getOrder() {
		return order;
	}

	public void setOrder(short order) {
		this.order = order;
	}

	/**
	 * Unlike the other flags here, visible starts true, so a new package reads as visible until
	 * setVisible(false) is called.
	 */
	private boolean visible = true;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

}
