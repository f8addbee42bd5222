package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * @classname: IProblemFeedbackLineDomain.java
 *
 * @description: TODO(任务问题管理事项domain接口类)
 */
public interface IProblemFeedbackLineDomain extends IBfpDomain {

}
