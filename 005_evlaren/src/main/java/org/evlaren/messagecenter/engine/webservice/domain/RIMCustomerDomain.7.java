package org.evlaren.messagecenter.engine.webservice.domain;
import com.fennorex.ris.util.HParameter;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.office.utils.PrintPdfUtil;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.weixin4j.util.MD5;

/**
 * Request-facing helpers for room details, channel viewing-confirmation PDFs, project pricing with
 * discounts, and payment modes. Results are plain maps keyed by the names the callers read.
 */
public class RIMCustomerDomain extends RIMSaleDomain{

	/**
	 * 校验文件路径位于指定目录内
	 */
	private static void checkInside(String base, String folder, String relative) {
		// String.valueOf turns a null base into the text "null" rather than throwing here, so both
		// paths are still built from the same prefix.
		Path dir = Paths.get(String.valueOf(base) + folder).toAbsolutePath().normalize();
		Path target = Paths.get(String.valueOf(base) + relative).toAbsolutePath().normalize();
		// The resolved target must lie strictly below the folder. "../" segments are removed by
		// normalize() before the check, and naming the folder itself is rejected. For example,
		// with folder "attachment/QRcode/channel/", the name "x/../../a" resolves outside it and
		// throws.
		if (!target.startsWith(dir) || target.equals(dir)) {
			throw new IllegalArgumentException("Invalid file name: " + relative);
		}
	}

	/**
	 * 根据房间oid获取房间信息、描述及图片
	 * @param m
	 * @return
	 * @throws BfpException
	 */
	public Map getRoomInfo(Map m) throws BfpException{
		String baseUrl = HParameter.getHostURL();
		Map result = new HashMap();
		String oid=(String) m.get("oid");
		// The quote is doubled so that the oid stays a single SQL string literal. A null oid is
		// looked up as the text "null" and matches no row.
		List lists=this.getBfpDao().findBySQL(new StringBuilder("select FROOMMODEL rm,fimage pic,fname name,").append("(r.FBUILDPRICE+r.fbuildSidePrice) buildPrice,")
				.append("r.fbuildArea buildArea,(r.FAMOUNT+r.froomSideAmount) amount from TROOM r where foid='").append(String.valueOf(oid).replace("'", "''")).append("'").toString(),true);
		List pics = new ArrayList();
		String desc = "";
		if (lists.size() > 0) {
			Map r = (Map) lists.get(0);
			result.put("name", r.get("name"));
			String path = (String) r.get("pic");

			if (StringUtils.isNotEmpty(path)) {
				// Each image entry has the form "path:name", with entries separated by commas. A
				// missing name becomes an empty string. Room images come first, then room-model
				// images.
				String[] paths = path.split(",");
				for (String p : paths) {
					String[] ims = p.split(":");
					Map it = new HashMap();
					it.put("path", new StringBuilder(String.valueOf(baseUrl)).append("/").append(ims[0]).toString());
					it.put("name", ims.length > 1 ? ims[1] : "");
					pics.add(it);
				}
			}
			String rm = (String) r.get("rm");
			List rms = this.getBfpDao().findBySQL(new StringBuilder("select fimage pic,fname name from TROOMMODEL where foid='").append(rm).append("'").toString(),true);
			if (rms.size() > 0) {
				Map item = (Map) rms.get(0);
				desc = new StringBuilder(desc).append(r.get("name")).append(" ")
						.append(item.get("name")).append(" ")
						.append(r.get("buildArea")).append("㎡").append("   ")
						.append(r.get("amount")).append("元 ").toString();
				path = (String) item.get("pic");
				if (StringUtils.isNotEmpty(path)) {
					String[] paths = path.split(",");
					for (String p : paths) {
						String[] ims = p.split(":");
						Map it = new HashMap();
						it.put("path", new StringBuilder(String.valueOf(baseUrl)).append("/").append(ims[0]).toString());
						it.put("name", ims.length > 1 ? ims[1] : "");
						pics.add(it);
					}
				}
			} else {
				desc = new StringBuilder(desc).append(r.get("name")).append(" ")
						.append(r.get("buildArea")).append("㎡").append("   ")
						.append(r.get("amount")).append("元 ").toString();
			}
		}
		result.put("oid", oid);
		result.put("pics", pics);
		result.put("desc", desc);
		// The cover image is the first picture collected, so a room image is preferred over a
		// model image. It is null when there are no pictures.
		result.put("image", pics.size() > 0? ((Map) pics.get(0)).get("path"):null);
		return result;
	}
	
	
	
