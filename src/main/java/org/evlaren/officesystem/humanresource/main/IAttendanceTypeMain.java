package org.evlaren.officesystem.humanresource.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * <p>标题：IAttendanceTypeMain</p>
 *
 * <p>描述： 假期类型定义</p>
 *
 */
public interface IAttendanceTypeMain extends ITreeBasicDataMain {
}
