package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 技能条件
 * </pre>
 *
 */
public interface ISkillConditionDomain extends IGeneralBasicDataDomain {

}
