package org.evlaren.crm.service.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.ProjectModifyCatalogVO;

/**
 * Content line of a project modification: a catalog entry and its text. Its parent is a
 * ProjectModifyVVO.
 */
public class ProjectModifyVLineVO extends HdVoucherDetailVO {

	public final static String CATALOG = "catalog";
	private ProjectModifyCatalogVO catalog;

	public final static String CONTENT = "content";
	private String content;

	/**
	 * Owning header. It has no name constant.
	 */
	private ProjectModifyVVO parent;

	/**
	 * @return the catalog
	 */
	public ProjectModifyCatalogVO getCatalog() {
		return catalog;
	}

	/**
	 * @param catalog
	 *            the catalog to set
	 */
	public void setCatalog(ProjectModifyCatalogVO catalog) {
		this.catalog = catalog;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @return the parent
	 */
	public ProjectModifyVVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(ProjectModifyVVO parent) {
		this.parent = parent;
	}

}
