/*
 * Drives the edit screen of a member points-use voucher on top of HdVoucherMain. Request handlers
 * read and update the one value object returned by getValueObject, and save checks it before
 * handing off to the base class. The member-manage parameters of the voucher's company decide how
 * gift prompts are filtered and how deducted points are derived from the chosen gifts. Lookups by
 * member, certificate number, project or room fill that object. Results go back to the page as
 * init data, a JSON string, or caret-separated text written straight to the response.
 */
package org.evlaren.membermanager.memberpointsmanager.main;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.membermanager.memberdata.util.MemberManageUtil;
import org.evlaren.membermanager.memberdata.vo.IntegralUseTypeVO;
import org.evlaren.membermanager.memberdata.vo.MemberGiftVO;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamVO;
import org.evlaren.membermanager.memberpointsmanager.vo.MemberPointsUseVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 会员管理-积分使用单
 */
public class MemberPointsUseMain extends HdVoucherMain implements
		IMemberPointsUseMain {
	/**
	 * Runs on every action, before the view is chosen: it publishes the cardReaderEnable system
	 * parameter and attaches the company's member-manage parameters to the voucher as add-info
	 * "ps". Then two action codes map to fixed view names and all others fall through to the base
	 * class.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		String cardReaderEnable=SystemParametersUtil.getInstance().getValue("cardReaderEnable");
		this.addInitData("cardReaderEnable", cardReaderEnable);
        MemberPointsUseVO vo=(MemberPointsUseVO) getValueObject();
        // Without a company there is no oid to look parameters up by, so "ps" is left unset.
        if(vo!=null&&vo.getCompany()!=null){
    		MemberManageParamVO ps=MemberManageUtil.getMemberManageParam(vo.getCompany().getOid());
    		vo.setAddInfo("ps", ps);	
        }
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		if (action.getCode().equals("getShip")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * For showInformation, the page receives the voucher's project and room as one-element lists
	 * under "prolist" and "rlist". The base execAction runs afterwards for every code.
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("showInformation")) {
			MemberPointsUseVO mvo = (MemberPointsUseVO) this.getCurrentValueObject();
			List<ProjectVO> proList=new ArrayList<ProjectVO>();
			List<RoomVO> roomList=new ArrayList<RoomVO>();
			// With no current object both lists stay empty. A null project or room is still added
			// as a single null element.
			if(mvo!=null){
				proList.add(mvo.getProject());
				roomList.add(mvo.getRoomNum());
			}
			this.addInitData("prolist", proList);
			this.addInitData("rlist", roomList); 
		} else if (action.getCode().equals("modify")) {
			
		}
		super.execAction(action);
	}
	
	/**
	 * Puts an extra HQL condition under "promptParamCustomWhere" in the activity context, chosen
	 * by the component parameter. The base call at the end then builds the prompt query with it.
	 */
	public void setQeruySchemeParam() throws BfpException{
		this.setUiEvent(true);
		String component=this.getParameter("component");
	   // The member prompt offers only members with status 3 and memberStatus 1, the same pair
	   // that save demands.
	   if ("menbership".equals(component)) {
		   this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					"and MembershipVO.status=3 and MembershipVO.memberStatus=1");
	    } else if("gifts".equals(component)){
		   MemberPointsUseVO vo=(MemberPointsUseVO)this.getValueObject(); 
		   // Gifts can only be bounded once a member is chosen. Otherwise "1<>1" is false for
		   // every row, so the prompt lists nothing. The parameter lookup expects the voucher to
		   // carry a company.
		   if(vo.getMenbership()!=null){
			   MemberManageParamVO ps=MemberManageUtil.getMemberManageParam(vo.getCompany().getOid());
			   // Gift model "2" keeps gifts whose min/max range contains the member's effective
			   // points; with 500 points the condition reads minPoint<=500 and maxPoint>=500. Any
			   // other model keeps gifts costing at most 500.
			   if("2".equals(ps.getGiftModel())){
				   this.getBfpActivityContext().put(
							"promptParamCustomWhere",
							"and MemberGiftVO.minPoint<="+vo.getMenbership().getEffectivePoints()+" and MemberGiftVO.maxPoint>="+vo.getMenbership().getEffectivePoints());
			   }else{
				   this.getBfpActivityContext().put(
							"promptParamCustomWhere",
							"and MemberGiftVO.point<="+vo.getMenbership().getEffectivePoints());
			   }
		   }else{
			   this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						"and 1<>1 ");
		   }
	   }
	   super.setQeruySchemeParam();
	 }    
	/**
	 * After the base class builds a new voucher, a membership id in the request preloads that
	 * member. The member name component is then passed to enrollComponentStatus. An unknown id
	 * leaves the member empty.
	 */
	public void create() throws BfpException {
		super.create();
		MemberPointsUseVO mvo = (MemberPointsUseVO) this.getValueObject();
		String membership = this.getParameter("membership");
		if (StringUtils.isNotEmpty(membership)) {
			MembershipVO ms = (MembershipVO) this.findByPrimaryKey("MembershipVO", membership);
			if (ms != null) {
				
				mvo.setMenbership(ms);
				enrollComponentStatus("model.oprValueObject.menbership.name", true, true);
			}
		}
		
	}

	/***
	 * 重新加载编辑界面数据
	 * 
	 * @throws BfpException
	 */
	public void getShip() throws BfpException {
		// Rebuilds the edit screen state in order: action list for the current edit MUI,
		// constants, the oprValueObject property map, then initial data.
		this.setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));

		this.setConstantData(getMClass());

		this.setPropertyMap(getMClass(), "oprValueObject");

		this.initialData();
		MemberPointsUseVO mvo = (MemberPointsUseVO) this.getValueObject();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		List<MembershipVO> memblist = new ArrayList<MembershipVO>();
		List<IntegralUseTypeVO> itvolist = new ArrayList<IntegralUseTypeVO>();
	}

	/***
	 * 根据所选礼品或积分使用类型计算抵扣积分和备注
	 * 
	 * @throws BfpException
	 */
	public void getPoint() throws BfpException {

		// Works out the deducted points and the remark, stores both on the voucher, and returns
		// them as JSON {"point","remark"} under returnValue. Chosen gifts take precedence over the
		// points-use type.
		this.setUiEvent(true);
		MemberPointsUseVO mvo = (MemberPointsUseVO) this.getValueObject();
		BigDecimal point =BigDecimal.ZERO;
		String remark = "";
		if (mvo != null) {
			IntegralUseTypeVO ivo = mvo.getPointsUseType();
			Collection gifts=mvo.getGifts();
			if(gifts!=null){
				// The gift model comes from the company's parameters, so the voucher needs a
				// company here.
				MemberManageParamVO ps=MemberManageUtil.getMemberManageParam(mvo.getCompany().getOid());
				if("2".equals(ps.getGiftModel())){
					// Under model "2" the result starts from the member's effective points, so a
					// member must be set.
					point=mvo.getMenbership().getEffectivePoints();
					for (Iterator it = gifts.iterator();it.hasNext();) {
						MemberGiftVO vo=(MemberGiftVO)it.next();
					}		
				}else{
					// Other models sum each gift's point cost; gifts of 100 and 250 give 350.
					for (Iterator it = gifts.iterator();it.hasNext();) {
						MemberGiftVO gift=(MemberGiftVO)it.next();
					   point=point.add(gift.getPoint());
					}		
				}
			}else if (ivo != null) {
				// Reached only when gifts is null; the use type's fixed usePoint becomes the
				// deduction. With neither, the result stays zero.
				point = ivo.getUsePoint();
			}
		}
		if(mvo.getGifts()!=null){
			// The remark is built from the name property of each gift by CollectionUtils.toString.
			remark =CollectionUtils.toString(mvo.getGifts(),"name");
		}
		mvo.setDeductPoints(point);
		Map result = new HashMap();
		result.put("point", point);
		result.put("remark", remark);
		mvo.setRemark(remark);
		this.addInitData("returnValue", Jacksons.toJson(result));
	}

	/***
	 * 重新加载编辑界面数据并返回成功标记
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void getPro() throws BfpException {
		// Rebuilds the edit screen the same way as getShip, then replies with the plain text
		// "true" as returnValue.
		this.setUiEvent(true);

		MUI mui = getCurrentEditMUI(getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));

		this.setConstantData(getMClass());

		this.setPropertyMap(getMClass(), "oprValueObject");

		this.initialData();

		String proOid = this.getParameter("proOid");

		MemberPointsUseVO mvo = (MemberPointsUseVO) this.getValueObject();
		

		this.addInitData("returnValue", "true");
	}

	/***
	 * 加载项目和房间
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void getroom() throws BfpException {
		// Loads the project and room whose oids arrive as request parameters and sets the first
		// match of each on the voucher. A missing parameter or no match leaves that field as it
		// was.
		this.setUiEvent(true);
		String proOid = this.getParameter("proOid");
		String room = this.getParameter("room");
		MemberPointsUseVO mvo = (MemberPointsUseVO) this.getValueObject();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		if (proOid != null) {
			// The oid is placed inside a quoted HQL literal, so its quotes are doubled first.
			String hql="from ProjectVO vo where vo.oid='"+escapeQuote(proOid)+"'";
			List<ProjectVO> proList=(List<ProjectVO>) dao.findByHQL(hql);
			if(proList!=null&&proList.size()>0){
				mvo.setProject(proList.get(0));
			}
		}
		if (room != null) {
			String roomHql = "from RoomVO vo where vo.oid='"+ escapeQuote(room) + "'";
			List<RoomVO> saleList = (List<RoomVO>) dao.findByHQL(roomHql);
			if (saleList != null && saleList.size() > 0) {
				mvo.setRoomNum(saleList.get(0));
			}
		}

	}

	// 转义单引号，防止拼接到查询语句中的值被注入
	private static String escapeQuote(String value) {
		// Doubles each single quote, so "a'b" becomes "a''b"; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Checks the current value object from getValueObject, not the argument, and throws
	 * BfpException to stop the save. The argument then goes to the base save.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		MemberPointsUseVO mvo = (MemberPointsUseVO) this.getValueObject();
		// The deduct explanation overwrites the remark that getPoint may have set.
		mvo.setRemark(mvo.getDeductExplain());
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		Integer	count=0;
		if (mvo != null) {
			RoomVO rvo = mvo.getRoomNum();
			String mid=mvo.getOid();
			MembershipVO mship = mvo.getMenbership();
			String mshipId = null;
			// Earlier vouchers are matched on the member's voucherID, not its oid.
			if (mship != null) {
				mshipId = mship.getVoucherID();
			}
			if (rvo != null) {
				String oid = rvo.getOid();
				// Counts vouchers with status 2 or 3 whose use type has fpurchaseUse=1 for the
				// same room and member. Any match means this room's purchase points were already
				// used, and the save is refused.
				String sql = "select count(*) from (select tvo.foid from tMemberPointsUse tvo  left  join tIntegralUseType ty on  ty.foid=tvo.fpointsUseType " + 
							   "where ty.fpurchaseUse=1 and (tvo.fstatus=3 or tvo.fstatus=2) and tvo.froomNum='"+escapeQuote(oid)+"' and tvo.fmenbership='"+escapeQuote(mshipId)+"' ) tm";
				List<List> list = dao.findBySQL(sql);;
				if (list != null && list.size() > 0) {
					List co = list.get(0);
					if (co != null && co.size() > 0) {
						// Reads the first column of the first row as a Number; an empty result
						// keeps the count at 0.
						count = ((Number) co.get(0)).intValue();
					}

					if (count!=0) {
						throw new  BfpException("该房屋已使用过购房积分，请核查！");
					} 

				}

			}			
			MembershipVO memberShip=mvo.getMenbership();
			// A chosen member must have status 3 and memberStatus 1, the same filter the member
			// prompt applies.
			if(memberShip!=null&&(memberShip.getStatus()!=3||memberShip.getMemberStatus()!=1)){			
				throw new  BfpException("请选择会员状态为有效的会员！");
			}		
		}
		return super.save(bfpValueObject);
	}

	/**
	 * Defaults a new voucher: deductor and gestor are the user's staff record, creator is the
	 * user, and the voucher and deduct dates are today as java.sql.Date.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		MemberPointsUseVO mvo = (MemberPointsUseVO) super
				.createNewValueObject();
		if (mvo != null) {
			if (this.getUser() != null) {
				mvo.setDeductor(this.getUser().getStaff());			
			} 
			
		}
		// Unlike the deductor branch, these lines use the user without a null check.
		mvo.setCreator(this.getUser());
		mvo.setGestor(this.getUser().getStaff());
		mvo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		mvo.setDeductDate(new java.sql.Date(System.currentTimeMillis()));
		return mvo;

	}
	/**
	 * 通过证件号码查询会员
	 */
	public void certCustomer() throws BfpException {		
		// Finds a member by the certNumber parameter, but only when the voucher has none yet. Then
		// it writes oid^name^member number^total^used^effective points as UTF-8 text to the
		// response, or an empty string when no member is found.
		String res = "";
		MemberPointsUseVO vo=(MemberPointsUseVO)this.getValueObject();
		MembershipVO membership = vo.getMenbership();
		if (membership == null&&!StringUtils.isEmpty(this.getParameter("certNumber"))) {
			String hql = "from MembershipVO where certificateNum=?";
			// findByHQLPage is called with offset 0 and size 1, so only the first matching member
			// is used. No match sets the member to null.
			List rs = ( List) InvokeCtrlService("findByHQLPage", new Object[] { hql,
					new Object[] { this.getParameter("certNumber") }, Integer.valueOf(0),
					Integer.valueOf(1) },
					new Class[] { String.class, Object[].class });

			membership = (rs != null && !rs.isEmpty()) ? (MembershipVO) rs.get(0) : null;
			vo.setMenbership(membership);
		} 
		
		if (membership != null&&vo!=null) {
			res = membership.getOid() + "^"
					+ membership.getName() + "^"
					+ membership.getMenberNo() + "^"
					+ membership.getTotalPoints() + "^"
					+ membership.getUsedPoints() + "^"
					+ membership.getEffectivePoints();
		}else{
			res ="";
		}
		// The voucher is enrolled again and republished as oprValueObject so the page sees the
		// member that was set.
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(res);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
