/*
 * Computes trial prices for every room in the chosen buildings of a project and summarises them on
 * a price-trial voucher. trial() validates the voucher and clears old result lines. It then turns
 * the floor, room model, orientation, sight and special-room detail lines into coefficient maps,
 * fetches each building's rooms through services, prices and rounds each room, appends one result
 * line per room and finally fills in totals, extremes and averages. Batch entry of coefficients
 * runs in three steps that share session attributes: a confirm* call stores candidate rows in the
 * session, getExecActionResult moves them into the request and sets a batch flag, and execAction's
 * saveDetail sees that flag and hands off to the matching *BatchSave. The "resultActionCode"
 * session attribute links modify to the next trial.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.vo.TrialBalanceFloorLineVO;
import org.evlaren.crm.market.vo.TrialBalanceLineVO;
import org.evlaren.crm.market.vo.TrialBalanceOrientationLineVO;
import org.evlaren.crm.market.vo.TrialBalanceRoomModelLineVO;
import org.evlaren.crm.market.vo.TrialBalanceSightLineVO;
import org.evlaren.crm.market.vo.TrialBalanceSpecialRoomLineVO;
import org.evlaren.crm.market.vo.TrialBalanceVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.OrientationVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SightVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.utils.BfpValueObjectUtils;

/**
 * 价格试算
 * 根据基点价格及楼层、户型、朝向、景观、特例房间的系数，计算所选楼座中各房间的价格，
 * 并统计试算结果
 * 
 * ###本class使用的model类有
 * oprValueObject,trialBalanceBuildings,trialBalanceFloorLine,trialBalanceRoomModelLine,
 * trialBalanceOrientationLine,trialBalanceSightLine,trialBalanceSpecialRoomLine,trialBalanceLine
 */
public class A_TrialBalanceMain extends PHdVoucherMain implements IA_TrialBalanceMain {

	/**
	 * Comma-separated names of the six detail collections the voucher base treats as child lines;
	 * trial and the batch saves add and remove lines under exactly these names, so renaming one
	 * here means renaming it there too.
	 */
	public String getDetailProperty(){
		return "trialBalanceLine,trialBalanceFloorLine,trialBalanceRoomModelLine," +
		"trialBalanceOrientationLine,trialBalanceSightLine,trialBalanceSpecialRoomLine";
	}
	/**
	 * Adds no behaviour of its own; saving is done entirely by the voucher base.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)	throws BfpException {
		return super.save(bfpValueObject);
	}

	/**
	 * 刷新页面的初始化数据
	 */
	private void freshPage() throws BfpException {
		
		// Rebuilds the edit UI, action list, constants and property map on every call, so each
		// handler that re-renders the edit page (trial and the batch saves) calls it first.
		MUI mui = getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		this.setContinueSave();
	}
	
	/**
	 * Steps must run in this order: rebuild page data, validate, drop old result lines, recompute,
	 * then lock fields. Because old results are removed first, a run that fails midway leaves no
	 * stale lines behind.
	 */
	public void trial() throws BfpException {

		//页面初始化
		freshPage();		
		TrialBalanceVO vo = (TrialBalanceVO)this.getValueObject();

		//必录项的验证
		checkRequied(vo);
		
		//step #2	删除试算结果
		vo.removeAllLine("trialBalanceLine");
		
		//step #3	调用试算方法
		execTrial(vo);

		//step #6	锁定项目和公司的"编辑"态
		String action = (String)getRequest().getSession().getAttribute("resultActionCode");
		// execAction stores "modify" under this key before an edit. It is removed after the first
		// trial, so only that trial locks the company and project components.
		if ("modify".equals(action)) {
			this.enrollComponentStatus("model.oprValueObject.company",true,true);
			this.enrollComponentStatus("model.oprValueObject.project",true,true);
			getRequest().getSession().removeAttribute("resultActionCode");			
		}
	}

	/**
	 * Buildings already on the voucher win. The request parameter "trialBalanceBuildings" is read
	 * only when the set is null or empty, and each id in it is loaded with findByPrimaryKey. The
	 * building set is stored before the base price is checked, so a missing price still leaves the
	 * buildings attached.
	 */
	private void checkRequied(TrialBalanceVO vo) throws BfpException {
		//###########################step #1-多对多的记录如果之前无维护，自动维护
		Set buildings = vo.getTrialBalanceBuildings();
		// A size of zero counts as "not chosen yet", the same as null.
		if (buildings == null || buildings.size() <= 0) {
			buildings = new HashSet();
			String[] ps = (String[]) this.getParameterValue("trialBalanceBuildings");			
			if (ps == null || ps.length <= 0) {
				throw new  BizException("请选择试算楼座");
			}
			for (int i = 0; i < ps.length; i++) {
				BuildingVO b = (BuildingVO)this.invokeService("findByPrimaryKey"
						, new Object[]{new BuildingVO().getMClassValueObjectCode(),ps[i]}
						, new Class[]{String.class,String.class});
				buildings.add(b);
			}
		}
		//重新取试算楼座
		vo.setTrialBalanceBuildings(buildings);
		//必须录入的字段-基准价格
		BigDecimal bp = vo.getBasePrice();
		// The base price is the starting value that getNewPrice adds coefficients to, so it cannot
		// be absent.
		if (bp == null) {
			throw new  BizException("请填写基点价格");				
		}
	}

