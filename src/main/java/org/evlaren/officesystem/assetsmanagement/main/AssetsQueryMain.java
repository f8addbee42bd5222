/*
 * Asset query screen whose behavior comes entirely from GeneralBasicDataMain.
 */
package org.evlaren.officesystem.assetsmanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

@SuppressWarnings("serial")
public class AssetsQueryMain extends GeneralBasicDataMain implements IAssetsQueryMain {
}
