package org.evlaren.contractmanagement.contractprocess.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 立案通知书 
 *
 */
public interface IContractSuitFilesDomain extends IBfpDomain{

}
