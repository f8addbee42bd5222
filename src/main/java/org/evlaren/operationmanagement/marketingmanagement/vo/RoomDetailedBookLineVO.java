package org.evlaren.operationmanagement.marketingmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 房号明细台账明细
 *
 */
@SuppressWarnings("serial")
public class RoomDetailedBookLineVO extends HdVoucherDetailVO {

	/**
	 * 物业类型
	 */
	public static final String PROPERTYTYPE = "propertyType";
	private PropertyTypeVO propertyType;

	/**
	 * 期 期
	 */
	public static final String BUILD = "build";
	private String build;

	/**
	 * 楼 楼
	 */
	public static final String ROOM = "room";
	private String room;

	/**
	 * 面积 面积
	 */
	public static final String AREA = "area";
	/**
	 * The area, price and amount are stored independently. This class never computes amount as
	 * area times price.
	 */
	private BigDecimal area = new BigDecimal(0);

	/**
	 * 单价(均价) 默认值：0
	 */
	public static final String PRICE = "price";
	private BigDecimal price = new BigDecimal(0);

	/**
	 * 金额 默认值：0
	 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount = new BigDecimal(0);

	/**
	 * 销售状态
	 */
	public static final String SALESTATUS = "saleStatus";
	/**
	 * Starts at 2 rather than 0. Keep this default in mind when a new line is created.
	 */
	private short saleStatus = 2;

	/**
	 * Owning ledger header. It stays null until setParent is called.
	 */
	private RoomDetailedBookVO parent;

	/**
	 * @return propertyType PropertyTypeVO
	 */
	public PropertyTypeVO getPropertyType() {
		return propertyType;
	}

	/**
	 * @param propertyType
	 *            PropertyTypeVO
	 */
	public void setPropertyType(PropertyTypeVO propertyType) {
		this.propertyType = propertyType;
	}

	/**
	 * @return build String
	 */
	public String getBuild() {
		return build;
	}

	/**
	 * @param build
	 *            String
	 */
	public void setBuild(String build) {
		this.build = build;
	}

	/**
	 * @return room String
	 */
	public String getRoom() {
		return room;
	}

	/**
	 * @param room
	 *            String
	 */
	public void setRoom(String room) {
		this.room = room;
	}

	/**
	 * @return area BigDecimal
	 */
	public BigDecimal getArea() {
		return area;
	}

	/**
	 * @param area
	 *            BigDecimal
	 */
	public void setArea(BigDecimal area) {
		this.area = area;
	}

	/**
	 * @return price BigDecimal
	 */
	public BigDecimal getPrice() {
		return price;
	}

	/**
	 * @param price
	 *            BigDecimal
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * @return amount BigDecimal
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * @param amount
	 *            BigDecimal
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * @return saleStatus short
	 */
	public short getSaleStatus() {
		return saleStatus;
	}

	/**
	 * @param saleStatus
	 *            short
	 */
	public void setSaleStatus(short saleStatus) {
		this.saleStatus = saleStatus;
	}

	/**
	 * @return parent RoomDetailedBookVO
	 */
	public RoomDetailedBookVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            RoomDetailedBookVO
	 */
	public void setParent(RoomDetailedBookVO parent) {
		this.parent = parent;
	}

	/**
	 * 虚拟字段，用于保存分页面板计算信息数据字段
	 */
	public static final String TASKIMOID = "taskImOid";
	/**
	 * This stored value is never read, because getTaskImOid derives its result from propertyType
	 * and room.
	 */
	private String taskImOid;

	/**
	 * 外部查询用于分页计算查询条件获取
	 *
	 * @return String
	 */
	public String getTaskImOid() {
		String task = "";
		// With no property type the key is the empty string, whatever the room is.
		if (this.getPropertyType() != null)
			task = this.getPropertyType().getOid() + "-" + this.getRoom();
		return task;
	}

	/**
	 * 外部查询内部跳转保存查询条件用
	 *
	 * @param taskImOid
	 *            String
	 */
	public void setTaskImOid(String taskImOid) {
		this.taskImOid = taskImOid;
	}

}