	/**
	 * Each map keeps the last coefficient per key, because put overwrites. For example, two floor
	 * lines for "5" with 100 and then 200 leave 200 in floorMap.
	 */
	private void execTrial(TrialBalanceVO vo) throws BfpException {

		//###########################step #3	层级分项
		Map<String,BigDecimal> floorMap = new HashMap<String,BigDecimal>();
		Collection floorLines = vo.getTrialBalanceFloorLine();
		// The size test passes for any non-null collection; an empty one simply leaves the map
		// empty, so no coefficient is added.
		if (floorLines != null && floorLines.size() >= 0) {
			Iterator it = floorLines.iterator();
			while(it.hasNext()){
				// The key is the floor text exactly as stored. getNewPrice looks it up with
				// String.valueOf(layerNo), so a stored "05" will not match layer 5.
				TrialBalanceFloorLineVO fline = (TrialBalanceFloorLineVO)it.next();
				//存放数据-key层级号，value系数
				floorMap.put(fline.getFloor(), fline.getCoefficient());
			}
		}
				
		//###########################step #4	户型分项
		Map<String,BigDecimal> rmMap = new HashMap<String,BigDecimal>();
		Collection rmLines = vo.getTrialBalanceRoomModelLine();
		if (rmLines != null && rmLines.size() >= 0) {
			Iterator it = rmLines.iterator();
			while(it.hasNext()){
				// Keyed by room model oid, so each line needs a non-null room model here.
				TrialBalanceRoomModelLineVO rmline = (TrialBalanceRoomModelLineVO)it.next();
				//存放数据-key户型oid，value系数
				rmMap.put(rmline.getRoomModel().getOid(), rmline.getCoefficient());
			}
		}

		//###########################step #5	朝向分项
		Map<String,BigDecimal> oMap = new HashMap<String,BigDecimal>();
		Collection oLines = vo.getTrialBalanceOrientationLine();
		if (oLines != null && oLines.size() >= 0) {
			Iterator it = oLines.iterator();
			while(it.hasNext()){
				TrialBalanceOrientationLineVO oline = (TrialBalanceOrientationLineVO)it.next();
				// Keyed by orientation oid; getNewPrice matches it against the room's orientation
				// oid.
				oMap.put(oline.getOrientation().getOid(), oline.getCoefficient());
			}
		}		
		
		//###########################step #6	景观\景观系数分项
		Map<String,BigDecimal> sMap = new HashMap<String,BigDecimal>();
		Collection sightLines = vo.getTrialBalanceSightLine();
		if (sightLines != null && sightLines.size() >= 0) {
			Iterator it = sightLines.iterator();
			while(it.hasNext()){
				TrialBalanceSightLineVO sline = (TrialBalanceSightLineVO)it.next();
				// Keyed by sight oid; getNewPrice matches it against the room's sight oid.
				sMap.put(sline.getSight().getOid(), sline.getCoefficient());
			}
		}
		
		//###########################step #7	特例房间
		Map<String,BigDecimal> srMap = new HashMap<String,BigDecimal>();
		Collection srLines = vo.getTrialBalanceSpecialRoomLine();
		if (srLines != null && srLines.size() >= 0) {
			Iterator it = srLines.iterator();
			while(it.hasNext()){
				TrialBalanceSpecialRoomLineVO srline = (TrialBalanceSpecialRoomLineVO)it.next();
				// Unlike the other maps, a special-room value is not added to the base price;
				// addResultLineByBuilding uses it as the room's whole price.
				srMap.put(srline.getRoom().getOid(), srline.getCoefficient());
			}
		}
		
		//###########################step #8	计算试算结果的list
		caculateRoomPrice(vo,floorMap,rmMap,oMap,sMap,srMap);
		
		//###########################step #9 返回分析计算的结果
		analysisResult(vo);
	}

	/**
	 * 计算新价格
	 */
	private void caculateRoomPrice(TrialBalanceVO vo,Map floor,Map roomMode,Map orientation,Map sight,Map specialRoom) throws BfpException {

		//明确规则：按楼座拆分
		Map<String,List> bMap = new HashMap<String,List>();
		//楼座写入map(key=楼座OID,value=楼座的房间List)
		Collection buildings = vo.getTrialBalanceBuildings();
		// One findRoomsInBuilding call per building. Rooms are grouped under the building oid, and
		// addResultLineByBuilding walks the same collection again to read them back.
		Iterator it = buildings.iterator();
		while(it.hasNext()){
			BuildingVO building = (BuildingVO)it.next();
			List data = (List) this.invokeService("findRoomsInBuilding", new Object[]{building}
											,new Class[]{BuildingVO.class});
			bMap.put(building.getOid(), data);
		}
		
		//得到基点价格
		BigDecimal basicPrice = vo.getBasePrice();
		
		//按楼座逐个处理房间，生成试算结果行
		addResultLineByBuilding(buildings,bMap,vo,basicPrice,specialRoom,floor,roomMode,orientation,sight);
		
	}

	
	
	/**
	 * Copies the room's final inner price, build price and amount into a new line with operation
	 * status 1 and the voucher as parent. The room must already be priced and rounded before this
	 * call, because the values are taken at this moment.
	 */
	private TrialBalanceVO addResultLine(RoomVO room,TrialBalanceVO head) {
		TrialBalanceLineVO line = new TrialBalanceLineVO();
		line.setOprStatus((short) 1);
		line.setParent(head);
		line.setRoom(room);
		line.setInnerPrice(room.getInnerPrice());
		line.setBuildPrice(room.getBuildPrice());
		line.setAmount(room.getAmount());
		
		head.addLine("trialBalanceLine", line);
		return head;
	}

