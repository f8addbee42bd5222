/*
 * Header voucher controller contract that declares no methods of its own.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IRecruitAppMain  extends IHdVoucherMain{

}
