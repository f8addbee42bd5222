package org.evlaren.crm.customer.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * A house-selection voucher. Building, areas, build price and room model read from the attached
 * room when there is one, falling back to the local fields otherwise.
 */
public class ChooseHouseVO extends PHDVoucherVO
{

	/**
	 * <p><b>Property :</b>room</p>
	 * <p><b>Type :</b>RoomVO</p>
	 * <p><b>Default Value :</b>room</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String ROOM = "room";
	private RoomVO room;
	/**
	 * <p><b>Property :</b>customer</p>
	 * <p><b>Type :</b>SaleOpporunityVO</p>
	 * <p><b>Default Value :</b>customer</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String CUSTOMER = "customer";
	private SaleOpporunityVO customer;
	/**
	 * <p><b>Property :</b>cancellationDate</p>
	 * <p><b>Type :</b>Date</p>
	 * <p><b>Default Value :</b>cancellationDate</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String CANCELLATIONDATE = "cancellationDate";
	private Date cancellationDate;
	/**
	 * <p><b>Property :</b>cancelManager</p>
	 * <p><b>Type :</b>StaffVO</p>
	 * <p><b>Default Value :</b>cancelManager</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String CANCELMANAGER = "cancelManager";
	private StaffVO cancelManager;
	/**
	 * <p><b>Property :</b>building</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>building</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String BUILDING = "building";
	//	 楼栋名称
	private String building;
	/**
	 * <p><b>Property :</b>buildArea</p>
	 * <p><b>Type :</b>BigDecimal</p>
	 * <p><b>Default Value :</b>buildArea</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String BUILDAREA = "buildArea";
	//	 建筑面积
	private BigDecimal buildArea;
	/**
	 * <p><b>Property :</b>innerArea</p>
	 * <p><b>Type :</b>BigDecimal</p>
	 * <p><b>Default Value :</b>innerArea</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String INNERAREA = "innerArea";
	//	 套内面积
	private BigDecimal innerArea;
	/**
	 * <p><b>Property :</b>buildPrice</p>
	 * <p><b>Type :</b>BigDecimal</p>
	 * <p><b>Default Value :</b>buildPrice</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String BUILDPRICE = "buildPrice";
	//	 建筑单价
	private BigDecimal buildPrice;
	/**
	 * <p><b>Property :</b>roomModelType</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>roomModelType</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String ROOMMODEL = "roomModelType";
	//	 户型
	private String roomModelType;
	/**
	 * <p><b>Property :</b>catalogary</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>catalogary</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String CATALOGARY = "catalogary";
	//	 类别
	private String catalogary;
	/**
	 * <p><b>Property :</b>innerPrice</p>
	 * <p><b>Type :</b>BigDecimal</p>
	 * <p><b>Default Value :</b>innerPrice</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String INNERPRICE = "innerPrice";
	//	 单价
	private BigDecimal innerPrice;
	/**
	 * <p><b>Property :</b>amount</p>
	 * <p><b>Type :</b>BigDecimal</p>
	 * <p><b>Default Value :</b>amount</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String AMOUNT = "amount";
	//	 总价
	private BigDecimal amount;
	/**
	 * <p><b>Property :</b>linkTel</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>linkTel</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String LINKTEL = "linkTel";
	private String linkTel;

	/**
	 * @return the room
	 */
	public RoomVO getRoom() {
		return room;
	}

	/**
	 * @param room the room to set
	 */
	public void setRoom(RoomVO room) {
		this.room = room;
	}

	/**
	 * @return the customer
	 */
	public SaleOpporunityVO getCustomer() {
		return customer;
	}

	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(SaleOpporunityVO customer) {
		this.customer = customer;
	}

	/**
	 * @return the cancellationDate
	 */
	public Date getCancellationDate() {
		return cancellationDate;
	}

	/**
	 * @param cancellationDate the cancellationDate to set
	 */
	public void setCancellationDate(Date cancellationDate) {
		this.cancellationDate = cancellationDate;
	}

	/**
	 * @return the cancelManager
	 */
	public StaffVO getCancelManager() {
		return cancelManager;
	}

	/**
	 * @param cancelManager the cancelManager to set
	 */
	public void setCancelManager(StaffVO cancelManager) {
		this.cancelManager = cancelManager;
	}

	/**
	 * @return the building
	 */
	public String getBuilding() {
		// Falls back to the local building field when there is no room or the room has no
		// building; otherwise the building's name wins.
		return room!=null ?(room.getBuilding()!=null? room.getBuilding().getName()  :building):building;
	}


	/**
	 * @param building the building to set
	 */
	public void setBuilding(String building) {
		this.building = building;
	}

	/**
	 * @return the buildArea
	 */
	public BigDecimal getBuildArea() {
		// When a room is set, its build area is returned even if null, and the local field is
		// ignored.
		return room!=null ? room.getBuildArea():buildArea;
	}

	/**
	 * @param buildArea the buildArea to set
	 */
	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	/**
	 * @return the innerArea
	 */
	public BigDecimal getInnerArea() {
		return room!=null ? room.getInnerArea():innerArea;
	}

	/**
	 * @param innerArea the innerArea to set
	 */
	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}

	/**
	 * @return the buildPrice
	 */
	public BigDecimal getBuildPrice() {
		// As with the areas, a non-null room overrides the local build price even when its own
		// value is null.
		return room!=null ? room.getBuildPrice():buildPrice;
	}

	/**
	 * @param buildPrice the buildPrice to set
	 */
	public void setBuildPrice(BigDecimal buildPrice) {
		this.buildPrice = buildPrice;
	}

	/**
	 * @return the innerPrice
	 */
	public BigDecimal getInnerPrice() {
		// Unlike buildPrice, innerPrice is never taken from the room.
		return innerPrice;
	}

	/**
	 * @return the roomModelType 
	 */
	public String getRoomModelType() {
		// Uses the room model's name when both room and model exist, else the local roomModelType.
		return room!=null ?( room.getRoomModel()!=null? room.getRoomModel().getName()  :roomModelType ):roomModelType;
	}

	/**
	 * @param roomModelType the roomModelType to set
	 */
	public void setRoomModelType(String roomModelType) {
		this.roomModelType = roomModelType;
	}

	/**
	 * @param innerPrice the innerPrice to set
	 */
	public void setInnerPrice(BigDecimal innerPrice) {
		this.innerPrice = innerPrice;
	}

	/**
	 * @return the amount
	 */
	public BigDecimal getAmount() {
		// amount is stored as set; it is not computed here from area and price.
		return amount;
	}

	/**
	 * @param amount the amount to set
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * @return the linkTel
	 */
	public String getLinkTel() {
		return linkTel;
	}

	/**
	 * @param linkTel the linkTel to set
	 */
	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}

	/**
	 * @return the catalogary
	 */
	public String getCatalogary() {
		return catalogary;
	}

	/**
	 * @param catalogary the catalogary to set
	 */
	public void setCatalogary(String catalogary) {
		this.catalogary = catalogary;
	}
	
	
}
