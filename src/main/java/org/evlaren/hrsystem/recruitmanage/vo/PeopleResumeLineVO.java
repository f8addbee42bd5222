/*
 * Attachment type that adds a parent reference to a PeopleResumeVO, which is set only by calling
 * setParent.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class PeopleResumeLineVO extends AttachmentVO {
 private PeopleResumeVO parent;
public PeopleResumeVO getParent() {
	return parent;
}

public void setParent(PeopleResumeVO parent) {
	this.parent = parent;
}


}
