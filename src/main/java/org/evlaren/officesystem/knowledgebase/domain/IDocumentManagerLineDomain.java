/*
 * Document line domain contract, declaring nothing beyond what IBfpDomain provides.
 */
package org.evlaren.officesystem.knowledgebase.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IDocumentManagerLineDomain extends IBfpDomain {
}
