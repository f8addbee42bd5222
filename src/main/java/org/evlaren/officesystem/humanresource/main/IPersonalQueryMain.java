package org.evlaren.officesystem.humanresource.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * <p>标题：IPersonalQueryMain</p>
 *
 * <p>描述： 员工信息查询</p>
 *
 */
public interface IPersonalQueryMain extends IVoucherWithAttachmentMain {
}
