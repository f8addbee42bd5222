/*
 * Has an empty body, so all operations come from BfpDomain unchanged.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProjessFileDomain extends BfpDomain implements IProjessFileDomain {

}
