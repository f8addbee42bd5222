-- the part's own rows.

-- The project-aware screens choose the voucher's project (and the screens below the references their code reads
-- as lists, findValue("model.<property>"), or that their operations need) from the screen's initial data, which
-- PHdVoucherMain/PVoucherWithAttachmentMain take the default project from. A UI of each screen's UI main (class
-- Project, so it is not the screen's form) holds their combobox items.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_BillVerificate_1', 'BillVerificate_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_BillVerificate'),
('MUI_BlankBillBookRegister_1', 'BlankBillBookRegister_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_BlankBillBookRegister'),
('MUI_FinanceBillPrint_1', 'FinanceBillPrint_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_FinanceBillPrint'),
('MUI_FinanceBillReturn_1', 'FinanceBillReturn_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_FinanceBillReturn'),
('MUI_FinanceBillStock_1', 'FinanceBillStock_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_FinanceBillStock'),
('MUI_FinanceCollectMake_1', 'FinanceCollectMake_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_FinanceCollectMake'),
('MUI_FinancePayMake_1', 'FinancePayMake_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_FinancePayMake'),
('MUI_FundDispatch_1', 'FundDispatch_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_FundDispatch'),
('MUI_ReceiveBillApply_1', 'ReceiveBillApply_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ReceiveBillApply'),
('MUI_StaffApply_1', 'StaffApply_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_StaffApply'),
('MUI_StaffApplyNoContract_1', 'StaffApplyNoContract_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_StaffApplyNoContract'),
('MUI_StaffApplyTravel_1', 'StaffApplyTravel_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_StaffApplyTravel'),
('MUI_StaffBorrow_1', 'StaffBorrow_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_StaffBorrow'),
('MUI_TicketManagement_1', 'TicketManagement_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_TicketManagement'),
('MUI_YearManageMoney_1', 'YearManageMoney_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_YearManageMoney');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_BillVerificate_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_StaffApply_project', 0, 'MUI_BillVerificate_1'),
('MUII_BlankBillBookRegister_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_BlankBillBookRegister_project', 0, 'MUI_BlankBillBookRegister_1'),
('MUII_FinanceBillPrint_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_FinanceBill_project', 0, 'MUI_FinanceBillPrint_1'),
('MUII_FinanceBillReturn_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_FinanceBillReturn_project', 0, 'MUI_FinanceBillReturn_1'),
('MUII_FinanceBillStock_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ReceiveBillApply_project', 0, 'MUI_FinanceBillStock_1'),
('MUII_FinanceCollectMake_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_FinanceCollectMake_project', 0, 'MUI_FinanceCollectMake_1'),
('MUII_FinancePayMake_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_FinancePayMake_project', 0, 'MUI_FinancePayMake_1'),
('MUII_FundDispatch_inCompany', 'inCompany', 1, 'inCompany', 'inCompany', 0, 0, 2, 'MQS_Company', 'MPR_FundDispatch_inCompany', 0, 'MUI_FundDispatch_1'),
('MUII_FundDispatch_outCompany', 'outCompany', 1, 'outCompany', 'outCompany', 0, 0, 2, 'MQS_Company', 'MPR_FundDispatch_outCompany', 0, 'MUI_FundDispatch_1'),
('MUII_ReceiveBillApply_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ReceiveBillApply_project', 0, 'MUI_ReceiveBillApply_1'),
('MUII_ReceiveBillApply_company', 'company', 1, 'company', 'company', 0, 0, 2, 'MQS_Company', 'MPR_ReceiveBillApply_company', 0, 'MUI_ReceiveBillApply_1'),
('MUII_ReceiveBillApply_receivePerson', 'receivePerson', 1, 'receivePerson', 'receivePerson', 0, 0, 2, 'MQS_Staff', 'MPR_ReceiveBillApply_receivePerson', 0, 'MUI_ReceiveBillApply_1'),
('MUII_ReceiveBillApply_receiveCompany', 'receiveCompany', 1, 'receiveCompany', 'receiveCompany', 0, 0, 2, 'MQS_Company', 'MPR_ReceiveBillApply_receiveCompany', 0, 'MUI_ReceiveBillApply_1'),
('MUII_StaffApply_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_StaffApply_project', 0, 'MUI_StaffApply_1'),
('MUII_StaffApplyNoContract_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_StaffApply_project', 0, 'MUI_StaffApplyNoContract_1'),
('MUII_StaffApplyTravel_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_StaffApply_project', 0, 'MUI_StaffApplyTravel_1'),
('MUII_StaffBorrow_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_StaffBorrow_project', 0, 'MUI_StaffBorrow_1'),
('MUII_TicketManagement_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_TicketManagement_project', 0, 'MUI_TicketManagement_1'),
('MUII_YearManageMoney_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_YearManageMoney_project', 0, 'MUI_YearManageMoney_1');

