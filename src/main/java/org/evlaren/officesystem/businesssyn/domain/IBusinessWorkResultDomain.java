package org.evlaren.officesystem.businesssyn.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/** 
 * @classname: IBusinessWorkResultDomain.java
 *
 * @description: TODO(业务事项经营结果domain接口类)
 */
public interface IBusinessWorkResultDomain extends IPVoucherWithAttachmentDomain {
	
}
