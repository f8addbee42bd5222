/*
 * Forum reply domain; all its behaviour comes from GeneralHdDomain.
 */
package org.evlaren.officesystem.exchange.domain;

import org.evlaren.core.template.domain.GeneralHdDomain;

public class BbsPostingDomain extends GeneralHdDomain implements IBbsPostingDomain {

}