	/**
	 * Picks the view for each action. For trial, a failure while loading buildings is only
	 * printed, and "mntInput" is still returned without the TB_initBuildings list.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		String code = action.getCode();
		if (code.equals("trial")) {
			try {
				this.initBuildingListByProject();
			} catch (BfpException e) {
				e.printStackTrace();
			}
			return "mntInput";
		} else if (code.equals("createDetail")) {
			//如果在批录状态下，应该转到批录页面
			HttpSession session = this.getRequest().getSession();
			//###点-1-如果正在批量录入状态下，那么就进入到批录的处理页面中
			if(session.getAttribute("batch_floors") != null){
				//楼座-层级对应关系
				takeAttributeFromSession2Request();
				// execAction looks for this flag on saveDetail to send the save to floorBatchSave.
				// The floor check comes before the property checks, so it applies whatever the
				// "property" parameter is.
				session.setAttribute("floorBatchFlag", Boolean.TRUE);
				return "floorBatch";
			} else if (this.getParameter("property").equals("trialBalanceRoomModelLine") && session.getAttribute("batch_rms") != null){
				//项目的户型
				Collection c = (Collection) getRequest().getSession().getAttribute("batch_rms");
				// The list is moved from session to request, so the batch page appears only once;
				// a repeated createDetail falls through to the normal detail page.
				getRequest().setAttribute("batch_rms", c);
				getRequest().getSession().removeAttribute("batch_rms");
				// Makes the next saveDetail on trialBalanceRoomModelLine run rmBatchSave.
				session.setAttribute("rmBatchFlag", Boolean.TRUE);
				return "rmBatch";
			} else if (this.getParameter("property").equals("trialBalanceOrientationLine") && session.getAttribute("batch_os") != null){
				//项目的朝向
				Collection c = (Collection) getRequest().getSession().getAttribute("batch_os");
				// Moves the orientation list into the request for a single display, as with room
				// models.
				getRequest().setAttribute("batch_os", c);
				getRequest().getSession().removeAttribute("batch_os");
				// Makes the next saveDetail on trialBalanceOrientationLine run oBatchSave.
				session.setAttribute("oBatchFlag", Boolean.TRUE);
				return "oBatch";
			} else if (this.getParameter("property").equals("trialBalanceSightLine") && session.getAttribute("batch_ss") != null){
				//项目的景观
				Collection c = (Collection) getRequest().getSession().getAttribute("batch_ss");
				// Moves the sight list into the request for a single display, as with room models.
				getRequest().setAttribute("batch_ss", c);
				getRequest().getSession().removeAttribute("batch_ss");
				// Makes the next saveDetail on trialBalanceSightLine run sBatchSave.
				session.setAttribute("sBatchFlag", Boolean.TRUE);
				return "sBatch";
			} else {
				// With no pending batch data, createDetail opens the ordinary detail page.
				return super.getExecActionResult(action);
			}
		}
		else if (code.equals("stopBatchDetail")) {
			// stopBatchDetail only clears session flags, so there is no page to render.
			return "none";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();

		// changeProject and modify reload the project's buildings after the base handles the
		// action, so the floor tab lists buildings of the voucher's current project.
		if (code.equals("changeProject")){
			super.execAction(action);
			this.initBuildingListByProject();
			
		} else if (code.equals("create")){
			super.execAction(action);
			// Request flag "init"=Y marks the page as newly created for rendering.
			this.setAttributeInRequest("init", "Y");
			
		}else if (code.equals("modify")){
			// Stored before the base handles modify, so the next trial knows to lock company and
			// project.
			getRequest().getSession().setAttribute("resultActionCode", action.getCode());
			super.execAction(action);
			this.initBuildingListByProject();

		} else if (code.equals("saveDetail")){
			HttpSession session = this.getRequest().getSession();
			//###点-1-批量录入明细时，走批量保存
			if(session.getAttribute("floorBatchFlag") != null){
				floorBatchSave();
			} else if (this.getParameter("property").equals("trialBalanceRoomModelLine") && session.getAttribute("rmBatchFlag") != null){
				rmBatchSave();
			} else if (this.getParameter("property").equals("trialBalanceOrientationLine") && session.getAttribute("oBatchFlag") != null){
				oBatchSave();
			} else if (this.getParameter("property").equals("trialBalanceSightLine") && session.getAttribute("sBatchFlag") != null){
				sBatchSave();
			} else {
				// Without a matching flag, saveDetail saves a single detail line through the base.
				super.execAction(action);
			}
		} else {
			super.execAction(action);
		}
	}

	/**
	 * 新价格=基点价格+楼层系数+户型系数+朝向系数+景观系数
	 * @param room
	 * @param basicPrice	基准价格
	 * @param floor	层级-系数map,key=楼层号
	 * @param roomMode	户型-系数map,key=户型oid
	 * @param orientation	朝向-系数map,key=朝向oid
	 * @param sight	景观-系数map,key=景观oid
	 * @return
	 */
	public BigDecimal getNewPrice(RoomVO room, BigDecimal basicPrice,
			Map floor, Map roomMode, Map orientation, Map sight) {

		//增加"楼层分项"的价格处理
		int layer = room.getLayerNo();
		// The floor key is the layer number as decimal text, so layer 12 looks up "12".
		String layerStr = String.valueOf(layer);
		BigDecimal fc = (BigDecimal)floor.get(layerStr);
		if (fc != null) {
			basicPrice = basicPrice.add(fc);
		}
		
		//增加"户型分项"的价格处理
		RoomModelVO rm = room.getRoomModel();
		if (rm != null) {
			BigDecimal rmc = (BigDecimal)roomMode.get(rm.getOid());
			if (rmc != null) {
				basicPrice = basicPrice.add(rmc);
			}
		}

		//增加"朝向分项"的价格处理
		OrientationVO o = room.getOrientation();
		if (o != null) {
			BigDecimal oc = (BigDecimal)orientation.get(o.getOid());
			if (oc != null) {
				basicPrice = basicPrice.add(oc);
			}
		}
		
		//增加"景观分项"的价格处理
		SightVO s = room.getSight();
		if (s != null) {
			BigDecimal sc = (BigDecimal)sight.get(s.getOid());
			if (sc != null) {
				basicPrice = basicPrice.add(sc);
			}
		}
		
		// Each missing entry or null reference adds nothing. For example, base 8000 with floor 12
		// → 150, room model → -200, no orientation and sight → 300 gives 8000+150-200+300 = 8250.
		return basicPrice;
	}
	
