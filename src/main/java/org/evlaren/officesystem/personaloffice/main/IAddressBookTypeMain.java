/*
 * Marker interface extending ITreeBasicDataMain without adding any methods.
 */
package org.evlaren.officesystem.personaloffice.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IAddressBookTypeMain extends
ITreeBasicDataMain{

}
