package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 录用管理附表Domain
 * 
 */
public  class LuYongInfoLineDomain extends BfpDomain implements ILuYongInfoLineDomain
 {

}