	/**
	 * One pass over the result lines counts them, sums amount, build price and inner price, and
	 * tracks the minimum and maximum unit prices. Only the averages are rounded to the price
	 * precision.
	 */
	private void analysisResult(TrialBalanceVO vo) {
		long count = 0;
		BigDecimal minIPrice = null;
		BigDecimal maxIPrice = null;
		BigDecimal minBPrice = null;
		BigDecimal maxBPrice = null;
		BigDecimal amtBPrice = new BigDecimal("0");
		BigDecimal amtIPrice = new BigDecimal("0");
		BigDecimal amountPrice = new BigDecimal("0");
		Collection lines = vo.getTrialBalanceLine();
		Iterator it = lines.iterator();
		while(it.hasNext()){
			TrialBalanceLineVO line = (TrialBalanceLineVO)it.next();

			//##点--01	总价、建筑单价、套内单价
			BigDecimal amount = line.getAmount();
			BigDecimal bprice = line.getBuildPrice();
			BigDecimal iprice = line.getInnerPrice();

			//##点--02	设定最大值、最小值的起点
			if (count == 0){
				// The first line seeds both minimum and maximum, so later compareTo calls have a
				// value to compare against.
				minIPrice = iprice;
				maxIPrice = iprice;
				minBPrice = bprice;
				maxBPrice = bprice;				
			}
			
			//##点--03	取总价等额累加
			amountPrice = amountPrice.add(amount);
			
			//##点--04	取得建筑单价最大、小值
			amtBPrice = amtBPrice.add(bprice);
			// else-if is enough here: a value above the current maximum cannot also be below the
			// current minimum.
			if (bprice.compareTo(maxBPrice) > 0){
				//当前值大-以当前值为最大值
				maxBPrice = bprice;
			} else if (bprice.compareTo(minBPrice) < 0) {
				//当前值小-以当前值为最小值
				minBPrice = bprice;
			}

			//##点--05	取得套内单价最大、小值
			amtIPrice = amtIPrice.add(iprice);
			if (iprice.compareTo(maxIPrice) > 0){
				maxIPrice = iprice;
				
			} else if (iprice.compareTo(minIPrice) < 0) {
				minIPrice = iprice;
			}
			count ++;
		}
		
		// The count becomes a BigDecimal for division. divide(x, ROUND_HALF_UP) keeps the scale of
		// the sum, so a build-price sum of 24000.50 over 3 lines gives 8000.17.
		BigDecimal countBigDecimal = new BigDecimal(String.valueOf(count));
		vo.setTrailAmount(amountPrice);
		vo.setBuildMaxPrice(maxBPrice);
		vo.setBuildMinPrice(minBPrice);
		vo.setInnerMaxPrice(maxIPrice);
		vo.setInnerMinPrice(minIPrice);
		BigDecimal avgIPrice = amtIPrice.divide(countBigDecimal,BigDecimal.ROUND_HALF_UP);
		BigDecimal avgBPrice = amtBPrice.divide(countBigDecimal,BigDecimal.ROUND_HALF_UP);
		
		//按价格精度处理平均价
		short pp = vo.getPricePrecision();
		String scaleStr="";
		// -1 means averages are left unrounded. Codes 1 to 7 map to steps from 10000 down to 0.01,
		// and any other code leaves scaleStr empty, so no rounding is done.
		if(pp != -1){
			short type = vo.getRoundingType();
			switch(pp){
			case 1:
				scaleStr = "10000.00";
				break;
			case 2:
				scaleStr = "1000.00";
				break;
			case 3:
				scaleStr = "100.00";
				break;
			case 4:
				scaleStr = "10.00";
				break;
			case 5:
				scaleStr = "1.00";
				break;
			case 6:
				scaleStr = "0.10";
				break;
			case 7:
				scaleStr = "0.01";
				break;
			}
			if (scaleStr!="") {
					avgBPrice = modifyPricePrecision(avgBPrice, scaleStr, type);
					avgIPrice = modifyPricePrecision(avgIPrice, scaleStr, type);
			}
		}
		
		vo.setBuildAveragePrice(avgBPrice);
		vo.setInnerAveragePrice(avgIPrice);
		
	}

