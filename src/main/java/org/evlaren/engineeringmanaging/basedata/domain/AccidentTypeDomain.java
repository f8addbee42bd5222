/*
 * Binds IAccidentTypeDomain to GeneralBasicDataDomain, declaring nothing itself and inheriting all
 * behaviour.
 */
package org.evlaren.engineeringmanaging.basedata.domain;

public class AccidentTypeDomain extends org.evlaren.core.template.domain.GeneralBasicDataDomain implements
		IAccidentTypeDomain {

}
