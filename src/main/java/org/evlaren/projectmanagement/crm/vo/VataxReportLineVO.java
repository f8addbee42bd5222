package org.evlaren.projectmanagement.crm.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 增值税报表子表
 */
public class VataxReportLineVO extends HdBasicDataDetailVO {

	/**
	 * These constants hold the property names as strings, so renaming a field means updating its
	 * constant to match.
	 */
	public static final String PROJECT = "project";
	/** 项目 */
	private ProjectVO project;

	public static final String ROOMAMOUTRATE = "roomAmoutRate";
	/** 房间金額 */
	private BigDecimal roomAmoutRate;

	public static final String ROOM = "room";
	/** 房间 */
	private RoomVO room;

	public static final String AGREEMENTRATE = "agreementRate";
	/** 三方协议金额 */
	private BigDecimal agreementRate;

	/** 父类 */
	private ProjectSaleParameterVO parent;

	public static final String OPERAT = "operat";
	/** 业务操作符 */
	private String operat;

	public ProjectVO getProject() {
		return project;
	}

	/**
	 * @param project
	 *            the project to set
	 */
	public void setProject(ProjectVO project) {
		this.project = project;
	}

	/**
	 * @return the roomAmoutRate
	 */
	public BigDecimal getRoomAmoutRate() {
		return roomAmoutRate;
	}

	/**
	 * @param roomAmoutRate
	 *            the roomAmoutRate to set
	 */
	public void setRoomAmoutRate(BigDecimal roomAmoutRate) {
		this.roomAmoutRate = roomAmoutRate;
	}

	/**
	 * @return the room
	 */
	public RoomVO getRoom() {
		return room;
	}

	/**
	 * @param room
	 *            the room to set
	 */
	public void setRoom(RoomVO room) {
		this.room = room;
	}

	/**
	 * @return the agreementRate
	 */
	public BigDecimal getAgreementRate() {
		return agreementRate;
	}

	/**
	 * @param agreementRate
	 *            the agreementRate to set
	 */
	public void setAgreementRate(BigDecimal agreementRate) {
		this.agreementRate = agreementRate;
	}

	/**
	 * @return the parent
	 */
	public ProjectSaleParameterVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(ProjectSaleParameterVO parent) {
		this.parent = parent;
	}

	/**
	 * @return the operat
	 */
	public String getOperat() {
		return operat;
	}

	/**
	 * @param operat
	 *            the operat to set
	 */
	public void setOperat(String operat) {
		this.operat = operat;
	}

}
