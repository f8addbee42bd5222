package org.evlaren.costmanagement.contractplan.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * <br/><b>项目合同分类</b>
 * 
 */
public interface IProjectContractTypeMain extends ITreeBasicDataMain {

}
