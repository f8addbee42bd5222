/*
 * Domain for company strategic plan analysis lines, with no behaviour beyond what BfpDomain
 * provides.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Title: 公司战略规划分析</p>
 */

public class ComStrategicPlanLineDomain extends BfpDomain implements IComStrategicPlanLineDomain {
    public ComStrategicPlanLineDomain() {
        super();
    }
}
