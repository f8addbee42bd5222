package org.evlaren.workflow.core;

import java.io.Serializable;

/**
 *  多对一的凭证关联
 */

public class WfNto1Rel extends WfVoucherRelation implements Serializable {

}
