/*
 * Web controller for point award vouchers. It routes page actions and limits the membership prompt
 * to active members. It fills the membership, project, room and award points from request
 * parameters, and sets the default awarder, creator, gestor and date on new vouchers. Before
 * saving, it rejects a second purchase award for the same room and membership and rejects inactive
 * members. It also cancels several awards at once through a service call, and looks up members by
 * certificate number, writing a caret-separated reply.
 */
package org.evlaren.membermanager.memberpointsmanager.main;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.membermanager.memberdata.vo.IntegralRewardTypeVO;
import org.evlaren.membermanager.memberpointsmanager.vo.MemberPointsAwardVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.template.main.HdVoucherMain;

public class MemberPointsAwardMain extends HdVoucherMain implements
		IMemberPointsAwardMain {

	public String getExecActionResult(MAction action) {
		// The cardReaderEnable system parameter is passed to the page for every action result.
		String cardReaderEnable = SystemParametersUtil.getInstance().getValue("cardReaderEnable");
		addInitData("cardReaderEnable", cardReaderEnable);
		// showInformation and getShip choose their own views ("showInformation" and "mntInput");
		// any other action uses the parent's result.
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}else if(action.getCode().equals("getShip"))return "mntInput";
			return super.getExecActionResult(action);
	}

	/**
	 * Restricts the membership prompt to valid, active members.
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// Only the membership prompt is limited to status 3 and memberStatus 1, the same values
		// save checks; other components use the parent's query setup, and both paths return
		// "true".
		if ("membership".equals(component)) {
			getBfpActivityContext().put("promptParamCustomWhere",
					"and MembershipVO.status=3 and MembershipVO.memberStatus=1");
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");

	}

	/**
	 * Prepares edit-page data for the oprValueObject (action list, constant data, property map);
	 * getExecActionResult sends this action to the "mntInput" view.
	 */
	public void getShip()throws BfpException{
		setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui,null));
		setConstantData(getMClass());
		super.setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		MemberPointsAwardVO mvo = (MemberPointsAwardVO) getValueObject();
		List<MembershipVO> shiplist=new ArrayList<MembershipVO>();
		List<MembershipVO>slist=new ArrayList<MembershipVO>();
		
	}

	/**
	 * Preselects the membership passed as a parameter.
	 */
	public void create()throws BfpException{
		// The membership parameter is an oid; if it matches a record, the new voucher gets that
		// membership and the membership name component is passed to enrollComponentStatus.
		super.create();
		MemberPointsAwardVO mvo=(MemberPointsAwardVO) getValueObject();
		String membership=getParameter("membership");
		if(StringUtils.isNotEmpty(membership)){
			MembershipVO ms=(MembershipVO)findByPrimaryKey("MembershipVO", membership);
			if(ms!=null){
				mvo.setMembership(ms);
				enrollComponentStatus("model.oprValueObject.membership.name", true,true);
			}
		}
	}
	
	/**
	 * Does the same edit-page setup as getShip, then sets returnValue to "true".
	 */
	public void getPro()throws BfpException{
		setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui,null));
		setConstantData(getMClass());
		super.setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		String oid=getParameter("oid");
		MemberPointsAwardVO mvo = (MemberPointsAwardVO) getValueObject();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		List<MemberPointsAwardVO> slist=new ArrayList<MemberPointsAwardVO>();
		List<String>sList=new ArrayList<String>();
		addInitData("returnValue", "true");
		
	}
	
	public void execAction(MAction action) throws BfpException {
		// The prolist and rlist page lists each get the current voucher's project and room, and
		// stay empty when there is no current voucher.
		if (action.getCode().equals("showInformation")) {
			super.showInformation();
			MemberPointsAwardVO mvo=(MemberPointsAwardVO) this.getCurrentValueObject();
			List<ProjectVO> proList =new ArrayList<ProjectVO>();
			List<RoomVO> roomList = new ArrayList<RoomVO>();
			if(mvo!=null){
				proList.add(mvo.getProject());
				roomList.add(mvo.getRoomNum());
			}
			addInitData("prolist", proList);
			addInitData("rlist",roomList);
		} else  if(action.getCode().equals("modify")) {
			super.modify();
		}else if(action.getCode().equals("cancel")){
			// Cancel goes to CheckCancle instead of the parent's handling.
			CheckCancle();
		}
		else
			super.execAction(action);

	}
	/**
	 * Fills the award points from the selected award type.
	 */
	public void getAward()throws BfpException{
		// Returns the selected award type's points, also storing them on the voucher; the result
		// is zero when there is no voucher or no type.
		setUiEvent(true);
		MemberPointsAwardVO mvo = (MemberPointsAwardVO) getValueObject();
		BigDecimal award=BigDecimal.ZERO;
		if(mvo!=null){
			IntegralRewardTypeVO intevo = mvo.getAwardType();
			if(intevo!=null){
				mvo.setAwardPoints(intevo.getAwardPoint());
				award=intevo.getAwardPoint();				
			}
		}
		addInitData("returnValue", award);
	}


	public void modify() throws BfpException {
		super.modify();
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// The checks read the page's current value object, not the bfpValueObject argument, which
		// is only passed on to the parent save.
		MemberPointsAwardVO mvo = (MemberPointsAwardVO) getValueObject();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", getLoginNo());
		Integer count=0;
		if (mvo != null) {
			RoomVO rvo = mvo.getRoomNum();
			String oid = mvo.getOid();
			MembershipVO mshipvo = mvo.getMembership();
			String mshipId = null;
			if (mshipvo != null) {
				// The duplicate-award query below matches fmembership against this voucher ID, not
				// the membership oid.
				mshipId = mshipvo.getVoucherID();
			}
			// The one-award-per-room check runs only when a room is set.
			if (rvo != null) {
				String roomNum = rvo.getOid();

				// a room may receive the purchase award only once
				String sql = new StringBuilder(
						"select count(*) from (select tvo.foid from tmemberPointsAward tvo "
								+ " left  join tIntegralRewardType ty on  ty.foid=tvo.fawardType "
								+ "where ty.fpurchaseAward=1 and (tvo.fstatus=3 or tvo.fstatus=2) and tvo.froomNum='")
						.append(roomNum == null ? null : roomNum.replace("'", "''"))
						.append("' and tvo.fmembership='")
						.append(mshipId == null ? null : mshipId.replace("'", "''"))
						.append("' ) tm").toString();

				// The count includes awards in status 2 or 3 whose type has fpurchaseAward=1; its
				// value is read from the first column of the first row, and any nonzero count
				// throws.
				List list = dao.findBySQL(sql);
				if (list != null && list.size() > 0) {
					List co = (List) list.get(0);
					if (co != null && co.size() > 0)
						count = ((Number) co.get(0)).intValue();
					if(count!=0)throw new BfpException("该房屋已进行过购房奖励，请核查！");	
				}
				
				

			}
			
			// A set membership must have status 3 and memberStatus 1, the same filter the prompt
			// uses; a voucher with no membership passes this check.
			MembershipVO memberShip = mvo.getMembership();
			if (memberShip != null
					&& (memberShip.getStatus() != 3 || memberShip
							.getMemberStatus() != 1)) {
				throw new BfpException("请选择会员状态为有效的会员！");
			}

		}
		// The parent save runs only after both checks pass.
		return super.save(bfpValueObject);
	}

	/**
	 * Sets the project and room chosen on the page.
	 */
	public void getroom() throws BfpException {
		setUiEvent(true);
		String proOid = getParameter("proOid");
		String room = getParameter("room");
		MemberPointsAwardVO mvo = (MemberPointsAwardVO) getValueObject();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", getLoginNo());
		// Project and room are set independently: a missing parameter, or an oid with no match,
		// leaves that field unchanged.
		if (proOid != null) {
			String hql = new StringBuilder("from ProjectVO vo where vo.oid='")
					.append(proOid.replace("'", "''")).append("'").toString();
			List<ProjectVO> proList = dao.findByHQL(hql);
			if (proList != null && proList.size() > 0)
				mvo.setProject(proList.get(0));

		}
		if (room != null) {
			String roomHql = new StringBuilder("from RoomVO vo where vo.oid='")
					.append(room.replace("'", "''")).append("'").toString();
			List<RoomVO> saleList = dao.findByHQL(roomHql);
			if (saleList != null && saleList.size() > 0)
				mvo.setRoomNum(saleList.get(0));
		}

	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		MemberPointsAwardVO mvo=(MemberPointsAwardVO) super.createNewValueObject();
		// The awarder is set only when a user is logged in; creator, gestor and voucher date
		// (today, as java.sql.Date) are then set from the same user.
		if(mvo!=null && this.getUser()!=null){
			mvo.setAwarder(getUser().getStaff());
		}
		mvo.setCreator(getUser());
		mvo.setGestor(getUser().getStaff());
		mvo.setVoucherDate(new Date(new java.util.Date().getTime()));
		return mvo;
	}
	
	/**
	 * Cancels the selected awards and refreshes them in the query list.
	 */
	public void CheckCancle()throws BfpException{
		// oids is a comma-separated list, passed whole as one String to the MemberPointsAward
		// service's cancleAward operation.
		String oids=getParameter("oids");
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		List<ServiceParam> paramList =new ArrayList<ServiceParam>();
		ServiceParam sp =new ServiceParam();
		sp.setParam(oids);
		sp.setParamType(String.class);
		paramList.add(sp);
		getServiceInvoker().servcieInvoker("MemberPointsAward", "cancleAward", paramList);	
		// After the service call, each cancelled award is reloaded and replaced in "queryList", so
		// the list shows its new state; one oid without a comma takes the single-item branch.
		if(oids.contains(",")){
			String[] arrayOid= oids.split(",");
			for(String oid:arrayOid){
				MemberPointsAwardVO mvo=(MemberPointsAwardVO) dao.findByPrimaryKey(new MemberPointsAwardVO().getMClassValueObjectCode(), oid);
				getBfpActivityContext().updateItem("queryList", mvo);		
			}
		}else{
			MemberPointsAwardVO mvo=(MemberPointsAwardVO) dao.findByPrimaryKey(new MemberPointsAwardVO().getMClassValueObjectCode(), oids);
			getBfpActivityContext().updateItem("queryList", mvo);		

		}
	}
	/**
	 * Looks up the membership by certificate number and writes its data to the response.
	 */
	public void certCustomer()throws BfpException{
		String res="";
		MemberPointsAwardVO vo=(MemberPointsAwardVO)this.getValueObject();
		MembershipVO membership=vo.getMembership();
		// A membership already on the voucher is kept; otherwise the first match for the
		// certificate number is fetched (offset 0, size 1) and set on the voucher.
		if (membership==null&&!StringUtils.isEmpty(getParameter("certNumber"))){
			String hql="from MembershipVO where certificateNum=?";
			List rs=(List)this.InvokeCtrlService("findByHQLPage", new Object[]{hql,new Object[]{getParameter("certNumber")},0,1}, new Class[]{String.class,Object[].class});
			membership=(rs==null||rs.isEmpty()?null:(MembershipVO)rs.get(0));
			vo.setMembership(membership);
		}
		// The reply is oid^name^memberNo^total^used^effective, for example
		// "m1^Ann^001^500^120^380", or an empty string when no membership is found.
		if (membership==null||vo==null){
			res="";
		}else
			res=membership.getOid()
			+"^"+membership.getName()
			+"^"+membership.getMenberNo()
			+"^"+membership.getTotalPoints()
			+"^"+membership.getUsedPoints()
			+"^"+membership.getEffectivePoints();
		// The voucher is registered and added as oprValueObject even when no membership was found.
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo );
		try{
			// The reply is written as raw UTF-8 text; an IOException is only printed.
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(res);
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
}
