package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * 
 * <pre>
 *  新闻管理员。
 * </pre>
 */
public interface INewManagerDomain
    extends IHdBasicDataDomain
{
}
