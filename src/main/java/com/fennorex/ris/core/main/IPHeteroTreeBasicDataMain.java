/*
 * Extends the hetero tree basic-data page contract without adding any members.
 */
package com.fennorex.ris.core.main;

import org.evlaren.web.template.main.IHeteroTreeBasicDataMain;

public interface IPHeteroTreeBasicDataMain extends IHeteroTreeBasicDataMain {
}
