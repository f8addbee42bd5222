/*
 * Domain bound to ICmpAndProAccountLineDomain; all behaviour comes from BfpDomain.
 */
package org.evlaren.groupmanagement.subject.domain;

import org.evlaren.core.domain.BfpDomain;

public class CmpAndProAccountLineDomain extends BfpDomain implements ICmpAndProAccountLineDomain {

}
