/*
 * Extends the tree basic-data page contract without adding any members.
 */
package com.fennorex.ris.core.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IPTreeBasicDataMain extends ITreeBasicDataMain {

}
