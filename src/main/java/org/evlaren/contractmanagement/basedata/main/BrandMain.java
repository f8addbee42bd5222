/*
 * Inherits all its behaviour from GeneralBasicDataMain, adds none, and only binds it to
 * IBrandMain.
 */
package org.evlaren.contractmanagement.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class BrandMain extends GeneralBasicDataMain implements IBrandMain
{
}
