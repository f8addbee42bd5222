/*
 * Empty BfpDomain subclass implementing ISupervisionDomain; all operations are inherited.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.domain.BfpDomain;

public class SupervisionDomain extends BfpDomain implements ISupervisionDomain {
    public SupervisionDomain() {
    }
}
