/*
 * Marker contract for the CmpAndProAccountLine domain, adding nothing to IBfpDomain.
 */
package org.evlaren.groupmanagement.subject.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ICmpAndProAccountLineDomain extends IBfpDomain {

}
