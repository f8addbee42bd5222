/*
 * An empty BfpDomain subclass; every operation comes from the base.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class EntryWorkExperienceDomain extends BfpDomain implements IEntryWorkExperienceDomain{

}
