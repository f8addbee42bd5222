/*
 * Adds nothing beyond an empty constructor; all behavior is inherited from BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ComOperatePlanLineDomain extends BfpDomain implements IComOperatePlanLineDomain {
    public ComOperatePlanLineDomain() {
    }

}