	/**
	 * For every building, prices each room, rounds its prices and amount, and adds one result
	 * line.
	 */
	private void addResultLineByBuilding(Collection buildings,
			Map bMap, 
			TrialBalanceVO vo, 
			BigDecimal basicPrice, 
			Map specialRoom, Map floor, Map roomMode, Map orientation, Map sight
			) {
		Iterator it = buildings.iterator();
		while(it.hasNext()){
			BuildingVO building = (BuildingVO)it.next();

			List roomList = (List) bMap.get(building.getOid());
			// A building with a null or empty room list adds no lines.
			if (roomList != null && roomList.size() >0){
				//step #1	房间遍历
				for (int i = 0; i < roomList.size(); i++) {
					// With reference to contract price on, status-6 rooms keep their current
					// prices and skip recalculation. They still pass through rounding and still
					// get a result line.
					RoomVO room = (RoomVO)roomList.get(i);
					//参照合同价格时，状态为6的房间保留原价格
					if (!vo.isReferenceContractPrice() || room.getRoomStatus() != 6 ) {
					
						//step #2	重新计算价格
						BigDecimal roomBasicPrice = null;
						
						//特例房间处理
						BigDecimal src = (BigDecimal)specialRoom.get(room.getOid());
						// A special-room coefficient replaces the whole derived price: floor, room
						// model, orientation and sight values are ignored for that room.
						if (src != null){
							roomBasicPrice = src;
						}else{
							roomBasicPrice = getNewPrice(room
									, basicPrice, floor, roomMode, orientation, sight);
						}
						
						//"敲定价格",根据vo的priceTYPE是总价还是单价来分别处理
						short type = vo.getPriceType();
						// Type 3 treats the computed value as the total. Unit prices come from
						// dividing by the area while keeping the total's scale, so 1200000 over a
						// build area of 89.5 gives 13408. A zero area throws ArithmeticException
						// and stops the trial.
						if (type == 3) {
							//总价处理逻辑(#1-总->单,#2-总->单->套内)
							room.setAmount(roomBasicPrice);
							//###点--05	建筑面积不能为零
							room.setBuildPrice(roomBasicPrice.divide(room.getBuildArea(),BigDecimal.ROUND_HALF_UP));
							//###点--06	内面积不能为零
							room.setInnerPrice(roomBasicPrice.divide(room.getInnerArea(),BigDecimal.ROUND_HALF_UP));
						} else {
							//单价处理逻辑(#1-单价基数:内->建,#2-单->总->套)
							short unitPriceType = vo.getUnitPriceType();
							// Type 2 treats the value as the inner unit price: amount = price ×
							// inner area, then build price = amount ÷ build area.
							if (unitPriceType == 2) {
								//unitPriceType=2-套内
								room.setInnerPrice(roomBasicPrice);
								room.setAmount(roomBasicPrice.multiply(room.getInnerArea()));
								//###点--09	建筑面积不能为零
								room.setBuildPrice(room.getAmount().divide(room.getBuildArea(),BigDecimal.ROUND_HALF_UP));
							} else {
								//unitPriceType=1-建筑默认
								room.setBuildPrice(roomBasicPrice);
								// Any other unit type treats the value as the build unit price:
								// amount = price × build area, then inner price = amount ÷ inner
								// area.
								room.setAmount(roomBasicPrice.multiply(room.getBuildArea()));
								//###点--11	内面积不能为零
								room.setInnerPrice(room.getAmount().divide(room.getInnerArea(),BigDecimal.ROUND_HALF_UP));
							}
						}
					}

					// Rounding runs for every room, including rooms that were not recalculated.
					short pp =vo.getPricePrecision();
					short ap =vo.getAmountPrecision();
					short type2 = vo.getRoundingType();
					// Precision codes 1 to 7 select steps from 10000 down to 0.01. -1 or an
					// unmatched code leaves both unit prices as computed.
					if(pp != -1){
						BigDecimal bp = room.getBuildPrice();
						BigDecimal ip = room.getInnerPrice();
						String scaleStr="";
						switch(pp){
						case 1:
							scaleStr = "10000.00";
							break;
						case 2:
							scaleStr = "1000.00";
							break;
						case 3:
							scaleStr = "100.00";
							break;
						case 4:
							scaleStr = "10.00";
							break;
						case 5:
							scaleStr = "1.00";
							break;
						case 6:
							scaleStr = "0.10";
							break;
						case 7:
							scaleStr = "0.01";
							break;
						}
						
						if (scaleStr!="") {
								bp = modifyPricePrecision(bp, scaleStr, type2);
								ip = modifyPricePrecision(ip, scaleStr, type2);
						}
						room.setBuildPrice(bp);
						room.setInnerPrice(ip);
					}
					
					// The amount is rounded on its own with the same rounding type; it is not
					// rebuilt from the rounded unit prices.
					if(ap != -1){
						BigDecimal amount = room.getAmount();
						String scaleStr="";
						switch(ap){
						case 1:
							scaleStr = "10000.00";
							break;
						case 2:
							scaleStr = "1000.00";
							break;
						case 3:
							scaleStr = "100.00";
							break;
						case 4:
							scaleStr = "10.00";
							break;
						case 5:
							scaleStr = "1.00";
							break;
						case 6:
							scaleStr = "0.10";
							break;
						case 7:
							scaleStr = "0.01";
							break;
						}
						
						if (scaleStr!="") {
							amount = modifyPricePrecision(amount, scaleStr, type2);
						}
						room.setAmount(amount);
					}
					
					//make line & add line
					addResultLine(room,vo);
				}
			}
		}
	
	}

