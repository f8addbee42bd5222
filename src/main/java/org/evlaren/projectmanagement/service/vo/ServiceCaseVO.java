package org.evlaren.projectmanagement.service.vo;

import com.fennorex.ris.core.vo.PGeneralDataWithAttachmentVO;

/**
 * 服务案例(带附件, 附件行为ServiceCaseFileLineVO); fields come from PGeneralDataWithAttachmentVO only.
 */
public class ServiceCaseVO extends PGeneralDataWithAttachmentVO {

}