	/**
	 * 生成渠道客户带看确认单PDF
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Map getChannelPdfFile(Map vo) throws BfpException {
		
		Map result = new HashMap();
		String base = ServiceContext._singleton().getHostRealPath();
		String path = "attachment/QRcode/channel/";  //二维码路径
		String filingId = (String) vo.get("filingId");
		List customers = (List) vo.get("customers");
		String dateTime = new SimpleDateFormat("yyyyMMddHH").format(new Date());
		
		// A null list or exactly one customer uses the fill-in form template. Two or more, and
		// also an empty list, use the table template with one row per customer.
		if (customers == null || customers.size() == 1) {
			Map infos = new HashMap();  // 基本信息
			infos.put("customerName", this.getProperty("name", vo));
			infos.put("customerTel", this.getProperty("mobile", vo));
			infos.put("createDate",this.getProperty("reportTime", vo));
			infos.put("takingDate",this.getProperty("takingDate", vo));
			infos.put("filingsDate",this.getProperty("takeValidity", vo));
			infos.put("currentDate",new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
			infos.put("printTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()));
			infos.put("title",this.getProperty("projectName", vo)+"客户带看确认单");
			infos.put("user", this.getProperty("agentName", vo));
			infos.put("userTel", this.getProperty("agentMobile", vo));
			infos.put("company", this.getProperty("supplierName", vo));
			infos.put("remark", "带看人员"+this.getProperty("agentName", vo)+" 电话 "+this.getProperty("agentMobile", vo));
			
			result.put("success", true);
			// The voucher name includes the hour stamp "yyyyMMddHH", so repeated prints within the
			// same hour overwrite one file. A print in a new hour creates a new file.
			String channelVoucherPath = new StringBuilder("attachment/channel/sureVoucher/").append(this.getProperty("agentName", vo)).append("_").append(filingId).append("_").append(dateTime).append(".pdf").toString();
			// Without a filing id no QR image is added to the form, but the PDF is still produced.
			if(!StringUtils.isEmpty(filingId))
			{
				JSONObject qr = new JSONObject();		
				qr.put("id", filingId);
				qr.put("proId", vo.get("onlineProjectId"));
				qr.put("type", "2");
				// The filing id becomes part of a file path, so it is confined to the QR folder
				// before anything is read or written.
				checkInside(base, path, path + filingId);
				String filePath = new StringBuilder(String.valueOf(base)).append(path).append(filingId).toString();
				File newFile = new File(filePath);
				// The QR image is generated only once per filing id. Later calls reuse the
				// existing file even if the project id in the payload has changed.
				if(!newFile.exists())
					QRCodeUtils.generateQRCode(8, qr.toString(), filePath);
				infos.put("imgeQr", filePath);  // 二维码
				List<String> images = new ArrayList<>();
				images.add("imgeQr");
				infos.put("imageLists", images);
			}
			
			// The agent name comes from the request and forms part of the file name, so the final
			// path is confined to the voucher folder.
			checkInside(base, "attachment/channel/sureVoucher/", channelVoucherPath);
			PrintPdfUtil.pdfout(new StringBuilder(String.valueOf(base)).append("transferFiles/ChannelSureVoucher.pdf").toString(), 
					new StringBuilder(String.valueOf(base)).append(channelVoucherPath).toString(), infos); //  pdf 打印类
			result.put("newPath", channelVoucherPath);
		}else{
			Map map = new HashMap();
			Map dataMap = new HashMap();
			dataMap.put("title",this.getProperty("projectName", vo)+"客户带看确认单");
			dataMap.put("currentDate",new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
			dataMap.put("printTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()));
			map.put("datamap", dataMap);
			
			// 基本信息 备注栏
			dataMap.put("count",customers.size());
			dataMap.put("takingDate",this.getProperty("takingDate", vo));
			dataMap.put("company",this.getProperty("supplierName", vo));
			dataMap.put("ptman",this.getProperty("agentName", vo));
			dataMap.put("jdman",this.getProperty("saleName", vo));
			
			
			// 二维码图片部分
			Map imgmap = new HashMap();
			
			JSONObject qr = new JSONObject();
			qr.put("id", filingId);
			qr.put("proId", vo.get("onlineProjectId"));
			// The QR type is "1" for a multi-customer voucher and "2" for a single-customer one.
			qr.put("type", "1");
			
			// Unlike the single-customer branch, this branch writes a QR image even when the
			// filing id is missing; the id then appears in the file name as it stands.
			checkInside(base, path, path + filingId);
			String filePath = new StringBuilder(String.valueOf(base)).append(path).append(filingId).toString();
			File newFile = new File(filePath);
			if(!newFile.exists())
				QRCodeUtils.generateQRCode(8, qr.toString(), filePath);
				
			imgmap.put("imgeQr",filePath); // 生成二维码的路径
			map.put("imgmap", imgmap);
			
			// 客户列表 打印出来
			List<List<String>> tableList  = new ArrayList<>();
			if(!(customers == null))
			{
				Map table = new HashMap();
				// Column keys match the header names by position; each row lists the customer's
				// values in this order.
				String[] codes = new String[]{"index","name","sid","mobile","address"};
				String[] names = new String[]{"序号","名称","身份证号","手机","地址"};
				List itemList = new ArrayList();
				Collections.addAll(itemList, names); //将表头添加到列表
				tableList.add(itemList);
				List ls = new ArrayList(customers);
				for(int i= 0 ; i<ls.size(); i++)
				{
					Map line = (Map) ls.get(i);
					itemList = new ArrayList();
					for (String code : codes) {
						itemList.add(this.getProperty(code, line));
					}
					tableList.add(itemList);
				}
				table.put("tableList", tableList);
				map.put("list", table);
			}
			// Multi-customer vouchers are named by the MD5 of the filing id and have no time
			// stamp, so each filing keeps a single file that is overwritten on every print.
			String channelVoucherPath = new StringBuilder("attachment/channel/sureVoucher/").append(this.getProperty("agentName", vo)).append("_").append(MD5.getMD5(filingId)).append(".pdf").toString();
			checkInside(base, "attachment/channel/sureVoucher/", channelVoucherPath);
			PrintPdfUtil.creatPdf(map, new StringBuilder(String.valueOf(base)).append(channelVoucherPath).toString(),
					new StringBuilder(String.valueOf(base)).append("transferFiles/moreCustomerSee.pdf").toString());
			result.put("success", true);
			result.put("newPath", channelVoucherPath);
		}
		
		return result;
	}
	
	
	/**
	 * 获取项目参数
	 * @param params
	 * @return
	 * @throws BfpException
	 */
	public Map getProjectParams(Map params) throws BfpException
	{
		String project = (String) params.get("project");
		Map result = new HashMap();
		String r = (String) params.get("room");
		String customer = (String) params.get("customer");
		
		List discountLists = (List) params.get("discountLists"); 
		RoomVO room = (RoomVO) this.findByPrimaryKey("RoomVO", r);
		// 这里将会提供 支付方式
		String paymentId = (String) params.get("payment");
		
		PaymentModeVO paymentMode =  (PaymentModeVO) this.findByPrimaryKey("PaymentModeVO", paymentId);
		
		SubscribeVVO vo = new SubscribeVVO();
		vo.setPaymentMode(paymentMode);
		vo.setRoom(room);
		vo.setProject(room.getProject());
		vo.setCompany(room.getCompany());
		
		// 对客户的判断 这里通过id判断
		if (customer.startsWith("BFP")) {
			SaleOpporunityVO saleOpporunityVO =  (SaleOpporunityVO) this.findByPrimaryKey("SaleOpporunityVO", customer);
			vo.setSaleOpporunity(saleOpporunityVO);
		}else{
			List saleOpporunitys =this.getBfpDao().findByHQL(new StringBuilder(" from SaleOpporunityVO SaleOpporunityVO where " +
					"SaleOpporunityVO.yunkeId='" ).append(customer.replace("'", "''")).append("'").toString());
			if(saleOpporunitys.size() > 0 )
			{
				vo.setSaleOpporunity((SaleOpporunityVO) saleOpporunitys.get(0));
			}
		}

		// If the parameter lookup fails, daily discounts stay disabled and the query below
		// excludes them.
		boolean enableDailyDiscount=false;
		try {
			ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
			enableDailyDiscount = ps.isEnableDailyDiscount();
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		if (vo != null) {
			vo.setBuildArea(room.getBuildArea());
			vo.setInnerArea(room.getInnerArea());
			// Price type 3 is priced by total amount, and unit prices are derived from it. For
			// example, an amount of 1000000 over a building area of 98.76 gives a price of
			// 10125.56. A zero area makes divide throw ArithmeticException.
			if(room.getPriceType()==3){
				vo.setQuotedAmount(room.getTotalAmount());
				vo.setRoomAmount(room.getAmount());
				vo.setSideAmount(room.getRoomSideAmount());
				vo.setBuildPrice(room.getAmount().divide(vo.getBuildArea(),2,BigDecimal.ROUND_HALF_UP));
				vo.setInnerPrice(room.getAmount().divide(vo.getInnerArea(),2,BigDecimal.ROUND_HALF_UP));
				vo.setSideBuildPrice(room.getRoomSideAmount().divide(vo.getBuildArea(),2,BigDecimal.ROUND_HALF_UP));
				vo.setSideInnerPrice(room.getRoomSideAmount().divide(vo.getInnerArea(),2,BigDecimal.ROUND_HALF_UP));
			}else if(room.getPriceType()==2){
				vo.setInnerPrice(room.getInnerPrice());
				vo.setSideInnerPrice(room.getInnerSidePrice());
				BigDecimal roomAmount = room.getInnerPrice().multiply(room.getInnerArea()).setScale(2,BigDecimal.ROUND_HALF_UP);
				BigDecimal sideAmount = room.getInnerSidePrice().multiply(room.getInnerArea()).setScale(2,BigDecimal.ROUND_HALF_UP);
				vo.setRoomAmount(roomAmount);
				vo.setSideAmount(sideAmount);
				vo.setQuotedAmount(roomAmount.add(sideAmount));
				vo.setBuildPrice(roomAmount.divide(vo.getBuildArea(),2,BigDecimal.ROUND_HALF_UP));
				vo.setSideBuildPrice(sideAmount.divide(vo.getBuildArea(),2,BigDecimal.ROUND_HALF_UP));
			}else{
				//默认为建筑面积计价
				vo.setBuildPrice(room.getBuildPrice());
				vo.setSideBuildPrice(room.getBuildSidePrice());
				BigDecimal roomAmount = room.getBuildPrice().multiply(room.getBuildArea()).setScale(2,BigDecimal.ROUND_HALF_UP);
				BigDecimal sideAmount = room.getBuildSidePrice().multiply(room.getBuildArea()).setScale(2,BigDecimal.ROUND_HALF_UP);
				vo.setRoomAmount(roomAmount);
				vo.setSideAmount(sideAmount);
				vo.setQuotedAmount(roomAmount.add(sideAmount));
				vo.setInnerPrice(roomAmount.divide(vo.getInnerArea(),2,BigDecimal.ROUND_HALF_UP));
				vo.setSideInnerPrice(sideAmount.divide(vo.getInnerArea(),2,BigDecimal.ROUND_HALF_UP));
			}
			vo.setSaleRoomAmount(vo.getQuotedAmount());
			vo.setSideAgreementAmount(room.getRoomSideAmount());
			SimpleDateFormat formart = new SimpleDateFormat("yyyy-MM-dd");
			// A discount qualifies if it is in effect on either the voucher date or today. Because
			// both dates use the yyyy-MM-dd format, comparing them as strings follows date order.
			String s = formart.format(vo.getVoucherDate() !=null? vo.getVoucherDate():new Date(System.currentTimeMillis()));
			String c = formart.format(new Date());
			String discountTypeWhere = " and fdiscountType=1 ";
			if("SaleTransaction".equals(vo.getSrcMClassOid()) || "921305201407244201".equals(vo.getSrcMClassOid())){
				discountTypeWhere = " ";
			}
			String where = new StringBuilder(" and dis.fstatus=3 ").append(discountTypeWhere).append(" and ")
					.append("(('").append(s).append("'>=dis.fbeginDate and ('").append(s).append("'<=dis.fendDate or dis.fendDate is null)) ").append("or")
					.append(" ('").append(c).append("'>=dis.fbeginDate and ('").append(c).append("'<=dis.fendDate or dis.fendDate is null)) ").append(" ) ").toString();
			if(vo.getProject()!=null){
				where = new StringBuilder(where).append(" and dis.fproject='").append(vo.getProject().getOid()).append("'").toString();
			}
			if(!enableDailyDiscount){//如果不包含逐日优惠
				where = new StringBuilder(where).append(" and dis.fenableDiscountAmount <> 1 ").toString();
			}
			
			String select = " select dis.foid oid, dis.fconditionFormula conditionFormula,dis.fdiscountName name , " +
					"dis.fcalculFormula_name calculFormulaName,dis.fcalculFormula calculFormula, dis.fbeginDate beginDate ,dis.fendDate endDate,dis.fremark remark, " +
					"case dis.fdiscountMethod when 1 then '总价优惠' when 2 then '单价优惠' when 3 then '打折'when 4 then '减点'when 5 then '自定义折扣' end discountMethod";
			String sql = new StringBuilder(select)
					.append(" from TDISCOUNTMANAGER dis where  (fdiscountParameter=1 or (fdiscountParameter=4 and fconditionFormula is not null)) ")
					.append(where).toString();
			if (vo.getRoom() != null && vo.getRoom().getBuilding() != null) {
				String where1 = new StringBuilder(where).append(" and 0 <> ").append("(select count(build.fBuildingOid) from  TDiscountManagerBuildingRel build ")
						.append(" where build.fDiscountManagerOid=dis.foid and build.fBuildingOid='").append(vo.getRoom().getBuilding().getOid()).append("') ").toString();
				// Discounts scoped to a building (parameter 2) or to a room (parameter 3) are
				// added only when they are linked to this room's building or to this room. Union
				// all keeps duplicate rows.
				sql = new StringBuilder(sql).append(" union all ").append(select).append(" from TDISCOUNTMANAGER dis  where  fdiscountParameter=2 ")
						.append(where1).toString();
			}
			if (vo.getRoom() != null) {
				String where2 = new StringBuilder(where).append(" and 0 <> ").append("(select count(build.fRoomOid) from  TDiscountManagerRoomRel build ")
						.append(" where build.fDiscountManagerOid=dis.foid and build.fRoomOid='").append(vo.getRoom().getOid()).append("') ").toString();
				sql = new StringBuilder(sql).append(" union all ").append(select).append(" from TDISCOUNTMANAGER dis  where fdiscountParameter=3 ")
						.append(where2).toString();
			}
			Collection<AddDiscountLineVO> coll = vo.getAddDiscountLine();
			if (coll != null && !coll.isEmpty()) {
				// 排除单据中已添加的优惠
				String oids = "";
				
				for (AddDiscountLineVO line : coll) {
					if (line.getOprStatus() == 3) {
						continue;
					}
					if (line.getDiscountName() == null) {
						continue;
					}
					oids = new StringBuilder(oids).append(line.getDiscountName().getOid()).append(",").toString();
				}
				// The trailing comma is removed before the id list is turned into an IN clause;
				// discounts already on the voucher are then excluded.
				if (!"".equals(oids)) {
					oids = oids.substring(0, oids.length() - 1);
					sql = new StringBuilder("select * from (").append(sql).append(") dd where dd.oid not in ").append(StringUtils.commaStrToSqlInValue(oids)).toString();
				}
			}
			try {
				List list = this.getBfpDao().findBySQL(sql,true);
				//过滤与真实条件 不符合的优惠
				ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
				engine.setLoginNo(this.getLoginNo());
				for (Iterator it = list.iterator(); it.hasNext();) {
					Map item = (Map) it.next();
					String calculFormula = (String) item.get("calculFormula");
					// A calculation formula of exactly "0" skips evaluation, and the discount is
					// kept with its formula fields still in place.
					if("0".equals(calculFormula))//如果梗是0很多计算没有必要在做了
						continue;
					String conditionFormula = (String) item.get("conditionFormula");
					if(!StringUtils.isEmpty(conditionFormula))
						calculFormula = new StringBuilder(conditionFormula).append("?(").append(calculFormula).append("):0").toString();
					Number o = null;
					try {
						Map param = CollectionUtils.map()
								.put("roomVO", vo.getRoom())
								.put("subscribeVVO", vo)
								.put("customerVO", vo.getSaleOpporunity() != null ? vo
										.getSaleOpporunity().getCustomer()
										: null)
								.put("saleOpporunityVO",
										vo.getSaleOpporunity()).get();
						o = (Number) engine.calExpression(calculFormula, param);
					} catch (Exception e) {
						o = null;
					}
					// Discounts are dropped when their formula fails, yields null, or yields zero.
					// The ones kept lose their formula fields before being returned.
					if (o == null || o.doubleValue() == 0) {
						it.remove();
					} else {
						item.remove("calculFormula");
						item.remove("calculFormulaName");
					}
				}
				result.put("discountList", list);
				
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
	
	
	/**
	 * 获取项目的付款方式
	 * @param params
	 * @return
	 * @throws BfpException
	 */
	public Map getProjectPayment(Map params) throws BfpException
	{
		Map result = new HashMap();
		String project = (String) params.get("project");
		// The quote is doubled to keep the project id inside the literal. Only payment modes with
		// status 3 that are enabled are returned.
		List paymentModels = this.getBfpDao().findBySQL(new StringBuilder("select pm.foid id,pm.fname name from TPAYMENTMODE pm LEFT JOIN TPROJECT p on p.foid=pm.FPROJECT where pm.fstatus=3 and pm.fenable=1 and p.foid='").append(String.valueOf(project).replace("'", "''")).append("'").toString(),true);
		result.put("paymentModes", paymentModels);
		return result;
		
	}

}
