/*
 * Line of a SaleQrCodeVO holding a QR link, an image path, an opportunity, a room and a voucher
 * id. getCodeImg regenerates the PNG under the host real path whenever the stored path is empty or
 * its file is missing, labelling it with the parent's project, type name and the row index.
 * getProjectName and getType derive their values from the parent rather than from their own
 * fields.
 */
package org.evlaren.projectmanagement.crm.vo;

import java.io.File;

import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.salemangement.constant.CollectTypeCon;

public class SaleQrCodeLineVO extends HdVoucherDetailVO {

	/**
	 * 二维码链接
	 */
	public static final String CODESTR = "codeStr";
	private String codeStr;
	
	/**
	 * 二维码
	 */
	public static final String CODEIMG = "codeImg";
	private String codeImg;
	
	/**
	 * 商机
	 */
	public static final String SALEOPPORUNITY = "saleOpporunity";
	private SaleOpporunityVO saleOpporunity;
	
	/**
	 * 房间
	 */
	public static final String ROOM = "room";
	private RoomVO room;
	
	public static final String VOUCHEROID = "voucherOid";
	private String voucherOid;
	
	private SaleQrCodeVO parent;
	
	private String remark;
	
	private String projectName;
	private String type;
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCodeStr() {
		return codeStr;
	}

	public void setCodeStr(String codeStr) {
		this.codeStr = codeStr;
	}

	/**
	 * Returns the image path, regenerating the image first if it is needed. Calling it can create
	 * a file and change codeImg.
	 */
	public String getCodeImg() {
		try {
			boolean has = true;
		    
			if(!StringUtils.isEmpty(codeImg)){
				// Only the text before the first ':' is treated as the relative file path.
				String name = codeImg.split(":")[0];
				File ff = new File(ServiceContext._singleton().getHostRealPath()+name);
				if(!ff.exists()){//图片文件不存在，重新生成
					has = false;
				}
			}else
				has = false;
			
			if(!has){
				String base = ServiceContext._singleton().getHostRealPath();
				// The folder depends on the parent's collect type, so the parent must be set
				// before an image can be generated.
				String path ="attachment/QRcode/"+CollectTypeCon.getPrefix(this.getParent().getType())+"/";
				String filename = StringUtils.uuid()+".png";
				String url = getCodeStr();
				// The encoded content is codeStr. The caption joins the project, type name and row
				// index, for example "P1-Name-3", and the image is written to base+path+filename.
				QRCodeUtils.generateLogoQRCode(10, url,this.getParent().getProject().toString()+"-"+CollectTypeCon.getName(this.getParent().getType())+"-"+this.getIndex(), base+path+filename, base);
				// The relative path is stored so the next call finds the file and skips
				// regeneration.
				codeImg = path+filename;
			}
			
			
			
		} catch (Exception e) {
		}
		// Any exception, including one from a null parent, is caught silently, and the current
		// codeImg, possibly null or stale, is returned.
		return codeImg;
	}

	public void setCodeImg(String codeImg) {
		this.codeImg = codeImg;
	}

	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}

	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public String getVoucherOid() {
		return voucherOid;
	}

	public void setVoucherOid(String voucherOid) {
		this.voucherOid = voucherOid;
	}

	public SaleQrCodeVO getParent() {
		return parent;
	}

	public void setParent(SaleQrCodeVO parent) {
		this.parent = parent;
	}

	/**
	 * The projectName field set by setProjectName is ignored here. The value always comes from the
	 * parent, or is "" without one.
	 */
	public String getProjectName() {
		return getParent() ==null?"":getParent().getProject().toString();
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * The type field is likewise ignored. The parent's type code is mapped through
	 * CollectTypeCon.getName, or "" is returned without a parent.
	 */
	public String getType() {
		return getParent() ==null?"":CollectTypeCon.getName(getParent().getType());
	}

	public void setType(String type) {
		this.type = type;
	}

	
}
