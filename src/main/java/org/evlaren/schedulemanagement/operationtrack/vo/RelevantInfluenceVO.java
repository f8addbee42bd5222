/*
 * Adds nothing to GeneralBasicDataVO; AbnormalWorkAlterationVO holds one as its relevantInfluence.
 */
package org.evlaren.schedulemanagement.operationtrack.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class RelevantInfluenceVO extends GeneralBasicDataVO{

}
