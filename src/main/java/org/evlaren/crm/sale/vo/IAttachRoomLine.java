package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.projectmanagement.crm.vo.AttachingRoomTypeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
*描    述：挂房接口
*/
public interface IAttachRoomLine {
	/**
	 * 功能描述：获取序号
	 */
	public int getIndex();
	
	/**
	 * 功能描述：获取订约日期
	 */
	public Date getSubscribeDate();
	
	/**
	 * 功能描述：是否捆绑
	 */
	public boolean isBindingRoom();
	
	/**
	 * 功能描述：获取挂房
	 */
	public RoomVO getRoom();
	
	/**
	 * 功能描述：获取挂房编号
	 */
	public String getAttachedNo();
	
	/**
	 * 功能描述：获取面积
	 */
	public BigDecimal getArea();
	
	/**
	 * 功能描述：获取单价
	 */
	public BigDecimal getUnitPrice();
	
	/**
	 * 功能描述：获取金额
	 */
	public BigDecimal getAmount();
	
	/**
	 * 功能描述：获取挂房种类
	 */
	public AttachingRoomTypeVO getAttachedType();
	
	/**
	 * 功能描述：是否合并订约
	 */
	public boolean isCombineContract();
	
	/**
	 * 功能描述：获取备注
	 */
	public String getRemark();
}
