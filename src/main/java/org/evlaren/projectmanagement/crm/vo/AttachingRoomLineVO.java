/*
 * Detail line linking a room to another room under a parent RoomVO, with a flag for combining
 * contracts and the id of a source voucher; each public constant holds the exact name of the field
 * beside it.
 */
package org.evlaren.projectmanagement.crm.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 客户关联房间（房间信息）
 *
 */
public class AttachingRoomLineVO extends HdBasicDataDetailVO {

	public static final String ATTACHINGROOM = "attachingRoom";
	private RoomVO attachingRoom;
	public static final String COMBINECONTRACT = "combineContract";
	private boolean combineContract;
	/**
	 * Back-reference to the owning room; unlike the other fields it has no name constant.
	 */
	private RoomVO parent;

    public static final String SRCVOUCHEROID = "srcVoucherOid";
    private String srcVoucherOid;

    public String getSrcVoucherOid() {
        return srcVoucherOid;
    }

    public void setSrcVoucherOid(String srcVoucherOid) {
        this.srcVoucherOid = srcVoucherOid;
    }

    public RoomVO getAttachingRoom() {
		return attachingRoom;
	}
	public void setAttachingRoom(RoomVO attachingRoom) {
		this.attachingRoom = attachingRoom;
	}
	public boolean isCombineContract() {
		return combineContract;
	}
	public void setCombineContract(boolean combineContract) {
		this.combineContract = combineContract;
	}
	public RoomVO getParent() {
		return parent;
	}
	public void setParent(RoomVO parent) {
		this.parent = parent;
	}

}
