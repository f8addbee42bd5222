/*
 * Joins three interfaces into an attachment-capable header-with-lines type, adding no members.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.IDataWithAttachmentVO;

public interface IGeneralDataWithAttachmentVO extends IDataWithAttachmentVO,
		IGeneralHdVO, IGeneralDataVO {

}
