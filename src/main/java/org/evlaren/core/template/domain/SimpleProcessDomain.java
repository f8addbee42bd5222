/*
 * Gives a process domain base with placeholder steps: both confirm overloads and initialData
 * return null, and the one-argument confirm runs only the property check.
 */
package org.evlaren.core.template.domain;

import java.util.List;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * 简单过程处理BFP模板
 * 
 */
public class SimpleProcessDomain extends BfpDomain implements ISimpleProccessDomain
{

    @Override
    public Object confirm() throws BfpException
    {
        return null;
    }
     
    /**
     * Only checkProperty can have an effect, by throwing BfpException; otherwise null is returned.
     */
    public Object confirm(IBfpValueObject bfpValueObject) throws BfpException
    {
       this.checkProperty(bfpValueObject);
    
    
       return null;
    }

    @Override
    public List initialData() throws BfpException
    {
        return null;
    }
     
}
