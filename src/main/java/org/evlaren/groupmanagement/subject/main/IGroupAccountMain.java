/*
 * Adds no members to IHdVoucherMain; it exists only as a separate type.
 */
package org.evlaren.groupmanagement.subject.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IGroupAccountMain extends  IHdVoucherMain{

}
