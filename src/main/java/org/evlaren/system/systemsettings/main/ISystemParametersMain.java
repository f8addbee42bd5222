package org.evlaren.system.systemsettings.main;

import org.evlaren.web.template.main.IGeneralDataWithAttachmentMain;

/**
 * 参数选项。
 *
 */
public interface ISystemParametersMain  extends IGeneralDataWithAttachmentMain{
}
