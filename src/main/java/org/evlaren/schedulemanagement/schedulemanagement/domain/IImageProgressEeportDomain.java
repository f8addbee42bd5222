package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 形象进度报告
 */
public interface IImageProgressEeportDomain extends IPHdVoucherDomain{
}
