/*
 * Tree basic-data contract that adds no methods to ITreeBasicDataMain.
 */
package org.evlaren.businessandpropertyman.basedata.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IRentContractTypeMain extends ITreeBasicDataMain {

}
