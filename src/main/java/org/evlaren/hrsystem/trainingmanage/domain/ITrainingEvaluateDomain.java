package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 
 * <p>ClassName:ITrainingEvaluateDomain --   [培训评估Domain接口]</p>
 *
 */
public interface ITrainingEvaluateDomain extends IVoucherWithAttachmentDomain {

}
