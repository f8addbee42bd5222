/*
 * Adds no methods to the IBfpDomain contract.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IDocumentTemplateLineDomain extends IBfpDomain {

}
