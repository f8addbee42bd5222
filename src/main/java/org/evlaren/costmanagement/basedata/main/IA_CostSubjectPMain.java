/*
 * Extends the tree basic-data contract with a single pullIn operation that may throw BfpException.
 */
package org.evlaren.costmanagement.basedata.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * 科目
 */
public interface IA_CostSubjectPMain extends ITreeBasicDataMain {
	public void pullIn() throws BfpException;
}
