/*
 * Describes a named constraint holding an expression string, a hide flag and a BfpException
 * instance as data; nothing here evaluates the expression or throws the exception.
 */
package org.evlaren.metadata.core;

import org.evlaren.core.exception.BfpException;

public class MConstraint extends MNameElement {
	public MConstraint() {
	}
	
	private boolean hide;
	private String express;
    private BfpException bfpException;

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
    
    public String getExpress() {
		return express;
	}

    public void setExpress(String express) {
        this.express = express;
    }
    
    public BfpException getBfpException() {
        return bfpException;
    }  

    public void setBfpException(BfpException bfpException) {
        this.bfpException = bfpException;
    }
}
