package org.evlaren.costmanagement.dynamicscost.main;

import org.evlaren.web.template.main.ISimpleProcessMain;

/**
 * 产品分析输出
 *
 */
public interface IProjectProductAnalysisMain extends ISimpleProcessMain {
}