-- The receive applications' list carries their company and project, which its counts of bills read
-- (ReceiveBillApplyDomain.getReturnCounrByReceiveBillApp).
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReceiveBillApply_company', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_company', 'company', 'company', 1, 120, 90),
('MQR_ReceiveBillApply_project', 'MQS_ReceiveBillApply', 'MPR_ReceiveBillApply_project', 'project', 'project', 1, 120, 91);
-- Detail lines: FinancePayMakeMain.getTableMUIItem takes the lines' sub-class item of the screen's UIs (HdCompatibleEditMain.getTableMUIItem,
-- UIs of type 1 or 2) and failed on none ("tableItem" is null) when the lines frame opened (initialDetail, also after saveDetail):
-- a detail UI of each line class holding the sub-class item of its header property, a column per line property.
-- The staff applications' (StaffApply, StaffApplyNoContract, StaffApplyTravel) lines, invoices and supply orders and the
-- tickets' (TicketManagement) payment lines and the year fund plans' (YearManageMoney) subject lines, where each month's plan
-- is entered, are the edit
-- grids of their forms (getEditDetailProperty): without the item the grid's model had no columns and its rows no oid, so no
-- line reached the save (a related object in a prompt column, which shows it as name,code,oid and keeps it when posted back,
-- a reference of no fixed class, subject, in a text column as FinancePayMakeLine's; dates in a date column,
-- JqGridUtils.parseEditeModel: a text column posts a date as text, which a date property does not take; no column for the
-- line's own lines, staffApplyProductAssignLine, which the product assignment enters; none for a claim line's remark, which
-- StaffApplyLineVO.setRemark stores in its explain: posted after the explain, it overwrote the explain entered).
-- The claim's verification (BillVerificate, a modify of an approved claim) shows the claim's lines in its grid too.
-- Boolean properties of the payment bill's lines edited in its grid: without a data type the grid's column of such a property is
-- a text column, and OGNL sets the posted "false" as true (JqGridUtils.setJqGridRowData), so a line not paid was stored paid: the part's
-- boolean data type, and the LINEGRID block below builds a check box column (12) for it.
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_019_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_019_boolean' WHERE FOID IN ('MPR_FinancePayMakeLine_isPay', 'MPR_FinancePayMakeLine_unbudgetLine');
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('FinancePayMake', 'financePayMakeLine', 'FinancePayMake', 'FinancePayMakeLine', 'FinancePayMakeLine'),
('StaffApply', 'staffApplyLine', 'StaffApply', 'StaffApplyLine', 'StaffApplyLine'),
('StaffApply', 'staffApplyInvoiceLine', 'StaffApply', 'StaffApplyInvoiceLine', 'StaffApplyInvoiceLine'),
('StaffApply', 'staffSupplyOrder', 'StaffApply', 'StaffSupplyOrder', 'StaffApplySupplyOrder'),
('StaffApplyNoContract', 'staffApplyLine', 'StaffApply', 'StaffApplyLine', 'StaffApplyNoContractLine'),
('StaffApplyNoContract', 'staffApplyInvoiceLine', 'StaffApply', 'StaffApplyInvoiceLine', 'StaffApplyNoContractInvoiceLine'),
('StaffApplyNoContract', 'staffSupplyOrder', 'StaffApply', 'StaffSupplyOrder', 'StaffApplyNoContractSupplyOrder'),
('StaffApplyTravel', 'staffApplyLine', 'StaffApply', 'StaffApplyLine', 'StaffApplyTravelLine'),
('StaffApplyTravel', 'staffApplyInvoiceLine', 'StaffApply', 'StaffApplyInvoiceLine', 'StaffApplyTravelInvoiceLine'),
('StaffApplyTravel', 'staffSupplyOrder', 'StaffApply', 'StaffSupplyOrder', 'StaffApplyTravelSupplyOrder'),
('TicketManagement', 'ticketManagementLine', 'TicketManagement', 'TicketManagementLine', 'TicketManagementLine'),
('YearManageMoney', 'yearManageMoneyLine', 'YearManageMoney', 'YearManageMoneyLine', 'YearManageMoneyLine'),
('BillVerificate', 'staffApplyLine', 'StaffApply', 'StaffApplyLine', 'BillVerificateLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN p.FMDATATYPE = 'MDT_019_boolean' THEN 12 WHEN g.FSCREEN = 'FinancePayMake' THEN 7 WHEN r.FMCLASS IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_datetime', 'MDT_timestamp') THEN 3 ELSE 7 END,
p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2
AND NOT (g.FLINE = 'StaffApplyLine' AND p.FCODE = 'remark');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMRELATION r ON r.FOID = p.FMRELATION
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent') AND COALESCE(r.FMMULTIPLICITYTYPECON, 1) <> 2
AND NOT (g.FLINE = 'StaffApplyLine' AND p.FCODE = 'remark');
DROP TABLE LINEGRID;
-- a year fund plan line's leaf (YearManageMoneyLine.leaf) is a column of the plan's grid, whose rows the plan's save posts back:
-- without a data type a text column, and OGNL set the posted "false" as true (JqGridUtils.setJqGridRowData); the line's getter gives
-- its cash-flow item's flag, so a line whose item is gone (its own flag read) became a leaf: the part's boolean type and a check box.
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_019_boolean' WHERE FOID = 'MPR_YearManageMoneyLine_leaf';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 12 WHERE FOID = 'MUII_YearManageMoneyLine_leaf';
