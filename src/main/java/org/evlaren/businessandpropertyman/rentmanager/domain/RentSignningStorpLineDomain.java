/*
 * Declares an empty domain class that takes all its behaviour from BfpDomain.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class RentSignningStorpLineDomain extends BfpDomain implements IRentSignningStorpLineDomain
{
}
