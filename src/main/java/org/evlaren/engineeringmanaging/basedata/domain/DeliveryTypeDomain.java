/*
 * Binds IDeliveryTypeDomain to GeneralBasicDataDomain, declaring nothing itself and inheriting all
 * behaviour.
 */
package org.evlaren.engineeringmanaging.basedata.domain;

public class DeliveryTypeDomain extends org.evlaren.core.template.domain.GeneralBasicDataDomain implements
		IDeliveryTypeDomain {

}
