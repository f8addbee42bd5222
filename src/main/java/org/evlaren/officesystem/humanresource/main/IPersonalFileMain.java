package org.evlaren.officesystem.humanresource.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * <p>标题：IPersonalFileMain</p>
 *
 * <p>描述： 人事档案</p>
 *
 */
public interface IPersonalFileMain extends IHdBasicDataMain {
}
