/*
 * Holds one file browse-permission or grant record: who is authorized (department, staff, role or
 * a generic object with its type) and what they may see (document, directory, document file or
 * document type), plus a company-or-project marker with its key. Every field is a plain String, so
 * references are kept as text rather than as value objects, and no field has a name constant.
 * Accessors only read and write fields without validation.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataVO;

/**文件浏览权、授权档*/
public class DocumentAuthorizeVO extends HdBasicDataVO
{

	/**
	 * Set independently of authorizedObjectType; nothing here checks that the two agree.
	 */
	private String authorizedObject;

	private String authorizedDocument;

	private String authorizedDepartment;

	private String authorizedStaff;

	private String authorizedRole;

	private String authorizedObjectType;

	private String authorizedDirectory;

	private String authorizedDocumentFile;

	private String authorizedDocumentType;

	/**
	 * Paired with companyProjectOid below; both are set separately and nothing here keeps them
	 * consistent.
	 */
	private String companyOrProject;

	private String companyProjectOid;

	public String getAuthorizedObject ()
	{
		return authorizedObject;
	}

	public void setAuthorizedObject ( String authorizedObject )
	{
		this.authorizedObject = authorizedObject;
	}

	public String getAuthorizedDocument ()
	{
		return authorizedDocument;
	}

	public void setAuthorizedDocument ( String authorizedDocument )
	{
		this.authorizedDocument = authorizedDocument;
	}

	public String getAuthorizedDepartment ()
	{
		return authorizedDepartment;
	}

	public void setAuthorizedDepartment ( String authorizedDepartment )
	{
		this.authorizedDepartment = authorizedDepartment;
	}

	public String getAuthorizedStaff ()
	{
		return authorizedStaff;
	}

	public void setAuthorizedStaff ( String authorizedStaff )
	{
		this.authorizedStaff = authorizedStaff;
	}

	public String getAuthorizedRole ()
	{
		return authorizedRole;
	}

	public void setAuthorizedRole ( String authorizedRole )
	{
		this.authorizedRole = authorizedRole;
	}

	public String getAuthorizedObjectType ()
	{
		return authorizedObjectType;
	}

	public void setAuthorizedObjectType ( String authorizedObjectType )
	{
		this.authorizedObjectType = authorizedObjectType;
	}

	public String getAuthorizedDirectory ()
	{
		return authorizedDirectory;
	}

	public void setAuthorizedDirectory ( String authorizedDirectory )
	{
		this.authorizedDirectory = authorizedDirectory;
	}

	public String getAuthorizedDocumentFile ()
	{
		return authorizedDocumentFile;
	}

	public void setAuthorizedDocumentFile ( String authorizedDocumentFile )
	{
		this.authorizedDocumentFile = authorizedDocumentFile;
	}

	public String getAuthorizedDocumentType ()
	{
		return authorizedDocumentType;
	}

	public void setAuthorizedDocumentType ( String authorizedDocumentType )
	{
		this.authorizedDocumentType = authorizedDocumentType;
	}

	public String getCompanyOrProject ()
	{
		return companyOrProject;
	}

	public void setCompanyOrProject ( String companyOrProject )
	{
		this.companyOrProject = companyOrProject;
	}

	public String getCompanyProjectOid ()
	{
		return companyProjectOid;
	}

	public void setCompanyProjectOid ( String companyProjectOid )
	{
		this.companyProjectOid = companyProjectOid;
	}
}
