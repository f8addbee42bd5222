/*
 * Inherits the follow-up queries and phone masking; its followInfo has no body.
 */
package org.evlaren.crm.customer.main;

import org.evlaren.core.exception.BfpException;

public class SaleOpporunityFollowYqwMain extends SaleOpporunityByFollowMain implements ISaleOpporunityFollowYqwMain {

    public void followInfo() throws BfpException{
        
    }
}
