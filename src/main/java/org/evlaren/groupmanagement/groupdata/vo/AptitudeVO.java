/*
 * General basic-data entity that adds one short contructRole field and a constant holding its
 * property name.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class AptitudeVO extends GeneralBasicDataVO {
    public final static String CONTRUCTROLE = "contructRole";

    /**
     * Holds -1 until a setter assigns a role.
     */
    private short contructRole = -1;

    public short getContructRole() {
        return this.contructRole;
    }

    public void setContructRole(short contructRole) {
        this.contructRole = contructRole;
    }

}
