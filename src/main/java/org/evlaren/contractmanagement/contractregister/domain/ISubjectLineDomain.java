/*
 * Declares no methods of its own; SubjectLineDomain implements it through BfpDomain.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ISubjectLineDomain extends IBfpDomain {
}
