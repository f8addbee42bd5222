/*
 * Builds and maintains room-change vouchers, whose lines each record a room's current and new
 * area, price and amount. Lines come either from rooms picked by oid (saveRoomChangeLines) or from
 * an Excel import (importDataFromExcelHD with the beforeImportDataFromExcelHD hook). Both paths
 * copy area and price from the room, and for a room with status 6 they override prices with the
 * newest tsubscribev row. Both paths also use whetherRoomRepeat so that a voucher holds at most
 * one line per room oid. The class also narrows the room prompt query, sets defaults on new
 * vouchers and adds a totals footer to the line grid.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.opensymphony.webwork.ServletActionContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.crm.sale.vo.RoomChangeLineVO;
import org.evlaren.crm.sale.vo.RoomChangeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.main.IBfpQueryMain;

public class RoomChangeMain extends PHdVoucherMain implements IRoomChangeMain {

	/**
	 * Returns the same key as getEditDetailProperty; this key is also the one passed to
	 * getDetailMClass and matched in getJqGridModel.
	 */
	public String getDetailProperty() {
		return "roomChangeLine";
	}

	@Override
	public String getEditDetailProperty() {
		return "roomChangeLine";
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		RoomChangeVO vo = (RoomChangeVO) this.getValueObject();
		
		String component = this.getParameter("component");
		if(component != null && component.equals("room")){
			// Limits the room prompt to the voucher's project and drops rooms with status 7. It
			// also drops rooms already on a change line whose parent voucher has a status other
			// than 3 and 7.
			String where = new StringBuilder(" and RoomVO.status<>7 and RoomVO.project.oid='")
				.append(vo.getProject().getOid()).append("'")
				.append(" and RoomVO.oid not in(select oid from RoomChangeLineVO line where line.parent.status<>3 and line.parent.status<>7)").toString();
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
		}else {
			super.setQeruySchemeParam();
		}
		// Set in both branches, so the page always receives returnValue.
		this.addInitData("returnValue", "true");
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Routes the showInformation action to its own result name; every other action keeps the
		// inherited mapping.
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	public void saveRoomChangeLines() throws BfpException{
		// Expects an "oids" parameter of comma-separated room oids. Empty or missing oids leave
		// the lines unchanged, but the voucher is still registered for the page.
		this.setUiEvent(true);
		this.parseModeal();
		
		RoomChangeVO vo = (RoomChangeVO) this.getValueObject();
		if(vo != null){
			Collection<RoomChangeLineVO> col = vo.getRoomChangeLine();
			// A voucher with no line collection gets a new HashSet, which is stored back on the
			// voucher after the loop.
			if(col == null){
				col = new HashSet<RoomChangeLineVO>();
			}
			String oids = this.getParameter("oids");
			if(!"".equals(oids) && oids != null){
				String[] oids_ = oids.split(",");
				BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam("RoomVO",String.class));
				splist.add(new ServiceParam(oids_,String[].class));
				// Rooms are loaded through the findByOids service, which is given the entity name
				// and the oid array.
				List<RoomVO> list = (List<RoomVO>) this.InvokeCtrlService("findByOids", splist);
				if(list != null && !list.isEmpty()){
					for(RoomVO room : list){
						if(room != null){
							// The check runs against col, which already holds the lines added
							// earlier in this loop. So an oid listed twice, as in "a,b,a", yields
							// only two lines.
							if(!this.whetherRoomRepeat(room, col)){
								RoomChangeLineVO line = (RoomChangeLineVO) this
										.createNewDetailValueObject(this
												.getDetailMClass("roomChangeLine"));
								line.setRoom(room);
								line.setParent(vo);
								line.setBuildArea(room.getBuildArea());
								line.setInnerArea(room.getInnerArea());
								line.setBuildPrice(room.getBuildPrice());
								line.setInnerPrice(room.getInnerPrice());
								line.setRoomAmount(room.getAmount());
								
								BfpDao dao = (BfpDao) BeanFactoryUtil
										._singleton().getBeanBfpDao("bfpDao",
												this.getLoginNo());
								
								// Contract values default to zero. They stay zero for rooms whose
								// status is not 6, and when no subscription row is found.
								BigDecimal contractBuildPrice = BigDecimal.ZERO;
								BigDecimal contractInnerPrice = BigDecimal.ZERO;
								BigDecimal roomAmount = BigDecimal.ZERO;
								// 房间状态为6时取最近一条认购记录中的价格
								if(room.getRoomStatus() == 6){
									String sql =  new StringBuilder("SELECT top 1 ")
											.append("FCONTRACTBUILDPRICE contractBuildPrice,")
											.append("FCONTRACTINNERPRICE contractInnerPrice,")
											.append("FROOMAMOUNT roomAmount,")
											.append("fbuildPrice buildPrice,")
											.append("finnerPrice innerPrice,")
											.append("FQUOTEDAMOUNT quotedAmout ")
											.append("from tsubscribev ht where ht.fstatus<>7 and ht.froom='")
											.append(room.getOid())
											.append("' order by fcreatetime desc").toString();
									List res = dao.findBySQL(sql, true);
									if(res != null && !res.isEmpty()){
										Map map = (Map) res.get(0);
										// The newest row also replaces the room's build price,
										// inner price and amount set above. A null column in that
										// row therefore sets the field to null.
										contractBuildPrice = (BigDecimal) map.get("contractBuildPrice");
										contractInnerPrice = (BigDecimal) map.get("contractInnerPrice");
										roomAmount = (BigDecimal) map.get("roomAmount");
										line.setBuildPrice((BigDecimal) map.get("buildPrice"));
										line.setInnerPrice((BigDecimal) map.get("innerPrice"));
										line.setRoomAmount((BigDecimal) map.get("quotedAmout"));
									}
								}
								line.setContractBuildPrice(contractBuildPrice);
								line.setContractInnerPrice(contractInnerPrice);
								line.setContractAmount(roomAmount);
								
								// The new* fields start as copies of the current values, so an
								// unedited line shows no change. This must run after the status 6
								// override so the copies take the overridden prices.
								line.setNewBuildArea(line.getBuildArea());
								line.setNewInnerArea(line.getInnerArea());
								line.setNewBuildPrice(line.getBuildPrice());
								line.setNewInnerPrice(line.getInnerPrice());
								line.setNewRoomAmount(line.getRoomAmount());
								line.setNewContractBuildPrice(line.getContractBuildPrice());
								line.setNewContractInnerPrice(line.getContractInnerPrice());
								line.setNewContractAmount(line.getContractAmount());
								
								col.add(line);
							}
						}
					}
				}
			}
			vo.setRoomChangeLine(col);
		}
		// vo may be null here, in which case null is registered and returned to the page.
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.addInitData("returnValue", true);
	}
	/**
	 * 查询房间是否已存在
	 * @param room
	 * @param col
	 * @return
	 * @throws BizException
	 */
	public boolean whetherRoomRepeat(RoomVO room,Collection col) throws BizException{
		// Scans every line linearly and matches on room oid, skipping lines that have no room. It
		// returns false when room or col is null, and it expects room.getOid() to be non-null.
		boolean flag = false;
		if(room != null && col != null){
			Iterator iters = col.iterator();
			while(iters.hasNext()){
				RoomChangeLineVO qlvo = (RoomChangeLineVO)iters.next();
				if(qlvo.getRoom() != null && room.getOid().equals(qlvo.getRoom().getOid())){
					flag = true;
					break;
				}
			}
		}
		return flag;
	}

	@Override
	public void setQueryMain(IBfpQueryMain queryMain) {
		super.setQueryMain(queryMain);
	}

	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		super.saveDetail(detailValueObject);
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	@Override
	public void importDataFromExcelHD(){
		// Collects messages separated by "*". Any exception is caught and its message appended,
		// and the text is always published as errLog, except on the early return below.
		StringBuffer sb = new StringBuffer();
		try{
			MClass mClass = null;
			IHdVO hdvo = null;
			String curProperty = null;
			// With a "property" parameter the import targets that detail collection through the
			// importDetailData service; without it, the head class is imported through importData.
			String servicecode = "importData";
			if(!StringUtils.isEmpty(this.getParameter("property"))){
				String property = this.getParameter("property");
				mClass = this.getDetailMClass(property);
				if(mClass == null){
					// An unknown detail property returns without setting errLog.
					return ;
				}
				hdvo = this.getParentValueObject(property);
				String[] propertys = StringUtils.split(property, ".");
				// Keeps only the last path segment; for example "a.roomChangeLine" gives
				// "roomChangeLine", the name used with getLine, setLine and addLine.
				curProperty = propertys[propertys.length - 1];
				servicecode = "importDetailData";
			}else{
				mClass = this.getMClass();
			}

			List fileItemList = (List) this.getBfpActivityContext().get("importDataFile");
			if(fileItemList == null || fileItemList.size() <= 0){
				sb.append("\u4e0a\u4f20\u7684\u6587\u4ef6\u4e3a\u7a7a,\u6216\u8005\u4e0a\u4f20\u7684\u8fc7\u7a0b\u4e2d\u51fa\u9519\uff01*");
			}else{
				String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
				String tmp = "tmpmodel\\transfer\\" + this.getMActivity().getCode()+"\\"+this.getUser().getCode(); 
				// Files are unpacked under a per-activity, per-user folder below the web
				// application root.
				Map dataMap = TransferDataUtils._singleton().getImportDataHD(mClass, fileItemList,path + tmp);
				Map uniqueKeys = new HashMap();
				// Each uniqueKey entry is split at its last dot into class code and property; for
				// example "x.room.code" gives key "x.room" and value "code". Entries with no dot,
				// or whose last segment is not an identifier, are dropped.
				if(!StringUtils.isEmpty(this.getParameter("uniqueKey"))){
					String[] keys = this.getParameter("uniqueKey").split(",");
					for(int i = 0; i < keys.length; i ++){
						if(keys[i].contains(".")){
							int pos = keys[i].lastIndexOf(".");
							String k = keys[i].substring(0, pos);
							String v = keys[i].substring(pos + 1);
							if(isPropertyName(v)){
								uniqueKeys.put(k, v);
							}
						}
					}
				}
				List paramList = new ArrayList();
				if(curProperty != null){
					paramList.add(new ServiceParam(mClass, MClass.class));
					paramList.add(new ServiceParam(dataMap, Map.class));
					paramList.add(new ServiceParam(hdvo, IHdVO.class));
					paramList.add(new ServiceParam(uniqueKeys, Map.class));
				}else{
					paramList.add(new ServiceParam(dataMap, Map.class));
					paramList.add(new ServiceParam(uniqueKeys, Map.class));
				}
				
				Map rs = (Map) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(),
						servicecode , paramList);
				// The result map holds an "_info" message buffer; every other key is a class code
				// mapped to its list of imported detail objects.
				if(rs != null && rs.size() > 0){
					sb.append((StringBuffer) rs.get("_info")).append("*");
					rs.remove("_info");
					if(hdvo != null){
						List ps = new ArrayList();
						ps.addAll(rs.keySet());
						// Class codes are processed in sorted order, and codes containing a dot
						// are skipped.
						Collections.sort(ps, new Comparator<String>(){
							@Override
							public int compare(String o1, String o2) {
								return o1.compareTo(o2);
							}
						});
						for (int n = 0; n < ps.size(); n++) {
							String classCode = (String) ps.get(n);
							if(!classCode.contains(".")){
								List question = (List) rs.get(classCode);
								Collection lines = hdvo.getLine(curProperty);
								int index = 0;
								if(lines != null){
									Iterator<IDetailValueObject> it = lines.iterator();
									while(it.hasNext()){
										IDetailValueObject line = it.next();
										if(line.getOprStatus() != 3){
											index = index < line.getIndex() ? line.getIndex() : index;
										}
									}
								}
								for (int i = 0; i < question.size(); i++) {
									IDetailValueObject detail = (IDetailValueObject) question.get(i);
									// Links each imported detail to the voucher before the unique
									// key is read or the hook runs.
									Ognl.setValue("parent", detail, hdvo);
									if(uniqueKeys != null && uniqueKeys.get(classCode) != null){
										String uniqueKey = (String) uniqueKeys.get(classCode);
										Collection c = hdvo.getLine(curProperty);
										if(c == null){
											c = new LinkedHashSet();
											hdvo.setLine(curProperty,c);
										}
										if(c != null){
											Object unique = Ognl.getValue(uniqueKey, detail);
											// A detail with no unique-key value is treated as new
											// and numbered after the current highest index.
											if(unique == null || "".equals(unique)){
												index = index + 1;
												detail.setIndex(index);
											}else{
												// 已存在相同唯一键的明细时沿用其oid并替换原明细
												for(Iterator<IDetailValueObject> it = c.iterator(); it.hasNext();){
													IDetailValueObject line = it.next();
													Object unique1 = Ognl.getValue(uniqueKey, line);
													if (unique != null && !"".equals(unique) && unique1 != null && !"".equals(unique1) && unique.equals(unique1)) {
														// The existing line keeps its oid. It is marked with
														// status 2 unless it already had status 1, and it is
														// removed so that the imported detail replaces it.
														detail.setOid(line.getOid());
														if(line.getOprStatus() != 1){
															detail.setOprStatus((short) 2);
														}
														it.remove();
														break;
													}
												}
											}
										}else{
											index = index + 1;
											detail.setIndex(index);
										}
									}
								
									// The hook runs after any matching line was removed, so a
									// replacement passes the hook's duplicate check. A false
									// result discards the detail.
									boolean b = this.beforeImportDataFromExcelHD(hdvo, curProperty, detail);
									if(b){
										hdvo.addLine(curProperty, detail);
									}
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		this.addInitData("errLog", sb == null ? "" : sb.toString());
	}
	private static boolean isPropertyName(String name){
		// Accepts only a Java identifier: "code" is true, while "1code" and an empty string are
		// false.
		if(name == null || name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0))){
			return false;
		}
		for(int i = 1; i < name.length(); i++){
			if(!Character.isJavaIdentifierPart(name.charAt(i))){
				return false;
			}
		}
		return true;
	}
	@Override
	public boolean beforeImportDataFromExcelHD(IHdVO hdvo, String curProperty, IDetailValueObject detail) throws BfpException{
		// Rejects a detail that has no room, or whose room oid is already on the voucher.
		// Otherwise it fills area, price and contract values as saveRoomChangeLines does, but
		// leaves the new* fields as imported.
		RoomChangeVO vo = (RoomChangeVO) hdvo;
		RoomChangeLineVO line = (RoomChangeLineVO) detail;
		RoomVO room = line.getRoom();
		if(room == null){
			return false;
		}else{
			if(!this.whetherRoomRepeat(room,vo.getRoomChangeLine())){
				line.setBuildArea(room.getBuildArea());
				line.setInnerArea(room.getInnerArea());
				line.setBuildPrice(room.getBuildPrice());
				line.setInnerPrice(room.getInnerPrice());
				line.setRoomAmount(room.getAmount());
				
				BfpDao dao = (BfpDao) BeanFactoryUtil
						._singleton().getBeanBfpDao("bfpDao",
								this.getLoginNo());
				
				BigDecimal contractBuildPrice = BigDecimal.ZERO;
				BigDecimal contractInnerPrice = BigDecimal.ZERO;
				BigDecimal roomAmount = BigDecimal.ZERO;
				// 房间状态为6时取最近一条认购记录中的价格
				if(room.getRoomStatus() == 6){
					String sql =  new StringBuilder("SELECT top 1 ")
							.append("FCONTRACTBUILDPRICE contractBuildPrice,")
							.append("FCONTRACTINNERPRICE contractInnerPrice,")
							.append("FROOMAMOUNT roomAmount,")
							.append("fbuildPrice buildPrice,")
							.append("finnerPrice innerPrice,")
							.append("FQUOTEDAMOUNT quotedAmout ")
							.append("from tsubscribev ht where ht.fstatus<>7 and ht.froom='")
							.append(room.getOid())
							.append("' order by fcreatetime desc").toString();
					List res = dao.findBySQL(sql, true);
					if(res != null && !res.isEmpty()){
						Map map = (Map) res.get(0);
						contractBuildPrice = (BigDecimal) map.get("contractBuildPrice");
						contractInnerPrice = (BigDecimal) map.get("contractInnerPrice");
						roomAmount = (BigDecimal) map.get("roomAmount");
						line.setBuildPrice((BigDecimal) map.get("buildPrice"));
						line.setInnerPrice((BigDecimal) map.get("innerPrice"));
						line.setRoomAmount((BigDecimal) map.get("quotedAmout"));
					}
				}
				line.setContractBuildPrice(contractBuildPrice);
				line.setContractInnerPrice(contractInnerPrice);
				line.setContractAmount(roomAmount);
				
				return true;
			}else{
				return false;
			}
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// New vouchers get the current user's staff as gestor, with the area-change,
		// update-quotation and update-contract flags all set to true.
		RoomChangeVO vo = (RoomChangeVO) super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		vo.setAreaChange(true);
		vo.setUpdateQuotation(true);
		vo.setUpdateContract(true);
		return vo;
	}

	@Override
	public void roomChangeLine_import() throws BfpException {
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Only the roomChangeLine grid gets a footer row, labelled in the projectName column and
		// totalling the listed area and amount columns. It also turns off multiselect and shows
		// row numbers; other grids keep the inherited settings.
		if("roomChangeLine".equals(params.get("name"))){
			setting.put("footer", true);
			setting.put("footerHeader", "projectName");
			setting.put("footerCols", JSONArray.fromObject("[\"room\",\"buildArea\",\"innerArea\",\"newBuildArea\",\"newInnerArea\",\"roomAmount\",\"newRoomAmount\",\"contractAmount\",\"newContractAmount\"]"));
			setting.put("multiselect", false);
			setting.put("rownumbers", true);
		}
		return setting;
	}
}
