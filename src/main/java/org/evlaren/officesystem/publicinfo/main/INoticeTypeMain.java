package org.evlaren.officesystem.publicinfo.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 公告分类Main接口
 */
public interface INoticeTypeMain extends IGeneralBasicDataMain {

}
