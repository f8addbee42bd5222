/*
 * Holds one company directory line under a document management setting line: which directory is
 * opened, to which company, and a back reference to its parent line.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**文档管理设定之公司目录档*/
public class DocumentManagerSetCompanyDirVO extends HdBasicDataDetailVO {

	public static final String DIR = "dir";
	/**
	 * Refers to a directory tree node; the line holds the object itself, not its key.
	 */
	private DocumentDirectoryVO dir;

	/**目录开放到的公司*/
	public static final String FILINGCOMPANY = "filingCompany";
	private CompanyVO filingCompany;
	

	/**
	 * Back reference with no name constant, unlike dir and filingCompany; it stays null unless
	 * setParent is called.
	 */
	private DocumentManagerSetLineVO parent;

	public DocumentDirectoryVO getDir() {
		return dir;
	}

	public void setDir(DocumentDirectoryVO dir) {
		this.dir = dir;
	}

	public CompanyVO getFilingCompany() {
		return filingCompany;
	}

	public void setFilingCompany(CompanyVO filingCompany) {
		this.filingCompany = filingCompany;
	}

	public DocumentManagerSetLineVO getParent() {
		return parent;
	}

	public void setParent(DocumentManagerSetLineVO parent) {
		this.parent = parent;
	}

}
