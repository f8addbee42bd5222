/*
 * Declares only an empty constructor; all behavior comes from BfpDomain.
 */
package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleFundItemLineDomain extends BfpDomain implements ISaleFundItemLineDomain {

    public SaleFundItemLineDomain() {
    }

}
