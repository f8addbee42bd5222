/*
 * Domain for plan outline line records, relying entirely on behaviour inherited from BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>领域实现</p>
 */

public class ComPlanOutlineLineDomain extends BfpDomain implements IComPlanOutlineLineDomain {
    public ComPlanOutlineLineDomain() {
    }
}
