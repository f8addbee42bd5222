package org.evlaren.engineeringmanaging.qualitymanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 *
 * <b>概    述:</b> 事故登记
 * <p>
 */
public interface IAccidentRecordLineDomain extends IBfpDomain{

}
