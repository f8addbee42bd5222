/*
 * Adds nothing to AttachmentVO; it only gives resumes their own type.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ResumeVO extends AttachmentVO {
}
