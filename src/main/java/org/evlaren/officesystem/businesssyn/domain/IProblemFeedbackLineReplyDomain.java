package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * @classname: IProblemFeedbackLineReplyDomain.java
 *
 * @description: TODO(问题反馈子表的回复表的domain接口方法)
 */
public interface IProblemFeedbackLineReplyDomain extends IBfpDomain {

	

}
