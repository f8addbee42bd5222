/*
 * Report interface for seals that adds one report action, sealReportReport__fun1, to
 * IBfpReportMain.
 */
package org.evlaren.officesystem.sealmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IBfpReportMain;

public interface ISealReportMain extends IBfpReportMain{
    public void sealReportReport__fun1() throws BfpException;
}
