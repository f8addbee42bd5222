/*
 * Names the template type main contract as a tree basic-data main contract with no added members.
 */
package org.evlaren.officesystem.basedata.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface ITemplateTypeMain extends ITreeBasicDataMain {

}
