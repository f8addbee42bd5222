package org.evlaren.officesystem.personaloffice.main;

import org.evlaren.web.template.main.TreeBasicDataMain;

/**
 * 通讯类型树
 */
public class AddressBookTypeMain extends TreeBasicDataMain implements IAddressBookTypeMain {
}
