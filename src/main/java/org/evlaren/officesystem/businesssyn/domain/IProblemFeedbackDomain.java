package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/** 
 * @classname: IProblemFeedbackDomain.java
 *
 * @description: TODO(任务问题管理domain接口类)
 */
public interface IProblemFeedbackDomain extends IHdVoucherDomain {

}
