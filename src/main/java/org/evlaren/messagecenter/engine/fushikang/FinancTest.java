/*
 * Posts a fixed XML billing document to a web service over HTTP and returns the reply body as
 * text. main builds the payload as one concatenated string literal and hands it, with the endpoint
 * address, to postJson. postJson opens a connection, writes the UTF-8 bytes, then reads the whole
 * response line by line. Nothing is kept between calls, and any network or HTTP failure surfaces
 * as an exception that main catches and prints.
 */
package org.evlaren.messagecenter.engine.fushikang;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class FinancTest {
	public static void main(String[] args) {
		FinancTest t = new FinancTest();
		try {
			// One Master block holds the bill header, and two Detail blocks hold line items 1 and
			// 2 that share its BillNo; the pieces are joined with + so the request is sent as a
			// single document.
			String xml = "<?xml version=\"1.0\"  encoding=\"utf-8\"?> <NewDataSet> <Master> <type>T</type> <BillNo>SPT-G80008</BillNo>  <SettleDeptNo>D24517</SettleDeptNo> <BillDate>2016-08-13T00:00:00+08:00</BillDate> <SettleMarker>N</SettleMarker>  <Settler>H1000001</Settler> <CorpNo>A086340</CorpNo> <ReqVendorCode>VCN0027374</ReqVendorCode> <Currency>RMB</Currency>  "
					+ "<TaxNo>G011</TaxNo> <TaxRate>5.00</TaxRate> <ExchRate>1.0000</ExchRate> <Payables>0.00</Payables> <PayablesTax>0.00</PayablesTax> <DdctTaxRate>0.00</DdctTaxRate>  <OtherDdct>0.00</OtherDdct> <AdjustAmt>0.00</AdjustAmt> <AdjustDdct>0.00</AdjustDdct> <Comments>DAO-G80024</Comments> <PayConditions>220</PayConditions>  <BillType>H</BillType> <AcctType/> <SettleNo/> <CurrencyPayables>0.00</CurrencyPayables> <CurrencyTaxNo>0.00</CurrencyTaxNo> <EffectFlag>N</EffectFlag>  <CreateUser>H1000001</CreateUser> <CreaterDept>D24517</CreaterDept> <Modifier/> <ModifyTime>2016-08-13T00:00:00+08:00</ModifyTime> <InsTiptop>Y</InsTiptop>  <InsTipTopUser>H1000001</InsTipTopUser> <InsTipTopTime>2016-08-13T08:30:03.52+08:00</InsTipTopTime> </Master>  "
					+ "<Detail> <BillNo>SPT-G80008</BillNo> <Item>1</Item> <Product>MAO-G80004-01</Product> <BrandOrSize>\ue2cb\u4f26\ue107\u043c\u5815\u521d\ue6e6\u79a3-\ue1e7\ue056 </BrandOrSize> <Unit>149</Unit>  <CostDeptNo>D24517</CostDeptNo> <ExAcctNo>0000</ExAcctNo> <AcctType>CD94</AcctType> <Currency>RMB</Currency> <OriginalAmt>1696660.50</OriginalAmt>  <TaxAmt>84833.03</TaxAmt> <OtherDdct>0.00</OtherDdct> <TaxDdct>0</TaxDdct> <PjCode/> <CollarNo/> <SourceItem>0</SourceItem> <Qty>0.00</Qty> <Price>0.00</Price> </Detail>  "
					+ "<Detail> <BillNo>SPT-G80008</BillNo> <Item>2</Item> <Product>MAO-G80004-02</Product> <BrandOrSize>test-\ue1e7\ue056 </BrandOrSize> <Unit>149</Unit>  "
					+ "<CostDeptNo>D24517</CostDeptNo> <ExAcctNo>0000</ExAcctNo> <AcctType>CD94</AcctType> <Currency>RMB</Currency> <OriginalAmt>1696660.50</OriginalAmt>  "
					+ "<TaxAmt>84833.03</TaxAmt> <OtherDdct>0.00</OtherDdct> <TaxDdct>0</TaxDdct> <PjCode/> <CollarNo/> <SourceItem>0</SourceItem> <Qty>0.00</Qty> <Price>0.00</Price> </Detail>  </NewDataSet> ";
			// The returned response string is not used here; the only output is the request body
			// that postJson prints.
			t.postJson("http://10.206.124.63/webservice/vendorservice.asmx",
					xml);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every request header must be set before connect(), because HttpURLConnection throws
	 * IllegalStateException on property changes once connected; the SOAPAction header names the
	 * remote operation being invoked.
	 */
	public String postJson(String url, String soapMessage) throws Exception {
		URL _url = new URL(url);
		URLConnection conn = _url.openConnection();
		HttpURLConnection con = (HttpURLConnection) conn;
		con.setDoOutput(true);
		con.setDoInput(true);
		con.setUseCaches(false);
		con.setInstanceFollowRedirects(true);
		con.setRequestMethod("POST");
		con.setRequestProperty("Accept", "text/xml");
		con.setRequestProperty("Content-Type", "text/xml");
		con.setRequestProperty("CharSet", "utf-8");
		con.setRequestProperty("SOAPAction", "http://tempuri.org/InsertAp");
		con.connect();
		DataOutputStream out = new DataOutputStream(con.getOutputStream());
		System.out.println(soapMessage);
		out.write(soapMessage.getBytes("utf-8"));
		out.flush();
		out.close();

		// getInputStream blocks until the reply arrives, and for an HTTP error status it throws an
		// IOException that propagates to the caller.
		BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "utf-8"));
		StringBuffer sb = new StringBuffer("");
		String lines;
		// readLine strips line terminators, so a multi-line reply comes back joined into one
		// string; each line is also re-encoded and decoded with the platform default charset
		// before it is appended.
		while ((lines = reader.readLine()) != null) {
			lines = new String(lines.getBytes());
			sb.append(lines);
		}
		reader.close();
		con.disconnect();
		return sb.toString();
	}
}
