-- the projects' list (A_ProjectMain orders by the total project's code: scheme ProjectQuery with the total project)
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectQuery', 'ProjectQuery', '项目查询', 0, 1, 1, 'MC_Project');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectQuery_code', 'MQS_ProjectQuery', 'MPR_Project_code', 'code', '项目编码', 1, 120, 1),
('MQR_ProjectQuery_name', 'MQS_ProjectQuery', 'MPR_Project_name', 'name', '项目名称', 1, 160, 2),
('MQR_ProjectQuery_totalProject', 'MQS_ProjectQuery', 'MPR_Project_totalProject', 'totalProject', '总项目', 1, 160, 3),
('MQR_ProjectQuery_moduleCon', 'MQS_ProjectQuery', 'MPR_Project_moduleCon', 'moduleCon', '适用范围', 1, 160, 4),
('MQR_ProjectQuery_status', 'MQS_ProjectQuery', 'MPR_Project_status', 'status', 'status', 1, 80, 5);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectQuery_name', 'MQS_ProjectQuery', 'MPR_Project_name', 'name', '项目名称', 8, 1, 1);
UPDATE TMACTIVITY SET FMQUERYSCHEME = 'MQS_ProjectQuery' WHERE FCODE = 'A_Project';
-- the opportunity areas are the customers' areas (CustomerAreaVO, the class of the crm package no other screen keeps)
UPDATE TMACTIVITY SET FMCLASS = 'MC_CustomerArea', FMQUERYSCHEME = 'MQS_CustomerArea', FMPACKAGE = 'MK_org_evlaren_projectmanagement_crm'
WHERE FCODE = 'A_OpportunityArea';
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_OpportunityArea_remove', 4, 0, 1, 1, 'MAC_remove', 'MUM_A_OpportunityArea'),
('MAA_A_OpportunityArea_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_OpportunityArea'),
('MAA_A_OpportunityArea_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_OpportunityArea'),
('MAA_A_OpportunityArea_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_OpportunityArea');
-- the project combo box the sale reasons' and sale places' screens fill with the sales, rental and property projects
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_A_SaleFailureReason_1', 'A_SaleFailureReason', 'SaleFailureReason', 1, 0, 1, 'MC_SaleFailureReason', 'MUM_A_SaleFailureReason'),
('MUI_A_SaleSucessReason_1', 'A_SaleSucessReason', 'SaleSucessReason', 1, 0, 1, 'MC_SaleSucessReason', 'MUM_A_SaleSucessReason'),
('MUI_A_SalePlace_1', 'A_SalePlace', 'SalePlace', 1, 0, 1, 'MC_SalePlace', 'MUM_A_SalePlace');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FISSUBCLASSITEM, FMUI) VALUES
('MUII_A_SaleFailureReason_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SaleFailureReason_project', 0, 'MUI_A_SaleFailureReason_1'),
('MUII_A_SaleSucessReason_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SaleSucessReason_project', 0, 'MUI_A_SaleSucessReason_1'),
('MUII_A_SalePlace_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SalePlace_project', 0, 'MUI_A_SalePlace_1');
-- the project combo box of the project accounts' screen (filterProject narrows it to projects without accounts)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_ProjectAccount_1', 'ProjectAccount', 'ProjectAccount', 1, 0, 1, 'MC_ProjectAccount', 'MUM_ProjectAccount');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FISSUBCLASSITEM, FMUI) VALUES
('MUII_ProjectAccount_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProjectAccount_project', 0, 'MUI_ProjectAccount_1');
-- the sale group's members grid (staff, name, in group, leader), so the grid's rows reach the member lines
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_A_SaleGroup_1', 'A_SaleGroup', 'SaleGroup', 1, 0, 1, 'MC_SaleGroup', 'MUM_A_SaleGroup');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_A_SaleGroup_saleGroupMemberLine', 'saleGroupMemberLine', 1, '小组成员', 'saleGroupMemberLine', 0, 0, 4,
'MPR_SaleGroup_saleGroupMemberLine', 0, 1, 0, 0, 0, 'MUI_A_SaleGroup_1');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM) VALUES
('MUII_SaleGroupMemberLine_projectStaff', 'projectStaff', 1, '业务员', 'projectStaff', 0, 0, 1, 'MQS_Staff', 'MPR_SaleGroupMemberLine_projectStaff', 0, 0, 0, 0, 0),
('MUII_SaleGroupMemberLine_name', 'name', 1, '姓名', 'name', 0, 0, 7, NULL, 'MPR_SaleGroupMemberLine_name', 0, 0, 0, 0, 0),
('MUII_SaleGroupMemberLine_inGroup', 'inGroup', 1, '在组', 'inGroup', 0, 0, 12, NULL, 'MPR_SaleGroupMemberLine_inGroup', 0, 0, 0, 0, 0),
('MUII_SaleGroupMemberLine_leader', 'leader', 1, '组长', 'leader', 0, 0, 12, NULL, 'MPR_SaleGroupMemberLine_leader', 0, 0, 0, 0, 0);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_SaleGroupMemberLine_projectStaff', 'MUII_SaleGroupMemberLine_projectStaff', 120, 1, 0, 'MUII_A_SaleGroup_saleGroupMemberLine'),
('MSPI_SaleGroupMemberLine_name', 'MUII_SaleGroupMemberLine_name', 120, 2, 0, 'MUII_A_SaleGroup_saleGroupMemberLine'),
('MSPI_SaleGroupMemberLine_inGroup', 'MUII_SaleGroupMemberLine_inGroup', 60, 3, 0, 'MUII_A_SaleGroup_saleGroupMemberLine'),
('MSPI_SaleGroupMemberLine_leader', 'MUII_SaleGroupMemberLine_leader', 60, 4, 0, 'MUII_A_SaleGroup_saleGroupMemberLine');
-- the project breakdown keeps the decomposition nodes of a project (EngineeringDecomposeVO, the project data
-- class with the tree's struId and leaf; A_ProjectDecomposeMain relates them to the project)
UPDATE TMACTIVITY SET FMCLASS = 'MC_EngineeringDecompose', FMQUERYSCHEME = 'MQS_EngineeringDecompose',
FMPACKAGE = 'MK_org_evlaren_engineeringmanaging_managementcontrolsys' WHERE FCODE = 'A_ProjectDecompose';
-- an opportunity source belongs to a project (as the intention layouts): the opportunity's prompt and the
-- rent reports filter sources by project; the screen's project combo box offers the sales, rental and property projects
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OpportunitySource_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OpportunitySource_project', 'MC_OpportunitySource');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpportunitySource_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_A_OpportunitySource_1', 'A_OpportunitySource', 'OpportunitySource', 1, 0, 1, 'MC_OpportunitySource', 'MUM_A_OpportunitySource');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FISSUBCLASSITEM, FMUI) VALUES
('MUII_A_OpportunitySource_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_OpportunitySource_project', 0, 'MUI_A_OpportunitySource_1');
-- the project query's hidden flags, which A_OpportunitySourceMain (and the sale reasons' and places' screens) read to
-- keep the sales, rental and property projects in their project box
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Project_marketing', 'MQS_Project', 'MPR_Project_marketing', 'marketing', 'marketing', 0, 0, 22),
('MQR_Project_tenantry', 'MQS_Project', 'MPR_Project_tenantry', 'tenantry', 'tenantry', 0, 0, 23),
('MQR_Project_tenement', 'MQS_Project', 'MPR_Project_tenement', 'tenement', 'tenement', 0, 0, 24);
-- Boolean properties of the part's lines edited in a grid: without a data type the grid's column of such a property is a text
-- column, and OGNL sets the posted "false" as true (JqGridUtils.setValue): a check box column (12, LINEGRID below).
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_029_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_029_boolean' WHERE FOID IN ('MPR_PaymentModeLine_removeEarnest', 'MPR_PaymentModeLine_addError',
'MPR_ProjectBankAccountLine_defaultBankAccount');
-- Detail lines: A_ProjectSaleParameterMain.getTableMUIItem takes the lines' sub-class item of the screen's UIs (HdCompatibleEditMain.getTableMUIItem,
-- UIs of type 1 or 2) and failed on none ("tableItem" is null) when the lines frame opened (initialDetail, also after saveDetail):
-- a detail UI of each line class holding the sub-class item of its header property, a column per line property.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('A_ProjectSaleParameter', 'customerKeepupValidDates', 'ProjectSaleParameter', 'CustomerKeepupValidDates', 'CustomerKeepupValidDates'),
('A_ProjectSaleParameter', 'customerTrackParameterLine', 'ProjectSaleParameter', 'CustomerTrackParameterLine', 'CustomerTrackParameterLine'),
('A_ProjectSaleParameter', 'defaultAttachMoneyNameLine', 'ProjectSaleParameter', 'DefaultAttachMoneyNameLine', 'DefaultAttachMoneyNameLine'),
('A_ProjectSaleParameter', 'defaultMoneyReport', 'ProjectSaleParameter', 'DefaultMoneyReport', 'DefaultMoneyReport'),
('A_ProjectSaleParameter', 'otherQuestionnaireLine', 'ProjectSaleParameter', 'OtherQuestionnaireLine', 'OtherQuestionnaireLine'),
('A_ProjectSaleParameter', 'projectBankAccountLine', 'ProjectSaleParameter', 'ProjectBankAccountLine', 'ProjectBankAccountLine'),
('A_ProjectSaleParameter', 'rowNumberThermLine', 'ProjectSaleParameter', 'RowNumberThermLine', 'RowNumberThermLine'),
('A_ProjectSaleParameter', 'vataxReportLine', 'ProjectSaleParameter', 'VataxReportLine', 'VataxReportLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMDATATYPE = 'MDT_029_boolean' THEN 12 ELSE 7 END, p.FOID,
0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- the payment modes' moneys, the sale fund items' jump points and the rooms', rent and property houses'
-- instruments (with the rooms' change log and locks, which their form's grids carry back to the save) are the edit grids of
-- their forms (getEditDetailProperty): without a UI holding the lines' sub-class item (HdCompatibleEditMain.getTableMUIItem, UIs
-- of type 1 or 2) the grid's model had no columns and its rows no oid, so no line entered there reached the save: a detail UI
-- of each line class holding the sub-class item of its header property, a column per line property (dates in a date column,
-- related objects in a prompt column).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('A_PaymentMode', 'paymentModeLine', 'PaymentMode', 'PaymentModeLine', 'PaymentModeLine'),
('A_SaleFundItem', 'saleFundItemLine', 'SaleFundItem', 'SaleFundItemLine', 'SaleFundItemLine'),
('A_Room', 'roomInstrumentLine', 'Room', 'RoomInstrumentLine', 'RoomInstrumentLine'),
('A_Room', 'changeLogLine', 'Room', 'ChangeLogLine', 'RoomChangeLogLine'),
('A_Room', 'roomLockLine', 'Room', 'RoomLockLine', 'RoomLockLine'),
('RentHouse', 'roomInstrumentLine', 'Room', 'RoomInstrumentLine', 'RentHouseInstrumentLine'),
('PropertyHouse', 'roomInstrumentLine', 'Room', 'RoomInstrumentLine', 'PropertyHouseInstrumentLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN p.FMRELATION IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_datetime') THEN 3 WHEN p.FMDATATYPE = 'MDT_029_boolean' THEN 12 ELSE 7 END,
p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- a keep-up line's opportunity levels, customer categories, sale channels and sale groups (CustomerKeepupValidDatesVO sets,
-- read by SaleOpporunityDomain.getWarnSaleOpporunityOids and autoUpdatePublicSaleGroup from the saved settings) had no metadata
-- property, so the line's form could not pick them: the properties, their many-valued relations, and a prompt column each in the
-- line's detail UI.
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerKeepupValidDates_opporunityLevel', 'opporunityLevel', 'opporunityLevel', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerKeepupValidDates_opporunityLevel', 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_customerCategory', 'customerCategory', 'customerCategory', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerKeepupValidDates_customerCategory', 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_saleChannel', 'saleChannel', 'saleChannel', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerKeepupValidDates_saleChannel', 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_saleGroups', 'saleGroups', 'saleGroups', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerKeepupValidDates_saleGroups', 'MC_CustomerKeepupValidDates');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES
('MR_CustomerKeepupValidDates_opporunityLevel', 1, 2, 'MC_OpporunityLevel', 'MPR_OpporunityLevel_name'),
('MR_CustomerKeepupValidDates_customerCategory', 1, 2, 'MC_CustomerCategory', 'MPR_CustomerCategory_name'),
('MR_CustomerKeepupValidDates_saleChannel', 1, 2, 'MC_SaleChannel', 'MPR_SaleChannel_name'),
('MR_CustomerKeepupValidDates_saleGroups', 1, 2, 'MC_SaleGroup', 'MPR_SaleGroup_name');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM) VALUES
('MUII_CustomerKeepupValidDates_opporunityLevel', 'opporunityLevel', 1, '客户等级', 'opporunityLevel', 0, 0, 1, 'MPR_CustomerKeepupValidDates_opporunityLevel', 0, 0, 0, 0, 0),
('MUII_CustomerKeepupValidDates_customerCategory', 'customerCategory', 1, '客户类别', 'customerCategory', 0, 0, 1, 'MPR_CustomerKeepupValidDates_customerCategory', 0, 0, 0, 0, 0),
('MUII_CustomerKeepupValidDates_saleChannel', 'saleChannel', 1, '销售渠道', 'saleChannel', 0, 0, 1, 'MPR_CustomerKeepupValidDates_saleChannel', 0, 0, 0, 0, 0),
('MUII_CustomerKeepupValidDates_saleGroups', 'saleGroups', 1, '销售组', 'saleGroups', 0, 0, 1, 'MPR_CustomerKeepupValidDates_saleGroups', 0, 0, 0, 0, 0);
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM) VALUES
('MSPI_CustomerKeepupValidDates_opporunityLevel', 'MUII_CustomerKeepupValidDates_opporunityLevel', 100, 8, 0, 'MUII_CustomerKeepupValidDates'),
('MSPI_CustomerKeepupValidDates_customerCategory', 'MUII_CustomerKeepupValidDates_customerCategory', 100, 9, 0, 'MUII_CustomerKeepupValidDates'),
('MSPI_CustomerKeepupValidDates_saleChannel', 'MUII_CustomerKeepupValidDates_saleChannel', 100, 10, 0, 'MUII_CustomerKeepupValidDates'),
('MSPI_CustomerKeepupValidDates_saleGroups', 'MUII_CustomerKeepupValidDates_saleGroups', 100, 11, 0, 'MUII_CustomerKeepupValidDates');
-- accounts picked from the group's chart into a project account (ProjectAccount.getPromptList, a multipart event posting
-- the picked rows and no property) become lines made with createNewDetailValueObject() (ProjectAccountLineVO,
-- createAccountLine): the project account's one composite line property.
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_ProjectAccount_projectAccountLine';
