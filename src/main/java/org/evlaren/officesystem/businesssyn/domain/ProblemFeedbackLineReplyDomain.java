package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.template.domain.GeneralHdDomain;

//问题反馈分录回复
public class ProblemFeedbackLineReplyDomain extends GeneralHdDomain implements 
		IProblemFeedbackLineReplyDomain {
}
