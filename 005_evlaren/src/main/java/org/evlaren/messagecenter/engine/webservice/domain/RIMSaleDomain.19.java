package org.evlaren.messagecenter.engine.webservice.domain;

import cn.hutool.json.JSONArray;
import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.PrintPdfUtil;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerTakeLineVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerTakeVO;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.weixin4j.util.MD5;

public class RIMSaleDomain extends WSBaseDomain {

	@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
	public Map getPdfFilePath(String classCode, Map infos) throws BfpException{
		Map map = new HashMap();
		String tempPath = "attachment/QRcode/channel/";
		String realPath = ServiceContext._singleton().getHostRealPath();
		if("ChannelCustomerSureVoucher".equals(classCode)) {
			String config ="QuDao.URL";
			String sureVoucherTitle = new BfpPropertiesConfig("hwtweb").getConfigProperty("QuDao.sureVoucherTitle");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
			String time = sdf.format(new Date());
			String token = (String) infos.get("token");
			String record = (String) infos.get("filingId");
			if(record!=null && record.contains(",")) { // 批量
				if(StringUtils.isEmpty(sureVoucherTitle)) {
					sureVoucherTitle = "项目带看确认单";
				}
				sureVoucherTitle = sureVoucherTitle.replace("&#183;", "·");
				String url = PropertiesUtil.getHwtwebParameter(config);
				String filingsIds[] = record.split(",");
				Map paramMap = new HashMap();
				JSONArray arr = new JSONArray();
				for (String filingsId : filingsIds) {
					arr.put(filingsId);
				}
				paramMap.put("FilingIds", arr);
				Map headerLog = new HashMap();
				headerLog.put("Authorization", token);
				String data = HttpUtils.sendPost(url + "ApiCommon/Common/GetPrintFilings", paramMap, headerLog, null);
			
				System.out.println(data);
				java.util.Map<String, Object> fileData = new HashMap<>();
				java.util.Map<String, Object> datamap = new HashMap<>();
				datamap.put("title", sureVoucherTitle);
				datamap.put("currentDate", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
				datamap.put("printTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()));
				JSONObject object = JSONObject.fromObject(data);
				object = object.getJSONObject("data");
				fileData.put("datamap", datamap);
				datamap.put("count", object.get("FilingCount"));
				datamap.put("company", object.get("CompanyName"));
				datamap.put("ptman",object.get("EmpName"));
				datamap.put("jdman", object.get("Adviser"));
				Map<String, Object> imgmap = new HashMap<>();
				if(!StringUtils.isEmpty(record)) {
					JSONObject qrData = new JSONObject();
					qrData.put("filingIds", arr);
					String qrCodePath = realPath + tempPath + MD5.getMD5(record+"-"+(System.currentTimeMillis()/(60 * 1000)));
					File file = new File(qrCodePath);
					if(!file.exists()) {
						QRCodeUtils.generateQRCode(8, qrData.toString(), qrCodePath);
					}
					imgmap.put("imgeQr", qrCodePath);
					fileData.put("imgmap", imgmap);
				}
				net.sf.json.JSONArray details = object.getJSONArray("Customers");
				List<List<String>> tableList = new ArrayList<List<String>>();
				if(details!=null) { //处理数据
					java.util.Map<String, Object> fileList1 = new HashMap<>();
					
					String itemCodes1[] = {"Index", "Name", "IdCard", "Tel", "City", "HideTel"};
					String itemNames1[] = {"序号", "名称", "身份证号", "手机", "区域", "手机"};
					List itemNameslist1 = new ArrayList<>();
					Collections.addAll(itemNameslist1, itemNames1);
					tableList.add(itemNameslist1);
					for(int i = 0; i < details.size(); i++) { //明细数据
						JSONObject line = details.getJSONObject(i);
						itemNameslist1 = new ArrayList<>();
						for(String itemCode:itemCodes1) {

							if(itemCode.equals("HideTel")) {
								String tel = line.get("Tel").toString();
								String temp = "";
								String headStr = "";
								String endStr = "";
								if(tel.length() == 11) {
									headStr = tel.substring(0, 3);
									endStr = tel.substring(7, 11);
									temp = headStr+"****"+endStr;
								}else {
									temp=tel;
								}
								itemNameslist1.add(temp);
							}else {
								itemNameslist1.add(line.get(itemCode));
							}
						}
						tableList.add(itemNameslist1);
					}
					fileList1.put("tableList", tableList);
					fileData.put("list", fileList1);
				}
				
				String fileName = "attachment/channel/sureVoucher/"+MD5.getMD5(record)+".pdf";
				PrintPdfUtil.creatPdf(fileData, realPath + fileName,realPath + "transferFiles/moreCustomerSee.pdf");
				map.put("success", true);
				map.put("newPath", fileName);
				return map;
			}
			String 	template = realPath+"transferFiles/ChannelSureVoucher.pdf";
			String projectname = "";
			if(StringUtils.isEmpty(sureVoucherTitle)) {
				List list = this.getBfpDao().findBySQL("select xm.fName as projectname from TSALECANNELFILING qd Inner Join TPROJECT xm On qd.FPROJECT = xm.fOid Where qd.FFILINGID = '"+String.valueOf(record).replace("'", "''")+"'" , true);
				if(list!=null && list.size()>0) {
					Map temp = (Map)list.get(0);
					projectname = StringUtils.isNotEmpty((String) temp.get("projectname"))?(String) temp.get("projectname"):"";
				}
				sureVoucherTitle = projectname+"项目带看确认单";
				template = realPath+"transferFiles/"+projectname+"ChannelSureVoucher.pdf";
			}
			
			sureVoucherTitle = sureVoucherTitle.replace("&#183;", "·");
			
			org.json.JSONObject data = QuDaoEngine.GET("ApiCommon/Common/GetFilingPintDetail?id="+record, token);
			Object codeObject = data.get("code");
			if(!"0".equals(codeObject.toString())) {
				map.put("success", false);
				map.put("msg", data.get("msg"));
				return map;
			}else {
				org.json.JSONObject dataObject = data.getJSONObject("data");
				if(dataObject == null || dataObject.get("takingDate") == org.json.JSONObject.NULL) {
					map.put("success", false);
					map.put("msg", "暂无带看记录,不可打印!");
					return map;
				}
				org.json.JSONObject Createor = dataObject.getJSONObject("creater");
				org.json.JSONObject Taker =dataObject.getJSONObject("takinger");
				infos = Jacksons.toMap(dataObject.toString());
				String customerTel = dataObject.get("customerTel").toString();
				String temp = "";
				String headStr = "";
				String endStr = "";
				if(StringUtils.isNotEmpty(customerTel)) {
					if(customerTel.length() == 11) {
						headStr = customerTel.substring(0, 3);
						endStr = customerTel.substring(7, 11);
						temp = headStr+"****"+endStr;
					}else {
						temp=customerTel;
					}
					infos.put("hideTel", temp);
				}
				String empName = (String) Taker.get("userName");
				String date = (String)dataObject.get("takingDate");
				infos.put("currentDate", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
				infos.put("printTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()));
				infos.put("title", sureVoucherTitle);
				infos.put("user", Createor.get("userName"));
				infos.put("userTel", Createor.get("userId"));
				infos.put("company", Createor.get("companyName"));
				infos.put("remark", "带看人员"+empName+" 电话 "+Taker.get("userId"));
				map.put("success", true);
				String fileName = "attachment/channel/sureVoucher/"+empName+"_"+record+"_"+time+".pdf";
				if(!isWithin(realPath + "attachment/channel/sureVoucher/", realPath + fileName)
						|| (!StringUtils.isEmpty(record) && !isWithin(realPath + tempPath, realPath + tempPath + record))) {
					map.put("success", false);
					map.put("msg", "打印文件路径无效!");
					return map;
				}
				if(!StringUtils.isEmpty(record)) {
					JSONObject qrData = new JSONObject();
					qrData.put("filingId", record);
					String qrCodePath = realPath + tempPath+record;
					File file = new File(qrCodePath);
					if(!file.exists()) {
						QRCodeUtils.generateQRCode(8, qrData.toString(), qrCodePath);
					}
					infos.put("imgeQr", qrCodePath);
					List<String> sun=new ArrayList<>();
					sun.add("imgeQr");
					infos.put("imageLists",sun);
				}
				PrintPdfUtil.pdfout(template, realPath + fileName, infos);
				map.put("newPath", fileName);
			}
		}else if("CustomerTakeSureVoucher".equals(classCode)) {
			String oid = (String)infos.get("oid");
			ReportCustomerTakeVO vo = (ReportCustomerTakeVO) findByPrimaryKey("ReportCustomerTakeVO", oid);
			Collection list = vo.getReportCustomerTakeLine();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
			String time = sdf.format(new Date());
			if(list!=null && list.size()==1) { //只有一个人
				infos = new HashMap();
				ReportCustomerTakeLineVO line = (ReportCustomerTakeLineVO) new ArrayList(list).get(0);
				infos.put("customerName", this.getProperty("reportCustomer.name", line));
				infos.put("customerTel", this.getProperty("reportCustomer.mobile", line));
				Timestamp ts = (java.sql.Timestamp)this.getProperty("reportCustomer.reportTime", line);
				infos.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(ts));
				ts = (java.sql.Timestamp)this.getProperty("reportCustomer.takeValidity", line);
				infos.put("filingsDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(ts));
				infos.put("currentDate", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
				infos.put("printTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()));
				ProjectVO project=(ProjectVO) vo.getProject();
				infos.put("title", project.getName()+"客户带看确认单");
				infos.put("user", this.getProperty("reportCustomer.agent.name", line));
				infos.put("userTel", this.getProperty("reportCustomer.agent.mobile", line));
				infos.put("company", this.getProperty("supplier.name", vo));
				infos.put("remark", "带看人员"+this.getProperty("agent.name", vo)+" 电话 "+this.getProperty("agent.mobile", vo));
				map.put("success", true);
				String fileName = "attachment/channel/sureVoucher/"+this.getProperty("agent.name", vo)+"_"+oid+"_"+time+".pdf";
				if(!StringUtils.isEmpty(oid)) {
					JSONObject qrData = new JSONObject();
					qrData.put("filingId", oid);
					String qrCodePath = realPath + tempPath;
					infos.put("imgeQr", realPath+"/"+vo.getQrCode());
					List<String> sun=new ArrayList<>();
					sun.add("imgeQr");
					infos.put("imageLists",sun);
				}
				PrintPdfUtil.pdfout(realPath+"transferFiles/ChannelSureVoucher.pdf", realPath + fileName, infos);
				map.put("newPath", fileName);
			}else { //多个带看人员
				java.util.Map<String, Object> fileData = new HashMap<>();
				java.util.Map<String, Object> datamap = new HashMap<>();
				ProjectVO project=(ProjectVO) vo.getProject();
				datamap.put("title", project.getName()+"客户带看确认单");
				datamap.put("currentDate", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
				datamap.put("printTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()));
				fileData.put("datamap", datamap);
				datamap.put("count", list.size());
				datamap.put("company", this.getProperty("supplier.name", vo));
				datamap.put("ptman", this.getProperty("agent.name", vo));
				datamap.put("jdman", vo.getSales().getName());
				Map<String, Object> imgmap = new HashMap<>();
				imgmap.put("imgeQr",realPath+"/"+vo.getQrCode());
				fileData.put("imgmap", imgmap);
				List<List<String>> tableList = new ArrayList<List<String>>();
				if(list!=null) { //处理数据
					java.util.Map<String, Object> fileList = new HashMap<>();
					
					String itemCodes[] = {"index", "reportCustomer.name", "reportCustomer.sid", "reportCustomer.mobile", "reportCustomer.address"};
					String itemNames[] = {"序号", "名称", "身份证号", "手机", "区域"};
					List itemNameslist = new ArrayList<>();
					Collections.addAll(itemNameslist, itemNames);
					tableList.add(itemNameslist);
					List rows = new ArrayList(list);
					for(int i = 0; i < rows.size(); i++) { //明细数据
						ReportCustomerTakeLineVO line = (ReportCustomerTakeLineVO) rows.get(i);
						itemNameslist = new ArrayList<>();
						for(String itemCode:itemCodes) {
							itemNameslist.add(this.getProperty(itemCode, line));
						}
						tableList.add(itemNameslist);
					}
					fileList.put("tableList", tableList);
					fileData.put("list", fileList);
				}
				
				String fileName = "attachment/channel/sureVoucher/"+this.getProperty("agent.name", vo)+"_"+MD5.getMD5(oid)+".pdf";
				PrintPdfUtil.creatPdf(fileData, realPath + fileName,realPath + "transferFiles/moreCustomerSee.pdf");
				map.put("success", true);
				map.put("newPath", fileName);
			}
			
		} else {
			RIMChannelDomain rimChannelDomain = (RIMChannelDomain) this.getDomain("rimChannel");
			map = rimChannelDomain.getTakeVoucherPdf(infos);
		}
		return map;
	}

	private static boolean isWithin(String baseDir, String path) {
		try {
			String base = new File(baseDir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (java.io.IOException e) {
			return false;
		}
	}

}
