-- the part's own rows.

-- The project-aware screens choose the voucher's project (and the screens below the references their code reads
-- or their operations post) from the screen's initial data, which PHdVoucherMain/PVoucherWithAttachmentMain take
-- the default project from. A UI of each screen's UI main (class Project, so it is not the screen's form) holds
-- their combobox items.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_BuildProgressRegister_1', 'BuildProgressRegister_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_BuildProgressRegister'),
('MUI_DesignDefectAccount_1', 'DesignDefectAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_DesignDefectAccount'),
('MUI_HouseAccount_1', 'HouseAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_HouseAccount'),
('MUI_HouseSaleAccount_1', 'HouseSaleAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_HouseSaleAccount'),
('MUI_InternalProjectSetup_1', 'InternalProjectSetup_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_InternalProjectSetup'),
('MUI_ReceivedPaymentAccount_1', 'ReceivedPaymentAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_ReceivedPaymentAccount');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_BuildProgressRegister_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_BuildProgressRegister_project', 0, 'MUI_BuildProgressRegister_1'),
('MUII_DesignDefectAccount_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_DesignDefectAccount_project', 0, 'MUI_DesignDefectAccount_1'),
('MUII_HouseAccount_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_Room_project', 0, 'MUI_HouseAccount_1'),
('MUII_HouseSaleAccount_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SubscribeV_project', 0, 'MUI_HouseSaleAccount_1'),
('MUII_InternalProjectSetup_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_InternalProjectSetup_project', 0, 'MUI_InternalProjectSetup_1'),
('MUII_ReceivedPaymentAccount_project', 'project', 1, 'project', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ReceivedPaymentAccount_project', 0, 'MUI_ReceivedPaymentAccount_1');
-- the financing repayment ledger's repayments (date, principal, interest, bank and account) are the edit grid of its
-- form (getEditDetailProperty bailoutRepaymentLedgerLine, checked by BailoutRepaymentLedgerDomain.beforeSave): without a UI
-- holding the lines' sub-class item (HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2) the grid's model had no columns
-- and its rows no oid, so no repayment entered there reached the save: a detail UI of the line class holding the sub-class
-- item, a column per line property (the date in a date column, the account in a prompt column).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_BailoutRepaymentLedgerLine', 'BailoutRepaymentLedgerLine', 'BailoutRepaymentLedgerLine', 1, 0, 2, 'MC_BailoutRepaymentLedgerLine',
'MUM_BailoutRepaymentLedger');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_BailoutRepaymentLedgerLine', 'bailoutRepaymentLedgerLine', 1, 'bailoutRepaymentLedgerLine', 'bailoutRepaymentLedgerLine', 0, 0, 4,
'MPR_BailoutRepaymentLedger_bailoutRepaymentLedgerLine', 0, 1, 0, 0, 0, 'MUI_BailoutRepaymentLedgerLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_BailoutRepaymentLedgerLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0,
CASE WHEN FMRELATION IS NOT NULL THEN 1 WHEN FMDATATYPE IN ('MDT_date', 'MDT_datetime') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0 FROM TMPROPERTY
WHERE FMCLASS = 'MC_BailoutRepaymentLedgerLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_BailoutRepaymentLedgerLine_', FCODE), CONCAT('MUII_BailoutRepaymentLedgerLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_BailoutRepaymentLedgerLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_BailoutRepaymentLedgerLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- the supplier assessment's lines (contract, phase, score) are the edit grid of its form (getEditDetailProperty
-- providerAssessBookLine): without a UI holding the lines' sub-class item the grid had no columns and its rows no oid, so no
-- line entered there reached the save: a detail UI of the line class as for the repayments.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ProviderAssessBookLine', 'ProviderAssessBookLine', 'ProviderAssessBookLine', 1, 0, 2, 'MC_ProviderAssessBookLine', 'MUM_ProviderAssessBook');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_ProviderAssessBookLine', 'providerAssessBookLine', 1, 'providerAssessBookLine', 'providerAssessBookLine', 0, 0, 4,
'MPR_ProviderAssessBook_providerAssessBookLine', 0, 1, 0, 0, 0, 'MUI_ProviderAssessBookLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_ProviderAssessBookLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0,
CASE WHEN FMRELATION IS NOT NULL THEN 1 WHEN FMDATATYPE IN ('MDT_date', 'MDT_datetime') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0 FROM TMPROPERTY
WHERE FMCLASS = 'MC_ProviderAssessBookLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_ProviderAssessBookLine_', FCODE), CONCAT('MUII_ProviderAssessBookLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_ProviderAssessBookLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_ProviderAssessBookLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- the house sales ledger's sales split (salesman, sale group, rate) is the edit grid of its form (getEditDetailProperty
-- subscribeSalesLine; saveSubscribeSalesLine and changeSales read it, SubscribeVDomain.beforeSave sums its rates): without a UI
-- holding the lines' sub-class item the grid had no columns and its rows no oid, so no line entered there reached the save: a
-- detail UI of the line class as for the repayments (the salesman and the sale group in prompt columns).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_HouseSaleAccountSalesLine', 'SubscribeSalesLine', 'SubscribeSalesLine', 1, 0, 2, 'MC_SubscribeSalesLine', 'MUM_HouseSaleAccount');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_HouseSaleAccountSalesLine', 'subscribeSalesLine', 1, 'subscribeSalesLine', 'subscribeSalesLine', 0, 0, 4,
'MPR_SubscribeV_subscribeSalesLine', 0, 1, 0, 0, 0, 'MUI_HouseSaleAccountSalesLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_HouseSaleAccountSalesLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0,
CASE WHEN FMRELATION IS NOT NULL THEN 1 WHEN FMDATATYPE IN ('MDT_date', 'MDT_datetime') THEN 3 ELSE 7 END, FOID, 0, 0, 0, 0, 0 FROM TMPROPERTY
WHERE FMCLASS = 'MC_SubscribeSalesLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_HouseSaleAccountSalesLine_', FCODE), CONCAT('MUII_HouseSaleAccountSalesLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_HouseSaleAccountSalesLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_SubscribeSalesLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- the operation settings' land transfer fee accounts (OperationSettingVO.landTransferFeeAccount, read by the profit registers'
-- automatic calculation, ProjectTargetProfitRegisterMain.autoCalDataResult and ProjectDynamicProfitRegisterMain.autoCalDataResult)
-- had no metadata property, so the settings' form could not pick them: the property, its many-valued relation to the group account
-- lines, and a query scheme of that class for the picker.
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationSetting_landTransferFeeAccount', 'landTransferFeeAccount', 'landTransferFeeAccount', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OperationSetting_landTransferFeeAccount', 'MC_OperationSetting');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationSetting_landTransferFeeAccount', 1, 2, 'MC_GroupAccountLine', 'MPR_GroupAccountLine_acctName');
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_GroupAccountLine', 'GroupAccountLine_default', 'GroupAccountLine默认方案', 1, 1, 1, 'MC_GroupAccountLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_GroupAccountLine_acctCode', 'MQS_GroupAccountLine', 'MPR_GroupAccountLine_acctCode', 'acctCode', 'acctCode', 1, 120, 1),
('MQR_GroupAccountLine_acctName', 'MQS_GroupAccountLine', 'MPR_GroupAccountLine_acctName', 'acctName', 'acctName', 1, 120, 2);
