/*
 * Employee master record holding department, position and duty references, contact details,
 * employment status and dates, and push flags for each channel. Every public String constant
 * equals the name of the field it describes, so properties can be referred to by name. Two getters
 * derive their result: the signature falls back to the photo, and position state overrides the
 * stored quit value. Part-time information has no field of its own and lives in the inherited line
 * storage under a fixed key. getWxQrCodeImg combines configuration, this record's oid and the host
 * URL into a QR code image.
 */
package org.evlaren.system.organization.vo;

import com.fennorex.ris.util.HParameter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.messagecenter.utils.WxOpenUtil;
import org.evlaren.system.permission.vo.Authorizable;
import org.evlaren.system.user.vo.UserVO;

/**
 * 员工档案 员工档案
 * 
 */
public class StaffVO extends HdBasicDataVO implements Authorizable, IStaffVO {

	/**
	 * 部门 部门
	 */
	public static final String DEPARTMENT = "department";

	private DepartmentVO department;

	/**
	 * 职务 职务
	 */
	public static final String FIRMPOSITION = "firmPosition";

	private FirmPositionVO firmPosition;

	/**
	 * 岗位 岗位
	 */
	public static final String DUTIES = "duties";

	private PositionVO duties;

	/**
	 * (员工)性别 (员工)性别
	 */
	public static final String SEX = "sex";

	/**
	 * Starts at -1 until a value is set; getSex returns it unchanged, with no range check.
	 */
	private short sex = -1;

	/**
	 * 工作电话 工作电话
	 */
	public static final String FIRMPHONE = "firmphone";

	private String firmphone;

	/**
	 * E-mail E-mail
	 */
	public static final String EMAIL = "email";

	private String email;

	/**
	 * 手机 手机
	 */
	public static final String CELLPHONE = "cellphone";

	private String cellphone;

	/**
	 * 是否离职 是否离职
	 */
	public static final String QUIT = "quit";

	/**
	 * Default 1, and getQuit returns it only while positionState is not 4.
	 */
	private short quit = 1;

	/**
	 * 是否可发消息 是否可发消息
	 */
	public static final String MSGABLE = "msgable";

	private boolean msgable;

	/**
	 * 照片 照片
	 */
	public static final String PHOTO = "photo";

	private String photo;

	/**
	 * 特殊工种 特殊工种图片
	 */
	public static final String PICTURE = "picture";

	private String picture;

	/**
	 * 电子签名 电子签名
	 */
	public static final String SIGNATURE = "signature";

	private String signature;
	/**
	 * 状态 状态
	 */
	public static final String POSITIONSTATE = "positionState";

	/**
	 * Starts at -1, which is not 4, so a new record reports quit as 1 until either value changes.
	 */
	private short positionState = -1;

	/**
	 * 是否包含在推送名单 是否包含在推送名单
	 */
	public static final String PUSHABLE = "pushable";
	/**
	 * This flag and the four below all default to true, so a new record is in every push channel
	 * until one is switched off.
	 */
	private boolean pushable = true;// 默认可推送

	/**
	 * 是否推送新闻 是否推送新闻
	 */
	public static final String PUSHNEWS = "pushNews";
	private boolean pushNews = true;// 默认开启

	/**
	 * 是否推送公告 是否推送公告
	 */
	public static final String PUSHNOTICE = "pushNotice";
	private boolean pushNotice = true;// 默认开启

	/**
	 * 是否推送工作流 是否推送工作流
	 */
	public static final String PUSHWORKFLOWER = "pushWorkFlower";
	private boolean pushWorkFlower = true;// 默认开启

	/**
	 * 是否推送消息 是否推送消息
	 */
	public static final String PUSHMSG = "pushMsg";
	private boolean pushMsg = true;// 默认开启
	/**
	 * 公共推送业务推送 公共推送业务推送
	 */
	public static final String PUSHTAG = "pushTag";

	private String pushTag;

	/**
	 * 入职日期 入职日期
	 */
	public static final String INDUCTIONDATE = "inductionDate";

	private Date inductionDate;

	/**
	 * 离职日期 离职日期
	 */
	public static final String DEPARTUREDATE = "departureDate";

	private Date departureDate;

	public static final String OUTID = "outID";
	private String outID;

	public Date getInductionDate() {
		return inductionDate;
	}

	public void setInductionDate(Date inductionDate) {
		this.inductionDate = inductionDate;
	}

	public Date getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(Date departureDate) {
		this.departureDate = departureDate;
	}

	public StaffVO() {
	}

	@Override
	public DepartmentVO getDepartment() {
		return department;
	}

	@Override
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	@Override
	public FirmPositionVO getFirmPosition() {
		return firmPosition;
	}

	@Override
	public void setFirmPosition(FirmPositionVO firmPosition) {
		this.firmPosition = firmPosition;
	}

	@Override
	public PositionVO getDuties() {
		return duties;
	}

