/*
 * Empty BfpDomain subclass implementing ICompleteDomain; all behaviour is inherited.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.domain.BfpDomain;

public class CompleteDomain extends BfpDomain implements ICompleteDomain {
    public CompleteDomain() {
    }
}
