package org.evlaren.officesystem.publicinfo.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * 新闻分类Main接口
 */
public interface INewTypeMain extends ITreeBasicDataMain {

}