	@Override
	public void setDuties(PositionVO duties) {
		this.duties = duties;
	}

	@Override
	public String getFirmphone() {
		return firmphone;
	}

	@Override
	public void setFirmphone(String firmphone) {
		this.firmphone = firmphone;
	}

	@Override
	public String getCellphone() {
		return cellphone;
	}

	@Override
	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public boolean isMsgable() {
		return msgable;
	}

	@Override
	public void setMsgable(boolean msgable) {
		this.msgable = msgable;
	}

	@Override
	public short getSex() {
		return sex;
	}

	@Override
	public void setSex(short sex) {
		this.sex = sex;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	// 未设置电子签名时返回照片
	@Override
	public String getSignature() {
		// Only null falls through to the photo, which may itself be null; an empty string counts
		// as set and is returned as is.
		return signature == null ? photo : signature;
	}

	@Override
	public void setSignature(String signature) {
		this.signature = signature;
	}

	@Override
	public short getPositionState() {
		return positionState;
	}

	@Override
	public void setPositionState(short positionState) {
		this.positionState = positionState;
	}

	// 状态为4时视为离职(2)
	@Override
	public short getQuit() {
		// Example: positionState 4 with quit 1 gives 2, while positionState -1 with quit 1 gives
		// 1. The stored quit field is never changed here, so moving positionState away from 4
		// brings the old value back.
		return getPositionState() == 4 ? (short) 2 : quit;
	}

	@Override
	public void setQuit(short quit) {
		this.quit = quit;
	}

	@Override
	public Collection getPartTimeInformation() {
		// Backed by the inherited line storage under the key "partTimeInformation", not by a
		// field; the setter writes the same key, so the two must keep that key in step.
		return super.getLine("partTimeInformation");
	}

	@Override
	public void setPartTimeInformation(Collection partTimeInformation) {
		setLine("partTimeInformation", partTimeInformation);
	}

	@Override
	public String getCreatorOid() {
		return getCreator() == null ? null : getCreator().getOid();
	}

	/**
	 * Lazily creates an empty UserVO creator so the oid can be set even when no creator has been
	 * loaded; no oid with no creator leaves it unset (a copy of a new staff record stays without one).
	 */
	@Override
	public void setCreatorOid(String oid) {
		if (getCreator() == null && oid == null) {
			return;
		}
		if (getCreator() == null) {
			setCreator(new UserVO());
		}
		// When a creator already exists, a null oid clears that creator's oid rather than removing
		// the creator.
		getCreator().setOid(oid);
	}

	public boolean isPushable() {
		return pushable;
	}

	public void setPushable(boolean pushable) {
		this.pushable = pushable;
	}

	public boolean isPushNews() {
		return pushNews;
	}

	public void setPushNews(boolean pushNews) {
		this.pushNews = pushNews;
	}

	public boolean isPushNotice() {
		return pushNotice;
	}

	public void setPushNotice(boolean pushNotice) {
		this.pushNotice = pushNotice;
	}

	public boolean isPushWorkFlower() {
		return pushWorkFlower;
	}

	public void setPushWorkFlower(boolean pushWorkFlower) {
		this.pushWorkFlower = pushWorkFlower;
	}

	public boolean isPushMsg() {
		return pushMsg;
	}

	public void setPushMsg(boolean pushMsg) {
		this.pushMsg = pushMsg;
	}

	public String getPushTag() {
		return pushTag;
	}

	public void setPushTag(String pushTag) {
		this.pushTag = pushTag;
	}
	/**
	 * 注册日期 注册日期
	 */
	public static final String REGISTERDATE = "registerDate";

	private Date registerDate;

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	public String getWxQrCodeImg() {
		// When the wxopen.url setting is null or empty, as StringUtils.isEmpty judges it, no image
		// is built and the method returns null.
		String wxopenUrl = PropertiesUtil.getHwtwebParameter("wxopen.url");
		if (StringUtils.isEmpty(wxopenUrl)) {
			return null;
		} else {
			// Callback URL carrying this record's oid and the host URL as query parameters;
			// neither value is encoded on its own before being appended.
			String hostUrl = wxopenUrl + "/ws/wadl/wxBindUserId?staff=" + getOid() + "&serviceUrl="
					+ HParameter.getHostURL();
			try {
				// The whole callback is encoded so it travels as a single redirect_uri value. If
				// the charset is rejected, the stack trace is printed and the unencoded URL is
				// used instead.
				hostUrl = URLEncoder.encode(hostUrl, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// WeChat OAuth authorize request built from the app id and the encoded callback; the
			// returned QR code image encodes this entire URL.
			String url = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=" + WxOpenUtil.getAppId()
					+ "&redirect_uri=" + hostUrl + "&response_type=code&scope=snsapi_base&state=123#wechat_redirect";
			return QRCodeUtils.getQrCodeImage(url);
		}
	}

	public String getOutID() {
		return this.outID;
	}

	public void setOutID(String outID) {
		this.outID = outID;
	}

}
