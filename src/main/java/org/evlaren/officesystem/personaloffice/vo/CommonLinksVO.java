package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * Frequently used link of a user.
 */
public class CommonLinksVO extends GeneralBasicDataVO {
}
