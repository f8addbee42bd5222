package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 专项计划相关单位维护(SpecialResponseDepartSetting)domain接口类
 */
public interface ISpecialResponseDepartSettingDomain extends IBfpDomain {


}
