/*
 * Marker interface declaring nothing beyond what ITreeBasicDataDomain already provides.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IProviderClassDomain extends ITreeBasicDataDomain{

}
