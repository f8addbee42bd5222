package org.evlaren.messagecenter.engine.webservice.domain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.constant.OpporunitySalePhaseCon;
import org.evlaren.system.organization.vo.StaffVO;

public class RIMSaleDomain extends WSBaseDomain {

    @Override
    public Map createVO(String mClassCode,Map initData) throws BfpException {
		if("CustomerSaleOpporunity".equals(mClassCode)){
			MActivity saleOpporunityActivity = getMActivity("SaleOpporunity");
			List actionList=getActionListByAuthorize(saleOpporunityActivity);//销售商机管理权限列表
			if(actionList!=null && actionList.size()>0 &&
					!CollectionUtils.contains(actionList, "code.equals('create')")){
						throw new BfpException("你没有授权新增客户商机权限,请核实!");
			}
			
			Map map=new LinkedHashMap();
			// A non-empty initData without a "SaleOpporunity" entry gives null here and fails on
			// the next line.
			Map socond=initData!=null && initData.size()!=0?(Map)initData.get("SaleOpporunity"):new LinkedHashMap();
			String opporunityType=socond.get("opporunityType")+"";
			// Type "2" marks a rent opportunity; only the returned mClassCode changes, the VOs are
			// still built as SaleOpporunity.
			if("2".equals(opporunityType)){
				 mClassCode="RentCustomerSaleOpporunity";
			} 
			// initData must be non-null here, unlike the guard above.
			Map SaleOpporunityM=(Map)initData.get("SaleOpporunity");
			boolean isSales=false;
			//设置默认销售组和销售人员
			String p=(String)SaleOpporunityM.get("project");
			// Default sale group and salesman come from the current staff's in-group membership in
			// the project; only the first row is used. The values go into the same map passed to
			// createVO below when initData carried the entry.
			if(getUser().getStaff()!=null && !StringUtils.isEmpty(p)){
				List lists=getBfpDao().findBySQL(""
						+ "select p.foid saleGroup,l.FPROJECTSTAFF sales from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent"
						+ " where l.FINGROUP=1 and p.FPROJECT='"+escapeSqlLiteral(p)+"' and l.FPROJECTSTAFF='"+escapeSqlLiteral(getUser().getStaff().getOid())+"'", true);
				if(lists.size()>0){
					Map m=(Map)lists.get(0);
					SaleOpporunityM.putAll(m);
				}
			}
			Map saleOpporunity=super.createVO("SaleOpporunity", socond);
			Map customer=null;
			String cusOid=(String)saleOpporunity.get("customer");
			if(!StringUtils.isEmpty(cusOid)){
				//验证是否为重复客户商机
				String companyOid=(String)saleOpporunity.get("company");
				String project=(String)saleOpporunity.get("project");
				// The type is re-read from the created VO, so defaults set by createVO override
				// the raw input.
				opporunityType=(String)saleOpporunity.get("opporunityType");
				String pwhere=StringUtils.isEmpty(project)?"":"and FProject='"+escapeSqlLiteral(project)+"' ";
				if("2".equals(opporunityType)){
					RentPropertyConfigVO rc=RentPropertyConfigUtil.getInstance().getRentPropertyConfig(companyOid, project);
					List ss=getBfpDao().findBySQL("select foid oid from TSaleOpporunity where fcustomer='"+escapeSqlLiteral(cusOid)+"' and fOpporunityType=2"+(pwhere),true);
					
					// Rent projects without a rent config forbid a second opportunity for the same
					// customer.
					if((rc==null || !rc.isAllowAddOpporunityWhenCustomerIsRepeat()) && ss.size()>0){//不允许
						throw new BfpException("项目存在客户商机不允许再次新建商机,请核实!");
					}
				}else{
					ProjectSaleParameterVO ps= SaleManagementUtils.getParameterSetting(companyOid, project);
					List ss=getBfpDao().findBySQL("select foid oid from TSaleOpporunity where fcustomer='"+escapeSqlLiteral(cusOid)+"' and fOpporunityType=1"+(pwhere),true);
					
					// A null parameter setting here throws, unlike the null check used for new
					// customers.
					if(!ps.isAllowAddOpporunityWhenCustomerIsRepeat() && ss.size()>0){//不允许
						throw new BfpException("项目存在客户商机不允许再次新建商机,请核实!");
					}
				}
				
				// An existing customer is opened for editing instead of creating a new one.
				customer=super.modifyVO("Customer", cusOid); 
			}else{
				 Map initCustomer=initData==null?new LinkedHashMap():(Map)initData.get("Customer");
				 try{
					String companyOid=(String)saleOpporunity.get("company");
					String project=(String)saleOpporunity.get("project");
					if(initCustomer==null)  initCustomer=new LinkedHashMap();
					ProjectSaleParameterVO ps= SaleManagementUtils.getParameterSetting(companyOid, project);
					// Default customer type is 1 for sale and 2 for rent when no config exists;
					// any failure here is only printed and the customer is created without the
					// default.
					initCustomer.put("customerType", ps==null?(short)1:ps.getDefaultCustomerType());
					if("2".equals(opporunityType)){
						RentPropertyConfigVO rc=RentPropertyConfigUtil.getInstance().getRentPropertyConfig(companyOid, project);
						initCustomer.put("customerType", rc==null?(short)2:rc.getRentOpporunity());
					}
				}catch(Exception e){e.printStackTrace();};
				
				customer=super.createVO("Customer", initCustomer);
			}
			 
			Map saleOpporunityTrace=super.createVO("SaleOpporunityTrace",initData==null?new LinkedHashMap():(Map)initData.get("SaleOpporunityTrace"));
			
			Map addInfo = (Map) saleOpporunity.get("addInfo");
			if (addInfo == null) {
				addInfo = new LinkedHashMap();
				saleOpporunity.put("addInfo", addInfo);
			}
			// isSales is always false on create, so sales fields are never made read-only for a
			// new opportunity.
			addInfo.put("isSales", isSales);
			
			// Must run before loadCustomerUISetting, which sorts and prunes the same initData
			// list.
			filteOpporunitySalePhase(addInfo);
			
			map.put("SaleOpporunity",saleOpporunity );
			map.put("Customer", customer);
			map.put("SaleOpporunityTrace", saleOpporunityTrace);
			
			// loadCustomerUISetting reads this key to pick its layout file.
			map.put("mClassCode", mClassCode);
			//设置问题隐藏和显示
			loadCustomerUISetting(map);
			return map; 
		}else if("RentRoom".equals(mClassCode)){//房屋信息 
			return super.createVO("Room",initData,"RentHouse");
		}else if("SaleOpporunityAdjustLevel".equals(mClassCode)){
			String saleOpporunity=(String)initData.get("saleOpporunity");//商机
			if(!StringUtils.isEmpty(saleOpporunity)){
				SaleOpporunityVO saleOpporunityVO=(SaleOpporunityVO)findByPrimaryKey(SaleOpporunityVO.class.getSimpleName(), saleOpporunity);
				// An unknown opportunity oid gives null here and throws.
				initData.put("company", saleOpporunityVO.getCompany().getOid());
				if(saleOpporunityVO.getProject()!=null)
					initData.put("project", saleOpporunityVO.getProject().getOid());		 
				initData.put("oldLevel", getProperty("opporunityLevel.oid", saleOpporunityVO));
				initData.put("adjustDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
				initData.put("adjustPeople", getUser().getStaff()!=null?getUser().getStaff().getOid():"");
			}
			
			return super.createVO(mClassCode, initData);
		}else if("RoomReserve".equals(mClassCode)){
			boolean enable=getActionAuthority("create", "RoomReserve");
			if(!enable) throw new BfpException("您没有权限，不可操作！");
			StaffVO stf=getUser().getStaff();
			initData.put("reserveMan", stf!=null?stf.getOid():"");
			initData.put("followReserveMan", stf!=null?stf.getOid():"");
			initData.put("reserveDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		}else if("CentralizedChooseHouse".equals(mClassCode)){
			//auto load config
			String room=(String)initData.get("room");
			if(!StringUtils.isEmpty(room)){
				String currentTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				initData.put("createTime", currentTime);
				initData.put("voucherDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
				// Throws when the user has no staff record.
				initData.put("gestor", getUser().getStaff().getOid());
				List lists=getBfpDao().findBySQL("select "
						+ "FINVALIDTIME invalidTime, famountReceived shouldReceivedMoney"
						+ " from TCHOOSEHOUSESETTING where fbuilding in (select fbuilding from TRoom where foid='"+escapeSqlLiteral(room)+"')"+
						" and FVALID=1 and FSTARTDATE<='"+currentTime+"' and FENDDATE>'"+currentTime+"'", true);
				if(lists.size()<=0){
					throw new BfpException("该房屋楼座未启用集中选房设置,不可选房操作,请核实!");
				}
				// Only the first valid setting of the building is applied.
				Map item=(Map)lists.get(0);
				initData.putAll(item);
			}
		} 
		return super.createVO(mClassCode,initData);
	}

    /**
     * 商机阶段枚举只保留 id 为 1 和 2 的选项
     * @param addInfo
     */
    private void filteOpporunitySalePhase(Map addInfo) {
        // Nothing to filter when the opportunity form has no field metadata.
        List saleInitData = (List) addInfo.get("initData");
        if (saleInitData == null
                || saleInitData.isEmpty()) {
            return;
        }

        for (int i = 0; i < saleInitData.size(); i++) {
            Map item = (Map) saleInitData.get(i);
            String propertyPath = (String) item.get("propertyPath");
            if ("opporunitySalePhase".equals(propertyPath)) {
                Map mproperty = (Map) item.get("mproperty");
                Map mdataType = (Map) mproperty.get("mdataType");
                Map menumerationType = (Map) mdataType.get("menumerationType");
                List menumerationLiteralList = (List) menumerationType.get("menumerationLiteralList");
                for (Iterator iterator = menumerationLiteralList.iterator();
                        iterator.hasNext();) {
                    Map enumItem = (Map) iterator.next();
                    Integer enumId = (Integer) enumItem.get("id");
                    // Unboxing compares values, so ids other than 1 and 2 are removed; a null id
                    // throws.
                    if (enumId != 1 && enumId != 2) {
                        iterator.remove();
                    }
                }
                // Only the first opportunitySalePhase field is filtered.
                break;
            }
        }
    }

    @Override
    public Map modifyVO(String mClassCode,String oid, Map initData) throws BfpException {
		if("CustomerSaleOpporunity".equals(mClassCode)){
			 Map map=new LinkedHashMap();
			 
			 Map socond=initData==null?new LinkedHashMap():(Map)initData.get("SaleOpporunity");
			 Map saleOpporunity=super.modifyVO("SaleOpporunity",oid,socond);
			 //modify customer
			 String customerOid=(String)saleOpporunity.get("customer");
			 
			 // Only the newest trace (latest createTime, page of one) is edited; null when the
			 // opportunity has none.
			 String traceOid=this.getLastSaleOpporunityTrace((String)saleOpporunity.get("oid"));
			 Map customer=super.modifyVO("Customer",customerOid,initData==null?new LinkedHashMap():(Map)initData.get("Customer"));
			 Map saleOpporunityTrace=super.modifyVO("SaleOpporunityTrace",traceOid,initData==null?new LinkedHashMap():(Map)initData.get("SaleOpporunityTrace"));
			 
			 
			 map.put("SaleOpporunity",saleOpporunity );
			 map.put("Customer", customer);
			 map.put("SaleOpporunityTrace", saleOpporunityTrace);
			 
			 boolean isSales = false;
			 if (getUser().getStaff() != null) {
				 String project = socond == null ? "" : (String) socond.get("project");
				 // Salesman status is checked against the project from the input, or across all
				 // projects when none was sent; group leaders never count.
				 isSales = isSaleGroupMember(project, getUser().getStaff().getOid());
			 }
			 Map addInfo = (Map) saleOpporunity.get("addInfo");
			 if (addInfo == null) {
				 addInfo = new LinkedHashMap();
				 saleOpporunity.put("addInfo", addInfo);
			 }
			 addInfo.put("isSales", isSales);
			 loadCustomerUISetting(map);
			 return map; 
		}else if(mClassCode.equals("SaleOpporunity")){//销售商机
			Map result=super.modifyVO(mClassCode, oid, initData);
			
			
			//{company:"",project:"",saleOpporunity:"",obtainType:"",customerCategory:""}
			Map c=new HashMap();
			Map saleOpporunity=(Map)result;
			c.put("company", saleOpporunity.get("company"));
			c.put("project", saleOpporunity.get("project"));
			c.put("saleOpporunity", saleOpporunity.get("oid"));
			c.put("obtainType", saleOpporunity.get("obtainType"));
			c.put("customerCategory", saleOpporunity.get("customerCategory"));
			List questionNaires=getQuestionNaire(c);
			// A String first element is treated as a message instead of a questionnaire list and
			// is not returned.
			if(questionNaires!=null && questionNaires.size()>0 &&
					!(questionNaires.get(0) instanceof String) ){
				result.put("questionNaires", questionNaires);
			}
			return result;
		}else if(mClassCode.equals("Customer")){
			String soid = (String) (initData == null ? null : initData.get("saleOpporunity"));
			
			
			Map map=super.modifyVO(mClassCode, oid, initData);
			SaleOpporunityVO saleOpporunity = null;
			if(StringUtils.isNotEmpty(soid)){
				saleOpporunity = (SaleOpporunityVO) findByPrimaryKey(SaleOpporunityVO.class.getSimpleName(), soid);
				if (saleOpporunity != null) {
					Map c = new HashMap();
					c.put("company", saleOpporunity.getCompany().getOid());
					// Assumes the opportunity has a project and obtain type; either missing
					// throws.
					c.put("project", saleOpporunity.getProject().getOid());
					c.put("saleOpporunity", saleOpporunity.getOid());
					c.put("obtainType", saleOpporunity.getObtainType().getOid());
					c.put("customerCategory", saleOpporunity.getCustomer().getCustomerCategory() != null ? saleOpporunity.getCustomer().getCustomerCategory().getOid() : "");
					List questionNaires=getQuestionNaire(c);
					if(questionNaires!=null && questionNaires.size()>0 &&
							!(questionNaires.get(0) instanceof String) ){
						map.put("questionNaires", questionNaires);
					}
				}
			}
			
			// This assumes the parent modifyVO always returns an addInfo map; a missing one throws
			// here.
			Map addInfo = (Map) map.get("addInfo");
			List initDataInfo = (List) addInfo.get("initData");
			if (initDataInfo == null
					|| initDataInfo.isEmpty()) {
				return map;
			}
			for (Iterator iterator = initDataInfo.iterator();
					iterator.hasNext();) {
				Map initItem = (Map) iterator.next();
				Map initAddInfo = (Map) initItem.get("addInfo");
				String propertyPath = (String) initItem.get("propertyPath");
				// Unboxing throws if muicomponentTypeCon is absent for any initData item.
				int muicomponentTypeCon = (Integer) initItem.get("muicomponentTypeCon");
				
				//成交阶段商机按租售参数设置姓名、手机号是否可编辑
				if(propertyPath.equals("name") || propertyPath.equals("officeTel")){
					// Only deal-phase opportunities of this customer are checked; without one,
					// name and officeTel keep their configured component type.
					String sql = "select fproject project,fcompanyOid company,fopporunityType opporunityType from tsaleOpporunity where fcustomer='" + escapeSqlLiteral(oid) + "' "
							+ "and fopporunitySalePhase in("+OpporunitySalePhaseCon.getDealPhaseWhere()+")";
					List lists = getBfpDao().findBySQL(sql, true);
					if (lists.size() > 0) {
						for(Iterator it = lists.iterator();it.hasNext();){
							Map item = (Map) it.next();
							String opporunityType = item.get("opporunityType") + "";
							
							String project = (String) item.get("project");
							String company = (String) item.get("company");
							if ("2".equals(opporunityType)) {
								RentPropertyConfigVO rentParam = RentPropertyConfigUtil.getInstance().getRentPropertyConfig(company, project);
								
								
								// For rent deals the name field is locked (-1) when
								// isCanNotModifyCustomer is false, which is the opposite of the
								// sale branch's mobile rule pattern; the check is kept as written.
								if(!rentParam.isCanNotModifyCustomer() && propertyPath.equals("name")){
									initItem.put("muicomponentTypeCon", -1);
								}
								if(rentParam.isEnableMobileNotModify() && propertyPath.equals("officeTel")){
									initItem.put("muicomponentTypeCon", -1);
								}
							}else{
								ProjectSaleParameterVO ps= SaleManagementUtils.getParameterSetting(null, project);
								if(!ps.isCanNotModifyCustomer() && propertyPath.equals("name")){
									initItem.put("muicomponentTypeCon", -1);
								}
								if(ps.isEnableMobileNotModify() && propertyPath.equals("officeTel")){
									initItem.put("muicomponentTypeCon", -1);
								}
							}
						}
					}
					
					
				}
				
				// Customer category is locked once it has a value and the linked opportunity
				// carries a yunkeId.
				if("customerCategory".equals(propertyPath)
						&& initAddInfo.get("value") != null
								&& saleOpporunity != null && StringUtils.isNotEmpty(saleOpporunity.getYunkeId())){
					initItem.put("muicomponentTypeCon", -1);
				}
				
			}
			return map;
		}else{
			return super.modifyVO(mClassCode, oid, initData); 
		}
	}
    private boolean isSaleGroupMember(String project, String staff) throws BfpException {
		String hql="select count(m.oid) from SaleGroupMemberLineVO m where m.projectStaff.oid=? and m.leader=false";
		List list=new ArrayList();
		list.add(staff);
		if(!StringUtils.isEmpty(project)){
			hql+=" and m.parent.project.oid=?";
			list.add(project);
		}
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		paramList.add(new ServiceParam(list.toArray(),Object[].class));
		List rs = (List) InvokeCtrlService("findByHQL",paramList);
		int count = 0;
		if(rs!=null && rs.size()>0){
			 count=((Number)rs.get(0)).intValue();
		}
		// True when the staff is a non-leader member of at least one matching sale group.
		if(count>0)
			return true;
		return false;
	}
	private String getLastSaleOpporunityTrace(String saleOpporunityOid) throws BfpException {
		String hql="select vo.oid from SaleOpporunityTraceVO vo where vo.saleOpporunity.oid=? order by vo.createTime desc";
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		paramList.add(new ServiceParam(new Object[]{saleOpporunityOid},Object[].class));
		paramList.add(new ServiceParam(0,int.class));
		paramList.add(new ServiceParam(1,int.class));
		List rs = (List) InvokeCtrlService("findByHQLPage",paramList);
		if(rs!=null && rs.size()>0){
			return (String)rs.get(0);
		}
		return null;
	}
	@Override
	public Map modifyVO(String mClassCode, String oid) throws BfpException {
		return modifyVO(mClassCode, oid,null);
	}
	private static String escapeSqlLiteral(String value) {
		// Doubles single quotes so values can sit inside SQL string literals; null stays null.
		return value == null ? null : value.replace("'", "''");
	}
	protected void loadCustomerUISetting(Map map) {
		String mClassCode = (String) map.get("mClassCode");
		// The UI layout file is chosen by the mClassCode stored in the map, so a rent opportunity
		// (type "2") loads the RentCustomerSaleOpporunity layout instead of the
		// CustomerSaleOpporunity one.
		Map config = (Map) Jacksons.FileToObj("ui_app/**/" + mClassCode + ".json", Map.class);
		if (config != null) {
			Collection items = (Collection) config.get("items");
			int index = 0;
			if (items != null) {
				for (Iterator it = items.iterator(); it.hasNext();) {
					Map item = (Map) it.next();
					String mc = (String) item.get("mc");
					String p = (String) item.get("p");
					Object muicomponentTypeCon=item.get("muicomponentTypeCon");
					if(muicomponentTypeCon instanceof String){
						try {
							muicomponentTypeCon=Ognl.getValue((String)muicomponentTypeCon, map.get("SaleOpporunity"));
						} catch (OgnlException e) {
							// Ognl failures are only printed; the raw string then stays in
							// muicomponentTypeCon and is copied onto every matching field below.
							e.printStackTrace();
						}
					}
					Map vo = (Map) map.get(mc);
					boolean has = false;
					Map info = (Map) vo.get("addInfo");
					if (info == null) {
						info = new LinkedHashMap();
						vo.put("addInfo", info);
					}
					if (info.get("initData") != null) {
						Collection data = (Collection) info.get("initData");
						for (Iterator it1 = data.iterator(); it1.hasNext();) {
							Map m = (Map) it1.next();
							String propertypath = (String) m.get("propertyPath");
							if (StringUtils.isEmpty(propertypath)) {
								propertypath = (String) ((Map) m.get("mproperty")).get("code");
							}
							if (propertypath.equals(p)) {
								if(muicomponentTypeCon!=null)
									m.put("muicomponentTypeCon", muicomponentTypeCon);
								Map addInfo=(Map)m.get("addInfo");
								Map conf=new HashMap(item);
								conf.remove("mc");
								conf.remove("p");
								addInfo.putAll(conf);
								// index is shared by initData fields and lines, so positions
								// follow the order of items in the config file, e.g. the third
								// matched item gets index 2.
								addInfo.put("index", index++);
								addInfo.put("hidden", false);
								has = true;
								addInfo.put("_use", true);
								// isSales is read from the VO map itself, not from addInfo, and
								// removed after the first matched field; later fields of the same
								// VO no longer see it.
								if (vo.get("isSales") != null) {
									if ((Boolean) vo.get("isSales") && ("sales".equals(propertypath) || "saleGroup".equals(propertypath))) {
										addInfo.put("readOnly", true);
									}
									vo.remove("isSales");
								}
								break;
							}
						}
					}

					List lines = (List) info.get("lines");
					// Lines are searched only when no initData field matched this item.
					if (!has && lines != null) {
						for (Iterator it1 = lines.iterator(); it1.hasNext();) {
							Map m = (Map) it1.next();
							if (p.equals(m.get("property"))) {
								Map conf=new HashMap(item);
								conf.remove("mc");
								conf.remove("p");
								m.putAll(conf);
								m.put("index", index++);
								break;
							}
						}
					}
				}
				// Every field of the three forms that no config item marked with _use is hidden
				// and removed, and the remaining fields are sorted by the index given in config
				// order, so the config file decides both visibility and order.
				String[] names = { "SaleOpporunity", "Customer", "SaleOpporunityTrace" };
				for (int i = 0; i < names.length; i++) {
					Map vo = (Map) map.get(names[i]);
					Map info = (Map) vo.get("addInfo");
					if (info == null) {
						info = new LinkedHashMap();
						vo.put("addInfo", info);
					}
					List data = (List) info.get("initData");
					for (Iterator it1 = data.iterator(); it1.hasNext();) {
						Map m = (Map) it1.next();
						Map addInfo=(Map)m.get("addInfo");
						// A field counts as used only when _use is exactly true; the marker is
						// removed afterwards so it never reaches the client.
						if(addInfo.get("_use")==null ||
								!(Boolean)addInfo.get("_use")){
							addInfo.put("hidden",true);
							it1.remove();
						}
						addInfo.remove("_use");
					}
					CollectionUtils.sort(data, "addInfo.index");
				}
			}
		}
	}
}
