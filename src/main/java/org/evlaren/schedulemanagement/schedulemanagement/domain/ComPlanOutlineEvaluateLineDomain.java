/*
 * Domain for company evaluation line records, adding nothing to what BfpDomain provides.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>公司关联评估单领域实现</p>
 */

public class ComPlanOutlineEvaluateLineDomain extends BfpDomain implements IComPlanOutlineEvaluateLineDomain {
    public ComPlanOutlineEvaluateLineDomain() {
    }
}
