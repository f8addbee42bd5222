package org.evlaren.groupmanagement.subject.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 会计科目分类 main 对象
 * 
 */
public class AccountClassifyMain extends GeneralBasicDataMain implements IAccountClassifyMain {

}
