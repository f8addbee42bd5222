package org.evlaren.costmanagement.basedata.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * 项目或产品
 */
public interface IA_ProjectProductMain extends ITreeBasicDataMain {

}
