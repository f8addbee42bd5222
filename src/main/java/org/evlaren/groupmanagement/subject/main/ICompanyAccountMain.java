/*
 * Declares no members; all operations come from IHdVoucherMain under a distinct type.
 */
package org.evlaren.groupmanagement.subject.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface ICompanyAccountMain extends IHdVoucherMain {

}
