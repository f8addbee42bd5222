/*
 * Adds no methods; it only extends the basic data main contract.
 */
package org.evlaren.constructionreport.ag_constremanage.constremnt.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IConstReTypeMntMain extends IHdBasicDataMain {
}
