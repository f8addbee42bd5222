/*
 * Contract for the address-book page main, adding no methods of its own.
 */
package com.fennorex.sms.main;

import org.evlaren.web.main.IBfpMain;

public interface IAddressBookMain extends IBfpMain {
}
