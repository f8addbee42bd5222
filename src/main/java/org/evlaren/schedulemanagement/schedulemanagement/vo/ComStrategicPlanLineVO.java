/*
 * Attachment record that keeps a link to a ComStrategicPlanVO through its parent field, set and
 * read with plain accessors.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ComStrategicPlanLineVO extends AttachmentVO
{

    private ComStrategicPlanVO parent;

    public ComStrategicPlanVO getParent()
    {
        return parent;
    }

    public void setParent(ComStrategicPlanVO parent)
    {
        this.parent = parent;
    }
}// end class ComStrategicPlanLineVO
