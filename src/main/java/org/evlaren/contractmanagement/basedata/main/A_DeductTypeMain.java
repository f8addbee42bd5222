/*
 * Inherits all its behaviour from GeneralBasicDataMain, adds none, and only binds it to
 * IA_DeductTypeMain.
 */
package org.evlaren.contractmanagement.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class A_DeductTypeMain extends GeneralBasicDataMain implements IA_DeductTypeMain
{
}
