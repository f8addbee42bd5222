/*
 * Attachment-carrying line record tied to an EmployeeVO parent, whose creator is read and written
 * as a plain oid string.
 */
package org.evlaren.system.organization.vo;

import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.system.user.vo.UserVO;

public class StaffLineVO extends AttachmentVO {

    private EmployeeVO parent;

    public EmployeeVO getParent() {
	return parent;
    }

    /**
     * @param parent
     *            The parent to set.
     */
    public void setParent(EmployeeVO parent) {
	this.parent = parent;
    }

    public String getCreatorOid() {
	return getCreator() == null ? null : getCreator().getOid();
    }

    /**
     * Unlike StaffVO, this creates an empty UserVO creator even for a null oid, so afterwards
     * getCreator() is non-null while getCreatorOid() returns null.
     */
    public void setCreatorOid(String oid) {
	if (getCreator() == null) {
	    setCreator(new UserVO());
	}
	getCreator().setOid(oid);
    }

}
