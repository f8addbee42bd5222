/*
 * Holds one node of the file directory tree, with its order, filing visibility, full name, public
 * flag, owning project and a related voucher key and class code. The code property is mapped onto
 * the tree's struId: getCode returns struId and setCode ignores its argument. getDir derives a
 * directory path from fullName and name, and when that yields nothing falls back to
 * DirRelCon.getDir on struId.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.web.utils.DirRelCon;

/**文件目录档*/
public class DocumentDirectoryVO extends TreeBasicDataVO {

	public static final String ORDERID = "orderID";
	private int orderID;

	public static final String FILINGVISUAL = "filingVisual";
	/**
	 * Starts true, unlike the other flags, which start false.
	 */
	private boolean filingVisual = true;

	public static final String FULLNAME = "fullName";
	private String fullName;
	
	/**
	 * Its accessors are isIsPublic and setIsPublic, so any property binding uses the name
	 * isPublic.
	 */
	private boolean isPublic;

	private IBfpValueObject project;
	
	
	/**
	 * 关联单据类别主键码
	 */
	private String relOid;
	private String relClassCode;
	
	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public int getOrderID() {
		return orderID;
	}

	public void setOrderID(int orderID) {
		this.orderID = orderID;
	}

	public boolean isFilingVisual() {
		return filingVisual;
	}

	public void setFilingVisual(boolean filingVisual) {
		this.filingVisual = filingVisual;
	}
	
	/**
	 * Returns the same value as isFilingVisual; both accessor styles are kept for callers that
	 * expect either.
	 */
	public boolean getFilingVisual() {
		return filingVisual;
	}
	
	
	public boolean isIsPublic() {
		return isPublic;
	}

	public void setIsPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}


	public IBfpValueObject getProject() {
		return project;
	}

	public void setProject(IBfpValueObject project) {
		this.project = project;
	}

	public void setCode(String code){
		//因文件目录档Code字段已被struId字段替代,所以增加该空方法的对外接口，防止操作该字段时出错.
	}

	/**
	 * Any code read through this getter is the struId, never a value passed to setCode.
	 */
	public String getCode(){
		return this.getStruId();
	}

	public String getRelOid() {
		return relOid;
	}

	public void setRelOid(String relOid) {
		this.relOid = relOid;
	}

	public String getRelClassCode() {
		return relClassCode;
	}

	public void setRelClassCode(String relClassCode) {
		this.relClassCode = relClassCode;
	}

	/**
	 * Strips name off the end of fullName to leave the parent path, e.g. fullName "A/B/C" with
	 * name "C" gives "A/B/"; if fullName does not end with name it is returned whole.
	 */
	public String getDir(){
		String dir = this.getFullName();
		if(dir != null && this.getName() != null && dir.endsWith(this.getName()))
			dir = dir.substring(0, dir.length() - this.getName().length());
		// A null fullName becomes "" here, so the method never returns null.
		dir = dir == null ? "" : dir;
		// When the path is empty (fullName null, or equal to name), the path is looked up by
		// struId; if DirRelCon returns "P" the result is "P/", and if it returns empty the result
		// stays "".
		if(StringUtils.isEmpty(dir) && this.getStruId() != null){
			String pdir = DirRelCon.getDir(this.getStruId());
			dir = StringUtils.isEmpty(pdir) ? dir : pdir + "/" + dir;
		}
		return dir;
	}
}