	/**
	 * 精度
	 * @param decimal
	 * @param precisionStr
	 * @param paramroundModel	1-四舍五入,2-进位,3-舍去
	 * @return
	 */
	private BigDecimal modifyPricePrecision(BigDecimal decimal, String precisionStr,
			int paramroundModel) {
		// Steps of 1 or more match this pattern. The value is divided by the whole-number step,
		// rounded to an integer and multiplied back. With HALF_UP and "100.00", 12345.67 → 123.46
		// → 123 → 12300.
		boolean flag = precisionStr.matches("10*\\.0*");
		if (flag) {
			//精确到个位，精确到整十，精确到整百..精确到整万
			String[] strArray = precisionStr.split("\\.");
			BigDecimal times = new BigDecimal(strArray[0]);
			switch (paramroundModel) {
			case 1:
				decimal = decimal.divide(times,RoundingMode.HALF_UP);
				decimal = decimal.setScale(0,RoundingMode.HALF_UP);
				break;
			case 2:
				decimal = decimal.divide(times,RoundingMode.UP);
				decimal = decimal.setScale(0,RoundingMode.UP);
				break;
			case 3:
				decimal = decimal.divide(times,RoundingMode.DOWN);
				decimal = decimal.setScale(0,RoundingMode.DOWN);
				break;
			}
			//取整后还原
			decimal = decimal.multiply(times);
			return decimal;
		}

		
		// Steps below 1 match this pattern. The scale is the position of the '1' after the point
		// plus one, so "0.10" keeps 1 decimal and "0.01" keeps 2.
		boolean flag2 = precisionStr.matches("0\\.0*1?0*");
		if (flag2) {
			
			//精确到角，精确到分
			String[] strArray = precisionStr.split("\\.");
			//小数点的处理
			int  scal = strArray[1].indexOf("1"); 
			scal=scal+1;
			switch (paramroundModel) {
			case 1:
				decimal = decimal.setScale(scal,RoundingMode.HALF_UP);
				break;
			case 2:
				decimal = decimal.setScale(scal,RoundingMode.UP);
				break;
			case 3:
				decimal = decimal.setScale(scal,RoundingMode.DOWN);
				break;
			}
			return decimal;
		}
			
		// Any step text matching neither pattern leaves the value unchanged.
		return decimal;
	}
	
	
	/* 根据当前选择的项目，设置楼座list(floor tab)
	 */
	private void initBuildingListByProject() throws BfpException {
		// Buildings of the voucher's current project go to the request as "TB_initBuildings" for
		// the floor tab.
		TrialBalanceVO tb = (TrialBalanceVO) getValueObject();
		ProjectVO prj = tb.getProject();
		List data = (List) this.invokeService("findBuildingByProject"
				, new Object[]{prj}, new Class[]{ProjectVO.class});
		this.setAttributeInRequest("TB_initBuildings", data);
	}	
	
	private void setAttributeInRequest(String key, Object value) {
		HttpServletRequest request = this.getRequest();
		request.setAttribute(key, value);
	}

	/*
	 * @param serviceName 服务名称
	 * 
	 * @param paramObj 参数
	 * 
	 * @param paramClass 参数类型
	 * 
	 * @return Object 服务(或DAO)方法执行后返回的对象 （取决于具体调用的方法），无参数时返回null
	 */
	private Object invokeService(String serviceName, Object[] paramObj
			, Class[] paramClass) throws BfpException {
		// 参数包装
		List paramList = new ParamList();
		// Nothing is called when there are no parameters, and null is returned. paramClass must be
		// at least as long as paramObj, since it is read at the same indexes.
		if (paramObj != null && paramObj.length != 0) {
			int l = paramObj.length;
			for (int i = 0; i < l; i++) {
				ServiceParam param = new ServiceParam();
				param.setParam(paramObj[i]);
				param.setParamType(paramClass[i]);
				paramList.add(param);
			}
			// 调用服务方法
			Object data = this.InvokeCtrlService(serviceName, paramList);
			return data;
		}
		return null;
	}
	
	
	
	/* 为户型、朝向、景观、房间的选择提示设置项目参数
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Only the four listed prompt components receive the project as a query parameter. Every
		// call still answers "true".
		setUiEvent(true);
		
		String component = getParameter("component");
		String[] names ={ "project"};
		Object[] values = new Object[] {((TrialBalanceVO)getValueObject()).getProject()};
		if(component != null && component.equals("roomModel"))
		{
			fillSchemaParam(names, values);
		}if(component != null && component.equals("orientation"))
		{
			fillSchemaParam(names, values);
		}if(component != null && component.equals("sight"))
		{
			fillSchemaParam(names, values);
		}if(component != null && component.equals("room"))
		{
			fillSchemaParam(names, values);
		}
		addInitData("returnValue", "true");
	}
	private void fillSchemaParam(String paramName[],Object values[])
	{
		// Pairs names with values by index, then publishes them under "promptParam" in the
		// activity context.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < paramName.length; i++) {
			params.put(paramName[i], values[i]);
		}
		this.getBfpActivityContext().put("promptParam", params);
	}			
	/**
	 * Gathers the floors of every building in the project into the session as "batch_floors" and
	 * answers "Y", or "N" when there is no voucher. takeAttributeFromSession2Request later casts
	 * each item to String.
	 */
	public void confirmBuildings() throws BfpException {		
		setUiEvent(true);
		StringBuffer  result = new StringBuffer();
		TrialBalanceVO vo = (TrialBalanceVO)this.getValueObject();
		if(vo!=null){
			ProjectVO prj = vo.getProject();
			Collection bs = (Collection) this.invokeService("findBuildingByProject"
					, new Object[]{prj}, new Class[]{ProjectVO.class});
			List floors=new ArrayList();
			Iterator it = bs.iterator();
			while (it.hasNext()) {
				Object b = it.next();
				Collection data = (Collection) this.invokeService("findFloorsByBuilding"
						, new Object[]{b}, new Class[]{BuildingVO.class});
				if (data != null && !data.isEmpty()) {
					floors.addAll(data);
				}
			}
			this.getRequest().getSession().setAttribute("batch_floors", floors);
			result.append("Y");
		}else{
			result.append("N");
		}
		this.addInitData("returnValue",result.toString());
	}
	/* 楼座-层级对应(auto setting)，去重后放入request
	 */
	private void takeAttributeFromSession2Request(){
		// Trims and removes duplicates while keeping first-seen order, so [" 1","2","1 "] becomes
		// ["1","2"]. It then deletes the session copy so the batch page opens only once.
		HttpServletRequest request = getRequest();
		HttpSession session =request.getSession();
		Collection data = (Collection) session.getAttribute("batch_floors");
		List<String> floors = new ArrayList<String>();
		Iterator it = data.iterator();
		while(it.hasNext()){
			String floor = (String) it.next();
			if (!floors.contains(floor.trim()))
			{
			
				floors.add(floor.trim());
			}
		}
		request.setAttribute("batch_floors", floors);
		session.removeAttribute("batch_floors");
	}
	
