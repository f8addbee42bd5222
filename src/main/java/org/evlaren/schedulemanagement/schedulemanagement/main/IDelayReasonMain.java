package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 延期原因
 */
public interface IDelayReasonMain extends IGeneralBasicDataMain
{
}
