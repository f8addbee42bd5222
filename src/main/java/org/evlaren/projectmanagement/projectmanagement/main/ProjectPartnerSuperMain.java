/*
 * Handles the shared partner base-data screen: each action goes to the inherited handler first,
 * then the contructRole component status is registered, and subclasses get a typed view of the
 * current value object.
 */
package org.evlaren.projectmanagement.projectmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 合作人员
 * 
 */
public class ProjectPartnerSuperMain extends GeneralBasicDataMain implements
        IProjectPartnerSuperMain {

    @Override
    public void execAction(MAction action) throws BfpException {
        // Runs first, so the status registration below always follows the inherited handling of
        // the same action.
        super.execAction(action);
        enrollComponentStatus("model.oprValueObject.contructRole", true, true);
    }

    /**
     * 返回项目合作人员值对象
     * @return
     * @throws BfpException
     */
    protected ProjectPartnerVO getProjectPartnerVO() throws BfpException {
        // A value object of another type throws ClassCastException here, while a null one comes
        // back as null.
        return (ProjectPartnerVO) getValueObject();
    }
}
