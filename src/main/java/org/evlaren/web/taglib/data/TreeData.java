/*
 * Plain serializable bean for one node of a tree. Every field is set and read only through its
 * accessor, with no checks and no defaults beyond Java's own, so the strings start null and leaf
 * starts false. Nodes are tied together only by one node's pid naming another node's id.
 */
package org.evlaren.web.taglib.data;

import java.io.Serializable;

/**
 * One node of a page tree: its id, the parent's id, the text shown, the link with its target
 * frame, and the icons.
 */
public class TreeData implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;

	private String pid;

	private String name;

	private String url;

	private String title;

	private String target;

	private String icon;

	private String iconOpen;

	/**
	 * A stored flag that is never worked out from other nodes' pid values; it stays false until
	 * set.
	 */
	private boolean leaf;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIconOpen() {
		return iconOpen;
	}

	public void setIconOpen(String iconOpen) {
		this.iconOpen = iconOpen;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}
}