	/**
	 * 自动更新表格数据(明细层级内容的覆盖伪插入)
	 */
	 public void floorBatchSave() throws BfpException 
	 {
		 	// Replaces every floor line with one line per submitted code. floorCode and
		 	// floorCoefficient are read as parallel arrays and must be the same length. Every
		 	// coefficient must parse as a BigDecimal, since there is no skip for blank input here.
		 	freshPage();
		 	TrialBalanceVO vo = (TrialBalanceVO)this.getValueObject();
		 	vo.removeAllLine("trialBalanceFloorLine");
		 	String[] codes = (String[]) getParameterValue("floorCode");
			String[] coefficients = (String[] ) getParameterValue("floorCoefficient");
			for(int i=0;i<codes.length;i++){
				String code = codes [i];
				String coefficient = coefficients [i];
				TrialBalanceFloorLineVO fl= createTrialBalanceFloorLineVO();
				fl.setParent(vo);
				//####点-05	楼层号没有转码成楼层的oid
				fl.setFloor(code);
				fl.setCoefficient(new BigDecimal(coefficient));
				vo.addLine("trialBalanceFloorLine", fl);				
			}
			//####点-07	后处理
			getRequest().getSession().removeAttribute("floorBatchFlag");
			// Clears the floor flag so the next saveDetail returns to normal handling.
			getRequest().getSession().removeAttribute("buildings4batch");
	 }

	/**
	 * Builds a detail line bound to the detail metadata class, initialises it through the service
	 * invoker, and assigns an oid from the current time in milliseconds and operation status 1.
	 */
	protected TrialBalanceFloorLineVO createTrialBalanceFloorLineVO() throws BfpException {		
		TrialBalanceFloorLineVO detailValueObject = new TrialBalanceFloorLineVO();
		detailValueObject.setMClass(getDetailMClass());
		BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
		Long time1=new Date().getTime();
		//####点-06	oid自定义
		detailValueObject.setOid(String.valueOf(time1));
		detailValueObject.setOprStatus((short) 1);
		return detailValueObject;
	}
	
	/**
	 * Same construction as the floor line, for room model lines.
	 */
	protected TrialBalanceRoomModelLineVO createTrialBalanceRoomModelLineVO() throws BfpException {		
		TrialBalanceRoomModelLineVO detailValueObject = new TrialBalanceRoomModelLineVO();
		detailValueObject.setMClass(getDetailMClass());
		BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
		Long time1=new Date().getTime();
		//####点-06	oid自定义
		detailValueObject.setOid(String.valueOf(time1));
		detailValueObject.setOprStatus((short) 1);
		return detailValueObject;
	}
	/**
	 * Same construction as the floor line, for orientation lines.
	 */
	protected TrialBalanceOrientationLineVO createTrialBalanceOrientationLineVO() throws BfpException {		
		TrialBalanceOrientationLineVO detailValueObject = new TrialBalanceOrientationLineVO();
		detailValueObject.setMClass(getDetailMClass());
		BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
		Long time1=new Date().getTime();
		//####点-06	oid自定义
		detailValueObject.setOid(String.valueOf(time1));
		detailValueObject.setOprStatus((short) 1);
		return detailValueObject;
	}
	
	/**
	 * Same construction as the floor line, for sight lines.
	 */
	protected TrialBalanceSightLineVO createTrialBalanceSightLineVO() throws BfpException {		
		TrialBalanceSightLineVO detailValueObject = new TrialBalanceSightLineVO();
		detailValueObject.setMClass(getDetailMClass());
		BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
		Long time1=new Date().getTime();
		//####点-06	oid自定义
		detailValueObject.setOid(String.valueOf(time1));
		detailValueObject.setOprStatus((short) 1);
		return detailValueObject;
	}
	
	/**
	 * 清除所有批录状态标记
	 */
	public void stopBatchDetail() {
		// Once all flags are removed, createDetail and saveDetail use the base handling again.
		getRequest().getSession().removeAttribute("floorBatchFlag");
		getRequest().getSession().removeAttribute("rmBatchFlag");
		getRequest().getSession().removeAttribute("oBatchFlag");
		getRequest().getSession().removeAttribute("sBatchFlag");
		getRequest().getSession().removeAttribute("buildings4batch");		
	}
	
	/**
	 * Loads the project's room models through "findByPProject" into session "batch_rms".
	 * getExecActionResult reads them there on the next createDetail.
	 */
	public void confirmRoomModels() throws BfpException {
		setUiEvent(true);
		StringBuffer  result = new StringBuffer();
		TrialBalanceVO vo = (TrialBalanceVO)this.getValueObject();
		if(vo==null) 
			result.append("N");
		else{
			ProjectVO prj = vo.getProject();
			Collection rms = (Collection) this.invokeService("findByPProject"
					, new Object[]{prj}, new Class[]{ProjectVO.class});
			this.getRequest().getSession().setAttribute("batch_rms", rms);
			result.append("Y");
			}
		
		this.addInitData("returnValue",result.toString());		
	}

