-- the supplier ledger lists supplier directory entries (SupplierLedgerMain extends ProviderDirectoryStickMain)
UPDATE TMACTIVITY SET FMCLASS = 'MC_ProviderDirectory', FMQUERYSCHEME = 'MQS_ProviderDirectory' WHERE FOID = 'MA_SupplierLedger';
-- the department prompt (a purchase contract's responsible department) lists departments by code and name
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Department', 'Department_default', 'Department默认方案', 1, 1, 1, 'MC_Department');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Department_code', 'MQS_Department', 'MPR_Department_code', 'code', 'code', 1, 120, 1),
('MQR_Department_name', 'MQS_Department', 'MPR_Department_name', 'name', 'name', 1, 120, 2);
-- the award's bidder lines' grid (DecideMarkedStickMain.getTableMUIItem clones the screen's table item for
-- tenderDepartmentList, one of its getEditDetailProperty): a UI of the screen holding the lines' sub-class item.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_DecideMarkedStick_2', 'DecideMarkedStick', '定标', 1, 0, 1, 'MC_DecideMarked', 'MUM_DecideMarkedStick');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_DecideMarked_tenderDepartmentList', 'tenderDepartmentList', 1, '投标单位', 'tenderDepartmentList', 0, 0, 4, NULL,
'MPR_DecideMarked_tenderDepartmentList', 0, 1, 0, 0, 0, 'MUI_DecideMarkedStick_2'),
('MUII_TenderDepartmentList_ifMarked', 'ifMarked', 1, '中标', 'ifMarked', 0, 0, 12, NULL, 'MPR_TenderDepartmentList_ifMarked', 0, 0, 0, 0, 0, NULL),
('MUII_TenderDepartmentList_tenderProvider', 'tenderProvider', 1, '投标单位', 'tenderProvider', 0, 0, 1, NULL, 'MPR_TenderDepartmentList_tenderProvider', 0, 0, 0, 0, 0, NULL),
('MUII_TenderDepartmentList_finalQuotation', 'finalQuotation', 1, '最终报价', 'finalQuotation', 0, 0, 7, NULL, 'MPR_TenderDepartmentList_finalQuotation', 0, 0, 0, 0, 0, NULL),
('MUII_TenderDepartmentList_indexForm', 'indexForm', 1, '排名', 'indexForm', 0, 0, 7, NULL, 'MPR_TenderDepartmentList_indexForm', 0, 0, 0, 0, 0, NULL),
('MUII_TenderDepartmentList_exegeticMarkedResult', 'exegeticMarkedResult', 1, '技术评审', 'exegeticMarkedResult', 0, 0, 1, NULL, 'MPR_TenderDepartmentList_exegeticMarkedResult', 0, 0, 0, 0, 0, NULL),
('MUII_TenderDepartmentList_technicalScore', 'technicalScore', 1, '技术标得分', 'technicalScore', 0, 0, 7, NULL, 'MPR_TenderDepartmentList_technicalScore', 0, 0, 0, 0, 0, NULL),
('MUII_TenderDepartmentList_businessScore', 'businessScore', 1, '商务标得分', 'businessScore', 0, 0, 7, NULL, 'MPR_TenderDepartmentList_businessScore', 0, 0, 0, 0, 0, NULL),
('MUII_TenderDepartmentList_overallScore', 'overallScore', 1, '综合得分', 'overallScore', 0, 0, 7, NULL, 'MPR_TenderDepartmentList_overallScore', 0, 0, 0, 0, 0, NULL),
('MUII_TenderDepartmentList_candidate', 'candidate', 1, '候选', 'candidate', 0, 0, 12, NULL, 'MPR_TenderDepartmentList_candidate', 0, 0, 0, 0, 0, NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_TenderDepartmentList_ifMarked', 'MUII_TenderDepartmentList_ifMarked', 60, 1, 0, 'MUII_DecideMarked_tenderDepartmentList'),
('MSPI_TenderDepartmentList_tenderProvider', 'MUII_TenderDepartmentList_tenderProvider', 300, 2, 0, 'MUII_DecideMarked_tenderDepartmentList'),
('MSPI_TenderDepartmentList_finalQuotation', 'MUII_TenderDepartmentList_finalQuotation', 150, 3, 0, 'MUII_DecideMarked_tenderDepartmentList'),
('MSPI_TenderDepartmentList_indexForm', 'MUII_TenderDepartmentList_indexForm', 60, 4, 0, 'MUII_DecideMarked_tenderDepartmentList'),
('MSPI_TenderDepartmentList_exegeticMarkedResult', 'MUII_TenderDepartmentList_exegeticMarkedResult', 200, 5, 0, 'MUII_DecideMarked_tenderDepartmentList'),
('MSPI_TenderDepartmentList_technicalScore', 'MUII_TenderDepartmentList_technicalScore', 130, 6, 0, 'MUII_DecideMarked_tenderDepartmentList'),
('MSPI_TenderDepartmentList_businessScore', 'MUII_TenderDepartmentList_businessScore', 130, 7, 0, 'MUII_DecideMarked_tenderDepartmentList'),
('MSPI_TenderDepartmentList_overallScore', 'MUII_TenderDepartmentList_overallScore', 130, 8, 0, 'MUII_DecideMarked_tenderDepartmentList'),
('MSPI_TenderDepartmentList_candidate', 'MUII_TenderDepartmentList_candidate', 60, 9, 0, 'MUII_DecideMarked_tenderDepartmentList');

-- TenderExegeticDomain.save numbers each evaluator's new online evaluation (TenderExegeticOnline)
INSERT INTO TMVIDCONFIG (FOID, FMCLASS, FPREFIX, FINDEPENDENCE, FMPROPERTY, FMVIDRULE) VALUES ('MVC_TenderExegeticOnline', 'MC_TenderExegeticOnline', 'PB', 0, NULL, 'MVR_YMD4');
UPDATE TMCLASS SET FAUTOGENERATEVID = 1 WHERE FOID = 'MC_TenderExegeticOnline';
-- Detail lines: AptitudEvaluateStickMain, PurchaseLedgerMain, PurchasePlanMain.getTableMUIItem take the lines' sub-class item of the screen's UIs (HdCompatibleEditMain.getTableMUIItem,
-- UIs of type 1 or 2) and failed on none ("tableItem" is null) when the lines frame opened (initialDetail, also after saveDetail):
-- a detail UI of each line class holding the sub-class item of its header property, a column per line property.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('AptitudEvaluateStick', 'aptitudEvaluateLine', 'AptitudEvaluate', 'AptitudEvaluateLine', 'AptitudEvaluateLine'),
('PurchasePlan', 'purchaseSubjectLine', 'PurchasePlan', 'PurchaseSubjectLine', 'PurchaseSubjectLine'),
('PurchaseLedger', 'purchaseSubjectLine', 'PurchasePlan', 'PurchaseSubjectLine', 'PurchaseLedgerLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, 7, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- an online evaluation's bidders (TenderExegeticDomain.save makes a line per bidder) are the grid of its form
-- (getEditDetailProperty tenderExegeticOnlineLine; TenderExegeticOnlineMain.getTableMUIItem takes the screen's table item and
-- sets its columns' widths and labels): a UI of the screen holding the lines' sub-class item, where the evaluator enters each
-- bidder's score, review result and remark.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_TenderExegeticOnlineLine', 'TenderExegeticOnlineLine', '在线评标明细', 1, 0, 1, 'MC_TenderExegeticOnlineLine', 'MUM_TenderExegeticOnline');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_TenderExegeticOnline_lines', 'tenderExegeticOnlineLine', 1, '投标单位', 'tenderExegeticOnlineLine', 0, 0, 4, NULL,
'MPR_TenderExegeticOnline_tenderExegeticOnlineLine', 0, 1, 0, 0, 0, 'MUI_TenderExegeticOnlineLine'),
('MUII_TenderExegeticOnlineLine_providerDirectory', 'providerDirectory', 1, '投标单位', 'providerDirectory', 1, 0, 1, NULL, 'MPR_TenderExegeticOnlineLine_providerDirectory', 0, 0, 0, 0, 0, NULL),
('MUII_TenderExegeticOnlineLine_score', 'score', 1, '得分', 'score', 0, 0, 7, NULL, 'MPR_TenderExegeticOnlineLine_score', 0, 0, 0, 0, 0, NULL),
('MUII_TenderExegeticOnlineLine_exegeticMarkedResult', 'exegeticMarkedResult', 1, '技术评审', 'exegeticMarkedResult', 0, 0, 1, NULL, 'MPR_TenderExegeticOnlineLine_exegeticMarkedResult', 0, 0, 0, 0, 0, NULL),
('MUII_TenderExegeticOnlineLine_scoreIndex', 'scoreIndex', 1, '报价排名', 'scoreIndex', 1, 0, 7, NULL, 'MPR_TenderExegeticOnlineLine_scoreIndex', 0, 0, 0, 0, 0, NULL),
('MUII_TenderExegeticOnlineLine_remark', 'remark', 1, '备注', 'remark', 0, 0, 7, NULL, 'MPR_TenderExegeticOnlineLine_remark', 0, 0, 0, 0, 0, NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_TenderExegeticOnlineLine_providerDirectory', 'MUII_TenderExegeticOnlineLine_providerDirectory', 200, 1, 0, 'MUII_TenderExegeticOnline_lines'),
('MSPI_TenderExegeticOnlineLine_score', 'MUII_TenderExegeticOnlineLine_score', 80, 2, 0, 'MUII_TenderExegeticOnline_lines'),
('MSPI_TenderExegeticOnlineLine_exegeticMarkedResult', 'MUII_TenderExegeticOnlineLine_exegeticMarkedResult', 80, 3, 0, 'MUII_TenderExegeticOnline_lines'),
('MSPI_TenderExegeticOnlineLine_scoreIndex', 'MUII_TenderExegeticOnlineLine_scoreIndex', 45, 4, 0, 'MUII_TenderExegeticOnline_lines'),
('MSPI_TenderExegeticOnlineLine_remark', 'MUII_TenderExegeticOnlineLine_remark', 250, 5, 0, 'MUII_TenderExegeticOnline_lines');
-- a tender notice's bidding suppliers (tenderNoticeSupplierLine, added and picked in the grid; whetherDuplicate checks
-- them there) are the grid of its form (getEditDetailProperty): a UI of the screen holding the lines' sub-class item, the
-- supplier a picker column.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_TenderNoticeSupplierLine', 'TenderNoticeSupplierLine', '投标供应商', 1, 0, 1, 'MC_TenderNoticeSupplierLine', 'MUM_TenderNotice');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_TenderNotice_supplierLines', 'tenderNoticeSupplierLine', 1, '投标供应商', 'tenderNoticeSupplierLine', 0, 0, 4, NULL,
'MPR_TenderNotice_tenderNoticeSupplierLine', 0, 1, 0, 0, 0, 'MUI_TenderNoticeSupplierLine'),
('MUII_TenderNoticeSupplierLine_supplier', 'supplier', 1, '供应商', 'supplier', 0, 0, 1, NULL, 'MPR_TenderNoticeSupplierLine_supplier', 0, 0, 0, 0, 0, NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_TenderNoticeSupplierLine_supplier', 'MUII_TenderNoticeSupplierLine_supplier', 300, 1, 0, 'MUII_TenderNotice_supplierLines');
-- a tender file's list of documents to prepare (tenderFileListLine, added in the grid) is the grid of its form
-- (getEditDetailProperty): a UI of the screen holding the lines' sub-class item, a column per stored line property, the staff
-- and the department picker columns.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_TenderFileListLine', 'TenderFileListLine', '招标文件清单', 1, 0, 1, 'MC_TenderFileListLine', 'MUM_TenderFile');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_TenderFileNew_fileListLines', 'tenderFileListLine', 1, '招标文件清单', 'tenderFileListLine', 0, 0, 4, NULL,
'MPR_TenderFileNew_tenderFileListLine', 0, 1, 0, 0, 0, 'MUI_TenderFileListLine'),
('MUII_TenderFileListLine_fileName', 'fileName', 1, '文件名称', 'fileName', 0, 0, 7, NULL, 'MPR_TenderFileListLine_fileName', 0, 0, 0, 0, 0, NULL),
('MUII_TenderFileListLine_preparePeople', 'preparePeople', 1, '编制人', 'preparePeople', 0, 0, 1, NULL, 'MPR_TenderFileListLine_preparePeople', 0, 0, 0, 0, 0, NULL),
('MUII_TenderFileListLine_reviewers', 'reviewers', 1, '审核人', 'reviewers', 0, 0, 1, NULL, 'MPR_TenderFileListLine_reviewers', 0, 0, 0, 0, 0, NULL),
('MUII_TenderFileListLine_trustDepartment', 'trustDepartment', 1, '责任部门', 'trustDepartment', 0, 0, 1, NULL, 'MPR_TenderFileListLine_trustDepartment', 0, 0, 0, 0, 0, NULL),
('MUII_TenderFileListLine_deliverTime', 'deliverTime', 1, '提交时间', 'deliverTime', 0, 0, 3, NULL, 'MPR_TenderFileListLine_deliverTime', 0, 0, 0, 0, 0, NULL),
('MUII_TenderFileListLine_remark', 'remark', 1, '备注', 'remark', 0, 0, 7, NULL, 'MPR_TenderFileListLine_remark', 0, 0, 0, 0, 0, NULL);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_TenderFileListLine_fileName', 'MUII_TenderFileListLine_fileName', 200, 1, 0, 'MUII_TenderFileNew_fileListLines'),
('MSPI_TenderFileListLine_preparePeople', 'MUII_TenderFileListLine_preparePeople', 100, 2, 0, 'MUII_TenderFileNew_fileListLines'),
('MSPI_TenderFileListLine_reviewers', 'MUII_TenderFileListLine_reviewers', 100, 3, 0, 'MUII_TenderFileNew_fileListLines'),
('MSPI_TenderFileListLine_trustDepartment', 'MUII_TenderFileListLine_trustDepartment', 120, 4, 0, 'MUII_TenderFileNew_fileListLines'),
('MSPI_TenderFileListLine_deliverTime', 'MUII_TenderFileListLine_deliverTime', 90, 5, 0, 'MUII_TenderFileNew_fileListLines'),
('MSPI_TenderFileListLine_remark', 'MUII_TenderFileListLine_remark', 200, 6, 0, 'MUII_TenderFileNew_fileListLines');
-- Boolean properties of the part's lines edited in a grid: without a data type the grid's column of such a property is a text
-- column, and OGNL sets the posted "false" as true (JqGridUtils.setValue), so a candidate not selected, a bidder not awarded were
-- stored true: the part's boolean data type, and the LINEGRID blocks below build a check box column (12) for it.
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_030_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_030_boolean' WHERE FOID IN ('MPR_OutMarkedProvidera_ifMarked', 'MPR_OutMarkedProvidera_candidate',
'MPR_OutMarkedProvidera_whetherImp', 'MPR_OutMarkedProvidera_failMarked', 'MPR_OutMarkedProvider_ifMarked', 'MPR_OutMarkedProvider_inMarkedAssure',
'MPR_InMarkedList_achieveBook', 'MPR_TenderUnitList_selected', 'MPR_IinkMan_register', 'MPR_LinkManInfo_register');
-- the editable grids of forms whose lines are entered there (getEditDetailProperty; HdCompatibleEditMain.getTableMUIItem
-- takes the lines' sub-class item of the screen's UIs of type 1 or 2, and with none the grid's model had no column and its rows
-- no oid, so no line entered there reached the save): a detail UI of each line class holding the sub-class item of its header
-- property, a column per stored line property (references in a picker column).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('TenderNegotiation', 'tenderNegotiationLine', 'TenderNegotiation', 'TenderNegotiationLine', 'TenderNegotiationLine'),
('OutMarkedStick', 'inMarkedList', 'OutMarkedContorl', 'InMarkedList', 'InMarkedList'),
('SupplierQualificationPredict', 'tenderUnitList', 'SupplierQualificationPredict', 'TenderUnitList', 'TenderUnitList'),
('ProviderRankEvaluate', 'providerRankEvaluateLine', 'ProviderRankEvaluate', 'ProviderRankEvaluateLine', 'ProviderRankEvaluateLine'),
('SendMarkedStick', 'outMarkedProvider', 'SendMarked', 'OutMarkedProvider', 'OutMarkedProvider'),
('ProviderDirectoryStick', 'productList', 'ProviderDirectory', 'ProductList', 'ProductList'),
('ProviderDirectoryStick', 'aptitud', 'ProviderDirectory', 'Aptitud', 'Aptitud'),
('ProviderDirectoryStick', 'iinkMan', 'ProviderDirectory', 'IinkMan', 'IinkMan'),
('ProviderRecommend', 'productListInfo', 'ProviderRecommend', 'ProductListInfo', 'ProductListInfo'),
('ProviderRecommend', 'linkManInfo', 'ProviderRecommend', 'LinkManInfo', 'LinkManInfo'),
('ProviderRecommend', 'aptitudInfo', 'ProviderRecommend', 'AptitudInfo', 'AptitudInfo'),
('PurchaseProgramme', 'purchaseProgrammeNodeLine', 'PurchaseProgramme', 'PurchaseProgrammeNodeLine', 'PurchaseProgrammeNodeLine'),
('PurchaseProgramme', 'purchaseProgrammeGroupLine', 'PurchaseProgramme', 'PurchaseProgrammeGroupLine', 'PurchaseProgrammeGroupLine'),
('PurchaseProgramme', 'purchaseProgrammeContractPlanLine', 'PurchaseProgramme', 'PurchaseProgrammeContractPlanLine', 'PurchaseProgrammeCPLine'),
('PurchaseProgrammeEdit', 'purchaseProgrammeEditNodeLine', 'PurchaseProgrammeEdit', 'PurchaseProgrammeEditNodeLine', 'PurchaseProgrammeEditNodeLine'),
('PurchaseProgrammeEdit', 'purchaseProgrammeEditGroupLine', 'PurchaseProgrammeEdit', 'PurchaseProgrammeEditGroupLine', 'PurchaseProgrammeEditGroupLine'),
('PurchaseProgrammeEdit', 'purchaseProgrammeEditPlanLine', 'PurchaseProgrammeEdit', 'PurchaseProgrammeEditPlanLine', 'PurchaseProgrammeEditPlanLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NOT NULL THEN 1
WHEN p.FMDATATYPE = 'MDT_030_boolean' THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- the award's contract plans (decideMarkedContractPlanLine, copied from the programme's, their amounts
-- entered in the grid; DecideMarkedStickMain.getTableMUIItem clones the item), the evaluation results' bidders (outMarkedProvidera,
-- their results and scores entered in the grid), the evaluation audit's blocked bidders (blockedBidderList, added in the grid) and
-- the supplier ledger's supplier lines (SupplierLedgerMain is the directory's Main: productList, aptitud, iinkMan of a supplier it
-- creates or modifies) are editable grids of their forms (getEditDetailProperty) and the screens had no UI holding their
-- sub-class items: a detail UI of each line class holding the sub-class item of its header property, a column per stored line
-- property (references in a picker column, dates in a date column).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('DecideMarkedStick', 'decideMarkedContractPlanLine', 'DecideMarked', 'DecideMarkedContractPlanLine', 'DecideMarkedCPLine'),
('ExegeticMarkedStick', 'outMarkedProvidera', 'ExegeticMarked', 'OutMarkedProvidera', 'OutMarkedProvidera'),
('ExegeticMarkedAuditing', 'blockedBidderList', 'ExegeticMarkedAuditing', 'BlockedBidderList', 'BlockedBidderList'),
('SupplierLedger', 'productList', 'ProviderDirectory', 'ProductList', 'SupplierLedgerProductList'),
('SupplierLedger', 'aptitud', 'ProviderDirectory', 'Aptitud', 'SupplierLedgerAptitud'),
('SupplierLedger', 'iinkMan', 'ProviderDirectory', 'IinkMan', 'SupplierLedgerIinkMan');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN p.FMRELATION IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_timestamp') THEN 3
WHEN p.FMDATATYPE = 'MDT_030_boolean' THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- a direct purchase's subject and inquiry lines (directPurchaseSubjectLine, inquiryPurchasingLine) are the editable grids
-- of its form (getEditDetailProperty); DirectPurchaseApplyMain.getTableMUIItem takes their sub-class items from the screen's
-- first UI of type 1 only, and the screen had none, so a line posted there was stored empty: a UI of type 1 of the subject line
-- class (not the main one; the apply keeps no UI, so its form is unchanged) holding both sub-class items, a column per stored
-- line property (references in a picker column).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_DirectPurchaseApply_lines', 'DirectPurchaseSubjectLine', 'DirectPurchaseSubjectLine', 1, 0, 1, 'MC_DirectPurchaseSubjectLine', 'MUM_DirectPurchaseApply');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_DirectPurchaseSubjectLine', 'directPurchaseSubjectLine', 1, 'directPurchaseSubjectLine', 'directPurchaseSubjectLine', 0, 0, 4,
'MPR_DirectPurchaseApply_directPurchaseSubjectLine', 0, 1, 0, 0, 0, 'MUI_DirectPurchaseApply_lines'),
('MUII_InquiryPurchasingLine', 'inquiryPurchasingLine', 1, 'inquiryPurchasingLine', 'inquiryPurchasingLine', 0, 0, 4,
'MPR_DirectPurchaseApply_inquiryPurchasingLine', 0, 1, 0, 0, 0, 'MUI_DirectPurchaseApply_lines');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', SUBSTRING(p.FMCLASS, 4), '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NULL THEN 7 ELSE 1 END, p.FOID,
0, 0, 0, 0, 0 FROM TMPROPERTY p
WHERE p.FMCLASS IN ('MC_DirectPurchaseSubjectLine', 'MC_InquiryPurchasingLine') AND p.FFIELDNAME IS NOT NULL
AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', SUBSTRING(p.FMCLASS, 4), '_', p.FCODE), CONCAT('MUII_', SUBSTRING(p.FMCLASS, 4), '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY p.FMCLASS ORDER BY p.FOID), 0, CONCAT('MUII_', SUBSTRING(p.FMCLASS, 4)) FROM TMPROPERTY p
WHERE p.FMCLASS IN ('MC_DirectPurchaseSubjectLine', 'MC_InquiryPurchasingLine') AND p.FFIELDNAME IS NOT NULL
AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A programme's and a programme change's review group lines (PurchaseProgrammeGroupLine, PurchaseProgrammeEditGroupLine:
-- leader, tech, business) had no data type, so their grid columns were text columns (7), whose posted "false" was set as true
-- (JqGridUtils.setJqGridRowData, OGNL): the part's boolean data type, and check box columns (12) for them.
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_030_boolean' WHERE FOID IN ('MPR_PurchaseProgrammeGroupLine_leader', 'MPR_PurchaseProgrammeGroupLine_tech',
'MPR_PurchaseProgrammeGroupLine_business', 'MPR_PurchaseProgrammeEditGroupLine_leader', 'MPR_PurchaseProgrammeEditGroupLine_tech',
'MPR_PurchaseProgrammeEditGroupLine_business');
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 12 WHERE FMUICOMPONENTTYPECON = 7 AND FOID IN (SELECT FMUIITEM FROM TMSUBPROPERTYITEM)
AND FMPROPERTY IN (SELECT FOID FROM TMPROPERTY WHERE FMDATATYPE = 'MDT_030_boolean');
-- 030 bid evaluation audit's evaluation files (ExegeticMarkedAuditing, exegeticMarkedAuditingLine; its attachments proper are TATTACHMENT):
-- the lines (AttachmentVO rows, uploaded one by one by saveDetail) are a grid of its form (getEditDetailProperty), whose rows the
-- header's save posts back; with no UI holding the lines' sub-class item (HdCompatibleEditMain.getTableMUIItem) the grid had no
-- column and its rows no oid, so HdCompatibleEditMain.parseJqGridDatas deleted the stored files: a detail UI of the line class, a
-- column per stored line property but the file's content, voucher and class (no text form), dates as date columns, the flags
-- filing and upload of the part's boolean data type as check boxes (12).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_030_boolean' WHERE FOID IN ('MPR_ExegeticMarkedAuditingLine_filing', 'MPR_ExegeticMarkedAuditingLine_upload');
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('ExegeticMarkedAuditing', 'exegeticMarkedAuditingLine', 'ExegeticMarkedAuditing', 'ExegeticMarkedAuditingLine', 'ExegeticMarkedAuditingLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN d.FMPRIMITIVETYPECON IN (4, 5) THEN 3 WHEN d.FMPRIMITIVETYPECON = 3 THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMDATATYPE d ON d.FOID = p.FMDATATYPE
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent',
'fileContent', 'voucher', 'srcMClass');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent',
'fileContent', 'voucher', 'srcMClass');
DROP TABLE LINEGRID;
