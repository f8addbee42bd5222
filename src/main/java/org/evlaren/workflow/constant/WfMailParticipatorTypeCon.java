/*
 * Codes for the kind of recipient a copy-to goes to: 1 for a role, 2 for a user.
 */
package org.evlaren.workflow.constant;

import java.io.Serializable;

/**
 * note 抄送-->
 */
public class WfMailParticipatorTypeCon implements Serializable {

    public final static short ROLE = 1;                //角色，
    public final static short USER = 2;                //用户

}
