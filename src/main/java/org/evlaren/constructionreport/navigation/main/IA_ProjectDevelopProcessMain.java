package org.evlaren.constructionreport.navigation.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 项目开发主控制类
 * 
 */
public interface IA_ProjectDevelopProcessMain extends IVoucherWithAttachmentMain {
}
