/*
 * Adds no members of its own; only extends the tree basic-data main contract.
 */
package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IA_AreaMain extends ITreeBasicDataMain {

}
