package org.evlaren.messagecenter.engine.webservice.domain;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.domain.SubscribeVDomain;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupManagementNodeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;

public class WSBaseDomain extends BfpDomain{
	
	public Map findValueObjectPageInfo(String mClassCode, String oid) throws BfpException {
		return findValueObjectPageInfo(mClassCode, oid,false);
	}
	public Map findValueObjectPageInfo(String mClassCode, String oid,boolean edit) throws BfpException {
        MQueryScheme queryScheme = getMQueryScheme(getMClass(mClassCode));
        queryScheme.setAddInfo("edit", edit);
        IBfpValueObject valueObject = findValueObjectByQueryScheme(queryScheme, oid);
        if(edit){
        	return getPageInitData(valueObject, queryScheme);
        }else{
        	return getPageViewData(valueObject, queryScheme);
        }
	}
	public Map showInformation(String mClassCode, String oid) throws BfpException {
		return showInformation(mClassCode, oid, null);
	}
	/**
	 * Loads one document by class code and oid, prepares it for the page, then layers on per-class
	 * UI settings and the latest approved workflow mail. A non-empty initData is applied before
	 * the existence check. A missing document raises BfpException.
	 */
	public Map showInformation(String mClassCode, String oid,Map initData) throws BfpException {
		setActivity(mClassCode);
		// A hit from findByPrimaryKey is cloned before any edits below, so removing lines or
		// adding lines never touches the instance that lookup handed back. A miss falls back to
		// the metadata-driven lookup, whose result is used as is.
		IBfpValueObject valueObject =  findByPrimaryKey(mClassCode+"VO", oid);
		if(valueObject == null){
			valueObject = findValueObjectByOid(getMClass(mClassCode), oid);
		}else {
			try {
				valueObject = (IBfpValueObject) valueObject.clone(1);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
		// setInitData runs before the null check, so it can receive a null value object when
		// neither lookup found anything.
		if(initData != null && initData.size() > 0) {
			setInitData(valueObject,getActivity(), initData);
		}
		if(valueObject == null){
			throw new BfpException("本单据不存在,请核实!");
		}
		if("ProjectPlan".equals(valueObject.getMClassCode())){
			//缓存到session
			ProjectPlanVO plan = (ProjectPlanVO) valueObject;
			short taskType = plan.getPlanType();
			if(taskType == 1 || taskType == 2){
				// The plan goes into the session under its bare oid. The sorted line list goes in
				// later under login number plus oid, so two users viewing the same plan keep
				// separate line lists.
				WebServiceContext.instance().getSession().put(plan.getOid(), plan);
				//去掉未指定开始日期/结束日期的计划
				Collection specialColl = plan.getProjectPlanLine();
				Iterator it = specialColl.iterator();
				while(it.hasNext()){
					ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
					// Lines with oprStatus 3 are kept even when both planned dates are empty. Only
					// lines with oprStatus other than 3 and no begin or end date are dropped.
					if(line != null && line.getOprStatus() != 3
							&& line.getPlanBeginDate() == null && line.getPlanEndDate() == null){
						it.remove();
					}
				}
				//如果是月计划，获取里面对应的年计划，并且添加到lineVO中
				if(taskType == 2 && StringUtils.isNotEmpty(plan.getSrcVoucherOid())){
					plan.getSrcVoucherOid();
					Map parentStruisMap = new HashMap();
					String lineOids = plan.getRelationSpecialPlanOids();
					if(StringUtils.isNotEmpty(lineOids)){
						String[] strArr = lineOids.split(",");
						Map map = ScheduleManagerHelper.CollectionToMap(specialColl);
						if(strArr!=null && strArr.length>0){
							// After this loop, lineOids holds only the related oids that are not
							// already plan lines, each quoted and comma-terminated. For example
							// "a,b" with b present gives "'a',". If every oid is present it
							// becomes empty, and nothing is fetched or filtered below.
							lineOids = "";
							for(int i=0;i<strArr.length;i++){
								if(map.get(strArr[i]) == null){
									lineOids += "'"+escapeLiteral(strArr[i])+"',";
								}
							}
						}
					}
					if(StringUtils.isNotEmpty(lineOids)){
						String customWhere = " and mx.foperationStatus !=3 and mx.fplantype=1 " +
								"and mx.fparent='" + escapeLiteral(plan.getSrcVoucherOid()) + "' and mx.FISLEAF=1 " ;
						// The substring drops the trailing comma left by the loop above, so
						// "'a','b'," becomes "'a','b'".
						customWhere += " and mx.ftaskSingleOid in (" + lineOids.substring(0, lineOids.length()-1) + ")";
						List<ServiceParam> splist = new ArrayList<ServiceParam>();
						splist.add(new ServiceParam(customWhere, String.class));
						List list = (List) InvokeCtrlService("findValidateOrSubmitMasterPlan",splist);
						if(CollectionUtils.isNotEmpty(list)){
							Iterator it1 = list.iterator();
							while(it1.hasNext()){
								Map ptlvo = (Map)it1.next();
								ProjectPlanLineVO ppv = new ProjectPlanLineVO();
								ppv.setOprStatus((short)0);
								ppv.setPlanType((short)1);
								ppv.setMClass(getMClass(new ProjectPlanLineVO().getMClassCode()));
								ppv.setOid((String) ptlvo.get("oid"));
								ppv.setCode((String) ptlvo.get("code"));
								ppv.setName((String) ptlvo.get("name"));
								// The numeric columns are cast straight from Integer. A null or
								// non-Integer value in the returned row throws here.
								ppv.setDuration((short) ((Integer) ptlvo.get("duration")).intValue());
								String planBeginDateStr = (String) ptlvo.get("planBeginDate");
								ppv.setPlanBeginDate(StringUtils.isEmpty(planBeginDateStr)?null:Date.valueOf(planBeginDateStr));
								String planEndDate = (String) ptlvo.get("planEndDate");
								ppv.setPlanEndDate(StringUtils.isEmpty(planEndDate)?null:Date.valueOf(planEndDate));
								String realBeginDate = (String) ptlvo.get("realBeginDate");
								ppv.setRealBeginDate(StringUtils.isEmpty(realBeginDate)?null:Date.valueOf(realBeginDate));
								String realEndDate = (String) ptlvo.get("realEndDate");
								ppv.setRealEndDate(StringUtils.isEmpty(realEndDate)?null:Date.valueOf(realEndDate));
								ppv.setOperationStatus((short) ((Integer) ptlvo.get("operationStatus")).intValue());
								ppv.setProgressStatus((short) ((Integer) ptlvo.get("progressStatus")).intValue());
								ppv.setStandard((String) ptlvo.get("standard"));
								ppv.setControlLevel((short) ((Integer) ptlvo.get("controlLevel")).intValue());
								SpecializedPlanTypeVO svo = null;
								if(ptlvo.get("projectPlanTypeOid") != null){
									svo = new SpecializedPlanTypeVO();
									svo.setOid((String) ptlvo.get("projectPlanTypeOid"));
									svo.setName((String) ptlvo.get("projectPlanTypeName"));
								}
								ppv.setProjectPlanType(svo);
								GroupManagementNodeVO groupManagementNode = null;
								if(ptlvo.get("groupManagementNodeOid") != null){
									groupManagementNode = new GroupManagementNodeVO();
									groupManagementNode.setOid((String) ptlvo.get("groupManagementNodeOid"));
									groupManagementNode.setName((String) ptlvo.get("groupManagementNodeName"));
								}
								ppv.setGroupManagementNode(groupManagementNode);
								//责任部门
								DepartmentVO responseDepart = null;
								if(ptlvo.get("responseDepartOid") != null){
									responseDepart = new DepartmentVO();
									responseDepart.setOid((String) ptlvo.get("responseDepartOid"));
									responseDepart.setName((String) ptlvo.get("responseDepartName"));
								}
								ppv.setResponseDepart(responseDepart);
								// isLeaf is compared by its string form, so both Integer 1 and "1"
								// count as a leaf. Each fetched row is added as an unmodified
								// (oprStatus 0) plan-type-1 line.
								ppv.setIsLeaf("1".equals(String.valueOf(ptlvo.get("isLeaf"))));
								ppv.setLeaf(ppv.isIsLeaf());
								ppv.setStruid((String) ptlvo.get("struid"));
								ppv.setStruId(ppv.getStruid());
								specialColl.add(ppv);
							}
						}
					}
					// Monthly (type 2) lines whose struid matches an active yearly (type 1) line
					// are removed, so the yearly entry stands in for them. Struids are gathered
					// first because removing lines during the first pass would skip that matching.
					if(StringUtils.isNotEmpty(lineOids)){//过滤不用的课题
						Iterator it1 = specialColl.iterator();
						while(it1.hasNext()){
							ProjectPlanLineVO line = (ProjectPlanLineVO) it1.next();
							if(line != null && line.getOprStatus() != 3
									&& line.getOperationStatus() != 3
									&& line.getPlanType() == 1){
								parentStruisMap.put(line.getStruid(), line.getStruid());
							}
						}
						Iterator it2 = specialColl.iterator();
						while(it2.hasNext()){
							ProjectPlanLineVO line = (ProjectPlanLineVO) it2.next();
							if(line != null && line.getOprStatus() != 3
									&& line.getOperationStatus() != 3
									&& line.getPlanType() == 2
									&& parentStruisMap.get(line.getStruid()) != null){
								it2.remove();
							}
						}
					}
				}
				List list = new ArrayList();
				list.addAll(specialColl);
				// Lines are sorted by struId and then numbered from 1 in that order. The numbered
				// list, not the plan's collection, is what gets cached.
				CollectionUtils.sort(list, "struId");
				int index = 1;
				Iterator it1 = list.iterator();
				while(it1.hasNext()){
					ProjectPlanLineVO line = (ProjectPlanLineVO) it1.next();
					line.setIndex(index++);
				}
				WebServiceContext.instance().getSession().put(getLoginNo()+plan.getOid(), list);
			}
		}
		Map vo = getPageInitData(valueObject,getActivity());
		if("ProjectPlan".equals(valueObject.getMClassCode())){
			// Plan types 1 and 2 share one UI layout, and 3, 7 and 9 share another. Type 4 uses
			// the class's own layout. Any other type loads no UI setting here.
			short taskType =  (Short) this.getProperty("planType", valueObject);
			if(taskType == 1 || taskType ==2)
				getUIHelper().loadUISetting("ProjectMasterPlan", vo, valueObject);
			else if(taskType ==3 || taskType ==7 || taskType==9) {
				getUIHelper().loadUISetting("MeetingPlanManagement", vo, valueObject);
			}else if(taskType == 4){
				getUIHelper().loadUISetting(mClassCode, vo, valueObject);
			}
			if(taskType ==1 || taskType ==2) {
				Map info = (Map) vo.get("addInfo");
				if(info == null){
					info = new LinkedHashMap();
					vo.put("addInfo", info);
				}
				if(info.get("lines") != null){
					List lines = (List) info.get("lines");
					// totalCount goes only on the first detail entry and counts every remaining
					// plan line, including the yearly lines added above.
					Map detailInfo = (Map) lines.get(0);
					ProjectPlanVO plan = (ProjectPlanVO) valueObject;
					Collection specialColl = plan.getProjectPlanLine();
					int total = specialColl == null ? 0 :specialColl.size();
					detailInfo.put("totalCount", total);
				}
			}
		}else if("CheckPlan".equals(valueObject.getMClassCode())){
			//检查计划
			short planType = (Short) this.getProperty("planType", valueObject);
			if(planType == 2){//月检查计划
				getUIHelper().loadUISetting("MonthPlanCheckPlan", vo, valueObject);
			}else{
				getUIHelper().loadUISetting(mClassCode, vo, valueObject);
			}
		}else if("Room".equals(valueObject.getMClassCode())){
			//房屋
			//房屋对应的附属房屋
			RoomVO room = (RoomVO) valueObject;
			List lists = getBfpDao().findByHQL(" from AttachingRoomLineVO AttachingRoomLineVO where AttachingRoomLineVO.parent.oid='"+escapeLiteral(room.getOid())+"'");
			room.setAttachingRoomLine(new HashSet(lists));
			// This assumes getPageInitData has already put addInfo with a lines list on vo.
			// Without them this throws.
			Map addInfo = (Map) vo.get("addInfo");
			List lines = (List) addInfo.get("lines");
			Map li = new HashMap();
			li.put("property", "attachingRoomLine");
			li.put("mClassCode", "AttachingRoomLine");
			li.put("mClassName", "附属房屋");
			li.put("totalCount", lists.size());
			li.put("parent",room.getOid());
			lines.add(li);
			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
		}else if("SaleTransaction".equals(valueObject.getMClassCode())){
			SaleTransactionVO stvo = (SaleTransactionVO) valueObject;
			//关联原交易合同

			SubscribeVVO subscribeV = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", stvo.getSaleVoucherOid());
			stvo.setSubscribeV(subscribeV);
			//关联更换后交易合同
			SubscribeVVO newSubscribeV = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", stvo.getMoveRoomSubOid());
			stvo.setNewSaleVoucher(newSubscribeV);
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(subscribeV, BfpValueObject.class));
			// A null MoneyNameVO argument is passed with its type given explicitly so the service
			// call can still resolve.
			serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));
			Map temp = (Map)InvokeCtrlService("getVoucherPaymentAmountInfo", serviceParamList);
			// payedAmount is set before loadUISetting, so the UI setting can read it from the
			// value object.
			stvo.setAddInfo("payedAmount", temp.get("surplusAmount"));

			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
			Map addInfo = (Map) vo.get("addInfo");
			List initDatas = (List) addInfo.get("initData");
			Iterator it = initDatas.iterator();
			while(it.hasNext()){
				Map rs = (Map) it.next();
				if("saleVoucherId".equals(rs.get("propertyPath"))){
					Map classMap = new HashMap();
					classMap.put("review", true);
					classMap.put("oid", stvo.getSaleVoucherOid());
					classMap.put("classCode", "SubscribeV");
					classMap.put("className", "原认购合同");
					Map a = (Map) rs.get("addInfo");
					a.put("bean", classMap);
				}else if("newSaleVoucherId".equals(rs.get("propertyPath"))){
					HashMap classMap = new HashMap();
					classMap.put("review", true);
					classMap.put("oid", stvo.getMoveRoomSubOid());
					classMap.put("classCode", "SubscribeV");
					classMap.put("className", "新认购合同");
					Map a = (Map) rs.get("addInfo");
					a.put("bean", classMap);
				}
			}
		}else if("SubscribeV".equals(valueObject.getMClassCode())){
			short saleVoucherType =  (Short) getProperty("saleVoucherType", valueObject);
			SubscribeVVO v = (SubscribeVVO)valueObject;
			//设置分录行的价格
			String hql = "from SubscribeVLineVO vo where vo.room.oid='" + escapeLiteral(getProperty("room.oid", valueObject)) + "'" + " and vo.saleOpporunity.oid='"+escapeLiteral(getProperty("saleOpporunity.oid", valueObject))+"' ";
			List list =getBfpDao().findByHQL(hql);
			if(list != null){
				// Lines are ordered by descending index before the amount calculation. After it
				// they are renumbered from 1 and reattached to this voucher.
				CollectionUtils.sort2(list, "index", false);
				SubscribeVDomain s = (SubscribeVDomain) getDomain("SubscribeV");
				list = (List) s.calSubscribevAmount(list,v);
				if(list!=null){
					int index =1;
					Iterator it = list.iterator();
					while(it.hasNext()){
						SubscribeVLineVO l = (SubscribeVLineVO) it.next();
						l.setParent(v);
						l.setIndex(index);
						index++;
					}
				}
				setProperty(valueObject, "subscribeVLine", new LinkedHashSet(list));
			}
			if(saleVoucherType == 1){//认购书
				getUIHelper().loadUISetting("BookingVoucher",vo,valueObject);
			}else if(saleVoucherType == 2){//认购合同
				getUIHelper().loadUISetting("SubscribeV",vo,valueObject);
			}else{
				getUIHelper().loadUISetting("SaleContract",vo,valueObject);
			}
		}else if("BookingVoucher".equals(valueObject.getMClassCode())){
			getUIHelper().loadUISetting("RentBookingVoucher",vo,valueObject);
		}else if("SupplierContractAlterationV".equals(valueObject.getMClassCode()) ||"SupplierContractASettlement".equals((valueObject.getMClassCode())) ||"SupplierContractPaymentPlanV".equals((valueObject.getMClassCode())) || "SupplierContractSettlementV".equals((valueObject.getMClassCode()))){
			List lines =this.getDetailMClassInfo(valueObject);
			if(lines !=null && !lines.isEmpty()){
				Iterator it = lines.iterator();
				while(it.hasNext()){
					Map l = (Map) it.next();
					String property = (String) l.get("property");
					try {
						vo.put(property, Ognl.getValue(property, valueObject));
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
			}
			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
		}else{
			getUIHelper().loadUISetting(mClassCode, vo, valueObject);
		}
		if("MonthPlanAdjustLine".equals(valueObject.getMClassCode())) {
			//把计划状态修改为对应的颜色
			Map addInfo = (Map) vo.get("addInfo");
			List initDatas = (List) addInfo.get("initData");
			// The color map is read from the configuration file once and kept in the shared
			// context. Every later call reuses it until the context drops it.
			Map planStatusColors = (Map) WebServiceContext.instance().get("operationStatusColors");
			if(planStatusColors == null){
				//首次使用时从配置文件读取并缓存
				Map uiConfig = (Map) Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
				planStatusColors = (Map) uiConfig.get("operationStatusColors");
				WebServiceContext.instance().put("operationStatusColors", planStatusColors);
			}
			if(initDatas != null){
				Iterator iit = initDatas.iterator();
				while(iit.hasNext()){
					Map init= (Map) iit.next();
					Map o= (Map) init.get("addInfo");
					String propertyPath = (String) init.get("propertyPath");
					if("operationStatus".equals(propertyPath)){//当前执行状态
						// The color is looked up by the field's display value. Only the first
						// operationStatus entry is colored.
						o.put("color", planStatusColors.get(o.get("valueString")));
						break;
					}
				}
			}
		}
		//获取最近一次审核记录
		String sql = "select Top(1)  wfbizmailv0_.foid as oid from TWfBizMail wfbizmailv0_ "+
		"where wfbizmailv0_.fSrcOid='"+escapeLiteral(vo.get("oid"))+"' and wfbizmailv0_.FStatus=3 " +
				"order by wfbizmailv0_.fCreateTime desc";
		List res = getBfpDao().findBySQL(sql,true);
		if(res != null && res.size() > 0){
			Map wfbiz = (Map) res.get(0);
			wfbiz.put("name", "审批记录");
			vo.put("wfbiz", wfbiz);
		}
		return vo;
	}

	/**
	 * Doubles every single quote so the value can sit inside a SQL or HQL string literal: "O'Neil"
	 * becomes "O''Neil". A null argument becomes the text "null", not an empty literal.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

}
