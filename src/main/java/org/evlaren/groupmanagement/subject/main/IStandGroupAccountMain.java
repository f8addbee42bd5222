/*
 * Empty extension of IHdVoucherMain, so callers can depend on a distinct type.
 */
package org.evlaren.groupmanagement.subject.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IStandGroupAccountMain extends IHdVoucherMain {

}
