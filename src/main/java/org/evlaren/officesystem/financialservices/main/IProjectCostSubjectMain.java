/*
 * Project cost subject controller contract, adding nothing to tree basic-data operations.
 */
package org.evlaren.officesystem.financialservices.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IProjectCostSubjectMain extends ITreeBasicDataMain {

}
