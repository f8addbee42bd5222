/*
 * One body row of a lotto voucher, pairing a lotto number and its actual number with a room and
 * keeping a back-reference to the owning LottoVoucherVO.
 */
package org.evlaren.crm.sale.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
*描    述：客户乐透单表体VO类
*/
public class LottoVoucherLineVO extends HdVoucherDetailVO {

	/**
	 * 参数描述：乐透号
	 */
	public static final String LOTTONO = "lottoNo";
	private int lottoNo;
	
	/**
	 * 参数描述：乐透的房产
	 */
	public static final String ROOM = "room";
	private RoomVO room;
	
	/**
	 * 参数描述：实际乐透号
	 */
	public static final String REALNO = "realNo";
	private int realNo;

	/**
	 * Unlike the other fields, no name constant is declared for this one; it is the only link from
	 * a row to its header and stays null until setParent is called.
	 */
	private LottoVoucherVO parent;	
	
	/**
	 * 方法描述：获取乐透号
	 */
	public int getLottoNo() {
		return lottoNo;
	}

	/**
	 * 方法描述：设置乐透号
	 */
	public void setLottoNo(int lottoNo) {
		this.lottoNo = lottoNo;
	}

	/**
	 * 方法描述：获取乐透的房产
	 */
	public RoomVO getRoom() {
		return room;
	}

	/**
	 * 方法描述：设置乐透的房产
	 */
	public void setRoom(RoomVO room) {
		this.room = room;
	}

	/**
	 * 方法描述：获取实际乐透号
	 */
	public int getRealNo() {
		return realNo;
	}

	/**
	 * 方法描述：设置实际乐透号
	 */
	public void setRealNo(int realNo) {
		this.realNo = realNo;
	}

	/**
	 * 方法描述：获取父
	 */
	public LottoVoucherVO getParent() {
		return parent;
	}

	/**
	 * 方法描述：设置父
	 */
	public void setParent(LottoVoucherVO parent) {
		this.parent = parent;
	}
}
