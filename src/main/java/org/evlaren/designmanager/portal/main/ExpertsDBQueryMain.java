/*
 * Expert-database query controller that takes all voucher controller behaviour unchanged.
 */
package org.evlaren.designmanager.portal.main;

import org.evlaren.web.template.main.HdVoucherMain;

public class ExpertsDBQueryMain extends HdVoucherMain implements IExpertsDBQueryMain{
	
}
