-- the part's own rows.

-- The project-aware screens choose the voucher's project (and the screens below the references their code reads
-- as lists, findValue("model.<property>"), or that their operations need) from the screen's initial data, which
-- PHdVoucherMain/PVoucherWithAttachmentMain take the default project from. A UI of each screen's UI main (class
-- Project, so it is not the screen's form) holds their combobox items.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_CompanyAccount_1', 'CompanyAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_CompanyAccount'),
('MUI_GroupAccount_1', 'GroupAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_GroupAccount'),
('MUI_StandGroupAccount_1', 'StandGroupAccount_choices', '选择', 0, 0, 1, 'MC_Project', 'MUM_StandGroupAccount');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_CompanyAccount_company', 'company', 1, 'company', 'company', 0, 0, 2, 'MQS_Company', 'MPR_CompanyAccount_company', 0, 'MUI_CompanyAccount_1'),
('MUII_GroupAccount_company', 'company', 1, 'company', 'company', 0, 0, 2, 'MQS_Company', 'MPR_GroupAccount_company', 0, 'MUI_GroupAccount_1'),
('MUII_StandGroupAccount_accountClassify', 'accountClassify', 1, 'accountClassify', 'accountClassify', 0, 0, 2, 'MQS_AccountClassify', 'MPR_GroupAccountLine_accountClassify', 0, 'MUI_StandGroupAccount_1');
-- a bank's accounts are the edit grid of its form (HdEditMain.getEditDetailProperty: the detail property bankAccount):
-- without a UI holding the lines' sub-class item (HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2) the grid's model had
-- no columns and its rows no oid, so no account entered there reached the save: a detail UI of the line class holding the
-- sub-class item, a column per line property (related objects in a prompt column; beloadCompany, whose relation names no class
-- (IProjectPartnerVO), cannot be a column: JqGridUtils.parseEditeModel reads its class).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_BankAccount', 'BankAccount', 'BankAccount', 1, 0, 2, 'MC_BankAccount', 'MUM_A_Bank');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_BankAccount', 'bankAccount', 1, 'bankAccount', 'bankAccount', 0, 0, 4, 'MPR_Bank_bankAccount', 0, 1, 0, 0, 0, 'MUI_BankAccount');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_BankAccount_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_BankAccount' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent',
'beloadCompany');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_BankAccount_', FCODE), CONCAT('MUII_BankAccount_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_BankAccount'
FROM TMPROPERTY WHERE FMCLASS = 'MC_BankAccount' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent',
'beloadCompany');
-- the standard chart's lines (groupAccountLine, entered in the detail form) are the edit grid of its form as well
-- (StandGroupAccountMain.getEditDetailProperty): without a UI holding the lines' sub-class item the grid's model had no columns
-- and its rows no oid, so a chart reopened and saved lost every line (HdCompatibleEditMain.parseJqGridDatas deletes the lines
-- the posted rows lack): a detail UI of the line class, a column per line property (references in a picker column, the lines'
-- flags, with the part's boolean data type, as check boxes: as text a posted "false" is set as true).
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_020_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_020_boolean' WHERE FOID IN ('MPR_GroupAccountLine_ctrlLevel', 'MPR_GroupAccountLine_bugsetCtrlLevel',
'MPR_GroupAccountLine_costInstall', 'MPR_GroupAccountLine_isEnable', 'MPR_GroupAccountLine_leaf');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_StandGroupAccountLine', 'GroupAccountLine', 'GroupAccountLine', 1, 0, 2, 'MC_GroupAccountLine', 'MUM_StandGroupAccount');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_StandGroupAccountLine', 'groupAccountLine', 1, 'groupAccountLine', 'groupAccountLine', 0, 0, 4, 'MPR_GroupAccount_groupAccountLine', 0, 1, 0, 0, 0,
'MUI_StandGroupAccountLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_StandGroupAccountLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE = 'MDT_020_boolean' THEN 12 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_GroupAccountLine' AND FFIELDNAME IS NOT NULL AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime',
'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_StandGroupAccountLine_', FCODE), CONCAT('MUII_StandGroupAccountLine_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0,
'MUII_StandGroupAccountLine'
FROM TMPROPERTY WHERE FMCLASS = 'MC_GroupAccountLine' AND FFIELDNAME IS NOT NULL AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime',
'creator', 'company', 'parent');
-- company chart: accounts picked from the group chart (getPromptList, which posts the picked rows and no property) become
-- lines made with createNewDetailValueObject(): these lines are the header's composite part (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_CompanyAccount_cmpAndProAccountLine';
-- company chart: its lines (cmpAndProAccountLine) are the edit grid of its form (CompanyAccountMain.getEditDetailProperty):
-- without a UI holding the lines' sub-class item the grid's rows came back with no columns and no oid, and the header's save
-- deleted the lines they lacked: a detail UI of the line class, a column per line property (references in a picker column, the
-- lines' flags, with the part's boolean data type, as check boxes).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_020_boolean' WHERE FOID IN ('MPR_CmpAndProAccountLine_bugsetCtrlLevel',
'MPR_CmpAndProAccountLine_isEnable', 'MPR_CmpAndProAccountLine_isGroupAcct', 'MPR_CmpAndProAccountLine_leaf');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_CompanyAccountLine', 'CmpAndProAccountLine', 'CmpAndProAccountLine', 1, 0, 2, 'MC_CmpAndProAccountLine', 'MUM_CompanyAccount');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_CompanyAccountLine', 'cmpAndProAccountLine', 1, 'cmpAndProAccountLine', 'cmpAndProAccountLine', 0, 0, 4,
'MPR_CompanyAccount_cmpAndProAccountLine', 0, 1, 0, 0, 0, 'MUI_CompanyAccountLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_CompanyAccountLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NOT NULL THEN 1
WHEN FMDATATYPE = 'MDT_020_boolean' THEN 12 ELSE 7 END, FOID, 0, 0, 0, 0, 0
FROM TMPROPERTY WHERE FMCLASS = 'MC_CmpAndProAccountLine' AND FFIELDNAME IS NOT NULL AND FCODE NOT IN ('oid', 'status', 'createTime',
'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_CompanyAccountLine_', FCODE), CONCAT('MUII_CompanyAccountLine_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0,
'MUII_CompanyAccountLine'
FROM TMPROPERTY WHERE FMCLASS = 'MC_CmpAndProAccountLine' AND FFIELDNAME IS NOT NULL AND FCODE NOT IN ('oid', 'status', 'createTime',
'lastUpdTime', 'creator', 'company', 'parent');
-- the group chart's line workbook and import (GroupAccountMain.exportTemplateFile, importDataFromExcel: the list's link
-- and the upload's return, no property posted) take the lines' class from createNewDetailValueObject() (GroupAccountLineVO):
-- the chart's one composite line property.
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_GroupAccount_groupAccountLine';
