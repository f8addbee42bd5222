/*
 * Declares no members beyond the IHdBasicDataMain basic-data contract it extends.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IProviderDirectoryStickMain extends IHdBasicDataMain
{
}
