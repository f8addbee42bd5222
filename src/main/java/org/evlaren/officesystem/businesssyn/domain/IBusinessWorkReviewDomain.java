package org.evlaren.officesystem.businesssyn.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/** 
 * @classname: IBusinessWorkReviewDomain.java
 *
 * @description: TODO(业务事项评审domain接口类)
 */
public interface IBusinessWorkReviewDomain extends IPVoucherWithAttachmentDomain {
}