	/**
	 * Loads the project's orientations into session "batch_os" for the orientation batch page.
	 */
	public void confirmOrientations() throws BfpException {
		setUiEvent(true);
		StringBuffer  result = new StringBuffer();
		TrialBalanceVO vo = (TrialBalanceVO)this.getValueObject();
		if(vo==null) result.append("N");
		else{
			ProjectVO prj = vo.getProject();
			Collection os = (Collection) this.invokeService("findOrientationByProject"
					, new Object[]{prj}, new Class[]{ProjectVO.class});
			this.getRequest().getSession().setAttribute("batch_os", os);
			result.append("Y");
		}
		this.addInitData("returnValue",result.toString());
	}
	
	
	/**
	 * Loads the project's sights into session "batch_ss" for the sight batch page.
	 */
	public void confirmSights() throws BfpException {
		setUiEvent(true);
		StringBuffer  result = new StringBuffer();
		TrialBalanceVO vo = (TrialBalanceVO)this.getValueObject();
		if(vo==null) result.append("N");
		else{
			ProjectVO prj = vo.getProject();
			Collection os = (Collection) this.invokeService("findSightByProject"
					, new Object[]{prj}, new Class[]{ProjectVO.class});
			this.getRequest().getSession().setAttribute("batch_ss", os);
			result.append("Y");
		}
			
		this.addInitData("returnValue",result.toString());
	}
	
	/**
	 * Rebuilds all room model lines from the parallel arrays rmOid and rmCoefficient. Each room
	 * model is fetched before its coefficient is checked.
	 */
	public void rmBatchSave() throws BfpException {
		freshPage();
		TrialBalanceVO vo = (TrialBalanceVO)this.getValueObject();
		vo.removeAllLine("trialBalanceRoomModelLine");
		String[] rmOids = (String[]) getParameterValue("rmOid");
		String[] rmCoefficient = (String[]) getParameterValue("rmCoefficient");
		for (int i = 0; i < rmOids.length; i++) {
			String oid = rmOids[i];
			RoomModelVO rm =(RoomModelVO) this.invokeService("findByPrimarykey"
					, new Object[]{new RoomModelVO().getMClassValueObjectCode(),oid}
					, new Class[]{String.class,String.class});
			
			
			String coefficient = rmCoefficient[i];
			// Null, blank or exactly "0.0" after trimming skips the row; "0" or "0.00" still
			// create a line.
			if ((coefficient == null) || coefficient.trim().equals("") || coefficient.trim().equals("0.0")) {
				continue;
			}
			TrialBalanceRoomModelLineVO fl= createTrialBalanceRoomModelLineVO();
									  fl.setParent(vo);
									  fl.setRoomModel(rm);
									  fl.setCoefficient(new BigDecimal(coefficient));
									  vo.addLine("trialBalanceRoomModelLine", fl);
		}
			// Clears the flag so later saveDetail calls use normal handling.
			getRequest().getSession().removeAttribute("rmBatchFlag");
		
	}
	
	/**
	 * Rebuilds all orientation lines from oOid and oCoefficient, skipping rows the same way as
	 * rmBatchSave.
	 */
	public void oBatchSave() throws BfpException {
		freshPage();
		TrialBalanceVO vo = (TrialBalanceVO)this.getValueObject();
		vo.removeAllLine("trialBalanceOrientationLine");
		String[] rmOids = (String[]) getParameterValue("oOid");
		String[] rmCoefficient = (String[]) getParameterValue("oCoefficient");
		for (int i = 0; i < rmOids.length; i++) {
			String oid = rmOids[i];
			OrientationVO o = (OrientationVO) this.invokeService("findByPrimarykey"
					, new Object[]{new OrientationVO().getMClassValueObjectCode(),oid}
					, new Class[]{String.class,String.class});
			String coefficient = rmCoefficient[i];
			if ((coefficient == null) || coefficient.trim().equals("") || coefficient.trim().equals("0.0")) {
				continue;
			}
			TrialBalanceOrientationLineVO fl= createTrialBalanceOrientationLineVO();
									  fl.setParent(vo);
									  fl.setOrientation(o);
									  fl.setCoefficient(new BigDecimal(coefficient));
									  vo.addLine("trialBalanceOrientationLine", fl);
		}
		getRequest().getSession().removeAttribute("oBatchFlag");
}
	
	/**
	 * Rebuilds all sight lines from sOid and sCoefficient, skipping rows the same way as
	 * rmBatchSave.
	 */
	public void sBatchSave() throws BfpException {
		freshPage();
		TrialBalanceVO vo = (TrialBalanceVO)this.getValueObject();
		vo.removeAllLine("trialBalanceSightLine");
		String[] rmOids = (String[]) getParameterValue("sOid");
		String[] rmCoefficient = (String[]) getParameterValue("sCoefficient");
		for (int i = 0; i < rmOids.length; i++) {
			String oid = rmOids[i];
			SightVO o =(SightVO) this.invokeService("findByPrimarykey"
					, new Object[]{new SightVO().getMClassValueObjectCode(),oid}
					, new Class[]{String.class,String.class});
			String coefficient = rmCoefficient[i];
			if ((coefficient == null) || coefficient.trim().equals("") || coefficient.trim().equals("0.0")) {
				continue;
			}
			TrialBalanceSightLineVO fl= createTrialBalanceSightLineVO();
			fl.setParent(vo);
			fl.setSight(o);
			fl.setCoefficient(new BigDecimal(coefficient));
			vo.addLine("trialBalanceSightLine", fl);
		}
		getRequest().getSession().removeAttribute("sBatchFlag");
	}
}
