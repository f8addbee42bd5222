/*
 * Declares a process domain contract: a parameterless confirm step plus an initial-data loader on
 * the base domain.
 */
package org.evlaren.core.template.domain;

import java.util.List;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;

/**
 * 简单过程处理BFP模板接口
 * 
 */
public interface ISimpleProccessDomain extends IBfpDomain
{
    public Object confirm() throws BfpException;

    public List initialData() throws BfpException;
}
