package org.evlaren.groupmanagement.subject.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 会计科目分类 main 接口
 * 
 */
public interface IAccountClassifyMain extends IGeneralBasicDataMain{

}
