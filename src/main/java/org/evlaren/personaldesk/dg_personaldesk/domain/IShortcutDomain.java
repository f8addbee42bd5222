package org.evlaren.personaldesk.dg_personaldesk.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

/**
 * <p>
 * Title: IShortcutDomain
 * </p>
 * 
 * <p>
 * Description: 常用工作管理
 * </p>
 * 
 */
public interface IShortcutDomain extends IGeneralDataDomain {

}
