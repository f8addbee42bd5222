/*
 * Empty BfpDomain subclass implementing ID_attchmentDomain; all behaviour is inherited.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.domain.BfpDomain;

public class D_attchmentDomain extends BfpDomain implements ID_attchmentDomain {
    public D_attchmentDomain() {
    }
}
