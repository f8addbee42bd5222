/*
 * Year plan collection voucher carrying the plan year, the editor, the edit date, a set of
 * collected departments with a separate string form of that set, and a title. A map of OrderVO
 * lists per property name is created lazily by whichever of getOrder or setOrder runs first, and
 * the map has no named constant.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ComYearPlanCollectVO extends GeneralVoucherVO
{
    public static final String PLANYEAR = "planYear";

    private int planYear;//计划年

    public static final String EDITORPEOPLE = "editorPeople";

    private StaffVO editorPeople;//编制者

    public static final String EDITORDATE = "editorDate";

    private Date editorDate;//编制日期

    public static final String COLLECTDEPARTS = "collectDeparts";

    /**
     * collectDeparts and collectDepartsStr are set independently and neither setter updates the
     * other, so callers must keep the two in step.
     */
    private Set collectDeparts;//汇总部门

    public static final String COLLECTDEPARTSSTR = "collectDepartsStr";

    private String collectDepartsStr;//汇总部门字符串

    public static final String NAME = "name";

    private String name;//标题

    /**
     * Maps a property name to its ordering list; it stays null until getOrder or setOrder first
     * touches it.
     */
    private Map<String, List<OrderVO>> orders;//排序

    public ComYearPlanCollectVO()
    {
        super();
    }

    public int getPlanYear()
    {
        return planYear;
    }

    public void setPlanYear(int planYear)
    {
        this.planYear = planYear;
    }

    public StaffVO getEditorPeople()
    {
        return editorPeople;
    }

    public void setEditorPeople(StaffVO editorPeople)
    {
        this.editorPeople = editorPeople;
    }

    public Date getEditorDate()
    {
        return editorDate;
    }

    public void setEditorDate(Date editorDate)
    {
        this.editorDate = editorDate;
    }

    public Set getCollectDeparts()
    {
        return collectDeparts;
    }

    public void setCollectDeparts(Set collectDeparts)
    {
        this.collectDeparts = collectDeparts;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Returns null both when nothing is stored for the property and on the very first call, which
     * only creates the empty map. Example: getOrder("x") before any setOrder gives null, and after
     * setOrder("x", list) the same call returns list.
     */
    public List<OrderVO> getOrder(String property)
    {
        if (this.orders == null)
        {
            orders = new HashMap<String, List<OrderVO>>();
            return null;
        }
        return this.orders.get(property);
    }

    /**
     * Creates the map if it is absent, then replaces any earlier list for the same property; since
     * the map is a HashMap, a null list is stored as a value too.
     */
    public void setOrder(String property, List<OrderVO> order)
    {
        if (this.orders == null)
        {
            this.orders = new HashMap<String, List<OrderVO>>();
        }
        this.orders.put(property, order);
    }

    public String getCollectDepartsStr()
    {
        return collectDepartsStr;
    }

    public void setCollectDepartsStr(String collectDepartsStr)
    {
        this.collectDepartsStr = collectDepartsStr;
    }

}// end class ComYearPlanCollectVO
