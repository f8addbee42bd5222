/*
 * Declares no members; extends IHdVoucherMain to give MemberChangeMain its own type.
 */
package org.evlaren.membermanager.membershipmanager.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IMemberChangeMain extends IHdVoucherMain
{

}
