package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.domain.BfpDomain;

//审批人
public class ReviewManDomain extends BfpDomain implements IReviewManDomain {
}
