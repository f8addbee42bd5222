/*
 * Contract for product basic data that adds one lookup of products by product class to the general
 * operations.
 */
package org.evlaren.purchasemanagement.basismaterial.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 供应 
 *
 */
public interface IProductDomain extends IGeneralBasicDataDomain {

    Collection findByProduct(String productClassicOid) throws BfpException;
}
