/*
 * Expression define guide that returns the same fixed code, PrtModelDefineGuide, for both its
 * activity and its class.
 */
package org.evlaren.system.prtmodelmanage.main;

import org.evlaren.web.main.component.ExpressionDefineGuideMain;

public class PrtModelDefineGuide extends ExpressionDefineGuideMain{

	public String getMActivityCode() {
		return "PrtModelDefineGuide";
	}

	public String getMClassCode() {
		return "PrtModelDefineGuide";
	}
}
