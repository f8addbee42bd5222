package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 
 * <pre>
 *  新闻管理员。
 * </pre>
 */
public interface INewManagerDomain
    extends IGeneralBasicDataDomain
{
}
