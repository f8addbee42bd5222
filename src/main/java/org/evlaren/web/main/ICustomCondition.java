/*
 * Custom query condition supplying its HTML and, per project view id, from and where parts.
 */
package org.evlaren.web.main;

public interface ICustomCondition {
	public String getHTML();
	public String getFrom(String projectViewId);
	public String getWhere(String projectViewId);
}
