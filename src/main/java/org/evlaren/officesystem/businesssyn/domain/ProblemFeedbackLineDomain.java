package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.template.domain.GeneralHdDomain;

//问题反馈分录
public class ProblemFeedbackLineDomain extends GeneralHdDomain implements
		IProblemFeedbackLineDomain {
}
