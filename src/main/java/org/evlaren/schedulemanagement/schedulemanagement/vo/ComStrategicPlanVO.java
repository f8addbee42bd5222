/*
 * Strategic plan voucher holding a name plus a child collection stored in the superclass under
 * "comStrategicPlanLine". getAttachmentProperty returns that same key, so attachments and line
 * rows use one collection name.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;

/**
 * <p/>
 * 企业战略规划VO
 */
public class ComStrategicPlanVO extends VoucherWithAttachmentVO
{

    public static final String NAME = "name";

    private String name;

    public ComStrategicPlanVO()
    {
        super();
    }

    public Collection getComStrategicPlanLine()
    {
        return super.getLine("comStrategicPlanLine");
    }

    public void setComStrategicPlanLine(
            Collection comStrategicPlanLine)
    {
        setLine("comStrategicPlanLine", comStrategicPlanLine);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getAttachmentProperty()
    {
        return "comStrategicPlanLine";
    }

    /**
     * Adds nothing to the superclass text, and the name field is not included in it.
     */
    @Override
    public String toString()
    {
        return super.toString();
    }
}// end class ComStrategicPlanVO
