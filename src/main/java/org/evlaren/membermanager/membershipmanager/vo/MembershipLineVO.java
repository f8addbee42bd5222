package org.evlaren.membermanager.membershipmanager.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * Detail line of a membership record; it links the owner to a project, a room and a sales voucher.
 */
public class MembershipLineVO extends HdVoucherDetailVO
{
    /** parent */
    private MembershipVO parent;

    /** project - 项目 */
    private ProjectVO project;

    /** room - 房间 */
    private RoomVO room;

    /** remark */
    private String remark;

    /** saleVoucher - 销售单据 */
    private SubscribeVVO saleVoucher;

    /**
     * 返回 父对象
     * 
     * @return 父对象
     */
    public MembershipVO getParent()
    {
        // The back reference to the owning membership must be set by whoever adds the line.
        return parent;
    }

    /**
     * 设置 父对象
     * 
     * @param parent
     *            父对象
     */
    public void setParent(MembershipVO parent)
    {
        this.parent = parent;
    }

    /**
     * 返回 project
     * 
     * @return project
     */
    public ProjectVO getProject()
    {
        return project;
    }

    /**
     * 设置 project
     * 
     * @param project
     *            project
     */
    public void setProject(ProjectVO project)
    {
        // The project and room are held as separate references, and nothing here checks that the
        // room belongs to the project.
        this.project = project;
    }

    /**
     * 返回 room
     * 
     * @return room
     */
    public RoomVO getRoom()
    {
        return room;
    }

    /**
     * 设置 room
     * 
     * @param room
     *            room
     */
    public void setRoom(RoomVO room)
    {
        this.room = room;
    }

    /**
     * 取得 remark
     * 
     * @return remark
     */
    public String getRemark()
    {
        return remark;
    }

    /**
     * 设置 remark
     * 
     * @param remark
     *            remark
     */
    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    /**
     * 返回 saleVoucher
     * 
     * @return saleVoucher
     */
    public SubscribeVVO getSaleVoucher()
    {
        // The sales voucher may be null when the line was not created from a sale; no check is
        // made here.
        return saleVoucher;
    }

    /**
     * 设置 saleVoucher
     * 
     * @param saleVoucher
     *            saleVoucher
     */
    public void setSaleVoucher(SubscribeVVO saleVoucher)
    {
        this.saleVoucher = saleVoucher;
    }

}
