/*
 * Domain bound to IGroupAccountLineDomain; all behaviour comes from BfpDomain.
 */
package org.evlaren.groupmanagement.subject.domain;

import org.evlaren.core.domain.BfpDomain;

public class GroupAccountLineDomain extends BfpDomain implements IGroupAccountLineDomain {

}
