/*
 * Abstract, so it must be subclassed. Adds only the IGeneralDataWithAttachmentVO type.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.DataWithAttachmentVO;

public abstract class GeneralDataWithAttachmentVO extends DataWithAttachmentVO
		implements IGeneralDataWithAttachmentVO {
}
