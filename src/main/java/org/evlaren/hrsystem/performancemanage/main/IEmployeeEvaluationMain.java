package org.evlaren.hrsystem.performancemanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 员工评价
 *
 */
public interface IEmployeeEvaluationMain  extends IHdVoucherMain{
}
