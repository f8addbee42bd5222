package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * Line-level domain with no behaviour of its own beyond BfpDomain.
 */
public class TaskExecuteLineDomain extends BfpDomain
		implements ITaskExecuteLineDomain {

}
